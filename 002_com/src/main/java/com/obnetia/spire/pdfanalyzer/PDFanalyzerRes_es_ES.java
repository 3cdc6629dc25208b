/*
 * Supplies Spanish strings for the PDF analyzer dialogs, keyed exactly like the default
 * PDFanalyzerRes table, with the same sixteen entries.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Chosen by getBundle for the es_ES locale, since its class name is the base name followed by that
 * suffix.
 */
public class PDFanalyzerRes_es_ES extends SpireResourceBundle {

	/**
	 * Overrides default getContents() implementation. 
	 */
	public Object[][] getContents() {
		// Hands back the static table itself; every row pairs a key with its Spanish text.
		return contents;
	}
	
	/**
	 * Each key must match the default bundle; the progress dialog reads "PDF_analyzer" for its
	 * title and "Abort" for its button.
	 */
	private static final Object[][] contents = {
		{ "PDF_analyzer", "Analizador de PDF" },
		{ "Complete_Document", "Completar documento" },
		{ "Pages_", "Páginas:" },
		{ "Display_report" , "Mostrar informe automáticamente" },
		{ "Run", "Ejecutar" },
		{ "Cancel", "Cancelar" },
		{ "PDF_PreFlight", "Configuración de PDF de PreFlight" },
		{ "PDF_Reports", "Informes de PDF" },
		{ "Check", "Comprobar" },
		{ "_Separate_pages_by", "* Separe las páginas con comas y guiones. Por ejemplo:"
			+ " 1,3-5,8,10-12" },
		{ "Report_File_Name_", "Nombre del archivo de informe:" },
		{ "Save_Report_", "Guardar informe:" },
		{ "Browse_", "Examinar..." },
		{ "Abort", "Anular" },
		{ "_report_cannot_be_generated_corrupt", "No se puede generar el informe PDF de Preflight. Puede que el archivo original esté dañado." },
		{ "_report_cannot_be_generated_encrypted", "No se puede generar el informe PDF de Preflight. Puede que el archivo original esté cifrado." }
	};
}
