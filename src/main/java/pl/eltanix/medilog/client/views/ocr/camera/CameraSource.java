package pl.eltanix.medilog.client.views.ocr.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the camera (the android.hardware.Camera API) for a preview surface and hands each preview
 * frame to a detector, on the thread that delivers the frames. Frames go through a small set of
 * reused buffers, so while the detector works the camera drops frames instead of queueing them.
 */
public class CameraSource {
    private static final int BUFFER_COUNT = 2;

    private final Object mCameraLock = new Object();
    private Context mContext;
    private Detector<?> mDetector;
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private float mRequestedFps = 30.0f;
    private String mFocusMode;

    private Camera mCamera;
    private int mPreviewWidth;
    private int mPreviewHeight;
    // Frame rotation: how many quarter turns make a frame stand upright on the display.
    private int mRotation;
    private int mFrameId;
    private long mStartTimeMillis;

    /**
     * Receives the JPEG bytes of a picture taken with takePicture.
     */
    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    public static class Builder {
        private final CameraSource mCameraSource = new CameraSource();

        public Builder(Context context, Detector<?> detector) {
            mCameraSource.mContext = context;
            mCameraSource.mDetector = detector;
        }

        /**
         * One of Camera.CameraInfo.CAMERA_FACING_BACK (the default) and CAMERA_FACING_FRONT.
         */
        public Builder setFacing(int facing) {
            mCameraSource.mFacing = facing;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            mCameraSource.mRequestedFps = fps;
            return this;
        }

        /**
         * A Camera.Parameters focus mode; the camera keeps its own when it does not support it.
         */
        public Builder setFocusMode(String mode) {
            mCameraSource.mFocusMode = mode;
            return this;
        }

        public CameraSource build() {
            return mCameraSource;
        }
    }

    /**
     * Opens the camera of the requested facing and starts its preview on the holder's surface. Does
     * nothing while the camera is already open.
     *
     * @throws IOException when there is no camera of that facing or the preview cannot use the
     *                     surface
     */
    public void start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (mCameraLock) {
            if (mCamera != null) {
                return;
            }
            int cameraId = getIdForFacing(mFacing);
            if (cameraId == -1) {
                throw new IOException("Could not find requested camera.");
            }
            Camera camera = Camera.open(cameraId);
            try {
                setUpCamera(camera, cameraId);
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException | RuntimeException e) {
                camera.release();
                throw e;
            }
            mCamera = camera;
            mFrameId = 0;
            mStartTimeMillis = SystemClock.elapsedRealtime();
            mCamera.startPreview();
        }
    }

    /**
     * Stops the preview and closes the camera; start opens it again.
     */
    public void stop() {
        synchronized (mCameraLock) {
            if (mCamera != null) {
                mCamera.stopPreview();
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.release();
                mCamera = null;
            }
        }
    }

    /**
     * Closes the camera and releases the detector; the source is not used again.
     */
    public void release() {
        stop();
        mDetector.release();
    }

    /**
     * The camera stops its preview to take the picture; the callback gets the JPEG bytes. Does
     * nothing while the camera is closed.
     */
    public void takePicture(Camera.ShutterCallback shutter, PictureCallback jpeg) {
        synchronized (mCameraLock) {
            if (mCamera != null) {
                mCamera.takePicture(shutter, null, (data, camera) -> {
                    if (jpeg != null) {
                        jpeg.onPictureTaken(data);
                    }
                });
            }
        }
    }

    /**
     * Focuses once; the callback, which may be null, gets the outcome.
     */
    public void autoFocus(Camera.AutoFocusCallback callback) {
        synchronized (mCameraLock) {
            if (mCamera != null) {
                mCamera.autoFocus(callback);
            }
        }
    }

    /**
     * Multiplies the zoom ratio by scale, as far as the camera's zoom steps allow: the step whose
     * ratio is nearest is taken.
     */
    public void doZoom(float scale) {
        synchronized (mCameraLock) {
            if (mCamera == null) {
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            if (!parameters.isZoomSupported()) {
                return;
            }
            List<Integer> ratios = parameters.getZoomRatios();
            float target = ratios.get(parameters.getZoom()) * scale;
            int zoom = 0;
            for (int i = 1; i < ratios.size(); i++) {
                if (Math.abs(ratios.get(i) - target) < Math.abs(ratios.get(zoom) - target)) {
                    zoom = i;
                }
            }
            parameters.setZoom(zoom);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * Width of a frame turned upright, as the display shows it; known once started.
     */
    public int getPreviewWidth() {
        return mRotation % 2 == 0 ? mPreviewWidth : mPreviewHeight;
    }

    public int getPreviewHeight() {
        return mRotation % 2 == 0 ? mPreviewHeight : mPreviewWidth;
    }

    public int getCameraFacing() {
        return mFacing;
    }

    private static int getIdForFacing(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    private void setUpCamera(Camera camera, int cameraId) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);

        int[] fpsRange = selectPreviewFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }

        List<String> focusModes = parameters.getSupportedFocusModes();
        if (mFocusMode != null && focusModes != null && focusModes.contains(mFocusMode)) {
            parameters.setFocusMode(mFocusMode);
        }

        setRotation(camera, parameters, cameraId);
        camera.setParameters(parameters);

        Camera.Size previewSize = parameters.getPreviewSize();
        mPreviewWidth = previewSize.width;
        mPreviewHeight = previewSize.height;

        int bufferSize = mPreviewWidth * mPreviewHeight
                * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
        for (int i = 0; i < BUFFER_COUNT; i++) {
            camera.addCallbackBuffer(new byte[bufferSize]);
        }
        camera.setPreviewCallbackWithBuffer(this::onPreviewFrame);
    }

    /**
     * The supported range (in thousandths of a frame per second) nearest to the requested rate
     * at both ends.
     */
    private int[] selectPreviewFpsRange(List<int[]> ranges) {
        int target = (int) (mRequestedFps * 1000.0f);
        int[] selected = null;
        int smallestDiff = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            int diff = Math.abs(target - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(target - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < smallestDiff) {
                selected = range;
                smallestDiff = diff;
            }
        }
        return selected;
    }

    /**
     * Turns the preview to the display's rotation, sets the JPEG orientation and keeps the frame
     * rotation for the detector (the rule of Camera.setDisplayOrientation's documentation).
     */
    private void setRotation(Camera camera, Camera.Parameters parameters, int cameraId) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Surface.ROTATION_0 to ROTATION_270 are 0 to 3.
        int degrees = windowManager.getDefaultDisplay().getRotation() * 90;

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        int angle;
        int displayAngle;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (cameraInfo.orientation + degrees) % 360;
            // the front preview is mirrored
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }

        mRotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
        parameters.setRotation(angle);
    }

    private void onPreviewFrame(byte[] data, Camera camera) {
        Frame frame = new Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), mPreviewWidth, mPreviewHeight, ImageFormat.NV21)
                .setId(mFrameId++)
                .setTimestampMillis(SystemClock.elapsedRealtime() - mStartTimeMillis)
                .setRotation(mRotation)
                .build();
        mDetector.receiveFrame(frame);
        // The buffer goes back to the camera for a later frame, unless the detector's work
        // closed the camera meanwhile.
        synchronized (mCameraLock) {
            if (mCamera == camera) {
                camera.addCallbackBuffer(data);
            }
        }
    }
}
