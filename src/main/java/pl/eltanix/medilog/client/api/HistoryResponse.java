/*
 * Jackson target for the task history reply, mapping the JSON keys tasksHistory and
 * pastTaskHistory into Realm lists of today's and past tasks.
 */
package pl.eltanix.medilog.client.api;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;

import pl.eltanix.medilog.client.models.PastTask;
import pl.eltanix.medilog.client.models.Task;

public class HistoryResponse {

    /**
     * Starts as an empty list, so the getter does not return null when the key is absent from the
     * reply.
     */
    @JsonProperty("tasksHistory")
    private RealmList<Task> todayTasks = new RealmList<>();

    @JsonProperty("pastTaskHistory")
    private RealmList<PastTask> pastTasks = new RealmList<>();

    public RealmList<Task> getTodayTasks() {
        return todayTasks;
    }

    public RealmList<PastTask> getPastTasks() {
        return pastTasks;
    }
}
