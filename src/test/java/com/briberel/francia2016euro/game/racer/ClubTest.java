/*
 * Checks each of the sixteen Club indexes against a table of expected names and levels, the
 * starting values every club gets, and how the away defence level is derived from the stored one.
 * The indexes just outside 0..15 must give a blank club with zero levels.
 */
package com.briberel.francia2016euro.game.racer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The sixteen teams' fixed attributes (kit colours included) and the home/away defence rule. */
public class ClubTest {

	@Test
	public void sixteenClubsHaveTheirNamesLevelsTacticAndImageSlot() {
		// nombre, nombre_es, then ataque, defensa (home), global, GK, tactica
		Object[][] clubs = {
				{ "GERMANY", "ALEMANIA", 10, 10, 10, 10, 2 },
				{ "CROATIA", "CROACIA", 9, 7, 7, 7, 3 },
				{ "Switzerland", "SUIZA", 8, 5, 6, 6, 1 },
				{ "BELGIUM", "B\u00c9LGICA", 9, 7, 8, 9, 2 },
				{ "SPAIN", "ESPA\u00d1A", 8, 8, 8, 8, 1 },
				{ "FRANCE", "FRANCIA", 8, 8, 8, 7, 1 },
				{ "ITALY", "ITALIA", 7, 9, 8, 8, 0 },
				{ "RUSSIA", "RUSIA", 7, 6, 6, 6, 1 },
				{ "ROMANIA", "RUMANIA", 5, 5, 5, 4, 0 },
				{ "POLAND", "POLONIA", 6, 6, 6, 6, 1 },
				{ "ENGLAND", "INGLATERRA", 7, 8, 7, 7, 1 },
				{ "UKRAINE", "UCRANIA", 5, 6, 5, 5, 2 },
				{ "SWEDEN", "SUECIA", 7, 5, 6, 6, 3 },
				{ "HUNGARY", "HUNGRIA", 5, 6, 5, 5, 0 },
				{ "PORTUGAL", "PORTUGAL", 8, 5, 6, 6, 1 },
				{ "TURKEY", "TURQUIA", 6, 5, 5, 5, 2 },
		};
		// Row i of the table is compared with new Club(i), so the table has to stay in club index
		// order.
		for (int i = 0; i < 16; i++) {
			Club c = new Club(i);
			Object[] e = clubs[i];
			String at = "club " + i + " ";
			assertEquals(at + "nombre", e[0], c.getNombre());
			assertEquals(at + "nombre_es", e[1], c.getNombre_es());
			assertEquals(at + "ataque", e[2], c.getLevelAtaque());
			assertEquals(at + "defensa home", e[3], c.getLevelDefensa(true));
			assertEquals(at + "global", e[4], c.getLevelGlobal());
			assertEquals(at + "GK", e[5], c.getLevelGK());
			assertEquals(at + "tactica", e[6], c.getTactica());
			// Mentality 2 is the value that JugadasEleven treats as having no random offset.
			assertEquals(at + "mentality starts neutral", 2, c.getMentality());
			assertEquals(at + "no reds", 0, c.getRojas());
			assertEquals(at + "equipo", i, c.getEquipo());
			// image slot runs 0..3 in blocks of four; portero is slot + 4
			assertEquals(at + "posicionIm", i % 4, c.getPosicionIm());
			assertEquals(at + "portero", i % 4 + 4, c.getPortero());
			assertNotNull(at + "kit colours", c.color1);
			assertNotNull(at + "kit colours", c.color2);
			assertNotNull(at + "kit colours", c.color3);
		}
	}

	@Test
	public void levelDefensaHomeIsStoredAwayIsNineOrTen() {
		// {index, stored, away}: away is 10 from a stored 9 up, else 9 (even above the stored).
		int[][] cases = { { 0, 10, 10 }, { 6, 9, 10 }, { 4, 8, 9 }, { 1, 7, 9 }, { 8, 5, 9 } };
		for (int[] c : cases) {
			Club club = new Club(c[0]);
			assertEquals("home " + c[0], c[1], club.getLevelDefensa(true));
			assertEquals("away " + c[0], c[2], club.getLevelDefensa(false));
		}
	}

	@Test
	public void indexOutsideZeroToFifteenGivesABlankClub() {
		// -1 and 16 are the first values past each end of the valid range.
		for (int i : new int[] { -1, 16 }) {
			Club c = new Club(i);
			assertEquals("", c.getNombre());
			assertEquals("", c.getNombre_es());
			assertEquals(0, c.getLevelAtaque());
			assertEquals(0, c.getLevelDefensa(true));
			// Away defence still reads 9 here, because the stored 0 is below the threshold of 9.
			assertEquals(9, c.getLevelDefensa(false));
			assertEquals(0, c.getLevelGlobal());
			assertEquals(0, c.getLevelGK());
			assertEquals(0, c.getTactica());
			assertEquals(0, c.getPosicionIm());
			// Portero is slot 0 plus 4, the same rule as for valid clubs.
			assertEquals(4, c.getPortero());
			assertEquals(i, c.getEquipo());
			// Only color1 is checked to be null for a blank club.
			assertNull(c.color1);
		}
	}
}
