/*
 * Abstract controller for a screen where one task address, its contact and a date-time are
 * entered, bound to a data-binding layout through observable fields. The address and contact
 * spinners fill those fields with deep clones of templates loaded from Realm and filtered by the
 * subclass's address type. Notes, OCR results and photos come back through the AddressListener
 * callbacks. isDataValid records that validation ran and fires onNextClicked, which starts the
 * per-field empty checks; onCreate fires it again so a rebuilt view shows the errors once more.
 * The date is picked by a date dialog followed by a time dialog, both bounded below by minDate,
 * and callers read the result through getTaskAddress and getTaskDate.
 */
package pl.eltanix.medilog.client.controllers.address;

import android.app.Fragment;
import android.app.FragmentManager;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.common.base.Strings;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.onebit.spinner2.Spinner2;
import com.rits.cloning.Cloner;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

import pl.eltanix.medilog.client.ThisApplication;
import pl.eltanix.medilog.client.adapters.MedilogSpinnerArrayAdapter;
import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.controllers.base.BaseController;
import pl.eltanix.medilog.client.databinding.ControllerNewTaskAddressBinding;
import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.Contact;
import pl.eltanix.medilog.client.screens.note.NoteController;
import pl.eltanix.medilog.client.screens.ocr.OcrController;
import pl.eltanix.medilog.client.utils.ImageStorageUtils;
import pl.eltanix.medilog.client.utils.ImageTransformUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import uk.co.medicallogistics.client.R;

public abstract class AddressController extends BaseController implements Spinner2.OnItemSelectedSpinner2Listener, AddressListener {

    /**
     * Tag used to look up an already shown date dialog, so a repeated tap does not stack a second
     * one.
     */
    private static final String DATE_PICKER_FRAGMENT_TAG = "datePicker";

    /**
     * Tag the time dialog is shown under; unlike the date tag it is not checked before showing.
     */
    private static final String TIME_PICKER_FRAGMENT_TAG = "timePicker";

    @Inject
    ApiInterface api;

    @Inject
    ImageStorageUtils imageStorageUtils;

    /**
     * Position last reported by onItemSelected for an address entry.
     */
    public int addressSpinnerSelectedItem;

    /**
     * Position last reported by onItemSelected for a contact entry.
     */
    public int contactSpinnerSelectedItem;

    /**
     * File name returned by imageStorageUtils for the last photo; it is null until setPhoto runs
     * and is copied into every Address built by getTaskAddress.
     */
    private String imageName;

    /**
     * Starts as an empty template, so address.get() is non-null in setNote and
     * setAddressAndContact; selections replace the whole object, while setNote changes it in
     * place.
     */
    public final ObservableField<AddressTemplate> address;

    public final ObservableField<Contact> contact;

    /**
     * Empty until setDate runs; Joda treats a null instant as now, so the dialogs then open on the
     * current date and time.
     */
    public final ObservableField<Date> date;

    public final ObservableField<SpinnerAdapter> contactsSpinnerAdapter;

    /**
     * Lower bound for both pickers; left null, Joda turns it into now.
     */
    protected Date minDate;

    /**
     * True until the first detach, after which onDetach clears it for good.
     */
    public boolean controllerCreatedFirstTime = true;

    private ControllerNewTaskAddressBinding binding;

