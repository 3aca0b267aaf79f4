// Stand-in for AndEngine's BaseDetector: a touch gesture detector that can be turned off (which forgets its gesture).
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public abstract class BaseDetector {

    private boolean mEnabled = true;

    public void setEnabled(final boolean pEnabled) {
        this.mEnabled = pEnabled;
        if (!pEnabled) {
            this.reset();
        }
    }

    public boolean onTouchEvent(final TouchEvent pTouchEvent) {
        return this.mEnabled && this.onManagedTouchEvent(pTouchEvent);
    }

    protected abstract boolean onManagedTouchEvent(TouchEvent pTouchEvent);

    protected abstract void reset();

    /** The pointer's position on the surface, in the camera's view units; it does not change when the camera moves. */
    protected static float getSurfaceX(final TouchEvent pTouchEvent) {
        final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
        return motionEvent == null ? pTouchEvent.getX() : motionEvent.getX(motionEvent.findPointerIndex(pTouchEvent.getPointerID()));
    }

    protected static float getSurfaceY(final TouchEvent pTouchEvent) {
        final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
        return motionEvent == null ? pTouchEvent.getY() : motionEvent.getY(motionEvent.findPointerIndex(pTouchEvent.getPointerID()));
    }
}
