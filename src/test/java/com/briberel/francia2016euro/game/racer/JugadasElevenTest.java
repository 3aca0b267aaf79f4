/*
 * Builds JugadasEleven set plays through its three constructors and checks where the ball and the
 * chapas land, against pixel values worked out by hand. Most tests go through play, which holds
 * both mentalities at 2 so that the layout is fixed. The mentality tests build each case twenty
 * times and check ranges instead of single values. Each expected chapa position is the built
 * position minus the shift, while ball coordinates are compared exactly. The last test checks the
 * Jugador reset on its own.
 */
package com.briberel.francia2016euro.game.racer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Where each set play puts the ball and the chapas. Expected values are worked out by hand from
 * the literals in JugadasEleven: chapas end 43 px up-left of where they are built (48 for the
 * adjusted corner, jugada 14); the ball is never shifted. Mentality 2 gives no random offset, so
 * most cases use it to get a fixed layout.
 */
public class JugadasElevenTest {

	/**
	 * Tactic 2 leaves the base positions. Tactics 0, 1 and 3 each move chapa 5, and tactic 1 also
	 * moves chapas 8 and 10.
	 */
	private static final int TACT = 2; // tactic with no override
	private static final int MORAL = 2; // mentality with no random offset

	/** The constructor the matches use (jugada, banda, ultimoEnTocar, tactics, mentalities). */
	private static JugadasEleven play(int jugada, int banda, int ultimo, int tLocal, int tVisit) {
		// With both mentalities at MORAL, only jugada, banda, ultimoEnTocar and the two tactics
		// change the layout.
		return new JugadasEleven(jugada, banda, ultimo, tLocal, tVisit, MORAL, MORAL);
	}

	private static void assertAt(String what, Chapa c, int x, int y) {
		// Chapa stores ints, so any fractional built position has already been truncated before
		// this comparison.
		assertEquals(what + " x", x, c.getX());
		assertEquals(what + " y", y, c.getY());
	}

	private static void assertBall(JugadasEleven j, float x, float y) {
		// A delta of 0 demands exact float equality, which works because the ball's spot is taken
		// straight from the play.
		assertEquals("ball x", x, j.getBalonX(), 0f);
		assertEquals("ball y", y, j.getBalonY(), 0f);
	}

	@Test
	public void kickOffPutsThePairOfTheSideNamedByUltimoEnTocarBesideTheCentreSpot() {
		// 2 (the visitors scored): jugador 8/10 at (485,285)/(525,325) -> (442,242)/(482,282).
		JugadasEleven local = play(1, 0, 2, TACT, TACT);
		// A kick-off puts the ball at (483,272).
		assertBall(local, 483, 272);
		assertAt("jugador 8", local.jugador[8], 442, 242);
		assertAt("jugador 10", local.jugador[10], 482, 282);
		assertAt("enemigo 8", local.enemigo[8], 487, 157);
		assertAt("enemigo 10", local.enemigo[10], 487, 357);
		// The keepers stand at (100,300) and (900,300) before the 43 px shift.
		assertAt("jugador 0", local.jugador[0], 57, 257);
		assertAt("enemigo 0", local.enemigo[0], 857, 257);
		// The selected chapa is 8 when either side scored last and 10 at the start of the match.
		assertEquals(8, local.getJugSelect());

		// 1 (the locals scored): the enemigo pair takes the centre, jugador 8/10 spread.
		JugadasEleven visit = play(1, 0, 1, TACT, TACT);
		assertAt("enemigo 8", visit.enemigo[8], 442, 242);
		assertAt("enemigo 10", visit.enemigo[10], 482, 282);
		assertAt("jugador 8", visit.jugador[8], 437, 157);
		assertAt("jugador 10", visit.jugador[10], 437, 357);
		assertEquals(8, visit.getJugSelect());

		// 0 (match start): both pairs spread, chapa 10 is the selected one.
		JugadasEleven none = play(1, 0, 0, TACT, TACT);
		assertAt("jugador 8", none.jugador[8], 437, 157);
		assertAt("enemigo 8", none.enemigo[8], 487, 157);
		assertEquals(10, none.getJugSelect());

		// Tactic 0 drops chapa 5 back: jugador (200,300), enemigo (830,300); otherwise 330 / 700.
		JugadasEleven t0 = play(1, 0, 2, 0, 0);
		// 200 - 43 = 157 and 830 - 43 = 787; under tactic 2 the values are 330 - 43 = 287 and 700
		// - 43 = 657.
		assertAt("jugador 5, tactic 0", t0.jugador[5], 157, 257);
		assertAt("enemigo 5, tactic 0", t0.enemigo[5], 787, 257);
		assertAt("jugador 5, tactic 2", local.jugador[5], 287, 257);
		assertAt("enemigo 5, tactic 2", local.enemigo[5], 657, 257);
	}

