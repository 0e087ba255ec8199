/*
 * Wires three views from a task type section layout into the target's fields, and later clears
 * them. The constructor looks each view up by id and casts it. unbind nulls those fields and then
 * the target, so any later call returns early.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

public class TaskTypeSection_ViewBinding<T extends TaskTypeSection> implements Unbinder {
  protected T target;

  public TaskTypeSection_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws if the id is absent or the view has another type, and names the quoted
    // field in the error.
    target.packageType = Utils.findRequiredViewAsType(source, R.id.package_type, "field 'packageType'", TextView.class);
    target.packageNumber = Utils.findRequiredViewAsType(source, R.id.package_number, "field 'packageNumber'", TextView.class);
    target.vehicleIcon = Utils.findRequiredViewAsType(source, R.id.task_vehicle_image, "field 'vehicleIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      return;
    }

    target.packageType = null;
    target.packageNumber = null;
    target.vehicleIcon = null;

    // Cleared last, after the fields, so it also acts as the unbound marker checked above.
    this.target = null;
  }
}
