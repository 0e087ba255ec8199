/*
 * Realm-backed task storage that implements IDataSource. Each read opens the default Realm in the
 * call and starts an asynchronous query whose results fill in later, so they stay tied to that
 * instance. saveTask writes in one synchronous transaction.
 */
package pl.eltanix.medilog.client.database;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

import org.joda.time.LocalDateTime;

import pl.eltanix.medilog.client.models.StateType;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.utils.Clock;

public class DataSource implements IDataSource {

    public DataSource() {}
    @Override
    public Task getTaskAsync(long id) {
        // findFirstAsync returns a placeholder object at once; its fields are only valid after
        // Realm reports it as loaded.
        return Realm.getDefaultInstance().where(Task.class)
                .equalTo("id", id)
                .findFirstAsync();
    }

    @Override
    public RealmResults<Task> getActiveTasksAsync() {
        // Active means top-level (not a subtask and no parent) and not in either of the two
        // terminal states, with the earliest dateFrom first.
        return Realm.getDefaultInstance().where(Task.class)
                .equalTo("isSubtask", false)
                .isNull("parentId")
                .notEqualTo("currentState", StateType.CANCELLATION_ON_ARRIVAL.name())
                .notEqualTo("currentState", StateType.PACKAGE_DELIVERED.name())
                .findAllSortedAsync("dateFrom", Sort.ASCENDING);
    }

    @Override
    public RealmResults<Task> getHistoryTasksAsync(Clock clock) {
        // The window starts at midnight one week before today's date: a Wednesday afternoon gives
        // the previous Wednesday at 00:00.
        Date firstDayDate = new LocalDateTime(clock.getCurrentDateInUTC()).toLocalDate().minusWeeks(1).toDate();

        // History keeps only top-level tasks in one of the two terminal states whose endDate falls
        // inside the window, with the most recent end first.
        return Realm.getDefaultInstance().where(Task.class)
                .isNull("parentId")
                .equalTo("isSubtask", false)
                .greaterThanOrEqualTo("endDate", firstDayDate)
                .beginGroup()
                    .equalTo("currentState", StateType.CANCELLATION_ON_ARRIVAL.name())
                    .or()
                    .equalTo("currentState", StateType.PACKAGE_DELIVERED.name())
                .endGroup()
                .findAllSortedAsync("endDate", Sort.DESCENDING);
    }

    @Override
    public RealmResults<Task> getSubtasksAsync(long parentTaskId) {
        // Matches on parentId alone, ordered by the order field ascending.
        return Realm.getDefaultInstance().where(Task.class)
                .equalTo("parentId", parentTaskId)
                .findAllSortedAsync("order", Sort.ASCENDING);
    }

    @Override
    public void saveTask(Task task) {
        // This runs as one synchronous transaction on the calling thread; the instance is closed
        // after it.
        try (Realm realm = Realm.getDefaultInstance()) {
            // copyToRealm stores a managed copy, so the passed task object itself stays unmanaged.
            realm.executeTransaction(transactionRealm ->
                    transactionRealm.copyToRealm(task));
        }
    }
}
