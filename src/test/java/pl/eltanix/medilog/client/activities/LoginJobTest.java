/*
 * Drives the login screen as a courier would, from the launcher activity through the intents the
 * app sends, and checks what gets stored, shown and started next. openLoginScreen, type and
 * loginButton find the first matching view in the window, depth first. shownMessage moves the main
 * looper's clock on until the message box becomes visible. The tests cover launcher routing with
 * extras, a typed login, wrong-password and unreachable-server failures, an NFC tag login, the tag
 * id format, and the message of the day both with and without the server.
 */
package pl.eltanix.medilog.client.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.models.Contact;
import pl.eltanix.medilog.client.models.UserInfo;
import pl.eltanix.medilog.client.utils.NfcUtils;
import pl.eltanix.medilog.client.views.MedilogAutocompleteTextView;
import pl.eltanix.medilog.client.views.MedilogEditText;

import uk.co.medicallogistics.client.R;

public class LoginJobTest extends AppTestBase {

    /**
     * follow waits until the splash screen asks for an activity and fails if it names any class
     * but LoginActivity, so this also asserts that nobody is logged in.
     */
    private LoginActivity openLoginScreen() {
        return follow(launch(SplashScreenActivity.class, new Intent()), LoginActivity.class);
    }

    /**
     * The first MedilogAutocompleteTextView takes the courier code and the first MedilogEditText
     * takes the password. The idle call runs queued main-looper work, so the button's state has
     * settled before a test reads it.
     */
    private static void type(Activity login, String courierCode, String password) {
        View root = login.getWindow().getDecorView();
        find(root, MedilogAutocompleteTextView.class).setText(courierCode);
        find(root, MedilogEditText.class).setText(password);
        idle();
    }

    /**
     * The first AppCompatButton in the tree is the one clicked, so a button added above it in the
     * layout would change which button the tests press.
     */
    private static AppCompatButton loginButton(Activity login) {
        return find(login.getWindow().getDecorView(), AppCompatButton.class);
    }

