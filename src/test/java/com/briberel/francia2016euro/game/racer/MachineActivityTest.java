/*
 * Drives MachineActivity under Robolectric through a ScreenDriver that taps, drags, pinches and
 * lets time pass, and reads the game's state from the activity's fields and from the "Params_VS"
 * preferences. Those preferences are cleared before each test, so each test writes the tournament
 * stage it needs before starting the screen. Helpers find the chips and the ball in the AndEngine
 * scene by type and scale, choose a home shot, and restart until the wanted side kicks off, since
 * the game draws that side at random. Tests that expect an exit refuse it first, and exit is
 * allowed again after every test.
 */
package com.briberel.francia2016euro.game.racer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.briberel.francia2016euro.R;
import com.briberel.francia2016euro.launcher.ExampleLauncher;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The tournament against the computer (issue 5), driven as a user does: taps and drags on the surface, time passing. */
@RunWith(RobolectricTestRunner.class)
public class MachineActivityTest {

    /**
     * Kept so that a test can pause the same activity it started; each call to start replaces it.
     */
    private ActivityController<MachineActivity> controller;
    private MachineActivity a;
    private ScreenDriver d;

    /**
     * Mode 0 is the private mode; the file name has to match the one the game reads and writes.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Params_VS", 0);
    }

    @Before
    public void clearPrefs() {
        // commit writes synchronously, so the next start sees the empty file.
        prefs().edit().clear().commit();
    }

    @After
    public void allowExit() {
        // Restores the driver's exit handling after every test, because several tests switch it
        // off with refuseExit.
        ScreenDriver.allowExit();
    }

    private void start() {
        // setup runs create, start, postCreate, resume and visible, so the scene is built before
        // the driver wraps the activity.
        controller = Robolectric.buildActivity(MachineActivity.class).setup();
        a = controller.get();
        d = new ScreenDriver(a);
    }

    /** The user leaves the screen (the activity is paused, never destroyed: onDestroy ends the process). */
    private void leave() {
        controller.pause();
    }

    private void tapNext() {
        // Scene point that moves from the entry screen to the round menu.
        d.tapScene(591, 396);
    }

    private void tapPlay() {
        // Scene point on the round menu that starts the match.
        d.tapScene(398, 396);
    }

    /** Starts the screen and the match until the given side kicks off (the side is drawn at random). */
    private void kickOff(int side) {
        for (int k = 0; k < 40; k++) {
            start();
            // When a tournament is already running the screen opens on the round menu, so Next is
            // tapped only from the entry screen.
            if (!prefs().getBoolean("WCJugando", false)) {
                tapNext();
            }
            tapPlay();
            // turno 1 is the home player and 2 is the computer. A wrong draw is left and the
            // screen started again, up to 40 times.
            if (a.turno == side) {
                return;
            }
            leave();
        }
        throw new AssertionError("side " + side + " never kicked off");
    }

    /** The chips on the pitch: home ones are the game's touchable subclasses, away ones plain AnimatedSprites. */
    private List<Sprite> chips(boolean home) {
        List<Sprite> list = new ArrayList<>();
        Scene scene = a.getEngine().getScene();
        for (int i = 0; i < scene.getChildCount(); i++) {
            Object o = scene.getChildByIndex(i);
            // The exact-class comparison splits the sides. The list follows the scene's child
            // order, which is the order chapaSelectCasa indexes.
            if (o instanceof AnimatedSprite && ((AnimatedSprite) o).getScaleX() == 0.35f && (o.getClass() != AnimatedSprite.class) == home) {
                list.add((Sprite) o);
            }
        }
        return list;
    }

    private Sprite ball() {
        Scene scene = a.getEngine().getScene();
        for (int i = 0; i < scene.getChildCount(); i++) {
            Object o = scene.getChildByIndex(i);
            // The first plain, non-animated Sprite that is 32 px wide at scale 0.35 is taken as
            // the ball; null when nothing matches.
            if (o instanceof Sprite && !(o instanceof AnimatedSprite) && ((Sprite) o).getWidth() == 32 && ((Sprite) o).getScaleX() == 0.35f) {
                return (Sprite) o;
            }
        }
        return null;
    }

    private static float cx(Sprite chip) {
        // Adds 32 to the sprite's top-left corner to reach its centre, just as the ball's centre
        // is found by adding 16.
        return chip.getX() + 32;
    }

