/*
 * Builds the presenter from the view provider, constructing a new presenter on every get call, so
 * nothing here keeps one between injections.
 */
package pl.eltanix.medilog.client.screens.addressContent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressContentPresenter_Factory implements Factory<AddressContentPresenter> {
    public AddressContentPresenter_Factory(Provider<AddressContentContract.View> mViewProvider) {
        // Enforced only when Java assertions are enabled.
        assert mViewProvider != null;
        this.mViewProvider = mViewProvider;
    }

    @Override
    public AddressContentPresenter get() {
        return new AddressContentPresenter(mViewProvider.get());
    }

    public static Factory<AddressContentPresenter> create(
            Provider<AddressContentContract.View> mViewProvider) {
        return new AddressContentPresenter_Factory(mViewProvider);
    }

    private final Provider<AddressContentContract.View> mViewProvider;
}
