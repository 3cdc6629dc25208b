package com.obnetia.spire.remotetools.spirersa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _de_DE suffix follows the ResourceBundle language_country naming, which puts this class next
 * to RSARes in the same name family.
 */
public class RSARes_de_DE extends SpireResourceBundle
{
	/**
	 * Each row is a key followed by its text, and the String[][] runtime type allows only Strings
	 * to be stored. _ScanBoxBameAlreadyExist appears twice with identical text, so keeping either
	 * row gives the same result. Blanks are part of the values: ScanDate keeps its leading space
	 * and Edit its trailing spaces, and both come back with the text. The "<>" marker stays inside
	 * the messages that carry it in RSARes.
	 */
	private static final Object[][] contents = new String[][] {
		{"Confirm_file_replace", "Dateiersetzung best\u00e4tigen"},
		{"The_folder_already", "Der Ordner enth\u00e4lt bereits eine Datei namens <>. \n M\u00f6chten Sie die bestehende Datei ersetzen?"},
		{"_EnterAdministrationPsw", "Administratorkennwort eingeben"},
		{"_ScanBoxManagerLogin", "ScanBox Manager-Anmeldung"},
		{"Remote_Scan_Application", "Remote-Scan-Anwendung"},
		{"Save", "Speichern"},
		{"View", "Ansicht"},
		{"_Abort", "Abbrechen"},
		{"Connect", "Verbinden"},
		{"Cancel", "Abbrechen"},
		{ "Browse", "Durchsuchen..." },
		{ "Server_name", "Server-Name oder IP:" },
		{ "ScanBox", "ScanBox:" },
		{"_NewScanBox","Neue ScanBox"},
		{ "_EditScanBox", "ScanBox bearbeiten" },
		{ "Ibex_RSA", "Ibex RSA" },
		{ "Scan_Manager", "ScanBox Manager" },
		{ "Refresh", "Aktualisieren" },
		{ "_Select", "Ausw\u00e4hlen" },
		{ "Delete", "L\u00f6schen" },
		{ "JobName", "Job-Name" },
		{ "ScanDate", " Scan-Datum" },
		{ "Pages", "Seiten" },
		{ "FileType", "Dateityp:" },
		{ "FileSize", "Dateigr\u00f6\u00dfe" },
		{ "PageSize", "Seitenformat" },
		{ "Close","Schlie\u00dfen" },
		{ "Add", "Hinzuf\u00fcgen" },
		{ "Edit", "Bearbeiten   " },
		{ "Server", "Server:" },
		{ "General", "Allgemein" },
		{ "ScanParameters", "Scan-Parameter" },
		{ "Security", "Sicherheit" },
		{ "ScanBoxName", "ScanBox-Name:" },
		{ "AutomaticCopy", "Automatische Kopie" },
		{ "NetworkPath", "Netzwerkpfad:" },
		{ "FileType", "Dateityp:" },
		{ "Passwords", "Kennw\u00f6rter" },
		{ "_Completed","Abgeschlossen" },
		{ "SecureScanBox", "Sichere ScanBox" },
		{ "OldPasswords", "Alte Kennw\u00f6rter" },
		{ "NewPasswords", "Neue Kennw\u00f6rter" },
		{ "VerifyPasswords", "Neue Kennw\u00f6rter best\u00e4tigen" },
		{ "Apply", "\u00dcbernehmen" },
		{"_ApplicationDisabled","Verbindung zu <> ist momentan nicht aktiv."},
		{"_ApplicationNotSupported","Scan-Option wird von <> nicht unterst\u00fctzt. Verbindung fehlgeschlagen." },
		{"_ApplicationVersionNotSupported","Client-Version wird vom Server nicht l\u00e4nger unterst\u00fctzt. Installieren Sie eine neuere <> Version "},
		{"_IncorrectPSW","Falsches Kennwort. Geben Sie das Kennwort erneut ein"},
		{"_ComunicationError","Verbindung zu <> fehlgeschlagen."},
		{"_ScanBoxBameAlreadyExist","ScanBox-Name ist bereits vorhanden"},
		{"_ScanBoxNotExist","ScanBox wurde von einem anderen Benutzer gel\u00f6scht"},
		{"_EnterScanBoxPsw", "ScanBox-Kennwort eingeben"},
		{"_ScanBoxLogin","ScanBox-Anmeldung"},
		{"_DeleteScanJob","Sind Sie sicher, dass Sie <> l\u00f6schen m\u00f6chten?" },
		{"__DeleteScanBox","Sind Sie sicher, dass Sie ScanBox <> l\u00f6schen m\u00f6chten?" },
		{"_ScanBoxAlreadyExists","ScanBox <> ist bereits vorhanden. W\u00e4hlen Sie einen anderen Namen"},
		{"SaveProcess", "Prozess speichern"},
		{"_Unknown Error", "Es wurde ein Kommunikationsfehler erkannt"},
		{"_UnknownStatus", "Es wurde ein Kommunikationsfehler erkannt"},
		{"_TooManyApplications","Zu viele Anwendungen"},
		{"_ApplicationIDNotExist","Anwendung existiert nicht"},
		{"_ApplicationStopFailed","Anwendung konnte nicht beendet werden"},
		{"_RequestMissingParameters","Fehlende Parameter anfordern"},
		{"_TemplateNotExist","Vorlage existiert nicht"},
		{"DataNotExist","Daten existieren nicht"},
		{"_ScanJobNotExist","ScanJob existiert nicht"},
		{"_ScanJobInUse","ScanJob in Gebrauch"},
		{"_ScanBoxBameAlreadyExist","ScanBox-Name ist bereits vorhanden"},
		{"_ScanBoxInUse","ScanBox in Gebrauch"}
  };

	/**
	 * Returns the static table itself rather than a copy, so every call and every lookup share the
	 * same rows, and a change to one row is seen everywhere.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
