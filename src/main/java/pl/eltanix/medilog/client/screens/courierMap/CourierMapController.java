/*
 * Screen that shows a map of clustered points. On creation it builds its Dagger subcomponent with
 * itself as the view, which gives it the presenter. Attaching starts the presenter, which calls
 * back to add the map fragment and ask for location permission. If permission is granted, the
 * fragment's map is loaded asynchronously and handed to the presenter; if refused, the screen is
 * popped. Detaching stops the presenter, and the presenter then removes the fragment.
 */
package pl.eltanix.medilog.client.screens.courierMap;

import android.Manifest;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.maps.android.clustering.ClusterManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

import pl.eltanix.medilog.client.controllers.base.BaseController;
import pl.eltanix.medilog.client.models.MapPoint;
import pl.eltanix.medilog.client.utils.PixelUtil;

import uk.co.medicallogistics.client.R;

public class CourierMapController extends BaseController implements CourierMapContract.View {

    @Inject
    CourierMapPresenter mPresenter;
    private SupportMapFragment mapFragment;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_courier_map, container, false);
        // Injection has to happen here, before onAttach uses mPresenter; the module binds this
        // controller as the view that the presenter's constructor receives.
        getApplicationComponent()
                .createCourierMapComponent()
                .requestModule(new CourierMapPresenterModule(this))
                .build()
                .inject(this);
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        setHasOptionsMenu(true);
        mPresenter.subscribe();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // The presenter is stopped first, so its subscriptions end and the map fragment is removed
        // before the base class detaches.
        mPresenter.unsubscribe();
        super.onDetach(view);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.findItem(R.id.action_map).setVisible(false);
        menu.findItem(R.id.action_history).setVisible(false);
    }

    @Override
    public void addMapFragment() {
        mapFragment = SupportMapFragment.newInstance();
        // removeMapFragment finds the fragment by this same tag, so the two strings must stay
        // identical.
        addFragmentToContainer(mapFragment, R.id.map_container, "mapFragment");
    }

    @Override
    public void removeMapFragment() {
        removeFragmentByTag("mapFragment");
    }

    @Override
    public void requestGPSPermission() {
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // RxPermissions emits true only when every requested permission is granted, so
                    // the map loads only with both coarse and fine location.
                    if (granted) {
                        loadMap();
                    } else {
                        popCurrentController();
                    }
                });
    }

    public void loadMap() {
        // mapFragment is set by addMapFragment, which subscribe calls before it requests
        // permission; the presenter is the callback that receives the ready map.
        mapFragment.getMapAsync(mPresenter);
    }

    @Override
    public ClusterManager<MapPoint> createClusterManager(GoogleMap map) {
        ClusterManager<MapPoint> clusterManager = new ClusterManager<>(getApplicationContext(), map);
        clusterManager.setRenderer(new MapClusterRenderer(getApplicationContext(), map, clusterManager));
        return clusterManager;
    }

    @Override
    public int calculatePxFromDp(int groundedPadding) {
        return PixelUtil.convertDpToPixel(groundedPadding, getApplicationContext());
    }
}
