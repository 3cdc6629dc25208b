/*
 * Maps the accounting report's shared keys to German texts in one static two-column table that
 * getContents returns. Each row pairs a key from the base bundle with its translation, and the
 * rows are in the same order as in the base file.
 */
package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SimpleAccountingRes_de_DE extends SpireResourceBundle {

    /**
     * The array is really a String[][], so only String values can be stored in it. Megabytes stays
     * "M" here, as in every locale file, and file_exists keeps its %1% token.
     */
    private static final Object [][] contents = new String[][] {
        //The keys in resource bundle must not be changed!
        {"Job_Title","Titel"},
        {"Job_Type","Typ"},
        {"Scan","Scannen"},
        {"Print","Drucken"},
        {"Sender","Absender"},
        {"Job_Size","Job-Größe"},
        {"Started_Process","Gestarteter Prozess"},
        {"Processing_Time","Verarbeitungszeit"},
        {"Started_Printing","Druckbeginn"},
        {"Printing_Time","Druckzeit"},
        {"Paper_Size","Papierformat"},
        {"Media_Type","Druckträgertyp"},
        {"Weight","Gewicht"},
        {"Coating","Beschichtung"},
        {"Black_White_Pages","S/W-Seiten"},
        {"Color_Pages","Farbseiten"},
        {"Blank_Pages","Leere Seiten"},
        {"Inserts","Einfügungen"},
        {"Purged_Black_White","S/W-Seiten-Ausschuss"},
        {"Purged_Color_Pages","Farbseiten-Ausschuss"},
        {"Sets","Sätze"},
        {"Slip_Sheets","Einschießbogen"},
        {"Total_Pages","Seiten insgesamt"},
        {"Account","Konto"},
        {"Recipient","Empfänger"},
        {"Job_Comments","Job-Kommentare"},
        {"Force_Tray","Schacht erzwingen aktiviert"},
        {"N_A", "Nicht zutr."},
        {"Megabytes","M"},
        {"GrammSantimeter","g/m²"},
        {"All", "Alles "},
        {"From_", "Von: "},
        {"Export","Exportieren"},
        {"Export_to_selected", "In ausgewählte Datei exportieren"},
        {"Select_Date","Datum auswählen"},
        {"Close","Schließen"},
        {"Accounting_Report","Kontenverwaltungsbericht"},
        {"Show_","Zeigen: "},
        {"To_","Bis: "},
        {"Print_List", "Liste drucken"},
        {"txt_filter_descr", "TXT (Durch Tabulatoren getrennt)"},
        {"file_exists", "%1% existiert bereits. Möchten Sie diese ersetzen?"},
        {"Accounting_Viewer","Kontoanzeige"}};

    /**
     * Overrides the parent's getContents and gives back this class's table unchanged.
     */
    @Override
    public Object[][] getContents(){
        // Returns the same array on every call.
        return contents;
    }

}
