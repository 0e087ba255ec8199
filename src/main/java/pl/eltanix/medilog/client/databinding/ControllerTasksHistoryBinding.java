/*
 * Binds a screen holding a task RecyclerView and an empty-list TextView, and shows that text only
 * while an ObservableBoolean reports the list as empty. Callers hand over the flag through
 * setIsListEmpty or setVariable; both record dirty bit 0x1 and ask for a rebind. Later changes
 * inside the observed boolean set the same bit through onFieldChange. executeBindings takes and
 * clears the bits under the lock, then pushes the converted visibility to tvEmptyList. No binding
 * touches the RecyclerView; it is only exposed for callers to fill.
 */
package pl.eltanix.medilog.client.databinding;

import android.view.View;

import pl.eltanix.medilog.client.bindings.BindinngConversions;

import uk.co.medicallogistics.client.R;

public class ControllerTasksHistoryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, at slot 2 of the bindings array; slots 0 and 1 are
        // filled without an id entry.
        sViewsWithIds.put(R.id.rvTodayTasks, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvTodayTasks;
    public final android.widget.TextView tvEmptyList;
    // variables
    private android.databinding.ObservableBoolean mIsListEmpty;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ControllerTasksHistoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable fields this binding can watch; setIsListEmpty uses
        // slot 0 of them.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvTodayTasks = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvEmptyList = (android.widget.TextView) bindings[1];
        this.tvEmptyList.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the empty text gets a visibility even before any flag is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; executeBindings tests the mask 0x3, so either this bit
                // or the variable bit 0x1 rebinds the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 3 :
                setIsListEmpty((android.databinding.ObservableBoolean) variable);
                return true;
        }
        return false;
    }

    public void setIsListEmpty(android.databinding.ObservableBoolean IsListEmpty) {
        // Registering in local slot 0 makes changes of the boolean come back through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, IsListEmpty);
        this.mIsListEmpty = IsListEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsListEmpty((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsListEmpty(android.databinding.ObservableBoolean IsListEmpty, int fieldId) {
        // Only field id 0 sets the dirty bit and reports a change; any other id is ignored.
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
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean isListEmpty = mIsListEmpty;
        // With a null observable the value stays false, so the text takes whatever visibility
        // BindinngConversions returns for false.
        boolean isListEmptyGet = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (isListEmpty != null) {
                    // read isListEmpty.get()
                    isListEmptyGet = isListEmpty.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvEmptyList.setVisibility(BindinngConversions.convertBooleanToVisibility(isListEmptyGet));
        }
    }

    public static ControllerTasksHistoryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws.
        if (!"layout/controller_tasks_history_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ControllerTasksHistoryBinding(bindingComponent, view);
    }
}
