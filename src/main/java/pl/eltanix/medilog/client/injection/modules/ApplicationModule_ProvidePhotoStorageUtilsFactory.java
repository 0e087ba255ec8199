/*
 * Builds ImageStorageUtils for Dagger by pulling a Context and a UserAccountManager from their
 * providers and passing both to ApplicationModule.providePhotoStorageUtils. The static create
 * method and the constructor only store the module and providers; all the work happens in get().
 */
package pl.eltanix.medilog.client.injection.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.eltanix.medilog.client.utils.ImageStorageUtils;
import pl.eltanix.medilog.client.utils.UserAccountManager;

public final class ApplicationModule_ProvidePhotoStorageUtilsFactory
        implements Factory<ImageStorageUtils> {
    private final ApplicationModule module;
    private final Provider<Context> contextProvider;
    private final Provider<UserAccountManager> managerProvider;



    public ApplicationModule_ProvidePhotoStorageUtilsFactory(ApplicationModule module,
                                                             Provider<Context> contextProvider,
                                                             Provider<UserAccountManager> managerProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument
        // surfaces later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert managerProvider != null;
        this.managerProvider = managerProvider;
    }

    @Override
    public ImageStorageUtils get() {
        // Each call asks both providers again and makes a new instance, and a null result throws
        // NullPointerException carrying the given message.
        return Preconditions.checkNotNull(
                module.providePhotoStorageUtils(contextProvider.get(), managerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageStorageUtils> create(ApplicationModule module,
                                                      Provider<Context> contextProvider,Provider<UserAccountManager> managerProvider) {
        return new ApplicationModule_ProvidePhotoStorageUtilsFactory(module, contextProvider, managerProvider);
    }

}
