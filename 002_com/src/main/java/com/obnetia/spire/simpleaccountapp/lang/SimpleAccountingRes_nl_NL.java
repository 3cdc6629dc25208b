/*
 * Maps each of the accounting report's 43 keys to Dutch text in one static table returned by
 * getContents. The key column is identical to the base bundle's and in the same order. The text
 * column carries the translations, including the file-replace prompt and the tab-delimited export
 * filter label.
 */
package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Rows are plain String pairs, and the class adds nothing beyond its table.
 */
public class SimpleAccountingRes_nl_NL extends SpireResourceBundle {

    /**
     * Apostrophes in values such as "Zwart-wit pagina's" need no escaping in a Java string
     * literal. The %1% token in file_exists and the trailing spaces on All, From_, Show_ and To_
     * match the base file and must be kept.
     */
    private static final Object [][] contents = new String[][] {
            //The keys in resource bundle must not be changed!
            {"Job_Title","Functie"},
            {"Job_Type","Type"},
            {"Scan","Scan"},
            {"Print","Afdrukken"},
            {"Sender","Afzender"},
            {"Job_Size","Jobgrootte"},
            {"Started_Process","Gestart proces"},
            {"Processing_Time","Verwerkingstijd"},
            {"Started_Printing","Afdruk is gestart op"},
            {"Printing_Time","Afdruktijd"},
            {"Paper_Size","Papierformaat"},
            {"Media_Type","Materiaalsoort"},
            {"Weight","Gewicht"},
            {"Coating","Coating"},
            {"Black_White_Pages","Zwart-wit pagina's"},
            {"Color_Pages","Kleurenpagina's"},
            {"Blank_Pages","Blanco pagina's"},
            {"Inserts","Inlegvellen"},
            {"Purged_Black_White","Verwijderde zwart-wit pagina's"},
            {"Purged_Color_Pages","Verwijderde kleurenpagina's"},
            {"Sets","Reeksen"},
            {"Slip_Sheets","Tussenvellen"},
            {"Total_Pages","Totaal aantal pagina's"},
            {"Account","Account"},
            {"Recipient","Ontvanger"},
            {"Job_Comments","Jobopmerkingen"},
            {"Force_Tray","Verplichte lade aan"},
            {"N_A", "N.v.t."},
            {"Megabytes","M"},
            {"GrammSantimeter","gr/m2"},
            {"All", "Alle "},
            {"From_", "Van: "},
            {"Export","Exporteren"},
            {"Export_to_selected", "Exporteren naar geselecteerd bestand"},
            {"Select_Date","Datum selecteren"},
            {"Close","Sluiten"},
            {"Accounting_Report","Boekhoudrapport"},
            {"Show_","Weergeven: "},
            {"To_","Aan: "},
            {"Print_List", "Lijst afdrukken"},
            {"txt_filter_descr", "TXT (tab is scheidingsteken)"},
            {"file_exists", "%1% bestaat al. Wilt u deze vervangen?"},
            {"Accounting_Viewer","Boekhoudingviewer"}};

    @Override
    public Object[][] getContents(){
        // Returns the static array, shared by every caller.
        return contents;
    }

}
