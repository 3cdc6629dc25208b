/*
 * Holds the Swedish (sv_SE) strings for the firmware upgrade wizard and returns them as key/value
 * pairs through getContents. ResourceBundle.getBundle chooses this class when the locale is sv_SE.
 * The keys match those used by the other language bundles in this package, so code can call
 * getString with the same key in any language. For example, getString("NextButton") gives "Nästa
 * >" here.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, this class only provides data. Loading, key lookup,
 * enumeration of keys and falling back to a parent bundle for absent keys are all done by the base
 * class.
 */
public class DFDURes_sv_SE extends ListResourceBundle {
  /**
   * The table uses the same key set as the Portuguese bundle, grouped by wizard step: titles,
   * buttons, welcome (W), printer data (SPD), file selection (SUF), analysis (AD), upgrade (UP),
   * general errors (DFDU), device names (X) and finish (F). Being a String[][] seen as Object[][],
   * it only accepts String elements. Split messages such as F2_ and F21_ end their first half with
   * a trailing space. Placeholders #### and ZZZ in UP_E4_, UP_E6_, UP_E8_ and UP_E9_ are stored
   * unchanged.
   */
  static final Object[][] contents = new String[][] {
        {"DeviceFirmwareDownload_","Verktyg för uppgradering av fast programvara" },

        {"Welcome_" ,"Välkommen" },
        {"ShowPrinterData_", "Visa skrivardata" },
        {"SelectUpgradeFile_", "Välj uppgraderingsfil" },
        {"AnalyzeData_", "Analysera data" },
        {"UpgradePrinter_", "Uppgradera skrivare" },
        {"Finish_", "Slutför" },

        {"BackButton", "< Föregående" },
        {"NextButton", "Nästa >" },
        {"UpgradeButton", "Uppgradera >" },
        {"FinishButton", "Slutför" },
        {"OK", "OK" },
        {"Cancel", "Avbryt" },

        {"W1_", "Välkommen till nedladdningsverktyget för enhetens fasta programvara." },
        {"W11_", "Med det här verktyget kan du:" },
        {"W2_", "Visa data för den aktuella skrivarens fasta programvara" },
        {"W3_", "Överför den nya uppgraderingsfilen för den fasta programvaran" },
        {"W4_", "Jämföra mellan aktuell och ny information för fast programvara" },
        {"W5_", "Uppgradera skrivarens fasta programvara" },
        {"W6_", "Kontrollera att Color Server har avslutats" },
        {"W61_", "innan du fortsätter uppgraderingen." },
        {"W7_", "Klicka på Nästa för att starta uppgraderingen." },

        {"SPD1_", "Information om den aktuella fasta programvaran:" },
        {"SPD2_", "Klicka på \"Nästa\" om du vill fortsätta uppgradera" },
        {"SPD21_", "den fasta programvaran eller på \"Avbryt\" om du vill avbryta." },
        {"SPD_E1_", "Kopiatorns kontrollenhet svarade inte. Vill du framtvinga ett försök att ladda ned?" },

        {"SUF1_", "Välj programvarufil att ladda:" },
        {"SUF2_", "Bläddra..." },

        {"AD1_", "Vänta medan programvarufilen analyseras:" },
        {"AD2_", "Analyserar fil:" },

        {"AD1_E1_", "Ogiltig uppgraderingsfil. Använd endast filer som kommer från enhetstillverkaren." },
        {"AD1_E2_", "Allmänt fel. Programvaruuppdateringsfilen kan inte läsas. Kontrollera filens åtkomstbehörigheter och försök igen." },

        {"AD_21_", "Jämför mellan uppgraderingsfilen och skrivarens " },
        {"AD_211_", " nuvarande fasta programvara: " },
        {"AD_22_", "Klicka på \"Uppgradera\" om du vill uppgradera " },
        {"AD_221_", "den fasta programvaran eller på \"Avbryt\" om du vill avbryta." },

        {"UP1_", "Vänta medan krivarens fasta programvara uppgraderas:" },

        {"UP_E1_", "Nedladdningen misslyckades. Kod 70101. Det gick inte att slutföra nedladdningen eftersom nedladdningsläge inte tillåts. Kontakta service." },
        {"UP_E2_", "Nedladdningen misslyckades. Kod 70102. Det gick inte att slutföra nedladdningen eftersom ID inte matchar. Kontrollera nedladdningsfilen och försök igen." },
        {"UP_E3_", "Nedladdningen misslyckades. Kod 70103. Det gick inte att slutföra nedladdningen eftersom kopiatorns kontrollenhet är upptagen. Försök igen senare." },
        {"UP_E4_", "Nedladdningen misslyckades. Kod ####. Could not complete download because of \"ZZZ\" check sum error. Check the download file and try again. Turn System Power Off then On and try again." },
        {"UP_E5_", "Nedladdningen misslyckades. Kod 71106. Det gick inte att slutföra nedladdningen eftersom ID inte matchar. Kontrollera nedladdningsfilen, slå av och på systemet och försök igen." },
        {"UP_E6_", "Nedladdningen misslyckades. Kod ####. Det gick inte att slutföra nedladdningen på grund av ROM-skrivfel \"ZZZ\". Slå av och på systemet och försök igen." },
        {"UP_E7_", "Nedladdningen misslyckades. Kod 70108. Det gick inte att slutföra nedladdningen eftersom ett fel har uppstått. Slå av och på systemet och försök igen." },
        {"UP_E8_", "Nedladdningen misslyckades. Kod ####. Det gick inte att slutföra nedladdningen på grund av felet \"ZZZ\". Slå av och på systemet och försök igen." },
        {"UP_E9_", "Okänt fel. Kod ####. Kontakta service." },

        {"DFDU_E1_", "Ett fel har uppstått i uppdateringsverktyget för den fasta programvaran." },

        {"DFDU_E2_", "Det går inte att komma åt information om skrivarens fasta programvara.\n Kontrollera att skrivaren är redo och att kommunikationskabeln är korrekt ansluten." },
        {"DFDU_E3_", "Filen kan vara ogiltig eller så saknas information i filhuvudet.\n Kontrollera att filen är giltig och försök igen." },
        {"DFDU_E4_", "Det går inte att läsa filen. Kontrollera att filen är giltig och försök igen." },
        {"DFDU_E5_", "Ett fel hittades i operativsystemet." },

        {"DFDU_E6_", "Ett kommunikationsfel har uppstått.\n Kontrollera att skrivaren är redo och att kommunikationskabeln är korrekt ansluten." },

        {"DFDU_E7_", "Nätverkstjänsterna är inte tillgängliga för tillfället." },
        {"DFDU_E8_", "Den här versionen av ///Windows Sockets Application stöds inte." },
        {"DFDU_E9_", "Det går inte att köra processen.\n En annan Windows Socket Application-process körs." },
        {"DFDU_E10_", "Det går inte att köra processen.\n Windows Socket Application kör det maximala antalet processer." },
        {"DFDU_E11_", "Ett Windows Socket Application-fel har uppstått p.g.a. en ogiltig adress." },

        {"X0_", "\"\"" },
        {"X1_", "Kopiatorns kontrollenhet" },
        {"X2_", "IOT" },
        {"X3_", "Efterbehandlingsenhet" },
        {"X4_", "Skanner" },
        {"X5_", "DADF" },
        {"X6_", "Fax:" },

        {"F1_", "Den fasta programvaran har uppgraderats." },
        {"F2_", "Klicka på \"Slutför\" för att stänga guiden. En testsida skrivs ut nästa gång " },
        {"F21_", "Spire startas." },
        {"F3_", "Klicka på \"Avbryt\" om du vill stänga guiden utan att skriva ut en testsida nästa gång " },
        {"F31_", "Spire startas." }

    };

  /**
   * The base class calls this once, when it first builds its lookup map. Every row must have a
   * non-null key and value, or loading fails with NullPointerException. With duplicate keys, the
   * last row wins.
   */
  public Object[][] getContents() {
    // Returns the same static array on every call, without copying it. Lookups after the first
    // load use the base class's map instead of this array.
    return contents;
  }
}
