package com.briberel.francia2016euro.game.racer;

import com.google.android.gms.ads.InterstitialAd;
import java.util.Random;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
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

/**
 * Screen that lets the player step each club's tactic (0..3) and mentality (0..4) with left and
 * right arrows, showing the current choice as text.
 */
public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener,
		ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	// ===========================================================
	// Fields
	// ===========================================================

	private Scene mScene;

	private StrokeFont mStrokeFontTact;
	Club clubLocal;
	Club clubFuera;

	Text textMentLocal, textMentVisit;
	Text textTacticaLocal, textTacticaVisit;

	Sprite flechaIzqTactLocal, flechaIzqTactVisit, flechaIzqMentLocal, flechaIzqMentVisit;
	Sprite flechaDerTactLocal, flechaDerTactVisit, flechaDerMentLocal, flechaDerMentVisit;
	private ITextureRegion flechaIzqTextureRegion, flechaDerTextureRegion;
	InterstitialAd interstitial;

	// ===========================================================
	// Methods
	// ===========================================================

	private void ponerTacticas() {
		// This one variable is reused across all four switches, so each switch must cover every
		// value the club can hold: tactics 0..3, mentality 0..4.
		String escribir = "";

		switch (clubLocal.getTactica()) {
			case 0:
				escribir = "5-3-2";
				break;
			case 1:
				escribir = "4-5-1";
				break;
			case 2:
				escribir = "4-4-2";
				break;

			case 3:
				escribir = "4-3-3";
				break;

		}
		textTacticaLocal.setText(escribir);

		switch (clubFuera.getTactica()) {
			case 0:
				escribir = "5-3-2";
				break;
			case 1:
				escribir = "4-5-1";
				break;
			case 2:
				escribir = "4-4-2";
				break;

			case 3:
				escribir = "4-3-3";
				break;

		}
		textTacticaVisit.setText(escribir);

		switch (clubLocal.getMentality()) {
			case 0:
				escribir = "TOTAL D";
				break;
			case 1:
				escribir = "DEFENSE";
				break;
			case 2:
				escribir = "NORMAL";
				break;
			case 3:
				escribir = "ATTACK";

				break;
			case 4:
				escribir = "TOTAL A";
				break;
		}
		textMentLocal.setText(escribir);

		switch (clubFuera.getMentality()) {
			case 0:
				escribir = "TOTAL D";
				break;
			case 1:
				escribir = "DEFENSE";
				break;
			case 2:
				escribir = "NORMAL";
				break;
			case 3:
				escribir = "ATTACK";
				break;
			case 4:
				escribir = "TOTAL A";
				break;
		}
		textMentVisit.setText(escribir);

	}

	/**
	 * Builds the four label texts and eight arrows, local club on the left and away club on the
	 * right, and attaches them to mScene, which must already exist.
	 */
	private void initTactics() {
		// The long first text reserves the Text's glyph capacity; AndEngine sizes the buffer from
		// the initial string, so later labels such as "TOTAL D" must not exceed its length.
		this.textTacticaLocal = new Text(89, 678, mStrokeFontTact, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.textTacticaVisit = new Text(591, 678, mStrokeFontTact, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		this.textMentLocal = new Text(310, 678, mStrokeFontTact, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.textMentVisit = new Text(809, 678, mStrokeFontTact, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		// Called before attaching so the labels show the clubs' current settings on the first
		// frame instead of the initial text.
		ponerTacticas();

		this.mScene.attachChild(textTacticaLocal);
		this.mScene.attachChild(textTacticaVisit);

		this.mScene.attachChild(textMentLocal);
		this.mScene.attachChild(textMentVisit);

		flechaIzqTactLocal = new Sprite(-20, 632, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				// Only the down event acts, so holding or releasing a finger changes the value
				// once.
				if (pSceneTouchEvent.isActionDown()) {
					// Any step down moves away from the upper limit, so the opposite arrow is lit
					// again before checking this arrow's own limit.
					flechaDerTactLocal.setAlpha(1);
					if (clubLocal.getTactica() > 0) {
						// Touch handlers run on the engine's update thread, while the interstitial
						// must be shown from the Android UI thread, so the ad check is posted
						// there.
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								// Shows the interstitial ad with a 1 in 40 chance
								int ale = new Random().nextInt(40);
								// nextInt(40) returns 0..39, so ale == 1 holds one time in 40. The
								// ad is only shown if one has already finished loading.
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});

						// The tactic changes right away; the posted ad check runs later and does
						// not hold it back.
						clubLocal.setTactica(clubLocal.getTactica() - 1);
						ponerTacticas();
						// An alpha of 0.2 marks an arrow dimmed at its limit (tactic 0 here); 1
						// means it can still be pressed.
						if (clubLocal.getTactica() == 0)
							flechaIzqTactLocal.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						// Returns true only when the value changed; a press at the limit returns
						// false and is not consumed.
						res = true;
					} else if (clubLocal.getTactica() == 0) {
						flechaIzqTactLocal.setAlpha(0.2f);
					}

				}
				return res;
			}
		};
		// Dims the arrow at construction if the club already starts at the limit, since no touch
		// has updated it yet.
		if (clubLocal.getTactica() == 0)
			flechaIzqTactLocal.setAlpha(0.2f);
		// The 124 x 124 sprite is drawn about 37 px wide (124 * 0.3), so the x positions of the
		// arrow pairs are set for the scaled size.
		flechaIzqTactLocal.setScale(0.3f);
		this.mScene.attachChild(flechaIzqTactLocal);
		// Registering the touch area is required for onAreaTouched to be called; attaching alone
		// only draws it.
		this.mScene.registerTouchArea(flechaIzqTactLocal);

		flechaDerTactLocal = new Sprite(136, 632, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzqTactLocal.setAlpha(1);
					// Tactic has four values, so 3 is the upper limit.
					if (clubLocal.getTactica() < 3) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});

						// The limit check above keeps the tactic within 0..3, the range
						// ponerTacticas labels.
						clubLocal.setTactica(clubLocal.getTactica() + 1);
						ponerTacticas();
						if (clubLocal.getTactica() == 3)
							flechaDerTactLocal.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubLocal.getTactica() == 3)
						flechaDerTactLocal.setAlpha(0.2f);
				}
				return res;
			}
		};
		if (clubLocal.getTactica() == 3)
			flechaDerTactLocal.setAlpha(0.2f);

		flechaDerTactLocal.setScale(0.3f);
		this.mScene.attachChild(flechaDerTactLocal);
		this.mScene.registerTouchArea(flechaDerTactLocal);


		flechaIzqMentLocal = new Sprite(210, 632, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;

				if (pSceneTouchEvent.isActionDown()) {
					flechaDerMentLocal.setAlpha(1);
					// Mentality runs 0..4, one value wider than tactics.
					if (clubLocal.getMentality() > 0) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});
						clubLocal.setMentality(clubLocal.getMentality() - 1);
						ponerTacticas();
						if (clubLocal.getMentality() == 0)
							flechaIzqMentLocal.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubLocal.getMentality() == 0) {
						flechaIzqMentLocal.setAlpha(0.2f);
					}
				}
				return res;
			}
		};
		if (clubLocal.getMentality() == 0)
			flechaIzqMentLocal.setAlpha(0.2f);
		flechaIzqMentLocal.setScale(0.3f);
		this.mScene.attachChild(flechaIzqMentLocal);
		this.mScene.registerTouchArea(flechaIzqMentLocal);


		flechaDerMentLocal = new Sprite(374, 632, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzqMentLocal.setAlpha(1);
					// 4 is the upper mentality limit, matching "TOTAL A" in ponerTacticas.
					if (clubLocal.getMentality() < 4) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});
						clubLocal.setMentality(clubLocal.getMentality() + 1);
						ponerTacticas();
						if (clubLocal.getMentality() == 4)
							flechaDerMentLocal.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubLocal.getMentality() == 4)
						flechaDerMentLocal.setAlpha(0.2f);
				}
				return res;
			}
		};
		if (clubLocal.getMentality() == 4)
			flechaDerMentLocal.setAlpha(0.2f);
		flechaDerMentLocal.setScale(0.3f);
		this.mScene.attachChild(flechaDerMentLocal);
		this.mScene.registerTouchArea(flechaDerMentLocal);



		// FLECHAS CLUB FUERA

		flechaIzqTactVisit = new Sprite(476, 632, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaDerTactVisit.setAlpha(1);
					// Away-club arrows follow the same rules as the local ones, reading and
					// writing clubFuera.
					if (clubFuera.getTactica() > 0) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}
							}
						});
						clubFuera.setTactica(clubFuera.getTactica() - 1);
						ponerTacticas();
						if (clubFuera.getTactica() == 0)
							flechaIzqTactVisit.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubFuera.getTactica() == 0)
						flechaIzqTactVisit.setAlpha(0.2f);
				}
				return res;
			}
		};
		// Same starting-limit dimming as for the local arrows.
		if (clubFuera.getTactica() == 0)
			flechaIzqTactVisit.setAlpha(0.2f);
		flechaIzqTactVisit.setScale(0.3f);
		this.mScene.attachChild(flechaIzqTactVisit);
		this.mScene.registerTouchArea(flechaIzqTactVisit);

		flechaDerTactVisit = new Sprite(636, 632, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzqTactVisit.setAlpha(1);
					if (clubFuera.getTactica() < 3) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});
						clubFuera.setTactica(clubFuera.getTactica() + 1);
						ponerTacticas();
						if (clubFuera.getTactica() == 3)
							flechaDerTactVisit.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubFuera.getTactica() == 3)
						flechaDerTactVisit.setAlpha(0.2f);
				}
				return res;
			}
		};
		if (clubFuera.getTactica() == 3)
			flechaDerTactVisit.setAlpha(0.2f);

		flechaDerTactVisit.setScale(0.3f);
		this.mScene.attachChild(flechaDerTactVisit);
		this.mScene.registerTouchArea(flechaDerTactVisit);


		flechaIzqMentVisit = new Sprite(710, 632, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;


				if (pSceneTouchEvent.isActionDown()) {
					flechaDerMentVisit.setAlpha(1);
					if (clubFuera.getMentality() > 0) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});
						clubFuera.setMentality(clubFuera.getMentality() - 1);
						ponerTacticas();
						if (clubFuera.getMentality() == 0)
							flechaIzqMentVisit.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubFuera.getMentality() == 0) {
						flechaIzqMentVisit.setAlpha(0.2f);
					}
				}
				return res;
			}
		};
		if (clubFuera.getMentality() == 0)
			flechaIzqMentVisit.setAlpha(0.2f);
		flechaIzqMentVisit.setScale(0.3f);
		this.mScene.attachChild(flechaIzqMentVisit);
		this.mScene.registerTouchArea(flechaIzqMentVisit);


		flechaDerMentVisit = new Sprite(874, 632, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzqMentVisit.setAlpha(1);
					if (clubFuera.getMentality() < 4) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});
						clubFuera.setMentality(clubFuera.getMentality() + 1);
						ponerTacticas();
						if (clubFuera.getMentality() == 4)
							flechaDerMentVisit.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubFuera.getMentality() == 4)
						flechaDerMentVisit.setAlpha(0.2f);
				}
				return res;
			}
		};
		if (clubFuera.getMentality() == 4)
			flechaDerMentVisit.setAlpha(0.2f);
		flechaDerMentVisit.setScale(0.3f);
		this.mScene.attachChild(flechaDerMentVisit);
		this.mScene.registerTouchArea(flechaDerMentVisit);

	}
}
