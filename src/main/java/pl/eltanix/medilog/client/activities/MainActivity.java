/*
 * Hosts the signed-in screen flow. On creation it either sets up a per-user Realm database,
 * attaches a Conductor router rooted at a home controller tagged "home" and starts a background
 * sync, or, when no user is logged in, shows the expired-session dialog that logs out. Toolbar
 * menu items and the logo navigate within that router, and two EventBus subscriber methods turn
 * unauthorized and parse-failure events into blocking dialogs that log out. Every logout path
 * clears the account, opens LoginActivity and finishes this activity.
 */
package pl.eltanix.medilog.client.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.rx.RealmObservableFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.eltanix.medilog.client.ThisApplication;
import pl.eltanix.medilog.client.activities.base.BaseActivity;
import pl.eltanix.medilog.client.activities.base.ParentRouterManager;
import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.controllers.HomeController;
import pl.eltanix.medilog.client.events.OnServerResponseParsingFailedEvent;
import pl.eltanix.medilog.client.events.OnSyncingWithServerFinishedEvent;
import pl.eltanix.medilog.client.events.OnUnauthorizedEvent;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.screens.courierMap.CourierMapController;
import pl.eltanix.medilog.client.utils.ServerUtils;
import pl.eltanix.medilog.client.utils.UserAccountManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.medicallogistics.client.R;

public class MainActivity extends BaseActivity implements ParentRouterManager {

    @Inject ApiInterface api;
    @Inject ServerUtils serverUtils;
    @Inject UserAccountManager accountManager;

    /**
     * Keep a second copy of the same dialog from stacking while the first is open; each flag is
     * reset only when that dialog's OK button is pressed.
     */
    private boolean isUnauthorizedDialogShown;
    private boolean isParsingFailedDialogShown;
    /**
     * Assigned only in the logged-in branch of onCreate; back handling and every navigation method
     * below dereference it, so they rely on that branch having run.
     */
    private Router router;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(null); // saved state is deliberately not restored
        // Injection must happen before accountManager is read a few lines below.
        ThisApplication.getInstance().getComponent().inject(this);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ViewGroup container = (ViewGroup) findViewById(R.id.controller_container);

