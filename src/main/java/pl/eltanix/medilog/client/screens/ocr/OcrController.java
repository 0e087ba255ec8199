/*
 * Runs a camera screen that recognizes text live, lets the user take a photo, and passes results
 * back to an AddressListener. onCreate binds views, injects an OcrPresenter built around this
 * controller and routes the three buttons to it. onAttach adds pinch-to-zoom and tap handling on
 * the main layout, and activity resume and pause go to the presenter. The camera source is created
 * once the camera permission is granted, with a TextRecognizer whose processor draws into the
 * graphic overlay. isCameraSourceOn decides whether a tap refocuses the live camera or changes a
 * recognized text block on the taken photo.
 */
package pl.eltanix.medilog.client.screens.ocr;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.support.design.widget.FloatingActionButton;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.text.TextRecognizer;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;
import java.util.Set;

import javax.inject.Inject;

import pl.eltanix.medilog.client.controllers.address.AddressListener;
import pl.eltanix.medilog.client.controllers.base.BaseController;
import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.Contact;
import pl.eltanix.medilog.client.views.ocr.OcrDetectorProcessor;
import pl.eltanix.medilog.client.views.ocr.OcrGraphic;
import pl.eltanix.medilog.client.views.ocr.camera.CameraSource;
import pl.eltanix.medilog.client.views.ocr.camera.CameraSourcePreview;
import pl.eltanix.medilog.client.views.ocr.camera.GraphicOverlay;

import uk.co.medicallogistics.client.R;

public class OcrController extends BaseController implements OcrContract.View {

