/*
 * Provides the Swedish texts of the job parameters dialogs and messages as key and text pairs
 * returned through getContents. It carries the same 28 keys in the same order as the Russian and
 * Turkish tables, so a key added to one of them needs a matching row here.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The <code>JTParamsRes_sv_SE</code> holds the Swedish texts
 * of the job parameters dialogs and messages.
 *
 */
public class JTParamsRes_sv_SE extends SpireResourceBundle
{

    /**
     * The key column must stay identical to the other locales, and only the text column is
     * translated. The licence and write-error messages end in a space and the missing-resources
     * header starts with one, and these spaces must be kept.
     */
    static final Object[][] contents = new String[][]{
        //////////
        //// Dialogs
        //////////
        // Report
        {"Job_Ticket_Report", "Arbetskortrapport"},
        {"Close", "Stäng"},
        {"Print_", "Skriv ut..."},
        {"Export_", "Exportera..."},
        {"Text_file_txt_", "Textfil (*.txt)"},
        {"Can_t_write_to_file", "Det går inte att skriva till fil "},
        //main dialog
        {"Job_Ticket_Editor_V", "Jobbparametrar"},
        {"Submit", "Skicka"},
        {"Save", "Spara"},
        {"Cancel", "Avbryt"},
        //tabs
        {"Print_Settings", "Utskriftsinställningar"},
        {"Paper_Stock", "Papperstyp"},
        {"Print_Quality", "Utskriftskvalitet"},
        {"Color", "Färg"},
        {"Imposition", "Utskjutning"},
        {"Services", "Tjänster"},
        {"Finishing", "Efterbehandling"},
        {"Exceptions", "Undantag"},
        {"Parameters", "Parametrar"},
        {"Values", "Värden"},
        // missing resources dialog
        {"Missing_Resources_Title", "Saknade resurser"},
        {"Missing_Resources_Header", " saknar följande resurser:"},
        {"Missing_Resources_Footer", "Du måste välja någon annan resurs för varje instans där dessa resurser används. Tryck på OK för att börja ändra resurser."},
        ////////////
        //// messages
        ///////////
        {"ERROR_MERGE_JOB", "De ändringar som du har gjort kan inte tillämpas på ett sammanslaget jobb och de kommer inte att sparas."},
        {"this_job_was_programmed_with_license", "Detta jobb programmerades med licensbelagda funktioner. Ange korrekt licens för omprogrammering."},
        {"license_required", "Licens krävs: "},
        {"non_valid_job", "Ogiltigt jobb"},
        {"JobInUse", "Jobbet används. Försök igen senare."}



    };

    @Override
    public Object[][] getContents()
    {
        // No copy is made: callers receive the static array, whose rows remain writable even
        // though the field is final.
        return contents;
    }

}
