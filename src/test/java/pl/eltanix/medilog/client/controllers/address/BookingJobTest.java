/*
 * Drives the new-delivery booking flow through the UI with the helpers of BookingTestBase. Each
 * test logs in, moves through the collection and delivery address steps and the vehicle and
 * options step, and reaches the summary, where it either books or cancels. Results are checked in
 * three places: on the summary screen, in the page 0 list and in the local database. To find the
 * new task, the local ids taken before booking are compared with the stored tasks once the upload
 * has synced back with a server id. The second test stops the test server partway through, so its
 * later steps run offline.
 */
package pl.eltanix.medilog.client.controllers.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryController;
import pl.eltanix.medilog.client.views.MedSpinner;

import uk.co.medicallogistics.client.R;

public class BookingJobTest extends BookingTestBase {

    @Test
    public void bookingAWaitAndReturnDeliveryUploadsItListsItAndReturnsHome() {
        openBooking();
        RecyclerView list = main.findViewById(R.id.rvTodayTasks);
        // Row count on page 0 before booking. The final wait expects exactly one more row, so the
        // two-leg booking adds one row for the whole task, not one per leg.
        int listed = list.getAdapter().getItemCount();
        // Local ids snapshot taken before any step, so bookedTask can tell the new task apart from
        // the tasks that were synced at login.
        Set<String> before = localIds();

        // the first saved template of each kind is chosen; the collection contact is the courier
        assertEquals("Riverside Clinic", text(page(0), R.string.hintCompany));
        assertEquals("John Carter", text(page(0), R.string.hintContactName));
        // Next pushes the delivery step, so page(0) now reads tab 0 of that step, which is
        // prefilled from the first delivery template.
        next();
        assertEquals("Whitechapel Hospital", text(page(0), R.string.hintCompany));
        assertEquals("Mark Owusu", text(page(0), R.string.hintContactName));
        next();
        // Vehicle and wait-and-return choices; the summary icons and the stored task are then
        // checked against exactly these two picks.
        main.findViewById(R.id.small_van).performClick();
        main.findViewById(R.id.option_wr).performClick();
        next();

        // step() now resolves to the summary, because Next pushed it onto the flow's child router.
        View summary = step().getView();
        assertTrue(step() instanceof NewTaskSummaryController);
        assertEquals(R.drawable.ic_small_van, shownDrawable(summary, R.id.task_vehicle_image));
        assertEquals(R.drawable.ic_wr, shownDrawable(summary, R.id.details_wr));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.details_contact).getVisibility());
        Button bookNow = summary.findViewById(R.id.btnBookNow);
        bookNow.performClick();
        // The button is already disabled right after the tap, while the upload is still pending.
        assertFalse(bookNow.isEnabled());
        waitFor("page 0 again", this::homeShown);
        // A finished booking leaves the flow with its child router empty.
        assertEquals(0, flow().getBackstackSize());

        Task booked = bookedTask(before);
        // Wait and return is stored as a MULTIPLE task with two legs: the outward leg, and a
        // return leg with pickup and delivery swapped.
        assertEquals(Task.TaskType.MULTIPLE, booked.getTaskType());
        assertEquals(Vehicle.VehicleType.SMALL_VAN, booked.getVehicle().getVehicleType());
        Task there = booked.getSubtasks().get(0), back = booked.getSubtasks().get(1);
        assertEquals("Riverside Clinic", there.getPickupAddress().getCompany());
        assertEquals("Whitechapel Hospital", there.getDeliveryAddress().getCompany());
        assertEquals("Whitechapel Hospital", back.getPickupAddress().getCompany());
        assertEquals("Riverside Clinic", back.getDeliveryAddress().getCompany());
        // The return leg starts at the parent's end time and has no end of its own.
        assertEquals(booked.getDateTo(), back.getDateFrom());
        assertNull(back.getDateTo());
        // The list updates asynchronously, so the row count is polled rather than asserted once.
        waitFor("the booked task on page 0", () -> list.getAdapter().getItemCount() == listed + 1);
    }

    @Test
    public void summaryShowsTheRefusalAndTheOfflineToastAndDenyAsksBeforeLeaving() {
        openBooking();
        Set<String> before = localIds();
        // A postcode the test server refuses; the refusal toast repeats it back.
        field(page(0), R.string.hintPostcode).setText("ZZ9 9ZZ");
        next();
        // The second Next leaves the delivery step unchanged.
        next();
        // Only a vehicle is picked here; no option is chosen before the summary.
        main.findViewById(R.id.push_bike).performClick();
        next();
        Button bookNow = step().getView().findViewById(R.id.btnBookNow);

        bookNow.performClick();
        waitFor("the refusal", () -> ShadowToast.shownToastCount() == 1);
        assertEquals("We do not serve the postcode ZZ9 9ZZ", ShadowToast.getTextOfLatestToast());
        // After a refusal the user stays on the summary and the button is enabled again, so the
        // booking can be retried.
        assertTrue(bookNow.isEnabled());

        // With the server stopped, the same tap fails as a network error and shows the generic
        // no-internet text. That is toast number 2, after the refusal's 1.
        server.stop();
        bookNow.performClick();
        waitFor("the no-internet toast", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(main.getString(R.string.loginNoInternet), ShadowToast.getTextOfLatestToast());
        assertTrue(bookNow.isEnabled());
        assertTrue(step() instanceof NewTaskSummaryController);

        // Deny asks for confirmation first; only the snackbar action leaves the flow. The
        // unchanged id set shows that nothing was stored locally.
        step().getView().findViewById(R.id.denyButton).performClick();
        confirmSnackbar(R.string.cancelCreateNewJob);
        assertTrue(homeShown());
        assertEquals(0, flow().getBackstackSize());
        assertEquals(before, localIds());
    }

    @Test
    public void aMultiDropIsBookedAndUploadedWithOneSubtaskPerDrop() {
        openBooking();
        Set<String> before = localIds();
        // After Next on the collection step, Add address gives the delivery step a second tab.
        next();
        click(step().getView(), R.string.addAddress);
        // Entry 2 of the second tab's template drop-down gives the second drop a different
        // delivery address from the first.
        choose(find(page(1), MedSpinner.class), 2);
        next();
        main.findViewById(R.id.cargo_bike).performClick();
        // The direct option; the booked first drop then carries exactly one additional option.
        main.findViewById(R.id.option_direct).performClick();
        next();
        // back to the options and on again
        main.onBackPressed();
        // idle lets the pop finish before Next is tapped on the restored options step.
        idle();
        next();

        View summary = step().getView();
        // The delivery side of the summary pages one card per drop: 2 drops show "1 of 2" and a
        // delete icon.
        summary.findViewById(R.id.address_top_delivery).performClick();
        idle();
        ViewPager cards = summary.findViewById(R.id.task_viewpager);
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals("1 of 2", ((TextView) summary.findViewById(R.id.numberOfDeliverySubtasks)).getText().toString());
        assertTrue(summary.findViewById(R.id.thrash_can).isShown());
        summary.findViewById(R.id.btnBookNow).performClick();
        waitFor("page 0 again", this::homeShown);

        // Both drops share the collection address as pickup, and each keeps its own delivery
        // address in tab order.
        Task booked = bookedTask(before);
        assertEquals(Task.TaskType.MULTIDROP, booked.getTaskType());
        assertEquals(2, booked.getSubTasksCount());
        assertEquals(1, booked.getSubtasks().get(0).getAdditionalOptions().size());
        assertEquals("Whitechapel Hospital", booked.getSubtasks().get(0).getDeliveryAddress().getCompany());
        assertEquals("Denmark Hill Hospital", booked.getSubtasks().get(1).getDeliveryAddress().getCompany());
        assertEquals("Riverside Clinic", booked.getSubtasks().get(1).getPickupAddress().getCompany());
    }

    /**
     * Resource id the shown drawable was loaded from, read through the Robolectric shadow, so
     * icons compare against R.drawable ids.
     */
    private static int shownDrawable(View root, int imageViewId) {
        return shadowOf(((ImageView) root.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }
}
