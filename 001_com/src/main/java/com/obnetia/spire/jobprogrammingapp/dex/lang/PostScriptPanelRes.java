/*
 * Supplies the default PostScript panel labels as a ListResourceBundle keyed by identifier
 * strings. ResourceBundle lookup under this base name uses it when no locale class such as
 * PostScriptPanelRes_de_DE matches, and as the parent that answers keys a locale class lacks. The
 * "2" and "3" rows map each key to itself.
 */
package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * English localization messages
 */
public class PostScriptPanelRes extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "PostScript format:"},
		{"Optimize_for_speed", "Optimize for speed"},
		{"Optimize_for_portability_ADSC", "Optimize for portability \u2013 ADSC"},
		{"Encapsulated_PS_EPS", "Encapsulated PS \u2013 EPS"},
		{"PS_language_level_", "PS language level:"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "Send TrueType fonts as:"},
		{"Automatic", "Automatic"},
		{"Outlines", "Outlines"},
		{"Bitmaps", "Bitmaps"},
		{"Native_TrueType", "Native TrueType"},
		{"TrueType_fonts_settings_", "TrueType fonts settings:"},
		{"Substitute_with_device_fonts", "Substitute with device fonts"},
		{"Download_as_soft_font", "Download as soft font"},
		{"Print_PS_error_information", "Print PS error information"},
		{"Orientation", "Orientation"},
		{"Portrait", "Portrait"},
		{"Landscape", "Landscape"},
		{"Output_color", "Output color"},
		{"Grayscale", "Grayscale"},
		{"Color", "Color"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// ListResourceBundle reads this array on the first lookup. A key missing here and from the
		// locale class makes getString throw MissingResourceException.
		return contents;
	}
}
