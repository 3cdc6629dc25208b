/*
 * Spanish text for the spot color editor, as pairs of a fixed key and its translated label or
 * message. Every key of the English file in this package appears here in the same order, and only
 * the second element of each row differs. Color_name_ and Color_name_1 again share one value.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SpotColorEditorRes_es_ES extends SpireResourceBundle
{
    /**
     * Runtime type String[][] means a non-String value written into a row throws
     * ArrayStoreException. The values for Spot Editor, Spot_Color_Editor and spot_editor are the
     * same words, the second with a leading space.
     */
    static final Object[][] contents= new String[][]
    {
     {"_cmyk_source_value", "Valor de origen CMYK:"},
     {"_cmyk_target_value", "Valor de destino CMYK:"},
     {"_gray_source_value", "Valor de origen gris:"},
     {"_rgb_source_value", "Valor de origen RGB:"},
     {"_type_first_letters", "(Escriba las primeras letras aquí)"},
     {"_Type_in_name_of_new", "(Escriba el nombre del color nuevo)"},
     {"Apply", "Aplicar"},
     {"Are_you_sure_you_want1", "¿Seguro que desea quitar el color del diccionario personalizado?"},
     {"Aspot_color_with_this", "Ya existe un color plano con ese nombre. ¿Desea sobrescribirlo?"},
     {"Cancel", "Cancelar"},
     {"Close", "Cerrar"},
     {"Color_", "Color:"},
     {"Color_Information", "Información de color"},
     {"Color_name_", "Nombre del color:"},
     {"Color_name_1", "Nombre del color:"},
     {"Corrected_", "Corregido:"},
     {"Original_", "Original:"},
     {"Predefined_spot_list_", "Lista de colores planos predefinidos:"},
     {"protect_cmyk", "Proteger CMYK"},
     {"protect_gray", "Proteger grises"},
     {"protect_rgb", "Proteger RGB"},
     {"res_Custom_Dictionary", "Diccionario personalizado"},
     {"res_Entire_Collection", "(Toda la lista predefinida)"},
     {"Reset", "Restablecer"},
     {"Save", "Guardar"},
     {"Source_Values_", "Valores de origen:"},
     {"Spot Editor", "Editor de colores planos"},
     {"Spot_Color_Editor", " Editor de colores planos"},
     {"Spot_dictionary_", "Diccionario de colores planos:"},
     {"spot_editor", "Editor de colores planos"},
     {"target_color_exist", "El color de origen actual ya está asignado. \n Operación de guardar cancelada"},
     {"invalid_color_name", "Nombre de color no válido"},
    };
    
    /**
     * Returns the same static array on every call, uncopied.
     */
    @Override
    public Object[][] getContents(){ return contents; }
}
