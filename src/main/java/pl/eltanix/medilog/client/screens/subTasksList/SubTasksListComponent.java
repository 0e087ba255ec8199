/*
 * Dagger subcomponent that injects a SubTasksListController. Its builder must receive a
 * SubTasksListPresenterModule carrying the view before build is called.
 */
package pl.eltanix.medilog.client.screens.subTasksList;

import dagger.Subcomponent;

@Subcomponent(
        modules = SubTasksListPresenterModule.class
)
public interface SubTasksListComponent {
    void inject(SubTasksListController controller);

    @Subcomponent.Builder
    interface Builder {
        Builder requestModule(SubTasksListPresenterModule module);
        SubTasksListComponent build();
    }
}
