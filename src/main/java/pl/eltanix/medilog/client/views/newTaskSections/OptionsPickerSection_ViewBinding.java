/*
 * Binds the two option views of an OptionsPickerSection into its list by id, and clears them again
 * on unbind.
 */
package pl.eltanix.medilog.client.views.newTaskSections;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.eltanix.medilog.client.views.TaskOptionView;

import uk.co.medicallogistics.client.R;

public class OptionsPickerSection_ViewBinding<T extends OptionsPickerSection> implements Unbinder {
  protected T target;

  public OptionsPickerSection_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is absent or of another view type, so a bound
    // list holds both views, wait-and-return first.
    target.optionList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.option_wr, "field 'optionList'", TaskOptionView.class), 
        Utils.findRequiredViewAsType(source, R.id.option_direct, "field 'optionList'", TaskOptionView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of the first unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionList = null;

    this.target = null;
  }
}
