/*
 * Dagger factory that returns a new UserAccountManager built from the provided SharedPreferences
 * on each get() call. create() simply wraps the constructor, and the provider is null-checked only
 * by an assert.
 */
package pl.eltanix.medilog.client.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAccountManager_Factory implements Factory<UserAccountManager> {
  private final Provider<SharedPreferences> prefsProvider;

  public UserAccountManager_Factory(Provider<SharedPreferences> prefsProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserAccountManager get() {
    return new UserAccountManager(prefsProvider.get());
  }

  public static Factory<UserAccountManager> create(Provider<SharedPreferences> prefsProvider) {
    return new UserAccountManager_Factory(prefsProvider);
  }
}
