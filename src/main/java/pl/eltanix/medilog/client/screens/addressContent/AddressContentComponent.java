/*
 * Dagger subcomponent that, built with a module holding the controller as its view, injects the
 * presenter into that controller.
 */
package pl.eltanix.medilog.client.screens.addressContent;

import dagger.Subcomponent;

@Subcomponent(modules = AddressContentPresenterModule.class)
public interface AddressContentComponent {

    void inject(AddressContentController addressContentFragment);

    @Subcomponent.Builder
    interface Builder {

        Builder requestModule(AddressContentPresenterModule addressContentPresenterModule);

        AddressContentComponent build();
    }
}
