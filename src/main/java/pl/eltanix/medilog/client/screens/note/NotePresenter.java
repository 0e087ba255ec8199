/*
 * Mediates between the note view and an AddressListener: setCurrentNote pushes text into the view,
 * and onSaveClick reads the view's text, gives it to the listener and closes the view.
 */
package pl.eltanix.medilog.client.screens.note;

import javax.inject.Inject;

import pl.eltanix.medilog.client.controllers.address.AddressListener;

public class NotePresenter {

    private AddressListener addressListener;
    private NoteContract.View mNoteView;

    @Inject
    public NotePresenter(NoteContract.View noteView) {
        mNoteView = noteView;
    }

    public void subscribe() {
    }

    public void unsubscribe() {
    }

    public void setAddressListener(AddressListener addressListener) {
        this.addressListener = addressListener;
    }

    /**
     * The listener field starts null, so setAddressListener must run before a save click.
     */
    public void onSaveClick() {
        addressListener.setNote(mNoteView.getNoteText());
        mNoteView.popController();
    }

    public void setCurrentNote(String currentNote) {
        mNoteView.setNoteText(currentNote);
    }
}
