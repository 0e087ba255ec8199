/*
 * Dagger member injector that fills the token service's two injected fields from providers. A
 * component builds it with create and calls injectMembers for each service instance. Each call
 * asks each provider again, so whether the service gets a shared or a new object depends on that
 * provider's scope.
 */
package pl.eltanix.medilog.client.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.utils.UserAccountManager;

public final class MyFirebaseInstanceIdService_MembersInjector
    implements MembersInjector<MyFirebaseInstanceIdService> {
  private final Provider<ApiInterface> apiProvider;
  private final Provider<UserAccountManager> userAccountManagerProvider;

  public MyFirebaseInstanceIdService_MembersInjector(Provider<ApiInterface> apiProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later,
    // in injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userAccountManagerProvider != null;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  public static MembersInjector<MyFirebaseInstanceIdService> create(
      Provider<ApiInterface> apiProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new MyFirebaseInstanceIdService_MembersInjector(apiProvider, userAccountManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIdService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.userAccountManager = userAccountManagerProvider.get();
  }
}
