/*
 * Holds the European Portuguese (pt_PT) text of the spot color editor, one row per key, and
 * returns the table through getContents. Apart from the wording, it matches the pt_BR table key
 * for key, including the newline inside target_color_exist.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Java's ResourceBundle class naming ties this class to the pt_PT locale suffix.
 */
public class SpotColorEditorRes_pt_PT extends SpireResourceBundle
{
 /**
  * Keys are case-sensitive, so _type_first_letters and _Type_in_name_of_new are distinct entries,
  * as are Spot Editor and spot_editor. The key that contains a space must be looked up with that
  * space.
  */
 static final Object[][] contents=new String[][]{
  { "_cmyk_source_value", "Valor de origem CMYK:" },
  { "_cmyk_target_value", "Valor de destino CMYK:" },
  { "_gray_source_value", "Valor de origem cinz.:" },
  { "_rgb_source_value", "Valor de origem RGB:" },
  { "_type_first_letters", "(Escreva as primeiras letras aqui)" },
  { "_Type_in_name_of_new", "(Escreva o nome da nova cor)" },
  { "Apply", "Aplicar" },
  { "Are_you_sure_you_want1", "Tem a certeza de que pretende remover a cor do dicion\u00E1rio personalizado?" },
  { "Aspot_color_with_this", "J\u00E1 existe uma cor spot com este nome. Pretende substitu\u00ED-la?" },
  { "Cancel", "Cancelar" },
  { "Close", "Fechar" },
  { "Color_", "Cor:" },
  { "Color_Information", "Informa\u00E7\u00F5es sobre a cor" },
  { "Color_name_", "Nome da cor:" },
  { "Color_name_1", "Nome da cor:" },
  { "Corrected_", "Corrigido:" },
  { "Original_", "Original:" },
  { "Predefined_spot_list_", "Lista Spot predef.:" },
  { "protect_cmyk", "Proteger CMYK" },
  { "protect_gray", "Proteger Cinzentos" },
  { "protect_rgb", "Proteger RGB" },
  { "res_Custom_Dictionary", "Personalizar Dicion\u00E1rio" },
  { "res_Entire_Collection", "(Toda a lista predefinida)" },
  { "Reset", "Repor" },
  { "Save", "Guardar" },
  { "Source_Values_", "Valores de origem:" },
  { "Spot Editor", "Editor Spot" },
  { "Spot_Color_Editor", " Editor de Cores Spot" },
  { "Spot_dictionary_", "Dicion\u00E1rio spot:" },
  { "spot_editor", "Editor Spot" },
  { "target_color_exist", "A cor de origem actual j\u00E1 est\u00E1 mapeada. \n Grava\u00E7\u00E3o canc." },
  { "invalid_color_name", "Nome da cor inv\u00E1lido" }
 };
 /**
  * Returns the live static array, so a change to a row would show in every later lookup.
  */
 @Override
 public Object[][] getContents(){return contents;}
}
