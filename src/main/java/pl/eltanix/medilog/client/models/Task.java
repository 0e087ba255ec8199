/*
 * Models a task that is stored in Realm and read from and written to JSON through Jackson. Tasks
 * made on the device get a random localId, NORMAL type, NEW state and a UTC creation time. Tasks
 * read from JSON go through the annotated constructor, which requires an id and rejects a type
 * that does not match the subtasks present. Type and state are kept as enum names in String fields
 * and turned back into enums by their getters. addSubTask and removeSubtask maintain the subtask
 * list, and removeSubtask folds the last child back into the parent; display helpers format hours,
 * postcodes and notes from the dates and addresses.
 */
package pl.eltanix.medilog.client.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.eltanix.medilog.client.utils.Clock;

/**
 * Leaves out the loaded, valid and managed properties, which Jackson would otherwise take from
 * RealmObject's boolean getters.
 */
@JsonIgnoreProperties(value = {"loaded", "valid", "managed"})
public class Task extends RealmObject implements Comparable<Task> {
    // The JSON constructor accepts NORMAL only with no live subtasks and every other value only
    // with at least one live subtask.
    public enum TaskType {
        NORMAL, MULTIDROP, MULTICOLLECTION, MULTIPLE;
    }

    // WRITE_ONLY fields, this one and those marked the same way below, are filled from incoming
    // JSON but left out when a task is serialized.
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private Long id;
    // Realm key; compareTo also orders tasks by this string.
    @PrimaryKey
    private String localId;
    private Long parentId;
    // Holds a TaskType name; getTaskType converts it with valueOf, which throws
    // IllegalArgumentException for any string that is not a TaskType name.
    private String taskType;
    private String currentState;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private int order;
    private Date createDate;
    private Date dateFrom;
    private Date dateTo;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private Date endDate;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String signaturePob;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private Date pobDate;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String signaturePod;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private Date podDate;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private boolean isSuperClient;
    // Has no public setter; the JSON constructor derives it through setAccepted.
    private boolean isAccepted;
    private Vehicle vehicle;
    private Address pickupAddress;
    private Address deliveryAddress;
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private boolean deleted;

    // Starts empty so hasOption, equals and addAdditionalOption work on a new task without a null
    // check.
    private RealmList<Option> additionalOptions = new RealmList<>();

    // Starts empty so subtask counts work, and the JSON constructor keeps this list when the JSON
    // has no subtasks.
    private RealmList<Task> subtasks = new RealmList<>();

    @JsonIgnore
    private boolean isSubtask;

    @JsonIgnore
    private boolean taskChangedIndicator;

    // Stays true for tasks built from JSON, since only the no-argument constructor sets it to
    // false.
    @JsonIgnore
    private boolean isSent = true;

    // Renders 24-hour times, e.g. a 14:05 timestamp gives "14:05". Not a stored field.
    @Ignore
    private DateTimeFormatter hourFmt = DateTimeFormat.forPattern("HH:mm");
    private String idSuffix;

    // For tasks created on the device: id stays null, so hasId returns false and equals and
    // hashCode treat the id as absent.
    public Task() {
        taskType = TaskType.NORMAL.name();
        currentState = StateType.NEW.name();
        localId = UUID.randomUUID().toString();
        isSent = false;
        createDate = Clock.getInstance().getCurrentDateInUTC();
    }

    // Jackson fails deserialization when id, localId, type, state or vehicle is missing from the
    // JSON.
    @JsonCreator
    public Task(@JsonProperty(value = "id", required = true) Long id,
                       @JsonProperty(value = "localId", required = true) String localId,
                       @JsonProperty(value = "parentId") Long parentId,
                       @JsonProperty(value = "type", required = true) TaskType taskType,
                       @JsonProperty(value = "state", required = true) StateType taskState,
                       @JsonProperty(value = "vehicle", required = true) Vehicle vehicle,
                       @JsonProperty(value = "subtasks") RealmList<Task> subtasks

    ) {
        // An id given as null is rejected with a NullPointerException that names it.
        if (id != null) {
            this.id = id;
        } else {
            throw new NullPointerException("id is null");
        }
        this.localId = localId;

        this.parentId = parentId;
        this.taskType = taskType.name();
        this.currentState = taskState.name();
        this.vehicle = vehicle;

        // Assigned before the consistency check, which reads this field; null keeps the empty
        // default list.
        if (subtasks != null) {
            this.subtasks = subtasks;
        }
        // For example, type MULTIDROP whose subtasks are all marked deleted throws "multi task has
        // no subtasks", and NORMAL with one live subtask throws the other message.
        checkTaskTypeConsistency(taskType, this.subtasks);
        // A parentId marks this task as a subtask. This must come before setAccepted, which reads
        // isSubtask.
        if (parentId != null) {
            this.isSubtask = true;
        }
        setAccepted(taskState);
    }

    public Long getId() {
        return id;
    }

    public String getLocalId() {
        return localId;
    }

    public String getIdSuffix() {
        return idSuffix;
    }

