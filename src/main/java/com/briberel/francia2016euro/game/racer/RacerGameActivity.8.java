package com.briberel.francia2016euro.game.racer;

import java.util.Locale;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{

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
	private ITextureRegion shotCasa1Region;
	private ITextureRegion shotCasa2Region;
	private ITextureRegion shotCasa3Region;
	private ITextureRegion shotBananaRegion;
	private ITextureRegion selShotTextureRegion;
	private Scene mScene;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	private Sprite selShirtLocal;
	private Sprite selShirtVisit;
	private Sprite shotCasa1;
	private Sprite shotCasa2;
	private Sprite shotCasa3;
	private Sprite shotBanana;
	private Sprite selShot;
	private Sprite selShotBanana;
	private int numJugCasa = 11;
	private int numJugFuera = 11;
	int chapaSelectCasa = 0;
	int chapaSelectFuera = 0;

	/**
	 * turno is 1 while the local team plays and 2 for the visitor, as the banana handlers read it.
	 */
	int turno = 1;

	HUD hud = new HUD();
	boolean shirtLocal = true;
	boolean shirtVisit = true;
	boolean tiroBanana = false;
	/**
	 * tiroSelect is 1 to 3, matching the shot button last pressed.
	 */
	int tiroSelect;
	int bananasLocal;
	int bananasFuera;
	
	AnimatedSprite casaMenu;
	AnimatedSprite fueraMenu;
	AnimatedSprite banderaMenu;
	AnimatedSprite banderaMenu2;
	
	Club clubLocal;
	Club clubFuera;
	Text nombrePais;
	Text nombrePais2;
	
	
	/**
	 * Crea las imágenes para realiar tiro en equipo local
	 */
	private void initShotImaLocal()
	{
		shotCasa1 = new Sprite(-120, 45, 300, 300, shotCasa1Region, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only the press selects. Touching the shot that is already selected consumes the
				// event but plays no sound. The true return stops the touch from reaching areas
				// behind.
				if (pSceneTouchEvent.isActionDown()) {
					if(tiroSelect != 1){
						// getX and getY here belong to the touched sprite, so the marker moves
						// over it.
						selShot.setPosition(getX(), getY());
						tiroSelect = 1;
						reproducirSonido(11, 0.1f);
					}
					return true;
				}
				return false;
			}
		};
		shotCasa2 = new Sprite(-120, 105, 300, 300, shotCasa2Region, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if(tiroSelect != 2){
						selShot.setPosition(getX(), getY());
						tiroSelect = 2;
						reproducirSonido(11, 0.1f);
					}
					return true;
				}
				return false;
			}
		};
		shotCasa3 = new Sprite(-120, 165, 300, 300, shotCasa3Region, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if(tiroSelect != 3){
						selShot.setPosition(getX(), getY());
						tiroSelect = 3;
						reproducirSonido(11, 0.1f);
					}
					return true;
				}
				return false;

			}
		};

		shotCasa1.setRotation(0f);
		shotCasa2.setRotation(0f);
		shotCasa3.setRotation(0f);
		// The 300x300 sprites are scaled about their centre. With x = -120, the centre sits at 30
		// and the visible 60-pixel button spans x 0 to 60. The y values 45, 105 and 165 give
		// stacked buttons at 165-225, 225-285 and 285-345.
		shotCasa1.setScale(0.2f);
		shotCasa2.setScale(0.2f);
		shotCasa3.setScale(0.2f);
		shotCasa1.setAlpha(0.8f);
		shotCasa2.setAlpha(0.8f);
		shotCasa3.setAlpha(0.8f);

		hud.registerTouchArea(shotCasa1);
		hud.registerTouchArea(shotCasa2);
		hud.registerTouchArea(shotCasa3);

		hud.attachChild(shotCasa1);
		hud.attachChild(shotCasa2);
		hud.attachChild(shotCasa3);
		
		int y = 480-215; 
		if(casa[chapaSelectCasa].getY() + 32f > 300f){
			y = -90;
		} 
		selShot = new Sprite(-130, y, 300, 300, selShotTextureRegion,getVertexBufferObjectManager());
		// The marker starts over the second shot button.
		selShot.setPosition(shotCasa2);
		selShot.setScale(0.2f);
		hud.attachChild(selShot);


		shotBanana = new Sprite(-120, 245, 300, 300, shotBananaRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// The banana toggles only while the team in turn still has bananas. turno 1 uses
				// bananasLocal and turno 2 uses bananasFuera. Any other turno value, or a zero
				// count, leaves the touch unconsumed.
				if(turno == 1){
					if (pSceneTouchEvent.isActionDown() && bananasLocal>0) {
						if(tiroBanana){
							selShotBanana.setVisible(false);
							tiroBanana = false;
							reproducirSonido(11, 0.1f);
						}else{
							selShotBanana.setVisible(true);
							tiroBanana = true;
							reproducirSonido(11, 0.1f);
						}
						return true;
					}
				}else if(turno == 2){
					if (pSceneTouchEvent.isActionDown() && bananasFuera>0) {
						if(tiroBanana){
							selShotBanana.setVisible(false);
							tiroBanana = false;
							reproducirSonido(11, 0.1f);
						}else{
							selShotBanana.setVisible(true);
							tiroBanana = true;
							reproducirSonido(11, 0.1f);
						}
						return true;
					}
				}
				return false;
			}
		};
		shotBanana.setScale(0.2f);
		shotBanana.setAlpha(0.8f);
		// On the local side the banana button accepts touches only when the local team is in turn.
		// It is still drawn either way.
		if(turno == 1){
			hud.registerTouchArea(shotBanana);
		} 
		hud.attachChild(shotBanana);

		selShotBanana = new Sprite(-130, y, 300, 300, selShotTextureRegion,getVertexBufferObjectManager());
		selShotBanana.setPosition(shotBanana);
		selShotBanana.setScale(0.2f);
		shotBanana.setAlpha(0.8f);
		// The banana marker starts hidden and is shown only while tiroBanana is true.
		selShotBanana.setVisible(false);
		hud.attachChild(selShotBanana);
	}

	/**
	 * Crea las imágenes para realiar tiro en equipo visitante
	 */
	private void initShotImaVisit()
	{
		// On the visiting side, slot 1 shows shotCasa3Region and slot 3 shows shotCasa1Region.
		// tiroSelect still numbers the slots from the top, so tiroSelect 1 here is the button with
		// the third region's image.
		shotCasa1 = new Sprite(820, 45, 300, 300, shotCasa3Region, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if(tiroSelect != 1){
						selShot.setPosition(getX(), getY());
						tiroSelect = 1;
						reproducirSonido(11, 0.1f);
					}
					return true;
				}
				return false;
			}
		};
		shotCasa2 = new Sprite(820, 105, 300, 300, shotCasa2Region, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if(tiroSelect != 2){
						selShot.setPosition(getX(), getY());
						tiroSelect = 2;
						reproducirSonido(11, 0.1f);
					}
					return true;
				}
				return false;
			}
		};
		shotCasa3 = new Sprite(820, 165, 300, 300, shotCasa1Region, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if(tiroSelect != 3){
						selShot.setPosition(getX(), getY());
						tiroSelect = 3;
						reproducirSonido(11, 0.1f);
					}
					return true;
				} 
				return false;

			}
		};

		// The visitor buttons are turned 180 degrees. Each one still spans its own 60-pixel
		// square, because rotation is about the centre.
		shotCasa1.setRotation(180f);
		shotCasa2.setRotation(180f);
		shotCasa3.setRotation(180f);
		shotCasa1.setScale(0.2f);
		shotCasa2.setScale(0.2f);
		shotCasa3.setScale(0.2f);
		shotCasa1.setAlpha(0.8f);
		shotCasa2.setAlpha(0.8f);
		shotCasa3.setAlpha(0.8f);

		hud.registerTouchArea(shotCasa1);
		hud.registerTouchArea(shotCasa2);
		hud.registerTouchArea(shotCasa3);

		hud.attachChild(shotCasa1);
		hud.attachChild(shotCasa2);
		hud.attachChild(shotCasa3);
		
		int y = 480-215; 
		if(fuera[chapaSelectFuera].getY() + 32f > 300f){
			y = -90;
		} 
		selShot = new Sprite(810, y, 300, 300, selShotTextureRegion,getVertexBufferObjectManager());
		selShot.setPosition(shotCasa2);
		selShot.setScale(0.2f);
		hud.attachChild(selShot);


		shotBanana = new Sprite(820, 245, 300, 300, shotBananaRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if(turno == 1){
					if (pSceneTouchEvent.isActionDown() && bananasLocal>0) {
						if(tiroBanana){
							selShotBanana.setVisible(false);
							tiroBanana = false;
							reproducirSonido(11, 0.1f);
						}else{
							selShotBanana.setVisible(true);
							tiroBanana = true;
							reproducirSonido(11, 0.1f);
						}
						return true;
					}
				}else if(turno == 2){
					if (pSceneTouchEvent.isActionDown() && bananasFuera>0) {
						if(tiroBanana){
							selShotBanana.setVisible(false);
							tiroBanana = false;
							reproducirSonido(11, 0.1f);
						}else{
							selShotBanana.setVisible(true);
							tiroBanana = true;
							reproducirSonido(11, 0.1f);
						}
						return true;
					}
				}
				return false;
			}
		};
		shotBanana.setScale(0.2f);
		shotBanana.setAlpha(0.8f);
		// Unlike the local side, the visitor banana button is always registered. The turno check
		// in its handler decides which count applies.
		hud.registerTouchArea(shotBanana);
		hud.attachChild(shotBanana);

		selShotBanana = new Sprite(-130, y, 300, 300, selShotTextureRegion,getVertexBufferObjectManager());
		selShotBanana.setPosition(shotBanana);
		selShotBanana.setScale(0.2f);
		shotBanana.setAlpha(0.8f);
		selShotBanana.setVisible(false);
		hud.attachChild(selShotBanana);
	}

	
	/**
	 * Quita las imágenes para el tiro del equipo local
	 */
	private void quitarShotLocal()
	{
		// Touch areas are unregistered separately from detaching, because a detached sprite that
		// is still registered keeps receiving touches. This acts on whichever sprites the last
		// initShotIma call created.
		hud.unregisterTouchArea(shotCasa1);
		hud.unregisterTouchArea(shotCasa2);
		hud.unregisterTouchArea(shotCasa3);
		hud.unregisterTouchArea(shotBanana);
		hud.detachChild(shotBanana);
		hud.detachChild(selShotBanana);
		hud.detachChild(shotCasa1);
		hud.detachChild(shotCasa2);
		hud.detachChild(shotCasa3);
		hud.detachChild(selShot);
	}


	/**
	 * Quita las chapas del equipo local
	 */
	private void quitarChapasLocal() 
	{
		// casa must hold at least numJugCasa chapas. Only their touch areas are removed, and the
		// chapas stay drawn.
		for(int i=0; i<numJugCasa; i++){
			mScene.unregisterTouchArea(casa[i]);
		}
	}

	/**
	 * Quita las imágenes para el tiro del equipo visitante
	 */
	private void  quitarShotVisit()
	{
		// The shot sprites are shared fields, so this undoes either initShotIma call in the same
		// way as quitarShotLocal.
		hud.unregisterTouchArea(shotCasa1);
		hud.unregisterTouchArea(shotCasa2);
		hud.unregisterTouchArea(shotCasa3);
		hud.unregisterTouchArea(shotBanana);
		hud.detachChild(shotBanana);
		hud.detachChild(selShotBanana);
		hud.detachChild(shotCasa1);
		hud.detachChild(shotCasa2);
		hud.detachChild(shotCasa3);
		hud.detachChild(selShot);
	}

	/**
	 * Quita las chapas del equipo visitante
	 */
	private void quitarChapasVisit() 
	{
		// fuera must hold at least numJugFuera chapas. The chapas stay attached and only stop
		// taking touches.
		for(int i=0; i<numJugFuera; i++){
			mScene.unregisterTouchArea(fuera[i]);
		}
	}

	
	/**
	 * Actualiza la imagen del equipo local
	 */
	private void actualizaLocal() {
	    if(Locale.getDefault().getLanguage().equals("es")){
	    	nombrePais.setText(clubLocal.getNombre_es());
	    }else{
	    	nombrePais.setText(clubLocal.getNombre());
	    }
	    
	    // This must come after setText, because the width depends on the new name. It centres the
	    // name on x = 210; a 100-pixel-wide name starts at x = 160.
	    nombrePais.setPosition(210f - (nombrePais.getWidth() / 2.0f), 168);
		// Teams are grouped four to a texture sheet, and file picks the sheet. With an integer
		// equipo of 6, file is 1 and col is 2. Only file values 0 to 3 build the menu sprites, and
		// the attach and stopAnimation calls below rely on one of those cases having run.
		int file = (int) Math.round(clubLocal.getEquipo() / 4);
		int col = clubLocal.getEquipo() % 4;
		casaMenu = null;
		// When shirtLocal is true the normal regions are used, otherwise the "v" ones. The flag
		// does not depend on the shirt.
		if (shirtLocal) {
			switch (file) {
			case 0:
				casaMenu = new AnimatedSprite(215,210,chapaLocalTextureRegion, this.getVertexBufferObjectManager());
				banderaMenu = new AnimatedSprite(140,210,banderaCasaTextureRegion, this.getVertexBufferObjectManager());
				break;
			case 1:
				casaMenu = new AnimatedSprite(215,210,chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
				banderaMenu = new AnimatedSprite(140,210,banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
				break;
			case 2:
				casaMenu = new AnimatedSprite(215,210,chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
				banderaMenu = new AnimatedSprite(140,210,banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
				break;
			case 3:
				casaMenu = new AnimatedSprite(215,210,chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
				banderaMenu = new AnimatedSprite(140,210,banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
				break;
			default:
				break;
			}
		} else {
			switch (file) {
			case 0:
				casaMenu = new AnimatedSprite(215,210,chapaLocalvTextureRegion, this.getVertexBufferObjectManager());
				banderaMenu = new AnimatedSprite(140,210,banderaCasaTextureRegion, this.getVertexBufferObjectManager());
				break;
			case 1:
				casaMenu = new AnimatedSprite(215,210,chapaLocal2vTextureRegion, this.getVertexBufferObjectManager());
				banderaMenu = new AnimatedSprite(140,210,banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
				break;
			case 2:
				casaMenu = new AnimatedSprite(215,210,chapaLocal3vTextureRegion, this.getVertexBufferObjectManager());
				banderaMenu = new AnimatedSprite(140,210,banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
				break;
			case 3:
				casaMenu = new AnimatedSprite(215,210,chapaLocal4vTextureRegion, this.getVertexBufferObjectManager());
				banderaMenu = new AnimatedSprite(140,210,banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
				break;
			default:
				break;
			}
		}
		// The selShirtLocal marker is shown only while the alternate shirt is chosen.
		if(!shirtLocal){
			selShirtLocal.setVisible(true);
		}else{
			selShirtLocal.setVisible(false);
		}

		mScene.attachChild(casaMenu);
		mScene.attachChild(banderaMenu);

		// stopAnimation with an index also shows that tile, so posicionIm picks the club's frame
		// inside the sheet chosen above. The chapa and the flag share the same index.
		casaMenu.stopAnimation(clubLocal.getPosicionIm());
		banderaMenu.stopAnimation(clubLocal.getPosicionIm());
    }
	
	
	/**
	 * Actualiza la imagen del equipo visitante
	 */
	private void actualizaVisit() {
    	if(Locale.getDefault().getLanguage().equals("es")){
	    	nombrePais2.setText(clubFuera.getNombre_es());
	    }else{
	    	nombrePais2.setText(clubFuera.getNombre());
	    }
	    
	    // This centres the visitor's name on x = 583 and likewise needs setText to run first.
	    nombrePais2.setPosition(583f - (nombrePais2.getWidth() / 2.0f), 168);
		int file = (int) Math.round(clubFuera.getEquipo() / 4);
		int col = clubFuera.getEquipo() % 4;
		fueraMenu = null;
		if (shirtVisit) {
			switch (file) {
			case 0:
				// The visitor menu draws from the same sheets as the local one, so a club looks
				// the same on either side. shirtVisit only switches between the normal and "v"
				// regions.
				fueraMenu = new AnimatedSprite(588,210,chapaLocalTextureRegion, this.getVertexBufferObjectManager());
				banderaMenu2 = new AnimatedSprite(513,210,banderaCasaTextureRegion, this.getVertexBufferObjectManager());
				break;
			case 1:
				fueraMenu = new AnimatedSprite(588,210,chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
				banderaMenu2 = new AnimatedSprite(513,210,banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
				break;
			case 2:
				fueraMenu = new AnimatedSprite(588,210,chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
				banderaMenu2 = new AnimatedSprite(513,210,banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
				break;
			case 3:
				fueraMenu = new AnimatedSprite(588,210,chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
				banderaMenu2 = new AnimatedSprite(513,210,banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
				break;
			default:
				break;
			}
		} else {
			switch (file) {
			case 0:
				fueraMenu = new AnimatedSprite(588,210,chapaLocalvTextureRegion, this.getVertexBufferObjectManager());
				banderaMenu2 = new AnimatedSprite(513,210,banderaCasaTextureRegion, this.getVertexBufferObjectManager());
				break;
			case 1:
				fueraMenu = new AnimatedSprite(588,210,chapaLocal2vTextureRegion, this.getVertexBufferObjectManager());
				banderaMenu2 = new AnimatedSprite(513,210,banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
				break;
			case 2:
				fueraMenu = new AnimatedSprite(588,210,chapaLocal3vTextureRegion, this.getVertexBufferObjectManager());
				banderaMenu2 = new AnimatedSprite(513,210,banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
				break;
			case 3:
				fueraMenu = new AnimatedSprite(588,210,chapaLocal4vTextureRegion, this.getVertexBufferObjectManager());
				banderaMenu2 = new AnimatedSprite(513,210,banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
				break;
			default:
				break;
			}
		}
		if(!shirtVisit){
			selShirtVisit.setVisible(true);
		}else{
			selShirtVisit.setVisible(false);
		}

		mScene.attachChild(fueraMenu);
		mScene.attachChild(banderaMenu2);

		fueraMenu.stopAnimation(clubFuera.getPosicionIm());
		banderaMenu2.stopAnimation(clubFuera.getPosicionIm());
	}
	
}
