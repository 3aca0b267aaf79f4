package com.briberel.francia2016euro.game.racer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Match screen for the table-football game: the home side is "casa"/"locales", the away side is
 * "fuera"/"visitantes", and the game is driven by two scene timers (a 1 s clock and a 0.1 s turn
 * loop) on top of a Box2D world.
 */
public class RacerGameActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
    // ===========================================================
    // Fields
    // ===========================================================
    ITextureRegion relojTextureRegion;
    ITextureRegion tierraTextureRegion;
    ITextureRegion tierra1TextureRegion;
    ITextureRegion cespedTextureRegion;
    ITextureRegion cesped1TextureRegion;
    ITextureRegion hielo1TextureRegion;
    private Sprite chapaTurnoIm[];
    private int chapaTurno;
    private Scene mScene;
    private ZoomCamera mSmoothCamera;
    private Sprite banderaTurno;
    private Text time;
    private Text goles;
    private Sprite full;
    private AnimatedSprite casa[];
    private AnimatedSprite fuera[];

    private Body casaBody[];
    private Body fueraBody[];
    private int numJugCasa = 11;
    private int numJugFuera = 11;
    private StrokeFont mStrokeFont;
    private StrokeFont mStrokeFontGoles;
    private StrokeFont mStrokeFontPeque;
    int chapaSelectCasa = 0;
    int chapaSelectFuera = 0;
    boolean jugando = false;

    private boolean enMovimiento = false;
    private Sprite balon;
    private Body balonBody;
    private Body paloAbajo;
    private Body paloArriba;
    private Body tunel;
    private Sprite tunelSprite;
    Rectangle bottomOuterTunel;
    private Sprite pase;
    private Sprite paseGoal;
    private Sprite sombra;
    private Sprite selShotBanana;
    Sprite lineas;
    Sprite relojIm;
    Rectangle tarjetaDer;
    Rectangle tarjetaIzq;
    Text textoInfo;
    Jugador[] locales;
    Jugador[] visitantes;
    float posBolaX;
    float posBolaY;
    int timePortero;
    int tiroSelect;

    /**
     * Side whose move it is: 1 is local, 2 is visitor. Every turn handoff below also moves
     * banderaTurno (x 374 for local, 559 for visitor) to match.
     */
    int turno = 1;
    boolean lanzando1 = false;
    boolean lanzando2 = false;
    boolean pulsoShot = false;
    boolean evento = false;
    boolean cargaEvento = false;
    boolean paseBueno = false;
    boolean bolaEnMovimiento = false;
    boolean tocoBola = false;
    boolean expulsado = false;
    boolean balonSelect = false;
    boolean huboTarjeta = false;
    int terrain = 0;
    int esperaEvento = 0;
    /**
     * 0 means nobody has touched the ball since the last reset. Otherwise 1 or 2, the same side
     * numbers as turno.
     */
    int ultimoEnTocar = 0;
    /**
     * -1 means no player of this side has touched the ball yet. 0 is the goalkeeper index.
     */
    int ultimoEnTocarCasa = -1;
    int ultimoEnTocarFuera = -1;
    Club clubLocal;
    Club clubFuera;
    int golesVisitante = 0;
    int golesLocal = 0;
    int minutos = 0;
    JugadasEleven jugada = new JugadasEleven(1,0,0,2,2,2,2);
    int numPases = 0;
    boolean finMatch = false;
    HUD hud = new HUD();

    /**
     * Number of 0.1 s ticks between a shot and the turn being resolved, so 30 means 3 s. Ice
     * raises it to 40.
     */
    int timeEspera = 30;
    /**
     * Starting one above timeEspera keeps the "espera == timeEspera" resolution from firing until
     * a shot resets espera to 0.
     */
    int espera = timeEspera+1;

    boolean controloPortero = false;

    private PhysicsWorld mPhysicsWorld;

    boolean accionSaque = true;
    private Sound publico1;
    private Sound publico2;

    private int quitarInfo = 0;
    int bananasLocal;
    int bananasFuera;
    boolean estaSacando = true;
    /**
     * Builds the whole match: background and field lines for the terrain, HUD texts, the clock,
     * players and ball, and the 0.1 s loop that settles each turn and runs the end-of-match
     * sequence. turno must be chosen before jugada, bodies and controls are built, because they
     * depend on which side kicks off.
     */
    public void crearGame(){
        mSmoothCamera.setZoomFactor(1);
        mSmoothCamera.setCenter(500, 300);
        jugando = true;
        reproducirSonido(8, 0.3f);
        reproducirSonido(9, 1);
        relojIm = new Sprite(0,0, 96, 96, relojTextureRegion, getVertexBufferObjectManager());
        relojIm.setScale(0.25f);
        relojIm.setPosition(850, -29);
        hud.attachChild(relojIm);

        Random r = new Random();
        r.nextBoolean();
        balonSelect = r.nextBoolean();
        tiroSelect = 2;

        if(terrain == 0){

            Sprite bgSprite = new Sprite(0, 0, 1000, 600, tierraTextureRegion, getVertexBufferObjectManager());
            SpriteBackground background = new SpriteBackground(bgSprite);
            mScene.setBackground(background);

            lineas = new Sprite(0, 0,1000, 800, tierra1TextureRegion,this.getVertexBufferObjectManager());

        }
        // terrain only takes 0, 1 or 2 here. Any other value leaves lineas unset, and the
        // setPosition call below needs it.
        if(terrain == 1){

            Sprite bgSprite = new Sprite(0, 0, 1000, 600, cespedTextureRegion, getVertexBufferObjectManager());
            SpriteBackground background = new SpriteBackground(bgSprite);
            mScene.setBackground(background);
            lineas = new Sprite(0, 0,1000, 800, cesped1TextureRegion,this.getVertexBufferObjectManager());

        }
        if(terrain == 2){
            mScene.setBackground(new Background(0.961f, 0.961f, 0.961f,0.9f));
            lineas = new Sprite(0, 0,1000, 800, hielo1TextureRegion,this.getVertexBufferObjectManager());
            // On ice the ball slides longer, so the wait after a shot grows to 40 ticks (4 s).
            // espera is re-primed to stay one above the new value.
            timeEspera = 40;
            espera = timeEspera +1;
        }

        lineas.setPosition(0, 0);
        // The bounds extend 150 px past the left, top and right edges of the 1000 px field, so
        // zoomed views can scroll slightly beyond it.
        mSmoothCamera.setBounds(-150, -150, 1150, 800); // here we set camera bounds
        mScene.attachChild(lineas);

        mSmoothCamera.setBoundsEnabled(true);

        hud.setVisible(true);
        Random r1 = new Random();
        boolean saque = r1.nextBoolean();

        if(saque){
            // The kickoff side is recorded as the opposite of "last to touch". The restart rules
            // below give the ball to the side that did not touch last, so local kicks off here.
            turno = 1;
            ultimoEnTocar = 2;
            // In AndEngine the length of the initial string fixes how many characters this Text
            // can hold later. The long filler lets club names plus " SACA"/" PLAY" fit.
            textoInfo = new Text(228, 48, mStrokeFont, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
            if(Locale.getDefault().getLanguage().equals("es")){
                textoInfo.setText(clubLocal.getNombre_es()+" SACA");
            }else{
                textoInfo.setText(clubLocal.getNombre() + " PLAY");
            }

            // Centres the text on x = 500, the middle of the 1000 px field. For example, a 300 px
            // wide text goes to x = 200.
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
        // Rebuilt now that ultimoEnTocar and both clubs are known. The default built at field
        // declaration is only a placeholder.
        jugada = new JugadasEleven(1,0,ultimoEnTocar,clubLocal.getTactica(),clubFuera.getTactica(),clubLocal.getMentality(),clubFuera.getMentality());

        // The trailing spaces reserve room for times up to "mm:ss".
        time = new Text(920, 6, mStrokeFontPeque, "0:00    ", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());

        final Calendar tiempo = new GregorianCalendar();

        // Only MINUTE and SECOND are read back. Starting both at zero makes the display begin at
        // 0:00, and each tick adds one second. After 65 ticks it shows "1:05".
        tiempo.set(1983,5,8,0,0,0);

        TimerHandler reloj;

        // Creamos el nuevo temporizador: se ejecuta cada segundo y es periódico
        reloj = new TimerHandler(1, true, new ITimerCallback() {
            int timeContador = 0;
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {

                if(!finMatch){
                    timeContador ++;

                    tiempo.add(Calendar.SECOND, 1);
                    String timer;
                    // Pads seconds to two digits: 7 s shows as "0:07", not "0:7".
                    if(tiempo.get(Calendar.SECOND)<10){
                        timer = String.valueOf(tiempo.get(Calendar.MINUTE)) + ":0" +String.valueOf(tiempo.get(Calendar.SECOND));

                    }else
                    {
                        timer = String.valueOf(tiempo.get(Calendar.MINUTE)) + ":" + String.valueOf(tiempo.get(Calendar.SECOND));
                    }
                    time.setText(timer);
                    // With minutos 0 the match lasts 600 one-second ticks (10 min). The clock
                    // turns red at 540 (9:00) as a one-minute warning.
                    if(minutos==0&&timeContador==540){
                        time.setColor(Color.RED);
                        relojIm.setColor(Color.RED);
                    }
                    if(minutos==0&&timeContador==600){
                        finMatch = true;
                        time.setColor(Color.BLACK);
                        relojIm.setColor(Color.BLACK);
                    }
                    if(minutos==1&&timeContador==1740){
                        time.setColor(Color.RED);
                        relojIm.setColor(Color.RED);
                    }
                    // With minutos 1 the match ends after 1200 ticks (20 min).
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
        // 30 fixed steps per second, zero gravity because the field is seen from above, sleeping
        // disabled, 8 velocity iterations and 1 position iteration per step.
        mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, 0), false, 8, 1);
        this.getVertexBufferObjectManager();


        goles = new Text(372, 8, mStrokeFontGoles, "Hello AndEngine!\nYou can even have multilined text!", new TextOptions(HorizontalAlign.CENTER), getVertexBufferObjectManager());
        goles.setPosition(700 - goles.getWidth()/2, 8);
        if(terrain == 2){
            goles.setColor(Color.BLACK );
            time.setColor(Color.BLACK );
            relojIm.setColor(1f, 0.549f, 0);
        }
        goles.setText(String.valueOf(golesLocal)+" - "+String.valueOf(golesVisitante));

        hud.attachChild(time);
        hud.attachChild(goles);

        chapaSelectCasa = jugada.getJugSelect();
        chapaSelectFuera = jugada.getJugSelect();

        casa = new AnimatedSprite[numJugCasa];
        fuera = new AnimatedSprite[numJugFuera];
        casaBody = new Body[numJugCasa];
        fueraBody = new Body[numJugFuera];
        locales = new Jugador[numJugCasa];
        visitantes = new Jugador[numJugFuera];
        // The arrays are sized once here. A sending-off later lowers numJugCasa or numJugFuera,
        // and every loop stops at the count, so the last index is simply no longer visited.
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


        // Slot 0 holds the local turn marker and slot 1 the visitor's. chapaTurno counts shots
        // left in the current turn, starting at 1.
        chapaTurnoIm = new Sprite[2];
        chapaTurno = 1;

        initTactics();
        initBanderas();
        initRacetrackBorders();
        initSombra();
        initPase();
        initPaseGoal();


        initChapas();
        jugada.setJugada(1);
        initBalon();
        posBolaX = 0;
        posBolaY = 0;
        // Only the side whose turn it is gets shot indicators and touchable players.
        if(turno==1){
            initShotImaLocal();
            initChapasLocal();
        }else{
            initShotImaVisit();
            initChapasVisit();
        }

        crearZoom();
        initOnScreenControls();
        mScene.registerTouchArea(sombra);

        colocarStick();
        selShotBanana.setVisible(false);

        mScene.registerUpdateHandler(mPhysicsWorld);
        // Main game loop, 10 ticks per second. Turn resolution, pass and goalkeeper checks,
        // restarts after events and the end-of-match animation all run here. t counts ticks only
        // after finMatch.
        mScene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
            int t = 0;
            int canticos = 0;
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {

                if (finMatch&&t==0) {
                    ponerTunel();
                    reproducirSonido(7, 0.2f);
                    mPhysicsWorld.clearForces();
                    mScene.detachChild(pase);
                    mScene.detachChild(paseGoal);
                    mScene.detachChild(balon);
                    mScene.detachChild(sombra);
                    // Pushing canticos past 58 means the chant restart at 58 is never reached
                    // again, so the crowd loop stops after full time.
                    canticos = 59;
                    espera = timeEspera+1;
                    // Set past 30 so the "hide at 30" check does not fire and the end message
                    // stays visible.
                    quitarInfo = 50;
                    textoInfo.setVisible(true);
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
                    // The tunnel rises 2 px per tick until y reaches 680, and it stretches by 2%
                    // on every 9th tick.
                    if(tunelSprite.getY()>680){
                        tunelSprite.setPosition(tunelSprite.getX(), tunelSprite.getY()-2);
                        if(t%9==0)
                            tunelSprite.setScaleY(tunelSprite.getScaleY() * 1.02f);
                    }

                }
                // 0.8 s after full time the ball, posts and tunnel bodies are switched off. A
                // sideways gravity of (-1.8, 1.1) then drags the remaining player bodies to the
                // left and toward larger y. Damping 2 on both goalkeepers slows them down.
                if(t==8){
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

                    Vector2 l = Vector2Pool.obtain(-1.8f,1.1f);
                    mPhysicsWorld.setGravity(l);
                    pase.setVisible(false);
                    paseGoal.setVisible(false);
                }

                if(t==17){
                    reproducirSonido(8, 1.2f);
                }

                // 3 s after full time the result replaces the end message. It is placed lower (y
                // 150) and comes with the back buttons.
                if(t==30){
                    mScene.detachChild(textoInfo);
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
                // While a goalkeeper holds the ball the wait counter is frozen, so turn resolution
                // cannot run in the middle of the hold sequence.
                if(!controloPortero)
                    espera ++;

                quitarInfo++;
                canticos++;
                if(canticos==58){
                    publico1.stop();
                    publico2.stop();
                    reproducirSonido(9, 1);
                    canticos = 0;
                }
                // The info text shows on the first tick after quitarInfo is reset to 0 and hides
                // at 30, so each message stays about 3 s.
                if(quitarInfo==1){
                    textoInfo.setVisible(true);
                }
                if(quitarInfo==30){
                    textoInfo.setVisible(false);
                }
                if(!finMatch){
                    // After an event (goal, foul, out of play) espera is pinned above timeEspera
                    // so normal resolution stays off. After 10 ticks (1 s) the restart below is
                    // set up.
                    if(cargaEvento){
                        esperaEvento++;
                        espera = timeEspera+1;
                    }
                    if(esperaEvento==10){
                        cargaEvento = false;
                        esperaEvento = 0;
                        numPases = 0;
                        estaSacando = true;
                        accionSaque = true;
                        mSmoothCamera.setChaseEntity(null);

                        deleteChapas();
                        // The connector is unregistered before its body is destroyed so the sprite
                        // is never synced to a dead body. initBalon then creates a fresh ball at
                        // the position jugada holds.
                        PhysicsConnector balonPhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(balon);
                        mPhysicsWorld.unregisterPhysicsConnector(balonPhysicsConnector);
                        mPhysicsWorld.destroyBody(balonPhysicsConnector.getBody());
                        mScene.unregisterTouchArea(balon);
                        mScene.detachChild(balon);
                        System.gc();
                        initBalon();
                        // posBolaX/posBolaY store the ball sprite position plus 8.
                        posBolaX = balon.getX()+8;
                        posBolaY = balon.getY()+8;

                        // The side still holding turno here loses one player. Its selection falls
                        // back to index 0 so it cannot point at the removed last slot.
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

                        // Codes 4 and 5 are penalties. They only add a message here; the turn swap
                        // for them is handled below.
                        if(jugada.getJugada()==4 || jugada.getJugada()==5){
                            textoInfo.setText("PENALTY");
                            textoInfo.setPosition(500 - textoInfo.getWidth() / 2, 50);
                            quitarInfo = 0;
                        }

                        // Codes 4–7 hand the turn to the other side. Codes 2–3 and 8–13 give it to
                        // the side that did not touch the ball last, using jugada's record.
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

                        chapaTurno = 1;
                        numPases = 0;

                        huboTarjeta = false;


                        evento = false;
                        estaSacando = true;
                        // estaSacando is true at this point, so the restart always selects the
                        // player chosen by jugada. full is parked at x 840 for local and -70 for
                        // visitor.
                        if(turno==1){
                            if(estaSacando)
                                chapaSelectCasa = jugada.getJugSelect();

                            full.setX(840);
                        }else{
                            if(estaSacando)
                                chapaSelectFuera = jugada.getJugSelect();

                            full.setX(-70);
                        }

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

                        // Cleared only after the players and controls are rebuilt, so the setup
                        // code above sees a restart in progress.
                        estaSacando = false;
                        colocarStick();

                        // 0 counts as open play for the "< 1 or > 13" checks below, so pass and
                        // goalkeeper detection work again after the restart.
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
                    // Goalkeeper hold sequence, counted in 0.1 s ticks. At 10 the ball body is
                    // removed and the sprite is parked on the keeper. At 15 the opponents are
                    // pushed away. At 20 the keeper's own outfield players are moved up. At 30 the
                    // ball is rebuilt in front of the keeper and play resumes.
                    if(controloPortero&&!huboTarjeta){
                        timePortero++;
                        accionSaque = true;
                        float porteroX;
                        float porteroY;
                        if(turno==1){
                            porteroX = casa[0].getX()+16;
                            porteroY = casa[0].getY()+16;
                        }else {
                            porteroX = fuera[0].getX()+16;
                            porteroY = fuera[0].getY()+16;
                        }
                        if(timePortero==10){
                            PhysicsConnector balonPhysicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(balon);
                            mPhysicsWorld.unregisterPhysicsConnector(balonPhysicsConnector);
                            mPhysicsWorld.destroyBody(balonPhysicsConnector.getBody());
                            balon.setPosition(porteroX,porteroY);

                        }
                        if(timePortero==15){
                            if(turno==1){
                                // Index 0 (the opposing keeper) is skipped. Both distance checks
                                // can match, and the later one wins. A player at x 350 ends with
                                // speed 4, one at x 500 with speed 3. The y part points toward the
                                // horizontal middle line at 300.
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
                        // Setting timePortero to 31 afterwards keeps this step from running twice.
                        if(timePortero==30){
                            if(turno==1){
                                int jugX = Math.round(casa[0].getX() + 32);
                                int jugY = Math.round(casa[0].getY() + 32);

                                mScene.detachChild(balon);

                                // The ball is placed relative to the keeper's position plus 32.
                                // For example, a local keeper sprite at x 100 puts the ball at x
                                // 100 + 32 + 35 = 167. The visitor offset is -65 because that
                                // keeper faces the other way.
                                jugada.setBalonX(jugX + 35);
                                jugada.setBalonY(jugY - 16);

                                initShotImaLocal();
                                initChapasLocal();
                                ultimoEnTocarCasa = 0;
                            }else{
                                int jugX = Math.round(fuera[0].getX() + 32);
                                int jugY = Math.round(fuera[0].getY() + 32);

                                mScene.detachChild(balon);

                                jugada.setBalonX(jugX - 65);
                                jugada.setBalonY(jugY - 16);

                                initShotImaVisit();
                                initChapasVisit();
                                ultimoEnTocarFuera = 0;
                            }
                            initBalon();
                            controloPortero = false;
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
                            jugada.setJugada(-1);
                            tiroSelect = 2;
                            bolaEnMovimiento = false;
                            pase.setVisible(false) ;
                            paseGoal.setVisible(false) ;
                            quitarToqueZoom();


                            rellenarBananas();

                        }

                    }
                    // After an event with code 2–13, espera drops back to 10, so resolution is put
                    // off for another timeEspera − 10 ticks (2 s at 30).
                    if(espera==timeEspera&&evento&&jugada.getJugada()>1&&jugada.getJugada()<14){
                        espera = 10;
                    }
                    if(espera==timeEspera&&!expulsado&&!controloPortero){
                        mSmoothCamera.setChaseEntity(null);
                        if(quitarInfo==1){
                            textoInfo.setVisible(true);
                        }
                        if(quitarInfo==30){
                            textoInfo.setVisible(false);
                        }
                        // Pass and control credit is only checked when the side is on its last
                        // shot, or on its first shot after a restart shot. There must be no card,
                        // no pass counted yet, a recorded touch, and open play.
                        if((chapaTurno==0||(chapaTurno==1&&!accionSaque))&&!huboTarjeta&&numPases<1&&ultimoEnTocar!=0&&(jugada.getJugada()<1||jugada.getJugada()>13)){
                            if(turno == 1){

                                for(int i=0;i<numJugCasa;i++){
                                    final float jugX = casa[i].getX() + 32;
                                    final float jugY = casa[i].getY() + 32;

                                    final Vector2 l = Vector2Pool.obtain(jugX,jugY);
                                    final Vector2 m = Vector2Pool.obtain((balon.getX()+16),(balon.getY()+16));

                                    // Contact means less than 42 px between the player's position
                                    // plus 32 and the ball's position plus 16. paseBueno caps
                                    // credit at one per shot.
                                    if(l.dst(m)<42&&!paseBueno&&tocoBola){
                                        // The player who shot reaching the ball again is a
                                        // "control". Another teammate reaching it is a "pass". The
                                        // keeper (index 0) never earns a control.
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

                                    // Every player's restart flag is cleared after one resolution,
                                    // so control credit is only withheld on the first check after
                                    // a restart.
                                    locales[i].setEstaSacando(false);
                                }

                            }else{
                                for(int i=0;i<numJugFuera;i++){
                                    final float jugX = fuera[i].getX() + 32;
                                    final float jugY = fuera[i].getY() + 32;

                                    final Vector2 l = Vector2Pool.obtain(jugX,jugY);
                                    final Vector2 m = Vector2Pool.obtain((balon.getX()+16),(balon.getY()+16));
                                    if(l.dst(m)<42&&!paseBueno&&tocoBola){
                                        pase.setScale(0.44f);
                                        pase.setPosition(jugX-96, jugY-96);
                                        pase.setVisible(true) ;
                                        paseBueno = true;
                                        numPases ++;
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
                        if(!controloPortero&&!huboTarjeta&&ultimoEnTocar!=0&&(jugada.getJugada()<1||jugada.getJugada()>13)){
                            // A keeper catch only counts if the keeper made the shot and no other
                            // player of his side has touched the ball since. His position plus 32
                            // must also lie in his own area: x 0–224, y 146–427 for local.
                            if(turno == 1&&chapaSelectCasa==0&&(ultimoEnTocarCasa==0||ultimoEnTocarCasa==-1)){

                                float jugX = casa[0].getX() + 32;
                                float jugY = casa[0].getY() + 32;
                                if(jugX>0&&jugX<224&&jugY>146&&jugY<427){
                                    final Vector2 l = Vector2Pool.obtain(jugX,jugY);
                                    final Vector2 m = Vector2Pool.obtain((balon.getX()+16),(balon.getY()+16));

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
                                // The visitor keeper's area is on the right: x 774–1000, y
                                // 142–427.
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
                            // A catch keeps the turn with the keeper's side and gives it a fresh
                            // shot. espera is pushed past timeEspera so this resolution does not
                            // repeat while the hold sequence runs.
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
                        // chapaTurno counts shots left. A restart shot (accionSaque) does not use
                        // one up. After the second shot the turn passes to the other side, unless
                        // a good pass earned another shot.
                        if(lanzando1&&turno==1&&!huboTarjeta){
                            if(!controloPortero) {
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
                                        turno = 1;
                                        banderaTurno.setPosition(374, 2);
                                        initShotImaLocal();
                                        initChapasLocal();
                                    }
                                }
                            }
                        }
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
                        // After a card the turn always goes to the other side with a full shot
                        // allowance, treated as a restart.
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
                        // End of turn resolution: shot state is reset and controls, cards and
                        // bananas are refreshed for whoever now has the turn. This is skipped
                        // while a keeper holds the ball, because the hold sequence does its own
                        // reset at tick 30.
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
                    // A shot was just made: the wait restarts at 0, so resolution runs timeEspera
                    // ticks later. The aim shadow is hidden and moved to 5000,5000, far outside
                    // the camera bounds.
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

}
