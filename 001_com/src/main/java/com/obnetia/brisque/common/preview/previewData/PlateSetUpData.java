/*
 * Serializable, cloneable plate setup holding plate size, alignment offset, film feed and punch
 * settings, with a plate starting at 1000 by 700 and punch "None".
 */
package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;

public class PlateSetUpData implements Serializable,Cloneable
{
	PointD size = new PointD(1000,700);
	PointD alignToCenter = new PointD();
	
	double filmFeed = 0;
	String punch = "None";

	boolean punchExtern = false;


	public PlateSetUpData()
	{
	}

	public void setSize(double [] val)
	{
		size.setLocation(val[0],val[1]);
	}

	public void setSize(double x,double y)
	{
		size.setLocation(x,y);
	}

	/**
	 * Returns the stored point itself, so changing it changes the plate size.
	 */
	public PointD getSize()
	{
		return size;
	}

	/**
	 * Builds a fresh rectangle from the origin to the plate size, e.g. 0,0,1000,700 for the
	 * default plate.
	 */
	public RectangleD getUserWorldRec()
	{
		RectangleD userrec=new RectangleD();
		userrec.setRect(0,0,size.getX(),size.getY());
		return(userrec);
	}

	public void setPlateAlign(double[] val)
	{
		alignToCenter.setLocation(val[0],val[1]);
	}

	public PointD getPlateAlign()
	{
		return alignToCenter;
	}

	public void setFilmFeed(double value)
	{
		filmFeed = value;
	}

	public double getFilmFeed()
	{
		return filmFeed;
	}

	public void setPunchSystem(String val)
	{
		punch = val;
	}

	public String getPunchSystem()
	{
		return punch;
	}

	public void setExternPunch(boolean val)
	{
		punchExtern = val;
	}

	public boolean getExternPunch()
	{
		return punchExtern;
	}

	public Object clone()
  {
    PlateSetUpData plateData = null;
    try
    {
			plateData = ( PlateSetUpData ) super.clone();
			// Both points are cloned so the copy's size and alignment can change alone; null is
			// returned only if super.clone throws.
			plateData.size = ( PointD ) size.clone();
			plateData.alignToCenter = ( PointD ) alignToCenter.clone();
		}
		catch ( Exception e )
		{
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
		return plateData;
	}

}
