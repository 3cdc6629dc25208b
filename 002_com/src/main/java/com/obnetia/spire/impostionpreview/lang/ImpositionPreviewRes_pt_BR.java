/*
 * Brazilian Portuguese texts for the imposition preview, as key and translation pairs that
 * getContents hands to SpireResourceBundle; the _pt_BR suffix is how ResourceBundle matches this
 * class to the pt_BR locale.
 */
package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_pt_BR extends SpireResourceBundle {

	/**
	 * Each row is {key, translated text}; "Job" keeps a trailing space so text appended after it
	 * stays separated, and "pages" and "pages_message" share the same text.
	 */
	static final Object[][] contents = new String[][] {
		{"Imposition_Conflict", "Conflito de imposição"},
                {"Close", "Fechar"},
                {"Job", "Trabalho: "},
                {"Thumbnail_view", "Exibição em miniatura"},
                {"Foreground", "Primeiro plano"},
                {"Background", "Plano de fundo"},
                {"Zoom_in", "Mais zoom"},                
                {"Zoom_out", "Menos zoom"},
                {"Layout_view", "Exibição de layout"},                
                {"Sheet_Number_Dialog", "Insira o número da folha"},   
                {"Sheet_Number_Title", "Número da folha"},
                {"page_num_unknown", "Número de páginas desconhecido"},
                {"Preview_schematic_Layout", "Visualizar layout esquemático"},
                {"Preview_layout_with", "Visualizar layout com"},
                {"pages", "Páginas"},
                {"pages_message", "Páginas"},
                {"_title_preview", "Visualizar"},
                {"_open", "Abrir"},
                {"_cancel", "Cancelar"}

                

	};
	/**
	 * Returns the same static array on every call.
	 */
	@Override
	public Object[][] getContents() {
		return contents; 
	} 


}
