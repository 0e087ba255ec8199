/*
 * Binds a Task and a plain text colour onto a RelativeLayout row that shows an address, post
 * codes, an id label, a notes icon, a sub-task count badge and an updated marker. Setters record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock, derives every display value from the Task, and pushes the values into
 * the views. Bit 0x1 marks the colour, 0x2 marks the Task, and 0x4 (from invalidateAll) marks
 * everything. Higher bits are set only inside executeBindings, to record which side of each
 * condition applies so that only the resources that side needs are looked up.
 */
package pl.eltanix.medilog.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.gilvegliach.android.transparenttexttextview.TransparentTextTextView;

import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.views.VerticalTextView;

import uk.co.medicallogistics.client.R;

public class ItemTaskListPartAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivNotes;
    public final TransparentTextTextView ivSubTasksCount;
    public final TextView tvAddress;
    public final TextView tvCompanyName;
    public final VerticalTextView tvIdNumber;
    public final TextView tvLabel;
    public final TextView tvPostCodes;
    public final TextView tvUpdated;
    private final RelativeLayout mboundView0;
    private int mTextColor;
    private Task mViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemTaskListPartAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots are mapped; index 0 is the root layout and indices 1 to 8 are the child views
        // read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivNotes = (ImageView) bindings[8];
        // Each mapped view has its layout tag cleared once it is captured.
        this.ivNotes.setTag(null);
        this.ivSubTasksCount = (TransparentTextTextView) bindings[7];
        this.ivSubTasksCount.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[6];
        this.tvAddress.setTag(null);
        this.tvCompanyName = (TextView) bindings[5];
        this.tvCompanyName.setTag(null);
        this.tvIdNumber = (VerticalTextView) bindings[1];
        this.tvIdNumber.setTag(null);
        this.tvLabel = (TextView) bindings[2];
        this.tvLabel.setTag(null);
        this.tvPostCodes = (TextView) bindings[4];
        this.tvPostCodes.setTag(null);
        this.tvUpdated = (TextView) bindings[3];
        this.tvUpdated.setTag(null);
        // Links the root view to this binding; bind relies on the root carrying the layout tag it
        // checks.
        setRootTag(root);
        // rebind dynamic expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x4 falls inside both the 0x6 and 0x5 masks, so the next
            // pass refreshes every view regardless of earlier bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not use, so the caller can tell that the
        // variable was not applied here. A null or non-Integer value for id 7 fails on the cast
        // and unboxing.
        boolean variableSet = true;
        switch (variableId) {
            case 7:
                setTextColor((int) variable);
                break;
            case 8:
                setViewModel((Task) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTextColor(int textColor) {
        // Bit 0x1 only reapplies the four plain text colours (mask 0x5); the Task-derived views
        // are left alone.
        this.mTextColor = textColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setViewModel(Task viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 refreshes all Task-derived views (mask 0x6) but not the plain text colours.
            // A null Task is allowed: the row then shows no address, the count "0", hidden icons,
            // a gone updated marker and the sending text in normal colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so only the setters and invalidateAll ever schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running during this pass sets its bit
        // again for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean idSuffixIsNull = false;
        int viewModelSubTasksCount = 0;
        String viewModelPostCodes = null;
        Address viewModelCurrentAddress = null;
        int urgentIdNumberColor = 0;
        String viewModelIdSuffix = null;
        int textColor = mTextColor;
        Drawable urgentNotesDrawable = null;
        Drawable notesDrawable = null;
        Drawable subTasksCountBackground = null;
        int tvUpdatedVisibility = 0;
        int ivSubTasksCountVisibility = 0;
        int tvUpdatedTextColor = 0;
        String idNumberText = null;
        boolean viewModelUrgent = false;
        boolean viewModelIdIsNotNull = false;
        String idOrSendingText = null;
        Long viewModelId = null;
        Drawable urgentSubTasksCountBackground = null;
        int ivNotesVisibility = 0;
        boolean viewModelIsUrgent = false;
        boolean viewModelHasNotes = false;
        int idNumberTextColor = 0;
        boolean viewModelAccepted = false;
        String viewModelCurrentAddressCompany = null;
        boolean viewModelTaskChangedIndicator = false;
        String stringValueOfViewModelId = null;
        String subTasksCountText = null;
        boolean viewModelIsAccepted = false;
        String viewModelCurrentAddressStreet = null;
        boolean viewModelHasSubTasks = false;
        Task viewModel = mViewModel;

        // Runs when the Task changed or everything was invalidated; with a null Task, every flag
        // below stays false and every value stays null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelSubTasksCount = viewModel.getSubTasksCount();
                viewModelPostCodes = viewModel.getPostCodes();
                viewModelCurrentAddress = viewModel.getCurrentAddress();
                viewModelIdSuffix = viewModel.getIdSuffix();
                viewModelHasNotes = viewModel.hasNotes();
                viewModelAccepted = viewModel.isAccepted();
                viewModelTaskChangedIndicator = viewModel.getTaskChangedIndicator();
                viewModelIsAccepted = viewModel.isAccepted();
                viewModelHasSubTasks = viewModel.hasSubTasks();
            }
            // Each condition sets exactly one of two branch bits. For example, a task that is not
            // accepted gets 0x8000 and 0x2000000, and 0x2000000 later triggers the isUrgent lookup
            // for the id colour.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelHasNotes) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelAccepted) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelTaskChangedIndicator) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelIsAccepted) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModelHasSubTasks) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            // The count is shown as decimal text, e.g. 3 becomes "3".
            subTasksCountText = Integer.toString(viewModelSubTasksCount);
            idSuffixIsNull = viewModelIdSuffix == null;
            // INVISIBLE keeps the icon's space in the layout, while the updated marker below uses
            // GONE and gives its space up.
            ivNotesVisibility = viewModelHasNotes ? View.VISIBLE : View.INVISIBLE;
            // An accepted task gets red updated text; any other task gets white.
            tvUpdatedTextColor = viewModelAccepted ? getColorFromResource(tvUpdated, R.color.red) : getColorFromResource(tvUpdated, R.color.white);
            tvUpdatedVisibility = viewModelTaskChangedIndicator ? View.VISIBLE : View.GONE;
            ivSubTasksCountVisibility = viewModelHasSubTasks ? View.VISIBLE : View.INVISIBLE;

            // A missing suffix sets 0x40000, which later fetches the id and chooses between the id
            // and the sending text.
            if ((dirtyFlags & 0x6L) != 0) {
                if (idSuffixIsNull) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // With no current address, company and street stay null, and both text views are then
            // given null text.
            if (viewModelCurrentAddress != null) {
                viewModelCurrentAddressCompany = viewModelCurrentAddress.getCompany();
                viewModelCurrentAddressStreet = viewModelCurrentAddress.getStreet();
            }
        }
        // values only needed for the fallback branches of the accepted / id-suffix conditions
        if ((dirtyFlags & 0x2040280L) != 0) {
            // Reached only for tasks that are not accepted; urgency picks the urgent or the normal
            // id colour.
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (viewModel != null) {
                    viewModelUrgent = viewModel.isUrgent();
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (viewModelUrgent) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                urgentIdNumberColor = viewModelUrgent ? getColorFromResource(tvIdNumber, R.color.taskIdUrgentColor) : getColorFromResource(tvIdNumber, R.color.taskIdNormalColor);
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (viewModel != null) {
                    viewModelId = viewModel.getId();
                }
                viewModelIdIsNotNull = viewModelId != null;
                if ((dirtyFlags & 0x40000L) != 0) {
                    if (viewModelIdIsNotNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            // 0x280 combines 0x80 and 0x200, both set when the task is not accepted; urgency picks
            // the urgent or the plain notes icon and badge background.
            if ((dirtyFlags & 0x280L) != 0) {
                if (viewModel != null) {
                    viewModelIsUrgent = viewModel.isUrgent();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    if (viewModelIsUrgent) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (viewModelIsUrgent) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    urgentNotesDrawable = viewModelIsUrgent ? getDrawableFromResource(ivNotes, R.drawable.ic_notes_urgent) : getDrawableFromResource(ivNotes, R.drawable.ic_notes);
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    urgentSubTasksCountBackground = viewModelIsUrgent ? getDrawableFromResource(ivSubTasksCount, R.drawable.ic_subtasks_count_urgent) : getDrawableFromResource(ivSubTasksCount, R.drawable.ic_subtasks_count);
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Acceptance outranks urgency. An accepted urgent task shows ic_notes_accepted; a task
            // that is urgent but not accepted shows ic_notes_urgent; a task that is neither shows
            // ic_notes.
            notesDrawable = viewModelIsAccepted ? getDrawableFromResource(ivNotes, R.drawable.ic_notes_accepted) : urgentNotesDrawable;
            subTasksCountBackground = viewModelIsAccepted ? getDrawableFromResource(ivSubTasksCount, R.drawable.ic_subtasks_count_accepted) : urgentSubTasksCountBackground;
            idNumberTextColor = viewModelAccepted ? getColorFromResource(tvIdNumber, R.color.taskIdAcceptedColor) : urgentIdNumberColor;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // Only reached when the id is non-null, so the unboxing never sees null; an id of 42
            // becomes "42".
            stringValueOfViewModelId = String.valueOf(DynamicUtil.safeUnbox(viewModelId));
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // A task with no id yet shows the task_sending string instead of a number.
            idOrSendingText = viewModelIdIsNotNull ? stringValueOfViewModelId : tvIdNumber.getResources().getString(R.string.task_sending);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A suffix wins when present. Suffix "A" shows "A"; no suffix and id 42 shows "42"; no
            // suffix and no id shows the sending text.
            idNumberText = idSuffixIsNull ? idOrSendingText : viewModelIdSuffix;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Every Task-derived view is written on each Task change, even when a value is null,
            // so a reused row does not keep the previous task's values.
            ImageViewBindingAdapter.setImageDrawable(this.ivNotes, notesDrawable);
            this.ivNotes.setVisibility(ivNotesVisibility);
            ViewBindingAdapter.setBackground(this.ivSubTasksCount, subTasksCountBackground);
            TextViewBindingAdapter.setText(this.ivSubTasksCount, subTasksCountText);
            this.ivSubTasksCount.setVisibility(ivSubTasksCountVisibility);
            TextViewBindingAdapter.setText(this.tvAddress, viewModelCurrentAddressStreet);
            TextViewBindingAdapter.setText(this.tvCompanyName, viewModelCurrentAddressCompany);
            TextViewBindingAdapter.setText(this.tvIdNumber, idNumberText);
            this.tvIdNumber.setTextColor(idNumberTextColor);
            TextViewBindingAdapter.setText(this.tvPostCodes, viewModelPostCodes);
            this.tvUpdated.setTextColor(tvUpdatedTextColor);
            this.tvUpdated.setVisibility(tvUpdatedVisibility);
        }
        // Mask 0x5 means the colour changed or everything was invalidated. tvLabel receives only
        // this colour, while tvIdNumber and tvUpdated keep their own state-based colours.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvAddress.setTextColor(textColor);
            this.tvCompanyName.setTextColor(textColor);
            this.tvLabel.setTextColor(textColor);
            this.tvPostCodes.setTextColor(textColor);
        }
    }

    public static ItemTaskListPartAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws a RuntimeException that
        // names the tag it found.
        if (!"layout/item_task_list_part_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaskListPartAddressBinding(bindingComponent, view);
    }

}
