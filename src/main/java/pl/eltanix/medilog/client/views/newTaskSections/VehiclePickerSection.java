/*
 * Shows six vehicle views that act as a single-choice group and reports the chosen vehicle type.
 * The constructor inflates and binds the views, onFinishInflate routes each click to
 * radioGroupLogic, and isOptionSelected and getSelectedVehicleType read the checked states.
 */
package pl.eltanix.medilog.client.views.newTaskSections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.List;

import pl.eltanix.medilog.client.models.Vehicle;
import pl.eltanix.medilog.client.views.VehicleView;

import uk.co.medicallogistics.client.R;

public class VehiclePickerSection extends LinearLayout {
    @BindViews({R.id.push_bike, R.id.small_bike, R.id.big_bike, R.id.cargo_bike, R.id.small_van, R.id.big_van})
    List<VehicleView> vehicleList;

    public VehiclePickerSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        View mainView = LayoutInflater.from(context).inflate(R.layout.view_vehicle_picker, this);
        ButterKnife.bind(this, mainView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (final VehicleView view : vehicleList) {
            view.setOnClickListener(v -> radioGroupLogic((VehicleView) v));
        }
    }

    private void radioGroupLogic(VehicleView vehicleView) {
        // Tapping the vehicle that is already checked does nothing, so a tap cannot clear the
        // selection. Otherwise every checked view is unchecked before the tapped one is checked,
        // which keeps at most one checked.
        if (!vehicleView.isChecked()) {
            for (final VehicleView view : vehicleList) {
                if (view.isChecked()) {
                    view.setButtonChecked(false);
                }
            }
            vehicleView.setButtonChecked(true);
        }
    }

    public boolean isOptionSelected() {
        for (final VehicleView vehicle : vehicleList) {
            if (vehicle.isChecked()) {
                return true;
            }
        }

        return false;
    }

    public Vehicle.VehicleType getSelectedVehicleType() {
        for (int i = 0; i < vehicleList.size(); i++) {
            if (vehicleList.get(i).isChecked()) {
                // The list position is used as the enum ordinal, so the bound view order must
                // match the VehicleType declaration order. For example, the third view, big_bike,
                // returns values()[2].
                return Vehicle.VehicleType.values()[i];
            }
        }

        // Reached when nothing is checked, so callers can test isOptionSelected first to avoid the
        // null.
        return null;
    }
}
