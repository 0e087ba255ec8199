/*
 * Builds a presenter on each get. The constructor takes the view from its provider, and the
 * members injector then fills the api field. Construction has to come first, because field
 * injection needs an instance. Nothing is cached here, so every get returns a new presenter.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CourierMapPresenter_Factory implements Factory<CourierMapPresenter> {
  private final MembersInjector<CourierMapPresenter> courierMapPresenterMembersInjector;

  private final Provider<CourierMapContract.View> mViewProvider;

  public CourierMapPresenter_Factory(
      MembersInjector<CourierMapPresenter> courierMapPresenterMembersInjector,
      Provider<CourierMapContract.View> mViewProvider) {
    assert courierMapPresenterMembersInjector != null;
    this.courierMapPresenterMembersInjector = courierMapPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public CourierMapPresenter get() {
    return MembersInjectors.injectMembers(
        courierMapPresenterMembersInjector, new CourierMapPresenter(mViewProvider.get()));
  }

  public static Factory<CourierMapPresenter> create(
      MembersInjector<CourierMapPresenter> courierMapPresenterMembersInjector,
      Provider<CourierMapContract.View> mViewProvider) {
    return new CourierMapPresenter_Factory(courierMapPresenterMembersInjector, mViewProvider);
  }
}
