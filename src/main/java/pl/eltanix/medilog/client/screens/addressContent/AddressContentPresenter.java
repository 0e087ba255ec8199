/*
 * Decides what one address row of a task summary shows, from a parent task, one of its subtasks
 * and whether the row is the collection or delivery address. setTasks, setListener and
 * setAddressType must all run before subscribe, which reads them to push text, the flag image and
 * three visibility states into the view. A trash tap removes the subtask from the parent, then
 * notifies the listener.
 */
package pl.eltanix.medilog.client.screens.addressContent;

import com.google.common.base.Strings;

import javax.inject.Inject;

import pl.eltanix.medilog.client.adapters.SummaryControllerAdapter;
import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.models.Option;
import pl.eltanix.medilog.client.models.Task;

public class AddressContentPresenter {

    private AddressContentContract.View mView;
    private Task parentTask;
    private Task subtask;
    private OnThrashClickListener listener;
    private SummaryControllerAdapter.AddressType addressType;


    @Inject
    public AddressContentPresenter(AddressContentContract.View addressContentView) {
        mView = addressContentView;
    }


    public void subscribe() {
        setTaskContent();
    }

    public void unsubscribe() {

    }

    public void onThrashClicked() {
        parentTask.removeSubtask(subtask);
        // Called after removeSubtask has returned, so the listener reacts to the parent as changed
        // by it.
        listener.thrashClicked();
    }


    public void setTasks(Task parentTask, Task subtask) {
        this.parentTask = parentTask;
        this.subtask = subtask;
    }

    public void setListener(OnThrashClickListener listener) {
        this.listener = listener;
    }

    public void setAddressType(SummaryControllerAdapter.AddressType addressType) {
        this.addressType = addressType;
    }

    public void setTaskContent() {

        // getAddress re-runs its switch on each of these calls and returns the same address each
        // time.
        mView.setCompanyName(getAddress().getCompany());
        mView.setStreetAddress(getAddress().getStreet());
        mView.setPostCode(getAddress().getPostcode());
        mView.setCity(getAddress().getCity());
        mView.setName(getAddress().getContactName());
        mView.setPhone(getAddress().getContactNumber());
        mView.setWrImage(subtask.hasOption(Option.OptionType.WAIT_AND_RETURN));
        mView.arrowsVisibility(!shouldHideArrows());
        mView.thrashCanVisibility(!shouldHideThrashCan());
        // False only when both contact name and number are null or empty.
        mView.contactVisibility(!(Strings.isNullOrEmpty(getAddress().getContactName()) &&
                Strings.isNullOrEmpty(getAddress().getContactNumber())));
    }


    private boolean shouldHideArrows() {
        // Arrows show only when the row type matches the parent's type (COLLECTION with
        // MULTICOLLECTION, or DELIVERY with MULTIDROP) and the subtask is not the last in the
        // parent's list, compared by reference. For example, the DELIVERY row of the second of
        // three MULTIDROP subtasks shows arrows; the third's does not.
        return !(((addressType == SummaryControllerAdapter.AddressType.COLLECTION && parentTask.getTaskType() == Task.TaskType.MULTICOLLECTION)
                || (addressType == SummaryControllerAdapter.AddressType.DELIVERY && parentTask.getTaskType() == Task.TaskType.MULTIDROP))
                && parentTask.getSubtasks().last() != subtask);

    }

    // Multidrop delivery addresses always keep the trash can; multicollection ones only for unsaved tasks with subtasks
    private boolean shouldHideThrashCan() {
        // Negated, so the can is hidden whenever neither clause holds, such as a DELIVERY row
        // under a MULTICOLLECTION parent.
        return !((parentTask.hasSubTasks()
                && !parentTask.hasId()
                && addressType == SummaryControllerAdapter.AddressType.COLLECTION && parentTask.getTaskType() == Task.TaskType.MULTICOLLECTION)
                || (addressType == SummaryControllerAdapter.AddressType.DELIVERY && parentTask.getTaskType() == Task.TaskType.MULTIDROP));

    }

    public Address getAddress() {
        Address address = null;
        // Any AddressType other than COLLECTION or DELIVERY leaves the result null.
        switch (addressType) {
            case COLLECTION:
                address = subtask.getPickupAddress();
                break;
            case DELIVERY:
                address = subtask.getDeliveryAddress();
                break;
        }

        return address;
    }



    public interface OnThrashClickListener {
        void thrashClicked();
    }


}
