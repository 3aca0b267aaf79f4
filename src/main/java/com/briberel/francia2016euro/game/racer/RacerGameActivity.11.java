package com.briberel.francia2016euro.game.racer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Drives one shot from the current aim. turno 1 moves the home pieces (casa) and turno 2 the away
 * pieces (fuera); any other value launches nothing.
 */
public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener,
ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{
	
	private Sprite balon;
	Sprite porterias;
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	
	private boolean enMovimiento = false;
	
	/////////////// Animacion toca chapa del que saca //////////////////
	float vectorX;
	float vectorY;
	private Sprite shotCasa1;
	private Sprite shotCasa2;
	private Sprite shotCasa3;

	int chapaSelectCasa = 0;
	int chapaSelectFuera = 0;
	
	///////////////////// Control de turnos /////////////////////////////////
	int turno = 1;
	boolean estaSacando = true;
	
	
	
	///////////////////// 3 - Attributos de usuario /////////////////////////
	AnalogOnScreenControl analogOnScreenControl;
	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;
	
	private Body[] casaBody;
	private Body[] fueraBody;
	
	//////////////// Bananas y tarjetas ////////////////////
	boolean tiroBanana = false;
	int bananasLocal;
	int bananasFuera;
	Rectangle tarjetaIzq;
	Rectangle tarjetaDer;
	
	Jugador locales[];
	Jugador visitantes[];
	

	
	/*
	 * Launches the selected piece: computes the velocity from the aim vector and
	 * the distance to the ball, applies it (with spin depending on dir), plays the
	 * shot sound and then resets the turn state.
	 */
	private void jumpFace(int dir){
		
		// The ball position gets 16 px added; the piece positions below also get 64/4 = 16 px
		// added.
		final float xTiro = balon.getX() + 32/2;
		final float yTiro = balon.getY() + 32/2;

		final float xFuera = fuera[chapaSelectFuera].getX() + 64/4;
		final float yFuera = fuera[chapaSelectFuera].getY() + 64/4;

	    float xMia = 0;
	    float yMia = 0;
	    
	    if(turno == 1){
	    	xMia = casa[chapaSelectCasa].getX() + 64/4;
	    	yMia = casa[chapaSelectCasa].getY() + 64/4;
	    }

	    else{
	    	xMia = fuera[chapaSelectFuera].getX() + 64/4;
	    	yMia = fuera[chapaSelectFuera].getY() + 64/4;
	    } 
	    
	    float catetoBola1 = (float) Math.abs(xTiro - xMia);
	    float catetoBola2 = (float) Math.abs(yTiro - yMia);
	    float distanciaBola = (float) Math.sqrt(catetoBola1 * catetoBola1 + catetoBola2 * catetoBola2);
	    
	    ////////////// -- Quitar bananas y tarjetas -- /////////////////////////////
	    
	    if(tiroBanana){
	    	if(turno == 1){
	    		bananasLocal--;
	    	}
	    	if(turno == 2){
	    		bananasFuera--;
	    	}
	    }
	    
		float sumarVectorX = -0.01f;
		float sumarVectorY = -0.01f;
			
		if(vectorX < 0){
			sumarVectorX = 0.01f;
		}
		
		if(vectorY < 0){
			sumarVectorY = 0.01f;
		}
		
		// Each aim component is negated, so the piece moves opposite the drag, and pushed 0.01
		// further from zero. A zero component still gives a small push. Example: vectorX 0.5 gives
		// (-0.5 - 0.01) * 19 = -9.69.
		Vector2 velocity = Vector2Pool.obtain( ( -vectorX + sumarVectorX) * 19, ( -vectorY + sumarVectorY) * 19 );
		
		if(distanciaBola < 110){
			velocity = Vector2Pool.obtain( ( -vectorX + sumarVectorX) * 18, (-vectorY + sumarVectorY) * 18 );
		
			if(tiroBanana){
    			velocity = Vector2Pool.obtain( ( -vectorX + sumarVectorX) * 17, (-vectorY + sumarVectorY) * 17 );
			}
		}
		
		// This check runs after the 110 check and overrides it. The factor is 19 at 110 px or
		// more, 18 below 110 and 17 below 70. A banana shot uses one less at both ranges.
		if(distanciaBola < 70){
			velocity = Vector2Pool.obtain( ( -vectorX + sumarVectorX) * 17, (-vectorY + sumarVectorY) * 17 );
		
			if(tiroBanana){
    			velocity = Vector2Pool.obtain( ( -vectorX + sumarVectorX) * 16, (-vectorY + sumarVectorY) * 16 );
			}
		}
		
		
		// The length of the raw aim vector is passed to every reproducirSonido call.
		float modulo = (float) Math.sqrt(vectorX*vectorX + vectorY*vectorY);
		
		// Pending forces are cleared so only the velocities set below act on this shot.
		mPhysicsWorld.clearForces();
		////////////// Para con efecto //////////////
		if( dir == 1){
			if(turno == 1){
				if(tiroBanana){
					// A banana shot is boosted by 1.4 after the factor is picked. Example: banana
					// below 70 px gives 16 * 1.4 = 22.4.
					velocity = velocity.mul(1.4f);
		    		casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				
				else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				
				// The spin sign is mirrored between teams. With dir 1, home spins +5 and away
				// spins -5; dir 3 reverses both.
				casaBody[chapaSelectCasa].setAngularVelocity(5f);
				casaBody[chapaSelectCasa].applyAngularImpulse(3);
				
				if(chapaSelectCasa == 0){
					reproducirSonido(4, modulo);
				}
				else{
					reproducirSonido(5, modulo);
				}
			}
			
			if(turno == 2){
				
				if(tiroBanana){
					velocity = velocity.mul(1.4f);
		    		fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				
				fueraBody[chapaSelectFuera].setAngularVelocity(-5f);
				fueraBody[chapaSelectFuera].applyAngularImpulse(-3);
				
				if(chapaSelectFuera == 0){
					reproducirSonido(4, modulo);
				}
				else{
					reproducirSonido(5, modulo);
				}
			}
		}
		
		//////////////// Para sin efecto ///////////////
		if(dir == 2){
			if(turno == 1){
				if(tiroBanana){
					velocity = velocity.mul(1.4f);

					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				if(chapaSelectCasa == 0){
					reproducirSonido(4, modulo);
				}
				else{
					reproducirSonido(5, modulo);
				}
			}
			
			if(turno == 2){
				if(tiroBanana){
					velocity = velocity.mul(1.4f);
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}

				if(chapaSelectFuera == 0){
					reproducirSonido(4, modulo);
				}
				else{
					reproducirSonido(5, modulo);
				}
			}
		}
		
		//////////////// Tira con efecto del revés ///////////////
		if( dir == 3){
			if(turno == 1){
				if(tiroBanana){
					velocity = velocity.mul(1.4f);
		    		casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				casaBody[chapaSelectCasa].setAngularVelocity(-5f);
				casaBody[chapaSelectCasa].applyAngularImpulse(-3);

				if(chapaSelectCasa == 0){
					reproducirSonido(4, modulo);
				}
				else{
					reproducirSonido(5, modulo);
				}
			}
			
			if(turno == 2){
				
				if(tiroBanana){
					velocity = velocity.mul(1.4f);
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				fueraBody[chapaSelectFuera].setAngularVelocity(5f);
				fueraBody[chapaSelectFuera].applyAngularImpulse(3);

				if(chapaSelectFuera == 0){
					reproducirSonido(4, modulo);
				}
				else{
					reproducirSonido(5, modulo);
				}
			}
		}

		Vector2Pool.recycle(velocity);
	    

		if(turno == 1){
			shotCasa1.setVisible(false);
			shotCasa2.setVisible(false);
			shotCasa3.setVisible(false);
			
			quitarShotLocal();
			quitarChapasLocal();
			
			tarjetaIzq.setVisible(false);
			
			// On a kickoff, the piece that took it is marked as the one that kicked off.
			if(estaSacando){
				locales[chapaSelectCasa].setEstaSacando(true);
			}
		}

		if(turno == 2){
			quitarShotVisit();
			quitarChapasVisit();
			
			tarjetaDer.setVisible(false);
			
			if(estaSacando){
				visitantes[chapaSelectFuera].setEstaSacando(true);
			}
		}

		// The joystick is moved off-screen while the pieces are moving.
		analogOnScreenControl.setPosition(2000, 2000);
		enMovimiento = true;
		// Detaching and reattaching porterias puts it last among the scene's children, so it draws
		// over the pieces.
		mScene.detachChild(porterias);
		mScene.attachChild(porterias);

	}


}
