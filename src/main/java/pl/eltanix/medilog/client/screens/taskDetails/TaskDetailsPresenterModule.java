/*
 * Dagger module that exposes the given controller as the details view, so the presenter it builds
 * talks back to that controller.
 */
package pl.eltanix.medilog.client.screens.taskDetails;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskDetailsPresenterModule {
    private final TaskDetailsContract.View mView;

    public TaskDetailsPresenterModule(TaskDetailsContract.View view) {
        mView = view;
    }

    @Provides
    TaskDetailsContract.View provideTaskDetailsContract() {
        return mView;
    }
}
