/*
 * Supplies the Finnish (Finland) interface text for SpireRSA as a ListResourceBundle, mapping
 * fixed string keys to display strings. ResourceBundle.getBundle picks this class for the base
 * name RSARes and the locale fi_FI. The bundle then calls getContents to fill its lookup table,
 * and callers read entries with getString(key). The class keeps no state beyond the static table.
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import java.util.ListResourceBundle;

/**
 * Resources class for SpireRSA
 */
public class RSARes_fi_FI extends ListResourceBundle {
	/**
	 * Each row is {key, value}, and a key must match exactly, including leading underscores and
	 * the space inside "_Unknown Error". Values are returned verbatim, so the leading space in
	 * ScanDate, the \n line break and any <> token reach the caller unchanged. FileType appears
	 * twice with the same text, so the later row leaves the lookup result as it was. Connect and
	 * rows such as _TooManyApplications, OutputColor and 2SidedOriginal hold their English key
	 * text, so that key text is what gets shown.
	 */
	private static final Object contents[][] = new String[][] {
		{"Confirm_file_replace",     "Vahvista tiedoston korvaaminen"},
		{"The_folder_already", "Kansoissa on jo tiedosto nimeltä \n Haluatko korvata aiemman tiedoston?"},
		{"_EnterAdministrationPsw", "Kirjoita järjestelmänvalvojan salasana"},
		{"_ScanBoxManagerLogin", "ScanBox Managerin sisäänkirjautuminen"},
		{"Remote_Scan_Application", "Remote Scan -sovellus"},
		{"Save",  "Tallenna"},
		{"View",  "Näytä"},
		{"_Abort",  "Keskeytä"},
        {"Connect",  "Connect"},
		{"Cancel",  "Peruuta"},
		{"Browse", "Selaa..."},
		{"Server_name",  "Palvelimen nimi tai IP-osoite:"},
		{"ScanBox",  "ScanBox:"},
		{"_NewScanBox",  "Uusi ScanBox"},
		{"_EditScanBox",  "Muokkaa ScanBoxia"},
		{"Ibex_RSA",  "Ibex RSA"},
		{"Scan_Manager",  "ScanBox Manager"},
		{"Refresh",  "Päivitä"},
		{"_Select",  "Valitse"},
		{"Delete",  "Poista"},
		{"JobName",  "Työn nimi"},
		{"ScanDate",  " Skannauspäivämäärä"},
		{"Pages",  "Sivut"},
		{"FileType",  "Tiedoston tyyppi:"},
		{"FileSize",  "Tiedostokoko"},
		{"PageSize",  "Sivun koko"},
		{"Close",  "Sulje"},
		{"Add",  "Lisää"},
		{"Edit",  "Muokkaa"},
		{"Server",  "Palvelin"},
		{"General",  "Yleistä"},
		{"ScanParameters",  "Skannauksen parameterit"},
		{"Security",  "Tietoturva"},
		{"ScanBoxName",  "Scan Boxin nimi:"},
		{"AutomaticCopy",  "Automaattinen kopiointi"},
		{"NetworkPath",  "Verkkopolku:"},
		{"FileType",  "Tiedoston tyyppi:"},
		{"Passwords",  "Salasanat"},
		{"_Completed",  "Valmis"},
		{"SecureScanBox",  "Suojaa Scan Box"},
		{"Apply",  "Käytä"},
		
		{"_ApplicationDisabled", "Yhteys kohteeseen <> ei ole käytössä."},
		{"_ApplicationNotSupported", "<> ei tue skannausta. Yhteyttä ei voi muodostaa."},
		{"_ApplicationVersionNotSupported","Palvelin ei enää tue asiakasohjelman nykyistä versiota. Asenna ohjelman <> uudempi versio "},
		{"_IncorrectPSW", "Virheellinen salasana. Kirjoita salasana uudelleen"},
		{"_ComunicationError", "Yhteyttä kohteeseen <> ei voi muodostaa."},
		{"_ScanBoxBameAlreadyExist", "ScanBox <> on jo olemassa. Valitse toinen nimi."},
		{"_ScanBoxNotExist", "Toinen käyttäjä poisti ScanBoxin"},
        {"_EnterScanBoxPsw", "Kirjoita ScanBoxin salasana"},
        {"_ScanBoxLogin", "ScanBoxin sisäänkirjautuminen"},
		{"_DeleteScanJob", "Haluatko varmasti poistaa kohteen <>?"},
		{"__DeleteScanBox", "Haluatko varmasti poistaa kohteen <>?"},
		{"_ScanBoxAlreadyExists", "ScanBox <> on jo olemassa. Valitse toinen nimi."},
        {"SaveProcess", "Tallenna prosessi"},

		{"_Unknown Error",     "Havaittiin yhteysvirhe"},
		{"_UnknownStatus",     "Havaittiin yhteysvirhe"},
		{"_TooManyApplications",     "_TooManyApplications"},
		{"_ApplicationIDNotExist",     "_ApplicationIDNotExist"},
		{"_ApplicationStopFailed",     "_ApplicationStopFailed"},
		{"_RequestMissingParameters",     "_RequestMissingParameters"},
		{"_TemplateNotExist",     "_TemplateNotExist"},
		{"DataNotExist",     "DataNotExist"},
		{"_ScanJobNotExist",     "_ScanJobNotExist"},
		{"_ScanJobInUse", "_ScanJobInUse"},
		{"_ScanBoxInUse",     "_ScanBoxInUse"},

		{"OutputColor",     "OutputColor"},
		{"ScanResolution",  "ScanResolution"},
		{"2SidedOriginal",  "2SidedOriginal"},

		{"OldPasswords",  "Vanhat salasanat"},
		{"NewPasswords",  "Uudet salasanat"},
		{"VerifyPasswords",  "Vahvista uusi salasana"},

	};
	/**
	 * ListResourceBundle calls this when it first builds its key map. A key missing here is looked
	 * up in whatever parent bundle getBundle has chained, and if none has it, getString throws
	 * MissingResourceException.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array, not a copy. Because it was created as String[][],
		// storing a non-String element into it throws ArrayStoreException.
		return contents;
	}
}
