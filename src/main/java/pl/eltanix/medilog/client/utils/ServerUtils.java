/*
 * Synchronizes the local Realm task data with the server. Unsent top-level tasks and their address
 * photos go up as one multipart request; then current tasks, task history and address templates
 * come down into Realm. Every server call runs synchronously through executeServerCall, so any
 * error is thrown and stops the sync at that step. syncWithServerAndScheduleRetryIfFail catches
 * such errors and schedules a one-off background retry. Once an upload succeeds, those tasks are
 * flagged sent and their photo files deleted.
 */
package pl.eltanix.medilog.client.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.api.HistoryResponse;
import pl.eltanix.medilog.client.events.OnServerResponseParsingFailedEvent;
import pl.eltanix.medilog.client.injection.modules.RetrofitModule;
import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.services.SyncService;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import timber.log.Timber;

public class ServerUtils {
    private ApiInterface api;
    private Context context;
    private ImageStorageUtils imageStorageUtils;
    private ObjectMapper objectMapper;

    public ServerUtils(
            ApiInterface api,
            Context context,
            ImageStorageUtils imageStorageUtils,
            ObjectMapper objectMapper
    ) {
        this.api = api;
        this.context = context;
        this.imageStorageUtils = imageStorageUtils;
        this.objectMapper = objectMapper;
    }

    /**
     * Callers never see an error from this method. Every exception schedules a retry task, and
     * JSON mapping errors are also logged to Crashlytics and announced with an EventBus event.
     */
    public void syncWithServerAndScheduleRetryIfFail() {
        try {
            syncWithServer();
        } catch (Exception e) {
            if (e instanceof JsonMappingException) {
                Crashlytics.logException(e);
                EventBus.getDefault().post(new OnServerResponseParsingFailedEvent());
            }
            Timber.d(e, "exception during syncing data with server");
            scheduleSyncTask(context);
        }
    }

    /**
     * The upload runs first, so unsent local tasks go out before server copies are written over
     * them by copyToRealmOrUpdate. Each step commits its own transaction, so if a later step
     * fails, the writes of earlier steps stay. Try-with-resources closes the Realm instance even
     * when an exception is thrown.
     */
    public void syncWithServer() throws IOException, HttpException {
        try (Realm realm = Realm.getDefaultInstance()) {
            sendTasksToServer(realm);
            getTasksFromServer(realm);
            getHistoryFromServer(realm);
            getAddressesFromServer(realm);
        }
    }

    /**
     * Upserts the server's task list and then, in the same transaction, purges every task flagged
     * deleted. Both the update and the removal therefore commit together.
     */
    private void getTasksFromServer(Realm realm) throws IOException, HttpException {
        List<Task> tasks = executeServerCall(api.getTasks());
        realm.executeTransaction((realm1) -> {
            realm1.copyToRealmOrUpdate(tasks);
            realm1.where(Task.class).equalTo("deleted", true).findAll().deleteAllFromRealm();
        });
    }

    /**
     * The response carries today's and past tasks separately and both are upserted. The
     * deleted-flag purge runs again so that deleted tasks arriving through history do not remain.
     */
    private void getHistoryFromServer(Realm realm) throws IOException, HttpException {
        HistoryResponse tasksHistory = executeServerCall(api.getTasksHistory());
        realm.executeTransaction((realm1) -> {
            realm1.copyToRealmOrUpdate(tasksHistory.getTodayTasks());
            realm1.copyToRealmOrUpdate(tasksHistory.getPastTasks());
            realm1.where(Task.class).equalTo("deleted", true).findAll().deleteAllFromRealm();
        });
    }

    /**
     * Both lists are fetched before any write, so if the second request fails, neither list is
     * stored. The two upserts run in separate transactions, and no address templates are purged
     * here.
     */
    private void getAddressesFromServer(Realm realm) throws IOException, HttpException {
        List<AddressTemplate> collectionAddresses = executeServerCall(api.getCollectionAddressesList());
        List<AddressTemplate> deliveryAddresses = executeServerCall(api.getDeliveryAddressesList());
        realm.executeTransaction((innerRealm -> {
            innerRealm.copyToRealmOrUpdate(collectionAddresses);
        }));
        realm.executeTransaction((innerRealm -> {
            innerRealm.copyToRealmOrUpdate(deliveryAddresses);
        }));
    }

    /**
     * Only tasks that are both unsent and not subtasks are selected, and subtasks are reached
     * through their parent's getSubtasks. When nothing matches, no request is made.
     */
    private void sendTasksToServer(Realm realm) throws IOException, HttpException {
        RealmResults<Task> tasksToSend = realm.where(Task.class)
                .equalTo("isSent", false).equalTo("isSubtask", false).findAll();
        if (tasksToSend.size() > 0) {
            // Detached copies are serialized. Only these tasks are marked sent, and only after the
            // upload call succeeds; a task saved meanwhile waits for the next sync.
            List<Task> sentTasks = realm.copyFromRealm(tasksToSend);
            sendTasksWithPhotos(sentTasks);
            markTasksAsSent(sentTasks, realm);
        }
    }

