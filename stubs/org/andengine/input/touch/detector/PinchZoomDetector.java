// Stand-in for AndEngine's PinchZoomDetector: when a second finger goes down it reports onPinchZoomStarted, then on
// each move onPinchZoom with the ratio of the two fingers' distance to that at the start, and onPinchZoomFinished
// with the last ratio when either lifts. Distances are measured on the surface (in the camera's view units).
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public class PinchZoomDetector extends BaseDetector {

    private final IPinchZoomDetectorListener mPinchZoomDetectorListener;
    private final Map<Integer, float[]> mPointers = new LinkedHashMap<>();
    private boolean mZooming;
    private float mInitialDistance;

    public PinchZoomDetector(final IPinchZoomDetectorListener pPinchZoomDetectorListener) {
        this.mPinchZoomDetectorListener = pPinchZoomDetectorListener;
    }

    public boolean isZooming() {
        return this.mZooming;
    }

    @Override
    protected boolean onManagedTouchEvent(final TouchEvent pTouchEvent) {
        final Integer pointerID = pTouchEvent.getPointerID();
        final float[] position = {getSurfaceX(pTouchEvent), getSurfaceY(pTouchEvent)};
        if (pTouchEvent.isActionDown()) {
            if (this.mPointers.size() < 2) {
                this.mPointers.put(pointerID, position);
                // Zooming starts here as soon as a second finger is down, however close the two
                // fingers are; AndEngine's PinchZoomDetector starts only once the two fingers are
                // more than its minimum trigger distance apart (10 by default).
                if (this.mPointers.size() == 2) {
                    this.mInitialDistance = this.getDistance();
                    this.mZooming = true;
                    this.mPinchZoomDetectorListener.onPinchZoomStarted(this, pTouchEvent);
                }
            }
            return true;
        }
        if (!this.mPointers.containsKey(pointerID)) {
            return false;
        }
        this.mPointers.put(pointerID, position);
        if (pTouchEvent.isActionMove()) {
            if (this.mZooming) {
                this.mPinchZoomDetectorListener.onPinchZoom(this, pTouchEvent, this.getZoomFactor());
            }
        } else {
            if (this.mZooming) {
                this.mZooming = false;
                this.mPinchZoomDetectorListener.onPinchZoomFinished(this, pTouchEvent, this.getZoomFactor());
            }
            this.mPointers.remove(pointerID);
        }
        return true;
    }

    private float getDistance() {
        final float[][] pointers = this.mPointers.values().toArray(new float[0][]);
        return (float) Math.hypot(pointers[0][0] - pointers[1][0], pointers[0][1] - pointers[1][1]);
    }

    private float getZoomFactor() {
        return this.mInitialDistance == 0 ? 1 : this.getDistance() / this.mInitialDistance;
    }

    @Override
    protected void reset() {
        this.mPointers.clear();
        this.mZooming = false;
    }

    public interface IPinchZoomDetectorListener {

        void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

        void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

        void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
    }
}
