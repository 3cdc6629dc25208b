package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Danish strings for the Novell client dialog, chosen for the da_DK locale. The same three keys as
 * the base bundle must be present.
 */
public class NovellClientRes_da_DK extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Hvis Spire-farveserveren findes i et Novell-netværksmiljø, skal du klikke på \"Installer\" for at starte Novell-klientinstallationen. \n\nBemærk! Du vil blive bedt om at konfigurere træ- og kontekstnavne for miljøet efter genstart."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Novell-klient til Spire"
     			},
     			{
     			 "Install_",
     			 "Installer"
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
