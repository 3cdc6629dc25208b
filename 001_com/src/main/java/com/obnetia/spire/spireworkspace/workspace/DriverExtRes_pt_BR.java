/*
 * Holds the Brazilian Portuguese text for the DriverExtRes keys, chosen by ResourceBundle for the
 * pt_BR locale.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class DriverExtRes_pt_BR extends ListResourceBundle
{
	/**
	 * pt_BR and pt_PT are separate country bundles, so a pt_BR lookup never sees the pt_PT text,
	 * and the two tables differ in several entries.
	 */
	static final Object kContents[][] =
    {
		{"Server_Name", "Nome do servidor"}, 
		{"Spire_Settings", "Configurações do Spire"}, 
		{"Printer_", "Impressora"}, 
		{"Postscript_Settings", "Configurações de postscript"}, 
		{"About_", "Sobre"}, 
		{"?_", "?"}, 
		{"Update_", "Atualizar"}, 
		{"Connect_", "Conectar"},
		{"OK_", "OK"},
		{"Cancel_", "Cancelar"},
		{"Close_", "Fechar"},
		{"Status_", "Status: "},
		{"online", "on-line"},
		{"offline", "off-line"},
		{"On_Line", "On-line"},
		{"Off_Line", "Off-line"},
		{"Abort_", "Abortar"},
		{"Retrieving_resources", "Carregando..."},
		{"Printer_Status_", "Status da impressora..."},
		{"Postscript_", "Postscript..."}
    };

    public Object[][] getContents()
    {
        return kContents;
    }
}
