/*
 * Shows a task's vehicle icon and urgency label, with a deny button whose clicks are passed to an
 * OnDenyClickListener. The package number view is hidden during construction, and no method here
 * shows it again. The listener must be set through setOnDenyClikListener before the button is
 * tapped, because the click handler calls it without a null check.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.eltanix.medilog.client.models.Vehicle;

import uk.co.medicallogistics.client.R;

public class TaskTypeButtonSection extends RelativeLayout {

  public interface OnDenyClickListener {

    void onDenyClick();
  }

  /**
   * Null until setOnDenyClikListener is called; it is read at click time, so replacing it later
   * takes effect on the next tap.
   */
  private OnDenyClickListener listener;

  @BindView(R.id.denyButton)
  ImageButton denyButton;
  @BindView(R.id.task_vehicle_image)
  ImageView   vehicleIcon;
  @BindView(R.id.package_number)
  TextView    packageNumber;
  @BindView(R.id.package_type)
  TextView    packageType;

  public TaskTypeButtonSection(Context context,
                               AttributeSet attrs) {
    super(context,
          attrs);

    View mainView = LayoutInflater.from(context)
        .inflate(R.layout.view_task_type_button_section,
                 this);
    ButterKnife.bind(this,
                     mainView);
    packageNumber.setVisibility(View.GONE);
    denyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onDenyClick();
      }
    });
  }

  /**
   * Each call replaces the label with either the urgent or the not-urgent string.
   */
  public void setPackageType(boolean urgent) {
    Context context = getContext();
    packageType.setText(urgent
                        ? context.getString(R.string.taskDetailsUrgent)
                        : context.getString(R.string.taskDetailsNotUrgent));
  }

  public void setVehicleIcon(Vehicle vehicle) {
    // vehicle must be non-null. Its drawable id is resolved with no theme, so the drawable must
    // not depend on theme attributes.
    int vehicleIconDrawableId = vehicle.getVehicleIconDrawableId();
    Drawable icon = ResourcesCompat.getDrawable(getResources(),
                                                vehicleIconDrawableId,
                                                null);
    vehicleIcon.setImageDrawable(icon);
  }

  public void setOnDenyClikListener(OnDenyClickListener listener) {
    this.listener = listener;
  }
}
