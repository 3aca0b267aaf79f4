package com.briberel.francia2016euro.game.racer;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	
//region ANDENGINE
	private ITextureRegion banderaTurnoFueraTextureRegion;
	private ITextureRegion chapaTurnoFueraTextureRegion;
	private Sprite banderaTurno;
	private AnimatedSprite banderaLocal;
	private AnimatedSprite banderaVisit;
	
	private TiledTextureRegion banderaCasaTextureRegion;
	private TiledTextureRegion banderaCasa2TextureRegion;
	private TiledTextureRegion banderaCasa3TextureRegion;
	private TiledTextureRegion banderaCasa4TextureRegion;
	
	Club clubLocal;
	Club clubFuera;
	
	int turno=1;
	HUD hud=new HUD();
	private int chapaTurno;
	private Sprite[] chapaTurnoIm;
	
	/**
	 * Introduce las banderas y las chapas de turno del HUD
	 */
	private void initBanderas(){
		
		
		int equipo=clubLocal.getEquipo();
		// Cada textura de banderas agrupa cuatro equipos
		int fila=Math.round(equipo/4);
		int columna=Math.round(clubFuera.getEquipo()%4);
			// Only rows 0 to 3 are handled, so equipo must be 0 to 15. Any other value leaves
			// banderaLocal null, and setAlpha below throws. For example, equipo 9 gives fila 2 and
			// uses banderaCasa3TextureRegion.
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
			columna=Math.round(clubFuera.getEquipo()%4);
				// Same row rule applies to the visiting club. An unmatched row leaves banderaVisit
				// null.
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
			// stopAnimation with an index freezes on that single tile, so getPosicionIm picks the
			// club's frame within its shared texture.
			this.banderaLocal.stopAnimation(clubLocal.getPosicionIm());
			this.banderaVisit.stopAnimation(clubFuera.getPosicionIm());
			
			hud.attachChild(this.banderaLocal);
			hud.attachChild(this.banderaVisit);
			
			chapaTurno=1;
			// A turno of 1 puts the turn flag beside the local flag (x 374 next to 381). Any other
			// value puts it beside the visiting flag (559 next to 566).
			if(turno==1){
			
				this.banderaTurno= new  Sprite(374, 3, 67, 42,this.banderaTurnoFueraTextureRegion,this.getVertexBufferObjectManager());
				// chapaTurnoIm must already hold at least two slots. Each 96 px chip scaled to 0.3
				// draws about 29 px wide, so a 40 px step at 250 and 290 keeps a gap between them.
				for(int i=0;i<2;i++ ){
					this.chapaTurnoIm[i]=null;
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
			
			// Attached after the flags so the turn marker draws on top of them.
			this.hud.attachChild(this.banderaTurno);
			

	}
	
//endregion	
	
}
