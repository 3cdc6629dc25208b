/*
 * Gives Brazilian Portuguese text for the paper-set views as a static two-column string table,
 * created at class load and returned by getContents.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Uses the same 44 keys as the pt_PT table and differs from it only in values, for example
 * "Calibragem" here against "Calibração" there.
 */
public class PaperSetsRes_pt_BR extends SpireResourceBundle {

  /**
   * Each row is {key, text}. The unit row "in" maps to "pol.", and rows "H" and "W" map to " A:"
   * and " L:", each keeping a leading space in the value.
   */
  static final Object[ ][ ] contents = new String[][] {
   {"Paper_Set_Title", "Conjuntos de papel" },
   {"Paper_Set_Properties", "Propriedades do conjunto de papel" },
   {"_Type_new_name_", "<Digite o novo nome>" },
   {"Paper_set_", "Conjunto de papel nº" },
   {"The_paper_set_name", "O nome do conjunto de papel já existe. Escolha outro nome" },
   {"Name_", "Nome:" },
   {"Size_", "Tamanho:" },
   {"x", "x:" },
   {"y", "y:" },
   {"Color_", "Cor:" },
   {"Weight_", "Peso:" },
   {"Coat_", "Revestimento:" },
   {"Type_", "Tipo:" },
   {"Paper_profile_label", "Perfil de personalização:" },
   {"Not_calibrated", "Não calibrado" },
   {"LEF", "LEF" },
   {"SEF", "SEF" },
   {"Paper_Set_Name", "Nome do conjunto de papel" },
   {"Calibration", "Calibragem" },
   {"Size", "Tamanho" },
   {"Type", "Tipo" },
   {"Weight", "Peso" },
   {"Coating", "Revestimento" },
   {"Color", "Cor" },
   {"Paper_profile", "Perfil de personalização" },
   {"Coated", "Revestido" },
   {"Uncoated", "Não revestido" },
   {"Are_you_sure_to_want", "Tem certeza de que deseja excluir  " },
   {"64_74_gsm", "64-74 g/m²" },
   {"75_105_gsm", "75-105 g/m²" },
   {"106_135_gsm", "106-135 g/m²" },
   {"136_150_gsm", "136-150 g/m²" },
   {"151_220_gsm", "151-220 g/m²" },
   {"221_300_gsm", "221-300 g/m²" },
   {"Paper", "Papel" },
   {"Transparency", "Transparência" },
   {"mm", "mm" },
   {"in", "pol." },
   {"H", " A:" },
   {"W", " L:" },
   {"OK", "OK" },
   {"Close", "Fechar" },
   {"Cancel", "Cancelar" },
   {"Select", "Selecionar" }
  };

  public Object[][] getContents() {
    return contents;
  }
}
