/*
 * Dagger subcomponent that injects a TaskDetailsController. build needs the
 * TaskDetailsPresenterModule carrying the view to be supplied first.
 */
package pl.eltanix.medilog.client.screens.taskDetails;

import dagger.Subcomponent;

@Subcomponent(
        modules = TaskDetailsPresenterModule.class
)
public interface TaskDetailsComponent {
    void inject(TaskDetailsController controller);

    @Subcomponent.Builder
    interface Builder {
        Builder requestModule(TaskDetailsPresenterModule module);
        TaskDetailsComponent build();
    }
}
