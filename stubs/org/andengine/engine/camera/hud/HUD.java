// Stand-in for AndEngine's HUD: a CameraScene over the camera's view, given to Camera.setHUD; it gets touches first.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
