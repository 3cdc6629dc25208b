/*
 * Provides the it_IT display texts as a constant table of id/text pairs that getContents returns.
 * It is built once when the class initialises, and no code here edits it.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A SpireResourceBundle subclass holding only the it_IT entries.
 */
public class JTParamsRes_it_IT extends SpireResourceBundle {

    /**
     * Holds 28 {key, text} rows typed String[][] at runtime, so a non-String entry throws
     * ArrayStoreException. Three long values are split into two literals each. In these, the first
     * piece ends with a space, for example "utilizzo " followed by "delle", so removing that space
     * would run the two words together after compile-time concatenation.
     */
    static final Object[][] contents
	    = new String[][]{
		{"Job_Ticket_Report", "Rapporto programmazione lavoro"},//NOI18N
		{"Close", "Chiudi"},//NOI18N
		{"Print_", "Stampa..."}, {"Export_", "Esporta..."}, {"Text_file_txt_", "File di testo (*.txt)"},//NOI18N
		{"Can_t_write_to_file", "Impossibile scrivere su file "},//NOI18N
		{"Job_Ticket_Editor_V", "Parametri del lavoro"}, {"Submit", "Invia"}, {"Save", "Salva"}, {"Cancel", "Annulla"},
		{"Print_Settings", "Impostazioni di stampa"}, {"Paper_Stock", "Stock carta"}, {"Print_Quality", "Qualit\u00e0 di stampa"}, {"Color", "Colore"}, {"Imposition", "Imposizione"},
		{"Services", "Servizi"}, {"Finishing", "Finitura"},
		{"Exceptions", "Eccezioni"},
		{"Parameters", "Parametri"}, {"Values", "Valori"},
		{"Missing_Resources_Title", "Risorse mancanti"},
		{"Missing_Resources_Header", " manca delle seguenti risorse:"},
		{"Missing_Resources_Footer", "Scegliere una risorsa diversa per ciascun utilizzo "
		+ "delle risorse. Premere OK per iniziare la modifica delle risorse."},
		{"ERROR_MERGE_JOB", "Le modifiche richieste non possono essere eseguite su un "
		+ "lavoro fuso, e non verranno salvate."},
		{"this_job_was_programmed_with_license", "Il lavoro \u00e8 stato programmato con funzioni "
		+ "concesse in licenza. Immettere la licenza legale per eseguire nuovamente la programmazione."},
		{"license_required", "Licenza richiesta: "},
		{"non_valid_job", "Lavoro non valido"},
		{"JobInUse", "Lavoro in uso, riprovare successivamente."}

	    };

    /**
     * Returns the shared static array directly; no copy is made.
     */
    @Override
    public Object[][] getContents() {
	return contents;
    }

}
