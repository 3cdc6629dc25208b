/*
 * Supplies the French (France) texts of the job preview editor as a fixed table of key and text
 * pairs. The class holds no other state and does nothing but hand that table out through
 * getContents. Its keys match those of the other PreviewEditorRes locale classes, so one key gives
 * the matching text in whichever of these locales is picked.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * title: PreviewEditorRes
 */
public class PreviewEditorRes_fr_FR extends SpireResourceBundle {

    /**
     * Returns the static table itself, not a copy, so every call yields the same array, and a
     * change a caller made to a row would show in all later calls.
     */
    @Override
    public Object[][] getContents() {
        // The static field is set when the class is initialised, before any instance can call this
        // method, so it is not null here even though it is declared below.
        return contents;
    }

    /**
     * Each row is a two-element array, the key first and the French text second. The declared type
     * is Object[][] but the array is really a String[][], so storing a non-String into a row
     * throws ArrayStoreException. Markers such as %0!s! in Do_you_want_to and %1% in Saving_job
     * sit verbatim inside the sentence; a translator moves the words around them and leaves the
     * markers as they are. Trailing spaces, as in "Format de coupe : ", belong to the value.
     */
    private static final Object[][] contents = new String[][] {
        {"Cyan", "Cyan"},
        {"Magenta", "Magenta"},
        {"Yellow", "Jaune"},
        {"Black", "Noir"},
        {"Refresh", "Actualiser"},
        {"Actual_size", "Zoom plein écran"},
        {"Fit_to_page", "Ajuster"},
        {"Zoom_in", "Zoom avant"},
        {"Zoom_out", "Zoom arrière"},
        {"Hand", "Panoramique"},
        {"Pipette", "Densité des couleurs"},
        {"Rotate", "Faire pivoter la vue"},
        {"Cmyk", "Afficher/Masquer la séparation"},
        {"M1", "M"},
        {"Cancel", "Annuler"},
        {"OK", "OK"},
        {"Name", "Nom"},
        {"Pages", "Pages"},
        {"Size", "Format"},
        {"RTP_Jobs", "Travaux RTP"},
        {"Do_you_want_to", "Voulez-vous remplacer le travail existant %0!s! ?"},
        {"Are_you_sure_you_want", "Êtes-vous sûr de vouloir sortir sans enregistrer vos modifications ?"},
        {"Save_As_", "Enregistrer sous..."},
        {"Close", "Fermer"},
        {"Booklet", "Livret"},
        {"Thumbnails", "Miniatures"},
        {"Imposed_Sheets", "Feuilles imposées"},
        {"Merge_Jobs", "Fusionner les travaux"},
        {"Select_Job", "Sélectionner le travail"},
        {"Delete", "Supprimer"},
        {"Close_Job", "Fermer le travail"},
        {"Loading_image_", "Chargement en cours de l'image..."},
        {"Saving_job_0_s_", "Enregistrement du travail %0!s!..."},
        {"Abort", "Interrompre"},
        {"Save_job_as_", "Enregistrer le travail sous :"},
        {"Invalid_file_name_", "Nom de fichier incorrect"},
        {"Job_cannot_contain_", "Le nom d'un travail ne peut contenir les caractères suivants :"},
        {"Sheet_size_", "Format de la feuille : "},
        {"Trim_size_", "Format de coupe : "},
        {"Margins_", "Marges : "},
        {"Gutters_", "Gouttières : "},
        {"Spine_trim_size_", "Format de coupe du dos : "},
        {"Step_Repeat", "Copier et répéter "},
        {"Saddle_Stitch", "Piqûre à cheval "},
        {"Perfect_Bound", "Collage parfait "},
        {"Cut_Stack", "Couper et empiler "},
        {"Sheet_Info", "Informations concernant la feuille"},
        {"Sheet_Info", "Informations concernant la feuille"},
        {"Booklet_", "Livret "},
        {"Page_", "Page "},
        {"Sheet_", "Feuille "},
        {"first_page", "première page"},
        {"next_page", "page suivante"},
        {"previous_page", "page précédente"},
        {"last_page", "dernière page"},
        {"Job_Preview_Editor_Title", "Prévisualisation & Editeur du travail - "},
        {"Job_Preview_Title", "Aperçu du travail - " },
        {"Before_view", "Avant aperçu"},
        {"Before", "Avant"},
        {"After_view", "Après aperçu"},
        {"After", "Après"},
        {"Before_After_view", "Avant/Après aperçu"},
        {"No_Imposition_is_selected", "Aucune imposition n'est sélectionnée"},
        {"Loading_image","Chargement en cours de l'image..."},
        {"Saving_job","Enregistrement du travail %1%..."},
        {"Merge", "Fusionner"},
        {"Merge_all", "Fusionner tout"},
        {"Merge_job", "Fusionner le travail..."},
        {"Remove", "Supprimer"},
        {"Confirmation", "Confirmation"},
        {"retrieving_preview_failed","Echec de la récupération données d'aperçu."}
    };
}
