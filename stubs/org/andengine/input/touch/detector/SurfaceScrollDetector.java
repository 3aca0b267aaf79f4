// Stand-in for AndEngine's SurfaceScrollDetector: a ScrollDetector measuring on the surface (in the camera's view
// units), so a camera that pans with the finger does not change the distances.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class SurfaceScrollDetector extends ScrollDetector {

    public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
        super(pScrollDetectorListener);
    }

    @Override
    protected float getX(final TouchEvent pTouchEvent) {
        return getSurfaceX(pTouchEvent);
    }

    @Override
    protected float getY(final TouchEvent pTouchEvent) {
        return getSurfaceY(pTouchEvent);
    }
}
