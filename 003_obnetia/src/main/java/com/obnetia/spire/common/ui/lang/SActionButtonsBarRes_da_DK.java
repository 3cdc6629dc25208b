/*
 * Holds the Danish labels for the action-button bar; the _da_DK suffix follows the ResourceBundle
 * naming scheme for language and country variants.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_da_DK extends SpireResourceBundle {
    /**
     * Same 21 keys as the default table, each paired with its Danish label.
     */
    static final Object[][] contents = new String[][] {
	{"Assign_to_position", "Knyt til position"},
	{"Edit", "Rediger"},
	{"Remove", "Fjern"},
	{"Add", "Tilføj"},
	{"New", "Ny"},
	{"Bottom", "Bund"},
	{"Down", "Ned"},
	{"Up", "Op"},
	{"Top", "Top"},
	{"Replace", "Erstat"},
	{"Rename", "Omdøb"},
	{"Duplicate", "Dubler"},
	{"Save", "Gem"},
	{"Delete_position", "Slet position"},
	{"Export", "Eksporter"},
	{"Import", "Importer"},
  {"Last", "Sidste"},
  {"Forward", "Fremad"},
  {"Back", "Tilbage"},
  {"First", "Første"},
  {"Delete", "Slet"}
    };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
