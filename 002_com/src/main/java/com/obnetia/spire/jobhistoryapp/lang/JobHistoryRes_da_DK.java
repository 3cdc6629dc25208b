/*
 * Danish texts for the same 20 keys as the default bundle, listed in the same order.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_da_DK extends SpireResourceBundle {

	static final Object[][] contents = new String[][] {
         {"Job_title_","Jobtitel: "},
         {"Sender_","Afsender: "},
         {"Close","Luk"},
         {"Information_Messages","Oplysningsmeddelelser"},
         {"Warning_Messages","Advarselsmeddelelser"},
         {"Error_Messages","Fejlmeddelelser"},
         {"Show_","Vis:"},
         {"Job_History","Joboversigt"},
         {"Type","Type"},
         {"Date_Time1","Dato og klokkesl\u00e6t"},
         {"Stage","Trin"},
         {"Message","Meddelelse"},
         {"Message_Details","Meddelelsesoplysninger"},
         {"of"," af"},
         {"Job_Name_","Jobnavn:"},
         {"Date_","Dato:"},
         {"Source_","Kilde:"},
         {"Message_Number_","Meddelelsesnummer:"},
         {"Prev","  Forrige"},
         {"Next","N\u00e6ste"}
	};

	/**
	 * Returns the shared static array itself on every call.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
