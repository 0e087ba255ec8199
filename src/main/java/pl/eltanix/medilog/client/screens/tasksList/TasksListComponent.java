/*
 * Dagger subcomponent that injects a TasksListController using a TasksListPresenterModule, which
 * the builder needs before build is called.
 */
package pl.eltanix.medilog.client.screens.tasksList;

import dagger.Subcomponent;

@Subcomponent(modules = TasksListPresenterModule.class)
public interface TasksListComponent {

	void inject(TasksListController tasksListController);

	@Subcomponent.Builder
	interface Builder {
		Builder requestModule(TasksListPresenterModule module);

		TasksListComponent build();
	}
}
