package com.briberel.francia2016euro.game.racer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Locale;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.primitive.Line;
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
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Match screen. The ball's physics callback turns contacts with invisible lines into goals,
 * corners and throw-ins. Touch, scroll and pinch events drive the camera and shots.
 */
public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	// ===========================================================
	// Fields
	// ===========================================================

	private PhysicsWorld mPhysicsWorld;

	private ITextureRegion mBoxTextureRegion,mBoxNieveTextureRegion, mBoxEtruscoTextureRegion;

	
	private ZoomCamera mSmoothCamera;
	
	/////////////////////////
	int golesVisitante=0;
	int golesLocal=0;
	
	Club clubLocal;
    Club clubFuera;
	private Body balonBody;
	private  Sprite balon;
	
	private  Sprite pase,paseGoal;
	Sprite porterias;
	
	private Rectangle balonSombra;
	Rectangle reset;
	Text textoInfo;
	Jugador[] locales;
	Jugador [] visitantes;
	private AnimatedSprite[] casa, fuera; 
	
	  Line golIzq, golDer, bandaSup ,bandaInf, cornerIzqInf, cornerIzqSup, cornerDerInf, cornerDerSup; // Objetos invisibles para detectar gol, corner y banda

	
	private Sprite banderaTurno;
	private int chapaTurno;
	InterstitialAd interstitial;
	
	private Text  goles;
	private int quitarInfo=0;
	private Scene mScene;
	
	private int numJugCasa=11, numJugFuera=11;
	
	int chapaSelectCasa=0; // Select por defecto (portero)
	int chapaSelectFuera=0; // Select por defecto
	// Bool de turno y lanzamiento bola
	int turno=1;
	boolean lanzando1=false;
	boolean lanzando2=false;
	boolean evento=false;
	boolean cargaEvento=false;
	boolean paseBueno=false;
	boolean bolaEnMovimiento=false; // Da cuenta de que la bola se mueve
	boolean tocoBola=false;
	boolean estaSacando=true;
	boolean balonSelect=false;
	boolean huboTarjeta=false;
	
	int terrain=1; //0 - Terre batida, 1 - Hierba, 2 - Nieve
	int ultimoEnTocar=0; // Último equipo en tocar la bola
	int ultimoEnTocarCasa=-1; // Pone el último jugador que ha tocado la pelota
	int ultimoEnTocarFuera=-1; // Pone el último jugador que ha tocado la pelota
	
	
	
	/**
	 * Opening play before any event: type 1 with side 2 for both tactics and both mentalities, the
	 * same values later built from each club.
	 */
	JugadasEleven jugada=new JugadasEleven(1,0,0,2,2,2,2);
	float posBolaX, posBolaY;
	
	int numPases=0; // PARA LIMITAR EL NUMERO DE PASES PRIMEROS	
	boolean finMatch=false;
	
	int espera=timeEspera+1;
	
	boolean controloPortero=false;
	
	int primeroEnTocar=-1;
	boolean accionSaque=true;
	boolean partidoAcabado=false;

	// ===========================================================
	// Methods
	// ===========================================================

	private void initBalon() {
		
		float x = jugada.getBalonX();
		float y = jugada.getBalonY();
		
		// The shadow is offset (-200,-150) from the ball. The same offset is reapplied every step
		// in onUpdate, and the camera chases the shadow once the ball moves.
		balonSombra = new Rectangle (x-200, y-150, 232, 182, this.getVertexBufferObjectManager()); 
		
				
		// terrain must be 0, 1 or 2. Any other value leaves balon unset, and setScale below fails.
		if (terrain==0 || terrain==1)
		{
			if (balonSelect)
			{
				this.balon = new Sprite(x,y, 32f, 32f, this.mBoxTextureRegion, this.getVertexBufferObjectManager()); 
			}
			else
			{
				this.balon = new Sprite(x,y, 32f, 32f, this.mBoxEtruscoTextureRegion, this.getVertexBufferObjectManager()); 
			}
		}
		if (terrain==2)
		{
			this.balon = new Sprite(x,y, 32f, 32f, this.mBoxNieveTextureRegion, this.getVertexBufferObjectManager()); 
			this.balon.setAlpha(0.7f);
		}
		this.balon.setScale(0.35f);
		// PhysicsFactory arguments are density 1, elasticity 0.8 and friction 0.5. The ball
		// therefore keeps most of its speed on rebounds.
		final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.8f, 0.5f);
		this.balonBody = PhysicsFactory.createCircleBody(this.mPhysicsWorld, this.balon, BodyDef.BodyType.DynamicBody, boxFixtureDef);

		// Each terrain branch below replaces these defaults. Clay slows the ball most (linear
		// 1.9), and snow least (1.4).
		this.balonBody.setLinearDamping(1.7f);
		this.balonBody.setAngularDamping(1.3f);
		if (terrain==0) {
			this.balonBody.setLinearDamping(1.9f);
			this.balonBody.setAngularDamping(1.7f);
		}
		
		if (terrain==1) {
			this.balonBody.setLinearDamping(1.5f);
			this.balonBody.setAngularDamping(1.3f);
		}
		
		if (terrain==2) {
			this.balonBody.setLinearDamping(1.4f);
			this.balonBody.setAngularDamping(1.3f);
		}


		// Both flags let the body drive the sprite's position and rotation. The override then runs
		// the match-event checks once per physics step.
		PhysicsConnector bola = new PhysicsConnector(this.balon, this.balonBody, true, true){
			@Override
			public void onUpdate(float pSecondsElapsed){
				super.onUpdate(pSecondsElapsed);
				
				// Detection runs only while evento is false. The first stop sets it true, so no
				// further goal, corner or throw-in is read until it is cleared again.
				if (!evento)
				{
					
					balonSombra.setX(balon.getX()-200);
					balonSombra.setY(balon.getY()-150);
					
					// Every check below runs in the same step. If the ball touches two lines at
					// once, the later branch overwrites jugada, textoInfo and espera, so the last
					// match in this order wins.
					boolean pasoAlgo=false;
									
					
					if (balon.collidesWith(golIzq))
					{
						golesVisitante++;
						turno=1;
						banderaTurno.setPosition(374, 2);
						// Only the sprite is moved to the centre spot. The body keeps its position
						// until the world is reset below.
						balon.setPosition(390,224);
						goles.setText(golesLocal+" - "+golesVisitante);
						pasoAlgo=true;	
						cargaEvento=true;	
						ultimoEnTocar=1;
						jugada=new JugadasEleven(1,0,2,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
						if (Locale.getDefault().getLanguage().equals("es"))
						{
							textoInfo.setText("GOL DE "+clubFuera.getNombre_es());
						}
						else
						{
							textoInfo.setText("GOAL!!!");
						}
						// Centres the message on x=500. For example, a text 200 px wide starts at
						// x=400.
						textoInfo.setPosition(500-(textoInfo.getWidth()/2),50);
						reproducirSonido(1,0.4f);
						reproducirSonido(8,0.4f);
						espera=31;
												
						
						if (partidoAcabado)
						{
							// This callback runs on the engine's update thread. The interstitial
							// is shown through runOnUiThread, because the ad object must be used
							// on the Android main thread.
							runOnUiThread(new Runnable() {
	                            @Override
	                        	
	                            public void run() {
	                                if (interstitial.isLoaded()) {
	                                	
	                                	interstitial.show();
	                                	
	                                   }
	                            }});
							// A goal scored once partidoAcabado is set ends the match. Clearing
							// cargaEvento keeps the restart play loaded just above from being set
							// up.
							finMatch=true;
							cargaEvento=false;
						}
						
					}
					
					if (balon.collidesWith(golDer))
					{
						golesLocal++;
						turno=2;
						banderaTurno.setPosition(559, 2);
						goles.setText(golesLocal+" - "+golesVisitante);
						balon.setPosition(390,224);
						pasoAlgo=true;
						cargaEvento=true;
						ultimoEnTocar=2;
						jugada=new JugadasEleven(1,0,1,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
						if (Locale.getDefault().getLanguage().equals("es"))
						{
							textoInfo.setText("GOL DE "+clubLocal.getNombre_es());
						}
						else
						{
							textoInfo.setText("GOAL!!!");
						}
						textoInfo.setPosition(500-(textoInfo.getWidth()/2),50);
						reproducirSonido(1,0.4f);	
						reproducirSonido(8,0.4f);	
						espera=31;
						
						
						
						if (partidoAcabado)
						{
							runOnUiThread(new Runnable() {
	                            @Override
	                        	
	                            public void run() {
	                                if (interstitial.isLoaded()) {
	                                	
	                                	interstitial.show();
	                                	
	                                   }
	                            }});
							finMatch=true;
							cargaEvento=false;
			    			reproducirSonido(10,1f);
						}
						
					}
					
					
					// Corner izquierdo superior
					if (balon.collidesWith(cornerIzqSup))
					{
						pasoAlgo=true;
						cargaEvento=true;
						
						// If team 1 touched last, a left corner loads play 8 (top) or 9 (bottom)
						// with side 1. Otherwise it loads play 12 with side 2, and the home club
						// restarts.
						if (ultimoEnTocar==1)
						{
							jugada=new JugadasEleven(8,0,1,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
							textoInfo.setText("CORNER");
						}
						else // equipo fuera
						{
							jugada=new JugadasEleven(12,0,2,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());	
							if (Locale.getDefault().getLanguage().equals("es"))
							{
								textoInfo.setText("SACA "+clubLocal.getNombre_es());
							}
							else
							{
								textoInfo.setText(clubLocal.getNombre()+" PLAY");
							}
						}
							
						textoInfo.setPosition(500-(textoInfo.getWidth()/2),50);
						reproducirSonido(10,1f);
						espera=31;
					}
					
					if (balon.collidesWith(cornerIzqInf))
					{
						pasoAlgo=true;
						cargaEvento=true;
						
						if (ultimoEnTocar==1)
						{
							jugada=new JugadasEleven(9,0,1,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
							textoInfo.setText("CORNER!");
						}
						else // equipo fuera
						{
							jugada=new JugadasEleven(12,0,2,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
							if (Locale.getDefault().getLanguage().equals("es"))
							{
								textoInfo.setText("SACA "+clubLocal.getNombre_es());
							}
							else
							{
								textoInfo.setText(clubLocal.getNombre()+" PLAY");
							}
						}
						
						textoInfo.setPosition(500-(textoInfo.getWidth()/2),50);
						reproducirSonido(10,1f);
						espera=31;
						}
					
					// Saque SUPERIOR
					if (balon.collidesWith(bandaSup))
					{
						if (Locale.getDefault().getLanguage().equals("es"))
						{
							textoInfo.setText("SAQUE DE BANDA");
						}
						else
						{
							textoInfo.setText("THROW IN");
						}
						textoInfo.setPosition(500-(textoInfo.getWidth()/2),50);
						reproducirSonido(7,0.5f);
						pasoAlgo=true;
						cargaEvento=true;
						
						// Nudges the throw-in spot 10 px away from the corner ends. For example, a
						// ball at x=50 gives round(50)+8+10=68, and a ball at x=750 gives
						// 750+8-10=748. The top line uses limits 58/740, while the bottom line
						// uses 78/922.
						int enElCorner=0;
						if (balon.getX()<58) enElCorner=10;
						if (balon.getX()>740) enElCorner=-10;
						
						if (ultimoEnTocar==1)
						{
							jugada=new JugadasEleven(2,Math.round(balon.getX())+8+enElCorner,1,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
						}
						else
						{
							jugada=new JugadasEleven(2,Math.round(balon.getX())+8+enElCorner,2,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
						}
						espera=31;
					}
					// Saque INFERIOR
					if (balon.collidesWith(bandaInf))
					{
						if (Locale.getDefault().getLanguage().equals("es"))
						{
							textoInfo.setText("SAQUE DE BANDA");
						}
						else
						{
							textoInfo.setText("THROW IN");
						}
						textoInfo.setPosition(500-(textoInfo.getWidth()/2),50);
						reproducirSonido(7,0.5f);
						pasoAlgo=true;
						cargaEvento=true;
						
						int enElCorner=0;
						if (balon.getX()<78) enElCorner=10;
						if (balon.getX()>922) enElCorner=-10;
						
						if (ultimoEnTocar==1)
						{
							jugada=new JugadasEleven(3,Math.round(balon.getX())+8+enElCorner,1,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
						}
						else
						{
							jugada=new JugadasEleven(3,Math.round(balon.getX())+8+enElCorner,2,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
						}
						espera=31;
					}
					
					// Corner derecho superior
					if (balon.collidesWith(cornerDerSup))
					{
						pasoAlgo=true;
						cargaEvento=true;
						
						
						// On the right, if team 1 touched last, play 13 loads with side 1 and the
						// away club restarts. Otherwise play 10 (top) or 11 (bottom) loads with
						// side 2 as a corner.
						if (ultimoEnTocar==1)
						{
							jugada=new JugadasEleven(13,0,1,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
							if (Locale.getDefault().getLanguage().equals("es"))
							{
								textoInfo.setText("SACA "+clubFuera.getNombre_es());
							}
							else
							{
								textoInfo.setText(clubFuera.getNombre()+" PLAY");
							}
						}
						else
						{
							jugada=new JugadasEleven(10,0,2,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
							textoInfo.setText("CORNER!");
						}
						
						textoInfo.setPosition(500-(textoInfo.getWidth()/2),50);
						reproducirSonido(10,1f);
						espera=31;
						}
					
					
					// Corner derecho inferior
					
					if (balon.collidesWith(cornerDerInf))
					{
						pasoAlgo=true;
						cargaEvento=true;
						
						if (ultimoEnTocar==1)
						{
							jugada=new JugadasEleven(13,0,1,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
							if (Locale.getDefault().getLanguage().equals("es"))
							{
								textoInfo.setText("SACA "+clubFuera.getNombre_es());
							}
							else
							{
								textoInfo.setText(clubFuera.getNombre()+" PLAY");
							}
						}
						else
						{
							jugada=new JugadasEleven(11,0,2,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());
							textoInfo.setText("CORNER!");
						}
						
						textoInfo.setPosition(500-(textoInfo.getWidth()/2),50);
						reproducirSonido(10,1f);
						espera=31;
						}
					
					// Detección de que la pelota se moviera
					Vector2 v = balonBody.getLinearVelocity();
					
					// Both velocity components must be nonzero. A ball moving exactly along one
					// axis is not flagged as moving. The bolaEnMovimiento guard starts the camera
					// chase only once per shot.
					if (v.x!=0 && v.y!=0 && (lanzando1 || lanzando2) && (ultimoEnTocar==1 || ultimoEnTocar==2) && bolaEnMovimiento==false)
					{
						bolaEnMovimiento=true;
						mSmoothCamera.setChaseEntity(balonSombra);
					}
					else
					{
						// primeroEnTocar is reset on every step where the test above fails. This
						// includes every step after bolaEnMovimiento has become true.
						primeroEnTocar=-1;
					}
					
					
					// Pass markers are shown only before the first pass (numPases<1). They are
					// shown for outfield selections, or for the keeper once the kick-off action is
					// over.
					if ((chapaTurno==0 || (chapaTurno==1 && !accionSaque)) && bolaEnMovimiento && (lanzando1 || lanzando2) && (ultimoEnTocar==1 || ultimoEnTocar==2) )
					{
				
						if (numPases<1) // YA EMPIEZA CONTROLANDO
						{
							boolean algunoControla=false;
							int i=1;
							
							
							
							if (turno==1 && ultimoEnTocarCasa!=0 && ultimoEnTocarCasa!=-1) // Controla CASA si no ha sido el portero
							{
								// The loop starts at 1, so the goalkeeper at index 0 never
								// triggers the pass marker. It is handled by the paseGoal block
								// below.
								for (i=1;i<numJugCasa;i++)
								{									
									if (balon.collidesWith(casa[i]))
									{
										if (i==chapaSelectCasa) tocoBola=true;
									}
									
									// +32 and +16 turn sprite corners into centres (64 px player,
									// 32 px ball). A centre distance under 42 counts as in
									// control. The marker is placed at centre-96. For example, a
									// player at (100,200) has centre (132,232), and the marker
									// goes to (36,136).
									float jugX=casa[i].getX()+32, jugY=casa[i].getY()+32;
							
									Vector2 l = Vector2Pool.obtain(jugX,jugY);
							    	Vector2 m = Vector2Pool.obtain(balon.getX()+16,balon.getY()+16);
							    		
									if (l.dst(m)<42) 
									{
										pase.setScale(0.44f);
										pase.setPosition(jugX-96,jugY-96);
										algunoControla=true;									
									}	
								}
							}
							if (turno==2 && ultimoEnTocarFuera!=0 && ultimoEnTocarFuera!=-1) // Controla FUERA si no ha sido el portero
							{
								for (i=1;i<numJugFuera;i++)
								{
									if (balon.collidesWith(fuera[i]))
									{
										if (i==chapaSelectFuera) tocoBola=true;
									}

									
									float jugX=fuera[i].getX()+32, jugY=fuera[i].getY()+32;
									
							
									Vector2 l = Vector2Pool.obtain(jugX,jugY);
							    	Vector2 m = Vector2Pool.obtain(balon.getX()+16,balon.getY()+16);
							    	
									if (l.dst(m)<42)
									{
										pase.setScale(0.44f);
										pase.setPosition(jugX-96,jugY-96);
										algunoControla=true;	
										
									}	
								}
							}
							// If several players are in range, the marker ends at the last one in
							// loop order.
							if (algunoControla) 
								pase.setVisible(true);
							else
								pase.setVisible(false);
						}
						
						
						
						

					}				
					

					// The goalkeeper marker is considered only when no restart play is pending,
					// meaning the jugada code is outside 1..13, and no card has been given.
					if (!controloPortero && !huboTarjeta && (lanzando1 || lanzando2) && ultimoEnTocar!=0 &&  (jugada.getJugada()<1 || jugada.getJugada()>13))
					{
						
						if (turno==1 && chapaSelectCasa==0 && (ultimoEnTocarCasa==0 || ultimoEnTocarCasa==-1) && locales[0].estaSacando==false)
						{
							float jugX=casa[0].getX()+32, jugY=casa[0].getY()+32;
							// The goalkeeper's centre must be inside this box in front of the left
							// goal. Outside it, paseGoal keeps whatever visibility it had.
							if (jugX>0 && jugX<224 && jugY>146 && jugY<427 ) // Zona del equipo LOCAL COMPLETO	
							{
								Vector2 l = Vector2Pool.obtain(jugX,jugY);
						    	Vector2 m = Vector2Pool.obtain(balon.getX()+16,balon.getY()+16);
						    	
								if (l.dst(m)<42 && paseBueno==false) 
								{
									paseGoal.setPosition(jugX-96,jugY-96);
									paseGoal.setScale(0.44f);
									paseGoal.setVisible(true);
									// Tints the goalkeeper marker a pale cream so it differs from
									// the outfield pass marker.
									paseGoal.setColor(1f,0.973f,0.863f);
								}
								else
								{
									paseGoal.setVisible(false);
								}
							}
						}
							if (turno==2 && chapaSelectFuera==0 && (ultimoEnTocarFuera==0 || ultimoEnTocarFuera==-1) && visitantes[0].estaSacando==false)
							{
								float jugX=fuera[0].getX()+32, jugY=fuera[0].getY()+32;
								// Mirror of the home box for the right goal. Its top limit is 142
								// rather than 146.
								if (jugX>774 && jugX<1000 && jugY>142 && jugY<427 ) // Zona del equipo VISITANTE COMPLETO
								{
									Vector2 l = Vector2Pool.obtain(jugX,jugY);
							    	Vector2 m = Vector2Pool.obtain(balon.getX()+16,balon.getY()+16);
									if (l.dst(m)<42 && paseBueno==false) 
									{
										paseGoal.setPosition(jugX-96,jugY-96);
										paseGoal.setScale(0.44f);
										paseGoal.setVisible(true);
										paseGoal.setColor(1f,0.973f,0.863f);
									}
									else
									{
										paseGoal.setVisible(false);
									}
								}
							}
						}
									
					// Detección de que la pelota se moviera
					Vector2 v2 = balonBody.getLinearVelocity();
					if (v2.x!=0 && v2.y!=0)
					{if ( (lanzando1 || lanzando2) &&  bolaEnMovimiento && (lanzando1 || lanzando2) && (ultimoEnTocar==1 || ultimoEnTocar==2))
					{ bolaEnMovimiento=false;}
					}
				
					// Any stop resets the physics world, freezes detection through evento, and
					// zeroes the stored ball position.
					if (pasoAlgo)
					{
						quitarInfo=0;
						mPhysicsWorld.reset();
						evento=true;
						posBolaX=0;
						posBolaY=0;
					}	
				}
			}

		};
		this.mPhysicsWorld.registerPhysicsConnector(bola);
		this.mScene.attachChild(balon);
		// AndEngine draws children in attach order. Re-attaching the goals after the ball keeps
		// them drawn on top of it.
		this.mScene.detachChild(porterias);
		this.mScene.attachChild(porterias);
		
	}
	
	
	
	
}
