/*
 * Builds the starting layout of one set play: for a play code it fills two eleven-slot Chapa
 * arrays, enemigo and jugador, sets the ball position balonX/balonY and picks jugSelect. Each
 * constructor runs independent if blocks on the play code. Each block allocates both arrays and
 * writes all eleven slots. A final loop then subtracts a fixed offset from every piece's x and y:
 * 48 in the ball-relative constructor, 43 in the other two. The ball fields are never shifted. The
 * ball-relative constructor covers only play 14, while the banda-based ones cover plays 1 to 13,
 * and the last of them also moves pieces by a random morale shift and by starter codes. After
 * construction, the getters and setters read and overwrite this state in place, without rebuilding
 * anything.
 */
package com.briberel.francia2016euro.game.racer;

import java.util.Random;

/**
 * Holds one play's layout. Codes 12 and 13 from the list below reuse the blocks of 6 and 7 in both
 * banda-based constructors, and code 14 exists only in the ball-relative one.
 */
public class JugadasEleven {

	// 1: Centrales
	// 2: BandaDe
	// 3: BandaDe
	// 4: contraataqueEnemigo
	// 5: contraataqueLocal
	// 6: CornerJugador
	// 7: CornerJugador2

	// 8: BandaIz
	// 9: BandaIz
	// 10: Corner
	// 11: Corner

	// 12: CornerJugador Ajustado
	// 13: CornerJugador2 Ajustado

	// 14: Corner Ajustado

	int jugada = 1;

	/**
	 * Sizes enemigo when a constructor allocates it. Field initializers run before the constructor
	 * body, so the size is always 11 at that moment, whatever setNumEnemigos is given later.
	 */
	int numEnemigos = 11;
	/**
	 * Sizes jugador and is also the bound of every final offset loop, which indexes enemigo with
	 * it too. Both arrays must therefore be at least this long. Changing it after construction
	 * changes only the reported count, not the arrays.
	 */
	int numJugadores = 11;
	/**
	 * Keeps the banda argument exactly as passed. The constructors add 32 only to their local
	 * parameter, so the field stays unshifted, and the ball-relative constructor never writes it,
	 * leaving 0.
	 */
	int banda;
	/**
	 * Code of the side that touched last. In play 1, value 1 puts enemigo slots 8 and 10 at the
	 * centre and 2 does so for jugador. In plays 2 and 3 the blocks branch on the parameter copy,
	 * and 1 gives the throw to enemigo.
	 */
	int ultimoEnTocar = 0;
	/**
	 * Starts at 0 and is touched only through its getter and setter; no constructor reads it.
	 */
	int numToquesStar = 0;
	/**
	 * Opposing pieces. Slot 0 sits between x 900 and 950 in every base table; plays 8 and 9 of the
	 * morale constructor can move it. getEnemigo hands out this same array, so edits through it
	 * change this layout.
	 */
	public Chapa[] enemigo;
	/**
	 * Local pieces. Slot 0 starts between x 85 and 110 in every base table; plays 10 and 11 of the
	 * morale constructor can move it to 710.
	 */
	public Chapa[] jugador;

	// Jugador seleccionado para los pases, valores de 0 a 10
	int jugSelect;

	/**
	 * Ball position in the same frame as the piece tables before the offset pass. Because the
	 * final loop leaves the ball alone, a piece written at the ball's table coordinates ends 43
	 * (or 48) up and left of it.
	 */
	public float balonX;
	public float balonY;
	/**
	 * titulo, titulo_es, dificultad and nombrePref are never written by any constructor, so they
	 * stay null or 0 until their setters run.
	 */
	String titulo;
	String titulo_es;
	int dificultad;
	String nombrePref;

	/*
	 * Corner ajustado a la posición del balón
	 */
	public JugadasEleven(int jugada, float bolaX, float bolaY,
			int ultimoEnTocarGame) {
		// Only the jugada 14 block fills the arrays here. The closing loop reads all eleven slots
		// of both arrays, so this constructor needs code 14; with any other code the arrays are
		// still null when that loop runs. The ball is first copied from bolaX and bolaY, then
		// overwritten inside the block, while the offsets keep reading the parameters.
		this.jugada = jugada;
		balonX = bolaX;
		balonY = bolaY;
		// Stored only; nothing in this constructor reads it afterwards.
		this.ultimoEnTocar = ultimoEnTocarGame;

		// CORNER AJUSTADO
		if (jugada == 14) {
			// The ball goes to the fixed bottom-right corner spot also used by play 11, whatever
			// bolaX and bolaY were. Those two only steer where the pieces go.
			balonX = 924;
			balonY = 507;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			// Desplazamientos según la posición del balón
			int par = Math.round((500 - bolaX) / 10.0F);
			Math.round((500 - bolaX) / 50.0F);
			// difY and difYpeque apply the x rule to y, with divisors 10 and 50. Example: bolaY
			// 250 gives round(50/10.0) = 5 and round(50/50.0) = 1, so enemigo[0] lands at y 305
			// and enemigo[5] at y 301. A bolaY below 300 gives positive values; above 300 gives
			// negative ones.
			int difY = Math.round((300 - bolaY) / 10.0F);
			int difYpeque = Math.round((300 - bolaY) / 50.0F);

			// par slides many x values by the ball's distance from x 500. bolaX 400 gives par =
			// round(100/10.0) = 10, putting enemigo[5] at 690. bolaX 600 gives -10, putting it at
			// 710. Math.round on a float returns an int and rounds halves upward.
			enemigo[0] = new Chapa(930, 300 + difY, 20, 4, false);
			enemigo[1] = new Chapa(800, 140, 30, 30);
			enemigo[2] = new Chapa(820, 250, 20, 20);
			enemigo[3] = new Chapa(820, 350, 20, 20);
			enemigo[4] = new Chapa(800, 480, 30, 30);
			enemigo[5] = new Chapa(700 - par, 300 + difYpeque, 40, 30);
			// enemigo[6] tracks the ball on both axes: 80 to its right and difY lower. With bolaX
			// 400 and bolaY 250 it is at (480, 255) before the 48 offset.
			enemigo[6] = new Chapa(80 + bolaX, difY + bolaY, 2, 2);
			// Beyond x 500, slots 7 and 8 both go to one spot, 60 above enemigo[6]. Otherwise they
			// take fixed places slid left or right by par.
			if (bolaX > 500) {
				enemigo[7] = new Chapa(80 + bolaX, difY + bolaY - 60, 2, 2);
				enemigo[8] = new Chapa(80 + bolaX, difY + bolaY - 60, 2, 2);
			} else {
				enemigo[7] = new Chapa(650 - par, 303, 100, 30);
				enemigo[8] = new Chapa(380 - par, 200, 50, 30);
			}
			enemigo[9] = new Chapa(500 - par, 380, 50, 30);
			enemigo[10] = new Chapa(580 - par, 180, 50, 80);

			// JUGADORES
			jugSelect = 1;

			// jugSelect, set to 1 just above, points at jugador[1], which is placed at the corner
			// spot (963, 570) the next line writes.
			jugador[0] = new Chapa(110, 303, 40, 30, true, true);
			jugador[1] = new Chapa(963, 570, 2, 2);
			jugador[2] = new Chapa(690 - par, 250, 40, 20, true, false);
			jugador[3] = new Chapa(780 - par, 320, 20, 40);
			jugador[4] = new Chapa(720 - par, 420, 40, 80);
			jugador[6] = new Chapa(450 - par, 303, 80, 80);
			jugador[7] = new Chapa(680, 120, 40, 40);
			jugador[8] = new Chapa(300 - par, 230, 40, 20, true, false);
			jugador[9] = new Chapa(300 - par, 350, 60, 50);
			jugador[10] = new Chapa(500 - par, 300, 80, 40, true, false);
			// Slot 5 is written last and is the second ball-tracking piece: 50 left of bolaX and
			// difY below bolaY. With bolaX 400 and bolaY 250 that is (350, 255). Every slot is
			// filled before the loop regardless of order.
			jugador[5] = new Chapa(bolaX - 50, difY + bolaY, 10, 3);
		}

		// CHAPAS FIN CÁLCULO AJUSTE JUGADAS
		for (int i = 0; i < numJugadores; i++) {
			// Moves every piece 48 up and left, so all numbers above are pre-offset. Example:
			// jugador[0] written at (110, 303) ends at (62, 255), while the ball stays at (924,
			// 507).
			jugador[i].setX(jugador[i].getX() - 48);
			enemigo[i].setX(enemigo[i].getX() - 48);

			jugador[i].setY(jugador[i].getY() - 48);
			enemigo[i].setY(enemigo[i].getY() - 48);
		}
	}

