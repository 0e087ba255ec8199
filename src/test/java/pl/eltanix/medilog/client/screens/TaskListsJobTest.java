/*
 * Checks the two home lists, active and history, as synced for a courier, and what tapping rows,
 * the History menu item and the toolbar logo does. The static helpers are shared with
 * TaskDetailsJobTest. They find a list by the class of the root controller of one of home's child
 * routers, read rows by scrolling each into place, and tap rows by the package number they show.
 * Tests change tasks directly in the database and check that open screens follow, closing to home
 * once their task or its drops are gone.
 */
package pl.eltanix.medilog.client.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.activities.MainActivity;
import pl.eltanix.medilog.client.controllers.HomeController;
import pl.eltanix.medilog.client.database.DataSource;
import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListController;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsController;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListController;
import pl.eltanix.medilog.client.screens.tasksList.TasksListController;
import pl.eltanix.medilog.client.views.VerticalTextView;

import uk.co.medicallogistics.client.R;

public class TaskListsJobTest extends AppTestBase {

    /**
     * Active rows expected for C101, in list order.
     */
    static final List<String> ACTIVE = Arrays.asList("ML-103", "ML-101", "ML-104", "102", "105");

    /** The controller on top of the main screen's router. */
    static Controller top(MainActivity main) {
        Router router = main.getRouter();
        // Top of the activity's router, not of home's child routers, so it is HomeController
        // whenever nothing is pushed over home.
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    /** The list of one of the home pages (its views are made again each time home comes back). */
    static RecyclerView list(MainActivity main, Class<? extends Controller> page) {
        for (Router router : main.getRouter().getControllerWithTag("home").getChildRouters()) {
            // Home holds one child router per page. The match is on the root controller's exact
            // class, so a subclass is not picked.
            if (router.hasRootController() && router.getBackstack().get(0).controller().getClass() == page)
                return router.getBackstack().get(0).controller().getView().findViewById(R.id.rvTodayTasks);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    static View row(RecyclerView list, int position) {
        // Scrolls first, because RecyclerView only binds holders near the visible area; off-screen
        // positions have no view holder.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The package number drawn on each row. */
    static List<String> rows(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            numbers.add(find(row(list, i), VerticalTextView.class).getText().toString());
        return numbers;
    }

    /** Waits until C101's synced tasks are listed. */
    static MainActivity listed(MainActivity main) {
        // C101 has 5 active and 4 history tasks; both counts must be reached before the tests read
        // rows.
        waitFor("the synced tasks", () -> list(main, TasksListController.class).getAdapter().getItemCount() == 5
                && list(main, TasksHistoryListController.class).getAdapter().getItemCount() == 4);
        return main;
    }

    static View empty(RecyclerView list) {
        // The empty-list text is a sibling of the list, found through the list's parent.
        return ((View) list.getParent()).findViewById(R.id.tvEmptyList);
    }

    static void tap(MainActivity main, Class<? extends Controller> page, String number) {
        RecyclerView list = list(main, page);
        // An unlisted number gives index -1, and the row lookup then fails rather than tapping a
        // different row.
        row(list, rows(list).indexOf(number)).performClick();
        idle();
    }

    static void executeTransaction(Realm.Transaction transaction) {
        // Commits the change, then idles so listeners and list updates run before the caller
        // asserts.
        Realm.getDefaultInstance().executeTransaction(transaction);
        idle();
    }


    @Test
    public void activeTasksByStartTimeAndATapOpensDetailsOrSubtasks() {
        MainActivity main = listed(logIn("C101", "carter101"));
        assertEquals(ACTIVE, rows(list(main, TasksListController.class)));
        // INVISIBLE rather than GONE while rows exist.
        assertEquals(View.INVISIBLE, empty(list(main, TasksListController.class)).getVisibility());

        tap(main, TasksListController.class, "ML-101");
        assertEquals(TaskDetailsController.class, top(main).getClass());
        main.onBackPressed();
        idle();
        // ML-104 has drops, so a tap opens the subtask list instead of details.
        tap(main, TasksListController.class, "ML-104");
        assertEquals(SubTasksListController.class, top(main).getClass());
        main.onBackPressed();
        idle();

        // a row tapped after the list changed, before it is drawn again, opens no other task
        View ml101 = row(list(main, TasksListController.class), 1);
        // Deleting 103 moves ML-101 to position 0 in the data.
        Realm.getDefaultInstance().executeTransaction(r -> task(103).deleteFromRealm());
        // Runs only one queued main-looper task instead of idling, so the list is not yet redrawn
        // and the row still shows ML-101.
        shadowOf(Looper.getMainLooper()).runOneTask();
        ml101.performClick();
        idle();
        // The stale tap opens nothing, and home stays on top.
        assertEquals(HomeController.class, top(main).getClass());
    }

    @Test
    public void taskWithoutServerIdIsListedAsSendingAndATapDoesNothing() {
        MainActivity main = listed(logIn("C101", "carter101"));
        // A task created locally with no server id; its start at the epoch sorts it first.
        Task booked = new Task();
        booked.setVehicle(new Vehicle(Vehicle.VehicleType.SMALL_VAN));
        booked.setDateFrom(new Date(0));
        booked.setPickupAddress(new Address());
        booked.setDeliveryAddress(new Address());
        new DataSource().saveTask(booked);
        idle();

        String sending = main.getString(R.string.task_sending);
        // The sending text takes the place of the number, and tapping that row leaves home on top.
        assertEquals(sending, rows(list(main, TasksListController.class)).get(0));
        tap(main, TasksListController.class, sending);
        assertEquals(HomeController.class, top(main).getClass());
    }

    @Test
    public void courierWithoutActiveTasksSeesTheEmptyListText() {
        // C103 has one history task and no active ones.
        MainActivity main = logIn("C103", "walsh103");
        waitFor("the history", () -> list(main, TasksHistoryListController.class).getAdapter().getItemCount() == 1);
        assertEquals(0, list(main, TasksListController.class).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty(list(main, TasksListController.class)).getVisibility());
    }

    @Test
    public void menuHistoryShowsLastWeeksEndedTasksNewestFirstAndTheLogoGoesBack() {
        MainActivity main = listed(logIn("C101", "carter101"));
        ViewPager pager = main.findViewById(R.id.home_pager);
        // Page 0 is the active list; page 1 is history.
        assertEquals(0, pager.getCurrentItem());

        // Robolectric clicks the options-menu item as a user tap would.
        shadowOf(main).clickMenuItem(R.id.action_history);
        idle();
        assertEquals(1, pager.getCurrentItem());
        RecyclerView history = list(main, TasksHistoryListController.class);
        assertEquals(Arrays.asList("ML-107", "108", "ML-109", "110"), rows(history));
        // The add button next to the history list is hidden on that page.
        assertEquals(View.GONE, ((View) history.getParent()).findViewById(R.id.btnAddNewTask).getVisibility());

        tapLogo(main);
        assertEquals(0, pager.getCurrentItem());

        // a screen opened while History shows: the logo still lands on page 0
        shadowOf(main).clickMenuItem(R.id.action_history);
        idle();
        // Details are pushed over home while history is the current page.
        tap(main, TasksHistoryListController.class, "ML-107");
        assertEquals(TaskDetailsController.class, top(main).getClass());
        tapLogo(main);
        // The logo pops back to home and also resets the pager to page 0. The pager is looked up
        // again because home's views were remade.
        assertEquals(HomeController.class, top(main).getClass());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.home_pager)).getCurrentItem());
    }

    static void tapLogo(MainActivity main) {
        for (ImageView view : findAll(main.findViewById(R.id.toolbar), ImageView.class)) {
            // The logo is the toolbar ImageView whose content description is the app name; every
            // match is clicked.
            if (main.getString(R.string.app_name).equals(view.getContentDescription())) view.performClick();
        }
        idle();
    }

    @Test
    public void subtaskListShowsTheDropsInOrderAndClosesWhenTheParentLosesThem() {
        MainActivity main = listed(logIn("C101", "carter101"));
        tap(main, TasksListController.class, "ML-104");
        Controller subtasks = top(main);
        // Drops are listed in their order.
        assertEquals(Arrays.asList("ML-104-1", "ML-104-2", "ML-104-3"), rows(subtasks.getView().findViewById(R.id.rvTodayTasks)));
        row(subtasks.getView().findViewById(R.id.rvTodayTasks), 1).performClick();
        idle();
        assertEquals(TaskDetailsController.class, top(main).getClass());
        // Row 1 opens the second drop's details.
        assertEquals("ML-104-2", ((android.widget.TextView) top(main).getView().findViewById(R.id.package_number)).getText().toString());
        main.onBackPressed();
        idle();

        // one drop gone: the others stay listed
        executeTransaction(r -> task(1001).deleteFromRealm());
        assertSame(subtasks, top(main));
        assertEquals(Arrays.asList("ML-104-1", "ML-104-3"), rows(subtasks.getView().findViewById(R.id.rvTodayTasks)));
        // no drops left: back home
        executeTransaction(r -> r.where(Task.class).equalTo("parentId", 104L).findAll().deleteAllFromRealm());
        assertEquals(HomeController.class, top(main).getClass());

        // the parent deleted: back home
        tap(main, TasksListController.class, "105");
        assertEquals(SubTasksListController.class, top(main).getClass());
        // drops count as accepted, also of a parent not accepted yet
        for (Task drop : Realm.getDefaultInstance().where(Task.class).equalTo("parentId", 105L).findAll())
            assertTrue(drop.isAccepted());
        // Deleting the parent itself also closes the subtask list.
        executeTransaction(r -> task(105).deleteFromRealm());
        assertEquals(HomeController.class, top(main).getClass());
    }
}