    private static float cy(Sprite chip) {
        return chip.getY() + 32;
    }

    /** Drags from the chip's centre away from the direction (dx, dy) by power (0..1 of the stick) and lets go. */
    private void shoot(Sprite chip, float dx, float dy, float power) {
        float n = (float) Math.hypot(dx, dy);
        // The drag runs opposite to the wanted direction, for power times 64 px: a shot to the
        // right (1,0) at power 0.5 drags to 32 px left of the centre.
        float ox = -dx / n * power * 64, oy = -dy / n * power * 64;
        d.pressAndDragScene(cx(chip), cy(chip), cx(chip) + ox, cy(chip) + oy);
        // Lifting at the end of the drag releases the shot.
        d.liftScene(cx(chip) + ox, cy(chip) + oy);
    }

    private static double segDist(float ax, float ay, float bx, float by, float px, float py) {
        float vx = bx - ax, vy = by - ay;
        // t projects P onto AB and is clamped to 0..1 so the nearest point stays on the segment.
        // 1e-6 stops a zero-length segment from dividing by zero; such a segment then measures the
        // distance to A.
        float t = Math.max(0, Math.min(1, ((px - ax) * vx + (py - ay) * vy) / (vx * vx + vy * vy + 1e-6f)));
        return Math.hypot(ax + t * vx - px, ay + t * vy - py);
    }

