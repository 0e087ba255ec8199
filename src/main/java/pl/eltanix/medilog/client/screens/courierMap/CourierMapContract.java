/*
 * Declares what the map presenter needs from its screen: showing and removing the map fragment,
 * asking for location permission, making a cluster manager for a map, and converting dp to pixels.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;

import pl.eltanix.medilog.client.models.MapPoint;

public interface CourierMapContract {
    interface View {

        void addMapFragment();

        void removeMapFragment();

        void requestGPSPermission();

        ClusterManager<MapPoint> createClusterManager(GoogleMap googleMap);

        int calculatePxFromDp(int groundedPadding);
    }
}
