/*
 * Holds the Portuguese (Portugal) text for the DriverExtRes keys, chosen by ResourceBundle for the
 * pt_PT locale.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class DriverExtRes_pt_PT extends ListResourceBundle
{
	/**
	 * The online and offline keys keep the English words while On_Line and Off_Line are
	 * translated, so the lower-case and capitalised keys can show different text.
	 */
	static final Object kContents[][] =
    {
		{"Server_Name", "Nome do servidor"}, 
		{"Spire_Settings", "Definições do Spire"}, 
		{"Printer_", "Impressora"}, 
		{"Postscript_Settings", "Definições de Postscript"}, 
		{"About_", "Acerca de"}, 
		{"?_", "?"}, 
		{"Update_", "Actualizar"}, 
		{"Connect_", "Ligar"},
		{"OK_", "OK"},
		{"Cancel_", "Cancelar"},
		{"Close_", "Fechar"},
		{"Status_", "Estado: "},
		{"online", "online"},
		{"offline", "offline"},
		{"On_Line", "Em linha"},
		{"Off_Line", "Fora de linha"},
		{"Abort_", "Abortar"},
		{"Retrieving_resources", "Carregar..."},
		{"Printer_Status_", "Estado da impressora..."},
		{"Postscript_", "Postscript..."}
    };

    public Object[][] getContents()
    {
        return kContents;
    }
}
