/*
 * Stores one L*a*b* color as three nullable Float components and converts it to an 8-bit RGB
 * triple for display. A color counts as valid only while all three components are set. The setters
 * keep each component inside the inclusive ranges given by the constants, and setting a component
 * to null clears it. getRGB goes from Lab to XYZ, then through a linear matrix to RGB, clamping
 * each channel to 0–255. getColorSpaceMask reports bit 1, the bit SpotTable uses for Lab.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

//-----------------------------------------------------------------------------------------------------------------------------------------------
public class LabColor extends DcpColor {
//-----------------------------------------------------------------------------------------------------------------------------------------------
 // static vars:
 public static final Float L_MIN = new Float(0);
 public static final Float L_MAX = new Float(100);
 public static final Float A_MIN = new Float(-128);
 public static final Float A_MAX = new Float(127);
 public static final Float B_MIN = new Float(-128);
 public static final Float B_MAX = new Float(127);

 // instance vars:
 private Float L = null;
 /**
  * Each component is null until it is set. Any null component makes isValid return false, and
  * getValueArr reads it as 0.
  */
 private Float a = null;
 private Float b = null;
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public LabColor () {
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public LabColor ( boolean valid, float ll, float aa, float bb ) {
	 super (valid);
	 // With valid false the components stay null, so this object's isValid returns false.
	 if ( !valid ) return;
	 
	 // Values are stored as given, because range checks exist only in the setters, so for example
	 // L = 150 is accepted here.
	 L = new Float (ll);
	 a = new Float (aa);
	 b = new Float (bb);
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public String toString () {
	// A missing component prints as "null" instead of throwing.
	return super.toString()+
		  " L: "+( L==null ? "null" : L.toString() )+
		  " a: "+( a==null ? "null" : a.toString() )+
		  " b: "+( b==null ? "null" : b.toString() );
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public Object clone () {
	LabColor o = null;
	o = (LabColor)super.clone();
	if ( o != null ) {
		// Each component of the copy is a new Float with the same value, and null stays null.
		o.L = (L==null ) ? null : new Float(L.floatValue());
		o.a = (a==null ) ? null : new Float(a.floatValue());
		o.b = (b==null ) ? null : new Float(b.floatValue());
	}
	return o;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public boolean equils ( Object obj ) {
	LabColor other = null;
 	
 	// obj to class:
 	try {
 		// An argument of another class fails the cast, prints its stack trace and yields false.
 		other = (LabColor)obj;
 	}
 	catch ( Exception e ) {
 		e.printStackTrace();
 		return false;
 	}
 
	// Two valid colors match when all three components are equal by Float.equals. Any two invalid
	// colors are treated as equal, whatever their remaining components. A valid color never
	// matches an invalid one.
	if ( (isValid() && other.isValid() && L.equals(other.L) && a.equals(other.a) && b.equals(other.b)) ||
		 (!isValid() && !other.isValid()) ) {
		return true;
	}
	else {
		return false;
	}
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public boolean isValid () {
 	if ( L != null && a != null && b != null )
 			return true;
 	return false;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public float[] getValueArr ()  {
	float[] arr = new float[3];
	// Missing components read as 0, so an incomplete color gives for example {50, 0, 0} rather
	// than null.
	arr[0] = (L == null) ? 0 : L.floatValue();
	arr[1] = (a == null) ? 0 : a.floatValue();
	arr[2] = (b == null) ? 0 : b.floatValue();
	return arr;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public int getColorSpaceMask () {
	return 1;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public int[] getRGB () {
 	// An incomplete color returns null, and SpotColor's constructor then keeps its white default.
 	if ( !this.isValid() ) return null;

	int[] rgb = new int[3];

	//L*  Knowing that L* specifies the lightness,
	// varying from 0 (black) to 100 (white),
	// First a lightness value formula used for calculation:
	double fY = StrictMath.pow( (L.doubleValue() + 16) / 116, 3 );
	// Below the 0.008856 threshold (L under about 8), the cube is replaced by the linear segment L
	// / 903.3, so L = 0 gives Y = 0.
	if ( fY < 0.008856 ) fY = L.doubleValue() / 903.3;
	// Y keeps the luminance before fY is turned back into the f-space value that the a* and b*
	// terms need.
	double Y = fY;
	if ( fY > 0.008856 )
		fY = StrictMath.pow(fY, (double)1/3);
	else fY = 7.787 * fY + (double)16/116;


 	// a*   the calculations of the a* b*of tristimulus values.
	double fX = a.doubleValue() / 500 + fY;
	double X;
	if ( fX > 0.206893 )
		X = StrictMath.pow(fX, 3);
	else X = (fX - (double)16 / 116) / 7.787;

	// b*
	double fZ = fY - b.doubleValue() / 200;
	double Z;
	if ( fZ > 0.206893 )
		Z = StrictMath.pow(fZ, 3);
	else Z = (fZ - (double)16 / 116) / 7.787;

	// scale X, Y & Z
	X *= 242.36628;
	// X, Y and Z are scaled so that a white input lands near 255 on each channel after the matrix.
	Y *= 255;
	Z *= 277.63227;

	// convert XYZ to rgb,  in calculations we need double values
	double xlW, xlH, xlL;
	// The three rows give R, G and B, and the added 0.5 makes the later int cast round
	// non-negative values to the nearest integer. Worked example: L=100, a=0, b=0 gives X=242.37,
	// Y=255 and Z=277.63, and each channel comes out near 255.5, clamped to 255, so white becomes
	// {255, 255, 255}. L=0 gives {0, 0, 0}.
	xlW = ( 3.240479 * X) +
		 (-1.537150 * Y) +
		 (-0.498535 * Z);

	 xlW = xlW + 0.5;

	 xlH = (-0.969256 * X ) +
			 ( 1.875992 * Y ) +
			 ( 0.041556 * Z ) + 0.5;

	 xlL = ( 0.055648 * X ) +
			 (-0.204043 * Y ) +
			 ( 1.057311 * Z ) + 0.5;

	 // check min & max for every color and create final array
	 float RR = (float)xlW;
	 float GG = (float)xlH;
	 float BB = (float)xlL;

	 // Clamping comes before the int cast, so -12.3 becomes 0 and 300.7 becomes 255.
	 rgb[0] = (int)( RR < 0 ? 0 : RR > 255 ? 255 : RR );
	 rgb[1] = (int)( GG < 0 ? 0 : GG > 255 ? 255 : GG );
	 rgb[2] = (int)( BB < 0 ? 0 : BB > 255 ? 255 : BB );

	// return final array
	return rgb;
 }
//-----------------------------------------------------------------------------------------------------------------------------------------------
 public Float getL () { return L; };
 public Float getA () { return a; };
 public Float getB () { return b; };
 
 /**
  * Null is accepted and clears L, which makes the color invalid. A non-null value outside 0–100
  * throws and leaves L unchanged, so 100 is kept and 100.5 throws.
  */
 public void setL ( Float l ) throws Exception {
 	if ( l == null ) { L = l; return; }
 	if ( l.compareTo(L_MIN) >= 0 && l.compareTo(L_MAX) <= 0 ) L = l;
 	else throw new Exception ("LabColor: l out of range");
 }
 /**
  * Same rule as setL, with the inclusive range -128 to 127. setB below follows it too.
  */
 public void setA ( Float aa ) throws Exception {
 	if ( aa == null ) { a = aa; return; }
 	if ( aa.compareTo(A_MIN) >= 0 && aa.compareTo(A_MAX) <= 0 ) a = aa;
 	else throw new Exception ("LabColor: a out of range");
 };
 public void setB ( Float bb ) throws Exception {
 	if ( bb == null ) { b = bb; return; }
 	if ( bb.compareTo(B_MIN) >= 0 && bb.compareTo(B_MAX) <= 0 ) b = bb;
 	else throw new Exception ("LabColor: b out of range");
 };
//-----------------------------------------------------------------------------------------------------------------------------------------------
}
