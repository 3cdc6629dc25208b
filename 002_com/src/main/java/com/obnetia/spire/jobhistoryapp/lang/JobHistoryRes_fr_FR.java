/*
 * French texts for the 20 label keys of the default bundle.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_fr_FR extends SpireResourceBundle {

	/**
	 * Colons are preceded in some values by an escaped character and in others by a plain space,
	 * and "Show_" and "Source_" have neither. Each escape becomes a single character at compile
	 * time, so its length counts as one in the label. "Next" keeps two trailing spaces.
	 */
	static final Object[][] contents = new String[][] {
         {"Job_title_","Titre du travail : "},
         {"Sender_","Exp\u00e9diteur : "},
         {"Close","Fermer"},
         {"Information_Messages","Messages d\u2019information"},
         {"Warning_Messages","Messages d'avertissement"},
         {"Error_Messages","Messages d\u2019erreur"},
         {"Show_","Afficher:"},
         {"Job_History","Historique du travail"},
         {"Type","Type"},
         {"Date_Time1","Date & heure"},
         {"Stage","Phase"},
         {"Message","Message"},
         {"Message_Details","Message d\u00e9taill\u00e9"},
         {"of"," de "},
         {"Job_Name_","Nom du travail\u00a0:"},
         {"Date_","Date\u00a0:"},
         {"Source_","Source:"},
         {"Message_Number_","N\u00b0 de message :"},
         {"Prev","  Pr\u00e9c."},
         {"Next","Suivant  "}
         };

      /**
       * Returns the same static array on every call.
       */
      public Object[][] getContents() {
          return contents;
      }
}
