/*
 * Exercises CourierMapPresenter and MapClusterRenderer on the map screen that the menu opens,
 * using the test clock and helpers of CourierMapTestBase. The tests reach the presenter through
 * the last controller on the router's backstack and feed it point lists directly. They check that
 * a rendered marker moves onto its item's position and stops there. They also check that a refused
 * location permission leaves the home screen on top with no update errors logged.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bluelinelabs.conductor.Controller;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import pl.eltanix.medilog.client.controllers.HomeController;
import pl.eltanix.medilog.client.models.MapPoint;

/** The map presenter's updates and the permission refusal, through the screen the menu opens. */
public class CourierMapPresenterTest extends CourierMapTestBase {

    /**
     * Builds a point from string fields the way the map data carries them; the full name is
     * derived from the login, so no test has to supply one.
     */
    private static MapPoint point(String login, String vehicle, String latitude, String longitude) {
        MapPoint point = new MapPoint();
        point.setLogin(login);
        point.setFullName("Name of " + login);
        point.setVehicle(vehicle);
        point.setLatitude(latitude);
        point.setLongitude(longitude);
        return point;
    }

    /**
     * Reads the presenter from the top controller of the root router, so it only works after
     * openMap(true) has pushed the map screen; the cast fails otherwise.
     */
    private CourierMapPresenter presenter() {
        return ((CourierMapController) main.getRouter().getBackstack()
                .get(main.getRouter().getBackstackSize() - 1).controller()).mPresenter;
    }

    @Test
    public void laterPollsReplaceMovedCouriersWithoutMovingTheCamera() {
        openMap(true);
        LatLng before = marker("C105").getPosition();
        // Two clock seconds is one poll interval: C105 moves, yet the camera keeps its single
        // first update, so later polls never reframe the map.
        poll(2);
        assertNotEquals(before, marker("C105").getPosition());
        assertEquals(1, map.getCameraUpdates().size());
    }

    @Test
    public void updateAddsNewChangesMovedAndDropsGonePoints() {
        openMap(true);
        // Calling updatePoints directly skips polling. C105 stays with a new vehicle, DEPOT2 is
        // new, and every other point from the first poll is dropped, leaving two markers.
        presenter().updatePoints(Arrays.asList(
                point("C105", "PUSH_BIKE", "51.539000", "-0.142600"),
                point("DEPOT2", "POINT", "51.460000", "-0.010000")));
        assertEquals(2, map.getMarkers().size());
        assertTrue(icon(marker("C105")).contains("drawable/ic_push_bike"));
        Marker depot = markerAt(51.46, -0.01);
        // A POINT-type item gets no marker title and the inactive point icon.
        assertNull(depot.getTitle());
        assertTrue(icon(depot).contains("drawable/ic_point_inactive"));

        // A second update without DEPOT2 removes its marker, so only C105 is left.
        presenter().updatePoints(Arrays.asList(point("C105", "PUSH_BIKE", "51.539000", "-0.142600")));
        assertEquals(1, map.getMarkers().size());
        assertEquals("C105", map.getMarkers().get(0).getTitle());
    }

    @Test
    public void aRenderedMarkerMovesOntoItsPointAndStopsThere() {
        openMap(true);
        // A separate renderer on the same map lets onClusterItemRendered run on a marker placed by
        // hand away from the item's position.
        MapClusterRenderer renderer = new MapClusterRenderer(main, map, new ClusterManager<>(main, map));
        Marker marker = map.addMarker(new MarkerOptions().position(new LatLng(51.5, -0.12)));
        renderer.onClusterItemRendered(point("C105", "PUSH_BIKE", "51.510000", "-0.100000"), marker);
        // One second of main-looper time lets the move run to its end, after which the marker sits
        // exactly on the item.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(new LatLng(51.51, -0.1), marker.getPosition());
    }

    @Test
    public void refusedPermissionClosesTheMapAndNothingIsPolled() {
        openMap(false);
        // With location refused, the map controller is gone and the home controller is back on top
        // of the root router.
        Controller top = main.getRouter().getBackstack().get(main.getRouter().getBackstackSize() - 1).controller();
        assertTrue(top instanceof HomeController);
        assertNull(mapFragment());
        // Ten clock seconds span several poll intervals; no log message may start with "Error
        // updating points" afterwards.
        poll(10);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(String.valueOf(item.msg).startsWith("Error updating points"));
    }
}
