/*
 * Holds Brazilian Portuguese labels for the PostScript panel under the keys of the default
 * PostScriptPanelRes table. ResourceBundle separates it from PostScriptPanelRes_pt_PT by the
 * country part of the suffix, so a pt_BR locale gets this class. Its wording differs from the
 * Portugal table for the same keys.
 */
package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * Portuguese (Brazil) localization messages
 */
public class PostScriptPanelRes_pt_BR extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "Formato PostScript:"},
		{"Optimize_for_speed", "Otimizar para velocidade"},
		{"Optimize_for_portability_ADSC", "Otimizar para portabilidade - ADSC"},
		{"Encapsulated_PS_EPS", "PS - EPS encapsulados"},
		{"PS_language_level_", "N\u00EDvel de idioma PS:"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "Enviar fontes TrueType como:"},
		{"Automatic", "Autom\u00E1tica"},
		{"Outlines", "Contornos"},
		{"Bitmaps", "Bitmaps"},
		{"Native_TrueType", "TrueType nativo"},
		{"TrueType_fonts_settings_", "Configura\u00E7\u00F5es de fontes TrueType:"},
		{"Substitute_with_device_fonts", "Substituir por fontes de dispositivo"},
		{"Download_as_soft_font", "Fazer o download como fonte soft"},
		{"Print_PS_error_information", "Imprimir informa\u00E7\u00F5es de erro PS"},
		{"Orientation", "Orienta\u00E7\u00E3o"},
		{"Portrait", "Vertical"},
		{"Landscape", "Horizontal"},
		{"Output_color", "Sa\u00EDda colorida"},
		{"Grayscale", "Escala de tons"},
		{"Color", "Cor"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// Any key missing from this array is answered by the parent bundle. A value that is not a
		// String cannot be stored, because the array was created as String[][].
		return contents;
	}
}
