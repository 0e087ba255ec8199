/*
 * Connects a ProgressSegment to the views inside its inflated layout and later disconnects them.
 * The constructor looks up the title TextView and the image FrameLayout in source and writes them
 * into the target's fields. unbind clears those fields and the stored target, so it can succeed
 * only once per binding.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

public class ProgressSegment_ViewBinding<T extends ProgressSegment> implements Unbinder {
  protected T target;

  public ProgressSegment_ViewBinding(T target,
                                     View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type, so the layout must contain both ids with these view classes.
    target.segmentTitle = Utils.findRequiredViewAsType(source,
                                                       R.id.progress_segment_title,
                                                       "field 'segmentTitle'",
                                                       TextView.class);
    target.segmentImage = Utils.findRequiredViewAsType(source,
                                                       R.id.progress_segment_image,
                                                       "field 'segmentImage'",
                                                       FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The stored target doubles as the bound flag, so a second unbind finds it null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.segmentTitle = null;
    target.segmentImage = null;

    this.target = null;
  }
}
