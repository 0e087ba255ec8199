/*
 * Dagger module that binds one view object to both the subtask contract and the task list
 * contract. The subtask presenter and the task list presenter injected into the base controller
 * field are therefore built around the same controller.
 */
package pl.eltanix.medilog.client.screens.subTasksList;

import dagger.Module;
import dagger.Provides;

import pl.eltanix.medilog.client.screens.tasksList.TasksListContract;

@Module
public class SubTasksListPresenterModule {
    private final SubTasksListContract.View mView;

    public SubTasksListPresenterModule(SubTasksListContract.View view) {
        mView = view;
    }

    @Provides
    SubTasksListContract.View provideSubTasksListContract() {
        return mView;
    }

    @Provides
    TasksListContract.View provideTasksListContract() {
        return mView;
    }
}
