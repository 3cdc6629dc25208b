/*
 * French text for the spot color editor, stored as rows of a key followed by its translation. The
 * keys repeat those of the English file in this package in the same order. Unlike the other locale
 * files here, the French values put a space before each trailing colon and before each question
 * mark.
 */
package com.obnetia.spire.resourcecenter.speditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SpotColorEditorRes_fr_FR extends SpireResourceBundle
{
    /**
     * The array is created as String[][] behind an Object[][] field, so storing a non-String into
     * any row throws ArrayStoreException. The target_color_exist value holds an escaped newline,
     * and Spot_Color_Editor keeps the leading space seen in the English file.
     */
    static final Object[][] contents= new String[][]
    {
     {"_cmyk_source_value", "Valeur source CMJN :"},
     {"_cmyk_target_value", "Valeur cible CMJN :"},
     {"_gray_source_value", "Valeur source des niveaux de gris :"},
     {"_rgb_source_value", "Valeur source RVB :"},
     {"_type_first_letters", "(Entrer les premières lettres ici)"},
     {"_Type_in_name_of_new", "(Entrer le nom de la nouvelle couleur)"},
     {"Apply", "Appliquer"},
     {"Are_you_sure_you_want1", "Êtes-vous sûr de vouloir supprimer la couleur du dictionnaire personnalisé ?"},
     {"Aspot_color_with_this", "Une couleur spéciale portant ce nom existe déjà. Souhaitez-vous l'écraser ?"},
     {"Cancel", "Annuler"},
     {"Close", "Fermer"},
     {"Color_", "Couleur :"},
     {"Color_Information", "Informations sur la couleur"},
     {"Color_name_", "Nom de la couleur :"},
     {"Color_name_1", "Nom de la couleur :"},
     {"Corrected_", "Corrigé :"},
     {"Original_", "Original :"},
     {"Predefined_spot_list_", "Liste des couleurs d'accompagnement prédéfinies :"},
     {"protect_cmyk", "Protéger CMJN"},
     {"protect_gray", "Protéger niveaux de gris"},
     {"protect_rgb", "Protéger RVB"},
     {"res_Custom_Dictionary", "Dictionnaire personnalisé"},
     {"res_Entire_Collection", "(Liste intégrale prédéfinie)"},
     {"Reset", "Réinitialiser"},
     {"Save", "Enregistrer"},
     {"Source_Values_", "Valeurs source :"},
     {"Spot Editor", "Éditeur de couleurs spéciales"},
     {"Spot_Color_Editor", " Éditeur des couleurs d'accompagnement"},
     {"Spot_dictionary_", "Dictionnaire des couleurs spéciales :"},
     {"spot_editor", "Éditeur de couleurs spéciales"},
     {"target_color_exist", "La couleur source actuelle est déjà mappée. \n Enregistrer annulé"},
     {"invalid_color_name", "Nom de couleur incorrect"},
    };
    
    /**
     * Returns the static array itself on every call.
     */
    @Override
    public Object[][] getContents(){ return contents; }
}
