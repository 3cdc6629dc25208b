/*
 * Supplies the French (France) text for a firmware-upgrade wizard as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class when the requested locale is fr_FR and the base name
 * matches the class name without its locale suffix. The inherited lookup then calls getContents
 * once, indexes every key/value pair, and answers getString from that index. A key absent here
 * falls back to the parent bundle, and a key found nowhere raises MissingResourceException. The
 * pairs run in order through page titles, button captions, step instructions, error messages,
 * device names and the closing page.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * Must stay public with an accessible no-argument constructor (here the implicit one), because
 * getBundle creates the bundle by reflection from its class name.
 */
public class DFDURes_fr_FR extends ListResourceBundle {

	/**
	 * Each inner array is one {key, value} pair. Keys match exactly and case-sensitively, and a
	 * null key or value makes the first lookup throw NullPointerException. A key listed twice
	 * would keep only its later value when the index is built. The literal is a String[][] held as
	 * Object[][], so storing a non-String element into it would throw ArrayStoreException. X0_ is
	 * a two-character string of double quotes, not an empty string.
	 */
	static final Object[][] contents = new String[][] {
		// LOCALIZE THIS
		// Page titles
        {"DeviceFirmwareDownload_","Utilitaire Firmware Upgrade (mise à niveau du microprogramme)"},
		{"Welcome_","Bienvenue"},
		{"ShowPrinterData_","Afficher les données de l'imprimante"},
		{"SelectUpgradeFile_","Sélectionner le fichier de mise à jour"},
		{"AnalyzeData_","Analyser les données"},
		{"UpgradePrinter_","Mettre l'imprimante à niveau"},
		{"Finish_","Terminer"},
		{"BackButton","< Précédent" },
		{"NextButton","Suivant >" },
		{"UpgradeButton","Mise à niveau >"},
		{"FinishButton","Terminer"},
		{"OK","OK"},
		{"Cancel","Annuler"},
		//---------------------------------------
		{"W1_","Bienvenue dans l'utilitaire Device Firmware Download (téléchargement du microprogramme du périphérique)."},
		{"W11_","Utilisez cet utilitaire pour :" },
		{"W2_","afficher les données du microprogramme de l'imprimante actuelle ;"},
		{"W3_","télécharger le nouveau fichier de mise à niveau du microprogramme ;"},
		{"W4_","comparer les informations du microprogramme (actuelles et nouvelles) ;"},
		{"W5_","mettre le microprogramme de l'imprimante à niveau."},
		{"W6_","Assurez-vous que l'application Color Server est fermée"},
		{"W61_","avant de continuer la mise à niveau."},
		{"W7_","Cliquez sur Suivant pour lancer le processus." },
		//---------------------------------------
		{"SPD1_","Informations sur le microprogramme actuel de l'imprimante"},
		{"SPD2_","Cliquez sur 'Suivant' si vous souhaitez continuer la mise à niveau du"},
		{"SPD21_","microprogramme ou sur 'Annuler' pour l'abandonner."},
		{"SPD_E1_","Le contrôleur du copieur n'a pas répondu. Voulez-vous forcer la tentative de téléchargement ?"},
		//---------------------------------------
		{"SUF1_","Sélectionner le fichier de microprogramme à charger :"},
    	{"SUF2_","Parcourir..."},
		//---------------------------------------
		{"AD1_","Veuillez patienter pendant l'analyse du fichier de microprogramme :"},
    	{"AD2_","Analyse du fichier :"},
		{"AD1_E1_","Fichier de mise à niveau du microprogramme incorrect. Utilisez uniquement le fichier fourni par le distributeur du périphérique."},
    	{"AD1_E2_","Erreur générale. Impossible de lire le fichier de mise niveau du microprogramme. Vérifiez les droits d'accès du fichier et réessayez."},
		//---------------------------------------
    	{"AD_21_","Comparer les informations du fichier de mise à niveau aux informations actuelles du "},
    	{"AD_211_"," microprogramme de l'imprimante : "},
    	{"AD_22_","Cliquez sur 'Mettre à niveau' pour mettre le microprogramme de l'imprimante à niveau ou "},
    	{"AD_221_","sur 'Annuler' pour l'abandonner."},
		//---------------------------------------
		{"UP1_","Veuillez patienter pendant la mise à niveau du microprogramme de l'imprimante :"},
		{"UP_E1_","Échec du téléchargement. Code 70101. Téléchargement impossible car le mode de téléchargement est interdit. Appelez pour de l'assistance."},
		{"UP_E2_","Échec du téléchargement. Code 70102. Téléchargement impossible car incompatibilité ID. Vérifiez le fichier de téléchargement et réessayez."},
		{"UP_E3_","Échec du téléchargement. Code 70103. Téléchargement impossible car le contrôleur du copieur est occupé. Réessayez ultérieurement."},
		{"UP_E4_","Échec du téléchargement. Code #### : Téléchargement impossible pour erreur de contrôle par totalisation 'ZZZ'. Vérifiez le fichier de téléchargement et réessayez. Éteignez puis rallumez le système et réessayez."},
		{"UP_E5_","Échec du téléchargement. Code 71106. Téléchargement impossible car incompatibilité ID. Vérifiez le fichier de téléchargement, éteignez puis rallumez le système et réessayez."},
		{"UP_E6_","Échec du téléchargement. Code #### : Téléchargement impossible pour erreur d'écriture sur la mémoire ROM 'ZZZ'. Éteignez puis rallumez le système et réessayez."},
		{"UP_E7_","Échec du téléchargement. Code 70108. Téléchargement impossible car une erreur s'est produite. Éteignez puis rallumez le système et réessayez."},
		{"UP_E8_","Échec du téléchargement. Code #### : Téléchargement impossible car une erreur 'ZZZ' s'est produite. Éteignez puis rallumez le système et réessayez."},
		{"UP_E9_","Erreur inconnue. Code #### : Appelez pour de l'assistance."},
		//---------------------------------------
		{"DFDU_E1_","Erreur de l'utilitaire de mise à jour du microprogramme."},
		{"DFDU_E2_","Impossible d'accéder aux informations du microprogramme de l'imprimante.\n Vérifiez que l'imprimante est prête et que le câble de communication est branché correctement."},
		{"DFDU_E3_","Le fichier est peut-être incorrect ou il se peut qu'il manque des informations dans l'en-tête du fichier.\n Vérifiez que le fichier est valide et réessayez."},
		{"DFDU_E4_","Impossible de lire le fichier. Vérifiez que le fichier est valide et réessayez."},
		{"DFDU_E5_","Erreur du système d'exploitation détectée."},
		{"DFDU_E6_","Erreur de communication.\n Vérifiez que l'imprimante est prête et que le câble de communication est branché correctement."},
		{"DFDU_E7_","Les services réseau sont actuellement indisponibles."},
		{"DFDU_E8_","Cette version de l'application Winsock n'est pas prise en charge."},
		{"DFDU_E9_","Impossible d'exécuter le processus.\n Un autre processus d'application Winsock est en cours d'exécution."},
		{"DFDU_E10_","Impossible d'exécuter le processus.\n L'application Winsock exécute le nombre maximal de processus."},
		{"DFDU_E11_","Erreur d'application Winsock due à une adresse incorrecte."},
		//---------------------------------------
		{"X0_","\"\""},
		{"X1_","Contrôleur du copieur" },
		{"X2_","IOT" },
		{"X3_","Retoucheur" },
		{"X4_","Scanner" },
		{"X5_","DADF" },
		{"X6_","Télécopieur" },
		//---------------------------------------

		{"F1_","La mise à niveau du microprogramme a réussi." },
		{"F2_","Cliquez sur 'Terminer' pour quitter cet assistant. Une page test sera imprimée lors du prochain "},
		{"F21_", "démarrage de l'application Spire."},
		{"F3_","Cliquez sur 'Annuler' pour quitter cet assistant sans imprimer de page test lors du prochain "},
		{"F31_","démarrage de l'application Spire."}
	};

	/**
	 * The inherited lookup calls this on the first request for any key, not on every getString,
	 * and builds its own index from the result. Some sentences are split across two keys
	 * (W6_/W61_, SPD2_/SPD21_, F2_/F21_). The space at a split point, such as the one ending F2_,
	 * is part of the value. Some error texts embed a fixed code while others keep the literal
	 * tokens "####" and 'ZZZ'. This bundle returns both kinds unchanged.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy. The superclass copies the pairs into
		// its own table, so changing an array element afterwards does not alter lookups that were
		// already indexed.
		return contents;
	}
}
