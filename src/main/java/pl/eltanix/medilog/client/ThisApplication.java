package pl.eltanix.medilog.client;

import android.app.Application;

import io.realm.Realm;

import pl.eltanix.medilog.client.injection.components.ApplicationComponent;
import pl.eltanix.medilog.client.injection.components.DaggerApplicationComponent;
import pl.eltanix.medilog.client.injection.modules.ApplicationModule;
import pl.eltanix.medilog.client.injection.modules.RetrofitModule;

import timber.log.Timber;

import uk.co.medicallogistics.client.R;

/**
 * Holds the application-wide Dagger component. The API base URL is the base_url string resource.
 * Realm is initialised here; its default configuration is set per user by MainActivity.
 */
public class ThisApplication extends Application {
    private static ThisApplication instance;
    private ApplicationComponent component;

    /**
     * Null until onCreate has run.
     */
    public static ThisApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Timber.plant(new Timber.DebugTree());
        Realm.init(this);

        component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .retrofitModule(new RetrofitModule(getString(R.string.base_url)))
                .build();
    }

    public ApplicationComponent getComponent() {
        return component;
    }
}
