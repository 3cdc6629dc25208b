/*
 * Supplies Spanish text for the paper-sets screens as key/text pairs, using the same keys as the
 * base PaperSetsRes table. Standard bundle lookup picks it when the default locale is Spanish for
 * Spain. The model then labels media types with its Paper and Transparency entries.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Lookup finds this class only through the es_ES suffix appended to the base bundle name, so the
 * name must not change.
 */
public class PaperSetsRes_es_ES extends SpireResourceBundle
{
  public PaperSetsRes_es_ES() {
  }

  /**
   * Get the contents
   * @return the contents
   */
  public Object[][] getContents() {
    // Gives back the same static table each time. The keys have to match the base table exactly
    // for lookups to resolve here. Values are taken as written, so the leading space before the
    // height and width labels and the trailing spaces of the delete prompt are kept.
    return contents;
  }
  /**
     * Spanish resource strings
     */
    static final Object[][] contents = new String[][] {
       {"Paper_Set_Title","Juegos de papel"},
       {"Paper_Set_Properties","Propiedades del juego de papel"},
       {"_Type_new_name_","<Escribir nombre nuevo>"},
       {"Paper_set_","Juego de papel n.º"},
       {"The_paper_set_name","El nombre de juego de papel ya existe. Seleccione otro nombre"},
       {"Name_","Nombre:"},
       {"Size_","Tamaño:"},
       {"x","x:"},
       {"y","y:"},
       {"Color_","Color:"},
       {"Weight_","Peso:"},
       {"Coat_","Revestimiento:"},
       {"Type_","Tipo:"},
       {"Paper_profile_label","Perfil personalizado:"},
       {"Not_calibrated","No calibrado"},
       {"LEF","LEF"},
       {"SEF","SEF"},
       {"Paper_Set_Name","Nombre de juego de papel"},
       {"Calibration","Calibración"},
       {"Size","Tamaño"},
       {"Type","Tipo"},
       {"Weight","Peso"},
       {"Coating","Revestimiento"},
       {"Color","Color"},
       {"Paper_profile","Perfil personalizado"},
       {"Coated","Revestido"},
       {"Uncoated","No revestido"},
       {"Are_you_sure_to_want","¿Seguro que desea eliminar  "},
       {"64_74_gsm","64 - 74 g/m2"},
       {"75_105_gsm","75 - 105 g/m2"},
       {"106_135_gsm","106 - 135 g/m2"},
       {"136_150_gsm","136 - 150 g/m2"},
       {"151_220_gsm","151 - 220 g/m2"},
       {"221_300_gsm","221 - 300 g/m2"},
       {"Paper", "Papel"},
       {"Transparency", "Transparencia"},
       {"mm","mm"},
       {"in","pulg."},
       {"H"," Al.:"},
       {"W"," An.:"},
       {"OK","Aceptar"},
       {"Close","Cerrar"},
       {"Cancel","Cancelar"},
       {"Select","Seleccionar"}
    };
}
