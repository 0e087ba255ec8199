/*
 * Binds a Task and a text color onto a status row: an outer frame whose background reflects
 * urgency, an inner panel that gets a background only while the task is unaccepted, a
 * collection-hour pair, a POB indicator, and a second date pair showing either the POB hour or the
 * delivery hour. Setters store the value, set a dirty bit under the object's lock and request a
 * rebind. executeBindings later reads and clears those bits and updates only the views that depend
 * on what changed. Bit 1 tracks the color, bit 2 the Task and bit 4 a full refresh, so a new
 * instance binds everything once.
 */
package pl.eltanix.medilog.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.eltanix.medilog.client.models.Task;

import uk.co.medicallogistics.client.R;

public class ItemTaskPartStatusBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout frameLayout;
    private final View colorView;
    public final LinearLayout statusContent;
    public final TextView tvDateFrom;
    public final TextView tvDateFromLabel;
    public final TextView tvDateTo;
    public final TextView tvDateToLabel;
    public final TextView tvPob;
    /**
     * Stays 0 until setTextColor runs, so a first bind without it paints the text and colorView in
     * ARGB 0, which is fully transparent.
     */
    private int mTextColor;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately narrows it to 4;
     * bits above 4 are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private Task mViewModel;

    public ItemTaskPartStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's 8 views into an array; each field below takes its view by a fixed
        // index, and each view's tag is then cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.colorView = (View) bindings[5];
        this.colorView.setTag(null);
        this.statusContent = (LinearLayout) bindings[1];
        this.statusContent.setTag(null);
        this.tvDateFrom = (TextView) bindings[3];
        this.tvDateFrom.setTag(null);
        this.tvDateFromLabel = (TextView) bindings[4];
        this.tvDateFromLabel.setTag(null);
        this.tvDateTo = (TextView) bindings[6];
        this.tvDateTo.setTag(null);
        this.tvDateToLabel = (TextView) bindings[7];
        this.tvDateToLabel.setTag(null);
        this.tvPob = (TextView) bindings[2];
        this.tvPob.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views reflect the initial Task and color even if
        // both are still unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, and bit 4 alone makes both the Task block (mask 6)
            // and the color block (mask 5) run.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7 and 8 match the notifyPropertyChanged ids used by the two setters; returning false
        // tells the caller this binding does not handle the variable.
        switch (variableId) {
            case 7:
                setTextColor((Integer) variable);
                return true;
            case 8:
                setViewModel((Task) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTextColor(int TextColor) {
        // The value is stored before the bit is set, so the rebind that follows sees it; only the
        // color block (mask 5) reacts to bit 1.
        this.mTextColor = TextColor;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setViewModel(Task ViewModel) {
        // Only the reference is stored, and later changes inside the Task are not observed because
        // onFieldChange returns false, so callers must call this again to refresh the row.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String tvDateToLabelText = null;
        String viewModelDeliveryHour = null;
        String viewModelPobHour = null;
        boolean viewModelUrgent = false;
        boolean viewModelPob = false;
        Drawable frameLayoutBackground = null;
        Drawable statusContentBackground = null;
        String viewModelCollectionHour = null;
        int tvDateFromVisibility = 0;
        boolean viewModelHasPobTime = false;
        int tvPobVisibility = 0;
        String tvDateToText = null;
        boolean viewModelAccepted = false;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a setter that runs during binding
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int textColor = this.mTextColor;
        Task viewModel = this.mViewModel;
        // With a null Task every flag stays false, which gives the normal background, the deadline
        // label, the bgd_status_new panel, a hidden tvPob and a visible collection-hour pair with
        // null text.
        if ((6 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelUrgent = viewModel.isUrgent();
                viewModelHasPobTime = viewModel.hasPobTime();
                viewModelCollectionHour = viewModel.getCollectionHour();
                viewModelAccepted = viewModel.isAccepted();
                viewModelPob = viewModel.isPob();
            }
            if ((6 & dirtyFlags) != 0) {
                if (viewModelUrgent) {
                    dirtyFlags |= 4096;
                }
                else {
                    dirtyFlags |= 2048;
                }
            }
            // Bit 16 or bit 8 decides which hour is fetched further down, so only the hour that is
            // actually shown is read from the Task.
            if ((6 & dirtyFlags) != 0) {
                if (viewModelHasPobTime) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 16384;
                }
                else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 8192;
                }
            }
            if ((6 & dirtyFlags) != 0) {
                if (viewModelAccepted) {
                    dirtyFlags |= 256;
                }
                else {
                    dirtyFlags |= 128;
                }
            }
            if ((6 & dirtyFlags) != 0) {
                if (viewModelPob) {
                    dirtyFlags |= 1024;
                }
                else {
                    dirtyFlags |= 512;
                }
            }
            if (viewModelUrgent) {
                frameLayoutBackground = getDrawableFromResource(this.frameLayout, R.drawable.bgd_status_urgent);
            }
            else {
                frameLayoutBackground = getDrawableFromResource(this.frameLayout, R.drawable.bgd_status_normal);
            }
            if (viewModelHasPobTime) {
                tvDateToLabelText = this.tvDateToLabel.getResources().getString(R.string.pobTime);
            }
            else {
                tvDateToLabelText = this.tvDateToLabel.getResources().getString(R.string.deadline);
            }
            if (viewModelAccepted) {
                // Accepted tasks get no panel background at all; only unaccepted ones get the
                // bgd_status_new drawable.
                statusContentBackground = null;
            }
            else {
                statusContentBackground = getDrawableFromResource(this.statusContent, R.drawable.bgd_status_new);
            }
            if (viewModelPob) {
                // tvPob and the collection-hour pair are never visible together.
                tvPobVisibility = View.VISIBLE;
            }
            else {
                tvPobVisibility = View.GONE;
            }
            boolean dateFromVisible = !viewModelPob;
            if ((6 & dirtyFlags) != 0) {
                if (dateFromVisible) {
                    dirtyFlags |= 64;
                }
                else {
                    dirtyFlags |= 32;
                }
            }
            if (dateFromVisible) {
                tvDateFromVisibility = View.VISIBLE;
            }
            else {
                tvDateFromVisibility = View.GONE;
            }
        }
        // Bit 8 is set only when the Task block ran without a POB time. For example, hasPobTime
        // false sets 8, so getDeliveryHour feeds tvDateTo and the label uses R.string.deadline.
        if ((8 & dirtyFlags) != 0 && viewModel != null) {
            viewModelDeliveryHour = viewModel.getDeliveryHour();
        }
        if ((16 & dirtyFlags) != 0 && viewModel != null) {
            viewModelPobHour = viewModel.getPobHour();
        }
        if ((6 & dirtyFlags) != 0) {
            if (viewModelHasPobTime) {
                tvDateToText = viewModelPobHour;
            }
            else {
                tvDateToText = viewModelDeliveryHour;
            }
        }
        // The model-driven view updates run only for bit 2 or 4, so a color-only change (flags 1)
        // skips them entirely.
        if ((6 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.frameLayout, frameLayoutBackground);
            ViewBindingAdapter.setBackground(this.statusContent, statusContentBackground);
            TextViewBindingAdapter.setText(this.tvDateFrom, viewModelCollectionHour);
            this.tvDateFrom.setVisibility(tvDateFromVisibility);
            this.tvDateFromLabel.setVisibility(tvDateFromVisibility);
            TextViewBindingAdapter.setText(this.tvDateTo, tvDateToText);
            TextViewBindingAdapter.setText(this.tvDateToLabel, tvDateToLabelText);
            this.tvPob.setVisibility(tvPobVisibility);
        }
        // Mask 5 means bit 1 or bit 4. For example, flags 1 after setTextColor recolor all five
        // text views and paint colorView with the same color as a drawable.
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapter.setBackground(this.colorView, Converters.convertColorToDrawable(textColor));
            this.tvDateFrom.setTextColor(textColor);
            this.tvDateFromLabel.setTextColor(textColor);
            this.tvDateTo.setTextColor(textColor);
            this.tvDateToLabel.setTextColor(textColor);
            this.tvPob.setTextColor(textColor);
        }
    }

    public static ItemTaskPartStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view carrying exactly this layout tag is accepted; any other tag, including
        // null, throws with that tag in the message.
        if ("layout/item_task_part_status_0".equals(view.getTag())) {
            return new ItemTaskPartStatusBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
