/*
 * Dagger member injector that sets the messaging service's server utilities from a provider; the
 * service reaches it through its component in onCreate.
 */
package pl.eltanix.medilog.client.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.utils.ServerUtils;

public final class MyFirebaseMessagingService_MembersInjector
    implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<ServerUtils> serverUtilsProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<ServerUtils> serverUtilsProvider) {
    assert serverUtilsProvider != null;
    this.serverUtilsProvider = serverUtilsProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<ServerUtils> serverUtilsProvider) {
    return new MyFirebaseMessagingService_MembersInjector(serverUtilsProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so each service instance gets whatever the
    // provider hands out at that moment.
    instance.serverUtils = serverUtilsProvider.get();
  }
}
