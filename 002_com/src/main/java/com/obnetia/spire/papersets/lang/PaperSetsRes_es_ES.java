/*
 * Spanish texts for the paper set dialogs, as {key, text} rows read by the SpireResourceBundle
 * base class through getContents. Several values keep a trailing space, such as Estucado and
 * Cerrar, and the height and width markers become Al and An.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_es_ES extends SpireResourceBundle {
    /**
     * The array is String[][] at creation and Object[][] by type, so every cell is a String. Keys
     * ending in an underscore give labels ending in a colon, Paper_set_ ends in a number sign, and
     * the gsm keys give weight ranges written with gsm; for example, 64_74_gsm maps to 64-74 gsm.
     */
    static final Object[][] contents = new String[][] {    
        {"Paper_Set_Title", "Juegos de papel"},
        {"Paper_Set_Properties", "Propiedades de juego de papel"},
        {"_Type_new_name_", "<Escribir nombre nuevo> "},
        {"Paper_set_", "Juego de papel #"},
        {"The_paper_set_name", "El nombre del juego de papel ya existe." +
                           " Elija otro nombre"},
        {"Name_", "Nombre: "},                                        
        {"Size_", "Tamaño: "},            
        {"x", "X: "},            
        {"y", "Y: "},            
        {"Color_", "Color: "},            
        {"Weight_", "Peso: "},        
        {"Coat_", "Estucado: "},                    
        {"Type_", "Tipo: "},           
        {"Paper_profile_label", "Perfil personalizado: "}, 
        {"Size_", "Tamaño:"},            
        {"Not_calibrated", "No calibrado"},                    
        {"LEF", "LEF"},            
        {"SEF", "SEF"},                
        {"Paper_Set_Name", "Nombre del juego de papel"},
        {"Calibration", "Calibración"},                    
        {"Size", "Tamaño"},                    
        {"Type", "Tipo"},    
        {"Weight", "Peso"},    
        {"Coating", "Estucado "},    
        {"Color", "Color "},    
        {"Paper_profile", "Perfil personalizado"},    
        {"Coated", "Estucado "},    
        {"Uncoated", "No estucado"},                
        {"Are_you_sure_to_want", "Está seguro que desea eliminar"},    
        {"64_74_gsm", "64-74 gsm "},                    
        {"75_105_gsm", "75-105 gsm "},        
        {"106_135_gsm", "106-135 gsm "},    
        {"136_150_gsm", "136-150 gsm "},    
        {"151_220_gsm", "151-220 gsm "},                        
        {"221_300_gsm", "221-300 gsm "},                
        {"Are_you_sure_to_want", "Está seguro de que desea eliminar "},                    
        {"Paper", "Papel"},
        {"Transparency", "Transparencia"},
        {"mm", "mm"},{"in", "en"},
        {"H", " Al: "}, 
        {"W", " An: "},
        {"OK", "Aceptar"},
        {"Close", "Cerrar "},
        {"Cancel", "Cancelar "},
        {"Select", "Seleccionar"}
    };
    
    /**
     * Hands back the one static array, not a copy, so a change to any cell would be seen by every
     * later lookup.
     */
    public Object[][] getContents() {
        return contents;
    }
}
