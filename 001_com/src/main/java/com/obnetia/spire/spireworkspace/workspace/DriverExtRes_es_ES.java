/*
 * Holds the Spanish (Spain) text for the DriverExtRes keys, chosen by ResourceBundle for the es_ES
 * locale.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class DriverExtRes_es_ES extends ListResourceBundle
{
	/**
	 * Each row is a key and its text. ListResourceBundle reads the rows once to build its lookup
	 * table, and a null key or value here makes that load throw NullPointerException.
	 */
	static final Object kContents[][] =
    {
		{"Server_Name", "Nombre del servidor"}, 
		{"Spire_Settings", "Configuración de Spire"}, 
		{"Printer_", "Impresora"}, 
		{"Postscript_Settings", "Configuración de Postscript"}, 
		{"About_", "Acerca de"}, 
		{"?_", "?"}, 
		{"Update_", "Actualizar"}, 
		{"Connect_", "Conectar"},
		{"OK_", "Aceptar"},
		{"Cancel_", "Cancelar"},
		{"Close_", "Cerrar"},
		{"Status_", "Estado:"},
		{"online", "con conexión"},
		{"offline", "sin conexión"},
		{"On_Line", "Con conexión"},
		{"Off_Line", "Sin conexión"},
		{"Abort_", "Anular"},
		{"Retrieving_resources", "Cargando..."},
		{"Printer_Status_", "Estado de impresora..."},
		{"Postscript_", "Postscript..."}
    };

    public Object[][] getContents()
    {
        return kContents;
    }
}
