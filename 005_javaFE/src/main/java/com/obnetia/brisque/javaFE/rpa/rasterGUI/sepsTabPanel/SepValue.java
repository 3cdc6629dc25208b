/*
 * Holds one separation's name, raw pixel value and transparency flag.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel;

public class SepValue {
	
	public String sepName;
	public int sysValue;
	public boolean isTransparent;
	
}
