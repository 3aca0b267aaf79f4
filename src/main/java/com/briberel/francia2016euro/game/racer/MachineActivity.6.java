package com.briberel.francia2016euro.game.racer;

import java.util.Random;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Match screen that runs the machine side's turn logic and takes touch, scroll and pinch-zoom
 * input.
 */
public class MachineActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener{

	Rectangle reset;
	Club clubLocal;
	Club clubFuera;
	Text textoInfo;
	private AnimatedSprite[] fuera; //Array que contiene el sprite de los jugadores de Fuera
	private Sprite balon; //Sprite del balon
	private Sprite selShotBanana;
	Jugador[] visitantes;
	Line[] lineaJug;
	Line[] lineaControl;
	
	private Scene mScene; //Escena del juego
	/**
	 * Size of every per-player array; fuera, visitantes, lineaJug and lineaControl must hold at
	 * least this many. Index 0 gets its own rules throughout.
	 */
	private int numJugFuera=11; //Numero de los jugadores de Fuera
	private int chapaTurno;
	int jugPorBalon;
	private PhysicsWorld mPhysicsWorld; //Se define el mundo de physics
	float vectorX;
	float vectorY;
	int chapaSelectFuera=0;
	int turno=1;
	boolean lanzando2=false;
	boolean estaSacando=true;
	int terrain=1;
	int golesVisitante=0;
	int golesLocal=0;
	int numPases=0;
	boolean finMatch=false;
	
	int espera=timeEspera+1;
	boolean controloPortero=false;
	boolean pensando=false;
	boolean haTirado=false;
	int valorGol=0;
	boolean tiroBanana=false;
	boolean accionSaque=true;
	
	private int quitarInfo=0;
	boolean pulsoShot = false;
	boolean readyToShot = false;
	
	
	
