/*
 * Exposes the module's controller as the base TasksListContract.View, which is the type the parent
 * presenter's constructor asks for.
 */
package pl.eltanix.medilog.client.screens.tasksHistoryList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.eltanix.medilog.client.screens.tasksList.TasksListContract;

public final class TasksHistoryListPresenterModule_ProvideTasksListContractFactory implements Factory<TasksListContract.View> {
  private final TasksHistoryListPresenterModule module;

  public TasksHistoryListPresenterModule_ProvideTasksListContractFactory(TasksHistoryListPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TasksListContract.View get() {  
    // If the module was built with a null view, this throws a NullPointerException carrying the
    // message below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideTasksListContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TasksListContract.View> create(TasksHistoryListPresenterModule module) {  
    return new TasksHistoryListPresenterModule_ProvideTasksListContractFactory(module);
  }
}
