package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Italian strings for the Novell client dialog, chosen for the it_IT locale. The keys must match
 * the base bundle, and the "\n\n" sequence separates the note.
 */
public class NovellClientRes_it_IT extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Se Color Server di Spire si trova in un ambiente di rete Novell, fare clic su \"Installa\" per avviare l'installazione del client Novell. \n\n Nota: dopo il riavvio verrà richiesto di impostare i nomi della struttura e del contesto dell'ambiente."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Client Novell per Spire"
     			},
     			{
     			 "Install_",
     			 "Installa"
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
