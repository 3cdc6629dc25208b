/*
 * Holds string constants for the PS tab options: each option name constant is followed by the
 * constants for the values that option takes. As interface fields they are implicitly public,
 * static and final.
 */
package com.obnetia.spire.javabase.resourcesparserutils;

/**
 * <br>
 * <br>
 * This file define the description of widgets
 **/
public interface IDexWidgets {
	/* Properties Dialog */

	/** (ProtCopy Dialog) PS tab options names */
	/**
	 * PsScript Group
	 */

	public static final String PaperSize = "dmPaperSize";
	/**
	 * Value for the paper size option named just above.
	 */
	public static final String PaperSizeCustom = "CUSTOM_PAPER_SIZE";
	/**
	 * Orientation option, followed by its two values.
	 */
	public static final String Orientation = "dmOrientation";
	public static final String OrientPortrait = "ORIENT_PORTRAIT";
	public static final String OrientLandscape = "ORIENT_LANDSCAPE";
	/**
	 * Format option, followed by its three values.
	 */
	public static final String PSFormat = "PSFormat";
	public static final String PSFormatSpeed = "OPTIMIZE_FOR_SPEED";
	public static final String PSFormatPortability = "OPTIMIZE_FOR_PORTABILITY";
	public static final String PSFormatEPS = "OPTIMIZE_FOR_EPS";
	public static final String PSErrInfo = "PSErrInfo";
	public static final String PSErrInfoYes = "PSERR_INFO_ON";
	public static final String PSErrInfoNo = "PSERR_INFO_OFF";
	/**
	 * Language level option, with one value per level from 1 to 3.
	 */
	public static final String PSLangLevel = "PSLangLevel";
	public static final String PSLangLevel1 = "PS_LANG_LEVEL_1";
	public static final String PSLangLevel2 = "PS_LANG_LEVEL_2";
	public static final String PSLangLevel3 = "PS_LANG_LEVEL_3";
	/**
	 * Two separate font options follow, each listing its own values.
	 */
	public static final String TTFonts = "TTFDownloadOption";
	public static final String TTFontsAutomatic = "TT_FONTS_AUTOMATIC";
	public static final String TTFontsOutlines = "TT_FONTS_OUTLINES";
	public static final String TTFontsBitmaps = "TT_FONTS_BITMAPS";
	public static final String TTFontsNativeTT = "TT_FONTS_NATIVE_TT";
	public static final String TTFOption = "TTFOption";
	public static final String TTFOptionSoftFont = "TT_OPTION_SOFT_FONT";
	public static final String TTFOptionSubstitute = "TT_OPTION_SUBSTITUTE";
	/**
	 * Colour mode option with its two values.
	 */
	public static final String ColorMode = "dmColor";
	public static final String ColorModeMono = "COLOR_MODE_MONOCHROME";
	public static final String ColorModeColor = "COLOR_MODE_COLOR";
}
