package pl.eltanix.medilog.client.views.ocr.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

import pl.eltanix.medilog.client.views.ocr.OcrGraphic;

/**
 * A view drawn over the camera preview that holds graphics placed in frame coordinates. The
 * preview size and camera facing come from CameraSourcePreview through setCameraInfo; from them
 * and this view's size each graphic maps frame coordinates to view coordinates.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    private final Object mLock = new Object();
    private int mPreviewWidth;
    private int mPreviewHeight;
    private int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private final Set<T> mGraphics = new LinkedHashSet<>();

    /**
     * Base class of what the overlay draws. Subclasses draw in view coordinates, mapping the
     * frame coordinates of what they show through translateX and translateY.
     */
    public abstract static class Graphic {
        private GraphicOverlay mOverlay;

        public Graphic(GraphicOverlay overlay) {
            mOverlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * Whether the point, in the overlay's view coordinates, falls on this graphic.
         */
        public abstract boolean contains(float x, float y);

        /**
         * Maps an x of the frame to the overlay's view, mirrored for a front camera.
         */
        public float translateX(float x) {
            float scaled = x * mOverlay.widthScaleFactor();
            return mOverlay.mFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? mOverlay.getWidth() - scaled
                    : scaled;
        }

        public float translateY(float y) {
            return y * mOverlay.heightScaleFactor();
        }

        public void postInvalidate() {
            mOverlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (mLock) {
            mGraphics.clear();
        }
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (mLock) {
            mGraphics.add(graphic);
        }
        postInvalidate();
    }

    /**
     * A copy, so callers may walk it on another thread while frames replace the graphics.
     */
    public Set<T> getGraphics() {
        synchronized (mLock) {
            return new LinkedHashSet<>(mGraphics);
        }
    }

    /**
     * The first graphic containing the point, given in screen coordinates as a touch event's raw
     * position; null when none does.
     */
    public T getGraphicAtLocation(float rawX, float rawY) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        synchronized (mLock) {
            for (T graphic : mGraphics) {
                if (graphic.contains(rawX - location[0], rawY - location[1])) {
                    return graphic;
                }
            }
        }
        return null;
    }

    /**
     * How many graphics have each OcrGraphic type, indexed by the type's ordinal.
     */
    public int[] countTypes() {
        int[] counts = new int[OcrGraphic.OCRType.values().length];
        synchronized (mLock) {
            for (T graphic : mGraphics) {
                if (graphic instanceof OcrGraphic) {
                    counts[((OcrGraphic) graphic).getOcrType().ordinal()]++;
                }
            }
        }
        return counts;
    }

    /**
     * The size of the frames as they stand upright on the display, and the camera facing.
     */
    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (mLock) {
            mPreviewWidth = previewWidth;
            mPreviewHeight = previewHeight;
            mFacing = facing;
        }
        postInvalidate();
    }

    // Until the preview size is known, frame and view coordinates are taken as equal.
    private float widthScaleFactor() {
        return mPreviewWidth == 0 ? 1.0f : (float) getWidth() / mPreviewWidth;
    }

    private float heightScaleFactor() {
        return mPreviewHeight == 0 ? 1.0f : (float) getHeight() / mPreviewHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (mLock) {
            for (T graphic : mGraphics) {
                graphic.draw(canvas);
            }
        }
    }
}
