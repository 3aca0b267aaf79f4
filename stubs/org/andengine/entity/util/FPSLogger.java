// Stand-in for AndEngine's FPSLogger: counts updates and logs the rate every five seconds.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.debug.Debug;

public class FPSLogger implements IUpdateHandler {

    private static final float INTERVAL = 5;

    private float mSecondsElapsed;
    private int mFrames;

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.mSecondsElapsed += pSecondsElapsed;
        this.mFrames++;
        if (this.mSecondsElapsed >= INTERVAL) {
            // Logs the raw rate only; AndEngine's FPSLogger also logs the shortest and longest
            // frame times.
            Debug.d("FPS: " + this.mFrames / this.mSecondsElapsed);
            this.reset();
        }
    }

    @Override
    public void reset() {
        this.mSecondsElapsed = 0;
        this.mFrames = 0;
    }
}
