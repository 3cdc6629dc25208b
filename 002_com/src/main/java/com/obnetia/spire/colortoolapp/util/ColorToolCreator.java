/*
 * Builds a color tool dialog owned by either a frame or a dialog, and both overloads return a new
 * SpireColorToolDialog typed as ColorToolDialog.
 */
package com.obnetia.spire.colortoolapp.util;

import com.obnetia.spire.colortoolapp.ColorToolDialog;
import com.obnetia.spire.colortoolapp.SpireColorToolDialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class ColorToolCreator
{
	public static ColorToolDialog createColorTool( JFrame frame )
	{
		return new SpireColorToolDialog( frame );
	}

	public static ColorToolDialog createColorTool( JDialog frame )
	{
		return new SpireColorToolDialog( frame );
	}

}
