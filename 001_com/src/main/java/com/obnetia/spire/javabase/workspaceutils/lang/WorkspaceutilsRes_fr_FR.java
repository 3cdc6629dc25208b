/*
 * Supplies the French wording for the workspace utility labels, confirmations and version mismatch
 * notice, keyed exactly as in the English table. Colon keys such as Name_ and Booklet_Range_ carry
 * a space before the colon here, which is part of the French text. Spaces at either end of values
 * like Directory must also be kept when editing. Exit appears twice with the same value Quitter,
 * so whichever row a lookup keeps gives the same text.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * French Internationalization Resource Bundle
 */
public class WorkspaceutilsRes_fr_FR extends SpireResourceBundle {
	/** Spire Workspace Util Strings in French language */
	static final Object[][] contents = new String[][] {
		{"Cabinet_file", "Fichier Cabinet"},
		{"Cancel", "Annuler"},
		{"Archive", "Archiver"},
		{"Name_", "Nom :"},
		{"Error", "Erreur "},
		{"does_not_exist_", "  n'existe pas !  "},
		{"Directory", " Répertoire  "},
		{"Confirm_file_replace", "Confirmer le remplacement de fichier "},
		{"_Would_you_like_to", ". Voulez-vous remplacer le fichier existant ?"},
		{"The_folder_already", "Le dossier contient déjà un fichier appelé "},
		{"Exit", "Quitter"},
		{"Spire_Message", "Messages de Spire"},
		{"The_print_engine_and", "Le moteur d'impression et la version de l'application Spire sont incompatibles. Désinstallez l'application en cours et installez l'application Spire", "qui correspond à votre moteur d'impression connecté. "},
		{"Job_file", "Fichier du travail"},
		{"Export", "Exporter"},
		{"Export_as_PDF2GO", " Exporter comme PDF2GO"},
		{"OK", "OK"},
		{"All_Booklets", "Tous les livrets"},
		{"Booklet_Range_", "Plage de livrets :"},
	    {"Print_Optimized", "Impression optimisée"},    
	    {"Screen_Optimized", "Trame optimisée"},    
	    {"Retrieve", "Récupérer"},
	    {"spire_Message_Content", " Le moteur d'impression et la version de l'application Spire sont incompatibles. " +
	    		"Désinstaller l'application en cours et installer l'application Spire correspondant au moteur d'impression connecté." },
	    {"spire_Message","Messages de Spire"},
	    {"Exit", "Quitter"},
	    {"Open","Ouvrir"},
	    {"Close","Fermer"},
	    {"Archive_job","Archiver le travail"},
	    {"PDF2Go","PDF2GO"},
	    {"Insite","Insite"},
	    {"Items_","Éléments"},
	    {"file","fichier"},
	    {"Cabinet_files","Fichiers Cabinet"}
	};

	@Override
	public Object[][] getContents() {
		// Hands out the static table itself rather than a copy, so any change to its rows by a
		// caller is seen by all later lookups.
		return contents;
	}
}
