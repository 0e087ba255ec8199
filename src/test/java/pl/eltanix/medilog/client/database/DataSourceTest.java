/*
 * Checks the DataSource queries behind the task screens: active tasks, history, the subtasks of
 * one parent, and one task by id. Each test builds tasks as maps shaped like server JSON. It
 * converts them to Task with the app's own Jackson mapper and saves them through saveTask, so they
 * are stored the way sync stores them. Times are given in minutes relative to now. Async results
 * are read after idle() has let Realm deliver them, and change listeners record the updates made
 * in later transactions.
 */
package pl.eltanix.medilog.client.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.injection.modules.RetrofitModule;
import pl.eltanix.medilog.client.models.StateType;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.utils.Clock;

/** The queries the task screens run, on tasks stored as the sync stores them. */
public class DataSourceTest extends AppTestBase {

    /**
     * The app's configured mapper, so dates and enums convert as they do during sync.
     */
    private static final ObjectMapper JSON = new RetrofitModule("http://127.0.0.1/").getObjectMapper();
    /**
     * Milliseconds per minute, so a start of -100 means 100 minutes ago.
     */
    private static final long MINUTE = 60000;

    private final DataSource dataSource = new DataSource();

    /** A task as the server sends it: start and end in minutes from now (end null for none). */
    private static Map<String, Object> task(long id, String state, long start, Long end, Map<?, ?>... subtasks) {
        Map<String, Object> task = new HashMap<>();
        task.put("id", id);
        task.put("localId", "server-" + id);
        // The type follows from the subtasks: none gives NORMAL, any gives MULTIDROP.
        task.put("type", subtasks.length == 0 ? "NORMAL" : "MULTIDROP");
        task.put("state", state);
        task.put("vehicle", Collections.singletonMap("type", "SMALL_VAN"));
        // Offsets are taken from the clock at build time, so 60 is an hour from now and -4320 is
        // three days ago.
        task.put("dateFrom", new Date(System.currentTimeMillis() + start * MINUTE));
        if (end != null) task.put("endDate", new Date(System.currentTimeMillis() + end * MINUTE));
        List<Map<?, ?>> list = new ArrayList<>();
        // Every subtask map gets its parent's id as parentId. The cast is unchecked because the
        // varargs are wildcard maps, all built by task().
        for (int i = 0; i < subtasks.length; i++) {
            @SuppressWarnings("unchecked") Map<String, Object> subtask = (Map<String, Object>) subtasks[i];
            subtask.put("parentId", id);
            list.add(subtask);
        }
        task.put("subtasks", list);
        return task;
    }

    /**
     * Sets the position that getSubtasksAsync is expected to sort by.
     */
    private static Map<String, Object> ordered(Map<String, Object> subtask, int order) {
        subtask.put("order", order);
        return subtask;
    }

    /**
     * Sets an absolute end time, for tasks that must end exactly on the week boundary rather than
     * some minutes from now.
     */
    private static Map<String, Object> endedAt(Map<String, Object> task, long millis) {
        task.put("endDate", new Date(millis));
        return task;
    }

    private void store(Map<?, ?>... tasks) {
        // Each map goes through Jackson to a Task before it is saved; idle then runs pending
        // looper work.
        for (Map<?, ?> task : tasks) dataSource.saveTask(JSON.convertValue(task, Task.class));
        idle();
    }

    private static List<Long> ids(List<Task> tasks) {
        List<Long> ids = new ArrayList<>();
        for (Task task : tasks) ids.add(task.getId());
        return ids;
    }

    private static Task stored(long id) {
        return Realm.getDefaultInstance().where(Task.class).equalTo("id", id).findFirst();
    }

