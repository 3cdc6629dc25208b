/*
 * Wraps a Float as a Number whose numeric methods delegate to it. toString parses the text from
 * DisplayValues.getWeight, drops the fraction and appends " gsm", so "80.7" gives "80 gsm". Null
 * text or any exception yields null.
 */
package com.obnetia.spire.paperstock;

public class PaperStockWeight extends Number {

	private Float weight = null;

	public PaperStockWeight(Float weight) {
		this.weight = weight;
	}

	public int intValue() {
		return weight.intValue();
	}

	public float floatValue() {
		return weight.floatValue();
	}

	public double doubleValue() {
		return weight.doubleValue();
	}

	public long longValue() {
		return weight.longValue();
	}

	public String toString() {
		String result = null;
		try {
			String strWeight = DisplayValues.getWeight(weight);
			if (strWeight != null) {
				result = new String((new Float(strWeight)).intValue() + " gsm");
			}
		} catch (Exception e) {
		}
		return result;
	}
}
