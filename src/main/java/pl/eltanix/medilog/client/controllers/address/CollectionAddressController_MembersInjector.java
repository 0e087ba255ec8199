/*
 * Dagger members injector for CollectionAddressController. It holds one provider per injected
 * field, and injectMembers asks each provider for a value and sets api, imageStorageUtils and
 * userInfo on the given instance. The static create method builds it from the three providers.
 */
package pl.eltanix.medilog.client.controllers.address;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.models.UserInfo;
import pl.eltanix.medilog.client.utils.ImageStorageUtils;

public final class CollectionAddressController_MembersInjector
    implements MembersInjector<CollectionAddressController> {
  private final Provider<ApiInterface> apiProvider;

  private final Provider<ImageStorageUtils> imageStorageUtilsProvider;

  private final Provider<UserInfo> userInfoProvider;

  public CollectionAddressController_MembersInjector(
      Provider<ApiInterface> apiProvider,
      Provider<ImageStorageUtils> imageStorageUtilsProvider,
      Provider<UserInfo> userInfoProvider) {
    // Null providers are rejected here only when Java assertions are enabled; otherwise a null
    // provider only fails later, inside injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert imageStorageUtilsProvider != null;
    this.imageStorageUtilsProvider = imageStorageUtilsProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<CollectionAddressController> create(
      Provider<ApiInterface> apiProvider,
      Provider<ImageStorageUtils> imageStorageUtilsProvider,
      Provider<UserInfo> userInfoProvider) {
    return new CollectionAddressController_MembersInjector(
        apiProvider, imageStorageUtilsProvider, userInfoProvider);
  }

  @Override
  public void injectMembers(CollectionAddressController instance) {
    // A null target fails at once with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns at this call; whether that value is shared
    // or new depends on how the provider is bound.
    instance.api = apiProvider.get();
    instance.imageStorageUtils = imageStorageUtilsProvider.get();
    instance.userInfo = userInfoProvider.get();
  }
}
