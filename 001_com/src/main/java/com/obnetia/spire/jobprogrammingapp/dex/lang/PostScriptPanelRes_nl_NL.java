/*
 * Supplies Dutch (Netherlands) labels for the PostScript panel under the keys of the default
 * PostScriptPanelRes table, and ResourceBundle picks it through the _nl_NL suffix. Adding a key to
 * the default table without adding it here leaves that label in English for this locale rather
 * than raising an error.
 */
package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * Dutch localization messages
 */
public class PostScriptPanelRes_nl_NL extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "PostScript-indeling:"},
		{"Optimize_for_speed", "Optimaliseren voor snelheid"},
		{"Optimize_for_portability_ADSC", "Optimaliseren voor verplaatsbaarheid - ADSC"},
		{"Encapsulated_PS_EPS", "Encapsulated PS - EPS"},
		{"PS_language_level_", "PS-taalniveau:"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "TrueType-lettertypen verzenden als:"},
		{"Automatic", "Automatisch"},
		{"Outlines", "Contouren"},
		{"Bitmaps", "Bitmaps"},
		{"Native_TrueType", "Eigen TrueType"},
		{"TrueType_fonts_settings_", "Instellingen TrueType-lettertypen:"},
		{"Substitute_with_device_fonts", "Vervangen door apparaatlettertypen"},
		{"Download_as_soft_font", "Als soft-lettertype downloaden"},
		{"Print_PS_error_information", "PS-foutinformatie afdrukken"},
		{"Orientation", "Richting"},
		{"Portrait", "Staand"},
		{"Landscape", "Liggend"},
		{"Output_color", "Uitvoerkleur"},
		{"Grayscale", "Grijswaarden"},
		{"Color", "Kleur"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// ListResourceBundle turns these pairs into its own lookup on first access. A null key or
		// value in any row fails with NullPointerException at that moment.
		return contents;
	}
}
