/*
 * German text for the spot color editor screens, held as key and translation pairs. The keys and
 * their order mirror the English file in this package. As there, the Spot_Color_Editor value
 * starts with a space and the target_color_exist value contains an escaped newline.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SpotColorEditorRes_de_DE extends SpireResourceBundle
{
    /**
     * Although the field is declared as Object[][], the array is created as String[][], so only
     * String values can be stored into a row without an ArrayStoreException. The trailing comma
     * after the last row is legal in a Java array initializer and lets new rows be appended.
     */
    static final Object[][] contents= new String[][]
    {
     {"_cmyk_source_value", "CMYK-Quellwert:"},
     {"_cmyk_target_value", "CMYK-Zielwert:"},
     {"_gray_source_value", "Grau-Quellwert:"},
     {"_rgb_source_value", "RGB-Quellwert:"},
     {"_type_first_letters", "(geben Sie die ersten Buchstaben hier ein)"},
     {"_Type_in_name_of_new", "(Name der neuen Farbe eingeben)"},
     {"Apply", "Übern."},
     {"Are_you_sure_you_want1", "Sind Sie sicher, dass Sie Farbe aus dem kundenspezifischen Verzeichnis entfernen möchten?"},
     {"Aspot_color_with_this", "Eine Schmuckfarbe mit diesem Namen ist bereits vorhanden. Möchten Sie diese überschreiben?"},
     {"Cancel", "Abbrechen"},
     {"Close", "Schließen"},
     {"Color_", "Farbe:"},
     {"Color_Information", "Farbinformationen"},
     {"Color_name_", "Farbname:"},
     {"Color_name_1", "Farbname:"},
     {"Corrected_", "Korrigiert:"},
     {"Original_", "Original:"},
     {"Predefined_spot_list_", "Vordefinierte Schmuckfarbenliste:"},
     {"protect_cmyk", "CMYK schützen"},
     {"protect_gray", "Graustufen schützen"},
     {"protect_rgb", "RGB schützen"},
     {"res_Custom_Dictionary", "Benutzerdefiniertes Verzeichnis"},
     {"res_Entire_Collection", "(Gesamte vordefinierte Liste)"},
     {"Reset", "Zurücksetzen"},
     {"Save", "Speichern"},
     {"Source_Values_", "Quellwerte:"},
     {"Spot Editor", "Schmuckfarben-Editor"},
     {"Spot_Color_Editor", " Schmuckfarben-Editor"},
     {"Spot_dictionary_", "Schmuckfarb.-Verz.:"},
     {"spot_editor", "Schmuckfarben-Editor"},
     {"target_color_exist", "Aktuelle Quellfarbe ist bereits zugeordnet. \n - Speichervorgang abgebrochen"},
     {"invalid_color_name", "Ungültiger Farbname"},
    };
    
    /**
     * Returns the static array itself rather than a copy.
     */
    @Override
    public Object[][] getContents(){ return contents; }
}
