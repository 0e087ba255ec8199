/*
 * A toggle option made of an icon switcher and a text label, both filled from layout attributes.
 * The constructor inflates the child layout, binds the two child views and reads the text and both
 * icons. onFinishInflate then installs the switcher's view factory and fades, and shows the
 * unselected look. buttonClick flips the checked flag and animates into the matching look,
 * setButtonChecked jumps straight to a look, and the saved instance state carries the flag across
 * recreation.
 */
package pl.eltanix.medilog.client.views;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.medicallogistics.client.R;

public class TaskOptionView extends LinearLayout {
    @BindView(R.id.task_option_image)
    ImageSwitcher optionIS;
    @BindView(R.id.task_option_text)
    TextView optionTV;

    private String optionText;
    private Drawable iconUnselected;
    private Drawable iconSelected;
    /**
     * Starts false; only buttonClick and onRestoreInstanceState change it.
     */
    private boolean checked;

    public TaskOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views as children and returns this
        // view, so the binding finds them under v.
        View v = LayoutInflater.from(context).inflate(R.layout.view_task_option,this);
        ButterKnife.bind(this,v);

        // An attribute left out of the layout leaves its field null.
        TypedArray a = context.obtainStyledAttributes(attrs, pl.eltanix.medilog.client.R.styleable.TaskOptionView);
        optionText = a.getString(pl.eltanix.medilog.client.R.styleable.TaskOptionView_optionText);
        iconUnselected = a.getDrawable(pl.eltanix.medilog.client.R.styleable.TaskOptionView_iconUnselected);
        iconSelected = a.getDrawable(pl.eltanix.medilog.client.R.styleable.TaskOptionView_iconSelected);
        a.recycle();
    }

    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();
        // The factory must be in place before setImageDrawable below, since the switcher builds
        // its image views from it.
        setupImageSelector();
        // The label starts in the unchecked colour, matching checked being false.
        optionTV.setTextColor(ContextCompat.getColor(getContext(),R.color.checkedFrom));

        if (optionText != null) {
            optionTV.setText(optionText.toUpperCase());
        }
        if (iconUnselected != null) {
            optionIS.setImageDrawable(iconUnselected);
        }
    }

    private void setupImageSelector() {
        optionIS.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView myView = new ImageView(getContext());
                myView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.MATCH_PARENT ));
                myView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return myView;
            }
        });

        // Both 200 ms fades match the text colour animation, so icon and label change together.
        Animation in = new AlphaAnimation(0f, 1f);
        in.setInterpolator(new DecelerateInterpolator());
        in.setDuration(200);

        Animation out = new AlphaAnimation(1f, 0f);
        out.setInterpolator(new DecelerateInterpolator());
        out.setDuration(200);

        optionIS.setInAnimation(in);
        optionIS.setOutAnimation(out);
    }
    /**
     * Each call flips the state: from unchecked it fades the label to checkedTo and switches to
     * the selected icon, and a second call reverses both.
     */
    public void buttonClick() {
        checked = !checked;
        if (checked) {
            startTextColorAnimation(R.color.checkedTo);
            optionIS.setImageDrawable(iconSelected);
        } else {
            startTextColorAnimation(R.color.checkedFrom);
            optionIS.setImageDrawable(iconUnselected);
        }
    }

    /**
     * newColor is a colour resource id, resolved here; the animation starts from the label's
     * current colour, so a click mid-fade continues from where it reached, and ArgbEvaluator
     * blends each channel separately rather than the packed int.
     */
    private void startTextColorAnimation(int newColor) {
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(optionTV, "textColor",
                optionTV.getCurrentTextColor(), ContextCompat.getColor(getContext(),newColor));
        valueAnimator.setDuration(200);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.start();
    }

    /**
     * Sets the label colour at once instead of animating it; the icon still goes through the
     * switcher's fades.
     */
    public void setButtonChecked(boolean checked) {
        if (checked) {
            optionTV.setTextColor(ContextCompat.getColor(getContext(),R.color.checkedTo));
            optionIS.setImageDrawable(iconSelected);
        } else {
            optionTV.setTextColor(ContextCompat.getColor(getContext(),R.color.checkedFrom));
            optionIS.setImageDrawable(iconUnselected);
        }
    }
    public boolean isChecked() {
        return checked;
    }

    /**
     * The super state is nested in a Bundle beside the flag, so these keys must match the ones
     * read back in onRestoreInstanceState.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("checkedState", checked);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            checked = bundle.getBoolean("checkedState");
            // The base class must receive its own nested state, not the wrapping Bundle.
            state = bundle.getParcelable("superState");
            setButtonChecked(checked);
        }
        super.onRestoreInstanceState(state);
    }
}
