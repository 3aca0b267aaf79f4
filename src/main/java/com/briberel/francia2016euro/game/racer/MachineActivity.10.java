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

/**
 * This activity runs the match: physics bodies for both sides and the ball, touch selection of
 * home pieces, and card and penalty events.
 */
public class MachineActivity extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {

	private PhysicsWorld mPhysicsWorld;
	private Scene mScene;
	private AnimatedSprite[] casa, fuera;
	private Body[] casaBody, fueraBody;
	private Sprite balon;
	AnimatedSprite casaMenu;
	private TiledTextureRegion chapaLocalTextureRegion;
	private TiledTextureRegion chapaLocal2TextureRegion;
	private TiledTextureRegion chapaLocal3TextureRegion;
	private TiledTextureRegion chapaLocal4TextureRegion;
	private TiledTextureRegion chapaLocalvTextureRegion;
	private TiledTextureRegion chapaLocal2vTextureRegion;
	private TiledTextureRegion chapaLocal3vTextureRegion;
	private TiledTextureRegion chapaLocal4vTextureRegion;

	private boolean enMovimiento = false;
	private int numJugCasa = 11;
	private int numJugFuera = 11;
	int chapaSelectCasa = 0;
	int chapaSelectFuera = 0;
	/**
	 * 1 is the home turn and 2 the away turn, matching lanzando1/lanzando2 and the casa/fuera
	 * arrays.
	 */
	int turno = 1;
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean bolaEnMovimiento = false;
	boolean expulsado = false;
	boolean huboTarjeta = false;
	Jugador[] locales, visitantes;
	boolean evento = false;
	boolean cargaEvento = false;
	boolean estaSacando = true;
	float posBolaX, posBolaY;
	Text textoInfo;
	JugadasEleven jugada = new JugadasEleven(1, 0, 0, 2, 2, 2, 2);
	int espera = timeEspera + 1;
	int terrain = 1;
	/**
	 * 0 means nobody, 1 home and 2 away. The matching index fields hold -1 when that side is not
	 * the last to touch.
	 */
	int ultimoEnTocar = 0;
	int ultimoEnTocarCasa = -1;
	int ultimoEnTocarFuera = -1;
	Rectangle tarjetaIzq, reset;
	int tiroSelect;
	int totalRC = 0;
	int totalYC = 0;
	boolean shirtLocal = true;
	boolean shirtVisit = true;
	/**
	 * -1 means no side has touched the ball yet during the current shot.
	 */
	int primeroEnTocar = -1;
	boolean tiroBanana = false;
	Club clubLocal, clubFuera;
	Sprite porterias;
	private int quitarInfo = 0;

