/*
 * Binds the controller given to its constructor as the TasksListContract.View that the task list
 * presenter receives.
 */
package pl.eltanix.medilog.client.screens.tasksList;

import dagger.Module;
import dagger.Provides;

@Module
public class TasksListPresenterModule {
	private final TasksListContract.View mView;

	public TasksListPresenterModule(TasksListContract.View mView) {
		this.mView = mView;
	}

	@Provides
	TasksListContract.View provideTaskListContract(){
		return mView;
	}
}
