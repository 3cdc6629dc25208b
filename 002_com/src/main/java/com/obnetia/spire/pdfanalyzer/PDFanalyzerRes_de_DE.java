/*
 * Supplies German strings for the PDF analyzer dialogs, under the same sixteen keys, in the same
 * order, as the default PDFanalyzerRes table.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * getBundle chooses this class for the de_DE locale because its name is the base name plus that
 * suffix.
 */
public class PDFanalyzerRes_de_DE extends SpireResourceBundle {

	/**
	 * Overrides default getContents() implementation. 
	 */
	public Object[][] getContents() {
		// Returns the static table directly; each row is a {key, translated text} pair.
		return contents;
	}
	
	/**
	 * Keys must match the default bundle exactly; PDFanalyzerProgress looks up "PDF_analyzer" for
	 * its title and "Abort" for its button.
	 */
	private static final Object[][] contents = {
		{ "PDF_analyzer", "PDF-Analysator" },		
		{ "Complete_Document", "Gesamtes Dokument" },
		{ "Pages_", "Seiten:" },
		{ "Display_report" , "Bericht automatisch anzeigen" },
		{ "Run", "Ausführen" },
		{ "Cancel", "Abbrechen" },
		{ "PDF_PreFlight", "PDF-PreFlight-Einstellungen" },
		{ "PDF_Reports", "PDF-Berichte" },
		{ "Check", "Überprüfen" },
		{ "_Separate_pages_by", "* Trennen Sie die Seiten durch , und - (z. B. 1,3-5,8,10-12)"	},
		{ "Report_File_Name_", "Berichtsdateiname:" },
		{ "Save_Report_", "Bericht speichern:" },
		{ "Browse_", "Durchsuchen..." },
		{ "Abort", "Abbrechen" },
		{ "_report_cannot_be_generated_corrupt", "Der PDF-Preflight-Bericht kann nicht erzeugt werden. Möglicherweise ist die Originaldatei beschädigt." },
		{ "_report_cannot_be_generated_encrypted", "Der PDF-Preflight-Bericht kann nicht erzeugt werden. Möglicherweise ist die Originaldatei verschlüsselt." }
	};
}
