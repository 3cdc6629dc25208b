/*
 * Dutch texts for the paper set dialogs, given as {key, text} rows that the SpireResourceBundle
 * base class reads through getContents. Almost every value ends in a space, labels included, so
 * Name_ yields Naam: followed by a space, and OK yields OK with one.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_nl_NL extends SpireResourceBundle {
    /**
     * Typed Object[][] but created as String[][], so each cell is a String. The name-exists
     * message is two literals joined with + to form one string. Weights use gr/m2, so 151_220_gsm
     * gives 151-220 gr/m2 with a trailing space, and W maps to B with a leading space.
     */
    static final Object[][] contents = new String[][] {    

        {"Paper_Set_Title", "Papiersets "},            
        {"Paper_Set_Properties", "Papierset eigenschappen "},        
        {"_Type_new_name_", "<Typ een nieuwe naam> "},    
        {"Paper_set_", "Papierset nummer "},                
        {"The_paper_set_name", "De papierset naam bestaat reeds."
                        + " Kies een andere naam"},            
        {"Name_", "Naam: "},                                        
        {"Size_", "Formaat: "},            
        {"x", "x: "},            
        {"y", "y: "},            
        {"Color_", "Kleur: "},            
        {"Weight_", "Gewicht: "},        
        {"Coat_", "Coaten: "},            
        {"Type_", "Type: "}, 
        {"Paper_profile_label", "Aangepast profiel: "},            
        {"Not_calibrated", "Niet gekalibreerd "},                    
        {"LEF", "LEF "},            
        {"SEF", "SEF "},                
        {"Paper_Set_Name", "Papierset naam "},            
        {"Calibration", "Kalibratie "},                    
        {"Size", "Formaat "},                    
        {"Type", "Type "},    
        {"Weight", "Gewicht "},    
        {"Coating", "Coating "},    
        {"Color", "Kleur "},    
        {"Paper_profile", "Aangepast profiel "},    
        {"Coated", "Gecoat "},    
        {"Uncoated", "Zonder coating "},                
        {"Are_you_sure_to_want", "Weet u zeker dat u wilt verwijderen"},    
        {"64_74_gsm", "64-74 gr/m2 "},                    
        {"75_105_gsm", "75-105 gr/m2 "},        
        {"106_135_gsm", "106-135 gr/m2 "},    
        {"136_150_gsm", "136-150 gr/m2 "},    
        {"151_220_gsm", "151-220 gr/m2 "},                        
        {"221_300_gsm", "221-300 gr/m2 "}, 
        {"Paper", "Papier "},            
        {"Transparency", "Transparanten "},
        {"mm", "mm "},{"in", "in "},
         {"H", " H: "},
        {"W", " B: "},
        {"OK", "OK "},
        {"Close", "Sluiten "},
        {"Cancel", "Annuleren "},
        {"Select", "Selecteren "}
    };    
    
    /**
     * Returns the one static array rather than a copy, so every lookup reads the same cells.
     */
    public Object[][] getContents() {
        return contents;
    }
}
