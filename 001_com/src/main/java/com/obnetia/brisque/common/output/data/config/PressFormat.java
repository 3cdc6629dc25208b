/*
 * Describes one press format: a fixed plate height, an allowed plate width range, an allowed
 * thickness range, optional punch names and four margins. isCompatible checks a PlateSetData
 * against these limits with small tolerances, and a format named None accepts every plate. Formats
 * are identified by name, which toString returns and equals compares.
 */
package com.obnetia.brisque.common.output.data.config;

import com.obnetia.brisque.common.output.data.PlateSetData;

import java.io.Serializable;

public class PressFormat implements Serializable
{
	private String 	m_Name = null;
	private double	m_PlateSizeH = 0.0;
	private double	m_PlateSizeWMin = 0.0;
	private double	m_PlateSizeWMax = 0.0;
	private double	m_PlateThickMax = 0.0;
	private double	m_PlateThickMin = 0.0;
	
	/**
	 * Margins stay 0.0 until setMargins is called; the constructors do not set them.
	 */
	double m_headMargin = 0.0;
	double m_leftMargin = 0.0;
	double m_rightMargin = 0.0;
	double m_tailMargin = 0.0;	
	
	/**
	 * Only the seven-argument constructor sets punches; otherwise this stays null.
	 */
	private	String[] m_Punches = null;

	public static final String NONE = "None";
//-----------------------------------------------------------------------------
 	public PressFormat() 
	{
 		// A default format is the None format, whose limits all stay 0.0 and which isCompatible
 		// accepts for any plate.
 		m_Name = NONE;
	}
 	
//-----------------------------------------------------------------------------
 	public PressFormat(String name, double h, double wMin, double wMax, double thickMin, double thickMax, String[] punches) 
	{
		// Delegates with thickMin before thickMax, the same order the six-argument constructor
		// expects.
		this(name, h, wMin, wMax, thickMin, thickMax);
 		m_Punches = punches; 
	}
//-----------------------------------------------------------------------------
 	public PressFormat(String name, double h, double wMin, double wMax, double thickMin, double thickMax) 
	{
 		m_Name = name;
		m_PlateSizeH = h;
 		m_PlateSizeWMin = wMin;
 		m_PlateSizeWMax = wMax;
 		m_PlateThickMax = thickMax;
 		m_PlateThickMin = thickMin;
	}
//-----------------------------------------------------------------------------
 	public void setMargins(double headMargin, double leftMargin, double rightMargin, double tailMargin) 
	{
 		m_headMargin = headMargin;
 		m_leftMargin = leftMargin;
 		m_rightMargin = rightMargin;
 		m_tailMargin = tailMargin;
	}
//-----------------------------------------------------------------------------
 	public double getHeadMargin()
 	{
 		return m_headMargin;
 	}
 	
 //-----------------------------------------------------------------------------
  	public double getLeftMargin()
 	{
 		return m_leftMargin;
 	}
//-----------------------------------------------------------------------------
  	public double getRightMargin()
 	{
 		return m_rightMargin;
 	}
//-----------------------------------------------------------------------------
  	public double getTailMargin()
 	{
 		return m_tailMargin;
 	}
//-----------------------------------------------------------------------------	
 	public boolean isCompatible(PlateSetData plateSetData)
 	{
 		// The None format matches every plate before any size or thickness is read.
 		if (m_Name.compareTo(NONE)==0)
 			return true;
 		
		// Height must match within 0.001, while width may lie anywhere in the min to max range
		// widened by the same tolerance; for example H 1030 with width 790 to 800 accepts a plate
		// of 1030.0005 by 800.0008.
		final double EPSILON = 0.001; 		
 		
 		double plateH = plateSetData.getHeight();
 		
 		if (Math.abs(m_PlateSizeH - plateH) > EPSILON)
 			return false;
 		
 		double plateW = plateSetData.getWidth();
 		
 		if (plateW > m_PlateSizeWMax + EPSILON)
 			return false;
 		
 		if (plateW < m_PlateSizeWMin - EPSILON)
 			return false;

		// Thickness gets a wider tolerance of 0.010: with limits 0.2 to 0.3, a plate of 0.305
		// passes and one of 0.311 fails.
		final double THICK_EPSILON = 0.010; 		
 		
 		double thickW = plateSetData.getThick(); 
 		
 		if (thickW > m_PlateThickMax + THICK_EPSILON)
 			return false;
 		
 		if (thickW < m_PlateThickMin - THICK_EPSILON)
 			return false;
 		
 		return true;
 	}
//-----------------------------------------------------------------------------
 	public String getName()
 	{
 		return m_Name;
 	}
//-----------------------------------------------------------------------------
 	public double getPlateSizeH()
 	{
 		return m_PlateSizeH;
 	}
//-----------------------------------------------------------------------------
 	public double getPlateSizeWMax()
 	{
 		return m_PlateSizeWMax;
 	}
//-----------------------------------------------------------------------------
 	public double getPlateSizeWMin()
 	{
 		return m_PlateSizeWMin;
 	}
//-----------------------------------------------------------------------------
 	public double getPlateThickMax()
 	{
 		return m_PlateThickMax;
 	}
//-----------------------------------------------------------------------------
 	public double getPlateThickMin()
 	{
 		return m_PlateThickMin;
 	}
//-----------------------------------------------------------------------------
  	public String[] getPuncheList()
 	{
 		return m_Punches;
 	}
//-----------------------------------------------------------------------------
 	public String toString() 
	{
 		return m_Name;
 	}
//-----------------------------------------------------------------------------
	public boolean equals(Object parm1) 
	{
	   	if (parm1==null) 
	   		return false;

		PressFormat p1 = (PressFormat) parm1;

		// Equality rests on the other object's toString matching this name exactly.
		String tmp = parm1.toString();
		return tmp.compareTo(m_Name)==0;
   	}	
//-----------------------------------------------------------------------------
}
