/*
 * Wraps an Integer as a Number: the numeric methods delegate to it, and toString gets its text
 * from DisplayValues.getModulus. A null Integer makes the numeric methods throw
 * NullPointerException.
 */
package com.obnetia.spire.paperstock;

public class PaperStockModulus extends Number {

	private Integer modulus = null;

	public PaperStockModulus(Integer modulus) {
		this.modulus = modulus;
	}

	public int intValue() {
		return modulus.intValue();
	}

	public float floatValue() {
		return modulus.floatValue();
	}

	public double doubleValue() {
		return modulus.doubleValue();
	}

	public long longValue() {
		return modulus.longValue();
	}

	public String toString() {
		return DisplayValues.getModulus(modulus);
	}
}
