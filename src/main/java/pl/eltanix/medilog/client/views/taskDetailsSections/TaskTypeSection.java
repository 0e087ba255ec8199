/*
 * Shows a task's vehicle icon, urgency label and package number. There is no deny button, and the
 * package number view becomes visible whenever setPackageNumber is called, even with null or empty
 * text.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.eltanix.medilog.client.models.Vehicle;

import uk.co.medicallogistics.client.R;

public class TaskTypeSection extends RelativeLayout {

  @BindView(R.id.task_vehicle_image)
  ImageView vehicleIcon;
  @BindView(R.id.package_number)
  TextView  packageNumber;
  @BindView(R.id.package_type)
  TextView  packageType;

  public TaskTypeSection(Context context,
                               AttributeSet attrs) {
    super(context,
          attrs);

    View mainView = LayoutInflater.from(context)
        .inflate(R.layout.view_task_type_section,
                 this);
    ButterKnife.bind(this,
                     mainView);
  }

  public void setPackageType(boolean urgent) {
    Context context = getContext();
    packageType.setText(urgent
                        ? context.getString(R.string.taskDetailsUrgent)
                        : context.getString(R.string.taskDetailsNotUrgent));
  }

  public void setPackageNumber(String packageNumber) {
    // Visibility is forced on every call, and nothing in this class hides the view again, so once
    // shown it stays visible.
    this.packageNumber.setVisibility(View.VISIBLE);
    this.packageNumber.setText(packageNumber);
  }

  /**
   * vehicle must be non-null, and its drawable id must exist, or ResourcesCompat.getDrawable
   * throws Resources.NotFoundException.
   */
  public void setVehicleIcon(Vehicle vehicle) {
    int vehicleIconDrawableId = vehicle.getVehicleIconDrawableId();
    Drawable icon = ResourcesCompat.getDrawable(getResources(),
                                                vehicleIconDrawableId,
                                                null);
    vehicleIcon.setImageDrawable(icon);
  }
}
