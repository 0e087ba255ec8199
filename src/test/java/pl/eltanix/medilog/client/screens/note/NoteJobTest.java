/*
 * Walks the address note screen from a new task's collection address. The test logs in, adds a
 * task, finds the address controller two child routers deep and opens the note editor from the
 * form's title row. It checks that the editor starts with the address's current note and that
 * saving closes it and writes the note into the task's address. It also checks that reopening
 * shows the saved text and that unsaved typing survives a trip to the background.
 */
package pl.eltanix.medilog.client.screens.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bluelinelabs.conductor.Router;
import com.google.common.base.Strings;

import org.junit.Test;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.activities.MainActivity;
import pl.eltanix.medilog.client.controllers.address.AddressController;

import uk.co.medicallogistics.client.R;

public class NoteJobTest extends AppTestBase {

    @Test
    public void savedNoteGoesBackToTheAddress() {
        MainActivity main = logIn("C101", "carter101");
        main.findViewById(R.id.btnAddNewTask).performClick();
        idle();
        // The new-task router is the first child router of the home controller, and the address
        // controller is the first entry in the child router of that router's first screen.
        Router newTask = main.getRouter().getControllerWithTag("home").getChildRouters().get(0);
        Router addresses = newTask.getBackstack().get(0).controller().getChildRouters().get(0);
        AddressController address = (AddressController) addresses.getBackstack().get(0).controller();
        // nullToEmpty lets an address with no note compare equal to the editor's empty text.
        String current = Strings.nullToEmpty(address.getTaskAddress().getAddressNote());

        clickNoteButton(address);
        EditText note = main.findViewById(R.id.note);
        assertEquals(current, note.getText().toString());
        note.setText("Ring twice at the side door");
        main.findViewById(R.id.save).performClick();
        idle();
        // After saving, the note view is gone and the new-task router still holds one entry, so
        // the note screen was popped rather than another screen pushed.
        assertNull(main.findViewById(R.id.note));
        assertEquals(1, newTask.getBackstackSize());
        assertEquals("Ring twice at the side door", address.getTaskAddress().getAddressNote());

        clickNoteButton(address);
        assertEquals("Ring twice at the side door", ((EditText) main.findViewById(R.id.note)).getText().toString());

        // text typed before the app went to the background is still there when it comes back
        ((EditText) main.findViewById(R.id.note)).setText("Leave it at reception");
        backgroundAndBack(main);
        assertEquals("Leave it at reception", ((EditText) main.findViewById(R.id.note)).getText().toString());
    }

    /** The note button sits last in the address form's title row. */
    private static void clickNoteButton(AddressController address) {
        // The form is reached through a known field's parent, and its title row is the form's
        // first child.
        ViewGroup form = (ViewGroup) address.getView().findViewById(R.id.etCompanyLayout).getParent();
        ViewGroup titleRow = (ViewGroup) form.getChildAt(0);
        titleRow.getChildAt(titleRow.getChildCount() - 1).performClick();
        idle();
    }
}
