package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Norwegian strings for the Novell client dialog, chosen for the no_NO locale. The note sentence
 * after "Merk:" is in English. The keys must match the base bundle.
 */
public class NovellClientRes_no_NO extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Hvis Spire-fargeserveren befinner seg i et Novell Network-miljø, klikker du på Installer for å starte installering av Novell-klienten. \n\nMerk: You will be asked to setup the Tree and Context names of your Environment after restart."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Novell-klient for Spire"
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
