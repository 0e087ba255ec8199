/*
 * Binds a home screen made of a view switcher holding a view pager, plus a new-task container, to
 * a HomeController. The pager gets the controller's adapter, and the switcher shows the child
 * index held in the controller's observable viewSwitcherDisplayedChild. setViewModel and changes
 * to that observable set bits in mDirtyFlags. executeBindings consumes those bits and re-registers
 * the observable, so a new controller's field replaces the old one.
 */
package pl.eltanix.medilog.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import pl.eltanix.medilog.client.controllers.HomeController;

import uk.co.medicallogistics.client.R;

public class ControllerHomeBinding extends ViewDataBinding {
    
    //region android: data binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // newTaskContainer is found by its id and stored in slot 2, so its tag is left as is and
        // no values are bound to it.
        sViewsWithIds.put(R.id.newTaskContainer, 2);
    }
    // views
    public final android.widget.FrameLayout newTaskContainer;
    public final android.support.v4.view.ViewPager viewPager;
	public final android.widget.ViewSwitcher viewSwitcher;
    // variables
    private HomeController mViewModel;

    public ControllerHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; slot 0 is used for viewSwitcherDisplayedChild.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the switcher root, 1 the pager, 2 the container found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.newTaskContainer = (android.widget.FrameLayout) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.viewSwitcher = (android.widget.ViewSwitcher) bindings[0];
        this.viewSwitcher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
	
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks, 0x6 and 0x7, so the next pass sets the adapter and
                // the displayed child.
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
    
    public static ControllerHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		if ("layout/controller_home_0".equals(view.getTag())) {
            return new ControllerHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    public static ControllerHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
	
    public static ControllerHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.controller_home, null, false), bindingComponent);
    }
	
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 8 is the id setViewModel reports; any other id is refused with false.
        switch (variableId) {
            case 8:
                setViewModel((HomeController) variable);
				return true;
			default:
				return false;
        }
    }
    
    public void setViewModel(HomeController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new controller refreshes the adapter, re-registers the
            // observable and re-reads its value.
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewSwitcherDisplayedChild((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewSwitcherDisplayedChild(ObservableInt ViewModelViewSwitcherDisplayedChild, int fieldId) {
        // Only field id 0, a whole-value change of the ObservableInt, marks 0x1; any other id
        // returns false and schedules nothing.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a change that arrives mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewSwitcherDisplayedChildJavaLangObjectNullViewModelViewSwitcherDisplayedChildGet = 0;
        android.support.v4.view.PagerAdapter viewModelViewPagerAdapter = null;
        pl.eltanix.medilog.client.controllers.HomeController viewModel = mViewModel;
        android.databinding.ObservableInt viewModelViewSwitcherDisplayedChild = null;

        // With a null controller the observable stays null, so the switcher shows child 0 and the
        // pager gets a null adapter.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewSwitcherDisplayedChild
                    viewModelViewSwitcherDisplayedChild = viewModel.viewSwitcherDisplayedChild;
                }
                // Points slot 0 at the current controller's observable, so later set calls on it
                // reach onFieldChange; a null leaves the slot unobserved.
                updateRegistration(0, viewModelViewSwitcherDisplayedChild);


                // The adapter is fetched only when the controller changed or everything is
                // refreshed; a change to the displayed child alone (0x1) skips
                // getViewPagerAdapter.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.viewPagerAdapter
                    viewModelViewPagerAdapter = viewModel.getViewPagerAdapter();
                }


                // read viewModel.viewSwitcherDisplayedChild.get()
                viewModelViewSwitcherDisplayedChildJavaLangObjectNullViewModelViewSwitcherDisplayedChildGet = viewModelViewSwitcherDisplayedChild != null ? viewModelViewSwitcherDisplayedChild.get() : 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewPager.setAdapter(viewModelViewPagerAdapter);
        }
        // For example, if viewSwitcherDisplayedChild becomes 1, only 0x1 is set: this check passes
        // and shows child 1, while the 0x6 check fails and the adapter stays.
        if ((dirtyFlags & 0x7L) != 0) {
            this.viewSwitcher.setDisplayedChild(viewModelViewSwitcherDisplayedChildJavaLangObjectNullViewModelViewSwitcherDisplayedChildGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewSwitcherDisplayedChild
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
