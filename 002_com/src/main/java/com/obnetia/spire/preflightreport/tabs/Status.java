package com.obnetia.spire.preflightreport.tabs;

import com.obnetia.spire.javabase.txtextractutils.ExtractableLine;
import com.obnetia.spire.javabase.txtextractutils.ExtractableTable;
import com.obnetia.spire.printingutils.PrintableLine;
import com.obnetia.spire.printingutils.PrintableTable;

/**
 * This interface represents basic operations and statuses for a report tab.
 * <br>It provides the following: getStatus returns the selected tab status or NOT_LOADED_YET
 * if data wasn't loaded into the tab; clear clears the selected tab before accepting
 * new data; updateData updates the data components of the tab; getExtractable
 * table, message and getPrintable table, message - for extraction and printing.
 */
public interface Status
{
	/**
	 * Status means that data hasn't been loaded yet.
	 */
	public static final int NOT_LOADED_YET = -1;
	/**
	 * Status means that data for the report is undefined.
	 */
	public static final int UNDEFINED = 0;
	/**
	 * Status means that data for the report exists and there are missing components.
	 */
	public static final int MISSING = 1;
	/**
	 * Status means that data for the report exists and there are no missing components.
	 */
	public static final int FOUND = 2;

	/**
	 * Return report status: correct value must be defined in
	 * Status interface (NOT_LOADED_YET, UNDEFINED, MISSING, FOUND).
	 * @return int
	 */
	int getStatus();

	/**
	 * Clear the current report state.
	 */
	void clear();

	/**
	 * Method updates all data components in report.
	 */
	void updateData();

	/**
	 * Method returns extractable table.
	 * @return extractable table
	 */
	ExtractableTable getExtractableTable();

	/**
	 * Method returns extractable line with no information message.
	 * @return extractable line
	 */
	ExtractableLine getExtractableMessage();

	/**
	 * Method returns printable table.
	 * @return printable table
	 */
	PrintableTable getPrintableTable();

	/**
	 * Method returns printable line with no information message.
	 * @return printable line
	 */
	PrintableLine getPrintableMessage();
}
