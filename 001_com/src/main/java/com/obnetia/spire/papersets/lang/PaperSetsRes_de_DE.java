/*
 * Supplies German text for the paper-sets screens as key/text pairs keyed like the base
 * PaperSetsRes table. Standard bundle lookup chooses it when the default locale is German for
 * Germany. The model's media type labels then read Paper and Transparency from this table, and the
 * dialogs read the others by the same keys.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The de_DE suffix in the class name is what bundle lookup matches against the locale, so it must
 * stay as is.
 */
public class PaperSetsRes_de_DE extends SpireResourceBundle
{
  public PaperSetsRes_de_DE() {
  }

  /**
   * Get the contents
   * @return the contents
   */
  public Object[][] getContents() {
    // Returns the shared static array itself on every call. Each left-hand key must equal its
    // counterpart in the base table. The right-hand text is used verbatim, including the leading
    // space in H and W and the trailing spaces of the delete prompt.
    return contents;
  }
  /**
     * German resource strings
     */
    static final Object[][] contents = new String[][] {
       {"Paper_Set_Title","Papiersätze"},
       {"Paper_Set_Properties","Papiersatz - Eigenschaften"},
       {"_Type_new_name_","<Neuen Namen eingeben>"},
       {"Paper_set_","Papiersatz-Nr."},
       {"The_paper_set_name","Der Papiersatzname ist bereits vorhanden. Wählen Sie einen anderen Namen"},
       {"Name_","Name:"},
       {"Size_","Format:"},
       {"x","X:"},
       {"y","Y:"},
       {"Color_","Farbe:"},
       {"Weight_","Gewicht:"},
       {"Coat_","Beschichtung:"},
       {"Type_","Typ:"},
       {"Paper_profile_label","Benutzerdefiniertes Profil:"},
       {"Not_calibrated","Nicht kalibriert"},
       {"LEF","LEF (quer)"},
       {"SEF","SEF (längs)"},
       {"Paper_Set_Name","Papiersatz-Name"},
       {"Calibration","Kalibrierung"},
       {"Size","Format"},
       {"Type","Typ"},
       {"Weight","Gewicht"},
       {"Coating","Beschichtung"},
       {"Color","Farbe"},
       {"Paper_profile","Benutzerdefiniertes Profil"},
       {"Coated","Gestrichen"},
       {"Uncoated","Ungestrichen"},
       {"Are_you_sure_to_want","Sind Sie sicher, dass Sie das folgende Objekt löschen möchten:  "},
       {"64_74_gsm","64-74 g/m²"},
       {"75_105_gsm","74-105 g/m²"},
       {"106_135_gsm","106-135 g/m²"},
       {"136_150_gsm","136-150 g/m²"},
       {"151_220_gsm","151-220 g/m²"},
       {"221_300_gsm","221-300 g/m²"},
       {"Paper", "Papier"},
       {"Transparency", "Durchsichtvorlage"},
       {"mm","mm"},
       {"in","in"},
       {"H"," H:"},
       {"W"," B:"},
       {"OK","OK"},
       {"Close","Schließen"},
       {"Cancel","Abbrechen"},
       {"Select","Auswählen"}
    };
}
