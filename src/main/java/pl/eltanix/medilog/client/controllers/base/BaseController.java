/*
 * Base class for Conductor controllers. On attach it opens the default Realm and, when
 * withEventBus is set, registers with EventBus; on detach it hides the keyboard, closes the Realm
 * and unregisters. The hosting activity must implement ParentRouterManager, because onAttach
 * throws otherwise. Navigation inside the controller's own router goes through getRouter(), while
 * main-activity navigation is handed to that activity. Subclasses build their view in onCreate and
 * also get helpers for toasts, the keyboard and support fragments.
 */
package pl.eltanix.medilog.client.controllers.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.rxlifecycle.RxController;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import pl.eltanix.medilog.client.ThisApplication;
import pl.eltanix.medilog.client.activities.base.BaseActivity;
import pl.eltanix.medilog.client.activities.base.ParentRouterManager;
import pl.eltanix.medilog.client.injection.components.ApplicationComponent;

public abstract class BaseController extends RxController {
    /**
     * Only usable between onAttach and onDetach; each attach opens a fresh instance and each
     * detach closes it.
     */
    protected Realm realm;
    /**
     * Subclasses must set this before attach and keep it unchanged until detach, since both
     * onAttach and onDetach read it to pair register with unregister.
     */
    protected boolean withEventBus = false;
    /**
     * Assigned in onAttach, so the main-activity navigation methods need the controller to have
     * been attached at least once.
     */
    private ParentRouterManager parentRouterManager;

    protected BaseController() {
        super();
    }

    protected BaseController(Bundle args) {
        super(args);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Forwards view creation to the abstract onCreate that subclasses implement.
        return onCreate(inflater, container);
    }

    protected abstract View onCreate(LayoutInflater inflater, ViewGroup container);

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        realm = Realm.getDefaultInstance();

        // Registering here and unregistering in onDetach limits event delivery to the attached
        // period.
        if (withEventBus) EventBus.getDefault().register(this);

        if (this.getActivity() instanceof ParentRouterManager) {
            parentRouterManager = (ParentRouterManager) this.getActivity();
        } else {
            throw new RuntimeException("Activity should implements ParentRouterManager");
        }
    }

    @Override
    protected void onDetach(View view) {
        // The keyboard is hidden while the activity is still reachable, and super.onDetach runs
        // last after this controller's own cleanup.
        hideKeyboard();
        realm.close();
        if (withEventBus) EventBus.getDefault().unregister(this);
        super.onDetach(view);
    }

    public ApplicationComponent getApplicationComponent() {
        return ThisApplication.getInstance().getComponent();
    }

    public String getString(int id) {
        return getResources().getString(id);
    }

    public <T extends Controller> void pushController(T controller) {
        getRouter().pushController(RouterTransaction.with(controller));
    }

    public <T extends Controller> void pushMainActivityController(T controller) {
        // Delegates to the activity so the push lands in the main activity's router rather than
        // this controller's router.
        parentRouterManager.pushMainActivityController(controller);
    }

    public void popMainActivityControllerToRoot() {
        parentRouterManager.popMainActivityControllerToRoot();
    }

    public void popCurrentController () {
        getRouter().popCurrentController();
    }


    public void showToast(int resId) {
        // When no application context is available, for example without an activity, the toast is
        // silently skipped.
        if (getApplicationContext() != null) {
            Toast toast = Toast.makeText(getApplicationContext(), getString(resId),
                    Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public void showToast(String text) {
        if (getApplicationContext() != null) {
            Toast toast = Toast.makeText(getApplicationContext(), text,
                    Toast.LENGTH_LONG);
            toast.show();
        }
    }

    protected void hideKeyboard() {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = getActivity().getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(getActivity());
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void addFragmentToContainer(Fragment fragment, int containerId, String tag) {
        // Casts the activity to BaseActivity without a null check, so this needs an attached
        // BaseActivity host.
        FragmentManager fm = ((BaseActivity)getActivity()).getSupportFragmentManager();
        Fragment fragmentWithTag = fm.findFragmentByTag(tag);

        // If a fragment already holds this tag, the call does nothing and the passed fragment is
        // not added.
        if (fragmentWithTag == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(containerId, fragment, tag);
            ft.commit();
            // Runs the commit at once, so a later findFragmentByTag with the same tag finds the
            // fragment.
            fm.executePendingTransactions();
        }
    }

    public void removeFragmentByTag(String tag) {
        if (getActivity() != null) {
            FragmentManager fm = ((BaseActivity)getActivity()).getSupportFragmentManager();
            Fragment fragmentWithTag = fm.findFragmentByTag(tag);

            if (fragmentWithTag != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragmentWithTag);
                // Allows the removal even after the activity has saved its state.
                ft.commitAllowingStateLoss();
                fm.executePendingTransactions();
            }
        }
    }
}
