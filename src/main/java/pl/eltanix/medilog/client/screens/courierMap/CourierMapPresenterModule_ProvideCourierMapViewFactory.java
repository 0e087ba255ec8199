/*
 * Supplies the view by calling the module's provider method on each get, so every call yields the
 * view the module was built with. It throws if that method returns null, because the method is not
 * marked nullable.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierMapPresenterModule_ProvideCourierMapViewFactory implements Factory<CourierMapContract.View> {
  private final CourierMapPresenterModule module;

  public CourierMapPresenterModule_ProvideCourierMapViewFactory(CourierMapPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CourierMapContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCourierMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CourierMapContract.View> create(CourierMapPresenterModule module) {
    return new CourierMapPresenterModule_ProvideCourierMapViewFactory(module);
  }
}
