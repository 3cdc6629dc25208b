/*
 * Supplies Dutch labels for the action-button bar, keyed identically to the default table and
 * exposed to the SpireResourceBundle base via getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_nl_NL extends SpireResourceBundle {
    /**
     * Remove and Delete both map to Verwijderen, so the two buttons read the same in this locale.
     */
    static final Object[][] contents = new String[][] {
{ "Assign_to_position", "Aan positie toewijzen" },
{ "Edit", "Bewerken" },
{ "Remove", "Verwijderen" },
{ "Add", "Toevoegen" },
{ "New", "Nieuw" },
{ "Bottom", "Onderaan" },
{ "Down", "Naar beneden" },
{ "Up", "Naar boven" },
{ "Top", "Bovenaan" },
{ "Replace", "Replace" },
{ "Rename", "Naam wijzigen" },
{ "Duplicate", "Dupliceren" },
{ "Save", "Opslaan" },
{ "Delete_position", "Positie verwijderen" },
{ "Export", "Exporteren" },
{ "Import", "Importeren" },
{ "Last", "Laatste" },
{ "Forward", "Volgende" },
{ "Back", "Vorige" },
{ "First", "Eerste" },
{ "Delete", "Verwijderen" },
};
    public Object[][] getContents() {
        return contents;
    }

}
