/*
 * Supplies French text for the file chooser keys, in the {key, text} rows that the default
 * FileChooserRes table uses.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Holds the same 35 keys as the other locale tables shown. French therefore lacks the default
 * table's rename tooltip, OK, Select and network error texts.
 */
public class FileChooserRes_fr_FR extends SpireResourceBundle
{
  /**
   * Labels put a space before the colon, as in "Rechercher dans :", unlike the other tables. Items
   * again starts with a space. Both spaces are part of the stored values, as are the unicode
   * escapes used for accents.
   */
  private static final Object[][] contents = new String[][]
  {
      // string table
      {"lookInLabelText", "Rechercher dans :"},
      {"saveInLabelText", "Enregistrer dans :"},
      {"fileNameLabelText", "Nom de fichier :"},
      {"filesOfTypeLabelText", "Fichiers du type :"},
      {"upFolderToolTipText", "Dossier parent"},
      {"upFolderAccessibleName", "Vers le haut"},
      {"homeFolderToolTipText", "Accueil"},
      {"homeFolderAccessibleName", "Accueil"},
      {"newFolderToolTipText", "Cr\u00E9er un nouveau dossier"},
      {"newFolderAccessibleName", "Nouveau dossier"},
      {"listViewButtonToolTipText", "Liste"},
      {"listViewButtonAccessibleName", "Liste"},
      {"detailsViewButtonToolTipText", "D\u00E9tails"},
      {"detailsViewButtonAccessibleName", "D\u00E9tails"},
      {"fileNameHeaderText", "Nom"},
      {"fileSizeHeaderText", "Format"},
      {"fileTypeHeaderText", "Type"},
      {"fileDateHeaderText", "Modifi\u00E9"},
      {"fileAttrHeaderText", "Attributs"},
      {"saveButtonText", "Enregistrer"},
      {"openButtonText", "Ouvrir"},
      {"cancelButtonText", "Annuler"},
      {"updateButtonText", "Mise \u00E0 jour"},
      {"helpButtonText", "Aide"},
      {"directoryOpenButtonText", "Ouvrir"},
      {"saveButtonToolTipText", "Enregistrer le fichier s\u00E9lectionn\u00E9"},
      {"openButtonToolTipText", "Ouvrir le fichier s\u00E9lectionn\u00E9"},
      {"cancelButtonToolTipText", "Fermer la bo\u00EEte de dialogue de s\u00E9lection de fichiers"},
      {"updateButtonToolTipText", "Mettre \u00E0 jour la liste des r\u00E9pertoires"},
      {"helpButtonToolTipText", "Aide de FileChooser (s\u00E9lecteur de fichiers)"},
      {"acceptAllFileFilterText", "Tous les fichiers"},
      {"Add", "Ajouter"},
      {"Remove", "Supprimer"},
      {"Published_Printer_", "Imprimante publi\u00E9e :"},
      {"Items", " \u00c9l\u00e9ments"}
  };

  @Override
  public Object[][] getContents()
  {
	// Returns the static array directly, so writes through the result are seen by every later
	// lookup.
	return contents;
  }
  
}
