package pl.eltanix.medilog.client.screens.tasksList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.medicallogistics.client.R;

/**
 * Binds the list, the add button and the empty-list label. SubTasksListController and
 * TasksHistoryListController have no binding of their own, so ButterKnife uses this one for them.
 */
public class TasksListController_ViewBinding<T extends TasksListController> implements Unbinder {
  protected T target;

  public TasksListController_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTodayTasks, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddNewTask = Utils.findRequiredViewAsType(source, R.id.btnAddNewTask, "field 'mAddNewTask'", Button.class);
    target.mEmptyList = Utils.findRequiredViewAsType(source, R.id.tvEmptyList, "field 'mEmptyList'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mAddNewTask = null;
    target.mEmptyList = null;

    this.target = null;
  }
}
