/*
 * Holds the French display text for the imposition template builder as a static table of key and
 * translation pairs, exposed through getContents for the SpireResourceBundle base class. The keys
 * match those of the Finnish table, and only the values change. The values follow French
 * typography, with a space before colons and question marks. Several contain a {0} slot for a
 * caller-supplied template or file name, and a few split into two lines through an embedded \n
 * escape. The class performs no lookup or formatting of its own; it only carries the data.
 */
package com.obnetia.pos.imposition.common.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The fr_FR suffix follows the Java bundle naming pattern of language code then country code. That
 * keeps the class alongside the other ImpositionBuilderRes locale variants that use the same keys.
 */
public class ImpositionBuilderRes_fr_FR
    extends SpireResourceBundle
{
    /**
     * Every inner array is a two-element pair: index 0 is the key and index 1 is the French text.
     * The field's declared type is Object[][], but the object is a String[][], so by Java array
     * covariance any attempt to put a non-String into it throws ArrayStoreException. "_cancel"
     * occurs twice with equal text. "_rotate_90" occurs twice with values that differ by a leading
     * space, and the base class's reading order decides which one wins. ":" and the codes "1200"
     * to "1202" map to empty strings. Numeric keys such as "6002" are strings, so an int code must
     * be converted to its decimal text before lookup.
     */
    static final Object[][] contents = new String[][]
    {
        {"_apply_changes_to_front_and_back", "Appliquer des modifications recto-verso" },
        {"_back", "Verso"},
        {"_binding:", "Reliure :"},
        {"_bindings", "Reliures"},
        {"_bleed_size:", "Format non rogné :"},
        {"_bottom:", "Bas :"},
        {"_browse...", "Parcourir..."},
        {"_cancel", "Annuler"},
        {"_close", "Fermer"},
        {"_columns:", "Colonnes :"},
        {"_crop_marks:", "Repères de rognage"},
        {"_delete", "Supprimer"},
        {"_duplex", "Recto-verso"},
        {"_duplicate", "Dupliquer"},
        {"_export", "Exporter"},
        {"_fold_marks", "Repères de pliage"},
        {"_front", "Recto"},
        {"_gutter", "Gouttière"},
        {"_h:", "H :"},
        {"_horizontal:", "Horizontal :"},
        {"_import", "Importer"},
        {"_imposition_template_builder", "Générateur de modèle d'imposition"},
        {"_landscape", "Paysage"},
        {"_layout", "Mise en page"},
        {"_left:", "Gauche :"},
        {"_left_edge", "Bord gauche"},
        {"_margins", "Marges"},
        {"_method:", "Méthode :"},
        {"_nested_saddle", "Arrondissure imbriquée"},
        {"_new", "Nouveau"},
        {"_orientation:", "Orientation :"},
        {"_trim_orientation:", "Orientation de la coupe :"},
        {"_orientation", "Orientation"},
        {"for_display_only", "pour affichage uniquement :"},
        {":", ""},
        {"_perfect_bound", "Collage parfait"},
        {"_portrait", "Portrait"},
        {"_rename", "Renommer"},
        {"_right:", "Droite :"},
        {"_right_bottom", "Bas droit :"},
        {"_right_edge", "Bord droit"},
        {"_rotate", "Pivoter à 180°"},
        {"_rotate_down", "Pivoter vers le bas"},
        {"_rows:", "Lignes :"},
        {"_saddle_stitch", "Piqûre à cheval"},
        {"_save", "Enregistrer"},
        {"_sheet_size:", "Format de la feuille :"},
        {"_simplex", "Recto"},
        {"_simulate...", "Simuler..."},
        {"_simulate_imposition", "Simuler l'imposition"},
        {"_simulate_job:", "Simuler le travail:"},
        {"_spacing", "Espacement"},
        {"_step_&_continue", "Copier et continuer"},
        {"_step_&_repeat", "Copier et répéter"},
        {"_top:", "Haut :"},
        {"_top_edge", "Top_edge"},
        {"_trim_size:", "Format de coupe :"},
        {"_type:", "Type :"},
        {"_vertical:", "Vertical :"},
        {"_view_simulated_job", "Afficher le travail simulé"},
        {"_w:", "L :"},
        {"_x", "x"},
        {"_page_number_", "Numéro de page {0}"},
        {"Sheet", "Feuille"},
        {"Requested_Print", "Impression demandée"},
        {"Height", "Hauteur ({0})" },
        {"Width", "Largeur ({0})" },

        {"_template_not_valid", "Le modèle {0} est incorrect."},
        {"_save_operation_failed", "Échec de l'enregistrement"},
        {"_fail_to_load_File", "Échec de chargement du fichier {0}"},

        {"UP", "Haut" },
        {"DOWN", "Bas" },
        {"RIGHT", "Droite"  },
        {"LEFT", "Gauche"},

        {"_discards_changes", "Le modèle {0} a été modifié. Voulez-vous enregistrer les dernières mises à jour ?"},

        {"step_and_repeat", "Copier et répéter"},
        {"step_and_continue", "Copier et continuer"},
        {"saddle_stitch", "Piqûre à cheval"},
        {"perfect_bound", "Collage parfait"},
        {"z_sorting", "Tri Z"},

        {"_templates_files_filter" , "Fichiers de modèles (xml)"},
        {"_import_template", "Importer le modèle" },
        {"_export_template", "Exporter le modèle"},
        {"_template_exists", "Échec de l'enregistrement. Le modèle {0} existe déjà"},

        {"6000", "Nom du modèle {0} incorrect."},
        {"1200", ""},
        {"1201", ""},
        {"1202", ""},
        {"1203", "Le modèle {0} existe déjà"},
        {"1204", "Modèle {0} introuvable"},
        {"1205", "Nom du modèle {0} incorrect"},
        {"1206", "Fichier de modèle {0} corrompu"},
        {"1220", "Erreur inconnue"},
        {"_allow_overide", "Le fichier {0} existe déjà. \n Voulez-vous remplacer le fichier existant ?" },
        {"Imposition_Conflict", "Conflit d'imposition" },
        {"Close", "Fermer" },
        {"Job", "Travail : "},
        {"Thumbnail_view", "Vue Miniature" },
        {"Foreground", "Recto" },
        {"Background", "Verso" },
        {"_both", "Les deux" },
        {"Zoom_in", "Zoom avant" },
        {"Zoom_out", "Zoom arrière" },
        {"Layout_view", "Vue Mise en page" },
        {"Sheet_Number_Dialog", "Insérez le numéro de feuille" },
        {"Sheet_Number_Title", "Numéro de feuille" },
        {"page_num_unknown", "Nombre de pages inconnu" },
        {"Preview_schematic_Layout", "Prévisualiser la mise en page schématique" },
        {"Preview_layout_with", "Prévisualiser la mise en page avec" },
        {"pages", "Pages" },
        {"pages_message", "Pages" },
        {"_title_preview", "Prévisualisation" },
        {"_open", "Ouvrir" },
        {"_cancel", "Annuler" },
        {"mm", "mm" },
        {"inch", "pouce" },
        {"renumber", "Renuméroter" },
        {"_rotate_90", " Pivoter à 90" },
        {"0" , "OK"},
        {"1" , "Erreur"},
        {"2" , "Erreur : la mise en page ne correspond pas à la taille du papier"},
        {"3" , "Erreur : paramètre manquant"},
        {"50" , "Erreur : n'est pas le mieux adapté : 1 x 1 utilisé"},
        { "100" , "Le modèle {0} est incorrect et ne peut être enregistré.\n Structure du modèle incorrecte"},
        { "101" , "Le modèle {0} est incorrect et ne peut être enregistré."},
        { "102" , "Le modèle {0} est incorrect et ne peut être enregistré.\n Le pliage du modèle ne correspond pas à sa reliure"},
        { "103" , "Le modèle {0} est incorrect et ne peut être enregistré.\n La pagination est incorrecte dans la copie en répétition"},
        {"6001" , "Le modèle {0} est incorrect et ne peut être enregistré"},
        {"6002" , "La valeur des lignes ou des colonnes est incorrecte. Remplacez-la par l'une des valeurs suivantes :  2, 4 ou 8."},
        {"_verify_delete" , "Êtes-vous sûr de vouloir supprimer le modèle {0} ?"},
        {"file_chooser_save" , "Enregistrer"},
        {"file_chooser_select" , "Sélectionner"},
        {"_new_template" , "Nouveau modèle"},
        {"_copy" , "_Copy"},
        {"move_first" , "Premier"},
        {"move_last" , "Dernier"},
        {"move_next" , "Suivant"},
        {"move_previous" , "Précédent"},

        {"_page number" , "Numéro de page :"},
        {"_job_browse_title", "Archivage"},
        {"column_title", "Titre"},
        {"column_pages", "Pages"},
        {"column_file_size", "Taille du fichier"},
        {"select", "Sélectionner"},
        {"_lef", "LEF"},
        {"_sef", "SEF"},
        {"<select>", "<Sélectionner>"},
        {"_rotate_90", "Pivoter à 90"},
        {"_paper_stock", "Stock de papier"},
        {"_set_per_sheet:", "Jeux par feuille :"},

    };

    /**
     * Hands the base class its table. Each call yields this one shared static array.
     */
    @Override
    public Object[][] getContents()
    {
        // No copy is made, so writing into the returned array alters the French text seen by every
        // caller. The final modifier only prevents reassigning the field, not changing its
        // elements.
        return contents;
    }
}
