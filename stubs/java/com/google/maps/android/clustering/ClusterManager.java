// Stand-in for android-maps-utils' ClusterManager (not available here): keeps the items and, on
// cluster() and when the camera stops, groups those within a tenth of the span the map shows (the
// last camera move's bounds; the whole world, 360 degrees, before any move) and has the renderer draw
// them; a tap on a cluster's marker goes to the OnClusterClickListener.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.List;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    private final GoogleMap map;
    private final Algorithm<T> algorithm = new Algorithm<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public Algorithm<T> getAlgorithm() {
        return algorithm;
    }

    public void addItem(T item) {
        algorithm.addItem(item);
    }

    public void removeItem(T item) {
        algorithm.removeItem(item);
    }

    public void cluster() {
        List<CameraUpdate> moves = map.getCameraUpdates();
        double span = 360;
        if (!moves.isEmpty()) {
            LatLngBounds shown = moves.get(moves.size() - 1).bounds;
            span = Math.max(shown.northeast.latitude - shown.southwest.latitude,
                    shown.northeast.longitude - shown.southwest.longitude);
        }
        renderer.onClustersChanged(algorithm.getClusters(span / 10));
    }

    @Override
    public void onCameraIdle() {
        cluster();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = renderer.getCluster(marker);
        return cluster != null && onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
    }
}
