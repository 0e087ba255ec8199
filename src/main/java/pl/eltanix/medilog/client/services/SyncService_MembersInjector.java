/*
 * Dagger member injector for the sync task that fills its server utilities and account manager
 * from two providers. create wraps the providers, and injectMembers rejects a null target before
 * setting each field from a fresh provider call.
 */
package pl.eltanix.medilog.client.services;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.utils.ServerUtils;
import pl.eltanix.medilog.client.utils.UserAccountManager;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<ServerUtils> serverUtilsProvider;
  private final Provider<UserAccountManager> userAccountManagerProvider;

  public SyncService_MembersInjector(
      Provider<ServerUtils> serverUtilsProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    // Assertions guard the providers only when they are enabled at runtime; with them off, a null
    // provider fails at the first injection instead.
    assert serverUtilsProvider != null;
    this.serverUtilsProvider = serverUtilsProvider;
    assert userAccountManagerProvider != null;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  public static MembersInjector<SyncService> create(
      Provider<ServerUtils> serverUtilsProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new SyncService_MembersInjector(serverUtilsProvider, userAccountManagerProvider);
  }

  @Override
  public void injectMembers(SyncService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serverUtils = serverUtilsProvider.get();
    instance.userAccountManager = userAccountManagerProvider.get();
  }
}
