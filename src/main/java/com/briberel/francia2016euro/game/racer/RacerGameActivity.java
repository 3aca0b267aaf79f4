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

/**
 * Soccer game screen. Holds the game's sprites, textures, sounds, fonts,
 * match state and ad banners, and sets up the content view and engine options.
 */
public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 1000;
	private static final int CAMERA_HEIGHT = 600;

	boolean enZoom = false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	@SuppressLint("NewApi")
	protected void onSetContentView() {

		FrameLayout frameLayout = new FrameLayout(this);
		FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT,
				Gravity.CENTER | Gravity.CENTER | Gravity.FILL);

		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER|Gravity.BOTTOM);

		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		// FULL_BANNER is a fixed 468x60 dp size. WRAP_CONTENT on its layout params lets the view
		// take that size, centred at the bottom.
		adView.setAdSize(AdSize.FULL_BANNER);
		adView.setVisibility(View.VISIBLE);
		adView.refreshDrawableState();
		
		// The emulator is registered as a test device, so only the banner gets test ads there.
		AdRequest request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(request);
		
		// setLayerType exists only from API 11, so the check skips it on older releases; the
		// @SuppressLint("NewApi") on this method silences lint for that call.
		if (Build.VERSION.SDK_INT > 10) adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		// This override replaces the content view, so the engine has no surface unless one is
		// created here and bound to the engine's renderer.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;

		// FrameLayout draws later children on top, so the game surface must be added before the
		// banner or it would cover the ad.
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();
		 
		// The anonymous Runnable below can read only final or effectively final locals, hence this
		// final copy.
		final AdRequest adRequest1 = adRequest; 

		// The first interstitial load goes through the UI thread. The close listener is attached
		// just after, so its reload loop begins with the first close.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				interstitial.loadAd(adRequest1);				
			}
		});
		
		// Each loaded interstitial is shown only once, so closing one requests the next right away
		// and a new ad is ready for the following show.
		interstitial.setAdListener(new AdListener() {

		    public void onAdClosed() {
		    	requestNewInterstitial();
		    }
		});
	}

	AdView adView;
	InterstitialAd interstitial;
	
	/**
	 * Builds a fresh request on every call. Unlike the banner request, it adds no test device.
	 */
	private void requestNewInterstitial() {

		AdRequest adRequest = new AdRequest.Builder().build();
	 
		interstitial.loadAd(adRequest);
	}

	
	/**
	 * Sizes in pixels of the scene coordinate space.
	 */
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
	private Body[] casaBody;
	private Body[] fueraBody;
	Rectangle[] paseBody;
	private Body paloArriba;
	private Body paloAbajo;
	private Body balonBody;
	private Sprite pase;
	private Sprite paseGoal;
	Line golDer;
	Line golIzq;
	Rectangle play;

	Line cornerIzqSup;
	Line cornerIzqInf;
	Line cornerDerSup;
	Line cornerDerInf;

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
	boolean shirtLocal = true;
	boolean shirtVisit = true;
	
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

	int esperaEvento = 0;
	int ultimoEnTocar = 0;
	int ultimoEnTocarCasa = -1;
	int ultimoEnTocarFuera = -1;
	boolean readyToShot = false;
	
	Jugador[] locales;
	Jugador[] visitantes;
	Vector2 freno;
	
	/**
	 * Name of the SharedPreferences file shared by prefs.
	 */
	public static final String parametros = "Params";
	
	SharedPreferences prefs;
	
	int golesVisitante = 0;
	int golesLocal = 0;
	JugadasEleven jugada = new JugadasEleven(1,0,0,2,2,2,2);
	int numPases = 0;

	private int quitarInfo = 0;
	private boolean enMovimiento = false;
	private Sprite backmenu;
	int minutos = 0;
	
	/**
	 * Each side starts with a full eleven.
	 */
	private int numJugCasa = 11;
	private int numJugFuera = 11;
	int paisSelectCasa = 0;

	float vectorX;
	float vectorY;

	int paisSelectFuera = 1;

	int timePortero;
	int tiroSelect;
	Rectangle bottomOuterTunel;
	
	private Rectangle selShirtLocalRectangle;
	private Rectangle selShirtVisitRectangle;
	private Rectangle selTime;
	private Rectangle selSound;
	private Rectangle selTerrain;
	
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
	private int chapaTurno;
	
	boolean jugando = false;
	int turno = 1;
	
	boolean lanzando1 = false;
	boolean lanzando2 = false;
	
	boolean pulsoShot = false;
	boolean evento = false;
	boolean cargaEvento = false;
	boolean paseBueno = false;
	private Rectangle balonSombra;
	boolean bolaEnMovimiento = false;
	
    AnalogOnScreenControl analogOnScreenControl;
	

	float posBolaX;
	float posBolaY;
    
    boolean tocoBola = false;

	boolean estaSacando = true;
	boolean expulsado = false;


	Rectangle tarjetaIzq;
	Rectangle tarjetaDer;
	
	boolean musica = true;
	boolean balonSelect = false;
	boolean huboTarjeta = false;
    
		Club clubLocal;
		Club clubFuera;
		private Sprite banderaTurno;
	int terrain = 0;
	
	boolean controloPortero = false;
	int timeEspera = 30;
	
	boolean tiroBanana = false;
	boolean accionSaque = true;

	/**
	 * Starts one past timeEspera, which is 31 with the default of 30. Field initialisers run in
	 * declaration order, so timeEspera must stay declared above this line.
	 */
	int espera = timeEspera+1;

/**
 * Sets up the zoomable camera over the 1000x600 field and the engine options it runs with.
 */
public EngineOptions onCreateEngineOptions() {
	mSmoothCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
	
	// With bounds enabled, the camera cannot show anything outside x -150..1050 and y -150..800.
	// At zoom 1 the 1000x600 view fits in that 1200x950 area, so the centre can move only within x
	// 350..550 and y 150..500. Zooming in widens that range.
	mSmoothCamera.setBounds(-150, -150,1050, 800);
	mSmoothCamera.setBoundsEnabled(true);
	// The centre (500, 300) is the middle of the 1000x600 field and lies inside the clamp range
	// above.
	mSmoothCamera.setCenter(500, 300);
	
	// Runs fullscreen in fixed landscape. RatioResolutionPolicy keeps the 1000:600 (5:3) aspect on
	// any screen, leaving bars rather than stretching.
	final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mSmoothCamera);

	// Multi-touch is needed so the pinch-zoom detector can receive two pointers at once.
	engineOptions.getTouchOptions().setNeedsMultiTouch(true);
	// Sound and music support must be turned on here, before any Sound field is loaded.
	engineOptions.getAudioOptions().setNeedsSound(true);
	engineOptions.getAudioOptions().setNeedsMusic(true);
	
	return engineOptions;
}

}
