/*
 * Supplies French interface text for message dialogs, a calendar-style date selector, a file
 * chooser and network login and secure-printing prompts. Lookups are keyed by identifiers that
 * stay the same across languages. The only state is the static contents table, which getContents
 * passes on to the SpireResourceBundle base class. Because the key list is the same as in the
 * sibling GuiUtilsRes bundles of this package, any key that is added or renamed has to change in
 * every one of them.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This class is the French resource bundle for spire gui utilities.
 */
public class GuiUtilsRes_fr_FR  extends SpireResourceBundle{

	/**
	 * Rows are {key, French text} pairs, and each inner array holds exactly two strings. The
	 * runtime type is String[][], so although the field is declared Object[][], assigning anything
	 * other than a String into a row throws ArrayStoreException. Weekday keys give three-letter
	 * forms such as "Dim" for sunday, while months are spelled out in full. Label values follow
	 * French spacing with a blank before the colon, as in "Rechercher dans :". Keys from
	 * Files_of_type through select_date are listed a second time with identical text, so both
	 * copies must be edited together.
	 */
	static final Object[][] 	contents= new String[][]{
		  {"OK","OK"},
	      {"No","Non"},
	      {"Yes","Oui"},
	      {"Cancel","Annuler"},
	      {"Continue","Continuer"},
	      {"Abort","Interrompre"},
	      
	      {"Message","Message"},
	      {"Select_an_Option","Choisissez une option"},
	      {"Input","Entrée"},
	      {"january","Janvier"},
    	  {"february","Février"},
	      {"march","Mars"},
	      {"april","Avril"},
	      {"may","Mai"},
	      {"june","Juin"},
	      {"july","Juillet"},
	      {"august","Août"},
	      {"september","Septembre"},
	      {"october","Octobre"},
	      {"november","Novembre"},
	      {"december","Décembre"},
	      {"sunday","Dim"},
	      {"monday","Lun"},
	      {"tuesday","Mar"},
	      {"wednesday","Mer"},
	      {"thursday","Jeu"},
	      {"friday","Ven"},
	      {"saturday","Sam"},
	      {"Name","Nom"},
	      {"Date","Date"},
	      {"Size","Format"},
	      {"Type","Type"},
	      {"Details","Détails"},
	      {"Thumbnails","Miniatures"},
	      {"Files_of_type","Fichiers du type :"},
	      {"Look_in","Rechercher dans :"},
	      {"Open","Ouvrir"},
	      {"Close","Fermer"},
	      {"Choose","Choisir"},
	      {"Save","Enregistrer"},
	      {"File_Name","Nom de fichier :"},
	      {"New","Nouveau"},
	      {"Failed_To_Create_Folder","Impossible de créer le fichier"},
	      {"Error","Erreur"},
	      {"Enter_new_folder_name","Saisir le nouveau nom de dossier"},
	      {"Create_New_Folder","Créer un nouveau dossier"},
	      {"Archive_job","Archiver le travail"},
	      {"PDF2Go","PDF2GO"},
	      {"Insite","Insite"},
    	  {"Browse","Parcourir"},
	      {"select_date","Sélectionner la date"}, 
	      {"Add","Ajouter"},
	      {"Delete","Supprimer"},
	      {"Move","Déplacer"},
	      {"left","gauche"},
	      {"right","droite"},

	  	  {"Files_of_type","Fichiers du type :"},
	      {"Look_in","Rechercher dans :"},
	      {"Open","Ouvrir"},
	      {"Close","Fermer"},
	      {"Choose","Choisir"},
	      {"Save","Enregistrer"},
	      {"File_Name","Nom de fichier :"},
	      {"New","Nouveau"},
	      {"Failed_To_Create_Folder","Impossible de créer le fichier"},
	      {"Error","Erreur"},
	      {"Enter_new_folder_name","Saisir le nouveau nom de dossier"},
	      {"Create_New_Folder","Créer un nouveau dossier"},
	      {"Archive_job","Archiver le travail"},
	      {"PDF2Go","PDF2GO"},
	      {"Insite","Insite"},
    	  {"Browse","Parcourir"},
	      {"select_date","Sélectionner la date"}, 
	      {"Password","Mot de passe :"},
	      {"Type4Digits","Saisir 4 chiffres pour le mot de passe"},
	      {"IllegalPassword","Le mot de passe est incorrect"},
	      {"Secure_Printing","Impression sécurisée"},
	      {"network_error","Erreur réseau"},
	      {"authentication_error","Erreur d'authentification"},
	      {"selected_path_is_not_legal","Le chemin sélectionné n'est pas un nom de dossier valide."},
	      {"no_network_provider","Aucun fournisseur réseau n'a accepté le chemin réseau fourni."},
	      {"illegal_user_name","Nom d'utilisateur et/ou mot de passe incorrect(s). Réessayez."},
	      {"selected_folder_not_exists","Le dossier sélectionné n'existe pas ou est inaccessible."},
	      {"user_name_","Nom d'utilisateur :"},
	      {"password_","Mot de passe :"},
	      {"connect_to","Se connecter à"},
	      {"connecting_to","Connexion à"},
	  };         
    
    /**
     * Hands back the same static table on every call, without copying it, so all instances share
     * one set of rows and any write through the returned array is seen by every caller.
     */
    public Object[][] getContents(){
        return contents; 
    }
}