	/**
	 * Builds plays 1 to 13 from fixed tables, with plays 2 and 3 placed along a sideline at x
	 * banda, and applies no morale or starter changes. The blocks are separate ifs, so exactly one
	 * fires for codes 1 to 13; codes 12 and 13 reuse 6 and 7. Any other code leaves both arrays
	 * null when the final loop reads them, so this constructor needs a code from 1 to 13.
	 */
	public JugadasEleven(int jugada, int banda, int ultimoEnTocarGame) {
		this.jugada = jugada;
		this.banda = banda;
		this.ultimoEnTocar = ultimoEnTocarGame;

		// CHAPAS FORMACIONES hasta CONTRAATAQUES
		// x0, y0, anchura, altura, esTitular, tumbado
		if (jugada == 1) {
			// Kick-off. jugador pieces start between x 100 and 520 and enemigo between 480 and
			// 900, meeting around the ball at (483, 272).
			balonX = 483;
			balonY = 272;

			// ENEMIGOS
			enemigo = new Chapa[numEnemigos];

			enemigo[0] = new Chapa(900, 300);
			enemigo[1] = new Chapa(800, 140);
			enemigo[2] = new Chapa(820, 250);
			enemigo[3] = new Chapa(820, 350);
			enemigo[4] = new Chapa(800, 480);
			enemigo[5] = new Chapa(700, 300);
			enemigo[6] = new Chapa(650, 490);
			enemigo[7] = new Chapa(650, 120);

			// Slot 8 is left empty here and filled by the branch below together with slot 10.
			// Those two are the only enemigo slots that depend on ultimoEnTocar.
			enemigo[9] = new Chapa(590, 300);

			// As in the constructor below, ultimoEnTocar 1 puts enemigo 8 and 10 beside the centre
			// spot and 2 does the same for jugador 8 and 10. Any other value, including 0, spreads
			// both pairs.
			if (ultimoEnTocar == 1) {
				enemigo[8] = new Chapa(480, 280, 5, 4);
				enemigo[10] = new Chapa(520, 320, 5, 4);
			} else {
				enemigo[8] = new Chapa(530, 200);
				enemigo[10] = new Chapa(530, 400);
			}
			// JUGADORES
			jugador = new Chapa[numJugadores];

			jugador[0] = new Chapa(100, 300);
			jugador[1] = new Chapa(230, 140);
			jugador[2] = new Chapa(210, 250);
			jugador[3] = new Chapa(210, 320);
			jugador[4] = new Chapa(230, 480);
			jugador[5] = new Chapa(330, 300);
			jugador[6] = new Chapa(370, 490);
			jugador[7] = new Chapa(370, 120);

			jugador[9] = new Chapa(420, 300);

			if (ultimoEnTocar == 2) {
				jugador[8] = new Chapa(480, 280, 5, 4);
				jugador[10] = new Chapa(520, 320, 5, 4);
			} else {
				jugador[8] = new Chapa(480, 200);
				jugador[10] = new Chapa(480, 400);
			}

			// Set to 9, the central piece at (420, 300), the same whichever side touched last.
			jugSelect = 9;
		}
		// Declared without values and shared by the play 2 and play 3 blocks. Each of those blocks
		// assigns all four before any use.
		int par;
		int parSaque;
		int parEne;
		int parSaqueEne;
		// BANDA DE ARRIBA
		if (jugada == 2) {
			balonX = banda;
			balonY = 34;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			// Desplazamientos según la posición de la banda
			par = Math.round((500 - banda) / 10.0F);
			// Given the same input, parEne equals par and parSaqueEne equals parSaque. Formation
			// slots subtract the divisor-10 shift; slot 0 and the thrower subtract the divisor-50
			// one. Example: banda 300 gives par 20 and parSaque 4, while banda 700 gives -20 and
			// -4.
			parSaque = Math.round((500 - banda) / 50.0F);
			parEne = Math.round((500 - banda) / 10.0F);
			parSaqueEne = Math.round((500 - banda) / 50.0F);

			// Added after the shifts and after balonX, so only the thrower's x sees the extra 32.
			// Example: for banda 300 the thrower stands at 332 - 4 = 328 with the ball at 300,
			// before the offset, and this.banda keeps 300.
			banda = banda + 32;

			// Último en tocar el local: saca el visitante
			if (ultimoEnTocarGame == 1) {
				// ENEMIGOS
				enemigo[0] = new Chapa(900 - parSaqueEne, 280, 10, 10, false,
						true);

				// Enemigo throws in this branch, since the local side touched last. Its slot 1
				// stands on the top line at y 20, while jugador[1] keeps a formation place at 200
				// - par.
				enemigo[1] = new Chapa(banda - parSaqueEne, 20, 2, 2, false,
						true);

				enemigo[2] = new Chapa(750 - parEne, 250, 20, 20, false, true);
				enemigo[3] = new Chapa(770 - parEne, 350, 20, 20, false, true);

				enemigo[4] = new Chapa(770 - parEne, 460, 40, 30, false, true);

				enemigo[5] = new Chapa(750 - parEne, 300, 40, 30, false, true);
				enemigo[6] = new Chapa(550 - parEne, 450, 40, 30, false, true);
				enemigo[7] = new Chapa(550 - parEne, 120, 40, 1, false, true);
				enemigo[8] = new Chapa(350 - parEne, 200, 40, 30, false, true);
				enemigo[9] = new Chapa(430 - parEne, 300, 60, 30, false, true);
				enemigo[10] = new Chapa(350 - parEne, 400, 40, 60, false, true);

				// JUGADORES
				jugSelect = 1;

				// De más atrás a más adelante
				jugador[0] = new Chapa(100 - parSaque, 280, 40, 50, true, true);

				jugador[1] = new Chapa(200 - par, 140, 40, 40, true, true);
				jugador[2] = new Chapa(180 - par, 250, 40, 20, true, true);
				jugador[3] = new Chapa(180 - par, 320, 40, 20, true, true);
				jugador[4] = new Chapa(230 - par, 460, 40, 40, true, true);

				jugador[5] = new Chapa(360 - par, 300, 80, 60, true, true);

				jugador[6] = new Chapa(450 - par, 480, 40, 40, true, true);
				jugador[7] = new Chapa(450 - par, 120, 40, 1, true, true);
				jugador[8] = new Chapa(570 - par, 200, 40, 40, true, true);
				jugador[9] = new Chapa(450 - par, 300, 60, 60, true, true);
				jugador[10] = new Chapa(600 - par, 400, 80, 40, true, true);
			} else {
				// Saca el local
				enemigo[0] = new Chapa(900 - parSaqueEne, 280, 10, 10, false,
						true);

				enemigo[1] = new Chapa(750 - parEne, 140, 20, 20, false, true);
				enemigo[2] = new Chapa(770 - parEne, 250, 20, 20, false, true);
				enemigo[3] = new Chapa(770 - parEne, 350, 20, 20, false, true);

				enemigo[4] = new Chapa(750 - parEne, 460, 40, 30, false, true);
				enemigo[5] = new Chapa(750 - parEne, 300, 40, 30, false, true);
				enemigo[6] = new Chapa(550 - parEne, 450, 40, 30, false, true);
				enemigo[7] = new Chapa(550 - parEne, 120, 40, 1, false, true);
				enemigo[8] = new Chapa(350 - parEne, 200, 40, 30, false, true);
				enemigo[9] = new Chapa(430 - parEne, 300, 60, 30, false, true);
				enemigo[10] = new Chapa(350 - parEne, 400, 40, 60, false, true);

				// JUGADORES
				jugSelect = 1;

				// De más atrás a más adelante
				jugador[0] = new Chapa(100 - parSaque, 280, 40, 50, true, true);

				// Here the local side throws: jugador[1] is on the line and enemigo[1] back at 750
				// - parEne. jugSelect is 1 in both branches, so it names the thrower only in this
				// one.
				jugador[1] = new Chapa(banda - parSaque, 20, 1, 1, true, true);
				jugador[2] = new Chapa(180 - par, 250, 40, 20, true, true);
				jugador[3] = new Chapa(180 - par, 320, 40, 20, true, true);
				jugador[4] = new Chapa(230 - par, 460, 40, 40, true, true);

				jugador[5] = new Chapa(360 - par, 300, 80, 60, true, true);

				jugador[6] = new Chapa(450 - par, 480, 40, 40, true, true);
				jugador[7] = new Chapa(450 - par, 120, 40, 1, true, true);
				jugador[8] = new Chapa(570 - par, 200, 60, 40, true, true);
				jugador[9] = new Chapa(450 - par, 300, 60, 60, true, true);
				jugador[10] = new Chapa(600 - par, 400, 80, 40, true, true);
			}

		}

		// BANDA DE ABAJO
		if (jugada == 3) {
			// Bottom sideline, the same scheme mirrored to ball y 515. The thrower is slot 4 at y
			// 560 and jugSelect is 4 in both branches.
			balonX = banda;
			balonY = 515;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			// Desplazamientos según la posición de la banda
			par = Math.round((500 - banda) / 10.0F);
			parSaque = Math.round((500 - banda) / 50.0F);
			parEne = Math.round((500 - banda) / 10.0F);
			parSaqueEne = Math.round((500 - banda) / 50.0F);

			// As for the top line, only the thrower takes the extra 32. The shifts above were
			// computed from the unshifted banda.
			banda = banda + 32;

			// Último en tocar el local: saca el visitante
			if (ultimoEnTocarGame == 1) {

				// ENEMIGOS
				enemigo[0] = new Chapa(900 - parSaqueEne, 320, 10, 10, false,
						false);

				enemigo[1] = new Chapa(750 - parEne, 140, 40, 40, false, false);
				enemigo[2] = new Chapa(770 - parEne, 250, 20, 20, false, false);
				enemigo[3] = new Chapa(770 - parEne, 350, 20, 20, false, false);

				// Enemigo thrower on the bottom line at banda + 32 - parSaqueEne. jugador[4]
				// meanwhile keeps a formation place at 230 - par.
				enemigo[4] = new Chapa(banda - parSaqueEne, 560, 1, 1);

				enemigo[5] = new Chapa(750 - parEne, 300, 40, 30, false, false);
				enemigo[6] = new Chapa(550 - parEne, 450, 40, 1, false, false);
				enemigo[7] = new Chapa(550 - parEne, 120, 40, 30, false, false);
				enemigo[8] = new Chapa(350 - parEne, 200, 40, 30, false, false);
				enemigo[9] = new Chapa(430 - parEne, 300, 60, 30, false, false);
				enemigo[10] = new Chapa(350 - parEne, 400, 40, 60, false, false);

				// JUGADORES
				jugSelect = 4;

				// De más atrás a más adelante
				jugador[0] = new Chapa(100 - parSaque, 320, 40, 50, true, false);

				// jugSelect 4 points at jugador[4], which is on the line only in the else branch
				// below; here it is at (230 - par, 460).
				jugador[1] = new Chapa(200 - par, 140, 40, 40, true, false);
				jugador[2] = new Chapa(180 - par, 250, 40, 20, true, false);
				jugador[3] = new Chapa(180 - par, 320, 40, 20, true, false);
				jugador[4] = new Chapa(230 - par, 460, 40, 40, true, false);

				jugador[5] = new Chapa(360 - par, 300, 80, 60, true, false);

				jugador[6] = new Chapa(450 - par, 480, 40, 1, true, false);
				jugador[7] = new Chapa(450 - par, 120, 40, 40, true, false);
				jugador[8] = new Chapa(570 - par, 200, 40, 40, true, false);
				jugador[9] = new Chapa(450 - par, 300, 60, 60, true, false);
				jugador[10] = new Chapa(600 - par, 400, 80, 40, true, false);

			} else {
				// Saca el local

				// ENEMIGOS
				enemigo[0] = new Chapa(900 - parSaqueEne, 320, 10, 10, false,
						false);

				enemigo[1] = new Chapa(770 - parEne, 140, 20, 20, false, false);
				enemigo[2] = new Chapa(750 - parEne, 250, 20, 20, false, false);
				enemigo[3] = new Chapa(770 - parEne, 350, 20, 20, false, false);

				enemigo[4] = new Chapa(770 - parEne, 460, 40, 30, false, false);

				enemigo[5] = new Chapa(750 - parEne, 300, 40, 30, false, false);
				enemigo[6] = new Chapa(550 - parEne, 450, 40, 1, false, false);
				enemigo[7] = new Chapa(550 - parEne, 120, 40, 40, false, false);
				enemigo[8] = new Chapa(350 - parEne, 200, 40, 30, false, false);
				enemigo[9] = new Chapa(430 - parEne, 300, 60, 30, false, false);
				enemigo[10] = new Chapa(350 - parEne, 400, 40, 60, false, false);

				// JUGADORES
				jugSelect = 4;

				// De más atrás a más adelante
				jugador[0] = new Chapa(100 - parSaque, 320, 40, 50, true, false);

				jugador[1] = new Chapa(210 - par, 140, 40, 40, true, false);
				jugador[2] = new Chapa(180 - par, 250, 40, 20, true, false);
				jugador[3] = new Chapa(180 - par, 320, 40, 20, true, false);

				// Local thrower at y 560. In this branch enemigo[4] returns to a formation place
				// at 770 - parEne.
				jugador[4] = new Chapa(banda - parSaque, 560, 1, 1);

				jugador[5] = new Chapa(360 - par, 300, 80, 60, true, false);

				jugador[6] = new Chapa(450 - par, 480, 40, 40, true, false);
				jugador[7] = new Chapa(450 - par, 120, 40, 40, true, false);
				jugador[8] = new Chapa(570 - par, 200, 60, 40, true, false);
				jugador[9] = new Chapa(450 - par, 300, 60, 60, true, false);
				jugador[10] = new Chapa(600 - par, 400, 80, 40, true, false);

			}
		}

		// CONTRAATAQUE ENEMIGO
		if (jugada == 4) {
			// Enemy counter-attack with a fixed layout: banda and ultimoEnTocar play no part. The
			// ball at (169, 264) is deep on jugador's side, with enemigo[1] at (255, 303) and
			// jugador[0] at (85, 303) nearest to it.
			balonX = 169;
			balonY = 264;

			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			// Both arrays were allocated just above, so every slot from 0 to 10 is written in this
			// block.
			enemigo[0] = new Chapa(900, 280, 10, 10, false, false);

			enemigo[1] = new Chapa(255, 303, 4, 8);

			enemigo[2] = new Chapa(770, 250, 20, 20, false, false);
			enemigo[3] = new Chapa(770, 350, 20, 20, false, false);
			enemigo[4] = new Chapa(650, 560, 40, 30, false, true);
			enemigo[5] = new Chapa(750, 300, 40, 30, false, false);
			enemigo[6] = new Chapa(550, 450, 40, 1, false, false);
			enemigo[7] = new Chapa(550, 120, 40, 30, false, true);
			enemigo[8] = new Chapa(350, 200, 1, 30, false, false);
			enemigo[9] = new Chapa(430, 300, 1, 30, false, true);
			enemigo[10] = new Chapa(350, 400, 2, 60, false, false);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(85, 303, 5, 10);

			jugador[1] = new Chapa(300, 180, 1, 40, true, false);
			jugador[2] = new Chapa(290, 250, 1, 20, true, false);
			jugador[3] = new Chapa(290, 320, 1, 20, true, false);
			jugador[4] = new Chapa(300, 420, 1, 40, true, false);
			jugador[5] = new Chapa(360, 300, 20, 60, true, false);
			jugador[6] = new Chapa(450, 480, 40, 1, true, false);
			jugador[7] = new Chapa(450, 120, 40, 40, true, false);
			jugador[8] = new Chapa(520, 200, 40, 40, true, false);
			jugador[9] = new Chapa(450, 300, 60, 60, true, false);
			jugador[10] = new Chapa(600, 400, 80, 40, true, false);
		}

		// CONTRAATAQUE LOCAL
		if (jugada == 5) {
			// Local counter-attack mirroring play 4: the ball at (807, 264) has jugador[1] at
			// (735, 303) and enemigo[0] at (935, 303) nearest to it.
			balonX = 807;
			balonY = 264;

			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(935, 303, 10, 5);
			enemigo[1] = new Chapa(255, 140, 4, 8, false, false);
			enemigo[2] = new Chapa(680, 250, 1, 20, false, false);
			enemigo[3] = new Chapa(670, 350, 1, 20, false, false);
			enemigo[4] = new Chapa(680, 420, 1, 30, false, true);
			enemigo[5] = new Chapa(650, 300, 10, 30, false, false);
			enemigo[6] = new Chapa(550, 450, 40, 1, false, false);
			enemigo[7] = new Chapa(550, 120, 40, 30, false, true);
			enemigo[8] = new Chapa(350, 200, 1, 30, false, false);
			enemigo[9] = new Chapa(400, 300, 1, 30, false, true);
			enemigo[10] = new Chapa(350, 400, 2, 60, false, false);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(85, 300, 5, 1, true, false);
			jugador[1] = new Chapa(735, 303, 4, 8, true, false);

			jugador[2] = new Chapa(290, 250, 1, 20, true, false);
			jugador[3] = new Chapa(290, 320, 1, 20, true, false);
			jugador[4] = new Chapa(300, 420, 1, 40, true, false);

			jugador[5] = new Chapa(360, 300, 50, 60, true, false);

			jugador[6] = new Chapa(450, 480, 40, 1, true, false);
			jugador[7] = new Chapa(450, 120, 40, 40, true, false);
			jugador[8] = new Chapa(560, 200, 40, 40, true, false);
			jugador[9] = new Chapa(450, 300, 60, 60, true, false);
			jugador[10] = new Chapa(620, 380, 80, 40, true, false);
		}

		// CORNER LOCAL
		if (jugada == 6 || jugada == 12) {
			// Codes 6 and 12 share this left-spot layout. jugSelect 2 points at the slot that the
			// inline note on jugador[2] marks.
			balonX = 116;
			balonY = 199;

			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(945, 303, 10, 5, false, false);

			enemigo[1] = new Chapa(670, 220, 60, 50, false, false);
			enemigo[2] = new Chapa(680, 250, 30, 20, false, false);
			enemigo[3] = new Chapa(680, 350, 30, 20, false, false);
			enemigo[4] = new Chapa(670, 420, 60, 50, false, true);
			enemigo[5] = new Chapa(650, 300, 30, 60, false, false);

			enemigo[6] = new Chapa(550, 450, 40, 1, false, false);
			enemigo[7] = new Chapa(550, 120, 40, 30, false, true);
			enemigo[8] = new Chapa(400, 200, 80, 30, false, false);
			enemigo[9] = new Chapa(440, 300, 80, 30, false, true);
			enemigo[10] = new Chapa(380, 400, 60, 60, false, false);

			// JUGADORES
			jugSelect = 2;

			// De más atrás a más adelante
			jugador[0] = new Chapa(100, 300, 10, 1, true, false);
			jugador[1] = new Chapa(300, 120, 40, 80, true, false);
			jugador[2] = new Chapa(40, 220, 1, 4);// Parada para sacar
			jugador[3] = new Chapa(290, 320, 60, 20, true, false);
			jugador[4] = new Chapa(300, 420, 80, 40, true, false);
			jugador[5] = new Chapa(360, 300, 50, 60, true, false);
			jugador[6] = new Chapa(450, 480, 40, 1, true, true);
			jugador[7] = new Chapa(450, 120, 60, 40, true, false);
			jugador[8] = new Chapa(560, 200, 80, 40, true, true);
			jugador[9] = new Chapa(450, 300, 80, 60, true, false);
			jugador[10] = new Chapa(620, 380, 80, 40, true, true);

		}

		// CORNER LOCAL 2
		if (jugada == 7 || jugada == 13) {
			// Codes 7 and 13 share this layout. The piece beside the ball is enemigo[2] at (970,
			// 220), yet jugSelect 2 still names jugador[2] at (290, 220).
			balonX = 864;
			balonY = 199;

			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(945, 303, 10, 5, false, false);

			enemigo[1] = new Chapa(670, 140, 60, 50, false, false);
			enemigo[2] = new Chapa(970, 220, 1, 4);
			enemigo[3] = new Chapa(680, 320, 30, 20, false, false);
			enemigo[4] = new Chapa(670, 420, 60, 50, false, true);
			enemigo[5] = new Chapa(650, 300, 30, 60, false, false);

			enemigo[6] = new Chapa(550, 450, 40, 1, false, false);
			enemigo[7] = new Chapa(500, 120, 60, 30, false, true);
			enemigo[8] = new Chapa(400, 200, 80, 30, false, false);
			enemigo[9] = new Chapa(440, 300, 80, 30, false, true);
			enemigo[10] = new Chapa(380, 400, 60, 60, false, false);

			// JUGADORES
			jugSelect = 2;

			// De más atrás a más adelante
			jugador[0] = new Chapa(100, 300, 5, 2, true, false);
			jugador[1] = new Chapa(300, 120, 40, 80, true, false);
			jugador[2] = new Chapa(290, 220, 40, 4);
			jugador[3] = new Chapa(290, 320, 40, 20, true, false);
			jugador[4] = new Chapa(300, 420, 60, 40, true, false);
			jugador[5] = new Chapa(360, 300, 50, 60, true, false);
			jugador[6] = new Chapa(450, 480, 40, 1, true, true);
			jugador[7] = new Chapa(500, 120, 60, 40, true, false);
			jugador[8] = new Chapa(560, 200, 80, 40, true, true);
			jugador[9] = new Chapa(450, 300, 80, 60, true, false);
			jugador[10] = new Chapa(620, 380, 80, 40, true, true);

		}

		// BANDA DE IZQUIERDA
		if (jugada == 8) {
			// Ball near the top-left corner at (53, 55), with enemigo[1] at (48, 48) next to it.
			// Play 9 is the same set-up at the bottom left.
			balonX = 53;
			balonY = 55;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(900, 280, 10, 10, false, false);
			enemigo[1] = new Chapa(48, 48, 2, 2);
			enemigo[2] = new Chapa(620, 250, 20, 20, false, false);
			enemigo[3] = new Chapa(630, 350, 20, 20, false, false);
			enemigo[4] = new Chapa(480, 510, 40, 30, false, true);
			enemigo[5] = new Chapa(400, 300, 40, 30);
			enemigo[6] = new Chapa(550, 303, 120, 10, false, false);
			enemigo[7] = new Chapa(250, 100, 40, 30);
			enemigo[8] = new Chapa(220, 200, 50, 30, false, false);
			enemigo[9] = new Chapa(200, 300, 50, 30);
			enemigo[10] = new Chapa(300, 360, 50, 80, false, false);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(85, 270, 5, 10);
			jugador[1] = new Chapa(90, 336, 4, 5, true, false);
			jugador[2] = new Chapa(140, 250, 30, 20, true, false);
			jugador[3] = new Chapa(180, 320, 20, 40);
			jugador[4] = new Chapa(190, 420, 40, 80, true, false);
			jugador[5] = new Chapa(280, 300, 20, 60, true, false);
			jugador[6] = new Chapa(300, 480, 40, 40);
			jugador[7] = new Chapa(250, 120, 40, 40);
			jugador[8] = new Chapa(480, 300, 40, 20, true, false);
			jugador[9] = new Chapa(400, 230, 60, 80);
			jugador[10] = new Chapa(250, 300, 40, 80, true, false);

		}

		// BANDA DE IZQUIERDA
		if (jugada == 9) {
			// Bottom-left counterpart of play 8: ball at (53, 507) and enemigo[1] at (48, 570).
			// Several other slots swap toward the opposite y.
			balonX = 53;
			balonY = 507;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(900, 280, 10, 10, false, false);
			enemigo[1] = new Chapa(48, 570, 2, 2);
			enemigo[2] = new Chapa(620, 250, 20, 20, false, false);
			enemigo[3] = new Chapa(630, 350, 20, 20, false, false);

			enemigo[4] = new Chapa(550, 160, 40, 30, false, true);
			enemigo[5] = new Chapa(400, 300, 40, 30);
			enemigo[6] = new Chapa(550, 303, 120, 10, false, false);
			enemigo[7] = new Chapa(250, 500, 40, 30);
			enemigo[8] = new Chapa(220, 240, 50, 30, false, false);
			enemigo[9] = new Chapa(200, 290, 50, 60);
			enemigo[10] = new Chapa(300, 360, 50, 80, false, false);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(85, 336, 5, 10);
			jugador[1] = new Chapa(90, 260, 4, 5, true, false);
			jugador[2] = new Chapa(140, 250, 30, 20, true, false);
			jugador[3] = new Chapa(180, 320, 20, 40);
			jugador[4] = new Chapa(190, 380, 30, 80, true, false);
			jugador[5] = new Chapa(280, 300, 20, 60, true, false);
			jugador[6] = new Chapa(300, 180, 40, 40);
			jugador[7] = new Chapa(250, 480, 40, 40);
			jugador[8] = new Chapa(480, 300, 40, 20, true, false);
			jugador[9] = new Chapa(400, 230, 60, 80);
			jugador[10] = new Chapa(500, 250, 40, 80);

		}

		// CORNER
		if (jugada == 10) {
			// Top-right corner: ball at (924, 55), with jugador[1] at (963, 48) next to it and
			// jugSelect 1 pointing at it.
			balonX = 924;
			balonY = 55;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(950, 270, 5, 5);
			enemigo[1] = new Chapa(945, 336, 2, 2);
			enemigo[2] = new Chapa(850, 250, 20, 20, false, false);
			enemigo[3] = new Chapa(760, 350, 20, 20, true);
			enemigo[4] = new Chapa(770, 450, 40, 30);
			enemigo[5] = new Chapa(800, 300, 40, 30, true);
			enemigo[6] = new Chapa(860, 140, 40, 10);
			enemigo[7] = new Chapa(650, 303, 100, 30);
			enemigo[8] = new Chapa(480, 200, 50, 30);
			enemigo[9] = new Chapa(500, 300, 50, 30);
			enemigo[10] = new Chapa(580, 450, 50, 80);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(110, 303, 40, 30, true, true);
			jugador[1] = new Chapa(963, 48, 2, 2);
			jugador[2] = new Chapa(730, 250, 40, 20, true, false);
			jugador[3] = new Chapa(760, 320, 20, 40, true);
			jugador[4] = new Chapa(690, 420, 40, 50, true);

			jugador[5] = new Chapa(740, 140, 20, 30);

			jugador[6] = new Chapa(450, 303, 80, 80);
			jugador[7] = new Chapa(680, 120, 40, 40);
			jugador[8] = new Chapa(300, 230, 40, 20, true, false);
			jugador[9] = new Chapa(300, 350, 60, 50);
			jugador[10] = new Chapa(500, 480, 80, 40, true, false);

		}

		// CORNER
		if (jugada == 11) {
			// Bottom-right counterpart: ball at (924, 507) and jugador[1] at (963, 570). The
			// ball-relative play 14 uses this same ball spot and jugador[1] place.
			balonX = 924;
			balonY = 507;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(945, 336, 5, 5);

			enemigo[1] = new Chapa(950, 270, 2, 2);
			enemigo[2] = new Chapa(770, 250, 20, 20, false, false);
			enemigo[3] = new Chapa(795, 350, 20, 20);
			enemigo[4] = new Chapa(850, 470, 40, 30);
			enemigo[5] = new Chapa(800, 300, 40, 30);
			enemigo[6] = new Chapa(790, 540, 40, 10);
			enemigo[7] = new Chapa(650, 303, 100, 30);
			enemigo[8] = new Chapa(580, 200, 50, 30);
			enemigo[9] = new Chapa(500, 380, 50, 30);
			enemigo[10] = new Chapa(580, 180, 50, 80);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(110, 303, 40, 30, true, true);
			jugador[1] = new Chapa(963, 570, 2, 2);
			jugador[2] = new Chapa(690, 250, 40, 20, true, false);
			jugador[3] = new Chapa(780, 320, 20, 40);
			jugador[4] = new Chapa(720, 420, 40, 80);
			jugador[5] = new Chapa(740, 540, 20, 30);

			jugador[6] = new Chapa(450, 303, 80, 80);
			jugador[7] = new Chapa(680, 120, 40, 40);
			jugador[8] = new Chapa(300, 230, 40, 20, true, false);
			jugador[9] = new Chapa(300, 350, 60, 50);
			jugador[10] = new Chapa(500, 300, 80, 40, true, false);

		}

		// CHAPAS FIN CÁLCULO AJUSTE JUGADAS
		for (int i = 0; i < numJugadores; i++) {
			// Shifts all 22 pieces 43 up and left. Example: play 1's jugador[0], written at (100,
			// 300), ends at (57, 257); the ball fields keep their table values.
			jugador[i].setX(jugador[i].getX() - 43);
			enemigo[i].setX(enemigo[i].getX() - 43);

			jugador[i].setY(jugador[i].getY() - 43);
			enemigo[i].setY(enemigo[i].getY() - 43);
		}

	}

