/*
 * Supplies the French (France) text for the file chooser as key and value rows, which getContents
 * passes to the SpireResourceBundle base class. The _fr_FR suffix uses the language_COUNTRY form
 * by which java.util.ResourceBundle picks a bundle for a locale. The keys repeat those of
 * FileChooserRes exactly and in the same order. Only the values differ, and they follow French
 * spacing around punctuation.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_fr_FR extends SpireResourceBundle 
{
    /**
     * Labels and prompts that end in a colon have a space before it, as in "Rechercher dans :",
     * and that space is part of the stored value. The "Items" value begins with a space like the
     * default, and "OK" is left as it is. The String[][] runtime type rejects non-String entries.
     */
    private static final Object[][] contents = new String[][] {
        {"lookInLabelText", "Rechercher dans :"},
        {"saveInLabelText", "Enregistrer dans :"},
        {"fileNameLabelText", "Nom de fichier :"},
        {"filesOfTypeLabelText", "Fichiers du type :"},

        {"upFolderToolTipText", "Dossier parent"},
        {"upFolderAccessibleName", "Vers le haut"},

        {"homeFolderToolTipText", "Accueil"},
        {"homeFolderAccessibleName", "Accueil"},

        {"newFolderToolTipText", "Créer un nouveau dossier"},
        {"newFolderAccessibleName", "Nouveau dossier"},

        {"listViewButtonToolTipText", "Liste"},
        {"listViewButtonAccessibleName", "Liste"},

        {"detailsViewButtonToolTipText", "Détails"},
        {"detailsViewButtonAccessibleName", "Détails"},

        {"renameFileFolderToolTipText", "Renommer"},

        {"fileNameHeaderText", "Nom"},
        {"fileSizeHeaderText", "Taille"},
        {"fileTypeHeaderText", "Type"},
        {"fileDateHeaderText", "Modifié"},
        {"fileAttrHeaderText", "Attributs"},

        {"saveButtonText", "Enregistrer"},
        {"openButtonText", "Ouvrir"},
        {"saveDialogTitleText", "Enregistrer"},
        {"openDialogTitleText", "Ouvrir"},
        {"cancelButtonText", "Annuler"},
        {"updateButtonText", "Mettre à jour"},
        {"helpButtonText", "Aide"},
        {"directoryOpenButtonText", "Ouvrir"},

        {"saveButtonToolTipText", "Enregistrer le fichier sélectionné"},
        {"openButtonToolTipText", "Ouvrir le fichier sélectionné"},
        {"cancelButtonToolTipText", "Fermer le Sélecteur de fichiers"},
        {"updateButtonToolTipText", "Mettre à jour la liste des répertoires"},
        {"helpButtonToolTipText", "Aide du Sélecteur de fichiers"},

        {"acceptAllFileFilterText", "Tous les fichiers"},
        {"Add", "Ajouter"},
        {"Remove", "Supprimer"},
        {"Published_Printer_", "Imprimante publiée :"},
        {"Items", " Eléments"},
        {"Virtual_Printer_", "Imprimante virtuelle :"},
        {"OK", "OK"},
        {"network_error", "Erreur réseau"},
        {"authentication_error", "Erreur d'authentification"},
        {"selected_path_is_not_legal", "Le chemin sélectionné n'est pas le nom de dossier en vigueur."},
        {"no_network_provider", "Aucun fournisseur réseau n'a accepté le chemin réseau indiqué."},
        {"illegal_user_name", "Nom d'utilisateur et/ou mot de passe non autorisés. Essayez à nouveau."},
        {"selected_folder_not_exists", "Le dossier sélectionné n'existe pas ou il est impossible d'y accéder."},
        {"user_name_", "Nom d'utilisateur :"},
        {"password_", "Mot de passe :"},
        {"connect_to", "Se connecter à"},
        {"connecting_to", "Connexion en cours à"},
        {"Select", "Sélectionner"}
    };

    /**
     * The annotation makes a mismatch with the supertype's getContents a compile error rather than
     * an extra method.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, so it must not be modified: a write would change
        // the French text for every instance of this class.
        return contents;
    }
}
