/*
 * Supplies the task list view binding from the subtask module, calling provideTasksListContract on
 * each get. That method returns the same field as the subtask binding, so both factories hand out
 * one object. A null from it throws immediately rather than reaching a presenter.
 */
package pl.eltanix.medilog.client.screens.subTasksList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.eltanix.medilog.client.screens.tasksList.TasksListContract;

public final class SubTasksListPresenterModule_ProvideTasksListContractFactory implements Factory<TasksListContract.View> {
  private final SubTasksListPresenterModule module;

  public SubTasksListPresenterModule_ProvideTasksListContractFactory(SubTasksListPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TasksListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideTasksListContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TasksListContract.View> create(SubTasksListPresenterModule module) {  
    return new SubTasksListPresenterModule_ProvideTasksListContractFactory(module);
  }
}
