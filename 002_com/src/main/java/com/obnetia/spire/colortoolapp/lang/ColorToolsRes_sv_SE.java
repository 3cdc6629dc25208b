/*
 * Holds the Swedish text for the color tool's dialogs as a fixed table of key and text pairs,
 * created once per class load and exposed through getContents. Keys on the left must stay
 * identical to those in the other language tables, since only the right-hand texts differ between
 * languages. Messages such as Table_changed keep a literal %1% marker for a table name, and
 * nothing here replaces it.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Swedish (SE) resources for the color tool application
 **/
public class ColorToolsRes_sv_SE extends SpireResourceBundle {
    /**
     * Each inner array is a row with the key first and the text second. Different keys may carry
     * the same text here: Brightness and Lightness both map to "Ljusstyrka", and Reset and Revert
     * both map to "Återställ". Because the array is created as String[][], writing a non-String
     * element through the Object[][] type fails with ArrayStoreException. The escapes "\\" and
     * "\"" in illegal_characters each produce a single character, and the leading "\t" in Point_
     * is a tab.
     */
    private static final Object[][] contents = new String[][] {
    	{"Gradation_Tool","Nyanseringsverktyg"},
    	{"Brightness","Ljusstyrka"},
    	{"Contrast","Kontrast"},
    	{"DefaultTable","Standardnyanseringstabell"},
        {"OK","OK"},
        {"Cancel","Avbryt"},
        {"Close","Stäng"},
    	{"Lightness","Ljusstyrka"},
    	{"Saturation","Mättnad"},
    	{"Hue","Nyans"},
    	{"Dialog","Dialogruta"},
    	{"Gradations","Graderingar"},
    	{"Hue_Saturation","Nyans Mättnad Ljusstyrka"},
    	{"Gradiations","Graderingar"},
    	{"Brightness_Contrast","Ljusstyrka Kontrast"},
    	{"H","H:"},
    	{"S","S:"},
    	{"L","L:"},
    	{"Preview_File_","Förhandsgranska fil:"},
    	{"Browse_","Bläddra..."},
    	{"C","C:"},
    	{"M","M:"},
    	{"Y","Y:"},
    	{"K","K:"},
    	{"Red","Röd"},
    	{"Yellow","Gul"},
    	{"Green","Grön"},
    	{"Cyan","Cyan"},
    	{"Blue","Blå"},
    	{"Magenta","Magenta"},
    	{"Predefined_Colors_","Fördefinierade färger:"},
    	{"Adjust_Color_Range","Justera färgintervall"},
    	{"CMYK_Correction","CMYK-korrigering"},
    	{"Gradation_table_1","Nyanseringstabellen %1% finns inte på servern. Standardnyanseringstabellen kommer att användas istället."},
    	{"Table_changed","Nyanseringstabellen %1% har ändrats. Vill du spara ändringarna?"},
        {"warning","varning"},
        {"Gradation_Table_1","Nyanseringstabellen %1% finns inte."},
        {"Gradation_Table_does","Nyanseringstabellen finns inte."},
    	{"error", "fel"},
        {"Deleting_Gradation", "Det gick inte att ta bort nyanseringstabellen %1%."},
        {"Saving_Gradation", "Det gick inte att spara nyanseringstabellen %1%."},
    	{"Gradiation_Table_","Nyanseringstabell:"},
    	{"Loading_data_Please","Läser in data. Vänta..."},
    	{"Save","Spara"},
    	{"Save_Gradation_Table","Spara nyanseringstabell"},
    	{"Remove","Ta bort"},
    	{"Are_you_sure_you_want","Är du säker på att du vill ta bort nyanseringstabellen %1%?"},
    	{"Deleting_Gradation1","Tar bort nyanseringstabell"},
    	{"Deleting_table_Please","Tar bort tabell. Vänta..."},
    	{"Revert","Återställ"},
    	{"Input_","Indata (%)"},
    	{"Output_","Utgångar (%)"},
    	{"Separations_","Separationer:"},
    	{"All_Colors","Alla färger"},
    	{"Black","Svart"},
    	{"Reset","Återställ"},
    	{"Undo","Ångra"},
    	{"Input_1","Inmatning:"},
    	{"Print","Skriv ut"},
    	{"User_points_","Användarpunkter:"},
    	{"Point_","\tPunkt["},
    	{"Output_1","Utdata:"},
    	{"Add","Lägg till"},
    	{"Contrast_Center","Kontrastcenter"},
    	{"HSL_Table_","HSL-tabell:"},
        {"Gradation_table_11","Nyanseringstabellen %1% finns redan. Vill du skriva över den?"},
    	{"question", "fråga"},
    	{"Table_name_", "Tabellnamn:"},
    	{"RTP_Jobs", "Bearbetade jobb"},
    	{"Open", "Öppna"},
		{"Name", "Namn"},
    	{"Pages", "Sidor"},
    	{"Size", "Storlek"},
        {"illegal_characters", "Ett namn för en nyanseringstabell får inte innehålla följande tecken: \\ /  :  *  ?  \"  >  <  |"},
    };

    /**
     * Hands back the one shared static array rather than a copy, so a caller that modifies a row
     * changes the text for everyone who later uses this class.
     */
    public Object[][] getContents() {
        return contents;
    }
}
