/*
 * Supplies the French texts for the file chooser as a static table of {key, text} rows with the
 * same keys as the English FileChooserRes table, exposed only through getContents.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_fr_FR extends SpireResourceBundle
{
    /**
     * The label texts put a space before the colon, as in "Nom de fichier :", and that space is
     * part of the string, so anything that measures or joins these labels includes it. Accented
     * letters such as é and à are literal characters, so the source must be compiled in the
     * encoding it was saved in. openButtonText and directoryOpenButtonText are separate rows that
     * hold the same word.
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",                 "Rechercher dans :"},
        {"saveInLabelText",                 "Enregistrer dans :"},
        {"fileNameLabelText",               "Nom de fichier :"},
        {"filesOfTypeLabelText",            "Fichiers du type :"},
        {"upFolderToolTipText",             "Dossier parent"},
        {"upFolderAccessibleName",          "Vers le haut"},
        {"homeFolderToolTipText",           "Accueil"},
        {"homeFolderAccessibleName",        "Accueil"},
        {"newFolderToolTipText",            "Créer un nouveau dossier"},
        {"newFolderAccessibleName",         "Nouveau dossier"},
        {"listViewButtonToolTipText",       "Liste"},
        {"listViewButtonAccessibleName",    "Liste"},
        {"detailsViewButtonToolTipText",    "Détails"},
        {"detailsViewButtonAccessibleName", "Détails"},
        {"fileNameHeaderText",              "Nom"},
        {"fileSizeHeaderText",              "Taille"},
        {"fileTypeHeaderText",              "Type"},
        {"fileDateHeaderText",              "Modifié"},
        {"fileAttrHeaderText",              "Attributs"},
        {"saveButtonText",                  "Enregistrer"},
        {"openButtonText",                  "Ouvrir"},
        {"cancelButtonText",                "Annuler"},
        {"updateButtonText",                "Mettre à jour"},
        {"helpButtonText",                  "Aide"},
        {"directoryOpenButtonText",         "Ouvrir"},
        {"saveButtonToolTipText",           "Enregistrer le fichier sélectionné"},
        {"openButtonToolTipText",           "Ouvrir le fichier sélectionné"},
        {"cancelButtonToolTipText",         "Fermer le Sélecteur de fichiers"},
        {"updateButtonToolTipText",         "Mettre à jour la liste des répertoires"},
        {"helpButtonToolTipText",           "Aide du Sélecteur de fichiers"},
        {"acceptAllFileFilterText",         "Tous les fichiers"},
        {"Add",                             "Ajouter"},
        {"Remove",                          "Supprimer"},
        {"Published_Printer_",              "Imprimante publiée :"},
        {"Items",                           " Eléments"}
    };

    /**
     * Returns the shared static array, not a copy, so overwriting an entry through it affects
     * every later use of the French texts.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
