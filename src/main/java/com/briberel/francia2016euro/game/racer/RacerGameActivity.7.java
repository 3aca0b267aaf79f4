package com.briberel.francia2016euro.game.racer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import java.util.Locale;
import java.util.Random;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener  {
	
	private TiledTextureRegion chapaLocalTextureRegion, chapaLocal2TextureRegion, chapaLocal3TextureRegion, chapaLocal4TextureRegion;
	private TiledTextureRegion chapaLocalvTextureRegion, chapaLocal2vTextureRegion, chapaLocal3vTextureRegion, chapaLocal4vTextureRegion;
	
	Jugador[] locales, visitantes;
	Club clubLocal, clubFuera;
	private Sprite balon;
	private int quitarInfo = 0;
	private boolean enMovimiento = false;
	private Scene mScene;
	
	/**
	 * initChapas indexes casa, casaBody, locales and jugada.getJugador() up to numJugCasa - 1, and
	 * the away arrays up to numJugFuera - 1. Each array needs at least that many entries.
	 */
	private int numJugCasa = 11, numJugFuera = 11;
	
	private PhysicsWorld mPhysicsWorld;
	
	private AnimatedSprite[] casa;
	private Body[] casaBody;
	private AnimatedSprite[] fuera;
	private Body[] fueraBody;
	
	int chapaSelectCasa=0, chapaSelectFuera=0;
	
	/**
	 * Touch handlers accept home pieces only when turno is 1 and away pieces only when it is 2.
	 */
	int turno = 1;	
	
	boolean lanzando1 = false, lanzando2 = false, evento = false, cargaEvento = false, bolaEnMovimiento = false;
	
	boolean estaSacando = true;
	
	boolean expulsado = false, huboTarjeta = false;
	
	AnimatedSprite casaMenu;
	float posBolaX, posBolaY;
	Sprite porterias;
	Text textoInfo;
	
	Rectangle tarjetaIzq, tarjetaDer;	
	/**
	 * ultimoEnTocar is 1 after a home piece touched the ball and 2 after an away piece did. The
	 * per-side index is -1 for the side that did not touch it.
	 */
	int terrain = 0, ultimoEnTocar = 0, ultimoEnTocarCasa = -1, ultimoEnTocarFuera = -1;
	
	JugadasEleven jugada = new JugadasEleven(1, 0, 0, 2, 2, 2, 2);
	int espera = timeEspera + 1;
	
	boolean shirtLocal = true, shirtVisit = true;
	int tiroSelect;
	boolean tiroBanana = false;
    
    /**
     * Metodo que inicializa y registra las zonas donde podremos arrastrar o tocar las chapas
     */
    private void initChapas(){ 
    	

		// Density 1.0, elasticity 0.5 and friction 0.5, shared by all 22 piece bodies.
		final FixtureDef firstFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f);
		
    	for (int i=0; i<numJugCasa; i++){
    		
    		// select and sel are final copies of i because the anonymous touch and connector
    		// classes cannot capture the loop variable.
    		final int select = i;
    	
			final float x = jugada.getJugador()[i].getX();
			final float y = jugada.getJugador()[i].getY();
			final int sel = i;
			
			// equipo/4 is already integer division, so Math.round changes nothing. file selects
			// the texture set: equipo 6 gives file 1, which is chapaLocal2. Only 0..3 have a case,
			// so any other value leaves casa[i] unassigned.
			int file = Math.round(clubLocal.getEquipo()/4), col = Math.round(clubLocal.getEquipo()%4);
			casaMenu = null;  
			 
			 // shirtLocal chooses between the plain and the v texture sets. Both branches build
			 // identical touch handlers.
			 if (shirtLocal){
				 switch (file){
				 case 0: 		    
					 casa[i] = new AnimatedSprite(x, y, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        // A piece is selected only on finger down, on the home turn, and
						        // while no home shot is in progress; the event is consumed in
						        // every case. quitarShotLocal runs while chapaSelectCasa still
						        // holds the previous piece, and initShotImaLocal runs after it
						        // holds the new one.
						        if (pSceneTouchEvent.isActionDown() && turno==1 && !lanzando1){
						        	
									tiroSelect = 2;
									tiroBanana = false;
					 		    	quitarShotLocal();	
									chapaSelectCasa = select;
					 		    	initShotImaLocal();
					 		    	initOnScreenControls();
					 		    	colocarStick();
					 		    	
									// The left card marker shows only when the touched home piece
									// already has a yellow.
									if (locales[sel].tieneAmarilla()){
										tarjetaIzq.setVisible(true);
									}
									else{
										tarjetaIzq.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
					 
				 break;
				 case 1: 		    
					 casa[i] = new AnimatedSprite(x, y, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==1 && !lanzando1){
						        	
									tiroSelect = 2;
									tiroBanana = false;
					 		    	quitarShotLocal();
									chapaSelectCasa = select;
					 		    	initShotImaLocal();
					 		    	initOnScreenControls();
					 		    	colocarStick();
									if (locales[sel].tieneAmarilla()){
										tarjetaIzq.setVisible(true);
									}
									else{
										tarjetaIzq.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;
				 case 2: 		    
					 casa[i] = new AnimatedSprite(x, y, this.chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==1 && !lanzando1){
						        	
									tiroSelect = 2;
									tiroBanana = false;
					 		    	quitarShotLocal();
									chapaSelectCasa = select;
					 		    	initShotImaLocal();
					 		    	initOnScreenControls();
					 		    	colocarStick();
									if (locales[sel].tieneAmarilla()){
										tarjetaIzq.setVisible(true);
									}
									else{
										tarjetaIzq.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;	
				 case 3: 		    
					 casa[i] = new AnimatedSprite(x, y, this.chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==1 && !lanzando1){
						        	
									tiroSelect = 2;
									tiroBanana = false;
					 		    	quitarShotLocal();
									chapaSelectCasa = select;
					 		    	initShotImaLocal();
					 		    	initOnScreenControls();
					 		    	colocarStick();
									if (locales[sel].tieneAmarilla()){
										tarjetaIzq.setVisible(true);
									}
									else{
										tarjetaIzq.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;				 
				 }
				 
			 }
			 else{
				 switch (file){
				 case 0: 		    
					 casa[i] = new AnimatedSprite(x, y, this.chapaLocalvTextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==1 && !lanzando1){
						        	
									tiroSelect = 2;
									tiroBanana = false;
					 		    	quitarShotLocal();	
									chapaSelectCasa = select;
					 		    	initShotImaLocal();
					 		    	initOnScreenControls();
					 		    	colocarStick();
					 		    	
									if (locales[sel].tieneAmarilla()){
										tarjetaIzq.setVisible(true);
									}
									else{
										tarjetaIzq.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
					 
				 break;
				 case 1: 		    
					 casa[i] = new AnimatedSprite(x, y, this.chapaLocal2vTextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==1 && !lanzando1){
						        	
									tiroSelect = 2;
									tiroBanana = false;
					 		    	quitarShotLocal();
									chapaSelectCasa = select;
					 		    	initShotImaLocal();
					 		    	initOnScreenControls();
					 		    	colocarStick();
									if (locales[sel].tieneAmarilla()){
										tarjetaIzq.setVisible(true);
									}
									else{
										tarjetaIzq.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;
				 case 2: 		    
					 casa[i] = new AnimatedSprite(x, y, this.chapaLocal3vTextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==1 && !lanzando1){
						        	
									tiroSelect = 2;
									tiroBanana = false;
					 		    	quitarShotLocal();
									chapaSelectCasa = select;
					 		    	initShotImaLocal();
					 		    	initOnScreenControls();
					 		    	colocarStick();
									if (locales[sel].tieneAmarilla()){
										tarjetaIzq.setVisible(true);
									}
									else{
										tarjetaIzq.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;	
				 case 3: 		    
					 casa[i] = new AnimatedSprite(x, y, this.chapaLocal4vTextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==1 && !lanzando1){
						        	
									tiroSelect = 2;
									tiroBanana = false;
					 		    	quitarShotLocal();
									chapaSelectCasa = select;
					 		    	initShotImaLocal();
					 		    	initOnScreenControls();
					 		    	colocarStick();
									if (locales[sel].tieneAmarilla()){
										tarjetaIzq.setVisible(true);
									}
									else{
										tarjetaIzq.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;				 
				 }
				 
				 
			 }
			 
			 mScene.registerTouchArea(casa[i]);
			 
			 
			 // Cleared on every iteration, so it is false after the method no matter how many
			 // pieces there are.
			 estaSacando = false;
			 
			 casa[i].setScale(0.35f); 
			 
			 // Rotation falls in 30..149 degrees, since nextInt(120) yields 0..119 and 30 is
			 // added. A new Random is created for each piece.
			 Random rand = new Random();		   
			 int  vol = rand.nextInt(120); 
			 vol += 30;
			 
			 casa[i].setRotation(vol);
			 
			 
			 
			 // The circle radius comes from the sprite's scaled size. setScale(0.35f) therefore
			 // has to run before this call, or the body would be sized for the unscaled piece.
			 casaBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa[i], BodyDef.BodyType.DynamicBody, firstFixtureDef); 
			 
			 // Index 0 uses frame posicionIm+4 and heavier damping than the other pieces. Damping
			 // falls from terrain 0 to terrain 2. A terrain outside 0..2 leaves Box2D's default of
			 // zero, so the piece slides without slowing.
			 if(i==0){
				 casa[i].stopAnimation(clubLocal.getPosicionIm()+4);	 
				 if (terrain == 0){
					 casaBody[i].setLinearDamping(4.8f);	
					 casaBody[i].setAngularDamping(4.6f);	 
				 }
				 if (terrain == 1){
					 casaBody[i].setLinearDamping(3.5f);	
					 casaBody[i].setAngularDamping(3.4f);				 
				 }
				 if (terrain == 2){
					 casaBody[i].setLinearDamping(3f);	
					 casaBody[i].setAngularDamping(3f);				 
				 }
			 }
			 else{
				 casa[i].stopAnimation(clubLocal.getPosicionIm());
				 if (terrain == 0){
					 casaBody[i].setLinearDamping(3.4f);	
					 casaBody[i].setAngularDamping(3.2f);
				 }
				 if (terrain == 1){
					 casaBody[i].setLinearDamping(2.3f);	
					 casaBody[i].setAngularDamping(2.2f);				 
				 }
				 if (terrain == 2){
					 casaBody[i].setLinearDamping(1.8f);	
					 casaBody[i].setAngularDamping(1.8f);
				 }
			 }		
			 
			 // This connector copies body position and rotation onto the sprite on every physics
			 // step, and its onUpdate then runs the card check. Each of the 11 home connectors
			 // runs the same check against chapaSelectCasa rather than its own piece, so one
			 // contact is tested up to 11 times per step.
			 mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa[i], casaBody[i], true, true) {
						    @Override
						    public void onUpdate(float pSecondsElapsed) {
						    	super.onUpdate(pSecondsElapsed);					        							    
							
						    	boolean pasoAlgo = false;
						    	
						    	// The last touch changes owner only when it changes side. The
						    	// other side's index is set to -1, so only one of the two index
						    	// fields is valid at a time.
						    	if (casa[select].collidesWith(balon) && ultimoEnTocar != 1){
						    		ultimoEnTocar = 1;
						    		ultimoEnTocarCasa = select;
						    		ultimoEnTocarFuera = -1;
						    		Vector2 v = casaBody[select].getLinearVelocity();
						    		v.mul(0.1f);
						    	}
						    	
						    	Vector2Pool.obtain(0, 0);
						    	
						    	Vector2 objeto = Vector2Pool.obtain(casaBody[chapaSelectCasa].getLinearVelocity());
						    	// enMovimiento is cleared here once the selected home piece has
						    	// come to rest during a home shot.
						    	if (objeto.x<0.001f && objeto.y<0.001f && enMovimiento && lanzando1){
						    		enMovimiento = false;
						    	}
						    	
						    	for (int i=0; i<numJugFuera; i++){
						    		// Plays 4, 7 and 50 are exactly the values this block assigns.
						    		// Excluding them stops a contact that lasts several steps from
						    		// giving a second card once the first has been issued.
						    		if (casa[chapaSelectCasa].collidesWith(fuera[i]) && jugada.getJugada()!=4 && jugada.getJugada()!=7 && jugada.getJugada()!=50 && enMovimiento){

						    		
						    			float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
						    			float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
						    			float raiz = (float) Math.sqrt(x*x+y*y);
						    			
						    			float xEnemy = fueraBody[i].getLinearVelocity().x;
						    			float yEnemy = fueraBody[i].getLinearVelocity().y;
						    			float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy+yEnemy*yEnemy);
						    			
	
								    	
						    			// +32 and +16 are used as the centre offsets of piece and
						    			// ball before measuring the distance between them.
						    			float jugX = fuera[i].getX()+32; 
						    			float jugY = fuera[i].getY()+32;
						    			Vector2 l = Vector2Pool.obtain(jugX, jugY);
						    			Vector2 m = Vector2Pool.obtain(balon.getX()+16, balon.getY()+16);
						    			float distance = l.dst(m);
						    			
						    			boolean seMovio;
						    			// Exact float comparison with an 8-unit offset. It matches
						    			// only if posBolaX/posBolaY were stored with the same +8
						    			// and the ball has not moved since then.
						    			if (balon.getX()+8==posBolaX && balon.getY()+8==posBolaY) seMovio = false;
						    			else seMovio = true;
						    			
						    			// Foul speed threshold per terrain. Example: a velocity of
						    			// (1.2, 1.2) gives raiz ≈ 1.70, which passes on terrain 0
						    			// (1.6) but not on terrain 1 (1.7) or terrain 2 (2.0). Any
						    			// other terrain leaves 0, so any nonzero speed passes.
						    			float raizCampo = 0f;
						    			if (terrain==0) raizCampo = 1.6f;
						    			if (terrain==1) raizCampo = 1.7f;
						    			if (terrain==2) raizCampo = 2f;

						    			// A card needs all of these at once: the shooter moving
						    			// faster than raizCampo, the ball not last touched by
						    			// home, the home turn, the ball not flagged as moving, the
						    			// fouled piece more than 25 units from the ball, the ball
						    			// still where posBolaX/posBolaY recorded it, and the
						    			// fouled piece itself moving faster than 1.0.
						    			if (raiz > raizCampo && ultimoEnTocar != 1 && numJugCasa>0 && turno==1 && !bolaEnMovimiento && distance>25 && !seMovio && raizEnemy>1.0f){

						    				float X = fuera[i].getX()+32;
										    float Y = fuera[i].getY()+32;
						    				// A second yellow becomes a red. The yellow flag is
						    				// cleared and the home selection goes back to index 0.
						    				if (locales[chapaSelectCasa].tieneAmarilla()){
						    					pasoAlgo = true;
										    	cargaEvento = true;

								        		if (Locale.getDefault().getLanguage().equals("es")) textoInfo.setText("ROJA PARA "+clubLocal.getNombre_es()); 
								        		else textoInfo.setText("RED CARD FOR "+clubLocal.getNombre());
								        		textoInfo.setPosition(500F-textoInfo.getWidth()/2F, 50F);
								        		expulsado = true;
								        		reproducirSonido(2, 0.4f);
								        		reproducirSonido(7, 0.5f);

										    	// The rectangle X 0..224, Y 146..427, tested on the
										    	// fouled piece's centre, picks play 4; anywhere else
										    	// picks play 7.
										    	if (X>0  && X<224F  && Y>146F && Y<427F) jugada = new JugadasEleven(4, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality());
									        	else jugada = new JugadasEleven(7, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality());

									        	espera = 31;

										        ultimoEnTocar = 1;
										        locales[chapaSelectCasa].setTieneAmarilla(false);
										        chapaSelectCasa = 0;
						    				}
						    				else{
						    					// Setting play 50 first blocks repeat cards
						    					// immediately. Only a foul inside the rectangle
						    					// below replaces it with play 4 and raises the
						    					// event. Outside the rectangle the play stays 50 and
						    					// the world is not reset.
						    					jugada.setJugada(50);

												if (Locale.getDefault().getLanguage().equals("es")) textoInfo.setText("AMARILLA PARA "+clubLocal.getNombre_es());
												else textoInfo.setText("YELLOW CARD FOR "+clubLocal.getNombre());
												textoInfo.setPosition(500F-textoInfo.getWidth()/2F, 50F);
										        
										        locales[chapaSelectCasa].setTieneAmarilla(true);
										        
										        quitarInfo=0;
										        
										        reproducirSonido(2, 0.2f);

										    	if (X>0  && X<224F  && Y>146F && Y<427F){ 
										    		jugada = new JugadasEleven(4, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality());
										    		pasoAlgo = true;
											    	cargaEvento = true;
											    	espera = 31;
										    	}

						    				}
						    				
						    				// Set for both yellow and red cards.
						    				huboTarjeta = true;
						    				
						    			}
				
						    			// Only a red card, or a yellow inside the rectangle, sets
						    			// pasoAlgo. When it is set, the physics world is reset and
						    			// evento is raised.
						    			if (pasoAlgo){
							    			quitarInfo=0;
							    			mPhysicsWorld.reset();
							    	    	evento = true;
						    			}
						    			
						    		}
						    		
						    		
						    	}
					        						        
						    }
					 });
			 
			 //la añadimos a la escena
			 mScene.attachChild(casa[i]); 

		}
    	
		// Away pieces use the same texture regions as home ones, chosen by clubFuera.getEquipo().
		// They can be selected only on turn 2 while lanzando2 is false.
		for (int i=0; i<numJugFuera; i++){
	    		
			final int select = i;
	    	
			final float x = jugada.getEnemigo()[i].getX();
			final float y = jugada.getEnemigo()[i].getY();
			final int sel = i;
			
			int file = Math.round(clubFuera.getEquipo()/4), col = Math.round(clubFuera.getEquipo()%4);
			 
			if (shirtVisit){
				 switch (file){
				 case 0: 		    
					 fuera[i] = new AnimatedSprite(x, y, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        // Same rules as the home handler, mirrored: turn 2, lanzando2,
						        // chapaSelectFuera and the right card marker.
						        if (pSceneTouchEvent.isActionDown() && turno==2 && !lanzando2){						        	
									tiroSelect = 2;
									tiroBanana = false;
						 		    quitarShotVisit();
									chapaSelectFuera = select;
						 		    initShotImaVisit();
						 		    initOnScreenControls();
						 		    colocarStick();						
									if (visitantes[sel].tieneAmarilla()){
										tarjetaDer.setVisible(true);
									}
									else{
										tarjetaDer.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
					 
				 break;
				 case 1: 		    
					 fuera[i] = new AnimatedSprite(x, y, this.chapaLocal2TextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==2 && !lanzando2){						        	
									tiroSelect = 2;
									tiroBanana = false;
						 		    quitarShotVisit();
									chapaSelectFuera = select;
						 		    initShotImaVisit();
						 		    initOnScreenControls();
						 		    colocarStick();						
									if (visitantes[sel].tieneAmarilla()){
										tarjetaDer.setVisible(true);
									}
									else{
										tarjetaDer.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;
				 case 2: 		    
					 fuera[i] = new AnimatedSprite(x, y, this.chapaLocal3TextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==2 && !lanzando2){						        	
									tiroSelect = 2;
									tiroBanana = false;
						 		    quitarShotVisit();
									chapaSelectFuera = select;
						 		    initShotImaVisit();
						 		    initOnScreenControls();
						 		    colocarStick();						
									if (visitantes[sel].tieneAmarilla()){
										tarjetaDer.setVisible(true);
									}
									else{
										tarjetaDer.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;	
				 case 3: 		    
					 fuera[i] = new AnimatedSprite(x, y, this.chapaLocal4TextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==2 && !lanzando2){						        	
									tiroSelect = 2;
									tiroBanana = false;
						 		    quitarShotVisit();
									chapaSelectFuera = select;
						 		    initShotImaVisit();
						 		    initOnScreenControls();
						 		    colocarStick();						
									if (visitantes[sel].tieneAmarilla()){
										tarjetaDer.setVisible(true);
									}
									else{
										tarjetaDer.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;				 
				 }
				 
			 }
			 else{
				 switch (file){
				 case 0: 		    
					 fuera[i] = new AnimatedSprite(x, y, this.chapaLocalvTextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==2 && !lanzando2){						        	
									tiroSelect = 2;
									tiroBanana = false;
						 		    quitarShotVisit();
									chapaSelectFuera = select;
						 		    initShotImaVisit();
						 		    initOnScreenControls();
						 		    colocarStick();						
									if (visitantes[sel].tieneAmarilla()){
										tarjetaDer.setVisible(true);
									}
									else{
										tarjetaDer.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
					 
				 break;
				 case 1: 		    
					 fuera[i] = new AnimatedSprite(x, y, this.chapaLocal2vTextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==2 && !lanzando2){						        	
									tiroSelect = 2;
									tiroBanana = false;
						 		    quitarShotVisit();
									chapaSelectFuera = select;
						 		    initShotImaVisit();
						 		    initOnScreenControls();
						 		    colocarStick();						
									if (visitantes[sel].tieneAmarilla()){
										tarjetaDer.setVisible(true);
									}
									else{
										tarjetaDer.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;
				 case 2: 		    
					 fuera[i] = new AnimatedSprite(x, y, this.chapaLocal3vTextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==2 && !lanzando2){						        	
									tiroSelect = 2;
									tiroBanana = false;
						 		    quitarShotVisit();
									chapaSelectFuera = select;
						 		    initShotImaVisit();
						 		    initOnScreenControls();
						 		    colocarStick();						
									if (visitantes[sel].tieneAmarilla()){
										tarjetaDer.setVisible(true);
									}
									else{
										tarjetaDer.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;	
				 case 3: 		    
					 fuera[i] = new AnimatedSprite(x, y, this.chapaLocal4vTextureRegion, this.getVertexBufferObjectManager()) {
		
						    @Override
						    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						        if (pSceneTouchEvent.isActionDown() && turno==2 && !lanzando2){						        	
									tiroSelect = 2;
									tiroBanana = false;
						 		    quitarShotVisit();
									chapaSelectFuera = select;
						 		    initShotImaVisit();
						 		    initOnScreenControls();
						 		    colocarStick();						
									if (visitantes[sel].tieneAmarilla()){
										tarjetaDer.setVisible(true);
									}
									else{
										tarjetaDer.setVisible(false);
									}
						        }						        
						        else if (pSceneTouchEvent.isActionUp()){
						        }
						        return true;
						    }
					 };
				 break;				 
				 }
				 
				 
			 }
			 
			 mScene.registerTouchArea(fuera[i]);
			 
			 
			 estaSacando = false;
			 
			 Random rand = new Random();		   
			 int  vol = rand.nextInt(120); 
			 vol += 30;
			 
			 // Away pieces get the mirrored range, -30..-149 degrees.
			 fuera[i].setRotation(0-vol);
			 
			 fuera[i].setScale(0.35f);
			 
			 fueraBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, fuera[i], BodyDef.BodyType.DynamicBody, firstFixtureDef); 
			 
			 if(i==0){
				 fuera[i].stopAnimation(clubFuera.getPosicionIm()+4);
				 if (terrain == 0){
					 fueraBody[i].setLinearDamping(4.8f);	
					 fueraBody[i].setAngularDamping(4.6f);	 
				 }
				 if (terrain == 1){
					 fueraBody[i].setLinearDamping(3.5f);	
					 fueraBody[i].setAngularDamping(3.4f);				 
				 }
				 if (terrain == 2){
					 fueraBody[i].setLinearDamping(3f);	
					 fueraBody[i].setAngularDamping(3f);				 
				 }
			 }
			 else{
				 fuera[i].stopAnimation(clubFuera.getPosicionIm());
				 if (terrain == 0){
					 fueraBody[i].setLinearDamping(3.4f);	
					 fueraBody[i].setAngularDamping(3.2f);
				 }
				 if (terrain == 1){
					 fueraBody[i].setLinearDamping(2.3f);	
					 fueraBody[i].setAngularDamping(2.2f);				 
				 }
				 if (terrain == 2){
					 fueraBody[i].setLinearDamping(1.8f);	
					 fueraBody[i].setAngularDamping(1.8f);	 
				 }
			 }		
			 
						 
			 mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(fuera[i], fueraBody[i], true, true) {
					    @Override
					    public void onUpdate(float pSecondsElapsed) {
					    	super.onUpdate(pSecondsElapsed);					       
					    	
					    	boolean pasoAlgo = false;
					    		
					    	if (fuera[select].collidesWith(balon) && ultimoEnTocar != 2){
					    		ultimoEnTocar = 2;
					    		ultimoEnTocarCasa = -1;
					    		ultimoEnTocarFuera = select;
					    	}				    	
					    	
							Vector2Pool.obtain(0, 0);
					    	
					    	Vector2 objeto = Vector2Pool.obtain(fueraBody[chapaSelectFuera].getLinearVelocity());
					    	if (objeto.x<0.001f && objeto.y<0.001f && enMovimiento && lanzando2){
					    		enMovimiento = false;
					    	}
					    	
					    	
								
							for (int i=0; i<numJugCasa; i++){
				    			if (fuera[chapaSelectFuera].collidesWith(casa[i]) && jugada.getJugada()!=5 && jugada.getJugada()!=6 && jugada.getJugada()!=50 && enMovimiento){
				    			
				    				float x = fueraBody[chapaSelectFuera].getLinearVelocity().x;
						    		float y = fueraBody[chapaSelectFuera].getLinearVelocity().y;
						    		float raiz = (float) Math.sqrt(x*x+y*y);
					    			
					    			float xEnemy = casaBody[i].getLinearVelocity().x;
					    			float yEnemy = casaBody[i].getLinearVelocity().y;
					    			float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy+yEnemy*yEnemy);
					    		
					    			
					    			
					    			float jugX = casa[i].getX()+32; 
					    			float jugY = casa[i].getY()+32;
					    			Vector2 l = Vector2Pool.obtain(jugX, jugY);
					    			Vector2 m = Vector2Pool.obtain(balon.getX()+16, balon.getY()+16);
					    			float distance = l.dst(m);
					    			
					    			boolean seMovio;
					    			if (balon.getX()+8==posBolaX && balon.getY()+8==posBolaY) seMovio = false;
					    			else seMovio = true;
					    			
					    			float raizCampo = 0f;
					    			if (terrain==0) raizCampo = 1.6f;
					    			if (terrain==1) raizCampo = 1.7f;
					    			if (terrain==2) raizCampo = 2f;
					    			
					    			if (raiz > raizCampo && ultimoEnTocar != 2 && numJugFuera>0 && turno==2 && !bolaEnMovimiento && distance>25 && !seMovio && raizEnemy>1.0f){
				
					    				float X = casa[i].getX()+32;
									    float Y = casa[i].getY()+32;
					    				if (visitantes[chapaSelectFuera].tieneAmarilla()){
					    					pasoAlgo = true;
									    	cargaEvento = true;

							        		if (Locale.getDefault().getLanguage().equals("es")) textoInfo.setText("ROJA PARA "+clubFuera.getNombre_es()); 
							        		else textoInfo.setText("RED CARD FOR "+clubFuera.getNombre());
							        		textoInfo.setPosition(500F-textoInfo.getWidth()/2F, 50F);
							        		expulsado = true;
							        		reproducirSonido(2, 0.4f);
							        		reproducirSonido(7, 0.5f);

									    	// The rectangle X 774..1000, Y 142..427 picks play 5
									    	// with third argument 1; anywhere else picks play 6
									    	// with third argument 2.
									    	if (X>774F  && X<1000F && Y>142F && Y<427F) jugada = new JugadasEleven(5, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality());
								        	else jugada = new JugadasEleven(6, 0, 2, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality());

								        	espera = 31;

									        ultimoEnTocar = 1;
									        visitantes[chapaSelectFuera].setTieneAmarilla(false);
									        chapaSelectFuera = 0;
					    				}
					    				else{
					    					jugada.setJugada(50);
	
											if (Locale.getDefault().getLanguage().equals("es")) textoInfo.setText("AMARILLA PARA "+clubFuera.getNombre_es());
											else textoInfo.setText("YELLOW CARD FOR "+clubFuera.getNombre());
											textoInfo.setPosition(500F-textoInfo.getWidth()/2F, 50F);
									        
									        visitantes[chapaSelectFuera].setTieneAmarilla(true);
									        
									        quitarInfo=0;
									        
									        reproducirSonido(2, 0.2f);

									    	if (X>774F  && X<1000F && Y>142F && Y<427F){ 
									    		jugada = new JugadasEleven(5, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality());
									    		pasoAlgo = true;
										    	cargaEvento = true;
									    		espera = 31;
									    	}

					    				}
					    				huboTarjeta = true;
					    				
					    			}
					    			
					    			if (pasoAlgo){								        		
					    				quitarInfo=0;
					    				mPhysicsWorld.reset();
					    	    		evento = true;
					    			}
					    			
					    		}
								
							}    	
						    	
					    						        
					    }
				 });
			 
			 //la añadimos a la escena
			 mScene.attachChild(fuera[i]); 

		}
		
		// Detaching and re-attaching moves porterias to the end of the child list, so it is drawn
		// over all 22 pieces added above.
		mScene.detachChild(porterias);
		mScene.attachChild(porterias);

    }    
		
}
