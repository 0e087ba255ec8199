/*
 * Hands out the module's stored view each time get is called, with no caching of its own.
 */
package pl.eltanix.medilog.client.screens.addressContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressContentPresenterModule_ProvideAddressContentViewFactory implements Factory<AddressContentContract.View> {
    public AddressContentPresenterModule_ProvideAddressContentViewFactory(AddressContentPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AddressContentContract.View get() {
        // A null from the module becomes a NullPointerException with this message, so a module
        // built with a null view fails on first injection rather than later.
        return Preconditions.checkNotNull(
                module.provideAddressContentView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddressContentContract.View> create(AddressContentPresenterModule module) {
        return new AddressContentPresenterModule_ProvideAddressContentViewFactory(module);
    }

    private final AddressContentPresenterModule module;
}
