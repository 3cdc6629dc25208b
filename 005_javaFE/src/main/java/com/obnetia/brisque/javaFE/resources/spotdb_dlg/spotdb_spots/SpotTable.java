/*
 * Represents a spot defined by color values: one Lab, one CMYK and one Hexa color object, any
 * subset of which may be filled. The mask bits 1, 2 and 4 select Lab, CMYK and Hexa, both in the
 * mask constructor and in getColorSpaceMask. Display color, validity and the exported row all come
 * from these three objects. When picking an RGB, Lab is preferred over CMYK and CMYK over Hexa.
 * The setters forward to the owned color objects, so range checks and exceptions come from those
 * classes.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

import java.util.Hashtable;
import java.util.Vector;

//-----------------------------------------------------------------------------------------------------------------------------------------------
public class SpotTable extends AbstractBaseSpot {
//-----------------------------------------------------------------------------------------------------------------------------------------------
 
 // instance vars:
 private LabColor labValue = new LabColor();
 private CmykColor cmykValue = new CmykColor();
 private HexaColor hexaValue = new HexaColor();
 /**
  * Both constructors set this from dcpValues.size() while the table is still empty, so it starts
  * at 0. No method of this class changes it afterwards, even if entries are added through
  * getDcpValues.
  */
 private int numOfDcp = 0;
 private Hashtable dcpValues = new Hashtable();
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public SpotTable () {
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public SpotTable ( String name ) {
 	super (name);
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public SpotTable ( String name, int mask, LabColor lab, CmykColor cmyk, HexaColor hexa, String comm, boolean cert, int dcp) {
		super (name, cert, comm);
		int tmp = 0;
		// mask bits: 1 = lab, 2 = cmyk, 4 = hexa
		tmp = ( mask & 1 );
		System.out.println("tmp lab: " + tmp);
		if ( tmp == 1 ) {
			labValue = lab;
		}
		tmp = ( mask & 2 );
		if ( tmp == 2 ) {
			cmykValue = cmyk;
		}
		tmp = ( mask & 4 );
		if ( tmp == 4 ) {
			hexaValue = hexa;
		}
		numOfDcp = dcpValues.size();
}
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public SpotTable ( String name, LabColor lab, CmykColor cmyk, HexaColor hexa, String comm, boolean cert, int dcp) {
	super (name, cert, comm);

	// Stores the given objects themselves, so later changes through the caller's references alter
	// this spot.
	labValue = lab;
	cmykValue = cmyk;
	hexaValue = hexa;
	numOfDcp = dcpValues.size();
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public String toString () {
	return super.toString()+
		   " lab: "+labValue.toString()+
		   " cmyk: "+cmykValue.toString()+
		   " hexa: "+hexaValue.toString()+
		   " numOfDcp: "+Integer.toString(numOfDcp);
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public Object clone () {
	SpotTable o = null;
	o = (SpotTable)super.clone();
	if ( o != null ) {
		// The three colors are cloned, so edits to the copy's colors do not reach the original.
		o.labValue = (LabColor)labValue.clone();
		o.cmykValue = (CmykColor)cmykValue.clone();
		o.hexaValue = (HexaColor)hexaValue.clone();

        // Hashtable.clone copies the table but not its keys and values, which stay shared.
        o.dcpValues = (Hashtable)dcpValues.clone();
	}
	return o;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public boolean equils ( Object obj ) {
	SpotTable other = null;

	// obj to class:
	try {
		other = (SpotTable)obj;
	}
	catch ( Exception e ) {
		e.printStackTrace();
		return false;
	}

	// The dcpValues contents are not compared, only numOfDcp. A non-SpotTable argument prints a
	// stack trace and returns false.
	if ( super.equils(other) &&
	 	 labValue.equals(other.labValue) &&
	 	 cmykValue.equals(other.cmykValue) &&
	 	 hexaValue.equals(other.hexaValue) &&
	 	 numOfDcp == other.numOfDcp )
			return true;
	else
		return false;
 } 
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public int getSpotType() { return 0; }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public LabColor getLabValue () { return labValue; }
 /**
  * Unset Lab components come back as 0 here, while getDoubleLabArr returns null for an incomplete
  * color.
  */
 public float[]  getLabArr () { return labValue.getValueArr(); }
 public double[]  getDoubleLabArr () {
 	if ( !labValue.isValid() ) return null;
 	float[] fArray = labValue.getValueArr();
 	double[] dArray = new double[3];
 	// Each float is widened to double, so L = 52.3f gives 52.29999923706055 rather than 52.3.
 	for (int i=0; i<3; i++) dArray[i]=fArray[i];
 	return dArray;
 }
 public CmykColor getCmykValue () { return cmykValue; }
 public float[]  getCmykArr () { return cmykValue.getValueArr(); }
 public double[]  getDoubleCmykArr () {
 	if ( !cmykValue.isValid() ) return null;
 	float[] fArray = cmykValue.getValueArr();
 	// Copies the first four entries of the CMYK value array, in the order getValueArr returns
 	// them.
 	double[] dArray = new double[4];
 	for (int i=0; i<4; i++) dArray[i]=fArray[i];
 	return dArray;
 }
 public HexaColor getHexaValue () { return hexaValue; }
 public float[]  getHexaArr () { return hexaValue.getValueArr(); }
 public int    getNumOfDcp () { return numOfDcp; }
 /**
  * Returns the live table, not a copy.
  */
 public Hashtable getDcpValues () { return dcpValues; }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public SpotColor getSpotColor () {
 	// Lab takes precedence, then CMYK, then Hexa. With only CMYK and Hexa valid, the CMYK
 	// conversion is used and Hexa is ignored. With none valid, the color stays white.
 	if ( labValue.isValid() ) {
 		return new SpotColor(spotName,labValue.getRGB());
 	} else if ( cmykValue.isValid() ) {
 		return new SpotColor(spotName,cmykValue.getRGB());
 	} else if ( hexaValue.isValid() ) {
 		return new SpotColor(spotName,hexaValue.getRGB());
 	} else
	 	return new SpotColor(spotName);
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public int getColorSpaceMask () {
 	// Uses the same bit layout as the mask constructor. Valid Lab and Hexa give 1 | 4 = 5, and
 	// feeding 5 back into that constructor selects the same two colors.
 	int mask = 0;
 	if ( labValue.isValid() ) {
 		mask |= 1;
 	}
 	if ( cmykValue.isValid() ) {
 		mask |= 2;
 	}
 	if ( hexaValue.isValid() ) {
 		mask |= 4;
 	}
 	return mask;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public Vector dataToVector () {
 	// Builds a 15-entry row in fixed positions: 0 name, 1–3 L a b, 4–7 CMYK, 8–13 the six Hexa
 	// components, 14 comment. Unset components are added as null, so positions never shift.
 	Vector vect = new Vector();

 	vect.add ( getSpotName() );
	
	vect.add ( labValue.getL() );
	vect.add ( labValue.getA() );
	vect.add ( labValue.getB() );	

	vect.add ( cmykValue.getC() );
	vect.add ( cmykValue.getM() );
	vect.add ( cmykValue.getY() );
	vect.add ( cmykValue.getK() );

	vect.add ( hexaValue.getC() );
	vect.add ( hexaValue.getM() );
	vect.add ( hexaValue.getY() );
	vect.add ( hexaValue.getK() );
	vect.add ( hexaValue.getO() );
	vect.add ( hexaValue.getG() );

	vect.add ( getComment() );

	return vect;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public void setLabL ( Float l ) throws Exception { labValue.setL(l); }
 public void setLabA ( Float l ) throws Exception { labValue.setA(l); }
 public void setLabB ( Float l ) throws Exception { labValue.setB(l); }
 /**
  * Passes the flag to the color's setValid. LabColor.isValid itself looks only at whether its
  * three components are set.
  */
 public void setLabValid ( boolean valid ) { labValue.setValid(valid); }

 public void setCmykC ( Float x ) throws Exception { cmykValue.setC(x); }
 public void setCmykM ( Float x ) throws Exception { cmykValue.setM(x); }
 public void setCmykY ( Float x ) throws Exception { cmykValue.setY(x); }
 public void setCmykK ( Float x ) throws Exception { cmykValue.setK(x); }
 public void setCmykValid ( boolean valid ) { cmykValue.setValid(valid); }

 public void setHexaC ( Float x ) throws Exception { hexaValue.setC(x); }
 public void setHexaM ( Float x ) throws Exception { hexaValue.setM(x); }
 public void setHexaY ( Float x ) throws Exception { hexaValue.setY(x); }
 public void setHexaK ( Float x ) throws Exception { hexaValue.setK(x); }
 public void setHexaO ( Float x ) throws Exception { hexaValue.setO(x); }
 public void setHexaG ( Float x ) throws Exception { hexaValue.setG(x); }
 public void setHexaValid ( boolean valid ) { hexaValue.setValid(valid); }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public String getL_string() {
 	// Each string getter returns "" for an unset component and Float.toString otherwise, so 50f
 	// becomes "50.0".
 	if ( getLabValue().getL() == null ) return new String("");
 	return getLabValue().getL().toString();
 }
 public String getA_string () {
 	if ( getLabValue().getA() == null ) return new String("");
 	return getLabValue().getA().toString();
 }
 public String getB_string () {
 	if ( getLabValue().getB() == null ) return new String("");
 	return getLabValue().getB().toString();
 }
 public String getC_string() {
 	if ( getCmykValue().getC() == null ) return new String("");
 	return getCmykValue().getC().toString();
 }
 public String getM_string () {
 	if ( getCmykValue().getM() == null ) return new String("");
 	return getCmykValue().getM().toString();
 }
 public String getY_string () {
 	if ( getCmykValue().getY() == null ) return new String("");
 	return getCmykValue().getY().toString();
 }
 public String getK_string () {
 	if ( getCmykValue().getK() == null ) return new String("");
 	return getCmykValue().getK().toString();
 }
 public String getHexaC_string() {
 	if ( getHexaValue().getC() == null ) return new String("");
 	return getHexaValue().getC().toString();
 }
 public String getHexaM_string () {
 	if ( getHexaValue().getM() == null ) return new String("");
 	return getHexaValue().getM().toString();
 }
 public String getHexaY_string () {
 	if ( getHexaValue().getY() == null ) return new String("");
 	return getHexaValue().getY().toString();
 }
 public String getHexaK_string () {
 	if ( getHexaValue().getK() == null ) return new String("");
 	return getHexaValue().getK().toString();
 }
 public String getHexaO_string () {
 	if ( getHexaValue().getO() == null ) return new String("");
 	return getHexaValue().getO().toString();
 }
 public String getHexaG_string () {
 	if ( getHexaValue().getG() == null ) return new String("");
 	return getHexaValue().getG().toString();
 }
//----------------------------------------------------------------------------------------------------------------------------------------------
public void loader ( Object[] args ) { super.loader(args); }
public void storer ( Object[] args ) { super.storer(args); }
//----------------------------------------------------------------------------------------------------------------------------------------------
 public boolean isValid () {
	// True as soon as any one of the three colors is valid.
	if ( !labValue.isValid() && !cmykValue.isValid() && !hexaValue.isValid() )
		return false;
	else
		return true;
 }
 public boolean spotTestActual () {
	// Like isValid, but Hexa does not count. A spot with only a valid Hexa color returns false
	// here while isValid returns true.
	if ( !labValue.isValid() && !cmykValue.isValid() )
		return false;
	else
		return true;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
}
