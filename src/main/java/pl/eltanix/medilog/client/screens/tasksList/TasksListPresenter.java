/*
 * Drives the task list. On subscribe it obtains Realm query results, listens for their changes to
 * toggle the empty notice, wraps them in a RealmAdapter whose item clicks open a task screen, and
 * hands the adapter to the view. unsubscribe relies on the results set by an earlier subscribe.
 */
package pl.eltanix.medilog.client.screens.tasksList;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import javax.inject.Inject;

import pl.eltanix.medilog.client.adapters.RealmAdapter;
import pl.eltanix.medilog.client.controllers.HomeControllerInterface;
import pl.eltanix.medilog.client.database.IDataSource;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.screens.subTasksList.SubTasksListController;
import pl.eltanix.medilog.client.screens.taskDetails.TaskDetailsController;

public class TasksListPresenter implements RealmChangeListener<RealmResults<Task>> {
	private TasksListContract.View mTasksListView;
	protected IDataSource dataSource;
	/**
	 * Assigned by prepareRealmResults; subclasses override that method to pick a different query.
	 */
	protected RealmResults<Task> tasks;
	private HomeControllerInterface homeControllerInterface;

	@Inject
	public TasksListPresenter(TasksListContract.View tasksListView, IDataSource dataSource) {
		this.mTasksListView = tasksListView;
		this.dataSource = dataSource;
	}

	public void subscribe() {
		prepareRealmResults();
		tasks.addChangeListener(this);
		RealmAdapter realmAdapter = new RealmAdapter(tasks);
		realmAdapter.getPositionClicks()
				.subscribe(task -> onTaskClick(task));
		mTasksListView.setupRecyclerView(realmAdapter);
	}

	public void unsubscribe() {
		tasks.removeAllChangeListeners();
	}

	protected void prepareRealmResults() {
		tasks = dataSource.getActiveTasksAsync();
	}

	@Override
	public void onChange(RealmResults<Task> tasks) {
		// Runs on every change to the results, so the empty notice tracks the list as tasks are
		// added or removed.
		mTasksListView.setEmptyListVisibility(tasks.isEmpty());
	}

    public void setHomeControllerInterface(HomeControllerInterface homeControllerInterface) {
        this.homeControllerInterface = homeControllerInterface;
    }

    public void onAddNewTaskOnClick() {
        homeControllerInterface.addNewDeliveryOnClick();
	}

	public void onTaskClick(Task task) {
		// Tasks without an id are ignored; a task with sub-tasks opens the sub-task list, and any
		// other task opens its details screen.
		if (task.hasId()) {
			if (task.hasSubTasks()) {
				mTasksListView.pushController(new SubTasksListController(task.getId()));
			} else {
				mTasksListView.pushController(new TaskDetailsController(task.getId()));
			}
		}
	}
}
