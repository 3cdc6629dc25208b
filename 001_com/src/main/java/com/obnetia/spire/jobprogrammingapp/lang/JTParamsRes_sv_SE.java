/*
 * Holds the Swedish (Sweden) interface text for job ticket parameters: labels for report and
 * editor buttons, section headings, and messages about missing resources, merged jobs, licences
 * and jobs in use. One static array holds all rows. getContents returns that array unchanged, so
 * every instance reads the same data.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JTParamsRes_sv_SE extends SpireResourceBundle {

    /**
     * Get the string table for the parameters editor - sv_SE:.
     * @return contents - Object[][]
     */
    @Override
    public Object[][] getContents() {
        // No copy is made. A caller that alters an element alters it for all later callers in the
        // process.
        return contents;
    }

    /**
     * Rows pair a key with its Swedish text. Print_Settings, Print_Quality and Finishing end their
     * first part with a hyphen followed by \n, which splits one compound word across two lines.
     * Only these three values do this, while Paper_Stock stays on one line. Because the array is
     * really a String[][], putting a non-String into it fails with ArrayStoreException.
     */
    static final Object[][] contents
            = new String[][] {
                {"Job_Ticket_Report", "Arbetskortrapport"},
                {"Close", "Stäng"},
                {"Print_", "Skriv ut..."},
                {"Export_", "Exportera..."},
                {"Text_file_txt_", "Textfil (*.txt)"},
                {"Can_t_write_to_file", "Det går inte att skriva till fil "},
                {"Job_Ticket_Editor_V", "Jobbparametrar"},
                {"Submit", "Skicka"},
                {"Save", "Spara"},
                {"Cancel", "Avbryt"},
                {"Print_Settings", "Utskrifts-\ninställningar"},
                {"Paper_Stock", "Papperstyp"},
                {"Print_Quality", "Utskrifts-\nkvalitet"},
                {"Color", "Färg"},
                {"Imposition", "Utskjutning"},
                {"Services", "Tjänster"},
                {"Finishing", "Efter-\nbehandling"},
                {"Exceptions", "Undantag"},
                {"Parameters", "Parametrar"},
                {"Values", "Värden"},
                {"Missing_Resources_Title", "Saknade resurser"},
                {"Missing_Resources_Header", " saknar följande resurser:"},
                {"Missing_Resources_Footer", "Du måste välja någon annan resurs för varje instans där dessa resurser används. Tryck på OK för att börja ändra resurser."},
                {"ERROR_MERGE_JOB", "De ändringar som du har gjort kan inte tillämpas på ett sammanslaget jobb och de kommer inte att sparas."},
                {"this_job_was_programmed_with_license", "Detta jobb programmerades med licensbelagda funktioner. Ange korrekt licens för omprogrammering."},
                {"license_required", "Licens krävs: "},
                {"non_valid_job", "Ogiltigt jobb"},
                {"JobInUse", "Jobbet används. Försök igen senare."}
            };
}
