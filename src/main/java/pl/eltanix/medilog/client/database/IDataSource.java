/*
 * Defines task storage: asynchronous queries for one task, active tasks, recent history and
 * subtasks, plus a synchronous save.
 */
package pl.eltanix.medilog.client.database;

import io.realm.RealmResults;

import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.utils.Clock;

public interface IDataSource {

    Task getTaskAsync(long id);
    RealmResults<Task> getActiveTasksAsync();
    RealmResults<Task> getHistoryTasksAsync(Clock clock);
    RealmResults<Task> getSubtasksAsync(long parentTaskId);

    void saveTask(Task task);

}
