/*
 * Supplies the default English labels for the action-button bar as one fixed key-to-text table,
 * which the SpireResourceBundle base reads via getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes extends SpireResourceBundle {
    /**
     * Rows are {key, label} pairs; the array's runtime type is String[][], so storing a non-String
     * into it throws ArrayStoreException.
     */
    static final Object[][] contents = new String[][] {
	{"Assign_to_position", "Assign to position"},
	{"Edit", "Edit"},
	{"Remove", "Remove"},
	{"Add", "Add"},
	{"New", "New"},
	{"Bottom", "Bottom"},
	{"Down", "Down"},
	{"Up", "Up"},
	{"Top", "Top"},
	{"Replace", "Replace"},
	{"Rename", "Rename"},
	{"Duplicate", "Duplicate"},
	{"Save", "Save"},
	{"Delete_position", "Delete position"},
	{"Export", "Export"},
	{"Import", "Import"},
	{"Last", "Last"},
	{"Forward", "Forward"},
	{"Back", "Back"},
	{"First", "First"},
	{"Delete", "Delete"},
    };

    public Object[][] getContents() {
        return contents;
    }

}
