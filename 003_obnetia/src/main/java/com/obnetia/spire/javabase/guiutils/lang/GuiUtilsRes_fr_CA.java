/*
 * Supplies Canadian French text as a standard Java ListResourceBundle, which calls getContents to
 * obtain its key/value pairs and then answers lookups from them. A key missing here falls through
 * to any parent bundle, and getString throws MissingResourceException if no bundle in the chain
 * has it.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle class for: Spire GuiUtils - French - Canada
 *
 */
public class GuiUtilsRes_fr_CA extends ListResourceBundle
{
    /**
     * Each key appears once. Add, Delete, Move, left and right appear here but not in the other
     * language tables shown. Values are returned verbatim with their trailing spaces; for example
     * "february" yields the text followed by two spaces, and "Open" yields "Ouvrir" plus two
     * spaces.
     */
    static final Object[][] contents = new String[][]
    {
	{"OK", "OK"},
	{"No", "Non"},
	{"Yes", "Oui"},
	{"Cancel", "Annuler"},
	{"Continue", "Continuer"},
	{"Abort", "Interrompre"},
	{"Message", "Message"},
	{"Select_an_Option", "Choisissez une option"},
	{"Input", "Entrée "},
	{"january", "Janvier "},
	{"february", "Février  "},
	{"march", "Mars "},
	{"april", "Avril "},
	{"may", "Mai"},
	{"june", "Juin "},
	{"july", "Juillet "},
	{"august", "Août "},
	{"september", "Septembre "},
	{"october", "Octobre "},
	{"november", "Novembre  "},
	{"december", "Décembre  "},
	{"sunday", "Dim "},
	{"monday", "Lun "},
	{"tuesday", "Mar "},
	{"wednesday", "Mer "},
	{"thursday", "Thu"},
	{"friday", "Ven  "},
	{"saturday", "Sam  "},
	{"Name", "Nom"},
	{"Date", "Date"},
	{"Size", "Taille"},
	{"Type", "Type"},
	{"Details", "Détails"},
	{"Thumbnails", "Miniatures"},
	{"Files_of_type", "Fichiers du type :"},
	{"Look_in", "Rechercher dans : "},
	{"Open", "Ouvrir  "},
	{"Close", "Fermer"},
	{"Choose", "Choisir  "},
	{"Save","Enregistrer"},
	{"File_Name","Nom de fichier : "},
	{"New", "Nouveau"},
        {"Failed_To_Create_Folder", "Échec de création d'un dossier"},
	{"Error", "Erreur"},
	{"Enter_new_folder_name","Entrer le nouveau nom du dossier"},
	{"Create_New_Folder", "Créer un nouveau dossier"},
	{"Archive_job", "Archiver le travail"},
	{"PDF2Go", "PDF2GO "},
	{"Insite", "Insite "},
	{"Browse", "Parcourir"},
        {"select_date","Sélectionner la date "},
	{"Add", "Ajouter"},
	{"Delete", "Supprimer"},
	{"Move", "Déplacer"},
	{"left", "gauche"},
	{"right", "droite"}
    };

    /**
     * Returns the shared static array itself, so a change made through it is seen by every
     * instance.
     */
    public Object [][] getContents()
    {
        // No copy is made.
        return contents;
    }



}
