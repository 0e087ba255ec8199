/*
 * Dagger subcomponent whose builder must receive the presenter module before build(), then fills
 * the courier map controller's injected fields.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import dagger.Subcomponent;

@Subcomponent(modules = CourierMapPresenterModule.class)
public interface CourierMapComponent {
    void inject(CourierMapController controller);

    @Subcomponent.Builder
    interface Builder {
        CourierMapComponent build();

        Builder requestModule(CourierMapPresenterModule module);
    }
}
