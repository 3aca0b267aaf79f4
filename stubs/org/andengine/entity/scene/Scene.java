// Stand-in for AndEngine's Scene: the root entity the engine updates and hands touches to. A touch goes to the child
// scene first (and stops there if that one is modal for touch), then to the registered touch areas it hits, then to
// the IOnSceneTouchListener. Touch areas are tried first-registered first, or last-registered first after
// setOnAreaTouchTraversalFrontToBack(); the first onAreaTouched that returns true takes the touch. With binding on,
// the area that took an ACTION_DOWN gets that pointer's later events until it lifts.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Scene extends Entity {

    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private final Map<Integer, ITouchArea> mTouchAreaBindings = new HashMap<>();
    private boolean mOnAreaTouchTraversalFrontToBack;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private Scene mChildScene;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;

    /** Nothing is drawn, so the background is not kept. */
    public void setBackground(final IBackground pBackground) {
    }

    public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
    }

    public Scene getChildScene() {
        return this.mChildScene;
    }

    public boolean hasChildScene() {
        return this.mChildScene != null;
    }

    public void setChildScene(final Scene pChildScene) {
        this.setChildScene(pChildScene, false, false, false);
    }

    public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
        this.mChildScene = pChildScene;
        this.mChildSceneModalUpdate = pModalUpdate;
        this.mChildSceneModalTouch = pModalTouch;
    }

    public void clearChildScene() {
        this.mChildScene = null;
    }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return this.mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        this.mTouchAreas.clear();
        this.mTouchAreaBindings.clear();
    }

    public void setOnAreaTouchTraversalFrontToBack() {
        this.mOnAreaTouchTraversalFrontToBack = true;
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
        if (!pEnabled) {
            this.mTouchAreaBindings.clear();
        }
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
        this.mOnSceneTouchListener = pOnSceneTouchListener;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        final Scene childScene = this.mChildScene;
        if (childScene == null || !this.mChildSceneModalUpdate) {
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (childScene != null) {
            childScene.onUpdate(pSecondsElapsed);
        }
    }

    /** Takes a touch in this scene's coordinates; true when something took it. */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final Scene childScene = this.mChildScene;
        if (childScene != null) {
            if (childScene.onSceneTouchEvent(pSceneTouchEvent)) {
                return true;
            }
            if (this.mChildSceneModalTouch) {
                return false;
            }
        }

        final Integer pointerID = pSceneTouchEvent.getPointerID();
        final ITouchArea boundTouchArea = pSceneTouchEvent.isActionDown() ? null : this.mTouchAreaBindings.get(pointerID);
        if (pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
            this.mTouchAreaBindings.remove(pointerID);
        }
        if (boundTouchArea != null) {
            if (this.onAreaTouchEvent(boundTouchArea, pSceneTouchEvent)) {
                return true;
            }
        } else {
            final List<ITouchArea> touchAreas = new ArrayList<>(this.mTouchAreas);
            if (this.mOnAreaTouchTraversalFrontToBack) {
                Collections.reverse(touchAreas);
            }
            for (final ITouchArea touchArea : touchAreas) {
                if (this.mTouchAreas.contains(touchArea) && touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
                        && this.onAreaTouchEvent(touchArea, pSceneTouchEvent)) {
                    if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
                        this.mTouchAreaBindings.put(pointerID, touchArea);
                    }
                    return true;
                }
            }
        }
        return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    private boolean onAreaTouchEvent(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
        final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
