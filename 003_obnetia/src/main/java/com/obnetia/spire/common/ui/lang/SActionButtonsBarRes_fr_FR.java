/*
 * Holds the French (France) labels for the action-button bar as a static key/label table, read by
 * the SpireResourceBundle base through getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_fr_FR extends SpireResourceBundle {
    /**
     * The field is typed Object[][], but the array's runtime type is String[][], so only String
     * values can be stored in it.
     */
    static final Object[][] contents = new String[][] {
{ "Assign_to_position", "Assigner à la position" },
{ "Edit", "Modifier" },
{ "Remove", "Supprimer" },
{ "Add", "Ajouter" },
{ "New", "Nouveau" },
{ "Bottom", "Bas" },
{ "Down", "Vers le bas" },
{ "Up", "Vers le haut" },
{ "Top", "Supérieur" },
{ "Replace", "Replace" },
{ "Rename", "Renommer" },
{ "Duplicate", "Dupliquer" },
{ "Save", "Enregistrer" },
{ "Delete_position", "Supprimer la position" },
{ "Export", "Exporter" },
{ "Import", "Importer" },
{ "Last", "Dernier" },
{ "Forward", "Suivant" },
{ "Back", "Précédent" },
{ "First", "Premier" },
{ "Delete", "Supprimer" },
};
    public Object[][] getContents() {
        return contents;
    }
}
