/*
 * Sets the controller's presenter field from a provider. injectMembers throws on a null controller
 * and asks the provider again on every call, so the provider alone decides whether presenters are
 * shared.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourierMapController_MembersInjector implements MembersInjector<CourierMapController> {
  private final Provider<CourierMapPresenter> mPresenterProvider;

  public CourierMapController_MembersInjector(Provider<CourierMapPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourierMapController> create(Provider<CourierMapPresenter> mPresenterProvider) {
    return new CourierMapController_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourierMapController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment only works while mPresenter stays non-private and non-final.
    instance.mPresenter = mPresenterProvider.get();
  }
}