    /**
     * Gate for the validation subscriptions: each waits, through delaySubscription, for the first
     * emission here.
     */
    private PublishSubject<Void> onNextClicked = PublishSubject.create();
    /**
     * Kept on the controller, so it outlives the view and lets onCreate replay the validation
     * signal.
     */
    private boolean wasValidated;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // Injection must come first, because the spinner adapters and setPhoto use api and
        // imageStorageUtils.
        ThisApplication.getInstance().getComponent().inject(this);
        // In Conductor, RETAIN_DETACH keeps the view while the controller is detached, so the
        // binding and its subscriptions survive a push of the note or OCR screen.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        binding = ControllerNewTaskAddressBinding.inflate(inflater);
        // The layout reads the public fields and click handlers of this controller through the
        // binding.
        binding.setViewModel(this);
        // This needs the inflated binding; the subscriptions stay idle until onNextClicked emits.
        showValidationErrors();
        // re-show validation errors on a recreated view if validation already ran
        if (wasValidated) {
            onNextClicked.onNext(null);
        }
        return binding.getRoot();
    }

    /**
     * Both fields start with fresh empty objects, and contactsSpinnerAdapter stays null until an
     * address is selected.
     */
    public AddressController() {
        address = new ObservableField<>(new AddressTemplate());
        contact = new ObservableField<>(new Contact());
        date = new ObservableField<>();
        contactsSpinnerAdapter = new ObservableField<>();
    }

    @Override
    protected void onDestroyView(View view) {
        // Drops the view references; onCreate builds a new binding and new subscriptions.
        binding = null;
        super.onDestroyView(view);
    }

    @Override
    protected void onDetach(View view) {
        controllerCreatedFirstTime = false;
        super.onDetach(view);
    }

    /**
     * Builds a new adapter on each call, from the Realm query plus a trailing empty entry.
     */
    public SpinnerAdapter getAddressSpinnerAdapter() {
        return createSpinnerAdapter(getSuggestedAddressesList(), true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Dispatches on the item's type, so this one listener serves both the address and the
        // contact spinner.
        Object item = parent.getItemAtPosition(pos);
        if (item instanceof AddressTemplate) {
            onAddressSelected((AddressTemplate) item, pos);
        } else if (item instanceof Contact){
            onContactSelected((Contact) item, pos);
        }
    }

    @Override
    public void setNote(String note) {
        address.get().addressNote = note;
    }

    @Override
    public void setAddressAndContact(AddressTemplate addressTemplate, Contact contact) {
        // Blank incoming fields fall back to the current values. For example, if the incoming
        // template has only a postcode, the street, building name, city and company keep their
        // current values and the postcode is replaced. Only these five address fields and three
        // contact fields are merged; every other field comes from the incoming objects, which are
        // changed in place and then stored.
        if (Strings.isNullOrEmpty(addressTemplate.street)) {
            addressTemplate.street = address.get().street;
        }
        if (Strings.isNullOrEmpty(addressTemplate.buildingName)) {
            addressTemplate.buildingName = address.get().buildingName;
        }
        if (Strings.isNullOrEmpty(addressTemplate.city)) {
            addressTemplate.city = address.get().city;
        }
        if (Strings.isNullOrEmpty(addressTemplate.postcode)) {
            addressTemplate.postcode = address.get().postcode;
        }
        if (Strings.isNullOrEmpty(addressTemplate.company)) {
            addressTemplate.company = address.get().company;
        }
        if (Strings.isNullOrEmpty(contact.contactName)) {
            contact.contactName = this.contact.get().contactName;
        }
        if (Strings.isNullOrEmpty(contact.contactNumber)) {
            contact.contactNumber = this.contact.get().contactNumber;
        }
        if (Strings.isNullOrEmpty(contact.contactEmailAddress)) {
            contact.contactEmailAddress = this.contact.get().contactEmailAddress;
        }
        address.set(addressTemplate);
        this.contact.set(contact);
    }

    @Override
    public void setPhoto(byte[] image) {
        // The image is scaled down, then rotated, then saved; each call overwrites imageName, so
        // only the latest photo is linked to the address.
        Bitmap photo = ImageTransformUtils.scaleDownTooBigImage(image);
        photo = ImageTransformUtils.rotateImage(photo);
        imageName = imageStorageUtils.saveImage(photo);
    }

    public void datePickerOnClick(View v) {
        // setDate receives the combined date-time only after both dialogs have been answered.
        showDateTimePicker(this::setDate);
    }

    public void noteOnClick(View v) {
        // Pushed on the parent's router with this controller as the listener and the current note;
        // the edited note comes back through setNote.
        getParentController().getRouter().pushController(RouterTransaction.with(
                new NoteController(AddressController.this, address.get().addressNote)));
    }

    public void ocrOnClick(View v) {
        getParentController().getRouter().pushController(RouterTransaction.with(
                new OcrController(AddressController.this)));
    }

    public Address getTaskAddress() {
        // Builds a new Address from the current objects on each call.
        Address taskAddress = new Address(address.get(), contact.get());
        taskAddress.setAddressPhotoFileName(imageName);
        return taskAddress;
    }

    public Date getTaskDate() {
        return date.get();
    }

    /**
     * Only street, postcode and company are required; city and the contact fields are not checked.
     */
    public boolean isDataValid() {
        Address testAddress = new Address(address.get(), contact.get());
        wasValidated = true;
        // The first emission starts the three field subscriptions; RxTextView emits the current
        // text as soon as it is subscribed, so empty fields show an error at once. Later emissions
        // have no further effect on them.
        onNextClicked.onNext(null);
        return !TextUtils.isEmpty(testAddress.getStreet())
            && !TextUtils.isEmpty(testAddress.getPostcode())
            && !TextUtils.isEmpty(testAddress.getCompany());
    }

    /**
     * These three fields match the ones isDataValid requires.
     */
    private void showValidationErrors() {
        validateEditText(binding.etCompanyLayout, binding.etCompany);
        validateEditText(binding.etAddressLayout, binding.etAddress);
        validateEditText(binding.etPostcodeLayout, binding.etPostcode);
    }

    private void validateEditText(TextInputLayout editTextLayout, TextInputEditText editText) {
        // Text is mapped to emptiness, and distinctUntilChanged only passes switches between empty
        // and filled. delaySubscription holds everything until onNextClicked fires, and
        // bindToLifecycle ends it with the view.
        RxTextView.textChanges(editText)
                .map(TextUtils::isEmpty)
                .distinctUntilChanged()
                .delaySubscription(onNextClicked)
                .compose(bindToLifecycle())
                .subscribe(isNotValid -> {
                    // The message is always set; setErrorEnabled shows it only while the field is
                    // empty.
                    editTextLayout.setError(getString(R.string.requiredField));
                    editTextLayout.setErrorEnabled(isNotValid);
                });
    }

    private List<AddressTemplate> getSuggestedAddressesList() {
        List<AddressTemplate> addresses = getAddressesFromRealm();
        // The empty option is appended last, so it is always the final spinner entry.
        addresses.add(AddressTemplate.getEmptyAddress(getString(R.string.emptyAddressTitle)));
        return addresses;
    }

    private List<AddressTemplate> getAddressesFromRealm() {
        // copyFromRealm returns unmanaged copies, so the list can be extended and its items cloned
        // or edited outside a transaction.
        return realm.copyFromRealm(realm.where(AddressTemplate.class)
                    .equalTo("type", getAddressType()).findAll());
    }

    final void setDate(Date date) {
        this.date.set(date);
    }

    private void onAddressSelected(AddressTemplate addressTemplate, int pos) {
        // The clone keeps edits from reaching the spinner's list items. The empty contact is added
        // to the clone's contacts, so repeated selections do not pile empty entries onto the
        // original.
        AddressTemplate clonedAddress = new Cloner().deepClone(addressTemplate);
        address.set(clonedAddress);
        clonedAddress.contacts.add(Contact.getEmptyContact(getString(R.string.emptyContactTitle)));
        // The contacts adapter is rebuilt only when the subclass shows that spinner.
        if (isContactsSpinnerVisible()) {
            contactsSpinnerAdapter.set(
                    createSpinnerAdapter(clonedAddress.contacts, false));
        }
        addressSpinnerSelectedItem = pos;
    }

    private void onContactSelected(Contact contact, int pos) {
        // Cloned so that later edits do not change the entry in the contacts list.
        this.contact.set(new Cloner().deepClone(contact));
        contactSpinnerSelectedItem = pos;
    }

    private SpinnerAdapter createSpinnerAdapter(List itemList, boolean isAddress) {
        ArrayAdapter adapter;
        // Only the address adapter gets the icon drop-down layout and a delete listener; the
        // contacts adapter is a plain ArrayAdapter.
        if (isAddress) {
            MedilogSpinnerArrayAdapter addressAdapter = new MedilogSpinnerArrayAdapter(getActivity(),
                    R.layout.address_spinner_text, R.id.spinnerText, itemList);
            adapter = addressAdapter;
            addressAdapter.setDropDownViewResource(R.layout.address_spinner_text_with_icon);
            addressAdapter.setAdapterListener(addressTemplate -> {
                        // The template is deleted from Realm first, then the server is told; the
                        // response and any error are discarded.
                        realm.executeTransaction(transactionRealm -> transactionRealm
                            .where(AddressTemplate.class).equalTo("addressId", addressTemplate.getAddressId())
                            .findFirst().deleteFromRealm());
                        api.postDeletedAddress(addressTemplate.getAddressId())
                                .compose(bindToLifecycle())
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(s -> {}, e -> {});
            });
        } else {
            adapter = new ArrayAdapter<>(
                getActivity(), R.layout.address_spinner_text, R.id.spinnerText, itemList);
            adapter.setDropDownViewResource(R.layout.address_spinner_text_view);
        }
        return adapter;
    }

    public abstract int getTitleResId();

    /**
     * Decides whether selecting an address rebuilds contactsSpinnerAdapter.
     */
    public abstract boolean isContactsSpinnerVisible();

    /**
     * Value of the Realm "type" field used to filter the stored templates for this screen.
     */
    abstract String getAddressType();

    /**
     * Title resource shared by the date and time dialogs.
     */
    public abstract int getDateTimePickerTitleResId();

    private void showDateTimePicker(DateTimePickerListener listener) {
        Calendar selectedDate = Calendar.getInstance();
        // Today's date at midnight; this Calendar is shared by both callbacks and collects the
        // date, then the time.
        selectedDate.setTime(new LocalDate().toDate());
        showDatePicker((DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) -> {
            selectedDate.set(Calendar.YEAR, year);
            // monthOfYear from the dialog is zero-based like Calendar.MONTH, so it is stored
            // without adjustment.
            selectedDate.set(Calendar.MONTH, monthOfYear);
            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            showTimePicker(selectedDate, (TimePickerDialog view1, int hourOfDay, int minute, int second) -> {
                selectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                selectedDate.set(Calendar.MINUTE, minute);
                selectedDate.set(Calendar.SECOND, second);
                // If the time dialog is never answered, the listener is not called and date keeps
                // its value.
                listener.onPositiveButtonClick(selectedDate.getTime());
            });
        });
    }

    private void showDatePicker(DatePickerDialog.OnDateSetListener callback) {
        DateTime currentDate = new DateTime(date.get());
        DateTime minDate = new DateTime(this.minDate);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(callback,
                currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth());
        // Days before minDate cannot be chosen.
        datePickerDialog.setMinDate(minDate.toGregorianCalendar());
        datePickerDialog.setTitle(getString(getDateTimePickerTitleResId()));
        datePickerDialog.setAccentColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        FragmentManager fm = getActivity().getFragmentManager();
        // A date dialog already showing under this tag blocks a second one, for example after a
        // quick double tap.
        if (!isDatePickerShownByTag(DATE_PICKER_FRAGMENT_TAG, fm)) {
            datePickerDialog.show(fm, DATE_PICKER_FRAGMENT_TAG);
        }
    }

    private boolean isDatePickerShownByTag(String tag, FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(tag);
        // A fragment only counts if it is a DatePickerDialog that is being shown as a dialog.
        return fragment instanceof DatePickerDialog && ((DatePickerDialog) fragment).getShowsDialog();
    }

    private void showTimePicker(Calendar calendar, TimePickerDialog.OnTimeSetListener callback) {
        DateTime currentDate = new DateTime(date.get());
        DateTime minDate = new DateTime(this.minDate);
        // Opens on the current value's hour and minute in 24-hour mode.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(callback,
                currentDate.getHourOfDay(), currentDate.getMinuteOfHour(), true);
        // The calendar still holds midnight of the chosen day here, so this is true only on
        // minDate's own day (today when minDate is unset). For example, with minDate at 14:30
        // today and today chosen, 00:00 is before 14:30 and the minimum becomes 14:30. Later days
        // get no minimum.
        if (calendar.getTime().before(minDate.toDate())) {
            timePickerDialog.setMinTime(minDate.getHourOfDay(), minDate.getMinuteOfHour(), 0);
        }
        timePickerDialog.setTitle(getString(getDateTimePickerTitleResId()));
        timePickerDialog.show(getActivity().getFragmentManager(), TIME_PICKER_FRAGMENT_TAG);
        timePickerDialog.setAccentColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
    }

    /**
     * Receives the date and time combined from both dialogs.
     */
    interface DateTimePickerListener {
        void onPositiveButtonClick(Date date);
    }
}
