/*
 * Dagger members injector that assigns AddressController's api and imageStorageUtils fields from
 * two providers. Each injectMembers call asks both providers again, so their scoping decides
 * whether instances are shared.
 */
package pl.eltanix.medilog.client.controllers.address;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.utils.ImageStorageUtils;

public final class AddressController_MembersInjector
    implements MembersInjector<AddressController> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<ImageStorageUtils> imageStorageUtilsProvider;

  public AddressController_MembersInjector(
      Provider<ApiInterface> apiProvider, Provider<ImageStorageUtils> imageStorageUtilsProvider) {
    // These asserts only check anything when assertions are enabled; otherwise a null provider is
    // accepted here.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert imageStorageUtilsProvider != null;
    this.imageStorageUtilsProvider = imageStorageUtilsProvider;
  }

  public static MembersInjector<AddressController> create(
      Provider<ApiInterface> apiProvider, Provider<ImageStorageUtils> imageStorageUtilsProvider) {
    return new AddressController_MembersInjector(apiProvider, imageStorageUtilsProvider);
  }

  @Override
  public void injectMembers(AddressController instance) {
    // A null instance is rejected explicitly, whatever the assertion setting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields are package-private, so this injector in the same package can assign them
    // directly.
    instance.api = apiProvider.get();
    instance.imageStorageUtils = imageStorageUtilsProvider.get();
  }
}
