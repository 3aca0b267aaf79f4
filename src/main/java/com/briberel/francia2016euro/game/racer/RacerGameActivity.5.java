package com.briberel.francia2016euro.game.racer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.math.MathUtils;

import javax.microedition.khronos.opengles.GL10;

/**
 * Game activity for the chip match: start menu, turn markers, shot aiming and chip cleanup. turno
 * 1 plays the casa chips and turno 2 the fuera chips.
 */
public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener,
        ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

    AnalogOnScreenControl analogOnScreenControl;

    boolean readyToShot = false;
    private PhysicsWorld mPhysicsWorld;
    private boolean enMovimiento = false;
    private ITextureRegion mOnScreenControlBaseTextureRegion;
    private ITextureRegion mOnScreenControlKnobTextureRegion;

    private ITextureRegion menuTextureRegion;
    private Sprite menu;
    private Sprite pase;
    private Sprite paseGoal;
    private ITextureRegion paseTextureRegion;
    private ITextureRegion paseGoalTextureRegion;
    private Scene mScene;
    private Sound mMusic;

    private ZoomCamera mSmoothCamera;

    Rectangle fondoBandera2;
    Rectangle play;
    private Rectangle selTerrain;
    private Rectangle selShirtLocalRectangle, selShirtVisitRectangle;
    private Rectangle selTime;
    private Rectangle selSound;
    private Sprite sel3;
    private Sprite sel4;
    private Sprite sel5;
    Rectangle fondoBandera1;

    /**
     * Loop bounds for building and deleting chips; casa and fuera must hold at least this many
     * entries.
     */
    private int numJugCasa = 11;
    private int numJugFuera = 11;
    private AnimatedSprite[] casa;
    private Body[] casaBody;
    private AnimatedSprite[] fuera;
    private Body[] fueraBody;
    int chapaSelectCasa = 0;
    int chapaSelectFuera = 0;
    boolean jugando = false;
    private Sprite[] chapaTurnoIm;
    int turno = 1;

    float vectorX;
    float vectorY;

    boolean lanzando1 = false;
    boolean lanzando2 = false;
    boolean pulsoShot = false;

    private Sprite sombra;
    private ITextureRegion sombraTextureRegion;

    int tiroSelect;
    boolean tiroBanana = false;
    AnimatedSprite casaMenu;
    AnimatedSprite fueraMenu;
    AnimatedSprite banderaMenu2;
    AnimatedSprite banderaMenu;
    Sprite flechaIzq1;
    Sprite flechaDer1;
    Sprite flechaIzq2;
    Sprite flechaDer2;
    Club clubFuera;
    Club clubLocal;
    /**
     * Starts true, so the first turn shows two markers.
     */
    boolean accionSaque = true;

    /**
     * Places the turn markers: two during a kickoff (accionSaque), otherwise one. chapaTurnoIm
     * needs at least two entries.
     */
    private void initChapaTurno() {
        int numero = 1;
        if (accionSaque) numero = 2;

        if (turno == 1) {
            for (int i = 0; i < numero; i++) {
                if (numero == 1) {
                    chapaTurnoIm[i].setPosition(300, -25);
                    // With a single marker, the second one is parked off screen at 5000,5000
                    // rather than hidden.
                    chapaTurnoIm[1].setPosition(5000, 5000);
                } else chapaTurnoIm[i].setPosition(260 + i * 40, -25);

                chapaTurnoIm[i].setAlpha(0.9f);
                chapaTurnoIm[i].setScale(0.3f);
                chapaTurnoIm[i].setVisible(true);
            }
        }
        if (turno == 2) {
            for (int i = 0; i < numero; i++) {
                if (numero == 1) chapaTurnoIm[1].setPosition(5000, 5000);
                // turno 2 markers sit on the right, at 600 and 640.
                chapaTurnoIm[i].setPosition(600 + i * 40, -25);
                chapaTurnoIm[i].setAlpha(0.9f);
                chapaTurnoIm[i].setScale(0.3f);
                chapaTurnoIm[i].setVisible(true);
            }
        }

    }

    /**
     * Aiming shadow, tinted red and hidden until the control first moves.
     */
    public void initSombra() {
        sombra = new Sprite(100.0f, 100.0f, 192, 192, sombraTextureRegion, this.getVertexBufferObjectManager());
        sombra.setScale(0.7f);
        sombra.setColor(1, 0, 0, 0.9f);
        // Registered as a touch area before it is attached.
        mScene.registerTouchArea(sombra);
        sombra.setVisible(false);
        mScene.attachChild(sombra);
    }

    public void initPase() {
        pase = new Sprite(0.0f, 0.0f, 192.0f, 192.0f, paseTextureRegion, this.getVertexBufferObjectManager());
        pase.setScale(0.44f);
        pase.setVisible(false);
        mScene.attachChild(pase);
    }

    public void initPaseGoal() {
        paseGoal = new Sprite(0.0f, 0.0f, 192.0f, 192.0f, paseGoalTextureRegion, this.getVertexBufferObjectManager());
        paseGoal.setScale(0.44f);
        paseGoal.setVisible(false);
        mScene.attachChild(paseGoal);
    }

    /**
     * Rebuilds the aiming control over the active side's selected chip and makes it the scene's
     * child scene, replacing the previous one. Each call disarms the shot first.
     */
    private void initOnScreenControls() {
        this.readyToShot = false;
        final float X = 0;
        final float Y = 600 - mOnScreenControlBaseTextureRegion.getHeight();
        float posx = X, posy = Y;
        // turno 1 aims with a casa chip, turno 2 with a fuera chip; any other value keeps the
        // default bottom-left spot.
        if (turno == 1) {
            posx = casa[chapaSelectCasa].getX() - 32;
            posy = casa[chapaSelectCasa].getY() - 32;
        }
        if (turno == 2) {
            posx = fuera[chapaSelectFuera].getX() - 32;
            posy = fuera[chapaSelectFuera].getY() - 32;
        }
        this.analogOnScreenControl = new AnalogOnScreenControl(posx, posy,
                this.mSmoothCamera, this.mOnScreenControlBaseTextureRegion, this.mOnScreenControlKnobTextureRegion, 0.1f,
                this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
            @Override
            public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
                if (!enMovimiento) sombra.setVisible(true);
                if (lanzando1 || lanzando2) sombra.setVisible(false);
                else sombra.setVisible(true);
                float ratio = 5.0f;
                Vector2 vec = Vector2Pool.obtain(ratio * pValueX, ratio * pValueY);
                Vector2Pool.recycle(vec);

                final float rotationInRad = (float) (Math.atan(pValueX / pValueY));
                float rotationInRadO = (float) (Math.atan2(-pValueX, pValueY));

                // Normal and banana shots run the same logic; they differ only in the shadow's
                // base scale (0.2 vs 0.3).
                if (!tiroBanana) {
                    if (turno == 1) {
                        // The -64 offset puts the centre of the 192px shadow at x + 32, the same
                        // centre the +32 offsets use.
                        sombra.setPosition(casa[chapaSelectCasa].getX() - 64, casa[chapaSelectCasa].getY() - 64);
                        Body chapaBody = casaBody[chapaSelectCasa];
                        float posX = casa[chapaSelectCasa].getX() + 32;
                        float posY = casa[chapaSelectCasa].getY() + 32;
                    }
                    if (turno == 2) {
                        sombra.setPosition(fuera[chapaSelectFuera].getX() - 64, fuera[chapaSelectFuera].getY() - 64);
                        float posX = fuera[chapaSelectFuera].getX() + 32;
                        float posY = fuera[chapaSelectFuera].getY() + 32;
                    }
                    ratio = 6.0f;
                    // Knob deflection length, 0 at centre; it drives colour, scale and arming.
                    float color1 = (float) (Math.sqrt(pValueX * pValueX + pValueY * pValueY));
                    // With ratio 6 this fades green from 1 at rest to 1/6 at full deflection,
                    // while red follows color1. The shadow turns from green to red as the pull
                    // grows.
                    float color2 = 1.0f - ((ratio - 1.0f) * color1 / ratio);
                    sombra.setColor(color1, color2, 0.0f, 0.8f);
                    // atan2(-x, y) gives 0 degrees when the knob points along +y and follows its
                    // direction from there.
                    sombra.setRotation(MathUtils.radToDeg(rotationInRadO));

                    // Release fires the shot: the knob must come back to exactly zero while still
                    // armed. This test runs before the "< 0.05" reset below, so the armed state is
                    // read first; reversing the two would always see readyToShot false at zero.
                    if (color1 == 0) {
                        if (readyToShot) {
                            // A shot is launched only when nothing is moving and the current side
                            // has not already launched (lanzando1 for turno 1, lanzando2 for turno
                            // 2).
                            if (!enMovimiento && !pulsoShot) {
                                if (turno == 1 && !lanzando1) {
                                    casaBody[chapaSelectCasa].setActive(true);
                                    lanzando1 = true;
                                    if (tiroSelect == 1) jumpFace(1);
                                    if (tiroSelect == 2) jumpFace(2);
                                    if (tiroSelect == 3) jumpFace(3);
                                    sombra.setVisible(false);
                                }
                                if (turno == 2 && !lanzando2) {
                                    lanzando2 = true;
                                    fueraBody[chapaSelectFuera].setActive(true);
                                    if (tiroSelect == 1) jumpFace(1);
                                    if (tiroSelect == 2) jumpFace(2);
                                    if (tiroSelect == 3) jumpFace(3);
                                    sombra.setVisible(false);
                                }
                            }
                            // pulsoShot latches on the first armed release and blocks every later
                            // launch from this listener; nothing in this method clears it.
                            if (!pulsoShot) {
                                pulsoShot = true;
                                readyToShot = false;
                            }
                        }
                        sombra.setScale(0.2f);
                    }
                    // Arming happens only in the 0.05–0.5 band. A reading of 0.5 or more leaves
                    // readyToShot unchanged, and any reading under 0.05 disarms it, so a knob that
                    // stops at, say, 0.02 on its way back to centre will not fire.
                    if (color1 > 0.05f && color1 < 0.5f) readyToShot = true;

                    if (color1 < 0.05f) {
                        readyToShot = false;
                        // Shadow grows with the pull, e.g. 0.2 + 0.55 * 0.5 = 0.475 at the top of
                        // the armed band.
                        sombra.setScale(0.2f + 0.55f * color1);
                        vectorX = pValueX;
                        vectorY = pValueY;
                    } else if (readyToShot) {
                        sombra.setScale(0.2f + 0.55f * color1);
                        vectorX = pValueX;
                        vectorY = pValueY;
                    }
                    vectorX = pValueX;
                    vectorY = pValueY;
                } else {
                    if (turno == 1) {
                        sombra.setPosition(casa[chapaSelectCasa].getX() - 64, casa[chapaSelectCasa].getY() - 64);
                        Body chapaBody = casaBody[chapaSelectCasa];
                        float posX = casa[chapaSelectCasa].getX() + 32;
                        float posY = casa[chapaSelectCasa].getY() + 32;
                    }
                    if (turno == 2) {
                        sombra.setPosition(fuera[chapaSelectFuera].getX() - 64, fuera[chapaSelectFuera].getY() - 64);
                        float posX = fuera[chapaSelectFuera].getX() + 32;
                        float posY = fuera[chapaSelectFuera].getY() + 32;
                    }
                    ratio = 6.0f;
                    float color1 = (float) (Math.sqrt(pValueX * pValueX + pValueY * pValueY));
                    float color2 = 1.0f - ((ratio - 1.0f) * color1 / ratio);
                    sombra.setColor(color1, color2, 0.0f, 0.8f);
                    sombra.setRotation(MathUtils.radToDeg(rotationInRadO));

                    if (color1 == 0) {
                        if (readyToShot) {
                            if (!enMovimiento && !pulsoShot) {
                                if (turno == 1 && !lanzando1) {

                                    casaBody[chapaSelectCasa].setActive(true);
                                    lanzando1 = true;
                                    if (tiroSelect == 1) jumpFace(1);
                                    if (tiroSelect == 2) jumpFace(2);
                                    if (tiroSelect == 3) jumpFace(3);
                                    sombra.setVisible(false);
                                }
                                if (turno == 2 && !lanzando2) {
                                    lanzando2 = true;
                                    fueraBody[chapaSelectFuera].setActive(true);
                                    if (tiroSelect == 1) jumpFace(1);
                                    if (tiroSelect == 2) jumpFace(2);
                                    if (tiroSelect == 3) jumpFace(3);
                                    sombra.setVisible(false);
                                }
                            }
                            if (!pulsoShot) {
                                pulsoShot = true;
                                readyToShot = false;
                            }
                        }
                        sombra.setScale(0.3f);
                    }
                    if (color1 > 0.05f && color1 < 0.5f) readyToShot = true;

                    if (color1 < 0.05f) {
                        readyToShot = false;
                        // Same growth as a normal shot but from a larger 0.3 base, so a banana
                        // shot looks bigger at every pull.
                        sombra.setScale(0.3f + 0.55f * color1);
                        vectorX = pValueX;
                        vectorY = pValueY;
                    } else if (readyToShot) {
                        sombra.setScale(0.3f + 0.55f * color1);
                        vectorX = pValueX;
                        vectorY = pValueY;
                    }

                    vectorX = pValueX;
                    vectorY = pValueY;
                }
            }

            @Override
            public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
            /* Nothing. */
            }
        });
        analogOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Base and knob are hidden, so aiming is shown only through the sombra shadow.
        analogOnScreenControl.getControlBase().setVisible(false);
        analogOnScreenControl.getControlKnob().setVisible(false);
        analogOnScreenControl.refreshControlKnobPosition();

        mScene.setChildScene(analogOnScreenControl);
    }

    private void initMenu() {
        // The menu opens at a fixed 1.2 zoom centred on the 800x480 layout.
        mSmoothCamera.setZoomFactor(1.2f);
        mSmoothCamera.setCenter(400.0f, 240.0f);
        jugando = false;
        menu = new Sprite(0, 0, 800.0f, 480.0f, menuTextureRegion, this.getVertexBufferObjectManager());
        //Inicia el juego
        play = new Rectangle(292, 375, 220, 79, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) play.setAlpha(0.8f);
                // On release, removes the menu and its selectors, starts music and builds the
                // match.
                if (pSceneTouchEvent.isActionUp()) {
                    menu.setVisible(false);
                    play.setVisible(false);
                    mScene.detachChild(menu);
                    mScene.detachChild(play);
                    mMusic.play();
                    crearGame();
                    play.setAlpha(1);
                    mScene.unregisterTouchArea(play);

                    mScene.unregisterTouchArea(flechaIzq1);
                    mScene.detachChild(flechaIzq1);
                    mScene.unregisterTouchArea(flechaDer1);
                    mScene.detachChild(flechaDer1);
                    mScene.unregisterTouchArea(flechaIzq2);
                    mScene.detachChild(flechaIzq2);
                    mScene.unregisterTouchArea(flechaDer2);
                    mScene.unregisterTouchArea(selShirtLocalRectangle);
                    mScene.unregisterTouchArea(selShirtVisitRectangle);
                    mScene.detachChild(flechaDer2);
                    mScene.detachChild(casaMenu);
                    mScene.detachChild(banderaMenu);
                    mScene.detachChild(fondoBandera1);
                    mScene.detachChild(fueraMenu);
                    mScene.detachChild(banderaMenu2);
                    mScene.detachChild(fondoBandera2);
                    mScene.unregisterTouchArea(selSound);
                    mScene.detachChild(sel3);
                    mScene.unregisterTouchArea(selTerrain);
                    mScene.detachChild(sel4);
                    mScene.unregisterTouchArea(selTime);
                    mScene.detachChild(sel5);
                }
                // Consumes every touch on the button, not only down and up.
                return true;
            }
        };
        play.setColor(0, 0, 0);
        play.setAlpha(0.1f);
        play.setVisible(false);
        mScene.registerTouchArea(play);
        mScene.attachChild(play);
        mScene.attachChild(menu);

        clubLocal = new Club(0);
        clubFuera = new Club(1);

        initMenuRectangles();
    }

    /**
     * Removes every chip's body and sprite. Each casa and fuera sprite must have a registered
     * physics connector, since the body is taken from it.
     */
    private void deleteChapas() {
        for (int i = 0; i < numJugCasa; i++) {
            final PhysicsConnector jugonPhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(casa[i]);
            // The connector is unregistered before its body is destroyed, so no update still reads
            // the destroyed body.
            mPhysicsWorld.unregisterPhysicsConnector(jugonPhysicsConnector);
            mPhysicsWorld.destroyBody(jugonPhysicsConnector.getBody());
            mScene.unregisterTouchArea(casa[i]);
            mScene.detachChild(casa[i]);
        }
        for (int i = 0; i < numJugFuera; i++) {
            final PhysicsConnector jugon2PhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(fuera[i]);

            mPhysicsWorld.unregisterPhysicsConnector(jugon2PhysicsConnector);
            mPhysicsWorld.destroyBody(jugon2PhysicsConnector.getBody());
            mScene.unregisterTouchArea(fuera[i]);
            mScene.detachChild(fuera[i]);
        }
    }

    /**
     * Detaches both pass markers; they are not destroyed, so they can be attached again.
     */
    public void deletePase() {

        mScene.detachChild(pase);
        mScene.detachChild(paseGoal);
    }
}
