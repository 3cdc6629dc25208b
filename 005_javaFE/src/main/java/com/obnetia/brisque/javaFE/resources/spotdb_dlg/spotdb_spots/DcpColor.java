/*
 * Serves as the base for the color spaces a spot can carry: subclasses supply RGB conversion, a
 * flat value array and a mask naming their space. Each mask constant is a distinct power of two,
 * and NONE_MASK is the default a subclass gets unless it overrides getColorSpaceMask.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots;

import java.io.Serializable;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 */

public abstract class DcpColor implements Serializable, Cloneable{
	/** mask: none */
	public static final int NONE_MASK = 0;
	/** mask: LAB space **/
	public static final int LAB_MASK = 1;
	/** mask: CMYK space **/
	public static final int CMYK_MASK = 2;
	/** mask: HEXA space **/
	public static final int HEXA_MASK = 4;

	/** is valid Color flag */
	protected boolean isValid = false;

	public DcpColor() {
	}

	public DcpColor(boolean valid){
		isValid = valid;
	}

	public String toString(){
		return new StringBuffer().append(" isValid: ").append(new Boolean(isValid).toString()).toString();
	}
	/**
	 * This returns only a shallow copy; subclasses copy their own channel fields after calling it.
	 */
	public Object clone() {
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException e){
			System.out.println("DcpColor isn't cloneable");
		}		
		return o;
	}

	public void setValid(boolean valid){
		isValid = valid;
	}
	public boolean isValid(){
		return isValid;
	}

	public abstract int[] getRGB();
	public abstract float[] getValueArr();
	public int getColorSpaceMask() {
		return DcpColor.NONE_MASK;
	}
}
