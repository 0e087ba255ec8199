/*
 * Connects a TaskAddressSection to the views of its inflated layout and routes the two top-bar
 * clicks to its handlers. The constructor fills the flipper, the pager and both subtask counters.
 * It then finds the collect and delivery tab views and gives each a click listener that calls
 * onCollectionAddressClick or onDeliveryAddressClick. The clickable views are kept in fields so
 * that unbind can detach their listeners as well as null the target's fields; unbind can succeed
 * only once.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.gilvegliach.android.transparenttexttextview.TransparentTextTextView;

import pl.eltanix.medilog.client.views.WrappableViewPager;

import uk.co.medicallogistics.client.R;

public class TaskAddressSection_ViewBinding<T extends TaskAddressSection> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the collect tab view.
   */
  private View view2131755299;
  /**
   * Kept only so unbind can remove the click listener from the delivery tab view.
   */
  private View view2131755302;

  /**
   * target is final because both anonymous click listeners capture it.
   */
  public TaskAddressSection_ViewBinding(final T target,
                                        View source) {
    this.target = target;

    View view;
    target.addressTopBarSwitcher = Utils.findRequiredViewAsType(source,
                                                                R.id.address_bar_flipper,
                                                                "field 'addressTopBarSwitcher'",
                                                                ViewFlipper.class);
    target.viewPager = Utils.findRequiredViewAsType(source,
                                                    R.id.task_viewpager,
                                                    "field 'viewPager'",
                                                    WrappableViewPager.class);
    target.collectionSubtasks = Utils.findRequiredViewAsType(source,
                                                             R.id.numberOfCollectionSubtasks,
                                                             "field 'collectionSubtasks'",
                                                             TransparentTextTextView.class);
    target.deliverySubtasks = Utils.findRequiredViewAsType(source,
                                                           R.id.numberOfDeliverySubtasks,
                                                           "field 'deliverySubtasks'",
                                                           TransparentTextTextView.class);
    view = Utils.findRequiredView(source,
                                  R.id.address_top_collect,
                                  "method 'onCollectionAddressClick'");
    view2131755299 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap on a tab calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectionAddressClick(p0);
      }
    });
    view = Utils.findRequiredView(source,
                                  R.id.address_top_delivery,
                                  "method 'onDeliveryAddressClick'");
    view2131755302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryAddressClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addressTopBarSwitcher = null;
    target.viewPager = null;
    target.collectionSubtasks = null;
    target.deliverySubtasks = null;

    // Removing the listeners stops the anonymous classes from reaching the target after unbind;
    // the views themselves are then released.
    view2131755299.setOnClickListener(null);
    view2131755299 = null;
    view2131755302.setOnClickListener(null);
    view2131755302 = null;

    this.target = null;
  }
}
