/*
 * Finnish texts for the paper set dialogs, kept as {key, text} rows that the SpireResourceBundle
 * base class reads through getContents. The labels here end in a colon with no trailing space; for
 * instance, Name_ gives Nimi: and Size_ gives Koko:.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_fi_FI extends SpireResourceBundle {    
    /**
     * Typed Object[][] but created as String[][], so each cell holds a String. The first element
     * of each row is the lookup key shared with the other PaperSetsRes_ classes, and the second is
     * the text shown. H and W map to texts beginning with a space.
     */
    static final Object[][] contents = new String[][] {    

        {"Paper_Set_Title", "Paperit"},
        {"Paper_Set_Properties", "Paperisarjan ominaisuudet"},    
        {"_Type_new_name_", "<Type new name>"},
        {"Paper_set_", "Paperisarjan nro"},
        {"The_paper_set_name", "The paper set name already exists. Please choose another name"},
        {"Name_", "Nimi:"},                                        
        {"Size_", "Koko:"},            
        {"x", "x:"},            
        {"y", "y:"},                
        {"Color_", "Väri:"},                
        {"Weight_", "Weight:"},        
        {"Coat_", "Coat:"},                    
        {"Type_", "Tyyppi:"},   
        {"Paper_profile_label", "Mukautettu profiili:"},
        {"Not_calibrated", "Ei kalibroitu"},                    
        {"LEF", "LEF"},            
        {"SEF", "SEF"},                
        {"Paper_Set_Name", "Paper Set Name"},
        {"Calibration", "Calibration"},                    
        {"Size", "Koko"},                    
        {"Type", "Tyyppi"},    
        {"Weight", "Weight"},    
        {"Coating", "Coating"},    
        {"Color", "Väri"},    
        {"Paper_profile", "Mukautettu profiili"},    
        {"Coated", "Coated"},    
        {"Uncoated", "Uncoated"},                
        {"Are_you_sure_to_want", "Are you sure to want to delete  "},                    
        {"64_74_gsm", "64-74 gsm"},    
        {"75_105_gsm", "75-105 gsm"},        
        {"106_135_gsm", "106-135 g/m2"},    
        {"136_150_gsm", "136-150 g/m2"},    
        {"151_220_gsm", "151-220 gsm"},                        
        {"221_300_gsm", "221-300 gsm"},                
        {"Paper", "Paperi"},
        {"Transparency", "Transparency"},
        {"mm", "mm"},{"in", "in"},
         {"H", " H:"},
        {"W", " W:"},
        {"OK", "OK"},
        {"Close", "Sulje"},
        {"Cancel", "Peruuta"},
        {"Select", "Valitse"}
    };
    
    /**
     * Returns the static array itself, so every caller gets the same instance and editing a cell
     * would change the text for all later lookups.
     */
    public Object[][] getContents() {
        return contents;
    }
}
