/*
 * Sets the controller's presenter field from a provider, taking a fresh value from it on each
 * injectMembers call.
 */
package pl.eltanix.medilog.client.screens.addressContent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressContentController_MembersInjector implements MembersInjector<AddressContentController> {
    public AddressContentController_MembersInjector(Provider<AddressContentPresenter> mPresenterProvider) {
        // Checked only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AddressContentController> create(Provider<AddressContentPresenter> mPresenterProvider) {

        return new AddressContentController_MembersInjector(mPresenterProvider);

    }

    @Override
    public void injectMembers(AddressContentController instance) {
        // A null target fails here with a NullPointerException and a clear message instead of at
        // the field write below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.mPresenter = mPresenterProvider.get();

    }

    private final Provider<AddressContentPresenter> mPresenterProvider;
}
