/*
 * Checks how the main screen handles refused requests: a token the server no longer accepts ends
 * the session behind a dialog, and repeated 500 answers show one error dialog at a time. loggedIn
 * stops at the point where the login screen has asked for MainActivity but it is not yet started,
 * so each test can change the server side before the main screen sends its first requests.
 * dialogsTitled picks out, from every dialog Robolectric has recorded, the alert dialogs that
 * belong to one activity and carry one title.
 */
package pl.eltanix.medilog.client.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.views.MedilogAutocompleteTextView;
import pl.eltanix.medilog.client.views.MedilogEditText;

import uk.co.medicallogistics.client.R;

public class SessionJobTest extends AppTestBase {

    /** Logs in on the login screen; the main screen it asks for is not started yet. */
    private LoginActivity loggedIn(String login, String password) {
        LoginActivity screen = follow(launch(SplashScreenActivity.class, new Intent()), LoginActivity.class);
        View root = screen.getWindow().getDecorView();
        find(root, MedilogAutocompleteTextView.class).setText(login);
        find(root, MedilogEditText.class).setText(password);
        idle();
        find(root, AppCompatButton.class).performClick();
        // peekNextStartedActivity leaves the intent queued, so a later follow can still take it
        // and start MainActivity.
        waitFor("the login", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return screen;
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity. If there is no Activity
     * underneath, it returns the innermost base context.
     */
    private static Context activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        return context;
    }

    /** Dialogs of this screen only: the finished login screen is still subscribed here. */
    private static List<AlertDialog> dialogsTitled(Activity owner, int title) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && activityOf(d.getContext()) == owner)
                .map(d -> (AlertDialog) d)
                .filter(d -> {
                    // Dialogs without an appcompat title view are left out, as are dialogs whose
                    // title differs from the given string resource.
                    TextView t = d.findViewById(android.support.v7.appcompat.R.id.alertTitle);
                    return t != null && t.getText().toString().equals(d.getContext().getString(title));
                })
                .collect(Collectors.toList());
    }

    @Test
    public void rejectedTokenEndsTheSessionWithTheExpiredDialog() throws IOException {
        LoginActivity login = loggedIn("C101", "carter101");
        // the session ends on the server side
        HttpURLConnection logout = (HttpURLConnection) new URL("http://127.0.0.1:8089/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("Authorization", login.accountManager.getUserToken());
        assertEquals(200, logout.getResponseCode());

        // Only now is the main screen started, and its requests carry the token that is no longer
        // valid.
        MainActivity main = follow(login, MainActivity.class);
        waitFor("the expired-session dialog", () -> !dialogsTitled(main, R.string.expiredTokenDialogTitle).isEmpty());
        // The local session is already gone while the dialog is still open.
        assertFalse(main.accountManager.isUserLogged());
        dialogsTitled(main, R.string.expiredTokenDialogTitle).get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(main, LoginActivity.class);
    }

    /**
     * The stand-in has no endpoint that answers 500, so after the login a tiny server of the test
     * takes over the stand-in's port and answers 500 to every request.
     */
    @Test
    public void serverErrorsShowOneDialogAtATime() throws IOException {
        LoginActivity login = loggedIn("C101", "carter101");
        // Stopping the server frees its port for the HttpServer below.
        server.stop();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", ApiServer.DEFAULT_PORT), 0);
        failing.createContext("/", ex -> {
            // A length of -1 sends the status with no body.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        failing.start();
        try {
            MainActivity main = follow(login, MainActivity.class);
            waitFor("the server-error dialog", () -> !dialogsTitled(main, R.string.internalServerErrorDialogTitle).isEmpty());
            // Two more failing requests are made while the first error dialog is still open.
            main.api.getTasks().execute();
            main.api.getTasksHistory().execute();
            idle();
            List<AlertDialog> shown = dialogsTitled(main, R.string.internalServerErrorDialogTitle);
            // Still exactly one dialog, so errors that arrive while it is open do not stack.
            assertEquals(1, shown.size());

            shown.get(0).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            main.api.getTasks().execute();
            idle();
            // getShownDialogs keeps dismissed dialogs too, so 2 means one new dialog appeared
            // after the first was closed.
            assertEquals(2, dialogsTitled(main, R.string.internalServerErrorDialogTitle).size());
        } finally {
            // stop(0) frees the port at once, without waiting for exchanges.
            failing.stop(0);
        }
    }
}
