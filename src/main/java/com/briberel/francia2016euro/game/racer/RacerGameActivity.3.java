package com.briberel.francia2016euro.game.racer;

import android.content.SharedPreferences;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * Game screen that pans the camera on scroll and zooms it on pinch during play. A turno of 1 works
 * with the casa pieces, and any other value works with the fuera ones.
 */
public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
    private StrokeFont mStrokeFontBig;
    AnalogOnScreenControl analogOnScreenControl;
    SharedPreferences prefs;


    private Scene mScene;
    private CameraScene mPauseScene;
    private ITextureRegion mPausedTextureRegion;
    private ZoomCamera mSmoothCamera;
    private PhysicsWorld mPhysicsWorld;
    private SurfaceScrollDetector mScrollDetector;
    private PinchZoomDetector mPinchZoomDetector;
    private float mPinchZoomStartedCameraZoomFactor;
    boolean enZoom = false;

    private AnimatedSprite[] casa;
    private AnimatedSprite[] fuera;

    int chapaSelectCasa = 0;

    Sprite flechaIzqTactLocal, flechaDerTactLocal, flechaDerMentLocal, flechaIzqMentLocal;
    Sprite flechaIzqTactVisit, flechaDerTactVisit, flechaDerMentVisit, flechaIzqMentVisit;
    private Sprite backmenu, full, tunelSprite, selShotBanana;
    private ITextureRegion backmenuTextureRegion;
    private ITextureRegion fullTextureRegion;
    private ITextureRegion tunelTextureRegion;
    int chapaSelectFuera = 0;

    boolean jugando = false;
    int turno = 1;
    boolean musica = true;
    int terrain = 0, minutos = 0;

    HUD hud = new HUD();
    boolean tiroBanana = false;
    Text textoInfo;

    /**
     * Dividing by the zoom factor keeps a pan in step with the finger: at zoom 2 a 100 px drag
     * moves the centre 50 units. The sign is flipped so the view follows the drag.
     */
    @Override
    public void onScrollStarted(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
        final float zoomFactor = this.mSmoothCamera.getZoomFactor();
        this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
    }

    @Override
    public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
        final float zoomFactor = this.mSmoothCamera.getZoomFactor();
        this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
    }

    @Override
    public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
        final float zoomFactor = this.mSmoothCamera.getZoomFactor();
        this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
        // The stick is placed only when the scroll ends, because its position comes from the final
        // camera centre.
        colocarStick();

    }

    @Override
    public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent) {
        // The start factor is stored because the detector reports each zoom relative to the start
        // of the gesture.
        mPinchZoomStartedCameraZoomFactor = this.mSmoothCamera.getZoomFactor();
        enZoom = true;
        // The pieces of the side in turn are taken off during the pinch and put back in
        // onFinishPinch. A turno other than 1 or 2 touches neither side.
        if (turno == 1) {
            quitarChapasLocal();
        }
        if (turno == 2) {
            quitarChapasVisit();
        }

        // The arrows stay untouchable while zooming, and onFinishPinch registers them again.
        mScene.clearTouchAreas();
        mScene.unregisterTouchArea(flechaIzqTactLocal);
        mScene.unregisterTouchArea(flechaDerTactLocal);
        mScene.unregisterTouchArea(flechaDerMentLocal);
        mScene.unregisterTouchArea(flechaIzqMentLocal);
        mScene.unregisterTouchArea(flechaIzqTactVisit);
        mScene.unregisterTouchArea(flechaDerTactVisit);
        mScene.unregisterTouchArea(flechaDerMentVisit);
        mScene.unregisterTouchArea(flechaIzqMentVisit);

    }


    @Override
    public void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
        // A start factor of 1.5 and a pinch of 2 give zoom 3.0. Multiplying by the current factor
        // instead would compound each move.
        this.mSmoothCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);

    }

    @Override
    public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
        // zoom is clamped between 0.8 and 2.5
        this.mSmoothCamera.setZoomFactor(Math.min(Math.max(0.8f, this.mPinchZoomStartedCameraZoomFactor * this.mSmoothCamera.getZoomFactor()), 2.5f));
        // This runs after the clamp so the stick and the zoom button use the final zoom.
        onFinishPinch();

    }

    /**
     * Undoes onPinchZoomStarted: it shows the zoom-reset button, places the stick again, restores
     * the pieces of the side in turn and registers all eight arrows again.
     */
    private void onFinishPinch() {

        enZoom = false;
        full.setVisible(true);
        registrarToqueZoom();
        colocarStick();

        if (turno == 1) {
            initChapasLocal();
        }
        if (turno == 2) {
            initChapasVisit();
        }

        mScene.registerTouchArea(flechaIzqTactLocal);
        mScene.registerTouchArea(flechaDerTactLocal);
        mScene.registerTouchArea(flechaDerMentLocal);
        mScene.registerTouchArea(flechaIzqMentLocal);
        mScene.registerTouchArea(flechaIzqTactVisit);
        mScene.registerTouchArea(flechaDerTactVisit);
        mScene.registerTouchArea(flechaDerMentVisit);
        mScene.registerTouchArea(flechaIzqMentVisit);
    }


    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        // Touches are consumed only during play, and returning false otherwise leaves them
        // unhandled here.
        if (jugando) {
            this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
            if (this.mPinchZoomDetector.isZooming()) {
                this.mScrollDetector.setEnabled(false);
            } else {
                // Scrolling resumes only on a fresh ACTION_DOWN, so a finger left over from a
                // pinch does not pan the view.
                if (pSceneTouchEvent.isActionDown()) {
                    this.mScrollDetector.setEnabled(true);
                }
                this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
            }
            return true;
        }
        return false;

    }

    @Override
    public Scene onCreateScene() {

        this.mEngine.registerUpdateHandler(new FPSLogger());
        this.mPauseScene = new CameraScene(mSmoothCamera);
        // Centres the pause sprite in the 1000x600 view; a region 200 px wide gives x 400.
        final float centerX = (1000 - this.mPausedTextureRegion.getWidth()) / 2;
        final float centerY = (600 - this.mPausedTextureRegion.getHeight()) / 2;
        final Sprite pausedSprite = new Sprite(centerX, centerY, this.mPausedTextureRegion, this.getVertexBufferObjectManager());
        mPauseScene.attachChild(pausedSprite);

        this.mPauseScene.setBackgroundEnabled(false);

        this.mScene = new Scene();

        this.mScene.setOnAreaTouchTraversalFrontToBack(); //hijos o sprites

        mSmoothCamera.setHUD(hud);
        this.mEngine.registerUpdateHandler(new FPSLogger());
        this.mScrollDetector = new SurfaceScrollDetector(this);
        this.mPinchZoomDetector = new PinchZoomDetector(this);

        this.mScene.setOnSceneTouchListener(this);
        // With binding on, moves and ups go to the area that got the ACTION_DOWN, even after the
        // finger leaves it.
        this.mScene.setTouchAreaBindingOnActionDownEnabled(true);

        // Missing keys fall back to music on, terrain 0 and 0 minutes.
        prefs = getSharedPreferences("Params", MODE_PRIVATE);
        musica = prefs.getBoolean("musica", true);
        terrain = prefs.getInt("terrain", 0);
        minutos = prefs.getInt("tiempoPartido", 0);
        initMenu();
        return this.mScene;

    }

    private void registrarToqueZoom() {
        // Detaching and attaching again moves the button to the end of the HUD's children, so it
        // draws above them.
        hud.detachChild(full);
        hud.attachChild(full);
        hud.registerTouchArea(full);
        colocarStick();
    }

    /**
     * The button for turno 1 sits at the right edge and the other side's at the left. Scale 0.2
     * draws the 256 px sprite at about 51 px, and it stays hidden until a pinch ends.
     */
    private void crearZoom() {
        int x, y;
        if (turno == 1) {
            x = 840;
            y = -55;
        } else {
            x = -60;
            y = -55;
        }
        full = new Sprite(x, y, 256, 256, fullTextureRegion, this.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    quitarToqueZoom();
                }


                return true;
            }
        };
        full.setAlpha(0.8f);

        full.setScale(0.2f);
        full.setVisible(false);
        hud.attachChild(full);
    }

    private void quitarToqueZoom() {

        // The button is hidden only if a zoom was active. The view then returns to zoom 1 at the
        // centre of the 1000x600 view.
        if (mSmoothCamera.getZoomFactor() != 1.0f) {
            full.setVisible(false);
            hud.unregisterTouchArea(full);
        }
        mSmoothCamera.setZoomFactor(1.0f);
        mSmoothCamera.setCenter(500.0f, 300.0f);


        colocarStick(); //siempre colocar despues de hacer zoom
    }

    private void colocarStick() {
        // This is the offset of the zoomed view from the unzoomed centre. A centre of (500,300) at
        // zoom 1 gives 0,0, and a centre x of 500 at zoom 2 gives -500.
        float Xmov = mSmoothCamera.getCenterX() * mSmoothCamera.getZoomFactor(); // valor segun zoom
        float Ymov = mSmoothCamera.getCenterY() * mSmoothCamera.getZoomFactor();
        Xmov = 500.0f - Xmov;
        Ymov = 300.0f - Ymov;
        float plaX, plaY;

        float plaCoordinates[];
        float x1, y1;
        if (turno == 1) {
            // Reads the scene point at local (32,32) of the selected piece. chapaSelectCasa or
            // chapaSelectFuera must index inside its array.
            plaCoordinates = casa[chapaSelectCasa].convertLocalToSceneCoordinates(32, 32);
        } else {
            plaCoordinates = fuera[chapaSelectFuera].convertLocalToSceneCoordinates(32, 32);
        }
        plaX = plaCoordinates[0];
        plaY = plaCoordinates[1];
        x1 = plaX * mSmoothCamera.getZoomFactor();
        y1 = plaY * mSmoothCamera.getZoomFactor();
        analogOnScreenControl.setPosition(0, 0);
        if (turno == 1) {
            // The trailing -32 matches the 32 used for the point on the piece.
            analogOnScreenControl.setPosition((x1 - casa[chapaSelectCasa].getX() + Xmov) - 32, (y1 - casa[chapaSelectCasa].getY() + Ymov) - 32);
        } else {
            analogOnScreenControl.setPosition((x1 - fuera[chapaSelectFuera].getX() + Xmov) - 32, (y1 - fuera[chapaSelectFuera].getY() + Ymov) - 32);
        }
    }

    private void quitarTunel() {
        textoInfo = new Text(228, 248, mStrokeFontBig, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
        hud.attachChild(textoInfo);
    }

    private void ponerTunel() {
        tunelSprite = new Sprite(-10, 1200, 160, 200, tunelTextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(tunelSprite);
    }

    private void rellenarBananas() {
        selShotBanana.setVisible(false);
        tiroBanana = false;
    }


    private void crearBotonesBack() {

        backmenu = new Sprite(550, 300, 220, 79, backmenuTextureRegion, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                // Down resets the physics world and keeps the touch, while leaving the menu waits
                // for the up.
                if (pSceneTouchEvent.isActionDown()) {

                    this.setAlpha(0.8f);
                    mSmoothCamera.setChaseEntity(null); // no sigue a ningun objeto

                    reproducirSonido(11, 0.1f);
                    mPhysicsWorld.clearForces();
                    mPhysicsWorld.reset();
                    System.gc();
                    return true;
                }
                if (pSceneTouchEvent.isActionUp()) {
                    this.setAlpha(1.0f);
                    // volverMenuInit ends the process, so nothing after this call takes effect.
                    volverMenuInit();
                }
                return false;
            }
        };
        hud.attachChild(backmenu);

        hud.registerTouchArea(backmenu);


    }

    private void volverMenuInit() {


        if (jugando) {
            this.mPhysicsWorld.clearForces();
            this.mPhysicsWorld.reset();
        }
        System.gc();

        // Updates stop first, and the engine stops only if it exists and is running.
        // System.exit(0) then ends the whole process, not just this activity.
        mScene.setIgnoreUpdate(true);
        if (this.mEngine != null && this.mEngine.isRunning())
            this.mEngine.stop();
        System.exit(0);

    }


}