	/**
	 * The machine's turn. It drifts the away club's tactic and mentality with the score, scores
	 * every away player for a shot and a control play, picks one with dameNeo, and schedules the
	 * shot on a 0.1 s timer.
	 */
	private void piensa() {
	    Random rand = new Random();
	    String tx_en="";
	    boolean cambiaTact=false;
		// A lead of two or more also satisfies the next block, so both chances (1 in 3, then 1 in
		// 11) can apply on one turn. Each step is +1 and is checked below the cap, so tactic never
		// passes 3 and mentality never passes 4.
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

		// On a draw, only a stronger home club pulls the away side back, at 1 in 20 per setting,
		// never below 0.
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

		// Trailing home side: tactic drops at 1 in 15 and mentality at 1 in 20, never below 0.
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
		
		if(cambiaTact) ponerTacticas();
		// Always set, so an empty tx_en clears the previous message. The text is centred on x =
		// 500.
		textoInfo.setText(tx_en);
		textoInfo.setPosition(500-textoInfo.getWidth()/2,50);
		quitarInfo=0;
		pensando=true;
		
		
		
		//Inteligencia Artificial de la máquina--------------------------------------
	    valorGol=5;
		// Ball reference point is 13 px in from the sprite corner; ty and tx feed every zone test
		// below.
		float tx = balon.getX()+13; float ty = balon.getY()+13;
		float[] targetX = new float[numJugFuera]; float[] targetY = new float[numJugFuera]; //Target del tiro de cada jugador
		float[] targetControlX = new float[numJugFuera]; float[] targetControlY = new float[numJugFuera]; //Target del control de cada jugador
		// anguloJug keeps this first player-to-ball angle for every player. The Jugador angle is
		// overwritten later by the final aim, but the keeper rules, the curl rules and
		// diferenciaAng still read this array.
		double[] anguloJug = new double[numJugFuera]; //Angulo del jugador
		float distanciaTarget2 = 0; boolean pusoTarget = false; //Distancia del balon a la porteria ; booleano de si pone target o no
		float anguloBola = 0; boolean posBalonPorteriaSuperior;
		// Upper half means the ball is above y 300, the goal centre.
		if(balon.getY()+16<300) posBalonPorteriaSuperior = true; else posBalonPorteriaSuperior = false; //Posicion del balon respecto a la porteria
		// Scores below are built only by adding to what each player holds now. Every player must
		// go through reseteaPlayer before the loop starts.
		for(int i = 0; i<numJugFuera; i++){
			visitantes[i].reseteaPlayer();
		}
		
		// Every rule in this loop adds to or shifts the scores and targets of player i. Later
		// rules see the results of earlier ones, so reordering the blocks changes the outcome.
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
			// Runs with the unadjusted ball centre, before the angle rules below shift
			// targetX/targetY. Those later shifts are not passed to it again.
			cuentaLineaTiro(i, targetX[i], targetY[i]);
			if(numPases==1&&i>0) visitantes[i].setValorTiro(visitantes[i].getValorTiro()+8);
			boolean zero1 = false;
			float objetivoX = 0; float objetivoY = 300; //Porteria
			float balonX = balon.getX()+13; float balonY = balon.getY()+13;
			// Player reference point is 27 px in from the sprite corner.
			float jugX = fuera[i].getX()+27; float jugY = fuera[i].getY()+27;
			if(objetivoY-balonY == 0){
				anguloBola = 0;
				zero1 = true;
			}
			if(objetivoX-balonX == 0){
				anguloBola = 90;
				zero1 = true;
			}
			// Ball-to-goal angle, negated. Ball (100,200) gives atan2(-100,100) = -45, stored as
			// 45; ball (100,400) gives -45. Positive means the ball sits above the goal centre at
			// (0,300). The x test runs second, so it wins when both differences are zero.
			if(!zero1) anguloBola = -(float) Math.toDegrees(Math.atan2(balonY-objetivoY, balonX-objetivoX));
			float catetoBola1 = Math.abs(tx-objetivoX); float catetoBola2 = Math.abs(ty-objetivoY);
			// Ball-to-goal distance. A ball at (300,700) is 500 from (0,300).
			distanciaTarget2 = (float) Math.sqrt((catetoBola1 * catetoBola1) + (catetoBola2 * catetoBola2));
			float cateto1 = Math.abs(jugX-tx); float cateto2 = Math.abs(jugY-ty);
			float distance = (float) Math.sqrt((cateto1 * cateto1) + (cateto2 * cateto2));
			boolean zero2 = false;
			// Player-to-target angle uses atan2(targetY - jugY, jugX - targetX), so 0 means the
			// target lies straight toward smaller x and positive means it lies lower on screen. A
			// player centred at (200,310) with the ball at (300,300) gets about -174, so |angle| >
			// 120 marks a player on the goal side of the ball.
			if(targetY[i]-jugY == 0){ //Para pedir el angulo
            	visitantes[i].setAngulo(0); 
            	anguloJug[i] = 0;
            	zero2 = true;
			} 
			if (targetX[i]-jugX == 0){ 
            	visitantes[i].setAngulo(90); 
            	anguloJug[i] = 90;
            	zero2 = true;
			}
			if (!zero2){ 
				anguloJug[i] = Math.toDegrees(Math.atan2(targetY[i] - jugY, jugX - targetX[i])); 
				visitantes[i].setAngulo((float) Math.toDegrees(Math.atan2(targetY[i] - jugY, jugX - targetX[i])));
			}
			
			// Both back-angle penalties apply above 155 degrees.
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
				// Subtracting the random value and then adding 10 gives a shift of -9..+10, while
				// the other branch gives +10..+29.
				if(visitantes[i].getAngulo()>0) targetControlY[i]=targetControlY[i]-rand.nextInt(20)+10;
				else targetControlY[i]=targetControlY[i]+rand.nextInt(20)+10;
				if(distance<30){
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-25); visitantes[i].setValorControl(visitantes[i].getValorControl()-9);
				}
			}
			
			// Upper-half zones can overlap (for example tx 54..96 with ty 154..216). Each matching
			// zone applies its shifts on top of the previous ones, and any zone sets pusoTarget so
			// the generic shifts after it leave the targets alone.
			if(posBalonPorteriaSuperior){ //Balon en la mitad superior
				if(visitantes[i].getAngulo()<-60&&visitantes[i].getAngulo()>-180){
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-20); visitantes[i].setValorControl(visitantes[i].getValorControl()-8);
				}
				if(ty<114&&!visitantes[i].estaSacando){
					if(visitantes[i].getAngulo()<-135||visitantes[i].getAngulo()>135){
						Random randEsquina = new Random();
						int porcEsquina = randEsquina.nextInt(3);
						// porcEsquina is 0..2 and only 2 takes this branch, so one time in three
						// the shot keeps a near target. The other two times it aims at y = 0, the
						// top edge.
						if(porcEsquina!=0&&porcEsquina!=1){
							targetY[i]=targetY[i]-rand.nextInt(10)-5;
						} else {
							targetY[i]=0;
							// Midpoint between target and sprite x, plus 5..14. A target of 200
							// with the sprite at 300 gives 255..264.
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
							// Absolute shot target at x 1000..1029 and y 330..349, replacing the
							// ball-based target.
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
						// Mirrors the target about y = 600, so a target y of 500 becomes 700.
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
							// Absolute control target of y 600..609, independent of the ball.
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
			
			// Generic back-angle shifts apply only to field players whose zone set no target.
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
			
			// Runs after all control-target shifts in this loop. The same-band nudge and the
			// far-right rule below change targetControlX/Y after this call.
			cuentaLineaControl(i, targetControlX[i], targetControlY[i]);
		}//FIN DEL BUCLE
		
		//P r o b a b i l i d a d e s   d e l   t i r o
		jugPorBalon = 3;
		
		// jugPorBalon picks the scoring mode: 0 uses the index-0 rules, 1 and 3 favour shots, and
		// 2 favours control. Each later line can override the earlier ones, so the last matching
		// zone decides.
		if((chapaTurno==0||(chapaTurno==1&&!accionSaque))&&!estaSacando) jugPorBalon=2;
		if(numPases==1&&!estaSacando) jugPorBalon=3;
		if(tx<420&&ty<440&&ty>160) jugPorBalon=3;
	
		if(tx<350&&(ty>440||ty<160)){ jugPorBalon=3; if(chapaTurno==0&&!estaSacando) jugPorBalon=2; if(numPases==1&&!estaSacando) jugPorBalon=3; }
		if(tx>420&&tx<600){ jugPorBalon=2; if((chapaTurno==0||(chapaTurno==1&&!accionSaque))&&!estaSacando) jugPorBalon=2; if(numPases==1&&!estaSacando) jugPorBalon=3; }
		if(tx>600&&ty<440&&ty>160){ jugPorBalon=1; if(chapaTurno==0&&numPases==0&&!estaSacando) jugPorBalon=2; if(numPases==1&&!estaSacando) jugPorBalon=1; if(numPases==0&&chapaTurno==1&&!estaSacando) jugPorBalon=1; }
	
		if((tx>769)&&(ty<430)&&(ty>148)&&!visitantes[2].estaSacando)jugPorBalon=0;
		// Must run after jugPorBalon is fixed and before the valorGol tests that follow.
		cuentaLineaGol(tx, ty);
		// Each line gives a 1 in 8 switch to mode 2. A player in mode 3 can pass both tests, for
		// about a 23% chance overall (1 - 49/64).
		if((valorGol<-9||anguloBola>60)&&(jugPorBalon!=0)&&(tx<400)&&(jugPorBalon==1||jugPorBalon==3)){ int porc50 = rand.nextInt(8);  if(porc50 == 0){ jugPorBalon=2; }}
		if((valorGol<-15||anguloBola>60)&&(jugPorBalon!=0)&&(tx<400)&&(jugPorBalon==3)){ int porc50 = rand.nextInt(8);  if(porc50 == 0){ jugPorBalon=2; }}
		float difGK;	float difYGK; float distanceGK;
		//Distancia portero
		if(lineaJug[0].getX1()>lineaJug[0].getX2()){
			difGK = Math.abs(lineaJug[0].getX1()-lineaJug[0].getX2());
		}else difGK = Math.abs(lineaJug[0].getX1()-lineaJug[0].getX2());
		difYGK = Math.abs(lineaJug[0].getY1()-lineaJug[0].getY2());
		// Length of the index-0 line. Legs of 90 and 120 give exactly 150, which still counts as
		// near because the test below is strictly greater.
		distanceGK = (float) Math.sqrt((difGK * difGK) + (difYGK * difYGK));
		//---------------------------------------------------------------
		if(jugPorBalon==0){
		for(int i = 1; i<numJugFuera; i++){
			if(Math.abs(anguloJug[i])>90){
				visitantes[i].setValorControl(visitantes[i].getValorControl()+5);
				if(i==0)visitantes[i].setValorControl(visitantes[i].getValorControl()+5);
			}
		}
		
		//--------------------------------------------------------
		targetX[0] = tx; targetY[0] = ty;
		// Index 0 in mode 0: control +20 on chapaTurno 1, otherwise a mix that depends on the
		// defensive level being over 7.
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
	
		
		// Bonuses stack. A player within 35 degrees gets 5+12+2+4 = 23 in mode 3 and 33 in mode 1.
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
		
		// In mode 2 a player off the good angle gets the larger control bonus (+15 against +10).
		if(jugPorBalon == 2){
			for(int i = 1; i<numJugFuera; i++){
				if(Math.abs(visitantes[i].getAngulo()) < 70){ //Si el jugador pega con el angulo bueno
					visitantes[i].setValorControl(visitantes[i].getValorControl()+10);
				} else { visitantes[i].setValorControl(visitantes[i].getValorControl()+15); }

			}
		}
		
		for(int i = 1; i<numJugFuera; i++){
			if(Math.abs(visitantes[i].getAngulo()) < 45){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+4);  visitantes[i].setValorControl(visitantes[i].getValorControl()+4); 
			visitantes[i].setDeCara(true);
			// valorGol is added directly. With valorGol 5 this is +15.
			if((valorGol >-8)&&(i>0)&&(tx<250)&&(ty>140)&&(ty<560)){ visitantes[i].setValorTiro(visitantes[i].getValorTiro()+valorGol+10); }
			} else {
				if((lineaJug[i].getX2())>88||(lineaJug[i].getY2())>54||(lineaJug[i].getY2())<419){
					visitantes[i].setValorTiro(visitantes[i].getValorTiro()-4);
				}
			}
		}
		
	//--------------------------------------------
		int posBalon = 1;
		if(ty<150) posBalon = 0;
		if(ty>440)posBalon = 2;
		
		for(int i = 0; i<numJugFuera; i++){
			visitantes[i].setPosicion(1);
			// Player band uses the sprite y plus 32, not the centre offset of 27 used earlier.
			if(fuera[i].getY()+32<150) visitantes[i].setPosicion(0);
			if(fuera[i].getY()+32>440) visitantes[i].setPosicion(2);
			if(posBalon == visitantes[i].getPosicion()) {
				visitantes[i].setValorTiro(visitantes[i].getValorTiro() +2);
				visitantes[i].setValorControl(visitantes[i].getValorControl() +2);
				if(lineaJug[i].getY1()<lineaJug[i].getY2()){ if(posBalon == 0&&!visitantes[i].estaSacando){ targetControlY[i]-=3; targetY[i]-=3; } }
				if(lineaJug[i].getY1()>lineaJug[i].getY2()){ if(posBalon == 2&&!visitantes[i].estaSacando){ targetControlY[i]+=3; targetY[i]+=3; } }
			}
			
			// Only opposite outer bands (0 and 2) get the -12 penalty.
			if(Math.abs(posBalon-visitantes[i].getPosicion()) == 2) {
				visitantes[i].setValorTiro(visitantes[i].getValorTiro() -12);
			}
		}
		//--------------------------------------------
		boolean tienePlatano[] = new boolean[numJugFuera];
		for(int l = 0; l<numJugFuera; l++){
			tienePlatano[l]=false;
		}
		for(int i = 0; i<numJugFuera; i++){
			
			float difX; //DIFERENCIA DE COORDENADA X
			float difY; //DIFERENCIA DE COORDENADA Y
			// distance in this loop is the length of lineaJug[i], not the player-to-ball distance
			// of the first loop. Legs of 30 and 40 give 50.
			if(lineaJug[i].getX1()>lineaJug[i].getX2()){
				difX = Math.abs(lineaJug[i].getX1()-lineaJug[i].getX2());
			}else difX = Math.abs(lineaJug[i].getX1()-lineaJug[i].getX2());
			difY = Math.abs(lineaJug[i].getY1()-lineaJug[i].getY2());
			float distance = (float) Math.sqrt((difX * difX) + (difY * difY));
			
			//Saque//--------------------------------------------
			if(visitantes[i].isEstaSacando()&&i>0&&distance<100){
				visitantes[i].setValorTiro(visitantes[i].getValorTiro()+180); //Aqui se marca el valor del saque al jugador
				visitantes[i].setEstaSacando(false);
				targetX[i] = rand.nextInt(8)+tx+2; targetY[i] = ty;
				//Selecciona el efecto de la bola en el disparo
				if(lineaJug[i].getY1()<lineaJug[i].getY2()) visitantes[i].setEfecto(3); else  visitantes[i].setEfecto(1);

			// Force 0.2..0.6 by default. When the line end lies more than 16 px toward smaller x
			// than its start, it uses effect 2 and force 0.8..1 instead.
			visitantes[i].setFuerza(0.2f, 0.6f); if((lineaJug[i].getX2()+16)<lineaJug[i].getX1()){//Atrás
				visitantes[i].setEfecto(2); visitantes[i].setFuerza(0.8f,1f); }
				// One time in seven the kick effect is replaced by a random 1 or 2.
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

			// Together with the next rule, a player over 135 degrees within 100 loses 75 shot and
			// 28 control.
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
			// Gap between the ball-to-goal angle and the original player-to-ball angle. anguloBola
			// 45 and anguloJug 40 give 5, which earns both the under-30 and the under-15 bonuses.
			float diferenciaAng=Math.abs((float)(anguloBola-anguloJug[i]));
			// Ball deep at x > 669 with the player facing back over 145 degrees: the control
			// target is pushed 50 px toward larger x and curl is disabled.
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
	            // Curl chances: certain above 180, one in two above 120, one in four above 40.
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
		
			
			// A gap over 60 also blocks curl for this player in the mid-range rule below.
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
			// Players not taking a kick choose between shooting and controlling by comparing their
			// two scores; a tie goes to the shot. Kick-takers skip this block and keep the angle
			// from the first loop.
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
	                // Re-aims from the start of lineaJug to the final shot target, with the same
	                // sign rule as the first angle computation.
	                if(!zero){ visitantes[i].setAngulo((float) Math.toDegrees(Math.atan2(targetY[i] - lineaJug[i].getY1(), lineaJug[i].getX1()-targetX[i]))); }
			} else {
					visitantes[i].setValorJug(visitantes[i].getValorControl());
					// Control force grows with line length. Between 370 and 450 it is
					// distance/140, where 420 gives 3 and is pulled back to the 0.99..1 range.
					// Below 370 it is distance/275, where 110 gives 0.4.
					if(distance>370&&i>0){
						if(distance>450&&i>0) visitantes[i].setFuerza(0.98f, 0.99f); else
						if(i>0){ 
							visitantes[i].setFuerza(distance/140);
						if(visitantes[i].getFuerza()>1) visitantes[i].setFuerza(0.99f,1f);
									} 
					}
					else if(i>0) visitantes[i].setFuerza(distance/275);
					// Index 0 gets its own scale. A line of 80 gives 80/200 = 0.4 and 120 gives
					// 120/120 = 1.0; other lengths fall to the 0.97..1 range.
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
	                	// Control aim runs from the start of lineaControl to the control target,
	                	// so cuentaLineaControl must already have placed that line for this
	                	// player.
	                	visitantes[i].setAngulo((float) Math.toDegrees(Math.atan2(targetControlY[i] - lineaControl[i].getY1(), lineaControl[i].getX1() - targetControlX[i])));
						visitantes[i].setAngulo(visitantes[i].getAngulo());
	                }
			}
			} 
					//-----------------------------------------------------------------------------------------------
					if((distance>150&&distance<550)||(distance>80&&distanciaTarget2>120)){ 						
						// Curl from score only on turno 2. A score over 30 always curls, over 20
						// half the time, over 10 one time in six.
						if(visitantes[i].getValorJug()>0&&turno==2&&usarPlatano[i]){
							if(visitantes[i].getValorJug() > 10 && rand.nextInt(6) == 0) tienePlatano[i]=true;
							if(visitantes[i].getValorJug() > 20 && rand.nextInt(2) == 0) tienePlatano[i]=true;
							if(visitantes[i].getValorJug() > 30) tienePlatano[i]=true;
						}
						
						// Players preferring control lose curl unless the line is longer than 200;
						// index 0 curls only above 180.
						if(visitantes[i].getValorControl()>visitantes[i].getValorTiro()) {
							tienePlatano[i]=false;
							if(distance>200) tienePlatano[i]=true;
						}
						
						if(i==0){
							tienePlatano[i]=false;
							if(distance>180) tienePlatano[0]=true;
						}
						
						// Force above 0.9 is snapped to full strength for mid-range plays.
						if(visitantes[i].getFuerza() > 0.9f){ visitantes[i].setFuerza(1f); }
					}
		}
		
		// Kick flags of field players are cleared only after every player is scored, because the
		// rules above read them. Index 0 keeps its flag.
		for(int i = 1; i<numJugFuera; i++){
			visitantes[i].setEstaSacando(false);
		}
		
		// dameNeo must return an index in 0..numJugFuera-1, since it indexes tienePlatano and
		// visitantes directly.
		chapaSelectFuera=dameNeo();
		if(tienePlatano[chapaSelectFuera]){
			tiroBanana=true;
			selShotBanana.setVisible(true);
		}
		// Terrain 0 boosts weak shots by 22%, so 0.5 becomes 0.61. Terrain 2 cuts 0.2..0.6 by 18%,
		// so 0.5 becomes 0.41.
		if(terrain==0&&visitantes[chapaSelectFuera].getFuerza()<0.8f){
			visitantes[chapaSelectFuera].setFuerza(visitantes[chapaSelectFuera].getFuerza()+visitantes[chapaSelectFuera].getFuerza()*0.22f);
		}
		if(terrain==2&&visitantes[chapaSelectFuera].getFuerza()>0.2f&&visitantes[chapaSelectFuera].getFuerza()<0.6f){
			visitantes[chapaSelectFuera].setFuerza(visitantes[chapaSelectFuera].getFuerza()-visitantes[chapaSelectFuera].getFuerza()*0.18f);
		}
		// Forces are cleared and the world reset before the delayed shot is scheduled.
		mPhysicsWorld.clearForces();
		mPhysicsWorld.reset();
		float xSeconds = 0.1f;
		boolean repeat = true;
		Random rand2 = new Random();
		// The handler ticks every 0.1 s, so the shot waits 2 to 16 ticks (0.2 to 1.6 s). It fires
		// only on the tick where timer equals tiraEn. If finMatch, haTirado or controloPortero
		// holds on that tick, this handler never shoots, because timer keeps growing past tiraEn.
		final int tiraEn = rand2.nextInt(15)+2; //Ticks de espera antes de tirar
		TimerHandler thinking = new TimerHandler(xSeconds, repeat, new ITimerCallback() {
			int timer = 0;
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// haTirado is set on the shooting tick, so the repeating handler can shoot at most
				// once even though it stays registered.
				if(!finMatch&&!haTirado&&timer==tiraEn&&!controloPortero){
					haTirado=true;
					// Force floor of 0.05, so the chosen player always moves the ball a little.
					if(visitantes[chapaSelectFuera].getFuerza()<0.05f) visitantes[chapaSelectFuera].setFuerza(0.05f);
					// The shot vector is the force split by the stored angle. With force 1 at 30
					// degrees, vectorX is 0.866 and vectorY is -0.5; at -30 degrees vectorY
					// becomes 0.5.
					vectorX=(float) (visitantes[chapaSelectFuera].getFuerza()*Math.cos((float) Math.toRadians(visitantes[chapaSelectFuera].getAngulo())));
					vectorY=(float) (-visitantes[chapaSelectFuera].getFuerza()*Math.sin((float) Math.toRadians(visitantes[chapaSelectFuera].getAngulo())));
					if(visitantes[chapaSelectFuera].getAngulo()<0) vectorY=Math.abs(vectorY);
					pulsoShot=true;
					espera=0;
					readyToShot=false;
					// Effect of the chosen player is passed on as the shot is launched.
					jumpFace(visitantes[chapaSelectFuera].getEfecto());
					lanzando2=true;
				}
				timer++;
			}
		});
		mScene.registerUpdateHandler(thinking);
	}
	
}
