package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Swedish strings for the Novell client dialog, chosen for sv_SE. The title and button texts are
 * the same as in the base English bundle.
 */
public class NovellClientRes_sv_SE extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Om din Spire Color Server ingår i en Novell-nätverksmiljö klickar du på \"Installera\" för att starta Novell-klientens installationsprocess. \n\nObs! Du kommer att ombes att konfigurera träd- och sammanhangsnamn för din miljö efter omstart."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Novell Client for Spire"
     			},
     			{
     			 "Install_",
     			 "Install"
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
