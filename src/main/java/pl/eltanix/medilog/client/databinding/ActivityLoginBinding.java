/*
 * Binds the login layout to a LoginActivity acting as view model. It pushes loginText,
 * passwordText, isLoginDataValid and isLogging into the views, and two text listeners write typed
 * text back. Changes are kept as bits in mDirtyFlags: 0x1 means the validity observable fired, 0x2
 * the logging observable, 0x4 a new view model and 0x8 a full invalidate. Setters and observable
 * callbacks set bits and request a rebind, and executeBindings later takes and clears the bits and
 * refreshes only the views whose inputs appear in them. bind checks the root's tag before
 * building.
 */
package pl.eltanix.medilog.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.eltanix.medilog.client.activities.LoginActivity;
import pl.eltanix.medilog.client.views.MedilogAutocompleteTextView;
import pl.eltanix.medilog.client.views.MedilogEditText;

import uk.co.medicallogistics.client.R;

public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have ids but no bound expression fixed slots 5 to 8 in the array that
     * mapBindings fills; slots 0 to 4 are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.login_logo, 5);
        sViewsWithIds.put(R.id.login_message, 6);
        sViewsWithIds.put(R.id.login_message_title, 7);
        sViewsWithIds.put(R.id.login_message_content, 8);
    }

    // views
    public final MedilogAutocompleteTextView loginCourierCode;
    public final AppCompatButton loginLogin;
    public final ImageView loginLogo;
    public final RelativeLayout loginMessage;
    public final TextView loginMessageContent;
    public final TextView loginMessageTitle;
    public final MedilogEditText loginPassword;
    public final ProgressBar loginProgress;
    private final FrameLayout mboundView0;
    // variables
    private LoginActivity mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelBtnLoginOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    private InverseBindingListener loginCourierCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginCourierCode);
            // localize variables for thread safety
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull1 = false;
            // mViewModel
            pl.eltanix.medilog.client.activities.LoginActivity mViewModel = ActivityLoginBinding.this.mViewModel;



            mViewModelJavaLangObjectNull1 = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull1) {




                mViewModel.loginText = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    /**
     * Same as the courier listener, but copies the password field into passwordText.
     */
    private InverseBindingListener loginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPassword);
            // localize variables for thread safety
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull1 = false;
            // mViewModel
            pl.eltanix.medilog.client.activities.LoginActivity mViewModel = ActivityLoginBinding.this.mViewModel;



            mViewModelJavaLangObjectNull1 = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull1) {


                mViewModel.passwordText = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    // old state
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for isLoginDataValid and slot 1 for
        // isLogging, as used by updateRegistration.
        super(bindingComponent, root, 2);
        // Fills a 9-entry array, with the root FrameLayout in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.loginCourierCode = ((MedilogAutocompleteTextView) (bindings[1]));
        // Clears the layout tag used to find this view, as is done for every tagged view here.
        this.loginCourierCode.setTag(null);
        this.loginLogin = ((AppCompatButton) (bindings[3]));
        this.loginLogin.setTag(null);
        this.loginLogo = ((ImageView) (bindings[5]));
        this.loginMessage = ((RelativeLayout) (bindings[6]));
        this.loginMessageContent = ((TextView) (bindings[8]));
        this.loginMessageTitle = ((TextView) (bindings[7]));
        this.loginPassword = ((MedilogEditText) (bindings[2]));
        this.loginPassword.setTag(null);
        this.loginProgress = ((ProgressBar) (bindings[4]));
        this.loginProgress.setTag(null);
        this.mboundView0 = ((FrameLayout) (bindings[0]));
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Because 0x8 lies inside every mask 0xc, 0xd and 0xe, the
            // next pass refreshes every view and also installs the text watchers.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 is the viewModel variable, the same id setViewModel passes to
            // notifyPropertyChanged; any other id is reported as not set.
            case 8:
                setViewModel((pl.eltanix.medilog.client.activities.LoginActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(pl.eltanix.medilog.client.activities.LoginActivity ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in all three masks 0xc, 0xd and 0xe, so a new view model refreshes every view
            // but does not reinstall the text watchers, which need 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the slot number given to updateRegistration in executeBindings.
                return onChangeViewModelIsLoginDataValid((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelIsLogging((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoginDataValid(ObservableBoolean ViewModelIsLoginDataValid, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set notifies with field id 0, meaning the whole value changed;
            // other ids are ignored and return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsLogging(ObservableBoolean ViewModelIsLogging, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginText = null;
        int viewModelIsLoggingViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelBtnLoginOnClickAndroidViewViewOnClickListener = null;
        pl.eltanix.medilog.client.activities.LoginActivity viewModel = mViewModel;
        boolean viewModelIsLoginDataValidGet = false;
        int viewModelIsLoginDataValidLoginLoginAndroidColorRedRoundButtonTextColorLoginLoginAndroidColorRedRoundButtonLockedTextColor = 0;
        boolean viewModelBooleanFalseBooleanTrue = false;
        java.lang.String viewModelPasswordText = null;
        float viewModelIsLoginDataValidFloat10fFloat07f = 0f;
        java.lang.String viewModelIsLoggingLoginLoginAndroidStringEmptyLoginLoginAndroidStringLoginLogin = null;
        boolean viewModelIsLogging = false;
        android.databinding.ObservableBoolean viewModelIsLogging1 = null;
        android.databinding.ObservableBoolean viewModelIsLoginDataValid = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: after isLogging.set(true) only 0x2 is set. 0x2 & 0xe is not zero, so the
            // button label, click state and progress bar update, while 0x2 & 0xd and 0x2 & 0xc are
            // zero, so alpha, enabled and the text fields stay as they are.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    if (mViewModelBtnLoginOnClickAndroidViewViewOnClickListener == null) {
                        mViewModelBtnLoginOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The one listener object is reused across passes; setValue yields null when
                    // there is no view model.
                    viewModelBtnLoginOnClickAndroidViewViewOnClickListener = mViewModelBtnLoginOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                    viewModelIsLogging1 = viewModel.isLogging;
                }
                // Re-points slot 1 at the current view model's isLogging so its later changes
                // reach onFieldChange; with null, slot 1 stops watching.
                updateRegistration(1, viewModelIsLogging1);


                if (viewModelIsLogging1 != null) {
                    // read ViewModel.isLogging.get()
                    viewModelIsLogging = viewModelIsLogging1.get();
                }

                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelIsLogging) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }


                // While logging, the button label becomes the empty string and the progress bar is
                // shown instead.
                viewModelIsLoggingLoginLoginAndroidStringEmptyLoginLoginAndroidStringLoginLogin = viewModelIsLogging ? loginLogin.getResources().getString(R.string.empty) : loginLogin.getResources().getString(R.string.loginLogin);
                // read ViewModel.isLogging ? View.VISIBLE : View.GONE
                viewModelIsLoggingViewVISIBLEViewGONE = viewModelIsLogging ? View.VISIBLE : View.GONE;
                // read !ViewModel.isLogging
                viewModelBooleanFalseBooleanTrue = !viewModelIsLogging;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelIsLoginDataValid = viewModel.isLoginDataValid;
                }
                // Re-points slot 0 at the current isLoginDataValid observable, as slot 1 is
                // re-pointed for isLogging.
                updateRegistration(0, viewModelIsLoginDataValid);


                if (viewModelIsLoginDataValid != null) {
                    // read ViewModel.isLoginDataValid.get()
                    viewModelIsLoginDataValidGet = viewModelIsLoginDataValid.get();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelIsLoginDataValidGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // read ViewModel.isLoginDataValid.get() ? @color/redRoundButtonTextColor : @color/redRoundButtonLockedTextColor
                viewModelIsLoginDataValidLoginLoginAndroidColorRedRoundButtonTextColorLoginLoginAndroidColorRedRoundButtonLockedTextColor = viewModelIsLoginDataValidGet ? getColorFromResource(loginLogin, R.color.redRoundButtonTextColor) : getColorFromResource(loginLogin, R.color.redRoundButtonLockedTextColor);
                // read ViewModel.isLoginDataValid.get() ? 1f : 0.70f
                viewModelIsLoginDataValidFloat10fFloat07f = viewModelIsLoginDataValidGet ? 1f : 0.70f;
            }
            if ((dirtyFlags & 0xcL) != 0) {


                // With no view model both strings stay null, and setText below then clears both
                // fields.
                if (viewModel != null) {
                    // read ViewModel.loginText
                    viewModelLoginText = viewModel.loginText;
                }
                if (viewModel != null) {
                    // read ViewModel.passwordText
                    viewModelPasswordText = viewModel.passwordText;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Written only on 0x4 or 0x8, so changes made to loginText or passwordText elsewhere
            // show only after a new view model or invalidateAll.
            TextViewBindingAdapter.setText(this.loginCourierCode, viewModelLoginText);
            TextViewBindingAdapter.setText(this.loginPassword, viewModelPasswordText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidate, which is once at construction unless invalidateAll
            // is called again.
            TextViewBindingAdapter.setTextWatcher(this.loginCourierCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, loginCourierCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, loginPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // View.setAlpha exists only from API 11, so older devices skip the dimming.
            if (getBuildSdkInt() >= 11) {
                this.loginLogin.setAlpha(viewModelIsLoginDataValidFloat10fFloat07f);
            }
            this.loginLogin.setEnabled(viewModelIsLoginDataValidGet);
            this.loginLogin.setTextColor(viewModelIsLoginDataValidLoginLoginAndroidColorRedRoundButtonTextColorLoginLoginAndroidColorRedRoundButtonLockedTextColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.loginLogin, viewModelIsLoggingLoginLoginAndroidStringEmptyLoginLoginAndroidStringLoginLogin);
            // The third argument makes the button clickable only while not logging; setEnabled
            // above follows data validity on its own.
            ViewBindingAdapter.setOnClick(this.loginLogin, viewModelBtnLoginOnClickAndroidViewViewOnClickListener, viewModelBooleanFalseBooleanTrue);
            this.loginProgress.setVisibility(viewModelIsLoggingViewVISIBLEViewGONE);
        }
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag, otherwise bind throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private pl.eltanix.medilog.client.activities.LoginActivity value;

        public OnClickListenerImpl setValue(pl.eltanix.medilog.client.activities.LoginActivity value) {
            this.value = value;
            // Returning null for a null view model hands setOnClick no listener at all instead of
            // one that would act on null.
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            // Passes the tapped view to the view model's btnLoginOnClick.
            this.value.btnLoginOnClick(arg0);
        }
    }
}
