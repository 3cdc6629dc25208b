package com.obnetia.spire.javabase.spirenovell.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * French strings for the Novell client dialog, chosen for the fr_FR locale. The message names the
 * button with single quotes rather than escaped double quotes. The keys must match the base
 * bundle.
 */
public class NovellClientRes_fr_FR extends SpireResourceBundle{
	/**
	 * The String array containing user's language and message to be 
	 * displayed in that language. This array will be populated with
	 * message corresponding to other languages 
	 */
	static final Object[][] contents=new String[][]{
				 {
				 "Start_Novell_Installation_Message",
         		 "Si votre serveur couleur Spire réside dans un environnement Novell Network, cliquez sur 'Install' pour démarrer le processus d'installation client Novell. \n\nRemarque : il vous sera demandé de configurer le nom du contexte et de l'arborescence (dans les champs Context et Tree) de votre environnement après redémarrage."
     			}, 
     			{
     			 "Novell_Installation_title",
     			 "Novell Client pour Spire"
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