	@Test
	public void throwInIsTakenAtBandaPlus32ByTheSideThatDidNotTouchLast() {
		// banda 300: par = round(200/10) = 20, parSaque = round(200/50) = 4, thrower X 332 - 4.
		JugadasEleven topVisit = play(2, 300, 1, TACT, TACT);
		// In the top throw-in (jugada 2), the ball's X is banda itself and its Y is 34.
		assertBall(topVisit, 300, 34);
		// The thrower is built at (328,20), and shifting by 43 gives (285,-23). A negative Y is
		// kept as it is.
		assertAt("enemigo 1 throws", topVisit.enemigo[1], 285, -23);
		// The line chapa is built at (180,140) before the shift.
		assertAt("jugador 1 in line", topVisit.jugador[1], 137, 97); // 200 - 20
		// The keeper's Y here is 280, so 280 - 43 = 237.
		assertAt("jugador 0", topVisit.jugador[0], 53, 237); // 100 - 4
		assertAt("enemigo 0", topVisit.enemigo[0], 853, 237); // 900 - 4
		assertEquals(1, topVisit.getJugSelect());

		JugadasEleven topLocal = play(2, 300, 2, TACT, TACT);
		assertAt("jugador 1 throws", topLocal.jugador[1], 285, -23);
		assertAt("enemigo 1 in line", topLocal.enemigo[1], 687, 97); // 750 - 20
		assertEquals(1, topLocal.getJugSelect());

		// In the bottom throw-in (jugada 3) the ball goes to Y 515 and the thrower is built at Y
		// 560.
		JugadasEleven bottomVisit = play(3, 300, 1, TACT, TACT);
		assertBall(bottomVisit, 300, 515);
		assertAt("enemigo 4 throws", bottomVisit.enemigo[4], 285, 517);
		assertAt("jugador 4 in line", bottomVisit.jugador[4], 167, 417); // 230 - 20
		// In a bottom throw-in the keeper is built at Y 320 instead of 280.
		assertAt("jugador 0", bottomVisit.jugador[0], 53, 277);
		assertEquals(4, bottomVisit.getJugSelect());

		JugadasEleven bottomLocal = play(3, 300, 2, TACT, TACT);
		assertAt("jugador 4 throws", bottomLocal.jugador[4], 285, 517);
		assertAt("enemigo 4 in line", bottomLocal.enemigo[4], 707, 417); // 770 - 20
		assertEquals(4, bottomLocal.getJugSelect());
	}

