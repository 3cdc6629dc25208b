/*
 * Swedish texts for the 20 label keys that the default bundle defines.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_sv_SE extends SpireResourceBundle {

	/**
	 * "of" has only a leading space and "Next" has no padding, while "Prev" keeps its two leading
	 * spaces. "Job_title_" and "Sender_" end with a space.
	 */
	static final Object[][] contents = new String[][] {
    {"Job_title_","Jobbnamn: "},
    {"Sender_","Avs\u00e4ndare: "},
    {"Close","St\u00e4ng"},
    {"Information_Messages","Informationsmeddelanden"},
    {"Warning_Messages","Varningsmeddelanden"},
    {"Error_Messages","Felmeddelanden"},
    {"Show_","Visa:"},
    {"Job_History","Jobbhistorik"},
    {"Type","Parameter"},
    {"Date_Time1","Datum och tid"},
    {"Stage","Steg"},
    {"Message","Message"},
    {"Message_Details","Meddelandeinformation"},
    {"of"," av"},
    {"Job_Name_","Jobbnamn:"},
    {"Date_","Datum:"},
    {"Source_","K\u00e4lla:"},
    {"Message_Number_","Meddelandenummer:"},
    {"Prev","  F\u00f6reg"},
    {"Next","N\u00e4sta"}
};

/**
 * Returns the same static array on every call.
 */
public Object[][] getContents() {
    return contents;
}
}
