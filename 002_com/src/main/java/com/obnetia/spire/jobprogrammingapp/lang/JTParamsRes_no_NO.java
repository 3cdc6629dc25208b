/*
 * Supplies the no_NO display texts as a fixed table of id/text pairs. The table is populated
 * during class initialisation, and getContents only returns it.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A SpireResourceBundle subclass carrying the no_NO entries and nothing more.
 */
public class JTParamsRes_no_NO extends SpireResourceBundle {

    /**
     * Holds 28 {key, text} rows with String[][] as the runtime array type. The footer is three
     * literals: the first ends with a space, and the third starts with one. Those spaces are the
     * only separators at the joins after compile-time concatenation. The header value keeps its
     * leading space.
     */
    static final Object[][] contents
	    = new String[][]{
		{"Job_Ticket_Report", "Jobbkravrapport"},//NOI18N
		{"Close", "Lukk"},//NOI18N
		{"Print_", "Skriv ut..."}, {"Export_", "Eksporter..."}, {"Text_file_txt_", "Tekstfil (*.txt)"},//NOI18N
		{"Can_t_write_to_file", "Kan ikke skrive til fil "}, //NOI18N
		{"Job_Ticket_Editor_V", "Jobbparametere"}, {"Submit", "Send"}, {"Save", "Lagre"}, {"Cancel", "Avbryt"},
		{"Print_Settings", "Utskriftsinnstillinger"}, {"Paper_Stock", "Papirtype"}, {"Print_Quality", "Utskriftskvalitet"}, {"Color", "Farge"}, {"Imposition", "Utskytning"},
		{"Services", "Tjenester"}, {"Finishing", "Bearbeiding"},
		{"Exceptions", "Unntak"},
		{"Parameters", "Parametere"}, {"Values", "Verdier"},
		{"Missing_Resources_Title", "Manglende ressurser"},
		{"Missing_Resources_Header", " mangler f\u00f8lgende ressurser:"},
		{"Missing_Resources_Footer", "Du m\u00e5 velge en annen ressurs for hver "
		+ "forekomst som bruker disse ressursene. Trykk p\u00e5 OK for \u00e5 begynne \u00e5 ende"
		+ " ressurser."},
		{"ERROR_MERGE_JOB", "Endringene du har bedt om, kan ikke utf\u00f8res p\u00e5 en flettet jobb og vil ikke bli lagret."},
		{"this_job_was_programmed_with_license", "Denne jobben ble programmert med "
		+ "lisensierbare funksjoner. Sett inn den gyldige lisensen for \u00e5 programmere p\u00e5 nytt."},
		{"license_required", "Lisens p\u00e5krevd: "},
		{"non_valid_job", "Ugyldig jobb"},
		{"JobInUse", "Jobb i bruk, pr\u00f8v igjen senere"}

	    };

    /**
     * Gives callers the same static array on every call, with no copy.
     */
    @Override
    public Object[][] getContents() {
	return contents;
    }
}
