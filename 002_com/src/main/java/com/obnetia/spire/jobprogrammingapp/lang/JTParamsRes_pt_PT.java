/*
 * Exposes the pt_PT display texts as a constant table of id/text pairs. The table is built once at
 * class initialisation and is handed out unchanged by getContents.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A SpireResourceBundle subclass holding only the pt_PT entries.
 */
public class JTParamsRes_pt_PT extends SpireResourceBundle {

    static final Object[][] contents
	    = new String[][]{
		{"Job_Ticket_Report", "Relat\u00f3rio do Job Ticket"},//NOI18N
		{"Close", "Fechar"},//NOI18N
		{"Print_", "Imprimir..."}, {"Export_", "Exportar..."}, {"Text_file_txt_", "Ficheiro de texto (*.txt)"},//NOI18N
		{"Can_t_write_to_file", "N\u00e3o \u00e9 poss\u00edvel escrever no ficheiro "},//NOI18N
		{"Job_Ticket_Editor_V", "Par\u00e2metros do Trabalho"}, {"Submit", "Apresentar"}, {"Save", "Guardar"}, {"Cancel", "Cancelar"},
		{"Print_Settings", "Defini\u00e7\u00f5es de Impress\u00e3o"}, {"Paper_Stock", "Stock de Papel"}, {"Print_Quality", "Qualidade de Impress\u00e3o"}, {"Color", "Cor"}, {"Imposition", "Imposi\u00e7\u00e3o"},
		{"Services", "Servi\u00e7os"}, {"Finishing", "Acabamento"},
		{"Exceptions", "Excep\u00e7\u00f5es"},
		{"Parameters", "Par\u00e2metros"}, {"Values", "Valores"},
		{"Missing_Resources_Title", "Recursos Em Falta"},
		{"Missing_Resources_Header", " tem os seguintes recursos em falta:"},
		{"Missing_Resources_Footer", "Tem de seleccionar um recurso diferente de cada vez "
		+ "que utilizar estes recursos. Prima OK para come\u00e7ar a alterar recursos."},
		{"ERROR_MERGE_JOB", "As altera\u00e7\u00f5es solicitadas n\u00e3o podem ser efectuadas num trabalho intercalado "
		+ "e n\u00e3o ser\u00e3o guardadas."},
		{"this_job_was_programmed_with_license", "Este trab. foi programado com fun\u00e7\u00f5es licenci\u00e1veis. "
		+ "Insira a licen\u00e7a legal para reprogramar."},
		{"license_required", "Licen\u00e7a neces.: "},
		{"non_valid_job", "Trab. inv\u00e1l."},
		{"JobInUse", "Trabalho em utiliza\u00e7\u00e3o; tente novamente mais tarde"}

	    };

    /**
     * Hands back the shared static array with no copy, so a change to any row reaches every later
     * caller.
     */
    @Override
    public Object[][] getContents() {
	return contents;
    }
}
