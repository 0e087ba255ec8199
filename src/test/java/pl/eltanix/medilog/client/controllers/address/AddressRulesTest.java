/*
 * Checks the rules of the booking address steps, building on BookingTestBase's helpers such as
 * openBooking, page, choose, text, next and step. Saved address templates fill the forms, and
 * deleting one removes it from Realm and, asynchronously, from the server, which serverList reads
 * directly with the app's token. The other tests cover leaving the booking, required-field errors,
 * date and time limits on a fixed Joda clock, and collection tabs through to the summary cards.
 */
package pl.eltanix.medilog.client.controllers.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import io.realm.Realm;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.views.MedSpinner;
import pl.eltanix.medilog.client.views.TaskOptionView;

import uk.co.medicallogistics.client.R;

public class AddressRulesTest extends BookingTestBase {

    /**
     * The token is read from the app's "api_prefs" preferences under "user_token_pref", with ""
     * when it is missing. The raw body text is returned, and an IOException becomes an
     * AssertionError so that the test fails.
     */
    private String serverList(String path) {
        Request request = new Request.Builder().url("http://127.0.0.1:8089/" + path)
                .header("Authorization", main.getSharedPreferences("api_prefs", 0).getString("user_token_pref", "")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void savedTemplatesFillTheFormsAndADeletedOneIsGoneHereAndOnTheServer() {
        openBooking();
        Spinner addresses = find(page(0), MedSpinner.class);
        // Four entries: three saved templates, with the empty-address entry last at index 3.
        assertEquals(4, addresses.getCount());
        assertEquals(main.getString(R.string.emptyAddressTitle), addresses.getItemAtPosition(3).toString());
        // Choosing entry 1 copies its company, postcode and contact into the form fields.
        choose(addresses, 1);
        assertEquals("Northgate Laboratory", text(page(0), R.string.hintCompany));
        assertEquals("W1T 4EU", text(page(0), R.string.hintPostcode));
        assertEquals("John Carter", text(page(0), R.string.hintContactName));

        // the trash can in the first drop-down row
        addresses.getAdapter().getDropDownView(0, null, addresses).findViewById(R.id.spinnerButton).performClick();
        idle();
        assertEquals(3, addresses.getCount());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(AddressTemplate.class).equalTo("addressId", "P1").findFirst());
        }
        // The server removes it later than Realm does, so the list is polled until the quoted id
        // is gone. P2 still being listed shows that only one template was removed.
        waitFor("the server to drop P1", () -> !serverList("client/pickupAddrList").contains("\"P1\""));
        assertTrue(serverList("client/pickupAddrList").contains("\"P2\""));

        next();
        // On the delivery step the first spinner lists addresses and the second lists the chosen
        // address's contacts.
        List<MedSpinner> spinners = findAll(page(0), MedSpinner.class);
        assertEquals(4, spinners.get(0).getCount());
        choose(spinners.get(0), 1);
        assertEquals("Fulham Road Hospital", text(page(0), R.string.hintCompany));
        Spinner contacts = spinners.get(1);
        // Choosing the address already selects a contact; picking contact 1 replaces the contact
        // name.
        assertEquals(3, contacts.getCount());
        assertEquals("Sophie Turner", text(page(0), R.string.hintContactName));
        choose(contacts, 1);
        assertEquals("Ian Moore", text(page(0), R.string.hintContactName));
    }

    @Test
    public void backAsksBeforeLeavingAndEmptyRequiredFieldsStopNext() {
        openBooking();
        // Back on the first booking step does not leave at once but asks in a snackbar; confirming
        // returns home with an empty back stack.
        main.onBackPressed();
        idle();
        assertFalse(homeShown());
        confirmSnackbar(R.string.backToMainScreen);
        assertTrue(homeShown());
        assertEquals(0, flow().getBackstackSize());

        addNewDelivery();
        // Index 3 is the empty entry, so the form's fields stay blank.
        choose(find(page(0), MedSpinner.class), 3);
        assertEquals("", text(page(0), R.string.hintCompany));
        // next is refused with a toast, the collection step stays current, and each required
        // layout shows the requiredField error.
        next();
        assertEquals(main.getString(R.string.fillAllFields), ShadowToast.getTextOfLatestToast());
        assertTrue(step() instanceof MultitaskCollectionAddressController);
        TextInputLayout company = page(0).findViewById(R.id.etCompanyLayout);
        for (int layout : new int[]{R.id.etCompanyLayout, R.id.etAddressLayout, R.id.etPostcodeLayout}) {
            TextInputLayout required = page(0).findViewById(layout);
            assertTrue(required.isErrorEnabled());
            assertEquals(main.getString(R.string.requiredField), String.valueOf(required.getError()));
        }
        // Typing into the company field clears its error straight away.
        field(page(0), R.string.hintCompany).setText("Acme Labs");
        assertFalse(company.isErrorEnabled());
        field(page(0), R.string.hintStreet).setText("1 Long Lane");
        field(page(0), R.string.hintPostcode).setText("SE1 7EH");
        // Once all three required fields are filled, next moves on to the delivery step.
        next();
        assertTrue(step() instanceof MultitaskDeliveryAddressController);
    }

