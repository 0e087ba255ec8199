/*
 * Second step: it collects delivery addresses for the task built by the collection step, then
 * pushes the options screen. The first address always fills the delivery fields of the main task
 * and of every existing subtask, so a MULTICOLLECTION keeps one drop for all its pickups. With
 * several addresses the task becomes MULTIDROP and its subtasks are rebuilt, each sharing the main
 * pickup and dateFrom. Going back down to one address turns a MULTIDROP into NORMAL. Adding
 * addresses is allowed only for NORMAL or MULTIDROP tasks.
 */
package pl.eltanix.medilog.client.controllers.address;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.screens.newTaskOption.NewTaskOptionsController;

public class MultitaskDeliveryAddressController extends MultitaskAddressController {

    public MultitaskDeliveryAddressController() {
        super();
    }

    public MultitaskDeliveryAddressController(Task task) {
        super(task);
    }

    @Override
    void btnNextOnClick() {
        fillTaskWithAddressInfo(task, addresses.get(0));
        // For a MULTIDROP, the old subtasks updated here are then replaced by addSubTasks.
        fillSubTasksWithAddressInfo();

        if(addresses.size() > 1) {
            task.setTaskType(Task.TaskType.MULTIDROP);
            addSubTasks();
        } else if (task.getTaskType() == Task.TaskType.MULTIDROP) {
            task.setTaskType(Task.TaskType.NORMAL);
            task.getSubtasks().clear();
        }

        pushController(new NewTaskOptionsController(task));
    }

    @Override
    public boolean isBtnAddAddressEnabled() {
        return task.getTaskType() == Task.TaskType.NORMAL || task.getTaskType() == Task.TaskType.MULTIDROP;
    }

    @Override
    AddressController getNewAddressController() {
        return new DeliveryAddressController(getHighestDateFrom());
    }

    private void fillTaskWithAddressInfo(Task task, AddressController addressController) {
        task.setDeliveryAddress(addressController.getTaskAddress());
        task.setDateTo(addressController.getTaskDate());
        // A null note leaves any earlier delivery note in place.
        if(addressController.getTaskAddress().getAddressNote() != null)
            task.setDeliveryNote(addressController.getTaskAddress().getAddressNote());
    }

    private void fillSubTasksWithAddressInfo() {
        for(Task t : task.getSubtasks()) {
            fillTaskWithAddressInfo(t, addresses.get(0));
        }
    }

    private void addSubTasks() {
        task.getSubtasks().clear();

        for(AddressController ac : addresses) {
            Task t = new Task();
            t.setPickupAddress(task.getPickupAddress());
            t.setDateFrom(task.getDateFrom());
            fillTaskWithAddressInfo(t, ac);
            task.addSubTask(t);
        }
    }

    private Date getHighestDateFrom() {
        if(!task.hasSubTasks()) {
            // Without subtasks, the main dateFrom is the only collection date.
            return task.getDateFrom();
        }

        // For example, pickups at 09:00 and 11:00 give 11:00, so a new delivery page never
        // defaults to a time before the latest collection.
        Comparator<Task> c = (task1, task2) -> task1.getDateFrom().compareTo(task2.getDateFrom());
        return Collections.max(task.getSubtasks(), c).getDateFrom();
    }
}
