package com.briberel.francia2016euro.game.racer;

import android.content.SharedPreferences;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Locale;
import java.util.Random;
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
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * Match setup screen for a local club against a visiting club. The local club's tactic and
 * mentality can be stepped with arrow sprites; the visitor's values are only displayed.
 */
public class MachineActivity extends SimpleBaseGameActivity implements
IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	// ===========================================================
	// Fields
	// ===========================================================
	
	SharedPreferences prefs; 

	InterstitialAd interstitial;

	private Scene mScene;
	private StrokeFont mStrokeFontTact;

	private TiledTextureRegion chapaLocalTextureRegion;
	private TiledTextureRegion chapaLocal2TextureRegion;
	private TiledTextureRegion chapaLocal3TextureRegion;
	private TiledTextureRegion chapaLocal4TextureRegion;
	private TiledTextureRegion chapaLocalvTextureRegion;
	private TiledTextureRegion chapaLocal2vTextureRegion;
	private TiledTextureRegion chapaLocal3vTextureRegion;
	private TiledTextureRegion chapaLocal4vTextureRegion;

	private TiledTextureRegion banderaCasaTextureRegion;
	private TiledTextureRegion banderaCasa2TextureRegion;
	private TiledTextureRegion banderaCasa3TextureRegion;
	private TiledTextureRegion banderaCasa4TextureRegion;

	private ITextureRegion flechaIzqTextureRegion;
	private ITextureRegion flechaDerTextureRegion;

	Club clubLocal;
	Club clubFuera;

	
	boolean shirtVisit = true;

	//MENU LOCAL
	Text textTacticaLocal;
	Text textTacticaVisit;
	
	Text textMentLocal;
	Text textMentVisit;
	
	Sprite flechaIzqTactLocal;
	Sprite flechaDerTactLocal;
	
	Sprite flechaIzqMentLocal;
	Sprite flechaDerMentLocal;
	
	//MENU VISITANTE
	AnimatedSprite fueraMenu;
	AnimatedSprite banderaMenu2;

	Text nombrePais2;

	Text rectanGK;
	Text rectanDF;
	Text rectanAT;

	private Sprite selShirtVisit;

	// ===========================================================
	// Methods
	// ===========================================================

	private void actualizaVisit(){
		
		if (Locale.getDefault().getLanguage( ).equals("es")){
			nombrePais2.setText(clubFuera.getNombre_es());
		}
		else{
			nombrePais2.setText(clubFuera.getNombre());
		}
		
		// This runs after setText, so the width is the new name's width and the name stays centred
		// on x = 583. For example, a 100 px name is placed at x = 533.
		nombrePais2.setPosition(583-nombrePais2.getWidth()/2, 147);
		
		// The team number is divided by 4 using integer division, so equipo 6 gives idChapa 1.
		// Only 0 to 3 are matched below, which keeps equipo in 0 to 15.
		int idChapa=Math.round(clubFuera.getEquipo()/4);
		int idBandera=Math.round(clubFuera.getEquipo()%4);
		
		rectanGK.setText(Integer.toString(clubFuera.getLevelGK()));
		rectanDF.setText(Integer.toString(clubFuera.getLevelDefensa(true)));
		rectanAT.setText(Integer.toString(clubFuera.getLevelAtaque()));
		
		// If idChapa falls outside 0 to 3, fueraMenu stays null after the switch. banderaMenu2
		// keeps the sprite built by the previous call.
		fueraMenu=null;
		

		
		// When shirtVisit is true, the chapaLocal regions are used; when it is false, the "v"
		// regions are used. The flag region is the same in both cases.
		if (shirtVisit){
				
			switch (idChapa){
				case 0:
					fueraMenu = new AnimatedSprite(591, 182, chapaLocalTextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasaTextureRegion, this.getVertexBufferObjectManager());	

					break;
				case 1:
					fueraMenu = new AnimatedSprite(591, 182, chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());	
					break;
				case 2:

					fueraMenu = new AnimatedSprite(591, 182, chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());	
					break;
				case 3:

					fueraMenu = new AnimatedSprite(591, 182, chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());	
					break;
					
			}
			
		}
		else{
			switch (idChapa){
				case 0:
					fueraMenu = new AnimatedSprite(591, 182, chapaLocalvTextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasaTextureRegion, this.getVertexBufferObjectManager());	

					break;
				case 1:
					fueraMenu = new AnimatedSprite(591, 182, chapaLocal2vTextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());	
					break;
				case 2:

					fueraMenu = new AnimatedSprite(591, 182, chapaLocal3vTextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());	
					break;
				case 3:

					fueraMenu = new AnimatedSprite(591, 182, chapaLocal4vTextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());	
					break;
					
			}
		}
		
		// The selShirtVisit marker is shown only while the alternate shirt (shirtVisit false) is
		// in use.
		if (shirtVisit){
			this.selShirtVisit.setVisible(false);
		}
		else{
			this.selShirtVisit.setVisible(true);
		}
	
		
		banderaMenu2.setScale((float) 0.8);
		
		// A new pair of sprites is attached on every call.
		mScene.attachChild(fueraMenu);
		mScene.attachChild(banderaMenu2);
		
		// Both tiled regions need at least getPosicionIm() + 1 tiles. The sprites are frozen on
		// that tile instead of being animated.
		fueraMenu.stopAnimation(clubFuera.getPosicionIm());
		banderaMenu2.stopAnimation(clubFuera.getPosicionIm());
	}
	
	
	/**
	 * Tactic codes 0 to 3 and mentality codes 0 to 4 are mapped to labels. A code outside those
	 * ranges leaves escribir unchanged, so the label repeats the previous text.
	 */
	private void ponerTacticas(){
		String escribir="";
		switch (clubLocal.getTactica()){
			case 0:
				escribir="5-3-2";
			break;
			case 1:
				escribir="4-5-1";
			break;
			case 2:
				escribir="4-4-2";
			break;
			case 3:
				escribir="4-3-3";
			break;
		}
		this.textTacticaLocal.setText(escribir);
		switch (clubFuera.getTactica()){
			case 0:
				escribir="5-3-2";
			break;
			case 1:
				escribir="4-5-1";
			break;
			case 2:
				escribir="4-4-2";
			break;
			case 3:
				escribir="4-3-3";
			break;
		}
		this.textTacticaVisit.setText(escribir);
		
		switch (clubLocal.getMentality()){
			case 0:
				escribir="TOTAL D";
			break;
			case 1:
				escribir="DEFENSE";
			break;
			case 2:
				escribir="NORMAL";
			break;
			case 3:
				escribir="ATTACK";
			break;
			case 4:
				escribir="TOTAL A";
			break;
		}
		this.textMentLocal.setText(escribir);
		switch (clubFuera.getMentality()){
			case 0:
				escribir="TOTAL D";
			break;
			case 1:
				escribir="DEFENSE";
			break;
			case 2:
				escribir="NORMAL";
			break;
			case 3:
				escribir="ATTACK";
			break;
			case 4:
				escribir="TOTAL A";
			break;
		}
		this.textMentVisit.setText(escribir);
	
		
	}
	
	private void initTactics(){
		

		// In AndEngine, a Text's character capacity is fixed by the string it is built with. The
		// long placeholder reserves room for every label that ponerTacticas sets later.
		textTacticaLocal = new Text(89, 678, mStrokeFontTact, "LOCAL STARTS" + "fdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
				HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		textTacticaVisit = new Text(591, 678, mStrokeFontTact, "LOCAL STARTS" + "fdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
				HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	
		textMentLocal = new Text(310, 678, mStrokeFontTact, "LOCAL STARTS" + "fdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
				HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		textMentVisit = new Text(809, 678, mStrokeFontTact, "LOCAL STARTS" + "fdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
				HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		
		// The placeholders are replaced before the texts are attached, so they are never drawn.
		ponerTacticas();
		
		
		mScene.attachChild(textTacticaLocal);
		mScene.attachChild(textTacticaVisit);
		mScene.attachChild(textMentLocal);
		mScene.attachChild(textMentVisit);
		
		// The left tactic arrow steps the local tactic down toward 0. At 0 it is dimmed to 0.2
		// alpha, meaning no further step is possible.
		flechaIzqTactLocal = new Sprite(-20, 632, 124, 124,flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			
			
			
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				// Only ACTION_DOWN is handled, so one press changes the value once. The handler
				// returns true only when the value actually changed.
				if (pSceneTouchEvent.isActionDown()){
					// Moving away from the upper bound always makes the opposite arrow active
					// again.
					flechaDerTactLocal.setAlpha(1);
					if (clubLocal.getTactica()>0){
												
						// Shows the interstitial ad roughly once every 40 changes
						runOnUiThread(new Runnable() {
							
							@Override
				            public void run() {
								// Touch callbacks run on the engine thread. The interstitial is
								// shown from the UI thread, which the ads library requires.
								Random r = new Random();
								
								int randomNumber = r.nextInt(40);
								
								// nextInt(40) == 1 gives a 1 in 40 chance per change. The ad is
								// shown only if it has already finished loading.
								if (interstitial.isLoaded()&& randomNumber==1) {
							        interstitial.show();
								}
							}
						});

						
						clubLocal.setTactica(clubLocal.getTactica()-1);
						ponerTacticas();
						if (clubLocal.getTactica()==0){
							flechaIzqTactLocal.setAlpha((float) 0.2);
						}
						reproducirSonido(11,0.1f);
						return true;
					}
					else if (clubLocal.getTactica()==0){
						flechaIzqTactLocal.setAlpha((float) 0.2);
					}
					return false;

				}else{
					return false;
				}
					
			}
			
		};
		
		// The dimmed state is set once here so it matches the value loaded before any touch.
		if (clubLocal.getTactica()==0){
			flechaIzqTactLocal.setAlpha((float) 0.2);
		}
		
		flechaIzqTactLocal.setScale((float) 0.3);
		mScene.attachChild(flechaIzqTactLocal);
		mScene.registerTouchArea(flechaIzqTactLocal);
		
		
		// The right tactic arrow steps the local tactic up to 3, its last valid code. It is dimmed
		// at 3.
		flechaDerTactLocal = new Sprite(136, 632, 124, 124,flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			
		
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()){
					flechaIzqTactLocal.setAlpha(1);
					if (clubLocal.getTactica()<3){
						runOnUiThread(new Runnable() {
							
							@Override
				            public void run() {
								Random r = new Random();
								
								int randomNumber = r.nextInt(40);
								
								if (interstitial.isLoaded()&& randomNumber==1) {
							        interstitial.show();
								}
							}
						});

						
						clubLocal.setTactica(clubLocal.getTactica()+1);
						ponerTacticas();
						if (clubLocal.getTactica()==3){
							flechaDerTactLocal.setAlpha((float) 0.2);
						}
						reproducirSonido(11,0.1f);
						return true;
					}
					else if (clubLocal.getTactica()==3){
						flechaDerTactLocal.setAlpha((float) 0.2);
					}
					return false;
				}
				else{
					return false;
				}
			}
		};
		if (clubLocal.getTactica()==3){
			flechaDerTactLocal.setAlpha((float) 0.2);
		}		
		flechaDerTactLocal.setScale((float) 0.3);
		mScene.attachChild(flechaDerTactLocal);
		mScene.registerTouchArea(flechaDerTactLocal);
	
		
		
		
		// The left mentality arrow steps the local mentality down to 0. It is dimmed at 0.
		flechaIzqMentLocal = new Sprite(210, 632, 124, 124,flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			
		

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()){
					flechaDerMentLocal.setAlpha(1);
					if (clubLocal.getMentality()>0){
						runOnUiThread(new Runnable() {
							
							@Override
				            public void run() {
								Random r = new Random();
								
								int randomNumber = r.nextInt(40);
								
								if (interstitial.isLoaded()&& randomNumber==1) {
							        interstitial.show();
								}
							}
						});

						
						clubLocal.setMentality(clubLocal.getMentality()-1);
						ponerTacticas();
						if (clubLocal.getMentality()==0){
							flechaIzqMentLocal.setAlpha((float) 0.2);
						}
						reproducirSonido(11,0.1f);
						return true;
					}
					else if (clubLocal.getMentality()==0){
						flechaIzqMentLocal.setAlpha((float) 0.2);
					}
					return false;
				}
				else{
					return false;
				}
			}
			
		};
		if (clubLocal.getMentality()==0){
			flechaIzqMentLocal.setAlpha((float) 0.2);
		}
		flechaIzqMentLocal.setScale((float) 0.3);
		mScene.attachChild(flechaIzqMentLocal);
		mScene.registerTouchArea(flechaIzqMentLocal);

		// The right mentality arrow steps the local mentality up to 4. It is dimmed at 4, one step
		// past the tactic bound of 3.
		flechaDerMentLocal = new Sprite(374,632, 124, 124,flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			
		
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()){
					flechaIzqMentLocal.setAlpha(1);
					if (clubLocal.getMentality()<4){
						runOnUiThread(new Runnable() {
							
							@Override
				            public void run() {
								Random r = new Random();
								
								int randomNumber = r.nextInt(40);
								
								if (interstitial.isLoaded()&& randomNumber==1) {
							        interstitial.show();
								}
							}
						});

						
						clubLocal.setMentality(clubLocal.getMentality()+1);
						ponerTacticas();
						if (clubLocal.getMentality()==4){
							flechaDerMentLocal.setAlpha((float) 0.2);
						}
						reproducirSonido(11,0.1f);
						return true;
					}
					else if (clubLocal.getMentality()==4){
						flechaDerMentLocal.setAlpha((float) 0.2);
					}
					return false;
				}
				else{
					return false;
				}
			}
		};
		if (clubLocal.getMentality()==4){
			flechaDerMentLocal.setAlpha((float) 0.2);
		}
		flechaDerMentLocal.setScale((float) 0.3);
		mScene.attachChild(flechaDerMentLocal);
		mScene.registerTouchArea(flechaDerMentLocal);

	
	}
	

	/**
	 * Clears the saved tournament state: not playing, round 0, and rival -1. The loop clears the
	 * eliminated flag for indices 0 to 15.
	 */
	private void resetWC(){
		
		SharedPreferences.Editor editPrefs=  prefs.edit();
		editPrefs.putBoolean("WCJugando", false);
		editPrefs.putInt("rondaJugando", 0);
		editPrefs.putInt("WCRival", -1);
		for (int i=0;i<16;i++){
			// Each key is the index followed by "EquipoEliminado", for example "3EquipoEliminado".
			editPrefs.putBoolean(i+"EquipoEliminado", false);
		}
		editPrefs.apply();
		// commit() writes synchronously and returns only once the values are stored.
		editPrefs.commit();
		
		
		
	}

}
