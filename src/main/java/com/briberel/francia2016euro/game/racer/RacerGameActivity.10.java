package com.briberel.francia2016euro.game.racer;

import android.content.SharedPreferences;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Locale;
import java.util.Random;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/*
 * Builds the team selection screen: shirt toggles, flag arrows, sound, terrain and
 * match-time pickers, and saves the chosen settings to preferences.
 */
public class RacerGameActivity extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {
	SharedPreferences prefs;
	int paisSelectCasa = 0;
	int paisSelectFuera = 1;
	private Scene mScene;
	private Sprite sel3;
	private ITextureRegion sel3TextureRegion;
	private Sprite sel4;
	private ITextureRegion sel4TextureRegion;
	private Sprite sel5;
	private ITextureRegion sel5TextureRegion;

	private int numJugCasa = 11;
	private int numJugFuera = 11;

	AnimatedSprite banderaMenu;
	AnimatedSprite banderaMenu2;
	AnimatedSprite casaMenu;
	AnimatedSprite fueraMenu;
	Text nombrePais;
	Text nombrePais2;

	Club clubLocal;
	Club clubFuera;

	InterstitialAd interstitial;

	Sprite flechaDer1;
	Sprite flechaDer2;
	Sprite flechaIzq1;
	Sprite flechaIzq2;
	Rectangle fondoBandera1;
	Rectangle fondoBandera2;

	private Rectangle selSound;
	private Rectangle selTerrain;
	private Rectangle selTime;

	private Sprite selShirtLocal;
	private Rectangle selShirtLocalRectangle;

	private Sprite selShirtVisit;
	private Rectangle selShirtVisitRectangle;

	boolean musica = true;
	int terrain = 0;
	int minutos = 0;

	boolean shirtLocal = true;
	boolean shirtVisit = true;

	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;

	private  StrokeFont mStrokeFontPais;

	private ITextureRegion flechaDerTextureRegion;
	private ITextureRegion flechaIzqTextureRegion;

	/**
	 * Requires mScene, prefs-derived fields and all texture regions to be set first. The initial
	 * paisSelect*, musica, terrain and minutos values decide which arrows start dimmed and where
	 * the markers sit.
	 */
	private void initMenuRectangles() {
		selShirtLocal = new Sprite(139, 245, 48, 40, sel4TextureRegion,
				getVertexBufferObjectManager());
		selShirtLocal.setVisible(false);
		this.mScene.attachChild(selShirtLocal);
		selShirtLocalRectangle = new Rectangle(139, 245, 45, 45,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only ACTION_DOWN toggles, so a tap flips once. Returning true consumes the
				// event, while moves and ups fall through.
				if (pSceneTouchEvent.isActionDown()) {
					// Keeps the rule that selShirtLocal is visible exactly when shirtLocal is
					// false, i.e. the overlay marks the alternate shirt.
					if (shirtLocal) {
						shirtLocal = false;
						selShirtLocal.setVisible(true);
					} else {
						shirtLocal = true;
						selShirtLocal.setVisible(false);
					}
					actualizaLocal();
					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(selShirtLocalRectangle);

		selShirtVisit = new Sprite(509, 245, 48, 40, sel4TextureRegion,
				getVertexBufferObjectManager());
		selShirtVisit.setVisible(false);
		mScene.attachChild(selShirtVisit);
		selShirtVisitRectangle = new Rectangle(509, 245, 45, 45,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (shirtVisit) {
						shirtVisit = false;
						selShirtVisit.setVisible(true);
					} else {
						shirtVisit = true;
						selShirtVisit.setVisible(false);
					}
					actualizaVisit();
					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(selShirtVisitRectangle);

		fondoBandera1 = new Rectangle(139, 209, 55, 30,
				getVertexBufferObjectManager());
		fondoBandera1.setAlpha(0.4f);
		fondoBandera1.setColor(Color.WHITE);
		fondoBandera2 = new Rectangle(512, 209, 55, 30,
				getVertexBufferObjectManager());
		fondoBandera2.setAlpha(0.4f);
		fondoBandera2.setColor(Color.WHITE);
		mScene.attachChild(fondoBandera1);
		mScene.attachChild(fondoBandera2);

		// In AndEngine the initial string's length fixes the Text's character capacity, so this
		// long placeholder reserves room for the longest club name passed to setText.
		nombrePais = new Text(126, 166, mStrokeFontPais,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());
		nombrePais2 = new Text(126, 166, mStrokeFontPais,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());

		clubLocal = new Club(paisSelectCasa);
		clubFuera = new Club(paisSelectFuera);

		// Spanish locales get getNombre_es(), every other language gets getNombre().
		if (Locale.getDefault().getLanguage().equals("es")) {
			nombrePais.setText(clubLocal.getNombre_es());
		} else {
			nombrePais.setText(clubLocal.getNombre());
		}
		// Must run after setText, because the width depends on the text. It centres the label on x
		// = 210, e.g. width 100 gives x = 160.
		nombrePais.setPosition((210 - nombrePais.getWidth() / 2), 170);
		mScene.attachChild(nombrePais);

		if (Locale.getDefault().getLanguage().equals("es")) {
			nombrePais2.setText(clubFuera.getNombre_es());
		} else {
			nombrePais2.setText(clubFuera.getNombre());
		}
		nombrePais2.setPosition((210 - nombrePais2.getWidth() / 2), 170);
		mScene.attachChild(nombrePais2);

		actualizaLocal();
		actualizaVisit();

		// The home index runs 0..15. The left arrow steps down and is dimmed to 0.2 alpha while
		// the index is 0.
		flechaIzq1 = new Sprite(33, 166, 124, 124, flechaIzqTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Any press on this arrow moves the index off the top bound, so the opposite
					// arrow is shown at full alpha again.
					flechaDer1.setAlpha(1f);
					if (paisSelectCasa > 0) {
						// The interstitial is shown on the Android UI thread, not the engine
						// thread that delivers touches. nextInt(40) yields 0..39, so a loaded ad
						// appears on about 1 in 40 presses.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Random rnd = new Random();
								int voleo = rnd.nextInt(40);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});

						fondoBandera1.setColor(Color.BLACK);
						paisSelectCasa--;
						clubLocal = new Club(paisSelectCasa);
						// The old club's shirt and flag sprites are detached before
						// actualizaLocal() runs for the new index.
						mScene.detachChild(casaMenu);
						mScene.detachChild(banderaMenu);
						shirtLocal = true;
						actualizaLocal();
						if (paisSelectCasa == 0) {
							flechaIzq1.setAlpha(0.2f);
							fondoBandera1.setColor(Color.WHITE);
						}
						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (paisSelectCasa == 0) {
							flechaIzq1.setAlpha(0.2f);
							fondoBandera1.setColor(Color.WHITE);
						}
					}
				}
				return false;
			}
		};
		if (paisSelectCasa == 0) {
			flechaIzq1.setAlpha(0.2f);
		}
		// The 124x124 texture is drawn at half size.
		flechaIzq1.setScale(0.5f);
		mScene.attachChild(flechaIzq1);
		mScene.registerTouchArea(flechaIzq1);

