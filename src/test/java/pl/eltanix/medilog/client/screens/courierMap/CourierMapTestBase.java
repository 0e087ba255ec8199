package pl.eltanix.medilog.client.screens.courierMap;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.activities.MainActivity;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import uk.co.medicallogistics.client.R;

/**
 * Helpers for the courier map opened from the menu. The 2 s polling runs on Rx's computation
 * scheduler: here that is a test clock, and the fetch runs at once, so a poll is a clock step and
 * an idle.
 */
public abstract class CourierMapTestBase extends AppTestBase {

    protected final TestScheduler clock = new TestScheduler();
    protected MainActivity main;
    protected GoogleMap map;

    @Before
    public void controlPolling() {
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    @After
    public void resetPolling() {
        RxJavaHooks.reset();
    }

    /** Logs in, opens the map from the menu and lets the first poll run; null map if none shown. */
    protected void openMap(boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        main = logIn("C101", "carter101");
        shadowOf(main).clickMenuItem(R.id.action_map);
        idle();
        SupportMapFragment fragment = mapFragment();
        if (fragment != null) fragment.getMapAsync(m -> map = m);
        poll(0);
    }

    protected void poll(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    protected SupportMapFragment mapFragment() {
        return (SupportMapFragment) main.getSupportFragmentManager().findFragmentByTag("mapFragment");
    }

    protected Marker marker(String title) {
        for (Marker marker : map.getMarkers()) if (title.equals(marker.getTitle())) return marker;
        throw new AssertionError("no marker " + title + " on the map");
    }

    /** The marker nearest to a place, within the couriers' moves around their place in the data. */
    protected Marker markerAt(double latitude, double longitude) {
        for (Marker marker : map.getMarkers()) {
            LatLng p = marker.getPosition();
            if (Math.abs(p.latitude - latitude) < 0.0005 && Math.abs(p.longitude - longitude) < 0.0005) return marker;
        }
        throw new AssertionError("no marker at " + latitude + "," + longitude);
    }

    protected static String icon(Marker marker) {
        return shadowOf(marker.getIcon().getBitmap()).getDescription();
    }

    protected static boolean contains(LatLngBounds bounds, LatLng p) {
        return p.latitude >= bounds.southwest.latitude && p.latitude <= bounds.northeast.latitude
                && p.longitude >= bounds.southwest.longitude && p.longitude <= bounds.northeast.longitude;
    }
}
