/*
 * Draws the clustered map points. Groups of two or more items are shown as clusters. Each single
 * point gets a centred marker with its title, its snippet and a vehicle icon scaled so the icon's
 * longer side is 38dp. Each time a single marker is rendered, it slides from its current position
 * to the item's position over 300 ms, in eased frames about 16 ms apart, posted to a Handler on
 * the rendering thread.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import pl.eltanix.medilog.client.models.MapPoint;
import pl.eltanix.medilog.client.models.Vehicle;
import pl.eltanix.medilog.client.utils.PixelUtil;

import uk.co.medicallogistics.client.R;

public class MapClusterRenderer extends DefaultClusterRenderer<MapPoint> {
    /**
     * Used to load and scale icon bitmaps; the superclass receives the same context.
     */
    private Context context;

    public MapClusterRenderer(Context context, GoogleMap map, ClusterManager<MapPoint> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
    }

    @Override
    protected void onBeforeClusterItemRendered(MapPoint item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        markerOptions.title(item.getTitle());
        markerOptions.snippet(item.getSnippet());
        markerOptions.icon(getIcon(getVehicleDrawableRes(item.getVehicle())));
        // Anchor 0.5, 0.5 puts the centre of the icon on the point, rather than the default bottom
        // edge.
        markerOptions.anchor(0.5f, 0.5f);
    }

    public int getVehicleDrawableRes(Vehicle vehicle) {
        // Points whose vehicle type is NONE use the generic active-point icon; every other type
        // uses the vehicle's own drawable.
        return vehicle.getVehicleType() == Vehicle.VehicleType.NONE ? R.drawable.ic_point_active : vehicle.getVehicleIconDrawableId();
    }

    private BitmapDescriptor getIcon(int drawableRes) {
        return BitmapDescriptorFactory.fromBitmap(scaleBitmap(BitmapFactory.decodeResource(context.getResources(), drawableRes)));
    }

    // Scales the icon so that its longer side is 38dp
    private Bitmap scaleBitmap(Bitmap image) {
        final int GROUND_SIZE = 38;
        // Sizes are compared in dp, so the 38dp target is the same on every screen density before
        // converting back to pixels.
        int width = PixelUtil.convertPixelsToDp(image.getWidth(), context);
        int height = PixelUtil.convertPixelsToDp(image.getHeight(), context);
        int max = width > height ? width : height;

        // For example, a 76 by 38 dp icon gives max 76 and ratio 0.5, so the result is 38 by 19
        // dp, which is then converted back to pixels.
        float ratio = ((float) GROUND_SIZE) / max;

        // Passing false skips bitmap filtering during scaling.
        return Bitmap.createScaledBitmap(image, PixelUtil.convertDpToPixel((int) (width * ratio), context), PixelUtil.convertDpToPixel((int) (height * ratio), context), false);
    }

    @Override
    protected void onClusterItemRendered(MapPoint clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
        // The move starts from the marker's current position, so a marker that is already at the
        // item's position does not visibly move.
        smoothlyMoveMarker(marker, marker.getPosition(), clusterItem.getPosition());
    }

    private void smoothlyMoveMarker(Marker marker, LatLng fromPosition, LatLng toPosition) {
        final int ANIMATION_TIME = 300;
        // A Handler created without arguments binds to the calling thread's looper, so every frame
        // runs on the thread that rendered the marker.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // The elapsed fraction t stops at 1, so the last frame puts the marker on its target.
                float t = Math.min(1f, elapsed / (float) ANIMATION_TIME);
                float v = interpolator.getInterpolation(t);

                // Eased blend of start and end: at 150 of 300 ms, t is 0.5, v is 0.5 and the
                // marker is halfway, moving slower near both ends.
                LatLng currentPosition = new LatLng(
                        fromPosition.latitude * (1 - v) + toPosition.latitude * v,
                        fromPosition.longitude * (1 - v) + toPosition.longitude * v
                );
                marker.setPosition(currentPosition);

                if (t < 1.0) {
                    // Frames are queued about 16 ms apart, roughly 60 per second, so a 300 ms move
                    // takes around 20 frames.
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<MapPoint> cluster) {
        return cluster.getSize() > 1;
    }
}
