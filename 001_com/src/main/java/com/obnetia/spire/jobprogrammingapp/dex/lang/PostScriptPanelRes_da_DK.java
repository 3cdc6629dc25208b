/*
 * Holds the Danish (Denmark) text for the PostScript panel labels, under the same keys as the
 * default PostScriptPanelRes table. ResourceBundle selects this class by its _da_DK suffix for
 * that locale. A key absent here falls back through the parent chain to the default table.
 */
package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * Danish localization messages
 */
public class PostScriptPanelRes_da_DK extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "PostScript-billede:"},
		{"Optimize_for_speed", "Hastighedsoptimering"},
		{"Optimize_for_portability_ADSC", "Mobilitetsoptimering - ADSC"},
		{"Encapsulated_PS_EPS", "Encapsulated PS - EPS"},
		{"PS_language_level_", "PS sprogniveau:"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "Send TrueType-skrifttyper som:"},
		{"Automatic", "Automatisk"},
		{"Outlines", "Beskriver"},
		{"Bitmaps", "Bitmaps"},
		{"Native_TrueType", "Native TrueType"},
		{"TrueType_fonts_settings_", "Indstillinger for TrueType-skrifttyper:"},
		{"Substitute_with_device_fonts", "Erstat med enhedsskrifttyper"},
		{"Download_as_soft_font", "Hent som softfont"},
		{"Print_PS_error_information", "Udskriv PS-fejlmedelelse"},
		{"Orientation", "Retning"},
		{"Portrait", "St\u00E5ende"},
		{"Landscape", "Liggende"},
		{"Output_color", "Outputfarve"},
		{"Grayscale", "Gr\u00E5toneskala"},
		{"Color", "Farve"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// The array was created as String[][], so storing any non-String value into it raises
		// ArrayStoreException. Every entry must be text.
		return contents;
	}
}