		// Mirrors flechaIzq1 for the upper bound, which is 15.
		flechaDer1 = new Sprite(270, 166, 124, 124, flechaDerTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzq1.setAlpha(1f);
					if (paisSelectCasa < 15) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Random rnd = new Random();
								int voleo = rnd.nextInt(40);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						fondoBandera1.setColor(Color.BLACK);
						paisSelectCasa++;
						clubLocal = new Club(paisSelectCasa);
						mScene.detachChild(casaMenu);
						mScene.detachChild(banderaMenu);
						shirtLocal = true;
						actualizaLocal();
						if (paisSelectCasa == 15) {
							// Unqualified setAlpha here targets this anonymous sprite, flechaDer1
							// itself.
							setAlpha(0.2f);
						}
						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (paisSelectCasa == 15) {
							setAlpha(0.2f);
						}
					}
				}
				return false;
			}
		};
		if (paisSelectCasa == 15) {
			flechaDer1.setAlpha(0.2f);
		}
		flechaDer1.setScale(0.5f);
		mScene.attachChild(flechaDer1);
		mScene.registerTouchArea(flechaDer1);

		// Same stepping and dimming rules as the home arrows, applied to paisSelectFuera,
		// clubFuera and fondoBandera2.
		flechaIzq2 = new Sprite(406, 166, 124, 124, flechaIzqTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaDer2.setAlpha(1f);
					if (paisSelectFuera > 0) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Random rnd = new Random();
								int voleo = rnd.nextInt(40);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						fondoBandera2.setColor(Color.BLACK);
						paisSelectFuera--;
						clubFuera = new Club(paisSelectFuera);
						mScene.detachChild(fueraMenu);
						mScene.detachChild(banderaMenu2);
						shirtVisit = true;
						actualizaVisit();
						if (paisSelectFuera == 0) {
							flechaIzq2.setAlpha(0.2f);
							fondoBandera2.setColor(Color.WHITE);
						}
						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (paisSelectFuera == 0) {
							flechaIzq2.setAlpha(0.2f);
							fondoBandera2.setColor(Color.WHITE);
						}
					}
				}
				return false;
			}
		};
		if (paisSelectFuera == 0) {
			flechaIzq2.setAlpha(0.2f);
		}
		flechaIzq2.setScale(0.5f);
		mScene.attachChild(flechaIzq2);
		mScene.registerTouchArea(flechaIzq2);

		flechaDer2 = new Sprite(643, 166, 124, 124, flechaDerTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzq2.setAlpha(1f);
					if (paisSelectFuera < 15) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Random rnd = new Random();
								int voleo = rnd.nextInt(40);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						fondoBandera2.setColor(Color.BLACK);
						paisSelectFuera++;
						clubFuera = new Club(paisSelectFuera);
						mScene.detachChild(fueraMenu);
						mScene.detachChild(banderaMenu2);
						shirtVisit = true;
						actualizaVisit();
						if (paisSelectFuera == 15) {
							// Targets flechaDer2 itself.
							setAlpha(0.2f);
						}
						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (paisSelectFuera == 15) {
							setAlpha(0.2f);
						}
					}
				}
				return false;
			}
		};
		if (paisSelectFuera == 15) {
			flechaDer2.setAlpha(0.2f);
		}
		flechaDer2.setScale(0.5f);
		mScene.attachChild(flechaDer2);
		mScene.registerTouchArea(flechaDer2);

		sel3 = new Sprite(655, 16, 82, 102, sel3TextureRegion,
				getVertexBufferObjectManager());
		mScene.attachChild(sel3);
		selSound = new Rectangle(660, 56, 82, 102, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// sel3 is visible exactly when music is off. Each toggle is saved through
					// ponerMusica.
					if (musica) {
						sel3.setVisible(true);
						musica = false;
					} else {
						sel3.setVisible(false);
						musica = true;
					}
					ponerMusica(musica);
					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(selSound);
		if (musica == true) {
			sel3.setVisible(false);
		} else {
			sel3.setVisible(true);
		}
		sel4 = new Sprite(116, 354, 82, 77, sel4TextureRegion,
				getVertexBufferObjectManager());
		mScene.attachChild(sel4);
		selTerrain = new Rectangle(42, 360, 298, 77,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Local X bands (0,69), (75,145) and (151,221) map to terrain 0, 1 and 2; the
					// bounds themselves are excluded. A touch in a gap or past 221 of the 298-wide
					// area keeps the old value but still saves it and plays the sound. Example:
					// local X 100 gives terrain 1, with the marker at x 116.
					if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < 69) {
						terrain = 0;
						sel4.setPosition(38, 354);
					}
					if (pTouchAreaLocalX > 75 && pTouchAreaLocalX < 145) {
						terrain = 1;
						sel4.setPosition(116, 354);
					}
					if (pTouchAreaLocalX > 151 && pTouchAreaLocalX < 221) {
						terrain = 2;
						sel4.setPosition(195, 354);
					}
					ponerTerrain(terrain);
					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(selTerrain);
		// Places the marker for the terrain value already held when the screen opens. Values
		// outside 0..2 leave it at x 116.
		if (terrain == 0) {
			sel4.setPosition(38, 354);
		}
		if (terrain == 1) {
			sel4.setPosition(116, 354);
		}
		if (terrain == 2) {
			sel4.setPosition(195, 354);
		}
		sel5 = new Sprite(528, 354, 82, 77, sel5TextureRegion,
				getVertexBufferObjectManager());
		mScene.attachChild(sel5);
		selTime = new Rectangle(533, 360, 298, 77, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Same bands as the terrain picker, mapping to minutos 0..2. The marker x
					// steps by 76: 528, 604, 680.
					if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < 69) {
						minutos = 0;
						sel5.setPosition(528, 354);
					}
					if (pTouchAreaLocalX > 75 && pTouchAreaLocalX < 145) {
						minutos = 1;
						sel5.setPosition(604, 354);
					}
					if (pTouchAreaLocalX > 151 && pTouchAreaLocalX < 221) {
						minutos = 2;
						sel5.setPosition(680, 354);
					}
					ponerMinutos(minutos);
					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(selTime);
		if (minutos == 0) {
			sel5.setPosition(528, 354);
		}
		if (minutos == 1) {
			sel5.setPosition(604, 354);
		}
		if (minutos == 2) {
			sel5.setPosition(680, 354);
		}
	}

	/**
	 * commit() writes synchronously and its boolean result is ignored.
	 */
	private void ponerTerrain(int terreno) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("terrain", terrain);
		editor.commit();
	}

	private void ponerMinutos(int min) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("tiempoPartido", min);
		editor.commit();
	}

	private void ponerMusica(boolean mus) {
		// Musica
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("musica", mus);
		editor.commit();
	}

	/**
	 * casa must hold at least numJugCasa (11) sprites, or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void initChapasLocal() {
		for (int i = 0; i < numJugCasa; i++) {
			this.mScene.registerTouchArea(casa[i]);
		}
	}

	/**
	 * fuera must hold at least numJugFuera (11) sprites.
	 */
	private void initChapasVisit() {
		for (int i = 0; i < numJugFuera; i++) {
			this.mScene.registerTouchArea(fuera[i]);
		}
	}
}
