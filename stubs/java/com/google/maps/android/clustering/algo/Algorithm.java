// Stand-in for android-maps-utils' clustering algorithm (not available here): keeps the items and
// groups them greedily, in the order added: each cluster takes the first ungrouped item and every
// ungrouped item within the given distance in degrees of it, in both latitude and longitude.
package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class Algorithm<T extends ClusterItem> {
    private final List<T> items = new ArrayList<>();

    public void addItem(T item) {
        items.add(item);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public Collection<T> getItems() {
        return items;
    }

    public List<Cluster<T>> getClusters(double distanceDegrees) {
        List<Cluster<T>> clusters = new ArrayList<>();
        List<T> left = new ArrayList<>(items);
        while (!left.isEmpty()) {
            LatLng center = left.get(0).getPosition();
            List<T> members = new ArrayList<>();
            for (Iterator<T> it = left.iterator(); it.hasNext(); ) {
                T item = it.next();
                LatLng p = item.getPosition();
                if (Math.abs(p.latitude - center.latitude) <= distanceDegrees
                        && Math.abs(p.longitude - center.longitude) <= distanceDegrees) {
                    members.add(item);
                    it.remove();
                }
            }
            clusters.add(new Group<>(center, members));
        }
        return clusters;
    }

    private static final class Group<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items;

        Group(LatLng position, List<T> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
