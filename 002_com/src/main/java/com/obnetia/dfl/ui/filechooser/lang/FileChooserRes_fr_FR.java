/*
 * Supplies the French (France) text for the file chooser as 35 key/value rows that
 * ListResourceBundle looks up by key. The rows use the same keys as the first 35 rows of
 * FileChooserRes. ResourceBundle.getBundle matches the _fr_FR suffix for French in France under
 * the FileChooserRes base name. There are no rows for "OK" or for the network, login and connect
 * texts of the base table.
 */
package com.obnetia.dfl.ui.filechooser.lang;

import java.util.ListResourceBundle;

/**
 * This class is used to store French new FileChooser resources.
 * 
 * @see java.util.ListResourceBundle
 */
public class FileChooserRes_fr_FR extends ListResourceBundle {

  private static final Object[][] contents = new String[][] {
                                             {"lookInLabelText", "Rechercher dans : "},
                                             {"saveInLabelText", "Enregistrer dans :"},
                                             {"fileNameLabelText", "Nom de fichier : "},
                                             {"filesOfTypeLabelText", "Fichiers du type :"},
                                             {"upFolderToolTipText", "Dossier parent"},
                                             {"upFolderAccessibleName", "Vers le haut "},
                                             {"homeFolderToolTipText", "Accueil"},
                                             {"homeFolderAccessibleName", "Accueil"},
                                             {"newFolderToolTipText", "Cr\u00e9er un nouveau dossier"},
                                             {"newFolderAccessibleName", "Nouveau dossier"},
                                             {"listViewButtonToolTipText", "Liste"},
                                             {"listViewButtonAccessibleName", "Liste"},
                                             {"detailsViewButtonToolTipText", "D\u00e9tails"},
                                             {"detailsViewButtonAccessibleName", "D\u00e9tails"},
                                             {"fileNameHeaderText", "Nom"},
                                             {"fileSizeHeaderText", "Taille"},
                                             {"fileTypeHeaderText", "Type"},
                                             {"fileDateHeaderText", "Modifi\u00e9"},
                                             {"fileAttrHeaderText", "Attributs"},
                                             {"saveButtonText", "Enregistrer"},
                                             {"openButtonText", "Ouvrir  "},
                                             {"cancelButtonText", "Annuler"},
                                             {"updateButtonText", "Mettre \u00e0 jour"},
                                             {"helpButtonText", "Aide"},
                                             {"directoryOpenButtonText", "Ouvrir  "},
                                             {"saveButtonToolTipText", "Enregistrer le fichier s\u00e9lectionn\u00e9"},
                                             {"openButtonToolTipText", "Ouvrir le fichier s\u00e9lectionn\u00e9"},
                                             {"cancelButtonToolTipText", "Fermer le S\u00e9lecteur de fichiers"},
                                             {"updateButtonToolTipText", "Mettre \u00e0 jour la liste des r\u00e9pertoires"},
                                             {"helpButtonToolTipText", "Aide du S\u00e9lecteur de fichiers"},
                                             {"acceptAllFileFilterText", "Tous les fichiers"},
                                             {"Add", "Ajouter"},   
                                             {"Remove", "Supprimer"},   
                                             {"Published_Printer_", "Imprim. virtuelle :"},
                                             {"Items", " El\u00e9ments"}
                                             };
  

  /**
   * Returns the one static array, not a copy. ListResourceBundle builds its lookup from it, and a
   * write into it would change the text for all instances.
   */
  @Override
  public Object [][] getContents(){
    // Because every instance returns this same array, the 35 rows exist once per class, however
    // many bundles are created.
    return contents;
  }


}
