package pl.eltanix.medilog.client.views.ocr.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import timber.log.Timber;

/**
 * Shows a CameraSource's preview on a SurfaceView. The camera starts once both start has been
 * called and the surface exists, whichever comes last. The surface and any other children, such
 * as a GraphicOverlay, are laid out at the preview's aspect ratio from the top left corner.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView mSurfaceView;
    private boolean mStartRequested;
    private boolean mSurfaceAvailable;
    private CameraSource mCameraSource;
    private GraphicOverlay mOverlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(mSurfaceView);
    }

    /**
     * The overlay, which may be null, gets the preview size and is cleared when the camera starts.
     */
    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        mCameraSource = cameraSource;
        mOverlay = overlay;
        mStartRequested = true;
        startIfReady();
    }

    public void stop() {
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
    }

    public void release() {
        if (mCameraSource != null) {
            mCameraSource.release();
            mCameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (mStartRequested && mSurfaceAvailable && mCameraSource != null) {
            mCameraSource.start(mSurfaceView.getHolder());
            if (mOverlay != null) {
                mOverlay.setCameraInfo(mCameraSource.getPreviewWidth(),
                        mCameraSource.getPreviewHeight(), mCameraSource.getCameraFacing());
                mOverlay.clear();
            }
            mStartRequested = false;
            requestLayout();
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            mSurfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                Timber.e(e, "Could not start camera source.");
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            mSurfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        int childWidth = layoutWidth;
        int childHeight = layoutHeight;

        // Fits the preview to the width, or to the height when that would make it too tall.
        if (mCameraSource != null && mCameraSource.getPreviewWidth() > 0) {
            float ratio = (float) mCameraSource.getPreviewHeight() / mCameraSource.getPreviewWidth();
            childHeight = (int) (layoutWidth * ratio);
            if (childHeight > layoutHeight) {
                childHeight = layoutHeight;
                childWidth = (int) (layoutHeight / ratio);
            }
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            child.layout(0, 0, childWidth, childHeight);
        }
    }
}