    /**
     * True when no chip of either side, apart from mover and target, has its centre within room of
     * the segment.
     */
    private boolean clear(Sprite mover, Sprite target, float ax, float ay, float bx, float by, double room) {
        for (boolean side : new boolean[] {true, false}) {
            for (Sprite o : chips(side)) {
                if (o != mover && o != target && segDist(ax, ay, bx, by, cx(o), cy(o)) < room) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A home chip can be tapped unless it lies under the stick of the selected one. */
    private boolean selectable(Sprite chip, Sprite selected) {
        // 70 px on either axis approximates the stick's area around the selected chip, where a tap
        // would reach the stick instead of the chip.
        return chip == selected || Math.abs(cx(chip) - cx(selected)) > 70 || Math.abs(cy(chip) - cy(selected)) > 70;
    }

    private void select(Sprite chip, Sprite selected) {
        if (chip != selected) {
            d.tapScene(cx(chip), cy(chip));
        }
    }

    private boolean homeToPlay() {
        // Home may act only when it has the turn, no home shot is in flight, no event is running
        // or loading, the match has not ended, and espera has passed timeEspera.
        return a.turno == 1 && !a.lanzando1 && !a.evento && !a.cargaEvento && !a.finMatch && a.espera > a.timeEspera;
    }

    /** One home turn as a simple player: a chip with a free run flicks the ball at the goal (banana on); else a nudge. */
    private void attack() {
        Sprite b = ball();
        float bx = b.getX() + 16, by = b.getY() + 16;
        List<Sprite> home = chips(true);
        Sprite sel = home.get(a.chapaSelectCasa), best = null;
        float gx = 0, gy = 0;
        double bestScore = Double.MAX_VALUE;
        // Three targets on X 959: Y 286 and 24 px either side of it.
        for (float ty : new float[] {286, 262, 310}) {
            float dx = 959 - bx, dy = ty - by, n = (float) Math.hypot(dx, dy);
            // The contact point lies 16.8 px behind the ball on the line to the target; a chip
            // that strikes there sends the ball that way.
            float px = bx - dx / n * 16.8f, py = by - dy / n * 16.8f;
            // A lane with any chip within 18 px is still allowed, but it adds 150 to the score.
            boolean lane = clear(null, null, bx, by, 959, ty, 18);
            for (Sprite h : home) {
                double dist = Math.hypot(cx(h) - px, cy(h) - py);
                // behind holds when the cosine of the angle between chip-to-contact and
                // ball-to-target is over 0.7 (under about 46 degrees), so the flick also carries
                // toward the goal.
                boolean behind = (px - cx(h)) * dx + (py - cy(h)) * dy > 0.7 * dist * n;
                double score = dist + (lane ? 0 : 150);
                // The lowest score over all chips and all three targets wins, among chips that can
                // be tapped, lie within 260 px and have a free 24 px path to the contact point.
                if (behind && selectable(h, sel) && dist < 260 && clear(h, null, cx(h), cy(h), px, py, 24) && score < bestScore) {
                    bestScore = score;
                    best = h;
                    gx = px;
                    gy = py;
                }
            }
        }
        if (best == null) {
            // With no candidate, the selected chip is nudged at power 0.07 toward Y 300, which
            // passes the turn.
            shoot(sel, 0, cy(sel) < 300 ? 1 : -1, 0.07f);
            return;
        }
        select(best, sel);
        // Camera point (30,395) picks the shot type before the flick.
        d.tapCamera(30, 395);
        shoot(best, gx - cx(best), gy - cy(best), 1f);
    }

    /** Plays home turns until the match ends (or the computer leads, when stopAtRivalGoal). */
    private void playUntilEnd(boolean stopAtRivalGoal) {
        // 4000 steps of 0.5 s cap the loop at about 2000 s of game time.
        for (int s = 0; s < 4000 && !a.finMatch && !(stopAtRivalGoal && a.golesVisitante > a.golesLocal); s++) {
            if (homeToPlay()) {
                attack();
            }
            // Time passes on every step, whether or not home acted, so the computer's turns and
            // the clock keep running.
            d.pass(0.5);
        }
    }

    /** Lets the clock reach 6:00 untouched with home to play (0-0), then plays the golden goal and the end. */
    private void playDrawnMatchToItsEnd() {
        kickOff(1);
        // 361 s takes the clock past 6:00 with nobody playing, so the score stays 0-0.
        d.pass(361);
        assertEquals("EXTRA TIME - GOLDEN GOAL", a.textoInfo.getText().toString());
        playUntilEnd(false);
        // Four more seconds let the result show.
        d.pass(4);
    }

    private String hudTexts() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < a.hud.getChildCount(); i++) {
            // Only Text children are joined, each one in brackets, so a check can look for a whole
            // entry such as [0 - 0].
            if (a.hud.getChildByIndex(i) instanceof Text) {
                b.append('[').append(((Text) a.hud.getChildByIndex(i)).getText()).append(']');
            }
        }
        return b.toString();
    }

    private void tapBackButton() {
        d.tapCamera(735 + 110, 490 + 40);
    }

    @Test
    public void entryScreenShowsStatsStepsTeamsTogglesSoundAndStartsTournament() {
        // As a won final left by the back key leaves them: no tournament running, round 5.
        prefs().edit().putInt("WCJugadas", 3).putInt("WCGanadas", 1).putBoolean("5EquipoEliminado", true).putInt("rondaJugando", 5).commit();
        start();
        assertEquals("3 PLAYED / 1 VICTORIES", a.winnerText.getText().toString());
        // Right, right, then left: the home team ends on index 1.
        d.tapScene(706, 268);
        d.tapScene(706, 268);
        d.tapScene(467, 268);
        assertEquals(1, a.paisSelectCasa);
        assertEquals(new Club(1).getNombre(), a.nombrePais1.getText().toString());
        // Twenty more right taps stop at 15, and the fourteen left taps below bring it back to 1.
        for (int i = 0; i < 20; i++) {
            d.tapScene(706, 268);
        }
        assertEquals(15, a.paisSelectCasa);
        for (int i = 0; i < 14; i++) {
            d.tapScene(467, 268);
        }
        d.tapScene(700, 107);
        assertFalse(a.musica);
        assertFalse(prefs().getBoolean("musica", true));
        tapNext();
        assertEquals(1, prefs().getInt("WCClubLocal", -1));
        // Starting the tournament takes the chosen team out of the draw and clears the round-5
        // team flag left from before.
        assertTrue(prefs().getBoolean("1EquipoEliminado", false));
        assertFalse(prefs().getBoolean("5EquipoEliminado", true));
        assertEquals("1/16 FINAL", a.roundText.getText().toString());
        assertEquals("the new tournament starts at round 0", 0, prefs().getInt("rondaJugando", -1));
    }

    @Test
    public void menuDrawsRivalKeepsItAndPicksTimeShirtsSoundThenPlays() {
        prefs().edit().putBoolean("WCJugando", true).putInt("WCClubLocal", 3).putBoolean("3EquipoEliminado", true).putInt("rondaJugando", 1).commit();
        start();
        assertEquals("1/8 FINAL", a.roundText.getText().toString());
        int rival = prefs().getInt("WCRival", -1);
        // The drawn rival must differ from home team 3.
        assertTrue(rival >= 0 && rival != 3);
        assertFalse(prefs().getBoolean("WCPasoRonda", true));
        Club club = new Club(rival);
        assertEquals(club.getLevelGK() + "", a.rectanGK.getText().toString());
        assertEquals(club.getLevelDefensa(true) + "", a.rectanDF.getText().toString());
        assertEquals(club.getLevelAtaque() + "", a.rectanAT.getText().toString());
        d.tapScene(168, 242);
        d.tapScene(538, 237);
        assertFalse(a.shirtLocal);
        assertFalse(a.shirtVisit);
        d.tapScene(140, 398);
        // The time taps store 1 and then 2, and the reopened screen shows minutos 2.
        assertEquals(1, prefs().getInt("tiempoPartidoMachine", -1));
        d.tapScene(230, 398);
        assertEquals(2, prefs().getInt("tiempoPartidoMachine", -1));
        d.tapScene(700, 107);
        assertFalse(prefs().getBoolean("musica", true));
        // Leaving and starting again must keep the rival instead of drawing a new one.
        leave();
        start();
        assertEquals(rival, prefs().getInt("WCRival", -1));
        assertEquals(club.getNombre(), a.nombrePais2.getText().toString());
        assertEquals(2, a.minutos);
        tapPlay();
        assertTrue(a.jugando);
        assertTrue(prefs().getBoolean("WCJugando", false));
        // Eleven chips per side.
        assertEquals(22, chips(true).size() + chips(false).size());
        assertTrue(hudTexts().contains("[0 - 0]"));
    }

    @Test
    public void playerSelectsChipPicksShotAndFlicksIt() {
        kickOff(1);
        Sprite selected = chips(true).get(a.chapaSelectCasa);
        Sprite other = chips(true).get(9);
        select(other, selected);
        assertEquals(9, a.chapaSelectCasa);
        // Camera point (30,315) selects shot type 3.
        d.tapCamera(30, 315);
        assertEquals(3, a.tiroSelect);
        float x = other.getX(), y = other.getY();
        // The direction (0,1) is down the screen, at 40% power, so the chip's Y must grow while
        // its X stays within 30 px.
        shoot(other, 0, 1, 0.4f);
        d.pass(0.2);
        assertTrue(a.lanzando1);
        d.pass(1);
        assertTrue(other.getY() > y + 20);
        assertEquals(x, other.getX(), 30);
    }

    @Test
    public void computerPlaysItsTurnWithoutTouchesAndTurnsAlternate() {
        kickOff(2);
        List<float[]> before = new ArrayList<>();
        for (Sprite s : chips(false)) {
            before.add(new float[] {s.getX(), s.getY()});
        }
        // Waits up to 4 s, in steps of 0.1 s, for the computer to shoot.
        for (int i = 0; i < 40 && !a.lanzando2; i++) {
            d.pass(0.1);
        }
        assertTrue(a.pensando || a.haTirado);
        assertTrue(a.lanzando2);
        d.pass(5);
        boolean moved = false;
        // The computer's turn counts as played if any of its chips moved more than 5 px.
        for (int i = 0; i < before.size(); i++) {
            Sprite s = chips(false).get(i);
            moved |= Math.hypot(s.getX() - before.get(i)[0], s.getY() - before.get(i)[1]) > 5;
        }
        assertTrue(moved);
        // Allows up to 50 s for the turn to come back to home.
        for (int i = 0; i < 100 && a.turno == 2; i++) {
            d.pass(0.5);
        }
        assertEquals(1, a.turno);
    }

    @Test
    public void clockEndsDrawnTimeInGoldenGoalThatTheNextGoalEnds() {
        kickOff(1);
        // At 359 s the clock reads 5:59 and regular time goes on; two more seconds end it.
        d.pass(359);
        assertTrue(hudTexts().contains("[5:59]"));
        assertFalse(a.partidoAcabado);
        d.pass(2);
        assertTrue(a.partidoAcabado);
        assertFalse(a.finMatch);
        assertEquals("EXTRA TIME - GOLDEN GOAL", a.textoInfo.getText().toString());
        playUntilEnd(false);
        assertTrue(a.finMatch);
        // A golden goal ends the extra time, so the two scores must differ.
        assertNotEquals(a.golesLocal, a.golesVisitante);
        assertTrue(hudTexts().contains("[" + a.golesLocal + " - " + a.golesVisitante + "]"));
        d.pass(0.2);
        assertEquals("END OF THE MATCH", a.textoInfo.getText().toString());
        // The finished match moves rondaJugando on from 0 to 1.
        assertEquals(1, prefs().getInt("rondaJugando", 0));
    }

    @Test
    public void resultScreenShowsPointsAndWritesCareerStats() {
        // A known starting total of points, so the match's points can be checked as the change.
        prefs().edit().putInt("statPoints", 20000).commit();
        playDrawnMatchToItsEnd();
        boolean won = a.golesLocal > a.golesVisitante;
        // Example: a 1-0 win with 3 passes, controls and keeper actions together and no cards
        // gives 1000 + 200 + 30 = 1230, and a rival of global level 8 makes it 9840.
        int total = (won ? 1000 : -500) + (a.golesLocal - a.golesVisitante) * 200
                + (a.totalPase + a.totalControl + a.totalGK) * 10 - (a.totalYC + a.totalRC) * 50;
        int fin = total * a.clubFuera.getLevelGlobal();
        assertEquals(fin + "", a.levelStatsRisk.getText().toString());
        assertEquals(a.totalPase + "", a.resultPass.getText().toString());
        assertEquals(a.totalYC + "", a.resultYC.getText().toString());
        assertEquals("LOCAL   " + (20000 + fin), a.levelStats.getText().toString());
        SharedPreferences p = prefs();
        assertEquals(20000 + fin, p.getInt("statPoints", 0));
        assertEquals(20000 + fin, p.getInt("statNumPoints", 0));
        // The best match stays 0 when the match scored negative.
        assertEquals(Math.max(0, fin), p.getInt("statBestMatch", 0));
        assertEquals(1, p.getInt("statPlayed", 0));
        assertEquals(won ? 1 : 0, p.getInt("ganados", 0));
        assertEquals(won ? 0 : 1, p.getInt("perdidos", 0));
        assertEquals(won ? 1 : 0, p.getInt("ganadosSeguidos", -1));
        assertEquals(a.golesLocal, p.getInt("statGolFavor", -1));
        assertEquals(a.golesVisitante, p.getInt("statGolContra", -1));
        assertEquals(a.totalYC, p.getInt("statNumYC", -1));
        assertEquals(won ? 100 : 0, p.getInt("statPorcWin", -1));
        // The rival is marked as out whatever the result.
        assertTrue(p.getBoolean(a.clubFuera.getEquipo() + "EquipoEliminado", false));
    }

    @Test
    public void lossEndsTournamentAndBackAsksToExit() {
        // Round 2 with four matches played: a loss must make it five and end the tournament.
        prefs().edit().putBoolean("WCJugando", true).putInt("WCClubLocal", 2).putBoolean("2EquipoEliminado", true).putInt("rondaJugando", 2).putInt("WCJugadas", 4).commit();
        for (int k = 0; k < 5; k++) {
            kickOff(1);
            playUntilEnd(false);
            // Only a loss ends the loop. After a win the screen is left and round 2 restored for
            // another try, up to five tries.
            if (a.golesVisitante > a.golesLocal) {
                break;
            }
            leave();
            // Setting WCPasoRonda back to false undoes the round the win passed, so the same round
            // is played again.
            prefs().edit().putBoolean("WCJugando", true).putInt("rondaJugando", 2).putBoolean("WCPasoRonda", false).commit();
        }
        d.pass(4);
        assertEquals("ELIMINATED", a.textoInfo.getText().toString());
        assertEquals(5, prefs().getInt("WCJugadas", 0));
        assertFalse(prefs().getBoolean("WCJugando", true));
        assertEquals(0, prefs().getInt("rondaJugando", -1));
        // Once the tournament ends, the rival goes back to -1 and the round to 0.
        assertEquals(-1, prefs().getInt("WCRival", 0));
        ScreenDriver.refuseExit();
        // With exit refused, the back button's exit request surfaces as ExitRequested.
        assertThrows(ScreenDriver.ExitRequested.class, this::tapBackButton);
    }

    @Test
    public void winningTheFinalAddsATournamentWonAndBackAsksToExit() {
        // The computer is far the stronger player (about one start in twenty is won, so 300 starts all but never fail): a match it leads is left,
        // as a user may, and the final started again.
        for (int k = 0; k < 300; k++) {
            // Before each try the final (round 4) is set up again, with two tournaments won out of
            // five played.
            prefs().edit().putBoolean("WCJugando", true).putInt("WCClubLocal", 0).putBoolean("0EquipoEliminado", true).putInt("rondaJugando", 4)
                    .putInt("WCGanadas", 2).putInt("WCJugadas", 5).commit();
            kickOff(1);
            playUntilEnd(true);
            // playUntilEnd(true) also stops as soon as the computer leads, so only a finished
            // match can be the win.
            if (a.finMatch) {
                d.pass(4);
                if (a.textoInfo.getText().toString().startsWith("CONGRAT")) {
                    break;
                }
            }
            leave();
        }
        int rival = a.clubFuera.getEquipo();
        assertEquals("CONGRAT! YOU WIN EURO2016", a.textoInfo.getText().toString());
        assertEquals(3, prefs().getInt("WCGanadas", 0));
        assertEquals(6, prefs().getInt("WCJugadas", 0));
        assertFalse(prefs().getBoolean("WCJugando", true));
        assertEquals(5, prefs().getInt("rondaJugando", 0));
        assertTrue(prefs().getBoolean("WCPasoRonda", false));
        assertTrue(prefs().getBoolean(rival + "EquipoEliminado", false));
        ScreenDriver.refuseExit();
        assertThrows(ScreenDriver.ExitRequested.class, this::tapBackButton);
        // Backing out after the win resets the round and returns the rival to the draw.
        assertEquals(0, prefs().getInt("rondaJugando", -1));
        assertFalse(prefs().getBoolean(rival + "EquipoEliminado", true));
    }

    @Test
    public void passedRoundGivesNextRoundMenuWithNewRival() {
        // As the game leaves things after a win in the 1/16 final: rival 6 out, round passed.
        prefs().edit().putBoolean("WCJugando", true).putInt("WCClubLocal", 4).putInt("rondaJugando", 1).putInt("WCRival", 6)
                .putBoolean("WCPasoRonda", true).putBoolean("4EquipoEliminado", true).putBoolean("6EquipoEliminado", true).commit();
        start();
        assertEquals("1/8 FINAL", a.roundText.getText().toString());
        int rival = prefs().getInt("WCRival", -1);
        // The new rival must be neither the beaten 6 nor the home team 4.
        assertTrue(rival != 6 && rival != 4 && rival >= 0);
        assertFalse(prefs().getBoolean("WCPasoRonda", true));
    }

    @Test
    public void leavingMidMatchKeepsTheTournamentAndTheRound() {
        prefs().edit().putInt("WCJugadas", 1).commit();
        kickOff(1);
        int rival = prefs().getInt("WCRival", -1);
        d.pass(10);
        leave();
        start();
        assertTrue(prefs().getBoolean("WCJugando", false));
        // winnerText stays null on reopening, which shows the entry screen was skipped for the
        // round menu.
        assertEquals(null, a.winnerText);
        assertEquals("1/16 FINAL", a.roundText.getText().toString());
        assertEquals(rival, prefs().getInt("WCRival", -1));
        assertEquals(a.nombrePais2.getText().toString(), new Club(rival).getNombre());
        ScreenDriver.refuseExit();
        // Pressing back while a tournament is running also asks to exit.
        assertThrows(ScreenDriver.ExitRequested.class, () -> a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void hiddenAreaAtMenuTopLeftResetsTournamentAndAsksToExit() {
        // Team 7's flag is set so the test can see that the hidden reset clears the out flag of a
        // team other than the home one.
        prefs().edit().putBoolean("WCJugando", true).putInt("WCClubLocal", 2).putInt("rondaJugando", 3).putInt("WCRival", 9)
                .putBoolean("WCPasoRonda", false).putBoolean("7EquipoEliminado", true).commit();
        start();
        ScreenDriver.refuseExit();
        // A tap in the menu's top-left corner resets the tournament and exits.
        assertThrows(ScreenDriver.ExitRequested.class, () -> d.tapScene(20, 10));
        assertFalse(prefs().getBoolean("WCJugando", true));
        assertEquals(0, prefs().getInt("rondaJugando", -1));
        assertEquals(-1, prefs().getInt("WCRival", 0));
        assertFalse(prefs().getBoolean("7EquipoEliminado", true));
        // Exiting also stops the engine.
        assertFalse(a.getEngine().isRunning());
    }

    @Test
    public void launcherPushesWhatAFinishedMatchWrote() {
        playDrawnMatchToItsEnd();
        leave();
        // Emptied first, so only what the launcher pushes after sign-in gets counted.
        Games.Achievements.getUnlocked().clear();
        Games.Leaderboards.getSubmittedScores().clear();
        ActivityController<ExampleLauncher> launcher = Robolectric.buildActivity(ExampleLauncher.class).setup();
        launcher.get().findViewById(R.id.sign_in_button).performClick();
        // Pausing and resuming makes the launcher push the stats the match stored.
        launcher.pause().resume();
        SharedPreferences p = prefs();
        // The best board gets statPoints, bestDiff gets the goal difference, and bestScorer gets
        // the home goals.
        assertEquals(Arrays.asList((long) p.getInt("statPoints", 0)),
                Games.Leaderboards.getSubmittedScores().get(launcher.get().getString(R.string.best)));
        assertEquals(Arrays.asList((long) (a.golesLocal - a.golesVisitante)),
                Games.Leaderboards.getSubmittedScores().get(launcher.get().getString(R.string.bestDiff)));
        assertEquals(Arrays.asList((long) a.golesLocal),
                Games.Leaderboards.getSubmittedScores().get(launcher.get().getString(R.string.bestScorer)));
    }

    @Test
    public void pinchZoomEndsAtStartTimesFactorSoOneCanZoomBackOut() {
        kickOff(1);
        // The fingers start 100 px apart and the factor is 2, so the zoom becomes 2.
        d.pinchCamera(700, 500, 800, 500, 2f);
        assertEquals(2f, d.camera().getZoomFactor(), 0.05f);
        // Starting from zoom 2, a factor of 0.5 brings it back to 1.
        d.pinchCamera(600, 500, 800, 500, 0.5f);
        assertEquals(1f, d.camera().getZoomFactor(), 0.05f);
        // From zoom 1, a factor of 4 stops at 2.5 instead of 4.
        d.pinchCamera(650, 500, 750, 500, 4f);
        assertEquals(2.5f, d.camera().getZoomFactor(), 0.01f);
    }

    @Test
    public void chipFlickedTowardsTheUpperLeftIntoARivalIsAFoul() {
        // Whether a knock is seen depends on the chips' random turn (their outlines are compared), so the flicks go on
        // until one is called; with the old signed check none ever is.
        for (int match = 0; match < 10; match++) {
            kickOff(1);
            for (int s = 0; s < 2000 && !a.finMatch; s++) {
                if (homeToPlay()) {
                    Sprite b = ball();
                    Sprite sel = chips(true).get(a.chapaSelectCasa);
                    int cards = a.totalYC + a.totalRC;
                    boolean flicked = false;
                    for (Sprite h : chips(true)) {
                        for (Sprite v : chips(false)) {
                            // Only rivals up and to the left of the home chip, with dx and dy both
                            // negative, are aimed at.
                            float dx = cx(v) - cx(h), dy = cy(v) - cy(h);
                            double dist = Math.hypot(dx, dy);
                            // The rival must be 40..150 px away with the path free of other chips,
                            // and the ball must be over 30 px from the path and over 40 px from
                            // the rival, so the chip is hit and not the ball.
                            if (!flicked && dx < 0 && dy < 0 && dist > 40 && dist < 150 && selectable(h, sel) && clear(h, v, cx(h), cy(h), cx(v), cy(v), 24)
                                    && segDist(cx(h), cy(h), cx(v), cy(v), b.getX() + 16, b.getY() + 16) > 30
                                    && Math.hypot(cx(v) - b.getX() - 16, cy(v) - b.getY() - 16) > 40) {
                                select(h, sel);
                                shoot(h, dx, dy, 1f);
                                // Half a second lets the collision be judged before the cards are
                                // counted.
                                d.pass(0.5);
                                // At most one flick per turn.
                                flicked = true;
                            }
                        }
                    }
                    // A foul shows up as exactly one more card, and the card message must match
                    // it.
                    if (flicked && a.totalYC + a.totalRC == cards + 1) {
                        assertTrue(a.textoInfo.getText().toString().matches("(YELLOW|RED) CARD FOR .*"));
                        return;
                    }
                    if (!flicked) {
                        // When no pair fits, the normal attack keeps the match going.
                        attack();
                    }
                }
                d.pass(0.5);
            }
            leave();
        }
        throw new AssertionError("no flick towards the upper left was ever called a foul");
    }
}
