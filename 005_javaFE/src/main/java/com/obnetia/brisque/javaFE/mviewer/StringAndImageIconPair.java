/*
 * Holds a display name and an icon together in public fields; the constructor only stores both.
 */
package com.obnetia.brisque.javaFE.mviewer;

import javax.swing.ImageIcon;

public class StringAndImageIconPair
{
	public String name;
	public ImageIcon icon;
	
	public StringAndImageIconPair( String nm, ImageIcon ic )
	{
		name = nm;
		icon = ic;
	}
}
