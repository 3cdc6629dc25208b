/*
 * German texts for the paper set dialogs, given as {key, text} rows that the SpireResourceBundle
 * base class reads through getContents. Keys match those of the other PaperSetsRes_ classes. The
 * values here end labels with a colon and a trailing space, and weights use the superscript unit
 * g/m².
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_de_DE extends SpireResourceBundle {    
    /**
     * Created as String[][], so each cell is a String while the field is typed Object[][]. The
     * paper set name message joins two literals with +, which forms one constant string, so it is
     * still a single value for its key.
     */
    static final Object[][] contents = new String[][] {                    
        {"Paper_Set_Title", "Papiersätze"},            
        {"Paper_Set_Properties", "Papiersatz - Eigenschaften"},    
        {"_Type_new_name_", "<Neuen Namen eingeben>"},        
        {"Paper_set_", "Papiersatz-Nr."},                
        {"The_paper_set_name", "Der Papiersatzname ist bereits vorhanden." +
                           " Bitte wählen Sie einen anderen Namen"},
        {"Name_", "Name: "},                                        
        {"Size_", "Format: "},           
        {"x", "X: "},                
        {"y", "Y: "},                
        {"Color_", "Farbe: "},                
        {"Weight_", "Gewicht: "},            
        {"Coat_", "Strich: "},                    
        {"Type_", "Typ: "},
        {"Size_", "Größe:"},                
        {"Paper_profile_label", "Benutzerdefiniertes Profil:"},             
        {"Not_calibrated", "Nicht kalibriert"},                    
        {"LEF", "LEF"},            
        {"SEF", "SEF"},
        {"Paper_Set_Name", "Papiersatz-Name"},                    
        {"Calibration", "Kalibrierung"},                    
        {"Size", "Größe"},                    
        {"Type", "Typ"},    
        {"Weight", "Gewicht"},    
        {"Coating", "Beschichtung"},    
        {"Color", "Farbe"},    
        {"Paper_profile", "Benutzerdefiniertes Profil"},    
        {"Coated", "Gestrichen"},    
        {"Uncoated", "Ungestrichen"},                
        {"Are_you_sure_to_want", "Sind Sie sicher, dass Sie löschen wollen"},                    
        {"64_74_gsm", "64-74 g/m²"},        
        {"75_105_gsm", "74-105 g/m²"},    
        {"106_135_gsm", "106-135 g/m²"},    
        {"136_150_gsm", "136-150 g/m²"},    
        {"151_220_gsm", "151-220 g/m²"},                        
        {"221_300_gsm", "221-300 g/m²"},                
        {"Paper", "Papier"},
        {"Transparency", "Durchsichtvorlage"},
        {"mm", "mm"},{"in", "in"},
        {"H", " H: "}, 
        {"W", " B: "},
        {"OK", "OK"},
        {"Close", "Schließen"},
        {"Cancel", "Abbrechen"},
        {"Select", "Auswählen"}
    };
    
    /**
     * Returns the static array itself on every call, so all lookups share one instance and a
     * change to an element would show in every later lookup.
     */
    public Object[][] getContents() {
        return contents;
    }    

}
