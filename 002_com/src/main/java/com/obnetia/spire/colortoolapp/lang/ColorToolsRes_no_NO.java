/*
 * Supplies the Norwegian display text for the color tool screens, such as the gradation,
 * brightness/contrast, hue/saturation and CMYK correction dialogs. It does this through a fixed
 * table of key/value string pairs that getContents hands to the SpireResourceBundle it extends.
 * Its keys are the same identifiers as those of the two Portuguese bundles beside it. A key
 * therefore finds its text in whichever of these locales is chosen.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ColorToolsRes_no_NO extends SpireResourceBundle
{
    /**
     * Each row is {key, text}. Several texts, such as Table_changed and Saving_Gradation, keep a
     * %1% token where the sentence names a gradation table. The Point_ text begins with a tab
     * character. The illegal_characters text uses \\ and \" escapes, so it shows a single
     * backslash and a double quote. DefaultTable keeps the same value, DefaultGradTable, in every
     * locale shown. The array is created as String[][], so storing a non-String element through it
     * would throw ArrayStoreException.
     */
    private static final Object[][] contents = new String[][] {
        {"Gradation_Tool", "Graderingsverktøy"},
        {"Brightness", "Lysstyrke"},
        {"Contrast", "Kontrast"},
        {"DefaultTable", "DefaultGradTable"},
        {"OK", "OK"},
        {"Cancel", "Avbryt"},
        {"Close", "Lukk"},
        {"Lightness", "Lysstyrke"},
        {"Saturation", "Metning"},
        {"Hue", "Nyanse"},
        {"Dialog", "Dialog"},
        {"Gradations", "Graderinger"},
        {"Hue_Saturation", "Nyanse Metning Lysstyrke"},
        {"Gradiations", "Graderinger"},
        {"Brightness_Contrast", "Lysstyrke Kontrast"},
        {"H", "H:"},
        {"S", "M:"},
        {"L", "L:"},
        {"Preview_File_", "Forhåndsvis fil:"},
        {"Browse_", "Bla gjennom..."},
        {"C", "C:"},
        {"M", "M:"},
        {"Y", "y:"},
        {"K", "K:"},
        {"Red", "Red"},
        {"Yellow", "Yellow"},
        {"Green", "Green"},
        {"Cyan", "Cyan"},
        {"Blue", "Blue"},
        {"Magenta", "Magenta"},
        {"Predefined_Colors_", "Forhåndsdefinerte farger:"},
        {"Adjust_Color_Range", "Juster fargeområde"},
        {"CMYK_Correction", "CMYK-korrigering"},
        {"Gradation_table_1", "Graderingstabellen %1% finnes ikke på server. Standard graderingstabell vil lastes i stedet."},
        {"Table_changed", "Graderingstabellen %1% er endret. Vil du lagre endringene?"},
        {"warning", "advarsel"},
        {"Gradation_Table_1", "Graderingstabellen %1% finnes ikke."},
        {"Gradation_Table_does", "Graderingstabellen finnes ikke."},
        {"error", "feil"},
        {"Deleting_Gradation", "Sletting av graderingstabellen %1% mislyktes."},
        {"Saving_Gradation", "Lagring av graderingstabellen %1% mislyktes."},
        {"Gradiation_Table_", "Graderingstabell:"},
        {"Loading_data_Please", "Laster data. Vennligst vent..."},
        {"Save", "Lagre"},
        {"Save_Gradation_Table", "Lagre graderingtabell"},
        {"Remove", "Fjern"},
        {"Are_you_sure_you_want", "Er du sikker på at du vil slette graderingstabell %1%?"},
        {"Deleting_Gradation1", "Sletter graderingstabell"},
        {"Deleting_table_Please", "Sletter tabell. Vennligst vent..."},
        {"Revert", "Gå tilbake"},
        {"Input_", "Inndata (%)"},
        {"Output_", "Utdata  (%)"},
        {"Separations_", "Separasjoner:"},
        {"All_Colors", "Alle farger"},
        {"Black", "Black"},
        {"Reset", "Tilbakestill"},
        {"Undo", "Angre"},
        {"Input_1", "Inndata:"},
        {"Print", "Skriv ut"},
        {"User_points_", "Brukerpoeng:"},
        {"Point_", "	Punkter["},
        {"Output_1", "Utdata:"},
        {"Add", "Legg til"},
        {"Contrast_Center", "Kontrastsenter"},
        {"HSL_Table_", "HSL-tabell:"},
        {"Gradation_table_11", "Graderingstabellen %1% finnes allerede. Vil du overskrive den?"},
        {"question", "spørsmål"},
        {"Table_name_", "Tabellnavn:"},
        {"RTP_Jobs", "Behandlede jobber"},
        {"Open", "Åpne"},
        {"Name", "Navn"},
        {"Pages", "Sider"},
        {"Size", "Størrelse"},
	{"illegal_characters","A Navnet på graderingstabellen kan ikke inneholde noen av de følgende tegnene: \\  /  :  *  ?  \"  >  <  |"},
    };

    /**
     * Overrides the SpireResourceBundle hook that supplies this bundle's key/value pairs.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array itself, not a copy, so every caller shares one instance, and a
        // change made through it would show in all later lookups.
        return contents;
    }
}
