/*
 * Holds one media entry: its name, stored height, width and thickness, a swap flag, expose offset
 * and width, type, vendor and a remaining count. Identity rests on the name alone, which both
 * toString and equals use.
 */
package com.obnetia.brisque.common.output.data;

import java.awt.Dimension;
import java.io.Serializable;

public class PlateSetData implements Serializable 
{
	public static final String MEDIA_POSITIVE = "Positive";
	public static final String MEDIA_NEGATIVE = "Negative";
    protected int m_remain = 0;
    protected double h = 0.0;
    protected double w = 0.0;
    protected double thick = 0.0;
    protected double m_exposeOffsetW = 0.0;
    protected double m_exposeSizeW=0.0;
    protected boolean bSwapped=false;
    protected String m_name = null;
    protected String plateType = null;
    protected String vendor = null;

	public PlateSetData(String name, double h, double w, double t, boolean swapped )
	{
		m_name = name;
		this.h = h;
		this.w = w;
		this.thick = t;
		this.bSwapped=swapped;
	}
	public PlateSetData(String name, double h, double w, double t )
	{
		this(name,h,w,t,false);
	}
	
	public void execute() throws Exception
	{
		//do nothing
	}

	/**
	 * Truncates the stored doubles and ignores bSwapped; h 1030.7 and w 800.2 give Dimension(800,
	 * 1030), width first.
	 */
	public Dimension getPlateSize()
	{
		int h = (int)this.h, w = (int)this.w;
		return new Dimension( w, h );
	}

	public double getThick()
	{
		return thick;
	}

	/**
	 * When bSwapped is set, getHeight returns the stored width and getWidth the stored height;
	 * with h 1030 and w 800 swapped, getHeight gives 800.
	 */
	public double getHeight()
	{
		if(bSwapped) return w;
		return h;
	}

	public double getWidth()
	{
		if(bSwapped) return h;
		return w;
	}
	
	public String getPlateType() {
		return plateType;
	}
	
	public void setPlateType( String type ) {
		plateType = type;
	}
	
	public String getPlateSetName()
	{
		return m_name;
	}
	
	public void setPlateSetName(String plateSetName)
	{
		m_name=plateSetName;
	}
	
	public void setVendor( String v ) 
	{
		vendor = v;
	}

	public String GetVendor() 
	{
		return vendor;
	}
	
	public void setRemain( int remain )
	{
		m_remain = remain;
	}

	public int getRemain() 
	{
		return this.m_remain;
	}
	
	public double getExposeOffsetW(){
		return m_exposeOffsetW;
	}
	
	public double getExposeSizeW(){
		return m_exposeSizeW;
	}
	
	public void setExposeOffsetAndSizeW( double exposeOffsetW, double exposeSizeW ){
		m_exposeOffsetW = exposeOffsetW;
		m_exposeSizeW = exposeSizeW;
	}

	public String toString()
	{
        return m_name;
    }
    
    /**
     * Null gives false; otherwise the argument is cast to PlateSetData, and the two are equal when
     * their names compare as identical strings.
     */
    public boolean equals(Object parm1)
    {
		if (parm1 == null) 
		{
			return false;
		}
        PlateSetData other = (PlateSetData)parm1;
        return (m_name.compareTo(other.toString()) == 0);
    }
}
