package pl.eltanix.medilog.client;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.view.ViewGroup;

import apiserver.ApiServer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.eltanix.medilog.client.activities.LoginActivity;
import pl.eltanix.medilog.client.activities.MainActivity;
import pl.eltanix.medilog.client.activities.SplashScreenActivity;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.views.MedilogAutocompleteTextView;
import pl.eltanix.medilog.client.views.MedilogEditText;

/**
 * Runs the app under Robolectric against a fresh client API stand-in on the base URL's port, the
 * way a user runs it: activities are started from the intents the app itself sends.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServerAndClearState() throws Exception {
        // the base URL names one port: a test run in another JVM on this machine may hold it
        long end = System.currentTimeMillis() + 600000;
        while (server == null) {
            try {
                server = ApiServer.start(ApiServer.DEFAULT_PORT);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(100);
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
        for (String login : new String[]{"C101", "C102", "C103"}) {
            Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name(login).build());
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(Realm::deleteAll);
            }
        }
        idle();
    }

    @After
    public void closeActivitiesAndStopServer() {
        try {
            for (ActivityController<?> controller : started) {
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            }
            idle();
        } finally {
            server.stop();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; network and sync run on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The stored task with this server id, or null. */
    protected static Task task(long id) {
        return Realm.getDefaultInstance().where(Task.class).equalTo("id", id).findFirst();
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The app goes to the background and comes back: the activity stops and starts again. */
    protected void backgroundAndBack(Activity activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) controller.pause().stop().start().resume();
        }
        idle();
    }

    /** Starts the activity that `from` asked for, once it has asked. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        waitFor(expected.getSimpleName() + " to be started",
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName()))
            fail("expected " + expected.getName() + " but got " + next[0].getComponent());
        return launch(expected, next[0]);
    }

    /** Starts the app from its launcher and logs in with courier code and password. */
    protected MainActivity logIn(String login, String password) {
        LoginActivity loginActivity = follow(
                launch(SplashScreenActivity.class, new Intent()), LoginActivity.class);
        View root = loginActivity.getWindow().getDecorView();
        find(root, MedilogAutocompleteTextView.class).setText(login);
        find(root, MedilogEditText.class).setText(password);
        idle();
        find(root, AppCompatButton.class).performClick();
        return follow(loginActivity, MainActivity.class);
    }

    /** The first view of this type in the tree, depth first. */
    protected static <T extends View> T find(View root, Class<T> type) {
        List<T> all = findAll(root, type);
        if (all.isEmpty()) fail("no " + type.getSimpleName() + " shown");
        return all.get(0);
    }

    protected static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(findAll(group.getChildAt(i), type));
        }
        return found;
    }
}
