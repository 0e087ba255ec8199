/*
 * Supplies SplashScreenActivity's single injected field: injectMembers asks the stored provider
 * for a UserAccountManager on every call and assigns it. A null activity always raises
 * NullPointerException, while the null check on the provider applies only when JVM assertions are
 * enabled.
 */
package pl.eltanix.medilog.client.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.utils.UserAccountManager;

public final class SplashScreenActivity_MembersInjector
    implements MembersInjector<SplashScreenActivity> {
  private final Provider<UserAccountManager> userAccountManagerProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<UserAccountManager> userAccountManagerProvider) {
    assert userAccountManagerProvider != null;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new SplashScreenActivity_MembersInjector(userAccountManagerProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userAccountManager = userAccountManagerProvider.get();
  }
}
