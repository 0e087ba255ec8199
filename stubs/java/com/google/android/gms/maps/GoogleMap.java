// Stand-in for Google Maps' GoogleMap (Play services are not available here): a plain map that keeps
// its markers, camera moves, my-location flag and listeners; a camera move ends in a camera-idle call.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private boolean myLocationEnabled;
    private OnCameraIdleListener onCameraIdleListener;
    private OnMarkerClickListener onMarkerClickListener;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** Moves the camera to show the update's bounds; the idle listener hears of it on the main looper. */
    public void animateCamera(CameraUpdate update) {
        cameraUpdates.add(update);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** The listener a tap on a marker goes to. */
    public OnMarkerClickListener getOnMarkerClickListener() {
        return onMarkerClickListener;
    }

    /** The markers now on the map. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** The camera moves so far, oldest first; the last one is what the map shows. */
    public List<CameraUpdate> getCameraUpdates() {
        return cameraUpdates;
    }
}
