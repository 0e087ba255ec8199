/*
 * Binds the five section views of a TaskDetailsController layout to its fields and later clears
 * them. The constructor looks up each id in the source view and fails if any is absent or of the
 * wrong type, with a message naming the field. unbind nulls every field and drops the target, so
 * it may run only once; a second call throws IllegalStateException.
 */
package pl.eltanix.medilog.client.screens.taskDetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.eltanix.medilog.client.views.taskDetailsSections.TaskAddressSection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskHistorySection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskNoteSection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskProgress;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskTypeSection;

import uk.co.medicallogistics.client.R;

public class TaskDetailsController_ViewBinding<T extends TaskDetailsController> implements Unbinder {
  protected T target;

  public TaskDetailsController_ViewBinding(T target, View source) {
    this.target = target;

    target.taskTypeSection = Utils.findRequiredViewAsType(source, R.id.task_type_section, "field 'taskTypeSection'", TaskTypeSection.class);
    target.noteSection = Utils.findRequiredViewAsType(source, R.id.note_section, "field 'noteSection'", TaskNoteSection.class);
    target.taskAddressSection = Utils.findRequiredViewAsType(source, R.id.task_address_section, "field 'taskAddressSection'", TaskAddressSection.class);
    target.taskProgress = Utils.findRequiredViewAsType(source, R.id.task_details_progress, "field 'taskProgress'", TaskProgress.class);
    target.taskHistorySection = Utils.findRequiredViewAsType(source, R.id.task_details_history, "field 'taskHistorySection'", TaskHistorySection.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskTypeSection = null;
    target.noteSection = null;
    target.taskAddressSection = null;
    target.taskProgress = null;
    target.taskHistorySection = null;

    // Clearing the target marks this binding as spent; the check above then rejects any later
    // unbind.
    this.target = null;
  }
}
