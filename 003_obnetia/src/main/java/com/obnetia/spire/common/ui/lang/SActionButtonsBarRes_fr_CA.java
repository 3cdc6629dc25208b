/*
 * Provides Canadian French labels for the action-button bar on the standard ListResourceBundle,
 * which turns the pairs from getContents into its key lookup.
 */
package com.obnetia.spire.common.ui.lang;

import java.util.ListResourceBundle;

public class SActionButtonsBarRes_fr_CA extends ListResourceBundle {
    /**
     * Rows are {key, label} pairs with the same 21 keys as the default table.
     */
    static final Object[][] contents = new String[][] {
{ "Assign_to_position", "Assigner à la position " },
{ "Edit", "Modifier    " },
{ "Remove", "Supprimer" },
{ "Add", "Ajouter" },
{ "New", "Nouveau" },
{ "Bottom", "Bas " },
{ "Down", "Vers le bas " },
{ "Up", "Vers le haut " },
{ "Top", "Haut " },
{ "Replace", "Remplacer " },
{ "Rename", "Renommer" },
{ "Duplicate", "Copier" },
{ "Save", "Enregistrer" },
{ "Delete_position", "Supprimer la position " },
{ "Export", "Exporter" },
{ "Import", "Importer" },
{ "Last", "Dernier " },
{ "Forward", "Suivant " },
{ "Back", "Précédent  " },
{ "First", "Premier " },
{ "Delete", "Supprimer" },
};
    public Object[][] getContents() {
        return contents;
    }
}
