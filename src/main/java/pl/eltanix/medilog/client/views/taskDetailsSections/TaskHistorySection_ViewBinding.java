/*
 * Connects a TaskHistorySection to its history container view and clears that field on unbind. A
 * second unbind throws because the stored target is already null.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

public class TaskHistorySection_ViewBinding<T extends TaskHistorySection> implements Unbinder {
  protected T target;

  public TaskHistorySection_ViewBinding(T target,
                                        View source) {
    this.target = target;

    // The layout must contain history_container as a LinearLayout, or the lookup fails during
    // binding.
    target.container = Utils.findRequiredViewAsType(source,
                                                    R.id.history_container,
                                                    "field 'container'",
                                                    LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;

    this.target = null;
  }
}
