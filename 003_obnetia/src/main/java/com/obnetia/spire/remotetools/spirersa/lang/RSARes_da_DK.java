package com.obnetia.spire.remotetools.spirersa.lang;

import java.util.ListResourceBundle;

/**
 * Unlike the German and Spanish variants, this class extends ListResourceBundle directly rather
 * than SpireResourceBundle, so nothing SpireResourceBundle adds is inherited by the Danish table.
 */
public class RSARes_da_DK extends ListResourceBundle
{
	/**
	 * Rows are key/value pairs. ListResourceBundle throws NullPointerException for a null key or
	 * value when it loads its lookup map. A key listed twice, as FileType is here with the same
	 * text both times, keeps the later row's value. The "<>" marker and the "\n" break sit in the
	 * same messages as in the base table.
	 */
	private static final Object[][] contents = new String[][] {
		{"Confirm_file_replace", "Bekr\u00e6ft filerstatning"},
		{"The_folder_already", "Mappen indeholder allerede en fil med navnet <>. \n Vil du erstatte den eksisterende fil?"},
		{"_EnterAdministrationPsw", "Indtast administrationsadgangskode"},
		{"_ScanBoxManagerLogin", "ScanBox Manager-login"},
		{"Remote_Scan_Application", "Fjernscanningsprogram"},
		{"Save", "Gem"},
		{"View", "Vis"},
		{"_Abort", "Afbryd"},
		{"Connect", "Tilslut"},
		{"Cancel", "Annuller"},
		{ "Browse", "Gennemse..." },
		{ "Server_name", "Servernavn eller IP-adresse:" },
		{ "ScanBox", "ScanBox:" },
		{"_NewScanBox","Ny ScanBox"},
		{ "_EditScanBox", "Rediger ScanBox" },
		{ "Ibex_RSA", "Ibex RSA" },
		{ "Scan_Manager", "ScanBox Manager" },
		{ "Refresh", "Opdater" },
		{ "_Select", "Marker" },
		{ "Delete", "Slet" },
		{ "JobName", "Jobnavn" },
		{ "ScanDate", " Scanningsdato" },
		{ "Pages", "Sider" },
		{ "FileType", "Filtype:" },
		{ "FileSize", "Filst\u00f8rrelse" },
		{ "PageSize", "Sideformat" },
		{ "Close","Luk" },
		{ "Add", "Tilf\u00f8j" },
		{ "Edit", "Rediger" },
		{ "Server", "Server:" },
		{ "General", "Generelt" },
		{ "ScanParameters", "Scanningsparametre" },
		{ "Security", "Sikkerhed" },
		{ "ScanBoxName", "ScanBox-navn:" },
		{ "AutomaticCopy", "Automatisk kopiering" },
		{ "NetworkPath", "Netv\u00e6rkssti:" },
		{ "FileType", "Filtype:" },
		{ "Passwords", "Adgangskoder" },
		{ "_Completed","Fuldf\u00f8rt" },
		{ "SecureScanBox", "Sikker Scan Box" },
		{ "Apply", "Anvend" },
		{"_ApplicationDisabled","Forbindelse til <> er aktuelt deaktiveret."},
		{"_ApplicationNotSupported","Scanningsindstilling er ikke underst\u00f8ttet af <>. Tilslutning mislykkedes." },
		{"_ApplicationVersionNotSupported","Klientversion er ikke l\u00e6ngere underst\u00f8ttet af server. Installer en nyere version af <> "},
		{"_IncorrectPSW","Ukorrekt adgangskode. Indtast adgangskoden igen"},
		{"_ComunicationError","Tilslutning til <> mislykkedes."},
		{"_ScanBoxBameAlreadyExist","ScanBox <> findes allerede. V\u00e6lg et andet navn"},
		{"_ScanBoxNotExist","ScanBox er slettet af en anden bruger"},
		{"_EnterScanBoxPsw", "Indtast ScanBox-adgangskode"},
		{"_ScanBoxLogin","ScanBox-login"},
		{"_DeleteScanJob","Er du sikker p\u00e5, du vil slette <>?" },
		{"__DeleteScanBox","Er du sikker p\u00e5, du vil slette ScanBox <>?" },
		{"_ScanBoxAlreadyExists","ScanBox <> findes allerede. V\u00e6lg et andet navn"},
		{"SaveProcess", "Gem proces..."},
		{"_Unknown Error", "Der er registreret en kommunikationsfejl"},
		{"_UnknownStatus", "Der er registreret en kommunikationsfejl"},
		{"_TooManyApplications","_ForMangeProgrammer"},
		{"_ApplicationIDNotExist","_ProgramidFindesIkke"},
		{"_ApplicationStopFailed","_ProgramstopMislykkedes"},
		{"_RequestMissingParameters","_AnmodOmManglendeParametre"},
		{"_TemplateNotExist","_SkabelonFindesIkke"},
		{"DataNotExist","DataFindesIkke"},
		{"_ScanJobNotExist","_ScanningsjobFindesIkke"},
		{"_ScanJobInUse","_ScanningsjobIBrug"},
		{"_ScanBoxInUse","_ScanBoxIBrug"},
		{"OutputColor","Outputfarve"},
		{"ScanResolution","Scanningsopl\u00f8sning"},
		{"2SidedOriginal","2-sidet original"},
		{"OldPasswords","Gamle adgangskoder"},
		{"NewPasswords","Nye adgangskoder"},
		{"VerifyPasswords","Bekr\u00e6ft nye adgangskoder"}
		};

	/**
	 * Returns the shared static array, not a copy; ListResourceBundle reads these rows to fill its
	 * key map, so a row changed before that load would change the Danish text.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
