package com.briberel.francia2016euro.game.racer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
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

public class RacerGameActivity extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {
	// ===========================================================
	// Fields
	// ===========================================================
	private ZoomCamera mSmoothCamera;
	private Scene mScene;
	private ITextureRegion mBoxTextureRegion;
	private ITextureRegion mBoxEtruscoTextureRegion;
	private ITextureRegion mBoxNieveTextureRegion;

	private Sprite balon;
	private Body balonBody;
	private Rectangle balonSombra;

	Sprite porterias;
	private Sprite pase, paseGoal, banderaTurno;
	private PhysicsWorld mPhysicsWorld;
	private AnimatedSprite[] casa, fuera;
	Jugador[] locales, visitantes;
	Text textoInfo;
	private Text goles;

	private int quitarInfo = 0;
	float posBolaX, posBolaY;

	private int numJugCasa = 11;
	private int numJugFuera = 11;
	int chapaSelectCasa = 0;
	int chapaSelectFuera = 0;
	int turno = 1;
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	boolean evento = false;
	boolean cargaEvento = false;
	boolean paseBueno = false;
	boolean bolaEnMovimiento = false;
	boolean tocoBola = false;
	boolean estaSacando = true;
	boolean balonSelect = false;
	boolean huboTarjeta = false;
	int terrain = 0;
	private int chapaTurno;

	int ultimoEnTocar = 0;
	int ultimoEnTocarCasa = -1;
	int ultimoEnTocarFuera = -1;

	Club clubLocal, clubFuera;

	Line cornerIzqSup, cornerIzqInf, cornerDerSup, cornerDerInf, bandaSup,
			bandaInf, golIzq, golDer;

	int golesVisitante = 0;
	int golesLocal = 0;
	JugadasEleven jugada = new JugadasEleven(1, 0, 0, 2, 2, 2, 2);
	int numPases = 0;
	
	int espera = timeEspera + 1;
	boolean controloPortero = false;
	boolean accionSaque = true;

