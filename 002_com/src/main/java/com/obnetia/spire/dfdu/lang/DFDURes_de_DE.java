/*
 * Holds the German text for the firmware upgrade wizard keys as a ListResourceBundle, chosen by
 * ResourceBundle for the de_DE locale, with DFDURes as the final parent for any key not found
 * here. The keys match the English base table one for one and only the values are translated, so a
 * caller asks for the same key whatever the locale. A change to a key name has to be made in every
 * one of these tables and in the caller together, or the lookup for the old name fails with
 * MissingResourceException once no bundle in the chain has it.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * ResourceBundle matches the _de_DE suffix against the requested language and country. A Locale
 * with German language but another country, or none, does not select this class by name.
 */
public class DFDURes_de_DE extends ListResourceBundle
{
    /**
     * German sentences are split over key pairs at their own points: W6_ ends with a comma that
     * W61_ continues, and F3_ ends mid-sentence before F31_. Values keep their leading and
     * trailing spaces exactly. Umlauts and ß are literal characters, so their value depends on
     * compiling with the file's own encoding. DFDU_E2_, E3_, E6_, E9_ and E10_ carry embedded \n
     * line breaks. The "####" and "ZZZ" markers are returned verbatim, as nothing here replaces
     * them. The comma after the last row is legal in a Java array initializer and adds no empty
     * row.
     */
    static final Object[][] contents = new String[][]
    {
      {"DeviceFirmwareDownload_","Firmware Upgrade Utility"},
      {"Welcome_","Willkommen"},
      {"ShowPrinterData_","Druckerdaten anzeigen"},
      {"SelectUpgradeFile_","Aktualisierungsdatei auswählen"},
      {"AnalyzeData_","Daten analysieren"},
      {"UpgradePrinter_","Drucker aktualisieren"},
      {"Finish_","Fertig stellen"},
      
      {"BackButton","< Zurück"},
      {"NextButton","Weiter >"},
      {"UpgradeButton","Aktualisieren >"},
      {"FinishButton","Fertig stellen"},
      {"OK","OK"},
      {"Cancel","Abbrechen"},
      
      {"W1_","Willkommen beim Dienstprogramm zum Herunterladen von Geräte-Firmware"},
      {"W11_","Verwenden Sie dieses Dienstprogramm für folgende Aufgaben:"},
      {"W2_","Anzeigen der Firmware-Daten des aktuellen Druckers"},
      {"W3_","Hochladen der neuen Datei für das Firmware-Upgrade"},
      {"W4_","Vergleichen der Informationen von aktueller und neuer Firmware"},
      {"W5_","Aktualisieren der Drucker-Firmware"},
      {"W6_","Vergewissern Sie sich, dass die Color Server-Anwendung geschlossen ist,"},
      {"W61_","bevor Sie mit der Aktualisierung fortfahren."},
      {"W7_","Klicken Sie auf \"Weiter\", um den Vorgang zu starten."},
      
      
      {"SPD1_","Aktuelle Firmware-Informationen des Druckers:"},
      {"SPD2_","Klicken Sie auf \"Weiter\", wenn Sie die Aktualisierung der Firmware"},
      {"SPD21_","fortsetzen möchten. Anderenfalls klicken Sie auf \"Abbrechen\"."},
      {"SPD_E1_","Kopierersteuerung hat nicht reagiert. Soll Download-Versuch erzwungen werden?"},
      
      {"SUF1_","Wählen Sie die zu ladende Firmware-Datei aus:"},
      {"SUF2_","Durchsuchen ..."},
      
      {"AD1_","Warten Sie während der Analyse der Firmware-Datei:"},
      {"AD2_","Datei wird analysiert:"},
      {"AD1_E1_","Unzulässige Firmware-Aktualisierungsdatei. Verwenden Sie ausschließlich die vom Hersteller des Geräts bereitgestellten Dateien."},
      {"AD1_E2_","Allgemeiner Fehler. Firmware-Aktualisierungsdatei kann nicht gelesen werden. Überprüfen Sie die Zugriffsberechtigungen der Datei, und versuchen Sie es erneut."},
      {"AD_21_","Vergleichen Sie die Informationen der Aktualisierungsdatei "},
      {"AD_211_"," mit denen der aktuellen Firmware des Druckers: "},
      {"AD_22_","Klicken Sie auf \"Aktualisieren\", um die Firmware des Druckers zu aktualisieren, "},
      {"AD_221_","Um den Vorgang abzubrechen, klicken Sie auf \"Abbrechen\"."},
      
      {"UP1_","Warten Sie während der Aktualisierung der Drucker-Firmware:"},
      {"UP_E1_","Download fehlgeschlagen. Code 70101. Download konnte nicht abgeschlossen werden, da Download-Modus verhindert wird. Benachrichtigen Sie den Kundendienst."},
      {"UP_E2_","Download fehlgeschlagen. Code 70102. Download konnte nicht abgeschlossen werden, da die ID nicht übereinstimmt. Überprüfen Sie die Download-Datei, und versuchen Sie es erneut."},
      {"UP_E3_","Download fehlgeschlagen. Code 70103. Download konnte nicht abgeschlossen werden, da die Kopierersteuerung ausgelastet ist. Versuchen Sie es später erneut."},
      {"UP_E4_","Download fehlgeschlagen. Code ####. Download konnte wegen Prüfsummenfehler \"ZZZ\" nicht abgeschlossen werden. Überprüfen Sie die Download-Datei, und versuchen Sie es erneut. Schalten Sie das System aus und anschließend wieder ein."},
      {"UP_E5_","Download fehlgeschlagen. Code 71106. Download konnte nicht abgeschlossen werden, da die ID nicht übereinstimmt. Überprüfen Sie die Download-Datei, schalten Sie das System aus und anschließend wieder ein."},
      {"UP_E6_","Download fehlgeschlagen. Code ####. Download konnte wegen ROM-Schreibfehler \"ZZZ\" nicht abgeschlossen werden. Schalten Sie das System aus und anschließend wieder ein."},
      {"UP_E7_","Download fehlgeschlagen. Code 70108. Download konnte wegen eines Fehlers nicht abgeschlossen werden. Schalten Sie das System aus und anschließend wieder ein."},
      {"UP_E8_","Download fehlgeschlagen. Code ####. Download konnte wegen Fehler \"ZZZ\" nicht abgeschlossen werden. Schalten Sie das System aus und anschließend wieder ein."},
      {"UP_E9_","Unbekannter Fehler. Code ####. Benachrichtigen Sie den Kundendienst."},
      
      
      {"DFDU_E1_", "Im Dienstprogramm zur Firmware-Aktualisierung liegt ein Fehler vor."},
      {"DFDU_E2_", "Zugriff auf die Informationen der Drucker-Firmware ist nicht möglich.\n Vergewissern Sie sich, dass der Drucker bereit und das Kommunikationskabel ordnungsgemäß angeschlossen ist."},
      {"DFDU_E3_", "Die Datei ist möglicherweise unzulässig, oder im Datei-Header fehlen Informationen.\n Vergewissern Sie sich, dass die Datei gültig ist, und versuchen Sie es erneut."},
      {"DFDU_E4_", "Die Datei kann nicht gelesen werden. Vergewissern Sie sich, dass die Datei gültig ist, und versuchen Sie es erneut."},
      {"DFDU_E5_", "Es wurde ein Betriebssystem-Fehler gefunden."},
      {"DFDU_E6_", "Ein Kommunikationsfehler ist aufgetreten.\n Vergewissern Sie sich, dass der Drucker bereit und das Kommunikationskabel ordnungsgemäß angeschlossen ist."},
      {"DFDU_E7_", "Die Netzwerkdienste sind zurzeit nicht verfügbar."},
      {"DFDU_E8_", "Diese Version von Windows Sockets wird nicht unterstützt."},
      {"DFDU_E9_", "Der Prozess kann nicht ausgeführt werden.\n Zurzeit wird ein anderer Windows Sockets-Prozess ausgeführt."},
      {"DFDU_E10_", "Der Prozess kann nicht ausgeführt werden.\n Windows Sockets führt die maximale Anzahl von Prozessen aus."},
      {"DFDU_E11_", "Ein Windows Sockets-Fehler ist aufgrund einer ungültigen Adresse aufgetreten."},

      
      {"X0_","\"\""},
      {"X1_","Kopierersteuerung"},
      {"X2_","IOT"},
      {"X3_","Finisher"},
      {"X4_","Scanner"},
      {"X5_","DADF"},
      {"X6_","FAX"},
      {"F1_","Firmware-Aktualisierung wurde erfolgreich abgeschlossen."},
      
      {"F2_","Klicken Sie auf \"Fertig stellen\", um den Assistenten zu beenden. Es wird eine Testseite ausgedruckt, wenn die "},
      {"F21_","Spire-Anwendung das nächste Mal gestartet wird."},
      {"F3_","Klicken Sie auf \"Abbrechen\", um den Assistenten zu schließen, ohne beim nächsten Start der "},
      {"F31_","Spire-Anwendung eine Testseite auszudrucken."},

    };
    
    /**
     * ListResourceBundle reads these rows into its own lookup map the first time the bundle is
     * queried. A null key or value in any row would throw NullPointerException at that point
     * rather than at class loading.
     */
    public Object[][] getContents() 
    { 
      // The static array is returned directly, not copied. Writing into it would change what later
      // getContents calls return for every user of this class.
      return contents; 
    } 
}
