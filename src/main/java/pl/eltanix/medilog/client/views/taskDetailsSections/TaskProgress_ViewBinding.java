/*
 * Connects a TaskProgress to its four ProgressSegment children and collects them into one list in
 * id order, segment_1 to segment_4. A list index therefore equals the step ordinal that
 * TaskProgress uses. unbind drops the list and the target, and it throws if called again.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

public class TaskProgress_ViewBinding<T extends TaskProgress> implements Unbinder {
  protected T target;

  public TaskProgress_ViewBinding(T target,
                                  View source) {
    this.target = target;

    // All four lookups must succeed. Each error message names the single list field because the
    // four views share it.
    target.segments = Utils.listOf(Utils.findRequiredViewAsType(source,
                                                                R.id.segment_1,
                                                                "field 'segments'",
                                                                ProgressSegment.class),
                                   Utils.findRequiredViewAsType(source,
                                                                R.id.segment_2,
                                                                "field 'segments'",
                                                                ProgressSegment.class),
                                   Utils.findRequiredViewAsType(source,
                                                                R.id.segment_3,
                                                                "field 'segments'",
                                                                ProgressSegment.class),
                                   Utils.findRequiredViewAsType(source,
                                                                R.id.segment_4,
                                                                "field 'segments'",
                                                                ProgressSegment.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.segments = null;

    this.target = null;
  }
}
