/*
 * Binds the six vehicle views of a VehiclePickerSection into its list by id, and clears them on
 * unbind.
 */
package pl.eltanix.medilog.client.views.newTaskSections;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.eltanix.medilog.client.views.VehicleView;

import uk.co.medicallogistics.client.R;

public class VehiclePickerSection_ViewBinding<T extends VehiclePickerSection> implements Unbinder {
  protected T target;

  public VehiclePickerSection_ViewBinding(T target, View source) {
    this.target = target;

    // The argument order fixes the list order, and getSelectedVehicleType uses that order as enum
    // ordinals. Reordering these ids therefore changes which vehicle type each view returns. A
    // missing id or a wrongly typed view throws here.
    target.vehicleList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.push_bike, "field 'vehicleList'", VehicleView.class), 
        Utils.findRequiredViewAsType(source, R.id.small_bike, "field 'vehicleList'", VehicleView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_bike, "field 'vehicleList'", VehicleView.class), 
        Utils.findRequiredViewAsType(source, R.id.cargo_bike, "field 'vehicleList'", VehicleView.class), 
        Utils.findRequiredViewAsType(source, R.id.small_van, "field 'vehicleList'", VehicleView.class), 
        Utils.findRequiredViewAsType(source, R.id.big_van, "field 'vehicleList'", VehicleView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding nulls both the section's vehicleList and this target. A repeated unbind therefore
    // throws, and the section's methods are left with a null list.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vehicleList = null;

    this.target = null;
  }
}
