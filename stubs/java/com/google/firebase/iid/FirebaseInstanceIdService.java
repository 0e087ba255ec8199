// Stand-in for Firebase's FirebaseInstanceIdService (not available here): a Service whose
// onTokenRefresh the push host calls when the token changes.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
