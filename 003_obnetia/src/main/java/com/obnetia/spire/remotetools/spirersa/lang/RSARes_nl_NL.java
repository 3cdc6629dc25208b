/*
 * Maps the SpireRSA interface keys to Dutch (Netherlands) text through a ListResourceBundle.
 * ResourceBundle.getBundle resolves this class for the base name RSARes and the locale nl_NL. On
 * first use, the bundle reads getContents into its internal map and answers getString(key) from
 * it. There is no other state or logic.
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import java.util.ListResourceBundle;

/**
 * Resources class for SpireRSA
 */
public class RSARes_nl_NL extends ListResourceBundle {
	/**
	 * Every row is {key, value}, and a key is found only by an exact match, such as "_Unknown
	 * Error" with its space or "__DeleteScanBox" with two underscores. Values keep their exact
	 * characters, including the trailing space after Confirm_file_replace, the leading space in
	 * ScanDate, the \n line break and the literal <> markers. Refresh and the rows from
	 * _TooManyApplications through 2SidedOriginal, except _ScanJobInUse and _ScanBoxInUse, map a
	 * key to its own text, so that key string is displayed. FileType is repeated with the same
	 * "Type:" value, so the later row changes nothing.
	 */
	private static final Object contents[][] = new String[][] {
		{"Confirm_file_replace",     "Bestand vervangen bevestigen "},
		{"The_folder_already", "De map bevat al een bestand met de naam <>. \n Wilt u het bestaande bestand vervangen?"},
		{"_EnterAdministrationPsw", "Voer beheerderswachtwoord in"},
		{"_ScanBoxManagerLogin", "Aanmelding ScanBox Manager"},
		{"Remote_Scan_Application", "Toepassing scannen op afstand"},
		{"Save",  "Opslaan"},
		{"View",  "Weergave"},
		{"_Abort",  "Afbreken"},
        {"Connect",  "Verbinden"},
		{"Cancel",  "Annuleren"},
		{"Browse", "Bladeren..."},
		{"Server_name",  "Servernaam of IP:"},
		{"ScanBox",  "ScanBox:"},
		{"_NewScanBox",  "Nieuwe ScanBox"},
		{"_EditScanBox",  "ScanBox bewerken"},
		{"Ibex_RSA",  "Ibex RSA"},
		{"Scan_Manager",  "ScanBox-beheer"},
		{"Refresh",  "Refresh"},
		{"_Select",  "Selecteren"},
		{"Delete",  "Verwijderen"},
		{"JobName",  "Jobnaam"},
		{"ScanDate",  " Scandatum"},
		{"Pages",  "Pagina's"},
		{"FileType",  "Type:"},
		{"FileSize",  "Bestandsgrootte"},
		{"PageSize",  "Paginaformaat"},
		{"Close",  "Sluiten"},
		{"Add",  "Toevoegen"},
		{"Edit",  "Bewerken"},
		{"Server",  "Server:"},
		{"General",  "Algemeen"},
		{"ScanParameters",  "Scanparameters"},
		{"Security",  "Veiligheid"},
		{"ScanBoxName",  "Naam ScanBox:"},
		{"AutomaticCopy",  "Automatische kopie"},
		{"NetworkPath",  "Netwerkpad:"},
		{"FileType",  "Type:"},
		{"Passwords",  "Wachtwoorden"},
		{"_Completed",  "Voltooid"},
		{"SecureScanBox",  "Beveiligde ScanBox"},
		{"Apply",  "Toepassen"},
		
		{"_ApplicationDisabled", "Verbinding met <> is op dit moment uitgeschakeld."},
		{"_ApplicationNotSupported", "Scanoptie wordt niet ondersteund door <>. Verbinden mislukt."},
		{"_ApplicationVersionNotSupported", "Client-versie wordt niet langer ondersteund door server. Installeer a.u.b. een nieuwere versie van <>"},
		{"_IncorrectPSW", "Onjuist wachtwoord. Voer het wachtwoord opnieuw in"},
		{"_ComunicationError", "Verbinden met <> mislukt."},
		{"_ScanBoxBameAlreadyExist", "ScanBox <> bestaat al. Kies een andere naam"},
		{"_ScanBoxNotExist", "ScanBox is verwijderd door een andere gebruiker"},
        {"_EnterScanBoxPsw", "Voer ScanBox-wachtwoord in"},
        {"_ScanBoxLogin", "ScanBox-aanmelding"},
		{"_DeleteScanJob", "Weet u zeker dat u <> wilt verwijderen?"},
		{"__DeleteScanBox", "Weet u zeker dat u ScanBox <> wilt verwijderen?"},
		{"_ScanBoxAlreadyExists", "ScanBox <> bestaat al. Kies een andere naam"},
        {"SaveProcess", "Bewerking opslaan"},

		{"_Unknown Error",     "Communicatiefout gedetecteerd"},
		{"_UnknownStatus",     "Communicatiefout gedetecteerd"},
		{"_TooManyApplications",     "_TooManyApplications"},
		{"_ApplicationIDNotExist",     "_ApplicationIDNotExist"},
		{"_ApplicationStopFailed",     "_ApplicationStopFailed"},
		{"_RequestMissingParameters",     "_RequestMissingParameters"},
		{"_TemplateNotExist",     "_TemplateNotExist"},
		{"DataNotExist",     "DataNotExist"},
		{"_ScanJobNotExist",     "_ScanJobNotExist"},
		{"_ScanJobInUse",     "_ScanJobInUse"},
		{"_ScanBoxInUse",     "_ScanBoxInUse"},

		{"OutputColor",     "OutputColor"},
		{"ScanResolution",  "ScanResolution"},
		{"2SidedOriginal",  "2SidedOriginal"},

		{"OldPasswords",  "Oude wachtwoorden"},
		{"NewPasswords",  "Nieuwe wachtwoorden"},
		{"VerifyPasswords",  "Controleer nieuwe wachtwoorden"},

	};
	/**
	 * ListResourceBundle calls this when filling its key map on the first lookup. Missing keys
	 * fall back to any parent bundle chained by getBundle, and getString throws
	 * MissingResourceException if none supplies them.
	 */
	@Override
	public Object[][] getContents() {
		// Gives back the shared static array, not a copy. Storing a non-String element into it
		// throws ArrayStoreException, because the array was created as String[][].
		return contents;
	}
}
