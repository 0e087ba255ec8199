/*
 * Request body for price/android, built from one Task. Jackson's field visibility ANY writes the
 * private fields without getters, so the JSON keys follow the field names. The constructor copies
 * the vehicle type name, start date and option flags, then builds the ordered list of postcodes
 * the route visits.
 */
package pl.eltanix.medilog.client.api;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.eltanix.medilog.client.models.Option;
import pl.eltanix.medilog.client.models.Task;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class PricingRequest {
    private List<RoadPoint> roadPoints;
    private String vehicleType;
    private Date dateTime;
    private boolean isMulti;
    private boolean isDirect;
    private boolean isMobilePhebotomy;
    private boolean isWr;

    public PricingRequest(Task task) {
        // Throws if the task has no vehicle or no vehicle type.
        this.vehicleType = task.getVehicle().getVehicleType().name();
        this.dateTime = task.getDateFrom();
        this.isMulti = task.hasSubTasks();
        this.isDirect = task.hasOption(Option.OptionType.DIRECT);
        this.isMobilePhebotomy = false; // TODO Mobile Phlebotomy
        this.isWr = task.hasOption(Option.OptionType.WAIT_AND_RETURN);
        setRoadPoints(task);
    }

    /**
     * Each road point pairs a postcode with its visiting order, starting at 0. Example: MULTIDROP
     * with 3 subtasks gives the first subtask's pickup at 0 and the deliveries at 1, 2 and 3.
     */
    private void setRoadPoints(Task task) {
        roadPoints = new ArrayList<>();
        List<Task> subTasks = task.getSubtasks();

        switch (task.getTaskType()) {
            case NORMAL:
                roadPoints.add(new RoadPoint(task.getPickupAddress(), 0));
                roadPoints.add(new RoadPoint(task.getDeliveryAddress(), 1));
                break;
            // All deliveries share the first subtask's pickup. An empty subtask list throws on
            // get(0).
            case MULTIDROP:
                roadPoints.add(new RoadPoint(subTasks.get(0).getPickupAddress(), 0));
                for (int i = 0; i < subTasks.size(); i++) {
                    roadPoints.add(new RoadPoint(subTasks.get(i).getDeliveryAddress(), i + 1));
                }
                break;
            // Pickups take orders 0 to n-1, and the first subtask's delivery comes last at n. With
            // no subtasks the loop adds nothing and get(0) throws.
            case MULTICOLLECTION:
                for (int i = 0; i < subTasks.size(); i++) {
                    roadPoints.add(new RoadPoint(subTasks.get(i).getPickupAddress(), i));
                }
                roadPoints.add(new RoadPoint(subTasks.get(0).getDeliveryAddress(), subTasks.size()));
                break;
            // A MULTIPLE task makes the constructor fail, so no request can be priced for it.
            case MULTIPLE:
                throw new UnsupportedOperationException("MULTIPLE type task is not supported");
        }
    }

}