    @Test
    public void activeAreOpenTopLevelTasksEarliestStartFirstAndFollowUpdates() {
        // Expected active order is 2, 5, 1. Task 3 is delivered and task 4 is cancelled on
        // arrival, so both are closed. Subtasks 6 and 7 are left out even though they start
        // earliest. The rest sort by start: 10, 30, 60 minutes.
        store(task(1, "NEW", 60, null),
                task(2, "ACCEPTED", 10, null),
                task(3, "PACKAGE_DELIVERED", 5, 5L),
                task(4, "CANCELLATION_ON_ARRIVAL", 1, 1L),
                task(5, "NEW", 30, null, task(6, "NEW", -100, null), task(7, "NEW", -90, null)));

        RealmResults<Task> active = dataSource.getActiveTasksAsync();
        int[] changes = {0};
        // Counts notifications, so the test can show that one transaction produces exactly one
        // update.
        active.addChangeListener((RealmChangeListener<RealmResults<Task>>) results -> changes[0]++);
        idle();
        assertEquals(Arrays.asList(2L, 5L, 1L), ids(active));

        // Count after the initial load, so only the later change is measured.
        int loaded = changes[0];
        // One transaction moves task 1 to the epoch, so it sorts first, and closes task 2, leaving
        // 1, 5.
        Realm.getDefaultInstance().executeTransaction(r -> {
            stored(1).setDateFrom(new Date(0));
            stored(2).setCurrentState(StateType.PACKAGE_DELIVERED);
        });
        idle();
        assertEquals(loaded + 1, changes[0]);
        assertEquals(Arrays.asList(1L, 5L), ids(active));
    }

    @Test
    public void historyHasTopLevelTasksEndedSinceTheDayAWeekAgoNewestFirst() {
        // Start of the UTC day one week before today, as epoch milliseconds.
        long dayWeekAgo = LocalDate.now(ZoneOffset.UTC).minusWeeks(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        // Expected history, newest first, is 11, 16, 12, 13. Task 11 ended 60 minutes ago, 16 two
        // days ago, 12 three days ago, and 13 exactly on the boundary. Task 14 ends one second
        // before the boundary, and 15 is still accepted despite having an end. Subtask 17 ended
        // after 16 but is not top level.
        store(task(11, "PACKAGE_DELIVERED", -120, -60L),
                task(12, "CANCELLATION_ON_ARRIVAL", -5000, -4320L),
                endedAt(task(13, "PACKAGE_DELIVERED", -12000, null), dayWeekAgo),
                endedAt(task(14, "PACKAGE_DELIVERED", -12000, null), dayWeekAgo - 1000),
                task(15, "ACCEPTED", -60, -30L),
                task(16, "PACKAGE_DELIVERED", -3000, -2880L, task(17, "PACKAGE_DELIVERED", -3000, -1440L)));

        RealmResults<Task> history = dataSource.getHistoryTasksAsync(new Clock());
        idle();
        assertEquals(Arrays.asList(11L, 16L, 12L, 13L), ids(history));
    }

    @Test
    public void subtasksInTheirOrderAndOneTaskFollowsItsUpdates() {
        // The subtasks of 21 are saved with orders 2, 0, 1, so the result 22, 23, 24 can only come
        // from sorting by order. Task 31's subtask checks that only the given parent's subtasks
        // come back.
        store(task(21, "ACCEPTED", 0, null, ordered(task(24, "ACCEPTED", 0, null), 2),
                        ordered(task(22, "ACCEPTED", 0, null), 0), ordered(task(23, "ACCEPTED", 0, null), 1)),
                task(31, "ACCEPTED", 0, null, ordered(task(32, "ACCEPTED", 0, null), 0)));

        RealmResults<Task> subtasks = dataSource.getSubtasksAsync(21);
        idle();
        assertEquals(Arrays.asList(22L, 23L, 24L), ids(subtasks));

        // A live object; the listener records the state carried by each change.
        Task task = dataSource.getTaskAsync(22);
        StateType[] seen = {null};
        task.addChangeListener((RealmChangeListener<Task>) changed -> seen[0] = changed.getCurrentState());
        idle();
        Realm.getDefaultInstance().executeTransaction(r -> stored(22).setCurrentState(StateType.WAITING_FOR_ITEM));
        idle();
        assertEquals(StateType.WAITING_FOR_ITEM, seen[0]);
        // An unknown id still returns an object, not null, but that object is invalid.
        assertFalse("no such task", dataSource.getTaskAsync(99).isValid());
    }
}
