/*
 * Supplies a fixed table of Swedish display strings for the file chooser's labels, tool tips,
 * accessible names, column headers and buttons, each keyed by an identifier. One static table is
 * created at class load and returned unchanged on every request, so instances keep no state of
 * their own.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The <code>FileChooserRes_sv_SE</code> class is a resource bundle file for the
 * Swedish locale in the <code>SnFileChooser</code>. Returns the internationalized
 * strings for the sv_SE locale.
 */
public class FileChooserRes_sv_SE extends SpireResourceBundle {

	/**
	 * Each entry pairs a key with its Swedish text. The key list is the same as in the other
	 * locale tables. Built as String[][], the array rejects non-String values with
	 * ArrayStoreException even though it is typed as Object[][]. The Items text starts with a
	 * space on purpose.
	 */
	private static final Object[][] contents = new String[][] { { "lookInLabelText", "Leta i:" }, { "saveInLabelText", "Spara i:" },
			{ "fileNameLabelText", "Filnamn:" }, { "filesOfTypeLabelText", "Filer av typen:" },
			{ "upFolderToolTipText", "Upp en nivå" }, { "upFolderAccessibleName", "Uppåt" },
			{ "homeFolderToolTipText", "Hemsida" }, { "homeFolderAccessibleName", "Hemsida" },
			{ "newFolderToolTipText", "Skapa ny mapp" }, { "newFolderAccessibleName", "Ny mapp" },
			{ "listViewButtonToolTipText", "Lista" }, { "listViewButtonAccessibleName", "Lista" },
			{ "detailsViewButtonToolTipText", "Detaljer" }, { "detailsViewButtonAccessibleName", "Detaljer" },
			{ "fileNameHeaderText", "Namn" }, { "fileSizeHeaderText", "Storlek" }, { "fileTypeHeaderText", "Parameter" },
			{ "fileDateHeaderText", "Ändrad" }, { "fileAttrHeaderText", "Attribut" }, { "saveButtonText", "Spara" },
			{ "openButtonText", "Öppna" }, { "cancelButtonText", "Avbryt" }, { "updateButtonText", "Uppdatera" },
			{ "helpButtonText", "Hjälp" }, { "directoryOpenButtonText", "Öppna" },
			{ "saveButtonToolTipText", "Spara vald fil" }, { "openButtonToolTipText", "Öppna vald fil" },
			{ "cancelButtonToolTipText", "Stäng filvalsdialogrutan" },
			{ "updateButtonToolTipText", "Uppdatera listan över kataloger" },
			{ "helpButtonToolTipText", "Hjälp för filval" }, { "acceptAllFileFilterText", "Alla filer" },
			{ "Add", "Lägg till" }, { "Remove", "Ta bort" }, { "Published_Printer_", "Publicerad skrivare:" },
			{ "Items", " Objekt" } };

	/**
	 * Overrides the supertype hook and returns the shared array itself, so changes to its rows
	 * would be seen by every caller.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
