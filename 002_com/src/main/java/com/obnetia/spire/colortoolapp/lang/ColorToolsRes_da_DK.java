package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ColorToolsRes_da_DK extends SpireResourceBundle {

    /**
     * Like the English table, this is created as String[][], so only String values can be stored.
     * Values split across lines with + are joined by the compiler into one constant, so the space
     * kept before a closing quote, as in "serveren. ", is what separates the two sentences.
     */
    private static final Object[][] contents = new String[][]{

            {"Gradation_Tool", "Overgangsv\u00e6rkt\u00f8j"},
            {"Brightness", "Lysstyrke"},
            {"Contrast", "Kontrast"},
            {"DefaultTable", "Standardovergangstabel"},
            {"OK", "OK"},
            {"Cancel", "Annuller"},
            {"Close", "Luk"},
            {"Lightness", "Lyshed"},
            {"Saturation", "M\u00e6tning"},
            {"Hue", "Nuance"},
            {"Dialog", "Dialogboks"},
            {"Gradations", "Overgange"},
            {"Hue_Saturation", "Nuance M\u00e6tning Lyshed"},
            {"Gradiations", "Overgange"},
            {"Brightness_Contrast", "Lysstyrke Kontrast"},

            {"H", "H:"},
            {"S", "S:"},
            {"L", "L:"},
            {"Preview_File_", "Vis fil:"},
            {"Browse_", "Gennemse..."},

            {"C", "C:."},
            {"M", "M:"},
            {"Y", "Y:"},
            {"K", "K:"},
            {"Red", "R\u00f8d"},
            {"Yellow", "Gul"},
            {"Green", "Gr\u00f8n"},
            {"Cyan", "Cyan"},
            {"Blue", "Bl\u00e5"},
            {"Magenta", "Magenta"},
            {"Predefined_Colors_", "Foruddefinerede farver:"},
            {"Adjust_Color_Range", "Juster farveomr\u00e5de"},
            {"CMYK_Correction", "CMYK-korrektion"},

            {"Gradation_table_1", "Overgangstabellen %1% findes ikke p\u00e5 serveren. " +
                                  "Standardovergangstabellen indl\u00e6ses i stedet for."},
            {"Table_changed", "Overgangstabel %1% er \u00e6ndret. Vil du gemme \u00e6ndringerne?"},
            {"warning", "advarsel"},
            {"Gradation_Table_1", "Overgangstabellen %1% findes ikke."},
            {"Gradation_Table_does", "Overgangstabellen findes ikke."},
            {"error", "fejl"},
            {"Deleting_Gradation", "Overgangstabel %1% kunne ikke slettes"},
            {"Saving_Gradation", "Overgangstabel %1% kunne ikke gemmes"},
            {"Gradiation_Table_", "Overgangstabel:"},
            {"Loading_data_Please", "Indl\u00e6ser data. Vent et \u00f8jeblik..."},
            {"Save", "Gem"},
            {"Save_Gradation_Table", "Gem overgangstabel"},
            {"Remove", "Fjern"},
            {"Are_you_sure_you_want", "Er du sikker p\u00e5, du vil slette %1% overgangstabel?"},
            {"Deleting_Gradation1", "Sletter overgangstabel"},
            {"Deleting_table_Please", "Sletter tabel. Vent et \u00f8jeblik..."},
            {"Revert", "Som f\u00f8r"},

            {"Input_", "Input (%)"},
            {"Output_", "Output (%)"},
            {"Separations_", "Separationer:"},
            {"All_Colors", "Alle farver"},
            {"Black", "Sort"},
            {"Reset", "Nulstil"},
            {"Undo", "Fortryd"},
            {"Input_1", "Input:"},
            {"Print", "Udskriv"},
            {"User_points_", "Brugerpunkter:"},
            {"Point_", "\tPunkt["},
            {"Output_1", "Output:"},
            {"Add", "Tilf\u00f8j"},
            {"Contrast_Center", "Kontrastcenter"},
            {"HSL_Table_", "HSL-tabel:"},

            {"Gradation_table_11", "Overgangstabel %1% eksisterer allerede. " +
                                   "Vil du overskrive den?"},
            {"question", "sp\u00f8rgsm\u00e5l"},

            {"Table_name_", "Tabelnavn:"},

            {"RTP_Jobs", "Behandlede job"},
            {"Open", "\u00c5bn"},
            {"Name", "Navn"},
            {"Pages", "Sider"},
            {"Size", "St\u00f8rrelse"},

            {"illegal_characters", "En overgangstabel m\u00e5 ikke indeholde nogen af f\u00f8lgende " +
                                   "tegn: \\/  :  *  ?  \"  >  <  |"}

    };

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return contents;
    }
}
