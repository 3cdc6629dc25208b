package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * European Portuguese strings, chosen for pt_PT. Other Portuguese locales without their own bundle
 * fall back to the base English bundle.
 */
public class NovellClientRes_pt_PT extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Se o Spire color server estiver localizado num ambiente de rede Novell, clique em \"Instalar\" para iniciar o processo de instalação do cliente Novell. \n\n Nota: Depois de reiniciar, ser-lhe-á solicitado que configure os nomes de Árvore e Contexto do ambiente."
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