	@Test
	public void tacticMovesChapa5AndTactic1AlsoChapas8And10() {
		// Throw-in at banda 500 (no offset), locals throwing.
		JugadasEleven t1 = play(2, 500, 2, 1, 1);
		// Tactic 1 sends jugador 5 forward to 590 and pulls 8 and 10 back to 360; enemigo mirrors
		// this with 345 and 300.
		assertAt("jugador 5", t1.jugador[5], 547, 257); // 590
		assertAt("jugador 8", t1.jugador[8], 317, 157); // 360
		assertAt("jugador 10", t1.jugador[10], 317, 357);
		assertAt("enemigo 5", t1.enemigo[5], 302, 257); // 345
		assertAt("enemigo 8", t1.enemigo[8], 257, 157); // 300
		assertAt("enemigo 10", t1.enemigo[10], 257, 357);

		JugadasEleven t3 = play(2, 500, 2, 3, 3);
		assertAt("jugador 5", t3.jugador[5], 547, 257);
		// Tactic 3 moves chapa 5 as tactic 1 does but leaves chapa 8 where tactic 2 puts it.
		assertAt("jugador 8 stays", t3.jugador[8], 527, 157); // 570
		assertAt("enemigo 5", t3.enemigo[5], 302, 257);
		assertAt("enemigo 8 stays", t3.enemigo[8], 307, 157); // 350

		JugadasEleven t0 = play(2, 500, 2, 0, 0);
		assertAt("jugador 5", t0.jugador[5], 117, 257); // 160
		assertAt("enemigo 5", t0.enemigo[5], 737, 257); // 780

		JugadasEleven t2 = play(2, 500, 2, 2, 2);
		assertAt("jugador 5 base", t2.jugador[5], 317, 257); // 360
		assertAt("enemigo 5 base", t2.enemigo[5], 707, 257); // 750

		// Corner 6: tactic 1 builds jugador 10 twice, the later (470,400) is kept.
		JugadasEleven c1 = play(6, 0, 2, 1, 1);
		assertAt("jugador 5", c1.jugador[5], 587, 257); // 630
		assertAt("jugador 8", c1.jugador[8], 427, 157); // 470
		// 470 - 43 = 427 and 400 - 43 = 357, which match the second of the two positions built.
		assertAt("jugador 10", c1.jugador[10], 427, 357); // (470,400)
		assertAt("enemigo 5", c1.enemigo[5], 327, 257); // 370
		assertAt("enemigo 9", c1.enemigo[9], 367, 257); // 410
		assertAt("enemigo 8", c1.enemigo[8], 477, 157); // 520
		assertAt("enemigo 10", c1.enemigo[10], 477, 357);

		JugadasEleven c3 = play(6, 0, 2, 3, 3);
		assertAt("jugador 10", c3.jugador[10], 547, 337); // (590,380)
		assertAt("jugador 8 stays", c3.jugador[8], 517, 157); // 560
		assertAt("enemigo 9", c3.enemigo[9], 367, 257);
		assertAt("enemigo 8 stays", c3.enemigo[8], 357, 157); // 400
	}

	@Test
	public void mentalityShiftsXByItsRandomBandAndChapa4Twice() {
		// Throw-in at banda 500, locals throwing. mL = jugador 2's X minus its base 180 - 43.
		int[][] localBand = { { -32, -8 }, { -14, -5 }, { 0, 0 }, { 5, 14 }, { 8, 32 } };
		int[][] visitBand = { { 8, 32 }, { 5, 14 }, { 0, 0 }, { -14, -5 }, { -32, -8 } };
		for (int m = 0; m <= 4; m++) {
			// Twenty builds for each mentality sample the random offset, and every one of them
			// must fall inside its band.
			for (int rep = 0; rep < 20; rep++) {
				JugadasEleven j = new JugadasEleven(2, 500, 2, TACT, TACT, m, m);
				int mL = j.jugador[2].getX() - 137;
				int mV = j.enemigo[2].getX() - 727; // 770 - 43
				assertTrue("mLocal " + m + " gave " + mL, mL >= localBand[m][0] && mL <= localBand[m][1]);
				assertTrue("mVisit " + m + " gave " + mV, mV >= visitBand[m][0] && mV <= visitBand[m][1]);
				// Chapa 4 gets the offset twice. Its base is 230 - 43 = 187, so an mL of 10 gives
				// 207.
				assertEquals("jugador 4 takes mL twice", 187 + 2 * mL, j.jugador[4].getX());
				// Jugador 10 is built at X 600 (557 after the shift) and gets the offset once.
				assertEquals("jugador 10 takes mL once", 557 + mL, j.jugador[10].getX());
				assertEquals("enemigo 4 takes mV twice", 707 + 2 * mV, j.enemigo[4].getX());
				// The keepers and the thrower stay put whatever the mentality.
				assertAt("jugador 0 fixed", j.jugador[0], 57, 237);
				assertAt("thrower fixed", j.jugador[1], 489, -23); // 532
				assertAt("enemigo 0 fixed", j.enemigo[0], 857, 237);
			}
		}
	}

