/*
 * Dagger module holding the view that the controller passes in, and providing it wherever
 * CourierMapContract.View is injected.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import dagger.Module;
import dagger.Provides;

@Module
public class CourierMapPresenterModule {

    private final CourierMapContract.View mView;

    public CourierMapPresenterModule(CourierMapContract.View view) {
        mView = view;
    }

    @Provides
    CourierMapContract.View provideCourierMapView() {
        return mView;
    }
}
