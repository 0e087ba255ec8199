// Stand-in for Play services GCM's GcmNetworkManager (not available here): when a task's execution
// window opens (a delayed post on the main looper) it starts the task's service with an intent that
// carries the tag and window.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    static final String EXTRA_TAG = "tag";
    static final String EXTRA_WINDOW_START = "windowStart";
    static final String EXTRA_WINDOW_END = "windowEnd";

    private final Context context;

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager(context.getApplicationContext());
    }

    public void schedule(OneoffTask task) {
        Intent intent = new Intent(context, task.service)
                .putExtra(EXTRA_TAG, task.tag)
                .putExtra(EXTRA_WINDOW_START, task.windowStartSeconds)
                .putExtra(EXTRA_WINDOW_END, task.windowEndSeconds);
        new Handler(Looper.getMainLooper()).postDelayed(() -> context.startService(intent),
                task.windowStartSeconds * 1000);
    }
}
