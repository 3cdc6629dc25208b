/*
 * Finnish texts for the same 20 keys as the default bundle.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_fi_FI extends SpireResourceBundle {

	/**
	 * "of" here is a space followed by a slash, with no trailing space, so whatever follows it
	 * sits directly after the slash. "Next" has no padding, and "Prev" keeps its two leading
	 * spaces.
	 */
	static final Object[][] contents = new String[][] {
    {"Job_title_","Ty\u00f6n nimi: "},
    {"Sender_","L\u00e4hett\u00e4j\u00e4: "},
    {"Close","Sulje"},
    {"Information_Messages","Tiedotukset"},
    {"Warning_Messages","Varoitukset"},
    {"Error_Messages","Virheilmoitukset"},
    {"Show_","N\u00e4yt\u00e4:"},
    {"Job_History","Ty\u00f6historia"},
    {"Type","Tyyppi"},
    {"Date_Time1","P\u00e4iv\u00e4m\u00e4\u00e4r\u00e4 ja aika"},
    {"Stage","Vaihe"},
    {"Message","Viesti"},
    {"Message_Details","Viestin tiedot"},
    {"of"," /"},
    {"Job_Name_","Ty\u00f6n nimi:"},
    {"Date_","P\u00e4iv\u00e4m\u00e4\u00e4r\u00e4:"},
    {"Source_","L\u00e4hde:"},
    {"Message_Number_","Viestin numero:"},
    {"Prev","  Edellinen"},
    {"Next","Seuraava"}
	};

	/**
	 * Returns the static table itself, not a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
