// Stand-in for AndEngine's BoundCamera: a Camera whose centre, when bounds are enabled, keeps the view inside them.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {

    private boolean mBoundsEnabled;
    private float mBoundsXMin;
    private float mBoundsYMin;
    private float mBoundsXMax;
    private float mBoundsYMax;

    public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
        this.mBoundsXMin = pBoundsXMin;
        this.mBoundsYMin = pBoundsYMin;
        this.mBoundsXMax = pBoundsXMax;
        this.mBoundsYMax = pBoundsYMax;
        this.setCenter(this.getCenterX(), this.getCenterY());
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled) {
        this.mBoundsEnabled = pBoundsEnabled;
        this.setCenter(this.getCenterX(), this.getCenterY());
    }

    @Override
    public void setCenter(final float pCenterX, final float pCenterY) {
        if (this.mBoundsEnabled) {
            super.setCenter(clamp(pCenterX, this.mBoundsXMin, this.mBoundsXMax, this.getWidth() / 2),
                    clamp(pCenterY, this.mBoundsYMin, this.mBoundsYMax, this.getHeight() / 2));
        } else {
            super.setCenter(pCenterX, pCenterY);
        }
    }

    /** Keeps [pCenter - pHalf, pCenter + pHalf] inside [pMin, pMax]; a view wider than the bounds is centred on them. */
    private static float clamp(final float pCenter, final float pMin, final float pMax, final float pHalf) {
        if (pMax - pMin < 2 * pHalf) {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pHalf, Math.min(pMax - pHalf, pCenter));
    }
}
