/*
 * Maps action button keys to German labels, served as key and text pairs through getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_de_DE extends SpireResourceBundle {
	
	/**
	 * Each row is a key followed by its text; the array is built as String[][], so storing a
	 * non-String element in it throws ArrayStoreException.
	 */
	static final Object[][] contents = new String[][] {
			{"Assign_to_position","Zuordnen zur Position"},
			{"Edit","Bearbeiten"},
			{"Remove","Entfernen"},
			{"Add","Hinzufügen"},
			{"New","Neu"},
			{"Bottom","Unten"},
			{"Down","Nach unten"},
			{"Up","Nach oben"},
			{"Top","Oben"},
			{"Replace","Ersetzen"},
			{"Rename","Umbenennen"},
			{"Duplicate","Duplizieren"},
			{"Save","Speichern"},
			{"Delete_position","Position löschen"},
			{"Export","Exportieren"},
			{"Import","Importieren"},
			{"Last","Letzte(r/s)"},
			{"Forward","Vorwärts"},
			{"Back","Rückwärts"},
			{"First","Erste(r/s)"},
			{"Delete","Löschen"}
	};

	/**
	 * Hands back the shared static array itself, so any edit made through the result is seen by
	 * every caller.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
