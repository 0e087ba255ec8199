/*
 * Shows an editable note and hands the saved text back to the AddressListener given when the
 * screen was opened. onCreate inflates the layout, binds the views and injects a NotePresenter
 * built around this controller. onAttach gives the presenter the listener and the current note and
 * wires the save button to it. On save the presenter passes the text to the listener and pops this
 * controller. noteText carries the typed text across detach and reattach.
 */
package pl.eltanix.medilog.client.screens.note;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import pl.eltanix.medilog.client.controllers.address.AddressListener;
import pl.eltanix.medilog.client.controllers.base.BaseController;

import uk.co.medicallogistics.client.R;

public class NoteController extends BaseController implements NoteContract.View {

    @Inject
    NotePresenter mPresenter;
    @BindView(R.id.note)
    EditText noteEt;
    @BindView(R.id.save)
    Button saveBt;
    private AddressListener noteListener;
    /**
     * Note shown on the next attach: set by the constructor and refreshed from the edit field on
     * each detach.
     */
    public String noteText;

    public NoteController() {
    }

    public NoteController(AddressListener listener, String currentNote) {
        noteListener = listener;
        noteText = currentNote;
    }

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_note, container, false);
        ButterKnife.bind(this, view);
        getApplicationComponent()
                .createNoteComponent()
                .requestModule(new NotePresenterModule(this))
                .build()
                .inject(this);

        return view;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        mPresenter.subscribe();
        mPresenter.setAddressListener(noteListener);
        // This runs on every attach; onDetach keeps the typed text in noteText, so it comes back.
        mPresenter.setCurrentNote(noteText);
        saveBt.setOnClickListener(v -> mPresenter.onSaveClick());

    }

    @Override
    protected void onDetach(View view) {
        // The text is read first, while the edit field is still bound, so the next attach can
        // restore it.
        noteText = getNoteText();
        mPresenter.unsubscribe();
        super.onDetach(view);
    }


    @Override
    public void setNoteText(String note) {
        noteEt.setText(note);
    }

    @Override
    public void popController() {
        getRouter().popCurrentController();
    }

    @Override
    public String getNoteText() {
        return noteEt.getText().toString();
    }
}
