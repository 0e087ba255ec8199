/*
 * Fills MainActivity's three injected fields from the providers given to the constructor or to
 * create. injectMembers calls get() on each provider every time it runs and assigns the results
 * directly to the package-visible fields. The null asserts only take effect when JVM assertions
 * are enabled, while a null instance always raises NullPointerException.
 */
package pl.eltanix.medilog.client.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.utils.ServerUtils;
import pl.eltanix.medilog.client.utils.UserAccountManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ApiInterface> apiProvider;
  private final Provider<ServerUtils> serverUtilsProvider;
  private final Provider<UserAccountManager> accountManagerProvider;

  public MainActivity_MembersInjector(
      Provider<ApiInterface> apiProvider,
      Provider<ServerUtils> serverUtilsProvider,
      Provider<UserAccountManager> accountManagerProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert serverUtilsProvider != null;
    this.serverUtilsProvider = serverUtilsProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ApiInterface> apiProvider,
      Provider<ServerUtils> serverUtilsProvider,
      Provider<UserAccountManager> accountManagerProvider) {
    return new MainActivity_MembersInjector(
        apiProvider, serverUtilsProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated calls return the same object depends on how each provider is scoped.
    instance.api = apiProvider.get();
    instance.serverUtils = serverUtilsProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}
