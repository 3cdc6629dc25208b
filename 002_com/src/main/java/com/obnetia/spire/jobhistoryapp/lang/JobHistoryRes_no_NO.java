/*
 * Norwegian texts for the same 20 keys as the default bundle.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_no_NO extends SpireResourceBundle {

	static final Object[][] contents = new String[][] {
    {"Job_title_","Jobbtittel: "},
    {"Sender_","Avsender: "},
    {"Close","Lukk"},
    {"Information_Messages","Informasjonsmeldinger"},
    {"Warning_Messages","Varselmeldinger"},
    {"Error_Messages","Feilmeldinger"},
    {"Show_","Vis:"},
    {"Job_History","Jobbhistorikk"},
    {"Type","Type"},
    {"Date_Time1","Dato og tid"},
    {"Stage","Trinn"},
    {"Message","Melding"},
    {"Message_Details","Meldingsdetaljer"},
    {"of"," av"},
    {"Job_Name_","Jobbnavn:"},
    {"Date_","Dato:"},
    {"Source_","Kilde:"},
    {"Message_Number_","Meldingsnummer:"},
    {"Prev","  Forrige"},
    {"Next","Neste"}
	};

	/**
	 * Returns the one static table shared by all instances.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
