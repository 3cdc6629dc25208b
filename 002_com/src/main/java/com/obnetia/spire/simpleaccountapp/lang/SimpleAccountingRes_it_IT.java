/*
 * Provides Italian display texts for the accounting report through a static table of 43 key and
 * value rows that getContents returns whole. Keys and their order match the base bundle, so adding
 * a row in one file means adding the same key to the others.
 */
package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The array is a String[][] at runtime, so it rejects non-String elements with
 * ArrayStoreException.
 */
public class SimpleAccountingRes_it_IT extends SpireResourceBundle {

    /**
     * Some values are identical to the base file's text, for example Account, N/A and "M". They
     * are still listed as their own rows here.
     */
    private static final Object [][] contents = new String[][] {
            //The keys in resource bundle must not be changed!
            {"Job_Title","Titolo"},
            {"Job_Type","Tipo"},
            {"Scan","Scansione"},
            {"Print","Stampa"},
            {"Sender","Mittente"},
            {"Job_Size","Dimensione lavoro"},
            {"Started_Process","Lavoro avviato"},
            {"Processing_Time","Durata elaborazione"},
            {"Started_Printing","Stampa avviata"},
            {"Printing_Time","Durata stampa"},
            {"Paper_Size","Formato carta"},
            {"Media_Type","Tipo di supporto"},
            {"Weight","Grammatura"},
            {"Coating","Patinatura"},
            {"Black_White_Pages","Pagine in B/N"},
            {"Color_Pages","Pagine a colori"},
            {"Blank_Pages","Pagine vuote"},
            {"Inserts","Inserti"},
            {"Purged_Black_White","Pagine in B/N epurate"},
            {"Purged_Color_Pages","Pagine a colori epurate"},
            {"Sets","Set"},
            {"Slip_Sheets","Interfogli"},
            {"Total_Pages","Pagine totali"},
            {"Account","Account"},
            {"Recipient","Destinatario"},
            {"Job_Comments","Commenti sul lavoro"},
            {"Force_Tray","Forza vassoio su"},
            {"N_A", "N/A"},
            {"Megabytes","M"},
            {"GrammSantimeter","g/mq"},
            {"All", "Tutto "},
            {"From_", "Da: "},
            {"Export","Esporta"},
            {"Export_to_selected", "Esporta nel file selezionato"},
            {"Select_Date","Seleziona data"},
            {"Close","Chiudi"},
            {"Accounting_Report","Rapporto Accounting"},
            {"Show_","Mostra: "},
            {"To_","A: "},
            {"Print_List", "Stampa elenco"},
            {"txt_filter_descr", "TXT (delimitato da tabulazione)"},
            {"file_exists", "%1% già esistente. Sostituirlo?"},
            {"Accounting_Viewer","Visualizzatore Accounting"}};

    @Override
    public Object[][] getContents(){
        // Returns the same shared array on every call; it is not copied.
        return contents;
    }

}
