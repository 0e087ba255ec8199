/*
 * Produces the ApiInterface for Dagger. get() pulls an OkHttpClient and an ObjectMapper from their
 * providers, then RetrofitModule.getRetrofitApiInstance builds a Retrofit instance around them and
 * returns its proxy implementation of the interface.
 */
package pl.eltanix.medilog.client.injection.modules;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.eltanix.medilog.client.api.ApiInterface;

public final class RetrofitModule_GetRetrofitApiInstanceFactory
implements Factory<ApiInterface> {

    private final RetrofitModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<ObjectMapper> objectMapperProvider;

    public RetrofitModule_GetRetrofitApiInstanceFactory(RetrofitModule module,
                                                        Provider<OkHttpClient> okHttpClientProvider,
                                                        Provider<ObjectMapper> objectMapperProvider) {
        // These asserts do nothing unless assertions are enabled, so a null provider otherwise
        // fails only at the first get().
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert objectMapperProvider !=null;
        this.objectMapperProvider = objectMapperProvider;
    }

    @Override
    public ApiInterface get() {
        // Java evaluates the arguments left to right, so the client provider is asked before the
        // mapper provider. Each call builds a new Retrofit and a new ApiInterface, and a null
        // would throw NullPointerException.
        return Preconditions.checkNotNull(
                module.getRetrofitApiInstance(okHttpClientProvider.get(), objectMapperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiInterface> create(RetrofitModule module,
                                               Provider<OkHttpClient> okHttpClientProvider,
                                               Provider<ObjectMapper> objectMapperProvider) {
        return new RetrofitModule_GetRetrofitApiInstanceFactory(module, okHttpClientProvider, objectMapperProvider);
    }
}
