/*
 * Supplies European Portuguese strings for the PDF analyzer dialogs, with the same sixteen keys,
 * in the same order, as the default PDFanalyzerRes table.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * getBundle selects this class for the pt_PT locale; a pt_BR locale resolves to the separate pt_BR
 * class instead.
 */
public class PDFanalyzerRes_pt_PT extends SpireResourceBundle {

	/**
	 * Overrides default getContents() implementation. 
	 */
	public Object[][] getContents() {
		// Returns the static table directly, one {key, translated text} pair per row.
		return contents;
	}
	
	/**
	 * Keys must match the default bundle; the progress dialog looks up "PDF_analyzer" for its
	 * title and "Abort" for its button.
	 */
	private static final Object[][] contents = {
		{ "PDF_analyzer", "Analisador de PDF" },
		{ "Complete_Document", "Completar documento" },
		{ "Pages_", "Páginas:" },
		{ "Display_report" , "Visualizar automaticamente relatório" },
		{ "Run", "Executar" },
		{ "Cancel", "Cancelar" },
		{ "PDF_PreFlight", "Definições do PreFlight PDF" },
		{ "PDF_Reports", "Relatórios em PDF" },
		{ "Check", "Verificar" },
		{ "_Separate_pages_by", "* Separar as páginas por vírgulas e hífens. Por exemplo:"
			+ " 1,3-5,8,10-12" },
		{ "Report_File_Name_", "Nome do ficheiro de relatório:" },
		{ "Save_Report_", "Guardar relatório:" },
		{ "Browse_", "Procurar..." },
		{ "Abort", "Abortar" },
		{ "_report_cannot_be_generated_corrupt", "O relatório de pré-lançamento em PDF não pode ser gerado. O ficheiro original pode estar corrompido." },
		{ "_report_cannot_be_generated_encrypted", "O relatório de pré-lançamento em PDF na\u00F5 pode ser gerado. O ficheiro original pode estar encriptado." }
	};
}