	/*
	 * Constructor con ajuste de las jugadas según los titulares (tLocal,
	 * tVisit) y la moral (mLocal, mVisit) de cada equipo
	 */
	public JugadasEleven(int jugada, int banda, int ultimoEnTocarGame,
			int tLocal, int tVisit, int mLocal, int mVisit) {
		// Covers the same plays 1 to 13 as the morale-free constructor, then applies a random
		// morale shift and starter-code overrides inside each block. The blocks test the jugada
		// parameter. A code outside 1 to 13 again leaves the arrays null for the final loop.
		this.jugada = jugada;
		this.banda = banda;

		// Pasar de valores [0,4] a modificadores de posición en píxeles
		int mL = 0;
		// A new unseeded Random is made for each construction, so equal arguments usually give
		// different layouts. Both morale draws happen even for plays 1, 4 and 5, which never use
		// mL or mV.
		Random r2 = new Random();

		// Morales locales
		if (mLocal == 0) {// Muy baja
			mL = -(r2.nextInt(25) + 8);
		}
		if (mLocal == 1) {// Baja
			mL = -(r2.nextInt(10) + 5);
		}
		if (mLocal == 3) {// Alta
			mL = r2.nextInt(10) + 5;
		}
		if (mLocal == 4) {// Muy alta
			mL = r2.nextInt(25) + 8;
		}
		// mV uses the same ranges with the sign flipped. High visiting morale is negative and
		// moves enemigo pieces toward lower x, jugador[0]'s end, just as positive mL moves jugador
		// pieces toward enemigo[0]'s end. Example: mVisit 4 with nextInt(25) returning 10 gives mV
		// = -18.
		int mV = 0;

		// Morales visitantes
		if (mVisit == 0) {// Muy baja
			mV = r2.nextInt(25) + 8;
		}
		if (mVisit == 1) {// Baja
			mV = r2.nextInt(10) + 5;
		}
		if (mVisit == 3) {// Alta
			mV = -(r2.nextInt(10) + 5);
		}
		if (mVisit == 4) {// Muy alta
			mV = -(r2.nextInt(25) + 8);
		}

		this.ultimoEnTocar = ultimoEnTocarGame;

		// CHAPAS FORMACIONES hasta CONTRAATAQUES, EXCEPTO CORNER
		// x0, y0, anchura, altura, esTitular, tumbado
		if (jugada == 1) {
			// In play 1 only tLocal, tVisit and ultimoEnTocar change the layout; the morale values
			// are never added.
			balonX = 483;
			balonY = 272;

			// ENEMIGOS
			enemigo = new Chapa[numEnemigos];

			enemigo[0] = new Chapa(900, 300, 4, 4);
			enemigo[1] = new Chapa(800, 140, 4, 4);
			enemigo[2] = new Chapa(820, 250, 4, 4);
			enemigo[3] = new Chapa(820, 350, 4, 4);
			enemigo[4] = new Chapa(800, 480, 4, 4);
			enemigo[5] = new Chapa(700, 300);
			// Starter code 0 pulls enemigo[5] back from x 700 to 830 by replacing the object just
			// built.
			if (tVisit == 0) {
				enemigo[5] = new Chapa(830, 300);
			}
			// jugSelect is settled in three steps: 8 here, 10 if enemigo did not touch last, then
			// 8 again if jugador did. Traces: ultimoEnTocar 1 gives 8, 2 gives 10 then 8, and 0 or
			// any other value ends at 10.
			jugSelect = 8;

			enemigo[6] = new Chapa(650, 490, 4, 4);
			enemigo[7] = new Chapa(650, 120, 4, 4);

			enemigo[9] = new Chapa(590, 300);

			if (ultimoEnTocar == 1) {
				enemigo[8] = new Chapa(485, 285, 6, 6);
				enemigo[10] = new Chapa(525, 325, 6, 6);
			} else {
				enemigo[8] = new Chapa(530, 200, 4, 4);
				enemigo[10] = new Chapa(530, 400, 4, 4);
				jugSelect = 10;
			}
			// JUGADORES
			jugador = new Chapa[numJugadores];

			jugador[0] = new Chapa(100, 300, 4, 4);
			jugador[1] = new Chapa(230, 140, 4, 4);
			jugador[2] = new Chapa(210, 250, 4, 4);
			jugador[3] = new Chapa(210, 320, 4, 4);
			jugador[4] = new Chapa(230, 480, 4, 4);
			jugador[5] = new Chapa(330, 300, 4, 4);
			// Starter code 0 drops jugador[5] back from 330 to 200, mirroring the enemigo[5]
			// change.
			if (tLocal == 0) {
				jugador[5] = new Chapa(200, 300);
			}
			jugador[6] = new Chapa(370, 490, 4, 4);
			jugador[7] = new Chapa(370, 120, 4, 4);
			jugador[9] = new Chapa(420, 300, 4, 10);
			if (ultimoEnTocar == 2) {
				jugador[8] = new Chapa(485, 285, 6, 6);
				jugador[10] = new Chapa(525, 325, 6, 6);
				jugSelect = 8;
			} else {
				jugador[8] = new Chapa(480, 200, 4, 4);
				jugador[10] = new Chapa(480, 400, 4, 4);
			}
		}
		// As in the morale-free constructor, these are left unassigned and each of blocks 2 and 3
		// sets all four before use.
		int par;
		int parSaque;
		int parEne;
		int parSaqueEne;
		// BANDA DE ARRIBA
		if (jugada == 2) {
			// Top sideline. The base tables are the morale-free ones, except that every
			// non-throwing enemigo slot from 1 to 10 gets mV and every non-throwing jugador slot
			// from 1 to 10 gets mL. The throwers and both slot-0 pieces get none.
			balonX = banda;
			balonY = 34;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			// Desplazamientos según la posición de la banda
			par = Math.round((500 - banda) / 10.0F);
			parSaque = Math.round((500 - banda) / 50.0F);
			parEne = Math.round((500 - banda) / 10.0F);
			parSaqueEne = Math.round((500 - banda) / 50.0F);

			banda = banda + 32;

			// Último en tocar el local: saca el visitante
			if (ultimoEnTocarGame == 1) {
				// ENEMIGOS
				enemigo[0] = new Chapa(900 - parSaqueEne, 280, 10, 10, false,
						true);

				enemigo[1] = new Chapa(banda - parSaqueEne, 20, 2, 2, false,
						true);

				enemigo[2] = new Chapa(750 - parEne + mV, 250, 20, 20, false,
						true);
				enemigo[3] = new Chapa(770 - parEne + mV, 350, 20, 20, false,
						true);

				// Slot 4 takes mV twice and so moves double: mV -18 puts it 36 left of 770 -
				// parEne.
				enemigo[4] = new Chapa(770 - parEne + mV + mV, 460, 40, 30,
						false, true);

				enemigo[5] = new Chapa(750 - parEne + mV, 300, 40, 30, false,
						true);
				enemigo[6] = new Chapa(550 - parEne + mV, 450, 40, 30, false,
						true);
				enemigo[7] = new Chapa(550 - parEne + mV, 120, 40, 1, false,
						true);
				enemigo[8] = new Chapa(350 - parEne + mV, 200, 40, 30, false,
						true);
				enemigo[9] = new Chapa(430 - parEne + mV, 300, 60, 30, false,
						true);
				enemigo[10] = new Chapa(350 - parEne + mV, 400, 40, 60, false,
						true);

				// JUGADORES
				jugSelect = 1;

				// De más atrás a más adelante
				jugador[0] = new Chapa(100 - parSaque, 280, 40, 50, true, true);

				jugador[1] = new Chapa(200 - par + mL, 140, 40, 40, true, true);
				jugador[2] = new Chapa(180 - par + mL, 250, 40, 20, true, true);
				jugador[3] = new Chapa(180 - par + mL, 320, 40, 20, true, true);
				// jugador[4] likewise takes mL twice. With mL 10 and banda 300 its x is 230 - 20 +
				// 20 = 230 before the offset.
				jugador[4] = new Chapa(230 - par + mL + mL, 460, 40, 40, true,
						true);

				jugador[5] = new Chapa(360 - par + mL, 300, 80, 60, true, true);

				jugador[6] = new Chapa(450 - par + mL, 480, 40, 40, true, true);
				jugador[7] = new Chapa(450 - par + mL, 120, 40, 1, true, true);
				jugador[8] = new Chapa(570 - par + mL, 200, 40, 40, true, true);
				jugador[9] = new Chapa(450 - par + mL, 300, 60, 60, true, true);
				jugador[10] = new Chapa(600 - par + mL, 400, 80, 40, true, true);
			} else {
				// Saca el local
				enemigo[0] = new Chapa(900 - parSaqueEne, 280, 10, 10, false,
						true);

				enemigo[1] = new Chapa(750 - parEne + mV, 140, 20, 20, false,
						true);
				enemigo[2] = new Chapa(770 - parEne + mV, 250, 20, 20, false,
						true);
				enemigo[3] = new Chapa(770 - parEne + mV, 350, 20, 20, false,
						true);

				// In the local-throw branch enemigo[4] again takes mV twice, now counted from 750
				// rather than 770.
				enemigo[4] = new Chapa(750 - parEne + mV + mV, 460, 40, 30,
						false, true);
				enemigo[5] = new Chapa(750 - parEne + mV, 300, 40, 30, false,
						true);
				enemigo[6] = new Chapa(550 - parEne + mV, 450, 40, 30, false,
						true);
				enemigo[7] = new Chapa(550 - parEne + mV, 120, 40, 1, false,
						true);
				enemigo[8] = new Chapa(350 - parEne + mV, 200, 40, 30, false,
						true);
				enemigo[9] = new Chapa(430 - parEne + mV, 300, 60, 30, false,
						true);
				enemigo[10] = new Chapa(350 - parEne + mV, 400, 40, 60, false,
						true);

				// JUGADORES
				jugSelect = 1;

				// De más atrás a más adelante
				jugador[0] = new Chapa(100 - parSaque, 280, 40, 50, true, true);

				// Local thrower, free of mL: like the enemy thrower, it stays tied to banda + 32 -
				// parSaque.
				jugador[1] = new Chapa(banda - parSaque, 20, 1, 1, true, true);
				jugador[2] = new Chapa(180 - par + mL, 250, 40, 20, true, true);
				jugador[3] = new Chapa(180 - par + mL, 320, 40, 20, true, true);
				jugador[4] = new Chapa(230 - par + mL + mL, 460, 40, 40, true,
						true);

				jugador[5] = new Chapa(360 - par + mL, 300, 80, 60, true, true);

				jugador[6] = new Chapa(450 - par + mL, 480, 40, 40, true, true);
				jugador[7] = new Chapa(450 - par + mL, 120, 40, 1, true, true);
				jugador[8] = new Chapa(570 - par + mL, 200, 60, 40, true, true);
				jugador[9] = new Chapa(450 - par + mL, 300, 60, 60, true, true);
				jugador[10] = new Chapa(600 - par + mL, 400, 80, 40, true, true);
			}

			// Modificación por jugadores titulares

			// Titulares visitantes
			if (tVisit == 0) {
				// Starter overrides run after both throw branches and touch only slots 5, 8 and
				// 10, so the thrower in slot 1 is never replaced. tVisit 0 pulls enemigo[5] back
				// to 780, 3 or 1 pushes it up to 345, and 1 also moves slots 8 and 10 to 300; code
				// 1 therefore changes three pieces.
				enemigo[5] = new Chapa(780 - parEne + mV, 300, 40, 30, false,
						true);
			}
			if (tVisit == 3 || tVisit == 1) {
				enemigo[5] = new Chapa(345 - parEne + mV, 300, 40, 30, false,
						true);
			}
			if (tVisit == 1) {
				enemigo[8] = new Chapa(300 - parEne + mV, 200, 40, 30, false,
						true);
				enemigo[10] = new Chapa(300 - parEne + mV, 400, 40, 60, false,
						true);
			}

			// Titulares locales
			if (tLocal == 0) {
				// tLocal 0 sets jugador[5] at 160, 3 or 1 at 590, and 1 also moves slots 8 and 10
				// to 360. Code 2 or any other value keeps the base places.
				jugador[5] = new Chapa(160 - par + mL, 300, 80, 60, true, true);
			}
			if (tLocal == 3 || tLocal == 1) {
				jugador[5] = new Chapa(590 - par + mL, 300, 80, 60, true, true);
			}
			if (tLocal == 1) {
				jugador[8] = new Chapa(360 - par + mL, 200, 40, 40, true, true);
				jugador[10] = new Chapa(360 - par + mL, 400, 80, 40, true, true);
			}
		}

		// BANDA DE ABAJO
		if (jugada == 3) {
			// Bottom sideline with morale. The base tables match the morale-free constructor, and
			// the throwers in slot 4 take no morale shift.
			balonX = banda;
			balonY = 515;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			// Desplazamientos según la posición de la banda
			par = Math.round((500 - banda) / 10.0F);
			parSaque = Math.round((500 - banda) / 50.0F);
			parEne = Math.round((500 - banda) / 10.0F);
			parSaqueEne = Math.round((500 - banda) / 50.0F);

			banda = banda + 32;

			// Último en tocar el local: saca el visitante
			if (ultimoEnTocarGame == 1) {

				// ENEMIGOS
				enemigo[0] = new Chapa(900 - parSaqueEne, 320, 10, 10, false,
						false);

				// In this branch enemigo[1] takes mV twice, in place of slot 4, which is the
				// thrower here.
				enemigo[1] = new Chapa(750 - parEne + mV + mV, 140, 40, 40,
						false, false);
				enemigo[2] = new Chapa(770 - parEne + mV, 250, 20, 20, false,
						false);
				enemigo[3] = new Chapa(770 - parEne + mV, 350, 20, 20, false,
						false);

				enemigo[4] = new Chapa(banda - parSaqueEne, 560, 1, 1);

				enemigo[5] = new Chapa(750 - parEne + mV, 300, 40, 30, false,
						false);
				enemigo[6] = new Chapa(550 - parEne + mV, 450, 40, 1, false,
						false);
				enemigo[7] = new Chapa(550 - parEne + mV, 120, 40, 30, false,
						false);
				enemigo[8] = new Chapa(350 - parEne + mV, 200, 40, 30, false,
						false);
				enemigo[9] = new Chapa(430 - parEne + mV, 300, 60, 30, false,
						false);
				enemigo[10] = new Chapa(350 - parEne + mV, 400, 40, 60, false,
						false);

				// JUGADORES
				jugSelect = 4;

				// De más atrás a más adelante; aquí la moral desplaza en Y
				jugador[0] = new Chapa(100 - parSaque, 320, 40, 50, true, false);

				// Example: mL -20 puts jugador[1] at y 120 and jugador[6] at y 460 before the
				// offset. x still slides only with par.
				jugador[1] = new Chapa(200 - par, mL + 140, 40, 40, true, false);
				jugador[2] = new Chapa(180 - par, mL + 250, 40, 20, true, false);
				jugador[3] = new Chapa(180 - par, mL + 320, 40, 20, true, false);
				jugador[4] = new Chapa(230 - par, mL + 460, 40, 40, true, false);

				jugador[5] = new Chapa(360 - par, mL + 300, 80, 60, true, false);

				jugador[6] = new Chapa(450 - par, mL + 480, 40, 1, true, false);
				jugador[7] = new Chapa(450 - par, mL + 120, 40, 40, true, false);
				jugador[8] = new Chapa(570 - par, mL + 200, 40, 40, true, false);
				jugador[9] = new Chapa(450 - par, mL + 300, 60, 60, true, false);

				jugador[10] = new Chapa(600 - par, mL + 400, 80, 40, true, false);

			} else {
				// Saca el local

				// ENEMIGOS
				enemigo[0] = new Chapa(900 - parSaqueEne, 320, 10, 10, false,
						false);

				// In the local-throw branch enemigo slots 1 to 10 each take mV once, and the
				// doubled shift moves to jugador[1].
				enemigo[1] = new Chapa(770 - parEne + mV, 140, 20, 20, false,
						false);
				enemigo[2] = new Chapa(750 - parEne + mV, 250, 20, 20, false,
						false);
				enemigo[3] = new Chapa(770 - parEne + mV, 350, 20, 20, false,
						false);

				enemigo[4] = new Chapa(770 - parEne + mV, 460, 40, 30, false,
						false);

				enemigo[5] = new Chapa(750 - parEne + mV, 300, 40, 30, false,
						false);
				enemigo[6] = new Chapa(550 - parEne + mV, 450, 40, 1, false,
						false);
				enemigo[7] = new Chapa(550 - parEne + mV, 120, 40, 40, false,
						false);
				enemigo[8] = new Chapa(350 - parEne + mV, 200, 40, 30, false,
						false);
				enemigo[9] = new Chapa(430 - parEne + mV, 300, 60, 30, false,
						false);
				enemigo[10] = new Chapa(350 - parEne + mV, 400, 40, 60, false,
						false);

				// JUGADORES
				jugSelect = 4;

				// De más atrás a más adelante
				jugador[0] = new Chapa(100 - parSaque, 320, 40, 50, true, false);

				// jugador[1] gets mL twice here. The other non-thrower local slots get it once in
				// x, and jugador[0] none.
				jugador[1] = new Chapa(210 - par + mL + mL, 140, 40, 40, true,
						false);
				jugador[2] = new Chapa(180 - par + mL, 250, 40, 20, true, false);
				jugador[3] = new Chapa(180 - par + mL, 320, 40, 20, true, false);

				// Local thrower at y 560, with no morale shift.
				jugador[4] = new Chapa(banda - parSaque, 560, 1, 1);

				jugador[5] = new Chapa(360 - par + mL, 300, 80, 60, true, false);

				jugador[6] = new Chapa(450 - par + mL, 480, 40, 40, true, false);
				jugador[7] = new Chapa(450 - par + mL, 120, 40, 40, true, false);
				jugador[8] = new Chapa(570 - par + mL, 200, 60, 40, true, false);
				jugador[9] = new Chapa(450 - par + mL, 300, 60, 60, true, false);
				jugador[10] = new Chapa(600 - par + mL, 400, 80, 40, true, false);

			}

			// Modificación por jugadores titulares

			// Titulares visitantes
			if (tVisit == 0) {
				// The same overrides as the top sideline. They touch only slots 5, 8 and 10, never
				// the slot-4 thrower, and always use the six-argument form.
				enemigo[5] = new Chapa(780 - parEne + mV, 300, 40, 30, false,
						true);
			}
			if (tVisit == 3 || tVisit == 1) {
				enemigo[5] = new Chapa(345 - parEne + mV, 300, 40, 30, false,
						true);
			}
			if (tVisit == 1) {
				enemigo[8] = new Chapa(300 - parEne + mV, 200, 40, 30, false,
						true);
				enemigo[10] = new Chapa(300 - parEne + mV, 400, 40, 60, false,
						true);
			}

			// Titulares locales
			if (tLocal == 0) {
				// tLocal 0 puts jugador[5] at 160 - par + mL. For the enemy-throw branch this
				// replaces the y-shifted piece with an x-shifted one at y 300.
				jugador[5] = new Chapa(160 - par + mL, 300, 80, 60, true, true);
			}
			if (tLocal == 3 || tLocal == 1) {
				jugador[5] = new Chapa(590 - par + mL, 300, 80, 60, true, true);
			}
			if (tLocal == 1) {
				jugador[8] = new Chapa(360 - par + mL, 200, 40, 40, true, true);
				jugador[10] = new Chapa(360 - par + mL, 400, 80, 40, true, true);
			}
		}

		// CONTRAATAQUE ENEMIGO
		if (jugada == 4) {
			// Enemy counter-attack: the table equals the morale-free one, so mL, mV, tLocal and
			// tVisit have no effect here.
			balonX = 169;
			balonY = 264;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(900, 280, 10, 10, false, false);
			enemigo[1] = new Chapa(255, 303, 4, 8);
			enemigo[2] = new Chapa(770, 250, 20, 20, false, false);
			enemigo[3] = new Chapa(770, 350, 20, 20, false, false);

			enemigo[4] = new Chapa(650, 560, 40, 30, false, true);

			enemigo[5] = new Chapa(750, 300, 40, 30, false, false);
			enemigo[6] = new Chapa(550, 450, 40, 1, false, false);
			enemigo[7] = new Chapa(550, 120, 40, 30, false, true);
			enemigo[8] = new Chapa(350, 200, 1, 30, false, false);
			enemigo[9] = new Chapa(430, 300, 1, 30, false, true);
			enemigo[10] = new Chapa(350, 400, 2, 60, false, false);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(85, 303, 5, 10);

			jugador[1] = new Chapa(300, 180, 1, 40, true, false);
			jugador[2] = new Chapa(290, 250, 1, 20, true, false);
			jugador[3] = new Chapa(290, 320, 1, 20, true, false);
			jugador[4] = new Chapa(300, 420, 1, 40, true, false);
			jugador[5] = new Chapa(360, 300, 20, 60, true, false);

			jugador[6] = new Chapa(450, 480, 40, 1, true, false);
			jugador[7] = new Chapa(450, 120, 40, 40, true, false);
			jugador[8] = new Chapa(520, 200, 40, 40, true, false);
			jugador[9] = new Chapa(450, 300, 60, 60, true, false);

			jugador[10] = new Chapa(600, 400, 80, 40, true, false);

		}

		// CONTRAATAQUE LOCAL
		if (jugada == 5) {
			// Local counter-attack: also a copy of the morale-free table, with no morale or
			// starter effect.
			balonX = 807;
			balonY = 264;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(935, 303, 10, 5);
			enemigo[1] = new Chapa(255, 140, 4, 8, false, false);
			enemigo[2] = new Chapa(680, 250, 1, 20, false, false);
			enemigo[3] = new Chapa(670, 350, 1, 20, false, false);

			enemigo[4] = new Chapa(680, 420, 1, 30, false, true);

			enemigo[5] = new Chapa(650, 300, 10, 30, false, false);
			enemigo[6] = new Chapa(550, 450, 40, 1, false, false);
			enemigo[7] = new Chapa(550, 120, 40, 30, false, true);
			enemigo[8] = new Chapa(350, 200, 1, 30, false, false);
			enemigo[9] = new Chapa(400, 300, 1, 30, false, true);
			enemigo[10] = new Chapa(350, 400, 2, 60, false, false);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(85, 300, 5, 1, true, false);
			jugador[1] = new Chapa(735, 303, 4, 8, true, false);

			jugador[2] = new Chapa(290, 250, 1, 20, true, false);
			jugador[3] = new Chapa(290, 320, 1, 20, true, false);
			jugador[4] = new Chapa(300, 420, 1, 40, true, false);

			jugador[5] = new Chapa(360, 300, 50, 60, true, false);

			jugador[6] = new Chapa(450, 480, 40, 1, true, false);
			jugador[7] = new Chapa(450, 120, 40, 40, true, false);
			jugador[8] = new Chapa(560, 200, 40, 40, true, false);
			jugador[9] = new Chapa(450, 300, 60, 60, true, false);
			jugador[10] = new Chapa(620, 380, 80, 40, true, false);

		}

		// CORNER LOCAL
		if (jugada == 6 || jugada == 12) {
			// Left-spot corner for codes 6 and 12. mV shifts enemigo slots 1, 2 and 4 to 10, and
			// mL shifts jugador slots 1 and 3 to 10. Both slot 0s, enemigo[3] and jugador[2] stay
			// at fixed places.
			balonX = 116;
			balonY = 199;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(945, 303, 10, 5, false, false);

			enemigo[1] = new Chapa(mV + 670, 220, 60, 50, false, false);
			enemigo[2] = new Chapa(mV + 680, 250, 30, 20, false, false);
			enemigo[3] = new Chapa(680, 350, 30, 20, false, false);
			enemigo[4] = new Chapa(mV + 670, 420, 60, 50, false, true);
			enemigo[5] = new Chapa(mV + 650, 300, 30, 60, false, false);

			enemigo[6] = new Chapa(mV + 550, 450, 40, 1, false, false);
			enemigo[7] = new Chapa(mV + 550, 120, 40, 30, false, true);
			enemigo[8] = new Chapa(mV + 400, 200, 80, 30, false, false);
			enemigo[9] = new Chapa(mV + 440, 300, 80, 30, false, true);
			enemigo[10] = new Chapa(mV + 380, 400, 60, 60, false, false);

			// JUGADORES
			jugSelect = 2;

			// De más atrás a más adelante
			jugador[0] = new Chapa(100, 300, 10, 1, true, false);
			jugador[1] = new Chapa(mL + 300, 120, 40, 80, true, false);
			jugador[2] = new Chapa(40, 220, 1, 4);// Parada para sacar
			jugador[3] = new Chapa(mL + 290, 320, 60, 20, true, false);
			jugador[4] = new Chapa(mL + 300, 420, 80, 40, true, false);
			jugador[5] = new Chapa(mL + 360, 300, 50, 60, true, false);

			jugador[6] = new Chapa(mL + 450, 480, 40, 1, true, true);
			jugador[7] = new Chapa(mL + 450, 120, 60, 40, true, false);
			jugador[8] = new Chapa(mL + 560, 200, 80, 40, true, true);
			jugador[9] = new Chapa(mL + 450, 300, 80, 60, true, false);

			jugador[10] = new Chapa(mL + 620, 380, 80, 40, true, true);

			// Modificación por jugadores titulares

			// Titulares visitantes
			if (tVisit == 0) {
				// tVisit 0 sets enemigo[5] at mV + 685. 3 or 1 move slots 5 and 9 to 370 and 410,
				// and 1 also moves 8 and 10 to 520.
				enemigo[5] = new Chapa(mV + 685, 300, 40, 30, false, true);
			}
			if (tVisit == 3 || tVisit == 1) {
				enemigo[5] = new Chapa(mV + 370, 300, 40, 30, false, true);
				enemigo[9] = new Chapa(mV + 410, 300, 80, 30, false, true);
			}
			if (tVisit == 1) {
				enemigo[8] = new Chapa(mV + 520, 200, 40, 30, false, true);
				enemigo[10] = new Chapa(mV + 520, 400, 40, 60, false, true);
			}

			// Titulares locales
			if (tLocal == 0) {
				// tLocal 0 pulls jugador[5] back to mL + 280.
				jugador[5] = new Chapa(mL + 280, 300, 80, 60, true, true);
			}

			// Order matters for jugador[10]. Code 3 leaves it at (590, 380), while code 1 runs
			// this block and then the next, ending at (470, 400).
			if (tLocal == 3 || tLocal == 1) {
				jugador[5] = new Chapa(mL + 630, 300, 80, 60, true, true);
				jugador[10] = new Chapa(mL + 590, 380, 80, 40, true, true);
			}

			if (tLocal == 1) {
				jugador[8] = new Chapa(mL + 470, 200, 40, 40, true, true);

				jugador[10] = new Chapa(mL + 470, 400, 80, 40, true, true);
			}
		}

		// CORNER LOCAL 2
		if (jugada == 7 || jugada == 13) {
			// Codes 7 and 13. Here the ball y is 198 and enemigo[2] y is 222, against 199 and 220
			// in the morale-free constructor, and jugador[2] takes mL with sizes 40 and 30.
			balonX = 864;
			balonY = 198;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(945, 303, 10, 5, false, false);

			enemigo[1] = new Chapa(mV + 670, 140, 60, 50, false, false);
			enemigo[2] = new Chapa(970, 222, 1, 4);
			enemigo[3] = new Chapa(mV + 680, 320, 30, 20, false, false);
			enemigo[4] = new Chapa(mV + 670, 420, 60, 50, false, true);
			enemigo[5] = new Chapa(mV + 650, 300, 30, 60, false, false);

			enemigo[6] = new Chapa(mV + 550, 450, 40, 1, false, false);
			enemigo[7] = new Chapa(mV + 500, 120, 60, 30, false, true);
			enemigo[8] = new Chapa(mV + 400, 200, 80, 30, false, false);
			enemigo[9] = new Chapa(mV + 440, 300, 80, 30, false, true);
			enemigo[10] = new Chapa(mV + 380, 400, 60, 60, false, false);

			// JUGADORES
			jugSelect = 2;

			// De más atrás a más adelante
			jugador[0] = new Chapa(100, 300, 5, 2, true, false);
			jugador[1] = new Chapa(mL + 300, 120, 40, 80, true, false);
			jugador[2] = new Chapa(mL + 290, 220, 40, 30);
			jugador[3] = new Chapa(mL + 290, 320, 40, 20, true, false);
			jugador[4] = new Chapa(mL + 300, 420, 60, 40, true, false);
			jugador[5] = new Chapa(mL + 360, 300, 50, 60, true, false);

			jugador[6] = new Chapa(mL + 450, 480, 40, 1, true, true);
			jugador[7] = new Chapa(mL + 500, 120, 60, 40, true, false);
			jugador[8] = new Chapa(mL + 560, 200, 80, 40, true, true);
			jugador[9] = new Chapa(mL + 450, 300, 80, 60, true, false);

			jugador[10] = new Chapa(mL + 620, 380, 80, 40, true, true);

			// Modificación por jugadores titulares

			// Titulares visitantes
			if (tVisit == 0) {
				enemigo[5] = new Chapa(mV + 685, 300, 40, 30, false, true);
			}
			// For tVisit 1 or 3, slots 5 and 9 move to mV + 370 and mV + 410, the same as in the
			// left-spot corner.
			if (tVisit == 3 || tVisit == 1) {
				enemigo[5] = new Chapa(mV + 370, 300, 40, 30, false, true);
				enemigo[9] = new Chapa(mV + 410, 300, 80, 30, false, true);
			}

			if (tVisit == 1) {
				enemigo[8] = new Chapa(mV + 520, 200, 40, 30, false, true);
				enemigo[10] = new Chapa(mV + 520, 400, 40, 60, false, true);
			}

			// Titulares locales
			if (tLocal == 0) {
				jugador[5] = new Chapa(mL + 280, 300, 80, 60, true, true);
			}

			// As in the left-spot corner, tLocal 1 runs both this block and the next, so
			// jugador[10] ends at (mL + 470, 400).
			if (tLocal == 3 || tLocal == 1) {
				jugador[5] = new Chapa(mL + 630, 300, 80, 60, true, true);
				jugador[10] = new Chapa(mL + 590, 380, 80, 40, true, true);
			}

			if (tLocal == 1) {
				jugador[8] = new Chapa(mL + 470, 200, 40, 40, true, true);

				jugador[10] = new Chapa(mL + 470, 400, 80, 40, true, true);
			}
		}

		// BANDA DE IZQUIERDA
		if (jugada == 8) {
			// Top-left spot. mV applies only to enemigo 2, 4 and 6, and mL only to jugador 5, 8
			// and 10. The rest copy the morale-free table, except that enemigo[7] here is (250,
			// 100, 50, 40).
			balonX = 53;
			balonY = 55;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(900, 280, 10, 10, false, false);

			enemigo[1] = new Chapa(48, 48, 2, 2);
			enemigo[2] = new Chapa(mV + 620, 250, 20, 20, false, false);
			enemigo[3] = new Chapa(630, 350, 20, 20, false, false);
			enemigo[4] = new Chapa(mV + 480, 510, 40, 30, false, true);

			enemigo[5] = new Chapa(400, 300, 40, 30);
			enemigo[6] = new Chapa(mV + 550, 303, 120, 10, false, false);
			enemigo[7] = new Chapa(250, 100, 50, 40);
			enemigo[8] = new Chapa(220, 200, 50, 30, false, false);
			enemigo[9] = new Chapa(200, 300, 50, 30);
			enemigo[10] = new Chapa(300, 360, 50, 80, false, false);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(85, 270, 5, 10);
			jugador[1] = new Chapa(90, 336, 4, 5, true, false);
			jugador[2] = new Chapa(140, 250, 30, 20, true, false);
			jugador[3] = new Chapa(180, 320, 20, 40);
			jugador[4] = new Chapa(190, 420, 40, 80, true, false);

			jugador[5] = new Chapa(mL + 280, 300, 20, 60, true, false);
			jugador[6] = new Chapa(300, 480, 40, 40);

			jugador[7] = new Chapa(250, 120, 40, 40);
			jugador[8] = new Chapa(mL + 480, 300, 40, 20, true, false);

			jugador[9] = new Chapa(400, 230, 60, 80);
			jugador[10] = new Chapa(mL + 250, 300, 40, 80, true, false);

			// Modificación por jugadores titulares

			// Titulares visitantes
			if (tVisit == 0) {
				// tVisit 0 puts enemigo[5] at mV + 655, and 3 or 1 move 5 and 9 to 320 and 410.
				// Unlike the sideline and corner blocks, code 1 adds no move for slots 8 and 10.
				enemigo[5] = new Chapa(mV + 655, 300, 40, 30, false, true);
			}
			if (tVisit == 3 || tVisit == 1) {
				enemigo[5] = new Chapa(mV + 320, 300, 40, 30, false, true);
				enemigo[9] = new Chapa(mV + 410, 300, 80, 30, false, true);
			}

			// Titulares locales
			if (tLocal == 0) {
				// tLocal 0 sets jugador[5] to mL + 250. 3 or 1 put it at mL + 340 and jugador[10]
				// at (mL + 270, 240) instead of its mL + 250 place.
				jugador[5] = new Chapa(mL + 250, 300, 80, 60, true, true);
			}

			if (tLocal == 3 || tLocal == 1) {
				jugador[5] = new Chapa(mL + 340, 300, 80, 60, true, true);
				jugador[10] = new Chapa(mL + 270, 240, 80, 40, true, true);
			}
			// Con moral visitante muy alta, a veces adelanta la chapa 0
			if (mVisit == 4) {
				// A second Random is drawn. nextInt(8) yields 0 to 7, so with mVisit 4 enemigo[0]
				// moves from (900, 280) to (250, 280) one time in eight.
				Random r = new Random();
				int subir = r.nextInt(8);
				if (subir == 0) {
					enemigo[0] = new Chapa(250, 280, 40, 40, false, false);
				}
			}

		}

		// BANDA DE IZQUIERDA
		if (jugada == 9) {
			// Bottom-left counterpart of play 8 with the same morale, starter and mVisit rules.
			// jugador[10] here uses the four-argument form at mL + 500.
			balonX = 53;
			balonY = 507;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(900, 280, 10, 10, false, false);

			enemigo[1] = new Chapa(48, 570, 2, 2);
			enemigo[2] = new Chapa(mV + 620, 250, 20, 20, false, false);
			enemigo[3] = new Chapa(630, 350, 20, 20, false, false);

			enemigo[4] = new Chapa(mV + 550, 160, 40, 30, false, true);

			enemigo[5] = new Chapa(400, 300, 40, 30);
			enemigo[6] = new Chapa(mV + 550, 303, 120, 10, false, false);
			enemigo[7] = new Chapa(250, 500, 40, 30);
			enemigo[8] = new Chapa(220, 240, 50, 30, false, false);
			enemigo[9] = new Chapa(200, 290, 50, 60);
			enemigo[10] = new Chapa(300, 360, 50, 80, false, false);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(85, 336, 5, 10);
			jugador[1] = new Chapa(90, 260, 4, 5, true, false);
			jugador[2] = new Chapa(140, 250, 30, 20, true, false);
			jugador[3] = new Chapa(180, 320, 20, 40);
			jugador[4] = new Chapa(190, 380, 30, 80, true, false);

			jugador[5] = new Chapa(mL + 280, 300, 20, 60, true, false);

			jugador[6] = new Chapa(300, 180, 40, 40);
			jugador[7] = new Chapa(250, 480, 40, 40);

			jugador[8] = new Chapa(mL + 480, 300, 40, 20, true, false);
			jugador[9] = new Chapa(400, 230, 60, 80);
			jugador[10] = new Chapa(mL + 500, 250, 40, 80);

			// Modificación por jugadores titulares

			// Titulares visitantes
			if (tVisit == 0) {
				enemigo[5] = new Chapa(mV + 655, 300, 40, 30, false, true);
			}
			if (tVisit == 3 || tVisit == 1) {
				enemigo[5] = new Chapa(mV + 320, 300, 40, 30, false, true);
				enemigo[9] = new Chapa(mV + 410, 300, 80, 30, false, true);
			}

			// Titulares locales
			if (tLocal == 0) {
				jugador[5] = new Chapa(mL + 250, 300, 80, 60, true, true);
			}

			if (tLocal == 3 || tLocal == 1) {
				jugador[5] = new Chapa(mL + 340, 300, 80, 60, true, true);
				jugador[10] = new Chapa(mL + 270, 240, 80, 40, true, true);
			}
			// Con moral visitante muy alta, a veces adelanta la chapa 0
			if (mVisit == 4) {
				// The same one-in-eight draw as play 8, moving enemigo[0] to (250, 280).
				Random r = new Random();
				int subir = r.nextInt(8);
				if (subir == 0) {
					enemigo[0] = new Chapa(250, 280, 40, 40, false, false);
				}
			}
		}

		// CORNER
		if (jugada == 10) {
			// Top-right corner. mV applies to enemigo 7, 9 and 10, and mL to jugador 6, 8 and 10.
			// enemigo[3] is (810, 350, 30, 30), against 760, 20, 20 in the morale-free table.
			balonX = 924;
			balonY = 55;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(950, 270, 5, 5);
			enemigo[1] = new Chapa(945, 336, 2, 2);
			enemigo[2] = new Chapa(850, 250, 20, 20, false, false);
			enemigo[3] = new Chapa(810, 350, 30, 30, true);
			enemigo[4] = new Chapa(770, 450, 40, 30);
			enemigo[5] = new Chapa(800, 300, 40, 30, true);
			enemigo[6] = new Chapa(860, 140, 40, 10);
			enemigo[7] = new Chapa(mV + 650, 303, 100, 30);
			enemigo[8] = new Chapa(480, 200, 50, 30);
			enemigo[9] = new Chapa(mV + 500, 300, 50, 30);
			enemigo[10] = new Chapa(mV + 580, 450, 50, 80);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(110, 303, 40, 30, true, true);
			jugador[1] = new Chapa(963, 48, 2, 2);
			jugador[2] = new Chapa(730, 250, 40, 20, true, false);
			jugador[3] = new Chapa(760, 320, 20, 40, true);

			jugador[4] = new Chapa(690, 420, 40, 50, true);
			jugador[5] = new Chapa(740, 140, 20, 30);

			jugador[6] = new Chapa(mL + 450, 303, 80, 80);
			jugador[7] = new Chapa(680, 120, 40, 40);
			jugador[8] = new Chapa(mL + 300, 230, 40, 20, true, false);
			jugador[9] = new Chapa(300, 350, 60, 50);
			jugador[10] = new Chapa(mL + 500, 480, 80, 40, true, false);

			// Modificación por jugadores titulares

			// Titulares visitantes
			if (tVisit == 0) {
				// tVisit 0 puts enemigo[5] at mV + 750, and 3 or 1 move 5 and 9 to mV + 400 and mV
				// + 370.
				enemigo[5] = new Chapa(mV + 750, 300, 40, 30, false, true);
			}
			if (tVisit == 3 || tVisit == 1) {
				enemigo[5] = new Chapa(mV + 400, 300, 40, 30, false, true);
				enemigo[9] = new Chapa(mV + 370, 300, 80, 30, false, true);
			}

			// Titulares locales
			if (tLocal == 0) {
				// tLocal 0 moves jugador[5] from (740, 140) to mL + 500 at y 300. 3 or 1 send it
				// to mL + 720 and jugador[10] to (mL + 600, 240).
				jugador[5] = new Chapa(mL + 500, 300, 80, 60, true, true);
			}

			if (tLocal == 3 || tLocal == 1) {
				jugador[5] = new Chapa(mL + 720, 300, 80, 60, true, true);
				jugador[10] = new Chapa(mL + 600, 240, 80, 40, true, true);
			}
			// Con moral visitante muy alta, a veces adelanta la chapa 0
			if (mVisit == 4) {
				// With mVisit 4, one time in eight, this block writes jugador[0] to (710, 280)
				// with false as the fifth argument. Plays 8 and 9 write enemigo[0] instead.
				Random r = new Random();
				int subir = r.nextInt(8);
				if (subir == 0) {
					jugador[0] = new Chapa(710, 280, 40, 40, false, false);
				}
			}
		}

		// CORNER
		if (jugada == 11) {
			// Bottom-right counterpart. mV applies to enemigo 5, 7 and 9, and mL to jugador 5, 6,
			// 8 and 10. Starter code 0, 1 or 3 then replaces jugador[5], so its mL + 740 place
			// survives only for other codes.
			balonX = 924;
			balonY = 507;

			// Inicializar chapas
			enemigo = new Chapa[numEnemigos];
			jugador = new Chapa[numJugadores];

			enemigo[0] = new Chapa(945, 336, 5, 5);

			enemigo[1] = new Chapa(950, 270, 2, 2);
			enemigo[2] = new Chapa(770, 250, 20, 20, false, false);
			enemigo[3] = new Chapa(795, 350, 20, 20);
			enemigo[4] = new Chapa(850, 470, 40, 30);

			enemigo[5] = new Chapa(mV + 800, 300, 40, 30);

			enemigo[6] = new Chapa(790, 540, 40, 10);
			enemigo[7] = new Chapa(mV + 650, 303, 100, 30);
			enemigo[8] = new Chapa(580, 200, 50, 30);
			enemigo[9] = new Chapa(mV + 500, 380, 50, 30);
			enemigo[10] = new Chapa(580, 180, 50, 80);

			// JUGADORES
			jugSelect = 1;

			// De más atrás a más adelante
			jugador[0] = new Chapa(110, 303, 40, 30, true, true);
			jugador[1] = new Chapa(963, 570, 2, 2);
			jugador[2] = new Chapa(690, 250, 40, 20, true, false);
			jugador[3] = new Chapa(780, 320, 20, 40);
			jugador[4] = new Chapa(720, 420, 40, 80);

			jugador[5] = new Chapa(mL + 740, 540, 20, 30);

			jugador[6] = new Chapa(mL + 450, 303, 80, 80);
			jugador[7] = new Chapa(680, 120, 40, 40);
			jugador[8] = new Chapa(mL + 300, 230, 40, 20, true, false);
			jugador[9] = new Chapa(300, 350, 60, 50);
			jugador[10] = new Chapa(mL + 500, 300, 80, 40, true, false);

			// Modificación por jugadores titulares

			// Titulares visitantes
			if (tVisit == 0) {
				enemigo[5] = new Chapa(mV + 750, 300, 40, 30, false, true);
			}
			if (tVisit == 3 || tVisit == 1) {
				enemigo[5] = new Chapa(mV + 400, 300, 40, 30, false, true);
				enemigo[9] = new Chapa(mV + 370, 300, 80, 30, false, true);
			}

			// Titulares locales
			if (tLocal == 0) {
				jugador[5] = new Chapa(mL + 500, 300, 80, 60, true, true);
			}

			if (tLocal == 3 || tLocal == 1) {
				jugador[5] = new Chapa(mL + 720, 300, 80, 60, true, true);
				jugador[10] = new Chapa(mL + 600, 240, 80, 40, true, true);
			}
			// Con moral visitante muy alta, a veces adelanta la chapa 0
			if (mVisit == 4) {
				// The same one-in-eight draw as play 10, writing jugador[0] to (710, 280).
				Random r = new Random();
				int subir = r.nextInt(8);
				if (subir == 0) {
					jugador[0] = new Chapa(710, 280, 40, 40, false, false);
				}
			}
		}

		// CHAPAS FIN CÁLCULO AJUSTE JUGADAS
		for (int i = 0; i < numJugadores; i++) {
			// The final 43 pass runs after every override, so random and starter moves are shifted
			// too. It walks enemigo with numJugadores, so both arrays must be full, which holds
			// for codes 1 to 13.
			jugador[i].setX(jugador[i].getX() - 43);
			enemigo[i].setX(enemigo[i].getX() - 43);

			jugador[i].setY(jugador[i].getY() - 43);
			enemigo[i].setY(enemigo[i].getY() - 43);
		}

	}// FIN CONSTRUCTOR

