// Stand-in for Play services vision's Detector (not available here): detects items in a frame and
// hands them to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public void receiveFrame(Frame frame) {
        SparseArray<T> items = detect(frame);
        if (processor != null) processor.receiveDetections(new Detections<>(items));
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /**
     * Always true here; the Play services detector reports false until its native parts are
     * available.
     */
    public boolean isOperational() {
        return true;
    }

    public void release() {
        if (processor != null) processor.release();
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
