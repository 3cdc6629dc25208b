/*
 * Supplies French text for the paper-sets screens as key/text pairs with the same keys as the base
 * PaperSetsRes table. Standard bundle lookup selects it when the default locale is French for
 * France. The model's media type labels come from its Paper and Transparency entries.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The fr_FR suffix is how bundle lookup connects this class to the locale, so the name must stay
 * as is.
 */
public class PaperSetsRes_fr_FR extends SpireResourceBundle
{
  public PaperSetsRes_fr_FR() {
  }

  /**
   * Get the contents
   * @return the contents
   */
  public Object[][] getContents() {
    // Returns the shared static table on every call. Keys must match the base table exactly.
    // Values are used verbatim, so the space before each colon and the leading space in H and W
    // remain part of the displayed text.
    return contents;
  }
  /**
     * French resource strings
     */
    static final Object[][] contents = new String[][] {
       {"Paper_Set_Title","Jeux de papier"},
       {"Paper_Set_Properties","Propriétés du jeu de papier"},
       {"_Type_new_name_","<Saisissez un nouveau nom>"},
       {"Paper_set_","N° du jeu de papier"},
       {"The_paper_set_name","Ce jeu de papier existe déjà. Veuillez choisir un autre nom."},
       {"Name_","Nom :"},
       {"Size_","Taille :"},
       {"x","X :"},
       {"y","Y :"},
       {"Color_","Couleur :"},
       {"Weight_","Grammage :"},
       {"Coat_","Couche :"},
       {"Type_","Type :"},
       {"Paper_profile_label","Profil personnalisé :"},
       {"Not_calibrated","Non calibré"},
       {"LEF","LEF"},
       {"SEF","SEF"},
       {"Paper_Set_Name","Nom du jeu de papier"},
       {"Calibration","Calibrage"},
       {"Size","Format"},
       {"Type","Type"},
       {"Weight","Grammage"},
       {"Coating","Couche"},
       {"Color","Couleur"},
       {"Paper_profile","Profil personnalisé"},
       {"Coated","Couché"},
       {"Uncoated","Non couché"},
       {"Are_you_sure_to_want","Êtes-vous sûr de vouloir supprimer  "},
       {"64_74_gsm","64-74 g/m²"},
       {"75_105_gsm","75-105 g/m²"},
       {"106_135_gsm","106-135 g/m²"},
       {"136_150_gsm","136-150 g/m²"},
       {"151_220_gsm","151-220 g/m²"},
       {"221_300_gsm","221-300 g/m²"},
       {"Paper", "Papier"},
       {"Transparency", "Transparent"},
       {"mm","mm"},
       {"in","po"},
       {"H"," H :"},
       {"W"," L :"},
       {"OK","OK"},
       {"Close","Fermer"},
       {"Cancel","Annuler"},
       {"Select","Sélectionner"}
    };
}
