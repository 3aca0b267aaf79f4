// Stand-in for AndEngine's CameraScene: a Scene laid out in the camera's view (0..camera width, 0..camera height)
// instead of the scene: touches reach it converted from scene to camera coordinates.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CameraScene extends Scene {

    private Camera mCamera;

    public CameraScene() {
    }

    public CameraScene(final Camera pCamera) {
        this.mCamera = pCamera;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public void setCamera(final Camera pCamera) {
        this.mCamera = pCamera;
    }

    @Override
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        if (this.mCamera == null) {
            return false;
        }
        final float[] cameraCoordinates = this.mCamera.getCameraCoordinatesFromSceneCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return this.onCameraSceneTouchEvent(new TouchEvent(pSceneTouchEvent.getAction(), pSceneTouchEvent.getPointerID(),
                cameraCoordinates[0], cameraCoordinates[1], pSceneTouchEvent.getMotionEvent()));
    }

    /** Takes a touch in camera coordinates, dispatched as a Scene does. */
    protected boolean onCameraSceneTouchEvent(final TouchEvent pCameraSceneTouchEvent) {
        return super.onSceneTouchEvent(pCameraSceneTouchEvent);
    }
}
