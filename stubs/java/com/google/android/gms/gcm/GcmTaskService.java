// Stand-in for Play services GCM's GcmTaskService (not available here): a Service that, started for a
// task, runs onRunTask on a thread of its own and schedules the task again on RESULT_RESCHEDULE.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent.getStringExtra(GcmNetworkManager.EXTRA_TAG);
        long windowStart = intent.getLongExtra(GcmNetworkManager.EXTRA_WINDOW_START, 0);
        long windowEnd = intent.getLongExtra(GcmNetworkManager.EXTRA_WINDOW_END, 0);
        new Thread(() -> {
            if (onRunTask(new TaskParams(tag)) == GcmNetworkManager.RESULT_RESCHEDULE) {
                GcmNetworkManager.getInstance(this).schedule(new OneoffTask.Builder().setService(getClass())
                        .setTag(tag).setExecutionWindow(windowStart, windowEnd).build());
            }
            stopSelf(startId);
        }, "GcmTaskService " + tag).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
