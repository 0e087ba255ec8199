/*
 * Supplies a Context on each get by asking applicationProvider for the Application and passing it
 * to ApplicationModule.provideContext. A null result throws a NullPointerException through
 * Preconditions.checkNotNull.
 */
package pl.eltanix.medilog.client.injection.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory
        implements Factory<Context> {
    private final ApplicationModule module;
    private final Provider<Application> applicationProvider;

    public ApplicationModule_ProvideContextFactory(ApplicationModule module,
            Provider<Application> applicationProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument is stored and
        // fails at the first get.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.provideContext(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor.
     */
    public static Factory<Context> create(ApplicationModule module,
            Provider<Application> applicationProvider) {
        return new ApplicationModule_ProvideContextFactory(module, applicationProvider);
    }

}
