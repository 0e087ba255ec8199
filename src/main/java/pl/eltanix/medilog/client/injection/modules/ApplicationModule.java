/*
 * Supplies application-wide objects from one held ThisApplication: the Application itself, its
 * Context, an image storage helper, two SharedPreferences stores and a data source. Companion
 * factory classes call these methods to build each object when it is requested.
 */
package pl.eltanix.medilog.client.injection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import pl.eltanix.medilog.client.ThisApplication;
import pl.eltanix.medilog.client.database.DataSource;
import pl.eltanix.medilog.client.database.IDataSource;
import pl.eltanix.medilog.client.utils.ImageStorageUtils;
import pl.eltanix.medilog.client.utils.UserAccountManager;

public class ApplicationModule {
    private final ThisApplication application;

    public ApplicationModule(ThisApplication application) {
        this.application = application;
    }

    Application provideApplication(){
        return application;
    }

    Context provideContext(Application application) {
        return application.getApplicationContext();
    }

    ImageStorageUtils providePhotoStorageUtils(Context context, UserAccountManager userAccountManager) {
        return new ImageStorageUtils(context, userAccountManager);
    }

    SharedPreferences providesSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * Uses a separate private file rather than the default store, so keys written here never
     * collide with keys in the default preferences.
     */
    SharedPreferences providesApiPreferences(Application application) {
        return application.getSharedPreferences("api_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new DataSource on every call, so any sharing of one instance must come from the
     * caller.
     */
    IDataSource providesDataSource(){
        return new DataSource();
    }
}
