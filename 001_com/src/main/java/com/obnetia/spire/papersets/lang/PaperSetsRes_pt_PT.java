/*
 * Supplies European Portuguese strings for the paper-set screens in one static key/value table
 * handed out by getContents.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_pt_PT extends SpireResourceBundle {

  /**
   * The array is created as String[][] behind an Object[][] field, so only String cells can be
   * stored, and any other type throws ArrayStoreException at the assignment. The final modifier
   * fixes only the reference, not the cells. The "Are_you_sure_to_want" value ends in two spaces
   * that belong to the message.
   */
  static final Object[ ][ ] contents = new String[][] {
   {"Paper_Set_Title", "Conjuntos de Papel" },
   {"Paper_Set_Properties", "Propriedades do Conjunto de Papel" },
   {"_Type_new_name_", "<Escreva o novo nome>" },
   {"Paper_set_", "Conjunto de papel nº" },
   {"The_paper_set_name", "O nome do conjunto de papel já existe. Escolha outro nome" },
   {"Name_", "Nome:" },
   {"Size_", "Tamanho:" },
   {"x", "x:" },
   {"y", "y:" },
   {"Color_", "Cor:" },
   {"Weight_", "Gramagem:" },
   {"Coat_", "Revestir:" },
   {"Type_", "Tipo:" },
   {"Paper_profile_label", "Perfil personalizado:" },
   {"Not_calibrated", "Não calibrado" },
   {"LEF", "LEF" },
   {"SEF", "SEF" },
   {"Paper_Set_Name", "Nome do Conjunto de Papel" },
   {"Calibration", "Calibração" },
   {"Size", "Tamanho" },
   {"Type", "Tipo" },
   {"Weight", "Gramagem" },
   {"Coating", "Revestimento" },
   {"Color", "Cor" },
   {"Paper_profile", "Perfil personalizado" },
   {"Coated", "Revestido" },
   {"Uncoated", "Sem revestimento" },
   {"Are_you_sure_to_want", "Tem a certeza de que pretende eliminar  " },
   {"64_74_gsm", "64-74 g/m²" },
   {"75_105_gsm", "75-105 g/m²" },
   {"106_135_gsm", "106-135 g/m²" },
   {"136_150_gsm", "136-150 g/m²" },
   {"151_220_gsm", "151-220 g/m²" },
   {"221_300_gsm", "221-300 g/m²" },
   {"Paper", "Papel" },
   {"Transparency", "Transparência" },
   {"mm", "mm" },
   {"in", "pol" },
   {"H", " A:" },
   {"W", " L:" },
   {"OK", "OK" },
   {"Close", "Fechar" },
   {"Cancel", "Cancelar" },
   {"Select", "Seleccionar" }
  };

  /**
   * No copy is made: every call returns the same static array.
   */
  public Object[][] getContents() {
    return contents;
  }
}
