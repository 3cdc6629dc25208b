/*
 * German texts for the same 20 keys as the default bundle; only the values differ.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_de_DE extends SpireResourceBundle {

	/**
	 * "of" keeps a space on both sides, as the default does. "Job_Name_", "Date_" and
	 * "Message_Number_" end with a space, while "Next" has none.
	 */
	static final Object[][] contents = new String[][] {
        {"Job_title_","Job-Titel:"},
        {"Sender_","Absender:"},
        {"Close","Schlie\u00dfen"},
        {"Information_Messages","Info-Meldungen"},
        {"Warning_Messages","Warnmeldungen"},
        {"Error_Messages","Fehlermeldungen"},
        {"Show_","Zeigen:"},
        {"Job_History","Job-Verlauf"},
        {"Type","Typ"},
        {"Date_Time1","Datum und Uhrzeit"},
        {"Stage","Stadium"},
        {"Message","Meldung"},
        {"Message_Details","Meldungsdetails"},
        {"of"," von "},
        {"Job_Name_","Job-Name: "},
        {"Date_","Datum: "},
        {"Source_","Quelle:"},
        {"Message_Number_","Meldungsnummer: "},
        {"Prev","  Zur\u00fcck"},
        {"Next","Weiter"}
	};

	/**
	 * Returns the one static table that all instances share, not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
