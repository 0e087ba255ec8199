/*
 * Supplies the one controller passed to its constructor under two view types, so presenters asking
 * for either the history view or the base list view get the same object.
 */
package pl.eltanix.medilog.client.screens.tasksHistoryList;

import dagger.Module;
import dagger.Provides;

import pl.eltanix.medilog.client.screens.tasksList.TasksListContract;

@Module
public class TasksHistoryListPresenterModule {
    private final TasksHistoryListContract.View mView;

    public TasksHistoryListPresenterModule(TasksHistoryListContract.View mView) {
        this.mView = mView;
    }

    @Provides
    TasksHistoryListContract.View provideTasksHistoryListContract(){
        return mView;
    }

    @Provides
    TasksListContract.View provideTasksListContract(){
        return mView;
    }
}
