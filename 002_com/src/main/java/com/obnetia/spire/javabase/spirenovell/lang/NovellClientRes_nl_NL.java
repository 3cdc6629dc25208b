package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Dutch strings for the Novell client dialog, chosen for the nl_NL locale. The keys must match the
 * base bundle so that lookups in SpireNovelClient succeed.
 */
public class NovellClientRes_nl_NL extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Als de Spire color server zich in een Novell-netwerk bevindt, klikt u op \"Installeren\" om het installatieproces voor de Novell-client te starten. \n\nOpmerking: u wordt na het opnieuw starten gevraagd om de treenaam en contextnaam van uw omgeving in te stellen."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Novell-client voor Spire"
     			},
     			{
     			 "Install_",
     			 "Installeren"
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
