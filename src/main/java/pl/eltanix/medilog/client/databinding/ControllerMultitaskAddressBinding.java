/*
 * Binds an address screen to a MultitaskAddressController: tabs, an image button, a multitask
 * button and a next button over a view pager. The controller's observable tabsVisibility drives
 * the visibility of the tabs and the image button. Its isBtnAddAddressEnabled result decides
 * whether the multitask button is shown. Three click handlers route clicks to the controller's
 * delete, add and next methods through small reusable listener classes. setViewModel and changes
 * to the observable set bits in mDirtyFlags, and executeBindings consumes them and touches only
 * the views those bits affect.
 */
package pl.eltanix.medilog.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.eltanix.medilog.client.controllers.address.MultitaskAddressController;

import uk.co.medicallogistics.client.R;

public class ControllerMultitaskAddressBinding extends ViewDataBinding {
    
    //region android: data binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // viewPager and the buttons container are found by id in slots 5 and 6, so their tags are
        // kept and nothing is bound to them.
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.buttons, 6);
    }
    // views
    public final android.widget.Button btnMultitask;
    public final android.widget.Button btnNext;
    public final android.widget.LinearLayout buttons;
	private final android.widget.LinearLayout mboundView0;
	private final android.widget.ImageButton mboundView2;
    public final android.support.design.widget.TabLayout tabs;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private MultitaskAddressController mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelBtnDeleteAddressOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelBtnAddAddressOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelBtnNextOnClickAndroidViewViewOnClickListener;

    public ControllerMultitaskAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 holds tabsVisibility.
        super(bindingComponent, root, 1);
        // Slots: 0 root layout, 1 tabs, 2 image button, 3 multitask button, 4 next button, 5 pager
        // and 6 buttons row, the last two found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnMultitask = (android.widget.Button) bindings[3];
        this.btnMultitask.setTag(null);
        this.btnNext = (android.widget.Button) bindings[4];
        this.btnNext.setTag(null);
        this.buttons = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.tabs = (android.support.design.widget.TabLayout) bindings[1];
        this.tabs.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
	
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks, 0x6 and 0x7, so the next pass sets every listener and
                // visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
	
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public static ControllerMultitaskAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		if ("layout/controller_multitask_address_0".equals(view.getTag())) {
            return new ControllerMultitaskAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    public static ControllerMultitaskAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	
    public static ControllerMultitaskAddressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.controller_multitask_address, null, false), bindingComponent);
    }
	
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 8 is the id reported by setViewModel; other ids return false.
            case 8:
                setViewModel((MultitaskAddressController) variable);
				return true;
			default:
				return false;
        }
    }
    
    public void setViewModel(MultitaskAddressController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 0x2 sits in both masks, so a new controller refreshes the listeners, the button
        // visibility and the tabs registration and value.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, tabsVisibility, is observed; any other slot reports no change.
                return onChangeViewModelTabsVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTabsVisibility(ObservableInt ViewModelTabsVisibility, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a whole-value change of the ObservableInt, sets 0x1; other ids
            // return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Taking and zeroing the bits together keeps a change made during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        boolean viewModelBtnAddAddressEnabled = false;
        android.view.View.OnClickListener viewModelBtnDeleteAddressOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelBtnAddAddressOnClickAndroidViewViewOnClickListener = null;
        pl.eltanix.medilog.client.controllers.address.MultitaskAddressController viewModel = mViewModel;
        int tabsVisibilityGet = 0;
        ObservableInt tabsVisibility = null;
        android.view.View.OnClickListener viewModelBtnNextOnClickAndroidViewViewOnClickListener = null;
        int viewModelBtnAddAddressEnabledViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                    // Listeners and the add-button state depend only on the controller, so they
                    // are rebuilt just when it changed or everything is refreshed, and a
                    // tabsVisibility change alone skips this.
                    if ((dirtyFlags & 0x6L) != 0) {

                            // With a null controller this block is skipped, so all three listeners
                            // stay null and the enabled flag stays false, which hides the
                            // multitask button as GONE.
                            if (viewModel != null) {
                                // read (viewModel::btnDeleteAddressOnClick)
                                viewModelBtnDeleteAddressOnClickAndroidViewViewOnClickListener = (((mViewModelBtnDeleteAddressOnClickAndroidViewViewOnClickListener == null) ? (mViewModelBtnDeleteAddressOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBtnDeleteAddressOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                                // read (viewModel::btnAddAddressOnClick)
                                viewModelBtnAddAddressOnClickAndroidViewViewOnClickListener = (((mViewModelBtnAddAddressOnClickAndroidViewViewOnClickListener == null) ? (mViewModelBtnAddAddressOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelBtnAddAddressOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                                // read viewModel.btnAddAddressEnabled
                                viewModelBtnAddAddressEnabled = viewModel.isBtnAddAddressEnabled();
                                // read (viewModel::btnNextOnClick)
                                viewModelBtnNextOnClickAndroidViewViewOnClickListener = (((mViewModelBtnNextOnClickAndroidViewViewOnClickListener == null) ? (mViewModelBtnNextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelBtnNextOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                            }
                        if((dirtyFlags & 0x6L) != 0) {
                            if(viewModelBtnAddAddressEnabled) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                    // read viewModel.btnAddAddressEnabled ? View.VISIBLE : View.GONE
                    viewModelBtnAddAddressEnabledViewVISIBLEViewGONE = ((viewModelBtnAddAddressEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }


                    // The observable is read whenever any bit is set, so re-registration below
                    // follows the current controller.
                    if (viewModel != null) {
                        // read viewModel.tabsVisibility
                        tabsVisibility = viewModel.tabsVisibility;
                    }
                // Re-targets slot 0 at this controller's tabsVisibility so later set calls come
                // back through onFieldChange; a null leaves the slot unobserved.
                updateRegistration(0, tabsVisibility);


                // A null observable yields 0, which equals View.VISIBLE, so with no controller the
                // tabs and image button are shown.
                if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel.tabsVisibility.get()
                    tabsVisibilityGet = tabsVisibility != null ? tabsVisibility.get() : 0;
                }
        }
        // Note that btnMultitask is wired to the add handler and shown by isBtnAddAddressEnabled,
        // and the image button to the delete handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnMultitask.setOnClickListener(viewModelBtnAddAddressOnClickAndroidViewViewOnClickListener);
            this.btnMultitask.setVisibility(viewModelBtnAddAddressEnabledViewVISIBLEViewGONE);
            this.btnNext.setOnClickListener(viewModelBtnNextOnClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(viewModelBtnDeleteAddressOnClickAndroidViewViewOnClickListener);
        }
        // The stored int goes straight to setVisibility, so tabsVisibility must hold VISIBLE,
        // INVISIBLE or GONE. For example, setting it to GONE (8) raises only 0x1: this check
        // passes and both views get 8, while the 0x6 listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(tabsVisibilityGet);
            this.tabs.setVisibility(tabsVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The controller this listener calls; it is swapped in place when the binding gets a new
         * controller.
         */
        private pl.eltanix.medilog.client.controllers.address.MultitaskAddressController value;
        /**
         * Returns null for a null controller so the view gets no listener; executeBindings calls
         * it only with a non-null controller, so any attached instance has a value.
         */
        public OnClickListenerImpl setValue(pl.eltanix.medilog.client.controllers.address.MultitaskAddressController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click and the clicked view to the controller's delete handler.
            this.value.btnDeleteAddressOnClick(arg0); 
        }
    }
    /**
     * Same pattern as above, calling the add handler bound to btnMultitask.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private pl.eltanix.medilog.client.controllers.address.MultitaskAddressController value;
        public OnClickListenerImpl1 setValue(pl.eltanix.medilog.client.controllers.address.MultitaskAddressController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btnAddAddressOnClick(arg0); 
        }
    }
    /**
     * Same pattern again, calling the next handler bound to btnNext.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private pl.eltanix.medilog.client.controllers.address.MultitaskAddressController value;
        public OnClickListenerImpl2 setValue(pl.eltanix.medilog.client.controllers.address.MultitaskAddressController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.btnNextOnClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tabsVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
