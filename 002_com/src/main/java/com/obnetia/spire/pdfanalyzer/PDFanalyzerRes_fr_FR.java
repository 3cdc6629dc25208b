/*
 * Supplies French strings for the PDF analyzer dialogs, using the sixteen keys of the default
 * PDFanalyzerRes table in the same order.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Matched by getBundle for the fr_FR locale, because the class name is the base name plus that
 * locale suffix.
 */
public class PDFanalyzerRes_fr_FR extends SpireResourceBundle {

	/**
	 * Overrides default getContents() implementation. 
	 */
	public Object[][] getContents() {
		// Returns the static table unchanged; each row holds a key and its French text.
		return contents;
	}
	
	/**
	 * Keys must stay identical to the default bundle's; "PDF_analyzer" titles the progress dialog
	 * and "Abort" labels its button.
	 */
	private static final Object[][] contents = {
		{ "PDF_analyzer", "Analyseur PDF" },
		{ "Complete_Document", "Effectuer le document" },
		{ "Pages_", "Pages :" },
		{ "Display_report" , "Afficher le rapport automatiquement" },
		{ "Run", "Exécuter" },
		{ "Cancel", "Annuler" },
		{ "PDF_PreFlight", "Paramètres de PreFlight PDF" },
		{ "PDF_Reports", "Rapports PDF" },
		{ "Check", "Vérifier" },
		{ "_Separate_pages_by", "* Séparer les pages par des "
			+ "virgules et des tirets." +  "Par ex. : 1,3-5,8,10-12" },
		{ "Report_File_Name_", "Nom du fichier de rapport :" },
		{ "Save_Report_", "Enregistrer le rapport :" },
		{ "Browse_", "Naviguer..." },
		{ "Abort", "Arrêter" },
		{ "_report_cannot_be_generated_corrupt", "Impossible de générer le rapport de Preflight PDF. Le fichier d'origine est peut-être corrompu." },
		{ "_report_cannot_be_generated_encrypted", "Impossible de générer le rapport de Preflight PDF. Le fichier d'origine est peut-être chiffré." }
	};
}
