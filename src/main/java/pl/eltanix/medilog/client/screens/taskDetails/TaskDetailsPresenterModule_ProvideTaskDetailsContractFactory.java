/*
 * Supplies the details view by calling the module's provider method on each get. A null from that
 * method throws immediately through Preconditions, as the method is not marked nullable. A null
 * module is checked only when assertions are enabled.
 */
package pl.eltanix.medilog.client.screens.taskDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskDetailsPresenterModule_ProvideTaskDetailsContractFactory implements Factory<TaskDetailsContract.View> {
  private final TaskDetailsPresenterModule module;

  public TaskDetailsPresenterModule_ProvideTaskDetailsContractFactory(TaskDetailsPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TaskDetailsContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideTaskDetailsContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskDetailsContract.View> create(TaskDetailsPresenterModule module) {  
    return new TaskDetailsPresenterModule_ProvideTaskDetailsContractFactory(module);
  }
}
