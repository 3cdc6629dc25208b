/*
 * Renders a PreflightReport as plain text: createArray builds an ExtractablesArray in a fixed
 * order (a title line and a blank line, then the Fonts, HiRes, Spot Colors and Exceptions
 * sections), and extractToFile passes it to a TextExtractor that writes into the given file. A
 * defined section gets its localized heading followed by the report's table; an undefined one gets
 * a blank line followed by the report's message at that section's index, 0 to 3. The static block
 * reads the headings once from the default-locale bundle.
 */
package com.obnetia.spire.preflightreport.utils;

import com.obnetia.spire.javabase.txtextractutils.ExtractableElement;
import com.obnetia.spire.javabase.txtextractutils.ExtractableLine;
import com.obnetia.spire.javabase.txtextractutils.ExtractableTable;
import com.obnetia.spire.javabase.txtextractutils.ExtractablesArray;
import com.obnetia.spire.javabase.txtextractutils.TextExtractor;
import com.obnetia.spire.preflightreport.PreflightReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Writes a PreflightReport to a text file.
 */
public class TextFileExtractor
{
	private static ResourceBundle res;
	public static String PREFLIGHT_REPORT;
	public static String FONTS;
	public static String HIRES;
	public static String SPOT_COLORS;
	public static String EXCEPTIONS;
	
	/**
	 * Runs once at class load; a missing bundle or key throws MissingResourceException, and the
	 * class then fails to initialize.
	 */
	static
	{
		Locale locale = Locale.getDefault();

		res = ResourceBundle.getBundle
			("com.obnetia.spire.preflightreport.lang.PreflightReportRes", locale);
		
		PREFLIGHT_REPORT = res.getString("Preflight_Report");
		FONTS = res.getString("Fonts");
		HIRES = res.getString("HiRes");
		SPOT_COLORS = res.getString("Spot_Colors");
		EXCEPTIONS = res.getString("Exceptions");
	}
	
	public TextFileExtractor()
	{
	}
	
	/**
	 * @param file The target file
	 * @param PreflightReport The PreflightReport object
	 */
	public void extractToFile(File file, String jobName, PreflightReport PreflightReport)
	{
		// Built before the file is opened, so an exception here propagates and leaves the file
		// untouched.
		ExtractablesArray arr = createArray(jobName, PreflightReport);
		TextExtractor extractor = new TextExtractor(arr);
		// FileOutputStream creates or truncates the file, and try-with-resources closes it; any
		// exception is printed and not rethrown, so the method returns normally either way.
		try (PrintStream out = new PrintStream(new FileOutputStream(file)))
		{
			extractor.extract(out);
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
		}
	}
	
	/**
	 * Creates an array of ExtractableElements from PreflightReport tables.
	 */
	private ExtractablesArray createArray(String jobName, PreflightReport PreflightReport)
	{
		ExtractablesArray arr = new ExtractablesArray();
		ExtractableLine line;
		ExtractableTable table;
		ExtractableElement element;

		//PreflightReport name:
		line = new ExtractableLine(jobName + " - " + PREFLIGHT_REPORT, true/*delimitedAtEnd*/);
		// With jobName "Job1" the title reads "Job1 - " followed by the localized Preflight_Report
		// text.
		arr.addElement(line);

		//Empty line:
		line = new ExtractableLine("", true/*delimitedAtEnd*/);
		arr.addElement(line);
		
		//Fonts:
		if (PreflightReport.isFontsDefined())
		{
			line = new ExtractableLine(FONTS, true/*delimitedAtEnd*/);
			arr.addElement(line);

			// The table follows its heading directly, with no blank line between them.
			table = PreflightReport.getExtractableFontsTable();
			arr.addElement(table);
		}
		else
		{
			// Empty line:
			line = new ExtractableLine("", true/*delimitedAtEnd*/);
			// An undefined section has no heading; this blank line keeps its message apart from
			// the previous section.
			arr.addElement(line);
			
			// Fonts message:
			element = PreflightReport.getExtractableMessage(0/*index of Fonts*/);
			// Index 0 selects the Fonts message; the later sections pass 1, 2 and 3 in the same
			// order.
			arr.addElement(element);
		}
			
		// HiRes
		if (PreflightReport.isHiResDefined())
		{
			line = new ExtractableLine(HIRES, true/*delimitedAtEnd*/);
			arr.addElement(line);

			table = PreflightReport.getExtractableHiResTable();
			arr.addElement(table);
		}
		else
		{
			// Empty line:
			line = new ExtractableLine("", true/*delimitedAtEnd*/);
			arr.addElement(line);
			
			// HiRes message:
			element = PreflightReport.getExtractableMessage(1/*index of HiRes*/);
			arr.addElement(element);
		}
		
		// Spot Colors
		if (PreflightReport.isSpotColorsDefined())
		{
			line = new ExtractableLine(SPOT_COLORS, true/*delimitedAtEnd*/);
			arr.addElement(line);

			table = PreflightReport.getExtractableSpotColorsTable();
			arr.addElement(table);
		}
		else
		{
			// Empty line:
			line = new ExtractableLine("", true/*delimitedAtEnd*/);
			arr.addElement(line);
			
			// Spot colors message:
			element = PreflightReport.getExtractableMessage(2/*index of SpotColors*/);
			arr.addElement(element);
		}
		
		// Exceptions:
		if (PreflightReport.isExceptionsDefined())
		{
			line = new ExtractableLine(EXCEPTIONS, true/*delimitedAtEnd*/);
			arr.addElement(line);

			table = PreflightReport.getExtractableExceptionsTable();
			arr.addElement(table);
		}
		else
		{
			// Empty line:
			line = new ExtractableLine("", true/*delimitedAtEnd*/);
			arr.addElement(line);
			
			// Exceptions message:
			element = PreflightReport.getExtractableMessage(3/*index of Exceptions*/);
			arr.addElement(element);
		}

		return arr;
	}
}
