/*
 * Supplies Italian (Italy) text for the paper-set screens as one static table of key/value rows.
 * The table is built when the class loads and getContents returns it unchanged, so nothing depends
 * on call order.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_it_IT extends SpireResourceBundle {

    /**
     * Rows are {key, text}, with the same 44 keys in the same order as the sibling tables. The
     * array's runtime type is String[][], so storing a non-String cell through this Object[][]
     * reference throws ArrayStoreException.
     */
    static final Object[ ][ ] contents = new String[][] {
       {"Paper_Set_Title", "Set carta" },
       {"Paper_Set_Properties", "Proprietà set carta" },
       {"_Type_new_name_", "<Digita nuovo nome>" },
       {"Paper_set_", "Num. set carta" },
       {"The_paper_set_name", "Nome set carta già esistente. Scegliere un altro nome" },
       {"Name_", "Nome:" },
       {"Size_", "Formato:" },
       {"x", "X:" },
       {"y", "Y:" },
       {"Color_", "Colore:" },
       {"Weight_", "Grammatura:" },
       {"Coat_", "Patinatura:" },
       {"Type_", "Tipo:" },
       {"Paper_profile_label", "Profilo personalizzato:" },
       {"Not_calibrated", "Non calibrato" },
       {"LEF", "LEF" },
       {"SEF", "SEF" },
       {"Paper_Set_Name", "Nome set carta" },
       {"Calibration", "Calibrazione" },
       {"Size", "Dimensioni" },
       {"Type", "Tipo" },
       {"Weight", "Grammatura" },
       {"Coating", "Patinatura" },
       {"Color", "Colore" },
       {"Paper_profile", "Profilo personalizzato" },
       {"Coated", "Patinata" },
       {"Uncoated", "Non patinata" },
       {"Are_you_sure_to_want", "Sicuro di voler eliminare  " },
       {"64_74_gsm", "64-74 g/mq" },
       {"75_105_gsm", "75-105 g/mq" },
       {"106_135_gsm", "106-135 g/mq" },
       {"136_150_gsm", "136-150 g/mq" },
       {"151_220_gsm", "151-220 g/mq" },
       {"221_300_gsm", "221-300 g/mq" },
       {"Paper", "Carta" },
       {"Transparency", "Lucido" },
       {"mm", "mm" },
       {"in", "poll." },
       {"H", " A:" },
       {"W", " L:" },
       {"OK", "OK" },
       {"Close", "Chiudi" },
       {"Cancel", "Annulla" },
       {"Select", "Seleziona" }
      };

    /**
     * Hands back the shared static array itself, not a copy, so all callers see the same cells.
     */
    public Object[][] getContents() {
        return contents;
    }
}