	/**
	 * Returns the stored code. setJugada below changes only this field and rebuilds neither the
	 * arrays nor the ball.
	 */
	public int getJugada() {
		return jugada;
	}

	public void setJugada(int jugada) {
		this.jugada = jugada;
	}

	public int getNumEnemigos() {
		return numEnemigos;
	}

	/**
	 * Changes only the stored count; the arrays keep the length they were built with.
	 */
	public void setNumEnemigos(int numEnemigos) {
		this.numEnemigos = numEnemigos;
	}

	public int getNumJugadores() {
		return numJugadores;
	}

	/**
	 * The constructors have already run, so this does not resize jugador or enemigo.
	 */
	public void setNumJugadores(int numJugadores) {
		this.numJugadores = numJugadores;
	}

	public int getBanda() {
		return banda;
	}

	/**
	 * Stores the value only; positions already built stay as they are.
	 */
	public void setBanda(int banda) {
		this.banda = banda;
	}

	public int getUltimoEnTocar() {
		return ultimoEnTocar;
	}

	public void setUltimoEnTocar(int ultimoEnTocar) {
		this.ultimoEnTocar = ultimoEnTocar;
	}

	public int getNumToquesStar() {
		return numToquesStar;
	}

	public void setNumToquesStar(int numToquesStar) {
		this.numToquesStar = numToquesStar;
	}

