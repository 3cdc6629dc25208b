package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * German strings for the Novell client dialog, chosen for the de_DE locale. The keys must match
 * the base bundle exactly, because a missing one falls back to English.
 */
public class NovellClientRes_de_DE extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Wenn sich Ihr Spire Color Server in einer Novell-Netzwerkumgebung befindet, klicken Sie auf \"Installieren\", um den Installationsvorgang für den Novell-Client zu starten. \n\nHinweis: Nach dem erneuten Start werden Sie aufgefordert, die Tree- und Context-Namen Ihrer Umgebung einzurichten."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Novell Client für Spire"
     			},
     			{
     			 "Install_",
     			 "Installieren"
     			}
     	};

	/**
	* @return the String array
	*
	*/
	public Object[][] getContents(){
	  	// Returns the shared static array itself, not a copy.
	  	return contents;
	}//end public Object[][] getContents()
}
