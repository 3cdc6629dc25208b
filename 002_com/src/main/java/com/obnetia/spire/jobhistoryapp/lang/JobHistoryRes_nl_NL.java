/*
 * Dutch texts for the 20 label keys that the default bundle defines.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_nl_NL extends SpireResourceBundle {

	/**
	 * Spacing matches the default. "of" is padded on both sides, "Prev" has two leading spaces and
	 * "Next" two trailing ones. "Job_title_" and "Sender_" carry a trailing space too.
	 */
	static final Object[][] contents = new String[][] {
         {"Job_title_","Jobtitel: "},
         {"Sender_","Afzender: "},
         {"Close","Sluiten"},
         {"Information_Messages","Informatieberichten"},
         {"Warning_Messages","Waarschuwingsberichten"},
         {"Error_Messages","Foutberichten"},
         {"Show_","Weergeven:"},
         {"Job_History","Jobgeschiedenis"},
         {"Type","Type"},
         {"Date_Time1","Datum en tijd"},
         {"Stage","Fase"},
         {"Message","Bericht"},
         {"Message_Details","Berichtdetails"},
         {"of"," van "},
         {"Job_Name_","Jobnaam:"},
         {"Date_","Datum:"},
         {"Source_","Bron:"},
         {"Message_Number_","Berichtnummer:"},
         {"Prev","  Vorige"},
         {"Next","Volgende  "}
   };

   /**
    * Returns the same static array, not a copy, on every call.
    */
   public Object[][] getContents() {
       return contents;
   }
}
