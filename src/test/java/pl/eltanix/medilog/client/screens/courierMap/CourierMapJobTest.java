/*
 * Drives the courier map end to end through the main activity. CourierMapTestBase logs in, opens
 * the map from the toolbar menu and runs the first poll. The test then checks the toolbar, the
 * markers with their icons and clusters, and the camera. It taps a single marker and then a
 * cluster. Finally it backs out and checks that later polls leave the markers alone and that the
 * map menu item comes back.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import uk.co.medicallogistics.client.R;

public class CourierMapJobTest extends CourierMapTestBase {

    @Test
    public void menuMapShowsCouriersClustersAndZoomsIntoACluster() {
        openMap(true);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // While the map is showing, both the map and history menu items are hidden; the last
        // assertion of the test checks that the map item returns once the screen is left.
        assertFalse(toolbar.getMenu().findItem(R.id.action_map).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.action_history).isVisible());
        assertTrue(map.isMyLocationEnabled());

        // the first update moves the camera over all 8 points; then C101+C102 and C104+DEPOT are clusters
        assertEquals(1, map.getCameraUpdates().size());
        CameraUpdate overAll = map.getCameraUpdates().get(0);
        // The first camera update frames the points with 50 px of padding, and every marker,
        // single or cluster, must lie inside those bounds.
        assertEquals(50, overAll.padding);
        // Eight points with two clusters of two give six markers: 8 - 4 clustered items + 2
        // cluster markers = 6.
        assertEquals(6, map.getMarkers().size());
        for (Marker marker : map.getMarkers()) assertTrue(contains(overAll.bounds, marker.getPosition()));
        Marker big = marker("C105");
        assertEquals("Ola Bakare", big.getSnippet());
        assertTrue(icon(big).contains("drawable/ic_big_van"));
        assertEquals(38, big.getIcon().getBitmap().getWidth());
        assertTrue(icon(marker("C107")).contains("drawable/ic_point_active"));   // vehicle NONE
        // markerAt allows 0.0005 degrees either way, so the cluster is found near this spot even
        // though the couriers in it move between polls.
        Marker cluster = markerAt(51.5033, -0.1195);
        // A cluster marker's title is the count of its items, here 2.
        assertEquals("2", cluster.getTitle());

        // a tap on a single marker is left to the map; a tap on the cluster zooms to its points
        assertFalse(map.getOnMarkerClickListener().onMarkerClick(big));
        assertTrue(map.getOnMarkerClickListener().onMarkerClick(cluster));
        idle();
        assertEquals(2, map.getCameraUpdates().size());
        LatLngBounds zoomed = map.getCameraUpdates().get(1).bounds;
        Marker carter = marker("C101");
        Marker shah = marker("C102");
        assertTrue(contains(zoomed, carter.getPosition()) && contains(zoomed, shah.getPosition()));
        // A longitude span under 0.003 degrees shows that the camera closed in on the two nearby
        // couriers rather than reframing the whole set.
        assertTrue(zoomed.northeast.longitude - zoomed.southwest.longitude < 0.003);
        assertEquals("John Carter", carter.getSnippet());
        assertTrue(icon(carter).contains("drawable/ic_small_van"));

        // leaving stops the polling and removes the map fragment
        main.onBackPressed();
        idle();
        assertNull(mapFragment());
        // The marker list is copied before ten clock seconds, several poll intervals, so any poll
        // that reached the map after the screen closed would show up as a difference.
        List<Marker> shown = new ArrayList<>(map.getMarkers());
        poll(10);
        assertEquals(shown, map.getMarkers());
        assertTrue(toolbar.getMenu().findItem(R.id.action_map).isVisible());
    }
}
