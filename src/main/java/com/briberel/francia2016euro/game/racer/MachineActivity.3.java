package com.briberel.francia2016euro.game.racer;
import android.content.SharedPreferences;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;

public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{

	// ===========================================================
	// Fields
	// ===========================================================
	private Scene mScene;

	private SurfaceScrollDetector mScrollDetector;
	private PinchZoomDetector mPinchZoomDetector;
	private float mPinchZoomStartedCameraZoomFactor;

	private ZoomCamera mSmoothCamera;

	boolean enZoom = false;
	
	private Sprite full;
	private ITextureRegion fullTextureRegion;
	
	private Sprite selShotBanana;//sprite seleccion tiro
	private AnimatedSprite[] casa;
	private AnimatedSprite[] fuera;
	
	HUD hud = new HUD();
	
	int chapaSelectCasa = 0;
	int chapaSelectFuera = 0;
	
	boolean jugando = false;

	
	private CameraScene mPauseScene;
	private StrokeFont mStrokeFontBig;
	
	private ITextureRegion mPausedTextureRegion;
	
	private Sprite tunelSprite;
	private ITextureRegion tunelTextureRegion;
	
	AnalogOnScreenControl analogOnScreenControl;
	
	Sprite flechaDerMentLocal;
	Sprite flechaDerTactLocal;
	Sprite flechaIzqMentLocal;
	Sprite flechaIzqTactLocal;
	
	boolean tiroBanana = false;
	
	SharedPreferences prefs; 	
	int turno=1;
	boolean musica=true;
	int terrain = 1;
	int minutos=0;
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public void onScrollStarted(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		// The drag distance is divided by the zoom factor so the view moves the same distance on
		// screen at any zoom. Negating it makes the field follow the finger. For example, a 100 px
		// drag at zoom 2 shifts the center by 50.
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
	}

	@Override
	public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
	}

	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) {
		final float zoomFactor = this.mSmoothCamera.getZoomFactor();
		this.mSmoothCamera.offsetCenter(-pDistanceX / zoomFactor, -pDistanceY / zoomFactor);
		// Once a scroll ends, the stick is moved back over the selected chip.
		colocarStick();
	}

	@Override
	public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent) {
		this.mPinchZoomStartedCameraZoomFactor = this.mSmoothCamera.getZoomFactor();
		
		enZoom = true;
		if (turno==1)quitarChapasLocal();
		if (turno==2)quitarChapasVisit();
		
		// While zooming, every scene touch area is dropped so that chips and arrows can't fire
		// mid-gesture. onFinishPinch registers the four arrows again.
		mScene.clearTouchAreas();
		
		mScene.unregisterTouchArea(flechaIzqTactLocal);
		mScene.unregisterTouchArea(flechaDerTactLocal);
		mScene.unregisterTouchArea(flechaDerMentLocal);
		mScene.unregisterTouchArea(flechaIzqMentLocal);
	}

	@Override
	public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) {
		// pZoomFactor counts from the pinch start, so it scales the saved starting zoom. A start
		// of 1.5 pinched by 2 gives 3.
		this.mSmoothCamera.setZoomFactor(this.mPinchZoomStartedCameraZoomFactor * pZoomFactor);
	}

	@Override
	public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) {
        // The final zoom is clamped to the range 0.8 to 2.5 before the chips and arrows are
        // restored.
        this.mSmoothCamera.setZoomFactor(Math.min(Math.max(0.8f, this.mPinchZoomStartedCameraZoomFactor * this.mSmoothCamera.getZoomFactor()), 2.5f));
        onFinishPinch();
	}

	private void onFinishPinch() {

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
	Text textoInfo;
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		// Touches are handled only while jugando. Returning false otherwise leaves the event
		// unconsumed.
		if(this.jugando) {
			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
			// Scrolling is off during a pinch so two fingers don't also pan the view. It comes
			// back only on the next action down.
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
		
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.mPauseScene = new CameraScene(mSmoothCamera);
		
		// A 200 px wide image gives (1000 - 200) / 2 = 400.
		final float centerX = (1000 - this.mPausedTextureRegion.getWidth()) / 2.0f;
		final float centerY = (600 - this.mPausedTextureRegion.getHeight()) / 2.0f;
		final Sprite pausedSprite = new Sprite(centerX, centerY, this.mPausedTextureRegion, this.getVertexBufferObjectManager());
		mPauseScene.attachChild(pausedSprite);
		mPauseScene.setBackgroundEnabled(false);
		

		mScene = new Scene();
		// Touch areas are tested front to back, so the topmost one gets the event first.
		mScene.setOnAreaTouchTraversalFrontToBack();
		
		mSmoothCamera.setHUD(hud);		

		
		
		mEngine.registerUpdateHandler(new FPSLogger());

		mScrollDetector = new SurfaceScrollDetector(this);
		mPinchZoomDetector = new PinchZoomDetector(this);

		mScene.setOnSceneTouchListener(this);
		// The area that received action down keeps getting move and up events even after the
		// finger leaves it.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		// Mode 0 is private. Missing keys fall back to music on, terrain 1 and 0 minutes.
		prefs  = this.getSharedPreferences("Params_VS", 0);
		musica = prefs.getBoolean("musica", true);
		terrain= prefs.getInt("terrainMachine", 1);
		minutos = prefs.getInt("tiempoPartidoMachine", 0);
		
		initStats();
		
		return mScene;
		
		
	}
	
	private void registrarToqueZoom() {
		// Detaching first lets full be attached again even though crearZoom already attached it.
		// Re-attaching also puts it last among the HUD children.
		hud.detachChild(full);
		hud.attachChild(full);
		hud.registerTouchArea(full);
		colocarStick();
	}
	private void crearZoom() {
		int x = 0;
		int y = 0;
		if (turno==1)x=840;
		else x=-60;
		
		if (turno==1)y=-55;
		else y=-55;
		
		
		// Touching this button on action down resets the camera to zoom 1.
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

	private void quitarToqueZoom() {
		
		// The button is hidden and made untouchable only when the view was actually zoomed.
		if(mSmoothCamera.getZoomFactor() != 1){
			full.setVisible(false);
			hud.unregisterTouchArea(full);
		}

		mSmoothCamera.setZoomFactor(1);
		// This is the center of the 1000 x 600 play area that the pause sprite is also centered
		// in.
		mSmoothCamera.setCenter(500, 300);
		
		colocarStick();
	}
	private void colocarStick() {
		// Xmov and Ymov are how far the zoom-scaled camera center lies from the default (500,
		// 300). At zoom 1 centered on the default, both are 0.
		float Xmov = mSmoothCamera.getCenterX() * mSmoothCamera.getZoomFactor();
		float Ymov = mSmoothCamera.getCenterY() * mSmoothCamera.getZoomFactor();
		Xmov = ((500-Xmov)) ;
		Ymov = ((300-Ymov));
		
		AnimatedSprite pla;
		if(turno==1) pla = casa[chapaSelectCasa];
		else pla = fuera[chapaSelectFuera];
		
		//obtener posicion real con el zoom 
		float[] plaCoordinates = pla.convertLocalToSceneCoordinates(32, 32); 
		float cx=plaCoordinates[0];
		float cy=plaCoordinates[1];
				
		float x1 = cx * mSmoothCamera.getZoomFactor();
		float y1 = cy * mSmoothCamera.getZoomFactor();
		
		analogOnScreenControl.setPosition(0, 0);
		// The stick is placed at the chip's zoomed scene point (local 32, 32) plus the camera
		// offset. Subtracting 32 centers the control there.
		if(turno==1)analogOnScreenControl.setPosition(x1-pla.getX()+Xmov-32, y1-pla.getY()+Ymov-32);
		else analogOnScreenControl.setPosition(x1-pla.getX()+Xmov-32, y1-pla.getY()+Ymov-32);
	}

	private void ponerTunel(){
		tunelSprite = new Sprite(-10, 1200, 160, 200, tunelTextureRegion, getVertexBufferObjectManager());
		mScene.attachChild(tunelSprite);
		
	}
	private void quitarTunel() {
		textoInfo = new Text(228, 70, mStrokeFontBig, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions (HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
		hud.attachChild(textoInfo);
		
	}
	private void rellenarBananas() {
		selShotBanana.setVisible(false);
		tiroBanana = false;
	}
}
