// Stand-in for Google Maps' Marker (Play services are not available here): a marker on the plain map.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> mapMarkers;
    private LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker; mapMarkers are the markers of the map it is put on. */
    public Marker(MarkerOptions options, Collection<Marker> mapMarkers) {
        this.mapMarkers = mapMarkers;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void remove() {
        mapMarkers.remove(this);
    }
}
