/*
 * Italian texts for the paper set dialogs, supplied as {key, text} rows that the
 * SpireResourceBundle base class reads through getContents. Labels end in a colon and a space,
 * weights are in g/m², and the height and width markers H and W become A and L, each with a
 * leading space.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_it_IT extends SpireResourceBundle {
    
    /**
     * Built as String[][] while typed Object[][], so each cell is a String. Multi-part messages
     * are two literals joined with + into one string. The delete prompt Are_you_sure_to_want maps
     * to the complete question Eliminare? rather than to the start of a sentence, and some texts
     * such as Chiudi and Formato keep a trailing space.
     */
    static final Object[][] contents = new String[][] {                    
        {"Paper_Set_Title", "Set carta"},    
        {"Paper_Set_Properties", "Proprietà set carta"},
        {"_Type_new_name_", "<Digita nuovo nome> "},
        {"Paper_set_", "Num. Set carta"},            
        {"The_paper_set_name", "Nome set carta già esistente." +
                            " Scegli un altro nome"},            
        {"Name_", "Nome: "},                                        
        {"Size_", "Formato: "},            
        {"x", "X: "},            
        {"y", "Y: "},                
        {"Color_", "Colore: "},                
        {"Weight_", "Grammatura: "},        
        {"Coat_", "Patinatura: "},
        {"The_paper_set_name", "Nome set carta già esistente." +
                        " Scegliere un altro nome"},
        {"Type_", "Tipo: "},
        {"Paper_profile_label", "Profilo personalizzato:"},            
        {"Not_calibrated", "Non calibrato"},                    
        {"LEF", "LEF"},            
        {"SEF", "SEF"},                
        {"Paper_Set_Name", "Nome set carta"},            
        {"Calibration", "Calibrazione "},                    
        {"Size", "Formato "},                    
        {"Type", "Tipo"},    
        {"Weight", "Grammatura"},    
        {"Coating", "Patinatura"},    
        {"Color", "Colore "},    
        {"Paper_profile", "Profilo personalizzato"},    
        {"Coated", "Patinata"},    
        {"Uncoated", "Non patinata"},                
        {"Are_you_sure_to_want", "Eliminare?"},    
        {"64_74_gsm", "64-74 g/m²"},                    
        {"75_105_gsm", "75-105 g/m²"},        
        {"106_135_gsm", "106-135 g/m²"},    
        {"136_150_gsm", "136-150 g/m²"},    
        {"151_220_gsm", "151-220 g/m²"},                        
        {"221_300_gsm", "221-300 g/m²"},    
        {"Transparency", "Trasparenza"},
        {"mm", "mm"},{"in", "poll"},
        {"H", " A: "},  {"W", " L: "},  
        {"OK", "OK"},
        {"Close", "Chiudi "},
        {"Cancel", "Annulla "},
        {"Select", "Seleziona"}
    };
    
    /**
     * Returns the static array itself, so every call yields the same instance.
     */
    public Object[][] getContents() {
        return contents;
    }
}
