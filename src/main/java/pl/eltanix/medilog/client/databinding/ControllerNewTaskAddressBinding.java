/*
 * Binds the new-task address form layout to an AddressController in both directions. Values flow
 * out through executeBindings, which reads the controller's observable address, contact, date and
 * contacts-spinner-adapter fields and its plain fields. It writes them into edit texts, two
 * included spinner bindings, three image buttons and two labels. Edits flow back through one
 * InverseBindingListener per text field, which writes the typed text into the current
 * AddressTemplate or Contact. Work is scheduled by bits in mDirtyFlags: setViewModel,
 * invalidateAll and the field-change handlers set bits, and executeBindings takes and clears them
 * under the object's lock, then runs only the blocks whose mask overlaps them.
 */
package pl.eltanix.medilog.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import pl.eltanix.medilog.client.controllers.address.AddressController;

import uk.co.medicallogistics.client.R;

/**
 * Holds direct references to every bound view plus the current controller; all view updates go
 * through executeBindings, and all writes back to the model go through the eight inverse listeners
 * declared below.
 */
public class ControllerNewTaskAddressBinding extends ViewDataBinding  {

    /**
     * Tells mapBindings which indices are included layouts rather than plain views, so the two
     * address_spinner includes come back as AddressSpinnerBinding objects instead of raw View
     * objects.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indices for views that are found only by id and receive no bound
     * values; here these are the four TextInputLayout wrappers.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 22 bound views. formLayout (index 1) and contactLayout (index 11) each hold
        // an included address_spinner layout, whose bindings sit at indices 16 and 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1,
            new String[] {"address_spinner"},
            new int[] {16},
            new int[] {R.layout.address_spinner});
        sIncludes.setIncludes(11,
            new String[] {"address_spinner"},
            new int[] {17},
            new int[] {R.layout.address_spinner});
        // Indices 18 to 21 sit after the 0 to 17 range used by tagged views and the two includes,
        // which gives the total of 22 passed to IncludedLayouts and to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etCompanyLayout, 18);
        sViewsWithIds.put(R.id.etAddressLayout, 19);
        sViewsWithIds.put(R.id.etPostcodeLayout, 20);
        sViewsWithIds.put(R.id.etContactEmailLayout, 21);
    }
    // views
    private final ScrollView scrollView;
    /**
     * Private views are written only by executeBindings and are not exposed to callers.
     */
    private final LinearLayout formLayout;
    private final ImageButton datePickerButton;
    private final LinearLayout contactLayout;
    private final ImageButton noteButton;
    /**
     * Second include, stored at index 17; unlike addressSpinner it has no public field, so outside
     * code reaches it only through the controller's bound values.
     */
    private final pl.eltanix.medilog.client.databinding.AddressSpinnerBinding contactsSpinner;
    private final ImageButton ocrButton;
    // variables
    private AddressController mViewModel;
    // listeners
    private ControllerNewTaskAddressBinding.OnClickListenerImpl datePickerClickListener;
    private ControllerNewTaskAddressBinding.OnClickListenerImpl1 noteClickListener;
    private ControllerNewTaskAddressBinding.OnClickListenerImpl2 ocrClickListener;
    /**
     * Runs when the text of etAddress changes, once the watcher has been attached in
     * executeBindings under bit 0x40, and copies the new text into the street of the
     * AddressTemplate held by viewModel.address. Each link in the chain is checked in turn. If the
     * controller, its address field or the template is null, the edit is dropped with no error, so
     * typing before a template exists stores nothing.
     */
    private android.databinding.InverseBindingListener etAddressTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get().realmGet$street()
            //         is viewModel.address.get().realmSet$street((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // localize variables for thread safety
            // viewModel
            AddressController viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address.get() != null
            boolean viewModelAddressGetJavaLangObjectNull = false;
            // viewModel.address
            android.databinding.ObservableField<pl.eltanix.medilog.client.models.AddressTemplate> viewModelAddress = null;
            // viewModel.address.get()
            pl.eltanix.medilog.client.models.AddressTemplate viewModelAddressGet = null;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;



