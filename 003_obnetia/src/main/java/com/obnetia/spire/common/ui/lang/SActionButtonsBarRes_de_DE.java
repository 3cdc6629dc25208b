/*
 * Maps the action-button bar keys to German labels in a static table that getContents exposes to
 * the SpireResourceBundle base.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_de_DE extends SpireResourceBundle {
    /**
     * Keys match the default table one for one; only the right-hand text in each pair is specific
     * to this locale.
     */
    static final Object[][] contents = new String[][] {
	{"Assign_to_position", "Zuordnen zur Position"},
	{"Edit", "Bearbeiten   "},
	{"Remove", "Entfernen"},
	{"Add", "Hinzufügen"},
	{"New", "Neu"},
	{"Bottom", "Unten"},
	{"Down", "Nach unten"},
	{"Up", "Nach oben"},
	{"Top", "Oben"},
	{"Replace", "Replace"},
	{"Rename", "Umbenennen"},
	{"Duplicate", "Duplizieren"},
	{"Save", "Speichern"},
	{"Delete_position", "Position löschen"},
	{"Export", "Exportieren"},
	{"Import", "Importieren"},
  {"Last", "Letzte(r/s)"},
  {"Forward", "Forward"},
  {"Back", "Zurück"},
  {"First", "Erste(r/s)"},
  {"Delete", "Löschen"},
    };

    public Object[][] getContents() {
        return contents;
    }
}
