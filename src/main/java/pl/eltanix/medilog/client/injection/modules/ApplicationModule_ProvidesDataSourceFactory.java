/*
 * Hands Dagger an IDataSource by calling ApplicationModule.providesDataSource each time get()
 * runs, failing with NullPointerException if the module returns null.
 */
package pl.eltanix.medilog.client.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.eltanix.medilog.client.database.IDataSource;

public final class ApplicationModule_ProvidesDataSourceFactory
        implements Factory<IDataSource> {
    private final ApplicationModule module;

    public ApplicationModule_ProvidesDataSourceFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IDataSource get() {
        return Preconditions.checkNotNull(
                module.providesDataSource(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only wraps the module; nothing is built until get() is called.
     */
    public static Factory<IDataSource> create(ApplicationModule module) {
        return new ApplicationModule_ProvidesDataSourceFactory(module);
    }

}
