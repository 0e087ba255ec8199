/*
 * Supplies the history list view from the module each time get is called.
 */
package pl.eltanix.medilog.client.screens.tasksHistoryList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TasksHistoryListPresenterModule_ProvideTasksHistoryListContractFactory implements Factory<TasksHistoryListContract.View> {
  private final TasksHistoryListPresenterModule module;

  public TasksHistoryListPresenterModule_ProvideTasksHistoryListContractFactory(TasksHistoryListPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TasksHistoryListContract.View get() {  
    // If the module was built with a null view, checkNotNull throws a NullPointerException with
    // this message instead of handing null to the presenter being built.
    return Preconditions.checkNotNull(
        module.provideTasksHistoryListContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TasksHistoryListContract.View> create(TasksHistoryListPresenterModule module) {  
    return new TasksHistoryListPresenterModule_ProvideTasksHistoryListContractFactory(module);
  }
}