	/**
	 * This builds the ball sprite, its shadow and its physics body. It also adds the per-step
	 * rules for goals, out-of-play and control hints.
	 */
	private void initBalon() {
		final float x = jugada.getBalonX();
		final float y = jugada.getBalonY();
		// The shadow sits 200/150 px up-left of the ball and is the entity the camera chases, so
		// the view is offset from the ball. Ball at (390, 224) gives the shadow at (190, 74).
		balonSombra = new Rectangle(x - 200, y - 150, 232, 182,
				this.getVertexBufferObjectManager());

		// Terrains 0 and 1 pick the ball texture by balonSelect. Terrain 2 uses the snow texture
		// at 70% alpha.
		if (terrain == 0 || terrain == 1) {
			if (balonSelect) {
				balon = new Sprite(x, y, 32, 32, mBoxTextureRegion,
						this.getVertexBufferObjectManager());
			} else {
				balon = new Sprite(x, y, 32, 32, mBoxEtruscoTextureRegion,
						this.getVertexBufferObjectManager());
			}
		}
		if (terrain == 2) {
			balon = new Sprite(x, y, 32, 32, mBoxNieveTextureRegion,
					this.getVertexBufferObjectManager());
			balon.setAlpha((float) 0.7);
		}
		// The scale is set before the body is built so the circle body takes the scaled size: 32 ×
		// 0.35 = 11.2 px across.
		balon.setScale((float) 0.35);
		// This sets density 0.8, elasticity 0.5 and friction 0.5.
		final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(
				(float) 0.8, (float) 0.5, (float) 0.5);
		balonBody = PhysicsFactory.createCircleBody(mPhysicsWorld, balon,
				BodyDef.BodyType.DynamicBody, boxFixtureDef);
		// These defaults are overwritten for terrains 0, 1 and 2. They apply only to other terrain
		// values.
		balonBody.setLinearDamping((float) 1.7);
		balonBody.setAngularDamping((float) 1.3);
		if (terrain == 0) {
			balonBody.setLinearDamping((float) 1.9);
			balonBody.setAngularDamping((float) 1.7);
		}
		if (terrain == 1) {
			balonBody.setLinearDamping((float) 1.5);
			balonBody.setAngularDamping((float) 1.3);
		}
		if (terrain == 2) {
			balonBody.setLinearDamping((float) 1.4);
			balonBody.setAngularDamping((float) 1.3);
		}

		// Each update checks goals, corners, throw-ins and pass/keeper control hints
		final PhysicsConnector bola = new PhysicsConnector(balon, balonBody,
				true, true) {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				super.onUpdate(pSecondsElapsed);
				boolean pasoAlgo = false;

				if (!evento) {
					balonSombra.setX(balon.getX() - 200);
					balonSombra.setY(balon.getY() - 150);
					// Left goal
					if (balon.collidesWith(golIzq)) {
						golesVisitante++;
						turno = 1;
						banderaTurno.setPosition(374, 2);
						// Only goals move the sprite back to the centre spot. Corners and
						// throw-ins leave it where it went out.
						balon.setPosition(390, 224);
						goles.setText(String.valueOf(golesLocal) + " - "
								+ String.valueOf(golesVisitante));
						pasoAlgo = true;
						cargaEvento = true;
						jugada = new JugadasEleven(1, 0, 2,
								clubLocal.getTactica(), clubFuera.getTactica(),
								clubLocal.getMentality(),
								clubFuera.getMentality());
						if(Locale.getDefault().getLanguage().equals("es")){
							textoInfo.setText("GOL DE "+clubFuera.getNombre_es());}
						else{
							textoInfo.setText("GOAL!!!");}
						// This centres the text around x = 500, so it must run after setText
						// changes the width.
						textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
						reproducirSonido(1, (float) 0.4);
						reproducirSonido(8, (float) 0.4);
						espera = 31;
					}

					// Right goal
					if (balon.collidesWith(golDer)) {
						golesLocal++;
						turno = 2;
						banderaTurno.setPosition(559, 2);
						goles.setText(String.valueOf(golesLocal) + " - "
								+ String.valueOf(golesVisitante));
						balon.setPosition(390, 224);
						pasoAlgo = true;
						cargaEvento = true;
						jugada = new JugadasEleven(1, 0, 1,
								clubLocal.getTactica(), clubFuera.getTactica(),
								clubLocal.getMentality(),
								clubFuera.getMentality());
						if(Locale.getDefault().getLanguage().equals("es")){
							textoInfo.setText("GOL DE "+clubLocal.getNombre_es());}
						else {textoInfo.setText("GOAL!!!");}
						textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
						reproducirSonido(1, (float) 0.4);
						reproducirSonido(8, (float) 0.4);
						espera = 31;
					}

					// CIS
					if (balon.collidesWith(cornerIzqSup)) {
						pasoAlgo = true;
						cargaEvento = true;
						// The restart depends on which side touched last. ultimoEnTocar 1 gives
						// one play code, and anything else gives another.
						if (ultimoEnTocar == 1) {
							jugada = new JugadasEleven(8, 0, 1,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
							textoInfo.setText("CORNER");
						} else {
							jugada = new JugadasEleven(12, 0, 2,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
							if(Locale.getDefault().getLanguage().equals("es")){
								textoInfo.setText("SACA "+clubLocal.getNombre_es());}
							else{textoInfo.setText(clubLocal.getNombre()+" PLAY");}
						}
						textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
						reproducirSonido(10, 1);
						espera = 31;
					}

					// CII
					if (balon.collidesWith(cornerIzqInf)) {
						pasoAlgo = true;
						cargaEvento = true;
						if (ultimoEnTocar == 1) {
							jugada = new JugadasEleven(9, 0, 1,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
							textoInfo.setText("CORNER!");
						} else {
							jugada = new JugadasEleven(12, 0, 2,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
							if(Locale.getDefault().getLanguage().equals("es")){
								textoInfo.setText("SACA "+clubLocal.getNombre_es());}
							else{textoInfo.setText(clubLocal.getNombre()+" PLAY");}
						}
						textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
						reproducirSonido(10, 1);
						espera = 31;
					}

					// BS
					if (balon.collidesWith(bandaSup)) {
						if(Locale.getDefault().getLanguage().equals("es")){
							textoInfo.setText("SAQUE DE BANDA");}
						else textoInfo.setText("THROW IN");
						textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
						reproducirSonido(7, (float) 0.5);
						pasoAlgo = true;
						cargaEvento = true;
						// This nudges the restart x by ±10 near either end. For example, x = 50.4
						// rounds to 50, and 50 + 8 + 10 gives 68. The upper line uses 58/740,
						// while the lower line uses 78/922.
						int enElCorner = 0;
						if (balon.getX() < 58)
							enElCorner = 10;
						if (balon.getX() > 740)
							enElCorner = -10;
						if (ultimoEnTocar == 1) {
							jugada = new JugadasEleven(2, Math.round(balon
									.getX()) + 8 + enElCorner, 1,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
						} else {
							jugada = new JugadasEleven(2, Math.round(balon
									.getX()) + 8 + enElCorner, 2,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
						}
						espera = 31;
					}

					// BI
					if (balon.collidesWith(bandaInf)) {
						if(Locale.getDefault().getLanguage().equals("es")){
							textoInfo.setText("SAQUE DE BANDA");}
						else{textoInfo.setText("THROW IN");}
						textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
						reproducirSonido(7, (float) 0.5);
						pasoAlgo = true;
						cargaEvento = true;
						int enElCorner = 0;
						if (balon.getX() < 78)
							enElCorner = 10;
						if (balon.getX() > 922)
							enElCorner = -10;
						if (ultimoEnTocar == 1) {
							jugada = new JugadasEleven(3, Math.round(balon
									.getX()) + 8 + enElCorner, 1,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
						} else {
							jugada = new JugadasEleven(3, Math.round(balon
									.getX()) + 8 + enElCorner, 2,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
						}
						espera = 31;
					}

					// CDS
					if (balon.collidesWith(cornerDerSup)) {
						pasoAlgo = true;
						cargaEvento = true;
						if (ultimoEnTocar == 1) {
							jugada = new JugadasEleven(13, 0, 1,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
							if(Locale.getDefault().getLanguage().equals("es")){
								textoInfo.setText("SACA "+clubFuera.getNombre_es());}
							else{textoInfo.setText(clubFuera.getNombre()+" PLAY");}
						} else {
							jugada = new JugadasEleven(10, 0, 2,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
							textoInfo.setText("CORNER!");
						}
						textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
						reproducirSonido(10, 1);
						espera = 31;
					}

					// CDI
					if (balon.collidesWith(cornerDerInf)) {
						pasoAlgo = true;
						cargaEvento = true;
						if (ultimoEnTocar == 1) {
							jugada = new JugadasEleven(13, 0, 1,
									clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
							if(Locale.getDefault().getLanguage().equals("es")){
								textoInfo.setText("SACA "+clubFuera.getNombre_es());}
							else{textoInfo.setText(clubFuera.getNombre()+" PLAY");}
						} else {
							jugada = new JugadasEleven(11, 0, 2, clubLocal.getTactica(),
									clubFuera.getTactica(),
									clubLocal.getMentality(),
									clubFuera.getMentality());
							textoInfo.setText("CORNER!");
						}
						textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
						reproducirSonido(10, 1);
						espera = 31;
					}

					Vector2 v = balonBody.getLinearVelocity();
					// Both velocity parts must be non-zero, so a ball moving exactly along one
					// axis never starts the chase.
					if (v.x != 0 && v.y != 0 && (lanzando1 || lanzando2)
							&& (ultimoEnTocar == 1 || ultimoEnTocar == 2)
							&& !bolaEnMovimiento) {
						bolaEnMovimiento = true;
						mSmoothCamera.setChaseEntity(balonSombra);
					}

					// The pass hint is offered only before the first pass. Index 0 is skipped here
					// and handled by the paseGoal block below.
					if ((chapaTurno == 0 || (chapaTurno == 1 && !accionSaque))
							&& (bolaEnMovimiento) && (lanzando1 || lanzando2)
							&& (ultimoEnTocar == 1 || ultimoEnTocar == 2)
							&& numPases < 1) {
						boolean algunoControla = false;
						if (turno == 1 && ultimoEnTocarCasa != 0 && ultimoEnTocarCasa != -1) {
							for (int i = 1; i < numJugCasa; i++) {
								if (balon.collidesWith(casa[i])) {
									if (i == chapaSelectCasa) {
										tocoBola = true;
									}
								}
								float jugX = casa[i].getX() + 32;
								float jugY = casa[i].getY() + 32;
								Vector2 l = Vector2Pool.obtain(jugX, jugY);
								Vector2 m = Vector2Pool.obtain(
										balon.getX() + 16, balon.getY() + 16);
								// This compares player centre (+32) with ball centre (+16). A
								// teammate within 42 px counts as able to control. Several matches
								// leave the icon on the last one.
								if (l.dst(m) < 42) {
									// SET DE POS ICONO
									pase.setScale((float) 0.44);
									pase.setPosition(jugX - 96, jugY - 96);
									algunoControla = true;
								}
							}
						}
						if (turno == 2 && ultimoEnTocarFuera != 0 && ultimoEnTocarFuera != -1) {
							for (int i = 1; i < numJugFuera; i++) {
								if (balon.collidesWith(fuera[i])) {
									if (i == chapaSelectFuera) {
										tocoBola = true;
									}
								}
								float jugX = fuera[i].getX() + 32;
								float jugY = fuera[i].getY() + 32;
								Vector2 l = Vector2Pool.obtain(jugX, jugY);
								Vector2 m = Vector2Pool.obtain(
										balon.getX() + 16, balon.getY() + 16);
								if (l.dst(m) < 42) {

									// SET DE POS ICONO
									pase.setScale((float) 0.44);
									pase.setPosition(jugX - 96, jugY - 96);
									algunoControla = true;
								}
							}
						}
						// With no teammate in range, the icon is hidden again.
						if (algunoControla) {
							pase.setVisible(true);
						} else {
							pase.setVisible(false);
						}
					}

					// The goal-pass hint shows only when jugada is not one of the restart codes 1
					// to 13 set in this method, and not after keeper control or a card.
					if (!controloPortero && !huboTarjeta && (lanzando1 || lanzando2)
							&& ultimoEnTocar != 0
							&& (jugada.getJugada() < 1 || jugada.getJugada() > 13)) {
						if (turno == 1 && chapaSelectCasa == 0
								&& (ultimoEnTocarCasa == 0 || ultimoEnTocarCasa == -1)
								&& !(locales[0].estaSacando)) {
							float jugX = casa[0].getX() + 32;
							float jugY = casa[0].getY() + 32;
							// Index 0 gets the hint only while its centre is inside this box near
							// its own end. The away side uses x 774–1000, y 142–427.
							if (jugX > 0 && jugX < 224 && jugY > 146 && jugY < 427) {
								Vector2 l = Vector2Pool.obtain(jugX, jugY);
								Vector2 m = Vector2Pool.obtain(
										balon.getX() + 16, balon.getY() + 16);
								if (l.dst(m) < 42 && !paseBueno) {
									// SET DE POS ICONO
									paseGoal.setPosition(jugX - 96, jugY - 96);
									paseGoal.setScale((float) 0.44);
									paseGoal.setVisible(true);
									paseGoal.setColor((float) 1, (float) 0.973,
											(float) 0.863);
								} else {
									paseGoal.setVisible(false);
								}
							}
						}
						if (turno == 2 && chapaSelectFuera == 0
								&& (ultimoEnTocarFuera == 0 || ultimoEnTocarFuera == -1)
								&& !(visitantes[0].estaSacando)) {
							float jugX = fuera[0].getX() + 32;
							float jugY = fuera[0].getY() + 32;
							if (jugX > 774 && jugX < 1000 && jugY > 142
									&& jugY < 427) {
								Vector2 l = Vector2Pool.obtain(jugX, jugY);
								Vector2 m = Vector2Pool.obtain(
										balon.getX() + 16, balon.getY() + 16);
								if (l.dst(m) < 42 && !paseBueno) {
									// SET DE POS ICONO
									paseGoal.setPosition(jugX - 96, jugY - 96);
									paseGoal.setScale((float) 0.44);
									paseGoal.setVisible(true);
									paseGoal.setColor((float) 1, (float) 0.973,
											(float) 0.863);
								} else {
									paseGoal.setVisible(false);
								}
							}
						}
					}

					Vector2 v2 = balonBody.getLinearVelocity();
					if (v2.x != 0 && v2.y != 0 && (lanzando1 || lanzando2)
							&& bolaEnMovimiento && (lanzando1 || lanzando2)
							&& (ultimoEnTocar == 1 || ultimoEnTocar == 2)) {
						bolaEnMovimiento = false;
					}

					// Any event resets the physics world, restarts the info counter and clears the
					// stored ball position.
					if (pasoAlgo) {
						quitarInfo = 0;
						mPhysicsWorld.reset();
						evento = true;
						posBolaX = 0;
						posBolaY = 0;
					}
				}
			}
		};
		mPhysicsWorld.registerPhysicsConnector(bola);
		mScene.attachChild(balon);
		// Detaching and re-attaching moves the goals to the end of the child list, so they draw
		// over the ball just attached.
		mScene.detachChild(porterias);
		mScene.attachChild(porterias);

	}

}
