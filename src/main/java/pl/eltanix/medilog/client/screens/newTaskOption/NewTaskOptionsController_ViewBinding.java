/*
 * Binds the controller's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package pl.eltanix.medilog.client.screens.newTaskOption;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.eltanix.medilog.client.views.newTaskSections.OptionsPickerSection;
import pl.eltanix.medilog.client.views.newTaskSections.VehiclePickerSection;

import uk.co.medicallogistics.client.R;

public class NewTaskOptionsController_ViewBinding<T extends NewTaskOptionsController> implements Unbinder {
  protected T target;

  public NewTaskOptionsController_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.vehiclePickerSection = Utils.findRequiredViewAsType(source, R.id.vehiclePickerSection, "field 'vehiclePickerSection'", VehiclePickerSection.class);
    target.optionsPickerSection = Utils.findRequiredViewAsType(source, R.id.optionsPickerSection, "field 'optionsPickerSection'", OptionsPickerSection.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.nextBt, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vehiclePickerSection = null;
    target.optionsPickerSection = null;
    target.nextButton = null;

    // Clearing target drops the reference to the controller and marks the bindings as cleared.
    this.target = null;
  }
}
