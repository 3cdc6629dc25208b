/*
 * Provides the pt_BR display texts as a static table of id/text pairs returned by getContents. The
 * table is created once when the class initialises, and nothing in this class modifies it.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A SpireResourceBundle subclass that only defines the pt_BR table and its accessor.
 */
public class JTParamsRes_pt_BR extends SpireResourceBundle {

    /**
     * Holds 28 {key, text} rows created as String[][], so a non-String entry would throw
     * ArrayStoreException. The "Can_t_write_to_file" value ends in a full stop followed by a
     * space, and both belong to the string. Multi-part values rely on the trailing space of each
     * earlier literal to separate words once the compiler joins the pieces.
     */
    static final Object[][] contents
	    = new String[][]{
		{"Job_Ticket_Report", "Relat\u00f3rio do Job Ticket"},//NOI18N
		{"Close", "Fechar"},//NOI18N
		{"Print_", "Imprimir..."}, {"Export_", "Exportar..."}, {"Text_file_txt_", "Arquivo de texto (*.txt)"},//NOI18N
		{"Can_t_write_to_file", "N\u00e3o \u00e9 poss\u00edvel gravar no arquivo. "},//NOI18N
		{"Job_Ticket_Editor_V", "Par\u00e2metros do trabalho"}, {"Submit", "Enviar"}, {"Save", "Salvar"}, {"Cancel", "Cancelar"},
		{"Print_Settings", "Configura\u00e7\u00f5es de impress\u00e3o"}, {"Paper_Stock", "Estoque de papel"}, {"Print_Quality", "Qualidade de impress\u00e3o"}, {"Color", "Cor"}, {"Imposition", "Imposi\u00e7\u00e3o"},
		{"Services", "Servi\u00e7os"}, {"Finishing", "Acabamento"},
		{"Exceptions", "Exce\u00e7\u00f5es"},
		{"Parameters", "Par\u00e2metros"}, {"Values", "Valores"},
		{"Missing_Resources_Title", "Recursos ausentes"},
		{"Missing_Resources_Header", " os recursos a seguir est\u00e3o ausentes:"},
		{"Missing_Resources_Footer", "\u00c9 necess\u00e1rio escolher um recurso diferente para cada inst\u00e2ncia em que "
		+ "esses recursos s\u00e3o utilizados. Pressione OK para iniciar a altera\u00e7\u00e3o dos recursos."},
		{"ERROR_MERGE_JOB", "As altera\u00e7\u00f5es solicitadas n\u00e3o podem ser executadas em um trabalho "
		+ "mesclado e n\u00e3o ser\u00e3o salvas."},
		{"this_job_was_programmed_with_license", "Este trabalho foi programado com recursos licenci\u00e1veis. "
		+ "Insira a licen\u00e7a legal para reprogramar."},
		{"license_required", "Licen\u00e7a necess\u00e1ria: "},
		{"non_valid_job", "Trabalho inv\u00e1lido"},
		{"JobInUse", "O trabalho est\u00e1 sendo usado, tente novamente mais tarde"}

	    };

    /**
     * Returns the static array itself, so every caller reads, and could alter, the same rows.
     */
    @Override
    public Object[][] getContents() {
	return contents;
    }
}
