package com.obnetia.spire.colortoolapp.util;

import java.awt.Color;

/**
 * The class <code>CommonDefs</code> is for static defs and shared values
 */
public abstract class CommonDefs
{
	/**
	 * Shared light grey backgrounds; the additional shade is slightly darker than the base.
	 */
	public static final Color BASE_BACKGROUND = new Color( 238, 238, 238 );
	public static final Color ADD_BACKGROUND = new Color( 220, 220, 220 );

	/**
	 * Not final, so any code may reassign the tooltip color for all later readers.
	 */
	public static  Color TOOL_TIP_COLOR = new Color( 255, 255, 204 );
}
