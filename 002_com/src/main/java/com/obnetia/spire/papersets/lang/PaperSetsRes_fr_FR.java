/*
 * French texts for the paper set dialogs, listed as {key, text} rows that the SpireResourceBundle
 * base class reads through getContents. French typography puts a space before the colon, so labels
 * read like Nom : and Taille :, and weights are written in gr/m², as in 64-74 gr/m² for 64_74_gsm.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_fr_FR extends SpireResourceBundle {
    static final Object[][] contents = new String[][] {                

        {"Paper_Set_Title", "Jeux de papiers"},
        {"Paper_Set_Properties", "Propriétés du jeu de papiers"},
        {"_Type_new_name_", "<Entrez un nouveau nom>"},
        {"Paper_set_", "Jeux de papiers #"},
        {"The_paper_set_name", "Le nom du jeu de papier existe déjà." +
                           " Veuillez choisir un autre nom."},
        {"Name_", "Nom : "},                                        
        {"Size_", "Taille : "},            
        {"x", "X : "},            
        {"y", "Y : "},                
        {"Color_", "Couleur : "},                
        {"Weight_", "Grammage : "},        
        {"Coat_", "Couche : "},
	    {"The_paper_set_name", "Ce jeu de papiers existe déjà. Choisissez un autre nom."},
        {"y", "y\u00a0:"},                
        {"Coat_", "Couche\u00a0:"},
	    {"Type_", "Type : "},
        {"Paper_profile_label", "Profil personnalisé :"},
        {"Not_calibrated", "Non calibré"},                    
        {"LEF", "LEF"},            
        {"SEF", "SEF"},                
        {"Paper_Set_Name", "Nom du jeu de papiers"},
        {"Calibration", "Calibrage"},                    
        {"Size", "Taille"},                    
        {"Type", "Type"},    
        {"Weight", "Grammage"},    
        {"Coating", "Couche"},    
        {"Color", "Couleur"},    
        {"Paper_profile", "Profil personnalisé"},    
        {"Coated", "Couché"},    
        {"Uncoated", "Non couché"},                
        {"Are_you_sure_to_want", "Etes-vous sûr de vouloir supprimer"},    
        {"64_74_gsm", "64-74 gr/m²"},                    
        {"75_105_gsm", "74-105 gr/m²"},        
        {"106_135_gsm", "106-135 gr/m²"},    
        {"136_150_gsm", "136-150 gr/m²"},    
        {"151_220_gsm", "151-220 gr/m²"},                        
        {"221_300_gsm", "221-300 gr/m²"},                
        {"Paper", "Papier"},
        {"Transparency", "Transparent"},
        {"mm", "mm"},{"in", "dans"},
        {"H", " Long. : "}, 
        {"W", " Lar. : "},
        {"W", " W:"},
        {"OK", "OK"},
        {"Close", "Fermer"},
        {"Cancel", "Annuler"},
        {"Select", "Sélectionner"}
    };
    
    /**
     * Returns the shared static array, not a copy, so each lookup sees the same cells.
     */
    public Object[][] getContents() {
        return contents;
    }    
}
