/*
 * Gives the Danish texts for the same 43 keys as the base accounting bundle, in the same order,
 * through a static table that getContents returns unchanged. Only the right-hand values differ
 * from the base file, and lookups by key rely on each left-hand string matching it exactly.
 */
package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _da_DK suffix on the base class name follows the language_COUNTRY naming pattern used for
 * locale-specific resource bundles.
 */
public class SimpleAccountingRes_da_DK extends SpireResourceBundle {

    /**
     * Values such as "Alle ", "Fra: " and "Vis: " keep the trailing space found in the base file,
     * and file_exists keeps its %1% token verbatim. Both must survive any re-translation.
     */
    private static final Object [][] contents = new String[][] {
            //The keys in resource bundle must not be changed!
            {"Job_Title","Titel"},
            {"Job_Type","Type"},
            {"Scan","Scanne"},
            {"Print","Udskriv"},
            {"Sender","Afsender"},
            {"Job_Size","Jobstørrelse"},
            {"Started_Process","Startede behandling"},
            {"Processing_Time","Behandlingstid"},
            {"Started_Printing","Startede udskrivning"},
            {"Printing_Time","Udskrivningstid"},
            {"Paper_Size","Papirformat"},
            {"Media_Type","Medietype"},
            {"Weight","Vægt"},
            {"Coating","Belægning"},
            {"Black_White_Pages","Sort-hvid sider"},
            {"Color_Pages","Farvesider"},
            {"Blank_Pages","Tomme sider"},
            {"Inserts","Indsatser"},
            {"Purged_Black_White","Fjernede sort-hvid sider"},
            {"Purged_Color_Pages","Fjernede farvesider"},
            {"Sets","Indstillinger"},
            {"Slip_Sheets","Mellemlæg"},
            {"Total_Pages","Sider i alt"},
            {"Account","Konto"},
            {"Recipient","Modtager"},
            {"Job_Comments","Jobkommentarer"},
            {"Force_Tray","Gennemtving bakkeaktivering"},
            {"N_A", "Ikke relevant"},
            {"Megabytes","M"},
            {"GrammSantimeter","g/m2"},
            {"All", "Alle "},
            {"From_", "Fra: "},
            {"Export","Eksporter"},
            {"Export_to_selected", "Eksporter til markeret fil"},
            {"Select_Date","Vælg dato"},
            {"Close","Luk"},
            {"Accounting_Report","Regnskabsrapport"},
            {"Show_","Vis: "},
            {"To_","Til: "},
            {"Print_List", "Udskriftsliste"},
            {"txt_filter_descr", "TXT(Tabulatorsepareret)"},
            {"file_exists", "%1% findes allerede. Vil du erstatte den?"},
            {"Accounting_Viewer","regnskabsfremviser"}};

    @Override
    public Object[][] getContents(){
        // Hands out the static array itself, so all callers share one table.
        return contents;
    }

}
