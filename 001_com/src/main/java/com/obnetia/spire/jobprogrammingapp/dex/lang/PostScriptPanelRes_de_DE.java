/*
 * Supplies German (Germany) labels for the PostScript panel, one row per key of the default
 * PostScriptPanelRes table, and ResourceBundle picks this class by its _de_DE suffix. Each key
 * must match the default table exactly, including case and the trailing underscore of keys such as
 * "PostScript_format_"; otherwise lookup falls back to the English text.
 */
package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * German localization messages
 */
public class PostScriptPanelRes_de_DE extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "PostScript-Format:"},
		{"Optimize_for_speed", "F\u00FCr Geschwindigkeit optimieren"},
		{"Optimize_for_portability_ADSC", "F\u00FCr Portierbarkeit optimieren - ADSC"},
		{"Encapsulated_PS_EPS", "Encapsulated PS - EPS"},
		{"PS_language_level_", "PS-Sprachebene:"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "TrueType-Schriften senden als:"},
		{"Automatic", "Automatisch"},
		{"Outlines", "Konturen"},
		{"Bitmaps", "Bitmaps"},
		{"Native_TrueType", "Systemeigenes TrueType"},
		{"TrueType_fonts_settings_", "TrueType-Schrifteinstellungen:"},
		{"Substitute_with_device_fonts", "Durch Ger\u00E4teschriften ersetzen"},
		{"Download_as_soft_font", "Als Softwareschrift herunterladen"},
		{"Print_PS_error_information", "PS-Fehlerinformationen drucken"},
		{"Orientation", "Ausrichtung"},
		{"Portrait", "Hochformat"},
		{"Landscape", "Querformat"},
		{"Output_color", "Ausgabefarbe"},
		{"Grayscale", "Graustufen"},
		{"Color", "Farbe"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// ListResourceBundle builds its lookup from this array on first use. A null key or value
		// in the array causes a NullPointerException at that point.
		return contents;
	}
}
