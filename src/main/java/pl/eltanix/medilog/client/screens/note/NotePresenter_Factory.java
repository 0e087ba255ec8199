/*
 * Builds a new NotePresenter on every get call, passing the view the view provider returns; it
 * keeps no instance itself, so any reuse depends on the provider it is given.
 */
package pl.eltanix.medilog.client.screens.note;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePresenter_Factory implements Factory<NotePresenter> {
  private final Provider<NoteContract.View> mNoteViewProvider;

  public NotePresenter_Factory(Provider<NoteContract.View> mNoteViewProvider) {  
    assert mNoteViewProvider != null;
    this.mNoteViewProvider = mNoteViewProvider;
  }

  @Override
  public NotePresenter get() {  
    return new NotePresenter(mNoteViewProvider.get());
  }

  public static Factory<NotePresenter> create(Provider<NoteContract.View> mNoteViewProvider) {
    return new NotePresenter_Factory(mNoteViewProvider);
  }
}
