package com.briberel.francia2016euro.game.racer;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.math.MathUtils;

public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener,
		ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	private Sprite menu;
	private ITextureRegion menuTextureRegion;
	private Sprite menuStats;
	private ITextureRegion menuStatsTextureRegion;
	AnimatedSprite casaMenu;
	AnimatedSprite fueraMenu;
	AnimatedSprite casaMenu1;
	AnimatedSprite banderaMenu;
	AnimatedSprite banderaMenu1;
	AnimatedSprite banderaMenu2;
	
	Club clubLocal;
	Club clubFuera;
	Rectangle play;
	Rectangle next;
	Sprite flechaIzqMenu1;
	Sprite flechaDerMenu1;
	boolean jugando = false;
	private Scene mScene;
	int tiroSelect;
	SharedPreferences prefs;
	Rectangle fondoBandera1;
	Rectangle fondoBandera2;
	float vectorX;
	float vectorY;
	Text roundText;
	Text rectanGK;
	Text rectanDF;
	Text rectanAT;
	Text winnerText;
	Text nombrePais1;
	Text nombrePais2;

	private AnimatedSprite[] casa;
	private Body[] casaBody;
	private AnimatedSprite[] fuera;
	private Body[] fueraBody;
	private Sprite sombra;
	int paisSelectCasa = 0;
	private boolean enMovimiento = false;
	int chapaSelectCasa = 0;
	int chapaSelectFuera = 0;
	int turno = 1;
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean pulsoShot = false;
	boolean readyToShot = false;
	boolean tiroBanana = false;

	AnalogOnScreenControl analogOnScreenControl;

	private ITextureRegion mOnScreenControlBaseTextureRegion;
	private ITextureRegion mOnScreenControlKnobTextureRegion;
	private ZoomCamera mSmoothCamera;
	private Sound mMusic;

	private void initOnScreenControls() {
		
		// Cleared so a new control never fires on state left from the previous shot.
		this.readyToShot = false;

		float x1 = 0;
		// Fallback position used only when turno is neither 1 nor 2.
		float y1 = 600
				- this.mOnScreenControlBaseTextureRegion.getHeight();
		if (turno == 1) {
			x1 = casa[chapaSelectCasa].getX() - 32;
			y1 = casa[chapaSelectCasa].getY() - 32;
		}
		if (turno == 2) {
			x1 = fuera[chapaSelectFuera].getX() - 32;
			y1 = fuera[chapaSelectFuera].getY() - 32;
		}
		this.analogOnScreenControl = new AnalogOnScreenControl(x1, y1,
				this.mSmoothCamera, this.mOnScreenControlBaseTextureRegion,
				this.mOnScreenControlKnobTextureRegion, 0.1f,
				this.getVertexBufferObjectManager(),
				new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {
						
						
						// Shadow sits 64 units up and left of the chip, while the control is
						// offset only 32.
						if(!enMovimiento){
							sombra.setVisible(true);
						}

						if (lanzando1 || lanzando2) {
							sombra.setVisible(false);
						}else{
							sombra.setVisible(true);}
						
						// Shots fire on release: a zero reading after the knob was held between
						// 0.05 and 0.5 sets readyToShot, and pulsoShot then blocks any second
						// launch until it is cleared.
						float seno = (float) Math.atan(pValueX / pValueY);
						// Knob direction in degrees with x negated: (0, 1) gives 0°, and (1, 0)
						// gives -90°.
						float rotacion = (float) Math
								.atan2((float) -pValueX, (float) pValueY);
						if (!tiroBanana) {
							if (turno == 1) {
								sombra.setPosition(
										casa[chapaSelectCasa].getX() - 64,
										casa[chapaSelectCasa].getY() - 64);
							}
							if (turno == 2) {
								sombra.setPosition(
										fuera[chapaSelectFuera].getX() - 64,
										fuera[chapaSelectFuera].getY() - 64);
							}
							if (turno == 1) {
								// Pull strength as the knob's distance from centre; the shadow's
								// colour, size and whether a shot is armed all follow from it.
								float valor = (float) Math.sqrt(pValueX
										* pValueX + pValueY * pValueY);
								// Shifts from green to red as the pull grows: valor 0 gives (0,
								// 1), valor 0.6 gives (0.6, 0.5), and valor 1 gives (1, about
								// 0.17).
								sombra.setColor(valor, (float) 1 - 5 * valor
										/ 6, 0, 0.8f);
								sombra.setRotation(MathUtils
										.radToDeg(rotacion));
								if (valor == 0) {
									if(readyToShot){
										if (!enMovimiento && !pulsoShot) {
											if (turno == 1 && !lanzando1) {
												casaBody[chapaSelectCasa]
														.setActive(true);
												lanzando1 = true;
												if (tiroSelect == 1) {
													jumpFace(1);
												}
												if (tiroSelect == 2) {
													jumpFace(2);
												}
												if (tiroSelect == 3) {
													jumpFace(3);
												}
												sombra.setVisible(false);
												}
											if (turno == 2 && !lanzando2) {
												lanzando2 = true;
												fueraBody[chapaSelectCasa]
														.setActive(true);
												if (tiroSelect == 1) {
													jumpFace(1);
												}
												if (tiroSelect == 2) {
													jumpFace(2);
												}
												if (tiroSelect == 3) {
													jumpFace(3);
												}
												sombra.setVisible(false);
											}
										}
										// Disarms after the first zero reading so that later zero
										// events do not fire again.
										if(!pulsoShot){
											pulsoShot = true;
											readyToShot = false;
										}
									}
									
									
									sombra.setScale(0.18f);
								}
								// Only a moderate pull arms the shot; above 0.5 the armed state
								// from the way out is kept, and below 0.05 it is cleared.
								if(valor>0.05f && valor<0.5f){
										readyToShot = true;
								}
								if (valor < 0.05f) {
									readyToShot = false;
									// Shadow grows with pull from 0.18 at rest; valor 0.5 gives
									// about 0.455.
									sombra.setScale((float) 0.18 + valor
											* 0.55f);
									vectorX = pValueX;
									vectorY = pValueY;
								} else {
									if (readyToShot) {
										sombra.setScale((float) 0.18 + valor
												* 0.55f);
										vectorX = pValueX;
										vectorY = pValueY;
									}
								}
								vectorX = pValueX;
								vectorY = pValueY;
							} else {
								sombra.setScale(0.18f);
								sombra.setColor(Color.BLACK);
							}
						}
						else{
							if (turno == 1) {
								sombra.setPosition(
										casa[chapaSelectCasa].getX() - 64,
										casa[chapaSelectCasa].getY() - 64);
							}
							if (turno == 2) {
								sombra.setPosition(
										fuera[chapaSelectFuera].getX() - 64,
										fuera[chapaSelectFuera].getY() - 64);
							}
							if (turno == 1) {
								float valor = (float) Math.sqrt(pValueX
										* pValueX + pValueY * pValueY);
								sombra.setColor(valor, (float) 1 - 5 * valor
										/ 6, 0, 0.8f);
								sombra.setRotation(MathUtils
										.radToDeg(rotacion));
								if (valor == 0) {
									if(readyToShot){
										if (!enMovimiento && !pulsoShot) {
											if (turno == 1 && !lanzando1) {
												casaBody[chapaSelectCasa]
														.setActive(true);
												lanzando1 = true;
												if (tiroSelect == 1) {
													jumpFace(1);
												}
												if (tiroSelect == 2) {
													jumpFace(2);
												}
												if (tiroSelect == 3) {
													jumpFace(3);
												}
												sombra.setVisible(false);
												}
											if (turno == 2 && !lanzando2) {
												lanzando2 = true;
												fueraBody[chapaSelectCasa]
														.setActive(true);
												if (tiroSelect == 1) {
													jumpFace(1);
												}
												if (tiroSelect == 2) {
													jumpFace(2);
												}
												if (tiroSelect == 3) {
													jumpFace(3);
												}
												sombra.setVisible(false);
											}
										}
										if(!pulsoShot){
											pulsoShot = true;
											readyToShot = false;
										}
									}
									
									
									sombra.setScale(0.3f);
								}
								if(valor>0.05f && valor<0.5f){
										readyToShot = true;
								}
								if (valor < 0.05f) {
									readyToShot = false;
									// Wider base for this shot type: valor 0.5 gives about 0.575.
									sombra.setScale((float) 0.3 + valor
											* 0.55f);
									vectorX = pValueX;
									vectorY = pValueY;
								} else {
									if (readyToShot) {
										sombra.setScale((float) 0.3 + valor
												* 0.55f);
										vectorX = pValueX;
										vectorY = pValueY;
									}
								}
								vectorX = pValueX;
								vectorY = pValueY;
							} else {
								sombra.setColor(Color.BLACK);
								sombra.setScale(0.3f);
							}
						}
					}

					@Override
					public void onControlClick(
							final AnalogOnScreenControl pAnalogOnScreenControl) {
					}
				});

		// Base and knob are hidden; the control only takes input, and all feedback goes through
		// the shadow sprite.
		this.analogOnScreenControl.getControlBase().setBlendFunction(
				GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.analogOnScreenControl.getControlBase().setVisible(false);

		this.analogOnScreenControl.getControlKnob().setScale(0.5f);
		this.analogOnScreenControl.getControlKnob().setVisible(false);

		this.analogOnScreenControl.refreshControlKnobPosition();

		// Replaces any earlier control held as the scene's child scene.
		mScene.setChildScene(this.analogOnScreenControl);
	}

	private void initMenu() {
		// Zoom 1.2 centred at (400, 240), the middle of the 800×480 menu sprite.
		mSmoothCamera.setZoomFactor(1.2f);
		this.mSmoothCamera.setCenter(400, 240);
		jugando = false;
		menu = new Sprite(0, 0, 800, 480, this.menuTextureRegion,
				this.getVertexBufferObjectManager());
		
		
		// Invisible hit area over the play button drawn in the menu art. Its alpha gives press
		// feedback only.
		play = new Rectangle(288,356,220,79,
				 this
				.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					play.setAlpha((float) 0.8);
				}
				// On release it tears down every menu element and starts the match.
				if (pSceneTouchEvent.isActionUp()) {
					menu.setVisible(false);
					play.setVisible(false);
					mScene.detachChild(menu);
					mScene.unregisterTouchArea(play);
					mScene.detachChild(play);
					mMusic.play();
					crearGame();
					play.setAlpha(1);
					mScene.detachChild(roundText);
					mScene.detachChild(rectanGK);
					mScene.detachChild(rectanDF);
					mScene.detachChild(rectanAT);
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
					mScene.unregisterTouchArea(selShirtLocalRectangle);
					mScene.unregisterTouchArea(selShirtVisitRectangle);
					mScene.unregisterTouchArea(reset);
					mScene.detachChild(sel5);
					mScene.detachChild(selShirtLocal);
					mScene.detachChild(selShirtVisit);
					mScene.detachChild(nombrePais1);
					mScene.detachChild(nombrePais2);
					
				}
				return true;
			}

		};
		play.setColor(0, 0, 0);
		play.setAlpha((float) 0.1);
		play.setVisible(false);
		mScene.registerTouchArea(play);
		mScene.attachChild(play);

		mScene.detachChild(sel3);
		mScene.attachChild(menu);
		int team = prefs.getInt("WCClubLocal", 0);
		clubLocal = new Club(team);
		boolean[] listaEliminados = new boolean[16];
		for (int i = 0; i<16; i++){
	    	listaEliminados[i]= prefs.getBoolean(i+"EquipoEliminado", false);
	    }
	    // Marks the player's own team so the draws below can never pick it as the rival.
	    listaEliminados[paisSelectCasa]=true;
	    int rondJuego = prefs.getInt("rondaJugando", 0);
	    int equipo = prefs.getInt("WCRival", -1);
 	    boolean pasoRonda = prefs.getBoolean("WCPasoRonda", true);
	    // A new rival is drawn only when none is stored or the last round was passed. Otherwise
	    // the stored rival is kept and clubFuera stays unchanged.
	    if(equipo==-1 || pasoRonda){
		    SharedPreferences.Editor ed6 = prefs.edit();
		    // Cleared before drawing, so reopening the menu keeps this rival until the round is
		    // passed again.
		    ed6.putBoolean("WCPasoRonda", false);
		    ed6.commit();
	    	Random r = new Random();
	    	int select = r.nextInt(16);
	    	// Rounds 0 and 1 accept any team not yet eliminated. This loop needs at least one of
	    	// the 16 to be free.
	    	if(rondJuego==0 || rondJuego==1 || paisSelectCasa == select){
	    		while(listaEliminados[select]){
	    			select = r.nextInt(16);
	    		}
	    	}
			if(rondJuego==2){
				Club x = new Club(select);
				// Round 2 also needs a level above 6. The loop ends only when some free team
				// qualifies.
				while(listaEliminados[select] || x.getLevelGlobal()<=6  || paisSelectCasa == select){
	    			select = r.nextInt(16);
	    			x = new Club(select);
	    		}
			}
			if(rondJuego==3){
				Club x = new Club(select);
				// Rounds 3 and 4 raise the bar to a level above 7.
				while(listaEliminados[select] || x.getLevelGlobal()<=7  || paisSelectCasa == select){
	    			select = r.nextInt(16);
	    			x = new Club(select);
	    		}
			}
			if(rondJuego==4){
				Club x = new Club(select);
				while(listaEliminados[select] || x.getLevelGlobal()<=7  || paisSelectCasa == select){
	    			select = r.nextInt(16);
	    			x = new Club(select);
	    		}
			}
			clubFuera = new Club(select);
			equipo=select;
			
	    }
	    SharedPreferences.Editor ed = prefs.edit();
	    // Stored every time, so the same rival comes back until WCPasoRonda is set again.
	    ed.putInt("WCRival", equipo);
	    ed.commit();

		initMenuRectangles();

	}

	Rectangle reset;

	private void initStats() {
		mSmoothCamera.setZoomFactor(1.2f);
		this.mSmoothCamera.setCenter(400, 240);
		jugando = false;
		prefs = getSharedPreferences("Params_VS", Context.MODE_PRIVATE);
		boolean vueltaJugando = prefs.getBoolean("WCJugando", false);
		// A tournament in progress skips the stats screen and goes straight to the rival menu.
		if (vueltaJugando) {
			initMenu();
		} else {
			menuStats = new Sprite(0, 0, 800, 480, this.menuStatsTextureRegion,
					this.getVertexBufferObjectManager());

			next = new Rectangle(481,356,220,79,
					 this
					.getVertexBufferObjectManager()) {

				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						next.setAlpha((float) 0.8);
					}
					if (pSceneTouchEvent.isActionUp()) {
						SharedPreferences.Editor ed = prefs.edit();
					    // Starting a new tournament: all 16 elimination flags are reset, then the
					    // chosen team is stored and flagged so it is never drawn as a rival.
					    for (int i = 0; i<16; i++){
					    	ed.putBoolean(i+"EquipoEliminado", false);
					    }
					    clubLocal = new Club(paisSelectCasa);
					    ed.putInt("WCClubLocal", paisSelectCasa);
					    ed.putBoolean(clubLocal.getEquipo() + "EquipoEliminado",
								true);
					    ed.apply();
					    ed.commit();
						menuStats.setVisible(false);
						next.setVisible(false);
						mScene.detachChild(menuStats);
						mScene.detachChild(next);
						initMenu();
						next.setAlpha(1);
						// Here "this" is the next rectangle itself, so it stops taking touches
						// after its first release.
						mScene.unregisterTouchArea(this);
						mScene.unregisterTouchArea(flechaIzqMenu1);
						mScene.unregisterTouchArea(flechaDerMenu1);
						mScene.detachChild(flechaIzqMenu1);
						mScene.detachChild(flechaDerMenu1);
						mScene.detachChild(casaMenu1);
						mScene.detachChild(banderaMenu1);
						mScene.detachChild(nombrePais1);
						mScene.detachChild(winnerText);
					}
					return true;
				}

			};
			next.setColor(0, 0, 0);
			next.setAlpha((float) 0.1);
			next.setVisible(false);
			mScene.registerTouchArea(next);
			mScene.attachChild(next);

			mScene.attachChild(menuStats);

			initEstadisticas();

		}

	}

	private Sprite sel3, sel4, sel5;
	private Rectangle selSound;
	private Sprite selShirtLocal;
	private Sprite selShirtVisit;
	private Rectangle selShirtLocalRectangle;
	private Rectangle selShirtVisitRectangle;
	private Rectangle selTime;
	private Rectangle selTerrain;

}
