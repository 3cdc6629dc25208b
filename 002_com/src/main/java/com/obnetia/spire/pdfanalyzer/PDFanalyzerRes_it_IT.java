/*
 * Supplies Italian strings for the PDF analyzer dialogs, with the same sixteen keys in the same
 * order as the default PDFanalyzerRes table.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * getBundle selects this class for the it_IT locale, as its name is the base name followed by that
 * suffix.
 */
public class PDFanalyzerRes_it_IT extends SpireResourceBundle {

	/**
	 * Overrides default getContents() implementation. 
	 */
	public Object[][] getContents() {
		// Returns the static table directly, one {key, Italian text} pair per row.
		return contents;
	}
	
	/**
	 * Keys must equal the default bundle's; the progress dialog reads "PDF_analyzer" for its title
	 * and "Abort" for its button.
	 */
	private static final Object[][] contents = {
		{ "PDF_analyzer", "Analizzatore PDF" },
		{ "Complete_Document", "Documento completo" },
		{ "Pages_", "Pagine:" },
		{ "Display_report" , "Visualizza automaticamente rapporto" },
		{ "Run", "Esegui" },
		{ "Cancel", "Annulla" },
		{ "PDF_PreFlight", "Impostazioni PDF PreFlight" },
		{ "PDF_Reports", "Rapporti PDF" },
		{ "Check", "Controlla" },
		{ "_Separate_pages_by", "* Separa pagine con virgole e trattini. Per esempio: 1, 3-5, 8, 10-12" },
		{ "Report_File_Name_", "Segnala nome file:" },
		{ "Save_Report_", "Salva rapporto:" },
		{ "Browse_", "Sfoglia..." },
		{ "Abort", "Interrompi" },
		{ "_report_cannot_be_generated_corrupt", "Impossibile generare rapporto PDF preflight. Il file di origine potrebbe essere danneggiato." },
		{ "_report_cannot_be_generated_encrypted", "Impossibile generare rapporto PDF preflight. Il file di origine potrebbe essere codificato." }
	};
}
