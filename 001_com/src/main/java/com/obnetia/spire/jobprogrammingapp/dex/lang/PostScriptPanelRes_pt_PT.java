package com.obnetia.spire.jobprogrammingapp.dex.lang;

import java.util.ListResourceBundle;

/**
 * Portuguese (Portugal) localization messages
 */
public class PostScriptPanelRes_pt_PT extends ListResourceBundle
{
	/**
	 * Resource Definition
	 */
	static final Object[][] contents = new String[][]
	{
		{"PostScript_format_", "Formato PostScript:"},
		{"Optimize_for_speed", "Optimizar para velocidade"},
		{"Optimize_for_portability_ADSC", "Optimizar para portabilidade - ADSC"},
		{"Encapsulated_PS_EPS", "Encapsulated PS - EPS"},
		{"PS_language_level_", "N\u00EDvel de linguagem PS:"},
		{"2", "2"},
		{"3", "3"},
		{"Send_TrueType_fonts_as_", "Enviar tipos de letra TrueType como:"},
		{"Automatic", "Autom\u00E1tico"},
		{"Outlines", "Esquemas"},
		{"Bitmaps", "Mapas de bits"},
		{"Native_TrueType", "TrueType nativo"},
		{"TrueType_fonts_settings_", "Defini\u00E7\u00F5es dos tipos de letra TrueType:"},
		{"Substitute_with_device_fonts", "Substituir por tipos de letra do dispositivo"},
		{"Download_as_soft_font", "Transferir como tipo de letra de software"},
		{"Print_PS_error_information", "Imprimir as informa\u00E7\u00F5es de erro de PS"},
		{"Orientation", "Orienta\u00E7\u00E3o"},
		{"Portrait", "Vertical"},
		{"Landscape", "Horizontal"},
		{"Output_color", "Cor de sa\u00EDda"},
		{"Grayscale", "Escala de cinzentos"},
		{"Color", "Cor"},
	};

	/**
	 * Gets the localized resources
	 * @return key/value pairs
	 */
	@Override
	public Object[][] getContents()
	{
		// ListResourceBundle builds its lookup from this array once, on the first lookup. A null
		// key or value in the array fails with NullPointerException at that point.
		return contents;
	}
}
