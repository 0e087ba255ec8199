/*
 * Returns the module's view on each get. If the module holds null, it throws a
 * NullPointerException with the message below instead of passing null on.
 */
package pl.eltanix.medilog.client.screens.tasksList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TasksListPresenterModule_ProvideTaskListContractFactory implements Factory<TasksListContract.View> {
  private final TasksListPresenterModule module;

  public TasksListPresenterModule_ProvideTaskListContractFactory(TasksListPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TasksListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideTaskListContract(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to calling the constructor with the same module.
   */
  public static Factory<TasksListContract.View> create(TasksListPresenterModule module) {  
    return new TasksListPresenterModule_ProvideTaskListContractFactory(module);
  }
}
