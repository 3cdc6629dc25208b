/*
 * Finnish text for the spot color editor, kept as rows of key then translation. The key column
 * copies the English file in this package entry for entry, so each of its thirty-two keys has a
 * Finnish value here too.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SpotColorEditorRes_fi_FI extends SpireResourceBundle
{
    /**
     * The array is built as String[][] behind an Object[][] field, so assigning a non-String into
     * a row fails with ArrayStoreException. The target_color_exist value keeps the escaped
     * newline, and Spot_Color_Editor keeps the leading space.
     */
    static final Object[][] contents= new String[][]
    {
     {"_cmyk_source_value", "CMYK-lähdearvo:"},
     {"_cmyk_target_value", "CMYK-kohdearvo:"},
     {"_gray_source_value", "Harmaasävyjen lähdearvo:"},
     {"_rgb_source_value", "RGB-lähdearvo:"},
     {"_type_first_letters", "(Kirjoita ensimmäiset kirjaimet tähän)"},
     {"_Type_in_name_of_new", "(Kirjoita uuden värin nimi)"},
     {"Apply", "Käytä"},
     {"Are_you_sure_you_want1", "Haluatko varmasti poistaa värin mukautetusta väritaulukosta?"},
     {"Aspot_color_with_this", "Tämänniminen spottiväri on jo olemassa. Haluatko korvata sen?"},
     {"Cancel", "Peruuta"},
     {"Close", "Sulje"},
     {"Color_", "Väri:"},
     {"Color_Information", "Väritiedot"},
     {"Color_name_", "Värin nimi:"},
     {"Color_name_1", "Värin nimi:"},
     {"Corrected_", "Korjattu:"},
     {"Original_", "Alkuperäinen:"},
     {"Predefined_spot_list_", "Ennalta määritetty spottiväriluettelo:"},
     {"protect_cmyk", "Suojaa CMYK"},
     {"protect_gray", "Suojaa harmaasävyt"},
     {"protect_rgb", "Suojaa RGB"},
     {"res_Custom_Dictionary", "Mukautettu väritaulukko"},
     {"res_Entire_Collection", "(Koko esimääritysluettelo)"},
     {"Reset", "Palauta"},
     {"Save", "Tallenna"},
     {"Source_Values_", "Lähdearvot:"},
     {"Spot Editor", "Spottien muokkausohjelma"},
     {"Spot_Color_Editor", " Spottivärien muokkausohjelma"},
     {"Spot_dictionary_", "Spottitaulukko:"},
     {"spot_editor", "Spottien muokkausohjelma"},
     {"target_color_exist", "Nykyinen lähdeväri on jo valittu. \n Tallenna peruutettu"},
     {"invalid_color_name", "Virheellinen värin nimi"},
    };
    
    /**
     * Returns this shared static array without copying it.
     */
    @Override
    public Object[][] getContents(){ return contents; }
}
