package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Brazilian Portuguese strings, chosen for pt_BR. This is kept apart from pt_PT because
 * ResourceBundle matches on country as well as language.
 */
public class NovellClientRes_pt_BR extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Se o seu Spire color server está em um ambiente de rede novell, clique em \"Instalar\" para iniciar o processo de instalação do cliente Novell. \n\nNota: Você será solicitado a configurar os nomes de árvore e contexto para o seu ambiente após a reinicialização."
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
