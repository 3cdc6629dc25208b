/*
 * Supplies the fr_FR display texts as a static table of id/text pairs. The table is filled at
 * class initialisation and is only returned, never rebuilt, by getContents.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A SpireResourceBundle subclass whose only member besides the table is getContents.
 */
public class JTParamsRes_fr_FR extends SpireResourceBundle {

    static final Object[][] contents
	    = new String[][]{
		{"Job_Ticket_Report", "Rapport de la fiche de production"},//NOI18N
		{"Close", "Fermer"},//NOI18N
		{"Print_", "Imprimer..."}, {"Export_", "Exporter..."}, {"Text_file_txt_", "Fichier texte (*.txt)"},//NOI18N
		{"Can_t_write_to_file", "Impossible d'\u00e9crire sur le fichier "},//NOI18N
		{"Job_Ticket_Editor_V", "Param\u00e8tres du travail"}, {"Submit", "Soumettre"}, {"Save", "Enregistrer"}, {"Cancel", "Annuler"},
		{"Print_Settings", "Param\u00e8tres d'impression"}, {"Paper_Stock", "Stock de papier"}, {"Print_Quality", "Qualit\u00e9 d'impression"}, {"Color", "Couleur"}, {"Imposition", "Imposition"},
		{"Services", "Services"}, {"Finishing", "Finissure"},
		{"Exceptions", "Exceptions"},
		{"Parameters", "Param\u00e8tres"}, {"Values", "Valeurs"},
		{"Missing_Resources_Title", "Ressources manquantes"},
		{"Missing_Resources_Header", " manquent les ressources suivantes :"},
		{"Missing_Resources_Footer", "Vous devez choisir une ressource diff\u00e9rente pour chaque instance"
		+ " utilis\u00e9e par ces ressources. Appuyez sur OK pour d\u00e9marrer le changement de ressources."},
		{"ERROR_MERGE_JOB", "Les modifications requises ne peuvent \u00eatre effectu\u00e9es sur un travail fusionn\u00e9 et ne seront pas enregistr\u00e9es."},
		{"this_job_was_programmed_with_license", "Ce travail a \u00e9t\u00e9 programm\u00e9 avec des fonctions sous licence. Ajoutez la licence valide pour reprogrammer."},
		{"license_required", "Licence n\u00e9cessaire : "},
		{"non_valid_job", "Travail incorrect"},
		{"JobInUse", "Le travail est en cours d'utilisation. R\u00e9essayez ult\u00e9rieurement."}

	    };

    /**
     * Returns the static array object itself, so every caller shares the same rows rather than a
     * copy.
     */
    @Override
    public Object[][] getContents() {
	return contents;
    }
}
