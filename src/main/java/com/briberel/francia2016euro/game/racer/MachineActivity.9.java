package com.briberel.francia2016euro.game.racer;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Locale;
import java.util.Random;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Selection screen for the home team, with a music toggle, saved played/won counts, and HUD flags
 * that show whose turn it is.
 */
public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener,ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	
	InterstitialAd interstitial;
	
	int paisSelectCasa = 0;
	
	private StrokeFont mStrokeFontPais;

	private TiledTextureRegion banderaCasaTextureRegion;
	private TiledTextureRegion banderaCasa2TextureRegion;
	private TiledTextureRegion banderaCasa3TextureRegion;
	private TiledTextureRegion banderaCasa4TextureRegion;
	private ITextureRegion banderaTurnoFueraTextureRegion;

	private int numJugCasa=11;
	private int numJugFuera=11;
	private AnimatedSprite[] casa,fuera;
    AnimatedSprite casaMenu1;
	
	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;
	AnimatedSprite banderaMenu1;
	private ITextureRegion chapaTurnoFueraTextureRegion;
	int turno=1;
	private Sprite[] chapaTurnoIm;
	private Sprite banderaTurno;
	private AnimatedSprite [] banderaJugLocal;
	private AnimatedSprite banderaLocal;
	private AnimatedSprite [] banderaJugVisit;
	private AnimatedSprite banderaVisit;
	private int chapaTurno;
	
	private ITextureRegion flechaDerTextureRegion;
	private ITextureRegion flechaIzqTextureRegion;
	Sprite flechaDerMenu1,flechaIzqMenu1;
	
	Club clubLocal,clubFuera;
	
	Text nombrePais1;

	boolean musica = true;
	
	
	private Rectangle selSound;
	private ITextureRegion sel3TextureRegion;
	private Sprite sel3;
	HUD hud = new HUD();
	SharedPreferences prefs;
	
	Text winnerText;
	/**
	 * Builds the sound toggle, the saved statistics, the home team name and the arrows that step
	 * through team indices 0..15.
	 */
	private void initEstadisticas() {
		
		sel3 = new Sprite(655, 16, 82, 102, sel3TextureRegion, getVertexBufferObjectManager());
		mScene.attachChild(sel3);
		
		selSound = new Rectangle(660,56,82,102, getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				boolean manejado=false;
				
				// Acting only on the down event makes one tap toggle music exactly once.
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
		// The overlay starts in step with musica, so it is visible only while music is off.
		if (musica){
			sel3.setVisible(false);
		}else{
			sel3.setVisible(true);
		}
		prefs = getSharedPreferences("Params_VS", Context.MODE_PRIVATE);

		final Color textColor = new Color(0.698f,0.133f,0.133f);
	
		
		// AndEngine sizes a Text's character buffer from its initial string, so this long
		// placeholder sets how many characters later setText calls can hold.
		nombrePais1 = new Text(252/2, 166, mStrokeFontPais,"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
	
		winnerText = new Text(240, 402, mStrokeFontPais,"LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.LEFT), this.getVertexBufferObjectManager());
		
		
		
		SharedPreferences prefs1 = getSharedPreferences("Params_VS", Context.MODE_PRIVATE);
		int wcGanadas = prefs1.getInt("WCGanadas", 0);
		int wcJugadas = prefs1.getInt("WCJugadas", 0);
		
		// Spanish labels for an "es" locale, English otherwise, e.g. "3 PLAYED / 1 VICTORIES".
		if (Locale.getDefault().getLanguage().equals("es")){
			winnerText.setText(Integer.toString(wcJugadas)+" "+"JUGADOS"+" / "+Integer.toString(wcGanadas)+" "+"GANADOS");
		}else{
			winnerText.setText(Integer.toString(wcJugadas)+" "+"PLAYED"+" / "+Integer.toString(wcGanadas)+" "+"VICTORIES");
		}
			
	
		mScene.attachChild(winnerText);
		
		clubLocal = new Club(paisSelectCasa);
		
		prefs = getSharedPreferences("Params_VS", Context.MODE_PRIVATE);
		// A saved name is looked up per team index, e.g. key "equipo3", with the club's own name
		// as the fallback.
		String txEquipo = prefs.getString("equipo"+paisSelectCasa, clubLocal.getNombre());
		
		nombrePais1.setText(txEquipo);
		
		// Runs after setText because the width depends on the final string; it centres the name on
		// x=210, e.g. width 120 gives x=150.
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
					// After any step left the right arrow is no longer at its end, so it returns
					// to full opacity.
					flechaDerMenu1.setAlpha(1.0f);
					if (paisSelectCasa>0)
					{
						// The interstitial must be shown on the UI thread; nextInt(35)==1 gives
						// about a 1 in 35 chance per step.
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
						// The old home sprites are detached before actualizaLocal1 runs for the
						// new club.
						mScene.detachChild(casaMenu1);
						mScene.detachChild(banderaMenu1);
						shirtLocal=true;
						actualizaLocal1();
					
						// Index 0 is the lower bound, so the left arrow is dimmed there.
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
					// Index 15 is the upper bound, giving 16 selectable teams.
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
							// This setAlpha belongs to the right arrow itself, since it runs
							// inside the arrow's own subclass.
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
	
    boolean shirtLocal = true;
	
	
	
	/**
	 * Removes every piece's physics and scene presence. Each connector is looked up by its sprite,
	 * so the lookup must run while the connector is still registered, and it is unregistered
	 * before its body is destroyed. A sprite with no connector gives null here and fails on
	 * getBody.
	 */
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
	
	private Sprite pase,paseGoal;

	
	public void deletePase() {
		
		mScene.detachChild(pase);
		mScene.detachChild(paseGoal);


	}
	
	/**
	 * Requires getEquipo() in 0..15. Index/4 picks one of four flag textures, e.g. team 9 gives
	 * 9/4=2 and banderaCasa3. Any other row leaves the flag null and fails at setAlpha below.
	 */
	private void initBanderas() {
			
		banderaJugLocal = new AnimatedSprite[3];
		banderaJugVisit = new AnimatedSprite[3];
		
		
		int file=Math.round(clubLocal.getEquipo()/4);
		int columna=Math.round(clubFuera.getEquipo()%4);
		
		
		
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
		
		int file2=Math.round(clubFuera.getEquipo()/4);
		int columna2=Math.round(clubFuera.getEquipo()%4);
		
		switch (file2)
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

		// stopAnimation with a frame index shows that single tile of the flag texture as a still
		// image.
		banderaLocal.stopAnimation(clubLocal.getPosicionIm());
		banderaVisit.stopAnimation(clubFuera.getPosicionIm());
		
		
		hud.attachChild(banderaLocal);
		hud.attachChild(banderaVisit);

		
 		chapaTurno=1;
		// Turn 1 puts the turn marker near the home flag at x=381, any other value near the away
		// flag at x=566.
		if (turno==1)
		{
			banderaTurno=new Sprite(374,3,67,42,banderaTurnoFueraTextureRegion, this.getVertexBufferObjectManager());
		
				
			// Two counters 40 px apart (x=250 and 290); chapaTurnoIm must already hold at least
			// two slots.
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
	
	
}
