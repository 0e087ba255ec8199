/*
 * Routes the app on launch: it injects the account manager, drops every sticky EventBus event,
 * then starts MainActivity when a user is logged in and LoginActivity otherwise, forwarding the
 * launch extras, and finishes itself so Back does not return here.
 */
package pl.eltanix.medilog.client.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pl.eltanix.medilog.client.ThisApplication;
import pl.eltanix.medilog.client.utils.UserAccountManager;

public class SplashScreenActivity extends AppCompatActivity {

    @Inject UserAccountManager userAccountManager;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThisApplication.getInstance().getComponent().inject(this);

        //Drop any sticky events left over from earlier
        EventBus.getDefault().removeAllStickyEvents();

        Intent intent = new Intent(this,
            userAccountManager.isUserLogged() ? MainActivity.class : LoginActivity.class);
        startActivity(addExtrasToIntent(intent));
        finish();
    }

    private Intent addExtrasToIntent( Intent intent) {
        Bundle extras = getIntent().getExtras();
        // With no launch extras the intent is returned unchanged.
        if (extras != null)
            intent.putExtras(extras);
        return intent;
    }
}
