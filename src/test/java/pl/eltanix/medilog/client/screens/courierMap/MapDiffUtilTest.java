/*
 * Checks MapDiffUtil, which compares a new list of map points with the previous list and reports
 * each difference to a callback. The diff helper records every callback as a string in call order.
 * Each test therefore asserts both which events occur and their sequence, including the closing
 * finished call.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import pl.eltanix.medilog.client.models.MapPoint;

public class MapDiffUtilTest {

    /**
     * Sets only the fields that the recorded events print, namely login, coordinates and vehicle.
     */
    private static MapPoint point(String login, String vehicle, String latitude, String longitude) {
        MapPoint point = new MapPoint();
        point.setLogin(login);
        point.setVehicle(vehicle);
        point.setLatitude(latitude);
        point.setLongitude(longitude);
        return point;
    }

    private static List<String> diff(List<MapPoint> newPoints, List<MapPoint> oldPoints) {
        List<String> events = new ArrayList<>();
        // Argument order matters: the new points come first and the old points second.
        new MapDiffUtil(newPoints, oldPoints).calculateDiffs(new MapDiffUtil.DiffUtilCallback() {
            @Override
            public void newItemAdded(MapPoint point) {
                events.add("added " + point.getLogin());
            }

            @Override
            public void itemChanged(MapPoint oldPoint, MapPoint newPoint) {
                // A change event records the old coordinates and the new login, coordinates and
                // vehicle type, so a test sees both what moved and what it became.
                events.add("changed " + oldPoint.getLatitude() + "," + oldPoint.getLongitude()
                        + " to " + newPoint.getLogin() + " " + newPoint.getLatitude() + "," + newPoint.getLongitude()
                        + " " + newPoint.getVehicle().getVehicleType());
            }

            @Override
            public void itemErased(MapPoint point) {
                events.add("erased " + point.getLogin());
            }

            @Override
            public void finished() {
                events.add("finished");
            }
        });
        return events;
    }

    @Test
    public void pointsMatchedByLoginSplitIntoChangedErasedAndAdded() {
        // Points are matched by login, not by list position. A is only in the old list, so it is
        // erased, and F is only in the new list, so it is added. B and C have moved, D has changed
        // vehicle, and E is identical, so it gives no event.
        List<MapPoint> old = Arrays.asList(point("A", "SMALL_VAN", "51.1", "-0.1"), point("B", "SMALL_VAN", "51.2", "-0.2"),
                point("C", "SMALL_VAN", "51.3", "-0.3"), point("D", "SMALL_VAN", "51.4", "-0.4"),
                point("E", "SMALL_VAN", "51.5", "-0.5"));
        List<MapPoint> fresh = Arrays.asList(point("F", "POINT", "51.6", "-0.6"), point("E", "SMALL_VAN", "51.5", "-0.5"),
                point("D", "BIG_VAN", "51.4", "-0.4"), point("C", "SMALL_VAN", "51.3", "-0.33"),
                point("B", "SMALL_VAN", "51.22", "-0.2"));
        // Erasures come first, then changes in the old list's order B, C, D, then additions and
        // finally finished, even though the new list runs in reverse.
        assertEquals(Arrays.asList("erased A", "changed 51.2,-0.2 to B 51.22,-0.2 SMALL_VAN",
                "changed 51.3,-0.3 to C 51.3,-0.33 SMALL_VAN", "changed 51.4,-0.4 to D 51.4,-0.4 BIG_VAN",
                "added F", "finished"), diff(fresh, old));
    }

    @Test
    public void samePointsGiveNoEvents() {
        // Identical lists, and two empty lists, give no events at all, not even finished.
        assertEquals(Collections.emptyList(), diff(
                Arrays.asList(point("A", "NONE", "51.1", "-0.1")), Arrays.asList(point("A", "NONE", "51.1", "-0.1"))));
        assertEquals(Collections.emptyList(), diff(Collections.emptyList(), Collections.emptyList()));
    }
}
