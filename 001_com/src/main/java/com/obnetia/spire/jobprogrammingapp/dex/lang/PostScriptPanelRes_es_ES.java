package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * Spanish localization messages
 */
public class PostScriptPanelRes_es_ES extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "Formato PostScript:"},
		{"Optimize_for_speed", "Optimizar para velocidad"},
		{"Optimize_for_portability_ADSC", "Optimizar para portabilidad: ADSC"},
		{"Encapsulated_PS_EPS", "PS encapsulado: EPS"},
		{"PS_language_level_", "Nivel de lenguaje PS:"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "Enviar fuentes TrueType como:"},
		{"Automatic", "Autom\u00E1tico"},
		{"Outlines", "Esquemas"},
		{"Bitmaps", "Mapas de bits"},
		{"Native_TrueType", "TrueType nativas"},
		{"TrueType_fonts_settings_", "Configuraci\u00F3n de fuentes TrueType:"},
		{"Substitute_with_device_fonts", "Sustituir con fuentes de dispositivo"},
		{"Download_as_soft_font", "Descargar como fuente transferible"},
		{"Print_PS_error_information", "Informaci\u00F3n de errores de impresi\u00F3n PS"},
		{"Orientation", "Orientaci\u00F3n"},
		{"Portrait", "Vertical"},
		{"Landscape", "Horizontal"},
		{"Output_color", "Color de salida"},
		{"Grayscale", "Escala de grises"},
		{"Color", "Color"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// Keys missing from this array are answered by the parent bundle. A partial translation
		// therefore shows the English text for those keys instead of failing.
		return contents;
	}
}
