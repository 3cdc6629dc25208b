/*
 * Shared colors: a light gray base background for panels and a darker gray for the dialog's button
 * strip.
 */
package com.obnetia.spire.javabase.startstopmanager;

import java.awt.Color;

public abstract class CommonDefs 
{
	public static final Color 	BASE_BACKGROUND 	= new Color(238,238,238);
	public static final Color 	ADD_BACKGROUND 		= new Color(220,220,220);
	
	public static Color TOOL_TIP_COLOR = new Color(255,255,204);
}
