/*
 * Runs a knockout tournament of table-football matches in which flat pieces are flicked across a
 * pitch. The human plays the home side and the computer plays the away side. onCreateResources
 * loads textures, fonts and sounds, and onCreateScene hands over to initStats, which shows either
 * the team-pick screen or, with a tournament in progress, initMenu's pre-match screen. The play
 * button calls crearGame, which builds the physics world, pieces, ball and two timer handlers. The
 * PhysicsConnectors of the pieces and ball detect touches, fouls, goals and balls out of play, and
 * raise shared flags such as cargaEvento, evento and espera. elPartido, run every 0.1 s, turns
 * those flags into restarts and turn changes, and calls piensa when the away side must play.
 * Tournament progress and lifetime statistics persist in the Params_VS preferences.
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
import android.graphics.Typeface;
import java.io.IOException;
import java.util.Random;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.andengine.entity.scene.background.Background;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import android.content.Context;
import android.opengl.GLES20;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.andengine.util.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import android.view.KeyEvent;

/**
 * The activity also implements the scroll and pinch-zoom listeners, so mScene's onSceneTouchEvent
 * can pass camera gestures to detectors that call back into this same object.
 */
public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener,PinchZoomDetector.IPinchZoomDetectorListener{

	/**
	 * One Jugador per home or away piece, indexed like casa/fuera and casaBody/fueraBody.
	 * crearGame fills both arrays with new Jugador(false, 0) each match. They carry the per-piece
	 * yellow card, the restart-taker flag and, for the away side, the shot and control ratings,
	 * aim and power that piensa computes each turn.
	 */
	Jugador[] locales;
	Jugador[] visitantes;
	

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 1000;
	private static final int CAMERA_HEIGHT = 600;
	private static final int CAR_SIZE = 64;
	private static final int OBSTACLE_SIZE = 32;
	/**
	 * True between onPinchZoomStarted and onFinishPinch; only the pinch callbacks write it.
	 */
	boolean enZoom=false;
	/**
	 * Index 0 to 15 of the home team on the selection screen. The arrows in initEstadisticas keep
	 * it in that range, and the next button stores it as WCClubLocal. initMenuRectangles later
	 * sets it from clubLocal's team index, so the two stay in step.
	 */
	int paisSelectCasa=0;
	int paisSelectFuera=1;
	/**
	 * Ticks since the current textoInfo message was posted. elPartido adds one every 0.1 s, shows
	 * the text at 1 and hides it at 30, so setting it to 0 keeps a message on screen for about 2.9
	 * s. The end-of-match branch sets it to 50, which skips both thresholds, so that message stays
	 * visible.
	 */
	private int quitarInfo=0;
	/**
	 * True from jumpFace until the launched piece's speed falls below 0.001 in its
	 * PhysicsConnector. While it is true the stick cannot start another launch. The
	 * piece-against-piece foul check runs only while it is true, so contact between pieces at rest
	 * is never a foul.
	 */
	private boolean enMovimiento=false;
	/**
	 * Live pieces per side. Every loop over casa/fuera and the AI uses these as bounds. A red card
	 * lowers the count by one when the restart is built, so initChapas then creates one piece
	 * fewer and the highest index disappears. crearGame sets both back to eleven.
	 */
	private int numJugCasa=11;
	private int numJugFuera=11; //Numero de los jugadores de Fuera
	//Chapas elegibles por cada maquina en cada turno
	int chapaSelectCasa=0; // Select por defecto (portero)
	/**
	 * Index into fuera/visitantes of the away piece that will move. Index 0 is the goalkeeper,
	 * which initChapas draws with the keeper frame and heavier damping. During the AI turn, piensa
	 * sets it from dameNeo.
	 */
	int chapaSelectFuera=0; // Select por defecto
	/**
	 * True while a match is being played. onSceneTouchEvent feeds the scroll and pinch detectors
	 * only while it is true. The pause and key handlers clear the physics world only while it is
	 * true, because before crearGame the world does not exist.
	 */
	boolean jugando=false;
	
	/**
	 * Banner created in onSetContentView and laid over the render surface.
	 */
	AdView adView;
	//Vuelta
	// Bool de turno y lanzamiento bola
	int turno=1;
	/**
	 * Set when the home side (lanzando1) or the away side (lanzando2) launches a piece. When
	 * espera reaches timeEspera, elPartido reads them to decide whether the same side plays again,
	 * then clears both. The end-of-match branch also sets the flag of the side with the turn so
	 * that no further launch is accepted.
	 */
	boolean lanzando1=false;
	boolean lanzando2=false;
	/**
	 * Set immediately after a launch. On the next elPartido tick it restarts espera at 0, which
	 * begins the wait of timeEspera ticks before the turn is resolved, and is then cleared. While
	 * it is set the stick callback cannot launch again.
	 */
	boolean pulsoShot=false;
	/**
	 * Raised when a goal, a ball out of play or a penalty/red-card foul is detected. While it is
	 * true, the ball connector skips all its checks and piensa is not started. The restart branch
	 * in elPartido clears it once the new set-up is built.
	 */
	boolean evento=false;
	/**
	 * While true, each elPartido tick adds one to esperaEvento and keeps espera above timeEspera,
	 * so the turn logic waits. At 10 ticks (1 s) the pieces and ball are rebuilt for the restart
	 * held in jugada.
	 */
	boolean cargaEvento=false;
	/**
	 * True once a pass or control has been credited for the current shot. The launch bookkeeping
	 * keeps the turn with the same side only when it is set. It also blocks the goalkeeper-control
	 * check and the pass preview for the rest of the shot.
	 */
	boolean paseBueno=false;
	boolean bolaEnMovimiento=false; // Da cuenta de que la bola se mueve
	/**
	 * Set by the ball connector when the ball touches the selected piece during a tracked shot.
	 * elPartido credits a pass or control only when it is true.
	 */
	boolean tocoBola=false;
	/**
	 * True while a restart is being set up. The restart branch uses it to mark jugada's chosen
	 * taker through Jugador.setEstaSacando, then clears it once the turn is handed over. jumpFace
	 * copies it onto the away taker during a launch.
	 */
	boolean estaSacando=true;
	/**
	 * A red card is pending. When the restart is built, the side that fouled (the one still
	 * holding the turn) loses its last piece, and its selection returns to the goalkeeper.
	 */
	boolean expulsado=false;
	/**
	 * Sound switch, read from the musica preference in onCreateScene. reproducirSonido plays
	 * nothing while it is false. The sound toggles in both menus flip it and store it through
	 * ponerMusica.
	 */
	boolean musica=true;
	/**
	 * Drawn at random in crearGame. On clay and grass it chooses between the two ball textures;
	 * snow always uses its own ball.
	 */
	boolean balonSelect=false;
	/**
	 * Set when a foul earns a card. When espera reaches timeEspera the turn passes to the other
	 * side with accionSaque set. Until it is cleared it blocks the pass, control and goalkeeper
	 * checks.
	 */
	boolean huboTarjeta=false;
	/**
	 * Armed when the stick is pulled to a magnitude between 0.05 and 0.5, and disarmed below 0.05.
	 * Only an armed stick launches when it returns to zero.
	 */
	boolean readyToShot=false;
	/**
	 * Read from the terrainMachine preference. It picks the pitch images in crearGame, the piece
	 * damping in initChapas, the ball texture and damping in initBalon, the foul speed threshold
	 * in the piece connectors, and the power tweaks at the end of piensa.
	 */
	int terrain=1; //0 - Terre batida, 1 - Hierba, 2 - Nieve
	/**
	 * Ticks counted while cargaEvento is true; the restart is built when it reaches 10.
	 */
	int esperaEvento=0;
    
	/**
	 * 0 means nobody, 1 home and 2 away. The matching index fields hold -1 when that side is not
	 * the last to touch.
	 */
	// Último equipo en tocar la bola
	int ultimoEnTocar=0; //0 nadie, 1 casa, 2 fuera
	
	int ultimoEnTocarCasa=-1; // Pone el último jugador que ha tocado la pelota
	int ultimoEnTocarFuera=-1; // Pone el último jugador que ha tocado la pelota
	
	/////////////////////////
	int golesVisitante=0;
	int golesLocal=0;
	/**
	 * Current restart or play state. Its constructor takes a code, a position used by throw-ins,
	 * the side that last touched, and then both tactics and mentalities. Codes: 1 kick-off, 2 and
	 * 3 throw-ins, 4 and 5 fouls in an area, 6 and 7 red-card fouls elsewhere, 8 to 13 balls over
	 * a goal line, 50 keeper restart, 60 yellow card, 0 and -1 open play. getJugador/getEnemigo
	 * give the positions used by initChapas, and getBalonX/Y give the spot used by initBalon.
	 */
	JugadasEleven jugada=new JugadasEleven(1,0,0,2,2,2,2);
	/**
	 * The pass/control check runs only while this is below 1, so at most one pass or control is
	 * credited between resets. The turn-change branches and the restart branch set it back to 0.
	 */
	int numPases=0; // PARA LIMITAR EL NUMERO DE PASES PRIMEROS
	/**
	 * Set when the clock expires with unequal goals, or when a goal is scored after
	 * partidoAcabado. elPartido's closing sequence then runs once, and all play logic in that
	 * handler stops.
	 */
	boolean finMatch=false;
	/**
	 * Match-length choice 0, 1 or 2, read from tiempoPartidoMachine. relojPartido turns the clock
	 * red at 300, 540 or 1140 seconds and ends play at 360, 600 or 1200 seconds.
	 */
	int minutos=0;
	
    private Scene mScene; //Escena del juego

    /**
     * Pitch background. On clay and grass bgSprite becomes a SpriteBackground; snow uses a plain
     * light colour instead.
     */
    Sprite bgSprite;
    // Texturas del escenario
    SpriteBackground background;

	// ===========================================================
	// Fields
	// ===========================================================
	
	

	private ZoomCamera mSmoothCamera;
	
	private boolean mPlaceOnScreenControlsAtDifferentVerticalLocations = false;
	/**
	 * Invisible analog stick used for aiming. initOnScreenControls builds a new one each turn and
	 * sets it as mScene's child scene, and colocarStick moves it over the selected piece as it
	 * appears on screen.
	 */
	AnalogOnScreenControl analogOnScreenControl;
	private PhysicsWorld mPhysicsWorld; //Se define el mundo de physics
	
	private BitmapTextureAtlas mBitmapTextureAtlas;
	
	// HUD
	HUD hud=new HUD();
	

	private ITextureRegion mBoxTextureRegion;
	private BitmapTextureAtlas mBoxTexture;
	private ITextureRegion mBoxNieveTextureRegion;
	private BitmapTextureAtlas mBoxNieveTexture;
	private ITextureRegion mBoxEtruscoTextureRegion;
	private BitmapTextureAtlas mBoxEtruscoTexture;
	
	private BitmapTextureAtlas mRacetrackTexture;
	
    // SCENE
    private CameraScene mPauseScene;
    
    private BitmapTextureAtlas mOnScreenControlTexture;
    private ITextureRegion mOnScreenControlBaseTextureRegion;
    private ITextureRegion mOnScreenControlKnobTextureRegion;
    private ITextureRegion mPausedTextureRegion;
    
    //PRUEBAS BOX2D
    private Body[] casaBody;
    private Body[] fueraBody;
    /**
     * Piece sprites of both sides. Only home pieces are registered as touch areas, so tapping a
     * piece selects it only on the home side.
     */
    private AnimatedSprite[] casa;
    private AnimatedSprite[] fuera; //Array que contiene el sprite de los jugadores de Fuera
    private Sprite balon; //Sprite del balon
    /**
     * Ball body, recreated by initBalon at each restart. Its connector detects goals and balls out
     * of play.
     */
    private Body balonBody;
    /**
     * HUD buttons that set tiroSelect to 1, 2 or 3. initShotImaLocal/Visit create a new set each
     * turn, and quitarShotLocal or quitarShotVisit remove them before a launch.
     */
    private Sprite shotCasa1;
    private Sprite shotCasa2;
    private Sprite shotCasa3;
    private BitmapTextureAtlas shotCasa1Texture;
    //Shots elegibles por el usuario
    private ITextureRegion shotCasa1Region;
    private BitmapTextureAtlas shotCasa2Texture;
    private ITextureRegion shotCasa2Region;
    private BitmapTextureAtlas shotCasa3Texture;
    private ITextureRegion shotCasa3Region;
    /**
     * Toggle for the curve shot (tiroBanana); selShotBanana is the marker that shows it is on.
     */
    private Sprite shotBanana;
    private BitmapTextureAtlas shotBananaTexture;
    private ITextureRegion shotBananaRegion;
    /**
     * Static bodies of the left goal's two posts. They are kept so the closing sequence can switch
     * them off and let the pieces drift off the pitch.
     */
    private Body paloArriba;
    private Body paloAbajo;
    Vector2 freno;
    
    /**
     * Static wall across the gap at x 0..100 of the bottom edge. It is deactivated in the closing
     * sequence, together with the left posts, so gravity can pull the pieces toward the tunnel.
     */
    private Body tunel;
    Rectangle paseBody[];
    
    int posBalonX=0;
    int posBalonY=0;
    float posBolaX;
    float posBolaY;
    /**
     * Last aim vector. For the home side it is the stick reading; for the AI, the thinking timer
     * fills it from the chosen power and angle. jumpFace negates it and multiplies it by 16 to 19
     * to get the launch velocity.
     */
    float vectorX;
    float vectorY;
    /**
     * Aiming marker drawn around the selected piece. Its rotation follows the stick, its size
     * grows with the pull, and its colour moves from green to red.
     */
    private Sprite sombra;
    private BitmapTextureAtlas sombraTexture;
    private ITextureRegion sombraTextureRegion;
    
    private Sprite tunelSprite;
    private BitmapTextureAtlas tunelTexture;
    private ITextureRegion tunelTextureRegion;
    /**
     * Rectangle of 232x182 kept at (ball x - 200, ball y - 150). The camera chases it during a
     * shot, so the view centre stays 100 units left of and 75 units above the ball's centre:
     * (x-200+116) - (x+16) = -100 and (y-150+91) - (y+16) = -75.
     */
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
        private Sprite selShotBanana;//sprite seleccion tiro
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
        //MENU LOCAL
        Text textTacticaLocal;
    	/**
    	 * Central message line for goals, cards, passes and results. The writers recentre it at
    	 * 500 minus half its width, and most of them reset quitarInfo so the message is shown.
    	 */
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
        /**
         * Hidden rectangles registered as touch areas over buttons drawn into the menu images:
         * next on the team-pick screen, play and reset on the pre-match menu.
         */
        Rectangle next;
        
        Rectangle play;
        // BOTONES ZOOM
        Rectangle reset;
        
        // Objetos invisibles para detectar gol, corner y banda
        Line cornerIzqSup;
        Line cornerIzqInf;
        
        Line cornerDerSup;
        Line cornerDerInf;
        
        Line bandaSup;
        Line bandaInf;
        
        // LINEAS
        Line golIzq;
        Line golDer;
        
        
        
        /**
         * Line built by cuentaLineaGol from the left goal's centre to the ball; the AI counts what
         * lies across it.
         */
        Line lineaGol;
        
        /**
         * elPartido is the 0.1 s game-logic handler and relojPartido the 1 s clock. crearGame
         * registers both on mScene, and the result screen's back button removes them.
         */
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
        
        /**
         * Ticks of the goalkeeper-possession sequence. Its steps run at 10, 15, 20, 30 and 39, and
         * step 39 sets it to 31, after which it stops counting because controloPortero is cleared.
         */
        int timePortero;
        
        BitmapTextureAtlas relojTexture;
        ITextureRegion relojTextureRegion;
        
        /**
         * Set only by the shot buttons' touch handlers. The init methods move the marker to the middle
         * button but do not set this field.
         */
        //Tiro elegido: 1, 2 o 3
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
        /**
         * HUD marker over the flag of the side with the turn: x 374 for home and 559 for away.
         */
        private Sprite banderaTurno;
        
        
        
        /**
         * Post rectangles at both goal mouths. They give the posts their static bodies and serve
         * as the obstacles that the AI's aim lines are tested against.
         */
        Rectangle paloDerAbajo;
        Rectangle paloIzqAbajo;
        Rectangle paloDerArriba;
        Rectangle paloIzqArriba;
        /**
         * Level bar on the result screen: barra shows the points held before the match, and verde
         * the change this match made.
         */
        Rectangle barra;
        
        /**
         * Rectangles that initRacetrackBorders turns into static walls around the pitch.
         */
        Rectangle rightOuter;
        Rectangle leftOuter;
        Rectangle topOuter;
        // RECTAS
        Rectangle bottomOuter;
        Rectangle bottomOuterTunel;
        
        /**
         * Yellow squares in the HUD. They are shown when the selected home piece (left) or away
         * piece (right) already has a yellow card.
         */
        Rectangle tarjetaDer;
        //
        Rectangle tarjetaIzq;
        
        BitmapTextureAtlas porteriasTexture;
        // TEXTURAS
        ITextureRegion porteriasTextureRegion;
        
        Sprite porterias;
        // SPRITES
        Sprite lineas;
        
        Rectangle verde;
        /**
         * Ticks of 0.1 s between a launch and the turn decision. espera is set to 0 on launch, and
         * the decision runs on the tick it equals timeEspera: 30 ticks (3 s), or 40 on snow.
         * Setting espera to timeEspera+1 parks it past the trigger, because it only counts upward
         * until the next launch resets it.
         */
        int timeEspera=30;
        int espera=timeEspera+1;
        /**
         * True while the goalkeeper-possession sequence runs. espera stops counting, the AI
         * neither plans nor launches, and the usual turn resolution is skipped.
         */
        boolean controloPortero=false;
        /**
         * Set at the end of keeper possession. The next keeper control first moves that keeper
         * back to (100,227) for home or (700,227) for away.
         */
        boolean recolocaPortero=false;
        /**
         * True once piensa has planned the away turn. Turn changes, restarts and keeper control
         * clear it, so the AI plans once per turn.
         */
        boolean pensando=false;
        /**
         * Guards the thinking timer so that one plan produces one launch. The IA branch of
         * elPartido clears it just before calling piensa.
         */
        boolean haTirado=false;
        /**
         * Rating of the line from the left goal's centre to the ball. piensa starts it at 5, and
         * cuentaLineaGol subtracts for every piece and post lying across that line.
         */
        int valorGol=0;
        // Estadisticas
        int totalControl=0;
        int totalPase=0;
        int totalGK=0;
        int totalRC=0;
        int totalYC=0;
        
        //Elegir piel
        boolean shirtLocal=true;
        boolean shirtVisit=true;
        
        int preLocal=0;
        int preVisit=1;
        
        /**
         * Side whose piece first touched the ball during its own launch: 1 home, 2 away, -1 none.
         * A side whose piece touched the ball first cannot be called for a foul on that shot.
         * jumpFace resets it.
         */
        int primeroEnTocar=-1;
        /**
         * Curve shot selected. jumpFace lowers the speed multiplier by one, scales the velocity by
         * 1.4 and takes one from that side's curve count. In the stick callback it also switches
         * the marker base size from 0.18 to 0.3.
         */
        boolean tiroBanana=false;
        /**
         * True at a restart, which gives the side one extra launch. Worked case: after a restart
         * chapaTurno is 1 and this flag is true. The first launch skips the decrement, finds
         * chapaTurno 1, sets it to 0 and lets the same side play again. From the second launch on
         * the decrement applies, so the turn stays only while passes are credited. In open play
         * the flag is false, so a side gets one launch plus any credited passes.
         */
        boolean accionSaque=true;
        /**
         * Set when time runs out. With a level score play continues, and the next goal sets
         * finMatch in the ball connector (golden goal).
         */
        boolean partidoAcabado=false;
        /**
         * True while a set of shot buttons exists. The result screen's back button removes the
         * buttons only when it is set.
         */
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
		/**
		 * Two HUD icons showing how many launches the side with the turn has left; initChapaTurno
		 * places them.
		 */
		private Sprite[] chapaTurnoIm;
		// Variable que indica el numero de turno
		private int chapaTurno;

    	private BuildableBitmapTextureAtlas banderaCasaTexture;
    	private BuildableBitmapTextureAtlas banderaFueraTexture;
        //Banderas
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
        //MENU VISITANTE
        AnimatedSprite fueraMenu;
        
        //Current club
        Club clubLocal;
        Club clubFuera;
        
        private Sound click;
        private Sound corner;
        private Sound golSound;
        private Sound paseSound;
        private Sound pitidoCortoSound;
        private Sound pitidoLargoSound;
        private Sound chapaFlojoSound;
        /* Audio */
        private Sound chapaFuerteSound;
        private Sound mMusic;
        // Sonidos
        private Sound publico1;
        private Sound publico2;
        private Sound tarjetaSound;
        private Sound balonSound;
        
        private PinchZoomDetector mPinchZoomDetector;
		/**
		 * Zoom at the start of the pinch. onPinchZoom's factor is relative to it.
		 */
		private float mPinchZoomStartedCameraZoomFactor;
		/**
		 * AI mode that piensa picks from the ball's zone. 0 means the ball is in front of the away
		 * goal, 1 deep in the away half, 2 in midfield (x 420..600), and 3 in the home half. Modes
		 * 1 and 3 favour shots, 2 favours controls, and 0 brings the keeper into play.
		 */
		int jugPorBalon;
		/**
		 * Curve-shot counts per side. crearGame sets them from each club's global level, and
		 * jumpFace takes one away for each curve shot.
		 */
		int bananasLocal;
		int bananasFuera;
		private BitmapTextureAtlas bananaTexture;
		private ITextureRegion bananaTextureRegion;
		
		/**
		 * Per away piece, rebuilt on every AI turn: lineaControl runs from the piece to its
		 * control target and lineaJug to its shot target. piensa reads their ends and lengths
		 * after building them.
		 */
		Line lineaControl[];
		
		/**
		 * Name of the preferences file shared by the tournament state, the settings and the
		 * statistics.
		 */
		public static final String parametros="Params_VS";
		
		
		/**
		 * Full-screen ad, loaded in onSetContentView and reloaded after every close. It is shown
		 * at the end of a match and, by small random chances, when menu arrows are pressed.
		 */
		InterstitialAd interstitial;
		
		// JUGADA
		Line lineaJug[];
		private SurfaceScrollDetector mScrollDetector;
		
		/**
		 * Translucent white boxes behind the two flags on the pre-match menu.
		 */
		Rectangle fondoBandera1;
		Rectangle fondoBandera2;
		
		
		
		//SHARED PREFERENCES
		SharedPreferences prefs;


		/**
		 * Replaces the default content view with a FrameLayout that holds the render surface and a
		 * banner anchored bottom-right, then prepares the interstitial ad. NewApi is suppressed
		 * for setLayerType, which the SDK check below guards.
		 */
		@SuppressLint("NewApi")
		@Override
		protected void onSetContentView() {
			final FrameLayout frameLayout = new FrameLayout(this);
			final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT, Gravity.FILL);

			final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT
					| Gravity.BOTTOM);


			// Banner of full-banner size. The request registers the emulator as a test device.
			adView = new AdView(this);
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
			adView.setAdSize(AdSize.FULL_BANNER);
			adView.setVisibility(View.VISIBLE);
			adView.refreshDrawableState();

			AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
			
			adView.loadAd(adRequest);
			
			// View.setLayerType exists only from API 11, hence the version check; on newer devices
			// the banner gets a software layer.
			if (android.os.Build.VERSION.SDK_INT > 10) {
				adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}

			// Because onSetContentView is overridden, the render surface must be created here and
			// bound to the engine; setRenderer receives mEngine and this activity.
			this.mRenderSurfaceView = new RenderSurfaceView(this);
			mRenderSurfaceView.setRenderer(mEngine, this);

			final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.FILL_PARENT,
					FrameLayout.LayoutParams.FILL_PARENT);
			surfaceViewLayoutParams.gravity = Gravity.CENTER;
			frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
			// Added after the surface view, so the FrameLayout draws the banner on top of the
			// game.
			frameLayout.addView(adView, adViewLayoutParams);

			this.setContentView(frameLayout, frameLayoutLayoutParams);
			
			
			 // Interstitial ad. Its first load is posted to the UI thread.
			 interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		    final AdRequest adRequest1 = new AdRequest.Builder().build();
		    
		    runOnUiThread(new Runnable() {
				@Override
				public void run() {
		    interstitial.loadAd(adRequest1);
		    
				}
		    });
			 
			 // Every close requests a fresh ad, so one can be ready for the next show.
			 interstitial.setAdListener(new AdListener() {
				    @Override
				    public void onAdClosed() {
				      // Load the next interstitial.
				    	requestNewInterstitial();
				    }

				  });
		}
		
		
		/**
		 * Loads a new interstitial with a default request.
		 */
		private void requestNewInterstitial() {
			    AdRequest adRequest = new AdRequest.Builder().build();
			    interstitial.loadAd(adRequest);
			  }


		/**
		 * Builds a 1000x600 ZoomCamera centred on the pitch at (500,300), with bounds enabled so
		 * scrolling and zoom stay inside x -150..1050 and y -150..800. RatioResolutionPolicy keeps
		 * the 5:3 ratio on any screen. Multi-touch is required for pinch zoom, and sound and music
		 * support are both requested.
		 */
		@Override
		public EngineOptions onCreateEngineOptions() {
			this.mSmoothCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
			mSmoothCamera.setBounds(-150, -150, CAMERA_WIDTH+50, 800);
			mSmoothCamera.setBoundsEnabled(true);
			
			mSmoothCamera.setCenter(500, 300);

			final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mSmoothCamera);
			engineOptions.getTouchOptions().setNeedsMultiTouch(true);
			engineOptions.getAudioOptions().setNeedsSound(true);
			engineOptions.getAudioOptions().setNeedsMusic(true);
			
			 return engineOptions;
		}

	// ===========================================================
	// Fields
	// ===========================================================
	
	@Override
	public void onCreateResources() 
	{
		
		// Each stroke font gets its own 256x256 atlas (512x512 for the 66-point font) and is
		// loaded immediately. The fonts differ in size, weight and fill/outline colour and are
		// chosen by purpose: HUD, score, country names, tactics, statistics and result figures.
		ITexture mStrokeFontTexture = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFont = new StrokeFont(this.getFontManager(),
				mStrokeFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 38, true,
				Color.WHITE, 2, Color.BLACK);
		this.mStrokeFont.load();		
		
		this.mFont = FontFactory.create(this.getFontManager(), this.getTextureManager(), 256, 256,
				Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 28);
		
		
		
		// anadimos una nueva fuente
		ITexture mStrokeFontTextureHud = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontPeque = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureHud, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 26, true,
				Color.BLACK, 2, Color.WHITE,true);
		this.mStrokeFontPeque.load();	
		
		ITexture mStrokeFontTextureGoles = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontGoles = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureGoles, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 30, true,
				Color.WHITE, 2, Color.WHITE,true);
		this.mStrokeFontGoles.load();
		
		ITexture mStrokeFontTextureBig = new BitmapTextureAtlas(
				this.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		this.mStrokeFontBig = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureBig, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 66, true,
				Color.BLACK, 2, Color.BLACK);
		this.mStrokeFontBig.load();
		
		// Dark red, reused as a fill or outline by the country, tactic and HUD fonts and by menu
		// text.
		Color myColor = new Color(0.698f, 0.133f, 0.133f);
		
		ITexture mStrokeFontTextureTema = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontPais = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureTema, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true,
				Color.BLACK, 2, myColor);
		this.mStrokeFontPais.load();
		
		ITexture mStrokeFontTextureTact = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontTact = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureTact, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true,
				myColor, 2, Color.BLACK);
		this.mStrokeFontTact.load();
		
		ITexture mStrokeFontTextureStats = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontStats = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureStats, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 28, true,
				Color.BLACK, 2, Color.WHITE);
		this.mStrokeFontStats.load();
		
		ITexture mStrokeFontTextureStatsResult = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontStatsResult = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureStatsResult, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 42, true,
				Color.BLACK, 2, Color.WHITE);
		this.mStrokeFontStatsResult.load();
		
		ITexture mStrokeFontTextureStatsResultBig = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontStatsResultBig = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureStatsResultBig, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 76, true,
				Color.WHITE, 2, Color.BLACK);
		this.mStrokeFontStatsResultBig.load();
		
		ITexture mStrokeFontTextureStatsCursiva = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontStatsCursiva = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureStatsCursiva, Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC), 26, true,
				Color.BLACK, 2, Color.WHITE);
		this.mStrokeFontStatsCursiva.load();
		
		
		// Image assets are read from the gfx/ asset folder from here on.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
		this.mBitmapTextureAtlas.load();
		this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas, this, "paused.png", 0, 0);
		
		this.flechaIzqTexture = new BitmapTextureAtlas(getTextureManager(), 124,124,TextureOptions.BILINEAR);
		this.flechaIzqTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaIzqTexture, this, "flechaizq.png", 0, 0);
		this.flechaIzqTexture.load();
		
		this.flechaDerTexture = new BitmapTextureAtlas(getTextureManager(), 124,124,TextureOptions.BILINEAR);
		this.flechaDerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.flechaDerTexture, this, "flechader.png", 0, 0);
		this.flechaDerTexture.load();

		// One 1024x1024 buildable atlas holds eight tiled sheets of 8x1 frames: chapas, chapas2..4
		// and their b versions for the alternate kit. A team uses sheet team/4 and frame
		// getPosicionIm, so four teams share each sheet. Goalkeepers use getPosicionIm()+4 in
		// initChapas.
		this.chapaLocalTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.chapaLocalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas.png", 8, 1);
		this.chapaLocal2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas2.png", 8, 1);
		this.chapaLocal3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas3.png", 8, 1);
		this.chapaLocal4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas4.png", 8, 1);
		this.chapaLocalvTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapasb.png", 8, 1);
		this.chapaLocal2vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas2b.png", 8, 1);
		this.chapaLocal3vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas3b.png", 8, 1);
		this.chapaLocal4vTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaLocalTexture, getApplicationContext(), "chapas4b.png", 8, 1);
		try {
			// BlackPawn packing with 1 pixel between sources. A packing failure is only printed,
			// and the atlas is loaded anyway.
			this.chapaLocalTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e1) {
			e1.printStackTrace();
		}
		this.chapaLocalTexture.load();
		
		this.chapaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024,1024,TextureOptions.BILINEAR);
		this.chapaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.chapaFueraTexture, this, "chapas.png", 8, 1);
		try {
			this.chapaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		this.chapaFueraTexture.load();
		
		this.shotBananaTexture = new BitmapTextureAtlas(getTextureManager(), 300,300,TextureOptions.BILINEAR);
		this.shotBananaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotBananaTexture, this, "shotbanana.png", 0, 0);
		this.shotBananaTexture.load();
		
		ITexture mStrokeFontTextureHud2 = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.mStrokeFontHud = new StrokeFont(this.getFontManager(),
				mStrokeFontTextureHud2, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 30, true,
				myColor, 2, Color.BLACK);
		this.mStrokeFontHud.load();
				
		this.shotCasa1Texture = new BitmapTextureAtlas(getTextureManager(), 300,300,TextureOptions.BILINEAR);
		this.shotCasa1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa1Texture, this, "shot1.png", 0, 0);
		this.shotCasa1Texture.load();
		
		this.shotCasa2Texture = new BitmapTextureAtlas(getTextureManager(), 300,300,TextureOptions.BILINEAR);
		this.shotCasa2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa2Texture, this, "shot2.png", 0, 0);
		this.shotCasa2Texture.load();
		
		this.shotCasa3Texture = new BitmapTextureAtlas(getTextureManager(), 300,300,TextureOptions.BILINEAR);
		this.shotCasa3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.shotCasa3Texture, this, "shot3.png", 0, 0);
		this.shotCasa3Texture.load();
		
		this.selShotTexture = new BitmapTextureAtlas(getTextureManager(), 300,300,TextureOptions.BILINEAR);
		this.selShotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.selShotTexture, this, "selectshot.png", 0, 0);
		this.selShotTexture.load();

		// Four flag sheets of four frames each. As with the pieces, team/4 picks the sheet and
		// getPosicionIm the frame.
		this.banderaCasaTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.banderaCasaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas.png", 4, 1);
		this.banderaCasa2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas2.png", 4, 1);
		this.banderaCasa3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas3.png", 4, 1);
		this.banderaCasa4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaCasaTexture, this, "banderas4.png", 4, 1);
		
		try {
			this.banderaCasaTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		this.banderaCasaTexture.load();
		
		this.banderaFueraTexture = new BuildableBitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		this.banderaFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.banderaFueraTexture, this, "banderas.png", 4, 1);
		try {
			this.banderaFueraTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		this.banderaFueraTexture.load();
		
		this.banderaTurnoFueraTexture = new BitmapTextureAtlas(getTextureManager(), 67,42,TextureOptions.BILINEAR);
		this.banderaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.banderaTurnoFueraTexture, this, "banderaturno.png", 0, 0);
		this.banderaTurnoFueraTexture.load();
		
		this.chapaTurnoFueraTexture = new BitmapTextureAtlas(getTextureManager(), 96,96,TextureOptions.BILINEAR);
		this.chapaTurnoFueraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.chapaTurnoFueraTexture, this, "chapaturno.png", 0, 0);
		this.chapaTurnoFueraTexture.load();
		
		this.sombraTexture = new BitmapTextureAtlas(this.getTextureManager(),192, 192,TextureOptions.BILINEAR);
		this.sombraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sombraTexture, this, "sombra.png",0,0);
		this.sombraTexture.load();
		
		this.paseTexture = new BitmapTextureAtlas(this.getTextureManager(),192, 192,TextureOptions.BILINEAR);
		this.paseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paseTexture, this, "pase.png",0,0);
		this.paseTexture.load();
		
		this.paseGoalTexture = new BitmapTextureAtlas(this.getTextureManager(),192, 192,TextureOptions.BILINEAR);
		this.paseGoalTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paseGoalTexture, this, "pasegoal.png",0,0);
		this.paseGoalTexture.load();
		
		
		this.menuTexture = new BitmapTextureAtlas(this.getTextureManager(),800, 480,TextureOptions.BILINEAR);
		this.menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTexture, this, "menuinicialwc2.png",0,0);
		this.menuTexture.load();
		
		this.menuStatsTexture = new BitmapTextureAtlas(this.getTextureManager(),800, 480,TextureOptions.BILINEAR);
		this.menuStatsTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuStatsTexture, this, "menuinicialwc.png",0,0);
		this.menuStatsTexture.load();
		
		this.sel1Texture = new BitmapTextureAtlas(getTextureManager(), 83,77,TextureOptions.BILINEAR);
		this.sel1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel1Texture, this, "seleccionar.png", 0, 0);
		this.sel1Texture.load();
		
		this.sel2Texture = new BitmapTextureAtlas(getTextureManager(), 83,77,TextureOptions.BILINEAR);
		this.sel2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel2Texture, this, "seleccionar.png", 0, 0);
		this.sel2Texture.load();
		
		this.sel3Texture = new BitmapTextureAtlas(getTextureManager(), 83,102,TextureOptions.BILINEAR);
		this.sel3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel3Texture, this, "seleccionarno.png", 0, 0);
		this.sel3Texture.load();
		
		this.sel4Texture = new BitmapTextureAtlas(getTextureManager(), 83,77,TextureOptions.BILINEAR);
		this.sel4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel4Texture, this, "seleccionar.png", 0, 0);
		this.sel4Texture.load();
		
		this.sel5Texture = new BitmapTextureAtlas(getTextureManager(), 83,77,TextureOptions.BILINEAR);
		this.sel5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sel5Texture, this, "seleccionar.png", 0, 0);
		this.sel5Texture.load();
		
		this.backmenuTexture = new BitmapTextureAtlas(getTextureManager(), 220,79,TextureOptions.BILINEAR);
		this.backmenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backmenuTexture, this, "botonmenu.png", 0, 0);
		this.backmenuTexture.load();
		
		this.backmenuResultTexture = new BitmapTextureAtlas(getTextureManager(), 750,315,TextureOptions.BILINEAR);
		this.backmenuResultTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backmenuResultTexture, this, "menuresult.png", 0, 0);
		this.backmenuResultTexture.load();
				
		this.mOnScreenControlTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.BILINEAR);
		this.mOnScreenControlBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_base.png", 0, 0);
		this.mOnScreenControlKnobTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mOnScreenControlTexture, this, "onscreen_control_knob.png", 128, 0);
		this.mOnScreenControlTexture.load();
		
		this.mBoxTexture = new BitmapTextureAtlas(getTextureManager(), 32,32,TextureOptions.BILINEAR);
		this.mBoxTexture = new BitmapTextureAtlas(getTextureManager(), 32,32,TextureOptions.BILINEAR);
		this.mBoxTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxTexture, this, "balon.png",0,0);
		this.mBoxTexture.load();
		this.mBoxEtruscoTexture = new BitmapTextureAtlas(this.getTextureManager(),32, 32,TextureOptions.BILINEAR);
		this.mBoxEtruscoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxEtruscoTexture, this, "balonetrusco.png",0,0);
		this.mBoxEtruscoTexture.load();
		this.mBoxNieveTexture = new BitmapTextureAtlas(this.getTextureManager(),32, 32,TextureOptions.BILINEAR);
		this.mBoxNieveTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBoxNieveTexture, this, "balonnieve.png",0,0);
		this.mBoxNieveTexture.load();
			
		// The grass overlay is chosen at random between two images at each launch, as is the goal
		// image below; the choice then holds for the whole run.
		cesped1Texture = new BitmapTextureAtlas(this.getTextureManager(),1000, 800,TextureOptions.BILINEAR);
		final Random rand = new Random();
		final boolean cesped1 = rand.nextBoolean();
		if (cesped1) {
			this.cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped1Texture, this, "cespedchall.png",0,0);
		} else {
			this.cesped1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cesped1Texture, this, "campochall2.png",0,0);
		}		
		this.cesped1Texture.load();
		tierra1Texture = new BitmapTextureAtlas(this.getTextureManager(),1000, 800,TextureOptions.BILINEAR);
		tierra1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tierra1Texture, this, "tierrachall.png",0,0);
		this.tierra1Texture.load();
		hielo1Texture = new BitmapTextureAtlas(this.getTextureManager(),1000, 800,TextureOptions.BILINEAR);
		hielo1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.hielo1Texture, this, "hielochall.png",0,0);
		this.hielo1Texture.load();
		
		// 800x480 background images for clay and grass. crearGame stretches them to 1000x600
		// through the background sprite.
		cespedTexture = new BitmapTextureAtlas(this.getTextureManager(),800, 480,TextureOptions.BILINEAR);
		cespedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cespedTexture, this, "cesped.png",0,0);
		this.cespedTexture.load();
		tierraTexture = new BitmapTextureAtlas(this.getTextureManager(),800, 480,TextureOptions.BILINEAR);
		tierraTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tierraTexture, this, "tierra.png",0,0);
		this.tierraTexture.load();
		
		
		this.relojTexture = new BitmapTextureAtlas(getTextureManager(), 96,96, TextureOptions.BILINEAR);
		this.relojTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.relojTexture, this, "time.png", 0, 0);
		this.relojTexture.load();
		
		final Random rand2 = new Random();
		final boolean porterias1 = rand2.nextBoolean();
		
		this.porteriasTexture = new BitmapTextureAtlas(this.getTextureManager(),1000, 118,TextureOptions.BILINEAR);
		if (porterias1) {
			porteriasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.porteriasTexture, this, "porterias.png",0,0);
		} else {
			porteriasTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.porteriasTexture, this, "porterias3.png",0,0);			
		}
		this.porteriasTexture.load();
		
		// Tunnel image that rises from below the pitch at the end of a match.
		this.tunelTexture = new BitmapTextureAtlas(this.getTextureManager(), 160, 200, TextureOptions.BILINEAR);
		this.tunelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.tunelTexture, this, "tunel.png",0,0);
		this.tunelTexture.load();
		
		this.fullTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256,TextureOptions.BILINEAR);
		this.fullTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.fullTexture, this, "fullscreen.png", 0, 0);
		this.fullTexture.load();
		
		// Advertising-board images: one 1002x18 strip for the top and bottom, and one 18x602 strip
		// for the sides.
		this.publiArribaTexture = new BitmapTextureAtlas(this.getTextureManager(), 1002, 18,TextureOptions.BILINEAR);
		this.publiArribaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.publiArribaTexture, this, "vallas.png", 0, 0);
		this.publiArribaTexture.load();
		
		this.publiLadoTexture = new BitmapTextureAtlas(this.getTextureManager(), 18, 602,TextureOptions.BILINEAR);
		this.publiLadoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.publiLadoTexture, this, "vallas2.png", 0, 0);
		this.publiLadoTexture.load();

		//efectos de sonido
		SoundFactory.setAssetBasePath("mfx/");
		// Sound assets come from the mfx/ folder. Each one loads in its own try, so a missing file
		// is logged and leaves only that field unset.
		try {
			this.golSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"gol.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.tarjetaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"tarjeta.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.paseSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"pase.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.chapaFuerteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"chapa_fuerte.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.chapaFlojoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"chapa_flojo.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.balonSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"balon.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.pitidoCortoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"pitido_corto.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.pitidoLargoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"pitido_largo.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.publico1 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"publico1.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.publico2 = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"publico2.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.corner = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"corner.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.click = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"click.ogg");
		} catch (IOException e) {
			Debug.e(e);
		}		
		
		// Musica 
		try {
			// Background track, loaded as a looping Sound. The play button starts it and the
			// result screen's back button stops it.
			this.mMusic = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "noruega.ogg");
			this.mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	// ===========================================================
	// Fields
	// ===========================================================
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		// Drag distances arrive in screen pixels, so they are divided by the zoom factor to get
		// scene units: a 100 pixel drag at zoom 2 moves the centre 50 units. The sign is flipped
		// so the pitch follows the finger.
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		// Same conversion for each move of the drag.
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
	}

	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		// The final offset of the drag is applied like the others.
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
		// The stick must be re-placed after the camera moves, because it follows the piece's
		// on-screen position.
		colocarStick();
	}

	@Override
	public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent) {
		// Records the zoom at the start, which onPinchZoom's relative factor multiplies.
		this.mPinchZoomStartedCameraZoomFactor = this.mSmoothCamera.getZoomFactor();
		
		// From here, fingers used for the pinch must not select pieces or press the tactic arrows,
		// so those touch areas are removed until onFinishPinch.
		enZoom = true;
		// Only the home side has piece touch areas; the away branch has nothing to remove.
		if (turno==1)quitarChapasLocal();
		if (turno==2)quitarChapasVisit();
		
		// Drops every touch area of mScene. onFinishPinch restores the home pieces and the four
		// tactic arrows.
		mScene.clearTouchAreas();
		
		mScene.unregisterTouchArea(flechaIzqTactLocal);
		mScene.unregisterTouchArea(flechaDerTactLocal);
		mScene.unregisterTouchArea(flechaDerMentLocal);
		mScene.unregisterTouchArea(flechaIzqMentLocal);
	}

	@Override
	public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) {
		// While the fingers move, the zoom follows the pinch without limits; the clamp is applied
		// only when the pinch ends.
		this.mSmoothCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
	}

	@Override
	public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) {
        // Final zoom is clamped to 0.8..2.5. A factor of 3 from zoom 1.0 ends at 2.5, and a factor
        // of 0.5 ends at 0.8.
        this.mSmoothCamera.setZoomFactor(Math.min(Math.max(0.8f, this.mPinchZoomStartedCameraZoomFactor * pZoomFactor), 2.5f));
        onFinishPinch();
	}

	private void onFinishPinch() {

		// Shows and re-registers the HUD button that resets the zoom, re-places the stick, and
		// restores the touch areas removed when the pinch started.
		enZoom = false;
		full.setVisible(true);
		registrarToqueZoom();
		
		colocarStick();
		
		if (turno==1)initChapasLocal();
		if (turno==2)initChapasVisit();
		
		mScene.registerTouchArea(flechaIzqTactLocal);
		mScene.registerTouchArea(flechaDerTactLocal);
		mScene.registerTouchArea(flechaDerMentLocal);
		mScene.registerTouchArea(flechaIzqMentLocal);
	}
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// Scene-wide touches drive camera gestures only during a match. Every event goes to the
		// pinch detector. While a pinch is active the scroll detector is disabled, so two fingers
		// do not also pan. It is re-enabled only on the next ACTION_DOWN, so a scroll never
		// resumes halfway through the gesture that zoomed. Outside a match the event is not
		// consumed.
		if(this.jugando) {
			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
			if(this.mPinchZoomDetector.isZooming()) {
				this.mScrollDetector.setEnabled(false);
			} else {
				if(pSceneTouchEvent.isActionDown()) {
					this.mScrollDetector.setEnabled(true);
				}
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
			return true;
		}
		return false;
	}
	
	// ===========================================================
	// Methods
	// ===========================================================
	
	@Override
	public Scene onCreateScene() {
		
		// Builds the pause overlay and the main scene, connects the HUD and the gesture detectors,
		// loads the settings, and hands over to initStats. No match objects exist until crearGame
		// runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mPauseScene = new CameraScene(mSmoothCamera);
		
		// Pause image centred in the 1000x600 view.
		final float centerX = (1000 - this.mPausedTextureRegion.getWidth()) / 2.0f;
		final float centerY = (600 - this.mPausedTextureRegion.getHeight()) / 2.0f;
		final Sprite pausedSprite = new Sprite(centerX, centerY, this.mPausedTextureRegion, this.getVertexBufferObjectManager());
		mPauseScene.attachChild(pausedSprite);
		mPauseScene.setBackgroundEnabled(false);
		

		mScene = new Scene();
		// Touch areas are tested front to back, so the entity drawn on top under the finger gets
		// the event first.
		mScene.setOnAreaTouchTraversalFrontToBack();
		
		mSmoothCamera.setHUD(hud);		

		
		
		mEngine.registerUpdateHandler(new FPSLogger());

		mScrollDetector = new SurfaceScrollDetector(this);
		mPinchZoomDetector = new PinchZoomDetector(this);

		mScene.setOnSceneTouchListener(this);
		// With binding on ACTION_DOWN, the area that received the down event keeps receiving move
		// and up events even if the finger leaves it. The menu buttons act on ACTION_UP and get it
		// through this binding.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		// Missing keys fall back to music on, terrain 1 and 0 minutes.
		prefs  = this.getSharedPreferences(parametros, Context.MODE_PRIVATE);
		// Missing keys fall back to sound on, grass and the shortest match.
		musica = prefs.getBoolean("musica", true);
		terrain= prefs.getInt("terrainMachine", 1);
		minutos = prefs.getInt("tiempoPartidoMachine", 0);
		
		// initStats decides between the team-pick screen and the pre-match menu.
		initStats();
		
		return mScene;
		
		
	}
	
	/**
	 * Detaching and reattaching puts the button last among the HUD's children, so it draws above
	 * the rest of the HUD. Its touch area is registered again because quitarToqueZoom may have
	 * removed it.
	 */
	private void registrarToqueZoom() {
		hud.detachChild(full);
		hud.attachChild(full);
		hud.registerTouchArea(full);
		colocarStick();
	}
	/**
	 * Creates the zoom-reset button, hidden until the first pinch ends. The 256x256 image is
	 * scaled 0.2 around its centre, so at x=840 it appears about 51 units wide, centred near
	 * (968,73).
	 */
	private void crearZoom() {
		int x = 0;
		int y = 0;
		// The home side's button sits at x 840 and the away side's at -60; later turn changes in
		// elPartido always move it to 840.
		if (turno==1)x=840;
		else x=-60;
		
		if (turno==1)y=-55;
		else y=-55;
		
		
		full = new Sprite(x, y,256,256, this.fullTextureRegion, this.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					quitarToqueZoom();
				}
				return true;
			};
		};
		
		full.setAlpha(0.8f);
		full.setScale(0.2f);
		full.setVisible(false);
		
		hud.attachChild(full);
	}

	/**
	 * Resets the zoom to 1, centred on the pitch. The button hides and stops taking touches only
	 * when the zoom was not already 1; registrarToqueZoom brings it back after the next pinch.
	 */
	private void quitarToqueZoom() {
		
		if(mSmoothCamera.getZoomFactor() != 1){
			full.setVisible(false);
			hud.unregisterTouchArea(full);
		}

		mSmoothCamera.setZoomFactor(1);
		mSmoothCamera.setCenter(500, 300);
		
		colocarStick();
	}
	/**
	 * Moves the analog control so its base stays over the selected piece as drawn on screen after
	 * scroll and zoom. The offset is the piece's screen position minus its scene position. At zoom
	 * 1 centred on (500,300), a piece at x=100 with centre cx=132 gives 132-100+0-32=0, so nothing
	 * moves. At zoom 2 the same piece gives 264-100-500-32=-368, exactly the shift of its centre
	 * on screen, from 132 to (132-500)*2+500=-236.
	 */
	private void colocarStick() {
		float Xmov = mSmoothCamera.getCenterX() * mSmoothCamera.getZoomFactor();
		float Ymov = mSmoothCamera.getCenterY() * mSmoothCamera.getZoomFactor();
		Xmov = ((500-Xmov)) ;
		Ymov = ((300-Ymov));
		
		AnimatedSprite pla;
		// The followed piece depends only on turno, so chapaSelectCasa or chapaSelectFuera must
		// already point at the intended piece.
		if(turno==1) pla = casa[chapaSelectCasa];
		else pla = fuera[chapaSelectFuera];
		
		//obtener posicion real con el zoom 
		float[] plaCoordinates = pla.convertLocalToSceneCoordinates(32, 32); 
		float cx=plaCoordinates[0];
		float cy=plaCoordinates[1];
				
		float x1 = cx * mSmoothCamera.getZoomFactor();
		float y1 = cy * mSmoothCamera.getZoomFactor();
		
		// Reset to the origin before the real offset is applied.
		analogOnScreenControl.setPosition(0, 0);
		if(turno==1)analogOnScreenControl.setPosition(x1-pla.getX()+Xmov-32, y1-pla.getY()+Ymov-32);
		else analogOnScreenControl.setPosition(x1-pla.getX()+Xmov-32, y1-pla.getY()+Ymov-32);
	}

	/**
	 * Places the tunnel image at y=1200, below the pitch. The closing sequence raises it 2 units
	 * per tick until y reaches 680, which takes 260 ticks.
	 */
	private void ponerTunel(){
		tunelSprite = new Sprite(-10, 1200, 160, 200, tunelTextureRegion, getVertexBufferObjectManager());
		mScene.attachChild(tunelSprite);
		
	}
	/**
	 * Creates a fresh textoInfo in the 66-point font and attaches it to the HUD. The caller has
	 * already detached the previous one and writes the result text into the new one.
	 */
	private void quitarTunel() {
		textoInfo = new Text(228, 70, mStrokeFontBig, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions (HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		hud.attachChild(textoInfo);
		
	}
	/**
	 * Clears the curve-shot choice and hides its marker. Every turn change and restart calls it,
	 * so a curve never carries over to the next shot.
	 */
	private void rellenarBananas() {
		selShotBanana.setVisible(false);
		tiroBanana = false;
	}

    /**
     * Result screen after a match. It scores the match, updates lifetime statistics and tournament
     * flags in the preferences, draws the figures and the level bar on the HUD, and adds the back
     * button that tears the match down. Points: 1000 for a win, 200 for a draw or -500 for a loss;
     * plus 200 per goal of difference; 10 per pass, control and keeper control; -50 per card. The
     * sum is multiplied by the rival's global level.
     */
    private void crearBotonesBack(){

        backmenuResult = new Sprite(110, 155, 750, 315, backmenuResultTextureRegion, this.getVertexBufferObjectManager());
        // Text capacity comes from the length of the initial string, and the real figures are
        // written by setText below.
        resultPass = new Text(460, 208, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        resultControl = new Text(210, 208, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        resultGK = new Text(730, 208, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        resultRC = new Text(310, 275, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        resultYC = new Text(108, 275, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        levelStats = new Text(200, 357, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        levelStatsRisk = new Text(630, 330, this.mStrokeFontStatsResultBig, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

        int total = 0;


        SharedPreferences.Editor editor = prefs.edit();

        // ganados starts at the stored count, so the win percentage below still uses it after a
        // draw or a loss; a win replaces it with the incremented count.
        int perdidos = 0, ganados = prefs.getInt("ganados", 0);

        // A win also extends the winning streak and sets achievement flags for beating a rival of
        // level 8 or more, for beating a level 10 rival, and for reaching exactly 25 wins.
        if (golesLocal > golesVisitante){
            total = total + 1000;
            ganados = prefs.getInt("ganados", 0) + 1;
            int ganadosSeg = prefs.getInt("ganadosSeguidos", 0);
            ganadosSeg++;
            editor.putInt("ganadosSeguidos", ganadosSeg);
            editor.putInt("ganados", ganados);
            if (clubFuera.getLevelGlobal() >= 8){
                editor.putBoolean("rivalDuro", true);
            }
            if (clubFuera.getLevelGlobal() == 10){
                editor.putBoolean("campeon", true);
            }
            if (ganados == 25){
                editor.putBoolean("victorias25", true);
            }

        }

        // A draw or a loss resets the winning streak.
        if (golesLocal == golesVisitante){
            total = total + 200;
            int empatados = prefs.getInt("empatados", 0) + 1;
            editor.putInt("empatados", empatados);
            editor.putInt("ganadosSeguidos", 0);
        }
        if (golesLocal < golesVisitante){
            total = total - 500;
            perdidos = prefs.getInt("perdidos", 0) + 1;
            editor.putInt("perdidos", perdidos);
            editor.putInt("ganadosSeguidos", 0);
        }

        // Worked case: a 2-1 win with 3 passes, 1 control, no keeper control and one yellow card
        // gives 1000+200+30+10-50=1190. Against a level 8 rival, the weighted total below is 9520.
        total = total + (golesLocal - golesVisitante) * 200;

        // A zero count is drawn white; otherwise the font's own colour stays.
        if (totalPase <= 0) {
            resultPass.setColor(Color.WHITE);
        }
        resultPass.setText(Integer.toString(totalPase));
        total = total + totalPase * 10;

        if (totalControl <= 0) {
           resultControl.setColor(Color.WHITE);
        }
        resultControl.setText(Integer.toString(totalControl));
        total = total + totalControl * 10;

        if (totalGK <= 0) {
            resultGK.setColor(Color.WHITE);
        }
        resultGK.setText(Integer.toString(totalGK));
        total = total + totalGK * 10;

        // Cards are drawn red when any were given and cost 50 points each.
        if (totalYC > 0) {
            resultYC.setColor(Color.RED);
        } else {
            resultYC.setColor(Color.WHITE);
        }
        resultYC.setText(Integer.toString(totalYC));
        total = total - totalYC * 50;

        if (totalRC > 0) {
            resultRC.setColor(Color.RED);
        } else {
            resultRC.setColor(Color.WHITE);
        }
        resultRC.setText(Integer.toString(totalRC));
        total = total - totalRC * 50;

        // Best match and the partidazo flag both use the level-weighted total; partidazo needs
        // more than 15000.
        int statBestMatch = prefs.getInt("statBestMatch", 0);
        if (clubFuera.getLevelGlobal()*total > statBestMatch){
            editor.putInt("statBestMatch", clubFuera.getLevelGlobal()*total);
        }
        if (clubFuera.getLevelGlobal()*total > 15000){
            editor.putBoolean("partidazo", true);
        }

        int totalFin = clubFuera.getLevelGlobal()*total;

        // Lifetime points start from 5000 when the key is missing.
        int statPoints = prefs.getInt("statPoints", 5000);
        editor.putInt("statPoints", statPoints + totalFin);

        int statGolFavor = prefs.getInt("statGolFavor", 0);
        editor.putInt("statGolFavor", statGolFavor + golesLocal);

        int statGolContra = prefs.getInt("statGolContra", 0);
        editor.putInt("statGolContra", statGolContra + golesVisitante);

        int statPlayed = prefs.getInt("statPlayed", 0);
        statPlayed++;
        editor.putInt("statPlayed", statPlayed);

        // The division is done in integers before conversion: 2 wins in 3 played gives 200/3=66,
        // stored as 66.
        float porcWin = ganados*100/statPlayed;
        editor.putInt("statPorcWin", Math.round(porcWin));

        float porcLost = perdidos*100/statPlayed;
        editor.putInt("statPorcLost", Math.round(porcLost));

        int statNumPass = prefs.getInt("statNumPass", 0);
        editor.putInt("statNumPass", statNumPass+totalPase);

        int statNumControl = prefs.getInt("statNumControl", 0);
        editor.putInt("statNumControl", statNumControl+totalControl);

        int statNumGK = prefs.getInt("statNumGK", 0);
        editor.putInt("statNumGK", statNumGK+totalGK);

        int statNumRC = prefs.getInt("statNumRC", 0);
        editor.putInt("statNumRC", statNumRC+totalRC);

        int statNumYC = prefs.getInt("statNumYC", 0);
        editor.putInt("statNumYC", statNumYC+totalYC);

        if (totalFin > 0){
            levelStatsRisk.setColor(Color.GREEN);
        } else {
            levelStatsRisk.setColor(Color.RED);
        }
        levelStatsRisk.setText(Integer.toString(totalFin));

        // statNumPoints receives the same running total as statPoints.
        editor.putInt("statNumPoints", statPoints+totalFin);


        backmenuResult.setScale(1.2f);
        hud.attachChild(backmenuResult);
        hud.attachChild(levelStatsRisk);
        hud.attachChild(resultPass);
        hud.attachChild(resultControl);
        hud.attachChild(resultGK);
        hud.attachChild(resultRC);
        hud.attachChild(resultYC);
        hud.attachChild(levelStats);

        int statLevel = prefs.getInt("statLevel", 0);
        new Color(0.698f , 0.133f, 0.133f);
        // Levels are whole hundred-thousands of lifetime points. The division is in integers, so
        // Math.round changes nothing: 254000 points gives 2, NATIONAL. The label starts as LOCAL
        // and is replaced for levels 1, 2, 3, 5 and 6; statLevel is stored only while the level is
        // below 6.
        int nuevoLevel = Math.round((statPoints + totalFin)/100000);

        if (Math.round(((statPoints + totalFin)/100000)) < 6) {
            editor.putInt("statLevel", Math.round((statPoints + totalFin)/100000)); //100.000
        }

        levelStats.setText("LOCAL   " + Integer.toString(statPoints + totalFin));

        if (Math.round(((statPoints + totalFin)/100000)) == 1){
            editor.putBoolean("reg", true);
            levelStats.setText("REGIONAL  " + Integer.toString(statPoints + totalFin));
        }

        if (Math.round(((statPoints + totalFin)/100000)) == 2){
            editor.putBoolean("nac", true);
            levelStats.setText("NATIONAL  " + Integer.toString(statPoints + totalFin));
        }

        if (Math.round(((statPoints + totalFin)/100000)) == 3){
            editor.putBoolean("inter", true);
            levelStats.setText("INTERNATIONAL " + Integer.toString(statPoints + totalFin));
        }

        if (Math.round(((statPoints + totalFin)/100000)) == 5){
            editor.putBoolean("world", true);
            levelStats.setText("WORLD    " + Integer.toString(statPoints + totalFin));
        }

        if (Math.round(((statPoints + totalFin)/100000)) == 6){
            editor.putBoolean("olympus", true);
            levelStats.setText("OLYMPUS   " + Integer.toString(statPoints + totalFin));
        }

        // The blue bar shows progress within the current hundred-thousand, over 547 units starting
        // at x=251: 5000 points give 5000*547/100000=27 units. When the level changed, the green
        // segment is parked off-screen at (5000,5000). Otherwise it continues from the blue bar,
        // green for a gain or red for a loss, sized the same way from this match's points.
        if (statLevel !=  nuevoLevel){
            barra = new Rectangle(251, 445, Math.round((statPoints%100000)*547/100000), 28, this.getVertexBufferObjectManager());
            barra.setColor(Color.BLUE);
            hud.attachChild(barra);
            verde = new Rectangle(5000, 5000, 5, 5, this.getVertexBufferObjectManager());
            verde.setColor(Color.GREEN);
            verde.setAlpha(0.9f);
            hud.attachChild(verde);
        } else {
            final int nuevo = totalFin;
            barra = new Rectangle(251, 445, Math.round((statPoints%100000)*547/100000), 28, this.getVertexBufferObjectManager());
            barra.setColor(Color.BLUE);
            hud.attachChild(barra);
            if (nuevo > 0){
                verde = new Rectangle(Math.round((statPoints%100000)*547/100000) + 251, 445, Math.round((nuevo%100000)*547/100000), 28, this.getVertexBufferObjectManager());
                verde.setColor(Color.GREEN);
                verde.setAlpha(0.9f);
                hud.attachChild(verde);
            } else{
                verde = new Rectangle(Math.round((statPoints%100000)*547/100000)+252, 445, Math.round((Math.abs(nuevo)%100000)*547/100000)+1, 28, this.getVertexBufferObjectManager());
                verde.setColor(Color.RED);
                verde.setAlpha(0.9f);
                hud.attachChild(verde);
            }
        }

        // The rival is marked eliminated so that later draws in initMenu skip it.
        editor.putBoolean(clubFuera.getEquipo()+"EquipoEliminado", true);
        editor.apply();
        editor.commit();



        // Back button. On press it removes every match entity and handler, stops the music and
        // physics, and resets the match flags. If the final has just been played or the home side
        // lost, the tournament keys are cleared and the process ends; otherwise initMenu draws the
        // next rival.
        backmenu = new Sprite(735, 490, 220, 79, backmenuTextureRegion, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    this.setAlpha(0.8f);

                    // The camera returns to the menu framing used by initMenu and initStats: zoom
                    // 1.2, centred on (400,240).
                    mSmoothCamera.setChaseEntity(null);
                    mSmoothCamera.setZoomFactor(1.2f);
                    mSmoothCamera.setCenter(400,240);

                    // Pieces are detached by index up to the current counts, so pieces removed by
                    // red cards are not touched again.
                    for (int i=0; i<numJugCasa; i++){
                        mScene.detachChild(casa[i]);
                    }
                    for (int i=0; i<numJugFuera; i++){
                        mScene.detachChild(fuera[i]);
                    }

                    if (shotCreado){
                        quitarShotLocal();
                    }

                    // Stopping both handlers ends the clock and the game logic for this match.
                    mScene.unregisterUpdateHandler(relojPartido);
                    mScene.unregisterUpdateHandler(elPartido);
                    mScene.unregisterTouchArea(flechaIzqTactLocal);
                    mScene.unregisterTouchArea(flechaDerTactLocal);
                    mScene.unregisterTouchArea(flechaIzqMentLocal);
                    mScene.unregisterTouchArea(flechaDerMentLocal);

                    mMusic.stop();
                    mScene.detachChild(flechaIzqTactLocal);
                    mScene.detachChild(flechaDerTactLocal);
                    mScene.detachChild(flechaIzqMentLocal);
                    mScene.detachChild(flechaDerMentLocal);
                    mScene.detachChild(porterias);
                    hud.detachChild(relojIm);

                    hud.detachChild(backmenuResult);
                    hud.unregisterTouchArea(this);
                    hud.detachChild(backmenu);
                    hud.detachChild(levelStatsRisk);

                    hud.detachChild(resultPass);
                    hud.detachChild(resultControl);
                    hud.detachChild(resultGK);
                    hud.detachChild(resultRC);
                    hud.detachChild(resultYC);
                    hud.detachChild(levelStats);
                    hud.detachChild(banderaLocal);
                    hud.detachChild(banderaVisit);
                    hud.detachChild(full);
                    hud.detachChild(time);
                    hud.detachChild(goles);
                    hud.detachChild(banderaLocal);
                    hud.detachChild(banderaVisit);
                    hud.detachChild(banderaTurno);
                    hud.detachChild(tarjetaIzq);
                    hud.detachChild(tarjetaDer);
                    hud.detachChild(textoInfo);
                    hud.detachChild(barra);
                    hud.detachChild(verde);
                    mScene.detachChild(publiArriba);
                    mScene.detachChild(publiAbajo);
                    mScene.detachChild(publiIzq);
                    mScene.detachChild(publiDer);

                    hud.detachChild(chapaTurnoIm[0]);
                    hud.detachChild(chapaTurnoIm[1]);
                    mScene.setBackground(new Background(0, 0, 0));
                    mScene.detachChild(lineas);



                    reproducirSonido(11, 0.1f);

                    // The physics world is cleared and unregistered so it stops stepping;
                    // crearGame creates a new FixedStepPhysicsWorld for the next match.
                    mPhysicsWorld.clearForces();
                    mPhysicsWorld.reset();
                    mScene.unregisterUpdateHandler(mPhysicsWorld);

                    System.gc();

                    this.setAlpha(1f);
                    // Match flags go back to the values the first match starts with, so the next
                    // crearGame begins from the same state.
                    accionSaque = true;

                    jugando = false;

                    pensando = false;
                    finMatch = false;

                    evento = false;

                    enMovimiento = false;
                    lanzando1 = false;
                    lanzando2 = false;
                    pulsoShot = false;
                    evento = false;
                    cargaEvento = false;
                    paseBueno = false;
                    bolaEnMovimiento = false;
                    tocoBola = false;
                    estaSacando = true;

                    expulsado = false;
                    musica = true;
                    balonSelect = false;
                    huboTarjeta = false;
                    readyToShot = false;

                    // espera parked past the trigger and the match length back to its first
                    // option.
                    espera = timeEspera + 1;
                    minutos = 0;

                    boolean estaFuera = false;

                    // The result must be read before the goals are reset below.
                    if (golesVisitante > golesLocal){
                        estaFuera = true;
                    }

                    golesLocal = 0;
                    golesVisitante = 0;

                    // rondaJugando was advanced when the match ended, so 5 here means the final
                    // has just been played.
                    if (prefs.getInt("rondaJugando", 0) == 5){
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("WCJugando", false);
                        editor.putInt("rondaJugando", 0);
                        editor.putInt("WCRival", -1);
                        for (int i=0; i<16; i++){
                            editor.putBoolean(i+"EquipoEliminado", false);
                        }
                        editor.apply();
                        editor.commit();
                        System.exit(0);
                        return true;
                    }

                    // A loss ends the tournament the same way.
                    if (estaFuera){
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("WCJugando", false);
                        editor.putInt("rondaJugando", 0);
                        editor.putInt("WCRival", -1);
                        for (int i=0; i<16; i++){
                            editor.putBoolean(i+"EquipoEliminado", false);
                        }
                        editor.apply();
                        editor.commit();
                        System.exit(0);
                        return true;
                    }

                    // Otherwise the pre-match menu for the next round is shown, with the
                    // tournament state in the preferences kept.
                    initMenu();
                    return true;

                }

                return false;

            }
        };
        backmenu.setScale(0.8f);
        hud.attachChild(backmenu);
        hud.registerTouchArea(backmenu);

    }



    /**
     * Clears physics if a match is running, stops the engine and ends the process.
     */
    private void volverMenuInit() {

        if (jugando){
            mPhysicsWorld.clearForces();
            mPhysicsWorld.reset();
        }


        System.gc();

        mScene.setIgnoreUpdate(true);
        if (this.mEngine != null) {
            if (this.mEngine.isRunning()) {
                this.mEngine.stop();
            }
        }

        System.exit(0);


    }

	/**
	 * Starts a match. It resets the camera and counters, marks the tournament as in progress,
	 * builds the pitch for the chosen terrain, picks the kick-off at random, starts the clock,
	 * creates the physics world and every entity in a fixed order, and registers elPartido.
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
		// With WCJugando stored, a relaunch goes straight from initStats to initMenu instead of
		// the team-pick screen.
		editor.putBoolean("WCJugando", true);
		editor.commit();

		// Long whistle plus a crowd sound.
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
		// tiroSelect 2 is the middle shot button, which launches without spin.
		tiroSelect = 2;

		// Terrain 0 is clay, 1 grass and 2 snow. Clay and grass put a background image behind the
		// 1000x800 pitch overlay (lineas). Snow uses a light grey background and a longer turn
		// wait of 40 ticks.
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
			timeEspera = 40;
			espera = timeEspera + 1;
		}
		// lineas must exist before initRacetrackBorders, which places the advertising boards from
		// its bounds.
		lineas.setPosition(0, 0);

		mSmoothCamera.setBounds(-150, -150, 1150, 800);

		mScene.attachChild(lineas);
		mSmoothCamera.setBoundsEnabled(true);

		// HUD
		hud.setVisible(true);
		// Saque de centro
		Random r = new Random();
		// A coin flip gives the kick-off. The side that kicks off gets the turn, and ultimoEnTocar
		// is set to the other side, which is how JugadasEleven and the restart logic mark who
		// loses possession.
		boolean saque = r.nextBoolean();
		if (saque) {
			turno = 1;
			ultimoEnTocar = 2;

			textoInfo = new Text(228, 48, mStrokeFont,
					"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa",
					new TextOptions(HorizontalAlign.CENTER),
					this.getVertexBufferObjectManager());

			// Any default language other than Spanish gets the English text.
			if (!Locale.getDefault().getLanguage().equals("es"))
				textoInfo.setText(clubLocal.getNombre() + " PLAY");
			else
				textoInfo.setText(clubLocal.getNombre_es() + " SACA");

			// Messages are centred on x=500, the middle of the 1000-unit view.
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

		final Calendar fecha = new GregorianCalendar();

		// Hours, minutes and seconds start at zero, so MINUTE and SECOND read as elapsed match
		// time. After 65 ticks they give 1 and 5, shown as 1:05.
		fecha.set(1983, 5, 8, 0, 0, 0);

		// Clock handler, run once per second while finMatch is false. timeContador counts seconds,
		// and the minutos setting selects the thresholds: 300/360, 540/600 or 1140/1200. At the
		// first threshold the clock turns red; at the second, time is up. A decided score then
		// ends the match and shows an interstitial, while a level score shows the golden-goal
		// message and leaves the end to the next goal.
		relojPartido = new TimerHandler(1f, true, new ITimerCallback() {
			int timeContador = 0;

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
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
						// partidoAcabado is set in either case; with a level score, the ball
						// connector ends the match on the next goal.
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

		// The clock is a scene update handler, so it stops whenever the scene ignores updates
		// during a pause.
		mScene.registerUpdateHandler(relojPartido);
		// Top-down world: zero gravity, a fixed 30 steps per second, no sleeping bodies, 8
		// velocity and 1 position iterations. It must exist before initRacetrackBorders,
		// initChapas and initBalon create bodies in it.
		mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false,
				8, 1);
		final VertexBufferObjectManager vertexBufferObjectManager = this
				.getVertexBufferObjectManager();

		// MARCADOR
		goles = new Text(372, 8, mStrokeFontGoles,
				"Hello AndEngine!\nYou can even have multilined text!",
				new TextOptions(HorizontalAlign.CENTER),
				vertexBufferObjectManager);
		// The score is centred on x=700.
		goles.setPosition(700 - (goles.getWidth() / 2), 8);

		// On snow the score and clock are drawn black and the clock icon orange.
		if (terrain == 2) {
			goles.setColor(Color.BLACK);
			time.setColor(Color.BLACK);
			relojIm.setColor(1.0f, 0.549f, 0.000f);
		}

		goles.setText(String.valueOf(golesLocal) + " - "
				+ String.valueOf(golesVisitante));

		hud.attachChild(time);
		hud.attachChild(goles);

		// Both sides start with the piece that jugada picks for the kick-off.
		chapaSelectCasa = jugada.getJugSelect();
		chapaSelectFuera = jugada.getJugSelect();
		// Every match starts with eleven per side, whatever red cards removed in the previous one.
		numJugCasa = 11;
		numJugFuera = 11;
		casa = new AnimatedSprite[numJugCasa];
		fuera = new AnimatedSprite[numJugFuera];
		casaBody = new Body[numJugCasa];
		fueraBody = new Body[numJugFuera];

		// Per-piece state is created fresh each match, so cards and AI ratings do not carry over.
		locales = new Jugador[numJugCasa];
		visitantes = new Jugador[numJugFuera];

		// Aim lines exist only for away pieces, which only the AI aims.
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
		// Curve-shot counts start at each club's global level.
		bananasLocal = clubLocal.getLevelGlobal();
		bananasFuera = clubFuera.getLevelGlobal();
		chapaTurnoIm = new Sprite[2];
		// chapaTurno 1 while accionSaque is still true (its starting value, or the value the back
		// button restores) gives the kick-off side two launches.
		chapaTurno = 1;

		// The order matters. initBanderas fills chapaTurnoIm and banderaTurno.
		// initRacetrackBorders needs mPhysicsWorld, lineas and the menu sprite. pase and paseGoal
		// must exist before initBalon's connector uses them. initChapas reads jugada's positions.
		// The shot buttons, stick and zoom button then read the pieces it creates.
		initTactics();
		initBanderas();
		initRacetrackBorders();
		initSombra();
		initPase();
		initPaseGoal();
		initChapas();

		// Kick-off code; initBalon places the ball at jugada's spot.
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
		mScene.registerTouchArea(sombra);
		// Stick inicial

		colocarStick();
		// The physics world steps as an update handler of mScene, so mScene.setIgnoreUpdate(true)
		// during a pause also freezes physics.
		mScene.registerUpdateHandler(mPhysicsWorld);

		// Match logic every 0.1 s. After the end, t counts ticks of the closing sequence. During
		// play each tick advances espera and quitarInfo, restarts the crowd noise, builds restarts
		// after events, runs goalkeeper possession, resolves the turn when espera reaches
		// timeEspera, and starts the AI when the away side has the turn.
		mScene.registerUpdateHandler(elPartido = new TimerHandler(0.1f, true,
				new ITimerCallback() {
					int t = 0;
					int canticos = 0;

					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {

						// First tick after the end: advance the tournament round, bring in the
						// tunnel, remove the ball and highlights, block further launches by the
						// side with the turn, and show the final message.
						if (finMatch && t == 0) {
							
							int rond=prefs.getInt("rondaJugando",0);
								
							SharedPreferences.Editor editor = prefs.edit();
							// The round advances whatever the result; initMenu and the closing
							// messages read the new value.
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
							// 59 puts canticos past 58, so the crowd-sound restart further down
							// never fires again.
							canticos=59;
							espera = timeEspera + 1;

							// 50 skips the show and hide thresholds (1 and 30), so the message set
							// below stays visible.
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

							// The tunnel rises 2 units per tick from y=1200 until it reaches 680,
							// and grows 2% taller every 9 ticks.
							if (tunelSprite.getY() > 680) {
								tunelSprite.setPosition(tunelSprite.getX(),
										tunelSprite.getY() - 2);

								if (t % 9 == 0)
									tunelSprite.setScaleY(tunelSprite
											.getScaleY() * 1.02f);

							}

						}

						// Tick 8: the ball, the tunnel wall and the left posts are switched off
						// and the tunnel floor rectangle is detached. Gravity (-1.8, 1.1), with y
						// growing downward, then pulls the pieces left and down toward the gap at
						// the bottom-left, and both goalkeepers get damping 2.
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
						// Tick 17: a second long whistle.
						if (t == 17)
							reproducirSonido(8, 1.2f);
						// Tick 30: the result message and the tournament update. rondaJugando was
						// advanced at tick 0, so a win in the first match (round 0) reads 1 here
						// and shows the 1/8 message.
						if (t == 30) {
							hud.detachChild(textoInfo);
							quitarTunel();
							textoInfo.setVisible(true);
							int rond=prefs.getInt("rondaJugando",0);
							if (golesLocal > golesVisitante) {
								// A win eliminates the rival and sets WCPasoRonda, which makes
								// initMenu draw a new rival for the next round.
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
									// A win at round 5 counts a tournament win and clears every
									// tournament key, so the next launch starts a new tournament.
									int wcGanadas=prefs.getInt("WCGanadas",0);
									int wcJugadas=prefs.getInt("WCJugadas",0);
									SharedPreferences.Editor editor1 = prefs.edit();
									editor1.putInt("WCGanadas", wcGanadas+1);
									editor1.putInt("WCJugadas", wcJugadas+1);
									editor1.putBoolean("WCJugando", false);// reseteo partida
									editor1.putInt("WCRival",-1);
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

							// A loss counts a tournament played and clears the tournament keys.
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

							// The result screen is built once, on this tick.
							crearBotonesBack();
						}

						// espera does not advance during goalkeeper possession.
						if (!controloPortero)
							espera = espera + 1;
						quitarInfo = quitarInfo + 1;
						
						// Every 58 ticks (about 5.8 s) both crowd sounds are stopped and one is
						// restarted at a random volume.
						canticos=canticos+1;
						if(canticos==58)
						{
							publico1.stop();
							publico2.stop();
							reproducirSonido(9, 1);

							canticos = 0;
						}
						// quitarInfo drives message visibility: shown at 1, hidden at 30.
						if (quitarInfo == 1)
							textoInfo.setVisible(true);

						if (quitarInfo == 30) {
							textoInfo.setVisible(false);
						}
						if (!finMatch) {
							// While an event is loading, espera is held above the trigger so the
							// turn logic stays idle.
							if (cargaEvento == true) {
								esperaEvento++;
								espera = timeEspera + 1;

							}

							// After 1 s of waiting the restart is built. Pieces and ball are
							// destroyed and recreated at jugada's positions, a pending red card
							// removes a piece, the side to play is chosen from the restart code,
							// and all per-shot flags are reset.
							if (esperaEvento == 10) {

								cargaEvento = false;
								esperaEvento = 0;
								numPases = 0;
								// accionSaque together with chapaTurno 1 below gives the
								// restarting side two launches.
								accionSaque = true;
								mSmoothCamera.setChaseEntity(null);

								deleteChapas();

								// The ball body is found through its connector and destroyed
								// before initBalon makes a new one; without this step the old body
								// would stay in the world.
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
								// The side that fouled still holds the turn here, so that side
								// loses a piece and its selection returns to the goalkeeper.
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
								// Codes 4 and 5 are penalties.
								if (jugada.getJugada() == 4
										|| jugada.getJugada() == 5) {
									textoInfo.setText("PENALTY");
									textoInfo.setPosition(500
											- (textoInfo.getWidth() / 2), 50);
									quitarInfo = 0;
								}

								// Code 60 marks a yellow card; the turn passes to the other side.
								if (jugada.getJugada() == 60) {

									if (turno == 1)
										turno = 2;
									else
										turno = 1;
								}

								// Throw-ins (2 and 3) go to the side that did not last touch:
								// ultimoEnTocar 2 gives the home side the turn, and 1 gives it to
								// the away side.
								if (jugada.getJugada() == 2
										|| jugada.getJugada() == 3) {

									if (jugada.getUltimoEnTocar() == 2
											&& (turno == 1 || turno == 2))
										turno = 1;
									if (jugada.getUltimoEnTocar() == 1
											&& (turno == 1 || turno == 2))
										turno = 2;
								}

								// Balls over a goal line (8 to 13) and the red-card restarts (6
								// and 7) follow the same rule. For instance, a home touch before
								// the ball crosses the left goal line beside the goal gives code 8
								// or 9 with ultimoEnTocar 1, so the away side takes the corner.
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

								// Code 4 follows a home foul in the home area and goes to the away
								// side; code 5 goes to the home side.
								if (jugada.getJugada() == 4)
									turno = 2;
								if (jugada.getJugada() == 5)
									turno = 1;

								chapaTurno = 1;
								numPases = 0;
								huboTarjeta = false;

								evento = false;
								estaSacando = true;

								// The taker is jugada's choice and is marked with setEstaSacando.
								// The marker keeps it out of the control check and, for the AI,
								// earns it the restart bonus in piensa.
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

								// initChapas builds the pieces at jugada's positions; the shot
								// buttons, touch areas and stick are then rebuilt for the side to
								// play.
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
								// With accionSaque set, two launch icons are shown.
								initChapaTurno();
								estaSacando = false;
								colocarStick();
								// Code 0 returns the state to open play.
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

								// Every per-shot flag is now back to its open-play value.
								rellenarBananas();
							}

							// Goalkeeper possession, one step per tick. At 10 the ball body is
							// removed and the sprite placed on the keeper. At 15 the opponents'
							// outfield pieces are pushed toward their own end, and at 20 the
							// keeper's team-mates are pushed forward. At 30 the pieces are
							// rebuilt: the keeper's spot moves out 48 across and 60 up or down,
							// piece 1 is placed there, and the keeper returns to goal. At 39 the
							// same side resumes.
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
								// Opponents are pushed away from the keeper's goal: for a home
								// keeper the away pieces get +x velocity (4 in midfield, 7
								// deeper), for an away keeper the home pieces get -x.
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

								// The keeper's own outfield pieces are sent forward at 3 or 4.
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
								// The pieces are rebuilt from their current positions.
								if (timePortero == 30) {

									if (turno == 1) {
										deleteChapas();
										int xTemp;
										int yTemp;

										if ((casa[0].getY() + 32) < 300) {
											// A keeper in the upper half moves out 60 up,
											// otherwise 60 down; it always moves 48 toward the
											// pitch.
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

										// Piece 1 takes the spot the keeper moved to, and the
										// keeper is put back in its goal at (80,268).
										casa[1].setPosition(casa[0]);
										casa[0].setPosition(80, 268);

										// Current positions are copied into jugada so initChapas
										// recreates the pieces where they stand.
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
										// The ball is placed 48 beyond that new spot and 12 lower.
										// Code 50 marks this restart as open play for the code
										// checks.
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
								// Possession ends. recolocaPortero makes the next keeper control
								// put the keeper back in goal first, and the turn restarts with a
								// new stick and cleared per-shot flags.
								if (timePortero == 39) {
									controloPortero = false;
									recolocaPortero = true;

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

							// While an event is pending, reaching the trigger once drops espera
							// back to 10, adding 20 more ticks before the turn can resolve.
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

								// Pass and control are checked only in the one-launch state
								// (chapaTurno 0, or 1 once accionSaque is spent), with no card, no
								// pass yet this turn, and no restart code 1..13 in force.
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

											// A piece counts when its centre (x+32) is within 42
											// units of the ball's centre (x+16). A piece at
											// (300,200) and a ball at (340,220) give centres
											// (332,232) and (356,236), about 24.3 apart.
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
											// Every piece's taker flag is cleared after the check.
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

									// Keeper control keeps the turn with the same side, starts
									// possession at timePortero 0, and parks espera past the
									// trigger.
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

										// A keeper that just finished a possession is first put
										// back in its goal.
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
										// A credited pass keeps the turn with the home side.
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
										// Away counterpart: a credited pass keeps the turn, and
										// otherwise it passes to the home side with one launch.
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

								// A card hands the turn to the other side with accionSaque set,
								// giving that side two launches.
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

								// Reset for the next shot. The stick is rebuilt over the selected
								// piece, touch tracking is cleared, the card marker of the
								// selected piece is shown, and the stick is placed.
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
									// Code -1 marks open play after a normal shot.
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
								// Clearing haTirado lets the new plan's timer fire.
								haTirado = false;
								piensa();

							}

							// Right after a launch the wait restarts: espera from 0. The marker is
							// hidden and moved off-screen.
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

	/**
	 * AI turn for the away side. The away club's tactic and mentality may first shift with the
	 * score. Then every away piece is rated for a shot and for a control, adjusted by angle, zone,
	 * blockers, distance and the current mode. dameNeo picks the best, the power is tuned for the
	 * terrain, and a timer is registered that launches after 2 to 16 ticks.
	 */
	private void piensa() {
	    Random rand = new Random();
	    String tx_en="";
	    boolean cambiaTact=false;
		// Home side ahead by two or more: a one-in-three chance each to raise the tactic (up to 3)
		// and the mentality (up to 4). The next block also applies in that case, adding a
		// one-in-eleven chance each.
		if(golesLocal>golesVisitante+1){
			if(clubFuera.getTactica()<3) {
				int porc2 = rand.nextInt(3);
				if(porc2==0){
					clubFuera.setTactica(clubFuera.getTactica()+1);
					cambiaTact=true;
				}
			}
			
			if(clubFuera.getMentality()<4) {
				int porc2 = rand.nextInt(3);
				if(porc2==0){
					clubFuera.setMentality(clubFuera.getMentality()+1);
					cambiaTact=true;
					if(clubFuera.getMentality()==4) tx_en="TOTAL ATTACK FOR "+clubFuera.getNombre();

				}
			}
		}

		if(golesLocal>golesVisitante) {
			if(clubFuera.getTactica()<3) {
				int porc2 = rand.nextInt(11);
				if(porc2==0){
					clubFuera.setTactica(clubFuera.getTactica()+1);
					cambiaTact=true;
				}
			}
			
			if(clubFuera.getMentality()<4) {
				int porc2 = rand.nextInt(11);

				if(porc2==0){
					clubFuera.setMentality(clubFuera.getMentality()+1);
					cambiaTact=true;
					if(clubFuera.getMentality()==4) tx_en="TOTAL ATTACK FOR "+clubFuera.getNombre();

				}
			}
		}

		// Level score against a stronger home club: a one-in-twenty chance each to lower the
		// tactic and the mentality.
		if(golesLocal==golesVisitante){
			if(clubLocal.getLevelGlobal()>clubFuera.getLevelGlobal()){
				if(clubFuera.getTactica()>0) {
					int porc2 = rand.nextInt(20);
					if(porc2==0){
						clubFuera.setTactica(clubFuera.getTactica()-1);
						cambiaTact=true;

					}
				}
				
				if(clubFuera.getMentality()>0) {
					int porc2 = rand.nextInt(20);
					
					if(porc2==0){
						clubFuera.setMentality(clubFuera.getMentality()-1);
						cambiaTact=true;
						if(clubFuera.getMentality()==0) tx_en="TOTAL DEFENSE FOR "+clubFuera.getNombre();
					}
				}
			}
		}

		// Away side ahead: one in fifteen to lower the tactic and one in twenty to lower the
		// mentality.
		if(golesLocal<golesVisitante){
			if(clubFuera.getTactica()>0) {
				int porc2 = rand.nextInt(15);
				if(porc2==0){
					clubFuera.setTactica(clubFuera.getTactica()-1);
					cambiaTact=true;
				}
			}
			
			if(clubFuera.getMentality()>0) {
				int porc2 = rand.nextInt(20);
				
				if(porc2==0){
					clubFuera.setMentality(clubFuera.getMentality()-1);
					cambiaTact=true;
					if(clubFuera.getMentality()==0) tx_en="TOTAL DEFENSE FOR "+clubFuera.getNombre();
				}
			}
		}
		
		// ponerTacticas refreshes both sides' labels whenever a value changed.
		if(cambiaTact) ponerTacticas();
		textoInfo.setText(tx_en);
		textoInfo.setPosition(500-textoInfo.getWidth()/2,50);
		quitarInfo=0;
		// Marks the turn as planned, which stops elPartido from calling piensa again this turn.
		pensando=true;
		
		
		
		//Inteligencia Artificial de la máquina--------------------------------------
	    valorGol=5;
		// tx, ty is the ball reference point where every target starts.
		float tx = balon.getX()+13; float ty = balon.getY()+13;
		float[] targetX = new float[numJugFuera]; float[] targetY = new float[numJugFuera]; //Target del tiro de cada jugador
		float[] targetControlX = new float[numJugFuera]; float[] targetControlY = new float[numJugFuera]; //Target del control de cada jugador
		double[] anguloJug = new double[numJugFuera]; //Angulo del jugador
		float distanciaTarget2 = 0; boolean pusoTarget = false; //Distancia del balon a la porteria ; booleano de si pone target o no
		float anguloBola = 0; boolean posBalonPorteriaSuperior;
		// The pitch's horizontal midline is at y=300, so the ball's half selects the upper or
		// lower rule set.
		if(balon.getY()+16<300) posBalonPorteriaSuperior = true; else posBalonPorteriaSuperior = false; //Posicion del balon respecto a la porteria
		// reseteaPlayer clears each piece's previous plan before rating.
		for(int i = 0; i<numJugFuera; i++){
			visitantes[i].reseteaPlayer();
		}
		
		for(int i = 0; i<numJugFuera; i++){//INICIO DEL BUCLE. REPITE TODO EL CODIGO PARA CADA JUGADOR
			if(i == 1) targetX[i] = tx;
			targetX[i] = tx; targetY[i] = ty;
			if(i > 5){
				targetX[i] = targetX[i]; targetY[i] = targetY[i];
			} else {
				targetX[i] = targetX[i]; targetY[i] = targetY[i];
			}
			targetControlX[i] = tx; targetControlY[i] = ty;
			pusoTarget = false;
			// cuentaLineaTiro builds lineaJug[i] and lowers the shot rating for posts and pieces
			// across the path.
			cuentaLineaTiro(i, targetX[i], targetY[i]);
			// Right after a pass, outfield shots gain 8.
			if(numPases==1&&i>0) visitantes[i].setValorTiro(visitantes[i].getValorTiro()+8);
			boolean anguloBolaFijo = false;
			// (0,300) is the centre of the left goal, the one the away side attacks. anguloBola is
			// the angle of the ball seen from there, negated so a ball below the midline is
			// negative: a ball at (300,500) gives -atan2(200,300), about -33.7 degrees.
			float objetivoX = 0; float objetivoY = 300; //Porteria
			float balonX = balon.getX()+13; float balonY = balon.getY()+13;
			float jugX = fuera[i].getX()+27; float jugY = fuera[i].getY()+27;
			if(objetivoY-balonY == 0){
				anguloBola = 0;
				anguloBolaFijo = true;
			}
			if(objetivoX-balonX == 0){
				anguloBola = 90;
				anguloBolaFijo = true;
			}
			if(!anguloBolaFijo) anguloBola = -(float) Math.toDegrees(Math.atan2(balonY-objetivoY, balonX-objetivoX));
			float catetoBola1 = Math.abs(tx-objetivoX); float catetoBola2 = Math.abs(ty-objetivoY);
			distanciaTarget2 = (float) Math.sqrt((catetoBola1 * catetoBola1) + (catetoBola2 * catetoBola2));
			float cateto1 = Math.abs(jugX-tx); float cateto2 = Math.abs(jugY-ty);
			float distance = (float) Math.sqrt((cateto1 * cateto1) + (cateto2 * cateto2));
			boolean anguloJugFijo = false;
			if(targetY[i]-jugY == 0){ //Para pedir el angulo
            	visitantes[i].setAngulo(0); 
            	anguloJug[i] = 0;
            	anguloJugFijo = true;
			} 
			if (targetX[i]-jugX == 0){ 
            	visitantes[i].setAngulo(90); 
            	anguloJug[i] = 90;
            	anguloJugFijo = true;
			}
			if (!anguloJugFijo){ 
				// Angle from the piece to its target, with x reversed. 0 means the target lies
				// straight left of the piece, toward the goal under attack; values near ±180 put
				// the piece on the wrong side of the ball; positive means the target is lower on
				// screen. For a centre at (400,300) and a target at (350,250): atan2(-50,50) =
				// -45.
				anguloJug[i] = Math.toDegrees(Math.atan2(targetY[i] - jugY, jugX - targetX[i])); 
				visitantes[i].setAngulo((float) Math.toDegrees(Math.atan2(targetY[i] - jugY, jugX - targetX[i])));
			}
			
			// Pieces beyond 120 degrees stand on the wrong side: they lose rating and aim 20 to 44
			// units further right, behind the ball. A second, larger step applies beyond 155.
			if(Math.abs(visitantes[i].getAngulo()) > 120){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()-15); visitantes[i].setValorControl(visitantes[i].getValorControl()-9);
				targetX[i]=targetX[i]+rand.nextInt(25)+20;
				targetControlX[i]=targetControlX[i]+rand.nextInt(60)+15;
				if(distance<30){
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-25); visitantes[i].setValorControl(visitantes[i].getValorControl()-9);
				}
			}
			if(Math.abs(visitantes[i].getAngulo()) > 155){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()-30); visitantes[i].setValorControl(visitantes[i].getValorControl()-15);
				targetX[i]=targetX[i]+rand.nextInt(20)+20;
				targetControlX[i]=targetControlX[i]+rand.nextInt(60)+20;
				if(visitantes[i].getAngulo()>0) targetControlY[i]=targetControlY[i]-rand.nextInt(20)+10;
				else targetControlY[i]=targetControlY[i]+rand.nextInt(20)+10;
				if(distance<30){
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-25); visitantes[i].setValorControl(visitantes[i].getValorControl()-9);
				}
			}
			
			// Upper-half rules. Each zone block adjusts targets, spin (setEfecto 1 to 3) and
			// ratings per 45-degree sector of the piece's angle, and sets pusoTarget so the
			// generic rules below leave the targets alone.
			if(posBalonPorteriaSuperior){ //Balon en la mitad superior
				if(visitantes[i].getAngulo()<-60&&visitantes[i].getAngulo()>-180){
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-20); visitantes[i].setValorControl(visitantes[i].getValorControl()-8);
				}
				// Ball near the top touchline (ty under 114), unless this piece takes a restart.
				if(ty<114&&!visitantes[i].estaSacando){
					if(visitantes[i].getAngulo()<-135||visitantes[i].getAngulo()>135){
						Random randEsquina = new Random();
						int porcEsquina = randEsquina.nextInt(3);
						// porcEsquina equals 2 one time in three, which nudges the target up.
						// Otherwise the aim goes to the touchline (y 0), halfway between the ball
						// and the piece.
						if(porcEsquina!=0&&porcEsquina!=1){
							targetY[i]=targetY[i]-rand.nextInt(10)-5;
						} else {
							targetY[i]=0;
							targetX[i]=Math.round((targetX[i]+fuera[i].getX())/2)+rand.nextInt(10)+5;
							visitantes[i].setEfecto(2);
						}
						visitantes[i].setEfecto(2);
						targetControlX[i]=targetControlX[i]+rand.nextInt(10);
						targetControlY[i]=targetControlY[i]-rand.nextInt(20)-10;
						if(visitantes[i].getAngulo()<-135){
							targetY[i]=targetY[i]+rand.nextInt(20)+5;
							targetX[i]=targetX[i]+rand.nextInt(10)+5;
							targetControlX[i]=targetControlX[i]+rand.nextInt(10);
							targetControlY[i]=targetControlY[i]+rand.nextInt(20)+10;
						}
					}
					if(visitantes[i].getAngulo()<-45&&visitantes[i].getAngulo()>-135){
						targetY[i]=targetY[i]+rand.nextInt(5);
						targetX[i]=targetX[i]+rand.nextInt(20)+20;
						visitantes[i].setEfecto(1);
						targetControlX[i]=targetControlX[i]+rand.nextInt(10)+10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(10);
					}
					if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<45){
						if(visitantes[i].getAngulo()>-10&&visitantes[i].getAngulo()<45&&visitantes[i].getValorTiro()>-1){
							targetY[i]=targetY[i]-rand.nextInt(8);
							targetX[i]=targetX[i]+rand.nextInt(10)+5;
							visitantes[i].setEfecto(1, 2);
							targetControlX[i]=targetControlX[i]+rand.nextInt(10);
							targetControlY[i]=targetControlY[i]-rand.nextInt(10);
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+9); visitantes[i].setValorControl(visitantes[i].getValorControl()+3);
						} else {
							targetY[i]=targetY[i]-rand.nextInt(10)+5;
							targetX[i]=targetX[i]+rand.nextInt(20)+10;
							visitantes[i].setEfecto(1);
							targetControlX[i]=targetControlX[i]+rand.nextInt(10)+15;
							targetControlY[i]=targetControlY[i]-rand.nextInt(10)-10;
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+3); visitantes[i].setValorControl(visitantes[i].getValorControl()+4);
						}
					}
					if(visitantes[i].getAngulo()>45&&visitantes[i].getAngulo()<135){
						targetY[i]=targetY[i]+rand.nextInt(6)+5;
						targetX[i]=targetX[i]+rand.nextInt(6);
						visitantes[i].setEfecto(3);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+8); visitantes[i].setValorControl(visitantes[i].getValorControl()+2);
						targetControlX[i]=targetControlX[i]+rand.nextInt(20);
						targetControlY[i]=targetControlY[i]-rand.nextInt(10)-5;
					}
					pusoTarget=true;
				}
				
				// Ball in the upper part of the attacking area: x 54..320 with y over 154.
				if(tx>54&&tx<320&&ty>154){
					if(visitantes[i].getAngulo()<-135||visitantes[i].getAngulo()>135){
						targetY[i]=targetY[i]-rand.nextInt(10)-10;
						targetX[i]=targetX[i]+rand.nextInt(10);
						visitantes[i].setEfecto(2);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-10);
						targetControlX[i]=targetControlX[i]-rand.nextInt(10);
						targetControlY[i]=targetControlY[i]-rand.nextInt(10)-5;
					}
					if(visitantes[i].getAngulo()<-45&&visitantes[i].getAngulo()>-135){
						targetY[i]=targetY[i]-rand.nextInt(10)-5;
						targetX[i]=targetX[i]+rand.nextInt(10)+10;
						visitantes[i].setEfecto(1);
						targetControlX[i]=targetControlX[i]+rand.nextInt(20)+10;
						targetControlY[i]=targetControlY[i]-rand.nextInt(10);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-5); visitantes[i].setValorControl(visitantes[i].getValorControl()+3);
					}
					if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<45){
						targetY[i]=targetY[i]-rand.nextInt(6);
						targetX[i]=targetX[i];
						if(visitantes[i].getAngulo()>0){
							visitantes[i].setEfecto(2);
							targetY[i]=targetY[i]-rand.nextInt(2);
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+8);
						} else {
							visitantes[i].setEfecto(1);
							targetY[i]=targetY[i]-rand.nextInt(8);
							visitantes[i].setValorControl(visitantes[i].getValorControl()+2);
						}
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+7); visitantes[i].setValorControl(visitantes[i].getValorControl()+3);
						targetControlX[i]=targetControlX[i]+rand.nextInt(10);
						targetControlY[i]=targetControlY[i]-rand.nextInt(10);
					}
					if(visitantes[i].getAngulo()>45&&visitantes[i].getAngulo()<135){
						if(visitantes[i].getAngulo()<60){
							targetY[i]=targetY[i]+rand.nextInt(5);
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+4);
						} else {
							targetY[i]=targetY[i]-rand.nextInt(5);
						}
						targetX[i]=targetX[i]+rand.nextInt(10)+5;
						visitantes[i].setEfecto(3);
						targetControlX[i]=targetControlX[i]+rand.nextInt(20)+10;
						targetControlY[i]=targetControlY[i]-rand.nextInt(10);
					}
					pusoTarget=true;
				}
				
				// Ball near the upper-left corner: x under 96 and y under 216.
				if(tx<96&&ty<216){
					if(visitantes[i].getAngulo()<-135||visitantes[i].getAngulo()>135){
						targetY[i]=targetY[i]-rand.nextInt(8)-5;
						targetX[i]=targetX[i]+rand.nextInt(10);
						visitantes[i].setEfecto(3);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5); visitantes[i].setValorControl(visitantes[i].getValorControl()+5);
						targetControlX[i]=targetControlX[i]-rand.nextInt(10);
						targetControlY[i]=targetControlY[i]-rand.nextInt(10)-5;
					}
					if(visitantes[i].getAngulo()<-45&&visitantes[i].getAngulo()>-135){
						targetY[i]=targetY[i]-rand.nextInt(20)-22;
						targetX[i]=0;
						visitantes[i].setEfecto(2);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-10); visitantes[i].setValorControl(visitantes[i].getValorControl()-10);
						targetControlX[i]=targetControlX[i]+rand.nextInt(10)+10;
						targetControlY[i]=targetControlY[i]-rand.nextInt(15)-10;
					}
					if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<45){
						targetY[i]=targetY[i]-rand.nextInt(10)-5;
						targetX[i]=targetX[i]+rand.nextInt(10)+5;
						visitantes[i].setEfecto(1);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-10);
						if(visitantes[i].getAngulo()>15&&visitantes[i].getAngulo()<45){
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+2); visitantes[i].setValorControl(visitantes[i].getValorControl()+5);
						}
						targetControlX[i]=targetControlX[i]-rand.nextInt(10)-10;
						targetControlY[i]=targetControlY[i]-rand.nextInt(10);
					}
					if(visitantes[i].getAngulo()>45&&visitantes[i].getAngulo()<135){
						targetY[i]=targetY[i]-rand.nextInt(8);
						targetX[i]=targetX[i]-rand.nextInt(10);
						visitantes[i].setEfecto(3);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5); visitantes[i].setValorControl(visitantes[i].getValorControl()+8);
						targetControlX[i]=targetControlX[i]-rand.nextInt(10);
						targetControlY[i]=targetControlY[i]-rand.nextInt(10);
					}
					pusoTarget=true;
				}
				
				//Area muy a la derecha
				if(tx>570&&ty>154&&i>0){
					if(visitantes[i].getAngulo()<-135||visitantes[i].getAngulo()>135){
						visitantes[i].setEfecto(1);
						if(Math.abs(visitantes[i].getAngulo()) > 165){
							targetY[i]=rand.nextInt(20)+300+30;
							targetX[i]=rand.nextInt(30)+1000;
							targetControlX[i]=targetControlX[i]+rand.nextInt(40)+10;
							targetControlY[i]=targetControlY[i]+rand.nextInt(20)+20;
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()-25);
						} else {
							targetX[i]=targetX[i]+rand.nextInt(30)+10;
							targetControlX[i]=targetControlX[i]+rand.nextInt(20)+12;
							if(visitantes[i].getAngulo()>0){ 
								targetControlY[i]=targetControlY[i]-rand.nextInt(20)-10; 
								visitantes[i].setEfecto(3);
								targetY[i]=targetY[i]-rand.nextInt(10)-8; 
							} else {
								targetControlY[i]=targetControlY[i]+rand.nextInt(20)+10; 
								targetY[i]=targetY[i]+rand.nextInt(10)+8; 
							}
						}
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-12); visitantes[i].setValorControl(visitantes[i].getValorControl()-12);
					}
					if(visitantes[i].getAngulo()<-45&&visitantes[i].getAngulo()>-135){
						targetY[i]=targetY[i]; 
						targetX[i]=targetX[i]+rand.nextInt(10)+5;
						targetControlX[i]=targetControlX[i]+rand.nextInt(25)+20;
						targetControlY[i]=targetControlY[i];
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+3);
						visitantes[i].setEfecto(1);
						if(visitantes[i].getAngulo()<-90&&visitantes[i].getAngulo()>-135){
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()-15); visitantes[i].setValorControl(visitantes[i].getValorControl()-15);
							targetX[i]=targetX[i]+rand.nextInt(10)+10;
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()-2); visitantes[i].setValorControl(visitantes[i].getValorControl()-5);
						}
					}
					if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<45){
						targetY[i]=targetY[i]-rand.nextInt(6);
						targetX[i]=targetX[i];
						targetControlX[i]=targetControlX[i]+rand.nextInt(20)+10;
						targetControlY[i]=targetControlY[i];
						visitantes[i].setEfecto(1);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+15); visitantes[i].setValorControl(visitantes[i].getValorControl()+7);
						if(visitantes[i].getAngulo()>0&&visitantes[i].getAngulo()<30){
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+10);
							visitantes[i].setEfecto(2);
						}
					}
					if(visitantes[i].getAngulo()>45&&visitantes[i].getAngulo()<135){
						targetY[i]=targetY[i];
						targetX[i]=targetX[i]+rand.nextInt(10)+5;
						targetControlX[i]=targetControlX[i]+rand.nextInt(25)+20;
						targetControlY[i]=targetControlY[i]+rand.nextInt(5);
						visitantes[i].setEfecto(3);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-5); visitantes[i].setValorControl(visitantes[i].getValorControl()-5);
						if(visitantes[i].getAngulo()>90&&visitantes[i].getAngulo()<135){
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()-15); visitantes[i].setValorControl(visitantes[i].getValorControl()-15);
							visitantes[i].setEfecto(3);
						}
					}
					pusoTarget=true;
				}//Fin area muy a la derecha
				
				// Generic angle adjustments for every piece in the upper half. Their target
				// changes apply only when no zone block set pusoTarget, but their rating changes
				// always apply.
				if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<45){
					visitantes[i].setEfecto(1);
					if(visitantes[i].getAngulo()>0&&visitantes[i].getAngulo()<45){
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5); visitantes[i].setValorControl(visitantes[i].getValorControl()+2);
						visitantes[i].setEfecto(2);
					}
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5); visitantes[i].setValorControl(visitantes[i].getValorControl()+2);
				}
				if(visitantes[i].getAngulo()>60){
					if(!pusoTarget&&!visitantes[i].estaSacando&&visitantes[i].getAngulo()>135){
						targetY[i]=targetY[i]-rand.nextInt(20)-10;
						targetX[i]=targetX[i]+rand.nextInt(15)+20;
						targetControlX[i]=targetControlX[i]+rand.nextInt(35)+18;
						targetControlY[i]=targetControlY[i]-rand.nextInt(10)-10;
					}
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-6); visitantes[i].setValorControl(visitantes[i].getValorControl()-4); 
				}
				if(visitantes[i].getAngulo()<45&&visitantes[i].getAngulo()>0){
					if(!pusoTarget&&!visitantes[i].estaSacando){
						targetControlX[i]=targetControlX[i]+rand.nextInt(14);
						targetControlY[i]=targetControlY[i]+rand.nextInt(5);
						targetY[i]=targetY[i]+rand.nextInt(5);
					}
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()+15); visitantes[i].setValorControl(visitantes[i].getValorControl()+9);
				}
				if(visitantes[i].getAngulo()<-60){
					if(!pusoTarget&&!visitantes[i].estaSacando&&visitantes[i].getAngulo()>135){
						targetY[i]=targetY[i]+rand.nextInt(20)+20;
						targetX[i]=targetX[i]+rand.nextInt(10)+20;
						targetControlX[i]=targetControlX[i]+rand.nextInt(40)+15;
					}
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-6); visitantes[i].setValorControl(visitantes[i].getValorControl()-4); 
				}
				if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<0){
					if(!pusoTarget){
						targetControlX[i]=targetControlX[i]+rand.nextInt(14);
						targetControlY[i]=targetControlY[i]-rand.nextInt(10);
						targetX[i]=targetX[i]+rand.nextInt(10);
						targetY[i]=targetY[i]-rand.nextInt(8);
					}
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5); visitantes[i].setValorControl(visitantes[i].getValorControl()+3); 
				}
			} else { //Balon en la mitad inferior
				// Lower-half rules, mirroring the upper half. The zones are the bottom touchline
				// (ty over 486), the attacking area (x 54..276, y under 415), the lower-left
				// corner (x under 96, y over 360) and the away half (x over 570, y under 429).
				if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<45){
					visitantes[i].setEfecto(3);
					if(visitantes[i].getAngulo()<-10&&visitantes[i].getAngulo()>-45){
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5);
						visitantes[i].setEfecto(2);
					}
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5);
					visitantes[i].setEfecto(2);
				}
				if(visitantes[i].getAngulo()>60&&visitantes[i].getAngulo()<180){
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-16); visitantes[i].setValorControl(visitantes[i].getValorControl()-8);
				}
				if(ty>486&&!visitantes[i].estaSacando){
					if(visitantes[i].getAngulo()<-135||visitantes[i].getAngulo()>135){
						// The target is reflected across the bottom edge y=600, so the aim lies
						// beyond the bottom wall: 580 becomes 620.
						targetY[i]=600+(600-targetY[i]);
						targetX[i]=targetX[i]+rand.nextInt(10)+10;
						targetControlX[i]=targetControlX[i]+rand.nextInt(10)+10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(20)+10;
						visitantes[i].setEfecto(2);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-10); visitantes[i].setValorControl(visitantes[i].getValorControl()-4);
						if(visitantes[i].getAngulo()>0&&visitantes[i].getAngulo()>115){
							targetY[i]=targetY[i]-rand.nextInt(20)+10;
							targetX[i]=targetX[i]+rand.nextInt(10)+10;
							targetControlY[i]=targetControlY[i]-rand.nextInt(20)-10;
							targetControlX[i]=targetControlX[i]+rand.nextInt(10)+10;
						}
					}
					if(visitantes[i].getAngulo()<-45&&visitantes[i].getAngulo()>-135){
						targetY[i]=targetY[i]-rand.nextInt(5);
						targetX[i]=targetX[i]+rand.nextInt(5)+5;
						targetControlX[i]=targetControlX[i]+rand.nextInt(10)+10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(10);
						visitantes[i].setEfecto(1);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+8); visitantes[i].setValorControl(visitantes[i].getValorControl()+3);
						if(visitantes[i].getAngulo()<-45&&visitantes[i].getAngulo()>0){
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+6);
						}
					}
					if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<45){
						if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<10&&visitantes[i].getValorTiro()>-7){
							targetY[i]=targetY[i]+rand.nextInt(8);
							targetX[i]=targetX[i]+rand.nextInt(5)+5;
							targetControlX[i]=targetControlX[i]+rand.nextInt(10)+10;
							targetControlY[i]=targetControlY[i]+rand.nextInt(10);
							visitantes[i].setEfecto(3);
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+9); visitantes[i].setValorControl(visitantes[i].getValorControl()+3); 
						} else {
							targetY[i]=600+(600-targetY[i]);
							targetX[i]=targetX[i]+rand.nextInt(5)+5;
							targetControlX[i]=targetControlX[i]+rand.nextInt(20)+10;
							targetControlY[i]=rand.nextInt(10)+600;
							visitantes[i].setEfecto(2);
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()-6); visitantes[i].setValorControl(visitantes[i].getValorControl()-3);
						}
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+6); visitantes[i].setValorControl(visitantes[i].getValorControl()+3);
					}
					if(visitantes[i].getAngulo()>45&&visitantes[i].getAngulo()<135){
						targetY[i]=targetY[i]+rand.nextInt(10)+5;
						targetX[i]=targetX[i]+rand.nextInt(20)+10;
						targetControlX[i]=targetControlX[i]+rand.nextInt(30)+10;
						targetControlY[i]=targetControlY[i]-rand.nextInt(10)-10;
						visitantes[i].setEfecto(2);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-10); visitantes[i].setValorControl(visitantes[i].getValorControl()-5);
					}
					pusoTarget=true;
				}
				
				if(tx>54&&tx<276&&ty<415){
					if(visitantes[i].getAngulo()<-135||visitantes[i].getAngulo()>135){
						targetY[i]=targetY[i]-rand.nextInt(10)-5;
						targetX[i]=targetX[i]+rand.nextInt(10);
						targetControlX[i]=targetControlX[i]+rand.nextInt(20)+10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(10)+10;
						visitantes[i].setEfecto(2);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-7);
						if(visitantes[i].getAngulo()>0){
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()-3);
						}
					}
					if(visitantes[i].getAngulo()<-45&&visitantes[i].getAngulo()>-135){
						targetY[i]=targetY[i]-rand.nextInt(8)-5;
						targetX[i]=targetX[i]+rand.nextInt(8)+5;
						targetControlX[i]=targetControlX[i]+rand.nextInt(20)+10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(10)+10;
						visitantes[i].setEfecto(1);
						if(visitantes[i].getAngulo()>-65) visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5);
					}
					if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<45){
						targetY[i]=targetY[i]+rand.nextInt(8);
						targetX[i]=targetX[i];
						targetControlX[i]=targetControlX[i]+rand.nextInt(20)+10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(10)+10;
						visitantes[i].setEfecto(3);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+10); visitantes[i].setValorControl(visitantes[i].getValorControl()+7);
						if(visitantes[i].getAngulo()<0&&visitantes[i].getAngulo()>-45){
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+7);
							visitantes[i].setEfecto(2);
						} else visitantes[i].setValorControl(visitantes[i].getValorControl()+3); 
					}
					if(visitantes[i].getAngulo()>45&&visitantes[i].getAngulo()<135){
						targetY[i]=targetY[i];
						targetX[i]=targetX[i]+rand.nextInt(8)+5;
						targetControlX[i]=targetControlX[i]+rand.nextInt(20)+10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(10);
						visitantes[i].setEfecto(3);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-5); visitantes[i].setValorControl(visitantes[i].getValorControl()-5);
					}
					pusoTarget=true;
				}
				
				if(tx<96&&ty>360){
					if(visitantes[i].getAngulo()<-135||visitantes[i].getAngulo()>135){
						targetY[i]=targetY[i]+rand.nextInt(6)+5;
						targetX[i]=targetX[i]+rand.nextInt(6);
						targetControlX[i]=targetControlX[i]+rand.nextInt(35)+10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(10)+10;
						visitantes[i].setEfecto(1);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+8); visitantes[i].setValorControl(visitantes[i].getValorControl()+8);
					}
					if(visitantes[i].getAngulo()<-45&&visitantes[i].getAngulo()>-135){
						targetY[i]=targetY[i]+rand.nextInt(6);
						targetX[i]=targetX[i]-rand.nextInt(6)-5;
						targetControlX[i]=targetControlX[i]+rand.nextInt(10)+10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(10)+10;
						visitantes[i].setEfecto(1);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5); visitantes[i].setValorControl(visitantes[i].getValorControl()+5);
					}
					if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<45){
						targetY[i]=targetY[i]+rand.nextInt(8)+5;
						targetX[i]=targetX[i]-rand.nextInt(8)+5;
						targetControlX[i]=targetControlX[i]-rand.nextInt(20)-10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(10)+10;
						visitantes[i].setEfecto(3);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-10);
					}
					if(visitantes[i].getAngulo()>45&&visitantes[i].getAngulo()<135){
						targetY[i]=targetY[i]+rand.nextInt(8);
						targetX[i]=targetX[i]-rand.nextInt(8);
						targetControlX[i]=targetControlX[i]+rand.nextInt(20)+10;
						targetControlY[i]=targetControlY[i]+rand.nextInt(10)+10;
						visitantes[i].setEfecto(2);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-10); visitantes[i].setValorControl(visitantes[i].getValorControl()-10);
					}
					pusoTarget=true;
				}
				
				if(tx>570&&ty<429&&i>0){
					if(visitantes[i].getAngulo()<-135||visitantes[i].getAngulo()>135){
						if(Math.abs(visitantes[i].getAngulo()) > 155){
							targetY[i]=targetY[i];
							targetX[i]=targetX[i]+rand.nextInt(10)+10;
							targetControlX[i]=targetControlX[i]+rand.nextInt(30)+20;
							visitantes[i].setEfecto(2);
							if(visitantes[i].getAngulo() > 0) {
								targetControlY[i]=targetControlY[i]-rand.nextInt(15)-20;
								targetY[i]=targetY[i]-rand.nextInt(10)-5; 
								visitantes[i].setEfecto(3);
							} else {
								targetControlY[i]=targetControlY[i]+rand.nextInt(15)+20;
								targetY[i]=targetY[i]+rand.nextInt(10)+5;
							}
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()-15);
						} else {
							targetY[i]=targetY[i]-rand.nextInt(10)-5;
							targetX[i]=targetX[i]+rand.nextInt(10)+10;
							targetControlX[i]=targetControlX[i]+rand.nextInt(20)+20;
							targetControlY[i]=targetControlY[i]-rand.nextInt(10)-5;
							visitantes[i].setEfecto(3);
						}
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-15); visitantes[i].setValorControl(visitantes[i].getValorControl()-15);
					}
					if(visitantes[i].getAngulo()<-45&&visitantes[i].getAngulo()>-135){
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-5);
						if(visitantes[i].getAngulo()<-90&&visitantes[i].getAngulo()>-135){
							targetY[i]=targetY[i];
							targetX[i]=targetX[i]+rand.nextInt(10)+5;
							visitantes[i].setEfecto(1);
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()-6); visitantes[i].setValorControl(visitantes[i].getValorControl()-8);
						} else {
							targetY[i]=targetY[i]-rand.nextInt(8)-2;
							targetX[i]=targetX[i]+rand.nextInt(8)+3;
							visitantes[i].setEfecto(1);
						}
						targetControlX[i]=targetControlX[i]+rand.nextInt(20)+15;
						targetControlY[i]=targetControlY[i]-rand.nextInt(8);
					}
					if(visitantes[i].getAngulo()>-45&&visitantes[i].getAngulo()<45){
						targetY[i]=targetY[i]+rand.nextInt(6);
						targetX[i]=targetX[i];
						visitantes[i].setEfecto(3);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()+10);
						if(visitantes[i].getAngulo()<10&&visitantes[i].getAngulo()>-30){ 
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5);
							visitantes[i].setEfecto(2);
						}
						targetControlX[i]=targetControlX[i]+rand.nextInt(25)+10;
						targetControlY[i]=targetControlY[i];
					}
					if(visitantes[i].getAngulo()>45&&visitantes[i].getAngulo()<135){
						targetY[i]=targetY[i];
						targetX[i]=targetX[i]+rand.nextInt(10)+10;
						targetControlX[i]=targetControlX[i]+rand.nextInt(20)+15;
						targetControlY[i]=targetControlY[i];
						visitantes[i].setEfecto(3);
						visitantes[i].setValorTiro(visitantes[i].getValorTiro()-4);
						if(visitantes[i].getAngulo()>90&&visitantes[i].getAngulo()<135){
							targetY[i]=targetY[i]-rand.nextInt(8)-10;
							targetX[i]=targetX[i]+rand.nextInt(30)+15;
							visitantes[i].setEfecto(2);
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()-15); visitantes[i].setValorControl(visitantes[i].getValorControl()-10);
						} else {
							targetY[i]=targetY[i]+rand.nextInt(8);  
							targetX[i]=targetX[i]+rand.nextInt(8);
							visitantes[i].setEfecto(3);
							visitantes[i].setValorTiro(visitantes[i].getValorTiro()+6);
						}
					}
					pusoTarget=true;
				}
				
				if(visitantes[i].getAngulo()>60){
					if(!pusoTarget&&!visitantes[i].estaSacando&&visitantes[i].getAngulo()>135){
						targetY[i]=targetY[i]-rand.nextInt(10)-20;
						targetX[i]=targetX[i]+rand.nextInt(20)+20;
						targetControlX[i]=targetControlX[i]+rand.nextInt(40)+18;
						targetControlY[i]=targetControlY[i];
					}
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-7); visitantes[i].setValorControl(visitantes[i].getValorControl()-4); 
				}
				if(visitantes[i].getAngulo()<60&&visitantes[i].getAngulo()>0){
					if(!pusoTarget&&!visitantes[i].estaSacando){
						targetControlX[i]=targetControlX[i]+rand.nextInt(10);
						targetControlY[i]=targetControlY[i]+rand.nextInt(5);
					} 
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()+2); visitantes[i].setValorControl(visitantes[i].getValorControl()+1);
				}
				if(visitantes[i].getAngulo()<-60){
					if(!pusoTarget&&!visitantes[i].estaSacando&&visitantes[i].getAngulo()>135){
						targetY[i]=targetY[i]+rand.nextInt(20)+10;
						targetX[i]=targetX[i]+rand.nextInt(20)+10;
						targetControlX[i]=targetControlX[i]+rand.nextInt(30)+15;
						targetControlY[i]=targetControlY[i]+rand.nextInt(5)+10;
					}
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-10); visitantes[i].setValorControl(visitantes[i].getValorControl()-5);
				}
				if(visitantes[i].getAngulo()>-60&&visitantes[i].getAngulo()<0){
					if(!pusoTarget){
						targetControlX[i]=targetControlX[i]+rand.nextInt(14);
						targetControlY[i]=targetControlY[i]+rand.nextInt(5);
						targetX[i]=targetX[i]+rand.nextInt(5)+3;
					} 
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()+9); visitantes[i].setValorControl(visitantes[i].getValorControl()+6);
				}
			}
			
			// Outfield pieces turned more than 60 degrees away, with no zone target, lose rating
			// and aim further right.
			if((visitantes[i].getAngulo() > 60||visitantes[i].getAngulo() < -60)&&i > 0&&!pusoTarget){ 
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()-13); visitantes[i].setValorControl(visitantes[i].getValorControl()-10);
				targetControlX[i]=targetControlX[i]+rand.nextInt(25)+10;
				targetX[i]=targetX[i]+rand.nextInt(25)+5;
			}
			
			if((visitantes[i].getAngulo() > 135||visitantes[i].getAngulo() < -135)&&i>0&&!pusoTarget){ 
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()-15);
				targetControlX[i]=targetControlX[i]+rand.nextInt(15);
				if(visitantes[i].getAngulo()>0){
					targetControlY[i]=targetControlY[i]-rand.nextInt(10);
					targetY[i]=targetY[i]-rand.nextInt(10);
				} else {
					targetControlY[i]=targetControlY[i]+rand.nextInt(10);
					targetY[i]=targetY[i]+rand.nextInt(10);
				}
				targetX[i]=targetX[i]+rand.nextInt(35)+5; 
			}
			
			// cuentaLineaControl builds lineaControl[i] toward the control target and lowers the
			// control rating for obstacles.
			cuentaLineaControl(i, targetControlX[i], targetControlY[i]);
		}//FIN DEL BUCLE
		
		//P r o b a b i l i d a d e s   d e l   t i r o
		jugPorBalon = 3;
		
		// Mode selection from the ball's x and the launch state; later rules override earlier
		// ones. x 420..600 gives 2, x over 600 within y 160..440 mostly 1, the area in front of
		// the away goal gives 0, and the home half keeps 3 or 2. A ball at (700,300) on a fresh
		// turn (chapaTurno 1, no pass) gives 1.
		if((chapaTurno==0||(chapaTurno==1&&!accionSaque))&&!estaSacando) jugPorBalon=2;
		if(numPases==1&&!estaSacando) jugPorBalon=3;
		if(tx<420&&ty<440&&ty>160) jugPorBalon=3;
	
		if(tx<350&&(ty>440||ty<160)){ jugPorBalon=3; if(chapaTurno==0&&!estaSacando) jugPorBalon=2; if(numPases==1&&!estaSacando) jugPorBalon=3; }
		if(tx>420&&tx<600){ jugPorBalon=2; if((chapaTurno==0||(chapaTurno==1&&!accionSaque))&&!estaSacando) jugPorBalon=2; if(numPases==1&&!estaSacando) jugPorBalon=3; }
		if(tx>600&&ty<440&&ty>160){ jugPorBalon=1; if(chapaTurno==0&&numPases==0&&!estaSacando) jugPorBalon=2; if(numPases==1&&!estaSacando) jugPorBalon=1; if(numPases==0&&chapaTurno==1&&!estaSacando) jugPorBalon=1; }
	
		if((tx>769)&&(ty<430)&&(ty>148)&&!visitantes[2].estaSacando)jugPorBalon=0;
		// valorGol is computed here, after the mode and before the random mode switch below uses
		// it.
		cuentaLineaGol(tx, ty);
		// With a crowded goal line or a steep ball angle and the ball near the home goal (x under
		// 400), one time in eight mode 1 or 3 becomes the control-minded 2.
		if((valorGol<-9||anguloBola>60)&&(jugPorBalon!=0)&&(tx<400)&&(jugPorBalon==1||jugPorBalon==3)){ int porc50 = rand.nextInt(8);  if(porc50 == 0){ jugPorBalon=2; }}
		if((valorGol<-15||anguloBola>60)&&(jugPorBalon!=0)&&(tx<400)&&(jugPorBalon==3)){ int porc50 = rand.nextInt(8);  if(porc50 == 0){ jugPorBalon=2; }}
		// Length of the keeper's shot line, used to tell whether the keeper is far from its
		// target.
		float difGK;	float difYGK; float distanceGK;
		//Distancia portero
		if(lineaJug[0].getX1()>lineaJug[0].getX2()){
			difGK = Math.abs(lineaJug[0].getX1()-lineaJug[0].getX2());
		}else difGK = Math.abs(lineaJug[0].getX1()-lineaJug[0].getX2());
		difYGK = Math.abs(lineaJug[0].getY1()-lineaJug[0].getY2());
		distanceGK = (float) Math.sqrt((difGK * difGK) + (difYGK * difYGK));
		//---------------------------------------------------------------
		if(jugPorBalon==0){
		// Mode 0, ball in front of the away goal: outfield pieces facing away gain control rating.
		// The keeper, aiming straight at the ball, gains control and shot rating, more on a turn's
		// first launch and after a pass.
		for(int i = 1; i<numJugFuera; i++){
			if(Math.abs(anguloJug[i])>90){
				visitantes[i].setValorControl(visitantes[i].getValorControl()+5);
				if(i==0)visitantes[i].setValorControl(visitantes[i].getValorControl()+5);
			}
		}
		
		//--------------------------------------------------------
		targetX[0] = tx; targetY[0] = ty;
		if(chapaTurno==1) visitantes[0].setValorControl(visitantes[0].getValorControl()+20);
		else 
			if(clubFuera.getLevelDefensa(true)>7){
				visitantes[0].setValorControl(visitantes[0].getValorControl()+12);
				visitantes[0].setValorTiro(visitantes[0].getValorTiro()+8);				
			}
			else { 
				visitantes[0].setValorControl(visitantes[0].getValorControl()+8);
				visitantes[0].setValorTiro(visitantes[0].getValorTiro()+10);
			}

		
		if(numPases==1){ 
			if(clubFuera.getLevelDefensa(true)>7){
				visitantes[0].setValorTiro(visitantes[0].getValorTiro()+6);
				visitantes[0].setValorTiro(visitantes[0].getValorTiro()+4);
			}
			else { 
				visitantes[0].setValorTiro(visitantes[0].getValorTiro()+13);
				visitantes[0].setValorTiro(visitantes[0].getValorTiro()+4);
			}

		
		}
		} else
		if(distanceGK>150){	//JUGADOR FUERA DE LA PORTERIA			
			// Outside mode 0 the keeper is marked down heavily. With a shot line longer than 150
			// it aims at (950,300), the mouth of its own goal, unless it roughly faces its shot
			// target (within 70 degrees).
			visitantes[0].setValorTiro(visitantes[0].getValorTiro()-30); visitantes[0].setValorControl(visitantes[0].getValorControl()-50);
			targetX[0] = 950; targetY[0] = 300;
			if(Math.abs(anguloJug[0]) < 70){
				targetX[0] = lineaJug[0].getX2()+rand.nextInt(10); targetY[0] = lineaJug[0].getY2();
				visitantes[0].setValorTiro(visitantes[0].getValorTiro()+5);
			} 
		}else{
			visitantes[0].setValorTiro(visitantes[0].getValorTiro()-18); visitantes[0].setValorControl(visitantes[0].getValorControl()-50);
			if(Math.abs(anguloJug[0]) < 70){
				targetX[0] = lineaJug[0].getX2()+rand.nextInt(10); targetY[0] = lineaJug[0].getY2();
				visitantes[0].setValorTiro(visitantes[0].getValorTiro()+5);
			} 
		}
	
		
		// Shot-minded modes: bonuses for pieces facing the target, and 10 more for nearly every
		// piece in mode 1.
		if(jugPorBalon == 1||jugPorBalon == 3){
			for(int i = 1; i<numJugFuera; i++){
				if(Math.abs(visitantes[i].getAngulo()) < 70){ //Si el jugador pega con el angulo bueno
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5);
					if(Math.abs(visitantes[i].getAngulo()) < 35){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+12); }
				} else { visitantes[i].setValorTiro(visitantes[i].getValorTiro()-2); visitantes[i].setValorControl(visitantes[i].getValorControl()-2);
				if((tx>700)&&(ty>148)&&(ty<430)) visitantes[i].setValorTiro(visitantes[i].getValorTiro()-8);
				}
				if(Math.abs(visitantes[i].getAngulo()) < 90){ 
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()+2);
					if(Math.abs(visitantes[i].getAngulo()) < 45){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+4); }
				}
				if(Math.abs(visitantes[i].getAngulo()) < 120){ if(jugPorBalon == 1){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+10); }  }			
			}
		}
		
		// Control-minded mode: every outfield piece gains control rating, more when facing away.
		if(jugPorBalon == 2){
			for(int i = 1; i<numJugFuera; i++){
				if(Math.abs(visitantes[i].getAngulo()) < 70){ //Si el jugador pega con el angulo bueno
					visitantes[i].setValorControl(visitantes[i].getValorControl()+10);
				} else { visitantes[i].setValorControl(visitantes[i].getValorControl()+15); }

			}
		}
		
		// Pieces facing within 45 degrees gain both ratings and are flagged as facing. Near the
		// home goal with a clear goal line they also add valorGol+10 to the shot.
		for(int i = 1; i<numJugFuera; i++){
			if(Math.abs(visitantes[i].getAngulo()) < 45){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+4);  visitantes[i].setValorControl(visitantes[i].getValorControl()+4); 
			visitantes[i].setDeCara(true);
			if((valorGol >-8)&&(i>0)&&(tx<250)&&(ty>140)&&(ty<560)){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+valorGol+10); }
			} else {
				if((lineaJug[i].getX2())>88||(lineaJug[i].getY2())>54||(lineaJug[i].getY2())<419){
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-4);
				}
			}
		}
		
	//--------------------------------------------
		int posBalon = 1;
		// Vertical bands: 0 top (y under 150), 1 middle, 2 bottom (over 440). A piece in the
		// ball's band gains 2 on both ratings, and one two bands away loses 12 on the shot.
		if(ty<150) posBalon = 0;
		if(ty>440)posBalon = 2;
		
		for(int i = 0; i<numJugFuera; i++){
			visitantes[i].setPosicion(1);
			if(fuera[i].getY()+32<150) visitantes[i].setPosicion(0);
			if(fuera[i].getY()+32>440) visitantes[i].setPosicion(2);
			if(posBalon == visitantes[i].getPosicion()) {
				visitantes[i].setValorTiro(visitantes[i].getValorTiro() +2);
				visitantes[i].setValorControl(visitantes[i].getValorControl() +2);
				if(lineaJug[i].getY1()<lineaJug[i].getY2()){ if(posBalon == 0&&!visitantes[i].estaSacando){ targetControlY[i]-=3; targetY[i]-=3; } }
				if(lineaJug[i].getY1()>lineaJug[i].getY2()){ if(posBalon == 2&&!visitantes[i].estaSacando){ targetControlY[i]+=3; targetY[i]+=3; } }
			}
			
			if(Math.abs(posBalon-visitantes[i].getPosicion()) == 2) {
				visitantes[i].setValorTiro(visitantes[i].getValorTiro() -12);
			}
		}
		//--------------------------------------------
		boolean tienePlatano[] = new boolean[numJugFuera];
		// Curve-shot candidates per piece, set by the distance and alignment rules below; the
		// chosen piece's flag decides tiroBanana.
		for(int l = 0; l<numJugFuera; l++){
			tienePlatano[l]=false;
		}
		for(int i = 0; i<numJugFuera; i++){
			
			float difX; //DIFERENCIA DE COORDENADA X
			float difY; //DIFERENCIA DE COORDENADA Y
			if(lineaJug[i].getX1()>lineaJug[i].getX2()){
				difX = Math.abs(lineaJug[i].getX1()-lineaJug[i].getX2());
			}else difX = Math.abs(lineaJug[i].getX1()-lineaJug[i].getX2());
			difY = Math.abs(lineaJug[i].getY1()-lineaJug[i].getY2());
			// Length of the piece's shot line; every distance rule below uses it.
			float distance = (float) Math.sqrt((difX * difX) + (difY * difY));
			
			//Saque//--------------------------------------------
			if(visitantes[i].isEstaSacando()&&i>0&&distance<100){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+180); //Aqui se marca el valor del saque al jugador
				visitantes[i].setEstaSacando(false);
				targetX[i] = rand.nextInt(8)+tx+2; targetY[i] = ty;
				//Selecciona el efecto de la bola en el disparo
				if(lineaJug[i].getY1()<lineaJug[i].getY2()) visitantes[i].setEfecto(3); else  visitantes[i].setEfecto(1);

			visitantes[i].setFuerza(0.2f, 0.6f); if((lineaJug[i].getX2()+16)<lineaJug[i].getX1()){//Atrás
				visitantes[i].setEfecto(2); visitantes[i].setFuerza(0.8f,1f); }
				if(rand.nextInt(7) == 0){
					visitantes[i].setEfecto(rand.nextInt(2)+1);
				}
			}
			//----------------------------------------------------------------------------
			//Ajusta todos los jugadores en función de la distancia
			if(distance<150){ //Si le pilla cerca
				visitantes[i].setValorControl(visitantes[i].getValorControl()+2);
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+2);
	
			}
			if(distance<100){ //Si le pilla cerca
				visitantes[i].setValorControl(visitantes[i].getValorControl()+4);
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+4);
		
			}
			if(distance<50){ //Si le pilla cerca
				visitantes[i].setValorControl(visitantes[i].getValorControl()+8);
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+8);
	
			}

			if(Math.abs(visitantes[i].getAngulo()) > 135 &&distance<100){
				visitantes[i].setValorControl(visitantes[i].getValorControl()-13);
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()-50);	
			}
			
			if(Math.abs(visitantes[i].getAngulo()) > 135 ){ visitantes[i].setValorControl(visitantes[i].getValorControl()-15);
			visitantes[i].setValorTiro(visitantes[i].getValorTiro()-25);			
			}
			
			if(Math.abs(visitantes[i].getAngulo()) > 45 &&distance<40){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()-10);	visitantes[i].setValorControl(visitantes[i].getValorControl()-5);
				visitantes[i].setFuerza(0.5f, 0.9f);
			}
			if(Math.abs(visitantes[i].getAngulo()) < 30 &&distance<40){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+12);	visitantes[i].setValorControl(visitantes[i].getValorControl()+8);
				visitantes[i].setFuerza(0.4f, 0.9f);
			}
		
			if(Math.abs(visitantes[i].getAngulo()) < 45 &&distance<80){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+10);	visitantes[i].setValorControl(visitantes[i].getValorControl()+6);	
				visitantes[i].setFuerza(0.4f, 0.9f);
			}
			
			if(Math.abs(visitantes[i].getAngulo()) < 30 &&distance<180){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+3);	visitantes[i].setValorControl(visitantes[i].getValorControl()+3);	
				visitantes[i].setFuerza(0.4f, 0.99f);
			}
			
			//Angulo y distancia
			if(Math.abs(visitantes[i].getAngulo()) < 70 &&distance>=80 &&distance<150 && i >0){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+6);	visitantes[i].setValorControl(visitantes[i].getValorControl()+6);
				visitantes[i].setFuerza(0.5f, 0.99f);
				if(Math.abs(visitantes[i].getAngulo()) > 30)
				{
					visitantes[i].setValorControl(visitantes[i].getValorControl()+4);
					visitantes[i].setFuerza(0.5f, 0.99f);	
				}
			}
			
			if(Math.abs(visitantes[i].getAngulo()) < 80 &&distance>=150 &&distance<250 &&i >0){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+4);	visitantes[i].setValorControl(visitantes[i].getValorControl()+4);
				visitantes[i].setFuerza(0.6f, 0.99f);
				if(Math.abs(visitantes[i].getAngulo()) > 30){
					visitantes[i].setValorControl(visitantes[i].getValorControl()+3);	visitantes[i].setFuerza(0.5f, 0.99f); 					
				}
			}
			
			if(Math.abs(visitantes[i].getAngulo()) < 80 &&distance>=250 &&distance<300){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+1);	visitantes[i].setValorControl(visitantes[i].getValorControl()+1);	
				visitantes[i].setFuerza(0.89f, 0.99f);
			}
			if(Math.abs(visitantes[i].getAngulo()) < 90 &&distance>=300 &&distance<400){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()-1);	visitantes[i].setValorControl(visitantes[i].getValorControl()-1);
				visitantes[i].setFuerza(0.95f, 1f); tienePlatano[i]=true;
			}
			if(Math.abs(visitantes[i].getAngulo()) < 90 &&distance>=400){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()-4);	visitantes[i].setFuerza(0.99f, 1f); tienePlatano[i]=true;
			}	
			
			//Lejos
			if(distance>=150) { visitantes[i].setValorTiro(visitantes[i].getValorTiro()-4); visitantes[i].setValorControl(visitantes[i].getValorControl()-4);
			visitantes[i].setFuerza(1); }
			if(distance>=200) {	visitantes[i].setValorTiro(visitantes[i].getValorTiro()-6);  visitantes[i].setValorControl(visitantes[i].getValorControl()-6);
			visitantes[i].setFuerza(1); }
			if(distance>=250) {	visitantes[i].setValorTiro(visitantes[i].getValorTiro()-8); visitantes[i].setValorControl(visitantes[i].getValorControl()-8); 
			visitantes[i].setFuerza(1); }
			if(distance>=300) {	visitantes[i].setValorTiro(visitantes[i].getValorTiro()-20); visitantes[i].setValorControl(visitantes[i].getValorControl()-25); 
			visitantes[i].setFuerza(1); }
            if(distance>=350) {	visitantes[i].setValorTiro(visitantes[i].getValorTiro()-30); visitantes[i].setValorControl(visitantes[i].getValorControl()-35); 
            visitantes[i].setFuerza(1); }	
            
            
            //Define efecto segun el angulo
			if(Math.abs(anguloJug[i])>0&&Math.abs(anguloJug[i])<30&&!pusoTarget){
							if(lineaJug[i].getY1()<lineaJug[i].getY2()){
							int porc66 = rand.nextInt(3); if(porc66 == 0||porc66 == 1){ visitantes[i].setEfecto(2);  }
							if(porc66 == 3){
								if(lineaJug[i].getY1()<240) visitantes[i].setEfecto(3); else visitantes[i].setEfecto(3);
								}
							} else { int porc66 = rand.nextInt(3); if(porc66 == 0||porc66 == 1){ visitantes[i].setEfecto(2);  }		
							 if(porc66 == 3){
								 if(lineaJug[i].getY1()<240) visitantes[i].setEfecto(1); else visitantes[i].setEfecto(1);
								 }
							} 
			}                
			if(Math.abs(anguloJug[i])>=30&&Math.abs(anguloJug[i])<90&&!pusoTarget){
					if(lineaJug[i].getY1()<lineaJug[i].getY2()){
							int porc66 = rand.nextInt(4); if(porc66 == 0||porc66 == 1||porc66 == 4){
							if(lineaJug[i].getY1()<240) visitantes[i].setEfecto(3); else visitantes[i].setEfecto(3);
							} 
							if(porc66 == 3){ visitantes[i].setEfecto(2);  }
					} else { int porc66 = rand.nextInt(4); if(porc66 == 0){ visitantes[i].setEfecto(2);  }		
								if(porc66 == 3||porc66 == 1||porc66 == 4){
									if(lineaJug[i].getY1()<240) visitantes[i].setEfecto(1); else visitantes[i].setEfecto(1);
								}
					}
			}			
			if(Math.abs(anguloJug[i])>=90&&!pusoTarget){
					if(lineaJug[i].getY1()<lineaJug[i].getY2()){
						int porc66 = rand.nextInt(4); if(porc66 == 0||porc66 == 1||porc66 == 4){
								if(lineaJug[i].getY1()<300) visitantes[i].setEfecto(3); 
									else visitantes[i].setEfecto(3);
							} 
						if(porc66 == 3){ visitantes[i].setEfecto(3);  }
					} else { int porc66 = rand.nextInt(4); if(porc66 == 0){ visitantes[i].setEfecto(1); }		
							if(porc66 == 3||porc66 == 1||porc66 == 4){
								if(lineaJug[i].getY1()<300) visitantes[i].setEfecto(1); 
									else visitantes[i].setEfecto(1);
								}
						}
			}
            
			
			boolean usarPlatano[]=new boolean[numJugFuera];
			for(int l=0; l<numJugFuera; l++) usarPlatano[l]=true;
			float diferenciaAng=Math.abs((float)(anguloBola-anguloJug[i]));
			if((tx>669)&&(ty>130)&&(ty<470)&&Math.abs(visitantes[i].getAngulo())>145){
				targetControlX[i]=targetControlX[i]+50;
				if(visitantes[i].getAngulo()>0) targetControlY[i]=targetControlY[i]-rand.nextInt(30)+10;
				else targetControlY[i]=targetControlY[i]+rand.nextInt(30)+10;
				targetX[i]=targetX[i]+rand.nextInt(20)+10;
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()-20); visitantes[i].setValorControl(visitantes[i].getValorControl()-10);
				usarPlatano[i]=false;
			}
			if(diferenciaAng<30){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+5);	visitantes[i].setValorControl(visitantes[i].getValorControl()+2);
	            if(diferenciaAng<15&&i>0){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+10);
	            if(tx<250) visitantes[i].setValorTiro(visitantes[i].getValorTiro()+10);
	            }
	            if(diferenciaAng<30 &&i>0){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+3);	visitantes[i].setValorControl(visitantes[i].getValorControl()+2); 
	            if(tx<350){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+7);
	            if(terrain==2) visitantes[i].setValorTiro(visitantes[i].getValorTiro()+4);
	            }

	            }
	            if(distance>180) tienePlatano[i]=true;
	            if(distance>120&&rand.nextInt(2)==0) tienePlatano[i]=true;
	            if(distance>40&&rand.nextInt(4)==0) tienePlatano[i]=true;
			}
			
			if(Math.abs(anguloBola)<45&&Math.abs(visitantes[i].getAngulo())<70&&i>0){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+3);	visitantes[i].setValorControl(visitantes[i].getValorControl()+4); 
				if(distance<100&&tx<550){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+6);	visitantes[i].setValorControl(visitantes[i].getValorControl()+5); 
				if(terrain==2) visitantes[i].setValorTiro(visitantes[i].getValorTiro()+2);
				}
				
				if(distance>180) tienePlatano[i]=true;
				if(distance>120&&rand.nextInt(2)==0) tienePlatano[i]=true;
			}
		
			
			if(diferenciaAng>60) {  visitantes[i].setValorTiro(visitantes[i].getValorTiro()-6);	visitantes[i].setValorControl(visitantes[i].getValorControl()-3);
			usarPlatano[i]=false;
			} else
			if(distance<100){
				if(i>0){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+3);	visitantes[i].setValorControl(visitantes[i].getValorControl()+3); }
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+3);	visitantes[i].setValorControl(visitantes[i].getValorControl()+3);
			}
			if(diferenciaAng>90) {  visitantes[i].setValorTiro(visitantes[i].getValorTiro()-6);	visitantes[i].setValorControl(visitantes[i].getValorControl()-5);
			} else
			if(distance<100){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+1);	visitantes[i].setValorControl(visitantes[i].getValorControl()+1); 
			}
			
			boolean zero=false;
            if(!visitantes[i].estaSacando){
			if(visitantes[i].getValorTiro()>=visitantes[i].getValorControl()) { 
					visitantes[i].setValorJug(visitantes[i].getValorTiro());
	            	if(distanciaTarget2>60) visitantes[i].setFuerza(0.7f,0.99f); else visitantes[i].setFuerza(distance/45);
	            	visitantes[i].setFuerza(0.7f,0.99f);
	            	if(visitantes[i].getEfecto()!=2) visitantes[i].setFuerza(0.85f,0.99f);
	            	if(targetY[i]-lineaJug[i].getY1() == 0){
	                	visitantes[i].setAngulo(0);
	                	zero=true;
	                	
	                }
	                if (targetX[i]-lineaJug[i].getX1() == 0){
	                	visitantes[i].setAngulo(90);
	                	zero=true;
	                	
	                }
	                if(!zero){ visitantes[i].setAngulo((float) Math.toDegrees(Math.atan2(targetY[i] - lineaJug[i].getY1(), lineaJug[i].getX1()-targetX[i]))); }
			} else {
					visitantes[i].setValorJug(visitantes[i].getValorControl());
					if(distance>370&&i>0){
						if(distance>450&&i>0) visitantes[i].setFuerza(0.98f, 0.99f); else
						if(i>0){ 
							visitantes[i].setFuerza(distance/140);
						if(visitantes[i].getFuerza()>1) visitantes[i].setFuerza(0.99f,1f);
									} 
					}
					else if(i>0) visitantes[i].setFuerza(distance/275);
					if(i==0) {
						if(distance<100) visitantes[0].setFuerza(distance/200); else
						if((distance>100)&&(distance<180)) visitantes[0].setFuerza(distance/120);
						else 
						visitantes[0].setFuerza(0.97f,1);
					}
					if(visitantes[i].getEfecto()!=2) visitantes[i].getFuerza();
					visitantes[i].setFuerza(visitantes[i].getFuerza());
	                if(targetControlY[i]-lineaControl[i].getY1() == 0){
	                	visitantes[i].setAngulo(0);
	                	zero=true;
	                }
	                if (targetControlX[i]-lineaControl[i].getX1() == 0){
	                	visitantes[i].setAngulo(90);
	                	zero=true;
	                }
	                if(!zero){
	                	visitantes[i].setAngulo((float) Math.toDegrees(Math.atan2(targetControlY[i] - lineaControl[i].getY1(), lineaControl[i].getX1() - targetControlX[i])));
						visitantes[i].setAngulo(visitantes[i].getAngulo());
	                }
			}
			} 
					//-----------------------------------------------------------------------------------------------
					if((distance>150&&distance<550)||(distance>80&&distanciaTarget2>120)){ 						
						if(visitantes[i].getValorJug()>0&&turno==2&&usarPlatano[i]){
							if(visitantes[i].getValorJug() > 10 && rand.nextInt(6) == 0) tienePlatano[i]=true;
							if(visitantes[i].getValorJug() > 20 && rand.nextInt(2) == 0) tienePlatano[i]=true;
							if(visitantes[i].getValorJug() > 30) tienePlatano[i]=true;
						}
						
						if(visitantes[i].getValorControl()>visitantes[i].getValorTiro()) {
							tienePlatano[i]=false;
							if(distance>200) tienePlatano[i]=true;
						}
						
						if(i==0){
							tienePlatano[i]=false;
							if(distance>180) tienePlatano[0]=true;
						}
						
						if(visitantes[i].getFuerza() > 0.9f){ visitantes[i].setFuerza(1f); }
					}
		}
		
		for(int i = 1; i<numJugFuera; i++){
			visitantes[i].setEstaSacando(false);
		}
		
		chapaSelectFuera=dameNeo();
		if(tienePlatano[chapaSelectFuera]){
			tiroBanana=true;
			selShotBanana.setVisible(true);
		}
		if(terrain==0&&visitantes[chapaSelectFuera].getFuerza()<0.8f){
			visitantes[chapaSelectFuera].setFuerza(visitantes[chapaSelectFuera].getFuerza()+visitantes[chapaSelectFuera].getFuerza()*0.22f);
		}
		if(terrain==2&&visitantes[chapaSelectFuera].getFuerza()>0.2f&&visitantes[chapaSelectFuera].getFuerza()<0.6f){
			visitantes[chapaSelectFuera].setFuerza(visitantes[chapaSelectFuera].getFuerza()-visitantes[chapaSelectFuera].getFuerza()*0.18f);
		}
		mPhysicsWorld.clearForces();
		mPhysicsWorld.reset();
		float xSeconds = 0.1f;
		boolean repeat = true;
		Random rand2 = new Random();
		final int tiraEn = rand2.nextInt(15)+2; //Ticks de espera antes de tirar
		TimerHandler thinking = new TimerHandler(xSeconds, repeat, new ITimerCallback() {
			int timer = 0;
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if(!finMatch&&!haTirado&&timer==tiraEn&&!controloPortero){
					haTirado=true;
					if(visitantes[chapaSelectFuera].getFuerza()<0.05f) visitantes[chapaSelectFuera].setFuerza(0.05f);
					vectorX=(float) (visitantes[chapaSelectFuera].getFuerza()*Math.cos((float) Math.toRadians(visitantes[chapaSelectFuera].getAngulo())));
					vectorY=(float) (-visitantes[chapaSelectFuera].getFuerza()*Math.sin((float) Math.toRadians(visitantes[chapaSelectFuera].getAngulo())));
					if(visitantes[chapaSelectFuera].getAngulo()<0) vectorY=Math.abs(vectorY);
					pulsoShot=true;
					espera=0;
					readyToShot=false;
					jumpFace(visitantes[chapaSelectFuera].getEfecto());
					lanzando2=true;
				}
				timer++;
			}
		});
		mScene.registerUpdateHandler(thinking);
	}

	private int dameNeo(){
		int masAlto=-100; 
		int elegido=3;
		Random rand = new Random();
		for (int i=0;i<numJugFuera;i++){
			if(visitantes[i].getValorJug()==masAlto){
				boolean vol=rand.nextBoolean();
				if(vol){
					elegido=i;
					masAlto=visitantes[i].getValorJug();
				}
			}
			if(visitantes[i].getValorJug()>masAlto){
				if(visitantes[i].getValorTiro()>=visitantes[i].getValorControl()){
					if(visitantes[i].getChoca()==0){
						elegido=i;
						masAlto=visitantes[i].getValorJug();
					}
				}
				else{
					if(visitantes[i].getChocaCon()<2){
						elegido=i;
						masAlto=visitantes[i].getValorJug();
					}
				}
			}
			if(visitantes[i].getValorJug()-6>masAlto && masAlto < 0 && rand.nextInt(3)==1){
				if(visitantes[i].getValorTiro()>=visitantes[i].getValorControl()){
					if(visitantes[i].getChoca()<2){
						elegido=i;
						masAlto=visitantes[i].getValorJug();
					}
				}
				else{
					if(visitantes[i].getChocaCon()<2){
						elegido=i;
						masAlto=visitantes[i].getValorJug();
					}
				}
			}
		}
		return elegido;
	}
	
	
	private void cuentaLineaGol(float _xTiro, float _yTiro){
		lineaGol = new Line(0, 300, _xTiro, _yTiro, this.getVertexBufferObjectManager());
    	lineaGol.setLineWidth(100);

		
    	int i;
		for (i=0;i<numJugCasa;i++){
			if(lineaGol.collidesWith(casa[i])){
				valorGol-=5;
			}
		}
		for (i=0;i<numJugFuera;i++){
			if(lineaGol.collidesWith(fuera[i])){
				valorGol-=2;
			}
		}
		if(lineaGol.collidesWith(paloIzqArriba)){
   			valorGol-=17;
       	}
   		if(lineaGol.collidesWith(paloIzqAbajo)){
   			valorGol-=17;
       	}
	}
	
	private void cuentaLineaTiro(int _jug, float _xTiro, float _yTiro){
		float _xFuera = fuera[_jug].getX()+27;
		float _yFuera = fuera[_jug].getY()+27;
		lineaJug[_jug] = new Line(fuera[_jug].getX()+27, fuera[_jug].getY()+27, _xTiro, _yTiro, this.getVertexBufferObjectManager());
		lineaJug[_jug].setLineWidth(1);
		
		
		Line lineaIzq = new Line(_xFuera-13, _yFuera, _xTiro-6, _yTiro, this.getVertexBufferObjectManager());
    	lineaIzq.setLineWidth(1);
    	
  
      	
   		if(lineaIzq.collidesWith(paloIzqArriba)){
   			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
       	}
   		if(lineaIzq.collidesWith(paloIzqArriba)){
   			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
   		}
   		if(lineaIzq.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
		}
		if(lineaIzq.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
		}
		
		int i;
   		for (i=0;i<numJugCasa;i++){
   			if(lineaIzq.collidesWith(casa[i])){
   				visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 12);
   				visitantes[_jug].choca();
       		}
   		}
   		for (i=0;i<numJugFuera;i++){
   			if(lineaIzq.collidesWith(fuera[i])){
   				if(i!=_jug){
   				visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 15);
   				visitantes[_jug].choca();
       			}
   			}
   		}

		
		Line lineaArr = new Line(_xFuera, _yFuera-13, _xTiro, _yTiro-6, this.getVertexBufferObjectManager());
     	lineaArr.setLineWidth(1);

      	
   		if(lineaArr.collidesWith(paloIzqArriba)){
   			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
       	}
   		if(lineaArr.collidesWith(paloIzqArriba)){
   			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
   		}
   		if(lineaArr.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
		}
		if(lineaArr.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
		}
   		for (i=0;i<numJugCasa;i++){
   			if(lineaArr.collidesWith(casa[i])){
   				visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 12);
   				visitantes[_jug].choca();
      		}
   		}
   		for (i=0;i<numJugFuera;i++){
   			if(lineaArr.collidesWith(fuera[i])){
   				if(i!=_jug){
   				visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 15);
   				visitantes[_jug].choca();

      			}
   			}
   		}

		
		Line lineaDer = new Line(_xFuera+13, _yFuera, _xTiro+6, _yTiro, this.getVertexBufferObjectManager());
    	lineaDer.setLineWidth(1);


       
   		if(lineaDer.collidesWith(paloIzqArriba)){
   			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
       	}
   		if(lineaDer.collidesWith(paloIzqArriba)){
   			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
   		}
   		if(lineaDer.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
		}
		if(lineaDer.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
		}
   		for (i=0;i<numJugCasa;i++){
   			if(lineaDer.collidesWith(casa[i])){
   				visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 12);
   				visitantes[_jug].choca();
     		}
   		}
   		for (i=0;i<numJugFuera;i++){
   			if(lineaDer.collidesWith(fuera[i])){
   				if(i!=_jug){
   				visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 15);
   				visitantes[_jug].choca();
     			}
   			}
   		}

		
		Line lineaAba = new Line(_xFuera, _yFuera+13, _xTiro, _yTiro+6, this.getVertexBufferObjectManager());
    	lineaAba.setLineWidth(1);


      	
   		if(lineaAba.collidesWith(paloIzqArriba)){
   			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
       	}
   		if(lineaAba.collidesWith(paloIzqArriba)){
   			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
   		}
   		if(lineaAba.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
		}
		if(lineaAba.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 11);
		}
   		for (i=0;i<numJugCasa;i++){
   			if(lineaAba.collidesWith(casa[i])){
   				visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 12);
   				visitantes[_jug].choca();
    		}
   		}
   		for (i=0;i<numJugFuera;i++){
   			if(lineaAba.collidesWith(fuera[i])){
   				if(i!=_jug){
   				
   				visitantes[_jug].setValorTiro(visitantes[_jug].getValorTiro() - 15);
   				visitantes[_jug].choca();

     			}
   			}
   		}

	}
	
	private void cuentaLineaControl(int _jug, float _xControl, float _yControl){
		
		
		if (fuera[_jug].getY()+27> (balon.getY()+13)){
			lineaControl[_jug] = new Line(fuera[_jug].getX()+27, fuera[_jug].getY()+27, _xControl, _yControl, this.getVertexBufferObjectManager());
		}else{
			lineaControl[_jug] = new Line(fuera[_jug].getX()+27, fuera[_jug].getY()+27, _xControl, _yControl, this.getVertexBufferObjectManager());
		}

		
		Line lineaControlIzq;     	
    	if (fuera[_jug].getY()+27>(balon.getY()+12)){
    		lineaControlIzq = new Line(fuera[_jug].getX()+27-13, fuera[_jug].getY()+27, _xControl-6, _yControl, this.getVertexBufferObjectManager());
    	}else{
    		lineaControlIzq = new Line(fuera[_jug].getX()+27-13, fuera[_jug].getY()+27, _xControl-6, _yControl, this.getVertexBufferObjectManager());
    	}
        lineaControlIzq.setLineWidth(1);
        

       	
    	if(lineaControlIzq.collidesWith(paloIzqArriba)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlIzq.collidesWith(paloIzqAbajo)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlIzq.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlIzq.collidesWith(paloDerAbajo)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		int i;
    	for (i=0;i<numJugCasa;i++){
    		if(lineaControlIzq.collidesWith(casa[i])){
    			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 15);
    			visitantes[_jug].chocaCon();
    		}
    	}
    	for (i=0;i<numJugFuera;i++){
    		if(lineaControlIzq.collidesWith(fuera[i])){
    			if(i!=_jug){
    				visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 15);
    				visitantes[_jug].chocaCon();
    			}
    		}
    	}


		Line lineaControlArr;
		if (fuera[_jug].getY()+27>(balon.getY()+12)){
			lineaControlArr = new Line(fuera[_jug].getX()+27, fuera[_jug].getY()+27-13, _xControl, _yControl+6, this.getVertexBufferObjectManager());
		}else{
			lineaControlArr = new Line(fuera[_jug].getX()+27, fuera[_jug].getY()+27-13, _xControl, _yControl+6, this.getVertexBufferObjectManager());
		}
         lineaControlArr.setLineWidth(1);

        
   		if(lineaControlArr.collidesWith(paloIzqArriba)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlArr.collidesWith(paloIzqAbajo)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlArr.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlArr.collidesWith(paloDerAbajo)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
   		for (i=0;i<numJugCasa;i++){
    		if(lineaControlArr.collidesWith(casa[i])){
    			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 15);
    			visitantes[_jug].chocaCon();
    		}
    	}
    	for (i=0;i<numJugFuera;i++){
    		if(lineaControlArr.collidesWith(fuera[i])){
    			if(i!=_jug){
    				visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 15);
    				visitantes[_jug].chocaCon();
    			}
    		}
    	}

		
    	
    	Line lineaControlDer; 	
    	if (fuera[_jug].getY()+27>(balon.getY()+13)){
    		lineaControlDer = new Line(fuera[_jug].getX()+27+13, fuera[_jug].getY()+27, _xControl+6, _yControl, this.getVertexBufferObjectManager());
    	}else{
    		lineaControlDer = new Line(fuera[_jug].getX()+27+13, fuera[_jug].getY()+27, _xControl+6, _yControl, this.getVertexBufferObjectManager());
    	}
        lineaControlDer.setLineWidth(1);

       
    	if(lineaControlDer.collidesWith(paloIzqArriba)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlDer.collidesWith(paloIzqAbajo)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlDer.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlDer.collidesWith(paloDerAbajo)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		for (i=0;i<numJugCasa;i++){
    		if(lineaControlDer.collidesWith(casa[i])){
    			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 15);
    			visitantes[_jug].chocaCon();
    		}
    	}
    	for (i=0;i<numJugFuera;i++){
    		if(lineaControlDer.collidesWith(fuera[i])){
    			if(i!=_jug){
    				visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 15);
    				visitantes[_jug].chocaCon();
    			}
    		}
    	}

		
		Line lineaControlAba; 
		if (fuera[_jug].getY()+27>(balon.getY()+13)){
			lineaControlAba = new Line(fuera[_jug].getX()+27, fuera[_jug].getY()+27+13, _xControl, _yControl+6, this.getVertexBufferObjectManager());
		}else{
			lineaControlAba = new Line(fuera[_jug].getX()+27, fuera[_jug].getY()+27+13, _xControl, _yControl+6, this.getVertexBufferObjectManager());
		}
         lineaControlArr.setLineWidth(1);

        
   		if(lineaControlAba.collidesWith(paloIzqArriba)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlAba.collidesWith(paloIzqAbajo)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlAba.collidesWith(paloDerArriba)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
		if(lineaControlAba.collidesWith(paloDerAbajo)){
			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 10);
		}
   		for (i=0;i<numJugCasa;i++){
    		if(lineaControlAba.collidesWith(casa[i])){
    			visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 15);
    			visitantes[_jug].chocaCon();
    		}
    	}
    	for (i=0;i<numJugFuera;i++){
    		if(lineaControlAba.collidesWith(fuera[i])){
    			if(i!=_jug){
    				visitantes[_jug].setValorControl(visitantes[_jug].getValorControl() - 15);
    				visitantes[_jug].chocaCon();
    			}
    		}
    	}

	}
	
	
	private void initChapaTurno(){
		int hasta = 1;
		if(accionSaque){
			hasta = 2;
		}
		if(turno==1){
			for(int i=0;i<hasta;i++){
				if(hasta == 1){
					chapaTurnoIm[i].setPosition(300, -25);
					chapaTurnoIm[1].setPosition(5000, 5000);
				}
				else{
					chapaTurnoIm[i].setPosition(260+(i*40), -25);
				}
				chapaTurnoIm[i].setAlpha(0.9f);
				chapaTurnoIm[i].setScale(0.3f);
				chapaTurnoIm[i].setVisible(true);
			}
		}
		if(turno==2){
			for(int i=0;i<hasta;i++){
				if(hasta == 1){
					chapaTurnoIm[1].setPosition(5000, 5000);
				}
				chapaTurnoIm[i].setPosition(600+(i*40), -25);
				chapaTurnoIm[i].setAlpha(0.9f);
				chapaTurnoIm[i].setScale(0.3f);
				chapaTurnoIm[i].setVisible(true);
			}
		}
	}
	
	
	
	public void initSombra(){
    	sombra = new Sprite(100,100, 192, 192, sombraTextureRegion, this.getVertexBufferObjectManager()); 
    	sombra.setScale(0.7f);
    	sombra.setColor(1f, 0f, 0f, 0.9f);
    	mScene.registerTouchArea(sombra);
    	sombra.setVisible(false);
    	mScene.attachChild(sombra);
	}
	
	public void initPase(){
		pase = new Sprite(0,0, 192, 192, paseTextureRegion, this.getVertexBufferObjectManager()); 
		pase.setScale(0.44f);
		pase.setVisible(false);
		mScene.attachChild(pase);
	}
	
	public void initPaseGoal(){
		paseGoal = new Sprite(0,0, 192, 192, paseGoalTextureRegion, this.getVertexBufferObjectManager()); 
		paseGoal.setScale(0.44f);
		paseGoal.setVisible(false);
		mScene.attachChild(paseGoal);
	}

	private void initOnScreenControls() {
		
		this.readyToShot = false;

		float x1 = 0;
		float y1 = 600
				- this.mOnScreenControlBaseTextureRegion.getHeight();
		if (turno == 1) {
			x1 = casa[chapaSelectCasa].getX() - 32;
			y1 = casa[chapaSelectCasa].getY() - 32;
		}
		if (turno == 2) {
			x1 = fuera[chapaSelectFuera].getX() - 32;
			y1 = fuera[chapaSelectFuera].getY() - 32;
		}
		this.analogOnScreenControl = new AnalogOnScreenControl(x1, y1,
				this.mSmoothCamera, this.mOnScreenControlBaseTextureRegion,
				this.mOnScreenControlKnobTextureRegion, 0.1f,
				this.getVertexBufferObjectManager(),
				new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {
						
						
						if(!enMovimiento){
							sombra.setVisible(true);
						}

						if (lanzando1 || lanzando2) {
							sombra.setVisible(false);
						}else{
							sombra.setVisible(true);}
						
						// Shots fire on release: a zero reading after the knob was held between
						// 0.05 and 0.5 sets readyToShot, and pulsoShot then blocks any second
						// launch until it is cleared.
						// Knob direction in radians with x negated; in degrees (0, 1) gives 0°, and (1, 0)
						// gives -90°.
						float rotacion = (float) Math
								.atan2(-pValueX, pValueY);
						if (!tiroBanana) {
							if (turno == 1) {
								sombra.setPosition(
										casa[chapaSelectCasa].getX() - 64,
										casa[chapaSelectCasa].getY() - 64);
							}
							if (turno == 2) {
								sombra.setPosition(
										fuera[chapaSelectFuera].getX() - 64,
										fuera[chapaSelectFuera].getY() - 64);
							}
							if (turno == 1) {
								float valor = (float) Math.sqrt(pValueX
										* pValueX + pValueY * pValueY);
								sombra.setColor(valor, (float) 1 - 5 * valor
										/ 6, 0, 0.8f);
								sombra.setRotation(MathUtils
										.radToDeg(rotacion));
								if (valor == 0) {
									if(readyToShot){
										if (!enMovimiento && !pulsoShot) {
											if (turno == 1 && !lanzando1) {
												casaBody[chapaSelectCasa]
														.setActive(true);
												lanzando1 = true;
												if (tiroSelect == 1) {
													jumpFace(1);
												}
												if (tiroSelect == 2) {
													jumpFace(2);
												}
												if (tiroSelect == 3) {
													jumpFace(3);
												}
												sombra.setVisible(false);
												}
											if (turno == 2 && !lanzando2) {
												lanzando2 = true;
												fueraBody[chapaSelectCasa]
														.setActive(true);
												if (tiroSelect == 1) {
													jumpFace(1);
												}
												if (tiroSelect == 2) {
													jumpFace(2);
												}
												if (tiroSelect == 3) {
													jumpFace(3);
												}
												sombra.setVisible(false);
											}
										}
										if(!pulsoShot){
											pulsoShot = true;
											readyToShot = false;
										}
									}
									
									
									sombra.setScale(0.18f);
								}
								if(valor>0.05f && valor<0.5f){
										readyToShot = true;
								}
								if (valor < 0.05f) {
									readyToShot = false;
									sombra.setScale((float) 0.18 + valor
											* 0.55f);
									vectorX = pValueX;
									vectorY = pValueY;
								} else {
									if (readyToShot) {
										sombra.setScale((float) 0.18 + valor
												* 0.55f);
										vectorX = pValueX;
										vectorY = pValueY;
									}
								}
								vectorX = pValueX;
								vectorY = pValueY;
							} else {
								sombra.setScale(0.18f);
								sombra.setColor(Color.BLACK);
							}
						}
						else{
							if (turno == 1) {
								sombra.setPosition(
										casa[chapaSelectCasa].getX() - 64,
										casa[chapaSelectCasa].getY() - 64);
							}
							if (turno == 2) {
								sombra.setPosition(
										fuera[chapaSelectFuera].getX() - 64,
										fuera[chapaSelectFuera].getY() - 64);
							}
							if (turno == 1) {
								float valor = (float) Math.sqrt(pValueX
										* pValueX + pValueY * pValueY);
								sombra.setColor(valor, (float) 1 - 5 * valor
										/ 6, 0, 0.8f);
								sombra.setRotation(MathUtils
										.radToDeg(rotacion));
								if (valor == 0) {
									if(readyToShot){
										if (!enMovimiento && !pulsoShot) {
											if (turno == 1 && !lanzando1) {
												casaBody[chapaSelectCasa]
														.setActive(true);
												lanzando1 = true;
												if (tiroSelect == 1) {
													jumpFace(1);
												}
												if (tiroSelect == 2) {
													jumpFace(2);
												}
												if (tiroSelect == 3) {
													jumpFace(3);
												}
												sombra.setVisible(false);
												}
											if (turno == 2 && !lanzando2) {
												lanzando2 = true;
												fueraBody[chapaSelectCasa]
														.setActive(true);
												if (tiroSelect == 1) {
													jumpFace(1);
												}
												if (tiroSelect == 2) {
													jumpFace(2);
												}
												if (tiroSelect == 3) {
													jumpFace(3);
												}
												sombra.setVisible(false);
											}
										}
										if(!pulsoShot){
											pulsoShot = true;
											readyToShot = false;
										}
									}
									
									
									sombra.setScale(0.3f);
								}
								if(valor>0.05f && valor<0.5f){
										readyToShot = true;
								}
								if (valor < 0.05f) {
									readyToShot = false;
									sombra.setScale((float) 0.3 + valor
											* 0.55f);
									vectorX = pValueX;
									vectorY = pValueY;
								} else {
									if (readyToShot) {
										sombra.setScale((float) 0.3 + valor
												* 0.55f);
										vectorX = pValueX;
										vectorY = pValueY;
									}
								}
								vectorX = pValueX;
								vectorY = pValueY;
							} else {
								sombra.setColor(Color.BLACK);
								sombra.setScale(0.3f);
							}
						}
					}

					@Override
					public void onControlClick(
							final AnalogOnScreenControl pAnalogOnScreenControl) {
					}
				});

		this.analogOnScreenControl.getControlBase().setBlendFunction(
				GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		this.analogOnScreenControl.getControlBase().setVisible(false);

		this.analogOnScreenControl.getControlKnob().setScale(0.5f);
		this.analogOnScreenControl.getControlKnob().setVisible(false);

		this.analogOnScreenControl.refreshControlKnobPosition();

		mScene.setChildScene(this.analogOnScreenControl);
	}

	private void initMenu() {
		mSmoothCamera.setZoomFactor(1.2f);
		this.mSmoothCamera.setCenter(400, 240);
		jugando = false;
		menu = new Sprite(0, 0, 800, 480, this.menuTextureRegion,
				this.getVertexBufferObjectManager());
		
		
		play = new Rectangle(288,356,220,79,
				 this
				.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					play.setAlpha((float) 0.8);
				}
				if (pSceneTouchEvent.isActionUp()) {
					menu.setVisible(false);
					play.setVisible(false);
					mScene.detachChild(menu);
					mScene.unregisterTouchArea(play);
					mScene.detachChild(play);
					mMusic.play();
					crearGame();
					play.setAlpha(1);
					mScene.detachChild(roundText);
					mScene.detachChild(rectanGK);
					mScene.detachChild(rectanDF);
					mScene.detachChild(rectanAT);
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
					mScene.unregisterTouchArea(selShirtLocalRectangle);
					mScene.unregisterTouchArea(selShirtVisitRectangle);
					mScene.unregisterTouchArea(reset);
					mScene.detachChild(sel5);
					mScene.detachChild(selShirtLocal);
					mScene.detachChild(selShirtVisit);
					mScene.detachChild(nombrePais1);
					mScene.detachChild(nombrePais2);
					
				}
				return true;
			}

		};
		play.setColor(0, 0, 0);
		play.setAlpha((float) 0.1);
		play.setVisible(false);
		mScene.registerTouchArea(play);
		mScene.attachChild(play);

		mScene.detachChild(sel3);
		mScene.attachChild(menu);
		int team = prefs.getInt("WCClubLocal", 0);
		clubLocal = new Club(team);
		boolean[] listaEliminados = new boolean[16];
		for (int i = 0; i<16; i++){
	    	listaEliminados[i]= prefs.getBoolean(i+"EquipoEliminado", false);
	    }
	    listaEliminados[paisSelectCasa]=true;
	    int rondJuego = prefs.getInt("rondaJugando", 0);
	    int equipo = prefs.getInt("WCRival", -1);
 	    boolean pasoRonda = prefs.getBoolean("WCPasoRonda", true);
	    if(equipo==-1 || pasoRonda){
		    SharedPreferences.Editor editorRonda = prefs.edit();
		    editorRonda.putBoolean("WCPasoRonda", false);
		    editorRonda.commit();
	    	Random r = new Random();
	    	int select = r.nextInt(16);
	    	if(rondJuego==0 || rondJuego==1 || paisSelectCasa == select){
	    		while(listaEliminados[select]){
	    			select = r.nextInt(16);
	    		}
	    	}
			if(rondJuego==2){
				Club x = new Club(select);
				while(listaEliminados[select] || x.getLevelGlobal()<=6  || paisSelectCasa == select){
	    			select = r.nextInt(16);
	    			x = new Club(select);
	    		}
			}
			if(rondJuego==3){
				Club x = new Club(select);
				while(listaEliminados[select] || x.getLevelGlobal()<=7  || paisSelectCasa == select){
	    			select = r.nextInt(16);
	    			x = new Club(select);
	    		}
			}
			if(rondJuego==4){
				Club x = new Club(select);
				while(listaEliminados[select] || x.getLevelGlobal()<=7  || paisSelectCasa == select){
	    			select = r.nextInt(16);
	    			x = new Club(select);
	    		}
			}
			clubFuera = new Club(select);
			equipo=select;
			
	    }
	    SharedPreferences.Editor ed = prefs.edit();
	    ed.putInt("WCRival", equipo);
	    ed.commit();

		initMenuRectangles();

	}

	private void initStats() {
		mSmoothCamera.setZoomFactor(1.2f);
		this.mSmoothCamera.setCenter(400, 240);
		jugando = false;
		prefs = getSharedPreferences(parametros, Context.MODE_PRIVATE);
		boolean vueltaJugando = prefs.getBoolean("WCJugando", false);
		if (vueltaJugando) {
			initMenu();
		} else {
			menuStats = new Sprite(0, 0, 800, 480, this.menuStatsTextureRegion,
					this.getVertexBufferObjectManager());

			next = new Rectangle(481,356,220,79,
					 this
					.getVertexBufferObjectManager()) {

				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						next.setAlpha((float) 0.8);
					}
					if (pSceneTouchEvent.isActionUp()) {
						SharedPreferences.Editor ed = prefs.edit();
					    // Starting a new tournament: all 16 elimination flags and the round are reset,
					    // then the chosen team is stored and flagged so it is never drawn as a rival.
					    for (int i = 0; i<16; i++){
					    	ed.putBoolean(i+"EquipoEliminado", false);
					    }
					    ed.putInt("rondaJugando", 0);
					    clubLocal = new Club(paisSelectCasa);
					    ed.putInt("WCClubLocal", paisSelectCasa);
					    ed.putBoolean(clubLocal.getEquipo() + "EquipoEliminado",
								true);
					    ed.apply();
					    ed.commit();
						menuStats.setVisible(false);
						next.setVisible(false);
						mScene.detachChild(menuStats);
						mScene.detachChild(next);
						initMenu();
						next.setAlpha(1);
						mScene.unregisterTouchArea(this);
						mScene.unregisterTouchArea(flechaIzqMenu1);
						mScene.unregisterTouchArea(flechaDerMenu1);
						mScene.detachChild(flechaIzqMenu1);
						mScene.detachChild(flechaDerMenu1);
						mScene.detachChild(casaMenu1);
						mScene.detachChild(banderaMenu1);
						mScene.detachChild(nombrePais1);
						mScene.detachChild(winnerText);
					}
					return true;
				}

			};
			next.setColor(0, 0, 0);
			next.setAlpha((float) 0.1);
			next.setVisible(false);
			mScene.registerTouchArea(next);
			mScene.attachChild(next);

			mScene.attachChild(menuStats);

			initEstadisticas();

		}

	}

	private void initEstadisticas() {
		
		sel3 = new Sprite(655, 16, 82, 102, sel3TextureRegion, getVertexBufferObjectManager());
		mScene.attachChild(sel3);
		
		selSound = new Rectangle(660,56,82,102, getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				boolean manejado=false;
				
				if(pSceneTouchEvent.isActionDown())
				{
					if (musica){
						sel3.setVisible(true);
						musica = false;
					}else{
						sel3.setVisible(false);
						musica = true;
					}
					ponerMusica(musica);
					reproducirSonido(11,0.1f);
					manejado = true;
				}
				
				return manejado;
			}
		};
		mScene.registerTouchArea(selSound);
		if (musica){
			sel3.setVisible(false);
		}else{
			sel3.setVisible(true);
		}
		prefs = getSharedPreferences(parametros, Context.MODE_PRIVATE);

	
		
		nombrePais1 = new Text(252/2, 166, mStrokeFontPais,"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	
		winnerText = new Text(240, 402, mStrokeFontPais,"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		
		
		
		SharedPreferences prefsEstadisticas = getSharedPreferences(parametros, Context.MODE_PRIVATE);
		int wcGanadas = prefsEstadisticas.getInt("WCGanadas", 0);
		int wcJugadas = prefsEstadisticas.getInt("WCJugadas", 0);
		
		if (Locale.getDefault().getLanguage().equals("es")){
			winnerText.setText(Integer.toString(wcJugadas)+" "+"JUGADOS"+" / "+Integer.toString(wcGanadas)+" "+"GANADOS");
		}else{
			winnerText.setText(Integer.toString(wcJugadas)+" "+"PLAYED"+" / "+Integer.toString(wcGanadas)+" "+"VICTORIES");
		}
			
	
		mScene.attachChild(winnerText);
		
		clubLocal = new Club(paisSelectCasa);
		
		prefs = getSharedPreferences(parametros, Context.MODE_PRIVATE);
		String txEquipo = prefs.getString("equipo"+paisSelectCasa, clubLocal.getNombre());
		
		nombrePais1.setText(txEquipo);
		
		nombrePais1.setPosition(210-(nombrePais1.getWidth()/2), 145);
		
		mScene.attachChild(nombrePais1);
		actualizaLocal1();

		
		
		flechaIzqMenu1 = new Sprite(405, 206, 124, 124, flechaIzqTextureRegion, this.getVertexBufferObjectManager())
		{
			 @Override
	         public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			 {
				
				boolean manejado=false;
				   
				if (pAreaTouchEvent.isActionDown())
				{
					flechaDerMenu1.setAlpha(1.0f);
					if (paisSelectCasa>0)
					{
						runOnUiThread(new Runnable() {
							
							
							@Override
							public void run() {
								Random gen1 = new Random();
								int random1=gen1.nextInt(35);
								if (interstitial.isLoaded()  && (random1==1))
								{
									interstitial.show();
								}
							}
						});
						paisSelectCasa--;
						clubLocal = new Club(paisSelectCasa);
						mScene.detachChild(casaMenu1);
						mScene.detachChild(banderaMenu1);
						shirtLocal=true;
						actualizaLocal1();
					
						if (paisSelectCasa==0)
						{
							flechaIzqMenu1.setAlpha(0.2f);
						}
	
						reproducirSonido(11,0.1f);
						manejado = true;
					}else
					{
							if (paisSelectCasa==0)
							{
								flechaIzqMenu1.setAlpha(0.2f);
							}
					}
				
				
			}
			
			return manejado;

		   }
		};
		if (paisSelectCasa==0)
		{
			flechaIzqMenu1.setAlpha(0.2f);
		}
		flechaIzqMenu1.setScale(0.5f);
		mScene.attachChild(flechaIzqMenu1);
		mScene.registerTouchArea(flechaIzqMenu1);
		
		
		flechaDerMenu1 = new Sprite(644, 206, 124, 124, flechaDerTextureRegion, this.getVertexBufferObjectManager())
		{
			 @Override
	         public boolean onAreaTouched(final TouchEvent pAreaTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			 {
				
				boolean manejado=false;
				   
				if (pAreaTouchEvent.isActionDown())
				{
					flechaIzqMenu1.setAlpha(1.0f);
					if (paisSelectCasa<15)
					{
						runOnUiThread(new Runnable() {
							
							
							@Override
							public void run() {
								Random gen1 = new Random();
								int random1=gen1.nextInt(35);
								if (interstitial.isLoaded()  && (random1==1))
								{
									interstitial.show();
								}
							}
						});
						
						
						paisSelectCasa++;
						clubLocal = new Club(paisSelectCasa);
						mScene.detachChild(casaMenu1);
						mScene.detachChild(banderaMenu1);
					
						shirtLocal=true;
						actualizaLocal1();
							
						if (paisSelectCasa==15)
						{
							setAlpha(0.2f);
						}
	
						reproducirSonido(11,0.1f);
						manejado = true;
					}else
					{
						if (paisSelectCasa==7)
						{
							setAlpha(0.2f);
						}
					}
				
				
			}
			
			return manejado;

		   }
		};
		if (paisSelectCasa==7)
		{
			flechaDerMenu1.setAlpha(0.2f);
		}
		flechaDerMenu1.setScale(0.5f);
		mScene.attachChild(flechaDerMenu1);
		mScene.registerTouchArea(flechaDerMenu1);

		
	}
	
	
	
	private void deleteChapas() {
		
		// Borramos todos los chapas
		for (int i=0;i<numJugCasa;i++){
			final PhysicsConnector jugonPhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(casa[i]);
			mPhysicsWorld.unregisterPhysicsConnector(jugonPhysicsConnector);
			mPhysicsWorld.destroyBody(jugonPhysicsConnector.getBody());
			mScene.unregisterTouchArea(casa[i]);
			mScene.detachChild(casa[i]);
		}
		for (int i=0;i<numJugFuera;i++){
			final PhysicsConnector jugon2PhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(fuera[i]);
			mPhysicsWorld.unregisterPhysicsConnector(jugon2PhysicsConnector);
			mPhysicsWorld.destroyBody(jugon2PhysicsConnector.getBody());
			mScene.detachChild(fuera[i]);
		}
		
		
		
	}

	
	public void deletePase() {
		
		mScene.detachChild(pase);
		mScene.detachChild(paseGoal);


	}
	
	private void initBanderas() {
			
		banderaJugLocal = new AnimatedSprite[3];
		banderaJugVisit = new AnimatedSprite[3];
		
		
		int file=Math.round(clubLocal.getEquipo()/4);
		
		
		
		switch (file)
		{
		case 0:
			banderaLocal=new AnimatedSprite(381, 9,banderaCasaTextureRegion, this.getVertexBufferObjectManager());	
			break;
			
		case 1:
			banderaLocal=new AnimatedSprite(381, 9,banderaCasa2TextureRegion, this.getVertexBufferObjectManager());	
			break;
			
		case 2:
			banderaLocal=new AnimatedSprite(381, 9,banderaCasa3TextureRegion, this.getVertexBufferObjectManager());	
			break;
		
		case 3:
			banderaLocal=new AnimatedSprite(381, 9,banderaCasa4TextureRegion, this.getVertexBufferObjectManager());	
			break;
			
		default:
			break;
		}
		
		int filaFuera=Math.round(clubFuera.getEquipo()/4);
		
		switch (filaFuera)
		{
		case 0:
			banderaVisit=new AnimatedSprite(566, 9,banderaCasaTextureRegion, this.getVertexBufferObjectManager());	
			break;
			
		case 1:
			banderaVisit=new AnimatedSprite(566, 9,banderaCasa2TextureRegion, this.getVertexBufferObjectManager());	
			break;
			
		case 2:
			banderaVisit=new AnimatedSprite(566, 9,banderaCasa3TextureRegion, this.getVertexBufferObjectManager());	
			break;
		
		case 3:
			banderaVisit=new AnimatedSprite(566, 9,banderaCasa4TextureRegion, this.getVertexBufferObjectManager());	
			break;
			
		default:
			break;
		}

		
		
		
		
		banderaLocal.setAlpha(0.6f);

		banderaVisit.setAlpha(0.6f);

		banderaLocal.stopAnimation(clubLocal.getPosicionIm());
		banderaVisit.stopAnimation(clubFuera.getPosicionIm());
		
		
		hud.attachChild(banderaLocal);
		hud.attachChild(banderaVisit);

		
 		chapaTurno=1;
		if (turno==1)
		{
			banderaTurno=new Sprite(374,3,67,42,banderaTurnoFueraTextureRegion, this.getVertexBufferObjectManager());
		
				
			for (int i=0;i<2;i++)
			{
				chapaTurnoIm[i]=null;
				chapaTurnoIm[i] = new Sprite(250+(i*40), -25, 96, 96, chapaTurnoFueraTextureRegion, this.getVertexBufferObjectManager());
		        chapaTurnoIm[i].setAlpha(0.9f);
		        chapaTurnoIm[i].setScale(0.3f);
		        chapaTurnoIm[i].setVisible(true);
		        hud.attachChild(chapaTurnoIm[i]); 
			}
		
		}else
		{
			banderaTurno=new Sprite(559,3,67,42,banderaTurnoFueraTextureRegion, this.getVertexBufferObjectManager());
	
			for (int i=0;i<2;i++)
			{
				chapaTurnoIm[i]=null;
				chapaTurnoIm[i] = new Sprite(600+(i*40), -25, 96, 96, chapaTurnoFueraTextureRegion, this.getVertexBufferObjectManager());
		        chapaTurnoIm[i].setScale(0.3f);
		        chapaTurnoIm[i].setAlpha(0.9f);
		        chapaTurnoIm[i].setVisible(true);
		        hud.attachChild(chapaTurnoIm[i]); 
				
			}
	

			
		}

			
		hud.attachChild(banderaTurno);
			
		
		
	}

	// Creates the home and away player sprites and bodies, sets their damping by terrain,
	// lets the home players be selected by touch and gives cards on fouls.
	private void initChapas()
	{
		FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(
				1, 0.5f, 0.5f);
		for ( int i = 0; i < numJugCasa; i++ )
		{
			final int select = i;

			float x = (float) jugada.getJugador()[i].getX();
			float y = (float) jugada.getJugador()[i].getY();
			final int sel = i;
			int grafico = Math.round( clubLocal.getEquipo() / 4 );
			casaMenu = null;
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
			Random rand = new Random();
			int vol = rand.nextInt(120);
			vol = vol + 30;
			casa[i].setRotation(vol);
			casaBody[i] = PhysicsFactory.createCircleBody(this.mPhysicsWorld,
					casa[i], BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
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

			this.mPhysicsWorld
					.registerPhysicsConnector(new PhysicsConnector(casa[i],
							casaBody[i], true, true) {
						@Override
						public void onUpdate(float pSecondsElapsed) {
							super.onUpdate(pSecondsElapsed);
							boolean pasoAlgo = false;

							if (casa[select].collidesWith(balon)
									&& ultimoEnTocar != 1 && !cargaEvento)
								{
								ultimoEnTocar = 1;
								ultimoEnTocarCasa = select;
								ultimoEnTocarFuera = -1;
								Vector2 v = casaBody[select].getLinearVelocity();
								v.scl( 0.1f );
							}
							if ( casa[select].collidesWith( balon ) && lanzando1 && primeroEnTocar != 2 )
								primeroEnTocar = 1;
							Vector2Pool.obtain(0, 0);
							Vector2 objeto = Vector2Pool
									.obtain(casaBody[chapaSelectCasa]
											.getLinearVelocity());
							// The shot counts as finished once the selected piece's speed
							// drops under 0.001. This runs only while the home side is
							// launching.
							if (objeto.len() < 0.001f) {
								if (enMovimiento && lanzando1)
									enMovimiento = false;
							}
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
									float raiz = (float) Math
											.sqrt((x * x) + (y * y));
									float xEnemy = fueraBody[i].getLinearVelocity().x;
									float yEnemy = fueraBody[i].getLinearVelocity().y;
									float raizEnemy = (float) Math
											.sqrt((xEnemy * xEnemy) + (yEnemy * yEnemy));
									float jugX = (fuera[i].getX() + 32);
									float jugY = (fuera[i].getY() + 32);
									Vector2 l = Vector2Pool.obtain( jugX, jugY );
									Vector2 m = Vector2Pool.obtain( balon.getX() + 16, balon.getY() + 16 );
									float distance = l.dst( m );
									if (( balon.getX() + 8 == posBolaX) && ( balon.getY() + 8 == posBolaY ) ) {}
									float raizCampo = 0;
									if ( terrain == 0 ) raizCampo = 1.6f;
									if ( terrain == 1 ) raizCampo = 1.7f;
									if ( terrain == 2 ) raizCampo = 2.0f;
									if ((raiz > raizCampo) && (numJugCasa > 0)
											&& (turno == 1) && (!bolaEnMovimiento)
											&& (distance > 22 )
											&& ( primeroEnTocar != 1 )
											&& ( raizEnemy > 1f ))

									{
										float X = (fuera[i].getX() + 32);
										float Y = (fuera[i].getY() + 32);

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

											if ( ( X > 0 && X < 224) && ( Y > 146 && Y < 427 ) )
												jugada = new JugadasEleven( 4, 0, 1, clubLocal.getTactica(), clubFuera.getTactica() , clubLocal.getMentality(), clubFuera.getMentality() );
											else
												jugada = new JugadasEleven( 7, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality() );

											espera = 31;
											ultimoEnTocar = 1;
											ultimoEnTocarCasa = chapaSelectCasa;
											ultimoEnTocarFuera = -1;
											locales[chapaSelectCasa].setTieneAmarilla( false );
											chapaSelectCasa = 0;


										} else {    // tarjeta amarilla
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

											if ( ( X > 0 && X < 224) && ( Y > 146 && Y < 427 ) ) {// evento penalti
												jugada = new JugadasEleven( 4, 0, 1, clubLocal.getTactica(), clubFuera.getTactica(), clubLocal.getMentality(), clubFuera.getMentality() );
												pasoAlgo = true;
												cargaEvento = true;
												espera = 31;
												ultimoEnTocar = 1;
												ultimoEnTocarCasa = chapaSelectCasa;
												ultimoEnTocarFuera = -1;
											}

										}


										huboTarjeta = true;

									}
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
		for (int i = 0; i < numJugFuera; i++) {

			final int select = i;

			float x = (float) jugada.getEnemigo()[i].getX();
			float y = (float) jugada.getEnemigo()[i].getY();
			int grafico = Math.round( clubFuera.getEquipo() / 4 );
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
			fuera[i].setRotation(0 - vol);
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
							if (objeto.len() < 0.001f) {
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

		mScene.detachChild(porterias);
		mScene.attachChild(porterias);
	}

    // ===========================================================
    // Fields
    // ===========================================================

    private void initShotImaLocal() {

        shotCasa1 = new Sprite(-120, 45, 300f, 300f, shotCasa1Region, this.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 1){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 1;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }


                return false;
            }
        };

        shotCasa2 = new Sprite(-120, 105, 300f, 300f, shotCasa2Region, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 2){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 2;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }
                return false;
            }
        };
        shotCasa3 = new Sprite(-120, 165, 300f, 300f, shotCasa3Region, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 3){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 3;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }
                return false;
            }
        };

        shotCasa1.setRotation(0);
        shotCasa2.setRotation(0);
        shotCasa3.setRotation(0);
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

        int posSel = 265;
        if(casa[chapaSelectCasa].getY()+32>300) posSel = -90;
        selShot = new Sprite(-130, posSel, 300f, 300f, selShotTextureRegion, this.getVertexBufferObjectManager());
        selShot.setPosition(shotCasa2);
        selShot.setScale(0.2f);
        hud.attachChild(selShot);

        shotBanana = new Sprite(-120, 245, 300f, 300f, shotBananaRegion, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(turno == 1) {
                    if (pSceneTouchEvent.isActionDown()) {
                        if(tiroBanana){
                            selShotBanana.setVisible(false);
                            tiroBanana = false;
                            reproducirSonido(11, 0.1f);
                        } else {
                            selShotBanana.setVisible(true);
                            tiroBanana = true;
                            reproducirSonido(11,0.1f);
                        }
                        return true;
                    }
                }
                return false;
            }
        };
        shotBanana.setScale(0.2f);
        shotBanana.setAlpha(0.8f);
        if(turno == 1) hud.registerTouchArea(shotBanana);
        hud.attachChild(shotBanana);

        selShotBanana = new Sprite(-130, posSel, 300f, 300f, selShotTextureRegion, this.getVertexBufferObjectManager());
        selShotBanana.setPosition(shotBanana);
        selShotBanana.setScale(0.2f);
        shotBanana.setAlpha(0.8f);
        selShotBanana.setVisible(false);
        hud.attachChild(selShotBanana);
        shotCreado = true;
    }

    private void initShotImaVisit() {


        shotCasa1 = new Sprite(1820, 45, 300f, 300f, shotCasa3Region, this.getVertexBufferObjectManager()) {

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 1){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 1;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }


                return false;
            }
        };

        shotCasa2 = new Sprite(1820, 105, 300f, 300f, shotCasa2Region, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 2){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 2;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }
                return false;
            }
        };
        shotCasa3 = new Sprite(1820, 165, 300f, 300f, shotCasa1Region, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if(pSceneTouchEvent.isActionDown()) {
                    if(tiroSelect != 3){
                        selShot.setPosition(this.getX(), this.getY());
                        tiroSelect = 3;
                        reproducirSonido(11,0.1f);
                    }

                    return true;
                }
                return false;
            }
        };

        shotCasa1.setRotation(180);
        shotCasa2.setRotation(180);
        shotCasa3.setRotation(180);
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

        int posSel = 265;
        if(fuera[chapaSelectFuera].getY()+32>300) posSel = -90;
        selShot = new Sprite(1830, posSel, 300f, 300f, selShotTextureRegion, this.getVertexBufferObjectManager());
        selShot.setPosition(shotCasa2);
        selShot.setScale(0.2f);
        hud.attachChild(selShot);

        shotBanana = new Sprite(1830, 245, 300f, 300f, shotBananaRegion, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                return false;
            }
        };
        shotBanana.setScale(0.2f);
        shotBanana.setAlpha(0.8f);
        if(turno == 1) hud.registerTouchArea(shotBanana);
        hud.attachChild(shotBanana);

        selShotBanana = new Sprite(1830, posSel, 300f, 300f, selShotTextureRegion, this.getVertexBufferObjectManager());
        selShotBanana.setPosition(shotBanana);
        selShotBanana.setScale(0.2f);
        shotBanana.setAlpha(0.8f);
        selShotBanana.setVisible(false);
        hud.attachChild(selShotBanana);
        shotCreado = true;
    }



    private void quitarShot(){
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

    private void quitarShotLocal(){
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
        shotCreado = false;
    }



    private void quitarChapasLocal(){
        for (int i = 0; i < numJugCasa;i++){

                this.mScene.unregisterTouchArea(casa[i]);

        }
    }


    private void quitarShotVisit(){
        this.hud.unregisterTouchArea(shotCasa1);
        this.hud.unregisterTouchArea(shotCasa2);
        this.hud.unregisterTouchArea(shotCasa3);
        this.hud.unregisterTouchArea(shotBanana);
        this.hud.detachChild(shotBanana);
        this.hud.detachChild(selShotBanana);
        this.hud.detachChild(shotCasa1);
        this.hud.detachChild(shotCasa2);
        this.hud.detachChild(shotCasa3);
        this.hud.detachChild(selShot);
        shotCreado = false;
    }

    private void quitarChapasVisit(){
    }

    private void actualizaLocal(){

        if(Locale.getDefault().getLanguage().equals("es")){
            nombrePais.setText(clubLocal.getNombre_es());
        } else {
            nombrePais.setText(clubLocal.getNombre());
        }
        nombrePais.setPosition(210-(nombrePais.getWidth()/2), 147);

        int equipo = Math.round(clubLocal.getEquipo()/4);
        casaMenu = null;

        if(shirtLocal) {
            switch (equipo) {
                case 0:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocalTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasaTextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 1:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 2:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 3:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
                    break;

            }
        } else {
            switch (equipo) {
                case 0:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocalvTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasaTextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 1:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal2vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 2:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal3vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 3:
                    casaMenu = new AnimatedSprite(218, 182, chapaLocal4vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu = new AnimatedSprite(143, 182, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
                    break;

            }
        }
        if(!shirtLocal){
            selShirtLocal.setVisible(true);
        }
        else {
            selShirtLocal.setVisible(false);
        }

        banderaMenu.setScale(0.8f);
        mScene.attachChild(casaMenu);
        mScene.attachChild(banderaMenu);

        casaMenu.stopAnimation(clubLocal.getPosicionIm());
        banderaMenu.stopAnimation(clubLocal.getPosicionIm());
    }


    private void actualizaLocal1(){

        if(Locale.getDefault().getLanguage().equals("es")){
            nombrePais1.setText(clubLocal.getNombre_es());
        } else {
            nombrePais1.setText(clubLocal.getNombre());
        }
        nombrePais1.setPosition(586-(nombrePais1.getWidth()/2), 220);

        int equipo = Math.round(clubLocal.getEquipo()/4);
        casaMenu1 = null;

        if(shirtLocal) {
            switch (equipo) {
                case 0:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocalTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasaTextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 1:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 2:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 3:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
                    break;

            }
        } else {
            switch (equipo) {
                case 0:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocalvTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasaTextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 1:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal2vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 2:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal3vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());
                    break;
                case 3:
                    casaMenu1 = new AnimatedSprite(580, 250, chapaLocal4vTextureRegion, this.getVertexBufferObjectManager());
                    banderaMenu1 = new AnimatedSprite(500, 290, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());
                    break;

            }
        }

        banderaMenu1.setScale(0.8f);
        mScene.attachChild(casaMenu1);
        mScene.attachChild(banderaMenu1);

        casaMenu1.stopAnimation(clubLocal.getPosicionIm());
        banderaMenu1.stopAnimation(clubLocal.getPosicionIm());
    }

	// ===========================================================
	// Fields
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================

	private void actualizaVisit(){
		
		if (Locale.getDefault().getLanguage( ).equals("es")){
			nombrePais2.setText(clubFuera.getNombre_es());
		}
		else{
			nombrePais2.setText(clubFuera.getNombre());
		}
		
		nombrePais2.setPosition(583-nombrePais2.getWidth()/2, 147);
		
		int idChapa=Math.round(clubFuera.getEquipo()/4);
		
		rectanGK.setText(Integer.toString(clubFuera.getLevelGK()));
		rectanDF.setText(Integer.toString(clubFuera.getLevelDefensa(true)));
		rectanAT.setText(Integer.toString(clubFuera.getLevelAtaque()));
		
		fueraMenu=null;
		

		
		if (shirtVisit){
				
			switch (idChapa){
				case 0:
					fueraMenu = new AnimatedSprite(591, 182, chapaLocalTextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasaTextureRegion, this.getVertexBufferObjectManager());	

					break;
				case 1:
					fueraMenu = new AnimatedSprite(591, 182, chapaLocal2TextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());	
					break;
				case 2:

					fueraMenu = new AnimatedSprite(591, 182, chapaLocal3TextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());	
					break;
				case 3:

					fueraMenu = new AnimatedSprite(591, 182, chapaLocal4TextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());	
					break;
					
			}
			
		}
		else{
			switch (idChapa){
				case 0:
					fueraMenu = new AnimatedSprite(591, 182, chapaLocalvTextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasaTextureRegion, this.getVertexBufferObjectManager());	

					break;
				case 1:
					fueraMenu = new AnimatedSprite(591, 182, chapaLocal2vTextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa2TextureRegion, this.getVertexBufferObjectManager());	
					break;
				case 2:

					fueraMenu = new AnimatedSprite(591, 182, chapaLocal3vTextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa3TextureRegion, this.getVertexBufferObjectManager());	
					break;
				case 3:

					fueraMenu = new AnimatedSprite(591, 182, chapaLocal4vTextureRegion, this.getVertexBufferObjectManager());
					banderaMenu2 = new AnimatedSprite(516, 182, banderaCasa4TextureRegion, this.getVertexBufferObjectManager());	
					break;
					
			}
		}
		
		if (shirtVisit){
			this.selShirtVisit.setVisible(false);
		}
		else{
			this.selShirtVisit.setVisible(true);
		}
	
		
		banderaMenu2.setScale((float) 0.8);
		
		mScene.attachChild(fueraMenu);
		mScene.attachChild(banderaMenu2);
		
		fueraMenu.stopAnimation(clubFuera.getPosicionIm());
		banderaMenu2.stopAnimation(clubFuera.getPosicionIm());
	}
	
	
	private void ponerTacticas(){
		String escribir="";
		switch (clubLocal.getTactica()){
			case 0:
				escribir="5-3-2";
			break;
			case 1:
				escribir="4-5-1";
			break;
			case 2:
				escribir="4-4-2";
			break;
			case 3:
				escribir="4-3-3";
			break;
		}
		this.textTacticaLocal.setText(escribir);
		switch (clubFuera.getTactica()){
			case 0:
				escribir="5-3-2";
			break;
			case 1:
				escribir="4-5-1";
			break;
			case 2:
				escribir="4-4-2";
			break;
			case 3:
				escribir="4-3-3";
			break;
		}
		this.textTacticaVisit.setText(escribir);
		
		switch (clubLocal.getMentality()){
			case 0:
				escribir="TOTAL D";
			break;
			case 1:
				escribir="DEFENSE";
			break;
			case 2:
				escribir="NORMAL";
			break;
			case 3:
				escribir="ATTACK";
			break;
			case 4:
				escribir="TOTAL A";
			break;
		}
		this.textMentLocal.setText(escribir);
		switch (clubFuera.getMentality()){
			case 0:
				escribir="TOTAL D";
			break;
			case 1:
				escribir="DEFENSE";
			break;
			case 2:
				escribir="NORMAL";
			break;
			case 3:
				escribir="ATTACK";
			break;
			case 4:
				escribir="TOTAL A";
			break;
		}
		this.textMentVisit.setText(escribir);
	
		
	}
	
	private void initTactics(){
		

		textTacticaLocal = new Text(89, 678, mStrokeFontTact, "LOCAL STARTS" + "fdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
				HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		textTacticaVisit = new Text(591, 678, mStrokeFontTact, "LOCAL STARTS" + "fdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
				HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	
		textMentLocal = new Text(310, 678, mStrokeFontTact, "LOCAL STARTS" + "fdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
				HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		textMentVisit = new Text(809, 678, mStrokeFontTact, "LOCAL STARTS" + "fdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(
				HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		
		ponerTacticas();
		
		
		mScene.attachChild(textTacticaLocal);
		mScene.attachChild(textTacticaVisit);
		mScene.attachChild(textMentLocal);
		mScene.attachChild(textMentVisit);
		
		flechaIzqTactLocal = new Sprite(-20, 632, 124, 124,flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			
			
			
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()){
					flechaDerTactLocal.setAlpha(1);
					if (clubLocal.getTactica()>0){
												
						// Shows the interstitial ad roughly once every 40 changes
						runOnUiThread(new Runnable() {
							
							@Override
				            public void run() {
								Random r = new Random();
								
								int randomNumber = r.nextInt(40);
								
								if (interstitial.isLoaded()&& randomNumber==1) {
							        interstitial.show();
								}
							}
						});

						
						clubLocal.setTactica(clubLocal.getTactica()-1);
						ponerTacticas();
						if (clubLocal.getTactica()==0){
							flechaIzqTactLocal.setAlpha((float) 0.2);
						}
						reproducirSonido(11,0.1f);
						return true;
					}
					else if (clubLocal.getTactica()==0){
						flechaIzqTactLocal.setAlpha((float) 0.2);
					}
					return false;

				}else{
					return false;
				}
					
			}
			
		};
		
		if (clubLocal.getTactica()==0){
			flechaIzqTactLocal.setAlpha((float) 0.2);
		}
		
		flechaIzqTactLocal.setScale((float) 0.3);
		mScene.attachChild(flechaIzqTactLocal);
		mScene.registerTouchArea(flechaIzqTactLocal);
		
		
		flechaDerTactLocal = new Sprite(136, 632, 124, 124,flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			
		
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()){
					flechaIzqTactLocal.setAlpha(1);
					if (clubLocal.getTactica()<3){
						runOnUiThread(new Runnable() {
							
							@Override
				            public void run() {
								Random r = new Random();
								
								int randomNumber = r.nextInt(40);
								
								if (interstitial.isLoaded()&& randomNumber==1) {
							        interstitial.show();
								}
							}
						});

						
						clubLocal.setTactica(clubLocal.getTactica()+1);
						ponerTacticas();
						if (clubLocal.getTactica()==3){
							flechaDerTactLocal.setAlpha((float) 0.2);
						}
						reproducirSonido(11,0.1f);
						return true;
					}
					else if (clubLocal.getTactica()==3){
						flechaDerTactLocal.setAlpha((float) 0.2);
					}
					return false;
				}
				else{
					return false;
				}
			}
		};
		if (clubLocal.getTactica()==3){
			flechaDerTactLocal.setAlpha((float) 0.2);
		}		
		flechaDerTactLocal.setScale((float) 0.3);
		mScene.attachChild(flechaDerTactLocal);
		mScene.registerTouchArea(flechaDerTactLocal);
	
		
		
		
		flechaIzqMentLocal = new Sprite(210, 632, 124, 124,flechaIzqTextureRegion, this.getVertexBufferObjectManager()) {
			
		

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()){
					flechaDerMentLocal.setAlpha(1);
					if (clubLocal.getMentality()>0){
						runOnUiThread(new Runnable() {
							
							@Override
				            public void run() {
								Random r = new Random();
								
								int randomNumber = r.nextInt(40);
								
								if (interstitial.isLoaded()&& randomNumber==1) {
							        interstitial.show();
								}
							}
						});

						
						clubLocal.setMentality(clubLocal.getMentality()-1);
						ponerTacticas();
						if (clubLocal.getMentality()==0){
							flechaIzqMentLocal.setAlpha((float) 0.2);
						}
						reproducirSonido(11,0.1f);
						return true;
					}
					else if (clubLocal.getMentality()==0){
						flechaIzqMentLocal.setAlpha((float) 0.2);
					}
					return false;
				}
				else{
					return false;
				}
			}
			
		};
		if (clubLocal.getMentality()==0){
			flechaIzqMentLocal.setAlpha((float) 0.2);
		}
		flechaIzqMentLocal.setScale((float) 0.3);
		mScene.attachChild(flechaIzqMentLocal);
		mScene.registerTouchArea(flechaIzqMentLocal);

		flechaDerMentLocal = new Sprite(374,632, 124, 124,flechaDerTextureRegion, this.getVertexBufferObjectManager()) {
			
		
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY){
				if (pSceneTouchEvent.isActionDown()){
					flechaIzqMentLocal.setAlpha(1);
					if (clubLocal.getMentality()<4){
						runOnUiThread(new Runnable() {
							
							@Override
				            public void run() {
								Random r = new Random();
								
								int randomNumber = r.nextInt(40);
								
								if (interstitial.isLoaded()&& randomNumber==1) {
							        interstitial.show();
								}
							}
						});

						
						clubLocal.setMentality(clubLocal.getMentality()+1);
						ponerTacticas();
						if (clubLocal.getMentality()==4){
							flechaDerMentLocal.setAlpha((float) 0.2);
						}
						reproducirSonido(11,0.1f);
						return true;
					}
					else if (clubLocal.getMentality()==4){
						flechaDerMentLocal.setAlpha((float) 0.2);
					}
					return false;
				}
				else{
					return false;
				}
			}
		};
		if (clubLocal.getMentality()==4){
			flechaDerMentLocal.setAlpha((float) 0.2);
		}
		flechaDerMentLocal.setScale((float) 0.3);
		mScene.attachChild(flechaDerMentLocal);
		mScene.registerTouchArea(flechaDerMentLocal);

	
	}
	

	private void resetWC(){
		
		SharedPreferences.Editor editPrefs=  prefs.edit();
		editPrefs.putBoolean("WCJugando", false);
		editPrefs.putInt("rondaJugando", 0);
		editPrefs.putInt("WCRival", -1);
		for (int i=0;i<16;i++){
			editPrefs.putBoolean(i+"EquipoEliminado", false);
		}
		editPrefs.apply();
		editPrefs.commit();
		
		
		
	}


    private void initMenuRectangles() {
        reset = new Rectangle(0, 0, 70, 30, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    resetWC();
                }
                if (pSceneTouchEvent.isActionUp()) {

                    System.gc();
                    mScene.setIgnoreUpdate(true);
                    if (MachineActivity.this.mEngine != null && MachineActivity.this.mEngine.isRunning()) {
                        MachineActivity.this.mEngine.stop();
                    }
                    System.exit(0);
                }


                return true;
            }
        };
        reset.setColor(0, 0, 0);
        reset.setAlpha(0.1f);
        reset.setVisible(false);
        mScene.registerTouchArea(reset);

        final Color c = new Color(0.698f, 0.133f, 0.133f);

        selShirtLocal = new Sprite(144, 220, 48, 40, this.sel4TextureRegion, this.getVertexBufferObjectManager());
        selShirtLocal.setVisible(false);
        mScene.attachChild(selShirtLocal);
        selShirtLocalRectangle = new Rectangle(146, 220, 45, 45, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean consumido = false;

                if (pSceneTouchEvent.isActionDown()) {
                    consumido = true;
                    if (shirtLocal) {
                        shirtLocal = false;
                        selShirtLocal.setVisible(true);
                    } else {
                        shirtLocal = true;
                        selShirtLocal.setVisible(false);
                    }
                    actualizaLocal();

                    reproducirSonido(11, (float) 0.1);
                }


                return consumido;

            }
        };
        mScene.registerTouchArea(selShirtLocalRectangle);

        selShirtVisit = new Sprite(517, 215, 48, 40, this.sel4TextureRegion, this.getVertexBufferObjectManager());
        selShirtVisit.setVisible(false);
        mScene.attachChild(selShirtVisit);
        selShirtVisitRectangle = new Rectangle(516, 215, 45, 45, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                boolean consumido = false;

                if (pSceneTouchEvent.isActionDown()) {
                    consumido = true;
                    if (shirtVisit) {
                        shirtVisit = false;
                        selShirtVisit.setVisible(true);
                    } else {
                        shirtVisit = true;
                        selShirtVisit.setVisible(false);
                    }
                    actualizaVisit();
                    reproducirSonido(11, (float) 0.1);
                }


                return consumido;

            }
        };
        mScene.registerTouchArea(selShirtVisitRectangle);

        roundText = new Text(600, 340, mStrokeFontStats, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        roundText.setColor(c);
        rectanGK = new Text(517, 280, mStrokeFontStats, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        rectanGK.setColor(c);
        rectanDF = new Text(574, 280, mStrokeFontStats, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        rectanDF.setColor(c);
        rectanAT = new Text(631, 280, mStrokeFontStats, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        rectanAT.setColor(c);

        String txronda = "1/16 FINAL";
        int rond = prefs.getInt("rondaJugando", 0);
        if (rond == 1)
            txronda = "1/8 FINAL";
        if (rond == 2)
            txronda = "1/4 FINAL";
        if (rond == 3)
            txronda = "SEMIFINAL";
        if (rond == 4)
            txronda = "FINAL";

        roundText.setText(txronda);
        roundText.setPosition(652 - roundText.getWidth() / 2, 368);

        int rival = prefs.getInt("WCRival", -1);
        if (rival == -1)
            rival = 15;

        clubFuera = new Club(rival);


        rectanGK.setText(Integer.toString(clubFuera.getLevelGK()));
        rectanDF.setText(Integer.toString(clubFuera.getLevelDefensa(true)));
        rectanAT.setText(Integer.toString(clubFuera.getLevelAtaque()));
        mScene.attachChild(roundText);
        mScene.attachChild(rectanGK);
        mScene.attachChild(rectanDF);
        mScene.attachChild(rectanAT);


        sel3 = new Sprite(655, 16, 82, 102, this.sel3TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(sel3);

        selSound = new Rectangle(660, 56, 82, 102, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                boolean consumido = false;

                if (pSceneTouchEvent.isActionDown()) {
                    consumido = true;
                    if (musica) {
                        sel3.setVisible(true);
                        musica = false;
                    } else {
                        sel3.setVisible(false);
                        musica = true;
                    }
                    ponerMusica(musica);

                    reproducirSonido(11, (float) 0.1);
                }

                return consumido;
            }
        };
        mScene.registerTouchArea(selSound);
        if (musica)
            sel3.setVisible(false);
        else
            sel3.setVisible(true);

        fondoBandera1 = new Rectangle(147, 184, 45, 25, getVertexBufferObjectManager());
        fondoBandera1.setAlpha(0.4f);
        fondoBandera1.setColor(Color.WHITE);

        fondoBandera2 = new Rectangle(520, 184, 45, 25, getVertexBufferObjectManager());
        fondoBandera2.setAlpha(0.4f);
        fondoBandera2.setColor(Color.WHITE);

        mScene.attachChild(fondoBandera1);
        mScene.attachChild(fondoBandera2);

        nombrePais = new Text(126, 147, mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        nombrePais2 = new Text(126, 147, mStrokeFontPais, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

        if (Locale.getDefault().getLanguage().equals("es"))
            nombrePais.setText(clubLocal.getNombre_es());
        else
            nombrePais.setText(clubLocal.getNombre());
        nombrePais.setPosition(210 - nombrePais.getWidth() / 2, 126);
        mScene.attachChild(nombrePais);

        if (Locale.getDefault().getLanguage().equals("es"))
            nombrePais2.setText(clubFuera.getNombre_es());
        else
            nombrePais2.setText(clubFuera.getNombre());
        nombrePais2.setPosition(210 - nombrePais2.getWidth() / 2, 126);
        mScene.attachChild(nombrePais2);

        actualizaLocal();
        actualizaVisit();

        paisSelectCasa = clubLocal.getEquipo();
        paisSelectFuera = clubFuera.getEquipo();


        sel5 = new Sprite(114, 364, 82, 77, this.sel5TextureRegion, this.getVertexBufferObjectManager());
        mScene.attachChild(sel5);

        selTime = new Rectangle(40, 360, 298, 77, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                boolean consumido = false;

                if (pSceneTouchEvent.isActionDown()) {
                    consumido = true;

                    if (pTouchAreaLocalX > 0 && pTouchAreaLocalX < 69) {
                        minutos = 0;
                        sel5.setPosition(35, 361);
                    }
                    if (pTouchAreaLocalX > 75 && pTouchAreaLocalX < 145) {
                        minutos = 1;
                        sel5.setPosition(111, 361);
                    }
                    if (pTouchAreaLocalX > 151 && pTouchAreaLocalX < 221) {
                        minutos = 2;
                        sel5.setPosition(189, 361);
                    }

                    ponerMinutos(minutos);

                    reproducirSonido(11, (float) 0.1);
                }

                return consumido;
            }
        };
        mScene.registerTouchArea(selTime);

        if (minutos == 0) {
            sel5.setPosition(35, 361);
        }
        if (minutos == 1) {
            sel5.setPosition(111, 361);
        }
        if (minutos == 2) {
            sel5.setPosition(189, 361);
        }
    }

    private void ponerTerrain(int t) {
        SharedPreferences.Editor prefsEdit = prefs.edit();

        prefsEdit.putInt("terrainMachine", terrain);
        prefsEdit.commit();
    }

    private void ponerMinutos(int m) {
        SharedPreferences.Editor prefsEdit = prefs.edit();

        prefsEdit.putInt("tiempoPartidoMachine", m);
        prefsEdit.commit();
    }

    private void ponerMusica(boolean music) {
        SharedPreferences.Editor prefsEdit = prefs.edit();

        prefsEdit.putBoolean("musica", music);
        prefsEdit.commit();
    }


    private void initChapasLocal() {
        for (int i = 0; i < this.numJugCasa; i++) {
            mScene.registerTouchArea(casa[i]);
        }
    }

    private void initChapasVisit() {

    }

    // ===========================================================
    // Throw Chapas Methods
    // ===========================================================

    private void jumpFace(int dir) {
        float balonX = this.balon.getX() + 16;
        float balonY = balon.getY() + 16;

        float jugX = fuera[chapaSelectFuera].getX() + 16;
        float jugY = fuera[chapaSelectFuera].getY() + 16;
        if (turno == 1) {
            jugX = casa[chapaSelectCasa].getX() + 16;
            jugY = casa[chapaSelectCasa].getY() + 16;
        }
        float catetoBola1 = Math.abs(balonX - jugX);
        float catetoBola2 = Math.abs(balonY - jugY);
        float dist = (float) Math.sqrt((catetoBola1) * (catetoBola1) + (catetoBola2) * (catetoBola2));

        if (tiroBanana) {
            if (turno == 1) {
                bananasLocal--;
            }
            if (turno == 2) {
                bananasFuera--;
            }
        }

        float sumarX = -0.01f;
        float sumarY = -0.01f;

        if (vectorX < 0) {
            sumarX = 0.01f;
        }
        if (vectorY < 0) {
            sumarY = 0.01f;
        }
        Vector2 velocity = Vector2Pool.obtain(19 * (-vectorX + sumarX), 19 * (-vectorY + sumarY));

        if (dist < 110) {
            velocity = Vector2Pool.obtain(18 * (-vectorX + sumarX), 18 * (-vectorY + sumarY));
            if (tiroBanana) {
                velocity = Vector2Pool.obtain(17 * (-vectorX + sumarX), 17 * (-vectorY + sumarY));
            }
        }
        if (dist < 70) {
            velocity = Vector2Pool.obtain(17 * (-vectorX + sumarX), 17 * (-vectorY + sumarY));
            if (tiroBanana) {
                velocity = Vector2Pool.obtain(16 * (-vectorX + sumarX), 16 * (-vectorY + sumarY));
            }
        }

        float raiz = (float) Math.sqrt(vectorX * vectorX + vectorY * vectorY);

        mPhysicsWorld.clearForces();

        this.primeroEnTocar = -1;
        this.ultimoEnTocar = -1;

        if (dir == 1) {
            if (turno == 1) {
                if (tiroBanana) {
                    velocity = velocity.scl((float) 1.4);
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                casaBody[chapaSelectCasa].setAngularVelocity(5);
                casaBody[chapaSelectCasa].applyAngularImpulse(3, true);
                if (chapaSelectCasa == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
            if (turno == 2) {
                if (tiroBanana) {
                    velocity = velocity.scl((float) 1.4);
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                fueraBody[chapaSelectFuera].setAngularVelocity(-5);
                fueraBody[chapaSelectFuera].applyAngularImpulse(-3, true);
                if (chapaSelectFuera == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
        }
        if (dir == 2) {
            if (turno == 1) {
                if (tiroBanana) {
                    velocity = velocity.scl((float) 1.4);
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);

                if (chapaSelectCasa == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
            if (turno == 2) {
                if (tiroBanana) {
                    velocity = velocity.scl((float) 1.4);
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                if (chapaSelectFuera == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
        }
        if (dir == 3) {
            if (turno == 1) {
                if (tiroBanana) {
                    velocity = velocity.scl((float) 1.4);
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                } else
                    casaBody[chapaSelectCasa].setLinearVelocity(velocity);
                casaBody[chapaSelectCasa].setAngularVelocity(-5);
                casaBody[chapaSelectCasa].applyAngularImpulse(-3, true);
                if (chapaSelectCasa == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
            if (turno == 2) {
                if (tiroBanana) {
                    velocity = velocity.scl((float) 1.4);
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                } else
                    fueraBody[chapaSelectFuera].setLinearVelocity(velocity);
                fueraBody[chapaSelectFuera].setAngularVelocity(5);
                fueraBody[chapaSelectFuera].applyAngularImpulse(3, true);
                if (chapaSelectFuera == 0) {
                    reproducirSonido(4, raiz);
                } else
                    reproducirSonido(5, raiz);
            }
        }
        Vector2Pool.recycle(velocity);
        if (turno == 1) {
            shotCasa1.setVisible(false);
            shotCasa2.setVisible(false);
            shotCasa3.setVisible(false);

            quitarShotLocal();
            quitarChapasLocal();

            tarjetaIzq.setVisible(false);
        }
        if (turno == 2) {

            quitarShotVisit();
            quitarChapasVisit();
            tarjetaDer.setVisible(false);


            if (estaSacando)
                visitantes[chapaSelectFuera].setEstaSacando(true);
        }
        analogOnScreenControl.setPosition(2000, 2000);

        enMovimiento = true;
        // Re-attach the goals so they are drawn above the pieces
        mScene.detachChild(porterias);
        mScene.attachChild(porterias);
    }

	// ===========================================================
	// Fields
	// ===========================================================
	
	// ===========================================================
	// Methods
	// ===========================================================

	private void initBalon() {
		
		float x = jugada.getBalonX();
		float y = jugada.getBalonY();
		
		balonSombra = new Rectangle (x-200, y-150, 232, 182, this.getVertexBufferObjectManager()); 
		
				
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
		final FixtureDef boxFixtureDef = PhysicsFactory.createFixtureDef(1.0f, 0.8f, 0.5f);
		this.balonBody = PhysicsFactory.createCircleBody(this.mPhysicsWorld, this.balon, BodyDef.BodyType.DynamicBody, boxFixtureDef);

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


		PhysicsConnector bola = new PhysicsConnector(this.balon, this.balonBody, true, true){
			@Override
			public void onUpdate(float pSecondsElapsed){
				super.onUpdate(pSecondsElapsed);
				
				if (!evento)
				{
					
					balonSombra.setX(balon.getX()-200);
					balonSombra.setY(balon.getY()-150);
					
					boolean pasoAlgo=false;
									
					
					if (balon.collidesWith(golIzq))
					{
						golesVisitante++;
						turno=1;
						banderaTurno.setPosition(374, 2);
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
					
					if (v.x!=0 && v.y!=0 && (lanzando1 || lanzando2) && (ultimoEnTocar==1 || ultimoEnTocar==2) && bolaEnMovimiento==false)
					{
						bolaEnMovimiento=true;
						mSmoothCamera.setChaseEntity(balonSombra);
					}
					else
					{
						primeroEnTocar=-1;
					}
					
					
					if ((chapaTurno==0 || (chapaTurno==1 && !accionSaque)) && bolaEnMovimiento && (lanzando1 || lanzando2) && (ultimoEnTocar==1 || ultimoEnTocar==2) )
					{
				
						if (numPases<1) // YA EMPIEZA CONTROLANDO
						{
							boolean algunoControla=false;
							int i=1;
							
							
							
							if (turno==1 && ultimoEnTocarCasa!=0 && ultimoEnTocarCasa!=-1) // Controla CASA si no ha sido el portero
							{
								for (i=1;i<numJugCasa;i++)
								{									
									if (balon.collidesWith(casa[i]))
									{
										if (i==chapaSelectCasa) tocoBola=true;
									}
									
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
							if (algunoControla) 
								pase.setVisible(true);
							else
								pase.setVisible(false);
						}
						
						
						
						

					}				
					

					if (!controloPortero && !huboTarjeta && (lanzando1 || lanzando2) && ultimoEnTocar!=0 &&  (jugada.getJugada()<1 || jugada.getJugada()>13))
					{
						
						if (turno==1 && chapaSelectCasa==0 && (ultimoEnTocarCasa==0 || ultimoEnTocarCasa==-1) && locales[0].estaSacando==false)
						{
							float jugX=casa[0].getX()+32, jugY=casa[0].getY()+32;
							if (jugX>0 && jugX<224 && jugY>146 && jugY<427 ) // Zona del equipo LOCAL COMPLETO	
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
							if (turno==2 && chapaSelectFuera==0 && (ultimoEnTocarFuera==0 || ultimoEnTocarFuera==-1) && visitantes[0].estaSacando==false)
							{
								float jugX=fuera[0].getX()+32, jugY=fuera[0].getY()+32;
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
		this.mScene.detachChild(porterias);
		this.mScene.attachChild(porterias);
		
	}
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
		tarjetaIzq.setColor(Color.YELLOW);
		tarjetaIzq.setVisible(false);
		hud.attachChild(tarjetaIzq);
		tarjetaDer = new Rectangle(825, 4, 25, 29,
				vertexBufferObjectManager);
		tarjetaDer.setColor(Color.YELLOW);
		tarjetaDer.setVisible(false);
		hud.attachChild(tarjetaDer);

		bottomOuter = new Rectangle(100, 603, 895, 1, vertexBufferObjectManager);

		Rectangle bottomOuter2 = new Rectangle(0, 603 - 4, 1, 300,
				vertexBufferObjectManager);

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

		publiArriba = new Sprite(0,
				(lineas.getY() - 13),
				1002,
				18,
				publiArribaTextureRegion, getVertexBufferObjectManager());
		publiArriba.setScaleY(0.4f);
		mScene.attachChild(publiArriba);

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
		if ((pKeyCode == KeyEvent.KEYCODE_MENU
				|| pKeyCode == KeyEvent.KEYCODE_POWER || pKeyCode == KeyEvent.KEYCODE_BACK)
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if (mEngine != null && mEngine.isRunning()) {
				this.mScene.setChildScene(this.mPauseScene, false, true, true);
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

					System.exit(0);

				}
			} else if (this.mScene != null) {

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
		if (isGameLoaded()) {
			if (jugando) {
				this.mPhysicsWorld.clearForces();
				this.mPhysicsWorld.reset();
			}

			System.gc();

			this.mScene.setIgnoreUpdate(true);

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
		if (isGameLoaded()) {

			System.exit(0);

		}
	}
}
