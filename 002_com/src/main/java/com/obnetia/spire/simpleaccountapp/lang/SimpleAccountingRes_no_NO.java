/*
 * Supplies Norwegian texts for the accounting report's labels, date filter and export prompts as a
 * static table of {key, text} rows that getContents returns. The keys match the base bundle one
 * for one and in order, so only the translated values set this file apart.
 */
package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SimpleAccountingRes_no_NO extends SpireResourceBundle {

    /**
     * Each row holds exactly two Strings, key then text, and the runtime String[][] type rejects
     * any other element. Values like "Alle " and "Fra: " keep the trailing space of the base file,
     * and file_exists keeps %1% unchanged.
     */
    private static final Object [][] contents = new String[][] {
            //The keys in resource bundle must not be changed!
            {"Job_Title","Tittel"},
            {"Job_Type","Type"},
            {"Scan","Skann"},
            {"Print","Skriv ut"},
            {"Sender","Avsender"},
            {"Job_Size","Jobbstørrelse"},
            {"Started_Process","Startet prosess"},
            {"Processing_Time","Behandlingstid"},
            {"Started_Printing","Startet utskrift"},
            {"Printing_Time","Utskriftstid"},
            {"Paper_Size","Papirformat"},
            {"Media_Type","Mediatype"},
            {"Weight","Vekt"},
            {"Coating","Bestrykning"},
            {"Black_White_Pages","S/H-sider"},
            {"Color_Pages","Fargesider"},
            {"Blank_Pages","Blanke sider"},
            {"Inserts","Skilleark"},
            {"Purged_Black_White","Ryddede S/H-sider"},
            {"Purged_Color_Pages","Ryddede fargesider"},
            {"Sets","Sett"},
            {"Slip_Sheets","Beskyttelsesark"},
            {"Total_Pages","Totalt antall sider"},
            {"Account","Konto"},
            {"Recipient","Mottaker"},
            {"Job_Comments","Jobbkommentarer"},
            {"Force_Tray","Tving skuff på"},
            {"N_A", "I/T"},
            {"Megabytes","M"},
            {"GrammSantimeter","g/m2"},
            {"All", "Alle "},
            {"From_", "Fra: "},
            {"Export","Eksporter"},
            {"Export_to_selected", "Eksporter til valgt fil"},
            {"Select_Date","Velg dato"},
            {"Close","Lukk"},
            {"Accounting_Report","Regnskapsrapport"},
            {"Show_","Vis: "},
            {"To_","Til: "},
            {"Print_List", "Skriv ut liste"},
            {"txt_filter_descr", "TXT (tabulatordelt)"},
            {"file_exists", "%1% finnes allerede. Vil du erstatte den?"},
            {"Accounting_Viewer","Revisjonsvisning"}};

    @Override
    public Object[][] getContents(){
        // Returns the static array itself, not a copy, so every caller sees the same table.
        return contents;
    }

}
