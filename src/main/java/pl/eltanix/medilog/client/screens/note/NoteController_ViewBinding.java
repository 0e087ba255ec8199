/*
 * Finds the save button and the note field in the inflated view and stores them in the
 * controller's fields; unbind clears both fields and drops the target.
 */
package pl.eltanix.medilog.client.screens.note;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

public class NoteController_ViewBinding<T extends NoteController> implements Unbinder {
    protected T target;

    @UiThread
    public NoteController_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.saveBt = Utils.findRequiredViewAsType(source, R.id.save, "field 'saveBt'", Button.class);
        target.noteEt = Utils.findRequiredViewAsType(source, R.id.note, "field 'noteEt'", EditText.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and returns without doing anything.
        if (target == null) {
            return;
        }
        target.saveBt = null;
        target.noteEt = null;
        this.target = null;
    }

}
