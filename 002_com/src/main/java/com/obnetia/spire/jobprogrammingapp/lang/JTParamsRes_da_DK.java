/*
 * Supplies the da_DK display texts as a fixed table of id/text pairs that getContents returns. The
 * table is filled once when the class initialises, and nothing in this class changes it
 * afterwards.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A SpireResourceBundle subclass whose only behaviour is to expose the contents table below.
 */
public class JTParamsRes_da_DK extends SpireResourceBundle {

    static final Object[][] contents
	    = new String[][]{
		{"Job_Ticket_Report", "Jobbilletrapport"},//NOI18N
		{"Close", "Luk"},//NOI18N
		{"Print_", "Udskriv..."},//NOI18N
		{"Export_", "Eksporter..."},//NOI18N
		{"Text_file_txt_", "Tekstfil (*.txt)"},//NOI18N
		{"Can_t_write_to_file", "Der kan ikke skrives til fil "},//NOI18N
		//-----------------------------Editor resources section
		{"Job_Ticket_Editor_V", "Jobparametre"},//NOI18N
		{"Submit", "Overf\u00f8r"},
		{"Save", "Gem"},
		{"Cancel", "Annuller"},
		{"Print_Settings", "Udskriftsindstillinger"},
		{"Paper_Stock", "Papirlager"},
		{"Print_Quality", "Udskriftskvalitet"},
		{"Color", "Farve"},
		{"Imposition", "Sideorganisering"},
		{"Services", "Services"},
		{"Finishing", "Efterbehandling"},
		{"Exceptions", "Undtagelser"},
		{"Parameters", "Parametre"},
		{"Values", "V\u00e6rdier"},
		{"Missing_Resources_Title", "Manglende ressourcer"},
		{"Missing_Resources_Header", " mangler f\u00f8lgende ressourcer:"},
		{"Missing_Resources_Footer", "Du skal v\u00e6lge en anden ressource for hver "
		+ "forekomst, hvor disse ressourcer bruges. Tryk p\u00e5 OK for at "
		+ "starte med at skifte ressourcer."},
		{"ERROR_MERGE_JOB", "De \u00e6ndringer, du har anmodet om, kan ikke foretages p\u00e5 "
		+ "et indflettet job, og de vil ikke blive gemt."},
		{"this_job_was_programmed_with_license", "Dette job er programmeret med "
		+ "funktioner, der er underlagt licens. Is\u00e6t en lovlig licens for at omprogrammere."},
		{"license_required", "Licens kr\u00e6ves: "},
		{"non_valid_job", "Ugyldigt job"},
		{"JobInUse", "Jobbet er i brug, pr\u00f8v igen senere"}
	    };

    /**
     * Returns the static array itself, not a copy, so any change made through the result is seen
     * by every later call.
     */
    @Override
    public Object[][] getContents() {
	return contents;
    }
}
