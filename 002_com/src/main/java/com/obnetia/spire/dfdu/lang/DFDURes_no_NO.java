package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * Norwegian (Norway) bundle for the firmware upgrade wizard. ResourceBundle picks it by the
 * "_no_NO" suffix on the base name DFDURes, so renaming the class or moving it out of this package
 * breaks lookup for that locale. Any key missing here is looked up in the parent bundles, such as
 * a "DFDURes_no" or the base "DFDURes", before getString throws MissingResourceException.
 */
public class DFDURes_no_NO extends ListResourceBundle {

	/**
	 * Each row is a key and its text. The keys must match the other locale bundles exactly,
	 * trailing underscore included, or lookups fall through to a parent bundle. The array is
	 * declared as String[][], so storing a non-String value throws ArrayStoreException at run
	 * time. Several messages are split across two keys, such as W6_ and W61_, SPD2_ and SPD21_,
	 * AD_22_ and AD_221_, or F2_ and F21_. Leading and trailing spaces inside those pieces are
	 * part of the text, because the pieces are shown joined or on adjacent lines. Texts with
	 * "####" or "ZZZ" keep those markers verbatim, since this class never fills them in. A "\n"
	 * inside a value is a literal line break in the displayed message. A duplicate key makes
	 * ListResourceBundle reject the whole bundle on first load.
	 */
	static final Object contents[][] = new String[][] {
		{ "DeviceFirmwareDownload_", "Firmware Upgrade Utility (verkt\u00f8y for fastvareoppgradering)" }, // Firmware
																
																// Upgrade
																// Utility

																// (verkt\u00f8y
																// for
																// fastvareoppgradering)

		{ "Welcome_", "Velkommen" }, // Welcome

		{ "ShowPrinterData_", "Vis skriverdata" }, // Show Printer Data

		{ "SelectUpgradeFile_", "Velg oppgraderingsfil" }, // Select Upgrade
																
																// File
																
																// (Velg
																// oppgraderingsfil)

		{ "AnalyzeData_", "Analyser data" }, // Analyze Data

		{ "UpgradePrinter_", "Oppgrader skriver" }, // Upgrade Printer

		{ "Finish_", "Fullf\u00f8r" }, // Finish
																// (Fullf\u00f8r)

		{ "BackButton", "< Tilbake" }, // < Back

		{ "NextButton", "Neste >" }, // Next >

		{ "UpgradeButton", "Oppgrader >" }, // Upgrade >

		{ "FinishButton", "Fullf\u00f8r" }, // Finish
																// (Fullf\u00f8r)

		{ "OK", "OK" }, // OK
		{ "Cancel", "Avbryt" }, // Cancel

		// START - Welcome panel
		{ "W1_", "Velkommen til verkt\u00f8yet for nedlasting av fastvare" },
		{ "W11_", "Bruk dette verkt\u00f8yet til \u00e5:" },
		{ "W2_", "vise skriverens gjeldende fastvaredata" },
		{ "W3_", "laste opp den nye filen for fastvareoppgradering" },
		{ "W4_",
				"sammenligne gjeldende og ny fastvareinformasjon" },
		{ "W5_", "oppgradere skriverens fastvare" },
		{ "W6_",
				"Pass p\u00e5 at fargeserverprogrammet er lukket" },
		{ "W61_", "f\u00f8r du fortsetter med oppgraderingsprosessen." },
		{ "W7_", "Klikk p\u00e5 Neste for \u00e5 starte prosessen." },
		// END - Welcome panel

		// START - Show Printer Data panel
		{ "SPD1_",
				"Skriverens gjeldende fastvareinformasjon:" },
		{ "SPD2_",
				"Klikk p\u00e5 \"Neste\" hvis du vil fortsette \u00e5 oppgradere" },
		{ "SPD21_", "fastvaren, eller \"Avbryt\" for \u00e5 avbryte." },
		{ "SPD_E1_", "Kopieringskontrolleren svarer ikke. Tvinge nedlastingsfors\u00f8k?" },
		// END - Show Printer Data panel

		// START - Select Upgrade File panel
		{ "SUF1_", "Velg fastvarefilen som skal lastes." },

		{ "SUF2_", "Bla gjennom..." }, // Browse...
		// END - Select Upgrade File panel

		// START - Analyze Data Panel

		{ "AD1_", "Vent mens fastvarefilen analyseres:" }, // "Please wait...
														// Analyzing device
														// ->
														// deviceProperties.zipFileName"
		{ "AD2_", "Analyserer filen:" }, // "Analyzing file:"

		{ "AD1_E1_",
				"Ulovlig fil for fastvareoppgradering. Bruk bare fil fra enhetsleverand\u00f8ren." },
		// "Selected file does not conform to illegal file for device firmware
		// upgrade spec. Please select the correct file."
		{ "AD1_E2_",
						"Generell feil. Kan ikke lese filen for fastvareoppgradering. Sjekk filens tilgangsrettigheter og pr\u00f8v igjen." },
		// "Found general error. Couldn't read device firmware upgrade file,
		// therefore, not a legal IOT firmware upgrade file. Check whether the
		// file access is allowed or not. Try again."

		{ "AD_21_", "Sammenlign den oppgraderte filens og skriverens gjeldende " }, // "Compare the target firmware info with
														// current device ->
														// serialPortDeviceName's"
		{ "AD_211_", " fastvareinformasjon: " }, // "firmware info:"
		{ "AD_22_",
				"Klikk p\u00e5 \"Oppgrader\" for \u00e5 oppgradere skriverens fastvare, eller " }, // "Click Upgrade to download the file and upgrade
														// the device or Cancel to
														// abort."
		{ "AD_221_", "\"Avbryt\" for \u00e5 avbryte." }, // "Cancel to
														// abort."
		// END - Analyze Data Panel

		// START - Upgrade Panel
		{ "UP1_", "Vent mens skriverens fastvare oppgraderes:" }, // "Please wait... upgrading the device ->
														// serialPortDeviceName's
														// firmware. Do not disconnect
														// the communication cable nor
														// interrupt the upgrade
														// process."
		{ "UP_E1_",
				"Nedlasting mislyktes. Kode 70101. Kan ikke fullf\u00f8re nedlasting for nedlastingsmodus er forbudt. Tilkall service." },
		// "Download failed - Error code 0x70101. Download harddisk -> No.
		// 1(unknown) cannot be completed. Download mode is illegal. Call
		// service personnel."
		{ "UP_E2_",
						"Nedlasting mislyktes. Kode 70102. Kan ikke fullf\u00f8re nedlasting for det ikke er ID-samsvar. Sjekk nedlastingsfilen og pr\u00f8v igjen." },
		// "Download failed - Error code 0x70102. Download harddisk -> No.
		// 1(unknown) cannot be completed.

		{ "UP_E3_",
				"Nedlasting mislyktes. Kode 70103. Kan ikke fullf\u00f8re nedlasting for kopieringskontrolleren er opptatt. Pr\u00f8v igjen senere." },
		// "Download failed - Error code 0x70103. Download harddisk -> No.
		// 1(unknown) cannot be completed. Download denied. System is busy now."

		{ "UP_E4_",
				"Nedlasting mislyktes. Kode ####. Kan ikke fullf\u00f8re nedlasting p\u00e5 grunn av feil i \"ZZZ\"-sum. Sjekk nedlastingsfilen og pr\u00f8v igjen. Skru str\u00f8mmen av og p\u00e5, og pr\u00f8v p\u00e5 nytt." },
		// "Download failed - Error code 0x####. Download harddisk -> No.
		// ***(X4_ in JFDURes_en) cannot be completed due to "ZZZ" check sum
		// error. Please check the download file, turn power OFF/ON and try
		// again."

		{ "UP_E5_",
				"Nedlasting mislyktes. Kode 71106. Kan ikke fullf\u00f8re nedlasting for det ikke er ID-samsvar. Sjekk nedlastingsfilen, skru str\u00f8mmen av og p\u00e5, og pr\u00f8v p\u00e5 nytt." },
		//"Download failed - Error code 0x71106. Download harddisk -> No. 1(unknown) cannot be completed. ID-Mis-match error. Please check the download file, turn power OFF/ON and try again."

		{ "UP_E6_",
				"Nedlasting mislyktes. Kode ####. Kan ikke fullf\u00f8re nedlasting p\u00e5 grunn av \"ZZZ\"-ROM-skrivefeil. Skru str\u00f8mmen av og p\u00e5, og pr\u00f8v p\u00e5 nytt." },
		// "Download failed.Error code 0x####. Download harddisk -> No.
		// ***(X4_ in JFDURes_en) cannot be completed due to "ZZZ" ROM write
		// error. Please turn power OFF/ON and try again."

		{ "UP_E7_",
				"Nedlasting mislyktes. Kode 70108. Kan ikke fullf\u00f8re nedlasting fordi det oppstod en feil. Skru str\u00f8mmen av og p\u00e5, og pr\u00f8v p\u00e5 nytt." },
		// "Download failed - Error code 0x70108. Download harddisk -> No.
		// 8(unknown) cannot be completed.  error occurred. Please turn power OFF/ON and try again."

		{ "UP_E8_",
				"Nedlasting mislyktes. Kode ####. Kan ikke fullf\u00f8re nedlasting fordi det har oppst\u00e5tt en \"ZZZ\"-feil. Skru str\u00f8mmen av og p\u00e5, og pr\u00f8v p\u00e5 nytt." },
		// "Download failed - Error code 0x####. Download harddisk -> No.
		// ***(X4_ in JFDURes_en) cannot be completed. "ZZZ" error occurred.
		// Please turn power OFF/ON and try again."

		{ "UP_E9_", "Ukjent feil. Kode ####. Tilkall service." },
		// "Download failed - Error code 0x####. Download harddisk -> No.
		// ***(X4_ in JFDURes_en) cannot be completed. Unknown error occurred.
		// Call service personnel."

		// END - Upgrade Panel

		// DFDU errors
		{ "DFDU_E1_", "Det er en feil i verkt\u00f8yet for fastvareoppgradering." },
		// "Unexpected Device Firmware Upgrade Utility error has occurred."
		{ "DFDU_E2_",
				"F\u00e5r ikke tilgang til skriverens fastvareinformasjon.\n Sjekk at skriveren er klar og at kommunikasjonskabelen er koblet til." },
		// "Cannot access the device information. Ensure that the device is
		// ready and that the cable is connected. Check the cable."
		{ "DFDU_E3_",
				"Filen kan v\u00e6re ulovlig, eller kanskje det mangler informasjon i filhodet.\n Sjekk av filen er gyldig, og pr\u00f8v igjen." },
		// "File may be illegal or Header info is missing inside the file.
		// Please check the file and try again."
		{ "DFDU_E4_", "Kan ikke lese filen. Sjekk av filen er gyldig, og pr\u00f8v igjen." },
		// "Cannot read the file. Please check the file and try again."
		{ "DFDU_E5_", "Fant en operativsystemfeil." },
		// "Found an OS error"
		{ "DFDU_E6_",
				"Det er en kommunikasjonsfeil.\n Sjekk at skriveren er klar og at kommunikasjonskabelen er koblet til." },
		// "Found communication error. Ensure that the device is ready and
		// that the cable is connected. Check the cable."
		{ "DFDU_E7_", "Nettverkstjenestene er for tiden utilgjengelige." },
		// "The network services are currently unavailable."
		{ "DFDU_E8_", "Denne versjonen av Windows Sockets Application st\u00f8ttes ikke." },
		// "The version of Windows Sockets not supported."
		{ "DFDU_E9_",
				"Prosessen kan ikke kj\u00f8re.\n En annen Windows Socket Application-prosess kj\u00f8rer." },
		// "Could not run this process. Another Windows Socket Application
		// Process is running."
		{ "DFDU_E10_",
				"Prosessen kan ikke kj\u00f8re.\n Windows Socket Application kj\u00f8rer maksimalt antall prosesser." },
		// "Could run this process. Windows Socket Application is running a
		// maximal number of processes."
		{ "DFDU_E11_", "Det oppstod en Windows Socket Application-feil p\u00e5 grunn av en ugyldig adresse." },
		// "An error with Windows Socket Application has occurred due to an
		// invalid address"
		{ "X0_", "\"\""},
		{ "X1_", "Kopieringskontroller" },
		{ "X2_", "IOT" },
		{ "X3_", "Bearbeiding" },
		{ "X4_", "Skanner" },
		{ "X5_", "DADF" },
		{ "X6_", "FAX" },

		{ "F1_", "Fastvareoppgraderingen er fullf\u00f8rt." },
		// "Upgrade Complete"
		{ "F2_",
				"Klikk p\u00e5 \"Fullf\u00f8r\" for \u00e5 lukke denne veiviseren. Det skrives ut en testside neste gang " },
		// "To close this wizard, click Finish. A test print will be printed
		// after the next time "
		{ "F21_", "Spire-applikasjonen startes." },
		// "you log in to the Spire Application."
		{ "F3_",
				"Klikk p\u00e5 \"Avbryt\" for \u00e5 lukke veiviseren uten \u00e5 skrive ut en testside neste gang " },
		{ "F31_", "Spire-applikasjonen startes." }
		// "To close this wizard without printing a test print, click Cancel.
		// After restart"

	};

	/**
	 * ListResourceBundle calls this once, on first use, and builds its lookup table from the
	 * returned rows. The static array is returned itself, not a copy, so every instance shares the
	 * same rows.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
