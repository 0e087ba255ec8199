/*
 * View contract for subtask lists: every task list view call, plus popping back to the root
 * screen.
 */
package pl.eltanix.medilog.client.screens.subTasksList;

import pl.eltanix.medilog.client.screens.tasksList.TasksListContract;

public interface SubTasksListContract {
    interface View extends TasksListContract.View {
        void popControllerToRoot();
    }
}
