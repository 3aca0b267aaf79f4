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

public class MachineActivity extends SimpleBaseGameActivity implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,
		PinchZoomDetector.IPinchZoomDetectorListener {
	/*
	 * VARIABLES
	 */

	// HUD
	HUD hud = new HUD();

	/**
	 * When true, pausing also clears forces and resets the physics world.
	 */
	boolean jugando = false;
	// SCENE
	private CameraScene mPauseScene;
	private Scene mScene;

	// SPRITES
	Sprite lineas;
	private Sprite menu;
	Sprite porterias;
	Sprite publiArriba;
	Sprite publiAbajo;
	Sprite publiIzq;
	Sprite publiDer;

	// TEXTURAS
	ITextureRegion porteriasTextureRegion;
	ITextureRegion publiArribaTextureRegion;
	ITextureRegion publiLadoTextureRegion;

	// LINEAS
	Line golIzq;
	Line golDer;
	Line cornerIzqSup;
	Line cornerIzqInf;
	Line cornerDerSup;
	Line cornerDerInf;
	Line bandaSup;
	Line bandaInf;

	// RECTAS
	Rectangle bottomOuter;
	Rectangle bottomOuterTunel;
	Rectangle leftOuter;
	Rectangle rightOuter;
	Rectangle topOuter;
	Rectangle paloIzqAbajo;
	Rectangle paloIzqArriba;
	Rectangle paloDerAbajo;
	Rectangle paloDerArriba;
	Rectangle tarjetaIzq;
	Rectangle tarjetaDer;

	private PhysicsWorld mPhysicsWorld;
	private Body tunel;
	private Body paloArriba;
	private Body paloAbajo;

	/* Audio */
	private Sound chapaFuerteSound;
	private Sound chapaFlojoSound;
	private Sound balonSound;
	private Sound tarjetaSound;
	private Sound pitidoCortoSound;
	private Sound pitidoLargoSound;
	private Sound golSound;
	private Sound paseSound;
	private Sound corner;
	private Sound publico1;
	private Sound publico2;
	private Sound click;
	/**
	 * When false, reproducirSonido plays nothing at all.
	 */
	boolean musica = true;

	/**
	 * Plays one effect by code, 1 to 11; any other code plays nothing, and nothing plays while
	 * musica is false. Some codes scale the given volume, e.g. volumen 1.0 gives goal 0.6, card
	 * 0.4, pass 0.5, long whistle 0.5.
	 */
	public void reproducirSonido(int sonido, float volumen) {

		if (musica) {
			if (sonido == 1) {
				golSound.setVolume(volumen * 0.6f);
				golSound.play();
			}
			if (sonido == 2) {
				tarjetaSound.setVolume(volumen * 0.4f);
				tarjetaSound.play();
			}
			if (sonido == 3) {
				paseSound.setVolume(volumen * 0.5f);
				paseSound.play();
			}
			if (sonido == 4) {
				chapaFuerteSound.setVolume(volumen);
				chapaFuerteSound.play();
			}
			if (sonido == 5) {
				chapaFlojoSound.setVolume(volumen);
				chapaFlojoSound.play();
			}
			if (sonido == 6) {
				balonSound.setVolume(volumen);
				balonSound.play();
			}
			if (sonido == 7) {
				pitidoCortoSound.setVolume(volumen);
				pitidoCortoSound.play();
			}
			if (sonido == 8) {
				pitidoLargoSound.setVolume(volumen * 0.5f);
				pitidoLargoSound.play();
			}

			// Crowd noise ignores volumen: it picks one of five fixed levels (0.005 to 0.045) and
			// one of two crowd clips at random.
			if (sonido == 9) {
				Random rand = new Random();
				float v = 0;
				int vol = rand.nextInt(5);

				if (vol == 0)
					v = 0.025f;
				if (vol == 1)
					v = 0.035f;
				if (vol == 2)
					v = 0.045f;
				if (vol == 3)
					v = 0.005f;
				if (vol == 4)
					v = 0.01f;

				boolean aficion = rand.nextBoolean();
				if (aficion) {
					publico1.setVolume(v);
					publico1.play();
				} else {
					publico2.setVolume(v);
					publico2.play();
				}
			}

			// The corner sound ignores volumen and always plays at 0.1.
			if (sonido == 10) {
				corner.setVolume(0.1f);
				corner.play();
			}
			if (sonido == 11) {
				click.setVolume(volumen);
				click.play();
			}
		}

	}

	// ====================================================
	// Methods
	// ====================================================

	/**
	 * Inicializo las lineas del campo rectas e indico las colisiones de los
	 * palos y de los bordes del campo
	 */
	private void initRacetrackBorders() {

		// Porterías

		porterias = new Sprite(0, 227, 1000, 118, porteriasTextureRegion,
				getVertexBufferObjectManager());

		// Lineas Campo
		VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// The goal lines run from y 241 to 332, between the posts at y 238 and 335.
		golIzq = new Line(41, 241, 41, 332, getVertexBufferObjectManager());
		golIzq.setColor(Color.RED);
		golDer = new Line(959, 241, 959, 332, getVertexBufferObjectManager());
		golDer.setColor(Color.RED);
		cornerIzqSup = new Line(41, 41, 41, 237,
				getVertexBufferObjectManager());
		bandaSup = new Line(41, 41, 959, 41, getVertexBufferObjectManager());
		cornerIzqInf = new Line(41, 336, 41, 555,
				getVertexBufferObjectManager());
		bandaInf = new Line(41, 550, 959, 550, getVertexBufferObjectManager());
		cornerDerSup = new Line(959, 41, 959, 237,
				getVertexBufferObjectManager());
		cornerDerInf = new Line(959, 336, 959, 552,
				getVertexBufferObjectManager());

		// Tarjetas
		tarjetaIzq = new Rectangle(150, 4, 25, 29,
				vertexBufferObjectManager);
		// Cards go on the HUD and start hidden, so they stay fixed on screen.
		tarjetaIzq.setColor(Color.YELLOW);
		tarjetaIzq.setVisible(false);
		hud.attachChild(tarjetaIzq);
		tarjetaDer = new Rectangle(825, 4, 25, 29,
				vertexBufferObjectManager);
		tarjetaDer.setColor(Color.YELLOW);
		tarjetaDer.setVisible(false);
		hud.attachChild(tarjetaDer);

		// The bottom wall starts at x 100; the strip from 0 to 100 is the separate tunnel body
		// below.
		bottomOuter = new Rectangle(100, 603, 895, 1, vertexBufferObjectManager);

		Rectangle bottomOuter2 = new Rectangle(0, 603 - 4, 1, 300,
				vertexBufferObjectManager);

		// Kept apart in tunel so that this part of the bottom edge can be handled on its own.
		bottomOuterTunel = new Rectangle(0, 603, 100, 1,
				vertexBufferObjectManager);

		topOuter = new Rectangle(2, -4, 998, 1, vertexBufferObjectManager);

		topOuter.setVisible(false);

		leftOuter = new Rectangle(-2, 0, 1, 600, vertexBufferObjectManager);
		leftOuter.setVisible(false);

		rightOuter = new Rectangle(1003, 0, 1, 600, vertexBufferObjectManager);

		// Lineas Palos
		paloIzqArriba = new Rectangle(0, 238, 57, 2, vertexBufferObjectManager);

		paloIzqAbajo = new Rectangle(0, 335, 57, 2, vertexBufferObjectManager);

		paloDerArriba = new Rectangle(1000 - 58, 238, 57, 2,
				vertexBufferObjectManager);

		paloDerAbajo = new Rectangle(1000 - 58, 335, 57, 2,
				vertexBufferObjectManager);

		// Density 0, elasticity 0.5, friction 0.5, shared by every static wall and post.
		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, bottomOuter,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		tunel = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				bottomOuterTunel, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, topOuter,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, leftOuter,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, rightOuter,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, bottomOuter2,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		// Only the left posts keep their bodies in fields; the right posts' bodies are not stored.
		paloArriba = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				paloIzqArriba, BodyDef.BodyType.StaticBody, wallFixtureDef);
		paloAbajo = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				paloIzqAbajo, BodyDef.BodyType.StaticBody, wallFixtureDef);

		PhysicsFactory.createBoxBody(this.mPhysicsWorld, paloDerArriba,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, paloDerAbajo,
				BodyDef.BodyType.StaticBody, wallFixtureDef);

		bottomOuter.setVisible(false);
		mScene.attachChild(bottomOuter);
		mScene.attachChild(bottomOuterTunel);
		bottomOuter2.setVisible(false);
		mScene.attachChild(bottomOuter2);
		// Attach the walls to the scene
		mScene.attachChild(topOuter);
		mScene.attachChild(leftOuter);
		mScene.attachChild(rightOuter);
		mScene.attachChild(porterias);
		menu.setVisible(false);

		// Needs lineas, menu, mScene and mPhysicsWorld to be set before this method runs. The ad
		// boards are placed relative to the pitch lines sprite.
		publiArriba = new Sprite(0,
				(lineas.getY() - 13),
				1002,
				18,
				publiArribaTextureRegion, getVertexBufferObjectManager());
		publiArriba.setScaleY(0.4f);
		mScene.attachChild(publiArriba);

		// Bottom board: y is the bottom of lineas minus 5, raised a further 200, then rotated 180
		// degrees.
		publiAbajo = new Sprite(0, 
				(lineas.getY() + lineas.getHeight() - 5) - 200,
				1002, 
				18, 
				publiArribaTextureRegion, getVertexBufferObjectManager());
		publiAbajo.setScaleY(0.4f);
		publiAbajo.setRotation(180);
		mScene.attachChild(publiAbajo);

		publiIzq = new Sprite((lineas.getX() - 12),
				lineas.getY(),
				18, 
				600, 
				publiLadoTextureRegion, getVertexBufferObjectManager());
		publiIzq.setScaleX(0.5f);
		publiIzq.setRotation(180);
		mScene.attachChild(publiIzq);
		publiDer = new Sprite(lineas.getX() + lineas.getWidth() - 3,
				lineas.getY(),
				18, 
				600, 
				publiLadoTextureRegion, getVertexBufferObjectManager());
		publiDer.setScaleX(0.5f);
		mScene.attachChild(publiDer);
	}

	@Override
	public void onGameCreated() {

		super.onGameCreated();
	}

	/* Activity Extended */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		boolean ret = true;
		// These keys are handled here and consumed (true is returned); every other key goes to the
		// superclass.
		if ((pKeyCode == KeyEvent.KEYCODE_MENU
				|| pKeyCode == KeyEvent.KEYCODE_POWER || pKeyCode == KeyEvent.KEYCODE_BACK)
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// The same keys toggle the game: if the engine is running they pause it, otherwise
			// they resume it.
			if (mEngine != null && mEngine.isRunning()) {
				this.mScene.setChildScene(this.mPauseScene, false, true, true);
				// MENU and POWER only stop the engine; BACK, below, also ends the process.
				if (pKeyCode != KeyEvent.KEYCODE_BACK) {
					if (jugando) {
						this.mPhysicsWorld.clearForces();
						this.mPhysicsWorld.reset();
					}
					System.gc();
					this.mScene.setIgnoreUpdate(true);

					mEngine.stop();
				}

				if (pKeyCode == KeyEvent.KEYCODE_BACK) {
					if (jugando) {
						this.mPhysicsWorld.clearForces();
						this.mPhysicsWorld.reset();
					}
					System.gc();
					this.mScene.setIgnoreUpdate(true);
					if (mEngine != null && mEngine.isRunning())
						mEngine.stop();

					// Ends the whole process, so nothing after this line runs.
					System.exit(0);

				}
			} else if (this.mScene != null) {

				// Resume path: removing the pause scene and re-enabling updates must come before
				// restarting the engine.
				this.mScene.clearChildScene();
				this.mScene.setIgnoreUpdate(false);
				if (mEngine != null && !mEngine.isRunning())
					mEngine.start();

			}
		} else {
			ret = super.onKeyDown(pKeyCode, pEvent);
		}
		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Scene and physics exist only once the game has loaded, so an early pause skips all of
		// this.
		if (isGameLoaded()) {
			if (jugando) {
				this.mPhysicsWorld.clearForces();
				this.mPhysicsWorld.reset();
			}

			System.gc();

			this.mScene.setIgnoreUpdate(true);

			// The pause scene blocks updates and touches on the scene below it, but does not block
			// its drawing.
			this.mScene.setChildScene(this.mPauseScene, false, true, true);

			if (mEngine != null && mEngine.isRunning()) {
				mEngine.stop();
			}
		}

	}

	@Override
	protected synchronized void onResume() {
		if (this != null) {
			super.onResume();
		}
		System.gc();
		// Only undoes the pause when the game has loaded; before that, mScene is not ready.
		if (isGameLoaded()) {

			this.mScene.clearChildScene();
			this.mScene.setIgnoreUpdate(false);

			if (mEngine != null && !mEngine.isRunning())
				mEngine.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The process is ended only if the game had loaded.
		if (isGameLoaded()) {

			System.exit(0);

		}
	}

}
