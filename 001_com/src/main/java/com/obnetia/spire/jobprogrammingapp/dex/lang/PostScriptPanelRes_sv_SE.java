/*
 * Supplies the Swedish (Sweden) labels for a PostScript settings panel as a ListResourceBundle,
 * which ResourceBundle.getBundle picks for the sv_SE locale under the base name
 * PostScriptPanelRes. Each row pairs a lookup key with the text to show, and getContents hands
 * these rows to the bundle machinery.
 */
package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

public class PostScriptPanelRes_sv_SE extends ListResourceBundle
{
	/**
	 * Keys ending in an underscore map to labels ending in a colon, and "2" and "3" map to
	 * themselves. Declared as String[][], so only strings can be stored in it.
	 */
	static final Object[][] contents = new String[][] { 
														{ "PostScript_format_", "PostScript-format:" }, 
														{ "Optimize_for_speed", "Optimera f\u00F6r hastighet" }, 
														{ "Optimize_for_portability_ADSC", "Optimera f\u00F6r portabilitet - ADSC" }, 
														{ "Encapsulated_PS_EPS", "Encapsulated PS - EPS" }, 
														{ "PS_language_level_", "PS-spr\u00E5kniv\u00E5:" }, 
														{ "2", "2" }, 
														{ "3", "3" }, 
														{ "Send_TrueType_fonts_as_", "Skicka TrueType-teckensnitt som:" }, 
														{ "Automatic", "Automatisk" }, 
														{ "Outlines", "Konturer" }, 
														{ "Bitmaps", "Bitmappar" }, 
														{ "Native_TrueType", "Ursprunglig TrueType"}, 
														{ "TrueType_fonts_settings_", "Inst\u00E4llningar f\u00F6r TrueType-teckensnitt:"}, 
														{ "Substitute_with_device_fonts", "Ers\u00E4tt med enhetens teckensnitt"}, 
														{ "Download_as_soft_font", "Ladda ned som programteckensnitt"}, 
														{ "Print_PS_error_information", "Skriv ut information om PS-fel"}, 
														{ "Orientation", "Orientation" }, 
														{ "Portrait", "St\u00E5ende" }, 
														{ "Landscape", "Liggande" }, 
														{ "Output_color", "Utmatningsf\u00E4rg" }, 
														{ "Grayscale", "Gr\u00E5skala" }, 
														{ "Color", "F\u00E4rg"}, 
													};
	/**
	 * Returns the shared static array itself. ListResourceBundle reads it to build its key lookup,
	 * so a key missing here is looked up in the parent bundle.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
