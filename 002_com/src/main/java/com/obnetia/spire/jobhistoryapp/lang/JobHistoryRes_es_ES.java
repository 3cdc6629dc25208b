/*
 * Spanish texts for the 20 label keys that the default bundle defines.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_es_ES extends SpireResourceBundle {

	static final Object[][] contents = new String[][] {
        {"Job_title_","T\u00edtulo del trabajo: "},
        {"Sender_","Remitente: "},
        {"Close","Cerrar"},
        {"Information_Messages","Mensajes informativos"},
        {"Warning_Messages","Mensajes de advertencia"},
        {"Error_Messages","Mensajes de error"},
        {"Show_","Mostrar:"},
        {"Job_History","Historial del trabajo"},
        {"Type","Tipo"},
        {"Date_Time1","Fecha y hora"},
        {"Stage","Fase"},
        {"Message","Mensaje"},
        {"Message_Details","Detalles de mensaje"},
        {"of"," de "},
        {"Job_Name_","Trabajo:"},
        {"Date_","Fecha:"},
        {"Source_","origen:"},
        {"Message_Number_","N\u00ba mensaje:"},
        {"Prev","  Anterior"},
        {"Next","Siguiente  "}
	};

	/**
	 * Returns the same static array on every call, so every instance sees the same rows.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