    /**
     * Blocks the calling thread. A non-successful response becomes an HttpException carrying the
     * response, and network failures surface as IOException from execute.
     */
    private <T> T executeServerCall(Call<T> callToServer) throws IOException, HttpException {
        Response<T> serverResponse = callToServer.execute();
        if (!serverResponse.isSuccessful()) {
            throw new HttpException(serverResponse);
        }
        return serverResponse.body();
    }

    /**
     * Asks SyncService to run once, within a window of 1 to 2 seconds from now, under a fixed tag.
     */
    private void scheduleSyncTask(Context context) {
        OneoffTask myTask = new OneoffTask.Builder()
                .setService(SyncService.class)
                .setExecutionWindow(1, 2)
                .setTag("states-upload")
                .build();
        GcmNetworkManager.getInstance(context).schedule(myTask);
    }

    /**
     * The JSON task list and one part per unique photo go in a single request. If it fails, the
     * exception propagates before markTasksAsSent runs.
     */
    private void sendTasksWithPhotos(List<Task> taskList) throws IOException, HttpException {
        RequestBody taskListData = prepareTaskListJsonData(taskList);
        Set<MultipartBody.Part> photosToSend = prepareTaskListPhotos(taskList);
        Call<Void> call = api.postTasksMultipart(taskListData, photosToSend);
        executeServerCall(call);
    }

    /**
     * The list holds detached copies, so each task is looked up again by localId in the live Realm
     * to change its flag. All flags are set in one transaction.
     */
    private void markTasksAsSent(List<Task> tasks, Realm realm) {
        realm.executeTransaction((realm1) -> {
            for (Task task : tasks)
                realm1.where(Task.class).equalTo("localId", task.getLocalId()).findFirst().setSent(true);
        });
        // Runs after the sent flags commit and removes only these tasks' photos; photos of tasks
        // and address forms not sent yet stay.
        for (String photoName : getUniquePhotoNames(tasks))
            imageStorageUtils.getImageFile(photoName).delete();
    }

    /**
     * Serializes the detached copies with the injected ObjectMapper. JsonProcessingException is an
     * IOException, so it propagates like a network error.
     */
    private RequestBody prepareTaskListJsonData(List<Task> taskList) throws JsonProcessingException {
        String json = objectMapper.writeValueAsString(taskList);
        return RequestBody.create(RetrofitModule.JSON, json);
    }

    /**
     * Builds one part per distinct file name, so a photo used by several addresses is uploaded
     * once.
     */
    private Set<MultipartBody.Part> prepareTaskListPhotos(List<Task> taskList) {
        Set<String> uniquePhotos = getUniquePhotoNames(taskList);
        Set<MultipartBody.Part> photosToSend = new HashSet<>(uniquePhotos.size());
        for (String photoFileName : uniquePhotos) {
            photosToSend.add(prepareFilePart(photoFileName));
        }
        return photosToSend;
    }

    /**
     * For a task that has subtasks, only the subtasks' pickup and delivery addresses are read, not
     * the parent's own; null names are skipped. For example, two subtasks with pickup "a.jpg" and
     * deliveries "b.jpg" and null give {a.jpg, b.jpg}.
     */
    private Set<String> getUniquePhotoNames(List<Task> taskList) {
        Set<String> uniquePhotos = new HashSet<>();
        for (Task task : taskList) {
            if (task.hasSubTasks()) {
                for (Task subtask : task.getSubtasks()) {
                    String pickupPhotoName = subtask.getPickupAddress().getAddressPhotoFileName();
                    String deliveryPhotoName = subtask.getDeliveryAddress().getAddressPhotoFileName();

                    if (pickupPhotoName != null)
                        uniquePhotos.add(pickupPhotoName);
                    if (deliveryPhotoName != null)
                        uniquePhotos.add(deliveryPhotoName);
                }
            } else {
                String pickupPhotoName = task.getPickupAddress().getAddressPhotoFileName();
                String deliveryPhotoName = task.getDeliveryAddress().getAddressPhotoFileName();

                if (pickupPhotoName != null)
                    uniquePhotos.add(pickupPhotoName);
                if (deliveryPhotoName != null)
                    uniquePhotos.add(deliveryPhotoName);
            }
        }
        return uniquePhotos;
    }

    /**
     * The form field name is the stored photo name and the filename is the File's name. The body
     * streams the file's content with a type guessed from the extension.
     */
    private MultipartBody.Part prepareFilePart(String fileName) {
        File file = imageStorageUtils.getImageFile(fileName);
        RequestBody requestBody = RequestBody.create(getMimeType(fileName), file);
        return MultipartBody.Part.createFormData(fileName, file.getName(), requestBody);
    }

    /**
     * Derives the media type from the extension in the name. For example, photo.jpg gives the
     * extension jpg, which MimeTypeMap maps to image/jpeg.
     */
    private static MediaType getMimeType(String url) {
        MediaType type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            String typeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            type = MediaType.parse(typeString);
        }
        return type;
    }
}
