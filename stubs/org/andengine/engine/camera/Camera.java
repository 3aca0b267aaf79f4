// Stand-in for AndEngine's Camera: the part of the scene shown (centre and size), its HUD and the entity it chases.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {

    private final float mWidth;
    private final float mHeight;
    private float mCenterX;
    private float mCenterY;
    private HUD mHUD;
    private IEntity mChaseEntity;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mCenterX = pX + pWidth / 2;
        this.mCenterY = pY + pHeight / 2;
    }

    /** The width of the camera's view (the HUD's coordinate space), whatever the zoom. */
    public float getCameraSceneWidth() {
        return this.mWidth;
    }

    public float getCameraSceneHeight() {
        return this.mHeight;
    }

    /** The width of the part of the scene shown. */
    public float getWidth() {
        return this.mWidth / this.getZoomFactor();
    }

    public float getHeight() {
        return this.mHeight / this.getZoomFactor();
    }

    public float getZoomFactor() {
        return 1;
    }

    public float getXMin() {
        return this.mCenterX - this.getWidth() / 2;
    }

    public float getYMin() {
        return this.mCenterY - this.getHeight() / 2;
    }

    public float getCenterX() {
        return this.mCenterX;
    }

    public float getCenterY() {
        return this.mCenterY;
    }

    public void setCenter(final float pCenterX, final float pCenterY) {
        this.mCenterX = pCenterX;
        this.mCenterY = pCenterY;
    }

    public void offsetCenter(final float pX, final float pY) {
        this.setCenter(this.mCenterX + pX, this.mCenterY + pY);
    }

    public HUD getHUD() {
        return this.mHUD;
    }

    public void setHUD(final HUD pHUD) {
        this.mHUD = pHUD;
        if (pHUD != null) {
            pHUD.setCamera(this);
        }
    }

    public void setChaseEntity(final IEntity pChaseEntity) {
        this.mChaseEntity = pChaseEntity;
    }

    public float[] getSceneCoordinatesFromCameraCoordinates(final float pCameraX, final float pCameraY) {
        final float zoom = this.getZoomFactor();
        return new float[] {this.getXMin() + pCameraX / zoom, this.getYMin() + pCameraY / zoom};
    }

    public float[] getCameraCoordinatesFromSceneCoordinates(final float pSceneX, final float pSceneY) {
        final float zoom = this.getZoomFactor();
        return new float[] {(pSceneX - this.getXMin()) * zoom, (pSceneY - this.getYMin()) * zoom};
    }

    /** Follows the chase entity's centre, then updates the HUD. */
    public void onUpdate(final float pSecondsElapsed) {
        // This stub follows the chase entity before it updates the HUD, so the HUD's update
        // handlers already see this tick's centre; AndEngine's Camera updates its HUD first and
        // follows the chase entity after.
        if (this.mChaseEntity != null) {
            final float[] center = this.mChaseEntity.convertLocalToSceneCoordinates(this.mChaseEntity.getWidth() / 2, this.mChaseEntity.getHeight() / 2);
            this.setCenter(center[0], center[1]);
        }
        if (this.mHUD != null) {
            this.mHUD.onUpdate(pSecondsElapsed);
        }
    }
}
