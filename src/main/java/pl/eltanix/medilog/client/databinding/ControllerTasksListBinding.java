/*
 * Gives typed access to the layout's root and its three views, which mapBindings finds once in the
 * constructor. There are no variables or observed fields, so the dirty-flag cycle carries no data:
 * invalidateAll sets a flag and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether that has happened yet.
 */
package pl.eltanix.medilog.client.databinding;

import android.view.View;

import uk.co.medicallogistics.client.R;

/**
 * Binds a layout whose root FrameLayout holds the task list, an empty-list label and the add
 * button. Nothing in it is driven by data; the views are only found by their ids.
 */
public class ControllerTasksListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's slot in the bindings array. Slot 0 is the root, so slots 1 to 3
        // match the casts in the constructor.
        sViewsWithIds.put(R.id.rvTodayTasks, 1);
        sViewsWithIds.put(R.id.tvEmptyList, 2);
        sViewsWithIds.put(R.id.btnAddNewTask, 3);
    }
    // views
    public final android.widget.Button btnAddNewTask;
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvTodayTasks;
    public final android.widget.TextView tvEmptyList;
    // variables
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ControllerTasksListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields.
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three views that have ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnAddNewTask = (android.widget.Button) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind checks, before setRootTag tags the root for this
        // binding.
        this.mboundView0.setTag(null);
        this.rvTodayTasks = (android.support.v7.widget.RecyclerView) bindings[1];
        this.tvEmptyList = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is refused with false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock; with nothing bound, the value read is
            // never used.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ControllerTasksListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag, such as the root of another layout, makes bind throw.
        if (!"layout/controller_tasks_list_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ControllerTasksListBinding(bindingComponent, view);
    }
}
