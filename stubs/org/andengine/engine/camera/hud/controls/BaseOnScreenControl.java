// Stand-in for AndEngine's BaseOnScreenControl: a HUD with a base sprite and a knob. A finger that goes down on the
// base drags the knob and the control keeps that finger until it lifts; the value on each axis is the finger's offset
// from the base's centre over half the base's size, within -1..1; lifting returns it to 0, 0. Every
// pTimeBetweenUpdates seconds the listener gets the current value.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseOnScreenControl extends HUD {

    private static final int INVALID_POINTER_ID = -1;

    private final Sprite mControlBase;
    private final Sprite mControlKnob;
    private float mValueX;
    private float mValueY;
    private int mPointerID = INVALID_POINTER_ID;

    public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final ITextureRegion pControlBaseTextureRegion,
            final ITextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates,
            final VertexBufferObjectManager pVertexBufferObjectManager, final IOnScreenControlListener pOnScreenControlListener) {
        this.setCamera(pCamera);
        this.mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager);
        this.mControlKnob = new Sprite(0, 0, pControlKnobTextureRegion, pVertexBufferObjectManager);
        this.attachChild(this.mControlBase);
        this.attachChild(this.mControlKnob);
        this.refreshControlKnobPosition();
        this.registerUpdateHandler(new TimerHandler(pTimeBetweenUpdates, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                pOnScreenControlListener.onControlChange(BaseOnScreenControl.this, BaseOnScreenControl.this.mValueX, BaseOnScreenControl.this.mValueY);
            }
        }));
    }

    public Sprite getControlBase() {
        return this.mControlBase;
    }

    public Sprite getControlKnob() {
        return this.mControlKnob;
    }

    /** Puts the knob's centre at the base's centre plus the value times half the base's size. */
    public void refreshControlKnobPosition() {
        final Sprite base = this.mControlBase;
        final float centerX = base.getX() + base.getWidth() / 2 + this.mValueX * base.getWidth() * base.getScaleX() / 2;
        final float centerY = base.getY() + base.getHeight() / 2 + this.mValueY * base.getHeight() * base.getScaleY() / 2;
        this.mControlKnob.setPosition(centerX - this.mControlKnob.getWidth() / 2, centerY - this.mControlKnob.getHeight() / 2);
    }

    @Override
    protected boolean onCameraSceneTouchEvent(final TouchEvent pCameraSceneTouchEvent) {
        if (this.mPointerID == INVALID_POINTER_ID) {
            if (pCameraSceneTouchEvent.isActionDown() && this.mControlBase.contains(pCameraSceneTouchEvent.getX(), pCameraSceneTouchEvent.getY())) {
                this.mPointerID = pCameraSceneTouchEvent.getPointerID();
                this.updateValue(pCameraSceneTouchEvent);
                return true;
            }
            return super.onCameraSceneTouchEvent(pCameraSceneTouchEvent);
        }
        if (pCameraSceneTouchEvent.getPointerID() != this.mPointerID) {
            return super.onCameraSceneTouchEvent(pCameraSceneTouchEvent);
        }
        if (pCameraSceneTouchEvent.isActionUp() || pCameraSceneTouchEvent.isActionCancel()) {
            this.mPointerID = INVALID_POINTER_ID;
            this.setValue(0, 0);
        } else {
            this.updateValue(pCameraSceneTouchEvent);
        }
        return true;
    }

    private void updateValue(final TouchEvent pCameraSceneTouchEvent) {
        final float[] local = this.mControlBase.convertSceneToLocalCoordinates(pCameraSceneTouchEvent.getX(), pCameraSceneTouchEvent.getY());
        final float halfWidth = this.mControlBase.getWidth() / 2;
        final float halfHeight = this.mControlBase.getHeight() / 2;
        this.setValue((local[0] - halfWidth) / halfWidth, (local[1] - halfHeight) / halfHeight);
    }

    private void setValue(final float pValueX, final float pValueY) {
        this.mValueX = Math.max(-1, Math.min(1, pValueX));
        this.mValueY = Math.max(-1, Math.min(1, pValueY));
        this.refreshControlKnobPosition();
    }

    public interface IOnScreenControlListener {

        void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);
    }
}
