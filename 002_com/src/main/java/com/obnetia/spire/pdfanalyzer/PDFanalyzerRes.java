package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Default (English) strings for the PDF analyzer, looked up by base name
 * "com.obnetia.spire.pdfanalyzer.PDFanalyzerRes". Locale subclasses are expected to use the same
 * keys.
 */
public class PDFanalyzerRes extends SpireResourceBundle {

	/**
	 * Overrides default getContents() implementation. 
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * "_Separate_pages_by" is built by concatenation with no space after the period, so it shows
	 * as "dashes.For example".
	 */
	private static final Object[][] contents = {
		{ "PDF_analyzer", "PDF analyzer" },
		{ "Complete_Document", "Complete Document" },
		{ "Pages_", "Pages:" },
		{ "Display_report" , "Display report automatically" },
		{ "Run", "Run" },
		{ "Cancel", "Cancel" },
		{ "PDF_PreFlight", "PDF PreFlight Settings" },
		{ "PDF_Reports", "PDF Reports" },
		{ "Check", "Check" },
		{ "_Separate_pages_by", "* Separate pages by commas and dashes." +
		"For example: 1,3-5,8,10-12" },
		{ "Report_File_Name_", "Report File Name:" },
		{ "Save_Report_", "Save Report:" },
		{ "Browse_", "Browse..." },
		{ "Abort", "Abort" },
		{ "_report_cannot_be_generated_corrupt", "The PDF preflight report can't be generated. The original file may be corrupt." },
		{ "_report_cannot_be_generated_encrypted", "The PDF preflight report can't be generated. The original file may be encrypted." }
	};
}
