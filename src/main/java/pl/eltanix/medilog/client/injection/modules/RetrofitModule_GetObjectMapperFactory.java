/*
 * Lets Dagger obtain an ObjectMapper by calling RetrofitModule.getObjectMapper on each get(), so
 * every call returns a newly configured mapper; a null result would throw NullPointerException.
 */
package pl.eltanix.medilog.client.injection.modules;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_GetObjectMapperFactory
        implements Factory<ObjectMapper> {
    private final RetrofitModule module;

    public RetrofitModule_GetObjectMapperFactory(RetrofitModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ObjectMapper get() {
        return Preconditions.checkNotNull(
                module.getObjectMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only stores the module; no mapper is made until get().
     */
    public static Factory<ObjectMapper> create(RetrofitModule module) {
        return new RetrofitModule_GetObjectMapperFactory(module);
    }

}
