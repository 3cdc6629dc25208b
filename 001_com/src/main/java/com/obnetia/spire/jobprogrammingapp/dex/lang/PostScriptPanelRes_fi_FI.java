package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * Finnish localization messages
 */
public class PostScriptPanelRes_fi_FI extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "PostScript-muoto:"},
		{"Optimize_for_speed", "Optimoi nopeus"},
		{"Optimize_for_portability_ADSC", "Optimoi siirrett\u00e4vyys - ADSC"},
		{"Encapsulated_PS_EPS", "Encapsulated PS - EPS"},
		{"PS_language_level_", "PS-kielitaso:"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "L\u00e4het\u00e4 TrueType-fontit:"},
		{"Automatic", "Automaattinen"},
		{"Outlines", "\u00C4\u00e4riviivat"},
		{"Bitmaps", "Bittikartat"},
		{"Native_TrueType", "Alkuper\u00e4inen TrueType"},
		{"TrueType_fonts_settings_", "TrueType-fonttiasetukset:"},
		{"Substitute_with_device_fonts", "Korvaa laitefonteilla"},
		{"Download_as_soft_font", "Lataa ohjelmistofontteina"},
		{"Print_PS_error_information", "Tulosta PS-virhetiedot"},
		{"Orientation", "Suunta"},
		{"Portrait", "Pysty"},
		{"Landscape", "Vaaka"},
		{"Output_color", "Tulosteen v\u00e4ri"},
		{"Grayscale", "Harmaas\u00e4vy"},
		{"Color", "V\u00e4ri"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// The same array instance is returned on each call. ListResourceBundle builds its lookup
		// map from the pairs once, on the first lookup.
		return contents;
	}
}