    public void setIdSuffix(String idSuffix) {
        this.idSuffix = idSuffix;
    }

    public int getOrder() {
        return order;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public boolean hasId() {
        return id != null;
    }

    @JsonIgnore
    public boolean isAccepted() {
        return isAccepted;
    }

    // True for ACCEPTED, for any state that StateType ranks at or above WAITING_FOR_ITEM, and for
    // every subtask whatever its state, so a subtask in NEW counts as accepted.
    private void setAccepted(StateType state) {
        isAccepted = state == StateType.ACCEPTED || state.isGreaterThanOrEqual(StateType.WAITING_FOR_ITEM) || isSubtask();
    }

    @JsonIgnore
    public boolean isUrgent() {
        // A task counts as urgent when any of its options is of type DIRECT.
        return hasOption(Option.OptionType.DIRECT);
    }

    public TaskType getTaskType() {
        return TaskType.valueOf(taskType);
    }

    @JsonProperty("type")
    public void setTaskType(Task.TaskType type) {
        this.taskType = type.name();
    }

    @JsonIgnore
    public StateType getCurrentState() {
        return StateType.valueOf(currentState);
    }

    public void setCurrentState(StateType state) {
        this.currentState = state.name();
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public Date getEndDate() {
        return endDate;
    }

    public Date getPobDate() {
        return pobDate;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    // Requires pickupAddress to be set, as do the other note accessors for their address; a null
    // address gives a NullPointerException.
    public String getPickupNote() {
        return pickupAddress.getAddressNote();
    }

    public String getDeliveryNote() {
        return deliveryAddress.getAddressNote();
    }

    public void setPickupNote(String note) {
        pickupAddress.setAddressNote(note);
    }

    public void setDeliveryNote(String note) {
        deliveryAddress.setAddressNote(note);
    }

    public List<Option> getAdditionalOptions() {
        return this.additionalOptions;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAdditionalOptions(RealmList<Option> additionalOptions) {
        this.additionalOptions = additionalOptions;
    }

    public void addAdditionalOption(Option option) {
        this.additionalOptions.add(option);
    }

    public Address getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(Address pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public Address getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Address deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public boolean getTaskChangedIndicator() {
        return taskChangedIndicator;
    }

    public void setTaskChangedIndicator(boolean taskChangedIndicator) {
        this.taskChangedIndicator = taskChangedIndicator;
    }

    @JsonIgnore
    public Address getCurrentAddress() {
        return deliveryAddress;
    }

    @JsonIgnore
    public String getPostCodes() {
        return pickupAddress.getPostcode() + " > " + deliveryAddress.getPostcode();
    }

    @JsonIgnore
    public String getCollectionHour() {
        return formatDateToHour(dateFrom);
    }

    @JsonIgnore
    public String getDeliveryHour() {
        return formatDateToHour(dateTo);
    }

    @JsonIgnore
    public String getPobHour() {
        return formatDateToHour(pobDate);
    }

    @JsonIgnore
    public String getEndHour() {
        return formatDateToHour(endDate);
    }

    @JsonIgnore
    public boolean hasNotes() {
        return deliveryAddress.hasNote() || pickupAddress.hasNote();
    }

    @JsonIgnore
    public boolean hasSubTasks() {
        return subtasks.size() > 0;
    }

    @JsonIgnore
    public int getSubTasksCount() {
        return subtasks.size();
    }

    public RealmList<Task> getSubtasks() {
        return subtasks;
    }

    // The subtask is matched through equals. When exactly one subtask then remains, its addresses
    // move to this task, the type becomes NORMAL and the recursive call removes it; that call
    // finds zero subtasks and stops. With three subtasks, removing one leaves two and changes
    // nothing else.
    public void removeSubtask(Task subTask){
        getSubtasks().remove(subTask);

        //merge last subTask to tasks
        if (getSubTasksCount() == 1) {
            Task lastSubTask = subtasks.first();
            this.deliveryAddress = lastSubTask.deliveryAddress;
            this.pickupAddress = lastSubTask.pickupAddress;
            this.taskType = TaskType.NORMAL.name();

            removeSubtask(lastSubTask);
        }
    }

    public void setSent(boolean sent) {
        this.isSent = sent;
    }

    // The child takes this task's id as parentId, which is null when this task came from the
    // no-argument constructor, and copies the current state; this task's own type is left
    // unchanged.
    public void addSubTask(Task task){
        task.parentId = id;
        task.setTaskType(TaskType.NORMAL);
        task.setCurrentState(getCurrentState());
        task.isSubtask = true;
        subtasks.add(task);
    }

    @JsonIgnore
    public boolean isPob() {
        return getCurrentState() == StateType.PACKAGE_ON_BOARD || getCurrentState() == StateType.WAITING_FOR_DELIVERY;
    }

    @JsonIgnore
    public boolean isCoa() {
        return getCurrentState() == StateType.CANCELLATION_ON_ARRIVAL;
    }

    public boolean isSuperClient() {
        return isSuperClient;
    }

    // Covers the same two states as isCompleted.
    public boolean hasEndedStatus() {
        return getCurrentState().in(
                StateType.PACKAGE_DELIVERED,
                StateType.CANCELLATION_ON_ARRIVAL);
    }

    @JsonIgnore
    public boolean hasPobTime() {
        return isSuperClient && pobDate != null;
    }

    @JsonIgnore
    public boolean isSubtask() {
        return isSubtask;
    }

    @JsonIgnore
    public boolean hasOption(Option.OptionType type){
        for(Option option : additionalOptions){
            if(option.getOptionType() == type){
                return true;
            }
        }
        return false;
    }

    // Reads the field list through areSubtasksEmptyOrDeleted; the exception message carries the
    // id.
    private void checkTaskTypeConsistency(Task.TaskType type, RealmList<Task> subtasks) {
        if(type == TaskType.NORMAL && !areSubtasksEmptyOrDeleted()){
            throw new IllegalStateException("normal task can not have subtasks. Task id: " + id);
        } else if (type != TaskType.NORMAL && areSubtasksEmptyOrDeleted()) {
            throw new IllegalStateException("multi task has no subtasks. Task id: " + id);
        }
    }

    // True for an empty list or one in which every subtask is deleted; a list holding one deleted
    // and one live subtask gives false.
    private boolean areSubtasksEmptyOrDeleted(){
        if(!subtasks.isEmpty()){
            for(Task subtask : subtasks){
                if(!subtask.isDeleted()) return false;
            }
        }
        return true;
    }

    // new DateTime(Date) uses the device's default time zone, so the "HH:mm" result is local time
    // rather than UTC.
    private String formatDateToHour(Date date) {
        if (date == null) return "--:--";
        DateTime dt = new DateTime(date);
        return dt.toString(hourFmt);
    }

    // A subtask reports its parent's completion. The parent is looked up by parentId in the
    // default Realm, which is closed when the try block ends, and must be stored there for the
    // lookup to return a task.
    public boolean isOverallCompleted() {
        if (!isSubtask()) {
            return isCompleted();
        } else {
            try (Realm realm = Realm.getDefaultInstance()) {
                Task parentTask = realm.where(Task.class).equalTo("id", parentId).findFirst();
                return parentTask.isCompleted();
            }
        }
    }

    // Both cancellation on arrival and delivery count as completed.
    public boolean isCompleted() {
        return getCurrentState().in(
                StateType.CANCELLATION_ON_ARRIVAL,
                StateType.PACKAGE_DELIVERED);
    }

    public void setPobDate(Date date) {
        pobDate = date;
    }

    public Date getPodDate() {
        return podDate;
    }

    public void setPodDate(Date date) {
        podDate = date;
    }

    public String getSignaturePob() {
        return signaturePob;
    }

    public void setSignaturePob(String signaturePob) {
        this.signaturePob = signaturePob;
    }

    public String getSignaturePod() {
        return signaturePod;
    }

    public void setSignaturePod(String signaturePod) {
        this.signaturePod = signaturePod;
    }

    @Override
    public int compareTo(Task another) {
        // Lexicographic order of localId strings; the order field plays no part.
        return this.localId.compareTo(another.localId);
    }

    // localId, subtasks, signatures, POB and POD dates and the deleted and notes state are not
    // compared. Option lists must have the same size and every option type in this list must
    // appear in the other.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Task task = (Task) o;

        // Two null ids count as equal here; the same null handling applies to the later object
        // fields.
        if (this.id != null ? !this.id.equals(task.id) : task.id != null) return false;
        if (this.order != task.order) return false;
        if (this.isSuperClient != task.isSuperClient) return false;
        if (this.isAccepted != task.isAccepted) return false;
        if (this.parentId != null ? !this.parentId.equals(task.parentId) : task.parentId != null) return false;
        // taskType and currentState are compared directly, since both constructors always set
        // them.
        if (!this.taskType.equals(task.taskType)) return false;
        if (!this.currentState.equals(task.currentState)) return false;
        if (dateFrom != null ? !dateFrom.equals(task.dateFrom) : task.dateFrom != null) return false;
        if (dateTo != null ? !dateTo.equals(task.dateTo) : task.dateTo != null) return false;
        if (endDate != null ? !endDate.equals(task.endDate) : task.endDate != null) return false;
        if (vehicle != null ? !vehicle.equals(task.vehicle) : task.vehicle != null) return false;

        if (this.additionalOptions.size() != task.additionalOptions.size()) return false;
        for(Option op1 : this.additionalOptions){
            if(!task.hasOption(op1.getOptionType())){
                return false;
            }
        }

        if (pickupAddress != null ? !pickupAddress.equals(task.pickupAddress) : task.pickupAddress != null) return false;
        return deliveryAddress != null ? deliveryAddress.equals(task.deliveryAddress) : task.deliveryAddress == null;
    }

    @Override
    public int hashCode() {
        // From the id alone, which equals compares, so equal tasks hash alike.
        return id != null ? id.hashCode() : 0;
    }
}
