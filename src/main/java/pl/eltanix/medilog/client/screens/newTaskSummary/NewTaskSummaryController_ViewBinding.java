/*
 * Looks up the summary controller's booking button and three task sections by id in an inflated
 * layout and stores them on the controller. unbind drops only this object's reference to the
 * controller.
 */
package pl.eltanix.medilog.client.screens.newTaskSummary;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.eltanix.medilog.client.views.taskDetailsSections.TaskAddressSection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskNoteSection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskTypeButtonSection;

import uk.co.medicallogistics.client.R;

public class NewTaskSummaryController_ViewBinding<T extends NewTaskSummaryController> implements Unbinder {
  protected T target;

  public NewTaskSummaryController_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and the
    // message names the field, so a layout mismatch shows up at bind time.
    target.mBookNow = Utils.findRequiredViewAsType(source, R.id.btnBookNow, "field 'mBookNow'", Button.class);
    target.mTaskAddressSection = Utils.findRequiredViewAsType(source, R.id.task_address_section, "field 'mTaskAddressSection'", TaskAddressSection.class);
    target.mTaskNoteSection = Utils.findRequiredViewAsType(source, R.id.task_note_section, "field 'mTaskNoteSection'", TaskNoteSection.class);
    target.mTaskTypeSection = Utils.findRequiredViewAsType(source, R.id.task_type_section, "field 'mTaskTypeSection'", TaskTypeButtonSection.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
