/*
 * Moves the choices from the options screen into the task being built. setTask must run before
 * subscribe, which enables the WR option only for NORMAL tasks. On Next it checks that a vehicle
 * is picked. If so, it writes one shared Vehicle and a fresh set of options onto the task and each
 * of its subtasks, then opens the summary; otherwise it shows a toast.
 */
package pl.eltanix.medilog.client.screens.newTaskOption;

import java.util.List;

import javax.inject.Inject;

import pl.eltanix.medilog.client.models.Option;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;

public class NewTaskOptionsPresenter {

    private NewTaskOptionsContract.View mNewTaskOptionsView;
    private Task task;

    @Inject
    public NewTaskOptionsPresenter(NewTaskOptionsContract.View newTaskOptionsView) {
        mNewTaskOptionsView = newTaskOptionsView;
    }

    public void subscribe() {
        mNewTaskOptionsView.setWrEnabled(task.getTaskType() == Task.TaskType.NORMAL);
    }

    /**
     * Holds no subscriptions, so detaching changes nothing here.
     */
    public void unsubscribe() {
    }


    public void setTask(Task task) {
        this.task = task;
    }


    public void onNextButtonClick() {
        if (mNewTaskOptionsView.isVehicleSelected()) {
            setVehicle(mNewTaskOptionsView.getSelectedVehicle());
            setOptions(mNewTaskOptionsView.getSelectedOptions());
            mNewTaskOptionsView.goToSummaryScreen(task);
        } else
            mNewTaskOptionsView.showNoVehiclePickedToast();
    }

    private void setVehicle(Vehicle.VehicleType vehicleType) {
        // One Vehicle instance is shared by the parent task and every subtask, so a later change
        // to it affects all of them.
        Vehicle vehicle = new Vehicle(vehicleType);
        task.setVehicle(vehicle);
        for(Task subtask: task.getSubtasks()){
            subtask.setVehicle(vehicle);
        }
    }

    private void setOptions(List<Option.OptionType> selectedOptions) {
        // Every list is cleared first, so a second Next replaces the options instead of adding.
        task.getAdditionalOptions().clear();
        setOptions(selectedOptions, task);
        for(Task subtask : task.getSubtasks()){
            subtask.getAdditionalOptions().clear();
            setOptions(selectedOptions, subtask);
        }
    }

    /**
     * Appends one option per selected type, in list order; with an empty selection, the task is
     * left with no options after the clear above.
     */
    private void setOptions(List<Option.OptionType> options, Task task) {
            for(Option.OptionType opt : options){
                task.addAdditionalOption(Option.createOption(opt));
            }

    }

}
