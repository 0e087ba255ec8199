package pl.eltanix.medilog.client.views.ocr;

import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.TextBlock;

import pl.eltanix.medilog.client.views.ocr.camera.GraphicOverlay;

/**
 * Shows the text blocks found in each frame as OcrGraphics on the overlay, in place of those of
 * the previous frame.
 */
public class OcrDetectorProcessor implements Detector.Processor<TextBlock> {

    private GraphicOverlay<OcrGraphic> mGraphicOverlay;

    public OcrDetectorProcessor(GraphicOverlay<OcrGraphic> ocrGraphicOverlay) {
        mGraphicOverlay = ocrGraphicOverlay;
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        mGraphicOverlay.clear();
        SparseArray<TextBlock> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); i++) {
            mGraphicOverlay.add(new OcrGraphic(mGraphicOverlay, items.valueAt(i)));
        }
    }

    @Override
    public void release() {
        mGraphicOverlay.clear();
    }
}
