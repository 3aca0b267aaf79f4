/*
 * Builds the fixed profile of one of sixteen national sides from a group index: two display names,
 * an image slot, three kit colours, four skill levels and a tactic number. The constructor sets
 * defaults first, then a chain of equality checks on the index fills in one team's values. After
 * construction the values are plain mutable state, read and overwritten through the getters and
 * setters. The colours have no accessors here and are reached only through the package-private
 * fields. The goalkeeper slot is derived once, at the end of construction, from the image slot, so
 * a later change to one does not carry over to the other.
 */
package com.briberel.francia2016euro.game.racer;

import org.andengine.util.color.Color;

public class Club
{
	
	/**
	 * Tactic number, from 0 to 3 in the table below. It stays 0 for index 6 and for any index with
	 * no branch.
	 */
	int tactica;
	/**
	 * Starts at 2 for every team; no branch changes it.
	 */
	int mentality;
	/**
	 * Starts at 0; only setRojas changes it.
	 */
	int rojas;
	int equipo;
	String nombre;
	/**
	 * Derived at the end of the constructor as posicionIm + 4, so it is 4 to 7 for indexes 0 to
	 * 15.
	 */
	int portero;
	String nombre_es;
	int imagen;
	/**
	 * Runs 0, 1, 2, 3 within each block of four indexes, so it equals equipoGrupo % 4 for 0 to 15.
	 */
	int posicionIm;
	int levelAtaque;
	int levelDefensa;
	int levelGlobal;
	int levelGK;

	/**
	 * The three colours have no getters or setters in this class and are left null when the index
	 * matches no branch.
	 */
	Color color1;
	Color color2;
	Color color3;

