/*
 * Runs a turn-based football game played with flicked pieces on an Android screen, built on
 * AndEngine and Box2D. A start menu sets teams, shirts, terrain, match length and sound, and then
 * crearGame builds the pitch, the pieces, the ball and the HUD. The player drags an invisible
 * analog control behind the selected piece and lets go, and jumpFace launches the piece the
 * opposite way. PhysicsConnector callbacks on every piece and on the ball spot touches, goals,
 * balls out of play and fouls, and record them in shared flags and a new JugadasEleven restart. A
 * 0.1-second timer reads those flags to decide whose turn follows, count passes, give the ball to
 * goalkeepers, rebuild the pieces after a restart and close the match, while a one-second timer
 * runs the clock.
 */
package com.briberel.francia2016euro.game.racer;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import android.graphics.Typeface;
import java.io.IOException;
import java.util.Random;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.util.math.MathUtils;
import javax.microedition.khronos.opengles.GL10;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import android.view.KeyEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Soccer game screen. Holds the game's sprites, textures, sounds, fonts,
 * match state and ad banners, and sets up the content view and engine options.
 */
public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 1000;
	/**
	 * The 1000 by 600 scene is the coordinate space behind every hard-coded position in the class,
	 * such as the camera centre (500, 300) and HUD text centred with 500 minus half its width.
	 */
	private static final int CAMERA_HEIGHT = 600;

	/**
	 * True from the start of a pinch until onFinishPinch; nothing else in the class reads or
	 * writes it.
	 */
	boolean enZoom = false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	@SuppressLint("NewApi")
	protected void onSetContentView() {

		// The content view is built by hand so that the ad banner can sit in the same FrameLayout
		// as the engine's render surface, on top of it.
		FrameLayout frameLayout = new FrameLayout(this);
		// The root frame fills the window in both directions and becomes the activity's content
		// view at the end of this method.
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT,
				Gravity.CENTER | Gravity.CENTER | Gravity.FILL);

		// The banner keeps its own size and is pinned bottom-centre; since both children share one
		// FrameLayout, it overlaps the bottom edge of the game view.
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER|Gravity.BOTTOM);

		// The banner is created and its first request is sent here, with the emulator registered
		// as a test device in that request.
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.FULL_BANNER);
		adView.setVisibility(View.VISIBLE);
		adView.refreshDrawableState();
		
		AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(request);
		
		// setLayerType exists only from API 11, which is why it is guarded by the version check
		// and why the NewApi lint warning is suppressed on this method.
		if (Build.VERSION.SDK_INT > 10) adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// The engine renders into this surface, and this activity is passed as the renderer
		// callback it notifies.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;

		// The render surface is added before the banner, so the FrameLayout draws the banner above
		// the game.
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);

		// The interstitial is only prepared here; the country arrows and tactic arrows show it
		// later, and only when it has finished loading.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();
		 
		final AdRequest adRequest1 = adRequest; 

		// The first interstitial load is posted to the UI thread.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				interstitial.loadAd(adRequest1);				
			}
		});
		
		// Each time the user closes an interstitial a new request is sent, so a later isLoaded
		// check can pass again.
		interstitial.setAdListener(new AdListener() {

		    public void onAdClosed() {
		    	requestNewInterstitial();
		    }
		});
	}

	AdView adView;
	InterstitialAd interstitial;
	
	/**
	 * Loads a plain new request into the same InterstitialAd object; only the close listener above
	 * calls it.
	 */
	private void requestNewInterstitial() {

		AdRequest adRequest = new AdRequest.Builder().build();
	 
		interstitial.loadAd(adRequest);
	}

	
	private static final int OBSTACLE_SIZE = 32;
	private static final int CAR_SIZE = 64;
	Line bandaSup;
	Line bandaInf;
	Rectangle bottomOuter;
	Rectangle topOuter;

	Rectangle leftOuter;
	Rectangle rightOuter;
	AnimatedSprite casaMenu;
	AnimatedSprite fueraMenu;
	private BitmapTextureAtlas shotBananaTexture;
	private ITextureRegion shotBananaRegion;
	/**
	 * Home and away piece sprites, which share their indices with casaBody/fueraBody and with
	 * locales/visitantes. Index 0 is the goalkeeper: initChapas gives it frame getPosicionIm()+4
	 * and heavier damping.
	 */
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	
	private BitmapTextureAtlas bananaTexture;
	private ITextureRegion mBoxNieveTextureRegion;
	private ITextureRegion mBoxEtruscoTextureRegion;
	private ITextureRegion mBoxTextureRegion;
	private ITextureRegion tunelTextureRegion;
	private BitmapTextureAtlas shotCasa3Texture;
	private ITextureRegion shotCasa3Region;
	private BitmapTextureAtlas shotCasa2Texture;
	private ITextureRegion shotCasa2Region;
	private BitmapTextureAtlas shotCasa1Texture;
	private ITextureRegion shotCasa1Region;
	BitmapTextureAtlas cesped1Texture;
	ITextureRegion cespedTextureRegion;
	ITextureRegion cesped1TextureRegion;
	ITextureRegion hielo1TextureRegion;
	BitmapTextureAtlas hielo1Texture;
	BitmapTextureAtlas tierraTexture;
	ITextureRegion tierraTextureRegion;
	ITextureRegion tierra1TextureRegion;
	BitmapTextureAtlas tierra1Texture;
	
	private BitmapTextureAtlas tunelTexture;
	private BitmapTextureAtlas mBoxNieveTexture;
	private BitmapTextureAtlas mBoxEtruscoTexture;
	private BitmapTextureAtlas mBoxTexture;
	private BitmapTextureAtlas flechaDerTexture;
	private ITextureRegion flechaDerTextureRegion;
	private BitmapTextureAtlas flechaIzqTexture;
	private ITextureRegion flechaIzqTextureRegion;
	private AnimatedSprite banderaVisit;
	private AnimatedSprite banderaLocal;
	private BitmapTextureAtlas sombraTexture;
	private ITextureRegion sombraTextureRegion;
	private BitmapTextureAtlas sel1Texture;
	private ITextureRegion sel1TextureRegion;
	private BitmapTextureAtlas sel2Texture;
	private ITextureRegion sel2TextureRegion;
	private BitmapTextureAtlas sel3Texture;
	private ITextureRegion sel3TextureRegion;
	private BitmapTextureAtlas sel4Texture;
	private ITextureRegion sel4TextureRegion;
	private BitmapTextureAtlas sel5Texture;
	private ITextureRegion sel5TextureRegion;
	private BitmapTextureAtlas selShotTexture;
	private ITextureRegion selShotTextureRegion;
	private BitmapTextureAtlas menuTexture;
	private ITextureRegion menuTextureRegion;
	private BitmapTextureAtlas fullTexture;
	private ITextureRegion fullTextureRegion;

	
	private StrokeFont mStrokeFontHud;
	private StrokeFont mStrokeFontPeque;
	private StrokeFont mStrokeFontTact;
	private StrokeFont mStrokeFontPais;
	private StrokeFont mStrokeFont;
	private StrokeFont mStrokeFontBig;
	private StrokeFont mStrokeFontGoles;
	
	private Font mFont;
	private PhysicsWorld mPhysicsWorld;
	private ZoomCamera mSmoothCamera;
	private BitmapTextureAtlas mRacetrackTexture;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private ITextureRegion mOnScreenControlBaseTextureRegion;
	private ITextureRegion mOnScreenControlKnobTextureRegion;
	private BitmapTextureAtlas mOnScreenControlTexture;
	private ITextureRegion mPausedTextureRegion;

	Sprite lineas;

	private Sprite tunelSprite;
	private Sprite full;
	private Sprite balon;
	BitmapTextureAtlas porteriasTexture;
	ITextureRegion porteriasTextureRegion;
	private BitmapTextureAtlas backmenuTexture;
	private ITextureRegion backmenuTextureRegion;
	private BitmapTextureAtlas paseTexture;
	private ITextureRegion paseTextureRegion;
	private BitmapTextureAtlas paseGoalTexture;
	private ITextureRegion paseGoalTextureRegion;

	private CameraScene mPauseScene;

	boolean finMatch = false;
	private float mPinchZoomStartedCameraZoomFactor;
	private PinchZoomDetector mPinchZoomDetector;
	private SurfaceScrollDetector mScrollDetector;
	
	
	private Sprite sombra;
	private Scene mScene;
	Sprite flechaDer1;
	Sprite flechaDer2;
	Sprite flechaIzq1;
	Sprite flechaIzq2;
	private Sprite[]  chapaTurnoIm;
	/**
	 * Box2D bodies for the pieces, created in initChapas, destroyed in deleteChapas and moved only
	 * through jumpFace and the goalkeeper sequence.
	 */
	private Body[] casaBody;
	private Body[] fueraBody;
	Rectangle[] paseBody;
	/**
	 * Static bodies of the two left-hand posts, kept as fields so that the end-of-match sequence
	 * can switch them off.
	 */
	private Body paloArriba;
	private Body paloAbajo;
	/**
	 * Body of the current ball; initBalon replaces it after every restart and after a goalkeeper
	 * holds the ball.
	 */
	private Body balonBody;
	private Sprite pase;
	private Sprite paseGoal;
	/**
	 * Goal lines on the right and left. When the ball sprite touches one, the ball connector
	 * counts a goal.
	 */
	Line golDer;
	Line golIzq;
	Rectangle play;

	Line cornerIzqSup;
	Line cornerIzqInf;
	Line cornerDerSup;
	Line cornerDerInf;

	/**
	 * Static body for the short bottom-left wall segment. It is switched off at the end of the
	 * match so pieces can slide out toward the tunnel.
	 */
	private Body tunel;
	private Text time;
	private Sprite sel3;
	private Sprite sel4;
	private Sprite sel5;
	private Sprite shotBanana;
	private Sprite shotCasa1;
	private Sprite shotCasa2;
	private Sprite shotCasa3;
	private Sprite selShot;
	private Sprite selShotBanana;
	private Sprite menu;
	private ITextureRegion bananaTextureRegion;

	private Sound tarjetaSound;
	private Sound chapaFlojoSound;
	private Sound golSound;
	private Sound chapaFuerteSound;
	private Sound pitidoCortoSound;
	private Sound pitidoLargoSound;
	private Sound corner;
	private Sound click;
	private Sound mMusic;
	private Sound publico1;
	private Sound publico2;
	private Sound paseSound;
	private Sound balonSound;
	Text textoInfo;
	/**
	 * Which shirt set to draw. true picks the chapasN sheets and false picks the "b" sheets; the
	 * menu checkboxes flip it and changing country resets it to true.
	 */
	boolean shirtLocal = true;
	boolean shirtVisit = true;
	
	/**
	 * Banana shots left per team. crearGame sets them from getLevelGlobal(), jumpFace takes one
	 * away per banana launch, and the banana icon only toggles while the count is above 0.
	 */
	int bananasLocal;
	int bananasFuera;

	private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	HUD hud = new HUD();
	private ITextureRegion banderaTurnoFueraTextureRegion;
	private BitmapTextureAtlas banderaTurnoFueraTexture;
	BitmapTextureAtlas publiArribaTexture;
	private BuildableBitmapTextureAtlas chapaFueraTexture;
	private BuildableBitmapTextureAtlas chapaLocalTexture;
	private BuildableBitmapTextureAtlas banderaCasaTexture;
	private BuildableBitmapTextureAtlas banderaFueraTexture;
	private BitmapTextureAtlas chapaTurnoFueraTexture;
	Text nombrePais;
	private Text goles;
	Text nombrePais2;
	ITextureRegion publiArribaTextureRegion;
	private ITextureRegion chapaTurnoFueraTextureRegion;
	BitmapTextureAtlas relojTexture;
	ITextureRegion relojTextureRegion;
	Sprite relojIm;
	AnimatedSprite banderaMenu;
	AnimatedSprite banderaMenu2;
	private TiledTextureRegion banderaCasaTextureRegion;
	private TiledTextureRegion banderaCasa2TextureRegion;
	private TiledTextureRegion banderaCasa3TextureRegion;
	private TiledTextureRegion banderaCasa4TextureRegion;
	private TiledTextureRegion banderaFueraTextureRegion;
	private TiledTextureRegion chapaFueraTextureRegion;
	private TiledTextureRegion chapaFuera2TextureRegion;
	private TiledTextureRegion chapaFuera3TextureRegion;
	private TiledTextureRegion chapaFuera4TextureRegion;
	private TiledTextureRegion chapaLocalvTextureRegion;
	private TiledTextureRegion chapaLocal2vTextureRegion;
	private TiledTextureRegion chapaLocal3vTextureRegion;
	private TiledTextureRegion chapaLocal4vTextureRegion;
	private TiledTextureRegion chapaLocalTextureRegion;
	private TiledTextureRegion chapaLocal2TextureRegion;
	private TiledTextureRegion chapaLocal3TextureRegion;
	private TiledTextureRegion chapaLocal4TextureRegion;
	Rectangle fondoBandera1;
	Rectangle fondoBandera2;


	Sprite porterias;
	BitmapTextureAtlas cespedTexture;

	Sprite publiArriba;
	Sprite publiAbajo;
	Sprite publiIzq;
	Sprite publiDer;
	
	private Sprite selShirtLocal;
	private Sprite selShirtVisit;

	/**
	 * Counts 0.1 s ticks while cargaEvento is set; at 10, one second after the event, the restart
	 * block rebuilds pieces and ball.
	 */
	int esperaEvento = 0;
	/**
	 * Team that touched the ball last: 0 none, 1 home, 2 away. The piece connectors set it on
	 * contact, and the resolution block clears it to 0 after each turn.
	 */
	int ultimoEnTocar = 0;
	/**
	 * Index of the home piece that last touched the ball, or -1. The value 0 (the keeper) or -1 is
	 * what permits the keeper-control check.
	 */
	int ultimoEnTocarCasa = -1;
	int ultimoEnTocarFuera = -1;
	/**
	 * Arms a launch. The control listener sets it once the drag magnitude passes 0.05 (while still
	 * under 0.5), and a release to zero while armed fires jumpFace.
	 */
	boolean readyToShot = false;
	
	/**
	 * Per-piece state objects read for yellow cards (tieneAmarilla) and for the estaSacando flag
	 * that the pass and keeper checks use.
	 */
	Jugador[] locales;
	Jugador[] visitantes;
	Vector2 freno;
	
	public static final String parametros = "Params";
	
	SharedPreferences prefs;
	
	int golesVisitante = 0;
	int golesLocal = 0;
	/**
	 * Placeholder restart until crearGame builds the real one from the chosen tactics. Its
	 * getJugador, getEnemigo and getBalonX/Y values give piece and ball positions to initChapas
	 * and initBalon.
	 */
	JugadasEleven jugada = new JugadasEleven(1,0,0,2,2,2,2);
	/**
	 * Passes counted in the current turn. The pass checks only run while it is below 1, so at most
	 * one pass is credited between resets.
	 */
	int numPases = 0;

	/**
	 * Ticks since textoInfo last changed. At 1 the message is shown and at 30, three seconds
	 * later, it is hidden; setting it to 0 restarts that window.
	 */
	private int quitarInfo = 0;
	/**
	 * True from a launch until the selected piece's speed falls below 0.001. Fouls are only
	 * checked while it is true.
	 */
	private boolean enMovimiento = false;
	private Sprite backmenu;
	/**
	 * Match length choice, saved as "tiempoPartido". 0 ends the clock at 600 s and 1 ends it at
	 * 1200 s.
	 */
	int minutos = 0;
	
	/**
	 * How many pieces each team has. A red card lowers it by one at the next restart, and every
	 * loop over casa/fuera uses it as its bound.
	 */
	private int numJugCasa = 11;
	private int numJugFuera = 11;
	/**
	 * Country index for each side, between 0 and 15, clamped by the menu arrows and passed to new
	 * Club(...).
	 */
	int paisSelectCasa = 0;

	/////////////// Animacion toca chapa del que saca //////////////////
	float vectorX;
	/**
	 * Last knob offset from the analog control. jumpFace reads it as the aim vector, so it must
	 * still hold the pre-release value when jumpFace runs.
	 */
	float vectorY;

	int paisSelectFuera = 1;

	/**
	 * Ticks since a goalkeeper took the ball. Steps fire at 10, 15, 20 and 30, and it is then
	 * parked at 31 so none of them repeat.
	 */
	int timePortero;
	/**
	 * Shot type: 1, 2 or 3, passed to jumpFace as the spin direction. 2 means no spin and is the
	 * value it is reset to.
	 */
	int tiroSelect;
	Rectangle bottomOuterTunel;
	
	private Rectangle selShirtLocalRectangle;
	private Rectangle selShirtVisitRectangle;
	private Rectangle selTime;
	private Rectangle selSound;
	private Rectangle selTerrain;
	
	/**
	 * Index of the selected piece on each side. colocarStick, initOnScreenControls, jumpFace and
	 * the connectors all act on this piece.
	 */
	int chapaSelectCasa = 0;
	int chapaSelectFuera = 0;
	BitmapTextureAtlas publiLadoTexture;
	ITextureRegion publiLadoTextureRegion;
	Sprite flechaIzqTactLocal;
	Sprite flechaDerTactLocal;
	Sprite flechaDerTactVisit;
	Sprite flechaIzqTactVisit;
	Sprite flechaDerMentVisit;
	Sprite flechaIzqMentVisit;
	Sprite flechaDerMentLocal;
	Sprite flechaIzqMentLocal;
	Text textTacticaLocal;
	Text textMentLocal;
	Text textTacticaVisit;
	Text textMentVisit;
	/**
	 * Moves left in the current turn. Together with accionSaque it decides whether the same team
	 * moves again when a shot resolves.
	 */
	private int chapaTurno;
	
	/**
	 * True once crearGame has run. It turns on pinch and scroll handling and the physics clean-up
	 * in the pause paths.
	 */
	boolean jugando = false;
	///////////////////// Control de turnos /////////////////////////////////
	int turno = 1;
	
	/**
	 * Set when the home (1) or away (2) piece is launched. It blocks re-selecting a piece and
	 * marks the shot the resolution block must settle.
	 */
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	
	/**
	 * Set by a release-to-fire. The next timer tick turns it into espera = 0, which starts the
	 * timeEspera countdown.
	 */
	boolean pulsoShot = false;
	/**
	 * Set once a goal, an out-of-play ball or a foul needing a restart is detected. It stops
	 * further ball checks until the restart block clears it.
	 */
	boolean evento = false;
	/**
	 * Asks for a restart in one second; while it is set, espera is held above timeEspera so no
	 * turn is resolved.
	 */
	boolean cargaEvento = false;
	/**
	 * True when the last shot ended with the ball beside a teammate. The team then keeps its turn
	 * and the keeper check is skipped.
	 */
	boolean paseBueno = false;
	private Rectangle balonSombra;
	/**
	 * Raised in the ball connector when a launched shot has the ball moving on both axes; the same
	 * update lowers it again while the ball keeps moving.
	 */
	boolean bolaEnMovimiento = false;
	
    ///////////////////// 3 - Attributos de usuario /////////////////////////
    AnalogOnScreenControl analogOnScreenControl;
	

	/**
	 * Ball position plus 8 as it was when the turn began. Each connector compares the ball with it
	 * to see whether the ball has moved yet.
	 */
	float posBolaX;
	float posBolaY;
    
    /**
     * Set when the ball touches the selected outfield piece. A pass or control is only credited
     * after it.
     */
    boolean tocoBola = false;

	/**
	 * Marks the first shot after a restart. jumpFace then flags the shooter's Jugador as
	 * estaSacando, which excludes that piece from control and keeper checks.
	 */
	boolean estaSacando = true;
	/**
	 * A red card is waiting; the restart block takes one piece away from the team holding the turn
	 * and then clears it.
	 */
	boolean expulsado = false;


	Rectangle tarjetaIzq;
	Rectangle tarjetaDer;
	
	/**
	 * Sound switch saved as "musica". reproducirSonido plays nothing while it is false.
	 */
	boolean musica = true;
	boolean balonSelect = false;
	/**
	 * A yellow or red card was given during this shot. At resolution the turn passes to the other
	 * team with two moves.
	 */
	boolean huboTarjeta = false;
    
		Club clubLocal;
		Club clubFuera;
		private Sprite banderaTurno;
	/**
	 * Pitch surface saved as "terrain": 0 uses the tierra textures, 1 cesped, 2 hielo. It chooses
	 * textures, damping and the foul speed threshold.
	 */
	int terrain = 0;
	
	/**
	 * A goalkeeper holds the ball. espera is frozen while it is set and the timePortero sequence
	 * runs instead.
	 */
	boolean controloPortero = false;
	/**
	 * Ticks from launch to turn resolution: 30 (3 s), raised to 40 on ice because pieces slide
	 * further.
	 */
	int timeEspera = 30;
	
	//////////////// Bananas y tarjetas ////////////////////
	boolean tiroBanana = false;
	/**
	 * True after a restart or a card, when the team gets two moves (initChapaTurno then shows two
	 * icons); the first resolved shot clears it.
	 */
	boolean accionSaque = true;

	/**
	 * Starting at timeEspera+1 means espera only climbs past the resolution value until a launch
	 * resets it to 0.
	 */
	int espera = timeEspera+1;

