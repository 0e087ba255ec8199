/*
 * Lets the user toggle two task options, wait-and-return and direct, and reports which are
 * checked. The constructor inflates the layout into this view and binds both option views,
 * onFinishInflate then gives each a click handler, and setWrEnabled sets a flag that the handler
 * reads on every tap.
 */
package pl.eltanix.medilog.client.views.newTaskSections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.eltanix.medilog.client.models.Option;
import pl.eltanix.medilog.client.views.TaskOptionView;

import uk.co.medicallogistics.client.R;

public class OptionsPickerSection extends FrameLayout {
    @BindViews({R.id.option_wr, R.id.option_direct})
    List<TaskOptionView> optionList;

    private boolean isWrEnabled;

    public OptionsPickerSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        View mainView = LayoutInflater.from(context).inflate(R.layout.view_options_picker, this);
        ButterKnife.bind(this, mainView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (final TaskOptionView view : optionList) {
            view.setOnClickListener(v -> {
                // The flag is read at tap time, so setWrEnabled can be called at any point; while
                // it is false, tapping wait-and-return only shows a message and leaves that
                // option's state as it was.
                if (view.getId() == R.id.option_wr && !isWrEnabled) {
                    Toast.makeText(getContext(), R.string.wrNotAllowed, Toast.LENGTH_SHORT).show();
                } else {
                    ((TaskOptionView) v).buttonClick();
                }
            });
        }
    }

    public List<Option.OptionType> getSelectedOptions() {
        // The two options toggle independently, so the list can hold zero, one or both types in
        // binding order: both checked gives [WAIT_AND_RETURN, DIRECT].
        List<Option.OptionType> checkedOptions = new ArrayList<>();
        for (final TaskOptionView view : optionList) {
            if (view.isChecked()) {
                if (view.getId() == R.id.option_wr) {
                    checkedOptions.add(Option.OptionType.WAIT_AND_RETURN);
                }
                if (view.getId() == R.id.option_direct) {
                    checkedOptions.add(Option.OptionType.DIRECT);
                }
            }
        }

        return checkedOptions;
    }

    public void setWrEnabled(boolean isWrEnabled) {
        this.isWrEnabled = isWrEnabled;
    }
}
