/*
 * Holds the French texts for the accounting report's shared keys in a single static table of {key,
 * text} rows, handed back by getContents. The rows follow the base bundle's 43 keys in the same
 * order, and every key string is kept exactly as in that file.
 */
package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _fr_FR suffix follows the language_COUNTRY naming pattern used for locale-specific bundles.
 */
public class SimpleAccountingRes_fr_FR extends SpireResourceBundle {
    /**
     * Prompts such as "De : ", "À : " and "Afficher : " put a space before the colon and end with
     * another space. The %1% token in file_exists is kept verbatim, as in every locale file.
     */
    private static final Object [][] contents = new String[][] {
        //The keys in resource bundle must not be changed!
       {"Job_Title","Titre"},
       {"Job_Type","Type"},
       {"Scan","Numérisation"},
       {"Print","Impression"},
       {"Sender","Expéditeur"},
       {"Job_Size","Taille du travail"},
       {"Started_Process","Traitement commencé"},
       {"Processing_Time","Durée du traitement"},
       {"Started_Printing","Impression commencée"},
       {"Printing_Time","Durée de l'impression"},
       {"Paper_Size","Format du papier"},
       {"Media_Type","Type de support"},
       {"Weight","Grammage"},
       {"Coating","Couche"},
       {"Black_White_Pages","Pages N/B"},
       {"Color_Pages","Pages couleur"},
       {"Blank_Pages","Pages vierges"},
       {"Inserts","Encarts"},
       {"Purged_Black_White","Pages purgées N/B"},
       {"Purged_Color_Pages","Pages purgées couleur"},
       {"Sets","Jeux"},
       {"Slip_Sheets","Intercalaires"},
       {"Total_Pages","Nombre total de pages"},
       {"Account","Compte"},
       {"Recipient","Destinataire"},
       {"Job_Comments","Commentaires sur le travail"},
       {"Force_Tray","Forcer l'activation du bac"},
       {"N_A","S/O"},
       {"Megabytes","M"},
       {"GrammSantimeter","g/m²"},
       {"All", "Tout "},
       {"From_", "De : "},
       {"Export","Exporter"},
       {"Export_to_selected", "Exporter vers le fichier sélectionné"},
       {"Select_Date","Sélectionner la date"},
       {"Close","Fermer"},
       {"Accounting_Report","Rapport comptable"},
       {"Show_","Afficher : "},
       {"To_","À : "},
       {"Print_List", "Imprimer la liste"},
       {"txt_filter_descr", "TXT (format tabulé)"},
       {"file_exists", "%1% existe déjà. Voulez-vous le remplacer ?"},
       {"Accounting_Viewer","Affichage du compte rendu"}};

    @Override
    public Object[][] getContents(){
        // Returns the static array directly rather than a copy.
        return contents;
    }

}
