/*
 * Supplies Dutch strings for the PDF analyzer dialogs, under the same sixteen keys, in the same
 * order, as the default PDFanalyzerRes table.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * getBundle picks this class for the nl_NL locale, since its name is the base name with that
 * suffix appended.
 */
public class PDFanalyzerRes_nl_NL extends SpireResourceBundle {

	/**
	 * Overrides default getContents() implementation. 
	 */
	public Object[][] getContents() {
		// Hands back the static table; every row pairs a key with its Dutch text.
		return contents;
	}
	
	/**
	 * Keys must match the default bundle exactly; PDFanalyzerProgress takes "PDF_analyzer" for its
	 * title and "Abort" for its button.
	 */
	private static final Object[][] contents = {
		{ "PDF_analyzer", "PDF-analyse" },
		{ "Complete_Document", "Document voltooien" },
		{ "Pages_", "Pagina's:" },
		{ "Display_report" , "Rapport automatisch weergeven" },
		{ "Run", "Uitvoeren" },
		{ "Cancel", "Annuleren" },
		{ "PDF_PreFlight", "Preflight-instellingen voor PDF" },
		{ "PDF_Reports", "PDF-rapporten" },
		{ "Check", "Selecteren" },
		{ "_Separate_pages_by", "* Scheid pagina's met komma's en streepjes. " +	"Bijvoorbeeld: 1,3-5,8,10-12" },
		{ "Report_File_Name_", "Bestandsnaam rapport:" },
		{ "Save_Report_", "Rapport opslaan:" },
		{ "Browse_", "Bladeren..." },
		{ "Abort", "Afbreken" },
		{ "_report_cannot_be_generated_corrupt", "Het PDF-preflightrapport kan niet worden gegenereerd. Het originele bestand is wellicht beschadigd." },
		{ "_report_cannot_be_generated_encrypted", "Het PDF-preflightrapport kan niet worden gegenereerd. Het originele bestand is wellicht gecodeerd." }
	};
}
