/*
 * Supplies Finnish labels for the action-button bar as one static table of key and label pairs,
 * handed to the SpireResourceBundle base by getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_fi_FI extends SpireResourceBundle {
    /**
     * Remove and Delete share the label Poista; the keys stay identical to the default table.
     */
    static final Object[][] contents = new String[][] {
{ "Assign_to_position", "Määritä sijaintiin" },
{ "Edit", "Muokkaa" },
{ "Remove", "Poista" },
{ "Add", "Lisää" },
{ "New", "Uusi" },
{ "Bottom", "Alaosa" },
{ "Down", "Alas" },
{ "Up", "Ylös" },
{ "Top", "Yläosa" },
{ "Replace", "Vaihto" },
{ "Rename", "Nimeä uudelleen" },
{ "Duplicate", "Kopioi" },
{ "Save", "Tallenna" },
{ "Delete_position", "Poista sijainti" },
{ "Export", "Vie" },
{ "Import", "Tuo" },
{ "Last", "Viimeinen" },
{ "Forward", "Eteenpäin" },
{ "Back", "Takaisin" },
{ "First", "Ensimmäinen" },
{ "Delete", "Poista" },
};

    public Object[][] getContents() {
        return contents;
    }
}
