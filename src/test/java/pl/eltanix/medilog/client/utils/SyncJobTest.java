/*
 * Robolectric tests of the app's sync. After a login the sync fetches tasks and address lists,
 * drops tasks the server flags deleted, and uploads tasks booked on the phone together with their
 * photos. A response it cannot parse shows a dialog and leaves a retry scheduled through the
 * GcmNetworkManager stub. The helpers seed a courier's Realm store and photo folder before the
 * login. nextStartedService then advances the main looper until the retry's SyncService starts.
 * The address count serves as the "sync finished" signal because addresses are stored last.
 */
package pl.eltanix.medilog.client.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.widget.TextView;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.activities.LoginActivity;
import pl.eltanix.medilog.client.activities.MainActivity;
import pl.eltanix.medilog.client.activities.SplashScreenActivity;
import pl.eltanix.medilog.client.database.DataSource;
import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;
import pl.eltanix.medilog.client.services.SyncService;
import pl.eltanix.medilog.client.views.MedilogAutocompleteTextView;
import pl.eltanix.medilog.client.views.MedilogEditText;

import uk.co.medicallogistics.client.R;

public class SyncJobTest extends AppTestBase {


    /** The sync stores the courier's address lists last (C101 has 6 addresses, C102 3, C103 2). */
    static void waitForSync(long addresses) {
        // The count must match exactly: waitForSync(6) for C101, waitForSync(3) for C102.
        waitFor("the sync", () -> Realm.getDefaultInstance().where(AddressTemplate.class).count() == addresses);
    }

    /** A task booked on the phone and not sent yet, in the courier's store, as the booking saves it. */
    private static Task unsentTask(String login, Task.TaskType type, String pickupPhoto, String... dropPhotos) {
        // Each courier has a Realm named by their login; from here on Realm.getDefaultInstance
        // opens that store.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(login).build());
        Task task = new Task();
        task.setTaskType(type);
        task.setVehicle(new Vehicle(Vehicle.VehicleType.SMALL_VAN));
        task.setDateFrom(new Date());
        task.setPickupAddress(address(pickupPhoto));
        task.setDeliveryAddress(address(null));
        // Each drop photo makes one subtask that shares the pickup photo and has its own delivery
        // photo: "drop1.png", "drop2.png" give two subtasks, and a NORMAL task given none gets no
        // subtasks.
        for (String photo : dropPhotos) {
            Task drop = new Task();
            drop.setVehicle(new Vehicle(Vehicle.VehicleType.SMALL_VAN));
            drop.setPickupAddress(address(pickupPhoto));
            drop.setDeliveryAddress(address(photo));
            task.addSubTask(drop);
        }
        new DataSource().saveTask(task);
        return task;
    }

    private static Address address(String photo) {
        Address address = new Address();
        address.setPostcode("SE1 7EH");
        address.setAddressPhotoFileName(photo);
        return address;
    }

    private static File photoFile(String login, String name) {
        Context app = RuntimeEnvironment.getApplication();
        // Photos live under the app's private "photos" folder, in a subfolder per login.
        return new File(new File(app.getDir("photos", Context.MODE_PRIVATE), login), name);
    }

    private static byte[] savePhoto(String login, String name) throws IOException {
        File file = photoFile(login, name);
        // The login's subfolder may not exist yet.
        file.getParentFile().mkdirs();
        // The file holds its own name's bytes, so every photo differs and can be compared byte for
        // byte with the server's copy.
        byte[] bytes = name.getBytes();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return bytes;
    }

    static boolean loggedIn() {
        Context app = RuntimeEnvironment.getApplication();
        return new UserAccountManager(app.getSharedPreferences("api_prefs", Context.MODE_PRIVATE)).isUserLogged();
    }

    /** Lets the scheduler's execution window pass until it starts a service. */
    private static Intent nextStartedService() {
        Intent[] next = new Intent[1];
        waitFor("a started service", () -> {
            // Each try moves the main looper clock on one second, which runs delayed posts such as
            // the stub scheduler's startService once the window start has passed. The assignment
            // keeps the found intent for the return.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;
        });
        return next[0];
    }

    @Test
    public void mainScreenStartSyncsTasksHistoryAndAddressesAndDropsDeletedTasks() {
        logIn("C101", "carter101");
        waitForSync(6);

        for (long id : new long[]{101, 102, 103, 104, 105, 107, 108, 109, 110}) assertNotNull("task " + id, task(id));
        // The server marks task 106 deleted, so the sync must remove it from the store.
        assertNull("task flagged deleted", task(106));
        assertEquals(3, task(104).getSubTasksCount());
        // The six templates split into three pickup and three delivery addresses.
        assertEquals(3, Realm.getDefaultInstance().where(AddressTemplate.class).equalTo("type", "PICKUP").count());
        assertEquals(3, Realm.getDefaultInstance().where(AddressTemplate.class).equalTo("type", "DELIVERY").count());
    }

