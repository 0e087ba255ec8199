/*
 * Defines what the options presenter may ask of its screen: read the chosen vehicle type and
 * options, check whether a vehicle was picked, toggle the WR option, show an error toast, and open
 * the summary.
 */
package pl.eltanix.medilog.client.screens.newTaskOption;

import java.util.List;

import pl.eltanix.medilog.client.models.Option;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;

public interface NewTaskOptionsContract {

    interface View {
        void goToSummaryScreen(Task task);

        Vehicle.VehicleType getSelectedVehicle();

        List<Option.OptionType> getSelectedOptions();

        void showNoVehiclePickedToast();

        boolean isVehicleSelected();

        void setWrEnabled(boolean enabled);
    }
}
