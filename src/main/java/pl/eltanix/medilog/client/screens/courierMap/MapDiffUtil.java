/*
 * Compares two snapshots of map points, matched by login, and reports each difference to a
 * callback. It reports logins that disappeared, points whose position or vehicle type changed, and
 * logins that are new. The constructor only stores both lists; calculateDiffs sets the callback
 * and runs the whole comparison at once, so the callback must be passed there. Removals and
 * changes are reported first, then additions, and finished is called once at the end, but only if
 * at least one event fired.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import java.util.List;

import pl.eltanix.medilog.client.models.MapPoint;

public class MapDiffUtil {

    private List<MapPoint> newPoints;
    private List<MapPoint> oldPoints;
    private DiffUtilCallback callback;

    public MapDiffUtil(List<MapPoint> newPoints, List<MapPoint> oldPoints) {
        this.newPoints = newPoints;
        this.oldPoints = oldPoints;
    }

    public void calculateDiffs( DiffUtilCallback diffUtilCallback){
        callback = diffUtilCallback;
        calculate();
    }

    /**
     * The scan is nested, so the work grows with old size times new size. The inner loop breaks at
     * the first matching login, so if a login appears twice in the new list, only its first entry
     * is compared.
     */
    private void calculate(){
        boolean dataChanged = false;
        //check for deleted and changed points
        for(MapPoint oldPoint: oldPoints){
           boolean erased = true;
            for(MapPoint newPoint: newPoints){
                if(hasSameLogin(oldPoint, newPoint)){
                    erased = false;
                    if(!areItemsSame(oldPoint, newPoint)){
                        callback.itemChanged(oldPoint, newPoint);
                        dataChanged = true;
                    }
                    break;
                }
            }
            // erased stays true only when no new point shares this login.
            if(erased){
                callback.itemErased(oldPoint);
                dataChanged = true;
            }
        }

        //check for added points
        for(MapPoint newPoint: newPoints){
            boolean added = true;
            for(MapPoint oldPoint: oldPoints){
                if(hasSameLogin(oldPoint, newPoint)){
                    added = false;
                    break;
                }
            }
            if(added){
                callback.newItemAdded(newPoint);
                dataChanged = true;
            }
        }

        // With identical lists, no callback method runs at all, not even finished.
        if(dataChanged){
            callback.finished();
        }

    }

    /**
     * Coordinates are compared with equals, so those of item1 must be non-null; vehicle types are
     * compared with ==, and both vehicles must be non-null.
     */
    private boolean areItemsSame(MapPoint item1, MapPoint item2){
        return item1.getLatitude().equals(item2.getLatitude()) && item1.getLongitude().equals(item2.getLongitude()) && item1.getVehicle()
                .getVehicleType() == item2.getVehicle().getVehicleType();
    }

    /**
     * Calls equals on the first point's login, so that login must not be null.
     */
    private boolean hasSameLogin(MapPoint point1, MapPoint point2){
        return point1.getLogin().equals(point2.getLogin());
    }


    /**
     * Receives diff events in order: erased and changed points, then added points, then finished.
     */
    public interface DiffUtilCallback{
        void newItemAdded(MapPoint point);
        void itemChanged(MapPoint oldPoint, MapPoint newPoint);
        void itemErased(MapPoint point);
        void finished();
    }
}
