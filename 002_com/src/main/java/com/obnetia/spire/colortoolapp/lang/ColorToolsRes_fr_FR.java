/*
 * Maps the shared lookup keys to French text for the tool's gradation, HSL and CMYK controls,
 * prompts and error messages. One static array, filled once at class load, holds every key/text
 * row, and getContents returns it. The class has no field besides that array and no behavior
 * beyond returning it.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _fr_FR suffix names French as used in France, in the language_COUNTRY form of Java resource
 * bundle class names.
 */
public class ColorToolsRes_fr_FR extends SpireResourceBundle {
    /**
     * Keys stay in English while values follow French usage: key "Y" maps to "J :" and key "K"
     * maps to "N :", matching the CMJN letters in "CMYK_Correction", and labels put a space before
     * the colon. "Cancel" and "Undo" both map to "Annuler". In "illegal_characters", the literal
     * \\ yields one backslash and \" yields a double quote, so the message shows \ / : * ? " > <
     * |.
     */
    private final static Object[][] contents = new String[][]{{"Gradation_Tool", "Outil Gradation"}, {"Brightness", "Luminosité"}, {"Contrast", "Contraste"}, {"DefaultTable", "DefaultGradTable"}, {"OK", "OK"}, {"Cancel", "Annuler"}, {"Close", "Fermer"}, {"Lightness", "Clarté"}, {"Saturation", "Saturation"}, {"Hue", "Teinte"}, {"Dialog", "Boîte de dialogue"}, {"Gradations", "Gradations"}, {"Hue_Saturation", "Clarté de saturation de teinte"}, {"Gradiations", "Gradations"}, {"Brightness_Contrast", "Contraste de luminosité"}, {"H", "H :"}, {"S", "S :"}, {"L", "L :"}, {"Preview_File_", "Fichier de prévisualisation :"}, {"Browse_", "Parcourir..."}, {"C", "C :"}, {"M", "M :"}, {"Y", "J :"}, {"K", "N :"}, {"Red", "Rouge"}, {"Yellow", "Jaune"}, {"Green", "Vert"}, {"Cyan", "Cyan"}, {"Blue", "Bleu"}, {"Magenta", "Magenta"}, {"Predefined_Colors_", "Couleurs prédéfinies :"}, {"Adjust_Color_Range", "Régler la gamme de couleurs"}, {"CMYK_Correction", "Correction CMJN"}, {"Gradation_table_1", "La table de gradations %1% n'existe pas sur le serveur. La table de gradations par défaut sera chargée à la place."}, {"Table_changed", "La table de gradations %1% a été modifiée. Voulez-vous enregistrer les modifications ?"}, {"warning", "avertissement"}, {"Gradation_Table_1", "La table de gradations %1% n'existe pas."}, {"Gradation_Table_does", "La table de gradations n'existe pas."}, {"error", "erreur"}, {"Deleting_Gradation", "La suppression de la table de gradations %1% a échoué."}, {"Saving_Gradation", "L'enregistrement de la table de gradations %1% a échoué."}, {"Gradiation_Table_", "Table de gradations :"}, {"Loading_data_Please", "Données en cours de chargement. Veuillez patienter..."}, {"Save", "Enregistrer"}, {"Save_Gradation_Table", "Enregistrer la table de gradations"}, {"Remove", "Supprimer"}, {"Are_you_sure_you_want", "Êtes-vous sûr de vouloir supprimer la table de gradations %1% ?"}, {"Deleting_Gradation1", "Suppression de la table de gradations"}, {"Deleting_table_Please", "Suppression de la table. Veuillez patienter..."}, {"Revert", "Abandonner"}, {"Input_", "Entrée (%)"}, {"Output_", "Sortie(%)"}, {"Separations_", "Séparations :"}, {"All_Colors", "Toutes les couleurs"}, {"Black", "Noir"}, {"Reset", "Réinitialiser"}, {"Undo", "Annuler"}, {"Input_1", "Entrée :"}, {"Print", "Imprimer"}, {"User_points_", "Points utilisateur :"}, {"Point_", "	Point["}, {"Output_1", "Sortie :"}, {"Add", "Ajouter"}, {"Contrast_Center", "Centre du contraste"}, {"HSL_Table_", "Table HSL :"}, {"Gradation_table_11", "La table de gradations %1% existe déjà. Souhaitez-vous l'écraser ?"}, {"question", "question"}, {"Table_name_", "Nom de la table :"}, {"RTP_Jobs", "Travaux traités"}, {"Open", "Ouvrir"}, {"Name", "Nom"}, {"Pages", "Pages"}, {"Size", "Format"}, {"illegal_characters", "Le nom d'une table de gradations ne peut contenir les caractères suivants : \\  /  :  *  ?  \"  >  <  |"}};

    /**
     * Hands back the static array directly; rows are not copied, so changes a caller makes are
     * seen by all later callers.
     */
    public Object[][] getContents() {
        return contents;
    }
}
