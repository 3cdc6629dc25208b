/*
 * Carries French (France) labels for the PostScript panel under the default PostScriptPanelRes
 * keys, and ResourceBundle chooses it by the _fr_FR suffix. Several values put a space before the
 * colon, while the matching keys keep the same form as every other locale table.
 */
package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * French localization messages
 */
public class PostScriptPanelRes_fr_FR extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "Format PostScript :"},
		{"Optimize_for_speed", "Optimisation vitesse"},
		{"Optimize_for_portability_ADSC", "Optimisation portabilit\u00E9 - ADSC"},
		{"Encapsulated_PS_EPS", "PostScript encapsul\u00E9 - EPS"},
		{"PS_language_level_", "Niveau de langue PS :"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "Envoyer des polices TrueType comme :"},
		{"Automatic", "Automatique"},
		{"Outlines", "Contours"},
		{"Bitmaps", "Bitmaps"},
		{"Native_TrueType", "TrueType mode natif"},
		{"TrueType_fonts_settings_", "Param\u00E8tres TrueType :"},
		{"Substitute_with_device_fonts", "Remplacer par polices du p\u00E9riph\u00E9rique"},
		{"Download_as_soft_font", "T\u00E9l\u00E9charger comme polices logicielles"},
		{"Print_PS_error_information", "Informations d'erreurs impression PS"},
		{"Orientation", "Orientation"},
		{"Portrait", "Portrait"},
		{"Landscape", "Paysage"},
		{"Output_color", "Couleur de sortie"},
		{"Grayscale", "Gamme de gris"},
		{"Color", "Couleur"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// The rows follow the order of the default table, but lookup goes by key, so the order of
		// rows carries no meaning.
		return contents;
	}
}
