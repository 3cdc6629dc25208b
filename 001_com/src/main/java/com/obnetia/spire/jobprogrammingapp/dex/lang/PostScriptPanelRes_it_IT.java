/*
 * Holds Italian (Italy) labels for the PostScript panel, one per key of the default
 * PostScriptPanelRes table, and ResourceBundle selects it by the _it_IT suffix. Some values repeat
 * the English text unchanged, which still overrides the parent entry for that key.
 */
package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * Italian localization messages
 */
public class PostScriptPanelRes_it_IT extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "Formato PostScript:"},
		{"Optimize_for_speed", "Ottimizza per velocit\u00E0"},
		{"Optimize_for_portability_ADSC", "Massima portabilit\u00E0 - ADSC"},
		{"Encapsulated_PS_EPS", "Encapsulated PS - EPS"},
		{"PS_language_level_", "Livello linguaggio PS:"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "Invia tipi di carattere TrueType come:"},
		{"Automatic", "Automatica"},
		{"Outlines", "Contorni"},
		{"Bitmaps", "Bitmap"},
		{"Native_TrueType", "Native TrueType"},
		{"TrueType_fonts_settings_", "Impostazioni TrueType:"},
		{"Substitute_with_device_fonts", "Sostituisci con caratteri della periferica"},
		{"Download_as_soft_font", "Scarica come carattere software"},
		{"Print_PS_error_information", "Stampa messaggi di errore PS"},
		{"Orientation", "Orientamento"},
		{"Portrait", "Verticale"},
		{"Landscape", "Orizzontale"},
		{"Output_color", "Colore di output"},
		{"Grayscale", "Scala di grigi"},
		{"Color", "Colore"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// Since the array is typed String[][] at creation, any non-String value put into it throws
		// ArrayStoreException. A missing key resolves through the default bundle.
		return contents;
	}
}