	/**
	 * Returns the live array rather than a copy, so writes through it change this layout.
	 */
	public Chapa[] getEnemigo() {
		return enemigo;
	}

	/**
	 * Replaces the array reference; numEnemigos is not updated to match its length.
	 */
	public void setEnemigo(Chapa[] enemigo) {
		this.enemigo = enemigo;
	}

	public Chapa[] getJugador() {
		return jugador;
	}

	/**
	 * Replaces the jugador reference. jugSelect and numJugadores are left unchanged.
	 */
	public void setJugador(Chapa[] jugador) {
		this.jugador = jugador;
	}

	/**
	 * Writes the position as given, without the 43 or 48 offset, so x and y belong to the
	 * already-shifted frame of the stored pieces. jug must be a valid index, 0 to 10 for built
	 * layouts.
	 */
	public void setJugadorXY(int jug, float x, float y) {
		this.jugador[jug].setX(x);
		this.jugador[jug].setY(y);
	}

	/**
	 * Same as setJugadorXY but for enemigo, with the same index and frame rules.
	 */
	public void setEnemigoXY(int jug, float x, float y) {
		this.enemigo[jug].setX(x);
		this.enemigo[jug].setY(y);
	}

	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	/**
	 * Index into jugador, 0 to 10, set by every constructor block.
	 */
	public int getJugSelect() {
		return jugSelect;
	}

	public void setJugSelect(int jugSelect) {
		this.jugSelect = jugSelect;
	}

	/**
	 * In the unshifted table frame, unlike the piece positions after construction.
	 */
	public float getBalonX() {
		return balonX;
	}

	public void setBalonX(float balonX) {
		this.balonX = balonX;
	}

	/**
	 * Likewise unshifted, for example 515 for the bottom sideline, while the thrower ends at y
	 * 517.
	 */
	public float getBalonY() {
		return balonY;
	}

	public void setBalonY(float balonY) {
		this.balonY = balonY;
	}

	public String getTitulo_es() {
		return titulo_es;
	}

	public void setTitulo_es(String titulo_es) {
		this.titulo_es = titulo_es;
	}

	/**
	 * Never set by the constructors, so it stays 0 until setDificultad runs.
	 */
	public int getDificultad() {
		return dificultad;
	}

	public void setDificultad(int dificultad) {
		this.dificultad = dificultad;
	}

	public String getNombrePref() {
		return nombrePref;
	}

	public void setNombrePref(String nombrePref) {
		this.nombrePref = nombrePref;
	}

}
