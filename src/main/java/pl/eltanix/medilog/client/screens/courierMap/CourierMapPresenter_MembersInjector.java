/*
 * Fills the presenter's api field from its provider; the presenter factory calls it after
 * construction, and it throws on a null presenter.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.api.ApiInterface;

public final class CourierMapPresenter_MembersInjector implements MembersInjector<CourierMapPresenter> {
  private final Provider<ApiInterface> apiProvider;

  public CourierMapPresenter_MembersInjector(Provider<ApiInterface> apiProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<CourierMapPresenter> create(Provider<ApiInterface> apiProvider) {
    return new CourierMapPresenter_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(CourierMapPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This assignment only works while api stays non-private and non-final.
    instance.api = apiProvider.get();
  }
}
