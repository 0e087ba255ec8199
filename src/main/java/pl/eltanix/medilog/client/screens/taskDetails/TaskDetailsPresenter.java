/*
 * Feeds one task's data to the details screen. setTaskById loads the task and must come before
 * subscribe and unsubscribe. subscribe attaches a change listener that redraws the screen or
 * closes it, and unsubscribe removes all listeners from the task. setTaskContent pushes the
 * vehicle, dry ice, urgency and package number, then shows either the progress or the history
 * view. It also runs whenever the address section reports a tab change, followed by that address's
 * note.
 */
package pl.eltanix.medilog.client.screens.taskDetails;

import io.realm.RealmChangeListener;

import javax.inject.Inject;

import pl.eltanix.medilog.client.database.IDataSource;
import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.models.Option;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskAddressSection;

public class TaskDetailsPresenter implements TaskAddressSection.OnAddressChangedListener {

    private TaskDetailsContract.View mTaskDetailsView;
    private Task task;
    private IDataSource mDataSource;

    @Inject
    public TaskDetailsPresenter(TaskDetailsContract.View taskDetailsView, IDataSource dataSource) {
        mTaskDetailsView = taskDetailsView;
        mDataSource = dataSource;
    }

    public void subscribe() {
        task.addChangeListener((RealmChangeListener<Task>) changedTask -> {
            if(task.isValid() && !task.hasSubTasks()) { //If the task is gone or has subTasks, close the details
                setTaskContent();
                mTaskDetailsView.setupTaskAddressSection(changedTask);
            } else {
                mTaskDetailsView.popControllerToRoot();
            }
        });
    }

    public void unsubscribe() {
        task.removeAllChangeListeners();
    }

    public void setTaskById(long taskId) {
        task = mDataSource.getTaskAsync(taskId);
    }

    public void setTaskContent() {
        mTaskDetailsView.setVehicleIcon(task.getVehicle());
        mTaskDetailsView.setDryIceIcon(task.hasOption(Option.OptionType.DRY_ICE));
        mTaskDetailsView.setPackageType(task.isUrgent());
        // Falls back to the numeric id when no suffix is stored; for example, a task with id 42
        // and no suffix shows "42".
        mTaskDetailsView.setPackageNumber(task.getIdSuffix() == null ? String.valueOf(task.getId()) : task.getIdSuffix());
        setupDetailsType();
    }

    private void setupDetailsType() {
        // Completed tasks show their history; open ones show their current state in the progress
        // view.
        if(task.isCompleted()) {
            mTaskDetailsView.setupHistory(task);
            mTaskDetailsView.setHistoryDetails();
        } else {
            mTaskDetailsView.setTaskProgress(task.getCurrentState());
            mTaskDetailsView.setRegularDetails();
        }
    }


    @Override
    public void addressChanged(Address address) {
        setTaskContent();
        mTaskDetailsView.setNoteContent(address.getAddressNote());
    }
}