    @Test
    public void unsentTasksGoUpWithOnePartPerPhotoAndAreMarkedSent() throws IOException {
        byte[] label = savePhoto("C101", "label.png");
        byte[] drop1 = savePhoto("C101", "drop1.png");
        byte[] drop2 = savePhoto("C101", "drop2.png");
        // taken on an address form of a delivery not booked yet
        savePhoto("C101", "form.png");
        Task single = unsentTask("C101", Task.TaskType.NORMAL, "label.png");
        // of a multi-drop the photos of its drops go up, the shared collection photo once
        Task multi = unsentTask("C101", Task.TaskType.MULTIDROP, "label.png", "drop1.png", "drop2.png");

        logIn("C101", "carter101");
        waitForSync(6);

        assertArrayEquals(label, server.photo("C101", "label.png"));
        assertArrayEquals(drop1, server.photo("C101", "drop1.png"));
        assertArrayEquals(drop2, server.photo("C101", "drop2.png"));
        Realm realm = Realm.getDefaultInstance();
        // Found by localId, which is known before the upload; hasId must be true once the task is
        // sent.
        assertTrue(realm.where(Task.class).equalTo("localId", single.getLocalId()).findFirst().hasId());
        Task sentMulti = realm.where(Task.class).equalTo("localId", multi.getLocalId()).findFirst();
        // The two drops are stored with the multi-drop's server id as their parentId.
        assertEquals(2, realm.where(Task.class).equalTo("parentId", sentMulti.getId()).count());
        assertEquals(0, realm.where(Task.class).equalTo("isSent", false).count());
        assertFalse("photos removed once sent", photoFile("C101", "label.png").exists());
        assertTrue("photo of a delivery not booked yet kept", photoFile("C101", "form.png").exists());
    }

    @Test
    public void unreadableResponseShowsDialogAndRetryRunsInSyncService() {
        // the server keeps a multi-drop sent without drops, which the app cannot read back
        unsentTask("C101", Task.TaskType.MULTIDROP, null);
        // Logs in through the screens: from the splash screen to the login screen, login and
        // password typed, the looper idled, then the button pressed.
        LoginActivity login = follow(launch(SplashScreenActivity.class, new Intent()), LoginActivity.class);
        find(login.getWindow().getDecorView(), MedilogAutocompleteTextView.class).setText("C101");
        find(login.getWindow().getDecorView(), MedilogEditText.class).setText("carter101");
        idle();
        find(login.getWindow().getDecorView(), AppCompatButton.class).performClick();
        waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main;
        // the dialog's event is not sticky: the sync waits for the server until the screen listens
        synchronized (server) {
            main = follow(login, MainActivity.class);
        }

        waitFor("the parsing-failed dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's text must be the app's parsing-failed message from resources.
        assertEquals(main.getString(R.string.serverResponseParsingFailedDialogMessage),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // the failed sync scheduled a retry; while the sync keeps failing it asks to be run again
        Intent retry = nextStartedService();
        assertEquals(SyncService.class.getName(), retry.getComponent().getClassName());
        SyncService service = Robolectric.buildService(SyncService.class, retry).create().get();
        // onRunTask is called directly on the test thread with the "states-upload" tag, so its
        // result can be checked.
        TaskParams params = new TaskParams("states-upload");
        // The server still returns the unreadable task, so the run asks to be rescheduled.
        assertEquals(GcmNetworkManager.RESULT_RESCHEDULE, service.onRunTask(params));
        // Going through startCommand runs the stub's onStartCommand, which runs the task on its
        // own thread and schedules it again on RESULT_RESCHEDULE. The next started service is that
        // new run.
        Robolectric.buildService(SyncService.class, retry).create().startCommand(0, 1);
        assertEquals(SyncService.class.getName(), nextStartedService().getComponent().getClassName());

        // OK logs out; with nobody logged in the retry fails for good
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        follow(main, LoginActivity.class);
        assertFalse(loggedIn());
        assertEquals(GcmNetworkManager.RESULT_FAILURE, service.onRunTask(params));

        // another courier logged in: the retry syncs
        logIn("C102", "shah102");
        waitForSync(3);
        // Deleting 201 locally means that its return proves the retry synced for the courier now
        // logged in.
        Realm.getDefaultInstance().executeTransaction(r -> task(201).deleteFromRealm());
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, service.onRunTask(params));
        assertNotNull(task(201));
    }
}
