/*
 * Opens task details from the home lists as courier C101 and checks what the details screen shows
 * for the synced test tasks. The checks cover vehicle and note icons, urgency text, package
 * number, the pickup and delivery cards, notes, and either the progress bar or the state history.
 * Navigation and list helpers come from TaskListsJobTest. Images are compared by the resource
 * entry name of the drawable, read through Robolectric shadows. The first test also deletes its
 * task and expects the screen to close.
 */
package pl.eltanix.medilog.client.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.eltanix.medilog.client.screens.TaskListsJobTest.listed;
import static pl.eltanix.medilog.client.screens.TaskListsJobTest.tap;
import static pl.eltanix.medilog.client.screens.TaskListsJobTest.top;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.activities.MainActivity;
import pl.eltanix.medilog.client.controllers.HomeController;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsController;
import pl.eltanix.medilog.client.screens.tasksHistoryList.TasksHistoryListController;
import pl.eltanix.medilog.client.screens.tasksList.TasksListController;

import uk.co.medicallogistics.client.R;

public class TaskDetailsJobTest extends AppTestBase {

    private static String text(View details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** The name of the drawable resource shown. */
    private static String drawable(View view, Drawable drawable) {
        // getCreatedFromResId is the resource the drawable was loaded from; its entry name lets
        // the assertions name drawable files.
        return view.getResources().getResourceEntryName(shadowOf(drawable).getCreatedFromResId());
    }

    private static String icon(View details, int id) {
        ImageView icon = details.findViewById(id);
        return drawable(icon, icon.getDrawable());
    }

    private static List<String> progress(View details) {
        List<String> segments = new ArrayList<>();
        // The four segments are read in fixed order. Each segment's state shows as the background
        // of its image, not as its source drawable.
        for (int id : new int[]{R.id.segment_1, R.id.segment_2, R.id.segment_3, R.id.segment_4}) {
            View image = details.findViewById(id).findViewById(R.id.progress_segment_image);
            segments.add(drawable(image, image.getBackground()));
        }
        return segments;
    }

    private static List<String> history(View details) {
        ViewGroup records = details.findViewById(R.id.history_container);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < records.getChildCount(); i++)
            texts.add(((TextView) records.getChildAt(i)).getText().toString().replaceFirst("^.*: ", ""));
        return texts;
    }

    @Test
    public void detailsShowTypeNumberAddressesNotesAndProgressAndCloseWhenTheTaskGoes() {
        // listed waits for the synced rows, so tap can find ML-101 by its number.
        MainActivity main = listed(logIn("C101", "carter101"));
        tap(main, TasksListController.class, "ML-101");
        View details = top(main).getView();

        assertEquals("ic_small_van", icon(details, R.id.task_vehicle_image));
        assertEquals("ic_phlebotomy", icon(details, R.id.task_note_icon));
        assertEquals(main.getString(R.string.taskDetailsNotUrgent), text(details, R.id.package_type));
        assertEquals("ML-101", text(details, R.id.package_number));
        assertEquals("Riverside Clinic", text(details, R.id.details_company_name));
        assertEquals("Pathology lab in the basement, ring the bell.", text(details, R.id.task_note_content));
        // The delivery side swaps the card to the delivery address and its note; an empty note
        // shows the placeholder string.
        details.findViewById(R.id.address_top_delivery).performClick();
        idle();
        assertEquals("Whitechapel Hospital", text(details, R.id.details_company_name));
        assertEquals(main.getString(R.string.taskDetailsNoteEmpty), text(details, R.id.task_note_content));
        // ML-101 opens details directly rather than a subtask list, and its drop counter stays
        // hidden.
        assertEquals(View.GONE, details.findViewById(R.id.numberOfDeliverySubtasks).getVisibility());

        // An active task shows progress instead of history: the first segment is on the way and
        // the other three are undone.
        assertEquals(View.VISIBLE, details.findViewById(R.id.task_details_progress).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.task_details_history).getVisibility());
        assertEquals(Arrays.asList("task_details_status_on_way1", "task_details_status_undone2",
                "task_details_status_undone2", "task_details_status_undone3"), progress(details));

        // Deleting the shown task closes details back to home; executeTransaction idles so the
        // change is delivered first.
        TaskListsJobTest.executeTransaction(r -> task(101).deleteFromRealm());
        assertEquals(HomeController.class, top(main).getClass());
    }

    @Test
    public void urgentTaskWithoutSuffixShowsItsIdAndNoDryIce() {
        MainActivity main = listed(logIn("C101", "carter101"));
        tap(main, TasksListController.class, "102");
        View details = top(main).getView();

        assertEquals("ic_push_bike", icon(details, R.id.task_vehicle_image));
        assertEquals("ic_no_phlebotomy", icon(details, R.id.task_note_icon));
        assertEquals(main.getString(R.string.taskDetailsUrgent), text(details, R.id.package_type));
        // A task without a suffixed package number is shown by its bare id.
        assertEquals("102", text(details, R.id.package_number));
    }

    @Test
    public void finishedTasksShowTheirHistoryInsteadOfProgress() {
        MainActivity main = listed(logIn("C101", "carter101"));
        // ML-107 comes from the history list, and its details show history in place of progress.
        tap(main, TasksHistoryListController.class, "ML-107");
        View details = top(main).getView();
        assertEquals(TaskDetailsController.class, top(main).getClass());
        assertEquals(View.GONE, details.findViewById(R.id.task_details_progress).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.task_details_history).getVisibility());
        // Two records in order, each reduced to the part after its prefix.
        assertEquals(Arrays.asList("package on board, signed by K. Hill", "package delivered, signed by S. Turner"),
                history(details));

        // Back to home. The history list is looked up again because home remakes its page views.
        main.onBackPressed();
        idle();
        tap(main, TasksHistoryListController.class, "108");
        // A task cancelled on arrival has a single record.
        assertEquals(Arrays.asList("cancellation on arrival"), history(top(main).getView()));
    }
}
