/*
 * Supplies the view given at construction, the controller, wherever AddressContentContract.View is
 * injected, such as the presenter's constructor.
 */
package pl.eltanix.medilog.client.screens.addressContent;

import dagger.Module;
import dagger.Provides;

@Module
public class AddressContentPresenterModule {

    private final AddressContentContract.View mView;

    public AddressContentPresenterModule(AddressContentContract.View mView) {
        this.mView = mView;
    }

    @Provides
    AddressContentContract.View provideAddressContentView() {
        return mView;
    }

}
