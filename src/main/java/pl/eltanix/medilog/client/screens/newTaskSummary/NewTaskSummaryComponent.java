/*
 * Dagger subcomponent that, once built with a presenter module carrying the screen's view, fills
 * the summary controller's injected presenter field.
 */
package pl.eltanix.medilog.client.screens.newTaskSummary;

import dagger.Subcomponent;

@Subcomponent(
        modules = NewTaskSummaryPresenterModule.class
)
public interface NewTaskSummaryComponent {

    void inject(NewTaskSummaryController controller);

    @Subcomponent.Builder
    interface Builder {
        NewTaskSummaryComponent build();

        Builder requestModule(NewTaskSummaryPresenterModule module);
    }
}
