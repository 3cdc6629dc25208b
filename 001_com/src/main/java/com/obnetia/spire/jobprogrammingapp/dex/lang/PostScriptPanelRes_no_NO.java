/*
 * Gives Norwegian (Norway) labels for the PostScript panel, keyed like the default
 * PostScriptPanelRes table, and ResourceBundle finds it for a Locale of language "no" and country
 * "NO" by the _no_NO suffix. Keys must match the default table exactly, or those labels fall back
 * to English.
 */
package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * Norwegian localization messages
 */
public class PostScriptPanelRes_no_NO extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "PostScript-format:"},
		{"Optimize_for_speed", "Optimaliser for hastighet"},
		{"Optimize_for_portability_ADSC", "Optimaliser for flyttbarhet - ADSC"},
		{"Encapsulated_PS_EPS", "Kapslet-PS - EPS"},
		{"PS_language_level_", "PS-spr\u00E5kniv\u00E5:"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "Send TrueType-font som:"},
		{"Automatic", "Automatisk"},
		{"Outlines", "Utkast"},
		{"Bitmaps", "Bitmap"},
		{"Native_TrueType", "Native TrueType"},
		{"TrueType_fonts_settings_", "Innstillinger for TrueType-font:"},
		{"Substitute_with_device_fonts", "Bytt ut med enhetsfont"},
		{"Download_as_soft_font", "Last ned som myk font"},
		{"Print_PS_error_information", "Skriv ut PS-feilinformasjon"},
		{"Orientation", "Retning"},
		{"Portrait", "St\u00E5ende"},
		{"Landscape", "Liggende"},
		{"Output_color", "Utmatingsfarge"},
		{"Grayscale", "Gr\u00E5tone"},
		{"Color", "Farge"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// The array is handed over as is and read once to build the lookup. Keys absent here and
		// in the parent make getString throw MissingResourceException.
		return contents;
	}
}
