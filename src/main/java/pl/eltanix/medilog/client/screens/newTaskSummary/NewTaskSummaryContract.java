/*
 * Lists the calls the summary presenter makes on its screen: it draws the task's vehicle, dry ice,
 * urgency, note and addresses, shows errors, toggles the booking button and leaves the flow.
 */
package pl.eltanix.medilog.client.screens.newTaskSummary;

import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;

public interface NewTaskSummaryContract {

    public interface View {
        void goBackToHomePage();
        void setVehicleIcon(Vehicle vehicle);
        void setDryIceIcon(boolean isOn);
        void setPackageType(boolean isUrgent);
        void setNoteContent(String noteContent);
        void setupTaskAddressSection(Task task);
        void onDenyClick();
        void showErrorMessage(String message);
        void showNoInternetMessage();
        void setBookingButtonEnabled(boolean isEnabled);
    }
}
