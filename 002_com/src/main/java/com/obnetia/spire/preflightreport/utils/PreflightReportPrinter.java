/*
 * Builds a sequence of printable items from a preflight report and hands it to a ReportPrinter for
 * output. The static initializer loads the localized section headings once, when the class loads,
 * and every print run reuses them. print first builds the whole array, then creates the printer
 * and sets its title and page formatter before starting the print run. The array has four sections
 * in a fixed order. Each section shows its report table when the report says that category is
 * defined, and the report's message for it otherwise.
 */
package com.obnetia.spire.preflightreport.utils;

import com.obnetia.spire.preflightreport.PreflightReport;
import com.obnetia.spire.preflightreport.PreflightReportAbstract;
import com.obnetia.spire.printingutils.PrintableLine;
import com.obnetia.spire.printingutils.PrintableTable;
import com.obnetia.spire.printingutils.PrintablesArray;
import com.obnetia.spire.printingutils.ReportPrinter;
import com.obnetia.spire.printingutils.format.ReportPageFormatter;

import java.util.Locale;
import java.util.ResourceBundle;

/** 
 * This class creates a PrintablesArray containing the Preflight report data
 * and provides methods for printing the Preflight Report data. 
 *
 */

public class PreflightReportPrinter {

    /**
	 * The default {@link ResourceBundle} used here.
	 */
	private static ResourceBundle res;
	
	/**
	 * Localized headings filled in by the static initializer. They hold the bundle text for the
	 * default locale at the time the class was loaded.
	 */
	public static String PREFLIGHT_REPORT;
	public static String FONTS;
	public static String HIRES;
	public static String SPOT_COLORS;
	public static String EXCEPTIONS;
	
	static {
        // The bundle is read once per class load, so a later change of the default locale does not
        // change these labels. ResourceBundle.getString throws MissingResourceException if any of
        // the keys is absent, and that makes class initialization fail.
        Locale locale = Locale.getDefault();

        res = ResourceBundle.getBundle(
                "com.obnetia.spire.preflightreport.lang.PreflightReportRes", 
                locale);
        
		//Labels
		PREFLIGHT_REPORT = res.getString("Preflight_Report");
		FONTS = res.getString("Fonts");
		HIRES = res.getString("HiRes");
		SPOT_COLORS = res.getString("Spot_Colors");
		EXCEPTIONS = res.getString("Exceptions");
	}
	
	/**
	 * This method creates PrintablesArray with printable data of the Preflight reports.
	 * And sends it for printing.
	 * 
	 * @param jobName
	 * @param title
	 * @param formatter
	 * @param report
	 */
	public void print(String jobName, String title, ReportPageFormatter formatter, PreflightReportAbstract report) {
		
		PrintablesArray printableArr = createPrintablesArray(jobName, report);

		ReportPrinter reportPrinter = new ReportPrinter(printableArr, report);

		// Title and formatter are set on the printer before printReport, which is the last call.
		reportPrinter.setTitle(title);
		reportPrinter.setPageFormatter(formatter);
		reportPrinter.printReport();
	}
	
	
	/**
	 * Adds items in a fixed order: a level-1 title, a level-2 blank spacer, then fonts, hi-res,
	 * spot colors and exceptions. Each section adds exactly two items, so the result always holds
	 * 10 entries. For a job named "Job7" the title reads "Job7 - " followed by the localized
	 * Preflight_Report text.
	 */
	private PrintablesArray createPrintablesArray(String jobName, PreflightReport report) {
		
		PrintablesArray printableArr = new PrintablesArray();
		
		PrintableLine printLine;
		
		//Title
		printLine = new PrintableLine(jobName + " - " + PREFLIGHT_REPORT, 1);
		printableArr.add(printLine);
		
		printLine = new PrintableLine("", 2);
		printableArr.add(printLine);		
		
		// Fonts (message index 0)
		if(report.isFontsDefined()) {
			
			// Defined case: a level-2 heading followed by the table the report supplies for that
			// category.
			printLine = new PrintableLine(FONTS, 2);
			printableArr.add(printLine);
			
			PrintableTable printTable = report.getPrintableFontsTable();
			printableArr.add(printTable);			
			
		} else {
			
			// Undefined case: a blank spacer, then the report's message for this category. Message
			// indices 0 to 3 follow the section order: fonts, hi-res, spot colors, exceptions.
			printLine = new PrintableLine("", 2);
			printableArr.add(printLine);			
			printLine = report.getPrintableMessage(0);
			printableArr.add(printLine);
		}	

		// High Resolution Images (message index 1)
		if (report.isHiResDefined()) {
			printLine = new PrintableLine(HIRES, 2);
			printableArr.add(printLine);

			PrintableTable printTable = report.getPrintableHiResTable();
			printableArr.add(printTable);
		} else {
			printLine = new PrintableLine("", 2);
			printableArr.add(printLine);			
			printLine = report.getPrintableMessage(1);
			printableArr.add(printLine);
		}
		
		// Spot Colors (message index 2)
		if (report.isSpotColorsDefined()) {
			
			printLine = new PrintableLine(SPOT_COLORS, 2);
			printableArr.add(printLine);
			
			PrintableTable printTable = report.getPrintableSpotColorsTable();
			printableArr.add(printTable);	
					
		} else {
			
			printLine = new PrintableLine("", 2);
			printableArr.add(printLine);			
			printLine = report.getPrintableMessage(2);
			printableArr.add(printLine);
		}

		// Exceptions (message index 3)
		if (report.isExceptionsDefined()) {
			
			printLine = new PrintableLine(EXCEPTIONS, 2);			
			printableArr.add(printLine);
			
			PrintableTable printTable = report.getPrintableExceptionsTable();
			printableArr.add(printTable);	
					
		} else {
			
			printLine = new PrintableLine("", 2);
			printableArr.add(printLine);			
			printLine = report.getPrintableMessage(3);
			printableArr.add(printLine);
		}

		// The caller receives the array and passes it straight to the ReportPrinter constructor.
		return printableArr;
	}
	
}
