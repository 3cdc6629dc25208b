package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Spanish strings for the Novell client dialog, chosen for the es_ES locale. The keys must match
 * the base bundle, and the "\n\n" sequences split the message into paragraphs.
 */
public class NovellClientRes_es_ES extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Si el servidor de color Spire reside en un entorno Novell de red, haga clic en \"Instalar\" para iniciar el proceso de instalación del cliente de Novell. \n\n Nota: Se le solicitará que establezca los nombres de árbol y de contexto de su entorno después del reinicio."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Cliente Novell para Spire"
     			},
     			{
     			 "Install_",
     			 "Instalar"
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
