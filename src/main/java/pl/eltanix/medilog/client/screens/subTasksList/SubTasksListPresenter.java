/*
 * Presenter for the subtask list: it reuses the task list presenter but loads only the subtasks of
 * one parent. It also watches that parent so the screen closes when the parent disappears or has
 * no subtasks left. setParentTaskId must be called before subscribe, because subscribe registers a
 * listener on the parent task that call loads. unsubscribe removes every listener from that task.
 * Tapping a subtask opens its details screen.
 */
package pl.eltanix.medilog.client.screens.subTasksList;

import io.realm.RealmChangeListener;

import javax.inject.Inject;

import pl.eltanix.medilog.client.database.IDataSource;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsController;
import pl.eltanix.medilog.client.screens.tasksList.TasksListPresenter;

public class SubTasksListPresenter extends TasksListPresenter {

    private SubTasksListContract.View mSubtasksListView;

    private Task parentTask;
    private long parentTaskId;

    @Inject
    public SubTasksListPresenter(SubTasksListContract.View mSubtasksListView, IDataSource dataSource) {
        super(mSubtasksListView, dataSource);
        this.mSubtasksListView = mSubtasksListView;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        //If parent task is gone or has no subTasks, close this list
        parentTask.addChangeListener((RealmChangeListener<Task>) changedTask -> {
            if(!changedTask.isValid() || !changedTask.hasSubTasks())
                mSubtasksListView.popControllerToRoot();
        });
    }

    @Override
    public void unsubscribe() {
        parentTask.removeAllChangeListeners();
        super.unsubscribe();
    }

    public void setParentTaskId(long parentTaskId) {
        this.parentTaskId = parentTaskId;
        parentTask = dataSource.getTaskAsync(parentTaskId);
    }

    @Override
    protected void prepareRealmResults() {
        // Depends on setParentTaskId having run first; before that, parentTaskId holds 0.
        tasks = dataSource.getSubtasksAsync(parentTaskId);
    }

    @Override
    public void onTaskClick(Task task) {
        mSubtasksListView.pushController(new TaskDetailsController(task.getId()));
    }
}
