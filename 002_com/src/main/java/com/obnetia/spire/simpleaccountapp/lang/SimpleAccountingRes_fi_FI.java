/*
 * Supplies Finnish texts for the accounting report labels, filters and export prompts as a fixed
 * key-to-text table that getContents returns. The 43 keys are copied verbatim, and in order, from
 * the base bundle because lookups match on the key strings. Only the translated values are
 * specific to this file.
 */
package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * GrammSantimeter maps to "g/m2" and Megabytes to "M". These unit labels carry no spaces, unlike
 * the All and From_ values, which end in one.
 */
public class SimpleAccountingRes_fi_FI extends SpireResourceBundle {

    /**
     * Declared Object[][] but built as String[][], so the runtime type admits only String entries.
     * Each row here has exactly two elements, with the key first.
     */
    private static final Object [][] contents = new String[][] {
            //The keys in resource bundle must not be changed!
            {"Job_Title","Nimi"},
            {"Job_Type","Tyyppi"},
            {"Scan","Skannaa"},
            {"Print","Tulosta"},
            {"Sender","Lähettäjä"},
            {"Job_Size","Työn koko:"},
            {"Started_Process","Prosessi aloitettu"},
            {"Processing_Time","Prosessin kesto"},
            {"Started_Printing","Tulostus aloitettu"},
            {"Printing_Time","Tulostusaika"},
            {"Paper_Size","Paperikoko"},
            {"Media_Type","Materiaalin tyyppi"},
            {"Weight","Paino"},
            {"Coating","Päällyste"},
            {"Black_White_Pages","Mustavalkoiset sivut"},
            {"Color_Pages","Värisivut"},
            {"Blank_Pages","Tyhjät sivut"},
            {"Inserts","Lisäarkit"},
            {"Purged_Black_White","Tyhjennetyt mustavalkoiset sivut"},
            {"Purged_Color_Pages","Tyhjennetyt värisivut"},
            {"Sets","Ryhmät"},
            {"Slip_Sheets","Väliarkit"},
            {"Total_Pages","Sivuja yhteensä"},
            {"Account","Tili"},
            {"Recipient","Vastaanottaja"},
            {"Job_Comments", "Työn kommentit"},
            {"Force_Tray", "Ota lokero pakotustoiminto käyttöön"},
            {"N_A", "Ei käytössä"},
            {"Megabytes","M"},
            {"GrammSantimeter","g/m2"},
            {"All", "Kaikki "},
            {"From_", "Lähde: "},
            {"Export","Vie"},
            {"Export_to_selected", "Vie valittuun tiedostoon"},
            {"Select_Date","Valitse päiväys"},
            {"Close","Sulje"},
            {"Accounting_Report","Tiliraportti"},
            {"Show_","Näytä: "},
            {"To_","Kohde: "},
            {"Print_List", "Tulosta luettelo"},
            {"txt_filter_descr", "TXT (sarkaimin erotettu)"},
            {"file_exists", "%1% on jo olemassa. Haluatko korvata sen?"},
            {"Accounting_Viewer","Kirjanpidon katseluohjelma"}};

    @Override
    public Object[][] getContents(){
        // Returns the one static table shared by all callers.
        return contents;
    }

}
