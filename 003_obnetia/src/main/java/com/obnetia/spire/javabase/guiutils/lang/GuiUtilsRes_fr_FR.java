/*
 * Supplies French text for the shared GUI utilities as a fixed table of key/value string pairs,
 * returned to the superclass by getContents. It covers buttons, months, short weekday names,
 * file-chooser labels and a date prompt.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * ListResourceBundle class for: Spire GuiUtils - French
 *
 */
public class GuiUtilsRes_fr_FR extends SpireResourceBundle
{
    /**
     * Each row is {key, French text}, held in an array created as String[][], so a non-String
     * stored into it throws ArrayStoreException. Accented letters are written directly, so the
     * compiler must read the file with an encoding that holds them. From the second
     * "Files_of_type" row through the second "Browse" row, sixteen keys repeat earlier rows with
     * identical text, and select_date comes last. The "Error" text keeps its trailing space.
     */
    static final Object[][] contents = new String[][]
    {
	{"OK", "OK"},
	{"No", "Non"},
	{"Yes", "Oui"},
	{"Cancel", "Annuler"},
	{"Continue", "Continuer"},
	{"Abort", "Arrêter"},
	{"Message", "Message"},
	{"Select_an_Option", "Choisissez une option"},
	{"Input", "Entrée"},
	{"january", "Janvier"},
	{"february", "Février"},
	{"march", "Mars"},
	{"april", "Avril"},
	{"may", "Mai"},
	{"june", "Juin"},
	{"july", "Juillet"},
	{"august", "Août"},
	{"september", "Septembre"},
	{"october", "Octobre"},
	{"november", "Novembre"},
	{"december", "Décembre"},
	{"sunday", "Dim"},
	{"monday", "Lun"},
	{"tuesday", "Mar"},
	{"wednesday", "Mer"},
	{"thursday", "Jeu"},
	{"friday", "Ven"},
	{"saturday", "Sam"},
	{"Name", "Nom"},
	{"Date", "Date"},
	{"Size", "Taille"},
	{"Type", "Type"},
	{"Details", "Détails"},
	{"Thumbnails", "Miniatures"},
	{"Files_of_type", "Fichiers du type :"},
	{"Look_in", "Rechercher dans :"},
	{"Open", "Ouvrir"},
	{"Close", "Fermer"},
	{"Choose", "Choisir"},
	{"Save","Enregistrer"},
	{"File_Name","Nom de fichier :"},
	{"New", "Nouveau"},
        {"Failed_To_Create_Folder", "Echec de création d'un dossier"},
	{"Error", "Erreur "},
	{"Enter_new_folder_name","Entrer le nouveau nom du dossier"},
	{"Create_New_Folder", "Créer un nouveau dossier"},
	{"Archive_job", "Archiver le travail"},
	{"PDF2Go", "PDF2GO"},
	{"Insite", "InSite"},
	{"Browse", "Parcourir"},
	{"Files_of_type", "Fichiers du type :"},
	{"Look_in", "Rechercher dans :"},
	{"Open", "Ouvrir"},
	{"Close", "Fermer"},
	{"Choose", "Choisir"},
	{"Save","Enregistrer"},
	{"File_Name","Nom de fichier :"},
	{"New", "Nouveau"},
        {"Failed_To_Create_Folder", "Echec de création d'un dossier"},
	{"Error", "Erreur "},
	{"Enter_new_folder_name","Entrer le nouveau nom du dossier"},
	{"Create_New_Folder", "Créer un nouveau dossier"},
	{"Archive_job", "Archiver le travail"},
	{"PDF2Go", "PDF2GO"},
	{"Insite", "InSite"},
	{"Browse", "Parcourir"},
        {"select_date","Sélectionner la date"}
    };

    /**
     * Returns the shared static array without copying it, so every instance sees any change made
     * through the result.
     */
    public Object [][] getContents()
    {
        // Each call returns the same reference.
        return contents;
    }

}
