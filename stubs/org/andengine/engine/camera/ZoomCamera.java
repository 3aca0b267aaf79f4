// Stand-in for AndEngine's ZoomCamera: a BoundCamera with a zoom factor (2 shows half the width and height).
package org.andengine.engine.camera;

public class ZoomCamera extends BoundCamera {

    private float mZoomFactor = 1;

    public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    @Override
    public float getZoomFactor() {
        return this.mZoomFactor;
    }

    public void setZoomFactor(final float pZoomFactor) {
        this.mZoomFactor = pZoomFactor;
        this.setCenter(this.getCenterX(), this.getCenterY());
    }
}
