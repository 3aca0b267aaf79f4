package com.briberel.francia2016euro.game.racer;

/**
 * Where one chapa stands in a set play of JugadasEleven, in pixels. The set plays pass
 * x0, y0, anchura, altura, esTitular, tumbado; only the position is read back.
 */
public class Chapa {

	private int x;
	private int y;

	public Chapa(float x0, float y0) {
		x = (int) x0;
		y = (int) y0;
	}

	public Chapa(float x0, float y0, int anchura, int altura) {
		this(x0, y0);
	}

	public Chapa(float x0, float y0, int anchura, int altura, boolean esTitular) {
		this(x0, y0);
	}

	public Chapa(float x0, float y0, int anchura, int altura, boolean esTitular, boolean tumbado) {
		this(x0, y0);
	}

	public int getX() {
		return x;
	}

	public void setX(float x) {
		this.x = (int) x;
	}

	public int getY() {
		return y;
	}

	public void setY(float y) {
		this.y = (int) y;
	}
}
