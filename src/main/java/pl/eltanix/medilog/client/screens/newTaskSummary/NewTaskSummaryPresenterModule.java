/*
 * Carries the screen's view instance into the dependency graph and returns that same instance
 * whenever a presenter needs its view.
 */
package pl.eltanix.medilog.client.screens.newTaskSummary;

import dagger.Module;
import dagger.Provides;

@Module
public class NewTaskSummaryPresenterModule {

    private final NewTaskSummaryContract.View mView;

    public NewTaskSummaryPresenterModule(NewTaskSummaryContract.View mView) {
        this.mView = mView;
    }

    @Provides
    NewTaskSummaryContract.View provideNewTaskSummaryContract(){
        return mView;
    }
}
