/*
 * Exposes the es_ES display texts through getContents as a constant table of id/text pairs. The
 * table is created once at class initialisation, and no code here modifies it.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A SpireResourceBundle subclass carrying only this locale's table.
 */
public class JTParamsRes_es_ES extends SpireResourceBundle {

    static final Object[][] contents
	    = new String[][]{
		{"Job_Ticket_Report", "Informe de JobTicket"},//NOI18N
		{"Close", "Cerrar"},//NOI18N
		{"Print_", "Imprimir..."}, {"Export_", "Exportar..."}, {"Text_file_txt_", "Archivo de texto (*.txt)"},//NOI18N
		{"Can_t_write_to_file", "No se puede escribir en el archivo "},//NOI18N
		{"Job_Ticket_Editor_V", "Par\u00e1metros del trabajo"}, {"Submit", "Enviar"}, {"Save", "Guardar"}, {"Cancel", "Cancelar"},
		{"Print_Settings", "Configuraci\u00f3n de impresi\u00f3n"}, {"Paper_Stock", "Stock de papel"}, {"Print_Quality", "Calidad de impresi\u00f3n"}, {"Color", "Color"}, {"Imposition", "Imposici\u00f3n"},
		{"Services", "Servicios"}, {"Finishing", "Acabado"},
		{"Exceptions", "Excepciones"},
		{"Parameters", "Par\u00e1metros"}, {"Values", "Valores"},
		{"Missing_Resources_Title", "Recursos que faltan"},
		{"Missing_Resources_Header", " le faltan los siguientes recursos:"},
		{"Missing_Resources_Footer", "Debe elegir un recurso diferente para cada ocasi\u00f3n en que se utilicen estos"
		+ " recursos. Haga clic en Aceptar para empezar a cambiar los recursos."},
		{"ERROR_MERGE_JOB", "Los cambios solicitados no se pueden ejecutar en un trabajo combinado, y no se guardar\u00e1n."},
		{"this_job_was_programmed_with_license", "Este trabajo se ha programado con funciones de licencias. Introduzca la licencia para la reprogramaci\u00f3n."},
		{"license_required", "Licencia necesaria: "},
		{"non_valid_job", "Trabajo no v\u00e1lido"},
		{"JobInUse", "El trabajo est\u00e1 en uso. Int\u00e9ntelo m\u00e1s tarde."}

	    };

    /**
     * Returns the same static array on every call, not a copy, so all callers share its rows.
     */
    @Override
    public Object[][] getContents() {
	return contents;
    }
}
