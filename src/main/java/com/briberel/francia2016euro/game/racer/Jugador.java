/*
 * Holds one player's state: shot, control, pass and play values, two collision counters, distance,
 * position, angle, force, facing flag, spin and a target point, plus card and kick-off values.
 * Overloads of setEfecto and setFuerza fill spin and force with a random pick from two values or
 * from a range. reseteaPlayer puts those fields back to their starting values but leaves the card
 * and kick-off fields as they are, so those last across resets.
 */
package com.briberel.francia2016euro.game.racer;

import java.util.Random;

public class Jugador {

	boolean tieneAmarilla = false;
	int valorTiro = 0;
	int valorControl = 0;
	int valorPase = 0;
	int valorJug = 0;
	int choca = 0;
	int chocaCon = 0;
	float distancia = 0;
	int posicion = 1;
	float angulo = 0;
	float fuerza = 0;
	boolean deCara = false;
	int efecto = 2;

	float targetX = 0;
	float targetY = 0;

	boolean estaSacando;
	/**
	 * An integer card value set by the constructor, kept apart from the boolean tieneAmarilla;
	 * neither setter changes the other.
	 */
	int amarilla;

	/**
	 * tieneAmarilla starts false whatever tarjetaAmarilla is.
	 */
	public Jugador(boolean sacaCentro, int tarjetaAmarilla) {
		this.estaSacando = sacaCentro;
		this.amarilla = tarjetaAmarilla;
		this.tieneAmarilla = false;
	}

	public float getTargetX() {
		return targetX;
	}

	public void setTargetX(float targetX) {
		this.targetX = targetX;
	}

	public float getTargetY() {
		return targetY;
	}

	public void setTargetY(float targetY) {
		this.targetY = targetY;
	}

	/**
	 * Restores the same values the field initialisers give, for example posicion 1 and efecto 2.
	 * tieneAmarilla, estaSacando and amarilla are not touched.
	 */
	public void reseteaPlayer() {

		valorTiro = 0;
		valorControl = 0;
		valorPase = 0;
		valorJug = 0;
		choca = 0;
		chocaCon = 0;
		distancia = 0;
		posicion = 1;
		angulo = 0;
		fuerza = 0;
		deCara = false;
		efecto = 2;

		targetX = 0;
		targetY = 0;

	}

	public int getChocaCon() {
		return chocaCon;
	}

	public void setChocaCon(int chocaCon) {
		this.chocaCon = chocaCon;
	}

	/**
	 * Adds one per call, while setChoca overwrites the count; chocaCon() works the same way on the
	 * other counter.
	 */
	public void choca() {
		this.choca = this.choca + 1;
	}

	public void chocaCon() {
		this.chocaCon = this.chocaCon + 1;
	}

	public int getChoca() {
		return choca;
	}

	public void setChoca(int choca) {
		this.choca = choca;
	}

	public int getValorControl() {
		return valorControl;
	}

	public void setValorControl(int valorControl) {
		this.valorControl = valorControl;
	}

	public int getValorPase() {
		return valorPase;
	}

	public void setValorPase(int valorPase) {
		this.valorPase = valorPase;
	}

	public int getValorJug() {
		return valorJug;
	}

	public void setValorJug(int valorJug) {
		this.valorJug = valorJug;
	}

	public int getEfecto() {
		return efecto;
	}

	public void setEfecto(int efecto) {
		this.efecto = efecto;
	}

	public void setEfecto(int efecto1, int efecto2) {
		// tendriamos posible efecto 1 o efecto 2
		// se elige con Random 50% y 50%
		Random rand = new Random();
		// A new Random is made on each call, and each of the two values has an equal chance.
		// Passing the same value twice always gives that value.
		boolean porc50 = rand.nextBoolean();
		if (porc50) {
			efecto = efecto1;
		} else {
			efecto = efecto2;
		}

	}

	public boolean isDeCara() {
		return deCara;
	}

	public void setDeCara(boolean deCara) {
		this.deCara = deCara;
	}

	public float getFuerza() {
		return fuerza;
	}

	public void setFuerza(float fuerza) {
		this.fuerza = fuerza;
	}

	/**
	 * The pick is uniform between the two bounds, and either argument may be the larger; see
	 * randRange.
	 */
	public void setFuerza(float fuerza1, float fuerza2) {

		float fuerzaSorteada = randRange(fuerza1, fuerza2);
		this.fuerza = fuerzaSorteada;
	}

	private float randRange(float min, float max) {
		
		float myrand = (float) Math.random();
		// Scales the value in [0, 1) from Math.random into [min, max). For 2 and 6, a draw of 0.25
		// gives 0.25 * 4 + 2 = 3.0. When min is greater than max the result falls in (max, min],
		// and equal bounds always return that bound.
		myrand = (float) (myrand * (max - min)) + min;
		return myrand;
	}

	public float getAngulo() {
		return angulo;
	}

	public void setAngulo(float angulo) {
		this.angulo = angulo;
	}

	public int getValorTiro() {
		return valorTiro;
	}

	public void setValorTiro(int valorTiro) {
		this.valorTiro = valorTiro;
	}

	public float getDistancia() {
		return distancia;
	}

	public void setDistancia(float distancia) {
		this.distancia = distancia;
	}

	public int getPosicion() {
		return posicion;
	}

	public void setPosicion(int posicion) {
		this.posicion = posicion;
	}

	public boolean tieneAmarilla() {
		return tieneAmarilla;
	}

	public void setTieneAmarilla(boolean tieneAmarilla) {
		this.tieneAmarilla = tieneAmarilla;
	}

	public boolean isEstaSacando() {
		return estaSacando;
	}

	public void setEstaSacando(boolean estaSacando) {
		this.estaSacando = estaSacando;
	}

	public int getAmarilla() {
		return amarilla;
	}

	public void setAmarilla(int amarilla) {
		this.amarilla = amarilla;
	}

}
