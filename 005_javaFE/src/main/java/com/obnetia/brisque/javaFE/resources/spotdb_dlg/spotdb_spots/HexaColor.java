/*
 * Extends the CMYK color with orange and green channels, giving six percentages that follow the
 * same nullable 0 to 100 rules. The color is valid only when all six channels are set, and its
 * value array appends orange and green after C, M, Y and K.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 */

public class HexaColor extends CmykColor {
	/** HEXA --> orange */
	private Float orange = null;
	/** HEXA --> green */
	private Float green = null;

	public HexaColor() {		
	}

	/**
	 * When valid is false the superclass leaves CMYK null, and this constructor leaves O and G
	 * null as well.
	 */
	public HexaColor(boolean valid, float cc, float mm, float yy, float kk, float oo, float gg) {
		super(valid, cc, mm, yy, kk);
		if (!valid) return;
		orange = new Float(oo);
		green = new Float(gg);
	}

	public String toString(){
		return new StringBuffer().append(super.toString())
								  .append(" O: ").append((orange == null)?"null":orange.toString())
								  .append(" G: ").append((green == null)? "null":green.toString())
								  .toString();
	}
	public Object clone() {
		HexaColor o = null;
		// The superclass clone already copies the CMYK Floats, so only the two extra channels are
		// copied here.
		o = (HexaColor)super.clone(); 
		if (o != null) {
			o.orange = (orange == null) ? null : new Float(orange.floatValue());
			o.green = (green == null) ? null : new Float(green.floatValue());
		}
		return o;
	}
	public boolean equils(Object obj) {
		HexaColor other = null;
		
		try {
			other = (HexaColor)obj;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
  
		// As in CmykColor, two invalid colors compare equal, and valid ones must match on all six
		// channels.
		if ((isValid() && other.isValid() &&
			cyan.equals(other.cyan) &&
			magenta.equals(other.magenta) &&
			yellow.equals(other.yellow) &&
			black.equals(other.black) &&
			orange.equals(other.orange) &&
			green.equals(other.green)) ||
			(!isValid() && !other.isValid())) {
			return true;
		}
		else return false;
	}

	/**
	 * Both checks are needed: a color with all four CMYK channels set but no orange still reads as
	 * invalid.
	 */
	public boolean isValid(){
		if(!super.isValid() || orange == null || green == null)
			return false;
		return true;
	}
	public float[] getValueArr() {
		// There are six slots in C, M, Y, K, O, G order, and a null channel reads as 0.
		float[] arr = new float[6];

		arr[0] = (cyan == null) ? 0f : cyan.floatValue();
		arr[1] = (magenta == null) ? 0f : magenta.floatValue();
		arr[2] = (yellow == null) ? 0f : yellow.floatValue();
		arr[3] = (black == null) ? 0f : black.floatValue();
		arr[4] = (orange == null) ? 0f : orange.floatValue();
		arr[5] = (green == null) ? 0f : green.floatValue();

		return arr;
	}

	public int getColorSpaceMask() {
		return DcpColor.HEXA_MASK;
	}

	public int[] getRGB(){
		if (! isValid()) return null;
		return new int[3];
	}
	// getters
	public Float getO(){ 
		return orange;
	}
	
	public Float getG(){ 
	
		return green;
	}
	// setters
	public void setO(Float o) throws Exception{
		if (o == null) {
			orange = o;
			return;
		}
		// Orange and green use the CMYK bounds, so the same inclusive 0 to 100 range applies.
		if (o.compareTo(CmykColor.MIN_VALUE) >= 0 && o.compareTo(CmykColor.MAX_VALUE) <= 0) {
			orange = o;
		}
		else{
			throw new Exception("HexaColor: out of range");
		}
	}
	
	public void setG(Float g) throws Exception{
		
		if (g == null) {
			green = g;
			return;
		}
		if (g.compareTo(CmykColor.MIN_VALUE) >= 0 && g.compareTo(CmykColor.MAX_VALUE) <= 0) {
			green = g;
		}
		else{
			throw new Exception("HexaColor: out of range");
		}
	}
}
