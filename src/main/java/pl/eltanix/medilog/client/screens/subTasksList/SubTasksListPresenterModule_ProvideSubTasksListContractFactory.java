/*
 * Supplies the subtask list view by calling the module's provider method on each get. A null
 * result throws at once through Preconditions, since the provider method is not marked nullable.
 * The module itself is null-checked only when assertions are enabled.
 */
package pl.eltanix.medilog.client.screens.subTasksList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubTasksListPresenterModule_ProvideSubTasksListContractFactory implements Factory<SubTasksListContract.View> {
  private final SubTasksListPresenterModule module;

  public SubTasksListPresenterModule_ProvideSubTasksListContractFactory(SubTasksListPresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SubTasksListContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideSubTasksListContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubTasksListContract.View> create(SubTasksListPresenterModule module) {  
    return new SubTasksListPresenterModule_ProvideSubTasksListContractFactory(module);
  }
}
