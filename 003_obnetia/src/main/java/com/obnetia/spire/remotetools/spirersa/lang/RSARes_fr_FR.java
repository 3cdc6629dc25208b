/*
 * Provides the French (France) interface strings for SpireRSA as a ListResourceBundle keyed by the
 * same identifiers the other locale classes use. ResourceBundle.getBundle loads it for the base
 * name RSARes with locale fr_FR. The inherited lookup then reads the table from getContents once
 * and answers getString calls from it. Nothing else is stored or computed.
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import java.util.ListResourceBundle;

/**
 * Resources class for SpireRSA
 */
public class RSARes_fr_FR extends ListResourceBundle {
	/**
	 * Rows are {key, value} pairs matched by exact string, so "_Unknown Error" needs its embedded
	 * space and "__DeleteScanBox" its double underscore. Text comes back exactly as written, which
	 * keeps the space that French typography puts before colons and question marks, the trailing
	 * padding after Editer, the leading space in ScanDate and the \n in The_folder_already.
	 * Several values contain a literal <> that the bundle does not fill in. FileType is listed
	 * twice with identical text, so the second row changes nothing. _Unknown Error and
	 * _UnknownStatus resolve to the same sentence.
	 */
	private static final Object contents[][] = new String[][] {
		{"Confirm_file_replace",     "Confirmer le remplacement de fichier"},
		{"The_folder_already", "Le dossier contient déjà un fichier nommé <>. \n Voulez-vous remplacer le fichier existant ?"},
		{"_EnterAdministrationPsw", "Entrez le mot de passe Administrateur"},
		{"_ScanBoxManagerLogin", "Connexion à ScanBox Manager"},
		{"Remote_Scan_Application", "Application de numérisation à distance"},
		{"Save",  "Enregistrer"},
		{"View",  "Afficher"},
		{"_Abort",  "Interrompre"},
        {"Connect",  "Connecter"},
		{"Cancel",  "Annuler"},
		{"Browse", "Naviguer..."},
		{"Server_name",  "Nom ou IP du serveur :"},
		{"ScanBox",  "ScanBox :"},
		{"_NewScanBox",  "Nouveau ScanBox"},
		{"_EditScanBox",  "Modifier ScanBox"},
		{"Ibex_RSA",  "Ibex RSA"},
		{"Scan_Manager",  "ScanBox Manager"},
		{"Refresh",  "Actualiser"},
		{"_Select",  "Sélectionner"},
		{"Delete",  "Supprimer"},
		{"JobName",  "Nom du travail"},
		{"ScanDate",  " Date de numérisation"},
		{"Pages",  "Pages"},
		{"FileType",  "Type : "},
		{"FileSize",  "Taille du fichier"},
		{"PageSize",  "Taille de la page"},
		{"Close",  "Fermer"},
		{"Add",  "Ajouter"},
		{"Edit",  "Editer    "},
		{"Server",  "Serveur :"},
		{"General",  "Général"},
		{"ScanParameters",  "Paramètres de numérisation"},
		{"Security",  "Sécurité"},
		{"ScanBoxName",  "Nom du ScanBox :"},
		{"AutomaticCopy",  "Copie automatique"},
		{"NetworkPath",  "Chemin réseau :"},
		{"FileType",  "Type : "},
		{"Passwords",  "Mots de passe"},
		{"_Completed",  "Terminé"},
		{"SecureScanBox",  "ScanBox sécurisé"},
		{"Apply",  "Appliquer"},
		
		{"_ApplicationDisabled", "La connexion à <> est actuellement désactivée."},
		{"_ApplicationNotSupported", "L'option de numérisation n'est pas prise en charge par <>. Echec de la connexion." },
		{"_ApplicationVersionNotSupported", "Cette version du client n'est plus prise en charge par le serveur. Veuillez installer une version plus récente de <>"},
		{"_IncorrectPSW", "Mot de passe erroné. Saisissez votre mot de passe une nouvelle fois" },
		{"_ComunicationError", "Echec de la connexion à <>."},
		{"_ScanBoxBameAlreadyExist", "Le nom du ScanBox existe déjà"},
		{"_ScanBoxNotExist", "Le ScanBox a été supprimé par un autre utilisateur"},
        {"_EnterScanBoxPsw", "Entrez le mot de passe du ScanBox"},
        {"_ScanBoxLogin", "Connexion au ScanBox"},
		{"_DeleteScanJob", "Etes-vous sûr de vouloir supprimer <> ?"},
		{"__DeleteScanBox", "Etes-vous sûr de vouloir supprimer ScanBox <> ?"},
		{"_ScanBoxAlreadyExists", "ScanBox <> existe déjà. Veuillez choisir un autre nom."},
        {"SaveProcess", "Enregistrer le processus"},

		{"_Unknown Error",     "Une erreur de communication a été détectée"},
		{"_UnknownStatus",     "Une erreur de communication a été détectée"},
		{"_TooManyApplications",     "Trop d'applications"},
		{"_ApplicationIDNotExist",     "Cette application n'existe pas"},
		{"_ApplicationStopFailed",     "Echec de l'arrêt de l'application"},
		{"_RequestMissingParameters",     "Demande des paramètres manquants"},
		{"_TemplateNotExist",     "Ce modèle n'existe pas"},
		{"DataNotExist",     "Ces données n'existent pas"},
		{"_ScanJobNotExist",     "Ce ScanJob n'existe pas"},
		{"_ScanJobInUse",     "ScanJob en cours d'utilisation"},
		{"_ScanBoxInUse",     "ScanBox en cours d'utilisation"},

		{"OutputColor",     "Couleur d'impression"},
		{"ScanResolution",  "Résolution de numérisation"},
		{"2SidedOriginal",  "Original à 2 faces"},

		{"OldPasswords",  "Anciens mots de passe"},
		{"NewPasswords",  "Nouveaux mots de passe"},
		{"VerifyPasswords",  "Vérifier les nouveaux mots de passe"},

	};
	/**
	 * Called by ListResourceBundle to populate its map on first lookup. Keys absent from this
	 * table are searched in any parent bundle set up by getBundle, and getString throws
	 * MissingResourceException when none has them.
	 */
	@Override
	public Object[][] getContents() {
		// Exposes the static array itself, so changes a caller makes to it are shared. Its runtime
		// type is String[][], so storing a non-String element into it fails with
		// ArrayStoreException.
		return contents;
	}
}
