// Stand-in for android-maps-utils' DefaultClusterRenderer (not available here): puts a marker on the
// map for each cluster drawn as one (titled with its size) and for each item of the others, replacing
// the markers of the previous drawing.
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final List<Marker> markers = new ArrayList<>();
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 1;
    }

    public void onClustersChanged(Collection<? extends Cluster<T>> clusters) {
        for (Marker marker : markers) marker.remove();
        markers.clear();
        clusterMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                Marker marker = map.addMarker(new MarkerOptions().position(cluster.getPosition())
                        .title(String.valueOf(cluster.getSize())));
                markers.add(marker);
                clusterMarkers.put(marker, cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition())
                            .title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = map.addMarker(options);
                    markers.add(marker);
                    onClusterItemRendered(item, marker);
                }
            }
        }
    }

    /** The cluster a marker stands for, or null for an item's marker. */
    public Cluster<T> getCluster(Marker marker) {
        return clusterMarkers.get(marker);
    }
}
