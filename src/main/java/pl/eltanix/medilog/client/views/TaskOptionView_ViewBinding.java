/*
 * Assigns TaskOptionView's image switcher and label fields from views looked up by id under a
 * source view, and nulls them on unbind.
 */
package pl.eltanix.medilog.client.views;

import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

public class TaskOptionView_ViewBinding<T extends TaskOptionView> implements Unbinder {
  protected T target;

  public TaskOptionView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type raises an exception naming the quoted field.
    target.optionIS = Utils.findRequiredViewAsType(source, R.id.task_option_image, "field 'optionIS'", ImageSwitcher.class);
    target.optionTV = Utils.findRequiredViewAsType(source, R.id.task_option_text, "field 'optionTV'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target != null) {
      target.optionIS = null;
      target.optionTV = null;
    }
    // Clearing target makes a repeated unbind do nothing.
    this.target = null;
  }

}
