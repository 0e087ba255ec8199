/*
 * Supplies the view held by a presenter module, asking the module again on each get.
 */
package pl.eltanix.medilog.client.screens.newTaskSummary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewTaskSummaryPresenterModule_ProvideNewTaskSummaryContractFactory implements Factory<NewTaskSummaryContract.View> {
  private final NewTaskSummaryPresenterModule module;

  public NewTaskSummaryPresenterModule_ProvideNewTaskSummaryContractFactory(NewTaskSummaryPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewTaskSummaryContract.View get() {
    // A null view from the module is rejected here with a NullPointerException carrying this
    // message, so it never reaches the presenter.
    return Preconditions.checkNotNull(
        module.provideNewTaskSummaryContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewTaskSummaryContract.View> create(NewTaskSummaryPresenterModule module) {
    return new NewTaskSummaryPresenterModule_ProvideNewTaskSummaryContractFactory(module);
  }
}