    /** The message box fills in no sooner than 500 ms after the request, so the clock is moved on. */
    private static String shownMessage(LoginActivity login) {
        // Each poll moves the looper clock on by 100 ms, so the 500 ms delay passes after about
        // five polls. waitFor still gives up after 15 s of real time.
        waitFor("the message of the day", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return login.findViewById(R.id.login_message).getVisibility() == View.VISIBLE;
        });
        // Title and content are joined as "title / content" so that one assertEquals checks both.
        return ((TextView) login.findViewById(R.id.login_message_title)).getText() + " / "
                + ((TextView) login.findViewById(R.id.login_message_content)).getText();
    }

    @Test
    public void launcherRoutesByLoginStateAndPassesExtrasOn() {
        // The same intent with its "taskId" extra is reused for both launches.
        Intent fromNotification = new Intent().putExtra("taskId", "42");
        // No session exists yet, so the splash screen must route to the login screen and carry the
        // extra over.
        LoginActivity login = follow(launch(SplashScreenActivity.class, fromNotification), LoginActivity.class);
        assertEquals("42", login.getIntent().getStringExtra("taskId"));

        // logIn leaves a stored session behind, so the second launch through the splash screen
        // routes to MainActivity instead, again with the extra.
        logIn("C101", "carter101");
        MainActivity main = follow(launch(SplashScreenActivity.class, fromNotification), MainActivity.class);
        assertEquals("42", main.getIntent().getStringExtra("taskId"));
    }

    @Test
    public void typedLoginStoresTheSessionAndOpensMainScreen() {
        LoginActivity login = openLoginScreen();
        // The button stays disabled with both fields empty and also with a code but no password;
        // it is enabled only once both are filled.
        assertFalse(loginButton(login).isEnabled());
        type(login, "C101", "");
        assertFalse(loginButton(login).isEnabled());
        type(login, "C101", "carter101");
        assertTrue(loginButton(login).isEnabled());

        loginButton(login).performClick();
        MainActivity main = follow(login, MainActivity.class);
        assertTrue(main.accountManager.isUserLogged());
        assertEquals("C101", main.accountManager.getUserLogin());
        // The contact is read back from the default shared preferences, so this checks what the
        // login stored there and not what the screen shows.
        Contact contact = new UserInfo(PreferenceManager.getDefaultSharedPreferences(
                RuntimeEnvironment.getApplication())).getContact();
        assertEquals("John Carter", contact.contactName);
        assertEquals("+44 7700 900101", contact.contactNumber);
        assertEquals("john.carter@couriers.example", contact.contactEmailAddress);
    }

    @Test
    public void failedLoginsToastAndLetTheCourierTryAgain() {
        LoginActivity login = openLoginScreen();
        type(login, "C101", "wrong");
        loginButton(login).performClick();
        // The request runs off the main thread, so the toast is polled for instead of being read
        // right after the click.
        waitFor("the wrong-password toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(login.getString(R.string.loginWrongPassword), ShadowToast.getTextOfLatestToast());
        // isLogging is back to false and the button shows its login label again, so the courier
        // can press it once more.
        assertFalse(login.isLogging.get());
        assertEquals(login.getString(R.string.loginLogin), loginButton(login).getText().toString());

        // With the server stopped the next request cannot connect, which gives the no-internet
        // toast. A count of 2 means this is the second toast of the test.
        server.stop();
        loginButton(login).performClick();
        waitFor("the no-internet toast", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(login.getString(R.string.loginNoInternet), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isLogging.get());
        // Neither failure asked for another activity to be started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void nfcTagOfACourierLogsHimIn() {
        // The adapter only exists once NFC hardware and the system feature are both reported, and
        // this has to be set before the screen opens.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        LoginActivity login = openLoginScreen();
        // what the system sends to the foreground activity when a tag is held to the phone
        Intent dispatch = shadowOf(shadowOf(NfcAdapter.getDefaultAdapter(login)).getIntent()).getSavedIntent();
        // The id goes into both the mock Tag and EXTRA_ID. C103 is the courier that the server's
        // data ties to this id.
        byte[] id = {0x04, 0x55, (byte) 0xC0, 0x1D, (byte) 0x92, 0x7B, (byte) 0x80};
        Tag tag = Tag.createMockTag(id, new int[0], new Bundle[0], 0L);
        Intent tagIntent = new Intent(dispatch).setAction(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, tag).putExtra(NfcAdapter.EXTRA_ID, id);
        // The tag intent is delivered through onNewIntent, the way a tag reaches an activity that
        // is already running.
        ShadowInstrumentation.getInstrumentation().callActivityOnNewIntent(login, tagIntent);

        MainActivity main = follow(login, MainActivity.class);
        assertEquals("C103", main.accountManager.getUserLogin());
    }

    /** The stand-in matches NFC ids ignoring case, so the exact form is checked here. */
    @Test
    public void tagIdIsColonSeparatedUpperCaseHexWithPaddedBytes() {
        // processTag gives back a stream of ids. Each emitted id is collected, and waitFor allows
        // for it arriving later.
        List<String> ids = new ArrayList<>();
        new NfcUtils().processTag(Tag.createMockTag(new byte[]{0x04, (byte) 0xA1, 0x0F}, new int[0], new Bundle[0], 0L))
                .subscribe(ids::add);
        waitFor("the tag id", () -> !ids.isEmpty());
        // The expected "04:A1:0F" shows each byte as two upper-case digits, so 0x0F becomes "0F"
        // and not "F", with colons between the bytes.
        assertEquals(Collections.singletonList("04:A1:0F"), ids);
    }

    @Test
    public void loginScreenShowsMessageOfTheDayAndEarlierLogins() {
        // The LoginActivity here is launched directly, without the splash screen, after C102 has
        // logged in once.
        logIn("C102", "shah102");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        assertEquals("Hello Priya / Road works on Euston Road today: allow extra time.", shownMessage(login));
        ListAdapter suggestions = find(login.getWindow().getDecorView(), MedilogAutocompleteTextView.class).getAdapter();
        // The code field's suggestions hold exactly one entry, the login used above.
        assertEquals(1, suggestions.getCount());
        assertEquals("C102", suggestions.getItem(0));

        // With the server down, both parts of the message fall back to the default title and
        // message strings.
        server.stop();
        LoginActivity offline = launch(LoginActivity.class, new Intent());
        assertEquals(offline.getString(R.string.loginDefaultTitle) + " / "
                + offline.getString(R.string.loginDefaultMessage), shownMessage(offline));
    }
}
