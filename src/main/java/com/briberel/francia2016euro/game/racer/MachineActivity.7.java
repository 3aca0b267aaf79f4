package com.briberel.francia2016euro.game.racer;

import java.util.Random;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{

	/**
	 * Loop bound over casa, fuera and visitantes. Each array needs at least this many entries.
	 */
	private int	numJugCasa = 11;
	private int numJugFuera = 11;
	
	private Sprite[] chapaTurnoIm;
	int turno = 1;

	private AnimatedSprite[] casa, fuera;
	private Sprite balon, sombra, pase, paseGoal;
	Jugador[] visitantes;

	private Scene mScene;
	
	private ITextureRegion sombraTextureRegion,paseTextureRegion, paseGoalTextureRegion;
    Line[] lineaJug, lineaControl;
    Line lineaGol;
    Rectangle paloIzqArriba, paloIzqAbajo, paloDerArriba, paloDerAbajo;
    /**
     * Lowered by cuentaLineaGol on each call.
     */
    int valorGol=0;
    boolean accionSaque = true;
	
	/**
	 * Returns the index of the visitor with the highest getValorJug that passes its choca limits,
	 * or 3 when nobody qualifies. A new Random is made on each call.
	 */
	private int dameNeo(){
		int masAlto=-100; 
		int elegido=3;
		Random rand = new Random();
		for (int i=0;i<numJugFuera;i++){
			// This tie check runs before the greater-than check and skips the choca limits. An
			// equal value takes over with a 50% chance, so a later tied player can replace an
			// earlier one.
			if(visitantes[i].getValorJug()==masAlto){
				boolean vol=rand.nextBoolean();
				if(vol){
					elegido=i;
					masAlto=visitantes[i].getValorJug();
				}
			}
			if(visitantes[i].getValorJug()>masAlto){
				// When valorTiro is at least valorControl, the player must have getChoca() equal
				// to 0. Otherwise getChocaCon() must be below 2.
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
			// This is only reached for a player the check above turned down on its choca counts,
			// because an accepted player sets masAlto to its own value. Example: masAlto -20 and
			// value -10 gives -16 > -20, then a 1-in-3 draw. The getChoca limit here is below 2
			// rather than 0.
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
	
	
	/**
	 * Subtracts from valorGol using a 100-wide line from (0, 300) to the shot point. The cost is 5
	 * per home player, 2 per away player and 17 per post hit. Example: two home, one away and one
	 * post give 10 + 2 + 17 = 29 off. This method subtracts from valorGol and never sets it.
	 */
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
	
	/**
	 * Lowers valorTiro of visitor _jug by testing four lines from the player toward the shot
	 * point. Their start points are offset 13 left, up, right and down, and their end points 6.
	 * Every line checks the same bodies, so penalties stack. A home player crossed by all four
	 * lines costs 4 × 12 = 48 and four choca() calls.
	 */
	private void cuentaLineaTiro(int _jug, float _xTiro, float _yTiro){
		float _xFuera = fuera[_jug].getX()+27;
		float _yFuera = fuera[_jug].getY()+27;
		// Only this centre line is kept, in lineaJug[_jug], replacing the previous one for that
		// player. The side lines are local and used only for collision tests.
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
   				// Skips the shooter's own sprite, which every line starts on.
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
	
	/**
	 * Works like cuentaLineaTiro but for valorControl. The cost is 10 per post, counting all four
	 * posts, and 15 per other player, plus chocaCon(). Example: one home player crossed by two
	 * lines and one post crossed by one line gives 2 × 15 + 10 = 40.
	 */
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
	
	
	/**
	 * Shows one turn marker, or two while accionSaque is true. Turn 1 places them at x 300 for a
	 * single marker, or at 260 and 300 for two. Turn 2 places them at 600 and 640. Any other turno
	 * value changes nothing.
	 */
	private void initChapaTurno(){
		int hasta = 1;
		if(accionSaque){
			hasta = 2;
		}
		if(turno==1){
			for(int i=0;i<hasta;i++){
				if(hasta == 1){
					chapaTurnoIm[i].setPosition(300, -25);
					// Moves the second marker far off screen, so chapaTurnoIm needs at least two
					// entries even when only one is shown.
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
	
	
	
	/**
	 * Needs mScene and sombraTextureRegion set first. 192 × 0.7 is drawn at about 134 px, with a
	 * red tint at 0.9 alpha. It is registered as a touch area and attached hidden.
	 */
	public void initSombra(){
    	sombra = new Sprite(100,100, 192, 192, sombraTextureRegion, this.getVertexBufferObjectManager()); 
    	sombra.setScale(0.7f);
    	sombra.setColor(1f, 0f, 0f, 0.9f);
    	mScene.registerTouchArea(sombra);
    	sombra.setVisible(false);
    	mScene.attachChild(sombra);
	}
	
	public void initPase(){
		// 192 × 0.44 is drawn at about 84 px. It starts hidden and must be shown by the caller.
		pase = new Sprite(0,0, 192, 192, paseTextureRegion, this.getVertexBufferObjectManager()); 
		pase.setScale(0.44f);
		pase.setVisible(false);
		mScene.attachChild(pase);
	}
	
	public void initPaseGoal(){
		// Same size and hidden start as pase, with its own texture region.
		paseGoal = new Sprite(0,0, 192, 192, paseGoalTextureRegion, this.getVertexBufferObjectManager()); 
		paseGoal.setScale(0.44f);
		paseGoal.setVisible(false);
		mScene.attachChild(paseGoal);
	}

}
