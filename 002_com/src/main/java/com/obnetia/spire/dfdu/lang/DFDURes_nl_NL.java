/*
 * Holds the Dutch (Netherlands) values for the firmware-upgrade wizard as key/value pairs, using
 * the same keys as the French and Italian bundles. getBundle selects this class for nl_NL and the
 * superclass indexes the pairs from getContents on the first lookup. Each getString is then
 * answered from that index or, for a missing key, from the parent bundle. A key found in neither
 * place raises MissingResourceException.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * Needs to remain public with an accessible no-argument constructor so that getBundle can create
 * it reflectively from the base name and the nl_NL suffix.
 */
public class DFDURes_nl_NL extends ListResourceBundle {

	/**
	 * Inner arrays are {key, value} pairs with exact, case-sensitive keys. A null key or value
	 * causes a NullPointerException when the table is first built, and a repeated key keeps its
	 * later value. Spacing at each sentence split is part of the stored value and varies between
	 * pairs: F2_ ends with a space before F21_ continues the sentence, while SPD2_ ends without
	 * one. X0_ is two double-quote characters, not an empty string, and \n sequences embed a line
	 * break.
	 */
	static final Object[][] contents = new String[][] {
		// LOCALIZE THIS
		// Page titles
        {"DeviceFirmwareDownload_","Hulpprogramma voor upgraden van firmware"},
		{"Welcome_","Welkom"},
		{"ShowPrinterData_","Printergegevens weergeven"},
		{"SelectUpgradeFile_","Upgradebestand selecteren"},
		{"AnalyzeData_","Gegevens analyseren"},
		{"UpgradePrinter_","Printer upgraden"},
		{"Finish_","Voltooien"},
		{"BackButton","< Vorige" },
		{"NextButton","Volgende >" },
		{"UpgradeButton","Upgraden >"},
		{"FinishButton","Voltooien"},
		{"OK","OK"},
		{"Cancel","Annuleren"},
		//---------------------------------------
		{"W1_","Welkom bij het hulpprogramma voor downloaden van de apparaatfirmware."},
		{"W11_", "Gebruik dit hulpprogramma om:"},
		{"W2_","De huidige firmwaregegevens van de printer weer te geven" },
		{"W3_","Het upgradebestand voor de firmware te laden" },
		{"W4_","De huidige en nieuwe firmwaregegevens te vergelijken"},
		{"W5_","De firmware van de printer te upgraden"},
		{"W6_","Zorg dat de Color Server-toepassing is gesloten"},
		{"W61_","voordat u de upgrade uitvoert."},
		{"W7_","Klik op Volgende om het upgraden te starten." },
		//---------------------------------------
		{"SPD1_","Huidige firmwaregegevens van de printer:"},
		{"SPD2_","Klik op \"Volgende\" als u wilt doorgaan met het upgraden" },
		{"SPD21_","van de firmware of op \"Annuleren\" als u dit wilt annuleren."},
		{"SPD_E1_","Er was geen reactie van de Copier Controller. Wilt u een downloadpoging forceren?"},
		//---------------------------------------
		{"SUF1_","Selecteer te laden firmwarebestand:"} ,
        {"SUF2_","Bladeren..." },
		//---------------------------------------
		{"AD1_","Een ogenblik geduld. Bezig met analyseren van firmwarebestand:"},
        {"AD2_","Analyseren van bestand:" },
		{"AD1_E1_","Bestand voor firmware-upgrade is ongeldig. Gebruik alleen het bestand dat door de leverancier van het apparaat is geleverd."},
        {"AD1_E2_","Algemene fout. Firmware-upgradebestand kan niet worden gelezen. Controleer de toegangsrechten van het bestand en probeer het opnieuw."},
		//---------------------------------------
        {"AD_21_","Upgradebestand en huidige firmwaregegevens van printer "},
        {"AD_211_"," worden vergeleken: "} ,
        {"AD_22_","Klik op \"Upgraden\" om de firmware van de printer te upgraden of "},
        {"AD_221_","op \"Annuleren\" om dit te annuleren."},
		//---------------------------------------
		{"UP1_","Wacht tot het upgraden van de firmware van de printer is voltooid:"},
		{"UP_E1_","Downloaden mislukt. Code 70101. Downloaden niet mogelijk omdat de downloadmodus niet is toegestaan. Bel voor service."},
		{"UP_E2_","Downloaden mislukt. Code 70102. Downloaden niet mogelijk omdat de id niet juist is. Controleer het downloadbestand en probeer het opnieuw."},
		{"UP_E3_","Downloaden mislukt. Code 70103. Downloaden niet mogelijk omdat de Copier Controller bezet is. Probeer het later opnieuw."},
		{"UP_E4_","Downloaden mislukt. Code ####. Downloaden niet mogelijk vanwege checksumfout \"ZZZ\". Controleer het downloadbestand en probeer het opnieuw. Schakel het systeem uit en in en probeer het opnieuw."},
		{"UP_E5_","Downloaden mislukt. Code 71106. Downloaden niet mogelijk omdat de id niet juist is. Controleer het downloadbestand, schakel het systeem uit en in en probeer het opnieuw."},
		{"UP_E6_","Downloaden mislukt. Code ####. Downloaden niet mogelijk vanwege ROM-schrijffout \"ZZZ\". Schakel het systeem uit en in en probeer het opnieuw."},
		{"UP_E7_","Downloaden mislukt. Code 70108. Downloaden niet mogelijk omdat er een fout optrad. Schakel het systeem uit en in en probeer het opnieuw."},
		{"UP_E8_","Downloaden mislukt. Code ####. Downloaden niet mogelijk vanwege fout \"ZZZ\". Schakel het systeem uit en in en probeer het opnieuw."},
		{"UP_E9_","Onbekende fout. Code ####. Bel voor service."},
		//---------------------------------------
		{"DFDU_E1_","Er trad een fout op in het hulpprogramma voor upgraden van firmware."},
		{"DFDU_E2_","Geen toegang tot firmwaregegevens van printer.\n Controleer of de printer gereed is en de communicatiekabel goed is aangesloten."},
		{"DFDU_E3_","Het bestand is mogelijk niet geldig of er ontbreekt informatie in de bestandsheader.\n Controleer of het bestand geldig is en probeer het opnieuw."},
		{"DFDU_E4_","Het bestand kan niet worden gelezen. Controleer of het bestand geldig is en probeer het opnieuw."},
		{"DFDU_E5_","Er trad een fout op in het besturingssysteem."},
		{"DFDU_E6_","Er trad een communicatiefout op.\n Controleer of de printer gereed is en de communicatiekabel goed is aangesloten."},
		{"DFDU_E7_","Er zijn momenteel geen netwerkservices beschikbaar."},
		{"DFDU_E8_","Deze versie van de Windows Sockets Application wordt niet ondersteund."},
		{"DFDU_E9_","Het proces kan niet worden uitgevoerd.\n Er wordt momenteel een ander Windows Socket Application-proces uitgevoerd."},
		{"DFDU_E10_","Het proces kan niet worden uitgevoerd.\n Het maximale aantal Windows Socket Application-processen wordt uitgevoerd."},
		{"DFDU_E11_","Er trad een Windows Socket Application-fout op als gevolg van een ongeldig adres."},
		//---------------------------------------
		{"X0_","\"\""},
		{"X1_","Copier Controller" },
		{"X2_","IOT" },
		{"X3_","Finisher" },
		{"X4_","Scanner" },
		{"X5_","DADF" },
		{"X6_","FAX" },
		{"F1_","De firmware-upgrade is met succes uitgevoerd."},
		{"F2_","Klik op \"Voltooien\" om deze wizard te sluiten. Er wordt een testpagina afgedrukt de volgende keer dat "},
		{"F21_","de Spire-toepassing wordt gestart."},
		{"F3_","Klik op \"Annuleren\" om deze wizard te sluiten zonder een testpagina af te drukken de volgende keer dat "},
		{"F31_","de Spire-toepassing wordt gestart."}
	};

	/**
	 * Called by the inherited ListResourceBundle lookup only when the bundle is first queried.
	 * Callers read values through getString or getObject rather than this method. Some error
	 * values hold fixed codes and others the literal tokens "####" and "ZZZ", which are returned
	 * exactly as written.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, not a copy. Because the superclass copies the pairs
		// into its own map on first load, changing the array afterwards would not alter lookups
		// already indexed.
		return contents;
	}
}
