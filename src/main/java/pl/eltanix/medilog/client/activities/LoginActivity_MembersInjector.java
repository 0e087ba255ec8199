/*
 * Fills the five @Inject fields of LoginActivity, each from its own Provider, when the activity
 * calls inject on its component. create only wraps the constructor. injectMembers calls get on
 * every provider each time it runs, so whether instances are shared is decided by the providers,
 * not here.
 */
package pl.eltanix.medilog.client.activities;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.models.UserInfo;
import pl.eltanix.medilog.client.utils.NfcUtils;
import pl.eltanix.medilog.client.utils.UserAccountManager;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SharedPreferences> apiPrefsProvider;

  private final Provider<ApiInterface> apiProvider;

  private final Provider<NfcUtils> nfcUtilsProvider;

  private final Provider<UserInfo> userInfoProvider;

  private final Provider<UserAccountManager> accountManagerProvider;

  /**
   * The asserts check for null providers only when the JVM runs with assertions enabled; otherwise
   * a null provider goes unnoticed until injectMembers calls get on it.
   */
  public LoginActivity_MembersInjector(
      Provider<SharedPreferences> apiPrefsProvider,
      Provider<ApiInterface> apiProvider,
      Provider<NfcUtils> nfcUtilsProvider,
      Provider<UserInfo> userInfoProvider,
      Provider<UserAccountManager> accountManagerProvider) {
    assert apiPrefsProvider != null;
    this.apiPrefsProvider = apiPrefsProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert nfcUtilsProvider != null;
    this.nfcUtilsProvider = nfcUtilsProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SharedPreferences> apiPrefsProvider,
      Provider<ApiInterface> apiProvider,
      Provider<NfcUtils> nfcUtilsProvider,
      Provider<UserInfo> userInfoProvider,
      Provider<UserAccountManager> accountManagerProvider) {
    return new LoginActivity_MembersInjector(
        apiPrefsProvider, apiProvider, nfcUtilsProvider, userInfoProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writing the fields directly from this class is why LoginActivity's injected fields are
    // package-private rather than private.
    instance.apiPrefs = apiPrefsProvider.get();
    instance.api = apiProvider.get();
    instance.nfcUtils = nfcUtilsProvider.get();
    instance.userInfo = userInfoProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }
}
