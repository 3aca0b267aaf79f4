package com.briberel.francia2016euro.game.racer;
import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class MachineActivity extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {

	private Scene mScene;
	private ZoomCamera mSmoothCamera;
	private PhysicsWorld mPhysicsWorld;

	HUD hud = new HUD();
	private Text time;
	private StrokeFont mStrokeFont;
	private StrokeFont mStrokeFontGoles;
	private StrokeFont mStrokeFontPeque;
	private Text goles;
	Text textoInfo;
	InterstitialAd interstitial;

	/**
	 * Counts elPartido ticks since textoInfo last changed. At 1 the text is shown and at 30 (3 s)
	 * hidden. Setting it to 0 shows a new message, and 50 keeps it on screen because both
	 * thresholds are already past.
	 */
	private int quitarInfo = 0;
	private boolean enMovimiento = false;
	private int numJugCasa = 11;
	private int numJugFuera = 11;

	int chapaSelectCasa = 0;
	int chapaSelectFuera = 0;

	// Texturas del escenario
	SpriteBackground background;
	Sprite bgSprite;
	Sprite lineas;

	ITextureRegion tierraTextureRegion;
	ITextureRegion cespedTextureRegion;
	ITextureRegion hielo1TextureRegion;
	ITextureRegion tierra1TextureRegion;
	ITextureRegion cesped1TextureRegion;
	ITextureRegion relojTextureRegion;
	SharedPreferences prefs;

	private Sprite tunelSprite;
	private Sprite sombra;
	private Sprite full;
	private Sprite pase;
	private Sprite paseGoal;
	private Sprite balon;
	Sprite relojIm;

	private Sprite[] chapaTurnoIm;

	private Sprite banderaTurno;

	private Body balonBody;
	private Body paloArriba;
	private Body paloAbajo;
	private Body tunel;

	Rectangle bottomOuterTunel;

	// Variable que indica el numero de turno
	private int chapaTurno;

	// Sonidos
	private Sound publico1;
	private Sound publico2;

	float posBolaX;
	float posBolaY;
	Club clubLocal;
	Club clubFuera;

	// BOTONES ZOOM
	Rectangle reset;
	//
	Rectangle tarjetaIzq;
	Rectangle tarjetaDer;

	private AnimatedSprite[] casa;
	private Body[] casaBody;
	private AnimatedSprite[] fuera;
	private Body[] fueraBody;
	Jugador[] locales;
	Jugador[] visitantes;

	boolean jugando = false;
	int turno = 1;
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean pulsoShot = false;
	boolean evento = false;
	boolean cargaEvento = false;

	boolean paseBueno = false;
	boolean bolaEnMovimiento = false;
	boolean tocoBola = false;
	boolean estaSacando = true;

	boolean expulsado = false;
	boolean balonSelect = false;
	boolean huboTarjeta = false;

	int terrain = 1;

	int esperaEvento = 0;

	int ultimoEnTocar = 0;
	int ultimoEnTocarCasa = -1;
	int ultimoEnTocarFuera = -1;

	int golesVisitante = 0;
	int golesLocal = 0;

	int tiroSelect;
	int timePortero;

	int bananasLocal;
	int bananasFuera;

	// JUGADA
	Line[] lineaJug;
	Line[] lineaControl;
	JugadasEleven jugada = new JugadasEleven(1, 0, 0, 2, 2, 2, 2);
	int numPases = 0;

	TimerHandler elPartido;

	boolean finMatch = false;
	TimerHandler relojPartido;
	int minutos = 0;

	/**
	 * espera counts elPartido ticks of 0.1 s. Turn resolution runs only on the tick where espera
	 * equals timeEspera, and timeEspera + 1 parks it just past that. A shot resets espera to 0, so
	 * with 30 the turn resolves 3 s later (4 s on ice, where it is 40).
	 */
	int timeEspera = 30;
	int espera = timeEspera + 1;
	boolean controloPortero = false;
	boolean recolocaPortero = false;
	boolean pensando = false;
	boolean haTirado = false;

	// Estadisticas
	int totalControl = 0;
	int totalPase = 0;
	int totalGK = 0;
	int totalRC = 0;
	int totalYC = 0;

	int primeroEnTocar = -1;
	boolean accionSaque = true;
	boolean partidoAcabado = false;

	/**
	 * Builds and starts one match. prefs, the clubs, fonts, textures, sounds and interstitial must
	 * already be set, because all of them are used here. WCJugando is set true at the start and
	 * set false only when the tournament is won or lost.
	 */
	public void crearGame() {
		mSmoothCamera.setZoomFactor(1);
		mSmoothCamera.setCenter(500, 300);
		jugando = true;
		partidoAcabado=false;

		// Estadisticas
		totalControl = 0;
		totalPase = 0;
		totalGK = 0;
		totalRC = 0;
		totalYC = 0;
		// Guardar
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("WCJugando", true);
		editor.commit();

		reproducirSonido(8, 0.3f);
		reproducirSonido(9, 1);

		// RELOJ
		relojIm = new Sprite(0, 0, 96, 96, relojTextureRegion,
				this.getVertexBufferObjectManager());
		relojIm.setScale(0.25f);
		relojIm.setPosition(850, -29);
		hud.attachChild(relojIm);

		Random rn = new Random();
		rn.nextBoolean();
		balonSelect = rn.nextBoolean();
		tiroSelect = 2;

		// terrain must be 0, 1 or 2; only these branches assign lineas, which is used right after.
		if (terrain == 0) {
			bgSprite = new Sprite(0, 0, 1000, 600, tierraTextureRegion,
					getVertexBufferObjectManager());
			background = new SpriteBackground(bgSprite);
			mScene.setBackground(background);
			lineas = new Sprite(0, 0, 1000, 800, tierra1TextureRegion,
					this.getVertexBufferObjectManager());
		}

		if (terrain == 1) {
			bgSprite = new Sprite(0, 0, 1000, 600, cespedTextureRegion,
					getVertexBufferObjectManager());
			background = new SpriteBackground(bgSprite);
			mScene.setBackground(background);
			lineas = new Sprite(0, 0, 1000, 800, cesped1TextureRegion,
					this.getVertexBufferObjectManager());
		}

		if (terrain == 2) {
			mScene.setBackground(new Background(0.961f, 0.961f, 0.961f, 0.9f));
			lineas = new Sprite(0, 0, 1000, 800, hielo1TextureRegion,
					this.getVertexBufferObjectManager());
			// Ice waits 40 ticks before resolving a turn. espera is re-parked at 41 so the new
			// threshold is not reached early.
			timeEspera = 40;
			espera = timeEspera + 1;
		}
		lineas.setPosition(0, 0);

		mSmoothCamera.setBounds(-150, -150, 1150, 800);

		mScene.attachChild(lineas);
		mSmoothCamera.setBoundsEnabled(true);

		// HUD
		hud.setVisible(true);
		// Saque de centro
		Random r = new Random();
		// The side that starts is announced. The other side is stored in ultimoEnTocar and seeds
		// JugadasEleven.
		boolean saque = r.nextBoolean();
		if (saque) {
			turno = 1;
			ultimoEnTocar = 2;

			// The placeholder is longer than any message set later. AndEngine sizes a Text's
			// buffer from its initial string, and setText with more characters than that fails, so
			// every later message must fit within this length.
			textoInfo = new Text(228, 48, mStrokeFont,
					"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER),
					this.getVertexBufferObjectManager());

			// Only a Spanish locale gets Spanish names and text; every other language gets
			// English.
			if (!Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText(clubLocal.getNombre() + " PLAY");
			else
				textoInfo.setText(clubLocal.getNombre_es() + " SACA");

			// Centres the text on x = 500, for example a width of 300 gives x = 350.
			textoInfo.setPosition(500 - (textoInfo.getWidth() / 2), 50);
			hud.attachChild(textoInfo);
			quitarInfo = 0;

		} else {
			turno = 2;
			ultimoEnTocar = 1;

			textoInfo = new Text(228, 48, mStrokeFont,
					"VISITANT STARTSjhlklhjlkhjhjhjklhjkfasfasdfasdfasdfasdfasdfasdfasf",
					new TextOptions(HorizontalAlign.CENTER),
					this.getVertexBufferObjectManager());

			if (!Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText(clubFuera.getNombre() + " PLAY");
			else
				textoInfo.setText(clubFuera.getNombre_es() + " SACA");

			textoInfo.setPosition(500 - (textoInfo.getWidth() / 2), 50);
			hud.attachChild(textoInfo);
			quitarInfo = 0;
		}
		// JUGADAS
		jugada = new JugadasEleven(1, 0, ultimoEnTocar, clubLocal.getTactica(),
				clubFuera.getTactica(), clubLocal.getMentality(),
				clubFuera.getMentality());
		// TIEMPO
		time = new Text(920, 6, mStrokeFontPeque, "0:00    ", new TextOptions(
				HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		// Only MINUTE and SECOND are ever read. Hours, minutes and seconds are zeroed so the
		// display starts at 0:00, and minutes wrap after 59.
		final Calendar fecha = new GregorianCalendar();

		fecha.set(1983, 5, 8, 0, 0, 0);

		// Fires once per second. timeContador counts seconds since the match started and is never
		// reset here. By minutos: 0 turns red at 300 and ends at 360 (6:00), 1 at 540/600 (10:00),
		// 2 at 1140/1200 (20:00). A draw at the end leaves finMatch false, so the clock keeps
		// running in golden-goal extra time.
		relojPartido = new TimerHandler(1f, true, new ITimerCallback() {
			int timeContador = 0;

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Once finMatch is set the clock stops advancing and keeps its last text.
				if (!finMatch) {
					timeContador++;
					// Incrementa el contador un segundo, el segundo dependera
					// del numero que pongamos en el TimerHandler
					fecha.add(Calendar.SECOND, 1);

					String timer;

					// Comprobamos si los segundos son menos de 10
					if (fecha.get(Calendar.SECOND) < 10)
						// Si son menos los ponemos acompañados de un 0
						timer = String.valueOf(fecha.get(Calendar.MINUTE))
								+ ":0"
								+ String.valueOf(fecha.get(Calendar.SECOND));
					else
						timer = String.valueOf(fecha.get(Calendar.MINUTE))
								+ ":"
								+ String.valueOf(fecha.get(Calendar.SECOND));

					time.setText(timer);
					if (minutos == 0 && timeContador == 300) {
						time.setColor(Color.RED);
						relojIm.setColor(Color.RED);
					}
					if (minutos == 0 && timeContador == 360) {
						partidoAcabado=true;
						if (golesLocal != golesVisitante)
						{
							// interstitial.show is run on the Android UI thread, not on the engine
							// update thread this callback runs on.
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									if (interstitial.isLoaded()) {
										interstitial.show();
									  }
								}
							});
							// finMatch starts the end sequence on the next tick of elPartido.
							finMatch = true;
							time.setColor(Color.BLACK);
							relojIm.setColor(Color.BLACK);
						} else {
							if (!Locale.getDefault().getLanguage().equals("es"))
								textoInfo.setText("EXTRA TIME - GOLDEN GOAL");
							else
								textoInfo.setText("PRÓRROGA - GOL DE ORO");

							textoInfo.setPosition(500
									- (textoInfo.getWidth() / 2), 50);
							quitarInfo = 0;
						}
					}

					if (minutos == 1 && timeContador == 540) {
						time.setColor(Color.RED);
						relojIm.setColor(Color.RED);
					}
					if (minutos == 1 && timeContador == 600) {
						partidoAcabado=true;
						if (golesLocal != golesVisitante)
						{
							finMatch = true;
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									if (interstitial.isLoaded()) {
										interstitial.show();
									  }
								}
							});
							time.setColor(Color.BLACK);
							relojIm.setColor(Color.BLACK);

						} else {
							if (!Locale.getDefault().getLanguage().equals("es"))
								textoInfo.setText("EXTRA TIME - GOLDEN GOAL");
							else
								textoInfo.setText("PRÓRROGA - GOL DE ORO");
							textoInfo.setPosition(500
									- (textoInfo.getWidth() / 2), 50);

							quitarInfo = 0;
						}
					}

					if (minutos == 2 && timeContador == 1140) {
						time.setColor(Color.RED);
						relojIm.setColor(Color.RED);
					}
					if (minutos == 2 && timeContador == 1200) {
						partidoAcabado=true;
						if (golesLocal != golesVisitante)
						{
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									if (interstitial.isLoaded()) {
										interstitial.show();
									  }
								}
							});
							finMatch = true;
							time.setColor(Color.BLACK);
							relojIm.setColor(Color.BLACK);
						} else {
							if (!Locale.getDefault().getLanguage().equals("es"))
								textoInfo.setText("EXTRA TIME - GOLDEN GOAL");
							else
								textoInfo.setText("PRÓRROGA - GOL DE ORO");
							textoInfo.setPosition(500
									- (textoInfo.getWidth() / 2), 50);
							quitarInfo = 0;

						}
					}

				}
			}
		});

		mScene.registerUpdateHandler(relojPartido);
		// 30 fixed steps per second with zero gravity, no body sleeping, 8 velocity and 1 position
		// iteration.
		mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false,
				8, 1);
		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// MARCADOR
		goles = new Text(372, 8, mStrokeFontGoles,
				"Hello AndEngine!\nYou can even have multilined text!",
				new TextOptions(HorizontalAlign.CENTER),
				vertexBufferObjectManager);
		goles.setPosition(700 - (goles.getWidth() / 2), 8);

		// On ice the score and clock are drawn black and the clock icon orange against the
		// near-white background.
		if (terrain == 2) {
			goles.setColor(Color.BLACK);
			time.setColor(Color.BLACK);
			relojIm.setColor(1.0f, 0.549f, 0.000f);
		}

		goles.setText(String.valueOf(golesLocal) + " - "
				+ String.valueOf(golesVisitante));

		hud.attachChild(time);
		hud.attachChild(goles);

		chapaSelectCasa = jugada.getJugSelect();
		chapaSelectFuera = jugada.getJugSelect();
		numJugCasa = 11;
		numJugFuera = 11;
		// The arrays keep 11 slots. numJugCasa and numJugFuera drop on a sending-off, and loops
		// stop at those counts.
		casa = new AnimatedSprite[numJugCasa];
		fuera = new AnimatedSprite[numJugFuera];
		casaBody = new Body[numJugCasa];
		fueraBody = new Body[numJugFuera];

		locales = new Jugador[numJugCasa];
		visitantes = new Jugador[numJugFuera];

		lineaJug = new Line[numJugFuera];
		lineaControl = new Line[numJugFuera];

		for (int i = 0; i < numJugCasa; i++) {
			casa[i] = null;
			casaBody[i] = null;
			locales[i] = new Jugador(false, 0);
		}
		for (int i = 0; i < numJugFuera; i++) {
			fuera[i] = null;
			fueraBody[i] = null;
			visitantes[i] = new Jugador(false, 0);
		}
		bananasLocal = clubLocal.getLevelGlobal();
		bananasFuera = clubFuera.getLevelGlobal();
		chapaTurnoIm = new Sprite[2];
		chapaTurno = 1;

		initTactics();
		initBanderas();
		initRacetrackBorders();
		initSombra();
		initPase();
		initPaseGoal();
		initChapas();

		jugada.setJugada(1);
		initBalon();

		posBolaX = 0;
		posBolaY = 0;

		if (turno == 1) {
			initShotImaLocal();
			initChapasLocal();
		} else {
			initShotImaVisit();
			initChapasVisit();
		}
		crearZoom();
		initOnScreenControls();
		// sombra is the touch target for shots; after a shot it is hidden off the pitch.
		mScene.registerTouchArea(sombra);
		// Stick inicial

		colocarStick();
		mScene.registerUpdateHandler(mPhysicsWorld);

		// Ticks every 0.1 s. t counts ticks after finMatch. At 0 play stops and the end is
		// announced, at 8 gravity is applied, at 17 a sound plays, and at 30 the result is stored
		// and the back buttons appear.
		mScene.registerUpdateHandler(elPartido = new TimerHandler(0.1f, true,
				new ITimerCallback() {
					int t = 0;
					int canticos = 0;

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {

						// Runs exactly once, because t becomes 1 later in this same tick.
						// rondaJugando is incremented here, so the rond read at t == 30 already
						// counts the match just ended: 1 means the first match.
						if (finMatch && t == 0) {
							
							int rond=prefs.getInt("rondaJugando",0);
								
							SharedPreferences.Editor editor = prefs.edit();
							editor.putInt("rondaJugando", rond+1);
							editor.apply();
							editor.commit();

							ponerTunel();
							reproducirSonido(7, 0.2f);
							mPhysicsWorld.clearForces();
							mScene.detachChild(pase);
							mScene.detachChild(paseGoal);
							mScene.detachChild(balon);
							mScene.detachChild(sombra);
							// Starting at 59 skips the restart at 58, and canticos only grows from
							// here, so the crowd chant is not restarted after the match ends.
							canticos=59;
							espera = timeEspera + 1;

							quitarInfo = 50;
							textoInfo.setVisible(true);
							quitarShotLocal();
							if (turno == 1) {
								quitarChapasLocal();
								lanzando1 = true;
							}
							if (turno == 2) {
								quitarChapasVisit();
								lanzando2 = true;
							}
							if (!Locale.getDefault().getLanguage().equals("es"))
								textoInfo.setText("END OF THE MATCH");
							else
								textoInfo.setText("FIN DEL PARTIDO");
							textoInfo.setPosition(500
									- (textoInfo.getWidth() / 2), 50);

						}

						if (finMatch) {
							t++;

							// The tunnel rises 2 px per tick (20 px/s) until y reaches 680, and
							// every ninth tick it also grows 2% taller.
							if (tunelSprite.getY() > 680) {
								tunelSprite.setPosition(tunelSprite.getX(),
										tunelSprite.getY() - 2);

								if (t % 9 == 0)
									tunelSprite.setScaleY(tunelSprite
											.getScaleY() * 1.02f);

							}

						}

						// 0.8 s after the whistle the physics world is reset. The ball, tunnel and
						// post bodies are switched off, both keepers are damped, and gravity of
						// (-1.8, 1.1) pulls every body still active.
						if (t == 8) {
							reproducirSonido(7, 0.2f);
							mPhysicsWorld.reset();
							System.gc();
							balonBody.setActive(false);
							tunel.setActive(false);
							paloArriba.setActive(false);
							paloAbajo.setActive(false);

							mScene.detachChild(bottomOuterTunel);
							casaBody[0].setLinearDamping(2);

							fueraBody[0].setLinearDamping(2);
							Vector2 gravity = Vector2Pool.obtain(-1.8f, 1.1f);
							mPhysicsWorld.setGravity(gravity);
							pase.setVisible(false);
							paseGoal.setVisible(false);

						}
						if (t == 17)
							reproducirSonido(8, 1.2f);
						// 3 s after the final whistle the result is stored. A win marks the rival
						// as eliminated and sets WCPasoRonda. Rounds 1 to 4 only show the next
						// stage; round 5 counts a tournament win and clears the tournament state.
						// A loss counts a played tournament and resets rondaJugando to 0. A draw
						// changes no preference here.
						if (t == 30) {
							hud.detachChild(textoInfo);
							quitarTunel();
							textoInfo.setVisible(true);
							int rond=prefs.getInt("rondaJugando",0);
							if (golesLocal > golesVisitante) {
								SharedPreferences.Editor editor = prefs.edit();
								editor.putBoolean(
										clubFuera.getEquipo() + "EquipoEliminado",
										true);
								editor.putBoolean("WCPasoRonda", true);
								editor.apply();
								editor.commit();

								if(rond==1)
								{
									if (!Locale.getDefault().getLanguage()
											.equals("es"))
										textoInfo.setText("CLASSIFIED FOR 1/8 FINAL");
									else
										textoInfo
												.setText("CLASIFICADO PARA 1/8");
								}
								if(rond==2)
								{
									if (!Locale.getDefault().getLanguage()
											.equals("es"))
										textoInfo.setText("CLASSIFIED FOR 1/4 FINAL");
									else
										textoInfo
												.setText("CLASIFICADO PARA 1/4");
								}
								if(rond==3)
								{
									if (!Locale.getDefault().getLanguage()
											.equals("es"))
										textoInfo.setText("TO SEMIFINAL!");
									else
										textoInfo
												.setText("A SEMIFINALES");
								}

								if(rond==4)
								{
									if (!Locale.getDefault().getLanguage()
											.equals("es"))
										textoInfo.setText("GO TO WORLD CUP FINAL");
									else
										textoInfo
												.setText("A LA GRAN FINAL");
								}

								if(rond==5)
								{
									int wcGanadas=prefs.getInt("WCGanadas",0);
									int wcJugadas=prefs.getInt("WCJugadas",0);
									SharedPreferences.Editor editor1 = prefs.edit();
									editor1.putInt("WCGanadas", wcGanadas+1);
									editor1.putInt("WCJugadas", wcJugadas+1);
									editor1.putBoolean("WCJugando", false);// reseteo partida
									editor1.putInt("WCRival",-1);
									// Clears the keys "0EquipoEliminado" to "15EquipoEliminado",
									// the same pattern written from clubFuera.getEquipo() on a
									// win. A team id outside 0..15 would never be cleared here.
									for(int i=0;i<16;i++)
									{
										editor1.putBoolean(
												i + "EquipoEliminado",
												false);
									}
									editor1.apply();
									editor1.commit();
									if (!Locale.getDefault().getLanguage()
											.equals("es"))
										textoInfo.setText("CONGRAT! YOU WIN EURO2016");
									else
										textoInfo
												.setText("LA EURO 2016 ES TUYA");
								}

								textoInfo.setPosition(500
										- (textoInfo.getWidth() / 2), 50);

							}

							if (golesLocal < golesVisitante) {

								int wcJugadas=prefs.getInt("WCJugadas",0);
								SharedPreferences.Editor editor1 = prefs.edit();
								editor1.putInt("WCJugadas", wcJugadas+1);
								editor1.putBoolean("WCJugando", false);
								editor1.putInt("rondaJugando",0);// reseteo partida
								editor1.putInt("WCRival",-1);
								for(int i=0;i<16;i++)
								{
									editor1.putBoolean(
											i + "EquipoEliminado",
											false);
								}
								editor1.apply();
								editor1.commit();

								if (!Locale.getDefault().getLanguage().equals("es"))
									textoInfo.setText("ELIMINATED");
								else
									textoInfo.setText("ELIMINADO");
								textoInfo.setPosition(500
										- (textoInfo.getWidth() / 2), 50);
							}
							// INFO EMPATE
							if (golesLocal == golesVisitante) {
								if (golesLocal != 0) {
									if (!Locale.getDefault().getLanguage()
											.equals("es"))
										textoInfo.setText("DRAW");
									else
										textoInfo.setText("EMPATE");
									textoInfo.setPosition(500
											- (textoInfo.getWidth() / 2), 50);
								} else {
									if (!Locale.getDefault().getLanguage()
											.equals("es"))
										textoInfo.setText("NIL-NIL DRAW");
									else
										textoInfo.setText("EMPATE A CERO");
									textoInfo.setPosition(500
											- (textoInfo.getWidth() / 2), 50);
								}
							}

							crearBotonesBack();
						}

						// espera is frozen while a keeper holds the ball, so the turn threshold
						// cannot fire during the keeper sequence.
						if (!controloPortero)
							espera = espera + 1;
						quitarInfo = quitarInfo + 1;
						
						canticos=canticos+1;
						// Every 58 ticks (5.8 s) both crowd sounds are stopped and sound 9 is
						// started again.
						if(canticos==58)
						{
							publico1.stop();
							publico2.stop();
							reproducirSonido(9, 1);

							canticos = 0;
						}
						if (quitarInfo == 1)
							textoInfo.setVisible(true);

						if (quitarInfo == 30) {
							textoInfo.setVisible(false);
						}
						if (!finMatch) {
							// While an event loads, esperaEvento counts to 10 ticks (1 s), and
							// espera stays parked so normal turn resolution does not run
							// meanwhile.
							if (cargaEvento == true) {
								esperaEvento++;
								espera = timeEspera + 1;

							}

							// Set-piece restart. The turn comes from the jugada code. 60 swaps
							// sides. 2, 3 and 6 to 13 give the ball to the side that did not touch
							// last (ultimoEnTocar 2 gives turno 1). 4 gives it to the away side
							// and 5 to the home side, both announced as PENALTY.
							if (esperaEvento == 10) {

								cargaEvento = false;
								esperaEvento = 0;
								numPases = 0;
								accionSaque = true;
								mSmoothCamera.setChaseEntity(null);

								deleteChapas();

								// The connector must be found and unregistered before its body is
								// destroyed, so the sprite is no longer synced to a freed body.
								// The sprite is then detached and untouchable before initBalon
								// builds a new ball.
								PhysicsConnector facePhysicsConnector = mPhysicsWorld
										.getPhysicsConnectorManager()
										.findPhysicsConnectorByShape(balon);

								mPhysicsWorld
										.unregisterPhysicsConnector(facePhysicsConnector);
								mPhysicsWorld
										.destroyBody(facePhysicsConnector
												.getBody());
								mScene.unregisterTouchArea(balon);
								mScene.detachChild(balon);
								System.gc();
								initBalon();
								posBolaX = balon.getX() + 8;
								posBolaY = balon.getY() + 8;
								// A pending sending-off reduces the count for the side in turn.
								// The selection returns to index 0, which stays valid under the
								// smaller count.
								if (expulsado) {
									if (turno == 1) {
										chapaSelectCasa = 0;
										numJugCasa = numJugCasa - 1;
									}
									if (turno == 2) {
										chapaSelectFuera = 0;
										numJugFuera = numJugFuera - 1;
									}
									expulsado = false;
								}
								if (jugada.getJugada() == 4
										|| jugada.getJugada() == 5) {
									textoInfo.setText("PENALTY");
									textoInfo.setPosition(500
											- (textoInfo.getWidth() / 2), 50);
									quitarInfo = 0;
								}

								if (jugada.getJugada() == 60) {

									if (turno == 1)
										turno = 2;
									else
										turno = 1;
								}

								if (jugada.getJugada() == 2
										|| jugada.getJugada() == 3) {

									if (jugada.getUltimoEnTocar() == 2
											&& (turno == 1 || turno == 2))
										turno = 1;
									if (jugada.getUltimoEnTocar() == 1
											&& (turno == 1 || turno == 2))
										turno = 2;
								}

								if (jugada.getJugada() == 8
										|| jugada.getJugada() == 9
										|| jugada.getJugada() == 10
										|| jugada.getJugada() == 11
										|| jugada.getJugada() == 12
										|| jugada.getJugada() == 13
										|| jugada.getJugada() == 6
										|| jugada.getJugada() == 7) {

									if (jugada.getUltimoEnTocar() == 2
											&& (turno == 1 || turno == 2))
										turno = 1;
									if (jugada.getUltimoEnTocar() == 1
											&& (turno == 1 || turno == 2))
										turno = 2;
								}

								if (jugada.getJugada() == 4)
									turno = 2;
								if (jugada.getJugada() == 5)
									turno = 1;

								// With chapaTurno 1 and estaSacando true, the restart taker is
								// flagged before initChapas builds the players. estaSacando is
								// cleared again after the controls are set up.
								chapaTurno = 1;
								numPases = 0;
								huboTarjeta = false;

								evento = false;
								estaSacando = true;

								if (turno == 1) {
									if (estaSacando == true) {
										chapaSelectCasa = jugada
												.getJugSelect();
										locales[chapaSelectCasa]
												.setEstaSacando(true);
									}
									full.setX(840);
								} else {
									if (estaSacando == true) {
										chapaSelectFuera = jugada
												.getJugSelect();
										visitantes[chapaSelectFuera]
												.setEstaSacando(true);
									}

									full.setX(840);
								}

								initChapas();

								if (turno == 1) {
									banderaTurno.setPosition(374, 2);

									initShotImaLocal();
									initChapasLocal();
									initOnScreenControls();
								} else {
									banderaTurno.setPosition(559, 2);

									initShotImaVisit();
									initChapasVisit();
									initOnScreenControls();
								}
								initChapaTurno();
								estaSacando = false;
								colocarStick();
								jugada.setJugada(0);

								lanzando2 = false;
								lanzando1 = false;
								ultimoEnTocar = 0;
								ultimoEnTocarCasa = -1;
								ultimoEnTocarFuera = -1;
								enMovimiento = false;
								tocoBola = false;

								tiroSelect = 2;
								pase.setVisible(false);
								paseGoal.setVisible(false);
								pensando = false;
								recolocaPortero = false;
								primeroEnTocar=-1;

								rellenarBananas();
							}

							// Goalkeeper sequence, counted in timePortero ticks of 0.1 s. At 10
							// the ball body is destroyed and the sprite parked on the keeper. At
							// 15 the opponents are pushed back toward their own half. At 20 the
							// keeper's own team moves forward. At 30 a short pass is set up. At 39
							// play resumes. x and y are the keeper's position plus 16.
							if (controloPortero && !huboTarjeta) {
								pensando = false;
								timePortero++;
								accionSaque = true;
								float x = 0;
								float y = 0;
								if (turno == 1) {
									x = casa[0].getX() + 16;
									y = casa[0].getY() + 16;
								} else {
									x = fuera[0].getX() + 16;
									y = fuera[0].getY() + 16;
								}
								if (timePortero == 10) {

									PhysicsConnector facePhysicsConnector = mPhysicsWorld
											.getPhysicsConnectorManager()
											.findPhysicsConnectorByShape(balon);

									mPhysicsWorld
											.unregisterPhysicsConnector(facePhysicsConnector);
									mPhysicsWorld
											.destroyBody(facePhysicsConnector
													.getBody());

									balon.setPosition(x, y);

								}
								if (timePortero == 15) {
									if (turno == 1) {
										for (int i = 1; i < numJugFuera; i++) {
											if (fuera[i].getY() < 300) {
												if (fuera[i].getX() < 700
														&& fuera[i].getX() > 300)
													fueraBody[i].setLinearVelocity(
															4, 0.5f);

												if (fuera[i].getX() < 300)
													fueraBody[i].setLinearVelocity(
															7, 0.5f);
											} else {
												if (fuera[i].getX() < 700
														&& fuera[i].getX() > 300)
													fueraBody[i].setLinearVelocity(
															4, -0.5f);

												if (fuera[i].getX() < 400)
													fueraBody[i].setLinearVelocity(
															7, -0.5f);

											}

										}
									} else {
										for (int i = 1; i < numJugCasa; i++) {
											if (casa[i].getY() < 300) {
												if (casa[i].getX() > 700)
													casaBody[i].setLinearVelocity(
															-7, 0.5f);
												if (casa[i].getX() > 300
														&& casa[i].getX() < 700)
													casaBody[i].setLinearVelocity(
															-4, 0.5f);
											} else {
												if (casa[i].getX() > 700)
													casaBody[i].setLinearVelocity(
															-7, -0.5f);
												if (casa[i].getX() > 300
														&& casa[i].getX() < 700)
													casaBody[i].setLinearVelocity(
															-4, -0.5f);

											}

										}
									}

								}

								if (timePortero == 20) {
									if (turno == 1) {
										for (int i = 1; i < numJugCasa; i++) {
											if (casa[i].getY() < 300) {
												if (casa[i].getX() < 700)
													casaBody[i].setLinearVelocity(
															3, 0.5f);

												if (casa[i].getX() < 400)
													casaBody[i].setLinearVelocity(
															4, 0.5f);
											} else {
												if (casa[i].getX() < 700)
													casaBody[i].setLinearVelocity(
															3, -0.5f);
												if (casa[i].getX() < 400)
													casaBody[i].setLinearVelocity(
															4, -0.5f);
											}

										}
									} else {
										for (int i = 1; i < numJugFuera; i++) {
											if (fuera[i].getY() < 300) {
												if (fuera[i].getX() > 300)
													fueraBody[i].setLinearVelocity(
															-3, 0.5f);
												if (fuera[i].getX() > 600)
													fueraBody[i].setLinearVelocity(
															-4, 0.5f);
											} else {
												if (fuera[i].getX() > 300)
													fueraBody[i].setLinearVelocity(
															-3, -0.5f);
												if (fuera[i].getX() > 600)
													fueraBody[i].setLinearVelocity(
															-4, -0.5f);
											}

										}
									}
								}
								if (timePortero == 30) {

									if (turno == 1) {
										deleteChapas();
										int xTemp;
										int yTemp;

										// The keeper steps 48 px forward and 60 px up or down,
										// depending on which side of y = 300 his centre lies.
										// Example: keeper at (100, 227) has centre y 259 < 300, so
										// the spot is (148, 167), and the ball goes to (196, 179).
										if ((casa[0].getY() + 32) < 300) {
											xTemp = Math.round(casa[0].getX() + 48);
											yTemp = Math.round(casa[0].getY() - 60);

											casa[0].setX(casa[0].getX() + 48);
											casa[0].setY(casa[0].getY() - 60);

										} else {
											xTemp = Math.round(casa[0].getX() + 48);
											yTemp = Math.round(casa[0].getY() + 60);

											casa[0].setX(casa[0].getX() + 48);
											casa[0].setY(casa[0].getY() + 60);
										}

										// Order matters: casa[1] takes the keeper's
										// already-shifted spot, and only then does the keeper go
										// back to (80, 268). Swapping these two lines would put
										// casa[1] on the keeper's home position.
										casa[1].setPosition(casa[0]);
										casa[0].setPosition(80, 268);

										// jugada keeps its own copy of player coordinates. It is
										// refreshed from the sprites after the moves so the new
										// set-up uses current positions.
										for (int i = 0; i < numJugCasa; i++) {

											jugada.getJugador()[i].setX(Math
													.round(casa[i].getX()));
											jugada.getJugador()[i].setY(Math
													.round(casa[i].getY()));

										}

										for (int i = 0; i < numJugFuera; i++) {

											jugada.getEnemigo()[i].setX(Math
													.round(fuera[i].getX()));
											jugada.getEnemigo()[i].setY(Math
													.round(fuera[i].getY()));
										}

										mScene.detachChild(balon);
										jugada.setBalonX(xTemp + 48);
										jugada.setBalonY(yTemp + 12);
										jugada.setJugada(50);

										initChapas();
										initShotImaLocal();
										initChapasLocal();
										ultimoEnTocarCasa = 0;

									} else {
										deleteChapas();
										int xTemp;
										int yTemp;

										// Mirror of the home case: 48 px toward the left and 60 px
										// up or down. The keeper returns to (880, 268), and the
										// ball goes 48 px left of the spot.
										if ((fuera[0].getY() + 32) < 300) {
											xTemp = Math
													.round(fuera[0].getX() - 48);
											yTemp = Math
													.round(fuera[0].getY() - 60);

											fuera[0].setX(fuera[0].getX() - 48);
											fuera[0].setY(fuera[0].getY() - 60);

										} else {
											xTemp = Math
													.round(fuera[0].getX() - 48);
											yTemp = Math
													.round(fuera[0].getY() + 60);

											fuera[0].setX(fuera[0].getX() - 48);
											fuera[0].setY(fuera[0].getY() + 60);
										}

										fuera[1].setPosition(fuera[0]);
										fuera[0].setPosition(880, 268);

										for (int i = 0; i < numJugFuera; i++) {

											jugada.getEnemigo()[i].setX(Math
													.round(fuera[i].getX()));
											jugada.getEnemigo()[i].setY(Math
													.round(fuera[i].getY()));
										}

										for (int i = 0; i < numJugCasa; i++) {

											jugada.getJugador()[i].setX(Math
													.round(casa[i].getX()));
											jugada.getJugador()[i].setY(Math
													.round(casa[i].getY()));

										}

										mScene.detachChild(balon);
										jugada.setBalonX(xTemp - 48);
										jugada.setBalonY(yTemp + 12);
										jugada.setJugada(50);

										initChapas();
										initShotImaVisit();
										initChapasVisit();
										ultimoEnTocarFuera = 0;

									}

									initBalon();

								}
								if (timePortero == 39) {
									controloPortero = false;
									recolocaPortero = true;

									// 31 is past the step at 30 and matches no step value, so
									// nothing repeats. timePortero stops advancing once
									// controloPortero is false, and it is reset to 0 on the next
									// keeper control.
									timePortero = 31;

									posBolaX = balon.getX() + 8;
									posBolaY = balon.getY() + 8;

									paseBueno = false;
									lanzando2 = false;
									lanzando1 = false;
									ultimoEnTocar = 0;
									initOnScreenControls();
									enMovimiento = false;
									tocoBola = false;
									jugada.setJugada(-1);
									tiroSelect = 2;
									colocarStick();

									bolaEnMovimiento = false;
									pase.setVisible(false);
									paseGoal.setVisible(false);
									primeroEnTocar=-1;
									rellenarBananas();
								}

							}

							// During an event with jugada 2 to 13, espera drops back to 10. With
							// timeEspera 30 this delays the resolution by another 20 ticks (2 s).
							if (espera == timeEspera && evento == true
									&& jugada.getJugada() > 1
									&& jugada.getJugada() < 14) {
								espera = 10;

							}
							/* ------------------------ GENERAR CHAPA TURNO ------------------------ */
							if (espera == timeEspera && expulsado == false
									&& controloPortero == false) {

								mSmoothCamera.setChaseEntity(null);
								if (quitarInfo == 1)
									textoInfo.setVisible(true);

								if (quitarInfo == 30) {
									textoInfo.setVisible(false);
								}

								// Pass and control detection runs only in open play (jugada below
								// 1 or above 13), with no card and no pass counted yet this turn.
								// A player counts when his centre is within 42 px of the ball's
								// centre after the ball was touched. Example: player at (400, 300)
								// and ball at (450, 320) give centres (432, 332) and (466, 336),
								// about 34 px apart, so it counts.
								if ((chapaTurno == 0
										|| (chapaTurno == 1 && accionSaque == false))
										&& huboTarjeta == false
										&& numPases < 1
										&& (jugada.getJugada() < 1 || jugada
												.getJugada() > 13)) {

									if (chapaTurno == 1) {

										float x = casa[3].getX() + 32;
										float f = 23 + x;

									}

									if (turno == 1) {

										for (int i = 0; i < numJugCasa; i++) {

											// Adding 32 and 16 gives the centres of the player and
											// ball sprites used in the distance test.
											float x1 = casa[i].getX() + 32;
											float y1 = casa[i].getY() + 32;

											Vector2 obj1 = Vector2Pool.obtain(x1,
													y1);
											Vector2 obj2 = Vector2Pool.obtain(
													balon.getX() + 16,
													balon.getY() + 16);

											// RADIO QUE CONTROLA LA PELOTA
											if (obj1.dst(obj2) < 42
													&& paseBueno == false
													&& tocoBola == true) {

												// CONTROL

												if (tocoBola == true
														&& !locales[i]
																.isEstaSacando()
														&& i == chapaSelectCasa
														&& i != 0) {
													if (!Locale.getDefault()
															.getLanguage()
															.equals("es"))
														textoInfo
																.setText("GREAT CONTROL");
													else
														textoInfo
																.setText("GRAN CONTROL");
													totalControl++;
													textoInfo.setPosition(500
															- (textoInfo.getWidth() / 2),
															50);
													reproducirSonido(3, 0.1f);

													pase.setPosition(x1 - 96,
															y1 - 96);
													pase.setScale(0.44f);
													pase.setVisible(true);

													paseBueno = true;
													numPases++;
												}

												// PASE

												if (tocoBola == true
														&& i != chapaSelectCasa) {
													if (!Locale
															.getDefault()
															.getLanguage()
															.equals("es"))
														textoInfo
																.setText("GREAT PASS");
													else
														textoInfo
																.setText("GRAN PASE");
													totalPase++;
													textoInfo.setPosition(500
															- (textoInfo.getWidth() / 2),
															50);
													reproducirSonido(3,
															0.1f);
													quitarInfo = 0;

													pase.setPosition(
															x1 - 96,
															y1 - 96);
													pase.setScale(0.44f);

													pase.setVisible(true);
													paseBueno = true;
													numPases++;

												}

											}
											// The restart flag is cleared after the check, so a
											// player taking the restart cannot register a control
											// on the same tick.
											locales[i].setEstaSacando(false);
										}
									} else {

										for (int i = 0; i < numJugFuera; i++) {

											float x1 = fuera[i].getX() + 32;
											float y1 = fuera[i].getY() + 32;

											Vector2 obj1 = Vector2Pool.obtain(x1,
													y1);
											Vector2 obj2 = Vector2Pool.obtain(
													balon.getX() + 16,
													balon.getY() + 16);

											// RADIO QUE CONTROLA LA PELOTA
											if (obj1.dst(obj2) < 42
													&& paseBueno == false
													&& tocoBola == true) {

												pase.setScale(0.44f);
												pase.setPosition(x1 - 96, y1 - 96);

												pase.setVisible(true);
												paseBueno = true;
												numPases++;

												// CONTROL

												if (tocoBola == true
														&& !visitantes[i]
																.isEstaSacando()
														&& i == chapaSelectFuera
														&& i != 0) {
													if (!Locale.getDefault()
															.getLanguage()
															.equals("es"))
														textoInfo
																.setText("GREAT CONTROL");
													else
														textoInfo
																.setText("GRAN CONTROL");
													textoInfo.setPosition(500
															- (textoInfo.getWidth() / 2),
															50);

													reproducirSonido(3, 0.1f);
													pase.setScale(0.44f);
													pase.setPosition(x1 - 96,
															y1 - 96);

													pase.setVisible(true);
													paseBueno = true;
													numPases++;
												}

												// PASE

												if (tocoBola == true
														&& i != chapaSelectFuera) {
													if (!Locale
															.getDefault()
															.getLanguage()
															.equals("es"))
														textoInfo
																.setText("GREAT PASS");
													else
														textoInfo
																.setText("GRAN PASE");
													textoInfo.setPosition(500
															- (textoInfo.getWidth() / 2),
															50);
													reproducirSonido(3,
															0.1f);

													pase.setScale(0.44f);
													pase.setPosition(
															x1 - 96,
															y1 - 96);

													pase.setVisible(true);
													paseBueno = true;

													numPases++;

												}
												quitarInfo = 0;

											}
											visitantes[i].setEstaSacando(false);
										}

									}

								}
								/* ------------------------ PORTERO CONTROLA ------------------------ */

								if (!controloPortero && !huboTarjeta
										&& ultimoEnTocar != 0
										&& (jugada.getJugada() < 1 || jugada
												.getJugada() > 13)) {

									// The keeper takes control only if he is the selected player,
									// no teammate touched first (-1 or 0), his centre is inside
									// his own area (x 0 to 224, y 146 to 427), the ball is within
									// 42 px, no good pass was counted and he was not taking a
									// restart.
									if (turno == 1 && chapaSelectCasa == 0
											&& (ultimoEnTocarCasa == 0
											|| ultimoEnTocarCasa == -1)) {

										float x1 = casa[0].getX() + 32;
										float y1 = casa[0].getY() + 32;
										if (x1 > 0 && x1 < 224 && y1 > 146
												&& y1 < 427) {

											Vector2 obj1 = Vector2Pool.obtain(x1,
													y1);
											Vector2 obj2 = Vector2Pool.obtain(
													balon.getX() + 16,
													balon.getY() + 16);

											if (obj1.dst(obj2) < 42
													&& paseBueno == false
													&& locales[0].estaSacando == false) {
												paseGoal.setPosition(x1 - 96,
														y1 - 96);
												paseGoal.setScale(0.44f);

												paseGoal.setVisible(true);
												paseGoal.setColor(1f, 0.973f,
														0.863f);
												if (!Locale.getDefault()
														.getLanguage().equals("es"))
													textoInfo
															.setText("GOALKEEPER CONTROLS THE BALL");
												else
													textoInfo
															.setText("EL PORTERO CONTROLA LA BOLA");
												totalGK++;
												textoInfo.setPosition(500
														- (textoInfo.getWidth() / 2),
														50);
												reproducirSonido(3, 0.1f);
												controloPortero = true;
												locales[0].setEstaSacando(true);
												quitarInfo = 0;

											}

										}

									}
									// Away keeper area is x 774 to 1000, y 142 to 427.
									if (turno == 2 && chapaSelectFuera == 0
											&& (ultimoEnTocarFuera == 0
											|| ultimoEnTocarFuera == -1)) {
										float x1 = fuera[0].getX() + 32;
										float y1 = fuera[0].getY() + 32;
										if (x1 > 774 && x1 < 1000 && y1 > 142
												&& y1 < 427) {

											Vector2 obj1 = Vector2Pool.obtain(x1,
													y1);
											Vector2 obj2 = Vector2Pool.obtain(
													balon.getX() + 16,
													balon.getY() + 16);

											if (obj1.dst(obj2) < 42
													&& paseBueno == false
													&& visitantes[0].estaSacando == false) {
												paseGoal.setPosition(x1 - 96,
														y1 - 96);
												paseGoal.setScale(0.44f);

												paseGoal.setVisible(true);
												paseGoal.setColor(1f, 0.973f,
														0.863f);
												if (!Locale.getDefault()
														.getLanguage().equals("es"))
													textoInfo
															.setText("GOALKEEPER CONTROLS THE BALL");
												else
													textoInfo
															.setText("EL PORTERO CONTROLA LA BOLA");
												textoInfo.setPosition(500
														- (textoInfo.getWidth() / 2),
														50);
												reproducirSonido(3, 0.1f);
												controloPortero = true;
												visitantes[0].setEstaSacando(true);
												quitarInfo = 0;
											}
										}

									}

									// When the keeper controls the ball, the same side keeps the
									// turn with chapaTurno 1. timePortero starts from 0 and espera
									// is parked until the keeper sequence ends.
									if (controloPortero == true) {
										if (turno == 2) {
											turno = 2;
											banderaTurno.setPosition(559, 2);
											numPases = 0;

											chapaTurno = 1;

										} else {
											turno = 1;
											chapaTurno = 1;
											turno = 1;
											banderaTurno.setPosition(374, 2);
											numPases = 0;
										}

										// Set at the end of the previous keeper sequence. The
										// keeper is snapped to (100, 227) or (700, 227) before the
										// new one starts.
										if (recolocaPortero == true) {
											recolocaPortero = false;
											if (turno == 1)
												casa[0].setPosition(100, 227);

											if (turno == 2)
												fuera[0].setPosition(700, 227);

										}

										huboTarjeta = false;

										timePortero = 0;
										espera = timeEspera + 1;
										rellenarBananas();

									}

								}

								/* ------------------------ LANZAMIENTO ------------------------ */

								// Turno jugador elegido, inicio movimiento

								if (lanzando1 == true && (turno == 1)
										&& huboTarjeta == false
										&& controloPortero == false) {

									// Restart rule: with chapaTurno 1 and accionSaque true, the
									// first shot keeps the turn for the same side and chapaTurno
									// drops to 0. Each later shot passes the turn, with chapaTurno
									// back at 1, unless it ended in a good pass (paseBueno).
									if (accionSaque == false) {
										chapaTurno = chapaTurno - 1;
									}
									accionSaque = false;
									if (chapaTurno == 1) {
										chapaTurnoIm[0].setVisible(false);
										chapaTurno = 0;
										initShotImaLocal();
										initChapasLocal();
										numPases = 0;

									}

									else {
										if (paseBueno) {
											turno = 1;

											banderaTurno.setPosition(374, 2);

											initShotImaLocal();
											initChapasLocal();
										} else {
											turno = 2;
											chapaTurno = 1;
											banderaTurno.setPosition(559, 2);
											initShotImaVisit();
											initChapasVisit();
											initChapaTurno();
											numPases = 0;
											if (visitantes[chapaSelectFuera]
													.tieneAmarilla()) {

												tarjetaDer.setVisible(true);
											} else
												tarjetaDer.setVisible(false);
											tarjetaIzq.setVisible(false);
											locales[0].setEstaSacando(false);
											visitantes[0].setEstaSacando(false);
											for (int i = 0; i < numJugFuera; i++) {

												visitantes[i]
														.setEstaSacando(false);
											}
										}
									}

								}

								// Turno jugador elegido, inicio movimiento

								if (lanzando2 == true && (turno == 2)
										&& huboTarjeta == false
										&& controloPortero == false) {

									// Same restart rule as the home side, applied to the away
									// side.
									if (accionSaque == false) {
										chapaTurno = chapaTurno - 1;
									}
									accionSaque = false;
									if (chapaTurno == 1) {
										chapaTurnoIm[1].setVisible(false);
										chapaTurno = 0;
										initShotImaVisit();
										initChapasVisit();
										numPases = 0;
										pensando = false;

									} else {
										if (paseBueno) {
											turno = 2;

											banderaTurno.setPosition(559, 2);

											initShotImaVisit();
											initChapasVisit();
											pensando = false;
										} else {
											pensando = false;

											chapaTurno = 1;
											turno = 1;
											banderaTurno.setPosition(374, 2);
											initShotImaLocal();
											initChapasLocal();
											initChapaTurno();
											numPases = 0;
											if (locales[chapaSelectCasa]
													.tieneAmarilla()) {
												tarjetaIzq.setVisible(true);
											} else
												tarjetaIzq.setVisible(false);

											tarjetaDer.setVisible(false);
											locales[0].setEstaSacando(false);
											visitantes[0].setEstaSacando(false);
											for (int i = 0; i < numJugFuera; i++) {

												visitantes[i]
														.setEstaSacando(false);
											}

										}
									}

								}

								// After a card the turn goes to the other side with accionSaque
								// set, so the restart rule for the first shot applies.
								if (huboTarjeta == true) {
									if (turno == 1) {

										turno = 2;
										banderaTurno.setPosition(559, 2);
										accionSaque = true;
										initShotImaVisit();
										initChapasVisit();
										numPases = 0;
										chapaTurno = 1;
										pensando = false;

									} else {

										turno = 1;
										chapaTurno = 1;
										banderaTurno.setPosition(374, 2);
										accionSaque = true;
										initShotImaLocal();
										initChapasLocal();
										initChapaTurno();
										numPases = 0;
										pensando = false;

									}

									huboTarjeta = false;

									initChapaTurno();
								}

								// Per-turn reset unless a keeper holds the ball. It stores the
								// ball position (top-left + 8), clears touch tracking and shows
								// the yellow-card marker only for the selected player of the side
								// to move.
								if (!controloPortero) {
									posBolaX = balon.getX() + 8;
									posBolaY = balon.getY() + 8;
									paseBueno = false;
									lanzando2 = false;
									lanzando1 = false;
									ultimoEnTocar = 0;
									ultimoEnTocarCasa = -1;
									ultimoEnTocarFuera = -1;
									initOnScreenControls();
									if (turno == 1) {
										full.setX(840);

										if (locales[chapaSelectCasa]
												.tieneAmarilla()) {
											tarjetaIzq.setVisible(true);
										} else
											tarjetaIzq.setVisible(false);
										tarjetaDer.setVisible(false);
									} else {
										full.setX(840);

										if (visitantes[chapaSelectFuera]
												.tieneAmarilla()) {
											tarjetaDer.setVisible(true);
										} else
											tarjetaDer.setVisible(false);
										tarjetaIzq.setVisible(false);
									}
									enMovimiento = false;
									tocoBola = false;
									jugada.setJugada(-1);
									tiroSelect = 2;
									colocarStick();
									bolaEnMovimiento = false;
									pase.setVisible(false);
									paseGoal.setVisible(false);
									rellenarBananas();

								}

							}

							/* ------------------------ IA ------------------------ */
							if (turno == 2 && pensando == false && evento == false
									&& controloPortero == false) {
								haTirado = false;
								piensa();

							}

							// A shot restarts espera from 0 so the turn resolves timeEspera ticks
							// later. sombra is hidden and moved far off the pitch.
							if (pulsoShot == true) {

								espera = 0;
								pulsoShot = false;

								sombra.setVisible(false);
								sombra.setPosition(5000, 5000);
								estaSacando = false;
							}
						}

					}

				}));

	}
}
