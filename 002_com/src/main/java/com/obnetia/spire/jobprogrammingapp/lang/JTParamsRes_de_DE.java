/*
 * Provides the de_DE display texts as a static table of id/text pairs that getContents returns
 * unchanged. The table is built during class initialisation and holds no other state.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A SpireResourceBundle subclass that adds only the table and its accessor.
 */
public class JTParamsRes_de_DE extends SpireResourceBundle {

    /**
     * Holds 28 {key, text} rows; several rows share one source line, and that layout has no effect
     * on the array. The runtime type is String[][], so a non-String value would raise
     * ArrayStoreException. The footer text is three literals joined with +, which the compiler
     * folds into one constant. The space that opens each later piece is the only word break at
     * each join.
     */
    static final Object[][] contents
	    = new String[][]{
		//String id,message
		{"Job_Ticket_Report", "Job-Ticket-Bericht"},//NOI18N
		{"Close", "Schlie\u00dfen"},//NOI18N
		{"Print_", "Drucken..."}, {"Export_", "Exportieren..."}, {"Text_file_txt_", "Textdatei (*.txt)"},//NOI18N
		{"Can_t_write_to_file", "In Datei kann nicht geschrieben werden "},//NOI18N
		//-----------------------------Editor resources
		{"Job_Ticket_Editor_V", "Job-Parameter"}, {"Submit", "Einreichen"}, {"Save", "Speichern"}, {"Cancel", "Abbrechen"},
		{"Print_Settings", "Druckeinstellungen"}, {"Paper_Stock", "Papiermaterial"}, {"Print_Quality", "Druckqualit\u00e4t"}, {"Color", "Farbe"}, {"Imposition", "Ausschie\u00dfen"},
		{"Services", "Services"}, {"Finishing", "Endbearbeitung"},
		{"Exceptions", "Ausnahmen"},
		{"Parameters", "Parameter"}, {"Values", "Werte"},
		{"Missing_Resources_Title", "Fehlende Ressourcen"},
		{"Missing_Resources_Header", " fehlen die folgenden Ressourcen:"},
		{"Missing_Resources_Footer", "Immer wenn diese Ressourcen benutzt werden, m\u00fcssen"
		+ " Sie eine andere Ressource w\u00e4hlen. Dr\u00fccken Sie auf OK, um das \u00c4ndern"
		+ " der Ressourcen zu starten."},
		{"ERROR_MERGE_JOB", "Die von Ihnen gew\u00fcnschten \u00c4nderungen k\u00f6nnen nicht an einem "
		+ "zusammengef\u00fchrten Job ausgef\u00fchrt werden und werden nicht gespeichert."},
		{"this_job_was_programmed_with_license", "Dieser Job wurde mit lizenzierbaren Funktionen programmiert. "
		+ "G\u00fcltige Lizenz f\u00fcr erneute Programmierung einlegen."},
		{"license_required", "Erforderliche Lizenz: "},
		{"non_valid_job", "Ung\u00fcltiger Job"},
		{"JobInUse", "Job wird gerade verwendet. Versuchen Sie es sp\u00e4ter erneut."}

	    };

    /**
     * Hands back the shared static array with no copy, so callers see, and could alter, the same
     * rows.
     */
    @Override
    public Object[][] getContents() {
	return contents;
    }
}
