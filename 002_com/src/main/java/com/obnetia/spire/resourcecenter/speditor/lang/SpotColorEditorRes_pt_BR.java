/*
 * Supplies the Brazilian Portuguese (pt_BR) text of the spot color editor as a key and text table
 * that getContents returns unchanged. Lookups go by key, so the left column must match the keys
 * that callers and the other locale tables here use exactly, including case.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The country suffix keeps this class apart from pt_PT, so each Portuguese variant has its own
 * wording.
 */
public class SpotColorEditorRes_pt_BR extends SpireResourceBundle
{
 /**
  * The field is typed Object[][] but built as String[][], so storing anything but a String in a
  * row fails with ArrayStoreException. The target_color_exist text holds a newline character
  * between its two parts.
  */
 static final Object[][] contents=new String[][]{
  { "_cmyk_source_value", "Valor de origem CMYK:" },
  { "_cmyk_target_value", "Valor de dest. CMYK:" },
  { "_gray_source_value", "Valor de orig. cinza:" },
  { "_rgb_source_value", "Valor de orig. RGB:" },
  { "_type_first_letters", "(Digite as primeiras letras aqui)" },
  { "_Type_in_name_of_new", "(Digite o nome da nova cor)" },
  { "Apply", "Aplicar" },
  { "Are_you_sure_you_want1", "Tem certeza de que deseja remover a cor do dicion\u00E1rio personalizado?" },
  { "Aspot_color_with_this", "J\u00E1 existe uma cor pontual com esse nome. Deseja substitu\u00ED-la?" },
  { "Cancel", "Cancelar" },
  { "Close", "Fechar" },
  { "Color_", "Cor:" },
  { "Color_Information", "Informa\u00E7\u00F5es sobre a cor" },
  { "Color_name_", "Nome da cor:" },
  { "Color_name_1", "Nome da cor:" },
  { "Corrected_", "Corrigido:" },
  { "Original_", "Original:" },
  { "Predefined_spot_list_", "Lista cor pontual predef.:" },
  { "protect_cmyk", "Proteger CMYK" },
  { "protect_gray", "Proteger escala de tons" },
  { "protect_rgb", "Proteger RGB" },
  { "res_Custom_Dictionary", "Dicion\u00E1rio personalizado" },
  { "res_Entire_Collection", "(Lista predefinida inteira)" },
  { "Reset", "Redefinir" },
  { "Save", "Salvar" },
  { "Source_Values_", "Valores de orig.:" },
  { "Spot Editor", "Editor de cor pontual" },
  { "Spot_Color_Editor", " Editor da cor pontual" },
  { "Spot_dictionary_", "Dicion\u00E1rio da cor pontual." },
  { "spot_editor", "Editor de cor pontual" },
  { "target_color_exist", "Cor de origem atual j\u00E1 est\u00E1 mapeada \n Salvar cancelado" },
  { "invalid_color_name", "Nome de cor inv\u00E1lido" }
 };
 /**
  * Every call gets the same shared array.
  */
 @Override
 public Object[][] getContents(){return contents;}
}
