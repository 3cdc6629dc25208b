/*
 * Provides the Italian (Italy) values for the same wizard under the same keys as the French and
 * Dutch bundles, so only the values differ between these locales. getBundle loads this class for
 * it_IT. ListResourceBundle turns the pairs returned by getContents into a key index on first use,
 * and getString resolves each key from that index or, when the key is absent, from the parent
 * bundle. Renaming a key here without renaming it wherever it is requested makes that lookup end
 * in MissingResourceException unless a parent bundle still holds the old key.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * Public with an implicit public no-argument constructor, which getBundle needs in order to
 * instantiate the class reflectively from the base name plus the it_IT suffix.
 */
public class DFDURes_it_IT extends ListResourceBundle {

	/**
	 * One {key, value} pair per inner array. Keys are compared exactly, and a null in either
	 * position makes the first lookup fail with NullPointerException. In the F2_/F21_ pair, F2_
	 * holds the whole sentence except its final period and ends with a space, so F21_ holds only
	 * ".". A translation may move a split point as long as the halves still read as one sentence
	 * in key order. The escaped \" sequences become plain double-quote characters, and \n embeds a
	 * line break.
	 */
	static final Object[][] contents = new String[][] {
		// LOCALIZE THIS
		// Page titles
        {"DeviceFirmwareDownload_","Utility di aggiornamento del firmware"},
		{"Welcome_","Benvenuti"},
		{"ShowPrinterData_","Mostra dati stampante"},
		{"SelectUpgradeFile_","Seleziona file aggiornamento"},
		{"AnalyzeData_","Analizza dati"},
		{"UpgradePrinter_","Aggiorna stampante"},
		{"Finish_","Fine"},
		{"BackButton","< Indietro" },
		{"NextButton","Avanti >" },
		{"UpgradeButton","Aggiorna >"},
		{"FinishButton","Fine"},
		{"OK","OK"},
		{"Cancel","Annulla"},
		//---------------------------------------
		{"W1_","Presentazione della utility di scaricamento del firmware dispositivo."},
		{"W11_", "Usa questa utility per:"},
		{"W2_","Visualizza dati firmware della stampante corrente"},
		{"W3_","Carica il nuovo file di aggiornamento del firmware"},
		{"W4_","Confronta le informazioni correnti e quelle del nuovo firmware"},
		{"W5_","Aggiorna firmware stampante"},
		{"W6_","Accertarsi che l'applicazione Color Server sia chiusa"},
		{"W61_","prima di continuare con il processo di aggiornamento."},
		{"W7_","Fare clic su Avanti per avviare il processo." },
		//---------------------------------------
		{"SPD1_","Dati del firmware corrente della stampante:"},
		{"SPD2_","Fare clic su \"Avanti\" per continuare con" },
		{"SPD21_","l'aggiornamento del firmware o su \"Annulla\" per interrompere."},
		{"SPD_E1_","Nessuna risposta dal Copier Controller. Forzare il download?"},
		//---------------------------------------
		{"SUF1_","Selezionare il file firmware da caricare:"} ,
        {"SUF2_","Sfoglia..." },
		//---------------------------------------
		{"AD1_","Attendere durante l'analisi del file firmware:"},
        {"AD2_","Analisi file in corso:" },
		{"AD1_E1_","File di aggiornamento del firmware non valido. Usare solo il file fornito dal fornitore del dispositivo."},
        {"AD1_E2_","Errore generico. Impossibile leggere il file di aggiornamento del firmware. Controllare i permessi di accesso al file e riprovare."},
		//---------------------------------------
        {"AD_21_","Confronta il file di aggiornamento e i dati del firmware corrente "},
        {"AD_211_"," della stampante: "} ,
        {"AD_22_","Fare clic su \"Aggiorna\" per aggiornare il firmware della stampante o su "},
        {"AD_221_","\"Annulla\" per interrompere."},
		//---------------------------------------
		{"UP1_","Attendere durante l'aggiornamento del firmware della stampante:"},
		{"UP_E1_","Download impossibile. Codice 70101. Impossibile completare il download perché la modalità di download non è consentita. Telefonare per ottenere assistenza."},
		{"UP_E2_","Download impossibile. Codice 70102. Impossibile completare il download per mancata corrispondenza del codice di identificazione. Controllare il file di download e riprovare."},
		{"UP_E3_","Download impossibile. Codice 70103. Impossibile completare il download perché il Copier Controller è occupato. Riprovare più tardi."},
		{"UP_E4_","Download impossibile. Codice ####. Impossibile completare il download per errore checksum \"ZZZ\". Controllare il file di download e riprovare. Spegnere e a riaccendere l'alimentazione del sistema e riprovare."},
		{"UP_E5_","Download impossibile. Codice 71106. Impossibile completare il download per mancata corrispondenza del codice di identificazione. Controllare il file di download, spegnere e a riaccendere l'alimentazione del sistema e riprovare."},
		{"UP_E6_","Download impossibile. Codice ####. Impossibile completare il download per errore di scrittura ROM \"ZZZ\". Spegnere e a riaccendere l'alimentazione del sistema e riprovare."},
		{"UP_E7_","Download impossibile. Codice 70108. Impossibile completare il download a causa di un errore. Spegnere e a riaccendere l'alimentazione del sistema e riprovare."},
		{"UP_E8_","Download impossibile. Codice ####. Impossibile completare il download a causa di un errore \"ZZZ\". Spegnere e a riaccendere l'alimentazione del sistema e riprovare."},
		{"UP_E9_","Errore sconosciuto. Codice ####. Telefonare per ottenere assistenza."},
		//---------------------------------------
		{"DFDU_E1_","Si è verificato un errore della utility di aggiornamento del firmware."},
		{"DFDU_E2_","Impossibile accedere ai dati firmware della stampante.\n Verificare che la stampante sia pronta e che il cavo di comunicazione sia collegato correttamente."},
		{"DFDU_E3_","Il file potrebbe essere non valido, o vi potrebbero essere informazioni mancanti nell'intestazione del file.\n Controllare che il file sia valido e riprovare."},
		{"DFDU_E4_","Impossibile leggere il file. Controllare che il file sia valido e riprovare."},
		{"DFDU_E5_","È stato rilevato un errore del sistema operativo."},
		{"DFDU_E6_","Si è verificato un errore di comunicazione.\n Verificare che la stampante sia pronta e che il cavo di comunicazione sia collegato correttamente."},
		{"DFDU_E7_","I servizi di rete non sono attualmente disponibili."},
		{"DFDU_E8_","Questa versione dell'applicazione Sockets di Windows non è supportata."},
		{"DFDU_E9_","Impossibile eseguire il processo.\n È attualmente in esecuzione un altro processo dell'applicazione Sockets di Windows."},
		{"DFDU_E10_","Impossibile eseguire il processo.\n È in esecuzione il numero massimo di processi dell'applicazione Sockets di Windows."},
		{"DFDU_E11_","Si è verificato un errore dell'applicazione Sockets di Windows causato da un indirizzo non valido."},
		//---------------------------------------
		{"X0_","\"\""},
		{"X1_","Copier Controller" },
		{"X2_","IOT" },
		{"X3_","Stazione di finitura" },
		{"X4_","Scanner" },
		{"X5_","DADF" },
		{"X6_","FAX" },
		//---------------------------------------
		{"F1_","L'aggiornamento del firmware è stato completato con successo." },
		{"F2_","Fare clic su \"Fine\" per chiudere questa procedura guidata. Al prossimo avvio dell'applicazione Spire sarà stampata una pagina di prova " },
		{"F21_","."},
		{"F3_","Fare clic su \"Annulla\" per chiudere questa procedura guidata senza la stampa di una pagina di prova al prossimo avvio " },
		{"F31_","dell'applicazione Spire."}
	};

	/**
	 * The superclass invokes this lazily on the first lookup of any key and caches the result as a
	 * map. Later getString calls do not call it again. Error values keep the literal tokens "####"
	 * and "ZZZ", and any substitution of them happens outside this bundle.
	 */
	@Override
	public Object[][] getContents() {
		// Hands back the shared static array rather than a copy. Its pairs are copied into the
		// superclass's table when first loaded, so that table does not follow later element
		// changes.
		return contents;
	}
}
