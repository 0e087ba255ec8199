/*
 * Supplies the view given at construction as the NoteContract.View binding, one per NoteScope
 * component.
 */
package pl.eltanix.medilog.client.screens.note;

import dagger.Module;
import dagger.Provides;

@Module
public class NotePresenterModule {

  private final NoteContract.View mView;

  public NotePresenterModule(NoteContract.View view) {
    mView = view;
  }

  @Provides
  @NoteScope
  NoteContract.View provideNoteContract() {
    return mView;
  }
  
}
