/*
 * Keeps the server's copy of this device's Firebase messaging token current by sending each
 * refreshed token through the API client, but only while a user is logged in. The fields are
 * injected in onCreate, so they are set before any token callback reads them.
 */
package pl.eltanix.medilog.client.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import pl.eltanix.medilog.client.ThisApplication;
import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.utils.UserAccountManager;

import timber.log.Timber;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Inject ApiInterface api;
    @Inject UserAccountManager userAccountManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ThisApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        if(userAccountManager.isUserLogged()) {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            sendRegistrationToServer(refreshedToken);
        } else Timber.i("Tried to send FCM token, but user is not logged.");
    }

    private void sendRegistrationToServer(String token) {
        // Both outcomes only log, and the error handler keeps RxJava from raising an
        // unhandled-error exception when the call fails.
        api.updateFcmToken(token).subscribe(
                s -> Timber.i("FCM token successfully sent to the server"),
                e -> Timber.e("Couldn't send new FCM token to the server")
        );
    }
}
