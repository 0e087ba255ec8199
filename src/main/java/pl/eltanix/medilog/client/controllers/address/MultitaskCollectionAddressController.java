/*
 * First step of creating a task: it collects one or more pickup addresses, and on Next writes them
 * into a Task and pushes the delivery step with it. The first address always fills the main task.
 * With several addresses the task becomes MULTICOLLECTION and gets one subtask per address;
 * otherwise it is NORMAL with no subtasks. Back asks for confirmation with a snackbar before
 * leaving.
 */
package pl.eltanix.medilog.client.controllers.address;

import android.support.design.widget.Snackbar;

import pl.eltanix.medilog.client.models.Task;

import uk.co.medicallogistics.client.R;

public class MultitaskCollectionAddressController extends MultitaskAddressController {

    /**
     * False until the user confirms leaving through the snackbar action.
     */
    private boolean goBack;

    public MultitaskCollectionAddressController() {
        super();
        // The first page already exists at this point; getNewAddressController here does not read
        // task.
        this.task = new Task();
    }

    @Override
    void btnNextOnClick() {
        fillTaskWithAddressInfo(task, addresses.get(0));

        if(addresses.size() > 1) {
            task.setTaskType(Task.TaskType.MULTICOLLECTION);
            // Subtasks are cleared and rebuilt, so coming back to this step and pressing Next
            // again does not duplicate them.
            addSubTasks();
        } else {
            task.setTaskType(Task.TaskType.NORMAL);
            task.getSubtasks().clear();
        }

        pushController(new MultitaskDeliveryAddressController(task));
    }

    @Override
    public boolean isBtnAddAddressEnabled() {
        return true;
    }

    @Override
    AddressController getNewAddressController() {
        return new CollectionAddressController();
    }

    private void fillTaskWithAddressInfo(Task task, AddressController addressController) {
        task.setPickupAddress(addressController.getTaskAddress());
        task.setDateFrom(addressController.getTaskDate());
        task.setPickupNote(addressController.getTaskAddress().getAddressNote());
    }

    private void addSubTasks() {
        task.getSubtasks().clear();

        for(AddressController ac : addresses) {
            Task t = new Task();
            fillTaskWithAddressInfo(t, ac);
            task.addSubTask(t);
        }
    }

    @Override
    public boolean handleBack() {
        // The first back press only shows the snackbar and consumes the event. The Yes action sets
        // goBack and sends back again, which then falls through to the default handling.
        if (!goBack) {
            // Ask for confirmation before leaving the flow
            Snackbar.make(getView(), R.string.backToMainScreen, Snackbar.LENGTH_LONG)
                    .setAction(R.string.yes, view -> {
                        goBack = true;
                        getActivity().onBackPressed();
                    })
                    .show();

            return true;
        } else {
            return super.handleBack();
        }
    }
}