	/**
	 * Each if stands alone and tests the same index, so exactly one branch runs for 0 to 15 and
	 * none runs for any other value. With no branch, the names stay empty, the colours stay null,
	 * the levels stay 0 and portero becomes 4.
	 */
	public Club(int equipoGrupo)
	{
		rojas = 0;
		equipo = 1;
		nombre = "";
		portero = 0;
		nombre_es = "";
		imagen = 0;
		posicionIm = 0;
		
		levelAtaque = 0;
		levelDefensa = 0;
		levelGlobal = 0;
		levelGK = 0;
		tactica = 0;
		mentality = 2;

		// Overwrites the 1 set above, so equipo always holds the index passed in.
		this.equipo = equipoGrupo;	
		if (equipoGrupo == 0)
		{
			nombre = "GERMANY";
			this.nombre_es = "ALEMANIA";
			this.posicionIm = 0;
			
			// Each colour is a new Color built from the library constant rather than the constant
			// itself, so every Club holds its own instances.
			this.color1 = new Color(Color.BLACK);
			this.color2 = new Color(Color.YELLOW);
			this.color3 = new Color(Color.RED);
          
            levelAtaque = 10;
            levelDefensa = 10;
            levelGlobal = 10;
            levelGK = 10;
            
            tactica = 2;

		}
		
		if (equipoGrupo == 1)
		{
			nombre = "CROATIA";
			nombre_es = "CROACIA";
			posicionIm = 1;
			this.color1 = new Color(Color.BLUE);
			this.color2 = new Color(Color.WHITE);
			this.color3 = new Color(Color.BLUE);
			
            levelAtaque = 9;
            levelDefensa = 7;
            levelGlobal = 7;
            levelGK = 7;
            
            tactica = 3;
		}
		if (equipoGrupo == 2)
		{
			nombre = "Switzerland";
			nombre_es = "SUIZA";
			posicionIm = 2;
			this.color1 = new Color(Color.GREEN);
			this.color2 = new Color(Color.YELLOW);
			this.color3 = new Color(Color.BLUE);
			
            levelAtaque = 8;
            levelDefensa = 5;
            levelGlobal = 6;
            levelGK = 6;
            
            tactica = 1;
            
		}
		if (equipoGrupo == 3)
		{
			nombre = "BELGIUM";
			nombre_es = "BÉLGICA";
			posicionIm = 3;
			// Components 1.0, 0.549 and 0 on the 0-to-1 scale. color1 and color3 are each built as
			// a separate Color from this one.
			Color naranja = new Color(255f/255f, 0.549f, 0);
			
			this.color1 = new Color(naranja);
			this.color2 = new Color(Color.WHITE);
			this.color3 = new Color(naranja);
			
            levelAtaque = 9;
            levelDefensa = 7;
            levelGlobal = 8;
            levelGK = 9;
            
            tactica = 2;
			
		}
		
		if (equipoGrupo == 4)
		{
			nombre = "SPAIN";
			nombre_es = "ESPAÑA";
			posicionIm = 0;
			this.color1 = new Color(Color.RED);
			this.color2 = new Color(Color.YELLOW);
			this.color3 = new Color(Color.RED);
			
            levelAtaque = 8;
            levelDefensa = 8;
            levelGlobal = 8;
            levelGK = 8;
            
            tactica = 1;

		}
		
		if (equipoGrupo == 5)
		{
			nombre = "FRANCE";
			nombre_es = "FRANCIA";
			posicionIm = 1;
			this.color1 = new Color(Color.RED);
			this.color2 = new Color(Color.WHITE);
			this.color3 = new Color(Color.BLUE);
			
            levelAtaque = 8;
            levelDefensa = 8;
            levelGlobal = 8;
            levelGK = 7;
            
            tactica = 1;
		}
		
		if (equipoGrupo == 6)
		{
			nombre = "ITALY";
			nombre_es = "ITALIA";
			posicionIm = 2;
			this.color1 = new Color(Color.GREEN);
			this.color2 = new Color(Color.WHITE);
			this.color3 = new Color(Color.RED);
			
            // This branch sets no tactica, so index 6 keeps the 0 set above.
            levelAtaque = 7;
            levelDefensa = 9;
            levelGlobal = 8;
            levelGK = 8;
            
		}
		if (equipoGrupo == 7)
		{
			nombre = "RUSSIA";
			nombre_es = "RUSIA";
			posicionIm = 3;
			this.color1 = new Color(Color.WHITE);
			this.color2 = new Color(Color.RED);
			this.color3 = new Color(Color.BLUE);
			
            levelAtaque = 7;
            levelDefensa = 6;
            levelGlobal = 6;
            levelGK = 6;
			
			tactica = 1;
		}
		
		if (equipoGrupo == 8)
		{
			nombre = "ROMANIA";
			nombre_es = "RUMANIA";
			posicionIm = 0;
			this.color1 = new Color(Color.GREEN);
			this.color2 = new Color(Color.YELLOW);
			this.color3 = new Color(Color.RED);
			
			levelAtaque = 5;
            levelDefensa = 5;
            levelGlobal = 5;
            levelGK = 4;
            
            tactica = 0;

		}
		if (equipoGrupo == 9)
		{
			nombre = "POLAND";
			nombre_es = "POLONIA";
			posicionIm = 1;
			this.color1 = new Color(Color.GREEN);
			this.color2 = new Color(Color.WHITE);
			this.color3 = new Color(Color.RED);
			
			levelAtaque = 6;
            levelDefensa = 6;
            levelGlobal = 6;
            levelGK = 6;
            
            tactica = 1;
		}
		if (equipoGrupo == 10)
		{
			nombre = "ENGLAND";
			nombre_es = "INGLATERRA";
			posicionIm = 2;
			this.color1 = new Color(Color.RED);
			this.color2 = new Color(Color.WHITE);
			this.color3 = new Color(Color.RED);
			
			levelAtaque = 7;
            levelDefensa = 8;
            levelGlobal = 7;
            levelGK = 7;
            
            tactica = 1;
		}
		if (equipoGrupo == 11)
		{
			nombre = "UKRAINE";
			nombre_es = "UCRANIA";
			posicionIm = 3;
			this.color1 = new Color(Color.YELLOW);
			this.color2 = new Color(Color.RED);
			this.color3 = new Color(Color.BLUE);
			
			levelAtaque = 5;
            levelDefensa = 6;
            levelGlobal = 5;
            levelGK = 5;
            
            tactica = 2;
			
		}
		if (equipoGrupo == 12)
		{
			nombre = "SWEDEN";
			nombre_es = "SUECIA";
			posicionIm = 0;
			this.color1 = new Color(Color.RED);
			this.color2 = new Color(Color.WHITE);
			this.color3 = new Color(Color.BLUE);
			
			levelAtaque = 7;
            levelDefensa = 5;
            levelGlobal = 6;
            levelGK = 6;
            
            tactica = 3;

		}
		if (equipoGrupo == 13)
		{
			nombre = "HUNGARY";
			nombre_es = "HUNGRIA";
			posicionIm = 1;
			this.color1 = new Color(Color.GREEN);
			this.color2 = new Color(Color.WHITE);
			this.color3 = new Color(Color.RED);
			
			levelAtaque = 5;
            levelDefensa = 6;
            levelGlobal = 5;
            levelGK = 5;
            
            tactica = 0;
		}
		if (equipoGrupo == 14)
		{
			nombre = "PORTUGAL";
			nombre_es = "PORTUGAL";
			posicionIm = 2;
			this.color1 = new Color(Color.RED);
			this.color2 = new Color(Color.GREEN);
			this.color3 = new Color(Color.RED);
			
			levelAtaque = 8;
            levelDefensa = 5;
            levelGlobal = 6;
            levelGK = 6;
            
            tactica = 1;
		}
		if (equipoGrupo == 15)
		{
			nombre = "TURKEY";
			nombre_es = "TURQUIA";
			posicionIm = 3;
			this.color1 = new Color(Color.RED);
			this.color2 = new Color(Color.WHITE);
			this.color3 = new Color(Color.RED);
			
			levelAtaque = 6;
            levelDefensa = 5;
            levelGlobal = 5;
            levelGK = 5;
		
            tactica = 2;
		}
		
		
		// Runs after the branches, so it uses the slot just chosen. For example, index 5 gives
		// posicionIm 1 and portero 5, and an unmatched index gives 0 and 4.
		this.portero=this.posicionIm+4;

	}