    @Inject
    OcrPresenter mPresenter;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.preview)
    CameraSourcePreview mPreview;
    @BindView(R.id.graphicOverlay)
    GraphicOverlay<OcrGraphic> mGraphicOverlay;
    @BindView(R.id.cancelPhotoButton)
    FloatingActionButton cancelPhotoBtn;
    @BindView(R.id.acceptPhotoButton)
    FloatingActionButton acceptPhotoBtn;
    @BindView(R.id.takePhotoButton)
    FloatingActionButton takePhotoBtn;
    @BindView(R.id.ocr_message)
    TextView OCRMessage;
    @BindView(R.id.ocr_space_message)
    TextView OCRSpaceMessage;

    private AddressListener addressListener;
    /**
     * Null until createCameraSource runs after the permission grant, and set back to null if the
     * preview fails to start.
     */
    private CameraSource mCameraSource;
    /**
     * Set by startCameraSource, cleared by stopCameraSource; read by doOnTap to choose what a tap
     * does.
     */
    private boolean isCameraSourceOn;

    public OcrController() {
    }

    public OcrController(AddressListener listener) {
        addressListener = listener;
    }

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_ocr, container, false);
        ButterKnife.bind(this, view);
        getApplicationComponent()
                .createOcrComponent()
                .requestModule(new OcrPresenterModule(this))
                .build()
                .inject(this);
        acceptPhotoBtn.setOnClickListener(v -> mPresenter.onAcceptPressed());
        takePhotoBtn.setOnClickListener(v -> mPresenter.onTakePicturePressed());
        cancelPhotoBtn.setOnClickListener(v -> mPresenter.onCancelPressed());
        return view;
    }


    private void initializeDetectors() {

        // The gesture listener passes raw screen coordinates straight to doOnTap.
        GestureDetector gestureDetector = new GestureDetector(getActivity(), new CaptureGestureListener((rawX, rawY) -> doOnTap(rawX, rawY)));
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getActivity(), new ScaleListener() {
            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Zoom is applied once per pinch, using the scale factor at the end of the
                // gesture; before a camera source exists the pinch is ignored.
                if (mCameraSource != null) {
                    mCameraSource.doZoom(detector.getScaleFactor());
                }
            }
        });

        mainLayout.setOnTouchListener((view, motionEvent) -> {
            // Each detector is called into its own variable so both see every event; writing the
            // two calls inside one || would skip the tap detector whenever the scale detector
            // returned true.
            boolean b = scaleGestureDetector.onTouchEvent(motionEvent);
            boolean c = gestureDetector.onTouchEvent(motionEvent);
            return b || c;
        });
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        mPresenter.subscribe();
        // Detectors are built on each attach, replacing the layout's previous touch listener.
        initializeDetectors();
    }

    @Override
    protected void onDetach(View view) {
        mPresenter.unsubscribe();
        super.onDetach(view);
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        mPresenter.activityResumed();
    }

    @Override
    protected void onActivityPaused(Activity activity) {
        mPresenter.activityPaused();
        super.onActivityPaused(activity);
    }

    @Override
    public void releaseCamera() {
        if (mPreview != null) {
            mPreview.release();
        }
    }

    @Override
    public void stopCameraSource() {
        if (mPreview != null) {
            mPreview.stop();
        }
        // The flag is cleared even without a preview, so later taps act on the overlay graphics.
        isCameraSourceOn = false;
    }

    @Override
    public void startCameraWithPermission() {

        //wymagane uprawnienie do użycia aparatu
        final String CAMERA_PERMISSION = Manifest.permission.CAMERA;

        // sprawdamy czy jest uprawnienie do użycia aparatu
        RxPermissions rxPermissions = new RxPermissions(getActivity());

        // The request completes asynchronously; on grant the camera source is created and started,
        // on denial the screen closes through the activity's back handling.
        rxPermissions
                .request(CAMERA_PERMISSION)
                .subscribe(granted -> {
                    if (granted) {
                        createCameraSource();
                        startCameraSource();
                    } else {
                        closeOcrController();
                    }
                });
    }

    @SuppressLint("InlinedApi")
    public void createCameraSource() {

        Context context = getApplicationContext();

        TextRecognizer recognizer = new TextRecognizer.Builder(context).build();
        // Detections pass through OcrDetectorProcessor into the overlay, which later serves
        // getOcrGraphics and the tap hit test.
        recognizer.setProcessor(new OcrDetectorProcessor(mGraphicOverlay));


        // Back camera, 30 frames per second requested, and continuous focus meant for still
        // pictures.
        mCameraSource = new CameraSource.Builder(getApplicationContext(), recognizer)
                .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                .setRequestedFps(30.0f)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                .build();
    }

    @Override
    public void startCameraSource() {
        // When Play Services reports anything but success an error dialog is shown, but the start
        // below still goes ahead.
        checkGooglePlayServices();

        if (mCameraSource != null) {
            try {
                mPreview.start(mCameraSource, mGraphicOverlay);
            } catch (IOException e) {
                // If the preview cannot start, the source is released and dropped, so a later
                // take-picture press returns early and pinches are ignored.
                mCameraSource.release();
                mCameraSource = null;
            }
        }
        // The flag is set even when no source exists or the start failed, so taps then take the
        // refocus branch, which does nothing without a source.
        isCameraSourceOn = true;
    }

    private void checkGooglePlayServices() {

        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int code = api.isGooglePlayServicesAvailable(getApplicationContext());
        if (code != ConnectionResult.SUCCESS) {
            api.getErrorDialog(getActivity(), code, 9001).show();
        }
    }

    @Override
    public Set<OcrGraphic> getOcrGraphics() {
        return mGraphicOverlay.getGraphics();
    }

    @Override
    public void setAddressContact(AddressTemplate addressTemplate, Contact contact) {
        addressListener.setAddressAndContact(addressTemplate, contact);
    }

    @Override
    public void setPhoto(byte[] photo) {
        addressListener.setPhoto(photo);
    }

    @Override
    public void closeOcrController() {
        getActivity().onBackPressed();
    }

    @Override
    public void onTakePicturePressed() {
        // Without a camera source (none yet, or the start failed) there is nothing to take.
        if (mCameraSource == null) return;
        // The screen switches to its processing state before the capture starts; the presenter is
        // passed as the callback for the capture.
        OCRMessage.setText(R.string.ocr_processing);
        takePhotoBtn.setVisibility(View.GONE);
        OCRSpaceMessage.setVisibility(View.GONE);
        mCameraSource.takePicture(null, mPresenter);
    }

    @Override
    public void onCancelPressed() {
        // Restarts the live preview and restores the capture controls that onTakePicturePressed
        // and photoTaken hid.
        startCameraSource();
        OCRMessage.setText(R.string.ocr_controller_message);
        OCRSpaceMessage.setVisibility(View.VISIBLE);
        cancelPhotoBtn.setVisibility(View.GONE);
        acceptPhotoBtn.setVisibility(View.GONE);
        takePhotoBtn.setVisibility(View.VISIBLE);
        OCRSpaceMessage.setVisibility(View.VISIBLE);

    }

    @Override
    public void photoTaken() {
        // Stopping clears isCameraSourceOn, so taps now cycle text-block types instead of
        // refocusing.
        stopCameraSource();
        OCRMessage.setText(R.string.ocr_hint);
        cancelPhotoBtn.setVisibility(View.VISIBLE);
        acceptPhotoBtn.setVisibility(View.VISIBLE);
        OCRSpaceMessage.setVisibility(View.GONE);
    }

    // With the preview stopped a tap cycles the type of the tapped text block; while live it refocuses.
    final boolean doOnTap(float rawX, float rawY) {

        // The hit test uses the same raw screen coordinates that CaptureGestureListener passes in.
        OcrGraphic graphic = mGraphicOverlay.getGraphicAtLocation(rawX, rawY);
        if (!isCameraSourceOn) {
            if (graphic != null) {
                // countTypes gives the number of types to cycle through; returning true marks the
                // tap as handled.
                graphic.setNextOcrType(mGraphicOverlay.countTypes());
                return true;
            }
        } else {
            if (mCameraSource != null) {
                // A refocus still returns false, as does a tap on empty space while stopped, so
                // the base gesture listener also sees those taps.
                mCameraSource.autoFocus(null);
            }
        }
        return false;
    }

}
