/*
 * Holds the message viewer's English UI text as key and text pairs, which getContents hands to the
 * SpireResourceBundle base.
 */
package com.obnetia.spire.messageviewerapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Message viewer resourcebundle.
 */
public class MessageViewerRes extends SpireResourceBundle {

	/**
	 * Each row is {key, text}, and spaces in a text are part of it ("of" gives " of ", "Prev" and
	 * "Next" are padded). The array is created as String[][], so storing a non-String element into
	 * it throws ArrayStoreException.
	 */
	static final Object[][] contents = new String[][] {
            {"Message_Viewer", "Message Viewer"},
            {"Close", "Close"},
            {"Print", "Print"},
            {"Clear_All", "Clear All"},
            {"Information_Messages", "Information Messages"},
            {"Warning_Messages", "Warning Messages"},
            {"Error_Messages", "Error Messages"},
            {"Show_", "Show:"},
            {"Type", "Type"},
            {"Job_Title1", "Job Title"},
            {"Date_Time1", "Date & Time"},
            {"Message", "Message"},
            {"Sender", "Sender"},
            {"Stage", "Stage"},
            {"error", "error"},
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
	 * Returns the shared static array itself, not a copy, so any change to an entry affects every
	 * lookup.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
