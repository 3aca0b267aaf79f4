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

/**
 * Screen for a match against a machine opponent. One set of shot buttons lives on the HUD at a
 * time, on the left for the home side or on the right for the visitor.
 */
public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{
    // ===========================================================
    // Fields
    // ===========================================================

    private int numJugCasa = 11;

    //Current club
    Club clubLocal;
    Text nombrePais;
    Text nombrePais1;

    //Banderas
    private TiledTextureRegion banderaCasaTextureRegion;
    private TiledTextureRegion banderaCasa2TextureRegion;
    private TiledTextureRegion banderaCasa3TextureRegion;
    private TiledTextureRegion banderaCasa4TextureRegion;


    private TiledTextureRegion chapaLocalTextureRegion;
    private TiledTextureRegion chapaLocal2TextureRegion;
    private TiledTextureRegion chapaLocal3TextureRegion;
    private TiledTextureRegion chapaLocal4TextureRegion;

    private TiledTextureRegion chapaLocalvTextureRegion;
    private TiledTextureRegion chapaLocal2vTextureRegion;
    private TiledTextureRegion chapaLocal3vTextureRegion;
    private TiledTextureRegion chapaLocal4vTextureRegion;

    private AnimatedSprite[] casa;
    private AnimatedSprite[] fuera;




    private Scene mScene;

    //Chapas elegibles por cada maquina en cada turno
    int chapaSelectCasa = 0;
    int chapaSelectFuera = 0;



    //Shots elegibles por el usuario
    private ITextureRegion shotCasa1Region;
    private ITextureRegion shotCasa2Region;
    private ITextureRegion shotCasa3Region;
    private Sprite shotCasa1;
    private Sprite shotCasa2;
    private Sprite shotCasa3;
    private Sprite selShot;
    private ITextureRegion selShotTextureRegion;

    private Sprite shotBanana;
    private Sprite selShotBanana;
    private ITextureRegion shotBananaRegion;


    //Vuelta
    int turno = 1;

    HUD hud = new HUD();


    //Elegir piel
    boolean shirtLocal = true;
    boolean tiroBanana = false;
    boolean shotCreado = false;


	/**
	 * Set only by the shot buttons' touch handlers. The init methods move the marker to the middle
	 * button but do not set this field.
	 */
	int tiroSelect; //Tiro elegido: 1, 2 o 3
	private Sprite selShirtLocal;

    /**
     * Builds the home side's shot buttons on the left of the HUD. casa must already hold a sprite
     * at chapaSelectCasa, because its y is read below.
     */
    private void initShotImaLocal() {

        // At scale 0.2 a 300x300 sprite draws as 60x60 around its centre. So x -120 puts the icon
        // at 0 to 60, and y steps of 60 stack the buttons edge to edge.
        shotCasa1 = new Sprite(-120, 45, 300f, 300f, shotCasa1Region, this.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                // Only the down event is consumed. Moves and ups fall through to other touch
                // areas.
                if(pSceneTouchEvent.isActionDown()) {
                    // Tapping the button already chosen does nothing, so the sound plays only on a
                    // real change.
                    if(tiroSelect != 1){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 1;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }


                return false;
            }
        };

        shotCasa2 = new Sprite(-120, 105, 300f, 300f, shotCasa2Region, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 2){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 2;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }
                return false;
            }
        };
        shotCasa3 = new Sprite(-120, 165, 300f, 300f, shotCasa3Region, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 3){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 3;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }
                return false;
            }
        };

        shotCasa1.setRotation(0);
        shotCasa2.setRotation(0);
        shotCasa3.setRotation(0);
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

        // posSel only feeds the constructor. The setPosition just after moves the marker onto the
        // middle button either way.
        int posSel = 265;
        if(casa[chapaSelectCasa].getY()+32>300) posSel = -90;
        selShot = new Sprite(-130, posSel, 300f, 300f, selShotTextureRegion, this.getVertexBufferObjectManager());
        selShot.setPosition(shotCasa2);
        selShot.setScale(0.2f);
        hud.attachChild(selShot);

        // The banana button toggles a modifier on top of the chosen shot. It reacts only while
        // turno is 1.
        shotBanana = new Sprite(-120, 245, 300f, 300f, shotBananaRegion, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(turno == 1) {
                    if (pSceneTouchEvent.isActionDown()) {
                        if(tiroBanana){
                            selShotBanana.setVisible(false);
                            tiroBanana = false;
                            reproducirSonido(11, 0.1f);
                        } else {
                            selShotBanana.setVisible(true);
                            tiroBanana = true;
                            reproducirSonido(11,0.1f);
                        }
                        return true;
                    }
                }
                return false;
            }
        };
        shotBanana.setScale(0.2f);
        shotBanana.setAlpha(0.8f);
        // While turno is not 1 the banana button is drawn but not touchable.
        if(turno == 1) hud.registerTouchArea(shotBanana);
        hud.attachChild(shotBanana);

        // Uses the same texture as the shot marker. It starts hidden and shows only while
        // tiroBanana is true.
        selShotBanana = new Sprite(-130, posSel, 300f, 300f, selShotTextureRegion, this.getVertexBufferObjectManager());
        selShotBanana.setPosition(shotBanana);
        selShotBanana.setScale(0.2f);
        shotBanana.setAlpha(0.8f);
        selShotBanana.setVisible(false);
        hud.attachChild(selShotBanana);
        // Read elsewhere to tell whether the HUD buttons exist. quitarShotLocal and
        // quitarShotVisit clear it.
        shotCreado = true;
    }

    /**
     * Mirror of initShotImaLocal for the visitor. Same layout at x 1820, rotated 180 degrees, on
     * the right edge of the HUD.
     */
    private void initShotImaVisit() {


        // Regions 1 and 3 are swapped here. tiroSelect keeps the slot number (top button is 1),
        // not the image shown.
        shotCasa1 = new Sprite(1820, 45, 300f, 300f, shotCasa3Region, this.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 1){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 1;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }


                return false;
            }
        };

        shotCasa2 = new Sprite(1820, 105, 300f, 300f, shotCasa2Region, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 2){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 2;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }
                return false;
            }
        };
        shotCasa3 = new Sprite(1820, 165, 300f, 300f, shotCasa1Region, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 3){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 3;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }
                return false;
            }
        };

        shotCasa1.setRotation(180);
        shotCasa2.setRotation(180);
        shotCasa3.setRotation(180);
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

        int posSel = 265;
        // fuera must already hold a sprite at chapaSelectFuera.
        if(fuera[chapaSelectFuera].getY()+32>300) posSel = -90;
        selShot = new Sprite(1830, posSel, 300f, 300f, selShotTextureRegion, this.getVertexBufferObjectManager());
        selShot.setPosition(shotCasa2);
        selShot.setScale(0.2f);
        hud.attachChild(selShot);

        // The visitor's banana button never consumes a touch, so tiroBanana and its marker never
        // change on this side.
        shotBanana = new Sprite(1830, 245, 300f, 300f, shotBananaRegion, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                return false;
            }
        };
        shotBanana.setScale(0.2f);
        shotBanana.setAlpha(0.8f);
        // It may be registered, but its handler always returns false.
        if(turno == 1) hud.registerTouchArea(shotBanana);
        hud.attachChild(shotBanana);

        selShotBanana = new Sprite(1830, posSel, 300f, 300f, selShotTextureRegion, this.getVertexBufferObjectManager());
        selShotBanana.setPosition(shotBanana);
        selShotBanana.setScale(0.2f);
        shotBanana.setAlpha(0.8f);
        selShotBanana.setVisible(false);
        hud.attachChild(selShotBanana);
        shotCreado = true;
    }



    /**
     * Removes every HUD shot control but leaves shotCreado as it is, unlike quitarShotLocal and
     * quitarShotVisit.
     */
    private void quitarShot(){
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

    private void quitarShotLocal(){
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
        shotCreado = false;
    }



    /**
     * Only stops the home chips from taking touches. They stay attached to the scene. casa must
     * hold at least numJugCasa sprites.
     */
    private void quitarChapasLocal(){
        for (int i = 0; i < numJugCasa;i++){

                this.mScene.unregisterTouchArea(casa[i]);

        }
    }


    private void quitarShotVisit(){
        this.hud.unregisterTouchArea(shotCasa1);
        this.hud.unregisterTouchArea(shotCasa2);
        this.hud.unregisterTouchArea(shotCasa3);
        this.hud.unregisterTouchArea(shotBanana);
        this.hud.detachChild(shotBanana);
        this.hud.detachChild(selShotBanana);
        this.hud.detachChild(shotCasa1);
        this.hud.detachChild(shotCasa2);
        this.hud.detachChild(shotCasa3);
        this.hud.detachChild(selShot);
        shotCreado = false;
    }

    private void quitarChapasVisit(){
    }

    AnimatedSprite casaMenu;
    AnimatedSprite banderaMenu;

    AnimatedSprite casaMenu1;
    AnimatedSprite banderaMenu1;

    /**
     * Rebuilds the home club's name, chip and flag on the menu from clubLocal and shirtLocal.
     */
    private void actualizaLocal(){

        // Spanish device language picks the Spanish club name. Any other language gets the default
        // name.
        if(Locale.getDefault().getLanguage().equals("es")){
            nombrePais.setText(clubLocal.getNombre_es());
        } else {
            nombrePais.setText(clubLocal.getNombre());
        }
        // Centres the text on x 210. A 100 px wide name starts at 160.
        nombrePais.setPosition(210-(nombrePais.getWidth()/2), 147);

        // The quotient picks one of four chip and flag texture sets. Only 0 to 3 are handled. Any
        // other value leaves casaMenu null, and the attach below then has no sprite to add.
        int equipo = Math.round(clubLocal.getEquipo()/4);
        int color = Math.round(clubLocal.getEquipo()%4);
        // Sprites from an earlier call are not detached here. Only the field reference is
        // replaced.
        casaMenu = null;

        // shirtLocal picks the first shirt regions. Otherwise the "v" regions are used. The flag
        // is the same in both cases.
        if(shirtLocal) {
            switch (equipo) {
                case 0:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocalTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasaTextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 1:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 2:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 3:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
                    break;

            }
        } else {
            switch (equipo) {
                case 0:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocalvTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasaTextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 1:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal2vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 2:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal3vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 3:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal4vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
                    break;

            }
        }
        // The marker is shown while the alternate shirt is chosen.
        if(!shirtLocal){
            selShirtLocal.setVisible(true);
        }
        else {
            selShirtLocal.setVisible(false);
        }

        banderaMenu.setScale(0.8f);
        mScene.attachChild(casaMenu);
        mScene.attachChild(banderaMenu);

        // Freezes both sprites on the tile given by getPosicionIm. The chip and flag regions must
        // therefore share tile order.
        casaMenu.stopAnimation(clubLocal.getPosicionIm());
        banderaMenu.stopAnimation(clubLocal.getPosicionIm());
    }


    /**
     * Same as actualizaLocal for the second menu position. It leaves selShirtLocal as it is.
     */
    private void actualizaLocal1(){

        if(Locale.getDefault().getLanguage().equals("es")){
            nombrePais1.setText(clubLocal.getNombre_es());
        } else {
            nombrePais1.setText(clubLocal.getNombre());
        }
        // Centres the text on x 586.
        nombrePais1.setPosition(586-(nombrePais1.getWidth()/2), 220);

        int equipo = Math.round(clubLocal.getEquipo()/4);
        int color = Math.round(clubLocal.getEquipo()%4);
        casaMenu1 = null;

        if(shirtLocal) {
            switch (equipo) {
                case 0:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocalTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasaTextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 1:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 2:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 3:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
                    break;

            }
        } else {
            switch (equipo) {
                case 0:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocalvTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasaTextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 1:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal2vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 2:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal3vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 3:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal4vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
                    break;

            }
        }

        banderaMenu1.setScale(0.8f);
        mScene.attachChild(casaMenu1);
        mScene.attachChild(banderaMenu1);

        casaMenu1.stopAnimation(clubLocal.getPosicionIm());
        banderaMenu1.stopAnimation(clubLocal.getPosicionIm());
    }
}
