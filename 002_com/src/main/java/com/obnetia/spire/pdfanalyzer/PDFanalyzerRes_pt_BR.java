/*
 * Supplies Brazilian Portuguese strings for the PDF analyzer dialogs, keyed like the default
 * PDFanalyzerRes table, with the same sixteen entries in order.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Chosen by getBundle for the pt_BR locale, because its class name is the base name plus that
 * suffix.
 */
public class PDFanalyzerRes_pt_BR extends SpireResourceBundle {

	/**
	 * Overrides default getContents() implementation. 
	 */
	public Object[][] getContents() {
		// Returns the static table itself; each row is a key with its translated text.
		return contents;
	}
	
	/**
	 * Keys must stay the same as the default bundle's; "PDF_analyzer" and "Abort" feed the
	 * progress dialog's title and button.
	 */
	private static final Object[][] contents = {
		{ "PDF_analyzer", "Analisador de PDF" },
		{ "Complete_Document", "Documento completo" },
		{ "Pages_", "Páginas:" },
		{ "Display_report" , "Exibir relatório automaticamente" },
		{ "Run", "Executar" },
		{ "Cancel", "Cancelar" },
		{ "PDF_PreFlight", "Configurações PDF PreFlight" },
		{ "PDF_Reports", "Relatórios PDF" },
		{ "Check", "Verificar" },
		{ "_Separate_pages_by", "*Páginas separadas por vírgulas e hifens. Por exemplo:"
			+ " 1,3-5,8,10-12" },
		{ "Report_File_Name_", "Nome do arquivo de relatório:" },
		{ "Save_Report_", "Salvar relatório:" },
		{ "Browse_", "Procurar..." },
		{ "Abort", "Abortar" },
		{ "_report_cannot_be_generated_corrupt", "Não é possível gerar o relatório de PDF PreFlight. O arquivo original pode estar danificado." },
		{ "_report_cannot_be_generated_encrypted", "Não é possível gerar o relatório de PDF PreFlight. O arquivo original pode estar criptografado." }
	};
}
