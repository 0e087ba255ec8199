/*
 * Assigns VehicleView's icon, label and background switcher fields from views found by id under a
 * source view, and nulls them again on unbind.
 */
package pl.eltanix.medilog.client.views;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

public class VehicleView_ViewBinding<T extends VehicleView> implements Unbinder {
  protected T target;

  public VehicleView_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or mismatched view type throws, naming the quoted field.
    target.vehicleIV = Utils.findRequiredViewAsType(source, R.id.vehicleIcon, "field 'vehicleIV'", ImageView.class);
    target.vehicleTV = Utils.findRequiredViewAsType(source, R.id.vehicleText, "field 'vehicleTV'", TextView.class);
    target.vehicleIS = Utils.findRequiredViewAsType(source, R.id.vehicleBackgroundSwitcher, "field 'vehicleIS'", ImageSwitcher.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target != null) {
      target.vehicleIV = null;
      target.vehicleTV = null;
      target.vehicleIS = null;
    }
    // With target cleared, a later unbind leaves the view alone.
    this.target = null;
  }

}
