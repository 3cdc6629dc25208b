/*
 * Exposes the nl_NL display texts as a static table of id/text pairs returned by getContents. The
 * table is created once at class initialisation and is otherwise untouched.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A SpireResourceBundle subclass whose only content is the table below.
 */
public class JTParamsRes_nl_NL extends SpireResourceBundle {

    /**
     * Holds 28 {key, text} rows in a String[][], so storing a non-String throws
     * ArrayStoreException. Several long values are two literals joined with +. Each first piece
     * ends in a space, such as "een " before "andere", and that space is the only gap between the
     * words once the pieces are folded together.
     */
    static final Object[][] contents
	    = new String[][]{
		{"Job_Ticket_Report", "Rapport jobticket"},//NOI18N
		{"Close", "Sluiten"},//NOI18N
		{"Print_", "Afdrukken..."}, {"Export_", "Exporteren.."}, {"Text_file_txt_", "Tekstbestand (*.txt)"},//NOI18N
		{"Can_t_write_to_file", "Kan niet naar bestand schrijven "},//NOI18N
		{"Job_Ticket_Editor_V", "Jobparameters"}, {"Submit", "Aanbieden"}, {"Save", "Opslaan"}, {"Cancel", "Annuleren"},
		{"Print_Settings", "Afdrukinstellingen"}, {"Paper_Stock", "Papierstapel"}, {"Print_Quality", "Afdrukkwaliteit"}, {"Color", "Kleur"}, {"Imposition", "Impositie"},
		{"Services", "Services"}, {"Finishing", "Afwerking"},
		{"Exceptions", "Uitzonderingen"},
		{"Parameters", "Parameters"}, {"Values", "Waarden"},
		{"Missing_Resources_Title", "Ontbrekende bronnen"},
		{"Missing_Resources_Header", " mist de volgende bronnen:"},
		{"Missing_Resources_Footer", "Elke keer dat deze bronnen worden gebruikt moet u een "
		+ "andere bron kiezen. Klik op OK om andere bronnen te gebruiken."},
		{"ERROR_MERGE_JOB", "De gewenste wijzigingen kunnen niet op een samengevoegde job worden "
		+ "toegepast en worden niet opgeslagen."},
		{"this_job_was_programmed_with_license", "Deze job is geprogrammeerd met gelicenseerde functies. "
		+ "Voer de wettelijke licentie in om te herprogrammeren."},
		{"license_required", "Licentie vereist: "},
		{"non_valid_job", "Ongeldige job"},
		{"JobInUse", "Job is in gebruik. Probeer het later opnieuw."}

	    };

    /**
     * Returns the static array as is, so changes by any caller are visible to all later calls.
     */
    @Override
    public Object[][] getContents() {
	return contents;
    }
}
