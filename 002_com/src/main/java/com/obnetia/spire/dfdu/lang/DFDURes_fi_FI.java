/*
 * Holds the Finnish (Finland) texts for the same wizard, under the same keys and in the same order
 * as the Spanish table. Callers can therefore switch language by locale alone, with no change to
 * the keys they ask for. The data sits in one static array that ListResourceBundle turns into its
 * key lookup. Any key a caller needs but this table lacks is left to the parent bundle chain.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * The fi_FI suffix makes this the class chosen by ResourceBundle.getBundle for a Finnish (Finland)
 * locale under the DFDURes family name in this package. If no fi_FI bundle were found, resolution
 * would fall back to a plain fi bundle and then further, by the standard candidate order.
 */
public class DFDURes_fi_FI extends ListResourceBundle {
	static final Object[][] contents = new String[][] {
	{ "DeviceFirmwareDownload_", "Laiteohjelmiston p\u00e4ivitysapuohjelma" },
	{ "Welcome_", "Tervetuloa" },
	{ "ShowPrinterData_", "N\u00e4yt\u00e4 tulostimen tiedot" },
	{ "SelectUpgradeFile_", "Valitse p\u00e4ivitystiedosto" },
	{ "AnalyzeData_", "Analysoi tiedot" },
	{ "UpgradePrinter_", "P\u00e4ivit\u00e4 tulostin" },
	{ "Finish_", "Valmis" },
	{ "BackButton", "< Edellinen" },
	{ "NextButton", "Seuraava >" },
	{ "UpgradeButton", "P\u00e4ivit\u00e4 >" },
	{ "FinishButton", "Valmis" },
	{ "OK", "OK" },
	{ "Cancel", "Peruuta" },

	{ "W1_", "Tervetuloa laiteohjelmiston latausapuohjelmaan." },
	{ "W11_", "T\u00e4ll\u00e4 apuohjelmalla voit" },
	{ "W2_", "n\u00e4ytt\u00e4\u00e4 tulostimen nykyisen laiteohjelmiston tiedot"},
	{ "W3_", "ladata laiteohjelmiston uuden p\u00e4ivitystiedoston" },
	{ "W4_", "vertailla nykyisen ja uuden laiteohjelmiston tietoja" },
	{ "W5_", "p\u00e4ivitt\u00e4\u00e4 tulostimen laiteohjelmiston."},
	{ "W6_", "Varmista ennen p\u00e4ivityksen jatkamista, ett\u00e4" },
	{ "W61_", "Color Server -sovellus ei ole k\u00e4ynniss\u00e4." },
	{ "W7_", "Aloita p\u00e4ivitys valitsemalla Seuraava." },


	{ "SPD1_", "Tulostimen nykyisen laiteohjelmiston tiedot:" },
	{ "SPD2_", "Valitse \"Seuraava\", jos haluat jatkaa laiteohjelmiston" },
	{ "SPD21_", "p\u00e4ivityst\u00e4 tai \"Peruuta\", jos haluat keskeytt\u00e4\u00e4 p\u00e4ivityksen." },
	{ "SPD_E1_", "Tulostinohjain ei vastaa. Haluatko yritt\u00e4\u00e4 lataamista v\u00e4kisin?" },

	{ "SUF1_", "Valitse ladattava laiteohjelmistotiedosto:" },
	{ "SUF2_", "Selaa..." },

	{ "AD1_", "Odota, kunnes laiteohjelmistotiedoston analysointi on suoritettu:" },
	{ "AD2_", "Analysoidaan tiedostoa:" },
	{ "AD1_E1_", "Laiteohjelmiston p\u00e4ivitystiedosto ei kelpaa. K\u00e4yt\u00e4 vain laitteen toimittajalta per\u00e4isin olevaa tiedostoa." },
	{ "AD1_E2_", "Yleinen virhe. Laiteohjelmistoston p\u00e4ivitystiedostoa ei voi lukea. Tarkista tiedoston k\u00e4ytt\u00f6valtuudet ja yrit\u00e4 uudelleen." },
	{ "AD_21_", "Vertaile p\u00e4ivitystiedoston ja tulostimen nykyisen " },
	{ "AD_211_", " laiteohjelmiston tietoja: " },
	{ "AD_22_", "Valitse \"P\u00e4ivit\u00e4\", jos haluat p\u00e4ivitt\u00e4\u00e4 tulostimen laiteohjelmiston "},
	{ "AD_221_", "tai \"Peruuta\", jos haluat keskeytt\u00e4\u00e4 p\u00e4ivityksen." },

	{ "UP1_", "Odota, kunnes tulostimen laiteohjelmiston p\u00e4ivitys on suoritettu:" },
	{ "UP_E1_", "Lataus ep\u00e4onnistui. Koodi 70101. Latausta ei voitu suorittaa loppuun, sill\u00e4 lataustapa ei ole sallittu. Ota yhteytt\u00e4 huoltoon." },
	{ "UP_E2_", "Lataus ep\u00e4onnistui. Koodi 70102. Latausta ei voitu suorittaa loppuun, sill\u00e4 tunnukset eiv\u00e4t vastaa toisiaan. Tarkista lataustiedosto ja yrit\u00e4 uudelleen." },
	{ "UP_E3_", "Lataus ep\u00e4onnistui. Koodi 70103. Latausta ei voitu suorittaa loppuun, sill\u00e4 tulostinohjain on varattu. Yrit\u00e4 my\u00f6hemmin uudelleen." },
	{ "UP_E4_", "Lataus ep\u00e4onnistui. Koodi ####. Latausta ei voitu suorittaa loppuun, sill\u00e4 tarkistussummassa tapahtui virhe \"ZZZ\". Tarkista lataustiedosto ja yrit\u00e4 uudelleen. Sammuta j\u00e4rjestelm\u00e4, k\u00e4ynnist\u00e4 se uudelleen ja yrit\u00e4 uudelleen." },
	{ "UP_E5_", "Lataus ep\u00e4onnistui. Koodi 71106. Latausta ei voitu suorittaa loppuun, sill\u00e4 tunnukset eiv\u00e4t vastaa toisiaan. Tarkista lataustiedosto, sammuta j\u00e4rjestelm\u00e4, k\u00e4ynnist\u00e4 se uudelleen ja yrit\u00e4 uudelleen." },
	{ "UP_E6_", "Lataus ep\u00e4onnistui. Koodi ####. Latausta ei voitu suorittaa loppuun, sill\u00e4 tarkistussummassa tapahtui ROM-kirjoitusvirhe \"ZZZ\". Sammuta j\u00e4rjestelm\u00e4, k\u00e4ynnist\u00e4 se uudelleen ja yrit\u00e4 uudelleen." },
	{ "UP_E7_", "Lataus ep\u00e4onnistui. Koodi 70108. Latausta ei voitu suorittaa loppuun, sill\u00e4 tapahtui virhe. Sammuta j\u00e4rjestelm\u00e4, k\u00e4ynnist\u00e4 se uudelleen ja yrit\u00e4 uudelleen." },
	{ "UP_E8_", "Lataus ep\u00e4onnistui. Koodi ####. Latausta ei voitu suorittaa loppuun, sill\u00e4 tapahtui virhe \"ZZZ\". Sammuta j\u00e4rjestelm\u00e4, k\u00e4ynnist\u00e4 se uudelleen ja yrit\u00e4 uudelleen." },
	{ "UP_E9_", "Tuntematon virhe. Koodi ####. Ota yhteytt\u00e4 huoltoon." },

	{ "DFDU_E1_", "Laiteohjelmiston p\u00e4ivitysapuohjelmassa tapahtui virhe." },
	{ "DFDU_E2_", "Tulostimen laiteohjelmiston tietoja ei voi avata.\n Tarkista, ett\u00e4 tulostin on k\u00e4ytt\u00f6valmis ja ett\u00e4 tiedonsiirtokaapeli on liitetty kunnolla." },
	{ "DFDU_E3_", "Tiedosto voi olla laiton tai sen otsikosta voi puuttua tietoja.\n Tarkista tiedoston laillisuus ja yrit\u00e4 uudelleen." },
	{ "DFDU_E4_", "Tiedostoa ei voi lukea. Tarkista tiedoston laillisuus ja yrit\u00e4 uudelleen." },
	{ "DFDU_E5_", "K\u00e4ytt\u00f6j\u00e4rjestelm\u00e4ss\u00e4 tapahtui virhe." },
	{ "DFDU_E6_", "Tapahtui yhteysvirhe.\n Tarkista, ett\u00e4 tulostin on k\u00e4ytt\u00f6valmis ja ett\u00e4 tiedonsiirtokaapeli on liitetty kunnolla." },
	{ "DFDU_E7_", "Verkkopalvelut eiv\u00e4t t\u00e4ll\u00e4 hetkell\u00e4 ole k\u00e4ytett\u00e4viss\u00e4." },
	{ "DFDU_E8_", "T\u00e4t\u00e4 Windows Sockets -sovelluksen versiota ei tueta." },
	{ "DFDU_E9_", "Prosessia ei voi suorittaa.\n Toinen Windows Sockets -sovelluksen prosessi on k\u00e4ynniss\u00e4." },
	{ "DFDU_E10_", "Prosessia ei voi suorittaa.\n Windows Sockets -sovellus suorittaa enimm\u00e4ism\u00e4\u00e4r\u00e4n prosesseja." },
	{ "DFDU_E11_", "Virheellinen osoite aiheutti virheen Windows Sockets -sovelluksessa." },

	{ "X0_", "\"\"" },
	{ "X1_", "Tulostinohjain" },
	{ "X2_", "IOT" },
	{ "X3_", "Viimeistelij\u00e4" },
	{ "X4_", "Skanneri" },
	{ "X5_", "DADF" },
	{ "X6_", "FAKSI" },

	{ "F1_", "Laiteohjelmiston p\u00e4ivitys on suoritettu." },
	{ "F2_", "Sulje ohjattu toiminto valitsemalla \"Valmis\". Tulostin tulostaa testisivun, kun " },
	{ "F21_", "Spire-sovellus k\u00e4ynnistet\u00e4\u00e4n seuraavan kerran." },
	{ "F3_", "Jos et halua tulostaa testisivua, kun Spire-sovellus k\u00e4ynnistet\u00e4\u00e4n seuraavan " },
	{ "F31_", "kerran, sulje sovellus valitsemalla  \"Peruuta\"." },
	};

    /**
     * This hands back the shared static array, from which ListResourceBundle builds the lookup
     * that its getString and getObject calls use.
     */
    public Object[][] getContents() { return contents; }
}