/**
 * Builds one 1000x600 zoomable camera and fixes the screen to landscape; RatioResolutionPolicy
 * letterboxes the view to keep the 5:3 ratio.
 */
public EngineOptions onCreateEngineOptions() {
	mSmoothCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
	
	// Bounds clamp scrolling and zooming to a frame 150 px wider than the pitch on the top and
	// left. crearGame resets them for the match.
	mSmoothCamera.setBounds(-150, -150,1050, 800);
	mSmoothCamera.setBoundsEnabled(true);
	mSmoothCamera.setCenter(500, 300);
	
	final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mSmoothCamera);

	// Multi-touch is needed for the PinchZoomDetector, which tracks two pointers.
	engineOptions.getTouchOptions().setNeedsMultiTouch(true);
	engineOptions.getAudioOptions().setNeedsSound(true);
	engineOptions.getAudioOptions().setNeedsMusic(true);
	
	return engineOptions;
}


    // Creates the fonts, textures, tiled regions and sounds used by the game.
    @Override
    public void onCreateResources() {


        // Create Fonts
        final ITexture strokeFontTexture = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Every stroke font gets its own 256x256 bitmap atlas and must be loaded before any Text
        // created with it is drawn.
        this.mStrokeFont = new StrokeFont(this.getFontManager(), strokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true, Color.WHITE, 2, Color.BLACK);
        this.mStrokeFont.load();

        this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);


        final ITexture strokeFontTexture2 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // The trailing true puts the small font in stroke-only mode; it draws the HUD clock.
        this.mStrokeFontPeque = new StrokeFont(this.getFontManager(), strokeFontTexture2, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true, Color.BLACK, 2, Color.WHITE, true);
        this.mStrokeFontPeque.load();

        // Dark red used as a fill in the tactics font and as the outline in the country-name font.
        Color colorfont=new Color(0.698f, 0.133f, 0.133f);

        final ITexture strokeFontTexture12 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontTact = new StrokeFont(this.getFontManager(), strokeFontTexture12, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, colorfont, 2, Color.BLACK);
        this.mStrokeFontTact.load();

        final ITexture strokeFontTexture3 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontGoles = new StrokeFont(this.getFontManager(), strokeFontTexture3, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 30, true, Color.WHITE, 2, Color.WHITE, true);
        this.mStrokeFontGoles.load();

        final ITexture strokeFontTexture4 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontBig = new StrokeFont(this.getFontManager(), strokeFontTexture4, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 72, true, Color.BLACK, 2, Color.BLACK);
        this.mStrokeFontBig.load();

        final ITexture strokeFontTexture5 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontPais = new StrokeFont(this.getFontManager(), strokeFontTexture5, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, Color.BLACK, 2, colorfont);
        this.mStrokeFontPais.load();




        // Create Textures
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // Holds the "paused" image that the pause CameraScene centres in onCreateScene.
        mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        mBitmapTextureAtlas.load();
        this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);

        flechaIzqTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaIzqTexture, this, "flechaizq.png", 0, 0);
        flechaIzqTexture.load();

        flechaDerTexture = new BitmapTextureAtlas(this.getTextureManager(), 124, 124, TextureOptions.BILINEAR);
        flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaDerTexture, this, "flechader.png", 0, 0);
        flechaDerTexture.load();


        // A buildable atlas packs all eight home shirt sheets. Each sheet is cut into 8 frames in
        // one row; getPosicionIm() picks an outfield frame and getPosicionIm()+4 a goalkeeper
        // frame.
        chapaLocalTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        chapaLocalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas.png", 8, 1);
        chapaLocal2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas2.png", 8, 1);
        chapaLocal3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas3.png", 8, 1);
        chapaLocal4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas4.png", 8, 1);

        chapaLocalvTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapasb.png", 8, 1);
        chapaLocal2vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas2b.png", 8, 1);
        chapaLocal3vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas3b.png", 8, 1);
        chapaLocal4vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, this.getApplicationContext(), "chapas4b.png", 8, 1);

        try {
            // Packing must happen before load(). BlackPawn is given 0 border spacing, 1 px between
            // sources and 0 padding. A failed build is only printed, which would leave the regions
            // unplaced.
            this.chapaLocalTexture.build(new BlackPawnTextureAtlasBuilder<>(0,1,0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.chapaLocalTexture.load();


        // A second atlas with only the first shirt sheet; the pieces and menu sprites shown here
        // draw from the home atlas regions instead.
        chapaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        chapaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaFueraTexture, this, "chapas.png", 8, 1);
        try {
            this.chapaFueraTexture.build(new BlackPawnTextureAtlasBuilder<>(0,1,0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.chapaFueraTexture.load();


        shotBananaTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotBananaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotBananaTexture, this, "shotbanana.png", 0, 0);
        shotBananaTexture.load();


        final ITexture strokeFontTexture7 = new BitmapTextureAtlas(getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.mStrokeFontHud = new StrokeFont(this.getFontManager(), strokeFontTexture7, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 32, true, Color.BLACK, 2, Color.BLACK, true);
        this.mStrokeFontHud.load();




        shotCasa1Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa1Texture, this, "shot1.png", 0, 0);
        shotCasa1Texture.load();

        shotCasa2Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa2Texture, this, "shot2.png", 0, 0);
        shotCasa2Texture.load();

        shotCasa3Texture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        shotCasa3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa3Texture, this, "shot3.png", 0, 0);
        shotCasa3Texture.load();

        selShotTexture = new BitmapTextureAtlas(this.getTextureManager(), 300, 300, TextureOptions.BILINEAR);
        selShotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.selShotTexture, this, "selectshot.png", 0, 0);
        selShotTexture.load();



        // Flags come four per sheet (4x1 tiles). Team index / 4 selects the sheet and
        // getPosicionIm() the tile, as initBanderas and actualizaLocal do.
        banderaCasaTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        banderaCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas.png", 4, 1);
        banderaCasa2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas2.png", 4, 1);
        banderaCasa3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas3.png", 4, 1);
        banderaCasa4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas4.png", 4, 1);
        try {
            this.banderaCasaTexture.build(new BlackPawnTextureAtlasBuilder<>(0,1,0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.banderaCasaTexture.load();


        banderaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        banderaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "banderas.png", 4, 1);
        try {
            this.banderaFueraTexture.build(new BlackPawnTextureAtlasBuilder<>(0,1,0));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }
        this.banderaFueraTexture.load();


        // Small turn marker that initBanderas moves between the two HUD flags.
        banderaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 67, 42, TextureOptions.BILINEAR);
        banderaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.banderaTurnoFueraTexture, this, "banderaturno.png", 0, 0);
        banderaTurnoFueraTexture.load();

        chapaTurnoFueraTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
        chapaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chapaTurnoFueraTexture, this, "chapaturno.png", 0, 0);
        chapaTurnoFueraTexture.load();

        sombraTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        sombraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sombraTexture, this, "sombra.png", 0, 0);
        sombraTexture.load();

        paseTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        paseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paseTexture, this, "pase.png", 0, 0);
        paseTexture.load();

        paseGoalTexture = new BitmapTextureAtlas(this.getTextureManager(), 192, 192, TextureOptions.BILINEAR);
        paseGoalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paseGoalTexture, this, "pasegoal.png", 0, 0);
        paseGoalTexture.load();



        menuTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menuinicial.png", 0, 0);
        menuTexture.load();

        sel1Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel1Texture, this, "seleccionar.png", 0, 0);
        sel1Texture.load();

        sel2Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel2Texture, this, "seleccionar.png", 0, 0);
        sel2Texture.load();

        sel3Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 102, TextureOptions.BILINEAR);
        sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel3Texture, this, "seleccionarno.png", 0, 0);
        sel3Texture.load();

        sel4Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel4Texture, this, "seleccionar.png", 0, 0);
        sel4Texture.load();

        sel5Texture = new BitmapTextureAtlas(this.getTextureManager(), 83, 77, TextureOptions.BILINEAR);
        sel5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel5Texture, this, "seleccionar.png", 0, 0);
        sel5Texture.load();

        backmenuTexture = new BitmapTextureAtlas(this.getTextureManager(), 220, 79, TextureOptions.BILINEAR);
        backmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backmenuTexture, this, "botonmenu.png", 0, 0);
        backmenuTexture.load();






        // Base and knob of the analog control share one 256x128 atlas: the base at x 0 and the
        // knob at x 128.
        this.mOnScreenControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
        this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
        this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
        this.mOnScreenControlTexture.load();

        mBoxTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
        mBoxTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
        mBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxTexture, this, "balon.png", 0, 0);
        mBoxTexture.load();

        mBoxEtruscoTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
        mBoxEtruscoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxEtruscoTexture, this, "balonetrusco.png", 0, 0);
        mBoxEtruscoTexture.load();

        mBoxNieveTexture = new BitmapTextureAtlas(this.getTextureManager(), 32, 32, TextureOptions.BILINEAR);
        mBoxNieveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxNieveTexture, this, "balonnieve.png", 0, 0);
        mBoxNieveTexture.load();



        // One of two grass line textures is chosen at random when resources load, so the choice is
        // fixed for the whole session.
        cesped1Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 800, TextureOptions.BILINEAR);
        Random ran = new Random();
        boolean group = ran.nextBoolean();
        if(group) {
            cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped1Texture, this, "cespedchall.png", 0, 0);
        }else{
            cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped1Texture, this, "campochall2.png", 0, 0);
        }
        cesped1Texture.load();


        tierra1Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 800, TextureOptions.BILINEAR);
        tierra1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tierra1Texture, this, "tierrachall.png", 0, 0);
        tierra1Texture.load();

        hielo1Texture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 800, TextureOptions.BILINEAR);
        hielo1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hielo1Texture, this, "hielochall.png", 0, 0);
        hielo1Texture.load();





        // The 800x480 background images drawn behind the 1000x800 line sprite; terrain 2 uses a
        // plain colour instead.
        cespedTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        cespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cespedTexture, this, "cesped.png", 0, 0);
        cespedTexture.load();

        tierraTexture = new BitmapTextureAtlas(this.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
        tierraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tierraTexture, this, "tierra.png", 0, 0);
        tierraTexture.load();

        relojTexture = new BitmapTextureAtlas(this.getTextureManager(), 96, 96, TextureOptions.BILINEAR);
        relojTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.relojTexture, this, "time.png", 0, 0);
        relojTexture.load();

        // The goal overlay sprite is also chosen at random between two images, once per session.
        porteriasTexture = new BitmapTextureAtlas(this.getTextureManager(), 1000, 118, TextureOptions.BILINEAR);
        Random ran1 = new Random();
        boolean group1 = ran1.nextBoolean();
        if(group1) {
            porteriasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.porteriasTexture, this, "porterias.png", 0, 0);
        }else{
            porteriasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.porteriasTexture, this, "porterias3.png", 0, 0);
        }
        porteriasTexture.load();

        tunelTexture = new BitmapTextureAtlas(this.getTextureManager(), 160, 200, TextureOptions.BILINEAR);
        tunelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tunelTexture, this, "tunel.png", 0, 0);
        tunelTexture.load();

        fullTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        fullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fullTexture, this, "fullscreen.png", 0, 0);
        fullTexture.load();

        publiArribaTexture = new BitmapTextureAtlas(this.getTextureManager(), 1002, 18, TextureOptions.BILINEAR);
        publiArribaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.publiArribaTexture, this, "vallas.png", 0, 0);
        publiArribaTexture.load();

        publiLadoTexture = new BitmapTextureAtlas(this.getTextureManager(), 18, 602, TextureOptions.BILINEAR);
        publiLadoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.publiLadoTexture, this, "vallas2.png", 0, 0);
        publiLadoTexture.load();



        //Create Sounds
        SoundFactory.setAssetBasePath("mfx/");

        // Each sound loads on its own. A missing file only logs, and the field stays null for
        // reproducirSonido.
        try {
            this.golSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "gol.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.tarjetaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "tarjeta.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.paseSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pase.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.chapaFuerteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_fuerte.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.chapaFlojoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "chapa_flojo.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.balonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "balon.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.pitidoCortoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_corto.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.pitidoLargoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "pitido_largo.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.publico1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico1.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.publico2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "publico2.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.corner = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "corner.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        try {
            this.click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "click.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }



        // The looping track plays when Play is pressed in the menu.
        try {
            this.mMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "noruega.ogg");
            this.mMusic.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }
    }

    /**
     * Moves the camera against the drag and divides by zoom so the pitch follows the finger: at
     * zoom 2 a 100 px drag moves the centre 50 units.
     */
    @Override
    public void onScrollStarted(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
        final float zoomFactor = this.mSmoothCamera.getZoomFactor();
        this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
    }

    @Override
    public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
        final float zoomFactor = this.mSmoothCamera.getZoomFactor();
        this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
    }

    /**
     * Same offset as onScroll, and after it the analog control is placed back over the selected
     * piece, since its screen position depends on the camera centre.
     */
    @Override
    public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
        final float zoomFactor = this.mSmoothCamera.getZoomFactor();
        this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
        colocarStick();

    }

    /**
     * Saves the zoom at the start so onPinchZoom can scale relative to it. It also takes away the
     * current team's piece touch areas and clears the scene's touch areas, so a two-finger gesture
     * cannot select pieces or tactics.
     */
    @Override
    public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent) {
        mPinchZoomStartedCameraZoomFactor = this.mSmoothCamera.getZoomFactor();
        enZoom = true;
        if (turno == 1) {
            quitarChapasLocal();
        }
        if (turno == 2) {
            quitarChapasVisit();
        }

        mScene.clearTouchAreas();
        mScene.unregisterTouchArea(flechaIzqTactLocal);
        mScene.unregisterTouchArea(flechaDerTactLocal);
        mScene.unregisterTouchArea(flechaDerMentLocal);
        mScene.unregisterTouchArea(flechaIzqMentLocal);
        mScene.unregisterTouchArea(flechaIzqTactVisit);
        mScene.unregisterTouchArea(flechaDerTactVisit);
        mScene.unregisterTouchArea(flechaDerMentVisit);
        mScene.unregisterTouchArea(flechaIzqMentVisit);

    }


    @Override
    public void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
        // The detector gives a factor relative to the start of the gesture: starting at 1.2 with a
        // 1.5 spread gives 1.8.
        this.mSmoothCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);

    }

    @Override
    public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
        // zoom is clamped between 0.8 and 2.5
        this.mSmoothCamera.setZoomFactor(Math.min(Math.max(0.8f, this.mPinchZoomStartedCameraZoomFactor * pZoomFactor), 2.5f));
        // The final factor is clamped by the line above, and then the zoom button, stick and touch
        // areas are restored.
        onFinishPinch();

    }

    /**
     * Undoes onPinchZoomStarted: shows and registers the zoom-reset button, re-aims the stick, and
     * registers the current team's pieces and all eight tactic arrows again.
     */
    private void onFinishPinch() {

        enZoom = false;
        full.setVisible(true);
        registrarToqueZoom();
        colocarStick();

        if (turno == 1) {
            initChapasLocal();
        }
        if (turno == 2) {
            initChapasVisit();
        }

        mScene.registerTouchArea(flechaIzqTactLocal);
        mScene.registerTouchArea(flechaDerTactLocal);
        mScene.registerTouchArea(flechaDerMentLocal);
        mScene.registerTouchArea(flechaIzqMentLocal);
        mScene.registerTouchArea(flechaIzqTactVisit);
        mScene.registerTouchArea(flechaDerTactVisit);
        mScene.registerTouchArea(flechaDerMentVisit);
        mScene.registerTouchArea(flechaIzqMentVisit);
    }


    /**
     * Feeds touches to the gesture detectors only during a match. While two fingers are zooming,
     * scrolling is switched off; the next single-finger down switches it back on.
     */
    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        if (jugando) {
            this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
            if (this.mPinchZoomDetector.isZooming()) {
                this.mScrollDetector.setEnabled(false);
            } else {
                if (pSceneTouchEvent.isActionDown()) {
                    this.mScrollDetector.setEnabled(true);
                }
                this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
            }
            return true;
        }
        return false;

    }

    @Override
    public Scene onCreateScene() {

        this.mEngine.registerUpdateHandler(new FPSLogger());
        // Pause overlay with its background off, so the frozen match stays visible behind it.
        // onKeyDown and onPause attach it as a modal child scene.
        this.mPauseScene = new CameraScene(mSmoothCamera);
        // Centres the paused image in the 1000x600 view by subtracting its size and halving.
        final float centerX = (1000 - this.mPausedTextureRegion.getWidth()) / 2;
        final float centerY = (600 - this.mPausedTextureRegion.getHeight()) / 2;
        final Sprite pausedSprite = new Sprite(centerX, centerY, this.mPausedTextureRegion, this.getVertexBufferObjectManager());
        mPauseScene.attachChild(pausedSprite);

        this.mPauseScene.setBackgroundEnabled(false);

        this.mScene = new Scene();

        // Touch areas are tried front to back, so the most recently registered entity, drawn on
        // top, gets the first chance at a touch.
        this.mScene.setOnAreaTouchTraversalFrontToBack(); //hijos o sprites

        mSmoothCamera.setHUD(hud);
        this.mEngine.registerUpdateHandler(new FPSLogger());
        this.mScrollDetector = new SurfaceScrollDetector(this);
        this.mPinchZoomDetector = new PinchZoomDetector(this);

        this.mScene.setOnSceneTouchListener(this);
        // With binding on, the area that got the down event keeps getting its move and up events
        // even after the finger leaves it. The up handlers of Play and the back button depend on
        // this.
        this.mScene.setTouchAreaBindingOnActionDownEnabled(true);

        // Restores the saved sound, terrain and match-length choices before the menu builds its
        // selectors from them.
        prefs = getSharedPreferences(parametros, MODE_PRIVATE);
        musica = prefs.getBoolean("musica", true);
        terrain = prefs.getInt("terrain", 0);
        minutos = prefs.getInt("tiempoPartido", 0);
        initMenu();
        return this.mScene;

    }

    /**
     * Detaching and reattaching moves the zoom button to the end of the HUD children, so it is
     * drawn over everything added since; it is then registered for taps.
     */
    private void registrarToqueZoom() {
        hud.detachChild(full);
        hud.attachChild(full);
        hud.registerTouchArea(full);
        colocarStick();
    }

    /**
     * Puts the zoom-reset button on the side of the team to move. The 256 px image scaled 0.2
     * shows 51 px around x+128, so at x 840 it covers about 942 to 994.
     */
    private void crearZoom() {
        int x, y;
        if (turno == 1) {
            x = 840;
            y = -55;
        } else {
            x = -60;
            y = -55;
        }
        full = new Sprite(x, y, 256, 256, fullTextureRegion, this.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    quitarToqueZoom();
                }


                return true;
            }
        };
        full.setAlpha(0.8f);

        full.setScale(0.2f);
        full.setVisible(false);
        hud.attachChild(full);
    }

    /**
     * Returns the camera to zoom 1 centred on the pitch. The button is hidden and unregistered
     * only when the view was zoomed; onFinishPinch shows it again after the next pinch.
     */
    private void quitarToqueZoom() {

        if (mSmoothCamera.getZoomFactor() != 1.0f) {
            full.setVisible(false);
            hud.unregisterTouchArea(full);
        }
        mSmoothCamera.setZoomFactor(1.0f);
        mSmoothCamera.setCenter(500.0f, 300.0f);


        colocarStick(); //siempre colocar despues de hacer zoom
    }

    /**
     * Puts the invisible analog control, which lives in screen space, over the selected piece.
     * Xmov and Ymov shift for the camera centre: centre 400 at zoom 2 gives 500 - 800 = -300. The
     * piece's scene point (32, 32) is scaled by zoom, its own position is subtracted, and 32 more
     * is taken off.
     */
    private void colocarStick() {
        float Xmov = mSmoothCamera.getCenterX() * mSmoothCamera.getZoomFactor(); // valor segun zoom
        float Ymov = mSmoothCamera.getCenterY() * mSmoothCamera.getZoomFactor();
        Xmov = 500.0f - Xmov;
        Ymov = 300.0f - Ymov;
        float plaX, plaY;

        float plaCoordinates[];
        float x1, y1;
        if (turno == 1) {
            plaCoordinates = casa[chapaSelectCasa].convertLocalToSceneCoordinates(32, 32);
        } else {
            plaCoordinates = fuera[chapaSelectFuera].convertLocalToSceneCoordinates(32, 32);
        }
        plaX = plaCoordinates[0];
        plaY = plaCoordinates[1];
        x1 = plaX * mSmoothCamera.getZoomFactor();
        y1 = plaY * mSmoothCamera.getZoomFactor();
        analogOnScreenControl.setPosition(0, 0);
        if (turno == 1) {
            analogOnScreenControl.setPosition((x1 - casa[chapaSelectCasa].getX() + Xmov) - 32, (y1 - casa[chapaSelectCasa].getY() + Ymov) - 32);
        } else {
            analogOnScreenControl.setPosition((x1 - fuera[chapaSelectFuera].getX() + Xmov) - 32, (y1 - fuera[chapaSelectFuera].getY() + Ymov) - 32);
        }
    }

    /**
     * Creates the large HUD text that shows the final result; the placeholder's length sets how
     * many characters setText can show later.
     */
    private void quitarTunel() {
        textoInfo = new Text(228, 248, mStrokeFontBig, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
        hud.attachChild(textoInfo);
    }

    /**
     * Places the tunnel sprite well below the pitch at y 1200; the end-of-match timer lifts it
     * into view.
     */
    private void ponerTunel() {
        tunelSprite = new Sprite(-10, 1200, 160, 200, tunelTextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(tunelSprite);
    }

    /**
     * Clears only the banana selection and its highlight; the banana counts stay as they are.
     */
    private void rellenarBananas() {
        selShotBanana.setVisible(false);
        tiroBanana = false;
    }


    /**
     * Builds the back button that appears after the final whistle. On the down event it stops the
     * camera chase and clears forces; on the up event it leaves the game.
     */
    private void crearBotonesBack() {

        backmenu = new Sprite(550, 300, 220, 79, backmenuTextureRegion, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if (pSceneTouchEvent.isActionDown()) {

                    this.setAlpha(0.8f);
                    mSmoothCamera.setChaseEntity(null); // no sigue a ningun objeto

                    // Sound code 11 is the click.
                    reproducirSonido(11, 0.1f);
                    mPhysicsWorld.clearForces();
                    mPhysicsWorld.reset();
                    System.gc();
                    return true;
                }
                if (pSceneTouchEvent.isActionUp()) {
                    this.setAlpha(1.0f);
                    // Touch binding sends the up event here even if the finger slid off the
                    // button.
                    volverMenuInit();
                }
                return false;
            }
        };
        hud.attachChild(backmenu);

        hud.registerTouchArea(backmenu);


    }

    /**
     * Leaves the game for good: it clears physics if a match ran, stops the engine and ends the
     * process with System.exit(0), so nothing after it runs.
     */
    private void volverMenuInit() {


        if (jugando) {
            this.mPhysicsWorld.clearForces();
            this.mPhysicsWorld.reset();
        }
        System.gc();

        mScene.setIgnoreUpdate(true);
        if (this.mEngine != null && this.mEngine.isRunning())
            this.mEngine.stop();
        System.exit(0);

    }

    // ===========================================================
    // Fields
    // ===========================================================

    public void crearGame(){
        // Starts the match view at zoom 1 on the pitch centre, undoing the menu's 1.2 zoom.
        mSmoothCamera.setZoomFactor(1);
        mSmoothCamera.setCenter(500, 300);
        jugando = true;
        // Code 8 is the long whistle at 0.3 and code 9 starts a random crowd track.
        reproducirSonido(8, 0.3f);
        reproducirSonido(9, 1);
        // Clock icon on the HUD; 96 px scaled to 0.25 shows 24 px.
        relojIm = new Sprite(0,0, 96, 96, relojTextureRegion, getVertexBufferObjectManager());
        relojIm.setScale(0.25f);
        relojIm.setPosition(850, -29);
        hud.attachChild(relojIm);

        Random r = new Random();
        r.nextBoolean();
        // Picks at random between the two ball textures for terrains 0 and 1.
        balonSelect = r.nextBoolean();
        tiroSelect = 2;

        // Terrain 0 draws the tierra background and lines, 1 the cesped pair, and 2 a near-white
        // background with the ice lines.
        if(terrain == 0){

            Sprite bgSprite = new Sprite(0, 0, 1000, 600, tierraTextureRegion, getVertexBufferObjectManager());
            SpriteBackground background = new SpriteBackground(bgSprite);
            mScene.setBackground(background);

            lineas = new Sprite(0, 0,1000, 800, tierra1TextureRegion,this.getVertexBufferObjectManager());

        }
        if(terrain == 1){

            Sprite bgSprite = new Sprite(0, 0, 1000, 600, cespedTextureRegion, getVertexBufferObjectManager());
            SpriteBackground background = new SpriteBackground(bgSprite);
            mScene.setBackground(background);
            lineas = new Sprite(0, 0,1000, 800, cesped1TextureRegion,this.getVertexBufferObjectManager());

        }
        if(terrain == 2){
            mScene.setBackground(new Background(0.961f, 0.961f, 0.961f,0.9f));
            lineas = new Sprite(0, 0,1000, 800, hielo1TextureRegion,this.getVertexBufferObjectManager());
            // On ice the resolution wait is 40 ticks, and espera is moved past it so nothing
            // resolves before the first launch.
            timeEspera = 40;
            espera = timeEspera +1;
        }

        lineas.setPosition(0, 0);
        // Camera bounds for the match: 150 px of margin on the left and top, 150 on the right past
        // x 1000, and down to y 800, where the tactics controls sit below the pitch.
        mSmoothCamera.setBounds(-150, -150, 1150, 800); // here we set camera bounds
        mScene.attachChild(lineas);

        mSmoothCamera.setBoundsEnabled(true);

        hud.setVisible(true);
        Random r1 = new Random();
        // A coin flip picks who kicks off. ultimoEnTocar is set to the other team, and the
        // JugadasEleven below is built from it.
        boolean saque = r1.nextBoolean();

        if(saque){
            turno = 1;
            ultimoEnTocar = 2;
            // The placeholder only reserves text capacity; the name text replaces it straight
            // away, in Spanish when the device language is "es".
            textoInfo = new Text(228, 48, mStrokeFont, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
            if(Locale.getDefault().getLanguage().equals("es")){
                textoInfo.setText(clubLocal.getNombre_es()+" SACA");
            }else{
                textoInfo.setText(clubLocal.getNombre() + " PLAY");
            }

            // Every info message is centred the same way, with x = 500 minus half its width.
            textoInfo.setPosition(500 - textoInfo.getWidth()/2, 50);
            hud.attachChild(textoInfo);
            quitarInfo = 0;
        }else {
            turno = 2;
            ultimoEnTocar = 1;
            textoInfo = new Text(228, 48, mStrokeFont, "VISITANT STARTSfasfasdfasdfasdfasdfasdfasdfasf", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
            if(Locale.getDefault().getLanguage().equals("es")){
                textoInfo.setText(clubFuera.getNombre_es()+" SACA");
            }else{
                textoInfo.setText(clubFuera.getNombre()+" PLAY");
            }
            textoInfo.setPosition(500 - textoInfo.getWidth()/2, 50);
            hud.attachChild(textoInfo);
            quitarInfo = 0;
        }
        // The first play code is 1, the same code the goal restarts use, with the current tactics
        // and mentalities of both clubs.
        jugada = new JugadasEleven(1,0,ultimoEnTocar,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());

        // Clock text with room for 8 characters, enough for strings such as "10:00".
        time = new Text(920, 6, mStrokeFontPeque, "0:00    ", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());

        final Calendar tiempo = new GregorianCalendar();

        // The calendar is set to a whole hour, so its minute and second fields start at 0:00. Only
        // those two fields are ever read.
        tiempo.set(1983,5,8,0,0,0);

        TimerHandler reloj;

        // Creamos el nuevo temporizador: se ejecuta cada segundo y es periódico
        reloj = new TimerHandler(1, true, new ITimerCallback() {
            // Seconds played. It counts only while the match is running and is compared with the
            // match-length thresholds.
            int timeContador = 0;
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {

                if(!finMatch){
                    timeContador ++;

                    tiempo.add(Calendar.SECOND, 1);
                    String timer;
                    // Seconds under 10 get a leading zero: 65 ticks show "1:05".
                    if(tiempo.get(Calendar.SECOND)<10){
                        timer = String.valueOf(tiempo.get(Calendar.MINUTE)) + ":0" +String.valueOf(tiempo.get(Calendar.SECOND));

                    }else
                    {
                        timer = String.valueOf(tiempo.get(Calendar.MINUTE)) + ":" + String.valueOf(tiempo.get(Calendar.SECOND));
                    }
                    time.setText(timer);
                    // For the short match the clock turns red at 540 s, one minute before it ends
                    // at 600 s; the long match does the same at 1140 and 1200 s.
                    if(minutos==0&&timeContador==540){
                        time.setColor(Color.RED);
                        relojIm.setColor(Color.RED);
                    }
                    if(minutos==0&&timeContador==600){
                        finMatch = true;
                        time.setColor(Color.BLACK);
                        relojIm.setColor(Color.BLACK);
                    }
                    if(minutos==1&&timeContador==1140){
                        time.setColor(Color.RED);
                        relojIm.setColor(Color.RED);
                    }
                    if(minutos==1&&timeContador==1200){
                        finMatch = true;
                        time.setColor(Color.BLACK);
                        relojIm.setColor(Color.BLACK);
                    }
                }

            }

        });
        // Una vez creado hay que registrarlo en la escena
        mScene.registerUpdateHandler(reloj);
        // A fixed 30-step world with zero gravity, since the pitch is seen from above. Sleeping is
        // off, with 8 velocity and 1 position iterations. It has to exist before the borders,
        // pieces and ball create their bodies.
        mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false, 8, 1);
        this.getVertexBufferObjectManager();


        // The two-line placeholder reserves capacity for the score; the score replaces it at once
        // and is centred on x 700.
        goles = new Text(372, 8, mStrokeFontGoles, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
        goles.setPosition(700 - goles.getWidth()/2, 8);
        // On the light ice background the score and clock are drawn in black and the clock icon in
        // orange.
        if(terrain == 2){
            goles.setColor(Color.BLACK );
            time.setColor(Color.BLACK );
            relojIm.setColor(1f, 0.549f, 0);
        }
        goles.setText(String.valueOf(golesLocal)+" - "+String.valueOf(golesVisitante));

        hud.attachChild(time);
        hud.attachChild(goles);

        // Both selections start from the same index returned by getJugSelect().
        chapaSelectCasa = jugada.getJugSelect();
        chapaSelectFuera = jugada.getJugSelect();

        // Arrays are sized from the current piece counts and filled with fresh Jugador state, with
        // no cards and not kicking off.
        casa = new AnimatedSprite[numJugCasa];
        fuera = new AnimatedSprite[numJugFuera];
        casaBody = new Body[numJugCasa];
        fueraBody = new Body[numJugFuera];
        locales = new Jugador[numJugCasa];
        visitantes = new Jugador[numJugFuera];
        for(int i=0;i<numJugCasa;i++){
            casa[i] = null;
            casaBody[i] = null;
            locales[i] = new Jugador(false,0);
        }
        for(int i=0;i<numJugFuera;i++){
            fuera[i] = null;
            fueraBody[i] = null;
            visitantes[i] = new Jugador(false,0);
        }

        bananasLocal = clubLocal.getLevelGlobal();
        bananasFuera = clubFuera.getLevelGlobal();


        // The two move icons that initBanderas fills and initChapaTurno places.
        chapaTurnoIm = new Sprite[2];
        chapaTurno = 1;

        // Order matters here. The HUD flags need chapaTurnoIm. The borders need lineas and
        // mPhysicsWorld. pase, paseGoal and sombra must exist before any callback touches them.
        // Pieces come before the ball, and both before the shot icons and the control, which read
        // the selected piece's position.
        initTactics();
        initBanderas();
        initRacetrackBorders();
        initSombra();
        initPase();
        initPaseGoal();


        initChapas();
        // Play code 1 marks the kickoff.
        jugada.setJugada(1);
        initBalon();
        posBolaX = 0;
        posBolaY = 0;
        // Only the team to move gets shot icons and selectable pieces.
        if(turno==1){
            initShotImaLocal();
            initChapasLocal();
        }else{
            initShotImaVisit();
            initChapasVisit();
        }

        crearZoom();
        initOnScreenControls();
        // sombra is registered here a second time; initSombra already registered it.
        mScene.registerTouchArea(sombra);

        colocarStick();
        selShotBanana.setVisible(false);

        // The physics world only steps once it is registered on the scene.
        mScene.registerUpdateHandler(mPhysicsWorld);
        // The 0.1 s game tick. It runs the end-of-match sequence, the crowd loop and info text
        // timing, the restart after events, the goalkeeper hand-off, turn resolution after each
        // launch, and the start of the countdown after a release.
        mScene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
            // t counts ticks after the final whistle; canticos counts ticks between crowd tracks.
            int t = 0;
            int canticos = 0;
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {

                // The first tick after the clock ends runs this once, since t is still 0. It
                // whistles, removes the hints, ball and aim shadow, takes away the current team's
                // controls, and shows the end message.
                if (finMatch&&t==0) {
                    ponerTunel();
                    reproducirSonido(7, 0.2f);
                    mPhysicsWorld.clearForces();
                    mScene.detachChild(pase);
                    mScene.detachChild(paseGoal);
                    mScene.detachChild(balon);
                    mScene.detachChild(sombra);
                    // A value of 59 skips the next == 58 crowd restart, so no new crowd track
                    // starts at the whistle.
                    canticos = 59;
                    espera = timeEspera+1;
                    quitarInfo = 50;
                    textoInfo.setVisible(true);
                    // The lanzando flag is set so no shot can start on the team whose controls
                    // were just removed.
                    if(turno==1) {
                        quitarChapasLocal();
                        quitarShotLocal();
                        lanzando1 = true;

                    }
                    if(turno==2) {
                        quitarChapasVisit();
                        quitarShotVisit();
                        lanzando2 = true;

                    }
                    if(Locale.getDefault().getLanguage().equals("es")){
                        textoInfo.setText("FIN DEL PARTIDO");
                    }else{
                        textoInfo.setText("END OF THE MATCH");
                    }
                    textoInfo.setPosition(500-textoInfo.getWidth()/2, 50);
                }
                if(finMatch){
                    t++;
                    // The tunnel rises 2 px per tick until its y reaches 680, and every ninth tick
                    // it stretches vertically by 2%.
                    if(tunelSprite.getY()>680){
                        tunelSprite.setPosition(tunelSprite.getX(), tunelSprite.getY()-2);
                        if(t%9==0)
                            tunelSprite.setScaleY(tunelSprite.getScaleY() * 1.02f);
                    }

                }
                // At 0.8 s the ball, the bottom-left wall segment and the left posts are switched
                // off. Gravity (-1.8, 1.1) then pulls every piece left and down, toward the
                // opening under the bottom-left corner where the tunnel rises.
                if(t==8){
                    reproducirSonido(7, 0.2f);
                    mPhysicsWorld.reset();
                    System.gc();

                    balonBody.setActive(false);
                    tunel.setActive(false);
                    paloArriba.setActive(false);
                    paloAbajo.setActive(false);
                    mScene.detachChild(bottomOuterTunel);
                    // The keepers' damping drops to 2 so they slide off with the others instead of
                    // staying where they are.
                    casaBody[0].setLinearDamping(2);
                    fueraBody[0].setLinearDamping(2);

                    Vector2 l = Vector2Pool.obtain(-1.8f,1.1f);
                    mPhysicsWorld.setGravity(l);
                    pase.setVisible(false);
                    paseGoal.setVisible(false);
                }

                // Long whistle at 1.7 s.
                if(t==17){
                    reproducirSonido(8, 1.2f);
                }

                // At 3 s the old info text is dropped and a large one built. It names the winner,
                // or says draw or nil-nil draw, and the back button appears.
                if(t==30){
                    hud.detachChild(textoInfo);
                    quitarTunel();
                    textoInfo.setVisible(true);
                    if(golesLocal>golesVisitante){
                        if(Locale.getDefault().getLanguage().equals("es")){
                            textoInfo.setText(clubLocal.getNombre_es()+" GANA");
                        }else{
                            textoInfo.setText(clubLocal.getNombre()+" WINS");
                        }
                        textoInfo.setPosition(500-textoInfo.getWidth()/2, 150);
                    }
                    if(golesLocal<golesVisitante){
                        if(Locale.getDefault().getLanguage().equals("es")){
                            textoInfo.setText(clubFuera.getNombre_es()+" GANA");
                        }else{
                            textoInfo.setText(clubFuera.getNombre()+" WINS");
                        }
                        textoInfo.setPosition(500-textoInfo.getWidth()/2, 150);
                    }
                    if(golesLocal==golesVisitante){
                        if(golesLocal==0){
                            if(Locale.getDefault().getLanguage().equals("es")){
                                textoInfo.setText("EMPATE A CERO");
                            }else{
                                textoInfo.setText("NIL-NIL DRAW");
                            }
                        }else{
                            if(Locale.getDefault().getLanguage().equals("es")){
                                textoInfo.setText("EMPATE");
                            }else{
                                textoInfo.setText("DRAW");
                            }
                        }

                        textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 150);
                    }
                    crearBotonesBack();
                }
                // espera only advances while no keeper holds the ball, so shot resolution cannot
                // fire during the keeper hand-off.
                if(!controloPortero)
                    espera ++;

                quitarInfo++;
                canticos++;
                // Every 5.8 s both crowd tracks stop and a new random one starts at a random low
                // volume.
                if(canticos==58){
                    publico1.stop();
                    publico2.stop();
                    reproducirSonido(9, 1);
                    canticos = 0;
                }
                // Show and hide follow from quitarInfo: visible at tick 1 and hidden at tick 30
                // after each reset.
                if(quitarInfo==1){
                    textoInfo.setVisible(true);
                }
                if(quitarInfo==30){
                    textoInfo.setVisible(false);
                }
                if(!finMatch){
                    // While a restart is pending, espera is pushed past timeEspera every tick so
                    // the shot resolution below cannot run.
                    if(cargaEvento){
                        esperaEvento++;
                        espera = timeEspera+1;
                    }
                    // One second after the event everything is rebuilt: old pieces and ball are
                    // destroyed and new ones are placed from the JugadasEleven set by the event.
                    if(esperaEvento==10){
                        cargaEvento = false;
                        esperaEvento = 0;
                        numPases = 0;
                        estaSacando = true;
                        accionSaque = true;
                        mSmoothCamera.setChaseEntity(null);

                        // Runs while numJugCasa and numJugFuera still have their old values, so
                        // every old body is destroyed before a red card lowers a count.
                        deleteChapas();
                        // The ball connector is found through its sprite, then unregistered, and
                        // its body destroyed before initBalon creates a new one at
                        // jugada.getBalonX/Y.
                        PhysicsConnector balonPhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(balon);
                        mPhysicsWorld.unregisterPhysicsConnector(balonPhysicsConnector);
                        mPhysicsWorld.destroyBody(balonPhysicsConnector.getBody());
                        mScene.unregisterTouchArea(balon);
                        mScene.detachChild(balon);
                        System.gc();
                        initBalon();
                        // Records the new ball position plus 8 so the piece connectors can tell
                        // whether the ball has moved since the restart.
                        posBolaX = balon.getX()+8;
                        posBolaY = balon.getY()+8;

                        // The red card goes against the team still holding the turn, because the
                        // turn flips only further down. Its count drops by one, so initChapas
                        // builds one fewer piece, and its selection goes to index 0.
                        if(expulsado){
                            if(turno==1) {
                                chapaSelectCasa = 0;
                                numJugCasa--;
                            }
                            if(turno==2) {
                                chapaSelectFuera = 0;
                                numJugFuera--;
                            }

                            expulsado = false;
                        }

                        // Codes 4 and 5 are the fouls committed inside the penalty boxes, so
                        // PENALTY is shown.
                        if(jugada.getJugada()==4 || jugada.getJugada()==5){
                            textoInfo.setText("PENALTY");
                            textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
                            quitarInfo = 0;
                        }

                        // For foul restarts (4 to 7) the turn passes to the team that did not
                        // commit the foul.
                        if(jugada.getJugada()==4||
                                jugada.getJugada()==5
                                ||jugada.getJugada()==6
                                ||jugada.getJugada()==7)
                        {
                            if(turno==2){
                                turno=1;
                            }
                            else{
                                turno=2;
                            }
                            initOnScreenControls();
                        }
                        // For throw-ins the team that did not touch last takes it: a last touch of
                        // 2 gives the turn to the home side (1), a last touch of 1 to the away
                        // side (2).
                        if(jugada.getJugada()==2
                                ||jugada.getJugada()==3)
                        {
                            if(jugada.getUltimoEnTocar()==2 && (turno==1 || turno==2)){
                                turno=1;
                            }
                            if(jugada.getUltimoEnTocar()==1 && (turno==1 || turno==2)){
                                turno=2;
                            }
                        }
                        // Codes 8 to 13 are the left and right goal-line restarts, awarded the
                        // same way as throw-ins from the last toucher stored in the play.
                        if(jugada.getJugada()==8
                                ||jugada.getJugada()==9
                                ||jugada.getJugada()==10
                                ||jugada.getJugada()==11
                                ||jugada.getJugada()==12
                                ||jugada.getJugada()==13
                                )
                        {
                            if(jugada.getUltimoEnTocar()==2 && (turno==1 || turno==2)){
                                turno=1;
                            }
                            if(jugada.getUltimoEnTocar()==1 && (turno==1 || turno==2)){
                                turno=2;
                            }
                        }

                        // A restart gives one move icon with accionSaque still true, so
                        // initChapaTurno shows two icons and the first resolved shot does not use
                        // up the turn.
                        chapaTurno = 1;
                        numPases = 0;

                        huboTarjeta = false;


                        evento = false;
                        estaSacando = true;
                        // estaSacando was set true just above, so the kicker from getJugSelect()
                        // is always selected, and the zoom button moves to the moving team's side.
                        if(turno==1){
                            if(estaSacando)
                                chapaSelectCasa = jugada.getJugSelect();

                            full.setX(840);
                        }else{
                            if(estaSacando)
                                chapaSelectFuera = jugada.getJugSelect();

                            full.setX(-70);
                        }

                        // New pieces are built at the positions in jugada, and the turn flag, shot
                        // icons, touch areas and stick are put back for the team now to move.
                        initChapas();

                        if(turno==1) {
                            banderaTurno.setPosition(374,2);
                            initShotImaLocal();
                            initChapasLocal();
                            initOnScreenControls();
                        }else{
                            banderaTurno.setPosition(559,2);
                            initShotImaVisit();
                            initChapasVisit();
                            initOnScreenControls();
                        }
                        initChapaTurno();

                        // Cleared only after the pieces are built, since initChapas itself writes
                        // false and the shot icons are placed for the restart kicker.
                        estaSacando = false;
                        colocarStick();

                        // Play code 0 means open play after a restart; it lets the pass and keeper
                        // checks run.
                        jugada.setJugada(0);
                        lanzando2 = false;
                        lanzando1 = false;
                        ultimoEnTocar = 0;
                        ultimoEnTocarCasa = -1;
                        ultimoEnTocarFuera = -1;
                        enMovimiento = false;
                        tocoBola = false;

                        tiroSelect = 2;
                        pase.setVisible(false) ;
                        paseGoal.setVisible(false) ;

                        rellenarBananas();


                    }
                    // The keeper hand-off runs only when no card was given during the shot, one
                    // step per 0.1 s.
                    if(controloPortero&&!huboTarjeta){
                        timePortero++;
                        accionSaque = true;
                        float porteroX;
                        float porteroY;
                        // Reference point for the ball: the keeper's position plus 16, which jumps
                        // in at step 10.
                        if(turno==1){
                            porteroX = casa[0].getX()+16;
                            porteroY = casa[0].getY()+16;
                        }else {
                            porteroX = fuera[0].getX()+16;
                            porteroY = fuera[0].getY()+16;
                        }
                        // After 1 s the ball's body is destroyed and its sprite moved to the
                        // keeper, so it can no longer roll.
                        if(timePortero==10){
                            PhysicsConnector balonPhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(balon);
                            mPhysicsWorld.unregisterPhysicsConnector(balonPhysicsConnector);
                            mPhysicsWorld.destroyBody(balonPhysicsConnector.getBody());
                            balon.setPosition(porteroX,porteroY);

                        }
                        // At 1.5 s the opponents are pushed away from the keeper's goal. For a
                        // home keeper, away pieces left of 700 move right at 3, and those left of
                        // 400 at 4. The vertical 0.5 pushes each piece toward y 300.
                        if(timePortero==15){
                            if(turno==1){
                                for(int i=1;i<numJugFuera;i++){
                                    if(fuera[i].getY()<300){
                                        if(fuera[i].getX()<700){
                                            fueraBody[i].setLinearVelocity(3,0.5f);
                                        }
                                        if(fuera[i].getX()<400){
                                            fueraBody[i].setLinearVelocity(4,.5f);
                                        }
                                    }else{
                                        if(fuera[i].getX()<700){
                                            fueraBody[i].setLinearVelocity(3,-.5f);
                                        }
                                        if(fuera[i].getX()<400){
                                            fueraBody[i].setLinearVelocity(4,-0.5f);
                                        }
                                    }
                                }
                            }else{
                                for(int i=1;i<numJugCasa;i++){
                                    if(casa[i].getY()<300){
                                        if(casa[i].getX()>600){
                                            casaBody[i].setLinearVelocity(-3,.5f);
                                        }
                                        if(casa[i].getX()>300){
                                            casaBody[i].setLinearVelocity(-4,0.5f);
                                        }
                                    }else{
                                        if(casa[i].getX()>600){
                                            casaBody[i].setLinearVelocity(-3,-.5f);
                                        }
                                        if(casa[i].getX()>300){
                                            casaBody[i].setLinearVelocity(-4,-0.5f);
                                        }
                                    }
                                }
                            }
                        }
                        // At 2 s the keeper's own outfield pieces move toward the other goal at
                        // speed 3 in the same way.
                        if(timePortero==20){
                            if(turno==1){
                                for(int i=1;i<numJugCasa;i++){
                                    if(casa[i].getY()<300){
                                        if(casa[i].getX()<700){
                                            casaBody[i].setLinearVelocity(3,0.5f);
                                        }
                                        if(casa[i].getX()<400){
                                            casaBody[i].setLinearVelocity(3,.5f);
                                        }
                                    }else{
                                        if(casa[i].getX()<700){
                                            casaBody[i].setLinearVelocity(3,-.5f);
                                        }
                                        if(casa[i].getX()<400){
                                            casaBody[i].setLinearVelocity(3,-0.5f);
                                        }
                                    }
                                }
                            }else{
                                for(int i=1;i<numJugFuera;i++){
                                    if(fuera[i].getY()<300){
                                        if(fuera[i].getX()>300){
                                            fueraBody[i].setLinearVelocity(-3,.5f);
                                        }
                                        if(fuera[i].getX()>600){
                                            fueraBody[i].setLinearVelocity(-3,0.5f);
                                        }
                                    }else{
                                        if(fuera[i].getX()>600){
                                            fueraBody[i].setLinearVelocity(-3,-.5f);
                                        }
                                        if(fuera[i].getX()>600){
                                            fueraBody[i].setLinearVelocity(-3,-0.5f);
                                        }
                                    }
                                }
                            }
                        }
                        // At 3 s a new ball is created beside the keeper from the position written
                        // into jugada. The keeper's team gets its controls back, and the turn
                        // state is reset as after a normal shot.
                        if(timePortero==30){
                            if(turno==1){
                                int jugX = Math.round(casa[0].getX() + 32);
                                int jugY = Math.round(casa[0].getY() + 32);

                                mScene.detachChild(balon);

                                // A home keeper gets the ball 35 px ahead toward the pitch: centre
                                // (100, 290) gives a ball at (135, 274).
                                jugada.setBalonX(jugX + 35);
                                jugada.setBalonY(jugY - 16);

                                initShotImaLocal();
                                initChapasLocal();
                                ultimoEnTocarCasa = 0;
                            }else{
                                int jugX = Math.round(fuera[0].getX() + 32);
                                int jugY = Math.round(fuera[0].getY() + 32);

                                mScene.detachChild(balon);

                                // An away keeper gets the ball 65 px to its left, toward the pitch
                                // from its side.
                                jugada.setBalonX(jugX - 65);
                                jugada.setBalonY(jugY - 16);

                                initShotImaVisit();
                                initChapasVisit();
                                ultimoEnTocarFuera = 0;
                            }
                            initBalon();
                            controloPortero = false;
                            // Parking the counter at 31 keeps every step above from firing again
                            // until a new hand-off sets it to 0.
                            timePortero = 31;
                            posBolaX = balon.getX()+8;
                            posBolaY = balon.getY()+8;
                            paseBueno = false;
                            lanzando2=false;
                            lanzando1=false;
                            ultimoEnTocar = 0;
                            initOnScreenControls();
                            enMovimiento = false;

                            tocoBola = false;
                            // Code -1 marks an ordinary turn handed over in open play, the same
                            // value the normal resolution sets.
                            jugada.setJugada(-1);
                            tiroSelect = 2;
                            bolaEnMovimiento = false;
                            pase.setVisible(false) ;
                            paseGoal.setVisible(false) ;
                            quitarToqueZoom();


                            rellenarBananas();

                        }

                    }
                    // An event found on the very tick of resolution resets espera to 10, so
                    // resolution waits 20 more ticks and the event restart can take over.
                    if(espera==timeEspera&&evento&&jugada.getJugada()>1&&jugada.getJugada()<14){
                        espera = 10;
                    }
                    // Turn resolution, timeEspera ticks after a launch, as long as no red card is
                    // waiting and no keeper holds the ball.
                    if(espera==timeEspera&&!expulsado&&!controloPortero){
                        mSmoothCamera.setChaseEntity(null);
                        if(quitarInfo==1){
                            textoInfo.setVisible(true);
                        }
                        if(quitarInfo==30){
                            textoInfo.setVisible(false);
                        }
                        // Pass checks run when the move is not the first of a restart pair, no
                        // card was given, no pass has been counted yet, somebody touched the ball,
                        // and play is open or ordinary (code below 1 or above 13).
                        if((chapaTurno==0||(chapaTurno==1&&!accionSaque))&&!huboTarjeta&&numPases<1&&ultimoEnTocar!=0&&(jugada.getJugada()<1||jugada.getJugada()>13)){
                            if(turno == 1){

                                for(int i=0;i<numJugCasa;i++){
                                    final float jugX = casa[i].getX() + 32;
                                    final float jugY = casa[i].getY() + 32;

                                    // Piece centre is its position plus 32 and ball centre its
                                    // position plus 16; a gap under 42 px counts as reaching the
                                    // ball.
                                    final Vector2 l = Vector2Pool.obtain(jugX,jugY);
                                    final Vector2 m = Vector2Pool.obtain((balon.getX()+16),(balon.getY()+16));

                                    if(l.dst(m)<42&&!paseBueno&&tocoBola){
                                        // The shooter itself reaching the ball again, if it is not
                                        // the keeper and not the restart kicker, counts as a
                                        // control.
                                        if(tocoBola&&!locales[i].isEstaSacando()&&i==chapaSelectCasa&&i!=0){
                                            if(Locale.getDefault().getLanguage().equals("es")){
                                                textoInfo.setText("GRAN CONTROL");
                                            }else{
                                                textoInfo.setText("GREAT CONTROL");
                                            }

                                            textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
                                            reproducirSonido(3, 0.1f);
                                            pase.setPosition(jugX-96, jugY-96);
                                            pase.setScale(0.44f);
                                            pase.setVisible(true) ;
                                            paseBueno = true;
                                            numPases ++;
                                        }
                                        // Any other home piece reaching the ball after the shooter
                                        // touched it counts as a pass. paseBueno then keeps the
                                        // turn with the home side.
                                        if(tocoBola&& i!=chapaSelectCasa ){
                                            if(Locale.getDefault().getLanguage().equals("es")){
                                                textoInfo.setText("GRAN PASE");
                                            }else{
                                                textoInfo.setText("GREAT PASS");
                                            }

                                            textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
                                            reproducirSonido(3, 0.1f);
                                            quitarInfo = 0;
                                            pase.setPosition(jugX-96, jugY-96);
                                            pase.setScale(0.44f);
                                            pase.setVisible(true) ;
                                            paseBueno = true;
                                            numPases ++;
                                        }
                                    }

                                    // Every piece's kickoff flag is cleared after the check, so
                                    // only the first shot after a restart is excluded.
                                    locales[i].setEstaSacando(false);
                                }

                            }else{
                                for(int i=0;i<numJugFuera;i++){
                                    final float jugX = fuera[i].getX() + 32;
                                    final float jugY = fuera[i].getY() + 32;

                                    final Vector2 l = Vector2Pool.obtain(jugX,jugY);
                                    final Vector2 m = Vector2Pool.obtain((balon.getX()+16),(balon.getY()+16));
                                    if(l.dst(m)<42&&!paseBueno&&tocoBola){
                                        if(tocoBola&&!visitantes[i].isEstaSacando()&&i==chapaSelectFuera&&i!=0){
                                            if(Locale.getDefault().getLanguage().equals("es")){
                                                textoInfo.setText("GRAN CONTROL");
                                            }else{
                                                textoInfo.setText("GREAT CONTROL");
                                            }

                                            textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
                                            reproducirSonido(3, 0.1f);
                                            pase.setScale(0.44f);
                                            pase.setPosition(jugX - 96, jugY - 96);
                                            pase.setVisible(true);
                                            paseBueno = true;
                                            numPases++;
                                        }
                                        if(tocoBola&& i!=chapaSelectFuera  ){
                                            if(Locale.getDefault().getLanguage().equals("es")){
                                                textoInfo.setText("GRAN PASE");
                                            }else{
                                                textoInfo.setText("GREAT PASS");
                                            }

                                            textoInfo.setPosition(500-textoInfo.getWidth()/2, 50);
                                            reproducirSonido(3, 0.1f);
                                            pase.setScale(0.44f);
                                            pase.setPosition(jugX - 96, jugY - 96);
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
                        // Keeper control is checked when the keeper itself was the shooter and no
                        // other piece of its side touched the ball since.
                        if(!controloPortero&&!huboTarjeta&&ultimoEnTocar!=0&&(jugada.getJugada()<1||jugada.getJugada()>13)){
                            if(turno == 1&&chapaSelectCasa==0&&(ultimoEnTocarCasa==0||ultimoEnTocarCasa==-1)){

                                float jugX = casa[0].getX() + 32;
                                float jugY = casa[0].getY() + 32;
                                // The home keeper's centre must lie in the left penalty box, x 0
                                // to 224 and y 146 to 427.
                                if(jugX>0&&jugX<224&&jugY>146&&jugY<427){
                                    final Vector2 l = Vector2Pool.obtain(jugX,jugY);
                                    final Vector2 m = Vector2Pool.obtain((balon.getX()+16),(balon.getY()+16));

                                    // The keeper must reach the ball (under 42 px) without a pass
                                    // being credited and without being the restart kicker.
                                    // estaSacando is then set so the same hold is not detected
                                    // twice.
                                    if(l.dst(m)<42&&!paseBueno&& !locales[0].estaSacando){
                                        paseGoal.setPosition(jugX-96, jugY-96);
                                        paseGoal.setScale(0.44f);
                                        paseGoal.setVisible(true) ;
                                        paseGoal.setColor(1,0.973f,0.863f);
                                        if(Locale.getDefault().getLanguage().equals("es")){
                                            textoInfo.setText("EL PORTERO CONTROLA LA BOLA");
                                        }else{
                                            textoInfo.setText("GOALKEEPER CONTROLS THE BALL");
                                        }

                                        textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
                                        reproducirSonido(3, 0.1f);
                                        controloPortero = true;
                                        locales[0].setEstaSacando(true);
                                        quitarInfo = 0;
                                    }
                                }

                            }
                            if(turno == 2&&chapaSelectFuera==0&&(ultimoEnTocarFuera==0||ultimoEnTocarFuera==-1)){
                                float jugX = fuera[0].getX() + 32;
                                float jugY = fuera[0].getY() + 32;
                                // The away box is x 774 to 1000 and y 142 to 427 around the right
                                // goal.
                                if(jugX>774&&jugX<1000&&jugY>142&&jugY<427){
                                    final Vector2 l = Vector2Pool.obtain(jugX,jugY);
                                    final Vector2 m = Vector2Pool.obtain((balon.getX()+16),(balon.getY()+16));

                                    if(l.dst(m)<42&&!paseBueno&& !visitantes[0].estaSacando){
                                        paseGoal.setPosition(jugX-96, jugY-96);
                                        paseGoal.setScale(0.44f);
                                        paseGoal.setVisible(true) ;
                                        paseGoal.setColor(1,0.973f,0.863f);
                                        if(Locale.getDefault().getLanguage().equals("es")){
                                            textoInfo.setText("EL PORTERO CONTROLA LA BOLA");
                                        }else{
                                            textoInfo.setText("GOALKEEPER CONTROLS THE BALL");
                                        }

                                        textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
                                        reproducirSonido(3, 0.1f);
                                        controloPortero = true;
                                        visitantes[0].setEstaSacando(true);
                                        quitarInfo = 0;
                                    }
                                }

                            }
                            // When a keeper takes the ball, that team keeps the turn with one
                            // fresh move, and espera is pushed past timeEspera so the branches
                            // below do not run for this shot.
                            if(controloPortero){
                                if(turno==2) {
                                    turno = 2;
                                    banderaTurno.setPosition(559, 2);
                                    numPases = 0;
                                    chapaTurno = 1;
                                }else{
                                    turno = 1;
                                    chapaTurno = 1;
                                    turno = 1;
                                    banderaTurno.setPosition(374, 2);
                                    numPases = 0;

                                }
                                huboTarjeta = false;

                                timePortero = 0;

                                espera = timeEspera+1;

                                rellenarBananas();
                            }

                        }
                        // Settles a home shot. On the first shot after a restart accionSaque is
                        // still true, so chapaTurno stays 1 and the home side moves again with
                        // chapaTurno 0. Otherwise chapaTurno drops below 1 and the turn passes
                        // unless a pass was made.
                        if(lanzando1&&turno==1&&!huboTarjeta){
                            if(!controloPortero) {
                                // Trace of an ordinary turn: chapaTurno 1 with accionSaque false
                                // becomes 0, which is not 1, so the else branch decides by
                                // paseBueno.
                                if(!accionSaque){
                                    chapaTurno--;
                                }
                                accionSaque = false;
                                if (chapaTurno == 1) {
                                    chapaTurnoIm[0].setVisible(false);
                                    chapaTurno = 0;
                                    initShotImaLocal();
                                    initChapasLocal();
                                    numPases = 0;
                                } else {
                                    // Without a pass the away side gets one move, with its
                                    // yellow-card indicator refreshed and all away kickoff flags
                                    // cleared.
                                    if(!paseBueno){
                                        turno = 2;
                                        chapaTurno = 1;
                                        banderaTurno.setPosition(559, 2);
                                        initShotImaVisit();
                                        initChapasVisit();
                                        initChapaTurno();
                                        numPases = 0;
                                        if (visitantes[chapaSelectFuera].tieneAmarilla()) {
                                            tarjetaDer.setVisible(true);
                                        } else {
                                            tarjetaDer.setVisible(false);
                                        }
                                        tarjetaIzq.setVisible(false);
                                        locales[0].setEstaSacando(false);

                                        for (int i = 0; i < numJugFuera; i++) {
                                            visitantes[i].setEstaSacando(false);
                                        }
                                        visitantes[0].setEstaSacando(false);
                                    }else{
                                        // With a pass the home side keeps moving.
                                        turno = 1;
                                        banderaTurno.setPosition(374, 2);
                                        initShotImaLocal();
                                        initChapasLocal();
                                    }
                                }
                            }
                        }
                        // Mirror of the home branch for an away shot; paseBueno keeps the turn
                        // with the away side, otherwise it passes home.
                        if(lanzando2&&turno==2&&!huboTarjeta){
                            if(!controloPortero) {
                                if(!accionSaque){
                                    chapaTurno--;
                                }
                                accionSaque = false;
                                if (chapaTurno == 1) {
                                    chapaTurnoIm[1].setVisible(false);
                                    chapaTurno = 0;
                                    initShotImaVisit();
                                    initChapasVisit();
                                    numPases = 0;
                                } else {
                                    if(paseBueno){
                                        turno = 2;
                                        banderaTurno.setPosition(559, 2);
                                        initShotImaVisit();
                                        initChapasVisit();
                                    }else {
                                        chapaTurno = 1;
                                        turno = 1;
                                        banderaTurno.setPosition(374, 2);
                                        initShotImaLocal();
                                        initChapasLocal();
                                        initChapaTurno();
                                        numPases = 0;
                                        if (locales[chapaSelectCasa].tieneAmarilla()) {
                                            tarjetaIzq.setVisible(true);
                                        } else {
                                            tarjetaIzq.setVisible(false);
                                        }
                                        tarjetaDer.setVisible(false);
                                        locales[0].setEstaSacando(false);

                                        visitantes[0].setEstaSacando(false);
                                    }
                                }
                            }
                        }
                        // After a card the other team gets the turn with two moves (accionSaque
                        // true), while the yellow card stays on the fouling piece's Jugador.
                        if(huboTarjeta){
                            if(turno==1){
                                turno = 2;
                                banderaTurno.setPosition(559,2);

                                initShotImaVisit();
                                initChapasVisit();

                                numPases = 0;
                                chapaTurno = 1;
                                accionSaque = true;
                            }else{
                                turno = 1;
                                chapaTurno = 1;
                                turno = 1;
                                banderaTurno.setPosition(374,2);
                                initShotImaLocal();
                                initChapasLocal();
                                initChapaTurno();
                                numPases = 0;
                                accionSaque = true;
                            }
                            huboTarjeta = false;
                            initChapaTurno();
                        }
                        // Shared end of every resolution without a keeper hold. It records the
                        // ball position for the next foul check, clears the shot flags, builds a
                        // new control for the team to move, and moves the zoom button and card
                        // indicator to that side.
                        if(!controloPortero) {
                            posBolaX = balon.getX() + 8;
                            posBolaY = balon.getY() + 8;
                            paseBueno = false;
                            lanzando2 = false;
                            lanzando1 = false;
                            ultimoEnTocar = 0;
                            initOnScreenControls();
                            if (turno == 1) {
                                full.setX(840);
                                if (locales[chapaSelectCasa].tieneAmarilla()) {
                                    tarjetaIzq.setVisible(true);
                                } else {
                                    tarjetaIzq.setVisible(false);
                                }
                                tarjetaDer.setVisible(false);
                            } else {
                                full.setX(-70);
                                if (visitantes[chapaSelectFuera].tieneAmarilla()) {
                                    tarjetaDer.setVisible(true);
                                } else {
                                    tarjetaDer.setVisible(false);
                                }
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
                    // Turns a release into the resolution countdown. espera restarts at 0, so
                    // resolution fires timeEspera ticks later, and the aim shadow is hidden
                    // off-screen.
                    if(pulsoShot){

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

    /**
     * Places the move icons for the team to move: two when accionSaque gives it two moves,
     * otherwise one. With one icon the second is parked off-screen at 5000.
     */
    private void initChapaTurno() {
        int numero = 1;
        if (accionSaque) numero = 2;

        if (turno == 1) {
            for (int i = 0; i < numero; i++) {
                if (numero == 1) {
                    chapaTurnoIm[i].setPosition(300, -25);
                    chapaTurnoIm[1].setPosition(5000, 5000);
                } else chapaTurnoIm[i].setPosition(260 + i * 40, -25);

                chapaTurnoIm[i].setAlpha(0.9f);
                chapaTurnoIm[i].setScale(0.3f);
                chapaTurnoIm[i].setVisible(true);
            }
        }
        if (turno == 2) {
            for (int i = 0; i < numero; i++) {
                if (numero == 1) chapaTurnoIm[1].setPosition(5000, 5000);
                chapaTurnoIm[i].setPosition(600 + i * 40, -25);
                chapaTurnoIm[i].setAlpha(0.9f);
                chapaTurnoIm[i].setScale(0.3f);
                chapaTurnoIm[i].setVisible(true);
            }
        }

    }

    /**
     * The aim shadow: a 192 px image shown at 0.2 to 0.75 of its size over the selected piece,
     * with the tint and rotation set by the control listener.
     */
    public void initSombra() {
        sombra = new Sprite(100.0f, 100.0f, 192, 192, sombraTextureRegion, this.getVertexBufferObjectManager());
        sombra.setScale(0.7f);
        sombra.setColor(1, 0, 0, 0.9f);
        mScene.registerTouchArea(sombra);
        sombra.setVisible(false);
        mScene.attachChild(sombra);
    }

    /**
     * Pass hint ring, positioned and shown by the pass checks and hidden again after each turn.
     */
    public void initPase() {
        pase = new Sprite(0.0f, 0.0f, 192.0f, 192.0f, paseTextureRegion, this.getVertexBufferObjectManager());
        pase.setScale(0.44f);
        pase.setVisible(false);
        mScene.attachChild(pase);
    }

    /**
     * Keeper hint ring, tinted cream when shown by the keeper checks.
     */
    public void initPaseGoal() {
        paseGoal = new Sprite(0.0f, 0.0f, 192.0f, 192.0f, paseGoalTextureRegion, this.getVertexBufferObjectManager());
        paseGoal.setScale(0.44f);
        paseGoal.setVisible(false);
        mScene.attachChild(paseGoal);
    }

    /**
     * Builds a new analog control for the selected piece and replaces the scene's child scene with
     * it. readyToShot is cleared first, so a drag that was already under way cannot fire.
     */
    private void initOnScreenControls() {
        this.readyToShot = false;
        final float X = 0;
        // Fallback place at the bottom-left; the turn checks below always replace it for turns 1
        // and 2.
        final float Y = 600 - mOnScreenControlBaseTextureRegion.getHeight();
        float posx = X, posy = Y;
        if (turno == 1) {
            posx = casa[chapaSelectCasa].getX() - 32;
            posy = casa[chapaSelectCasa].getY() - 32;
        }
        if (turno == 2) {
            posx = fuera[chapaSelectFuera].getX() - 32;
            posy = fuera[chapaSelectFuera].getY() - 32;
        }
        // The listener is called at the 0.1 s update interval given here, with the knob offset
        // between -1 and 1 on each axis; when the finger lifts the offset goes back to 0, 0.
        this.analogOnScreenControl = new AnalogOnScreenControl(posx, posy,
                this.mSmoothCamera, this.mOnScreenControlBaseTextureRegion, this.mOnScreenControlKnobTextureRegion, 0.1f,
                this.getVertexBufferObjectManager(), new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
            @Override
            public void onControlChange(final BaseOnScreenControl pBaseOnScreenControl, final float pValueX, final float pValueY) {
                // The shadow stays hidden while a launched shot is under way and shows again
                // otherwise.
                if (!enMovimiento) sombra.setVisible(true);
                if (lanzando1 || lanzando2) sombra.setVisible(false);
                else sombra.setVisible(true);
                float ratio = 5.0f;
                Vector2 vec = Vector2Pool.obtain(ratio * pValueX, ratio * pValueY);
                Vector2Pool.recycle(vec);

                // Shadow angle from the offset: pulling straight down (0, 1) gives 0 degrees and
                // pulling right (1, 0) gives -90 degrees.
                float rotationInRadO = (float) (Math.atan2(-pValueX, pValueY));

                // Plain shots and banana shots differ only in the shadow's base scale, 0.2 and
                // 0.3.
                if (!tiroBanana) {
                    if (turno == 1) {
                        // The 192 px shadow placed 64 px up and left has its centre at the piece
                        // position plus 32, the piece centre the rest of the class uses.
                        sombra.setPosition(casa[chapaSelectCasa].getX() - 64, casa[chapaSelectCasa].getY() - 64);
                        Body chapaBody = casaBody[chapaSelectCasa];
                        float posX = casa[chapaSelectCasa].getX() + 32;
                        float posY = casa[chapaSelectCasa].getY() + 32;
                    }
                    if (turno == 2) {
                        sombra.setPosition(fuera[chapaSelectFuera].getX() - 64, fuera[chapaSelectFuera].getY() - 64);
                        float posX = fuera[chapaSelectFuera].getX() + 32;
                        float posY = fuera[chapaSelectFuera].getY() + 32;
                    }
                    ratio = 6.0f;
                    // color1 is the pull strength, 0 to about 1.41. Red follows it and green falls
                    // as 1 - 5/6 x strength, so a full pull of 1 gives red 1 and green about 0.17.
                    float color1 = (float) (Math.sqrt(pValueX * pValueX + pValueY * pValueY));
                    float color2 = 1.0f - ((ratio - 1.0f) * color1 / ratio);
                    sombra.setColor(color1, color2, 0.0f, 0.8f);
                    sombra.setRotation(MathUtils.radToDeg(rotationInRadO));

                    // A zero offset with readyToShot set means the finger let go after a real
                    // pull, so the piece is launched.
                    if (color1 == 0) {
                        if (readyToShot) {
                            if (!enMovimiento && !pulsoShot) {
                                if (turno == 1 && !lanzando1) {
                                    // The body is switched on before jumpFace sets its velocity;
                                    // tiroSelect 1, 2 or 3 is passed on as the spin choice.
                                    casaBody[chapaSelectCasa].setActive(true);
                                    lanzando1 = true;
                                    if (tiroSelect == 1) jumpFace(1);
                                    if (tiroSelect == 2) jumpFace(2);
                                    if (tiroSelect == 3) jumpFace(3);
                                    sombra.setVisible(false);
                                }
                                if (turno == 2 && !lanzando2) {
                                    lanzando2 = true;
                                    fueraBody[chapaSelectFuera].setActive(true);
                                    if (tiroSelect == 1) jumpFace(1);
                                    if (tiroSelect == 2) jumpFace(2);
                                    if (tiroSelect == 3) jumpFace(3);
                                    sombra.setVisible(false);
                                }
                            }
                            // pulsoShot starts the countdown on the next tick, and clearing
                            // readyToShot makes the following zero-offset callbacks do nothing.
                            if (!pulsoShot) {
                                pulsoShot = true;
                                readyToShot = false;
                            }
                        }
                        sombra.setScale(0.2f);
                    }
                    // Arming needs a pull between 0.05 and 0.5; going further keeps it armed until
                    // the knob falls back under 0.05.
                    if (color1 > 0.05f && color1 < 0.5f) readyToShot = true;

                    // A pull under 0.05 disarms, so returning the knob to the centre before
                    // letting go cancels the shot.
                    if (color1 < 0.05f) {
                        readyToShot = false;
                        sombra.setScale(0.2f + 0.55f * color1);
                        vectorX = pValueX;
                        vectorY = pValueY;
                    } else if (readyToShot) {
                        sombra.setScale(0.2f + 0.55f * color1);
                        vectorX = pValueX;
                        vectorY = pValueY;
                    }
                    // This assignment comes after the launch check, so on release jumpFace still
                    // sees the last non-zero pull before vectorX and vectorY become 0.
                    vectorX = pValueX;
                    vectorY = pValueY;
                } else {
                    if (turno == 1) {
                        sombra.setPosition(casa[chapaSelectCasa].getX() - 64, casa[chapaSelectCasa].getY() - 64);
                        Body chapaBody = casaBody[chapaSelectCasa];
                        float posX = casa[chapaSelectCasa].getX() + 32;
                        float posY = casa[chapaSelectCasa].getY() + 32;
                    }
                    if (turno == 2) {
                        sombra.setPosition(fuera[chapaSelectFuera].getX() - 64, fuera[chapaSelectFuera].getY() - 64);
                        float posX = fuera[chapaSelectFuera].getX() + 32;
                        float posY = fuera[chapaSelectFuera].getY() + 32;
                    }
                    // The banana branch repeats the same launch rules, with the shadow's base
                    // scale at 0.3.
                    ratio = 6.0f;
                    float color1 = (float) (Math.sqrt(pValueX * pValueX + pValueY * pValueY));
                    float color2 = 1.0f - ((ratio - 1.0f) * color1 / ratio);
                    sombra.setColor(color1, color2, 0.0f, 0.8f);
                    sombra.setRotation(MathUtils.radToDeg(rotationInRadO));

                    if (color1 == 0) {
                        if (readyToShot) {
                            if (!enMovimiento && !pulsoShot) {
                                if (turno == 1 && !lanzando1) {

                                    casaBody[chapaSelectCasa].setActive(true);
                                    lanzando1 = true;
                                    if (tiroSelect == 1) jumpFace(1);
                                    if (tiroSelect == 2) jumpFace(2);
                                    if (tiroSelect == 3) jumpFace(3);
                                    sombra.setVisible(false);
                                }
                                if (turno == 2 && !lanzando2) {
                                    lanzando2 = true;
                                    fueraBody[chapaSelectFuera].setActive(true);
                                    if (tiroSelect == 1) jumpFace(1);
                                    if (tiroSelect == 2) jumpFace(2);
                                    if (tiroSelect == 3) jumpFace(3);
                                    sombra.setVisible(false);
                                }
                            }
                            if (!pulsoShot) {
                                pulsoShot = true;
                                readyToShot = false;
                            }
                        }
                        sombra.setScale(0.3f);
                    }
                    if (color1 > 0.05f && color1 < 0.5f) readyToShot = true;

                    if (color1 < 0.05f) {
                        readyToShot = false;
                        sombra.setScale(0.3f + 0.55f * color1);
                        vectorX = pValueX;
                        vectorY = pValueY;
                    } else if (readyToShot) {
                        sombra.setScale(0.3f + 0.55f * color1);
                        vectorX = pValueX;
                        vectorY = pValueY;
                    }

                    vectorX = pValueX;
                    vectorY = pValueY;
                }
            }

            @Override
            public void onControlClick(final AnalogOnScreenControl pAnalogOnScreenControl) {
            /* Nothing. */
            }
        });
        // The base uses normal alpha blending, though both base and knob are hidden: the player
        // drags without seeing the stick.
        analogOnScreenControl.getControlBase().setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        analogOnScreenControl.getControlBase().setVisible(false);
        analogOnScreenControl.getControlKnob().setVisible(false);
        analogOnScreenControl.refreshControlKnobPosition();

        // Only one child scene can be set, so each call swaps the previous control out for this
        // one.
        mScene.setChildScene(analogOnScreenControl);
    }

    /**
     * Shows the start menu. Zoom 1.2 centred at (400, 240) shows about x -17 to 817 and y -10 to
     * 490, which frames the 800x480 menu image.
     */
    private void initMenu() {
        mSmoothCamera.setZoomFactor(1.2f);
        mSmoothCamera.setCenter(400.0f, 240.0f);
        jugando = false;
        menu = new Sprite(0, 0, 800.0f, 480.0f, menuTextureRegion, this.getVertexBufferObjectManager());
        //Inicia el juego
        play = new Rectangle(292, 375, 220, 79, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                // The Play area is a transparent rectangle; it dims on down and starts the match
                // on up.
                if (pSceneTouchEvent.isActionDown()) play.setAlpha(0.8f);
                // The menu entities are hidden before crearGame builds the match, and removed with
                // their touch areas after it.
                if (pSceneTouchEvent.isActionUp()) {
                    menu.setVisible(false);
                    play.setVisible(false);
                    mScene.detachChild(menu);
                    mScene.detachChild(play);
                    // The looped track starts here whatever the sound switch says.
                    mMusic.play();
                    crearGame();
                    play.setAlpha(1);
                    mScene.unregisterTouchArea(play);

                    mScene.unregisterTouchArea(flechaIzq1);
                    mScene.detachChild(flechaIzq1);
                    mScene.unregisterTouchArea(flechaDer1);
                    mScene.detachChild(flechaDer1);
                    mScene.unregisterTouchArea(flechaIzq2);
                    mScene.detachChild(flechaIzq2);
                    mScene.unregisterTouchArea(flechaDer2);
                    mScene.unregisterTouchArea(selShirtLocalRectangle);
                    mScene.unregisterTouchArea(selShirtVisitRectangle);
                    mScene.detachChild(flechaDer2);
                    mScene.detachChild(casaMenu);
                    mScene.detachChild(banderaMenu);
                    mScene.detachChild(fondoBandera1);
                    mScene.detachChild(fueraMenu);
                    mScene.detachChild(banderaMenu2);
                    mScene.detachChild(fondoBandera2);
                    mScene.unregisterTouchArea(selSound);
                    mScene.detachChild(sel3);
                    mScene.unregisterTouchArea(selTerrain);
                    mScene.detachChild(sel4);
                    mScene.unregisterTouchArea(selTime);
                    mScene.detachChild(sel5);
                }
                return true;
            }
        };
        // Black at alpha 0.1, and then made invisible, though it stays registered for touches.
        play.setColor(0, 0, 0);
        play.setAlpha(0.1f);
        play.setVisible(false);
        mScene.registerTouchArea(play);
        mScene.attachChild(play);
        mScene.attachChild(menu);

        // Placeholder clubs; initMenuRectangles replaces them at once from the selected country
        // indices.
        clubLocal = new Club(0);
        clubFuera = new Club(1);

        initMenuRectangles();
    }

    /**
     * Removes every current piece: its connector, Box2D body, touch area and sprite. It must run
     * before a red card lowers the counts, or the last piece's body would be left behind.
     */
    private void deleteChapas() {
        for (int i = 0; i < numJugCasa; i++) {
            final PhysicsConnector jugonPhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(casa[i]);
            mPhysicsWorld.unregisterPhysicsConnector(jugonPhysicsConnector);
            mPhysicsWorld.destroyBody(jugonPhysicsConnector.getBody());
            mScene.unregisterTouchArea(casa[i]);
            mScene.detachChild(casa[i]);
        }
        for (int i = 0; i < numJugFuera; i++) {
            final PhysicsConnector jugon2PhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(fuera[i]);

            mPhysicsWorld.unregisterPhysicsConnector(jugon2PhysicsConnector);
            mPhysicsWorld.destroyBody(jugon2PhysicsConnector.getBody());
            mScene.unregisterTouchArea(fuera[i]);
            mScene.detachChild(fuera[i]);
        }
    }

    /**
     * Detaches both hint rings from the scene.
     */
    public void deletePase() {

        mScene.detachChild(pase);
        mScene.detachChild(paseGoal);
    }
	
//region ANDENGINE
	
	/**
	 * Introduce las banderas y las chapas de turno del HUD
	 */
	private void initBanderas(){
		
		
		int equipo=clubLocal.getEquipo();
		// Cada textura de banderas agrupa cuatro equipos
		int fila=Math.round(equipo/4);
			// equipo / 4 is integer division before Math.round, so team 9 gives row 2, the third
			// flag sheet. The flag frame comes from getPosicionIm().
			switch(fila){
			case 0:	
			banderaLocal= new AnimatedSprite(381,9, this.banderaCasaTextureRegion,this.getVertexBufferObjectManager());
				break;
			case 1:
				banderaLocal= new AnimatedSprite(381,9, this.banderaCasa2TextureRegion,this.getVertexBufferObjectManager());		
				break;
			case 2:
				banderaLocal= new AnimatedSprite(381,9, this.banderaCasa3TextureRegion,this.getVertexBufferObjectManager());		
				break;
			case 3:
				banderaLocal= new AnimatedSprite(381,9, this.banderaCasa4TextureRegion,this.getVertexBufferObjectManager());		
				break;
		}
			
			equipo=clubFuera.getEquipo();
			fila=Math.round(equipo/4);
				switch(fila){
				case 0:	
				banderaVisit= new AnimatedSprite(566,9, this.banderaCasaTextureRegion,this.getVertexBufferObjectManager());
					break;
				case 1:
					banderaVisit= new AnimatedSprite(566,9, this.banderaCasa2TextureRegion,this.getVertexBufferObjectManager());		
					break;
				case 2:
					banderaVisit= new AnimatedSprite(566,9, this.banderaCasa3TextureRegion,this.getVertexBufferObjectManager());		
					break;
				case 3:
					banderaVisit= new AnimatedSprite(566,9, this.banderaCasa4TextureRegion,this.getVertexBufferObjectManager());		
					break;
					
		
				
	}
			//Le da un poco de transparencia
			this.banderaLocal.setAlpha(0.6f);
			this.banderaVisit.setAlpha(0.6f);
			this.banderaLocal.stopAnimation(clubLocal.getPosicionIm());
			this.banderaVisit.stopAnimation(clubFuera.getPosicionIm());
			
			hud.attachChild(this.banderaLocal);
			hud.attachChild(this.banderaVisit);
			
			chapaTurno=1;
			// The turn marker goes under the home flag (x 374) or the away flag (x 559), with both
			// move icons next to it.
			if(turno==1){
			
				this.banderaTurno= new  Sprite(374, 3, 67, 42,this.banderaTurnoFueraTextureRegion,this.getVertexBufferObjectManager());
				for(int i=0;i<2;i++ ){
					this.chapaTurnoIm[i]=null;
					// Icons are 96 px scaled to 0.3, spaced 40 px apart.
					this.chapaTurnoIm[i]=new Sprite(250+40*i, -25, 96, 96,this.chapaTurnoFueraTextureRegion,this.getVertexBufferObjectManager());
					this.chapaTurnoIm[i].setAlpha(0.9f);
					this.chapaTurnoIm[i].setScale(0.3f);
					chapaTurnoIm[i].setVisible(true);
					this.hud.attachChild(this.chapaTurnoIm[i]);
				}
			}
			else{
				this.banderaTurno= new  Sprite(559, 3, 67, 42,this.banderaTurnoFueraTextureRegion,this.getVertexBufferObjectManager());
				for(int i=0;i<2;i++ ){
					
					
					this.chapaTurnoIm[i]=null;
					this.chapaTurnoIm[i]=new Sprite(600+40*i, -25, 96, 96,this.chapaTurnoFueraTextureRegion,this.getVertexBufferObjectManager());
					this.chapaTurnoIm[i].setScale(0.3f);
					this.chapaTurnoIm[i].setAlpha(0.9f);
					chapaTurnoIm[i].setVisible(true);
					this.hud.attachChild(this.chapaTurnoIm[i]);
				}
				
				
			}
			
			this.hud.attachChild(this.banderaTurno);
			

	}
	
//endregion	
	
    /**
     * Metodo que inicializa y registra las zonas donde podremos arrastrar o tocar las chapas
     */
    private void initChapas(){ 
    	

		// All pieces share density 1, elasticity 0.5 and friction 0.5.
		final FixtureDef firstFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f);
		
    	// Builds each home piece from the positions in jugada.getJugador(). The sheet comes from
    	// team / 4 and the shirt flag, and each piece gets a touch handler, a body with damping by
    	// terrain, and a connector that checks ball touches and fouls.
    	for (int i=0; i<numJugCasa; i++){
    		
    		final int select = i;
    	
			final float x = jugada.getJugador()[i].getX();
			final float y = jugada.getJugador()[i].getY();
			final int sel = i;
			
			int file = Math.round(clubLocal.getEquipo()/4), col = Math.round(clubLocal.getEquipo()%4);
			casaMenu = null;  
			 
			 if (shirtLocal){
				 switch (file){
				 case 0: 		    
					 // A tap selects this piece only on the home turn and before a launch. It
					 // resets to a plain shot, rebuilds shot icons and the control for it, and
					 // shows its yellow card if it has one.
					 casa[i] = new AnimatedSprite(x, y, this.chapaLocalTextureRegion, this.getVertexBufferObjectManager()) {
		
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
			 
			 // Every piece is registered here, whoever's turn it is; quitarChapas and initChapas
			 // decide which side keeps its areas later.
			 mScene.registerTouchArea(casa[i]);
			 
			 
			 estaSacando = false;
			 
			 // The scale is set before the body is created, so the circle body fits the scaled
			 // sprite.
			 casa[i].setScale(0.35f); 
			 
			 // Random starting spin of 30 to 149 degrees, since nextInt(120) gives 0 to 119.
			 Random rand = new Random();		   
			 int  vol = rand.nextInt(120); 
			 vol += 30;
			 
			 casa[i].setRotation(vol);
			 
			 
			 
			 casaBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld, casa[i], BodyDef.BodyType.DynamicBody, firstFixtureDef); 
			 
			 // Keepers get the +4 frame and heavier damping. On dirt the damping is 4.8/4.6
			 // against 3.4/3.2 for outfield pieces, and on ice it is lowest at 3.0 against 1.8.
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
			 
			 // Each connector copies its body onto the sprite (super.onUpdate) and then runs the
			 // game checks for that step.
			 mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(casa[i], casaBody[i], true, true) {
						    @Override
						    public void onUpdate(float pSecondsElapsed) {
						    	super.onUpdate(pSecondsElapsed);					        							    
							
						    	boolean pasoAlgo = false;
						    	
						    	// The first overlap with the ball while the other side last
						    	// touched it makes the home side the last toucher and records
						    	// which piece did it.
						    	if (casa[select].collidesWith(balon) && ultimoEnTocar != 1){
						    		ultimoEnTocar = 1;
						    		ultimoEnTocarCasa = select;
						    		ultimoEnTocarFuera = -1;
						    		Vector2 v = casaBody[select].getLinearVelocity();
						    		v.scl(0.1f);
						    	}
						    	
						    	Vector2Pool.obtain(0, 0);
						    	
						    	// The selected piece counts as stopped once its speed drops under
						    	// 0.001; this ends enMovimiento for the foul checks.
						    	Vector2 objeto = Vector2Pool.obtain(casaBody[chapaSelectCasa].getLinearVelocity());
						    	if (objeto.len()<0.001f && enMovimiento && lanzando1){
						    		enMovimiento = false;
						    	}
						    	
						    	for (int i=0; i<numJugFuera; i++){
						    		// Foul check: the moving selected home piece overlaps an away
						    		// piece while no foul restart (4 or 7) or yellow marker (50)
						    		// is in play.
						    		if (casa[chapaSelectCasa].collidesWith(fuera[i]) && jugada.getJugada()!=4 && jugada.getJugada()!=7 && jugada.getJugada()!=50 && enMovimiento){

						    		
						    			float x = casaBody[chapaSelectCasa].getLinearVelocity().x;
						    			float y = casaBody[chapaSelectCasa].getLinearVelocity().y;
						    			float raiz = (float) Math.sqrt(x*x+y*y);
						    			
						    			float xEnemy = fueraBody[i].getLinearVelocity().x;
						    			float yEnemy = fueraBody[i].getLinearVelocity().y;
						    			float raizEnemy = (float) Math.sqrt(xEnemy*xEnemy+yEnemy*yEnemy);
						    			
	
								    	
						    			float jugX = fuera[i].getX()+32; 
						    			float jugY = fuera[i].getY()+32;
						    			Vector2 l = Vector2Pool.obtain(jugX, jugY);
						    			Vector2 m = Vector2Pool.obtain(balon.getX()+16, balon.getY()+16);
						    			float distance = l.dst(m);
						    			
						    			boolean seMovio;
						    			// The ball has not moved if its position plus 8 still
						    			// matches the value recorded when the turn began.
						    			if (balon.getX()+8==posBolaX && balon.getY()+8==posBolaY) seMovio = false;
						    			else seMovio = true;
						    			
						    			// Minimum shooter speed for a foul: 1.6 on dirt, 1.7 on
						    			// grass, 2 on ice.
						    			float raizCampo = 0f;
						    			if (terrain==0) raizCampo = 1.6f;
						    			if (terrain==1) raizCampo = 1.7f;
						    			if (terrain==2) raizCampo = 2f;

						    			// A foul needs a fast shooter, on the home turn, with the
						    			// home side not last to touch. The ball must be still and
						    			// over 25 px from the hit piece, and the hit piece must be
						    			// knocked faster than 1.
						    			if (raiz > raizCampo && ultimoEnTocar != 1 && numJugCasa>0 && turno==1 && !bolaEnMovimiento && distance>25 && !seMovio && raizEnemy>1.0f){

						    				float X = fuera[i].getX()+32;
										    float Y = fuera[i].getY()+32;
						    				// A second yellow means red. A restart is requested, a
						    				// piece will be removed, and the play becomes 4
						    				// (penalty) if the hit piece's centre is in the left
						    				// box, otherwise 7.
						    				if (locales[chapaSelectCasa].tieneAmarilla()){
						    					pasoAlgo = true;
										    	cargaEvento = true;

								        		if (Locale.getDefault().getLanguage().equals("es")) textoInfo.setText("ROJA PARA "+clubLocal.getNombre_es()); 
								        		else textoInfo.setText("RED CARD FOR "+clubLocal.getNombre());
								        		textoInfo.setPosition(500F-textoInfo.getWidth()/2F, 50F);
								        		expulsado = true;
								        		reproducirSonido(2, 0.4f);
								        		reproducirSonido(7, 0.5f);

										    	if (X>0  && X<224F  && Y>146F && Y<427F) jugada = new JugadasEleven(4, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality());
									        	else jugada = new JugadasEleven(7, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality());

									        	// 31 is one past the default timeEspera of 30, so
									        	// the countdown for this shot cannot fire.
									        	espera = 31;

										        ultimoEnTocar = 1;
										        locales[chapaSelectCasa].setTieneAmarilla(false);
										        chapaSelectCasa = 0;
						    				}
						    				else{
						    					// A first yellow marks the play as 50 and records
						    					// the card. Only a foul inside the box also requests
						    					// a restart with penalty code 4.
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
						    				
						    				huboTarjeta = true;
						    				
						    			}
				
						    			// mPhysicsWorld.reset is called and the event is flagged,
						    			// so the ball connector stops checking until the restart.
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
    	
		// Same construction for the away pieces from jugada.getEnemigo(), drawn with the same
		// shirt regions and mirrored to a negative starting spin.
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
			 
			 // The spin is negated, giving -30 to -149 degrees.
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
					    		
					    	// An away piece touching the ball makes the away side the last
					    	// toucher.
					    	if (fuera[select].collidesWith(balon) && ultimoEnTocar != 2){
					    		ultimoEnTocar = 2;
					    		ultimoEnTocarCasa = -1;
					    		ultimoEnTocarFuera = select;
					    	}				    	
					    	
							Vector2Pool.obtain(0, 0);
					    	
					    	Vector2 objeto = Vector2Pool.obtain(fueraBody[chapaSelectFuera].getLinearVelocity());
					    	if (objeto.len()<0.001f && enMovimiento && lanzando2){
					    		enMovimiento = false;
					    	}
					    	
					    	
								
							for (int i=0; i<numJugCasa; i++){
				    			// Away foul check; codes 5 and 6 are the away foul restarts that
				    			// pause it.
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

									    	// The right box is x 774 to 1000 and y 142 to 427. A
									    	// red card inside it gives 5 (penalty), outside it 6.
									    	if (X>774F  && X<1000F && Y>142F && Y<427F) jugada = new JugadasEleven(5, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality());
								        	else jugada = new JugadasEleven(6, 0, 2, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality());

								        	espera = 31;

									        ultimoEnTocar = 1;
									        visitantes[chapaSelectFuera].setTieneAmarilla(false);
									        chapaSelectFuera = 0;
					    				}
					    				else{
					    					// A first yellow for an away piece works like the home
					    					// case, with code 5 for a foul inside the box.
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
		
		// The goal overlay is re-attached after the pieces so it is drawn on top of them.
		mScene.detachChild(porterias);
		mScene.attachChild(porterias);

    }

	/**
	 * Crea las imágenes para realiar tiro en equipo local
	 */
	private void initShotImaLocal()
	{
		// Shot-type icons for the home side on the left edge. A 300 px image scaled 0.2 shows 60
		// px around x+150, so x -120 puts each icon between x 0 and 60. Tapping one sets
		// tiroSelect and moves the highlight onto it.
		shotCasa1 = new Sprite(-120, 45, 300, 300, shotCasa1Region, getVertexBufferObjectManager()) {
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

		// All three home icons keep rotation 0, matching the spin directions jumpFace uses for the
		// home side.
		shotCasa1.setRotation(0f);
		shotCasa2.setRotation(0f);
		shotCasa3.setRotation(0f);
		shotCasa1.setScale(0.2f);
		shotCasa2.setScale(0.2f);
		shotCasa3.setScale(0.2f);
		shotCasa1.setAlpha(0.8f);
		shotCasa2.setAlpha(0.8f);
		shotCasa3.setAlpha(0.8f);

		// These are HUD touch areas, so taps use screen coordinates and do not move with the
		// camera.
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
		// The highlight starts over the plain-shot icon, which matches the tiroSelect value of 2
		// set on selection.
		selShot = new Sprite(-130, y, 300, 300, selShotTextureRegion,getVertexBufferObjectManager());
		selShot.setPosition(shotCasa2);
		selShot.setScale(0.2f);
		hud.attachChild(selShot);


		// Banana toggle: it switches tiroBanana and its highlight only while the moving team has
		// bananas left.
		shotBanana = new Sprite(-120, 245, 300, 300, shotBananaRegion, getVertexBufferObjectManager()) {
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
		// Only registered for taps when the home side is to move.
		if(turno == 1){
			hud.registerTouchArea(shotBanana);
		} 
		hud.attachChild(shotBanana);

		selShotBanana = new Sprite(-130, y, 300, 300, selShotTextureRegion,getVertexBufferObjectManager());
		selShotBanana.setPosition(shotBanana);
		selShotBanana.setScale(0.2f);
		shotBanana.setAlpha(0.8f);
		selShotBanana.setVisible(false);
		hud.attachChild(selShotBanana);
	}

	/**
	 * Crea las imágenes para realiar tiro en equipo visitante
	 */
	private void initShotImaVisit()
	{
		// Away icons sit on the right edge (x 820 gives 940 to 1000) and are rotated 180 degrees.
		// The first and third images are swapped so each icon's picture matches the mirrored spin.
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
		// The away banana icon is always registered.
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
		// Unregisters and detaches every shot icon and both highlights. initShotIma builds new
		// ones, so this must run before a rebuild or the old icons stay on the HUD.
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
		// Only takes away the home pieces' touch areas; the sprites and bodies stay.
		for(int i=0; i<numJugCasa; i++){
			mScene.unregisterTouchArea(casa[i]);
		}
	}

	/**
	 * Quita las imágenes para el tiro del equipo visitante
	 */
	private void  quitarShotVisit()
	{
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
		for(int i=0; i<numJugFuera; i++){
			mScene.unregisterTouchArea(fuera[i]);
		}
	}

	
	/**
	 * Actualiza la imagen del equipo local
	 */
	private void actualizaLocal() {
	    // Shows the selected home country in the menu. It centres its name on x 210, creates a
	    // piece preview and flag from sheet team / 4 in the current shirt, and shows the
	    // alternative-shirt checkmark when shirtLocal is false.
	    if(Locale.getDefault().getLanguage().equals("es")){
	    	nombrePais.setText(clubLocal.getNombre_es());
	    }else{
	    	nombrePais.setText(clubLocal.getNombre());
	    }
	    
	    nombrePais.setPosition(210f - (nombrePais.getWidth() / 2.0f), 168);
		int file = (int) Math.round(clubLocal.getEquipo() / 4);
		int col = clubLocal.getEquipo() % 4;
		casaMenu = null;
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
		if(!shirtLocal){
			selShirtLocal.setVisible(true);
		}else{
			selShirtLocal.setVisible(false);
		}

		// The sprites are new every call; the arrow handlers detach the previous ones before
		// calling this.
		mScene.attachChild(casaMenu);
		mScene.attachChild(banderaMenu);

		// Shirt and flag both show frame getPosicionIm() of their sheets.
		casaMenu.stopAnimation(clubLocal.getPosicionIm());
		banderaMenu.stopAnimation(clubLocal.getPosicionIm());
    }
	
	
	/**
	 * Actualiza la imagen del equipo visitante
	 */
	private void actualizaVisit() {
    	// Same as actualizaLocal for the away side, centred on x 583.
    	if(Locale.getDefault().getLanguage().equals("es")){
	    	nombrePais2.setText(clubFuera.getNombre_es());
	    }else{
	    	nombrePais2.setText(clubFuera.getNombre());
	    }
	    
	    nombrePais2.setPosition(583f - (nombrePais2.getWidth() / 2.0f), 168);
		int file = (int) Math.round(clubFuera.getEquipo() / 4);
		int col = clubFuera.getEquipo() % 4;
		fueraMenu = null;
		if (shirtVisit) {
			switch (file) {
			case 0:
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

	// ===========================================================
	// Fields
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================

	private void ponerTacticas() {
		// Writes each club's formation (tactic 0 to 3) and mentality (0 to 4) into the tactics
		// texts. A value outside the cases keeps the text from the previous switch.
		String escribir = "";

		switch (clubLocal.getTactica()) {
			case 0:
				escribir = "5-3-2";
				break;
			case 1:
				escribir = "4-5-1";
				break;
			case 2:
				escribir = "4-4-2";
				break;

			case 3:
				escribir = "4-3-3";
				break;

		}
		textTacticaLocal.setText(escribir);

		switch (clubFuera.getTactica()) {
			case 0:
				escribir = "5-3-2";
				break;
			case 1:
				escribir = "4-5-1";
				break;
			case 2:
				escribir = "4-4-2";
				break;

			case 3:
				escribir = "4-3-3";
				break;

		}
		textTacticaVisit.setText(escribir);

		switch (clubLocal.getMentality()) {
			case 0:
				escribir = "TOTAL D";
				break;
			case 1:
				escribir = "DEFENSE";
				break;
			case 2:
				escribir = "NORMAL";
				break;
			case 3:
				escribir = "ATTACK";

				break;
			case 4:
				escribir = "TOTAL A";
				break;
		}
		textMentLocal.setText(escribir);

		switch (clubFuera.getMentality()) {
			case 0:
				escribir = "TOTAL D";
				break;
			case 1:
				escribir = "DEFENSE";
				break;
			case 2:
				escribir = "NORMAL";
				break;
			case 3:
				escribir = "ATTACK";
				break;
			case 4:
				escribir = "TOTAL A";
				break;
		}
		textMentVisit.setText(escribir);

	}

	/**
	 * Builds formation and mentality selectors for both clubs below the pitch (y 632 to 678). They
	 * show up when the camera scrolls down within its 800 px bound.
	 */
	private void initTactics() {
		this.textTacticaLocal = new Text(89, 678, mStrokeFontTact, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.textTacticaVisit = new Text(591, 678, mStrokeFontTact, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		this.textMentLocal = new Text(310, 678, mStrokeFontTact, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		this.textMentVisit = new Text(809, 678, mStrokeFontTact, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

		ponerTacticas();

		this.mScene.attachChild(textTacticaLocal);
		this.mScene.attachChild(textTacticaVisit);

		this.mScene.attachChild(textMentLocal);
		this.mScene.attachChild(textMentVisit);

		// Each arrow steps its club value by one within its range, dims to 0.2 at the limit, and
		// lights up the opposite arrow. The new value is passed on when the next JugadasEleven is
		// built.
		flechaIzqTactLocal = new Sprite(-20, 632, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaDerTactLocal.setAlpha(1);
					if (clubLocal.getTactica() > 0) {
						// Each arrow step has a 1 in 40 chance of showing a loaded interstitial;
						// this runs on the UI thread, as the ads API requires.
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								// Shows the interstitial ad with a 1 in 40 chance
								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});

						clubLocal.setTactica(clubLocal.getTactica() - 1);
						ponerTacticas();
						if (clubLocal.getTactica() == 0)
							flechaIzqTactLocal.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubLocal.getTactica() == 0) {
						flechaIzqTactLocal.setAlpha(0.2f);
					}

				}
				// Returning false at a limit lets the touch pass on to other areas.
				return res;
			}
		};
		if (clubLocal.getTactica() == 0)
			flechaIzqTactLocal.setAlpha(0.2f);
		flechaIzqTactLocal.setScale(0.3f);
		this.mScene.attachChild(flechaIzqTactLocal);
		this.mScene.registerTouchArea(flechaIzqTactLocal);

		flechaDerTactLocal = new Sprite(136, 632, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzqTactLocal.setAlpha(1);
					if (clubLocal.getTactica() < 3) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});

						clubLocal.setTactica(clubLocal.getTactica() + 1);
						ponerTacticas();
						if (clubLocal.getTactica() == 3)
							flechaDerTactLocal.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubLocal.getTactica() == 3)
						flechaDerTactLocal.setAlpha(0.2f);
				}
				return res;
			}
		};
		if (clubLocal.getTactica() == 3)
			flechaDerTactLocal.setAlpha(0.2f);

		flechaDerTactLocal.setScale(0.3f);
		this.mScene.attachChild(flechaDerTactLocal);
		this.mScene.registerTouchArea(flechaDerTactLocal);


		flechaIzqMentLocal = new Sprite(210, 632, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;

				if (pSceneTouchEvent.isActionDown()) {
					flechaDerMentLocal.setAlpha(1);
					if (clubLocal.getMentality() > 0) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});
						clubLocal.setMentality(clubLocal.getMentality() - 1);
						ponerTacticas();
						if (clubLocal.getMentality() == 0)
							flechaIzqMentLocal.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubLocal.getMentality() == 0) {
						flechaIzqMentLocal.setAlpha(0.2f);
					}
				}
				return res;
			}
		};
		if (clubLocal.getMentality() == 0)
			flechaIzqMentLocal.setAlpha(0.2f);
		flechaIzqMentLocal.setScale(0.3f);
		this.mScene.attachChild(flechaIzqMentLocal);
		this.mScene.registerTouchArea(flechaIzqMentLocal);


		flechaDerMentLocal = new Sprite(374, 632, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzqMentLocal.setAlpha(1);
					if (clubLocal.getMentality() < 4) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});
						clubLocal.setMentality(clubLocal.getMentality() + 1);
						ponerTacticas();
						if (clubLocal.getMentality() == 4)
							flechaDerMentLocal.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubLocal.getMentality() == 4)
						flechaDerMentLocal.setAlpha(0.2f);
				}
				return res;
			}
		};
		if (clubLocal.getMentality() == 4)
			flechaDerMentLocal.setAlpha(0.2f);
		flechaDerMentLocal.setScale(0.3f);
		this.mScene.attachChild(flechaDerMentLocal);
		this.mScene.registerTouchArea(flechaDerMentLocal);



		// FLECHAS CLUB FUERA

		flechaIzqTactVisit = new Sprite(476, 632, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaDerTactVisit.setAlpha(1);
					if (clubFuera.getTactica() > 0) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}
							}
						});
						clubFuera.setTactica(clubFuera.getTactica() - 1);
						ponerTacticas();
						if (clubFuera.getTactica() == 0)
							flechaIzqTactVisit.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubFuera.getTactica() == 0)
						flechaIzqTactVisit.setAlpha(0.2f);
				}
				return res;
			}
		};
		if (clubFuera.getTactica() == 0)
			flechaIzqTactVisit.setAlpha(0.2f);
		flechaIzqTactVisit.setScale(0.3f);
		this.mScene.attachChild(flechaIzqTactVisit);
		this.mScene.registerTouchArea(flechaIzqTactVisit);

		flechaDerTactVisit = new Sprite(636, 632, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzqTactVisit.setAlpha(1);
					if (clubFuera.getTactica() < 3) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});
						clubFuera.setTactica(clubFuera.getTactica() + 1);
						ponerTacticas();
						if (clubFuera.getTactica() == 3)
							flechaDerTactVisit.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubFuera.getTactica() == 3)
						flechaDerTactVisit.setAlpha(0.2f);
				}
				return res;
			}
		};
		if (clubFuera.getTactica() == 3)
			flechaDerTactVisit.setAlpha(0.2f);

		flechaDerTactVisit.setScale(0.3f);
		this.mScene.attachChild(flechaDerTactVisit);
		this.mScene.registerTouchArea(flechaDerTactVisit);


		flechaIzqMentVisit = new Sprite(710, 632, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;


				if (pSceneTouchEvent.isActionDown()) {
					flechaDerMentVisit.setAlpha(1);
					if (clubFuera.getMentality() > 0) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});
						clubFuera.setMentality(clubFuera.getMentality() - 1);
						ponerTacticas();
						if (clubFuera.getMentality() == 0)
							flechaIzqMentVisit.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubFuera.getMentality() == 0) {
						flechaIzqMentVisit.setAlpha(0.2f);
					}
				}
				return res;
			}
		};
		if (clubFuera.getMentality() == 0)
			flechaIzqMentVisit.setAlpha(0.2f);
		flechaIzqMentVisit.setScale(0.3f);
		this.mScene.attachChild(flechaIzqMentVisit);
		this.mScene.registerTouchArea(flechaIzqMentVisit);


		flechaDerMentVisit = new Sprite(874, 632, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				boolean res = false;
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzqMentVisit.setAlpha(1);
					if (clubFuera.getMentality() < 4) {
						RacerGameActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								int ale = new Random().nextInt(40);
								if (interstitial.isLoaded() && ale == 1) {
									interstitial.show();
								}


							}
						});
						clubFuera.setMentality(clubFuera.getMentality() + 1);
						ponerTacticas();
						if (clubFuera.getMentality() == 4)
							flechaDerMentVisit.setAlpha(0.2f);
						reproducirSonido(11, 0.1f);
						res = true;
					} else if (clubFuera.getMentality() == 4)
						flechaDerMentVisit.setAlpha(0.2f);
				}
				return res;
			}
		};
		if (clubFuera.getMentality() == 4)
			flechaDerMentVisit.setAlpha(0.2f);
		flechaDerMentVisit.setScale(0.3f);
		this.mScene.attachChild(flechaDerMentVisit);
		this.mScene.registerTouchArea(flechaDerMentVisit);

	}

	/**
	 * Builds the menu controls: shirt checkboxes, flag frames, country names, country arrows (0 to
	 * 15), sound toggle, terrain picker and match-length picker. It then draws the two selected
	 * countries.
	 */
	private void initMenuRectangles() {
		selShirtLocal = new Sprite(139, 245, 48, 40, sel4TextureRegion,
				getVertexBufferObjectManager());
		selShirtLocal.setVisible(false);
		this.mScene.attachChild(selShirtLocal);
		// A 45 px hit box over the checkbox flips the shirt and redraws the preview.
		selShirtLocalRectangle = new Rectangle(139, 245, 45, 45,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (shirtLocal) {
						shirtLocal = false;
						selShirtLocal.setVisible(true);
					} else {
						shirtLocal = true;
						selShirtLocal.setVisible(false);
					}
					actualizaLocal();
					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(selShirtLocalRectangle);

		selShirtVisit = new Sprite(509, 245, 48, 40, sel4TextureRegion,
				getVertexBufferObjectManager());
		selShirtVisit.setVisible(false);
		mScene.attachChild(selShirtVisit);
		selShirtVisitRectangle = new Rectangle(509, 245, 45, 45,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (shirtVisit) {
						shirtVisit = false;
						selShirtVisit.setVisible(true);
					} else {
						shirtVisit = true;
						selShirtVisit.setVisible(false);
					}
					actualizaVisit();
					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(selShirtVisitRectangle);

		fondoBandera1 = new Rectangle(139, 209, 55, 30,
				getVertexBufferObjectManager());
		fondoBandera1.setAlpha(0.4f);
		fondoBandera1.setColor(Color.WHITE);
		fondoBandera2 = new Rectangle(512, 209, 55, 30,
				getVertexBufferObjectManager());
		fondoBandera2.setAlpha(0.4f);
		fondoBandera2.setColor(Color.WHITE);
		mScene.attachChild(fondoBandera1);
		mScene.attachChild(fondoBandera2);

		// Both name texts start with a long placeholder so that any country name fits later.
		nombrePais = new Text(126, 166, mStrokeFontPais,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());
		nombrePais2 = new Text(126, 166, mStrokeFontPais,
				"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
				new TextOptions(HorizontalAlign.CENTER),
				this.getVertexBufferObjectManager());

		// Clubs are rebuilt from the saved selection indices, which start at 0 for home and 1 for
		// away.
		clubLocal = new Club(paisSelectCasa);
		clubFuera = new Club(paisSelectFuera);

		if (Locale.getDefault().getLanguage().equals("es")) {
			nombrePais.setText(clubLocal.getNombre_es());
		} else {
			nombrePais.setText(clubLocal.getNombre());
		}
		nombrePais.setPosition((210 - nombrePais.getWidth() / 2), 170);
		mScene.attachChild(nombrePais);

		if (Locale.getDefault().getLanguage().equals("es")) {
			nombrePais2.setText(clubFuera.getNombre_es());
		} else {
			nombrePais2.setText(clubFuera.getNombre());
		}
		// The away name is placed at x 210 first and then moved to x 583 by actualizaVisit below.
		nombrePais2.setPosition((210 - nombrePais2.getWidth() / 2), 170);
		mScene.attachChild(nombrePais2);

		actualizaLocal();
		actualizaVisit();

		flechaIzq1 = new Sprite(33, 166, 124, 124, flechaIzqTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaDer1.setAlpha(1f);
					// Stepping left builds a new Club, swaps the preview sprites, resets to the
					// first shirt, and shows the flag frame black except at index 0.
					if (paisSelectCasa > 0) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Random rnd = new Random();
								int voleo = rnd.nextInt(40);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});

						fondoBandera1.setColor(Color.BLACK);
						paisSelectCasa--;
						clubLocal = new Club(paisSelectCasa);
						mScene.detachChild(casaMenu);
						mScene.detachChild(banderaMenu);
						shirtLocal = true;
						actualizaLocal();
						if (paisSelectCasa == 0) {
							flechaIzq1.setAlpha(0.2f);
							fondoBandera1.setColor(Color.WHITE);
						}
						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (paisSelectCasa == 0) {
							flechaIzq1.setAlpha(0.2f);
							fondoBandera1.setColor(Color.WHITE);
						}
					}
				}
				return false;
			}
		};
		if (paisSelectCasa == 0) {
			flechaIzq1.setAlpha(0.2f);
		}
		flechaIzq1.setScale(0.5f);
		mScene.attachChild(flechaIzq1);
		mScene.registerTouchArea(flechaIzq1);

		flechaDer1 = new Sprite(270, 166, 124, 124, flechaDerTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzq1.setAlpha(1f);
					// Index 15 is the last country, which matches four flag sheets of four teams
					// each.
					if (paisSelectCasa < 15) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Random rnd = new Random();
								int voleo = rnd.nextInt(40);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						fondoBandera1.setColor(Color.BLACK);
						paisSelectCasa++;
						clubLocal = new Club(paisSelectCasa);
						mScene.detachChild(casaMenu);
						mScene.detachChild(banderaMenu);
						shirtLocal = true;
						actualizaLocal();
						if (paisSelectCasa == 15) {
							// Inside the anonymous sprite, setAlpha dims the arrow itself.
							setAlpha(0.2f);
						}
						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (paisSelectCasa == 15) {
							setAlpha(0.2f);
						}
					}
				}
				return false;
			}
		};
		if (paisSelectCasa == 15) {
			flechaDer1.setAlpha(0.2f);
		}
		flechaDer1.setScale(0.5f);
		mScene.attachChild(flechaDer1);
		mScene.registerTouchArea(flechaDer1);

		flechaIzq2 = new Sprite(406, 166, 124, 124, flechaIzqTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaDer2.setAlpha(1f);
					if (paisSelectFuera > 0) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Random rnd = new Random();
								int voleo = rnd.nextInt(40);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						fondoBandera2.setColor(Color.BLACK);
						paisSelectFuera--;
						clubFuera = new Club(paisSelectFuera);
						mScene.detachChild(fueraMenu);
						mScene.detachChild(banderaMenu2);
						shirtVisit = true;
						actualizaVisit();
						if (paisSelectFuera == 0) {
							flechaIzq2.setAlpha(0.2f);
							fondoBandera2.setColor(Color.WHITE);
						}
						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (paisSelectFuera == 0) {
							flechaIzq2.setAlpha(0.2f);
							fondoBandera2.setColor(Color.WHITE);
						}
					}
				}
				return false;
			}
		};
		if (paisSelectFuera == 0) {
			flechaIzq2.setAlpha(0.2f);
		}
		flechaIzq2.setScale(0.5f);
		mScene.attachChild(flechaIzq2);
		mScene.registerTouchArea(flechaIzq2);

		flechaDer2 = new Sprite(643, 166, 124, 124, flechaDerTextureRegion,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					flechaIzq2.setAlpha(1f);
					if (paisSelectFuera < 15) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Random rnd = new Random();
								int voleo = rnd.nextInt(40);
								if (interstitial.isLoaded() && voleo == 1) {
									interstitial.show();
								}
							}
						});
						fondoBandera2.setColor(Color.BLACK);
						paisSelectFuera++;
						clubFuera = new Club(paisSelectFuera);
						mScene.detachChild(fueraMenu);
						mScene.detachChild(banderaMenu2);
						shirtVisit = true;
						actualizaVisit();
						if (paisSelectFuera == 15) {
							setAlpha(0.2f);
						}
						reproducirSonido(11, 0.1f);
						return true;
					} else {
						if (paisSelectFuera == 15) {
							setAlpha(0.2f);
						}
					}
				}
				return false;
			}
		};
		if (paisSelectFuera == 15) {
			flechaDer2.setAlpha(0.2f);
		}
		flechaDer2.setScale(0.5f);
		mScene.attachChild(flechaDer2);
		mScene.registerTouchArea(flechaDer2);

		sel3 = new Sprite(655, 16, 82, 102, sel3TextureRegion,
				getVertexBufferObjectManager());
		mScene.attachChild(sel3);
		// The sound hit box flips musica, shows the crossed marker when sound is off, and saves
		// the choice.
		selSound = new Rectangle(660, 56, 82, 102, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					if (musica) {
						sel3.setVisible(true);
						musica = false;
					} else {
						sel3.setVisible(false);
						musica = true;
					}
					ponerMusica(musica);
					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(selSound);
		if (musica == true) {
			sel3.setVisible(false);
		} else {
			sel3.setVisible(true);
		}
		sel4 = new Sprite(116, 354, 82, 77, sel4TextureRegion,
				getVertexBufferObjectManager());
		mScene.attachChild(sel4);
		selTerrain = new Rectangle(42, 360, 298, 77,
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The hit box's local x picks terrain in bands: 0 to 69 gives 0, 75 to 145
					// gives 1, 151 to 221 gives 2. A tap at x 100 selects 1 and moves the marker
					// to x 116; taps in the gaps keep the old value but still save it.
					if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < 69) {
						terrain = 0;
						sel4.setPosition(38, 354);
					}
					if (pTouchAreaLocalX > 75 && pTouchAreaLocalX < 145) {
						terrain = 1;
						sel4.setPosition(116, 354);
					}
					if (pTouchAreaLocalX > 151 && pTouchAreaLocalX < 221) {
						terrain = 2;
						sel4.setPosition(195, 354);
					}
					ponerTerrain(terrain);
					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(selTerrain);
		if (terrain == 0) {
			sel4.setPosition(38, 354);
		}
		if (terrain == 1) {
			sel4.setPosition(116, 354);
		}
		if (terrain == 2) {
			sel4.setPosition(195, 354);
		}
		sel5 = new Sprite(528, 354, 82, 77, sel5TextureRegion,
				getVertexBufferObjectManager());
		mScene.attachChild(sel5);
		selTime = new Rectangle(533, 360, 298, 77, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The same three x bands pick match length 0, 1 or 2.
					if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < 69) {
						minutos = 0;
						sel5.setPosition(528, 354);
					}
					if (pTouchAreaLocalX > 75 && pTouchAreaLocalX < 145) {
						minutos = 1;
						sel5.setPosition(604, 354);
					}
					if (pTouchAreaLocalX > 151 && pTouchAreaLocalX < 221) {
						minutos = 2;
						sel5.setPosition(680, 354);
					}
					ponerMinutos(minutos);
					reproducirSonido(11, 0.1f);
					return true;
				}
				return false;
			}
		};
		mScene.registerTouchArea(selTime);
		if (minutos == 0) {
			sel5.setPosition(528, 354);
		}
		if (minutos == 1) {
			sel5.setPosition(604, 354);
		}
		if (minutos == 2) {
			sel5.setPosition(680, 354);
		}
	}

	/**
	 * Saves the terrain field under "terrain", which onCreateScene reads back on the next launch.
	 */
	private void ponerTerrain(int terreno) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("terrain", terrain);
		editor.commit();
	}

	/**
	 * Saves the chosen match length under "tiempoPartido".
	 */
	private void ponerMinutos(int min) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("tiempoPartido", min);
		editor.commit();
	}

	/**
	 * Saves the sound switch under "musica".
	 */
	private void ponerMusica(boolean mus) {
		// Musica
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("musica", mus);
		editor.commit();
	}

	/**
	 * Registers every home piece for taps; the pinch handlers and restarts rely on it to give
	 * selection back.
	 */
	private void initChapasLocal() {
		for (int i = 0; i < numJugCasa; i++) {
			this.mScene.registerTouchArea(casa[i]);
		}
	}

	private void initChapasVisit() {
		for (int i = 0; i < numJugFuera; i++) {
			this.mScene.registerTouchArea(fuera[i]);
		}
	}

	/*
	 * Launches the selected piece: computes the velocity from the aim vector and
	 * the distance to the ball, applies it (with spin depending on dir), plays the
	 * shot sound and then resets the turn state.
	 */
	private void jumpFace(int dir){
		
		// Ball centre (+16) and piece reference point (+16) give the piece-to-ball distance, which
		// sets the power scale below.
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
	    	// A banana launch uses up one banana of the moving team.
	    	if(turno == 1){
	    		bananasLocal--;
	    	}
	    	if(turno == 2){
	    		bananasFuera--;
	    	}
	    }
	    
		// Adds 0.01 to the pull's size, in the direction of the shot on each axis: a pull x of 0.4
		// becomes -0.41, and -0.3 becomes 0.31.
		float sumarVectorX = -0.01f;
		float sumarVectorY = -0.01f;
			
		if(vectorX < 0){
			sumarVectorX = 0.01f;
		}
		
		if(vectorY < 0){
			sumarVectorY = 0.01f;
		}
		
		// The shot flies opposite to the pull. A pull of (0.4, -0.3) at the base scale 19 gives
		// velocity (-7.79, 5.89).
		Vector2 velocity = Vector2Pool.obtain( ( -vectorX + sumarVectorX) * 19, ( -vectorY + sumarVectorY) * 19 );
		
		// Closer to the ball means less power: under 110 px the scale is 18 (17 for a banana),
		// under 70 px it is 17 (16 for a banana).
		if(distanciaBola < 110){
			velocity = Vector2Pool.obtain( ( -vectorX + sumarVectorX) * 18, (-vectorY + sumarVectorY) * 18 );
		
			if(tiroBanana){
    			velocity = Vector2Pool.obtain( ( -vectorX + sumarVectorX) * 17, (-vectorY + sumarVectorY) * 17 );
			}
		}
		
		if(distanciaBola < 70){
			velocity = Vector2Pool.obtain( ( -vectorX + sumarVectorX) * 17, (-vectorY + sumarVectorY) * 17 );
		
			if(tiroBanana){
    			velocity = Vector2Pool.obtain( ( -vectorX + sumarVectorX) * 16, (-vectorY + sumarVectorY) * 16 );
			}
		}
		
		
		// Sound volume follows the pull strength, up to about 1.41 for a diagonal full pull.
		float modulo = (float) Math.sqrt(vectorX*vectorX + vectorY*vectorY);
		
		mPhysicsWorld.clearForces();
		////////////// Para con efecto //////////////
		if( dir == 1){
			// Spin 1: a banana speeds the shot up 1.4 times. The home piece gets angular velocity
			// +5 and a +3 impulse, the away piece the mirror. The keeper (index 0) plays the hard
			// hit sound, code 4; other pieces play code 5.
			if(turno == 1){
				if(tiroBanana){
					velocity = velocity.scl(1.4f);
		    		casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				
				else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				
				casaBody[chapaSelectCasa].setAngularVelocity(5f);
				casaBody[chapaSelectCasa].applyAngularImpulse(3, true);
				
				if(chapaSelectCasa == 0){
					reproducirSonido(4, modulo);
				}
				else{
					reproducirSonido(5, modulo);
				}
			}
			
			if(turno == 2){
				
				if(tiroBanana){
					velocity = velocity.scl(1.4f);
		    		fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				
				fueraBody[chapaSelectFuera].setAngularVelocity(-5f);
				fueraBody[chapaSelectFuera].applyAngularImpulse(-3, true);
				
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
			// Spin 2 is the same launch with no spin.
			if(turno == 1){
				if(tiroBanana){
					velocity = velocity.scl(1.4f);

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
					velocity = velocity.scl(1.4f);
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
			// Spin 3 turns the other way: -5 and -3 for home, +5 and +3 for away.
			if(turno == 1){
				if(tiroBanana){
					velocity = velocity.scl(1.4f);
		    		casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				else{
					casaBody[chapaSelectCasa].setLinearVelocity(velocity);
				}
				casaBody[chapaSelectCasa].setAngularVelocity(-5f);
				casaBody[chapaSelectCasa].applyAngularImpulse(-3, true);

				if(chapaSelectCasa == 0){
					reproducirSonido(4, modulo);
				}
				else{
					reproducirSonido(5, modulo);
				}
			}
			
			if(turno == 2){
				
				if(tiroBanana){
					velocity = velocity.scl(1.4f);
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				else{
					fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
				}
				fueraBody[chapaSelectFuera].setAngularVelocity(5f);
				fueraBody[chapaSelectFuera].applyAngularImpulse(3, true);

				if(chapaSelectFuera == 0){
					reproducirSonido(4, modulo);
				}
				else{
					reproducirSonido(5, modulo);
				}
			}
		}

		Vector2Pool.recycle(velocity);
	    

		// The shooter's side loses its shot icons, piece taps and card indicator until the turn
		// resolves. A restart kicker is flagged so it cannot be credited with its own control.
		if(turno == 1){
			shotCasa1.setVisible(false);
			shotCasa2.setVisible(false);
			shotCasa3.setVisible(false);
			
			quitarShotLocal();
			quitarChapasLocal();
			
			tarjetaIzq.setVisible(false);
			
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

		// The control is moved to 2000, 2000, out of reach, so a second drag cannot start before
		// initOnScreenControls rebuilds it.
		analogOnScreenControl.setPosition(2000, 2000);
		enMovimiento = true;
		// The goals are put back on top so the launched piece passes under them.
		mScene.detachChild(porterias);
		mScene.attachChild(porterias);

	}
	// ===========================================================
	// Fields
	// ===========================================================

	private void initBalon() {
		// Creates the ball where jugada says, with a texture by terrain and a circle body (density
		// 0.8). Its connector holds all the out-of-play, goal and hint logic.
		final float x = jugada.getBalonX();
		final float y = jugada.getBalonY();
		// The camera chases this 232x182 box instead of the ball. Its centre is the ball position
		// plus (-84, -59), so the view leads slightly up and left of the ball.
		balonSombra = new Rectangle(x - 200, y - 150, 232, 182,
				this.getVertexBufferObjectManager());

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
		balon.setScale((float) 0.35);
		final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(
				(float) 0.8, (float) 0.5, (float) 0.5);
		balonBody = PhysicsFactory.createCircleBody(mPhysicsWorld, balon,
				BodyDef.BodyType.DynamicBody, boxFixtureDef);
		// Default damping 1.7/1.3, replaced per terrain: 1.9/1.7 on dirt, 1.5/1.3 on grass,
		// 1.4/1.3 on ice.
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

				// All checks stop once an event is flagged, so one ball crossing counts only once
				// until the restart clears evento.
				if (!evento) {
					balonSombra.setX(balon.getX() - 200);
					balonSombra.setY(balon.getY() - 150);
					// Left goal
					if (balon.collidesWith(golIzq)) {
						// The ball touching the left goal line is an away goal; the home side gets
						// the turn and the score is refreshed.
						golesVisitante++;
						turno = 1;
						banderaTurno.setPosition(374, 2);
						balon.setPosition(390, 224);
						goles.setText(String.valueOf(golesLocal) + " - "
								+ String.valueOf(golesVisitante));
						pasoAlgo = true;
						cargaEvento = true;
						// Play code 1 with last toucher 2 sets up the kickoff; the restart keeps
						// turno as set here.
						jugada = new JugadasEleven(1, 0, 2,
								clubLocal.getTactica(), clubFuera.getTactica(),
								clubLocal.getMentality(),
								clubFuera.getMentality());
						if(Locale.getDefault().getLanguage().equals("es")){
							textoInfo.setText("GOL DE "+clubFuera.getNombre_es());}
						else{
							textoInfo.setText("GOAL!!!");}
						textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
						reproducirSonido(1, (float) 0.4);
						reproducirSonido(8, (float) 0.4);
						// 31 keeps the shot countdown from resolving while the restart is pending.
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
						// Ball out over the left goal line: a home touch last gives code 8, a
						// corner that the restart gives to the away side. Otherwise code 12 gives
						// the restart to the home side.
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
						// Lower part of the left line: code 9 corner to the away side, or code 12
						// to the home side.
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
						// Near either end the throw-in point moves 10 px inward: a top exit at x
						// 30 gives 30 + 8 + 10 = 48.
						int enElCorner = 0;
						if (balon.getX() < 58)
							enElCorner = 10;
						if (balon.getX() > 740)
							enElCorner = -10;
						// The last toucher stored in the play decides the thrower: stored 1 gives
						// the away side the ball, stored 2 the home side.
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
						// Ball out over the right goal line after a home touch is code 13,
						// restarted by the away side; after an away touch it is corner code 10 for
						// the home side.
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

					// A launched shot that has set the ball moving on both axes starts the camera
					// chase.
					Vector2 v = balonBody.getLinearVelocity();
					if (v.x != 0 && v.y != 0 && (lanzando1 || lanzando2)
							&& (ultimoEnTocar == 1 || ultimoEnTocar == 2)
							&& !bolaEnMovimiento) {
						bolaEnMovimiento = true;
						mSmoothCamera.setChaseEntity(balonSombra);
					}

					// While the ball rolls after a shot that may count as a pass, the ring is
					// shown over any outfield teammate within 42 px of the ball. A teammate
					// contact with the selected piece sets tocoBola.
					if ((chapaTurno == 0 || (chapaTurno == 1 && !accionSaque))
							&& (bolaEnMovimiento) && (lanzando1 || lanzando2)
							&& (ultimoEnTocar == 1 || ultimoEnTocar == 2)
							&& numPases < 1) {
						boolean algunoControla = false;
						if (turno == 1 && ultimoEnTocarCasa != 0 && ultimoEnTocarCasa != -1) {
							// The loop starts at 1, so the keeper is never shown as a pass target.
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
						if (algunoControla) {
							pase.setVisible(true);
						} else {
							pase.setVisible(false);
						}
					}

					// While a keeper's own shot rolls through its box, the cream ring shows
					// whenever the keeper is within 42 px of the ball, as the keeper check at
					// resolution will judge it.
					if (!controloPortero && !huboTarjeta && (lanzando1 || lanzando2)
							&& ultimoEnTocar != 0
							&& (jugada.getJugada() < 1 || jugada.getJugada() > 13)) {
						if (turno == 1 && chapaSelectCasa == 0
								&& (ultimoEnTocarCasa == 0 || ultimoEnTocarCasa == -1)
								&& !(locales[0].estaSacando)) {
							float jugX = casa[0].getX() + 32;
							float jugY = casa[0].getY() + 32;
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
					// Lowers the flag raised above whenever the ball is still moving, so it stays
					// true only for the checks between the two blocks in this update.
					if (v2.x != 0 && v2.y != 0 && (lanzando1 || lanzando2)
							&& bolaEnMovimiento && (lanzando1 || lanzando2)
							&& (ultimoEnTocar == 1 || ultimoEnTocar == 2)) {
						bolaEnMovimiento = false;
					}

					// Zeroing posBolaX and posBolaY makes every piece connector see the ball as
					// moved, so no foul can be given while the restart is pending.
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
		// The ball is registered last and the goals are attached again so they draw over it.
		mPhysicsWorld.registerPhysicsConnector(bola);
		mScene.attachChild(balon);
		mScene.detachChild(porterias);
		mScene.attachChild(porterias);

	}
	
    /**
     * Plays a sound by code only while musica is on. Codes: 1 goal (0.6 x volume), 2 card (0.4 x),
     * 3 pass (0.5 x), 4 and 5 hard and soft hits, 6 ball, 7 short whistle, 8 long whistle (0.5 x),
     * 9 crowd, 10 corner at a fixed 0.10, 11 click.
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
        if(tipoSonido==9){//multitud
        	// The crowd plays one of two tracks at one of five low volumes chosen at random, and
        	// ignores the volume argument.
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
      
      
      
	/**
	 * Builds the pitch edges. Lines are checked by sprite overlap for goals and balls out of play,
	 * and static boxes keep bodies inside. It also builds the yellow-card indicators and the
	 * advertising boards around the line sprite.
	 */
	private void initRacetrackBorders() {
           // The goal overlay is a 1000x118 strip across y 227 to 345, covering both goal mouths.
           porterias =new Sprite(0,227,1000,118,porteriasTextureRegion,getVertexBufferObjectManager());
           
		
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		// Goal lines run at x 41 and 959 from y 241 to 332, between posts at y 238 and 335. The
		// corner lines fill the rest of each goal line above and below.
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
		
		// An invisible 1 px wall at x 0 running down from y 599, next to the bottom-left gap.
		final Rectangle tunelFisico=new Rectangle(0,599,1,300,vertexBufferObjectManager);
		// The bottom wall is split at x 100, so switching off only the short piece (the tunel
		// body) opens a 100 px gap at the bottom-left.
		this.bottomOuter = new Rectangle(100, 603, 895, 1, vertexBufferObjectManager);
		this.bottomOuterTunel = new Rectangle(0, 603, 100, 1, vertexBufferObjectManager);
		this.topOuter = new Rectangle(2, -4, 998, 1, vertexBufferObjectManager);
		this.leftOuter = new Rectangle(-2, 0, 1, 600, vertexBufferObjectManager);
	    this.rightOuter = new Rectangle(1003, 0, 1, 600, vertexBufferObjectManager);
	    
	    
	    // Yellow squares on the HUD that stand for the selected piece's yellow card, left for home
	    // and right for away.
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
	    
	    // Walls and posts are static boxes with density 0, elasticity 0.5 and friction 0.5.
	    final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.bottomOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    tunel=PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.bottomOuterTunel, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.topOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.leftOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.rightOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    PhysicsFactory.createBoxBody(this.mPhysicsWorld, tunelFisico, BodyDef.BodyType.StaticBody, wallFixtureDef);
	    
	    // Only the left posts are kept as fields, since the end sequence switches them off along
	    // with the ball and the tunnel segment.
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
	    // Hides the menu image while the match builds; the Play handler also detaches it.
	    menu.setVisible(false);
	    
	    


	    // PUBLICIDAD
	    publiArriba=new Sprite(0, lineas.getY()-13, 1002, 18, publiArribaTextureRegion,getVertexBufferObjectManager());
	    // The top board sits at y -13 and is squashed to 40%, so it is about 7 px tall around y
	    // -4.
	    publiArriba.setScaleY(0.4f);
	    mScene.attachChild(publiArriba);
	    
	    // With lineas at y=0 and height 800 this gives y=595, the bottom edge of the 600-pixel pitch;
	    // rotation 180 flips the banner.
	    publiAbajo=new Sprite(0,lineas.getY()+lineas.getHeight()-5-200, 1002, 18, publiArribaTextureRegion,getVertexBufferObjectManager());
	    publiAbajo.setScaleY(0.4f);
	    publiAbajo.setRotation(180);
	    mScene.attachChild(publiAbajo);
	    
	    
	    // The side boards are 18 px wide squashed to half, so they are about 9 px wide. They sit
	    // just outside x 0 and x 1000, and the left one is turned 180 degrees.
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
	
    /**
     * Menu, power and back all toggle the pause overlay: a running engine is paused, and a stopped
     * one is resumed. Back also shuts the process down. Other keys go to the default handling.
     */
    @Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
    	boolean res=true;
		if ((pKeyCode == KeyEvent.KEYCODE_MENU )&& pEvent.getAction() == KeyEvent.ACTION_DOWN || (pKeyCode == KeyEvent.KEYCODE_POWER )&& pEvent.getAction() == KeyEvent.ACTION_DOWN || pKeyCode == KeyEvent.KEYCODE_BACK&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
				if (mEngine != null && mEngine.isRunning()) {
					// The pause scene is attached with touches and updates blocked and drawing not
					// blocked, so the frozen match stays visible behind it.
					this.mScene.setChildScene(mPauseScene, false, true, true);
					if (pKeyCode != KeyEvent.KEYCODE_BACK) {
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
					// A second press removes the overlay, lets the scene update again and restarts
					// the engine.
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

    /**
     * On pause the physics is cleared if a match is on. Updates are frozen, the pause overlay
     * shown and the engine stopped; this only happens once isGameLoaded is true.
     */
    @Override
	protected void onPause() {
    	super.onPause();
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
    	// On resume the child scene is cleared, updates start again and the engine restarts if it
    	// was stopped.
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


 /**
  * Ends the process once the game has loaded, so a new activity starts from scratch.
  */
 @Override
	protected void onDestroy() {
		super.onDestroy();
		if(isGameLoaded()){
			System.exit(0);
		}
	}
}
