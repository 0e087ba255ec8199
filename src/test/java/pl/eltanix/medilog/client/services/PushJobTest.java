/*
 * Robolectric tests of how the app reacts to Firebase traffic: data messages go to
 * MyFirebaseMessagingService and token refreshes to MyFirebaseInstanceIdService. Each test logs a
 * courier in and waits until the first sync has stored six address templates, so any later change
 * comes from the push alone. The push helper runs the handler on a thread of its own and rethrows
 * its failure on the test thread. Results are read from the default Realm store and from the base
 * class's server.
 */
package pl.eltanix.medilog.client.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.utils.UserAccountManager;

public class PushJobTest extends AppTestBase {


    /** Delivers a message as Firebase does: to the service, on a thread of its own. */
    private static void push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments are read as key/value pairs, so push("taskId", "101") gives {taskId=101}; an
        // odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) data.put(keysAndValues[i], keysAndValues[i + 1]);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A one-element array lets the lambda hand back the exception, since locals it captures
        // must be effectively final.
        RuntimeException[] thrown = {null};
        Thread delivery = new Thread(() -> {
            try {
                service.onMessageReceived(new RemoteMessage(data));
            } catch (RuntimeException e) {
                thrown[0] = e;
            }
        });
        delivery.start();
        waitFor("the message handled", () -> !delivery.isAlive());
        // Rethrown here so that a handler failure fails the test instead of ending quietly with
        // the delivery thread.
        if (thrown[0] != null) throw thrown[0];
    }

    private static void deleteLocally(long id) {
        // Realm only allows a delete inside a write transaction.
        Realm.getDefaultInstance().executeTransaction(r -> task(id).deleteFromRealm());
    }

    @Test
    public void everyPushSyncsAndOneSayingDeletedRemovesThatTask() {
        logIn("C101", "carter101");
        waitFor("the sync", () -> Realm.getDefaultInstance().where(AddressTemplate.class).count() == 6);

        // Task 103 is removed before a push that names 101, so finding it again proves that any
        // push runs a full sync.
        deleteLocally(103);
        push("taskId", "101");
        assertNotNull("synced back", task(103));
        assertNotNull(task(101));

        deleteLocally(103);
        push("isTaskDeleted", "true", "taskId", "101");
        assertNotNull("synced back", task(103));
        assertNull("deleted", task(101));
    }

    @Test
    public void pushNamingNoStoredTaskChangesNothingElse() {
        logIn("C101", "carter101");
        waitFor("the sync", () -> Realm.getDefaultInstance().where(AddressTemplate.class).count() == 6);
        long stored = Realm.getDefaultInstance().where(Task.class).count();

        // Neither an unknown number nor a non-numeric id may throw, because push would rethrow it,
        // or remove another task.
        push("isTaskDeleted", "true", "taskId", "999");
        push("isTaskDeleted", "true", "taskId", "ML-101");
        assertEquals(stored, Realm.getDefaultInstance().where(Task.class).count());
    }

    @Test
    public void refreshedTokenIsSentOnlyWhileACourierIsLoggedIn() {
        logIn("C101", "carter101");
        refreshToken("token-1");
        waitFor("the token on the server", () -> "token-1".equals(server.fcmToken("C101")));

        Context app = RuntimeEnvironment.getApplication();
        new UserAccountManager(app.getSharedPreferences("api_prefs", Context.MODE_PRIVATE)).logOutUser();
        refreshToken("token-2");
        // Nobody is logged in now, so the server must still hold token-1.
        idle();
        assertEquals("token-1", server.fcmToken("C101"));
    }

    /** Firebase gives the app a new token and tells its service. */
    private static void refreshToken(String token) {
        // Puts the new token into the FirebaseInstanceId instance's "token" field by reflection,
        // then calls the service's refresh callback.
        ReflectionHelpers.setField(FirebaseInstanceId.getInstance(), "token", token);
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onTokenRefresh();
    }
}
