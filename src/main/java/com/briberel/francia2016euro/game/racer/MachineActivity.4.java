package com.briberel.francia2016euro.game.racer;

import android.content.SharedPreferences;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Match screen. It keeps the match state in fields and, once the match ends, shows a results
 * panel, scores the match and saves career stats and tournament progress to SharedPreferences.
 */
public class MachineActivity extends SimpleBaseGameActivity
        implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

    private Sound mMusic;
    TimerHandler relojPartido, elPartido;
    private PhysicsWorld mPhysicsWorld;
    private ZoomCamera mSmoothCamera;

    private AnimatedSprite[] casa, fuera;
    private AnimatedSprite banderaLocal, banderaVisit;
    Sprite porterias, lineas, publiIzq, publiDer, publiAbajo, publiArriba;
    private Sprite banderaTurno, backmenu, backmenuResult, full;
    Sprite flechaIzqTactLocal, flechaDerTactLocal, flechaIzqMentLocal, flechaDerMentLocal;
    private Sprite[] chapaTurnoIm;
    Sprite relojIm;
    private Text goles;
    Text textoInfo, resultPass, resultControl, resultGK, resultRC, resultYC, levelStats, levelStatsRisk;
    Rectangle reset, tarjetaIzq, tarjetaDer, verde, barra;
    private Text time;

    private StrokeFont mStrokeFontStatsResult, mStrokeFontStatsResultBig;
    private ITextureRegion backmenuResultTextureRegion, backmenuTextureRegion;

    private Scene mScene;
    HUD hud = new HUD();

    Club clubFuera;

    private boolean enMovimiento = false;
    private int numJugCasa = 11;
    private int numJugFuera = 11;

    boolean jugando = false;
    boolean lanzando1 = false, lanzando2 = false;
    boolean pulsoShot = false, evento = false, cargaEvento = false, paseBueno = false;
    boolean bolaEnMovimiento = false, tocoBola = false;
    boolean estaSacando = true;
    boolean expulsado = false, musica = true;
    boolean balonSelect = false;
    boolean huboTarjeta = false;
    boolean readyToShot = false;

    SharedPreferences prefs;

    int golesVisitante = 0, golesLocal = 0;
    boolean finMatch = false;
    int minutos = 0;

    int timeEspera = 30;
    /**
     * Starts one above timeEspera (30 gives 31). The back button resets it to the same value.
     */
    int espera = timeEspera + 1;
    boolean pensando = false;

    int totalControl = 0, totalPase = 0, totalGK = 0, totalRC = 0, totalYC = 0;

    boolean accionSaque = true;
    boolean shotCreado = false;







    /**
     * Builds the results panel and scores the match. It writes stats and achievements to prefs,
     * draws the level progress bar and attaches the back button that tears down the match.
     */
    private void crearBotonesBack(){

        backmenuResult = new Sprite(110, 155, 750, 315, backmenuResultTextureRegion, this.getVertexBufferObjectManager());
        // The long initial string matters: an AndEngine Text built without an explicit length can
        // only hold as many characters as its first text. This leaves room for the later setText
        // values.
        resultPass = new Text(460, 208, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        resultControl = new Text(210, 208, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        resultGK = new Text(730, 208, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        resultRC = new Text(310, 275, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        resultYC = new Text(108, 275, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        levelStats = new Text(200, 357, this.mStrokeFontStatsResult, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());
        levelStatsRisk = new Text(630, 330, this.mStrokeFontStatsResultBig, "LOCAL STARTSfdasfdasfasdfasasfdasfasdfasdfa", new TextOptions(HorizontalAlign.CENTER), this.getVertexBufferObjectManager());

        int total = 0;


        SharedPreferences.Editor editor = prefs.edit();

        // ganados starts at the stored win count, so the win percentage below uses the correct
        // total even when this match is not a win.
        int perdidos = 0, ganados = prefs.getInt("ganados", 0);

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

        // Match score: win +1000, draw +200, loss -500, plus 200 per goal of difference. Passes,
        // controls and GK each add 10, and each card subtracts 50. Example: a 2-0 win with 5
        // passes, 3 controls, 1 GK and 1 yellow gives 1000+400+50+30+10-50 = 1440.
        total = total + (golesLocal - golesVisitante) * 200;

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

        int statBestMatch = prefs.getInt("statBestMatch", 0);
        // The raw score is multiplied by the rival's global level. The example above against a
        // level 8 rival gives 11520, which is below the 15000 needed for "partidazo".
        if (clubFuera.getLevelGlobal()*total > statBestMatch){
            editor.putInt("statBestMatch", clubFuera.getLevelGlobal()*total);
        }
        if (clubFuera.getLevelGlobal()*total > 15000){
            editor.putBoolean("partidazo", true);
        }

        int totalFin = clubFuera.getLevelGlobal()*total;

        // Career points start from 5000 when nothing has been stored yet.
        int statPoints = prefs.getInt("statPoints", 5000);
        editor.putInt("statPoints", statPoints + totalFin);

        int statGolFavor = prefs.getInt("statGolFavor", 0);
        editor.putInt("statGolFavor", statGolFavor + golesLocal);

        int statGolContra = prefs.getInt("statGolContra", 0);
        editor.putInt("statGolContra", statGolContra + golesVisitante);

        int statPlayed = prefs.getInt("statPlayed", 0);
        // The increment comes before the percentages, so statPlayed is at least 1 and the
        // divisions below never divide by zero.
        statPlayed++;
        editor.putInt("statPlayed", statPlayed);

        // This is integer division, so the percentage is truncated before it becomes a float. For
        // example, 2 wins in 3 matches gives 66.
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
        // The level is the career points divided by 100000 with integer division. For example,
        // 250000 points gives level 2 (NATIONAL) and 99999 gives level 0.
        int nuevoLevel = Math.round((statPoints + totalFin)/100000);

        // Only levels below 6 are stored in statLevel.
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

        // The progress bar is 547 px wide for each 100000 points and starts at x 251. For example,
        // 150000 points gives (50000*547)/100000 = 273 px of blue.
        if (statLevel !=  nuevoLevel){
            barra = new Rectangle(251, 445, Math.round((statPoints%100000)*547/100000), 28, this.getVertexBufferObjectManager());
            barra.setColor(Color.BLUE);
            hud.attachChild(barra);
            // When the level changes, verde is still created but placed off screen. The back
            // button always detaches verde, so it must exist.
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
                verde = new Rectangle(Math.round(((statPoints-nuevo)%100000)*547/100000) + 251, 445, Math.round((nuevo%100000)*547/100000), 28, this.getVertexBufferObjectManager());
                verde.setColor(Color.GREEN);
                verde.setAlpha(0.9f);
                hud.attachChild(verde);
            } else{
                // A non-positive match score shows as a red segment. It starts one pixel past the
                // blue bar, and its width has 1 added so that a score of 0 still draws a 1 px
                // mark.
                verde = new Rectangle(Math.round((statPoints%100000)*547/100000)+252, 445, Math.round((Math.abs(nuevo)%100000)*547/100000)+1, 28, this.getVertexBufferObjectManager());
                verde.setColor(Color.RED);
                verde.setAlpha(0.9f);
                hud.attachChild(verde);
            }
        }

        // Marks this rival as eliminated. The keys for indices 0 to 15 are cleared again when the
        // tournament ends.
        editor.putBoolean(clubFuera.getEquipo()+"EquipoEliminado", true);
        // The same edits are queued with apply and then written with commit. commit blocks until
        // the values are stored, so they are saved before the process may exit from the back
        // button.
        editor.apply();
        editor.commit();



        backmenu = new Sprite(735, 490, 220, 79, backmenuTextureRegion, this.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                // The panel is dismissed only on touch-down, and the event is consumed by
                // returning true.
                if (pSceneTouchEvent.isActionDown()) {
                    this.setAlpha(0.8f);

                    // Detaches the camera from its chase entity and resets zoom and centre before
                    // the match entities are removed, so the menu is drawn in a fixed view.
                    mSmoothCamera.setChaseEntity(null);
                    mSmoothCamera.setZoomFactor(1.2f);
                    mSmoothCamera.setCenter(400,240);

                    for (int i=0; i<numJugCasa; i++){
                        mScene.detachChild(casa[i]);
                    }
                    for (int i=0; i<numJugFuera; i++){
                        mScene.detachChild(fuera[i]);
                    }

                    // The shot entity is removed only if it was created. shotCreado tracks that.
                    if (shotCreado){
                        quitarShotLocal();
                    }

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

                    // Clears the physics state and stops stepping the world before the match flags
                    // are reset.
                    mPhysicsWorld.clearForces();
                    mPhysicsWorld.reset();
                    mScene.unregisterUpdateHandler(mPhysicsWorld);

                    System.gc();

                    this.setAlpha(1f);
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

                    espera = timeEspera + 1;
                    minutos = 0;

                    // Elimination is decided before the goals are zeroed below. Reordering these
                    // lines would always give a draw, so the player would never be treated as out.
                    // A draw counts as not eliminated.
                    boolean estaFuera = false;

                    if (golesVisitante > golesLocal){
                        estaFuera = true;
                    }

                    golesLocal = 0;
                    golesVisitante = 0;

                    // After round 5, or after a loss below, the tournament state is cleared: not
                    // playing, round 0, no rival and every team un-eliminated. The process then
                    // exits instead of returning to the menu.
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

                    // Otherwise the tournament goes on, and the menu is rebuilt with the flags
                    // reset above.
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
     * Leaves the game. The physics world is reset only while a match is being played, updates are
     * ignored, the engine is stopped if it is running, and the process exits.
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




}
