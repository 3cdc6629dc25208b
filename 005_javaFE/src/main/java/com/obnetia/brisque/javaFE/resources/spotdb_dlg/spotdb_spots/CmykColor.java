/*
 * Holds a CMYK color as four nullable Float percentages between 0 and 100, adding validity,
 * copying, comparison and RGB conversion on top of DcpColor. A color is valid only when all four
 * channels are set. The setters enforce the range but also accept null, which makes the color
 * invalid. getValueArr flattens the channels into plain floats for DcpValue.getDcpColorArr, and
 * HexaColor extends this class with two more channels.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 */

public class CmykColor extends DcpColor {
	/** min CMYK value */
	public static final Float MIN_VALUE = new Float(0);
	/** max CMYK value */
	public static final Float MAX_VALUE = new Float(100);

	/** CMYK --> cyan */
	protected Float cyan = null;
	/** CMYK --> magenta */
	protected Float magenta = null;
	/** CMYK --> yellow */
	protected Float yellow = null;
	/** CMYK --> black */
	protected Float black = null;

	public CmykColor() {}

	/**
	 * With valid false the channels stay null, so isValid reports false whatever numbers are
	 * passed; with valid true the values are stored without the range check the setters apply.
	 */
	public CmykColor(boolean valid, float cc, float mm, float yy, float kk) {
		super(valid);
		if (!valid) return;
		cyan = new Float(cc);
		magenta = new Float(mm);
		yellow = new Float(yy);
		black = new Float(kk);
	}

	public String toString(){
		return new StringBuffer().append(super.toString())
								  .append(" C: ").append((cyan == null)?"null":cyan.toString())
								  .append(" M: ").append((magenta == null)?"null":magenta.toString())
								  .append(" Y: ").append((yellow == null)?"null":yellow.toString())
								  .append(" K: ").append((black == null)?"null":black.toString())
								  .toString();
	}
	public Object clone() {
		CmykColor o = null;
		// super.clone makes a shallow copy, and then each non-null channel gets its own Float.
		o = (CmykColor) super.clone();
		if (o != null) {
			o.cyan = (cyan == null) ? null : new Float(cyan.floatValue());
			o.magenta = (magenta == null) ? null : new Float(magenta.floatValue());
			o.yellow = (yellow == null) ? null : new Float(yellow.floatValue());
			o.black = (black == null) ? null : new Float(black.floatValue());
		}
		return o;
	}
	public boolean equils(Object obj) {
		CmykColor other = null;
		
		try {
			other = (CmykColor)obj;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
  
		// Two invalid colors compare equal whatever their set channels hold; two valid colors are
		// equal only when all four Floats match under Float.equals.
		if ((isValid() && other.isValid() &&
			cyan.equals(other.cyan) &&
			magenta.equals(other.magenta) &&
			yellow.equals(other.yellow) &&
			black.equals(other.black)) ||
			(!isValid() && !other.isValid())) {
			return true;
		}
		else return false;
	}

	/**
	 * Validity depends only on the four channels being non-null; the isValid flag inherited from
	 * DcpColor is not consulted.
	 */
	public boolean isValid(){
		if(cyan == null || magenta == null || yellow == null || black == null)
			return false;
		return true;
	}
	public float[] getValueArr() {
		float[] arr = new float[4];

		// A null channel reads as 0, and the slots are in C, M, Y, K order.
		arr[0] = (cyan == null) ? 0f : cyan.floatValue();
		arr[1] = (magenta == null) ? 0f : magenta.floatValue();
		arr[2] = (yellow == null) ? 0f : yellow.floatValue();
		arr[3] = (black == null) ? 0f : black.floatValue();

		return arr;
	}

	public int getColorSpaceMask() {
		return DcpColor.CMYK_MASK;
	}

	/**
	 * Convert CMYK to RGB
	 * @return RGB
	 */
	public int[] getRGB(){
		if (! isValid()) return null;

		int[] rgb = new int[3];

		// Each percentage is inverted to a 0..255 intensity, then multiplied by k, and adding 127
		// before dividing by 255 rounds to nearest: all four at 50 give 127.5*127.5=16256.25, plus
		// 127, divided by 255 = 64.2, which truncates to 64.
		double c = 255-2.55*cyan.floatValue();
		double m = 255-2.55*magenta.floatValue();
		double y = 255-2.55*yellow.floatValue();
		double k = 255-2.55*black.floatValue();

		/* convert subtractive colors cyan,
		   magenta, yellow to additive colors,
		   red, green, blue */
		rgb[0] = (int)((c*k+127.0)/255.0);
		rgb[1] = (int)((m*k+127.0)/255.0);
		rgb[2] = (int)((y*k+127.0)/255.0);

		// With inputs between 0 and 100 the largest result is (255*255+127)/255 = 255.49,
		// truncated to 255; the cap covers any larger value.
		if (rgb[0] > 255.0) rgb[0] = 255;
		if (rgb[1] > 255.0) rgb[1] = 255;
		if (rgb[2] > 255.0) rgb[2] = 255;

		return rgb;
	}
	// getters
	public Float getC(){ 
		return cyan;
	}
	public Float getM(){ 
		return magenta;
	}
	public Float getY(){ 
		return yellow;
	}
	public Float getK(){ 
		return black;
	}
	// setters
	public void setC(Float c) throws Exception{
		// Null is accepted and clears the channel, which makes the color invalid.
		if (c == null) {
			cyan = c;
			return;
		}
		// The range is inclusive, so both 0 and 100 are accepted; NaN compares above 100 under
		// Float.compareTo and is rejected. The M, Y and K setters follow the same rule.
		if (c.compareTo(MIN_VALUE) >= 0 && c.compareTo(MAX_VALUE) <= 0) {
			cyan = c;
		}
		else{
			throw new Exception("CmykColor: out of range");
		}
	}
	public void setM(Float m) throws Exception{ 

		if (m == null) {
			magenta = m;
			return;
		}
		if (m.compareTo(MIN_VALUE) >= 0 && m.compareTo(MAX_VALUE) <= 0) {
			magenta = m;
		}
		else{
			throw new Exception("CmykColor: out of range");
		}
	}
	public void setY(Float y) throws Exception{ 
		if (y == null) {
			yellow = y;
			return;
		}
		if (y.compareTo(MIN_VALUE) >= 0 && y.compareTo(MAX_VALUE) <= 0) {
			yellow = y;
		}
		else{
			throw new Exception("CmykColor: out of range");
		}
	}
	public void setK(Float k) throws Exception{
		if (k == null) {
			black = k;
			return;
		}
		if (k.compareTo(MIN_VALUE) >= 0 && k.compareTo(MAX_VALUE) <= 0) {
			black = k;
		}
		else{
			throw new Exception("CmykColor: out of range");
		}
	}
}
