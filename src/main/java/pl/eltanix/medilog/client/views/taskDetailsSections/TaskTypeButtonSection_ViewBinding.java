/*
 * Connects a TaskTypeButtonSection to its package type, deny button, vehicle icon and package
 * number views. Only fields are assigned here; the deny button's click listener is set by the
 * section's own constructor, so unbind leaves that listener in place. unbind nulls all four fields
 * and the target, and it throws on a second call.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

public class TaskTypeButtonSection_ViewBinding<T extends TaskTypeButtonSection> implements Unbinder {
  protected T target;

  public TaskTypeButtonSection_ViewBinding(T target,
                                           View source) {
    this.target = target;

    target.packageType = Utils.findRequiredViewAsType(source,
                                                      R.id.package_type,
                                                      "field 'packageType'",
                                                      TextView.class);
    target.denyButton = Utils.findRequiredViewAsType(source,
                                                     R.id.denyButton,
                                                     "field 'denyButton'",
                                                     ImageButton.class);
    target.vehicleIcon = Utils.findRequiredViewAsType(source,
                                                      R.id.task_vehicle_image,
                                                      "field 'vehicleIcon'",
                                                      ImageView.class);
    // packageNumber is bound even though the section only hides it, so the layout must still
    // contain this id as a TextView.
    target.packageNumber = Utils.findRequiredViewAsType(source,
                                                        R.id.package_number,
                                                        "field 'packageNumber'",
                                                        TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.packageType = null;
    target.denyButton = null;
    target.vehicleIcon = null;
    target.packageNumber = null;

    this.target = null;
  }
}
