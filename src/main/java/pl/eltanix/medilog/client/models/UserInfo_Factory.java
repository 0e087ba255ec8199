/*
 * Dagger factory that makes a new UserInfo on every get, taking SharedPreferences from the
 * injected provider at that moment.
 */
package pl.eltanix.medilog.client.models;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfo_Factory implements Factory<UserInfo> {
  private final Provider<SharedPreferences> prefsProvider;

  public UserInfo_Factory(Provider<SharedPreferences> prefsProvider) {
    // The assert runs only when assertions are enabled, so a null provider may otherwise fail
    // first in get.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserInfo get() {
    return new UserInfo(prefsProvider.get());
  }

  public static Factory<UserInfo> create(Provider<SharedPreferences> prefsProvider) {
    return new UserInfo_Factory(prefsProvider);
  }
}
