/*
 * Background task run by the GCM network manager: it syncs local data with the server and turns
 * the outcome into a result code that the scheduler acts on.
 */
package pl.eltanix.medilog.client.services;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

import javax.inject.Inject;

import pl.eltanix.medilog.client.ThisApplication;
import pl.eltanix.medilog.client.utils.ServerUtils;
import pl.eltanix.medilog.client.utils.UserAccountManager;

import timber.log.Timber;

public class SyncService extends GcmTaskService {

    @Inject ServerUtils serverUtils;
    @Inject UserAccountManager userAccountManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ThisApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        // There are three outcomes: with no logged-in user it returns failure, so the task is not
        // retried; any exception during sync asks for a reschedule; otherwise it returns success.
        int result = GcmNetworkManager.RESULT_SUCCESS;
        if(!userAccountManager.isUserLogged()) {
            result = GcmNetworkManager.RESULT_FAILURE;
        } else {
            try {
                serverUtils.syncWithServer();
            } catch (Exception e) {
                result = GcmNetworkManager.RESULT_RESCHEDULE;
                Timber.d(e, "exception during syncing data with server");
            }
        }
        return result;
    }
}
