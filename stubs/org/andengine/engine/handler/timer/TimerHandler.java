// Stand-in for AndEngine's TimerHandler: calls its callback once its seconds have passed, again every period when autoReset.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsElapsed;
    private boolean mTimerCallbackTriggered;

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        this.mTimerSeconds = pTimerSeconds;
        this.mAutoReset = pAutoReset;
        this.mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mTimerCallbackTriggered) {
            return;
        }
        this.mSecondsElapsed += pSecondsElapsed;
        if (this.mSecondsElapsed >= this.mTimerSeconds) {
            // At most one callback per update, unlike AndEngine's one per whole period: period
            // 0.1, update 0.35 gives one call, not three.
            if (this.mAutoReset) {
                this.mSecondsElapsed -= this.mTimerSeconds;
            } else {
                this.mTimerCallbackTriggered = true;
            }
            this.mTimerCallback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        this.mSecondsElapsed = 0;
        this.mTimerCallbackTriggered = false;
    }
}
