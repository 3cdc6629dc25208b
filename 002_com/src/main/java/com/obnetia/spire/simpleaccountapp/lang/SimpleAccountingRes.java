/*
 * Holds the base set of display texts for the accounting report, its columns, date filter and
 * export prompts, as a fixed table of key and text pairs that getContents hands back whole. The
 * locale classes in this package repeat the same 43 keys in the same order with translated text. A
 * key added or renamed here must therefore be matched in each of them.
 */
package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SimpleAccountingRes extends SpireResourceBundle {

    /**
     * Each row is a {key, text} pair. The array is created as String[][] though it is typed
     * Object[][], so storing a non-String element into it throws ArrayStoreException.
     */
    private static final Object [][] contents = new String[][] {
       //The keys in resource bundle must not be changed!
       {"Job_Title","Title"},
       {"Job_Type","Type"},
       {"Scan","Scan"},
       {"Print","Print"},
       {"Sender","Sender"},
       {"Job_Size","Job Size"},
       {"Started_Process","Started Process"},
       {"Processing_Time","Processing Time"},
       {"Started_Printing","Started Printing"},
       {"Printing_Time","Printing Time"},
       {"Paper_Size","Paper Size"},
       {"Media_Type","Media Type"},
       {"Weight","Weight"},
       {"Coating","Coating"},
       {"Black_White_Pages","B/W Pages"},
       {"Color_Pages","Color Pages"},
       {"Blank_Pages","Blank Pages"},
       {"Inserts","Inserts"},
       {"Purged_Black_White","Purged B/W Pages"},
       {"Purged_Color_Pages","Purged Color Pages"},
       {"Sets","Sets"},
       {"Slip_Sheets","Slip Sheets"},
       {"Total_Pages","Total Pages"},
       {"Account","Account"},
       {"Recipient","Recipient"},
       {"Job_Comments","Job Comments"},
       {"Force_Tray","Force Tray on"},
       {"N_A", "N/A"},
       {"Megabytes","M"},
       {"GrammSantimeter","gsm"},
       {"All", "All "},
       {"From_", "From: "},
       {"Export","Export"},
       {"Export_to_selected", "Export to selected file"},
       {"Select_Date","Select Date"},
       {"Close","Close"},
       {"Accounting_Report","Accounting Report"},
       {"Show_","Show: "},
       {"To_","To: "},
       {"Print_List", "Print List"},
       {"txt_filter_descr", "TXT(Tab Delimited)"},
       {"file_exists", "%1% already exists. Do you want to replace it?"},
       {"Accounting_Viewer","Accounting Viewer"}};
                                                     
    @Override
    public Object[][] getContents(){
       // Returns the shared static array, not a copy.
       return contents;
    }

}
