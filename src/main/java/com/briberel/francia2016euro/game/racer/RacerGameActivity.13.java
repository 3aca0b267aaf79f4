package com.briberel.francia2016euro.game.racer;
import android.view.KeyEvent;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener,ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{
        private PhysicsWorld mPhysicsWorld;
	private Scene mScene;
        private CameraScene mPauseScene;
	Rectangle bottomOuterTunel,bottomOuter,topOuter,leftOuter,rightOuter,tarjetaIzq,tarjetaDer;
	Line bandaInf,bandaSup,cornerIzqInf,cornerIzqSup,cornerDerInf,cornerDerSup,golIzq,golDer;
	boolean jugando=false;
        private Sound golSound, paseSound,chapaFuerteSound,chapaFlojoSound,balonSound,tarjetaSound,pitidoCortoSound,pitidoLargoSound,publico1,publico2,corner,click;
	private Body tunel,paloArriba,paloAbajo;
	boolean musica=true;
	ITextureRegion porteriasTextureRegion,publiArribaTextureRegion,publiLadoTextureRegion;
	Sprite porterias,lineas,menu,publiArriba,publiAbajo,publiIzq,publiDer;
	
    /**
     * Plays one effect by code 1 to 11; any other code, or musica false, plays nothing. Most codes
     * scale volumen by a per-sound factor, e.g. code 1 at volumen 1 plays at 0.6.
     */
    public void reproducirSonido(int tipoSonido,float volumen){
      if(musica){
    	if(tipoSonido==1){
    		golSound.setVolume(0.6f*volumen);
            golSound.play();
    	}
    	if(tipoSonido==2){
    		tarjetaSound.setVolume(0.4f*volumen);
            tarjetaSound.play();
    	}
    	if(tipoSonido==3){//pase
    		paseSound.setVolume(0.5f*volumen);
    		paseSound.play();
    	}
    	if(tipoSonido==4){//chapa fuerte
    		chapaFuerteSound.setVolume(volumen);
    		chapaFuerteSound.play();
    	}
    	if(tipoSonido==5){//chapa floja
    		chapaFlojoSound.setVolume(volumen);
    		chapaFlojoSound.play();
    	}
    	if(tipoSonido==6){//balon
    		balonSound.setVolume(volumen);
    		balonSound.play();
    	}
        if(tipoSonido==7){//pitido corto
    		pitidoCortoSound.setVolume(volumen);
    		pitidoCortoSound.play();
    	}
        if(tipoSonido==8){//pitido largo
        	pitidoLargoSound.setVolume(volumen*0.5f);
    		pitidoLargoSound.play();
    	}
        // Crowd ignores volumen: one of five fixed levels (0.005 to 0.045) and one of two clips
        // are picked at random on every call.
        if(tipoSonido==9){//multitud
        	Random random=new Random();
        	int aux=random.nextInt(5);
        	float f=0;
        	if(aux==0)f=0.025f;if(aux==1)f=0.035f;if(aux==2)f=0.045f;if(aux==3)f=0.005f;if(aux==4)f=0.01f;
        	boolean azar=random.nextBoolean();
        	if(azar){
        		publico1.setVolume(f);
                publico1.play();
        	}else{
        		publico2.setVolume(f);
                publico2.play();
        	}
        		
    	}
        // Corner always plays at 0.10 whatever volumen is.
        if(tipoSonido==10){//corner
        	corner.setVolume(0.10f);
            corner.play();
        }
        if(tipoSonido==11){//click
        	click.setVolume(volumen);
            click.play();
        }
	}
   }
  
      HUD hud=new HUD();
      
      
      
	/**
	 * Needs mPhysicsWorld, mScene, lineas, menu and the texture regions set before the call. Each
	 * wall and post gets a static body sized from its rectangle at creation, and no
	 * PhysicsConnector is registered, so moving a rectangle later leaves its body in place.
	 */
	private void initRacetrackBorders() {
           porterias =new Sprite(0,227,1000,118,porteriasTextureRegion,getVertexBufferObjectManager());
           
		
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		golIzq=new Line(41, 241, 41, 332, this.getVertexBufferObjectManager());
		golIzq.setColor(Color.RED);
		
		golDer=new Line(959, 241, 959, 332, this.getVertexBufferObjectManager());
		golDer.setColor(Color.RED);
		
		cornerIzqSup=new Line(41, 41, 41, 237, this.getVertexBufferObjectManager());
		bandaSup=new Line(41, 41, 959, 41, this.getVertexBufferObjectManager());
		cornerIzqInf=new Line(41, 336, 41, 555, this.getVertexBufferObjectManager());
		bandaInf=new Line(41, 550, 959, 550, this.getVertexBufferObjectManager());
		cornerDerSup=new Line(959, 41, 959, 237, this.getVertexBufferObjectManager());
		cornerDerInf=new Line(959, 336, 959, 552, this.getVertexBufferObjectManager());
		
		// Invisible one-pixel column at x=0 from y=599 to 899, closing the left side below the
		// field.
		final Rectangle tunelFisico=new Rectangle(0,599,1,300,vertexBufferObjectManager);
		// The bottom wall is split at x=100: bottomOuter spans 100 to 995 and bottomOuterTunel 0
		// to 100, whose body is kept in tunel so that stretch can be handled on its own.
		this.bottomOuter = new Rectangle(100, 603, 895, 1, vertexBufferObjectManager);
		this.bottomOuterTunel = new Rectangle(0, 603, 100, 1, vertexBufferObjectManager);
		this.topOuter = new Rectangle(2, -4, 998, 1, vertexBufferObjectManager);
		this.leftOuter = new Rectangle(-2, 0, 1, 600, vertexBufferObjectManager);
	    this.rightOuter = new Rectangle(1003, 0, 1, 600, vertexBufferObjectManager);
	    
	    
	    // Card markers live on the HUD, hidden until shown, so they stay fixed on screen while the
	    // camera scrolls or zooms.
	    this.tarjetaIzq=new Rectangle(150, 4, 25, 29, vertexBufferObjectManager);
	    this.tarjetaIzq.setColor(Color.YELLOW);
	    this.tarjetaIzq.setVisible(false);
	    hud.attachChild(this.tarjetaIzq);
	    
	    this.tarjetaDer=new Rectangle(825, 4, 25, 29, vertexBufferObjectManager);
	    this.tarjetaDer.setColor(Color.YELLOW);
	    this.tarjetaDer.setVisible(false);
	    hud.attachChild(this.tarjetaDer);
	    
	    //PALOS
	    final Rectangle paloIzqArriba=new Rectangle(0, 238, 57, 2, vertexBufferObjectManager);
	    final Rectangle paloIzqAbajo=new Rectangle(0, 335, 57, 2, vertexBufferObjectManager);
	    
	    final Rectangle paloDerArriba=new Rectangle(942, 238, 57, 2, vertexBufferObjectManager);
	    final Rectangle paloDerAbajo=new Rectangle(942, 335, 57, 2, vertexBufferObjectManager);
	    
	    // Density 0, elasticity 0.5, friction 0.5; density has no effect on static bodies.
	    final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.bottomOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    tunel=PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.bottomOuterTunel, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.topOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.leftOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.rightOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, tunelFisico, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    
	    paloArriba=PhysicsFactory.createBoxBody(this.mPhysicsWorld, paloIzqArriba, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    paloAbajo=PhysicsFactory.createBoxBody(this.mPhysicsWorld, paloIzqAbajo, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, paloDerArriba, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, paloDerAbajo, BodyDef.BodyType.StaticBody, wallFixtureDef);

	    this.mScene.attachChild(this.bottomOuter);
	    this.mScene.attachChild(this.bottomOuterTunel);
	    tunelFisico.setVisible(false);
	    this.mScene.attachChild(tunelFisico);
	    this.mScene.attachChild(this.topOuter);
	    this.mScene.attachChild(this.leftOuter);
	    this.mScene.attachChild(this.rightOuter);
	    this.mScene.attachChild(porterias);
	    menu.setVisible(false);
	    
	    


	    // PUBLICIDAD
	    publiArriba=new Sprite(0, lineas.getY()-13, 1002, 18, publiArribaTextureRegion,getVertexBufferObjectManager());
	    // Scaling y by 0.4 draws the 18-pixel banner about 7 pixels tall.
	    publiArriba.setScaleY(0.4f);
	    mScene.attachChild(publiArriba);
	    
	    // With lineas at y=0 and height 600 this gives y=395; rotation 180 flips the banner.
	    publiAbajo=new Sprite(0,lineas.getY()+lineas.getHeight()-5-200, 1002, 18, publiArribaTextureRegion,getVertexBufferObjectManager());
	    publiAbajo.setScaleY(0.4f);
	    publiAbajo.setRotation(180);
	    mScene.attachChild(publiAbajo);
	    
	    
	    publiIzq=new Sprite(lineas.getX()-12,lineas.getY(), 18, 600, publiLadoTextureRegion,getVertexBufferObjectManager());
	    publiIzq.setScaleX(0.5f);
	    publiIzq.setRotation(180);
	    mScene.attachChild(publiIzq);
	    
	    
	    publiDer=new Sprite(lineas.getX()+lineas.getWidth()-3,lineas.getY(), 18, 600, publiLadoTextureRegion,getVertexBufferObjectManager());
	    publiDer.setScaleX(0.5f);
	    mScene.attachChild(publiDer);
	    
	    
	}
	

	@Override
	public void onGameCreated() {
		super.onGameCreated();
	}
	
    @Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
    	boolean res=true;
		// MENU, POWER or BACK on key-down toggles pause. While the engine runs, the pause scene is
		// shown and updates and engine stop; the same key while stopped clears it and restarts the
		// engine. BACK also ends the whole process. Returning true keeps the system from acting on
		// these keys.
		if ((pKeyCode == KeyEvent.KEYCODE_MENU )&& pEvent.getAction() == KeyEvent.ACTION_DOWN || (pKeyCode == KeyEvent.KEYCODE_POWER )&& pEvent.getAction() == KeyEvent.ACTION_DOWN || pKeyCode == KeyEvent.KEYCODE_BACK&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
				if (mEngine != null && mEngine.isRunning()) {
					this.mScene.setChildScene(mPauseScene, false, true, true);
					if (pKeyCode != KeyEvent.KEYCODE_BACK) {
						// Physics forces and state are reset only while a match is in progress.
						if(jugando){
			       		   mPhysicsWorld.clearForces();
			       		   mPhysicsWorld.reset();
			       		   }
						System.gc();
						mScene.setIgnoreUpdate(true);
						mEngine.stop();
					}
					if(pKeyCode ==KeyEvent.KEYCODE_BACK){
						if(jugando){
			       		   mPhysicsWorld.clearForces();
			       		   mPhysicsWorld.reset();
			       		   }
						System.gc();
						mScene.setIgnoreUpdate(true);
						if(mEngine != null){
							if(mEngine.isRunning()){
								mEngine.stop();
							}
						}
						System.exit(0);
					}
				} else if (mScene != null) {
					mScene.clearChildScene();
					mScene.setIgnoreUpdate(false);
					if(mEngine != null){
						if(!mEngine.isRunning()){
							mEngine.start();
						}
					}
				}
		}else {
			res=super.onKeyDown(pKeyCode, pEvent);
		}
		return res;
	}

    @Override
	protected void onPause() {
    	super.onPause();
    	// Scene and engine exist only after the game loads; pausing earlier does nothing here.
    	if(isGameLoaded()){
    		if(jugando){
       		   mPhysicsWorld.clearForces();
       		   mPhysicsWorld.reset();
       		   }
    		System.gc();
    		mScene.setIgnoreUpdate(true);
    		mScene.setChildScene(mPauseScene, false, true, true);
    		if(mEngine != null){
				if(mEngine.isRunning()){
					mEngine.stop();
				}
			}
    	}
	}


    @Override
    protected synchronized void onResume() {
	if (this != null)
    		super.onResume();
    	System.gc();
    	// Clears the pause scene shown in onPause and restarts the engine if it was stopped.
    	if(isGameLoaded()){
    		mScene.clearChildScene();
    		mScene.setIgnoreUpdate(false);
    		if(mEngine != null){
        		if(!mEngine.isRunning()){
        			mEngine.start();
        		}
    		}
    	}
    }


 @Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the process only once the game has loaded.
		if(isGameLoaded()){
			System.exit(0);
		}
	}
    
}
