package pl.eltanix.medilog.client.services;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;

import javax.inject.Inject;

import pl.eltanix.medilog.client.ThisApplication;
import pl.eltanix.medilog.client.utils.ServerUtils;
import pl.eltanix.medilog.client.utils.UserAccountManager;

import timber.log.Timber;

/**
 * Runs the scheduled sync and reports the result back to the GCM task scheduler.
 */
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
        // 0, 1 and 2 are GcmNetworkManager's RESULT_SUCCESS, RESULT_RESCHEDULE and RESULT_FAILURE.
        int result = 0;
        if(!userAccountManager.isUserLogged()) {
            // No user means no sync and no retry.
            result = 2;
        } else {
            try {
                serverUtils.syncWithServer();
            } catch (Exception e) {
                // Any exception from the sync asks the scheduler to run the task again.
                result = 1;
                Timber.d(e, "exception during syncing data with server");
            }
        }
        return result;
    }
}
