/*
 * Binds one row of the done-task history. It reads end hour, coa and superClient from a Task and
 * fills the end-time text, two status texts and the visibility of two alternative status areas.
 * The address part is delegated to an included ItemTaskListPartAddressBinding. setViewModel or
 * setVariable stores the task, marks bit 0x1 and requests a rebind; invalidateAll marks 0x2 and
 * also invalidates the include. executeBindings computes every value from one snapshot of the
 * task, writes the views, then runs the include so it shows the same task. The task itself is not
 * observed, so edits inside it appear only after setViewModel or invalidateAll.
 */
package pl.eltanix.medilog.client.databinding;

import android.view.View;

import uk.co.medicallogistics.client.R;

public class ItemTaskHistoryDoneBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One layout is included under root slot 0 and bound into bindings slot 5; the size 7
        // matches the view count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_task_list_part_address"},
            new int[] {5},
            new int[] { R.layout.item_task_list_part_address});
        sViewsWithIds = new android.util.SparseIntArray();
        // tvDateToLabel is the only view found by id, at slot 6; no expression writes to it, so
        // its tag is left as is.
        sViewsWithIds.put(R.id.tvDateToLabel, 6);
    }
    // views
    private final pl.eltanix.medilog.client.databinding.ItemTaskListPartAddressBinding mboundView01;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final android.widget.LinearLayout statusContent;
    public final android.widget.TextView tvDateTo;
    public final android.widget.TextView tvDateToLabel;
    public final android.widget.TextView tvPob;
    // variables
    private pl.eltanix.medilog.client.models.Task mViewModel;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTaskHistoryDoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView01 = (pl.eltanix.medilog.client.databinding.ItemTaskListPartAddressBinding) bindings[5];
        // Marking the include as contained ties its rebinds to this row.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.statusContent = (android.widget.LinearLayout) bindings[2];
        this.statusContent.setTag(null);
        this.tvDateTo = (android.widget.TextView) bindings[4];
        this.tvDateTo.setTag(null);
        this.tvDateToLabel = (android.widget.TextView) bindings[6];
        this.tvPob = (android.widget.TextView) bindings[3];
        this.tvPob.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full refresh of the row also refreshes the
        // address part.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the include counts as pending for the whole row.
        if (mboundView01.hasPendingBindings()) {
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
        // These defaults hold when the task is null: end hour null, coa false, which picks the
        // done strings, and superClient false, which gives statusContent GONE and mboundView1
        // VISIBLE.
        int viewModelSuperClientViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCoaMboundView1AndroidStringCoaMboundView1AndroidStringDone = null;
        java.lang.String viewModelCoaTvPobStringCoaTvPobStringDone = null;
        pl.eltanix.medilog.client.models.Task viewModel = mViewModel;
        java.lang.String viewModelEndHour = null;
        boolean viewModelCoa = false;
        int viewModelSuperClientViewVISIBLEViewGONE = 0;
        boolean viewModelSuperClient = false;

        // Both bit 0x1 (new task) and bit 0x2 (full refresh) lead to recomputing all task-derived
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.endHour
                    viewModelEndHour = viewModel.getEndHour();
                    // read viewModel.coa
                    viewModelCoa = viewModel.isCoa();
                    // read viewModel.superClient
                    viewModelSuperClient = viewModel.isSuperClient();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // The bits set in these branches only record, in the local copy, which side of
                // each condition was chosen.
                if(viewModelCoa) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelSuperClient) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.coa ? @string/coa : @string/done
                viewModelCoaMboundView1AndroidStringCoaMboundView1AndroidStringDone = ((viewModelCoa) ? (mboundView1.getResources().getString(R.string.coa)) : (mboundView1.getResources().getString(R.string.done)));
                // read viewModel.coa ? @string/coa : @string/done
                viewModelCoaTvPobStringCoaTvPobStringDone = ((viewModelCoa) ? (tvPob.getResources().getString(R.string.coa)) : (tvPob.getResources().getString(R.string.done)));
                // read viewModel.superClient ? View.VISIBLE : View.GONE
                viewModelSuperClientViewVISIBLEViewGONE = ((viewModelSuperClient) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.superClient ? View.GONE : View.VISIBLE
                viewModelSuperClientViewGONEViewVISIBLE = ((viewModelSuperClient) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x2 comes only from invalidateAll, so the fixed taskTextColor reaches the include on
        // the first pass and on full refreshes, not on a plain task change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView01.setTextColor(getColorFromResource(getRoot(), R.color.taskTextColor));

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The task is passed down before executeBindingsOn below, so the include binds it in
            // this same pass.
            this.mboundView01.setViewModel(viewModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCoaMboundView1AndroidStringCoaMboundView1AndroidStringDone);
            // mboundView1 and statusContent are mutually exclusive. For example, superClient true
            // gives mboundView1 GONE and statusContent VISIBLE; false gives the reverse.
            this.mboundView1.setVisibility(viewModelSuperClientViewGONEViewVISIBLE);
            this.statusContent.setVisibility(viewModelSuperClientViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateTo, viewModelEndHour);
            // tvPob and mboundView1 get the same coa-or-done string; each reads it through its own
            // view's resources.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPob, viewModelCoaTvPobStringCoaTvPobStringDone);
        }
        // Runs the include's pending bindings only after its inputs were set above.
        executeBindingsOn(mboundView01);
    }

    public static ItemTaskHistoryDoneBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view throws.
        if (!"layout/item_task_history_done_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ItemTaskHistoryDoneBinding(bindingComponent, view);
    }
}
