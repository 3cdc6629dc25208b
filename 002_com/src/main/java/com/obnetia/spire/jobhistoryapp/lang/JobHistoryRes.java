/*
 * Default English label texts, keyed by identifiers. Each locale-suffixed bundle in this package
 * defines the same 20 keys, so a lookup by any of these keys finds a value in every bundle shown.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Jobhistory resourcebundle.
 */
public class JobHistoryRes extends SpireResourceBundle {

	/**
	 * The array is declared Object[][] but built as String[][], so storing a non-String element
	 * throws ArrayStoreException. Spaces inside values are part of the text: "of" is " of ",
	 * "Prev" starts with two spaces and "Next" ends with two.
	 */
	static final Object[][] contents = new String[][] {
            {"Job_title_", "Job title:"},
            {"Sender_", "Sender:"},
            {"Close", "Close"},
            {"Information_Messages", "Information Messages"},
            {"Warning_Messages", "Warning Messages"},
            {"Error_Messages", "Error Messages"},
            {"Show_", "Show:"},
            {"Job_History", "Job History"},
            {"Type", "Type"},
            {"Date_Time1", "Date & Time"},
            {"Stage", "Stage"},
            {"Message", "Message"},
            {"Message_Details", "Message Details"},
            {"of", " of "},
            {"Job_Name_", "Job Name:"},
            {"Date_", "Date:"},
            {"Source_", "Source:"},
            {"Message_Number_", "Message Number:"},
            {"Prev", "  Prev"},
            {"Next", "Next  "},
        };

	/**
	 * Returns the same static array on every call, not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
