package com.obnetia.brisque.common.jni.pltMarkerJNI;

import java.awt.geom.Point2D;

/**
 * An instance of this class represent a page mark set (compound mark), which is a collection of marks
 * (page marks) along with some additional parameters as label on/off etc.
 */
public class PageSetParam extends MediaSetParam
{
	// **** members
	private double bleedW;
	private double bleedH;
	private boolean cropMark;
	private boolean regisMark;
	private boolean grayScale;
	
	/**
	* default constructor
	*/
	public PageSetParam() {
		// The explicit values match Java's defaults for these fields.
		super();
		bleedW = 0;
		bleedH = 0;
		cropMark = false;
		regisMark = false;
		grayScale = false;
	}
	
	/**
	* constructor	
	*/
	public PageSetParam(String markSetName) {
		// The page fields are not set here, so they keep Java defaults of 0 and false, the same
		// values as the default constructor.
		super(markSetName);
	}
  
	/*****************************************************************************
	* Return a string representation of this PageSetParam instance
	****************************************************************************/
	public String toString() {
		// Bleed is printed as (bleedH, bleedW), in the same H-first order as the offset.
		return new String("PageSetParam class: " + super.toString() +
		"\n bleed: " + (new Point2D.Double(bleedH, bleedW).toString()) +
		"\n cropMark: " + (new Boolean(cropMark)).toString() +
		"\n regisMark: " + (new Boolean(regisMark)).toString() +
		"\n grayScale:  " + (new Boolean(grayScale)).toString() +
		"\n");
	}
  
	/*****************************************************************************
	* Clone this instance
	* return the clone of this object 
	****************************************************************************/
	public synchronized Object clone() {
		try {
			// super.clone already applies the "Copy_Of_" name prefix and copies the mark table and
			// label list. The primitive copies below repeat what Object.clone has already copied.
			PageSetParam p = (PageSetParam)super.clone();
			p.bleedW = bleedW;
			p.bleedH = bleedH;
			p.cropMark = cropMark;
			p.regisMark = regisMark;
			p.grayScale = grayScale;
			return p;
		}
		catch (Exception e) {
			throw new InternalError();
		}
	}
  
	/*****************************************************************************
	* Get functions
	****************************************************************************/
	public double getBleedW()       { return bleedW; }
	public double getBleedH()       { return bleedH; }
	public boolean getCropMark()    { return cropMark; }
	public boolean getRegisMark()   { return regisMark; }
	public boolean getGrayScale()   { return grayScale; }
  
	/*****************************************************************************
	* Set functions
	****************************************************************************/
	public void setBleedW(double bleedW) { this.bleedW = bleedW; }
	public void setBleedH(double bleedH) { this.bleedH = bleedH; }
	public void setCropMark(boolean cropMark)  { this.cropMark = cropMark; }
	public void setRegisMark(boolean regisMark) { this.regisMark = regisMark; }
	public void setGrayScale(boolean grayScale) { this.grayScale = grayScale; }
}
