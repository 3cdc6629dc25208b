/*
 * Gives the Danish text for the same firmware upgrade wizard keys as the English base table, as a
 * ListResourceBundle that ResourceBundle selects for the da_DK locale. Lookups ask this table
 * first, and a key it lacks is resolved through its parent chain, which ends at DFDURes. Every key
 * here also appears in the base table and only the values differ. The two stay in step only if a
 * key is added or renamed in both, and in the caller that asks for it.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * ResourceBundle matches the _da_DK suffix against the requested language and country. A request
 * for Danish with no country, or with another country, does not select this class by its name and
 * falls to the other candidates.
 */
public class DFDURes_da_DK extends ListResourceBundle
{
    static final Object[][] contents = new String[][]
    {
      {"DeviceFirmwareDownload_","Firmware Upgrade Utility (opgraderingsværktøj til firmware)"},
      {"Welcome_","Velkommen"},
      {"ShowPrinterData_","Vis printerdata"},
      {"SelectUpgradeFile_","Vælg en opgraderingsfil"},
      {"AnalyzeData_","Analyser data"},
      {"UpgradePrinter_","Opgrader printer"},
      {"Finish_","Afslut"},
      
      {"BackButton","< Tilbage"},
      {"NextButton","Næste >"},
      {"UpgradeButton","Opgrader >"},
      {"FinishButton","Afslut"},
      {"OK","OK"},
      {"Cancel","Annuller"},

      {"W1_","Velkommen til værktøjet Device Firmware Download"},
      {"W11_","Brug værktøjet til at:"},
      {"W2_","Vise den aktuelle printers firmwaredata"},
      {"W3_","Overføre den nye firmwareopgraderingsfil"},
      {"W4_","Sammenligne aktuelle og nye firmwareoplysninger"},
      {"W5_","Opgradere printerens firmware"},
      {"W6_","Sørg for, at Color Server-programmet er lukket"},
      {"W61_","før du fortsætter med opgradringen."},
      {"W7_","Klik på Næste for at påbegynde processen."},
      
      {"SPD1_","Printerens aktuelle firmwareoplysninger:"},
      {"SPD2_","Klik på \"Næste\", hvis du vil fortsætte med "},
      {"SPD21_","firmwareopgarderingen eller på\"Annuller\", hvis du vil afbryde den."},
      {"SPD_E1_","Copier Controller svarede ikke. Vil du gennemtvinge et forsøg på at downloade?"},
      
      {"SUF1_","Vælge den firmwarefil, som skal indlæses:"},
      {"SUF2_","Gennemse..."},
      
      {"AD1_","Vent, mens firmwarefilen analyseres:"},
      {"AD2_","Analyserer fil:"},
      {"AD1_E1_","Ugyldig firmwareopgraderingsfil. Brug kun den fil, du fik af Device Supplier."},
      {"AD1_E2_","Generel fejl. Firmwareopgraderingsfilen kan ikke læses. Kontroller filens adgangstilladelser, og prøv igen."},
      {"AD_21_","Sammenlign opgraderingsfilens og printerens aktuelle "},
      {"AD_211_"," firmwareoplysninger: "},
      {"AD_22_","Klik på \"Opgrader\" for at opgrader printerens firmware eller "},
      {"AD_221_","på \"Annuller\" for at afbryde."},
      
      {"UP1_","Vent, mens printerens firmware opgraderes:"},
      {"UP_E1_","Overførslen mislykkedes. Kode 70101. Kunne ikke fuldføre overførslen, da overførselstilstand ikke er tilladt. Tilkald service."},
      {"UP_E2_","Overførslen mislykkedes. Kode 70102. Kunne ikke fuldføre overførslen, da der ikke er overensstemmelse mellem id'er. Kontroller overførselsfilen, og forsøg igen."},
      {"UP_E3_","Overførslen mislykkedes. Kode 70103. Kunne ikke fuldføre overførslen, da Copier Controller er optaget. Forsøg igen senere."},
      {"UP_E4_","Overførslen mislykkedes. Kode ####. Kunne ikke fuldføre overførslen, da \"ZZZ\" kontroller sumfejl. Kontroller overførselsfilen, og forsøg igen. Sluk systemet, og start det igen, og forsøg igen."},
      {"UP_E5_","Overførslen mislykkedes. Kode 71106. Kunne ikke fuldføre overførslen, da der ikke er overensstemmelse mellem id'er. Kontroller overførselsfilen, sluk systemet, og start det igen, og forsøg igen."},
      {"UP_E6_","Overførslen mislykkedes. Kode ####. Kunne ikke fuldføre overførslen, da \"ZZZ\" fejl i ROM-writing. Sluk systemet, og start det igen, og forsøg igen."},
      {"UP_E7_","Overførslen mislykkedes. Kode 70108. Kunne ikke fuldføre overførslen, da der er opstået en fejl. Sluk systemet, og start det igen, og forsøg igen."},
      {"UP_E8_","Overførslen mislykkedes. Kode ####. Kunne ikke fuldføre overførslen, da \"ZZZ\" fejl er opstået. Sluk systemet, og start det igen, og forsøg igen."},
      {"UP_E9_","Ukendt fejl. Kode ####. Tilkald service."},
      
      {"DFDU_E1_", "Der er en Firmware Update Utility-fejl."},
      {"DFDU_E2_", "Der er ikke adgang til printerens firmwareoplysninger.\n Kontroller, at printeren er klar, og at kablet er tilsluttet korrekt."},
      {"DFDU_E3_", "Filen er muligvis ugyldig, eller der mangler muligvis oplysninger i filheaderen.\n Kontroller, at filen er gyldig, og forsøg igen."},
      {"DFDU_E4_", "Filen kan ikke læses. Kontroller, at filen er gyldig, og forsøg igen."},
      {"DFDU_E5_", "Der blev fundet en fejl i operativsystemet."},
      {"DFDU_E6_", "Der er en kommunikationsfejl.\n Kontroller, at printeren er klar, og at kablet er tilsluttet korrekt."},
      {"DFDU_E7_", "I øjeblikket er netværkstjenester ikke tilgængelige."},
      {"DFDU_E8_", "Denne version af Windows Sockets Application understøttes ikke."},
      {"DFDU_E9_", "Processen kan ikke køre.\n Der kører i øjeblikket en anden proces i Windows Socket Application."},
      {"DFDU_E10_", "Processen kan ikke køre. Windows Socket Application kører det maksimale antal processer."},
      {"DFDU_E11_", "Der er opstået en fejl i Windows Socket Application på grund af en ugyldig adresse."},

      {"X0_","\"\""},
      {"X1_","Copier Controller"},
      {"X2_","IOT"},
      {"X3_","Efterbehandler"},
      {"X4_","Scanner"},
      {"X5_","DADF"},
      {"X6_","FAX"},
      {"F1_","Firmwareopgraderingen er fuldført."},
      
      {"F2_","Klik på \"Afslut\" for at lukke guiden. Der vil blive udskrevet en testside næste gang "},
      {"F21_","Spire-programmet startes."},
      {"F3_","Klik på \"Annuller\" for at lukke guiden, uden at der udskrives en testside næste gang "},
      {"F31_","Spire-programmet startes."}

    };
    
    /**
     * ListResourceBundle calls this only when a lookup against this bundle first needs data. A
     * null key or value in any row therefore surfaces at the first getString, not when the class
     * is loaded.
     */
    public Object[][] getContents() 
    { 
      // Hands back the shared array rather than a copy, so writes into it show up in any later
      // getContents call.
      return contents; 
    } 
}
