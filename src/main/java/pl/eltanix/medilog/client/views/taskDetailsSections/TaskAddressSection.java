/*
 * Shows a task's collection and delivery addresses in a paged view, with a two-tab top bar that
 * switches between the two address types. setHost must run first, because it creates the
 * SummaryControllerAdapter and attaches it to the pager. setTask, the tab clicks, the trash
 * callback and page changes all read that adapter. Each of these paths decides which subtask
 * counter is visible, rewrites the page-of-count text and reports the address now shown to the
 * OnAddressChangedListener. That listener must be set beforehand, because it is called without a
 * null check.
 */
package pl.eltanix.medilog.client.views.taskDetailsSections;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bluelinelabs.conductor.Controller;

import it.gilvegliach.android.transparenttexttextview.TransparentTextTextView;

import pl.eltanix.medilog.client.adapters.SummaryControllerAdapter;
import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.screens.addressContent.AddressContentPresenter;
import pl.eltanix.medilog.client.views.WrappableViewPager;

import uk.co.medicallogistics.client.R;

public class TaskAddressSection extends RelativeLayout implements AddressContentPresenter.OnThrashClickListener {

  /**
   * Created in setHost and null until then, so setTask, thrashClicked and the tab handlers throw
   * NullPointerException if they run earlier.
   */
  private SummaryControllerAdapter adapter;
  /**
   * Called on every page selection, task change, tab click and trash callback, and never checked
   * for null.
   */
  private OnAddressChangedListener listener;

  @BindView(R.id.address_bar_flipper)
  ViewFlipper          addressTopBarSwitcher;
  @BindView(R.id.task_viewpager)
  WrappableViewPager   viewPager;
  @BindView(R.id.numberOfCollectionSubtasks)
  TransparentTextTextView collectionSubtasks;
  @BindView(R.id.numberOfDeliverySubtasks)
  TransparentTextTextView deliverySubtasks;

  public TaskAddressSection(Context context,
                            AttributeSet attrs) {
    super(context,
          attrs);

    View mainView = LayoutInflater.from(context)
        .inflate(R.layout.view_task_address_section,
                 this);
    ButterKnife.bind(this,
                     mainView);
  }

  public void setOnAddresTabChangeListener(OnAddressChangedListener listener) {
    this.listener = listener;
  }

  public void setHost(Controller host) {
    // The adapter starts on the collection address type, which matches the flipper's initial child
    // 0, and gets this view as its trash-click callback.
    adapter = new SummaryControllerAdapter(host,
                                           SummaryControllerAdapter.AddressType.COLLECTION,
                                           this);
    viewPager.setAdapter(adapter);
    // Only page selection is handled: the pager is re-measured for the new position, then the
    // listener and the counters are updated for that position.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position,
                                 float positionOffset,
                                 int positionOffsetPixels) {
        // do nothing
      }

      @Override
      public void onPageSelected(int position) {
        viewPager.reMeasureCurrentPage(position);
        listener.addressChanged(adapter.getCurrentAddress(position));
        setupNumberOfSubtasks();
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // do nothing
      }
    });
  }

  /**
   * The collection counter is shown only for a MULTICOLLECTION task on the collection tab, and the
   * delivery counter only for a MULTIDROP task on the delivery tab; for example, a MULTIDROP task
   * on the collection tab hides both. The adapter's task is dereferenced, so a task must already
   * be set on the adapter.
   */
  private void setupNumberOfSubtasks() {
    Task task = adapter.getTask();
    if (task.getTaskType() == Task.TaskType.MULTICOLLECTION &&
        adapter.getAddressType() == SummaryControllerAdapter.AddressType.COLLECTION) {
      collectionSubtasks.setVisibility(View.VISIBLE);
      deliverySubtasks.setVisibility(View.GONE);
    } else if (task.getTaskType() == Task.TaskType.MULTIDROP &&
               adapter.getAddressType() == SummaryControllerAdapter.AddressType.DELIVERY) {
      collectionSubtasks.setVisibility(View.GONE);
      deliverySubtasks.setVisibility(View.VISIBLE);
    } else {
      collectionSubtasks.setVisibility(View.GONE);
      deliverySubtasks.setVisibility(View.GONE);
    }
    // The text is refreshed from the pager's current item, not from a page argument, so the caller
    // must have already moved the pager.
    setTaskIndicatorText(viewPager.getCurrentItem());
  }

  /**
   * Both counters get the same text although at most one is visible, so a tab switch needs no
   * separate update. The page is zero-based, hence page + 1: on the second of three pages the
   * format receives 2 and 3.
   */
  private void setTaskIndicatorText(int page) {
    collectionSubtasks.setText(getContext().getString(R.string.taskSummaryNumberOfTasks,
                                                      page + 1,
                                                      adapter.getCount()));
    deliverySubtasks.setText(getContext().getString(R.string.taskSummaryNumberOfTasks,
                                                    page + 1,
                                                    adapter.getCount()));
  }

  /**
   * The adapter must hold the task before setupNumberOfSubtasks reads its type and before the
   * listener is given the current page's address.
   */
  public void setTask(Task task) {
    adapter.setTask(task);
    setupNumberOfSubtasks();
    listener.addressChanged(adapter.getCurrentAddress(viewPager.getCurrentItem()));
  }

  /**
   * Arrives through AddressContentPresenter.OnThrashClickListener. notifyDataSetChanged refreshes
   * the pager first, so the page count and the current address used next reflect the changed data.
   */
  @Override
  public void thrashClicked() {
    adapter.notifyDataSetChanged();
    setupNumberOfSubtasks();
    listener.addressChanged(adapter.getCurrentAddress(viewPager.getCurrentItem()));
  }

  @OnClick(R.id.address_top_collect)
  public void onCollectionAddressClick(View view) {
    // Child 0 of the flipper is the collection bar; this index must follow the child order in the
    // layout.
    addressTopBarSwitcher.setDisplayedChild(0);
    adapter.setAddressType(SummaryControllerAdapter.AddressType.COLLECTION);
    setupNumberOfSubtasks();
    listener.addressChanged(adapter.getCurrentAddress(viewPager.getCurrentItem()));
  }

  @OnClick(R.id.address_top_delivery)
  public void onDeliveryAddressClick(View view) {
    // Child 1 of the flipper is the delivery bar, paired with the DELIVERY address type set below.
    addressTopBarSwitcher.setDisplayedChild(1);
    adapter.setAddressType(SummaryControllerAdapter.AddressType.DELIVERY);
    setupNumberOfSubtasks();
    listener.addressChanged(adapter.getCurrentAddress(viewPager.getCurrentItem()));
  }

  /**
   * Receives the address for the current tab and page whenever either one changes or the task is
   * replaced.
   */
  public interface OnAddressChangedListener {
    void addressChanged(Address address);
  }
}
