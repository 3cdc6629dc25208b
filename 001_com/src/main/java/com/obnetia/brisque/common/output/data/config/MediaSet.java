/*
 * Holds one named media set with its media name, width, height and donor list, as built by
 * MediaSetData; two sets are equal when their names match, and toString returns that name.
 */
package com.obnetia.brisque.common.output.data.config;

import java.io.Serializable;

public class MediaSet implements Serializable
{
	String		m_name;
	String		m_media;
	double		m_h;
	double		m_w;
	/**
	 * May be null when the device reports no donors for the set.
	 */
	String[]	m_donors;
//-----------------------------------------------------------------------------
	public MediaSet (String name, String media, double w, double h, String []donors) 
	{
		m_name = name;
		m_media = media;
		// The constructor takes width before height, so callers pass w, h in that order.
		m_h = h;
		m_w = w;
		m_donors = donors;
	}
//-----------------------------------------------------------------------------
	public double getSizeW()
	{
		return m_w;
	}
//-----------------------------------------------------------------------------
	public double getSizeH()
	{
		return  m_h;
	}
//-----------------------------------------------------------------------------
	public String[] getDonors()
	{
		return  m_donors;
	}
//-----------------------------------------------------------------------------
	public String getMedia()
	{
		return m_media;
	}
//-----------------------------------------------------------------------------
	public String toString()
	{
		return m_name;
	}
//-----------------------------------------------------------------------------
	public boolean equals(Object parm1) 
	{
	   	if (parm1==null) 
	   		return false;

		MediaSet p1 = (MediaSet) parm1;

		// Equality compares this name with the other object's toString, which for a MediaSet is
		// its name.
		return m_name.compareTo(p1.toString())==0;
   	}	
//-----------------------------------------------------------------------------
}