	public int getTactica()
	{
		return tactica;
	}

	public void setTactica(int tactica)
	{
		this.tactica = tactica;
	}

	public int getMentality()
	{
		return mentality;
	}

	public void setMentality(int mentality)
	{
		this.mentality = mentality;
	}

	public int getLevelGK()
	{
		return levelGK;
	}

	public void setLevelGK(int levelGK)
	{
		this.levelGK = levelGK;
	}

	public int getLevelAtaque()
	{
		return levelAtaque;
	}

	public void setLevelAtaque(int levelAtaque)
	{
		this.levelAtaque = levelAtaque;
	}

	/**
	 * The home value is the stored value. The away value is 10 when the stored value is at least 9
	 * and 9 otherwise, so it never drops below 9. For example, index 8 stores 5 and gives 5 at
	 * home and 9 away, and index 6 stores 9 and gives 9 at home and 10 away.
	 */
	public int getLevelDefensa(boolean ishome)
	{

		int valorDevuelto=9;

		if (ishome == true)
		{
			valorDevuelto=this.levelDefensa;
		} else
		{
			if (this.levelDefensa >= 9)
			{
				valorDevuelto = 10;
			}
		}

		return valorDevuelto;
	}

	public void setLevelDefensa(int levelDefensa)
	{
		this.levelDefensa = levelDefensa;
	}

	public int getLevelGlobal()
	{
		return levelGlobal;
	}

	public void setLevelGlobal(int levelGlobal)
	{
		this.levelGlobal = levelGlobal;
	}

	public String getNombre_es()
	{
		return nombre_es;
	}

	public void setNombre_es(String nombre_es)
	{
		this.nombre_es = nombre_es;
	}

	public int getPosicionIm()
	{
		return posicionIm;
	}

	/**
	 * Does not recompute portero, which keeps the value derived in the constructor.
	 */
	public void setPosicionIm(int posicionIm)
	{
		this.posicionIm = posicionIm;
	}

	public int getPortero()
	{
		return portero;
	}

	/**
	 * Overwrites the derived value; posicionIm is not changed to match.
	 */
	public void setPortero(int portero)
	{
		this.portero = portero;
	}

	public int getRojas()
	{
		return rojas;
	}

	public void setRojas(int rojas)
	{
		this.rojas = rojas;
	}

	public int getEquipo()
	{
		return equipo;
	}

	public void setEquipo(int equipo)
	{
		this.equipo = equipo;
	}

	public String getNombre()
	{
		return nombre;
	}

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

}
