// Stand-in for AndEngine's Engine: draws nothing. Once started it updates 60 times a second on the main thread's
// Looper (timed by SystemClock.uptimeMillis), giving the seconds elapsed to its update handlers, the scene and the
// camera (with its HUD); stop() ends the updates. A running engine takes the surface's MotionEvents, turns them into
// scene coordinates through the camera and hands them to the camera's HUD first, then to the scene. The MotionEvent
// a TouchEvent carries is scaled from view pixels to the camera's view (0..camera width, 0..camera height).
package org.andengine.engine;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.List;

public class Engine {

    public static final int UPDATES_PER_SECOND = 60;

    private final Camera mCamera;
    private final SoundManager mSoundManager = new SoundManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            Engine.this.onTick();
        }
    };
    private Scene mScene;
    private boolean mRunning;
    private long mStartTime;
    private long mLastUpdateTime;
    private long mUpdates;

    public Engine(final EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public SoundManager getSoundManager() {
        return this.mSoundManager;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public boolean isRunning() {
        return this.mRunning;
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mStartTime = SystemClock.uptimeMillis();
            this.mLastUpdateTime = this.mStartTime;
            this.mUpdates = 0;
            this.scheduleNextUpdate();
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mUpdateRunnable);
    }

    /** The n-th update after start() is due at start + n / 60 seconds, so the rate does not drift. */
    private void scheduleNextUpdate() {
        this.mUpdates++;
        this.mHandler.postAtTime(this.mUpdateRunnable, this.mStartTime + this.mUpdates * 1000 / UPDATES_PER_SECOND);
    }

    private void onTick() {
        if (!this.mRunning) {
            return;
        }
        final long now = SystemClock.uptimeMillis();
        final float secondsElapsed = (now - this.mLastUpdateTime) / 1000f;
        this.mLastUpdateTime = now;
        this.scheduleNextUpdate();
        this.onUpdate(secondsElapsed);
    }

    protected void onUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler updateHandler : new ArrayList<>(this.mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        if (this.mScene != null) {
            this.mScene.onUpdate(pSecondsElapsed);
        }
        this.mCamera.onUpdate(pSecondsElapsed);
    }

    /**
     * Takes a MotionEvent of the surface: its view pixels are scaled to the camera's view (the camera's own size
     * while the view has none), then each pointer that goes down, moves, lifts or is cancelled becomes a TouchEvent
     * in scene coordinates carrying that scaled MotionEvent. Ignored while the engine is stopped.
     */
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        if (!this.mRunning || this.mScene == null) {
            return false;
        }
        final float viewWidth = pView.getWidth() > 0 ? pView.getWidth() : this.mCamera.getCameraSceneWidth();
        final float viewHeight = pView.getHeight() > 0 ? pView.getHeight() : this.mCamera.getCameraSceneHeight();
        final Matrix viewToCamera = new Matrix();
        viewToCamera.setScale(this.mCamera.getCameraSceneWidth() / viewWidth, this.mCamera.getCameraSceneHeight() / viewHeight);
        final MotionEvent motionEvent = MotionEvent.obtain(pMotionEvent);
        motionEvent.transform(viewToCamera);
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                this.onTouchPointer(motionEvent, motionEvent.getActionIndex(), TouchEvent.ACTION_DOWN);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                this.onTouchPointer(motionEvent, motionEvent.getActionIndex(), TouchEvent.ACTION_UP);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                    this.onTouchPointer(motionEvent, i, TouchEvent.ACTION_MOVE);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                    this.onTouchPointer(motionEvent, i, TouchEvent.ACTION_CANCEL);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /** Hands one pointer's touch to the camera's HUD, then (if the HUD did not take it) to the scene. */
    private void onTouchPointer(final MotionEvent pCameraMotionEvent, final int pPointerIndex, final int pAction) {
        final float[] scene = this.mCamera.getSceneCoordinatesFromCameraCoordinates(pCameraMotionEvent.getX(pPointerIndex), pCameraMotionEvent.getY(pPointerIndex));
        final TouchEvent touchEvent = new TouchEvent(pAction, pCameraMotionEvent.getPointerId(pPointerIndex), scene[0], scene[1], pCameraMotionEvent);
        final HUD hud = this.mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(touchEvent)) {
            return;
        }
        this.mScene.onSceneTouchEvent(touchEvent);
    }
}
