package pl.eltanix.medilog.client.screens.ocr;

import android.view.ScaleGestureDetector;

/**
 * Pinch listener for the OCR preview. onScale keeps the default false, so the scale factor seen
 * in onScaleEnd is the whole pinch; OcrController overrides onScaleEnd to zoom the camera by it.
 */
public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
}
