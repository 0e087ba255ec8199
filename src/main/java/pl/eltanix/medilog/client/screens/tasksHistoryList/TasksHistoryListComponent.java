/*
 * Dagger subcomponent that injects a TasksHistoryListController with the bindings of a
 * TasksHistoryListPresenterModule, which the builder must receive before build is called.
 */
package pl.eltanix.medilog.client.screens.tasksHistoryList;

import dagger.Subcomponent;

@Subcomponent(modules = TasksHistoryListPresenterModule.class)
public interface TasksHistoryListComponent {

    void inject(TasksHistoryListController controller);

    @Subcomponent.Builder
    interface Builder {
        Builder requestModule(TasksHistoryListPresenterModule module);

        TasksHistoryListComponent build();
    }
}
