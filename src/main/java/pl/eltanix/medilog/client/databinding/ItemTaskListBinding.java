/*
 * Binds one task list row. The root LinearLayout gets a background that marks accepted, urgent or
 * plain tasks, and two included bindings, address and status, receive the Task plus a text color
 * chosen from the same flags. setViewModel or setVariable stores the task and marks bit 0x1;
 * invalidateAll marks 0x2 and also invalidates both includes. executeBindings reads acceptance
 * first and reads urgency only for a task that is not accepted, using bits 0x100 and 0x40 in its
 * local flag copy to gate those reads. It then sets the row and runs both includes. The Task is
 * not observed, so edits inside it appear only after setViewModel or invalidateAll.
 */
package pl.eltanix.medilog.client.databinding;

import android.view.View;

import uk.co.medicallogistics.client.R;

public class ItemTaskListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes hang off root slot 0 and land in bindings slots 1 and 2; no view is looked
        // up by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_task_list_part_address", "item_task_part_status"},
            new int[] {1, 2},
            new int[] { R.layout.item_task_list_part_address, R.layout.item_task_part_status});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final pl.eltanix.medilog.client.databinding.ItemTaskListPartAddressBinding mboundView01;
    private final pl.eltanix.medilog.client.databinding.ItemTaskPartStatusBinding mboundView02;
    // variables
    private pl.eltanix.medilog.client.models.Task mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTaskListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (pl.eltanix.medilog.client.databinding.ItemTaskListPartAddressBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (pl.eltanix.medilog.client.databinding.ItemTaskPartStatusBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every main block in executeBindings tests the mask 0x3, so this full-refresh bit
                // recomputes the whole row, just as a new task (0x1) does.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        // Both includes are invalidated too, so a full refresh reaches the address and status
        // parts.
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 8 :
                setViewModel((pl.eltanix.medilog.client.models.Task) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(pl.eltanix.medilog.client.models.Task ViewModel) {
        // The task is stored without registration; only this setter or invalidateAll schedules an
        // update.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelUrgentMboundView0AndroidDrawableBgdListItemUrgentMboundView0AndroidDrawableBgdListItem = null;
        int viewModelAcceptedMboundView0AndroidColorTaskTextColor = 0;
        boolean viewModelUrgent = false;
        int viewModelIsAcceptedColorWhiteViewModelUrgentColor = 0;
        boolean viewModelIsUrgent = false;
        boolean viewModelAccepted = false;
        android.graphics.drawable.Drawable viewModelAcceptedMboundView0AndroidDrawableBgdListItemAcceptedMboundView0AndroidDrawableBgdListItemJavaLangObjectNull = null;
        boolean viewModelIsAccepted = false;
        int viewModelUrgentMboundView0AndroidColorRedMboundView0AndroidColorBlue = 0;
        pl.eltanix.medilog.client.models.Task viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null task keeps every flag false. That resolves to the not accepted, not
                // urgent case: plain background, blue status color and white address text.
                if (viewModel != null) {
                    // read viewModel.accepted
                    viewModelAccepted = viewModel.isAccepted();
                    // read viewModel.accepted
                    viewModelIsAccepted = viewModel.isAccepted();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // A task that is not accepted sets 0x100 in the local copy; that bit is the
                // condition for the urgency background block below.
                if(viewModelAccepted) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // A task that is not accepted also sets 0x40, which gates the urgency color block.
                // Both urgency blocks therefore run together, and only for tasks that are not
                // accepted.
                if(viewModelIsAccepted) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.accepted ? @color/taskTextColor : @color/white
                viewModelAcceptedMboundView0AndroidColorTaskTextColor = ((viewModelIsAccepted) ? (getColorFromResource(getRoot(), R.color.taskTextColor)) : (getColorFromResource(getRoot(), R.color.white)));
        }
        // background of a not accepted task depends on urgency
        if ((dirtyFlags & 0x100L) != 0) {

                // Urgency is read here instead of above, so accepted tasks never query it.
                if (viewModel != null) {
                    // read viewModel.urgent
                    viewModelUrgent = viewModel.isUrgent();
                }
            if ((dirtyFlags & 0x100L) != 0) {
                // For example, urgent true selects bgd_list_item_urgent and urgent false selects
                // bgd_list_item; the choice is used only if the task is not accepted.
                if(viewModelUrgent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.urgent ? @drawable/bgd_list_item_urgent : @drawable/bgd_list_item
                viewModelUrgentMboundView0AndroidDrawableBgdListItemUrgentMboundView0AndroidDrawableBgdListItem = ((viewModelUrgent) ? (getDrawableFromResource(mboundView0, R.drawable.bgd_list_item_urgent)) : (getDrawableFromResource(mboundView0, R.drawable.bgd_list_item)));
        }
        // status color of a not accepted task depends on urgency
        if ((dirtyFlags & 0x40L) != 0) {

                // isUrgent is read a second time here, into the variable that drives the status
                // color.
                if (viewModel != null) {
                    // read viewModel.urgent
                    viewModelIsUrgent = viewModel.isUrgent();
                }
            if ((dirtyFlags & 0x40L) != 0) {
                // Urgent gives red and not urgent gives blue; an accepted task never reaches this
                // block, so its status color stays white.
                if(viewModelIsUrgent) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read viewModel.urgent ? @color/red : @color/blue
                viewModelUrgentMboundView0AndroidColorRedMboundView0AndroidColorBlue = ((viewModelIsUrgent) ? (getColorFromResource(getRoot(), R.color.red)) : (getColorFromResource(getRoot(), R.color.blue)));
        }

        // Combines the results. An accepted task takes white status text and the accepted
        // background; any other task takes the urgency results computed above. Example: accepted
        // false and urgent true give bgd_list_item_urgent, red status color and white address
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.accepted ? @color/white : (viewModel.urgent ? @color/red : @color/blue)
                viewModelIsAcceptedColorWhiteViewModelUrgentColor = ((viewModelIsAccepted) ? (getColorFromResource(getRoot(), R.color.white)) : (viewModelUrgentMboundView0AndroidColorRedMboundView0AndroidColorBlue));
                // read viewModel.accepted ? @drawable/bgd_list_item_accepted : (viewModel.urgent ? @drawable/bgd_list_item_urgent : @drawable/bgd_list_item)
                viewModelAcceptedMboundView0AndroidDrawableBgdListItemAcceptedMboundView0AndroidDrawableBgdListItemJavaLangObjectNull = ((viewModelAccepted) ? (getDrawableFromResource(mboundView0, R.drawable.bgd_list_item_accepted)) : (viewModelUrgentMboundView0AndroidDrawableBgdListItemUrgentMboundView0AndroidDrawableBgdListItem));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The background is set on the row itself, so it spans both included parts.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelAcceptedMboundView0AndroidDrawableBgdListItemAcceptedMboundView0AndroidDrawableBgdListItemJavaLangObjectNull);
            // Address text is taskTextColor for accepted tasks and white otherwise, while the
            // status text is white exactly when the task is accepted.
            this.mboundView01.setTextColor(viewModelAcceptedMboundView0AndroidColorTaskTextColor);
            this.mboundView01.setViewModel(viewModel);
            this.mboundView02.setTextColor(viewModelIsAcceptedColorWhiteViewModelUrgentColor);
            // The task is passed to both includes before executeBindingsOn below, so they bind it
            // in this same pass.
            this.mboundView02.setViewModel(viewModel);
        }
        // The includes run their own pending bindings only after their color and task were set
        // above.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }

    public static ItemTaskListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws.
        if (!"layout/item_task_list_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemTaskListBinding(bindingComponent, view);
    }
}
