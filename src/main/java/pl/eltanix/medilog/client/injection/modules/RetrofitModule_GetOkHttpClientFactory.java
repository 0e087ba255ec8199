/*
 * Supplies an OkHttpClient to Dagger by fetching a UserAccountManager from its provider and
 * handing it to RetrofitModule.getOkHttpClient, whose authorization interceptor keeps that manager
 * for reading tokens.
 */
package pl.eltanix.medilog.client.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import pl.eltanix.medilog.client.utils.UserAccountManager;

public final class RetrofitModule_GetOkHttpClientFactory
        implements Factory<OkHttpClient> {
    private final RetrofitModule module;
    private final Provider<UserAccountManager> accountManagerProvider;


    public RetrofitModule_GetOkHttpClientFactory(RetrofitModule module,
                                                 Provider<UserAccountManager> accountManagerProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert accountManagerProvider != null;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public OkHttpClient get() {
        // Each call builds a whole new client with its own interceptors and connection pool, and a
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.getOkHttpClient(accountManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(RetrofitModule module, Provider<UserAccountManager> accountManagerProvider) {
        return new RetrofitModule_GetOkHttpClientFactory(module, accountManagerProvider);
    }

}
