/*
 * A checkable vehicle tile: a fixed icon and upper-cased label from layout attributes, over a
 * background switcher that shows the pressed or plain transport image. The constructor inflates
 * and binds the children and reads the attributes. onFinishInflate sets up the switcher, which
 * also resets the state to unchecked, then fills the label and icon. Callers change the state only
 * through setButtonChecked, and the saved instance state keeps the flag across recreation.
 */
package pl.eltanix.medilog.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.percent.PercentFrameLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.medicallogistics.client.R;

public class VehicleView extends PercentFrameLayout {

    @BindView(R.id.vehicleIcon)
    ImageView vehicleIV;
    @BindView(R.id.vehicleText)
    TextView vehicleTV;
    @BindView(R.id.vehicleBackgroundSwitcher)
    ImageSwitcher vehicleIS;

    private String vehicleText;
    private Drawable vehicleDrawable;
    /**
     * Kept in step with the background image by setButtonChecked.
     */
    private boolean checked;

    public VehicleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this as root, so the binding finds the views among this layout's children.
        View v = LayoutInflater.from(context).inflate(R.layout.view_vehicle,this);
        ButterKnife.bind(this,v);

        // Absent attributes leave the fields null.
        TypedArray a = context.obtainStyledAttributes(attrs, pl.eltanix.medilog.client.R.styleable.VehicleView);
        vehicleText=a.getString(pl.eltanix.medilog.client.R.styleable.VehicleView_vehicleText);
        vehicleDrawable=a.getDrawable(pl.eltanix.medilog.client.R.styleable.VehicleView_vehicleImage);
        a.recycle();
    }

    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();
        setupImageSelector();

        // A label or icon missing from the layout attributes leaves the child's own content
        // untouched.
        if (vehicleText != null) {
            vehicleTV.setText(vehicleText.toUpperCase());
        }
        if (vehicleDrawable != null) {
            vehicleIV.setImageDrawable(vehicleDrawable);
        }
    }

    private void setupImageSelector() {
        vehicleIS.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView myView = new ImageView(getContext());
                myView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT , FrameLayout.LayoutParams.MATCH_PARENT ));
                myView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return myView;
            }
        });
        // Runs after the factory exists but before the fades are attached, so the first background
        // appears without a fade; it also sets checked to false.
        setButtonChecked(false);

        Animation in = new AlphaAnimation(0f, 1f);
        in.setInterpolator(new DecelerateInterpolator());
        in.setDuration(200);

        Animation out = new AlphaAnimation(1f, 0f);
        out.setInterpolator(new DecelerateInterpolator());
        out.setDuration(200);

        vehicleIS.setInAnimation(in);
        vehicleIS.setOutAnimation(out);
    }

    /**
     * Stores the flag and swaps the background image; once setup is done, the swap cross-fades
     * over 200 ms.
     */
    public void setButtonChecked(boolean checked) {
        this.checked = checked;

        if (checked) {
            vehicleIS.setImageResource(R.drawable.task_options_transport_pressesed);
        } else {
            vehicleIS.setImageResource(R.drawable.task_options_transport);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The base state is wrapped in a Bundle next to the flag, under keys that
     * onRestoreInstanceState reads back.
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
            // The inner state, not the wrapping Bundle, goes to the base class.
            state = bundle.getParcelable("superState");
            setButtonChecked(checked);
        }
        super.onRestoreInstanceState(state);
    }
}
