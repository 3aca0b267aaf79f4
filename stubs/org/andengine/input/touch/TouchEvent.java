// Stand-in for AndEngine's TouchEvent: one pointer's down, move, up or cancel at a point, with the MotionEvent it came
// from (scaled to the camera's view).
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

    private final int mAction;
    private final int mPointerID;
    private final float mX;
    private final float mY;
    private final MotionEvent mMotionEvent;

    /**
     * Here an event's fields are fixed. AndEngine instead hands out pooled TouchEvents through
     * obtain and refills them once recycled, so an event kept past its handler can change there.
     */
    public TouchEvent(final int pAction, final int pPointerID, final float pX, final float pY, final MotionEvent pMotionEvent) {
        this.mAction = pAction;
        this.mPointerID = pPointerID;
        this.mX = pX;
        this.mY = pY;
        this.mMotionEvent = pMotionEvent;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    public int getAction() {
        return this.mAction;
    }

    public int getPointerID() {
        return this.mPointerID;
    }

    public MotionEvent getMotionEvent() {
        return this.mMotionEvent;
    }

    public boolean isActionDown() {
        return this.mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return this.mAction == ACTION_UP;
    }

    public boolean isActionMove() {
        return this.mAction == ACTION_MOVE;
    }

    public boolean isActionCancel() {
        return this.mAction == ACTION_CANCEL;
    }
}
