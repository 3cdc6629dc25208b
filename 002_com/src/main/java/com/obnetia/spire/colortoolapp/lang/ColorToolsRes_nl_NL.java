/*
 * Maps the shared lookup keys to Dutch text for the gradation, HSL and CMYK screens, their
 * confirmations and their failure messages. Every entry is a {key, text} row in one static array
 * created once at class load. getContents returns that array, and the class holds nothing else.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _nl_NL suffix identifies Dutch as used in the Netherlands, in the language_COUNTRY form of
 * Java resource bundle names.
 */
public class ColorToolsRes_nl_NL extends SpireResourceBundle {
    /**
     * Values are stored exactly as written: "Open" maps to the identical word "Open", and
     * "DefaultTable" keeps "DefaultGradTable", as in the other four tables. In
     * "illegal_characters" the escaped \\ is followed directly by /, so the message shows \/ as
     * one run before the spaced characters : * ? " > < |. Both "Gradations" and "Gradiations" are
     * present, and both map to "Gradaties".
     */
    private final static Object[][] contents = new String[][]{{"Gradation_Tool", "Gradatiehulpmiddel"}, {"Brightness", "Helderheid"}, {"Contrast", "Contrast"}, {"DefaultTable", "DefaultGradTable"}, {"OK", "OK"}, {"Cancel", "Annuleren"}, {"Close", "Sluiten"}, {"Lightness", "Lichtheid"}, {"Saturation", "Verzadiging"}, {"Hue", "Tint"}, {"Dialog", "Dialoog"}, {"Gradations", "Gradaties"}, {"Hue_Saturation", "Tint Verzadiging Lichtheid"}, {"Gradiations", "Gradaties"}, {"Brightness_Contrast", "Helderheid Contrast"}, {"H", "H:"}, {"S", "S:"}, {"L", "L:"}, {"Preview_File_", "Voorbeeld weergeven:"}, {"Browse_", "Bladeren..."}, {"C", "C:"}, {"M", "M"}, {"Y", "Y:"}, {"K", "K:"}, {"Red", "Rood"}, {"Yellow", "Geel"}, {"Green", "Groen"}, {"Cyan", "Cyaan"}, {"Blue", "Blauw"}, {"Magenta", "Magenta"}, {"Predefined_Colors_", "Voorgedefinieerde kleuren:"}, {"Adjust_Color_Range", "Kleurbereik aanpassen"}, {"CMYK_Correction", "CMYK-correcite"}, {"Gradation_table_1", "Gradatietabel %1% bestaat niet op de server. In plaats daarvan wordt de standaard gradatietabel geladen."}, {"Table_changed", "Gradatietabel %1% is gewijzigd. Wilt u de wijzigingen opslaan?"}, {"warning", "waarschuwing"}, {"Gradation_Table_1", "Gradatietabel %1% bestaat niet."}, {"Gradation_Table_does", "Gradatietabel bestaat niet."}, {"error", "fout"}, {"Deleting_Gradation", "Verwijderen van gradatietabel %1% mislukt."}, {"Saving_Gradation", "Opslaan van gradatietabel %1% mislukt."}, {"Gradiation_Table_", "Gradatietabel:"}, {"Loading_data_Please", "Bezig met laden van gegevens. Een ogenblik geduld..."}, {"Save", "Opslaan"}, {"Save_Gradation_Table", "Gradatietabel opslaan"}, {"Remove", "Verwijderen"}, {"Are_you_sure_you_want", "Weet u zeker dat u gradatietabel %1% wilt verwijderen?"}, {"Deleting_Gradation1", "Gradatietabel wordt verwijderd"}, {"Deleting_table_Please", "Tabel wordt verwijderd. Een ogenblik geduld..."}, {"Revert", "Terugdraaien"}, {"Input_", "Invoer (%)"}, {"Output_", "Uitvoer (%)"}, {"Separations_", "Separaties:"}, {"All_Colors", "Alle kleuren"}, {"Black", "Zwart"}, {"Reset", "Opnieuw instellen"}, {"Undo", "Ongedaan maken"}, {"Input_1", "Invoer:"}, {"Print", "Afdrukken"}, {"User_points_", "Gebruikerspunten:"}, {"Point_", "	Punt["}, {"Output_1", "Uitvoer:"}, {"Add", "Toevoegen"}, {"Contrast_Center", "Contrastcentrum"}, {"HSL_Table_", "HSL-tabel:"}, {"Gradation_table_11", "Kalibratietabel %1% bestaat al. Wilt u deze vervangen?"}, {"question", "vraag"}, {"Table_name_", "Tabelnaam:"}, {"RTP_Jobs", "Verwerkte jobs"}, {"Open", "Open"}, {"Name", "Naam"}, {"Pages", "Pagina's"}, {"Size", "Formaat"}, {"illegal_characters", "De naam van een gradatietabel mag niet de volgende tekens bevatten: \\/  :  *  ?  \"  >  <  |"}};

    /**
     * Each call yields the same static array, so edits made through it are visible to all callers.
     */
    public Object[][] getContents() {
        return contents;
    }
}
