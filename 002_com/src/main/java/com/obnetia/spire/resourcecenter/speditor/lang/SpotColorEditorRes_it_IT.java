/*
 * Italian text for the spot color editor, as rows pairing a key with its translation. The
 * thirty-two keys follow the English file in this package one for one. Renaming or adding a key
 * means editing this file and each of its sibling locale files too.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SpotColorEditorRes_it_IT extends SpireResourceBundle
{
    /**
     * The initializer creates a String[][], so although the field type is Object[][], a non-String
     * value stored into a row raises ArrayStoreException. The rows end with a trailing comma,
     * which Java accepts in array initializers.
     */
    static final Object[][] contents= new String[][]
    {
     {"_cmyk_source_value", "Valore origine CMYK:"},
     {"_cmyk_target_value", "Valore destinazione CMYK:"},
     {"_gray_source_value", "Valore origine grigio:"},
     {"_rgb_source_value", "Valore destinazione RGB:"},
     {"_type_first_letters", "(Digitare qui le prime lettere)"},
     {"_Type_in_name_of_new", "(Digitare nome di nuovo colore)"},
     {"Apply", "Applica"},
     {"Are_you_sure_you_want1", "Sicuro di voler rimuovere il colore dal dizionario personalizzato?"},
     {"Aspot_color_with_this", "Una tinta piatta con il nome specificato è già esistente. Sovrascriverla?"},
     {"Cancel", "Annulla"},
     {"Close", "Chiudi"},
     {"Color_", "Colore:"},
     {"Color_Information", "Informazioni sui colori"},
     {"Color_name_", "Nome colore:"},
     {"Color_name_1", "Nome colore:"},
     {"Corrected_", "Corretto:"},
     {"Original_", "Originale:"},
     {"Predefined_spot_list_", "Elenco tinte piatte predefinito:"},
     {"protect_cmyk", "Proteggi CMYK"},
     {"protect_gray", "Proteggi grigi"},
     {"protect_rgb", "Proteggi RGB"},
     {"res_Custom_Dictionary", "Dizionario personalizzato"},
     {"res_Entire_Collection", "(Elenco predefinito intero)"},
     {"Reset", "Ripristina"},
     {"Save", "Salva"},
     {"Source_Values_", "Valori origine:"},
     {"Spot Editor", "Editor tinte"},
     {"Spot_Color_Editor", " Editor tinte piatte"},
     {"Spot_dictionary_", "Dizionario tinte:"},
     {"spot_editor", "Editor tinte"},
     {"target_color_exist", "Colore di origine corrente già mappato. \n Salvataggio annullato"},
     {"invalid_color_name", "Nome colore non valido"},
    };
    
    /**
     * Returns the shared static array, not a copy.
     */
    @Override
    public Object[][] getContents(){ return contents; }
}
