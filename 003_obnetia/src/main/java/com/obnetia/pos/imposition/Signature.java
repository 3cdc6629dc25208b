package com.obnetia.pos.imposition;

/**
 * This class defines Signature object.<p>
 * 
 * A signature is one sheet of the layout: its number, its grid of rows and columns and its
 * flats, FRONT side first than BACK side (one flat for a simplex template).
 */
public class Signature implements Cloneable
{
	public int getNumber()
	{
		return number;
	}

	public void setNumber( int number )
	{
		this.number = number;
	}

	public void setRowNum( int rowNum )
	{
		this.rowNum = rowNum;
	}

	public void setColumnNum( int columnNum )
	{
		this.columnNum = columnNum;
	}

	public Flat[] getFlats()
	{
		return flats;
	}

	public void setFlats( Flat[] flats )
	{
		this.flats = flats;
	}

	/**
	 * Deep copy: each flat is cloned.
	 */
	public Object clone()
	{
		// Built through the constructor and not super.clone(), so every field added later has to
		// be copied here as well.
		Signature newSignature = new Signature();
		newSignature.number = number;
		newSignature.rowNum = rowNum;
		newSignature.columnNum = columnNum;
		// A null flats array stays null in the copy; a null element inside it would throw.
		if (flats != null)
		{
			Flat[] newFlats = new Flat[flats.length];
			for (int i = 0; i < flats.length; i++)
			{
				newFlats[i] = (Flat)flats[i].clone();
			}
			newSignature.flats = newFlats;
		}
		return newSignature;
	}

	private int number;
	private int rowNum;
	private int columnNum;
	private Flat[] flats;
}
