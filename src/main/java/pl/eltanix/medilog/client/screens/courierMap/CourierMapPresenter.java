/*
 * Runs the courier map. subscribe asks the view for the map fragment and location permission.
 * onMapReady then enables the my-location layer, builds the cluster manager and starts polling the
 * API every two seconds. Each poll's points are diffed against the cluster manager's current items
 * and applied as additions, removals and replacements, followed by one recluster. After the first
 * poll, the camera fits all points. googleMap and mClusterManager stay null until onMapReady, so
 * the update and camera methods depend on it having run.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.models.MapPoint;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CourierMapPresenter implements OnMapReadyCallback, ClusterManager.OnClusterClickListener<MapPoint> {

    /**
     * The first poll runs immediately, because the interval starts with zero delay.
     */
    private static final long UPDATE_MAP_POINTS_INTERVAL_SECONDS = 2;
    /**
     * Padding in dp around fitted bounds; the view converts it to pixels before each camera move.
     */
    private static final int GROUNDED_MAP_PADDING = 50;

    @Inject
    ApiInterface api;
    private GoogleMap googleMap;
    private ClusterManager<MapPoint> mClusterManager;
    private Subscription apiUpdater;
    private Subscription cyclicUpdater;
    private CourierMapContract.View mView;

    @Inject
    public CourierMapPresenter(CourierMapContract.View view) {
        mView = view;
    }

    public void subscribe() {
        mView.addMapFragment();
        mView.requestGPSPermission();
    }

    public void unsubscribe() {
        // Both can still be null if the map never became ready, for example when permission was
        // refused.
        if (apiUpdater != null) apiUpdater.unsubscribe();
        if (cyclicUpdater != null) cyclicUpdater.unsubscribe();
        mView.removeMapFragment();
    }

    /**
     * Interval ticks run on RxJava's default computation scheduler and are numbered 0, 1, 2 and so
     * on, so only the immediate first tick passes true.
     */
    private void startCyclicUpdates() {
        // The camera is moved to the markers only after the first update
        cyclicUpdater = Observable.interval(0, UPDATE_MAP_POINTS_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .subscribe(iteration -> updateMapPoints(iteration == 0), throwable -> {
                }, () -> {
                });
    }

    /**
     * The fetch runs on the io scheduler and results arrive on the main thread, where the map and
     * cluster manager are changed. Errors are only logged. The camera moves in onCompleted, after
     * updatePoints has applied the list.
     */
    public void updateMapPoints(boolean animateCamera) {
        apiUpdater = api.getMapCoordinates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::updatePoints,
                        throwable -> Timber.e(throwable, "Error updating points"),
                        () -> {
                            if (animateCamera)
                                animateToClosestMarkers();
                        });

    }

    // Applies the difference between the fetched points and those already on the map
    final void updatePoints(List<MapPoint> newPoints) {
        // The current items are copied into a list, so the callbacks can add and remove items
        // without changing the collection being compared.
        final ArrayList<MapPoint> mapPointsBeforeUpdate = new ArrayList<>(mClusterManager.getAlgorithm().getItems());
        MapDiffUtil diffUtil = new MapDiffUtil(newPoints, mapPointsBeforeUpdate);
        diffUtil.calculateDiffs(new MapDiffUtil.DiffUtilCallback() {

            @Override
            public void newItemAdded(MapPoint newPoint) {
                mClusterManager.addItem(newPoint);
            }

            @Override
            public void itemErased(MapPoint pointToRemove) {
                mClusterManager.removeItem(pointToRemove);
            }

            @Override
            public void itemChanged(MapPoint oldPoint, MapPoint newPoint) {
                mClusterManager.removeItem(oldPoint);
                mClusterManager.addItem(newPoint);
            }

            @Override
            public void finished() {
                // Additions and removals are not drawn until cluster() runs, so it is called once
                // after the whole diff.
                mClusterManager.cluster();
            }
        });
    }

    public void animateToClosestMarkers() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Collection<MapPoint> mapPoints = mClusterManager.getAlgorithm().getItems();

        for (MapPoint point : mapPoints) {
            builder.include(point.getPosition());
        }
        // LatLngBounds.Builder cannot build from zero points, so with no points the camera stays
        // where it is.
        if (!mapPoints.isEmpty()) {
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), mView.calculatePxFromDp(GROUNDED_MAP_PADDING));
            googleMap.animateCamera(cu);
        }
    }

    public void setupClusterManager() {
        // Must run after googleMap is set. The manager then receives the map's camera-idle and
        // marker-click events, so it can recluster and pass cluster taps to this presenter.
        mClusterManager = mView.createClusterManager(googleMap);
        mClusterManager.setOnClusterClickListener(this);
        googleMap.setOnCameraIdleListener(mClusterManager);
        googleMap.setOnMarkerClickListener(mClusterManager);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Permission is already granted here, because loadMap hands this callback to the fragment
        // only after the grant.
        googleMap.setMyLocationEnabled(true);
        setupClusterManager();
        // Polling starts once the cluster manager exists, so the first update and its camera move
        // are not lost.
        startCyclicUpdates();
    }

    @Override
    public boolean onClusterClick(Cluster<MapPoint> cluster) {
        // Fits the camera to every item in the tapped cluster; returning true consumes the tap, so
        // the map's default marker behaviour does not run.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (MapPoint item : cluster.getItems()) {
            builder.include(item.getPosition());
        }

        LatLngBounds bounds = builder.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, mView.calculatePxFromDp(GROUNDED_MAP_PADDING));
        googleMap.animateCamera(cu);
        return true;
    }
}
