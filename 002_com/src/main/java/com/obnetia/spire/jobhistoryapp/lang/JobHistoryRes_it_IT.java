/*
 * Italian texts for the same 20 keys as the default bundle.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_it_IT extends SpireResourceBundle {

	/**
	 * Padding follows the default. "of" has a space on both sides, "Prev" starts with two spaces
	 * and "Next" ends with two. "Job_title_" and "Sender_" also end with a space.
	 */
	static final Object[][] contents = new String[][] {
        {"Job_title_","Titolo del job: "},
        {"Sender_","Mittente: "},
        {"Close","Chiudi"},
        {"Information_Messages","Messaggi di informazione"},
        {"Warning_Messages","Messaggi di avviso"},
        {"Error_Messages","Messaggi di errore"},
        {"Show_","Mostra:"},
        {"Job_History","Cronologia Job"},
        {"Type","Tipo"},
        {"Date_Time1","Data e ora"},
        {"Stage","Fase"},
        {"Message","Messaggio"},
        {"Message_Details","Dettagli messaggio"},
        {"of"," di "},
        {"Job_Name_","Nome job:"},
        {"Date_","Data:"},
        {"Source_","Origine:"},
        {"Message_Number_","Numero messaggio:"},
        {"Prev","  Precedente"},
        {"Next","Avanti  "}
    };

    /**
     * Returns the shared static table that all instances use.
     */
    public Object[][] getContents() {
        return contents;
    }
}
