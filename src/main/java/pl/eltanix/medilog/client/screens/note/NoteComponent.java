/*
 * Declares the note screen's scoped subcomponent; its builder takes a NotePresenterModule, and the
 * built component injects a NoteController.
 */
package pl.eltanix.medilog.client.screens.note;

import dagger.Subcomponent;

@NoteScope
@Subcomponent(modules = NotePresenterModule.class)
public interface NoteComponent {

    void inject(NoteController noteController);

    @Subcomponent.Builder
    interface Builder {

        Builder requestModule(NotePresenterModule notePresenterModule);

        NoteComponent build();
    }
}
