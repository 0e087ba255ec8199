package io.realm;

import java.util.Date;

import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.models.Option;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;

/**
 * Declares getter and setter pairs for every persisted task field. These include ids, type and
 * state strings, signature strings, several dates and boolean flags. There are also links to other
 * stored objects: pickup and delivery Address, a Vehicle, a RealmList of Option and a RealmList of
 * Task for subtasks. Implementations read and write these values through this type.
 */
public interface TaskRealmProxyInterface {
    public String realmGet$localId();
    public void realmSet$localId(String value);
    /**
     * id and parentId are boxed Long values, so they can be null, unlike the primitive int order
     * and the boolean flags.
     */
    public Long realmGet$id();
    public void realmSet$id(Long value);
    public String realmGet$idSuffix();
    public void realmSet$idSuffix(String value);
    public Long realmGet$parentId();
    public void realmSet$parentId(Long value);
    public String realmGet$taskType();
    public void realmSet$taskType(String value);
    public String realmGet$signaturePob();
    public void realmSet$signaturePob(String value);
    public String realmGet$signaturePod();
    public void realmSet$signaturePod(String value);
    /**
     * The list setters and getters carry RealmList values, so the options and subtasks are held as
     * linked stored objects rather than copied strings.
     */
    public RealmList<Option> realmGet$additionalOptions();
    public void realmSet$additionalOptions(RealmList<Option> value);
    /**
     * Pickup and delivery both use the same Address type and are separate references.
     */
    public Address realmGet$pickupAddress();
    public void realmSet$pickupAddress(Address value);
    public Address realmGet$deliveryAddress();
    public void realmSet$deliveryAddress(Address value);
    public Date realmGet$dateFrom();
    public void realmSet$dateFrom(Date value);
    public Date realmGet$dateTo();
    public void realmSet$dateTo(Date value);
    public Date realmGet$createDate();
    public void realmSet$createDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public Vehicle realmGet$vehicle();
    public void realmSet$vehicle(Vehicle value);
    public Date realmGet$pobDate();
    public void realmSet$pobDate(Date value);
    public Date realmGet$podDate();
    public void realmSet$podDate(Date value);
    public boolean realmGet$isSuperClient();
    public void realmSet$isSuperClient(boolean value);
    public boolean realmGet$isSubtask();
    public void realmSet$isSubtask(boolean value);
    /**
     * Subtasks are a list of the same Task type, so a task can hold other tasks. isSubtask and
     * parentId are kept as separate plain fields next to this list.
     */
    public RealmList<Task> realmGet$subtasks();
    public void realmSet$subtasks(RealmList<Task> value);
    public boolean realmGet$isAccepted();
    public void realmSet$isAccepted(boolean value);
    public String realmGet$currentState();
    public void realmSet$currentState(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public boolean realmGet$taskChangedIndicator();
    public void realmSet$taskChangedIndicator(boolean value);
    public boolean realmGet$isSent();
    public void realmSet$isSent(boolean value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
}
