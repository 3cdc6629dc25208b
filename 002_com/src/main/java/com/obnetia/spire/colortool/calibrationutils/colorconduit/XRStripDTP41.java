/*
 * Collects Lab readings for one strip, adding one XRLabData per setData call in the order the
 * calls arrive. Geometry and measurement type are plain settable fields, and getName returns an
 * empty string whatever name was passed to the constructor.
 */
package com.obnetia.spire.colortool.calibrationutils.colorconduit;

import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.IXRStrip;
import com.obnetia.spire.colortool.calibrationutils.colorconduit.utils.XRLabData;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Implementation of Strip interface for	DTP41
 * 
 */
class XRStripDTP41 implements IXRStrip{
	
	private int m_numPatches;

	private int m_measType;

	private double m_patchWidth;

	private double m_patchGap;	


	private int m_id;
	private String m_name;
	private java.util.ArrayList arr = new ArrayList();
	public XRStripDTP41( String name,int id){
		m_id = id;
		m_name = name;
	}
	
	public double getPatchGap() {
		return m_patchGap;
	}

	public void setPatchGap(double patchGap) {
		m_patchGap = patchGap;
	}

	public double getPatchWidth() {
		return m_patchWidth;
	}

	public void setPatchWidth(double patchWidth) {
		m_patchWidth = patchWidth;
	}

	public int getNumPatches(){
		return m_numPatches;
	}
	public void setNumPatches(int numPatches){
		m_numPatches = numPatches;
	}
	
	public String getName(){
		return "";
	}
	public java.util.ArrayList getData(){
		return arr;
	}
	public int getMeasType(){
		return m_measType;
	}
	
	public void setMeasType(int stripMode){
		m_measType = stripMode;
	}

	/**
	 * Each call appends one patch and never clears earlier ones. Example: "50.1 -2.0 3.5" gives
	 * L=50.1, a=-2.0, b=3.5. Tokens after the third are ignored. Fewer than three tokens throw
	 * from get, and a non-numeric token throws NumberFormatException.
	 */
	public void setData(String response){
		// response holds space-separated L a b values
		XRLabData patchDoubles = new XRLabData();
		StringTokenizer tokenizer = new StringTokenizer(response, " ");
		ArrayList values = new ArrayList();
		while(tokenizer.hasMoreTokens())
			values.add(new Double(tokenizer.nextToken()));

			patchDoubles.L = ((Double)values.get(0)).floatValue();
			patchDoubles.a = ((Double)values.get(1)).floatValue();
			patchDoubles.b = ((Double)values.get(2)).floatValue();
		arr.add(patchDoubles); 
	}
	
}
