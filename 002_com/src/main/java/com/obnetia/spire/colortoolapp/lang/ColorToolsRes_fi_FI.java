/*
 * Maps the same keys as ColorToolsRes_es_ES to Finnish text for the gradation, HSL and CMYK
 * editing screens, including their confirmation and error messages. The text lives in one static
 * array of key/text rows, and getContents returns it. Nothing else is stored, so there is no call
 * order to respect.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Extends SpireResourceBundle and supplies only data; it adds no lookup logic of its own.
 */
public class ColorToolsRes_fi_FI extends SpireResourceBundle {
    /**
     * Distinct keys can share text: "Reset" and "Revert" both map to "Palauta". Messages such as
     * "Table_changed" carry a %1% token inside the string, which this class stores unchanged and
     * never fills in. The "Point_" value begins with a literal tab character and ends with an open
     * bracket.
     */
    private final static Object[][] contents = new String[][]{{"Gradation_Tool", "Liukuvärityökalu"}, {"Brightness", "Kirkkaus"}, {"Contrast", "Kontrasti"}, {"DefaultTable", "DefaultGradTable"}, {"OK", "OK"}, {"Cancel", "Peruuta"}, {"Close", "Sulje"}, {"Lightness", "Vaaleus"}, {"Saturation", "Värikylläisyys"}, {"Hue", "Sävy"}, {"Dialog", "Ikkuna"}, {"Gradations", "Liukuvärit"}, {"Hue_Saturation", "Sävy Värikylläisyys Vaaleus"}, {"Gradiations", "Liukuvärit"}, {"Brightness_Contrast", "Kirkkaus Kontrasti"}, {"H", "H:"}, {"S", "S:"}, {"L", "L:"}, {"Preview_File_", "Esikatsele tiedosto:"}, {"Browse_", "Selaa..."}, {"C", "C:"}, {"M", "M:"}, {"Y", "Y:"}, {"K", "K:"}, {"Red", "Punainen"}, {"Yellow", "Keltainen"}, {"Green", "Vihreä"}, {"Cyan", "Syaani"}, {"Blue", "Sininen"}, {"Magenta", "Magenta"}, {"Predefined_Colors_", "Ennalta määritetyt värit:"}, {"Adjust_Color_Range", "Värialueen säätäminen"}, {"CMYK_Correction", "CMYK-korjaus"}, {"Gradation_table_1", "Liukuväritaulukkoa %1% ei löydy palvelimelta. Ladataan oletusliukuväritaulukko."}, {"Table_changed", "Liukuväritaulukko %1% on muttunut. Haluatko tallentaa muutokset?"}, {"warning", "varoitus"}, {"Gradation_Table_1", "Liukuväritaulukkoa %1% ei ole olemassa."}, {"Gradation_Table_does", "Liukuväritaulukkoa ei ole olemassa."}, {"error", "virhe"}, {"Deleting_Gradation", "Liukuväritaulukkoa %1% ei voitu poistaa."}, {"Saving_Gradation", "Liukuväritaulukkoa %1% ei voitu tallentaa."}, {"Gradiation_Table_", "Liukuväritaulukko:"}, {"Loading_data_Please", "Ladataan tietoja. Odota hetki..."}, {"Save", "Tallenna"}, {"Save_Gradation_Table", "Tallenna liukuväritaulukko"}, {"Remove", "Poista"}, {"Are_you_sure_you_want", "Haluatko varmasti poistaa liukuväritaulukon %1%?"}, {"Deleting_Gradation1", "Poistetaan liukuväritaulukkoa"}, {"Deleting_table_Please", "Poistetaan taulukkoa. Odota hetki..."}, {"Revert", "Palauta"}, {"Input_", "Syöte (%)"}, {"Output_", "Tuloste (%)"}, {"Separations_", "Värierottelut:"}, {"All_Colors", "Kaikki värit"}, {"Black", "Musta"}, {"Reset", "Palauta"}, {"Undo", "Kumoa"}, {"Input_1", "Syöte:"}, {"Print", "Tulosta"}, {"User_points_", "Käyttäjän pisteet:"}, {"Point_", "	Piste["}, {"Output_1", "Tuloste:"}, {"Add", "Lisää"}, {"Contrast_Center", "Kontrastikeskus"}, {"HSL_Table_", "HSL-taulukko:"}, {"Gradation_table_11", "Liukuväritaulukko %1% on jo olemassa. Haluatko korvata sen?"}, {"question", "kysymys"}, {"Table_name_", "Taulukon nimi:"}, {"RTP_Jobs", "Käsitellyt työt"}, {"Open", "Avaa"}, {"Name", "Nimi"}, {"Pages", "Sivumäärä"}, {"Size", "Koko"}, {"illegal_characters", "Liukuväritaulukon nimi ei voi sisältää seuraavia merkkejä: \\  /  :  *  ?  \"  >  <  |"}};

    public Object[][] getContents() {
        // The same array instance is returned on every call, so all callers share its rows.
        return contents;
    }
}
