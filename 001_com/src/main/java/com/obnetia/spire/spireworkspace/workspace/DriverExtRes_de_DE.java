/*
 * Holds the German (Germany) text for the same keys as DriverExtRes, and ResourceBundle picks it
 * when the locale is de_DE.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class DriverExtRes_de_DE extends ListResourceBundle
{
	/**
	 * For a de_DE lookup the search runs DriverExtRes_de_DE, then DriverExtRes_de, then
	 * DriverExtRes, so a key missing here falls back to the English text.
	 */
	static final Object kContents[][] =
    {
		{ "Server_Name", "Server-Name" },
		{ "Spire_Settings", "Spire-Einstellungen" },
		{ "Printer_", "Drucker" },
		{ "Postscript_Settings", "PostScript-Einstellungen" },
		{ "About_", "Info" },
		{ "?_", "?" },
		{ "Update_", "Aktualisieren" },
		{ "Connect_", "Verbinden" },
		{ "OK_", "OK" },
		{ "Cancel_", "Abbrechen" },
		{ "Close_", "Schließen" },
		{ "Status_", "Status: " },
		{ "online", "online" },
		{ "offline", "offline" },
		{ "On_Line", "Online" },
		{ "Off_Line", "Offline" },
		{ "Abort_", "Abbrechen" },
		{ "Retrieving_resources", "Ladevorgang läuft..." },
		{ "Printer_Status_", "Druckerstatus..." },
		{ "Postscript_", "PostScript..." }
    };

    public Object[][] getContents()
    {
        return kContents;
    }
}