	@Test
	public void bottomThrowInByVisitorsShiftsLocalsOnYNotX() {
		// Shifted base positions of the locals in a bottom throw-in at banda 500. Entry 0 is
		// unused because the keeper is checked on its own.
		int[] baseY = { 0, 97, 207, 277, 417, 257, 437, 77, 157, 257, 357 };
		int[] baseX = { 0, 157, 137, 137, 187, 317, 407, 407, 527, 407, 557 };
		for (int rep = 0; rep < 20; rep++) {
			// The locals have mentality 4 but the visitors throw, so the locals' offset moves them
			// on Y instead of X.
			JugadasEleven j = new JugadasEleven(3, 500, 1, TACT, TACT, 4, MORAL);
			// The offset is read from chapa 1 and then required of chapas 1 to 10 alike, within
			// the same 8..32 band that mentality 4 gives on X.
			int dy = j.jugador[1].getY() - baseY[1];
			assertTrue("mLocal 4 gave " + dy, dy >= 8 && dy <= 32);
			for (int i = 1; i <= 10; i++) {
				assertAt("jugador " + i, j.jugador[i], baseX[i], baseY[i] + dy);
			}
			assertAt("jugador 0 fixed", j.jugador[0], 57, 277);
		}
	}

	@Test
	public void cornersPutTheTakerByTheBallAndReplaysMatchTheirBase() {
		// Jugadas 6 and 12 must give the same layout, and so must 7 and 13.
		for (int jugada : new int[] { 6, 12 }) {
			JugadasEleven j = play(jugada, 0, 2, TACT, TACT);
			assertBall(j, 116, 199);
			// (40,220) minus 43 gives (-3,177); an X below zero is allowed.
			assertAt(jugada + ": jugador 2 takes", j.jugador[2], -3, 177); // (40,220)
			assertAt(jugada + ": jugador 1", j.jugador[1], 257, 77);
			assertAt(jugada + ": enemigo 0", j.enemigo[0], 902, 260);
			// 680 - 43 = 637 and 350 - 43 = 307.
			assertAt(jugada + ": enemigo 3 no morale", j.enemigo[3], 637, 307);
			assertEquals(2, j.getJugSelect());
		}
		for (int jugada : new int[] { 7, 13 }) {
			JugadasEleven j = play(jugada, 0, 1, TACT, TACT);
			// The other corner mirrors this on the right: the ball goes to (864,198) and enemigo 2
			// takes it.
			assertBall(j, 864, 198);
			assertAt(jugada + ": enemigo 2 takes", j.enemigo[2], 927, 179); // (970,222)
			assertAt(jugada + ": jugador 2", j.jugador[2], 247, 177);
			assertEquals(2, j.getJugSelect());
		}
	}

	@Test
	public void otherSetPlaysPutBallAndTakerAtTheirSpots() {
		// jugada, ultimoEnTocar, ball x, ball y, taker is enemigo (1) or jugador (0), index, x, y
		int[][] cases = {
				{ 4, 1, 169, 264, 1, 1, 212, 260 }, // counter-attack by the visitors
				{ 5, 1, 807, 264, 0, 1, 692, 260 }, // counter-attack by the locals
				{ 8, 1, 53, 55, 1, 1, 5, 5 }, // visitors' corner, top left
				{ 9, 1, 53, 507, 1, 1, 5, 527 }, // visitors' corner, bottom left
				{ 10, 2, 924, 55, 0, 1, 920, 5 }, // locals' corner, top right
				{ 11, 2, 924, 507, 0, 1, 920, 527 }, // locals' corner, bottom right
		};
		for (int[] c : cases) {
			JugadasEleven j = play(c[0], 0, c[1], TACT, TACT);
			String at = "jugada " + c[0];
			assertEquals(at + " ball x", c[2], j.getBalonX(), 0f);
			assertEquals(at + " ball y", c[3], j.getBalonY(), 0f);
			// The fifth value picks the array to read: 1 reads enemigo and 0 reads jugador.
			assertAt(at + " taker", (c[4] == 1 ? j.enemigo : j.jugador)[c[5]], c[6], c[7]);
			assertEquals(at + " jugSelect", 1, j.getJugSelect());
		}
	}

