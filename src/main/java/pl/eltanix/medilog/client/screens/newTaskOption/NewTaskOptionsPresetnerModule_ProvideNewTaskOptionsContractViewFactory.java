/*
 * Exposes the module's view as a Factory: each get calls provideNewTaskOptionsContractView and
 * returns the result. If the module returns null, get throws with the quoted message, because the
 * provider method is not marked @Nullable.
 */
package pl.eltanix.medilog.client.screens.newTaskOption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewTaskOptionsPresetnerModule_ProvideNewTaskOptionsContractViewFactory implements Factory<NewTaskOptionsContract.View> {
  private final NewTaskOptionsPresetnerModule module;

  public NewTaskOptionsPresetnerModule_ProvideNewTaskOptionsContractViewFactory(NewTaskOptionsPresetnerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewTaskOptionsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideNewTaskOptionsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor; the module it receives is the one built by the
   * controller with itself as the view.
   */
  public static Factory<NewTaskOptionsContract.View> create(NewTaskOptionsPresetnerModule module) {
    return new NewTaskOptionsPresetnerModule_ProvideNewTaskOptionsContractViewFactory(module);
  }
}
