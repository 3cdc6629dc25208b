/*
 * Holds the Italian (Italy) text for the DriverExtRes keys, chosen by ResourceBundle for the it_IT
 * locale.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class DriverExtRes_it_IT extends ListResourceBundle
{
	static final Object kContents[][] =
    {
		{"Server_Name", "Nome Server"}, 
		{"Spire_Settings", "Impostazioni Spire"}, 
		{"Printer_", "Stampante"}, 
		{"Postscript_Settings", "Impostazioni Postscript"}, 
		{"About_", "Informazioni su"}, 
		{"?_", "?"}, 
		{"Update_", "Aggiorna"}, 
		{"Connect_", "Connetti"},
		{"OK_", "OK"},
		{"Cancel_", "Annulla"},
		{"Close_", "Chiudi"},
		{"Status_", "Stato: "},
		{"online", "on-line"},
		{"offline", "off-line"},
		{"On_Line", "On-line"},
		{"Off_Line", "Off-line"},
		{"Abort_", "Interrompi"},
		{"Retrieving_resources", "Caricamento in corso..."},
		{"Printer_Status_", "Stato stampante..."},
		{"Postscript_", "Postscript..."}
    };

    /**
     * Returns the same static array on each call, and ListResourceBundle reads it when first asked
     * for a key and keeps its own lookup from then on.
     */
    public Object[][] getContents()
    {
        return kContents;
    }
}
