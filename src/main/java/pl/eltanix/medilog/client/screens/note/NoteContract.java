/*
 * Defines what the note presenter needs from its screen: show text, read text, and close.
 */
package pl.eltanix.medilog.client.screens.note;

public interface NoteContract {

    interface View {

        void setNoteText(String note);

        void popController();

        String getNoteText();
    }
}
