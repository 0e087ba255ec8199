package io.realm;

import java.util.Date;

/**
 * Declares accessors for a past-task summary: a string id, a date and an int task count, which
 * cannot be null.
 */
public interface PastTaskRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public int realmGet$numberOfTasks();
    public void realmSet$numberOfTasks(int value);
}
