// Stand-in for Google Maps' CameraUpdate (Play services are not available here): the bounds to show.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