    @Test
    public void pickersNeverGoBeforeNowAndDeliveryDefaultsToThreeHoursOnButNotBeforeCollection() {
        logInAndSync();
        LocalDate today = new LocalDate();
        // The clock is fixed at 12:00:30 today and reset in the finally block, so other tests see
        // system time again.
        DateTime now = today.toDateTime(new LocalTime(12, 0, 30));
        DateTimeUtils.setCurrentMillisFixed(now.getMillis());
        try {
            addNewDelivery();
            assertEquals(now.toDate(), address(0).getTaskDate());
            next();
            // The delivery defaults to now plus 3 hours, which is 15:00:30 today.
            assertEquals(now.plusHours(3).toDate(), address(0).getTaskDate());
            main.onBackPressed();
            idle();

            DatePickerDialog datePicker = openDatePicker();
            // The date picker starts at today. For today the time picker rejects 11:59 but allows
            // 12:00, even though the clock reads 12:00:30.
            assertEquals(today, LocalDate.fromCalendarFields(datePicker.getMinDate()));
            TimePickerDialog timePicker = pickDay(datePicker, today);
            assertTrue(timePicker.isOutOfRange(new Timepoint(11, 59)));
            assertFalse(timePicker.isOutOfRange(new Timepoint(12, 0)));
            timePicker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_cancel).performClick();
            idle();

            // Tomorrow has no lower time limit, so 00:00 is allowed. Pressing OK with the preset
            // time gives tomorrow at 12:00.
            timePicker = pickDay(openDatePicker(), today.plusDays(1));
            assertFalse(timePicker.isOutOfRange(new Timepoint(0, 0)));
            timePicker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
            idle();
            Date tomorrowNoon = today.plusDays(1).toDateTime(new LocalTime(12, 0)).toDate();
            assertEquals(tomorrowNoon, address(0).getTaskDate());

            // The delivery had been set to 15:00:30 today. It now falls before the collection, so
            // it becomes tomorrow 12:00, and its picker starts at tomorrow.
            next();
            assertEquals(tomorrowNoon, address(0).getTaskDate());
            assertEquals(today.plusDays(1), LocalDate.fromCalendarFields(openDatePicker().getMinDate()));
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    private DatePickerDialog openDatePicker() {
        // the form's buttons: photo, note, date
        findAll(page(0), ImageButton.class).get(2).performClick();
        idle();
        return (DatePickerDialog) main.getFragmentManager().findFragmentByTag("datePicker");
    }

    private TimePickerDialog pickDay(DatePickerDialog datePicker, LocalDate day) {
        // The picker counts months from 0 and Joda from 1, hence the minus 1. Pressing OK opens
        // the time picker, tagged "timePicker".
        datePicker.onDayOfMonthSelected(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        datePicker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        return (TimePickerDialog) main.getFragmentManager().findFragmentByTag("timePicker");
    }

    @Test
    public void multiCollectionTabsComeAndGoAndRuleOutMoreDropsAndWaitAndReturn() {
        openBooking();
        View collection = step().getView();
        TabLayout tabs = find(collection, TabLayout.class);
        ImageButton deleteTab = find(collection, ImageButton.class);
        // The tabs stay hidden while there is one address. Each addAddress adds a page, filled
        // here from templates 1 and 2.
        assertFalse(tabs.isShown());
        click(collection, R.string.addAddress);
        choose(find(page(1), MedSpinner.class), 1);
        click(collection, R.string.addAddress);
        choose(find(page(2), MedSpinner.class), 2);
        assertEquals(3, tabs.getTabCount());
        assertTrue(tabs.isShown());
        tabs.getTabAt(0).select();
        idle();
        assertEquals("Riverside Clinic", text(page(0), R.string.hintCompany));

        // The delete button removes the selected tab; the remaining tabs move up and are
        // renumbered, and the tabs hide again when one is left.
        deleteTab.performClick();
        idle();
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.adressTabTitle) + 2, tabs.getTabAt(1).getText().toString());
        assertEquals("Northgate Laboratory", text(page(0), R.string.hintCompany));
        assertEquals("Maze Pond Surgery", text(page(1), R.string.hintCompany));
        deleteTab.performClick();
        idle();
        assertFalse(tabs.isShown());
        assertEquals("Maze Pond Surgery", text(page(0), R.string.hintCompany));
        click(collection, R.string.addAddress);
        choose(find(page(1), MedSpinner.class), 1);
        next();

        // The delivery step offers no add-address button while there are several collections.
        assertFalse(shown(step().getView(), R.string.addAddress));
        next();
        // The wait-and-return option is refused with a toast and stays unchecked.
        main.findViewById(R.id.option_wr).performClick();
        assertEquals(main.getString(R.string.wrNotAllowed), ShadowToast.getTextOfLatestToast());
        assertFalse(((TaskOptionView) main.findViewById(R.id.option_wr)).isChecked());
        // next is refused until a vehicle is picked.
        next();
        assertEquals(main.getString(R.string.taskOptionsNoVehiclePicked), ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.big_bike).performClick();
        next();

        View summary = step().getView();
        ViewPager cards = summary.findViewById(R.id.task_viewpager);
        TextView count = summary.findViewById(R.id.numberOfCollectionSubtasks);
        // The summary shows one card per collection, with a "1 of 2" counter and a trash button on
        // the card shown.
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals("1 of 2", count.getText().toString());
        assertEquals("Maze Pond Surgery", ((TextView) summary.findViewById(R.id.details_company_name)).getText().toString());
        View trash = summary.findViewById(R.id.thrash_can);
        assertTrue(trash.isShown());
        trash.performClick();
        idle();
        // one collection left: the task is a single delivery again
        assertEquals(1, cards.getAdapter().getCount());
        // The counter and the trash button hide once only one card is left.
        assertFalse(count.isShown());
        assertFalse(summary.findViewById(R.id.thrash_can).isShown());
    }
}
