/*
 * Returns the fi_FI display texts as one static table of id/text pairs. The table is set up once
 * when the class loads, and the method here only hands it out.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A SpireResourceBundle subclass holding the fi_FI entries and nothing else.
 */
public class JTParamsRes_fi_FI extends SpireResourceBundle {

    /**
     * Holds 28 {key, text} rows; the String[][] runtime type means a non-String assignment throws
     * ArrayStoreException. "Missing_Resources_Header" starts with a space, and both
     * "Can_t_write_to_file" and "license_required" end with one. Those spaces belong to the
     * values. The footer's two literals are joined at compile time into a single constant.
     */
    static final Object[][] contents
	    = new String[][]{
		{"Job_Ticket_Report", "Ty\u00f6n kuljetusraportti"},//NOI18N
		{"Close", "Sulje"},//NOI18N
		{"Print_", "Tulosta..."}, {"Export_", "Vie..."}, {"Text_file_txt_", "Tekstitiedosto (*.txt)"},//NOI18N
		{"Can_t_write_to_file", "Tiedostoon ei voi kirjoittaa "}, //NOI18N
		{"Job_Ticket_Editor_V", "Ty\u00f6n parametrit"}, {"Submit", "L\u00e4het\u00e4"}, {"Save", "Tallenna"}, {"Cancel", "Peruuta"},
		{"Print_Settings", "Tulostusasetukset"}, {"Paper_Stock", "Paperimateriaali"}, {"Print_Quality", "Tulostuslaatu"}, {"Color", "V\u00e4ri"}, {"Imposition", "Asemointi"},
		{"Services", "Palvelut"}, {"Finishing", "Viimeistely"},
		{"Exceptions", "Poikkeukset"},
		{"Parameters", "Parametrit"}, {"Values", "Arvot"},
		{"Missing_Resources_Title", "Puuttuvat resurssit"},
		{"Missing_Resources_Header", " vaatii seuraavan puuttuvan resurssin:"},
		{"Missing_Resources_Footer", "Resursseja k\u00e4ytett\u00e4ess\u00e4 on aina valittava"
		+ " eri resurssi. Aloita resurssien muuttaminen valitsemalla OK."},
		{"ERROR_MERGE_JOB", "Pyyt\u00e4mi\u00e4si muutoksia ei voi suorittaa yhdistetyill\u00e4 t\u00f6ill\u00e4, eik\u00e4 niit\u00e4 tallenneta."},
		{"this_job_was_programmed_with_license", "Ty\u00f6 ohjelmoitiin k\u00e4ytt\u00e4en toimintoja, jotka vaativat k\u00e4ytt\u00f6oikeuden. Uudelleenohjelmointia varten t\u00e4ytyy kirjoittaa k\u00e4ytt\u00f6oikeus."},
		{"license_required", "K\u00e4ytt\u00f6oikeus vaaditaan: "},
		{"non_valid_job", "Virheellinen ty\u00f6"},
		{"JobInUse", "Ty\u00f6 on k\u00e4yt\u00f6ss\u00e4, yrit\u00e4 my\u00f6hemmin uudelleen"}

	    };

    /**
     * Gives out the static array directly; nothing is copied, so a change to a row affects every
     * later lookup.
     */
    @Override
    public Object[][] getContents() {
	return contents;
    }
}
