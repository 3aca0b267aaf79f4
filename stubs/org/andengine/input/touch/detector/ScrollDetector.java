// Stand-in for AndEngine's ScrollDetector: follows the first finger down; once it has moved 10 units it reports
// onScrollStarted, then onScroll for each move and onScrollFinished when it lifts, each with the distance moved
// since the last report. Distances are in the touch's coordinates.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector extends BaseDetector {

    /**
     * The minimum is fixed in this stub, whereas AndEngine's ScrollDetector can take it as a
     * constructor argument.
     */
    private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;
    private static final int INVALID_POINTER_ID = -1;

    private final IScrollDetectorListener mScrollDetectorListener;
    private int mPointerID = INVALID_POINTER_ID;
    private boolean mTriggered;
    private float mLastX;
    private float mLastY;

    public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
        this.mScrollDetectorListener = pScrollDetectorListener;
    }

    protected float getX(final TouchEvent pTouchEvent) {
        return pTouchEvent.getX();
    }

    protected float getY(final TouchEvent pTouchEvent) {
        return pTouchEvent.getY();
    }

    @Override
    protected boolean onManagedTouchEvent(final TouchEvent pTouchEvent) {
        final int pointerID = pTouchEvent.getPointerID();
        final float x = this.getX(pTouchEvent);
        final float y = this.getY(pTouchEvent);
        if (pTouchEvent.isActionDown()) {
            if (this.mPointerID == INVALID_POINTER_ID) {
                this.mPointerID = pointerID;
                this.mTriggered = false;
                this.mLastX = x;
                this.mLastY = y;
            }
            return true;
        }
        if (pointerID != this.mPointerID) {
            return false;
        }
        final float distanceX = x - this.mLastX;
        final float distanceY = y - this.mLastY;
        if (pTouchEvent.isActionMove()) {
            if (this.mTriggered) {
                this.mScrollDetectorListener.onScroll(this, pointerID, distanceX, distanceY);
            } else if (Math.abs(distanceX) >= TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(distanceY) >= TRIGGER_SCROLL_MINIMUM_DISTANCE) {
                this.mTriggered = true;
                this.mScrollDetectorListener.onScrollStarted(this, pointerID, distanceX, distanceY);
            } else {
                return true;
            }
            this.mLastX = x;
            this.mLastY = y;
        } else {
            if (this.mTriggered) {
                this.mScrollDetectorListener.onScrollFinished(this, pointerID, distanceX, distanceY);
            }
            this.reset();
        }
        return true;
    }

    @Override
    protected void reset() {
        this.mPointerID = INVALID_POINTER_ID;
        this.mTriggered = false;
    }

    public interface IScrollDetectorListener {

        void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

        void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
    }
}
