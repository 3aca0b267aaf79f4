/*
 * Robolectric tests that seed the "Params_VS" preferences with a running tournament, start
 * MachineActivity and pause it, then read what it stored or computed. The rival draw is read back
 * from "WCRival". Match points come from filling the activity's result fields and invoking the
 * private crearBotonesBack by reflection. The chip choice comes from invoking the private dameNeo
 * on a hand-built visiting eleven.
 */
package com.briberel.francia2016euro.game.racer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The rules the tournament rests on (issue 5): the rival draw per round, the match points, the computer's chip. */
@RunWith(RobolectricTestRunner.class)
public class MachineRulesTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Params_VS", 0);
    }

    @Before
    public void clearPrefs() {
        // Clearing before each test keeps counters such as statPoints and statPlayed from carrying
        // over, which the summed point assertions rely on.
        prefs().edit().clear().commit();
    }

    /** Starts the menu of a running tournament (team 0) where only the given teams are still in. */
    private static MachineActivity menu(int round, int... stillIn) {
        SharedPreferences.Editor ed = prefs().edit().clear().putBoolean("WCJugando", true).putInt("WCClubLocal", 0)
                .putInt("rondaJugando", round).putBoolean("WCPasoRonda", true);
        // All 16 teams are marked out first and only the listed ones are put back, so the rival
        // can only come from stillIn.
        for (int i = 0; i < 16; i++) {
            ed.putBoolean(i + "EquipoEliminado", true);
        }
        for (int i : stillIn) {
            ed.putBoolean(i + "EquipoEliminado", false);
        }
        ed.commit();
        ActivityController<MachineActivity> controller = Robolectric.buildActivity(MachineActivity.class).setup();
        controller.pause();
        return controller.get();
    }

    /**
     * Returns the first team from 1 to 15 whose global level is above bar when highEnough is true,
     * or at most bar when it is false. Team 0, the local club set by menu, is never returned, and
     * the test fails if no team fits.
     */
    private static int teamWith(boolean highEnough, int bar) {
        for (int i = 1; i < 16; i++) {
            if ((new Club(i).getLevelGlobal() > bar) == highEnough) {
                return i;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void rivalIsDrawnAmongTeamsStillInByTheRoundsLevelBar() {
        int low = teamWith(false, 6), over6 = teamWith(true, 6), seven = teamWith(false, 7), over7 = teamWith(true, 7);
        // The draw runs five times and each time has only one team past the round's bar (6 from
        // round 2, 7 in rounds 3 and 4), so any other pick would fail.
        for (int k = 0; k < 5; k++) {
            menu(0, low);
            assertEquals(low, prefs().getInt("WCRival", -1));
            menu(1, low);
            assertEquals(low, prefs().getInt("WCRival", -1));
            menu(2, low, over6);
            assertEquals(over6, prefs().getInt("WCRival", -1));
            for (int round : new int[] {3, 4}) {
                menu(round, seven, over7);
                assertEquals(over7, prefs().getInt("WCRival", -1));
            }
        }
        // Checks that the two teams really sit on both sides of bar 7, so the rounds 3 and 4
        // checks can tell them apart.
        assertTrue(new Club(over7).getLevelGlobal() > 7 && new Club(seven).getLevelGlobal() <= 7);
    }

    private static void result(MachineActivity a, int rival, int gl, int gv, int pase, int control, int gk, int yc, int rc) throws Exception {
        a.clubFuera = new Club(rival);
        a.golesLocal = gl;
        a.golesVisitante = gv;
        a.totalPase = pase;
        a.totalControl = control;
        a.totalGK = gk;
        a.totalYC = yc;
        a.totalRC = rc;
        Method m = MachineActivity.class.getDeclaredMethod("crearBotonesBack");
        m.setAccessible(true);
        // crearBotonesBack reads the fields set above, so they must be assigned before this call.
        m.invoke(a);
    }

    @Test
    public void matchPointsAreResultGoalsPlaysAndCardsTimesRivalLevel() throws Exception {
        MachineActivity a = menu(0, 1, 2, 3);
        int eight = teamWith(true, 7);
        int level = new Club(eight).getLevelGlobal();
        result(a, eight, 2, 0, 5, 3, 1, 1, 0);
        // The expected points for a 2-0 win with 5 passes, 3 controls, 1 GK and a yellow card are
        // 1000 + 2*200 + 5*10 + 3*10 + 1*10 - 50 = 1440, times the rival's level.
        assertEquals((1000 + 400 + 50 + 30 + 10 - 50) * level + "", a.levelStatsRisk.getText().toString());
        int points = 5000 + 1440 * level;
        assertEquals(points, prefs().getInt("statPoints", 0));
        // Same level: blue shows the 5000 points held before (27 px), green the match's points just after it.
        assertEquals(251 + 27, a.barra.getX() + a.barra.getWidth(), 0f);
        assertEquals(a.barra.getX() + a.barra.getWidth(), a.verde.getX(), 0f);
        // Green width is the match points times 547 / 100000 with integer division.
        assertEquals(1440 * level * 547 / 100000, a.verde.getWidth(), 0f);
        result(a, 3, 1, 1, 0, 0, 0, 0, 0);
        assertEquals(200 * new Club(3).getLevelGlobal() + "", a.levelStatsRisk.getText().toString());
        points += 200 * new Club(3).getLevelGlobal();
        // For a 0-2 loss with one pass and a red card, the expected points are -500 - 400 + 10 -
        // 50 = -940, times level.
        result(a, 3, 0, 2, 1, 0, 0, 0, 1);
        assertEquals((-500 - 400 + 10 - 50) * new Club(3).getLevelGlobal() + "", a.levelStatsRisk.getText().toString());
        points += -940 * new Club(3).getLevelGlobal();
        assertEquals(points, prefs().getInt("statPoints", 0));
        assertEquals(3, prefs().getInt("statPlayed", 0));
        assertEquals(1, prefs().getInt("empatados", 0));
        // The best match stays the first one, at 1440 times its level.
        assertEquals(1440 * level, prefs().getInt("statBestMatch", 0));
    }

    private static Jugador chip(int valorJug, int tiro, int control, int choca, int chocaCon) {
        Jugador j = new Jugador(false, 0);
        j.setValorJug(valorJug);
        j.setValorTiro(tiro);
        j.setValorControl(control);
        j.setChoca(choca);
        j.setChocaCon(chocaCon);
        return j;
    }

    @Test
    public void computerPicksTheChipOfHighestValueWithinItsLimits() throws Exception {
        MachineActivity a = menu(0, 1);
        Method dameNeo = MachineActivity.class.getDeclaredMethod("dameNeo");
        dameNeo.setAccessible(true);
        Jugador[] v = new Jugador[11];
        for (int i = 0; i < 11; i++) {
            v[i] = chip(i, 5, 0, 0, 0);
        }
        a.visitantes = v;
        // Values run 0 to 10 with none of the choca or chocaCon values set, so the highest, index
        // 10, is expected.
        assertEquals(10, dameNeo.invoke(a));
        v[10] = chip(40, 5, 0, 1, 0);
        v[7] = chip(30, 0, 5, 3, 1);
        for (int k = 0; k < 20; k++) {
            // Chip 7 is expected on each of twenty calls over chip 10, whose value is higher, so
            // the pick must not vary between calls.
            assertEquals(7, dameNeo.invoke(a));
        }
        v[7] = chip(30, 0, 5, 0, 2);
        // With chocaCon 2 instead of 1, chip 7 is no longer picked and chip 9 is expected.
        assertEquals(9, dameNeo.invoke(a));
        for (int i = 0; i < 11; i++) {
            v[i] = chip(-150, 5, 0, 1, 0);
        }
        assertEquals(3, dameNeo.invoke(a));
    }
}