            // A null controller ends the handler here; the typed text then exists only in the view
            // until a later pass overwrites it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // The ObservableField is read directly from the controller's field, so the handler
                // always writes to whatever template is current at the moment of the edit, not one
                // captured at bind time.
                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {


                    // get() returns the template currently held; if the controller has replaced it
                    // since the last pass, the new template is the one that receives the text.
                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressGetJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressGetJavaLangObjectNull) {




                        // The template is changed in place through its setter rather than by
                        // putting a new value into viewModel.address.
                        viewModelAddressGet.realmSet$street(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same null-guarded path as the street listener, but it reads etBuildingName and stores the
     * text as the template's building name.
     */
    private android.databinding.InverseBindingListener etBuildingNameTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get().realmGet$buildingName()
            //         is viewModel.address.get().realmSet$buildingName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBuildingName);
            // localize variables for thread safety
            // viewModel
            AddressController viewModel = mViewModel;
            // viewModel.address.get()
            pl.eltanix.medilog.client.models.AddressTemplate viewModelAddressGet = null;
            // viewModel.address
            android.databinding.ObservableField<pl.eltanix.medilog.client.models.AddressTemplate> viewModelAddress = null;
            // viewModel.address.get() != null
            boolean viewModelAddressGetJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {


                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressGetJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressGetJavaLangObjectNull) {




                        // A null template at any earlier step skips this write, as in the street
                        // listener.
                        viewModelAddressGet.realmSet$buildingName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain through viewModel.address, reading etCity and storing the text as the template's
     * city.
     */
    private android.databinding.InverseBindingListener etCityTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get().realmGet$city()
            //         is viewModel.address.get().realmSet$city((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCity);
            // localize variables for thread safety
            // viewModel
            AddressController viewModel = mViewModel;
            // viewModel.address.get()
            pl.eltanix.medilog.client.models.AddressTemplate viewModelAddressGet = null;
            // viewModel.address
            android.databinding.ObservableField<pl.eltanix.medilog.client.models.AddressTemplate> viewModelAddress = null;
            // viewModel.address.get() != null
            boolean viewModelAddressGetJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {


                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressGetJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressGetJavaLangObjectNull) {




                        viewModelAddressGet.realmSet$city(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same chain through viewModel.address, reading etCompany and storing the text as the
     * template's company.
     */
    private android.databinding.InverseBindingListener etCompanyTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get().realmGet$company()
            //         is viewModel.address.get().realmSet$company((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCompany);
            // localize variables for thread safety
            // viewModel
            AddressController viewModel = mViewModel;
            // viewModel.address.get()
            pl.eltanix.medilog.client.models.AddressTemplate viewModelAddressGet = null;
            // viewModel.address
            android.databinding.ObservableField<pl.eltanix.medilog.client.models.AddressTemplate> viewModelAddress = null;
            // viewModel.address.get() != null
            boolean viewModelAddressGetJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {


                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressGetJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressGetJavaLangObjectNull) {




                        viewModelAddressGet.realmSet$company(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Walks viewModel.contact instead of the address field, so a missing Contact discards the
     * typed email while the address listeners still work.
     */
    private android.databinding.InverseBindingListener etContactEmailTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contact.get().realmGet$contactEmailAddress()
            //         is viewModel.contact.get().realmSet$contactEmailAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContactEmail);
            // localize variables for thread safety
            // viewModel.contact
            android.databinding.ObservableField<pl.eltanix.medilog.client.models.Contact> viewModelContact = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contact != null
            boolean viewModelContactJavaLangObjectNull = false;
            // viewModel.contact.get() != null
            boolean viewModelContactGetJavaLangObjectNull = false;
            // viewModel.contact.get()
            pl.eltanix.medilog.client.models.Contact viewModelContactGet = null;
            // viewModel
            AddressController viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContact = viewModel.contact;

                viewModelContactJavaLangObjectNull = (viewModelContact) != (null);
                if (viewModelContactJavaLangObjectNull) {




                    viewModelContactGet = viewModelContact.get();

                    viewModelContactGetJavaLangObjectNull = (viewModelContactGet) != (null);
                    if (viewModelContactGetJavaLangObjectNull) {




                        // The Contact is changed in place, in the same way as the address template
                        // in the listeners above.
                        viewModelContactGet.realmSet$contactEmailAddress(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Contact chain again, copying etContactName into the contact name.
     */
    private android.databinding.InverseBindingListener etContactNameTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contact.get().realmGet$contactName()
            //         is viewModel.contact.get().realmSet$contactName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContactName);
            // localize variables for thread safety
            // viewModel.contact
            android.databinding.ObservableField<pl.eltanix.medilog.client.models.Contact> viewModelContact = null;
            // viewModel.contact.get()
            pl.eltanix.medilog.client.models.Contact viewModelContactGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AddressController viewModel = mViewModel;
            // viewModel.contact != null
            boolean viewModelContactJavaLangObjectNull = false;
            // viewModel.contact.get() != null
            boolean viewModelContactGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContact = viewModel.contact;

                viewModelContactJavaLangObjectNull = (viewModelContact) != (null);
                if (viewModelContactJavaLangObjectNull) {




                    viewModelContactGet = viewModelContact.get();

                    viewModelContactGetJavaLangObjectNull = (viewModelContactGet) != (null);
                    if (viewModelContactGetJavaLangObjectNull) {




                        viewModelContactGet.realmSet$contactName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Contact chain again, copying etContactPhone into the contact number.
     */
    private android.databinding.InverseBindingListener etContactPhoneTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contact.get().realmGet$contactNumber()
            //         is viewModel.contact.get().realmSet$contactNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContactPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contact.get()
            pl.eltanix.medilog.client.models.Contact viewModelContactGet = null;
            // viewModel
            AddressController viewModel = mViewModel;
            // viewModel.contact != null
            boolean viewModelContactJavaLangObjectNull = false;
            // viewModel.contact.get() != null
            boolean viewModelContactGetJavaLangObjectNull = false;
            // viewModel.contact
            android.databinding.ObservableField<pl.eltanix.medilog.client.models.Contact> viewModelContact = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContact = viewModel.contact;

                viewModelContactJavaLangObjectNull = (viewModelContact) != (null);
                if (viewModelContactJavaLangObjectNull) {




                    viewModelContactGet = viewModelContact.get();

                    viewModelContactGetJavaLangObjectNull = (viewModelContactGet) != (null);
                    if (viewModelContactGetJavaLangObjectNull) {




                        viewModelContactGet.realmSet$contactNumber(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Address chain, copying etPostcode into the template's postcode.
     */
    private android.databinding.InverseBindingListener etPostcodeTextListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get().realmGet$postcode()
            //         is viewModel.address.get().realmSet$postcode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPostcode);
            // localize variables for thread safety
            // viewModel.address.get()
            pl.eltanix.medilog.client.models.AddressTemplate viewModelAddressGet = null;
            // viewModel
            AddressController viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.address
            android.databinding.ObservableField<pl.eltanix.medilog.client.models.AddressTemplate> viewModelAddress = null;
            // viewModel.address.get() != null
            boolean viewModelAddressGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {


                    viewModelAddressGet = viewModelAddress.get();

                    viewModelAddressGetJavaLangObjectNull = (viewModelAddressGet) != (null);
                    if (viewModelAddressGetJavaLangObjectNull) {




                        viewModelAddressGet.realmSet$postcode(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 contact field, 0x2 address field, 0x4 addressSpinner, 0x8 contacts
     * spinner adapter field, 0x10 date field, 0x20 controller replaced, 0x40 full refresh. It
     * starts as -1 (all bits set), but invalidateAll in the constructor overwrites it with 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * First include, stored at index 16; executeBindings gives it the controller's address
     * adapter, selection and listener.
     */
    public final pl.eltanix.medilog.client.databinding.AddressSpinnerBinding addressSpinner;
    public final TextInputEditText etAddress;
    /**
     * The four TextInputLayout fields are looked up by id only; executeBindings never writes to
     * them, so callers own anything done to them, such as setting errors.
     */
    public final TextInputLayout etAddressLayout;
    public final EditText etBuildingName;
    public final EditText etCity;
    public final TextInputEditText etCompany;
    public final TextInputLayout etCompanyLayout;
    public final TextInputEditText etContactEmail;
    public final TextInputLayout etContactEmailLayout;
    public final EditText etContactName;
    public final EditText etContactPhone;
    public final TextInputEditText etPostcode;
    public final TextInputLayout etPostcodeLayout;
    public final TextView tvDate;
    public final TextView tvTitle;

    /**
     * The 5 passed to the superclass is the number of observable slots, and it matches the local
     * ids 0 to 4 used by updateRegistration and onFieldChange.
     */
    public ControllerNewTaskAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        // mapBindings walks root once and fills a 22-slot array from view tags, the include table
        // and the id table built in the static block; every cast below depends on those index
        // assignments.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.addressSpinner = (pl.eltanix.medilog.client.databinding.AddressSpinnerBinding) bindings[16];
        // Links the included binding to this one as its container; the same is done for
        // contactsSpinner further down.
        setContainedBinding(this.addressSpinner);
        this.etAddress = (TextInputEditText) bindings[6];
        // Each view found by its binding tag has that tag cleared once it is stored; the four
        // layouts found by id are never tagged, so they skip this step.
        this.etAddress.setTag(null);
        this.etAddressLayout = (TextInputLayout) bindings[19];
        this.etBuildingName = (EditText) bindings[5];
        this.etBuildingName.setTag(null);
        this.etCity = (EditText) bindings[8];
        this.etCity.setTag(null);
        this.etCompany = (TextInputEditText) bindings[4];
        this.etCompany.setTag(null);
        this.etCompanyLayout = (TextInputLayout) bindings[18];
        this.etContactEmail = (TextInputEditText) bindings[15];
        this.etContactEmail.setTag(null);
        this.etContactEmailLayout = (TextInputLayout) bindings[21];
        this.etContactName = (EditText) bindings[13];
        this.etContactName.setTag(null);
        this.etContactPhone = (EditText) bindings[14];
        this.etContactPhone.setTag(null);
        this.etPostcode = (TextInputEditText) bindings[7];
        this.etPostcode.setTag(null);
        this.etPostcodeLayout = (TextInputLayout) bindings[20];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.formLayout = (LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.datePickerButton = (ImageButton) bindings[10];
        this.datePickerButton.setTag(null);
        this.contactLayout = (LinearLayout) bindings[11];
        this.contactLayout.setTag(null);
        this.contactsSpinner = (pl.eltanix.medilog.client.databinding.AddressSpinnerBinding) bindings[17];
        setContainedBinding(this.contactsSpinner);
        this.noteButton = (ImageButton) bindings[12];
        this.noteButton.setTag(null);
        this.ocrButton = (ImageButton) bindings[3];
        this.ocrButton.setTag(null);
        this.tvDate = (TextView) bindings[9];
        this.tvDate.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be retrieved later from that view.
        setRootTag(root);
        // Schedules the first full pass, so every text watcher is attached and every field is
        // written, cleared when no controller is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 64L;
        }
        addressSpinner.invalidateAll();
        contactsSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressSpinner.hasPendingBindings()) {
            return true;
        }
        if (contactsSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 8 :
                setViewModel(((AddressController) variable));
                return true;
        }
        return false;
    }

    /**
     * Stores the new controller and sets 0x20, which the masks 0x61, 0x62, 0x68, 0x70 and 0x60 all
     * contain, so a swap re-reads every value and re-registers each observable. A null controller
     * is accepted: the next pass clears the text fields and detaches the button click handlers.
     */
    public void setViewModel(AddressController viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding, under the same id 8 that setVariable accepts, that
        // the controller has changed; then a rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContact((android.databinding.ObservableField<pl.eltanix.medilog.client.models.Contact>) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((android.databinding.ObservableField<pl.eltanix.medilog.client.models.AddressTemplate>) object, fieldId);
            case 2 :
                return onChangeAddressSpinner((pl.eltanix.medilog.client.databinding.AddressSpinnerBinding) object, fieldId);
            case 3 :
                return onChangeViewModelContactsSpinnerAdapter((android.databinding.ObservableField<android.widget.SpinnerAdapter>) object, fieldId);
            case 4 :
                return onChangeViewModelDate((android.databinding.ObservableField<java.util.Date>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change raised when ObservableField.set replaces the value,
     * marks 0x1; other property ids are ignored and return false, so no rebind follows.
     */
    private boolean onChangeViewModelContact(android.databinding.ObservableField<pl.eltanix.medilog.client.models.Contact> ViewModelContact, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x2 on a whole-object change, so the mask 0x62 re-reads the template and rewrites the
     * five address text fields.
     */
    private boolean onChangeViewModelAddress(android.databinding.ObservableField<pl.eltanix.medilog.client.models.AddressTemplate> ViewModelAddress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x4 when the first include reports a whole-object change.
     */
    private boolean onChangeAddressSpinner(pl.eltanix.medilog.client.databinding.AddressSpinnerBinding AddressSpinner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x8, so the mask 0x68 re-reads the adapter from the observable field and passes it to
     * contactsSpinner.
     */
    private boolean onChangeViewModelContactsSpinnerAdapter(android.databinding.ObservableField<SpinnerAdapter> ViewModelContactsSpinnerAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x10, so the date label's colour and text are recomputed under the mask 0x70.
     */
    private boolean onChangeViewModelDate(android.databinding.ObservableField<java.util.Date> ViewModelDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before the views are written means a change raised during this pass sets a
            // fresh bit and leads to another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContactContactName = null;
        boolean viewModelIsContactsSpinnerVisible = false;
        java.lang.String viewModelContactContactEmailAddress = null;
        java.lang.String viewModelAddressPostcode = null;
        android.widget.SpinnerAdapter viewModelAddressSpinnerAdapter = null;
        android.databinding.ObservableField<pl.eltanix.medilog.client.models.AddressTemplate> viewModelAddress = null;
        java.util.Date viewModelDateGet = null;
        boolean viewModelDateGetJavaLangObjectNull = false;
        java.lang.String viewModelAddressBuildingName = null;
        java.lang.String viewModelAddressCity = null;
        pl.eltanix.medilog.client.models.Contact viewModelContactGet = null;
        // The controller is read once; every block below works on this snapshot, even if
        // setViewModel runs during the pass.
        pl.eltanix.medilog.client.controllers.address.AddressController viewModel = mViewModel;
        int viewModelDateViewModelTvDateAndroidColorGrey = 0;
        int viewModelAddressSpinnerSelectedItem = 0;
        java.lang.String viewModelContactContactNumber = null;
        java.lang.String viewModelAddressStreet = null;
        android.databinding.ObservableField<java.util.Date> viewModelDate = null;
        android.view.View.OnClickListener viewModelNoteOnClick = null;
        boolean viewModelControllerCreatedFirstTime = false;
        android.view.View.OnClickListener viewModelDatePickerOnClick = null;
        java.lang.String viewModelAddressCompany = null;
        android.view.View.OnClickListener viewModelOcrOnClick = null;
        int viewModelContactSpinnerSelectedItem = 0;
        android.widget.SpinnerAdapter viewModelContactsSpinnerAdapter = null;
        pl.eltanix.medilog.client.models.AddressTemplate viewModelAddressGet = null;
        android.databinding.ObservableField<pl.eltanix.medilog.client.models.Contact> viewModelContact = null;
        int viewModelTitleResId = 0;
        android.databinding.ObservableField<android.widget.SpinnerAdapter> viewModelContactsSpinnerAdapter1 = null;

        // Contact block, which runs for 0x1 (the contact field changed), 0x20 or 0x40.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.contact
                    viewModelContact = viewModel.contact;
                }
                // Re-registering slot 0 moves the change callback to the current contact field, or
                // drops it when the controller or the field is null.
                updateRegistration(0, viewModelContact);


                if (viewModelContact != null) {
                    // read viewModel.contact.get()
                    viewModelContactGet = viewModelContact.get();
                }


                // With a null Contact, the three strings stay null and the contact text fields are
                // cleared further down.
                if (viewModelContactGet != null) {
                    // read viewModel.contact.get().realmGet$contactName()
                    viewModelContactContactName = viewModelContactGet.realmGet$contactName();
                    // read viewModel.contact.get().realmGet$contactEmailAddress()
                    viewModelContactContactEmailAddress = viewModelContactGet.realmGet$contactEmailAddress();
                    // read viewModel.contact.get().realmGet$contactNumber()
                    viewModelContactContactNumber = viewModelContactGet.realmGet$contactNumber();
                }
        }
        // Runs only on a new controller or a full refresh, and only when the controller is
        // non-null. Otherwise these locals keep their defaults: null adapter and listeners, false
        // flags and zero positions.
        if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {
            // read viewModel.addressSpinnerSelectedItem
            viewModelAddressSpinnerSelectedItem = viewModel.addressSpinnerSelectedItem;
            // read viewModel.controllerCreatedFirstTime
            viewModelControllerCreatedFirstTime = viewModel.controllerCreatedFirstTime;
            // read viewModel.getTitleResId()
            viewModelTitleResId = viewModel.getTitleResId();
            // With a non-null controller setValue returns the listener itself, so the same
            // instance is reused on later passes and only its target changes.
            if (datePickerClickListener == null) {
                datePickerClickListener = new ControllerNewTaskAddressBinding.OnClickListenerImpl();
            }
            // read (viewModel)::datePickerOnClick
            viewModelDatePickerOnClick = datePickerClickListener.setValue(viewModel);
            if (noteClickListener == null) {
                noteClickListener = new ControllerNewTaskAddressBinding.OnClickListenerImpl1();
            }
            // read (viewModel)::noteOnClick
            viewModelNoteOnClick = noteClickListener.setValue(viewModel);
            if (ocrClickListener == null) {
                ocrClickListener = new ControllerNewTaskAddressBinding.OnClickListenerImpl2();
            }
            // read (viewModel)::ocrOnClick
            viewModelOcrOnClick = ocrClickListener.setValue(viewModel);
            // read viewModel.contactSpinnerSelectedItem
            viewModelContactSpinnerSelectedItem = viewModel.contactSpinnerSelectedItem;
            // read viewModel.getAddressSpinnerAdapter()
            viewModelAddressSpinnerAdapter = viewModel.getAddressSpinnerAdapter();
            // read viewModel.isContactsSpinnerVisible()
            viewModelIsContactsSpinnerVisible = viewModel.isContactsSpinnerVisible();
        }
        // Address block, which runs for 0x2, 0x20 or 0x40 and reads all five template strings
        // together, so they are always written as one set.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.address;
                }
                // Slot 1 follows the current address field, so replacing the template in that
                // field raises 0x2.
                updateRegistration(1, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.get()
                    viewModelAddressGet = viewModelAddress.get();
                }


                // A null template leaves all five strings null, which clears the address fields
                // below.
                if (viewModelAddressGet != null) {
                    // read viewModel.address.get().realmGet$postcode()
                    viewModelAddressPostcode = viewModelAddressGet.realmGet$postcode();
                    // read viewModel.address.get().realmGet$city()
                    viewModelAddressCity = viewModelAddressGet.realmGet$city();
                    // read viewModel.address.get().realmGet$company()
                    viewModelAddressCompany = viewModelAddressGet.realmGet$company();
                    // read viewModel.address.get().realmGet$buildingName()
                    viewModelAddressBuildingName = viewModelAddressGet.realmGet$buildingName();
                    // read viewModel.address.get().realmGet$street()
                    viewModelAddressStreet = viewModelAddressGet.realmGet$street();
                }
        }
        // Reads the contacts adapter through its observable field and registers slot 3, so
        // replacing the adapter in that field raises 0x8 and reaches this block again.
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModel != null) {
                // read viewModel.contactsSpinnerAdapter
                viewModelContactsSpinnerAdapter1 = viewModel.contactsSpinnerAdapter;
            }
            updateRegistration(3, viewModelContactsSpinnerAdapter1);
            if (viewModelContactsSpinnerAdapter1 != null) {
                // read viewModel.contactsSpinnerAdapter.get()
                viewModelContactsSpinnerAdapter = viewModelContactsSpinnerAdapter1.get();
            }
        }
        // Date block, which runs for 0x10, 0x20 or 0x40.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.date;
                }
                // Slot 4 follows the current date field, so setting a new date re-runs this block
                // through 0x10.
                updateRegistration(4, viewModelDate);


                // When the controller or its date field is null, the date stays null and is
                // treated the same as an unset date.
                if (viewModelDate != null) {
                    // read viewModel.date.get()
                    viewModelDateGet = viewModelDate.get();
                }

                // read (viewModel.date.get()) != (null)
                viewModelDateGetJavaLangObjectNull = (viewModelDateGet) != (null);

                if ((dirtyFlags & 0x70L) != 0) {
                    if(viewModelDateGetJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read (viewModel.date.get()) != (null) ? @color/blue : @color/grey
                    viewModelDateViewModelTvDateAndroidColorGrey = getColorFromResource(tvDate, viewModelDateGetJavaLangObjectNull ? R.color.blue : R.color.grey);

        }
        // Writes the values gathered under 0x60. The address adapter is given to addressSpinner
        // before its selected position, and the controller itself is passed to both spinners as
        // their listener.
        if ((dirtyFlags & 0x60L) != 0) {

            this.addressSpinner.setAdapter(viewModelAddressSpinnerAdapter);
            this.addressSpinner.setEnableAutoStart(viewModelControllerCreatedFirstTime);
            this.addressSpinner.setListener(viewModel);
            this.addressSpinner.setSelectedItem(viewModelAddressSpinnerSelectedItem);
                // When the controller is null this block does not run, so the button listeners
                // from the previous pass stay in place.
                this.datePickerButton.setOnClickListener(viewModelDatePickerOnClick);
            this.contactsSpinner.setEnableAutoStart(viewModelControllerCreatedFirstTime);
            this.contactsSpinner.setIsVisible(viewModelIsContactsSpinnerVisible);
            this.contactsSpinner.setListener(viewModel);
            this.contactsSpinner.setSelectedItem(viewModelContactSpinnerSelectedItem);
                this.noteButton.setOnClickListener(viewModelNoteOnClick);
                this.ocrButton.setOnClickListener(viewModelOcrOnClick);
                // The title comes from a resource id supplied by the controller.
                this.tvTitle.setText(viewModelTitleResId);
        }
        // Text watchers are attached only on a full refresh, not on every controller swap. This is
        // enough because each inverse listener reads mViewModel at the moment of the edit rather
        // than a controller captured when it was attached.
        if ((dirtyFlags & 0x40L) != 0) {

            // The address spinner is always shown, while the contacts spinner's visibility is set
            // from isContactsSpinnerVisible in the 0x60 block.
            this.addressSpinner.setIsVisible(true);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBuildingName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBuildingNameTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCity, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCityTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompany, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContactEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactEmailTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContactName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactNameTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContactPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactPhoneTextListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPostcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPostcodeTextListener);
        }
        // The data binding adapters' setText leaves a view untouched when its text already
        // matches, which avoids rewriting a field whose value the inverse listener has just
        // stored.
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, viewModelAddressStreet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBuildingName, viewModelAddressBuildingName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCity, viewModelAddressCity);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCompany, viewModelAddressCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPostcode, viewModelAddressPostcode);
        }
        // Contact fields are written under their own mask, so a new Contact does not rewrite the
        // address fields.
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContactEmail, viewModelContactContactEmailAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContactName, viewModelContactContactName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContactPhone, viewModelContactContactNumber);
        }
        // The contacts adapter is set apart from the 0x60 block, so replacing only the adapter
        // does not reset that spinner's selection or listener.
        if ((dirtyFlags & 0x68L) != 0) {

            this.contactsSpinner.setAdapter(viewModelContactsSpinnerAdapter);
        }
        // The label is blue when a date is set and grey when none is. The date and the fixed
        // pattern are passed to TextViewBindings.setDateWithFormat, which can receive null.
        if ((dirtyFlags & 0x70L) != 0) {

            this.tvDate.setTextColor(viewModelDateViewModelTvDateAndroidColorGrey);
            pl.eltanix.medilog.client.bindings.TextViewBindings.setDateWithFormat(this.tvDate, viewModelDateGet, "hh:mm a / dd.MM.yyyy");
        }
        // The includes are flushed last, so the adapters, listeners, selections and visibility set
        // above take effect in this same pass.
        executeBindingsOn(addressSpinner);
        executeBindingsOn(contactsSpinner);
    }

    public static ControllerNewTaskAddressBinding inflate(LayoutInflater inflater) {
        // Uses the application-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ControllerNewTaskAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so the caller must add the root view to its
        // own container.
        return bind(inflater.inflate(R.layout.controller_new_task_address, null, false), bindingComponent);
    }

    public static ControllerNewTaskAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/controller_new_task_address_0; any other tag, or
        // none, throws with the actual tag in the message before any view is cast.
        if (!"layout/controller_new_task_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ControllerNewTaskAddressBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target controller, replaced by setValue on each pass that runs the 0x60 block.
         */
        private AddressController value;
        public OnClickListenerImpl setValue(AddressController value) {
            this.value = value;
            // Returns null for a null controller, so View.setOnClickListener would clear the
            // handler instead of installing one whose target is null.
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap and the clicked view to the controller's date-picker handler.
            this.value.datePickerOnClick(arg0);         }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AddressController value;
        public OnClickListenerImpl1 setValue(AddressController value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the controller's note handler.
            this.value.noteOnClick(arg0);         }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AddressController value;
        public OnClickListenerImpl2 setValue(AddressController value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the controller's OCR handler.
            this.value.ocrOnClick(arg0);         }
    }
}