	@Test
	public void fixedLayoutConstructorKicksOffWithTheSameUltimoEnTocarAndChapa9() {
		// (jugada, banda, ultimoEnTocar): as in the match constructor, 1 (the locals scored) puts the
		// enemigo pair at (480,280)/(520,320), so the visitors kick off.
		JugadasEleven one = new JugadasEleven(1, 0, 1);
		assertBall(one, 483, 272);
		assertAt("enemigo 8", one.enemigo[8], 437, 237);
		assertAt("enemigo 10", one.enemigo[10], 477, 277);
		assertAt("jugador 8", one.jugador[8], 437, 157); // (480,200)
		assertAt("jugador 0", one.jugador[0], 57, 257);
		assertEquals(9, one.getJugSelect());

		JugadasEleven two = new JugadasEleven(1, 0, 2);
		assertAt("jugador 8", two.jugador[8], 437, 237);
		assertAt("jugador 10", two.jugador[10], 477, 277);
		assertAt("enemigo 8", two.enemigo[8], 487, 157); // (530,200)
		assertEquals(9, two.getJugSelect());
	}

	@Test
	public void adjustedCornerFixesTheBallAndMovesChapasWithWhereItWentOut() {
		// (400,250): par = 10, difY = 5, difYpeque = 1; shift 48.
		JugadasEleven a = new JugadasEleven(14, 400, 250, 2);
		assertBall(a, 924, 507);
		// 930 - 48 = 882 and 305 - 48 = 257.
		assertAt("enemigo 0", a.enemigo[0], 882, 257); // (930,305)
		assertAt("enemigo 5", a.enemigo[5], 642, 253); // (690,301)
		assertAt("enemigo 6", a.enemigo[6], 432, 207); // (480,255)
		assertAt("enemigo 7 spread", a.enemigo[7], 592, 255); // (640,303)
		assertAt("enemigo 8 spread", a.enemigo[8], 322, 152); // (370,200)
		assertAt("jugador 0", a.jugador[0], 62, 255); // (110,303)
		assertAt("jugador 1 takes", a.jugador[1], 915, 522); // (963,570)
		// Jugador 5 is built at (exit X - 50, exit Y + difY): 400 - 50 = 350 and 250 + 5 = 255;
		// the second case gives 501 - 50 = 451.
		assertAt("jugador 5 by the ball", a.jugador[5], 302, 207); // (350,255)
		assertEquals(1, a.getJugSelect());

		// Just past X 500 (501,300): par = round(-0.1) = 0, difY = 0; enemigo 7 and 8 stack 60
		// above enemigo 6.
		JugadasEleven b = new JugadasEleven(14, 501, 300, 2);
		assertBall(b, 924, 507);
		// Enemigo 6 is built at (exit X + 80, exit Y + difY): 501 + 80 = 581, and 400 + 80 = 480
		// in the first case.
		assertAt("enemigo 6", b.enemigo[6], 533, 252); // (581,300)
		assertAt("enemigo 7 stacked", b.enemigo[7], 533, 192);
		assertAt("enemigo 8 stacked", b.enemigo[8], 533, 192);
		assertAt("enemigo 5", b.enemigo[5], 652, 252); // (700,300)
		assertAt("jugador 5 by the ball", b.jugador[5], 403, 252); // (451,300)
	}

	@Test
	public void jugadorResetClearsPlayValuesButKeepsCardsAndKickOffFlag() {
		// By the end, getAmarilla reads 1, the same as the constructor's second argument.
		Jugador p = new Jugador(true, 1);
		assertFalse("tieneAmarilla starts false whatever the count", p.tieneAmarilla());
		p.setTieneAmarilla(true);
		p.setValorTiro(5);
		p.setPosicion(3);
		p.setEfecto(1);
		p.setFuerza(7f);
		p.setDeCara(true);
		p.setTargetX(10f);
		// choca raises the collision count so that the reset has something to clear.
		p.choca();
		// The reset returns play values to their defaults (posicion 1, efecto 2, the rest 0 or
		// false) but keeps the cards and estaSacando.
		p.reseteaPlayer();

		assertEquals(0, p.getValorTiro());
		assertEquals(1, p.getPosicion());
		assertEquals(2, p.getEfecto());
		assertEquals(0f, p.getFuerza(), 0f);
		assertFalse(p.isDeCara());
		assertEquals(0f, p.getTargetX(), 0f);
		assertEquals(0, p.getChoca());
		assertTrue(p.isEstaSacando());
		assertEquals(1, p.getAmarilla());
		assertTrue(p.tieneAmarilla());
	}
}
