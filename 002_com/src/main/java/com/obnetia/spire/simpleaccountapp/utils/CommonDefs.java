/*
 * Shared RGB colours: two light greys for backgrounds and a pale yellow for tool tips.
 */
package com.obnetia.spire.simpleaccountapp.utils;

import java.awt.Color;

public abstract class CommonDefs{
	public static final Color BASE_BACKGROUND = new Color(238, 238, 238);
	public static final Color ADD_BACKGROUND = new Color(220, 220, 220);
	public static Color TOOL_TIP_COLOR = new Color(255, 255, 204);
}
