/*
 * Shared steps for the booking tests. They log in as courier C101, wait for the address templates
 * to sync, and open the new-delivery flow, which lives in a child router of the home controller.
 * The step helpers read the top of that child router at call time, so they only work once the flow
 * is open, and their result changes after each Next. Buttons and fields are found by their
 * displayed text or hint, resolved from resources. The database helpers open and close their own
 * Realm instance on each call.
 */
package pl.eltanix.medilog.client.controllers.address;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import io.realm.Realm;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.activities.MainActivity;
import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.Task;

import uk.co.medicallogistics.client.R;

/** Opens the new-delivery flow as courier C101 and finds the views of its steps. */
abstract class BookingTestBase extends AppTestBase {

    /**
     * Set by logInAndSync; every helper that resolves strings or views goes through it, so a login
     * has to come first.
     */
    MainActivity main;

    /** Logs in and waits for the synced templates: 3 collection and 3 delivery addresses. */
    void logInAndSync() {
        main = logIn("C101", "carter101");
        // The count of 6 covers both kinds, so the forms can be prefilled before the flow opens.
        // Each poll closes its Realm instance.
        waitFor("the synced address templates", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(AddressTemplate.class).count() == 6;
            }
        });
    }

    /** Taps add on page 0. */
    void addNewDelivery() {
        main.findViewById(R.id.btnAddNewTask).performClick();
        // idle runs queued main-looper work, so the first step is attached before step() reads it.
        idle();
    }

    void openBooking() {
        logInAndSync();
        addNewDelivery();
    }

    Router flow() {
        // The flow's controllers sit in the home controller's child router for the
        // newTaskContainer view, not in the activity's router.
        Controller home = main.getRouter().getControllerWithTag("home");
        return home.getChildRouter((ViewGroup) main.findViewById(R.id.newTaskContainer));
    }

    /** The controller of the step on screen. */
    Controller step() {
        List<RouterTransaction> backstack = flow().getBackstack();
        // The last backstack entry is the top. An empty backstack makes get(-1) throw, so this
        // only works while the flow is open.
        return backstack.get(backstack.size() - 1).controller();
    }

    AddressController address(int i) {
        // Casts the top step, so this only works on an address step; addresses holds one
        // controller per tab.
        return ((MultitaskAddressController) step()).addresses.get(i);
    }

    /** The address form of tab i on an address step. */
    View page(int i) {
        return address(i).getView();
    }

    boolean homeShown() {
        // isShown is true only when the button and all of its ancestors are visible.
        return main.findViewById(R.id.btnAddNewTask).isShown();
    }

    void click(View root, int textId) {
        String text = main.getString(textId);
        for (Button button : findAll(root, Button.class)) {
            // Only visible buttons match, since hidden steps or tabs can hold buttons with the
            // same text. The first match is clicked and the UI is settled.
            if (button.isShown() && button.getText().toString().equals(text)) {
                button.performClick();
                idle();
                return;
            }
        }
        // fail throws; reaching it means no visible button carried that text.
        fail("no button " + text);
    }

    boolean shown(View root, int textId) {
        String text = main.getString(textId);
        for (Button button : findAll(root, Button.class)) {
            if (button.isShown() && button.getText().toString().equals(text)) return true;
        }
        return false;
    }

    void next() {
        click(step().getView(), R.string.next);
    }

    /** Picks a drop-down entry, as a tap on it does. */
    static void choose(Spinner spinner, int position) {
        // idle lets the selection listener run before the caller continues.
        spinner.setSelection(position);
        idle();
    }

    EditText field(View page, int hintId) {
        String hint = main.getString(hintId);
        for (EditText field : findAll(page, EditText.class)) {
            // String.valueOf turns a missing hint into the text "null", so a field without a hint
            // is skipped instead of throwing.
            if (hint.equals(String.valueOf(field.getHint()))) return field;
        }
        throw new AssertionError("no field " + hint);
    }

    String text(View page, int hintId) {
        return field(page, hintId).getText().toString();
    }

    /** Waits for the snackbar, checks its text and taps its action. */
    void confirmSnackbar(int textId) {
        View decor = main.getWindow().getDecorView();
        // The snackbar appears asynchronously, so its text view is polled for by its design
        // support library id.
        waitFor("the snackbar", () -> decor.findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView text = decor.findViewById(android.support.design.R.id.snackbar_text);
        // The whole text must match; on a mismatch the actual text is reported.
        if (!main.getString(textId).equals(text.getText().toString())) fail("snackbar says " + text.getText());
        decor.findViewById(android.support.design.R.id.snackbar_action).performClick();
        idle();
    }

    static Set<String> localIds() {
        Set<String> ids = new HashSet<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            // No isSubtask filter here, so subtask ids are collected too.
            for (Task task : realm.where(Task.class).findAll()) ids.add(task.getLocalId());
        }
        return ids;
    }

    /** The top-level task that is not among the given local ids, once it is back from the server. */
    static Task bookedTask(Set<String> before) {
        // One-element array so the polling lambda can pass its result out, since a lambda captures
        // only effectively final locals.
        Task[] found = new Task[1];
        waitFor("the booked task, uploaded and synced back", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // A top-level task qualifies only when its local id is new and it has a server id,
                // that is, once the upload has synced back. If several qualify, the last one
                // iterated wins.
                for (Task task : realm.where(Task.class).equalTo("isSubtask", false).findAll()) {
                    if (!before.contains(task.getLocalId()) && task.hasId()) found[0] = task;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
