/*
 * Gives British English labels for the action-button bar on the standard ListResourceBundle, which
 * builds its key lookup from the pairs getContents returns.
 */
package com.obnetia.spire.common.ui.lang;

import java.util.ListResourceBundle;

public class SActionButtonsBarRes_en_GB extends ListResourceBundle {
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

    /**
     * ListResourceBundle expects the first element of each pair to be a String key and the second
     * to be its value.
     */
    public Object[][] getContents() {
        return contents;
    }

}
