/*
 * Supplies small color-swatch icons for separations. The four process colors and white are built
 * once as shared constants, and lookups by name return those. Lookups by RGB values or by Color
 * build a new icon on each call.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.BImageUtils;

import java.awt.Color;

import javax.swing.ImageIcon;

public class SepIcon {
	public static final ImageIcon	CYAN_ICON		= BImageUtils.createSeparationIcon( Color.cyan );
	public static final ImageIcon	MAGENTA_ICON	= BImageUtils.createSeparationIcon( Color.magenta );
	public static final ImageIcon	YELLOW_ICON		= BImageUtils.createSeparationIcon( Color.yellow );
	public static final ImageIcon	BLACK_ICON		= BImageUtils.createSeparationIcon( Color.black );
	public static final ImageIcon	WHITE_ICON		= BImageUtils.createSeparationIcon( Color.white );

	public static final String	CYAN			= "Cyan";
	public static final String	MAGENTA			= "Magenta";
	public static final String	YELLOW			= "Yellow";
	public static final String	BLACK			= "Black";
	
	public static ImageIcon getIcon( int red, int green, int blue ) {
		return BImageUtils.createSeparationIcon( red, green, blue );
	}
	
	/**
	 * Name matching ignores case, so "cyan" and "CYAN" both give CYAN_ICON. Any other name gives
	 * WHITE_ICON, and a null name throws.
	 */
	public static ImageIcon getIcon( String color ) {
		if ( color.compareToIgnoreCase( CYAN ) == 0 ) {
			return CYAN_ICON;
		} else if ( color.compareToIgnoreCase( MAGENTA ) == 0 ) {
			return MAGENTA_ICON;
		} else if ( color.compareToIgnoreCase( YELLOW ) == 0 ) {
			return YELLOW_ICON;
		} else if ( color.compareToIgnoreCase( BLACK ) == 0 ) {
			return BLACK_ICON;
		} else {
			return WHITE_ICON;
		}
	}

	public static ImageIcon getIcon( Color sepColor ) {
		return BImageUtils.createSeparationIcon( sepColor );
	}
}