        //if user is still logged and have not clicked logout
        if(accountManager.isUserLogged()) {
            // Must run before the router creates controllers or anything calls
            // Realm.getDefaultInstance(), because it selects which user's database file is the
            // default.
            setDefaultRealmConfiguration();
            // The null saved state matches the null passed to super.onCreate, so the controller
            // stack is not restored from a bundle.
            router = Conductor.attachRouter(this, container, null);
            if (!router.hasRootController()) {
                // The "home" tag is the key getHomeController uses to find this controller later.
                router.setRoot(RouterTransaction.with(new HomeController()).tag("home"));
            }

            syncWithServer();
        }
        else{
            //show the expired session dialog, which logs out
            onEvent(new OnUnauthorizedEvent());
        }
    }

    public Router getRouter(){
        return router;
    }

    @Override
    public void onBackPressed() {
        // The router gets the first chance to pop a controller; only when it has nothing to handle
        // does the default behaviour run and close the activity.
        if (!router.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handled items keep true; any unknown ID takes the superclass result instead.
        boolean result = true;


        switch (id){
            case R.id.action_map:
                getRouter().pushController(RouterTransaction.with(
                                new CourierMapController())
                );
                break;
            case R.id.action_history:
                goToHomeControllerAndMoveToPage(1);
                break;
            case R.id.action_logout:
                // Logout takes two confirmations: the snackbar action, then tryToLogout, which may
                // show the unsent-tasks dialog before sendLogoutRequest runs.
                showSnackbarWithAction(findViewById(R.id.action_logout),
                        R.string.logoutSnackbar, R.string.logout,
                        view -> tryToLogout(() -> sendLogoutRequest())
                );
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    public void toolbarLogoOnClick(View view){
        // Clears the back stack and shows the home controller's first page, as the history item
        // does with page 1.
        goToHomeControllerAndMoveToPage(0);
    }

    /**
     * Sticky delivery lets an event posted before this subscriber was active still reach it;
     * removing it after the dialog is shown keeps it from being delivered again. onCreate also
     * calls this method directly when no user is logged in.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OnUnauthorizedEvent event) {
        if(!isUnauthorizedDialogShown) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.expiredTokenDialogTitle))
                    .setMessage(getString(R.string.expiredTokenDialogMessage))
                    .setPositiveButton(getString(R.string.expiredTokenDialogOkButton),
                            (dialog, which) -> {
                                // Logs out locally without contacting the server.
                                isUnauthorizedDialogShown = false;
                                logOut();
                            })
                    .setCancelable(false)
                    .create().show();
            isUnauthorizedDialogShown = true;
            EventBus.getDefault().removeStickyEvent(OnUnauthorizedEvent.class);
        }
    }

    /**
     * Not sticky, so only events posted while this activity is subscribed are seen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnServerResponseParsingFailedEvent event) {
        if(!isParsingFailedDialogShown) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.serverResponseParsingFailedDialogTitle))
                    .setMessage(getString(R.string.serverResponseParsingFailedDialogMessage))
                    .setPositiveButton(getString(R.string.ok),
                            (dialog, which) -> {
                                isParsingFailedDialogShown = false;
                                logOut();
                            })
                    .setCancelable(false)
                    .create().show();
            isParsingFailedDialogShown = true;
        }
    }

    private void syncWithServer(){
        // The sync call blocks a background executor thread; the finished event is posted from
        // that thread once the call returns.
        AsyncTask.execute(() -> {
            serverUtils.syncWithServerAndScheduleRetryIfFail();
            //notify subscribers that syncing has finished
            EventBus.getDefault().post(new OnSyncingWithServerFinishedEvent());
        });
    }

    private void goToHomeControllerAndMoveToPage(int page){
        // Popping to the root first makes the home controller visible before its page is switched.
        router.popToRoot();
        getHomeController()
                .moveToPage(page);
    }

    private HomeController getHomeController(){
        return (HomeController) router.getControllerWithTag("home");
    }

    /**
     * Actual logging out. Send server-command to logout.
     * If response is success or fail - anyway detach saved token and go to login screen
     */
    @VisibleForTesting
    void sendLogoutRequest(){
        // The request runs on a new thread and both callbacks clear the account on the main
        // thread, but goToLoginScreen is called straight away without waiting for either callback.
        api.logOut()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> accountManager.logOutUser(),
                        error   -> accountManager.logOutUser());
        goToLoginScreen();
    }

    /**
     * Same as sendLogoutRequest but without sending logout-command to server
     */
    private void logOut(){
        accountManager.logOutUser();
        goToLoginScreen();
    }

    private void goToLoginScreen(){
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Runs logout at once if all tasks are sent, otherwise asks the user to confirm first
     * @param logout action which performs the logout
     */
    private void tryToLogout(Runnable logout){
        // Relies on the default Realm configuration set in onCreate.
        if(areAllTasksSendToServer())
            logout.run();
        else
            showTasksNotSendDialog(logout);
    }

    private boolean areAllTasksSendToServer(){
        // Try-with-resources closes this Realm instance. Example: three tasks with isSent false
        // give a count of 3, so this returns false and the confirmation dialog is shown.
        try(Realm realm = Realm.getDefaultInstance()){
            long tasksCount = realm.where(Task.class)
                        .equalTo("isSent", false)
                        .count();
            return tasksCount == 0;
        }
    }

    private void showTasksNotSendDialog(Runnable logout){
        new AlertDialog.Builder(MainActivity.this)
                .setTitle(getString(R.string.notSentTasksDialogTitle))
                .setMessage(getString(R.string.notSentTasksDialogMessage))
                .setPositiveButton(getString(R.string.notSentTasksDialogOkButton),
                        (dialog, which) -> logout.run())
                .setNegativeButton(getString(R.string.notSentTasksDialogNoButton), null)
                .setCancelable(false)
                .create().show();
    }

    private void setDefaultRealmConfiguration(){
        // Naming the database after the login gives each user a separate file.
        // deleteRealmIfMigrationNeeded makes a schema change wipe local data, unsent tasks
        // included, instead of migrating it.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(accountManager.getUserLogin())
                .rxFactory(new RealmObservableFactory())
                .deleteRealmIfMigrationNeeded()
                .build();

        Realm.setDefaultConfiguration(config);
    }

    @Override
    public <T extends Controller> void pushMainActivityController(T controller) {
        // Lets child controllers push onto and pop this activity's router through the
        // ParentRouterManager interface.
        getRouter().pushController(RouterTransaction.with(controller));
    }

    @Override
    public void popMainActivityControllerToRoot() {
        getRouter().popToRoot();
    }
}
