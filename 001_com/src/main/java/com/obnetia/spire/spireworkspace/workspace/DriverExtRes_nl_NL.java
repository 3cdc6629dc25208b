/*
 * Holds the Dutch (Netherlands) text for the DriverExtRes keys, chosen by ResourceBundle for the
 * nl_NL locale.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class DriverExtRes_nl_NL extends ListResourceBundle
{
	/**
	 * Printer_ and Status_ keep the same text as the English bundle, but they are still listed so
	 * that this table covers every base key.
	 */
	static final Object kContents[][] =
    {
		{"Server_Name", "Servernaam"}, 
		{"Spire_Settings", "Spire-instellingen"}, 
		{"Printer_", "Printer"}, 
		{"Postscript_Settings", "Postscript-instellingen"}, 
		{"About_", "Info"}, 
		{"?_", "?"}, 
		{"Update_", "Bijwerken"}, 
		{"Connect_", "Verbinden"},
		{"OK_", "OK"},
		{"Cancel_", "Annuleren"},
		{"Close_", "Sluiten"},
		{"Status_", "Status: "},
		{"online", "online"},
		{"offline", "offline"},
		{"On_Line", "Online"},
		{"Off_Line", "Offline"},
		{"Abort_", "Afbreken"},
		{"Retrieving_resources", "Laden..."},
		{"Printer_Status_", "Printerstatus..."},
		{"Postscript_", "Postscript..."}
    };

    public Object[][] getContents()
    {
        return kContents;
    }
}
