package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Swedish strings for the sv_SE locale.
 */
public class SimpleAccountingRes_sv_SE extends SpireResourceBundle {
    /**
     * GrammSantimeter here is only "g", unlike the "g/m²" in other bundles. Entries must be
     * Strings, because the array is String[][]. Trailing spaces in "Alla " and the ": " suffixes
     * are part of the layout. %1% stays for the file name.
     */
    private static final Object[][] contents = new String[][] {
        {"Job_Title", "Titel"},
        {"Job_Type", "Typ"},
        {"Scan", "Skanna"},
        {"Print", "Skriv ut"},
        {"Sender", "Avsändare"},
        {"Job_Size", "Jobbstorlek"},
        {"Started_Process", "Startad bearbetning"},
        {"Processing_Time", "Bearbetningstid"},
        {"Started_Printing", "Startad utskrift"},
        {"Printing_Time", "Utskriftstid"},
        {"Paper_Size", "Pappersformat"},
        {"Media_Type", "Papperstyp"},
        {"Weight", "Vikt"},
        {"Coating", "Bestrykning"},
        {"Black_White_Pages", "Svartvita sidor"},
        {"Color_Pages", "Färgsidor"},
        {"Blank_Pages", "Tomma sidor"},
        {"Inserts", "Insatser"},
        {"Purged_Black_White", "Borttagna svartvita sidor"},
        {"Purged_Color_Pages", "Borttagna färgsidor"},
        {"Sets", "Uppsättning"},
        {"Slip_Sheets", "Glidark"},
        {"Total_Pages", "Totalt antal sidor"},
        {"Account", "Konto"},
        {"Recipient", "Mottagare"},
        {"Job_Comments", "Kommentarer"},
        {"Force_Tray", "Tvinga fack för"},
		{"N_A", "Inte tillämplig"},
		{"Megabytes", "M"},
		{"GrammSantimeter", "g"},
		{"All", "Alla "},
		{"From_", "Från: "},
		{"Export", "Exportera"},
        {"Export_to_selected", "Exportera till vald fil"},
        {"Select_Date", "Välj datum"},
        {"Close", "Stäng" },
     	{"Accounting_Report", "Räkenskapsrapport"},
     	{"Show_", "Visa: "},
     	{"To_", "Till: "},
     	{"Print_List", "Skriv ut lista"},
     	{"txt_filter_descr", "TXT(Tabbseparerad)"},
     	{"file_exists", "%1% finns redan. Vill du ersätta den?"},
     	{"Accounting_Viewer", "Redovisningsvisning" }
    };

    @Override
    public Object[][] getContents() {
    	// No defensive copy is made, so changing an element alters the text for every later
    	// lookup.
    	return contents;
   	}
}
