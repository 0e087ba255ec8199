/*
 * Covers logging out from the main screen's menu. Each test logs C101 in and waits for the first
 * sync, then uses the menu and the snackbar confirmation. When every task has been sent, the
 * session ends on the server and the local task store is emptied. When a task is unsent, a dialog
 * asks first: declining keeps the session, and accepting logs out but keeps the stored tasks.
 */
package pl.eltanix.medilog.client.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import io.realm.Realm;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.Task;

import uk.co.medicallogistics.client.R;

public class LogoutJobTest extends AppTestBase {

    /** Logs C101 in and waits until the first sync has brought the address lists down. */
    private MainActivity loggedInAndSynced() {
        MainActivity main = logIn("C101", "carter101");
        // The sync is taken as finished once Realm holds six AddressTemplate rows, the number the
        // server's data gives for C101. Each poll opens and closes its own Realm.
        waitFor("the first sync", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(AddressTemplate.class).count() == 6;
            }
        });
        return main;
    }

    /** Log out from the menu and confirm in the snackbar. */
    private static void logOutFromMenu(MainActivity main) {
        // The snackbar is checked to hold the logout question before its action button is pressed.
        shadowOf(main).clickMenuItem(R.id.action_logout);
        idle();
        View decor = main.getWindow().getDecorView();
        TextView question = decor.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(main.getString(R.string.logoutSnackbar), question.getText().toString());
        decor.findViewById(android.support.design.R.id.snackbar_action).performClick();
        idle();
    }

    private static long storedTasks() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Task.class).count();
        }
    }

    /**
     * A plain GET with the given Authorization header; only the status code is read, never the
     * body.
     */
    private static int status(String token) throws IOException {
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:8089/client/tasksList").openConnection();
        get.setRequestProperty("Authorization", token);
        return get.getResponseCode();
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheSentStore() throws IOException {
        MainActivity main = loggedInAndSynced();
        // The token is saved before logout because the account manager drops it afterwards.
        String token = main.accountManager.getUserToken();
        assertTrue(storedTasks() > 0);

        logOutFromMenu(main);
        follow(main, LoginActivity.class);
        waitFor("the token to be dropped", () -> !main.accountManager.isUserLogged());
        // A 403 for the old token shows that the server ended the session too, not just the app
        // forgetting it.
        assertEquals(403, status(token));
        // Every task had been sent, so logout empties the local store.
        assertEquals(0, storedTasks());
    }

    @Test
    public void unsentTasksAskAgainAndAreKept() {
        MainActivity main = loggedInAndSynced();
        try (Realm realm = Realm.getDefaultInstance()) {
            // a task changed on the phone and not sent yet
            realm.executeTransaction(r -> r.where(Task.class).findFirst().setSent(false));
        }
        long tasks = storedTasks();

        logOutFromMenu(main);
        AlertDialog notSent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.notSentTasksDialogMessage),
                ((TextView) notSent.findViewById(android.R.id.message)).getText().toString());
        // Declining keeps the courier on the main screen, still logged in, with no activity asked
        // for.
        notSent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.accountManager.isUserLogged());

        logOutFromMenu(main);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(main, LoginActivity.class);
        waitFor("the token to be dropped", () -> !main.accountManager.isUserLogged());
        assertEquals(tasks, storedTasks());
    }
}
