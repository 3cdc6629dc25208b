/*
 * Holds the Italian (Italy) interface text for SpireRSA as a ListResourceBundle.
 * ResourceBundle.getBundle selects it for the base name RSARes when the locale is it_IT. The
 * inherited machinery then reads the pairs from getContents to answer getString(key). The class
 * holds no instance data, only the static table.
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import java.util.ListResourceBundle;

/**
 * Resources class for SpireRSA
 */
public class RSARes_it_IT extends ListResourceBundle {
	/**
	 * Each inner array is one {key, value} pair, and lookups compare whole keys exactly, spaces
	 * and underscores included, as in "_Unknown Error". Values are not trimmed, so the trailing
	 * spaces after Confirm_file_replace and FileSize and the leading space in ScanDate are
	 * returned as written. The \n in The_folder_already and every <> marker pass through
	 * unchanged. FileType occurs twice with the same value "Tipo:", so the duplicate has no effect
	 * on lookups. Passwords and Password-related rows use the Italian word Password in both
	 * singular and plural senses.
	 */
	private static final Object contents[][] = new String[][] {
		{"Confirm_file_replace",     "Conferma sostituzione file "},
		{"The_folder_already", "La cartella contiene già un file denominato <>. \n Sostituire il file esistente?"},
		{"_EnterAdministrationPsw", "Immettere password amministrazione"},
		{"_ScanBoxManagerLogin", "Accesso a ScanBox Manager"},
		{"Remote_Scan_Application", "Applicazione di scansione remota"},
		{"Save",  "Salva"},
		{"View",  "Visualizza"},
		{"_Abort",  "Interrompi"},
        {"Connect",  "Connetti"},
		{"Cancel",  "Annulla"},
		{"Browse", "Sfoglia..."},
		{"Server_name",  "Nome server o IP:"},
		{"ScanBox",  "ScanBox:"},
		{"_NewScanBox",  "Nuovo ScanBox"},
		{"_EditScanBox",  "Modifica ScanBox"},
		{"Ibex_RSA",  "Ibex RSA"},
		{"Scan_Manager",  "ScanBox Manager"},
		{"Refresh",  "Aggiorna"},
		{"_Select",  "Seleziona"},
		{"Delete",  "Cancella"},
		{"JobName",  "Nome job"},
		{"ScanDate",  " Data scansione"},
		{"Pages",  "Pagine"},
		{"FileType",  "Tipo:"},
		{"FileSize",  "Dimensione file "},
		{"PageSize",  "Dimensioni pagina"},
		{"Close",  "Chiudi"},
		{"Add",	   "Aggiungi"},
		{"Edit",   "Modifica"},
		{"Server",   "Server:"},
		{"General",	"Generale"},
		{"ScanParameters",	"Parametri di scansione"},
		{"Security",	"Sicurezza"},
		{"ScanBoxName",	"Nome ScanBox:"},
		{"AutomaticCopy",	"Copia automatica"},
		{"NetworkPath",	"Percorso di rete:"},
		{"FileType",	"Tipo:"},
		{"Passwords",	"Password"},
		{"_Completed",	"Completato"},
		{"SecureScanBox",	"Protezione Scan Box"},
		{"Apply",	"Applica"},
		
		{"_ApplicationDisabled", "Connessione a <> attualmente disabilitata."},
		{"_ApplicationNotSupported", "Opzione di scansione non supportata da <>. Connessione non riuscita." },
		{"_ApplicationVersionNotSupported", "La versione client non è più supportata dal server. Installare una versione di <> più recente "},
		{"_IncorrectPSW", "Password errata. Inserire di nuovo la password" },
		{"_ComunicationError", "Connessione a <> non riuscita."},
		{"_ScanBoxBameAlreadyExist", "Il nome di ScanBox esiste già"},
		{"_ScanBoxNotExist", "ScanBox è stato cancellato da un altro utente"},
        {"_EnterScanBoxPsw", "Inserire la password di ScanBox"},
        {"_ScanBoxLogin", "Accesso a ScanBox"},
		{"_DeleteScanJob", "Eliminare <>?"},
		{"__DeleteScanBox", "Eliminare ScanBox <>?"},
		{"_ScanBoxAlreadyExists", "ScanBox <> esiste già. Scegliere un altro nome"},
        {"SaveProcess", "Salva processo"},

		{"_Unknown Error",     "È stato rilevato un errore di comunicazione"},
		{"_UnknownStatus",     "È stato rilevato un errore di comunicazione"},
		{"_TooManyApplications",     "Troppe applicazioni"},
		{"_ApplicationIDNotExist",     "Applicazione inesistente"},
		{"_ApplicationStopFailed",     "Interruzione applicazione non riuscita"},
		{"_RequestMissingParameters",     "Richiedi parametri mancanti"},
		{"_TemplateNotExist",     "Template inesistente"},
		{"DataNotExist",     "Dati inesistenti"},
		{"_ScanJobNotExist",     "ScanJob inesistente"},
		{"_ScanJobInUse",     "ScanJob in uso"},
		{"_ScanBoxInUse",     "ScanBox in uso"},

		{"OutputColor",     "Colore di output"},
		{"ScanResolution",  "Risoluzione scansione"},
		{"2SidedOriginal",  "Originale fronte-retro"},

		{"OldPasswords",  "Password precedenti"},
		{"NewPasswords",  "Nuove password"},
		{"VerifyPasswords",  "Verificare nuove password"},

	};
	/**
	 * ListResourceBundle invokes this to build its lookup map the first time a key is requested. A
	 * key not found here goes to any parent bundle, and failing that, getString throws
	 * MissingResourceException.
	 */
	@Override
	public Object[][] getContents() {
		// The static array is returned directly rather than copied. Since it is really a
		// String[][], assigning a non-String element into it raises ArrayStoreException.
		return contents;
	}
}
