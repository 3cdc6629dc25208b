/*
 * Gives access by name to single string attributes and string lists, plus a per-attribute
 * consistency flag.
 */
package com.obnetia.brisque.common.output;

public interface IGetSetAttrribute {
	public String getAttribute(String attribute);
	public void setAttribute(String attribute, String value);
	public String[] getList(String attrbute);
	public void setList(String attribute, String[] values);
	public boolean isConsistency(String attribute);
}
