/*
 * Supplies Russian strings for the PDF analyzer dialogs, under the sixteen keys of the default
 * PDFanalyzerRes table, in the same order.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Matched by getBundle for the ru_RU locale, since the class name is the base name followed by
 * that suffix.
 */
public class PDFanalyzerRes_ru_RU extends SpireResourceBundle {

	/**
	 * Overrides default getContents() implementation. 
	 */
	public Object[][] getContents() {
		// Hands back the static table; each row pairs a key with its Russian text.
		return contents;
	}
	
	/**
	 * Keys must stay identical to the default bundle's; "PDF_analyzer" titles the progress dialog
	 * and "Abort" labels its button.
	 */
	private static final Object[][] contents = {
		{ "PDF_analyzer", "Анализатор PDF" },
		{ "Complete_Document", "Документ целиком" },
		{ "Pages_", "Страницы:" },
		{ "Display_report" , "Автоматически отображать отчет" },
		{ "Run", "Выполнить" },
		{ "Cancel", "Отмена" },
		{ "PDF_PreFlight", "Просмотр параметров PDF" },
		{ "PDF_Reports", "Отчеты PDF" },
		{ "Check", "Проверка" },
		{ "_Separate_pages_by", "* Страницы следует разделять запятыми и дефисами."
			+ " Например: 1,3-5,8,10-12" },
		{ "Report_File_Name_", "Имя файла отчета:" },
		{ "Save_Report_", "Сохранить отчет:" },
		{ "Browse_", "Обзор..." },
		{ "Abort", "Прервать" },
		{ "_report_cannot_be_generated_corrupt", "Невозможно создать отчет по предварительной проверке PDF. Возможно, исходный файл поврежден." },
		{ "_report_cannot_be_generated_encrypted", "Невозможно создать отчет по предварительной проверке PDF. Возможно, исходный файл зашифрован." }
	};
}