	// Creates the home and away player sprites and bodies, sets their damping by terrain,
	// lets the home players be selected by touch and gives cards on fouls.
	private void initChapas()
	{
		// One fixture definition, with density 1 and elasticity and friction of 0.5, is shared by
		// every player body.
		FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(
				1, 0.5f, 0.5f);
		for ( int i = 0; i < numJugCasa; i++ )
		{
			// These final copies are what the anonymous classes capture, since the loop variable
			// cannot be.
			final int select = i;

			float x = (float) jugada.getJugador()[i].getX();
			float y = (float) jugada.getJugador()[i].getY();
			final int sel = i;
			// Integer division picks the texture set, so getEquipo() must be 0..15 for a case to
			// match. For example, equipo 9 gives grafico 2. With any other value casa[i] is never
			// assigned in this pass.
			int grafico = Math.round( clubLocal.getEquipo() / 4 );
			int colorShirt = clubLocal.getEquipo() % 4;
			casaMenu = null;
			// shirtLocal chooses between the two texture families. Away pieces use the same
			// textures, chosen by shirtVisit.
			if (shirtLocal)
				switch (grafico) {
					case 0:
						casa[i] = new AnimatedSprite(x, y, this.chapaLocalTextureRegion,
								this.getVertexBufferObjectManager())
						{
							@Override
							public boolean onAreaTouched(
									final TouchEvent pSceneTouchEvent,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {
								// Only a press in the home turn with no shot under way selects a
								// piece. The event is always consumed.
								if (pSceneTouchEvent.isActionDown() && turno == 1 && !lanzando1) {
									tiroSelect = 2;
									tiroBanana = false;
									quitarShotLocal();
									chapaSelectCasa = select;
									initShotImaLocal();
									initOnScreenControls();
									colocarStick();

									// The card icon shows whether the newly selected piece already
									// holds a yellow.
									if (locales[sel].tieneAmarilla())
										tarjetaIzq.setVisible(true);
									else
										tarjetaIzq.setVisible(false);

								} else {
									if (pSceneTouchEvent.isActionUp()) {
									}
								}
								return true;
							}
						};
						break;
					case 1:
						casa[i] = new AnimatedSprite(x, y, this.chapaLocal2TextureRegion,
								this.getVertexBufferObjectManager())
						{
							@Override
							public boolean onAreaTouched(
									final TouchEvent pSceneTouchEvent,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {
								if (pSceneTouchEvent.isActionDown() && turno == 1 && !lanzando1) {
									tiroSelect = 2;
									tiroBanana = false;
									quitarShotLocal();
									chapaSelectCasa = select;
									initShotImaLocal();
									initOnScreenControls();
									colocarStick();

									if (locales[sel].tieneAmarilla())
										tarjetaIzq.setVisible(true);
									else
										tarjetaIzq.setVisible(false);

								} else {
									if (pSceneTouchEvent.isActionUp()) {
									}
								}
								return true;
							}
						};
						break;
					case 2:
						casa[i] = new AnimatedSprite(x, y, this.chapaLocal3TextureRegion,
								this.getVertexBufferObjectManager())
						{
							@Override
							public boolean onAreaTouched(
									final TouchEvent pSceneTouchEvent,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {
								if (pSceneTouchEvent.isActionDown() && turno == 1 && !lanzando1) {
									tiroSelect = 2;
									tiroBanana = false;
									quitarShotLocal();
									chapaSelectCasa = select;
									initShotImaLocal();
									initOnScreenControls();
									colocarStick();

									if (locales[sel].tieneAmarilla())
										tarjetaIzq.setVisible(true);
									else
										tarjetaIzq.setVisible(false);

								} else {
									if (pSceneTouchEvent.isActionUp()) {
									}
								}
								return true;
							}
						};

						break;
					case 3:
						casa[i] = new AnimatedSprite(x, y, this.chapaLocal4TextureRegion,
								this.getVertexBufferObjectManager())
						{
							@Override
							public boolean onAreaTouched(
									final TouchEvent pSceneTouchEvent,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {
								if (pSceneTouchEvent.isActionDown() && turno == 1 && !lanzando1) {
									tiroSelect = 2;
									tiroBanana = false;
									quitarShotLocal();
									chapaSelectCasa = select;
									initShotImaLocal();
									initOnScreenControls();
									colocarStick();
									if (locales[sel].tieneAmarilla())
										tarjetaIzq.setVisible(true);
									else
										tarjetaIzq.setVisible(false);

								} else {
									if (pSceneTouchEvent.isActionUp()) {
									}
								}
								return true;
							}
						};

						break;
				}
			else
				// DE VISITANTE
				switch (grafico) {
					case 0:
						casa[i] = new AnimatedSprite(x, y, this.chapaLocalvTextureRegion,
								this.getVertexBufferObjectManager())
						{
							@Override
							public boolean onAreaTouched(
									final TouchEvent pSceneTouchEvent,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {
								if (pSceneTouchEvent.isActionDown() && turno == 1 && !lanzando1) {
									tiroSelect = 2;
									tiroBanana = false;
									quitarShotLocal();
									chapaSelectCasa = select;
									initShotImaLocal();
									initOnScreenControls();
									colocarStick();

									if (locales[sel].tieneAmarilla())
										tarjetaIzq.setVisible(true);
									else
										tarjetaIzq.setVisible(false);

								} else {
									if (pSceneTouchEvent.isActionUp()) {
									}
								}
								return true;
							}
						};
						break;
					case 1:
						casa[i] = new AnimatedSprite(x, y, this.chapaLocal2vTextureRegion,
								this.getVertexBufferObjectManager())
						{
							@Override
							public boolean onAreaTouched(
									final TouchEvent pSceneTouchEvent,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {
								if (pSceneTouchEvent.isActionDown() && turno == 1 && !lanzando1) {
									tiroSelect = 2;
									tiroBanana = false;
									quitarShotLocal();
									chapaSelectCasa = select;
									initShotImaLocal();
									initOnScreenControls();
									colocarStick();

									if (locales[sel].tieneAmarilla())
										tarjetaIzq.setVisible(true);
									else
										tarjetaIzq.setVisible(false);

								} else {
									if (pSceneTouchEvent.isActionUp()) {
									}
								}
								return true;
							}
						};
						break;
					case 2:
						casa[i] = new AnimatedSprite(x, y, this.chapaLocal3vTextureRegion,
								this.getVertexBufferObjectManager())
						{
							@Override
							public boolean onAreaTouched(
									final TouchEvent pSceneTouchEvent,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {
								if (pSceneTouchEvent.isActionDown() && turno == 1 && !lanzando1) {
									tiroSelect = 2;
									tiroBanana = false;
									quitarShotLocal();
									chapaSelectCasa = select;
									initShotImaLocal();
									initOnScreenControls();
									colocarStick();

									if (locales[sel].tieneAmarilla())
										tarjetaIzq.setVisible(true);
									else
										tarjetaIzq.setVisible(false);

								} else {
									if (pSceneTouchEvent.isActionUp()) {
									}
								}
								return true;
							}
						};

						break;
					case 3:
						casa[i] = new AnimatedSprite(x, y, this.chapaLocal4vTextureRegion,
								this.getVertexBufferObjectManager())
						{
							@Override
							public boolean onAreaTouched(
									final TouchEvent pSceneTouchEvent,
									final float pTouchAreaLocalX,
									final float pTouchAreaLocalY) {
								if (pSceneTouchEvent.isActionDown() && turno == 1 && !lanzando1) {
									tiroSelect = 2;
									tiroBanana = false;
									quitarShotLocal();
									chapaSelectCasa = select;
									initShotImaLocal();
									initOnScreenControls();
									colocarStick();
									if (locales[sel].tieneAmarilla())
										tarjetaIzq.setVisible(true);
									else
										tarjetaIzq.setVisible(false);

								} else {
									if (pSceneTouchEvent.isActionUp()) {
									}
								}
								return true;
							}
						};

						break;
				}
			mScene.registerTouchArea(casa[i]);
			estaSacando = false;
			casa[i].setScale(0.35f);
			// nextInt(120) gives 0..119, so rotation lands in 30..149 degrees. Away pieces use the
			// negated range.
			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			casa[i].setRotation((float) vol);
			casaBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld,
					casa[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
			// Piece 0 uses the frame 4 past getPosicionIm() and heavier damping than the rest.
			// Terrain 0 damps most and terrain 2 least. Any other terrain leaves damping unset.
			if (i == 0) {
				casa[i].stopAnimation(clubLocal.getPosicionIm() + 4);
				if ( terrain == 0 )
				{
					casaBody[i].setLinearDamping( 4.8f );
					casaBody[i].setAngularDamping( 4.6f );
				}
				if ( terrain == 1 )
				{
					casaBody[i].setLinearDamping( 3.5f );
					casaBody[i].setAngularDamping( 3.4f );
				}
				if ( terrain == 2 )
				{
					casaBody[i].setLinearDamping( 3.0f );
					casaBody[i].setAngularDamping( 3.0f );
				}

			}
			else
			{
				casa[i].stopAnimation(clubLocal.getPosicionIm());
				if ( terrain == 0 )
				{
					casaBody[i].setLinearDamping( 3.4f );
					casaBody[i].setAngularDamping( 3.2f );
				}
				if ( terrain == 1 )
				{
					casaBody[i].setLinearDamping( 2.3f );
					casaBody[i].setAngularDamping( 2.2f );
				}
				if ( terrain == 2 )
				{
					casaBody[i].setLinearDamping( 1.8f );
					casaBody[i].setAngularDamping( 1.8f );
				}
			}

			// The connector moves and rotates the sprite with its body. Its onUpdate also runs the
			// touch and foul checks on every physics step.
			this.mPhysicsWorld
					.registerPhysicsConnector(new PhysicsConnector(casa[i],
							casaBody[i], true, true) {
						@Override
						public void onUpdate(float pSecondsElapsed) {
							super.onUpdate(pSecondsElapsed);
							boolean pasoAlgo = false;

							// ultimoEnTocar changes only when the touching side changes, so a long
							// contact is recorded once. cargaEvento freezes it while an event is
							// being loaded.
							if (casa[select].collidesWith(balon)
									&& ultimoEnTocar != 1 && !cargaEvento)
								{
								ultimoEnTocar = 1;
								ultimoEnTocarCasa = select;
								ultimoEnTocarFuera = -1;
								Vector2 v = casaBody[select].getLinearVelocity();
								v.mul( 0.1f );
							}
							// The first side to touch the ball during a shot keeps the claim until
							// reset. A foul by that side is then not called.
							if ( casa[select].collidesWith( balon ) && lanzando1 && primeroEnTocar != 2 )
								primeroEnTocar = 1;
							Vector2Pool.obtain(0, 0);
							Vector2 objeto = Vector2Pool
									.obtain(casaBody[chapaSelectCasa]
											.getLinearVelocity());
							// The shot counts as finished once the selected piece's velocity
							// components drop under 0.001. This runs only while the home side is
							// launching.
							if (objeto.x < 0.001f && objeto.y < 0.001f) {
								if (enMovimiento && lanzando1)
									enMovimiento = false;
							}
							// This checks the selected home piece, not this connector's own, so
							// every home connector repeats it each step. Plays 4, 7 and 60 are the
							// ones a home foul sets, so no second foul is called while one is
							// pending.
							for ( int i = 0; i < numJugFuera; i++ )
							{
								if (casa[chapaSelectCasa].collidesWith(fuera[i])
										&& ( jugada.getJugada() != 4 )
										&& ( jugada.getJugada() != 7 )
										&& ( jugada.getJugada() != 60 )
										&& enMovimiento
										)
								{
									float x = casaBody[chapaSelectCasa]
											.getLinearVelocity().x;
									float y = casaBody[chapaSelectCasa]
											.getLinearVelocity().y;
									// This is the speed magnitude. For example, a velocity of (3,
									// 4) gives 5.
									float raiz = (float) Math
											.sqrt((x * x) + (y * y));
									float xEnemy = fueraBody[i].getLinearVelocity().x;
									float yEnemy = fueraBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math
											.sqrt((xEnemy * xEnemy) + (yEnemy * yEnemy));
									// Distance is measured from 32 units into the player sprite to
									// 16 units into the ball sprite.
									float jugX = (fuera[i].getX() + 32);
									float jugY = (fuera[i].getY() + 32);
									Vector2 l = Vector2Pool.obtain( jugX, jugY );
									Vector2 m = Vector2Pool.obtain( balon.getX() + 16, balon.getY() + 16 );
									float distance = l.dst( m );
									if (( balon.getX() + 8 == posBolaX) && ( balon.getY() + 8 == posBolaY ) ) {}
									// The speed limit rises as the terrain damping falls: 1.6,
									// 1.7, 2.0. For any other terrain value it stays 0, so any
									// shooter speed counts.
									float raizCampo = 0;
									if ( terrain == 0 ) raizCampo = 1.6f;
									if ( terrain == 1 ) raizCampo = 1.7f;
									if ( terrain == 2 ) raizCampo = 2.0f;
									// A foul needs all of these: the shooter faster than the
									// terrain limit, its own turn, a ball at rest, the ball more
									// than 22 units from the fouled piece, the shooter's side not
									// first on the ball this shot, and the fouled piece moving
									// faster than 1. For example, on terrain 1 a shooter speed of
									// 1.8 passes 1.7.
									if ((raiz > raizCampo) && (numJugCasa > 0)
											&& (turno == 1) && (!bolaEnMovimiento)
											&& (distance > 22 )
											&& ( primeroEnTocar != 1 )
											&& ( raizEnemy > 1f ))

									{
										float X = (fuera[i].getX() + 32);
										float Y = (fuera[i].getY() + 32);

										// A second yellow becomes a red card. The flag is cleared,
										// and every red goes through the event path with pasoAlgo
										// set.
										if (locales[chapaSelectCasa]
												.tieneAmarilla()) {
											pasoAlgo = true;
											cargaEvento = true;
											if (Locale.getDefault()
													.getLanguage().equals("es"))
												textoInfo.setText( "ROJA PARA " + clubLocal.getNombre_es());
											else
												textoInfo.setText( "RED CARD FOR " + clubLocal.getNombre());
											++totalRC;
											textoInfo.setPosition( ( 500 - textoInfo.getWidth() / 2 ), 50);
											expulsado = true;
											reproducirSonido( 2, 0.4f );
											reproducirSonido( 7, 0.5f );

											// A foul whose fouled piece centre lies in x 0..224, y
											// 146..427 starts play 4. Anywhere else it starts play
											// 7.
											if ( ( X > 0 && X < 224) && ( Y > 146 && Y < 427 ) )
												jugada = new JugadasEleven( 4, 0, 1, clubLocal.getTactica(), clubFuera.getTactica() , clubLocal.getMentality(), clubFuera.getMentality() );
											else
												jugada = new JugadasEleven( 7, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality() );

											// espera is set to 31 in every branch that loads an
											// event.
											espera = 31;
											ultimoEnTocar = 1;
											ultimoEnTocarCasa = chapaSelectCasa;
											ultimoEnTocarCasa = -1;
											locales[chapaSelectCasa].setTieneAmarilla( false );
											// The selection goes back to piece 0 so later steps
											// index a piece that is still in play.
											chapaSelectCasa = 0;


										} else {    // tarjeta amarilla
											// Play 60 marks a yellow card in progress. The foul
											// loops skip it, so the same contact cannot card the
											// piece again on the next step.
											jugada
												.setJugada( 60 );
											if (Locale.getDefault()
													.getLanguage().equals("es"))
												textoInfo
														.setText( "AMARILLA PARA " + clubLocal.getNombre_es() );
											else
												textoInfo
														.setText( "YELLOW CARD FOR " + clubLocal.getNombre() );
											++totalYC;
											textoInfo.setPosition( ( 500 - textoInfo.getWidth() / 2 ), 50);
											locales[chapaSelectCasa].setTieneAmarilla( true );
											quitarInfo = 0;
											reproducirSonido(2, 0.2f );

											// A yellow card inside the same box still becomes a
											// penalty event. Outside the box it only shows the
											// message and sets play 60, without a world reset.
											if ( ( X > 0 && X < 224) && ( Y > 146 && Y < 427 ) ) {// evento penalti
												jugada = new JugadasEleven( 4, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality() );
												pasoAlgo = true;
												cargaEvento = true;
												espera = 31;
												ultimoEnTocar = 1;
												ultimoEnTocarCasa = chapaSelectCasa;
												ultimoEnTocarCasa = -1;
											}

										}


										huboTarjeta = true;

									}
									// pasoAlgo is set only for a red card or a penalty. Only then
									// is the world reset and evento raised for the game loop.
									if ( pasoAlgo )
									{
										quitarInfo = 0;
										mPhysicsWorld.reset();
										evento = true;
									}
								}
							}


						}
					});

			mScene.attachChild(casa[i]);
		}
		// Away pieces get no touch handler and are not registered as touch areas, so they cannot
		// be selected by touch.
		for (int i = 0; i < numJugFuera; i++) {

			final int select = i;

			float x = (float) jugada.getEnemigo()[i].getX();
			float y = (float) jugada.getEnemigo()[i].getY();
			int grafico = Math.round( clubFuera.getEquipo() / 4 );
			int colorShirt = clubFuera.getEquipo() % 4;
			if (shirtVisit)
				switch (grafico) {
					case 0:
						fuera[i] = new AnimatedSprite(x, y, this.chapaLocalTextureRegion,
								this.getVertexBufferObjectManager());
						break;
					case 1:
						fuera[i] = new AnimatedSprite(x, y, this.chapaLocal2TextureRegion,
								this.getVertexBufferObjectManager());
						break;
					case 2:
						fuera[i] = new AnimatedSprite(x, y, this.chapaLocal3TextureRegion,
								this.getVertexBufferObjectManager());
						break;
					case 3:
						fuera[i] = new AnimatedSprite(x, y, this.chapaLocal4TextureRegion,
								this.getVertexBufferObjectManager());
						break;
				}
			else
				switch (grafico) {
					case 0:
						fuera[i] = new AnimatedSprite(x, y, this.chapaLocalvTextureRegion,
								this.getVertexBufferObjectManager());
						break;
					case 1:
						fuera[i] = new AnimatedSprite(x, y, this.chapaLocal2vTextureRegion,
								this.getVertexBufferObjectManager());
						break;
					case 2:
						fuera[i] = new AnimatedSprite(x, y, this.chapaLocal3vTextureRegion,
								this.getVertexBufferObjectManager());
						break;
					case 3:
						fuera[i] = new AnimatedSprite(x, y, this.chapaLocal4vTextureRegion,
								this.getVertexBufferObjectManager());
						break;
				}

			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			fuera[i].setRotation(0 - (float) vol);
			fuera[i].setScale(0.35f);
			fueraBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld,
					fuera[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
			if (i == 0) {
				fuera[i].stopAnimation(clubFuera.getPosicionIm() + 4);
				if ( terrain == 0 )
				{
					fueraBody[i].setLinearDamping( 4.8f );
					fueraBody[i].setAngularDamping( 4.6f );
				}
				if ( terrain == 1 )
				{
					fueraBody[i].setLinearDamping( 3.5f );
					fueraBody[i].setAngularDamping( 3.4f );
				}
				if ( terrain == 2 )
				{
					fueraBody[i].setLinearDamping( 3.0f );
					fueraBody[i].setAngularDamping( 3.0f );
				}

			}
			else
			{
				fuera[i].stopAnimation(clubFuera.getPosicionIm());
				if ( terrain == 0 )
				{
					fueraBody[i].setLinearDamping( 3.4f );
					fueraBody[i].setAngularDamping( 3.2f );
				}
				if ( terrain == 1 )
				{
					fueraBody[i].setLinearDamping( 2.3f );
					fueraBody[i].setAngularDamping( 2.2f );
				}
				if ( terrain == 2 )
				{
					fueraBody[i].setLinearDamping( 1.8f );
					fueraBody[i].setAngularDamping( 1.8f );
				}
			}

			this.mPhysicsWorld
					.registerPhysicsConnector(new PhysicsConnector(fuera[i],
							fueraBody[i], true, true) {
						@Override
						public void onUpdate(float pSecondsElapsed) {
							super.onUpdate(pSecondsElapsed);
							boolean pasoAlgo = false;

							if (fuera[select].collidesWith(balon)
									&& ultimoEnTocar != 2 && !cargaEvento) {
								ultimoEnTocar = 2;
								ultimoEnTocarCasa = -1;
								ultimoEnTocarFuera = select;

							}
							if ( fuera[select].collidesWith( balon ) && (lanzando2) && primeroEnTocar != 1 )
								primeroEnTocar = 2;

							Vector2Pool.obtain(0, 0);
							Vector2 objeto = Vector2Pool
									.obtain(fueraBody[chapaSelectFuera]
											.getLinearVelocity());
							if (objeto.x < 0.001f && objeto.y < 0.001f) {
								if (enMovimiento && lanzando2 )
									enMovimiento = false;
							}
							for ( int i = 0; i < numJugCasa; i++ ) {
								if (fuera[chapaSelectFuera]
										.collidesWith(casa[i])
										&& ( jugada.getJugada() != 5 )
										&& ( jugada.getJugada() != 6 )
										&& ( jugada.getJugada() != 60 )
										&& enMovimiento ) {
									float x = fueraBody[chapaSelectFuera]
											.getLinearVelocity().x;
									float y = fueraBody[chapaSelectFuera]
											.getLinearVelocity().y;
									float raiz = (float) Math
											.sqrt((x * x) + (y * y));
									float xEnemy = (casaBody[i]).getLinearVelocity().x;
									float yEnemy = (casaBody[i]).getLinearVelocity().y;
									float raizEnemy = (float) Math
											.sqrt((xEnemy * xEnemy) + (yEnemy * yEnemy));
									float jugX = (casa[i].getX() + 32);
									float jugY = (casa[i].getY() + 32);
									Vector2 l = Vector2Pool.obtain( jugX, jugY );
									Vector2 m = Vector2Pool.obtain( balon.getX() + 16, balon.getY() + 16 );
									float distance = l.dst( m );
									if (( balon.getX() + 8 == posBolaX) && ( balon.getY() + 8 == posBolaY ) ) {}
									float raizCampo = 0;
									if ( terrain == 0 ) raizCampo = 1.6f;
									if ( terrain == 1 ) raizCampo = 1.7f;
									if ( terrain == 2 ) raizCampo = 2.0f;
									// This is the mirror of the home check: away turn, and the
									// away side not first on the ball.
									if ((raiz > raizCampo) && (numJugFuera > 0)
											&& (turno == 2) && (!bolaEnMovimiento)
											&& (distance > 22 )
											&& ( primeroEnTocar != 2 )
											&& ( raizEnemy > 1f )

										)

									{
										float X = (casa[i].getX() + 32);
										float Y = (casa[i].getY() + 32);

										if (visitantes[chapaSelectFuera]
												.tieneAmarilla()) {
											pasoAlgo = true;
											cargaEvento = true;
											if (Locale.getDefault()
													.getLanguage().equals("es"))
												textoInfo.setText( "ROJA PARA " + clubFuera.getNombre_es());
											else
												textoInfo.setText( "RED CARD FOR " + clubFuera.getNombre());
											textoInfo.setPosition( ( 500 - textoInfo.getWidth() / 2 ), 50);
											expulsado = true;
											reproducirSonido( 2, 0.4f );
											reproducirSonido( 7, 0.5f );

											// The mirrored box for away fouls is x 774..1000, y
											// 142..427, which leads to play 5. Any other spot
											// leads to play 6 with a third argument of 2.
											if ( ( X > 774 && X < 1000) && ( Y > 142 && Y < 427 ) )
												jugada = new JugadasEleven( 5, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality() );
											else
												jugada = new JugadasEleven( 6, 0, 2, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality() );

											espera = 31;
											ultimoEnTocar = 1;
											ultimoEnTocarFuera = chapaSelectFuera;
											ultimoEnTocarCasa = -1;
											visitantes[chapaSelectFuera].setTieneAmarilla( false );
											chapaSelectFuera = 0;

										} else {    // tarjeta amarilla
											jugada
													.setJugada( 60 );
											if (Locale.getDefault()
													.getLanguage().equals("es"))
												textoInfo
														.setText( "AMARILLA PARA " + clubFuera.getNombre_es() );
											else
												textoInfo
														.setText( "YELLOW CARD FOR " + clubFuera.getNombre() );
											textoInfo.setPosition( ( 500 - textoInfo.getWidth() / 2 ), 50);
											visitantes[chapaSelectFuera].setTieneAmarilla( true );
											quitarInfo = 0;
											reproducirSonido( 2, 0.2f );

											if ( ( X > 774 && X < 1000) && ( Y > 142 && Y < 427 ) ) {// evento penalti
												jugada = new JugadasEleven( 5, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality() );
												pasoAlgo = true;
												cargaEvento = true;
												espera = 31;
												ultimoEnTocar = 1;
												ultimoEnTocarFuera = chapaSelectFuera;
												ultimoEnTocarCasa = -1;
											}

										}
										huboTarjeta = true;

									}
									if (pasoAlgo)
									{
										quitarInfo = 0;
										mPhysicsWorld.reset();
										evento = true;
									}

								}

							}

						}
					});

			mScene.attachChild(fuera[i]);
		}

		// Detaching and reattaching the goals makes them the last child, so they are drawn over
		// every player attached above.
		mScene.detachChild(porterias);
		mScene.attachChild(porterias);
	}
}
