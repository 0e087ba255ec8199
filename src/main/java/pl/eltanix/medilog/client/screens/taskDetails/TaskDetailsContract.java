/*
 * Calls the details presenter makes on its screen. They fill each section from a task, or close
 * the screen. They also switch between the progress view for open tasks and the history view for
 * completed ones.
 */
package pl.eltanix.medilog.client.screens.taskDetails;

import pl.eltanix.medilog.client.models.StateType;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;

public interface TaskDetailsContract {
    interface View {
        void setupTaskAddressSection(Task task);
        void setPackageType(boolean isUrgent);
        void setPackageNumber(String packageNumber);
        void setNoteContent(String noteContent);
        void popControllerToRoot();
        void setVehicleIcon(Vehicle vehicle);
        void setDryIceIcon(boolean hasDryIceOption);
        void setTaskProgress(StateType currentState);
        void setupHistory(Task task);
        void setRegularDetails();
        void setHistoryDetails();
    }
}
