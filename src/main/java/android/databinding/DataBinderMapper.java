/*
 * Maps layout resource ids and view tag strings to binding classes for a fixed set of layouts. A
 * tag such as "layout/controller_home_0" is first turned into its layout id by getLayoutId. That
 * id drives getDataBinder, which picks the binding class whose static bind attaches to the view.
 * convertBrIdToString goes the other way for binding variables, turning a numeric id back into its
 * name through a fixed table. Unrecognised input yields null or 0 rather than an exception.
 */
package android.databinding;

import android.view.View;

import pl.eltanix.medilog.client.databinding.ActivityLoginBinding;
import pl.eltanix.medilog.client.databinding.AddressSpinnerBinding;
import pl.eltanix.medilog.client.databinding.ControllerHomeBinding;
import pl.eltanix.medilog.client.databinding.ControllerMultitaskAddressBinding;
import pl.eltanix.medilog.client.databinding.ControllerNewTaskAddressBinding;
import pl.eltanix.medilog.client.databinding.ControllerTasksHistoryBinding;
import pl.eltanix.medilog.client.databinding.ControllerTasksListBinding;
import pl.eltanix.medilog.client.databinding.ItemTaskHistoryDoneBinding;
import pl.eltanix.medilog.client.databinding.ItemTaskListBinding;
import pl.eltanix.medilog.client.databinding.ItemTaskListPartAddressBinding;
import pl.eltanix.medilog.client.databinding.ItemTaskPartStatusBinding;

import uk.co.medicallogistics.client.R;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 21;

  public DataBinderMapper() {
  }

  /**
   * Each recognised case returns straight from its bind call, so no case falls through. Any other
   * layout id leaves the switch and returns the still-null binding, so callers must handle null
   * for layouts that have no binding class.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    ViewDataBinding binding = null;
    switch(layoutId) {
      case R.layout.activity_login:
        return ActivityLoginBinding.bind(view, bindingComponent);
      case R.layout.address_spinner:
        return AddressSpinnerBinding.bind(view, bindingComponent);
      case R.layout.controller_home:
        return ControllerHomeBinding.bind(view, bindingComponent);
      case R.layout.controller_multitask_address:
        return ControllerMultitaskAddressBinding.bind(view, bindingComponent);
      case R.layout.controller_new_task_address:
        return ControllerNewTaskAddressBinding.bind(view, bindingComponent);
      case R.layout.controller_tasks_history:
        return ControllerTasksHistoryBinding.bind(view, bindingComponent);
      case R.layout.controller_tasks_list:
        return ControllerTasksListBinding.bind(view, bindingComponent);
      case R.layout.item_task_history_done:
        return ItemTaskHistoryDoneBinding.bind(view, bindingComponent);
      case R.layout.item_task_list:
        return ItemTaskListBinding.bind(view, bindingComponent);
      case R.layout.item_task_list_part_address:
        return ItemTaskListPartAddressBinding.bind(view, bindingComponent);
      case R.layout.item_task_part_status:
        return ItemTaskPartStatusBinding.bind(view, bindingComponent);
    }
    return binding;
  }

  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * A null tag returns 0, the same result as an unknown tag, so 0 means "no layout". The switch on
   * tag.hashCode() narrows the tag to one candidate, and the equals check then confirms the exact
   * string, because different strings can share a hash. A hash match with a different string
   * breaks out to the final return 0. For example "layout/item_task_list_0" gives
   * R.layout.item_task_list, while "layout/item_task_list_1" gives 0, since only the "_0" tags are
   * listed.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case -1814128294: {
        if(tag.equals("layout/address_spinner_0")) {
          return R.layout.address_spinner;
        }
        break;
      }
      case 419012398: {
        if(tag.equals("layout/controller_home_0")) {
          return R.layout.controller_home;
        }
        break;
      }
      case 1296233542: {
        if(tag.equals("layout/controller_multitask_address_0")) {
          return R.layout.controller_multitask_address;
        }
        break;
      }
      case -1955572152: {
        if(tag.equals("layout/controller_new_task_address_0")) {
          return R.layout.controller_new_task_address;
        }
        break;
      }
      case -181246154: {
        if(tag.equals("layout/controller_tasks_history_0")) {
          return R.layout.controller_tasks_history;
        }
        break;
      }
      case 934260350: {
        if(tag.equals("layout/controller_tasks_list_0")) {
          return R.layout.controller_tasks_list;
        }
        break;
      }
      case 470919889: {
        if(tag.equals("layout/item_task_history_done_0")) {
          return R.layout.item_task_history_done;
        }
        break;
      }
      case -1212573214: {
        if(tag.equals("layout/item_task_list_0")) {
          return R.layout.item_task_list;
        }
        break;
      }
      case -412549913: {
        if(tag.equals("layout/item_task_list_part_address_0")) {
          return R.layout.item_task_list_part_address;
        }
        break;
      }
      case -625123972: {
        if(tag.equals("layout/item_task_part_status_0")) {
          return R.layout.item_task_part_status;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * The bounds check turns a negative or too-large id into null instead of an
   * ArrayIndexOutOfBoundsException. With nine entries, id 1 gives "adapter", id 8 gives
   * "viewModel" and id 9 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The array index is the numeric variable id. Entry 0 is "_all" and the rest follow in
   * alphabetical order, so inserting or reordering names would change which name every later id
   * resolves to.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
        "_all",
        "adapter",
        "enableAutoStart",
        "isListEmpty",
        "isVisible",
        "listener",
        "selectedItem",
        "textColor",
        "viewModel"};
  }
}
