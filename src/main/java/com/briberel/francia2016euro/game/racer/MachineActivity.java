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
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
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
 * Activity that runs the match scene and receives scene touches, scroll gestures and pinch-zoom
 * gestures itself.
 */
public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,PinchZoomDetector.IPinchZoomDetectorListener{

	Jugador[] locales;
	Jugador[] visitantes;
	

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 1000;
	/**
	 * The 1000 by 600 camera size sets the coordinate space of the scene. The camera bounds,
	 * centre and resolution policy are all written against these numbers.
	 */
	private static final int CAMERA_HEIGHT = 600;
	private static final int CAR_SIZE = 64;
	private static final int OBSTACLE_SIZE = 32;
	boolean enZoom=false;
	/**
	 * Home and away start on different selections, 0 and 1, so the two sides never begin on the
	 * same entry.
	 */
	int paisSelectCasa=0;
	int paisSelectFuera=1;
	private int quitarInfo=0;
	private boolean enMovimiento=false;
	private int numJugCasa=11;
	private int numJugFuera=11;
	int chapaSelectCasa=0;
	int chapaSelectFuera=0;
	boolean jugando=false;
	
	AdView adView;
	int turno=1;
	boolean lanzando1=false;
	boolean lanzando2=false;
	boolean pulsoShot=false;
	boolean evento=false;
	boolean cargaEvento=false;
	boolean paseBueno=false;
	boolean bolaEnMovimiento=false;
	boolean tocoBola=false;
	boolean estaSacando=true;
	boolean expulsado=false;
	boolean musica=true;
	boolean balonSelect=false;
	boolean huboTarjeta=false;
	boolean readyToShot=false;
	int terrain=1;
	int esperaEvento=0;
    
	int ultimoEnTocar=0; //0 casa 1 Fuera
	
	/**
	 * Both start at -1, below any array index, so they match no entry of a player array until set.
	 */
	int ultimoEnTocarCasa=-1;
	int ultimoEnTocarFuera=-1;
	
	int golesVisitante=0;
	int golesLocal=0;
	JugadasEleven jugada=new JugadasEleven(1,0,0,2,2,2,2);
	int numPases=0;
	boolean finMatch=false;
	int minutos=0;
	
    private Scene mScene;

    Sprite bgSprite;
    SpriteBackground background;

	// ===========================================================
	// Fields
	// ===========================================================
	
	

	private ZoomCamera mSmoothCamera;
	
	private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	AnalogOnScreenControl analogOnScreenControl;
	private PhysicsWorld mPhysicsWorld;
	
	private BitmapTextureAtlas mBitmapTextureAtlas;
	
	HUD hud=new HUD();
	

	private ITextureRegion mBoxTextureRegion;
	private BitmapTextureAtlas mBoxTexture;
	private ITextureRegion mBoxNieveTextureRegion;
	private BitmapTextureAtlas mBoxNieveTexture;
	private ITextureRegion mBoxEtruscoTextureRegion;
	private BitmapTextureAtlas mBoxEtruscoTexture;
	
	private BitmapTextureAtlas mRacetrackTexture;
	
    private CameraScene mPauseScene;
    
    private BitmapTextureAtlas mOnScreenControlTexture;
    private ITextureRegion mOnScreenControlBaseTextureRegion;
    private ITextureRegion mOnScreenControlKnobTextureRegion;
    private ITextureRegion mPausedTextureRegion;
    
    //PRUEBAS BOX2D
    private Body[] casaBody;
    private Body[] fueraBody;
    private AnimatedSprite[] casa;
    private AnimatedSprite[] fuera;
    private Sprite balon;
    private Body balonBody;
    private Sprite shotCasa1;
    private Sprite shotCasa2;
    private Sprite shotCasa3;
    private BitmapTextureAtlas shotCasa1Texture;
    private ITextureRegion shotCasa1Region;
    private BitmapTextureAtlas shotCasa2Texture;
    private ITextureRegion shotCasa2Region;
    private BitmapTextureAtlas shotCasa3Texture;
    private ITextureRegion shotCasa3Region;
    private Sprite shotBanana;
    private BitmapTextureAtlas shotBananaTexture;
    private ITextureRegion shotBananaRegion;
    private Body paloArriba;
    private Body paloAbajo;
    Vector2 freno;
    
    private Body tunel;
    Rectangle paseBody[];
    
    int posBalonX=0;
    int posBalonY=0;
    float posBolaX;
    float posBolaY;
    float vectorX;
    float vectorY;
    private Sprite sombra;
    private BitmapTextureAtlas sombraTexture;
    private ITextureRegion sombraTextureRegion;
    
    private Sprite tunelSprite;
    private BitmapTextureAtlas tunelTexture;
    private ITextureRegion tunelTextureRegion;
    private Rectangle balonSombra;
    
        private Sprite backmenu;
        private BitmapTextureAtlas backmenuTexture;
        private ITextureRegion backmenuTextureRegion;
        private Sprite backmenuResult;
        private BitmapTextureAtlas backmenuResultTexture;
        private ITextureRegion backmenuResultTextureRegion;
        private BitmapTextureAtlas sel1Texture;
        private ITextureRegion sel1TextureRegion;
        private BitmapTextureAtlas sel2Texture;
        private ITextureRegion sel2TextureRegion;
        private Sprite sel3;
        private BitmapTextureAtlas sel3Texture;
        private ITextureRegion sel3TextureRegion;
        private Sprite sel4;
        private BitmapTextureAtlas sel4Texture;
        private ITextureRegion sel4TextureRegion;
        private Sprite sel5;
        private BitmapTextureAtlas sel5Texture;
        private ITextureRegion sel5TextureRegion;
        private Rectangle selTerrain;
        private Rectangle selTime;
        private Rectangle selSound;
        private Rectangle selShirtLocalRectangle;
        private Rectangle selShirtVisitRectangle;
        
        private Sprite selShirtLocal;
        private Sprite selShirtVisit;
        private Sprite selShot;
        private Sprite selShotBanana;
        private BitmapTextureAtlas selShotTexture;
        private ITextureRegion selShotTextureRegion;
        
        private Font mFont;
        
    	private StrokeFont mStrokeFont;
    	private StrokeFont mStrokeFontGoles;
    	private StrokeFont mStrokeFontHud;
    	private StrokeFont mStrokeFontBig;
    	private StrokeFont mStrokeFontPais;
    	private StrokeFont mStrokeFontPeque;
    	private StrokeFont mStrokeFontStats;
    	private StrokeFont mStrokeFontStatsResult;
    	private StrokeFont mStrokeFontStatsResultBig;
    	private StrokeFont mStrokeFontStatsCursiva;
    	private StrokeFont mStrokeFontTact;
        
        Text nombrePais;
        Text nombrePais1;
        Text nombrePais2;
        Text levelStats;
        Text levelStatsRisk;
        Text textMentLocal;
        Text textTacticaLocal;
    	Text textoInfo;
        Text textMentVisit;
        Text textTacticaVisit;
        Text winnerText;
        Text rectanGK;
        Text rectanDF;
        Text rectanAT;
        Text textLevel;
        Text textWin;
        Text textDraw;
        Text textLost;
        Text textPlayed;
        Text textPorcWin;
        Text textBestMatch;
		Text roundText;
		Text textPoints;
		Text textGolFavor;
		Text textGolContra;
		Text textNumControl;
		Text textNumGK;
		Text textNumPass;
		Text textNumRC;
		Text textNumYC;
		Text resultControl;
		Text resultGK;
		Text resultPass;
		Text resultRC;
		Text resultYC;

		Sprite relojIm;
        
        private Text time;
        private Text goles;
        Rectangle next;
        
        Rectangle play;
        Rectangle reset;
        
        Line cornerIzqSup;
        Line cornerIzqInf;
        
        Line cornerDerSup;
        Line cornerDerInf;
        
        Line bandaSup;
        Line bandaInf;
        
        Line golIzq;
        Line golDer;
        
        
        
        Line lineaGol;
        
        TimerHandler elPartido;
        TimerHandler relojPartido;
        
        BitmapTextureAtlas tierraTexture;
        ITextureRegion tierraTextureRegion;
        
        BitmapTextureAtlas cesped1Texture;
        ITextureRegion cesped1TextureRegion;
        
        
        BitmapTextureAtlas cespedTexture;
        ITextureRegion cespedTextureRegion;
        
        BitmapTextureAtlas hielo1Texture;
        ITextureRegion hielo1TextureRegion;
        
        
        BitmapTextureAtlas tierra1Texture;
        ITextureRegion tierra1TextureRegion;
        
        int timePortero;
        
        BitmapTextureAtlas relojTexture;
        ITextureRegion relojTextureRegion;
        
        int tiroSelect = 0;//0 lejia 1 en corto
        
        private BitmapTextureAtlas menuTexture;
        private ITextureRegion menuTextureRegion;
        private Sprite menu;
        
        private BitmapTextureAtlas menuStatsTexture;
        private ITextureRegion menuStatsTextureRegion;
        private Sprite menuStats;
        
        private BitmapTextureAtlas paseTexture;
        private ITextureRegion paseTextureRegion;
        private Sprite pase;
        
        private BitmapTextureAtlas paseGoalTexture;
        private ITextureRegion paseGoalTextureRegion;
        private Sprite paseGoal;
        
        private BitmapTextureAtlas fullTexture;
        private ITextureRegion fullTextureRegion;
        private Sprite full;
        
        private BitmapTextureAtlas banderaTurnoFueraTexture;
        private ITextureRegion banderaTurnoFueraTextureRegion;
        private Sprite banderaTurno;
        
        
        
        Rectangle paloDerAbajo;
        Rectangle paloIzqAbajo;
        Rectangle paloDerArriba;
        Rectangle paloIzqArriba;
        Rectangle barra;
        
        Rectangle rightOuter;
        Rectangle leftOuter;
        Rectangle topOuter;
        Rectangle bottomOuter;
        Rectangle bottomOuterTunel;
        
        Rectangle tarjetaDer;
        Rectangle tarjetaIzq;
        
        BitmapTextureAtlas porteriasTexture;
        ITextureRegion porteriasTextureRegion;
        
        Sprite porterias;
        Sprite lineas;
        
        Rectangle verde;
        int timeEspera=30;
        /**
         * Starts one above timeEspera, so with the default of 30 it begins at 31.
         */
        int espera=timeEspera+1;
        boolean controloPortero=false;
        boolean recolocaPortero=false;
        boolean pensando=false;
        boolean haTirado=false;
        int valorGol=0;
        int totalControl=0;
        int totalPase=0;
        int totalGK=0;
        int totalRC=0;
        int totalYC=0;
        
        boolean shirtLocal=true;
        boolean shirtVisit=true;
        
        int preLocal=0;
        int preVisit=1;
        
        int primeroEnTocar=-1;
        boolean tiroBanana=false;
        boolean accionSaque=true;
        boolean partidoAcabado=false;
        boolean shotCreado=false;
        
        BitmapTextureAtlas publiArribaTexture;
        ITextureRegion publiArribaTextureRegion;
        
        BitmapTextureAtlas publiLadoTexture;
        ITextureRegion publiLadoTextureRegion;
        
        Sprite publiArriba;
        Sprite publiAbajo;
        Sprite publiDer;
        Sprite publiIzq;
        
        private BitmapTextureAtlas flechaDerTexture;
        private ITextureRegion flechaDerTextureRegion;
        Sprite flechaDer1;
        Sprite flechaDer2;
        Sprite flechaDerMentLocal;
        Sprite flechaDerMenu1;
        Sprite flechaDerTactLocal;
        
        private BitmapTextureAtlas flechaIzqTexture;
        private ITextureRegion flechaIzqTextureRegion;
        Sprite flechaIzq1;
        Sprite flechaIzq2;
        Sprite flechaIzqMentLocal;
        Sprite flechaIzqMenu1;
        Sprite flechaIzqTactLocal;
        
		private BuildableBitmapTextureAtlas chapaLocalTexture;
		private BuildableBitmapTextureAtlas chapaFueraTexture;
		private BitmapTextureAtlas chapaTurnoFueraTexture;
		private ITextureRegion chapaTurnoFueraTextureRegion;
		private Sprite[] chapaTurnoIm;
		private int chapaTurno;

    	private BuildableBitmapTextureAtlas banderaCasaTexture;
    	private BuildableBitmapTextureAtlas banderaFueraTexture;
        private TiledTextureRegion banderaCasaTextureRegion;
        private TiledTextureRegion banderaCasa2TextureRegion;
        private TiledTextureRegion banderaCasa3TextureRegion;
        private TiledTextureRegion banderaCasa4TextureRegion;
        
        private TiledTextureRegion banderaFueraTextureRegion;
        
        private TiledTextureRegion chapaLocalTextureRegion;
        private TiledTextureRegion chapaLocal2TextureRegion;
        private TiledTextureRegion chapaLocal3TextureRegion;
        private TiledTextureRegion chapaLocal4TextureRegion;
        
        private TiledTextureRegion chapaLocalvTextureRegion;
        private TiledTextureRegion chapaLocal2vTextureRegion;
        private TiledTextureRegion chapaLocal3vTextureRegion;
        private TiledTextureRegion chapaLocal4vTextureRegion;
        
        private TiledTextureRegion chapaFueraTextureRegion;
        private TiledTextureRegion chapaFuera2TextureRegion;
        private TiledTextureRegion chapaFuera3TextureRegion;
        private TiledTextureRegion chapaFuera4TextureRegion;
        
        private AnimatedSprite[] banderaJugLocal;
        private AnimatedSprite[] banderaJugVisit;
        private AnimatedSprite banderaLocal;
        private AnimatedSprite banderaVisit;
        AnimatedSprite banderaMenu;
        AnimatedSprite banderaMenu1;
        AnimatedSprite banderaMenu2;
        AnimatedSprite casaMenu;
        AnimatedSprite casaMenu1;
        AnimatedSprite fueraMenu;
        
        Club clubLocal;
        Club clubFuera;
        
        private Sound click;
        private Sound corner;
        private Sound golSound;
        private Sound paseSound;
        private Sound pitidoCortoSound;
        private Sound pitidoLargoSound;
        private Sound chapaFlojoSound;
        private Sound chapaFuerteSound;
        private Sound mMusic;
        private Sound publico1;
        private Sound publico2;
        private Sound tarjetaSound;
        private Sound balonSound;
        
        private PinchZoomDetector mPinchZoomDetector;
		private float mPinchZoomStartedCameraZoomFactor;
		int jugPorBalon;
		int bananasLocal;
		int bananasFuera;
		private BitmapTextureAtlas bananaTexture;
		private ITextureRegion bananaTextureRegion;
		
		Line lineaControl[];
		
		public static final String parametros="Params_VS";
		
		
		InterstitialAd interstitial;
		
		Line lineaJug[];
		private SurfaceScrollDetector mScrollDetector;
		
		Rectangle fondoBandera1;
		Rectangle fondoBandera2;
		
		
		
		//SHARED PREFERENCES
		SharedPreferences prefs;


		@SuppressLint("NewApi")
		@Override
		protected void onSetContentView() {
			final FrameLayout frameLayout = new FrameLayout(this);
			final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT, Gravity.FILL);

			// The banner wraps to its own size and is pinned to the bottom-right, so it covers
			// only that corner of the game view.
			final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT
					| Gravity.BOTTOM);


			adView = new AdView(this);
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			adView.setAdSize(AdSize.FULL_BANNER);
			adView.setVisibility(View.VISIBLE);
			adView.refreshDrawableState();

			// The emulator is registered as a test device, so banner requests made from it return
			// test ads.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			
			adView.loadAd(adRequest);
			
			// setLayerType and LAYER_TYPE_SOFTWARE exist only from API 11, so the call is guarded
			// by this check. That guard is why the method suppresses lint's NewApi warning.
			if (android.os.Build.VERSION.SDK_INT > 10) {
				adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}

			this.mRenderSurfaceView = new RenderSurfaceView(this);
			// Overriding onSetContentView replaces the layout the base activity would build, so
			// the render surface has to be created and bound to the engine here. Without
			// setRenderer nothing is drawn.
			mRenderSurfaceView.setRenderer(mEngine, this);

			final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
			surfaceViewLayoutParams.gravity = Gravity.CENTER;
			// FrameLayout draws children in the order they are added, so the game surface goes in
			// first and the banner added next is drawn on top of it.
			frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
			frameLayout.addView(adView, adViewLayoutParams);

			this.setContentView(frameLayout, frameLayoutLayoutParams);
			
			
			 // The interstitial is created and loaded once here. The listener below keeps it
			 // refilled after each showing.
			 interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		    final AdRequest adRequest1 = new AdRequest.Builder().build();
		    
		    // Loading is posted to the UI thread, where the ads library expects its calls to be
		    // made.
		    runOnUiThread(new Runnable() {
				@Override
				public void run() {
		    interstitial.loadAd(adRequest1);
		    
				}
		    });
			 
			 // An interstitial can be shown once per load, so a new request is started each time
			 // one is closed to have the next one ready.
			 interstitial.setAdListener(new AdListener() {
				    @Override
				    public void onAdClosed() {
				      // Load the next interstitial.
				    	requestNewInterstitial();
				    }

				  });
		}
		
		
		/**
		 * Reuses the same InterstitialAd object, starting a fresh request on it each time.
		 */
		private void requestNewInterstitial() {
			    AdRequest adRequest = new AdRequest.Builder().build();
			    interstitial.loadAd(adRequest);
			  }


		@Override
		public EngineOptions onCreateEngineOptions() {
			this.mSmoothCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
			// setBounds takes min x, min y, max x and max y. With bounds enabled, the camera can
			// scroll 150 units past the left and top edges, 50 past the right and 200 below the
			// 600-unit height. That is a 1200 by 950 area in all (-150 to 1050, -150 to 800).
			mSmoothCamera.setBounds(-150, -150, CAMERA_WIDTH+50, 800);
			mSmoothCamera.setBoundsEnabled(true);
			
			// 500, 300 is the middle of the 1000 by 600 view. This only restates the position the
			// constructor already gives, before any scroll or zoom.
			mSmoothCamera.setCenter(500, 300);

			// RatioResolutionPolicy keeps the 5:3 shape of the 1000 by 600 camera on any screen,
			// leaving bars at the sides or top rather than stretching the scene.
			final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mSmoothCamera);
			// Multi-touch is needed for the two-finger pinch zoom handled through the
			// PinchZoomDetector listener this class implements.
			engineOptions.getTouchOptions().setNeedsMultiTouch(true);
			// AndEngine refuses to create sounds and music unless these flags are set before the
			// engine starts. Every Sound field loaded later depends on them.
			engineOptions.getAudioOptions().setNeedsSound(true);
			engineOptions.getAudioOptions().setNeedsMusic(true);
			
			 return engineOptions;
		}
		
}
