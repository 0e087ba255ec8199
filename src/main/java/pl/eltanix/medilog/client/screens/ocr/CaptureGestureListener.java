/*
 * Forwards confirmed single taps, in raw screen coordinates, to an OnTapListener; if the listener
 * returns false, the result comes from the base gesture listener instead.
 */
package pl.eltanix.medilog.client.screens.ocr;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class CaptureGestureListener extends GestureDetector.SimpleOnGestureListener {

    public OnTapListener listener;

    public CaptureGestureListener(OnTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Because of ||, the base handler is asked only when the listener declines the tap.
        return onTap(e.getRawX(), e.getRawY()) || super.onSingleTapConfirmed(e);
    }

    private boolean onTap(float rawX, float rawY) {
        return listener.onTap(rawX, rawY);
    }

    public interface OnTapListener {

        boolean onTap(float rawX, float rawY);
    }
}
