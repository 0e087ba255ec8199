/*
 * Connects a TaskNoteSection to its icon and note text views; both must be present in the inflated
 * layout with these types. On unbind it clears both fields and the stored target. A second unbind
 * throws IllegalStateException.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

public class TaskNoteSection_ViewBinding<T extends TaskNoteSection> implements Unbinder {
  protected T target;

  public TaskNoteSection_ViewBinding(T target,
                                     View source) {
    this.target = target;

    target.dryIceIcon = Utils.findRequiredViewAsType(source,
                                                     R.id.task_note_icon,
                                                     "field 'dryIceIcon'",
                                                     ImageView.class);
    target.noteContent = Utils.findRequiredViewAsType(source,
                                                      R.id.task_note_content,
                                                      "field 'noteContent'",
                                                      TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The stored target serves as the bound flag, so this check is what makes a repeated unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dryIceIcon = null;
    target.noteContent = null;

    this.target = null;
  }
}
