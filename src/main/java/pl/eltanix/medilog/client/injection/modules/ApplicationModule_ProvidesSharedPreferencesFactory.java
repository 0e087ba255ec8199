/*
 * Supplies SharedPreferences from ApplicationModule.providesSharedPreferences, passing it the
 * Application that applicationProvider returns on each get. A null result throws a
 * NullPointerException through Preconditions.checkNotNull. It is a separate factory from the
 * providesApiPreferences one, with the same inputs and the same result type.
 */
package pl.eltanix.medilog.client.injection.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesSharedPreferencesFactory
        implements Factory<SharedPreferences> {
    private final ApplicationModule module;
    private final Provider<Application> applicationProvider;

    public ApplicationModule_ProvidesSharedPreferencesFactory(ApplicationModule module,
            Provider<Application> applicationProvider) {
        // The asserts are checked only when assertions are enabled; otherwise a null argument is
        // kept and fails at the first get.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public SharedPreferences get() {
        return Preconditions.checkNotNull(
                module.providesSharedPreferences(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(ApplicationModule module,
            Provider<Application> applicationProvider) {
        return new ApplicationModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
    }

}
