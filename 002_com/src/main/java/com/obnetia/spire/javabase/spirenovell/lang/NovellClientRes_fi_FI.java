package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Finnish strings for the Novell client dialog, chosen for the fi_FI locale. The title text is the
 * same as in the base bundle. The keys must match the base bundle.
 */
public class NovellClientRes_fi_FI extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Jos Spire-väripalvelin on Novell-verkkoympäristössä, käynnistä Novell-asiakasohjelman asennus valitsemalla \"Asenna\". \n\n Huomautus: Ohjelma pyytää määrittämään ympäristön puun ja kontekstin nimet uudelleenkäynnistyksen jälkeen."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Novell Client for Spire"
     			},
     			{
     			 "Install_",
     			 "Asenna"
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
