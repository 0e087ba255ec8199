/*
 * Handles incoming Firebase push messages. Every message starts a server sync, and a message whose
 * data marks a task as deleted also removes that task from the local Realm store. The message is
 * kept in a field so the private helpers can read its data map during onMessageReceived.
 */
package pl.eltanix.medilog.client.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.Map;

import javax.inject.Inject;

import pl.eltanix.medilog.client.ThisApplication;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.utils.ServerUtils;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    protected ServerUtils serverUtils;
    private RemoteMessage remoteMessage;

    @Override
    public void onCreate() {
        super.onCreate();
        ThisApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
        // The sync runs before the data is inspected, so it happens even when the task id is
        // missing or malformed.
        serverUtils.syncWithServerAndScheduleRetryIfFail();

        try {
            if (isTaskDeleted()) {
                deleteTask(getTaskId());
            }
        } catch (NumberFormatException e) {
            Timber.d(e, "Task id is not a number.");
        } catch (NullPointerException e) {
            Timber.d(e, "Task id not found.");
        }
    }

    private boolean isTaskDeleted() {
        return isKeyTrue("isTaskDeleted");
    }

    private void deleteTask(Long taskId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.where(Task.class)
                    .equalTo("id", taskId)
                    .findFirst()
                    .deleteFromRealm()
            );
        }
    }

    private Long getTaskId() throws NumberFormatException {
        return Long.parseLong(remoteMessage.getData().get("taskId"));
    }

    private boolean isKeyTrue(String key) {
        Map<String, String> messageData = remoteMessage.getData();
        // Empty data counts as false. Otherwise only the string "true", in any letter case,
        // counts, so a missing key or "1" gives false.
        return !messageData.isEmpty() &&
                Boolean.parseBoolean(messageData.get(key));
    }

}
