/*
 * Holds a single spinner inside a frame layout and pushes five settable values onto them: an
 * adapter, a selected position, an auto-start switch, a listener and a visibility switch. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed.
 * The 0x20 bit, set by invalidateAll, is part of every check, so it forces a full refresh.
 */
package pl.eltanix.medilog.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SpinnerAdapter;

import com.onebit.spinner2.Spinner2;

public class AddressSpinnerBinding extends ViewDataBinding {
    
    //region android: data binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null: there are no included layouts and no view is looked up by id, so
     * mapBindings finds both views through their tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final pl.eltanix.medilog.client.views.MedSpinner spinner;
	private final FrameLayout mboundView0;
    // variables
    private boolean mEnableAutoStart;
    private Spinner2.OnItemSelectedSpinner2Listener mListener;
    private boolean mIsVisible;
    private int mSelectedItem;
    private SpinnerAdapter mAdapter;

    public AddressSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills two slots: index 0 is the root FrameLayout and index 1 is the spinner.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.spinner = (pl.eltanix.medilog.client.views.MedSpinner) bindings[1];
        // Clears the tag mapBindings used to find this view.
        this.spinner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
	
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, dropping the all-ones start value; 0x20
                // alone is enough because every mask in executeBindings contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
	
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public static AddressSpinnerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
		// Only a root tagged for this layout is accepted; any other view, including one with a
		// null tag, ends in the RuntimeException below.
		if ("layout/address_spinner_0".equals(view.getTag())) {
            return new AddressSpinnerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
	
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones each setter passes to notifyPropertyChanged. A null for the
        // boolean or int cases throws NullPointerException on unboxing. Unknown ids return false
        // so the caller can tell the variable was not taken.
        switch (variableId) {
            case 2:
                setEnableAutoStart((boolean) variable);
				return true;
            case 5:
                setListener((Spinner2.OnItemSelectedSpinner2Listener) variable);
				return true;
            case 4:
                setIsVisible((boolean) variable);
				return true;
            case 6:
                setSelectedItem((int) variable);
				return true;
            case 1:
                setAdapter((SpinnerAdapter) variable);
				return true;
			default:
				return false;
        }
    }
    
    public void setEnableAutoStart(boolean EnableAutoStart) {
        this.mEnableAutoStart = EnableAutoStart;
        synchronized(this) {
            // The bits a setter raises decide which views are refreshed; see the masks in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(Spinner2.OnItemSelectedSpinner2Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setSelectedItem(int SelectedItem) {
        this.mSelectedItem = SelectedItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setAdapter(SpinnerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter running during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enableAutoStart = mEnableAutoStart;
        Spinner2.OnItemSelectedSpinner2Listener listener = mListener;
        boolean isVisible = mIsVisible;
        int selectedItem = mSelectedItem;
        SpinnerAdapter adapter = mAdapter;
        int isVisibleViewVISIBLEViewGONE = 0;

        // 0x24 covers isVisible (0x4) and the full-refresh bit (0x20); true maps to VISIBLE, false
        // to GONE, which hides the whole frame.
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if(isVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        if(isVisible) {
            isVisibleViewVISIBLEViewGONE = android.view.View.VISIBLE;
        }
        else {
            isVisibleViewVISIBLEViewGONE = android.view.View.GONE;
        }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView0.setVisibility(isVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.spinner.setOnItemSelectedSpinner2Listener(listener);
        }
        // 0x39 is 0x20|0x10|0x8|0x1. For example, setSelectedItem(3) sets only 0x8: this call
        // reruns with position 3, while the visibility (0x24) and listener (0x22) checks fail and
        // leave those untouched.
        if ((dirtyFlags & 0x39L) != 0) {
            pl.eltanix.medilog.client.bindings.Spinner2Bindings.setAdapterWithAction(this.spinner, adapter, enableAutoStart, selectedItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enableAutoStart
        flag 1 (0x2L): listener
        flag 2 (0x4L): isVisible
        flag 3 (0x8L): selectedItem
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
        flag 6 (0x40L): isVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
