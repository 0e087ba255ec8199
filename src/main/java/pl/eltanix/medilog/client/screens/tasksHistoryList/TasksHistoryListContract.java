/*
 * The history list view reuses the plain task list view contract unchanged and adds no methods.
 */
package pl.eltanix.medilog.client.screens.tasksHistoryList;

import pl.eltanix.medilog.client.screens.tasksList.TasksListContract;

public interface TasksHistoryListContract {

    interface View extends TasksListContract.View {
    }
}
