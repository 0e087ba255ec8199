/*
 * Binds the controller's ten view fields to views found by id in the inflated layout, and sets
 * them all back to null on unbind.
 */
package pl.eltanix.medilog.client.screens.addressContent;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

public class AddressContentController_ViewBinding<T extends AddressContentController> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is absent from the layout or
   * the view found has a different type, so a layout that drops or retypes one of these ids fails
   * at binding time.
   */
  public AddressContentController_ViewBinding(T target, View source) {
    this.target = target;

    target.companyName = Utils.findRequiredViewAsType(source, R.id.details_company_name, "field 'companyName'", TextView.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.details_street, "field 'street'", TextView.class);
    target.postCode = Utils.findRequiredViewAsType(source, R.id.details_post_code, "field 'postCode'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.details_city, "field 'city'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.details_contact, "field 'contact'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.details_phone, "field 'phone'", TextView.class);
    target.detailsArrows = Utils.findRequiredViewAsType(source, R.id.details_arrows, "field 'detailsArrows'", ImageView.class);
    target.wrImage = Utils.findRequiredViewAsType(source, R.id.details_wr, "field 'wrImage'", ImageView.class);
    target.canImage = Utils.findRequiredViewAsType(source, R.id.thrash_can, "field 'canImage'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this, so the field clearing below still happens.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.companyName = null;
    target.street = null;
    target.postCode = null;
    target.city = null;
    target.contact = null;
    target.name = null;
    target.phone = null;
    target.detailsArrows = null;
    target.wrImage = null;
    target.canImage = null;

    // Clearing the reference is what marks the bindings as released for the check above.
    this.target = null;
  }
}
