/*
 * Host screen that switches between two children through the observable
 * viewSwitcherDisplayedChild, which the layout binds to. Child 0 is a pager holding the task list
 * and the history, and child 1 holds a child router for creating a new task. Opening a new
 * delivery fills that router once and shows child 1. Back presses and moveToPage return to child
 * 0.
 */
package pl.eltanix.medilog.client.controllers;

import android.databinding.ObservableInt;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.ControllerPagerAdapter;

import pl.eltanix.medilog.client.controllers.address.MultitaskCollectionAddressController;
import pl.eltanix.medilog.client.controllers.base.BaseController;
import pl.eltanix.medilog.client.databinding.ControllerHomeBinding;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListController;
import pl.eltanix.medilog.client.screens.tasksList.TasksListController;

public class HomeController extends BaseController implements HomeControllerInterface {

    private ControllerHomeBinding binding;
    private ViewPager viewPager;
    private Router childRouter;

    /**
     * 0 means the home pager is shown and 1 the new-task container. Only the show methods change
     * it.
     */
    public ObservableInt viewSwitcherDisplayedChild = new ObservableInt();

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        binding = ControllerHomeBinding.inflate(inflater);
        // The new-task flow runs in its own router inside newTaskContainer, so its back stack is
        // separate from the pager's.
        childRouter = getChildRouter(binding.newTaskContainer);
        binding.setViewModel(this);
        viewPager = binding.viewPager;
        return binding.getRoot();
    }

    @Override
    public boolean handleBack() {
        // Child routers get the back press first. Only if they don't take it on the new-task
        // screen does the view switch home and consume it.
        if (!super.handleBack() && isInNewTaskScreen()) {
            showHomeScreen();
            return true;
        }

        // On the home screen this returns false even when super handled the press, so the host
        // decides what happens next.
        return !isInHomeScreen();
    }

    @Override
    public void addNewDeliveryOnClick() {
        // The root is set only once, so a later tap shows the same flow with its current state
        // instead of a fresh one.
        if (!childRouter.hasRootController()) {
            childRouter.setRoot(RouterTransaction.with(new MultitaskCollectionAddressController()));
        }

        showNewTaskScreen();
    }

    /**
     * Leaves the new-task screen and hides the keyboard before switching the pager page. A view
     * made again has its adapter only once the pending bindings run, so they run first.
     */
    public void moveToPage(int position) {
        hideKeyboard();
        showHomeScreen();
        binding.executePendingBindings();
        viewPager.setCurrentItem(position);
    }

    /**
     * Each call builds a new adapter hosted by this controller. The count of 2 must match the
     * cases in getItem, and any other position throws.
     */
    public PagerAdapter getViewPagerAdapter() {
        return new ControllerPagerAdapter(HomeController.this, false) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Controller getItem(int position) {
                switch (position) {
                    case 0:
                        // The task list gets this controller, so it can call
                        // addNewDeliveryOnClick.
                        return new TasksListController(HomeController.this);
                    case 1:
                        return new TasksHistoryListController();
                    default:
                        throw new IllegalStateException("unknown position");
                }
            }
        };
    }

    private void showHomeScreen() {
        viewSwitcherDisplayedChild.set(0);
    }

    private void showNewTaskScreen() {
        viewSwitcherDisplayedChild.set(1);
    }

    private boolean isInHomeScreen() {
        return viewSwitcherDisplayedChild.get() == 0;
    }

    private boolean isInNewTaskScreen() {
        return viewSwitcherDisplayedChild.get() == 1;
    }
}
