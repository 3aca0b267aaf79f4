package com.briberel.francia2016euro.game.racer;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.Locale;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
    float vectorX;
    float vectorY;


    Rectangle tarjetaIzq;
    Rectangle tarjetaDer;


    private Scene mScene;
    private PhysicsWorld mPhysicsWorld;

    private Sprite balon;


    private StrokeFont mStrokeFontStats;
    private StrokeFont mStrokeFontPais;

    int bananasLocal;
    int bananasFuera;

    private ITextureRegion sel3TextureRegion;

    private ITextureRegion sel4TextureRegion;
    private Sprite sel3;
    private Sprite selShirtLocal;
    private Sprite selShirtVisit;

    private Rectangle selShirtLocalRectangle;
    private Rectangle selShirtVisitRectangle;


    private Rectangle selSound;

    private Sprite sel5;

    private ITextureRegion sel5TextureRegion;

    private Rectangle selTime;

    Rectangle reset;

    Sprite porterias;

    private Sprite shotCasa1;
    private Sprite shotCasa2;
    private Sprite shotCasa3;


    private boolean enMovimiento = false;

    private int numJugCasa = 11;
    private AnimatedSprite[] casa;
    private AnimatedSprite[] fuera;
    private Body[] casaBody;
    private Body[] fueraBody;

    Jugador[] visitantes;

    int paisSelectCasa = 0;
    int paisSelectFuera = 1;

    Club clubLocal;
    Club clubFuera;
    int chapaSelectCasa = 0;
    int chapaSelectFuera = 0;
    int turno = 1;
    boolean estaSacando = true;


    boolean musica = true;

    int terrain = 1;


    SharedPreferences prefs;

    AnalogOnScreenControl analogOnScreenControl;

    int ultimoEnTocar = 0;
    int minutos = 0;

    boolean shirtLocal = true;
    boolean shirtVisit = true;

    int primeroEnTocar = -1;
    boolean tiroBanana = false;

    Text roundText;
    Text rectanGK;
    Text rectanDF;
    Text rectanAT;

    Rectangle fondoBandera1;
    Rectangle fondoBandera2;

    Text nombrePais;
    Text nombrePais2;


    private void initMenuRectangles() {
        reset = new Rectangle(0, 0, 70, 30, this.getVertexBufferObjectManager()) {
            // A press calls resetWC(). The release stops scene updates and the engine, then ends
            // the process with System.exit(0).
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    resetWC();
                }
                if (pSceneTouchEvent.isActionUp()) {

                    System.gc();
                    mScene.setIgnoreUpdate(true);
                    if (MachineActivity.this.mEngine != null && MachineActivity.this.mEngine.isRunning()) {
                        MachineActivity.this.mEngine.stop();
                    }
                    System.exit(0);
                }


                return true;
            }
        };
        reset.setColor(0, 0, 0);
        reset.setAlpha(0.1f);
        // The rectangle is hidden and nearly transparent but stays registered as a touch area.
        reset.setVisible(false);
        mScene.registerTouchArea(reset);

        final Color c = new Color(0.698f, 0.133f, 0.133f);

        selShirtLocal = new Sprite(144, 220, 48, 40, this.sel4TextureRegion, this.getVertexBufferObjectManager());
        selShirtLocal.setVisible(false);
        mScene.attachChild(selShirtLocal);
        selShirtLocalRectangle = new Rectangle(146, 220, 45, 45, this.getVertexBufferObjectManager()) {
            // shirtLocal true means the overlay is hidden, and each press flips both before
            // actualizaLocal runs. Only the down event returns true, so move and up events are not
            // consumed.
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean yaIluminado = false;

                if (pSceneTouchEvent.isActionDown()) {
                    yaIluminado = true;
                    if (shirtLocal) {
                        shirtLocal = false;
                        selShirtLocal.setVisible(true);
                    } else {
                        shirtLocal = true;
                        selShirtLocal.setVisible(false);
                    }
                    actualizaLocal();

                    reproducirSonido(11, (float) 0.1);
                }


                return yaIluminado;

            }
        };
        mScene.registerTouchArea(selShirtLocalRectangle);

        selShirtVisit = new Sprite(517, 215, 48, 40, this.sel4TextureRegion, this.getVertexBufferObjectManager());
        selShirtVisit.setVisible(false);
        mScene.attachChild(selShirtVisit);
        // Mirrors the home shirt toggle: shirtVisit true keeps the overlay hidden.
        selShirtVisitRectangle = new Rectangle(516, 215, 45, 45, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean yaIluminado = false;

                if (pSceneTouchEvent.isActionDown()) {
                    yaIluminado = true;
                    if (shirtVisit) {
                        shirtVisit = false;
                        selShirtVisit.setVisible(true);
                    } else {
                        shirtVisit = true;
                        selShirtVisit.setVisible(false);
                    }
                    actualizaVisit();
                    reproducirSonido(11, (float) 0.1);
                }


                return yaIluminado;

            }
        };
        mScene.registerTouchArea(selShirtVisitRectangle);

        // The long starting string sets how many characters each Text can hold. Later setText
        // values must stay within that length.
        roundText = new Text(600, 340, mStrokeFontStats, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        roundText.setColor(c);
        rectanGK = new Text(517, 280, mStrokeFontStats, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        rectanGK.setColor(c);
        rectanDF = new Text(574, 280, mStrokeFontStats, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        rectanDF.setColor(c);
        rectanAT = new Text(631, 280, mStrokeFontStats, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        rectanAT.setColor(c);

        // rondaJugando values 0 to 4 map to a round name. Any other stored value keeps "1/16
        // FINAL".
        String txronda = "1/16 FINAL";
        int rond = prefs.getInt("rondaJugando", 0);
        if (rond == 1)
            txronda = "1/8 FINAL";
        if (rond == 2)
            txronda = "1/4 FINAL";
        if (rond == 3)
            txronda = "SEMIFINAL";
        if (rond == 4)
            txronda = "FINAL";

        roundText.setText(txronda);
        // Width is read after setText, so the new round name is centred on x = 652.
        roundText.setPosition(652 - roundText.getWidth() / 2, 368);

        // With no stored rival (-1), the opponent falls back to club 15.
        int rival = prefs.getInt("WCRival", -1);
        if (rival == -1)
            rival = 15;

        clubFuera = new Club(rival);


        rectanGK.setText(Integer.toString(clubFuera.getLevelGK()));
        rectanDF.setText(Integer.toString(clubFuera.getLevelDefensa(true)));
        rectanAT.setText(Integer.toString(clubFuera.getLevelAtaque()));
        mScene.attachChild(roundText);
        mScene.attachChild(rectanGK);
        mScene.attachChild(rectanDF);
        mScene.attachChild(rectanAT);


        sel3 = new Sprite(655, 16, 82, 102, this.sel3TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(sel3);

        selSound = new Rectangle(660, 56, 82, 102, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                boolean yaIluminado = false;

                if (pSceneTouchEvent.isActionDown()) {
                    yaIluminado = true;
                    // sel3 is shown while music is off, which matches the initial state set below.
                    if (musica) {
                        sel3.setVisible(true);
                        musica = false;
                    } else {
                        sel3.setVisible(false);
                        musica = true;
                    }
                    ponerMusica(musica);

                    reproducirSonido(11, (float) 0.1);
                }

                return yaIluminado;
            }
        };
        mScene.registerTouchArea(selSound);
        if (musica)
            sel3.setVisible(false);
        else
            sel3.setVisible(true);

        fondoBandera1 = new Rectangle(147, 184, 45, 25, getVertexBufferObjectManager());
        fondoBandera1.setAlpha(0.4f);
        fondoBandera1.setColor(Color.WHITE);

        fondoBandera2 = new Rectangle(520, 184, 45, 25, getVertexBufferObjectManager());
        fondoBandera2.setAlpha(0.4f);
        fondoBandera2.setColor(Color.WHITE);

        mScene.attachChild(fondoBandera1);
        mScene.attachChild(fondoBandera2);

        nombrePais = new Text(126, 147, mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        nombrePais2 = new Text(126, 147, mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

        // The Spanish name is used only when the device language is "es". Every other language
        // gets getNombre().
        if (Locale.getDefault().getLanguage().equals("es"))
            nombrePais.setText(clubLocal.getNombre_es());
        else
            nombrePais.setText(clubLocal.getNombre());
        // Both country names are centred on x = 210 at y = 126.
        nombrePais.setPosition(210 - nombrePais.getWidth() / 2, 126);
        mScene.attachChild(nombrePais);

        if (Locale.getDefault().getLanguage().equals("es"))
            nombrePais2.setText(clubFuera.getNombre_es());
        else
            nombrePais2.setText(clubFuera.getNombre());
        nombrePais2.setPosition(210 - nombrePais2.getWidth() / 2, 126);
        mScene.attachChild(nombrePais2);

        actualizaLocal();
        actualizaVisit();

        paisSelectCasa = clubLocal.getEquipo();
        paisSelectFuera = clubFuera.getEquipo();


        sel5 = new Sprite(114, 364, 82, 77, this.sel5TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(sel5);

        selTime = new Rectangle(40, 360, 298, 77, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                boolean yaIluminado = false;

                if (pSceneTouchEvent.isActionDown()) {
                    yaIluminado = true;

                    // Local x bands, bounds exclusive: 0–69 gives 0, 75–145 gives 1, and 151–221
                    // gives 2. For example, x = 100 selects 1 and moves sel5 to 111. A touch in a
                    // gap or past 221 keeps the previous minutos but still saves it and plays the
                    // sound.
                    if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < 69) {
                        minutos = 0;
                        sel5.setPosition(35, 361);
                    }
                    if (pTouchAreaLocalX > 75 && pTouchAreaLocalX < 145) {
                        minutos = 1;
                        sel5.setPosition(111, 361);
                    }
                    if (pTouchAreaLocalX > 151 && pTouchAreaLocalX < 221) {
                        minutos = 2;
                        sel5.setPosition(189, 361);
                    }

                    ponerMinutos(minutos);

                    reproducirSonido(11, (float) 0.1);
                }

                return yaIluminado;
            }
        };
        mScene.registerTouchArea(selTime);

        // Places the marker for the current minutos. Values outside 0 to 2 leave it where it was
        // created, at 114,364.
        if (minutos == 0) {
            sel5.setPosition(35, 361);
        }
        if (minutos == 1) {
            sel5.setPosition(111, 361);
        }
        if (minutos == 2) {
            sel5.setPosition(189, 361);
        }
    }

    private void ponerTerrain(int t) {
        SharedPreferences.Editor prefsEdit = prefs.edit();

        prefsEdit.putInt("terrainMachine", terrain);
        prefsEdit.commit();
    }

    /**
     * commit() writes synchronously, and its result is ignored.
     */
    private void ponerMinutos(int m) {
        SharedPreferences.Editor prefsEdit = prefs.edit();

        prefsEdit.putInt("tiempoPartidoMachine", m);
        prefsEdit.commit();
    }

    private void ponerMusica(boolean music) {
        SharedPreferences.Editor prefsEdit = prefs.edit();

        prefsEdit.putBoolean("musica", music);
        prefsEdit.commit();
    }


    /**
     * casa must hold at least numJugCasa (11) pieces, or this loop goes past the end of the array.
     */
    private void initChapasLocal() {
        for (int i = 0; i < this.numJugCasa; i++) {
            mScene.registerTouchArea(casa[i]);
        }
    }

    private void initChapasVisit() {

    }

    // ===========================================================
    // Throw Chapas Methods
    // ===========================================================

    private void jumpFace(int dir) {
        // Fires the selected piece of the side whose turn it is (turno 1 home, 2 away), opposite
        // to the stick vector. Both positions get the same 16 px offset, so dist is measured
        // between points 16 px in from each sprite's top-left corner.
        float balonX = this.balon.getX() + 16;
        float balonY = balon.getY() + 16;

        float jugX = fuera[chapaSelectFuera].getX() + 16;
        float jugY = fuera[chapaSelectFuera].getY() + 16;
        if (turno == 1) {
            jugX = casa[chapaSelectCasa].getX() + 16;
            jugY = casa[chapaSelectCasa].getY() + 16;
        }
        float catetoBola1 = Math.abs(balonX - jugX);
        float catetoBola2 = Math.abs(balonY - jugY);
        float dist = (float) Math.sqrt((catetoBola1) * (catetoBola1) + (catetoBola2) * (catetoBola2));

        // The banana count drops before the velocity is set. No lower bound is checked here.
        if (tiroBanana) {
            if (turno == 1) {
                bananasLocal--;
            }
            if (turno == 2) {
                bananasFuera--;
            }
        }

        // Each nudge pushes its component 0.01 further along the shot direction, so a zero stick
        // axis still gives a small push. For example, vectorX 0.5 gives 19 * (-0.5 - 0.01) =
        // -9.69, and vectorX 0 gives -0.19.
        float sumarX = -0.01f;
        float sumarY = -0.01f;

        if (vectorX < 0) {
            sumarX = 0.01f;
        }
        if (vectorY < 0) {
            sumarY = 0.01f;
        }
        Vector2 velocity = Vector2Pool.obtain(19 * (-vectorX + sumarX), 19 * (-vectorY + sumarY));

        // Pieces nearer the ball shoot softer: under 110 px the factor is 18 (17 with banana),
        // under 70 px it is 17 (16 with banana). The under-70 check runs second, so it wins for
        // close pieces.
        if (dist < 110) {
            velocity = Vector2Pool.obtain(18 * (-vectorX + sumarX), 18 * (-vectorY + sumarY));
            if (tiroBanana) {
                velocity = Vector2Pool.obtain(17 * (-vectorX + sumarX), 17 * (-vectorY + sumarY));
            }
        }
        if (dist < 70) {
            velocity = Vector2Pool.obtain(17 * (-vectorX + sumarX), 17 * (-vectorY + sumarY));
            if (tiroBanana) {
                velocity = Vector2Pool.obtain(16 * (-vectorX + sumarX), 16 * (-vectorY + sumarY));
            }
        }

        // raiz is the stick vector's length before any scaling. The shot sound takes it as its
        // second argument, where menu taps pass 0.1.
        float raiz = (float) Math.sqrt(vectorX * vectorX + vectorY * vectorY);

        // Forces left from the previous step are cleared before the new velocity is applied.
        mPhysicsWorld.clearForces();

        // Both touch trackers return to -1, so no touch from an earlier shot carries over to this
        // one.
        this.primeroEnTocar = -1;
        this.ultimoEnTocar = -1;

        // dir 1 spins home pieces positive and away pieces negative, dir 3 reverses both, and dir
        // 2 adds no spin. The two sides therefore curve as mirror images.
        if (dir == 1) {
            if (turno == 1) {
                if (tiroBanana) {
                    // Banana shots are scaled a further 1.4x. A banana shot from far away ends at
                    // 19 * 1.4 = 26.6 times the stick component, against 19 for a plain one.
                    velocity = velocity.mul((float) 1.4);
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                casaBody[chapaSelectCasa].setAngularVelocity(5);
                casaBody[chapaSelectCasa].applyAngularImpulse(3);
                if (chapaSelectCasa == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
            if (turno == 2) {
                if (tiroBanana) {
                    velocity = velocity.mul((float) 1.4);
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                fueraBody[chapaSelectFuera].setAngularVelocity(-5);
                fueraBody[chapaSelectFuera].applyAngularImpulse(-3);
                if (chapaSelectFuera == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
        }
        if (dir == 2) {
            if (turno == 1) {
                if (tiroBanana) {
                    velocity = velocity.mul((float) 1.4);
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);

                if (chapaSelectCasa == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
            if (turno == 2) {
                if (tiroBanana) {
                    velocity = velocity.mul((float) 1.4);
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                if (chapaSelectFuera == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
        }
        if (dir == 3) {
            if (turno == 1) {
                if (tiroBanana) {
                    velocity = velocity.mul((float) 1.4);
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                casaBody[chapaSelectCasa].setAngularVelocity(-5);
                casaBody[chapaSelectCasa].applyAngularImpulse(-3);
                if (chapaSelectCasa == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
            if (turno == 2) {
                if (tiroBanana) {
                    velocity = velocity.mul((float) 1.4);
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                fueraBody[chapaSelectFuera].setAngularVelocity(5);
                fueraBody[chapaSelectFuera].applyAngularImpulse(3);
                if (chapaSelectFuera == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
        }
        Vector2Pool.recycle(velocity);
        // After a home shot its three shot markers and its card are hidden. The away branch hides
        // its own card but leaves the shotCasa sprites alone.
        if (turno == 1) {
            shotCasa1.setVisible(false);
            shotCasa2.setVisible(false);
            shotCasa3.setVisible(false);

            quitarShotLocal();
            quitarChapasLocal();

            tarjetaIzq.setVisible(false);
        }
        if (turno == 2) {

            quitarShotVisit();
            quitarChapasVisit();
            tarjetaDer.setVisible(false);


            // During a kick-off, the away piece that shoots is flagged as the one taking it.
            if (estaSacando)
                visitantes[chapaSelectFuera].setEstaSacando(true);
        }
        // The stick is moved to 2000,2000, off the visible area, while pieces move. enMovimiento
        // then marks the shot as in progress.
        analogOnScreenControl.setPosition(2000, 2000);

        enMovimiento = true;
        // Re-attach the goals so they are drawn above the pieces
        mScene.detachChild(porterias);
        mScene.attachChild(porterias);
    }

}
