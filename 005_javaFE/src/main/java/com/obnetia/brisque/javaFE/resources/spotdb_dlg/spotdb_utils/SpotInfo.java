/*
 * Mutable holder for one spot's name, an integer mask and optional CMYK and LAB value arrays,
 * filled through setters and read back as stored.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils;

/*
**	Class Description:
 *		Defines Spot name, its mask and colour values.
*/

public class SpotInfo
{
	private String m_spotName = "";
	private int m_mask = 0;
	/**
	 * Both arrays stay null until set; the setters keep the caller's array and the getters return
	 * that same array, so changes through either reference are shared.
	 */
	private double m_cmykVal[] = null;
	private double m_lab[] = null;
	
	public void setSpotName(String spotName)
	{
		m_spotName = spotName;
	}

	public void setMask(int mask)
	{
		m_mask = mask;
	}
	
	public void setCmykVal(double[] cmyk)
	{
		m_cmykVal = cmyk;
	}
	
	public void setLABVal(double[] lab)
	{
		m_lab = lab;
	}

	public String getSpotName()
	{
		return m_spotName;
	}

	public int getMask()
	{
		return m_mask;
	}

	public double[] getCmykVal()
	{
		return m_cmykVal;
	}
	
	public double[] getLABVal()
	{
		return m_lab;
	}
}
