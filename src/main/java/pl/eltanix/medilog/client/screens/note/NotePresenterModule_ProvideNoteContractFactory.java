/*
 * Provides the note view by asking the module on each get call and rejecting a null result.
 */
package pl.eltanix.medilog.client.screens.note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotePresenterModule_ProvideNoteContractFactory implements Factory<NoteContract.View> {
  private final NotePresenterModule module;

  public NotePresenterModule_ProvideNoteContractFactory(NotePresenterModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NoteContract.View get() {  
    // checkNotNull throws with this message if the module holds a null view, because the provider
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideNoteContract(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoteContract.View> create(NotePresenterModule module) {
    return new NotePresenterModule_ProvideNoteContractFactory(module);
  }
}
