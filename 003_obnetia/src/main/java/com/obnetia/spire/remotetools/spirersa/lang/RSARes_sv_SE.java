/*
 * Holds the Swedish user-interface strings as key/value pairs that java.util.ListResourceBundle
 * reads through getContents. On the first lookup, ListResourceBundle calls getContents once and
 * copies every pair into its own map, and getObject and getString then answer from that map. A key
 * not found there is passed on to the parent bundle, and MissingResourceException follows if no
 * bundle in the chain has it. ResourceBundle.getBundle matches the _sv_SE suffix of the class name
 * to Swedish as used in Sweden.
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import java.util.ListResourceBundle;

public class RSARes_sv_SE extends ListResourceBundle {

    /**
     * Pairs are {key, text}, and a null in either slot makes ListResourceBundle throw
     * NullPointerException when it builds its map. "FileType" is listed twice: the map keeps the
     * later pair, and both pairs hold "Filtyp:", so lookups give the same result. The password
     * entries at the end are placed after the other pairs, but array order changes only which
     * duplicate wins, not whether a key is found. The element type is String, so only String
     * values can be stored.
     */
    private static final Object[][] contents = new String[][] { // strings displayed to user
                                                 // localized strings
    {"Confirm_file_replace", "Bekräfta ersättning av fil"},
            {"The_folder_already",
                    "Mappen innehåller redan en fil som heter <>. \n Vill du ersätta den befintliga filen?"},
            {"_EnterAdministrationPsw", "Ange administratörslösenordet"}, {"_ScanBoxManagerLogin", "Inloggning till ScanBox Manager"},
            {"Remote_Scan_Application", "Remote Scan Application"}, {"Save", "Spara"}, {"View", "Visa"}, {"_Abort", "Abort"},
            {"Connect", "Anslut"}, {"Cancel", "Avbryt"}, {"Browse", "Bläddra..."}, {"Server_name", "Servernamn eller IP:"},
            {"ScanBox", "ScanBox:"}, {"_NewScanBox", "Ny ScanBox"}, {"_EditScanBox", "Redigera ScanBox"}, { "Ibex_RSA", 
                    "Ibex RSA" }, { "Scan_Manager", "ScanBox Manager" }, { "Refresh", "Uppdatera" }, 
            {"_Select", "Markera"}, {"Delete", "Radera"}, { "JobName", "Jobbnamn" }, 
            { "ScanDate", " Skanningsdatum" }, { "Pages", "Sidor" }, {"FileType", "Filtyp:"}, 
            {"FileSize", "Filstorlek"}, {"PageSize", "Sidstorlek"}, {"Close", "Stäng"}, 
            {"Add", "Lägg till"}, {"Edit", "Redigera"}, {"Server", "Server:"}, {"General", "General"},
            {"ScanParameters", "Skanningsparametrar"}, {"Security", "Säkerhet"},
            {"ScanBoxName", "Namn för skanningsruta:"}, {"AutomaticCopy", "Automatisk kopiering"},
            {"NetworkPath", "Nätverkssökväg:"}, {"FileType", "Filtyp:"}, {"Passwords", "Lösenord"},
            {"_Completed", "Slutfört"}, {"SecureScanBox", "Säker skanningsruta"}, {"Apply", "Använd"},
            {"_ApplicationDisabled", "Anslutning till <> är för närvarande inaktiverad."},
            {"_ApplicationNotSupported", "Skanningsalternativ stöds inte av <>. Anslutningen misslyckades."},
            {"_ApplicationVersionNotSupported",
                    "Klientversionen stöds inte längre av servern. Installera en nyare version av <> "},
            {"_IncorrectPSW", "Felaktigt lösenord. Ange lösenordet igen"},
            {"_ComunicationError", "Anslutning till <> misslyckades."},
            {"_ScanBoxBameAlreadyExist", "ScanBox <> finns redan. Välj ett annat namn"},
            {"_ScanBoxNotExist", "ScanBox togs bort av en annan användare"},
            {"_EnterScanBoxPsw", "Ange lösenord för ScanBox"}, {"_ScanBoxLogin", "Inloggning till ScanBox"},
            {"_DeleteScanJob", "Vill du ta bort <>?"}, {"__DeleteScanBox", "Vill du ta bort ScanBox <>?"},
            {"_ScanBoxAlreadyExists", "ScanBox <> finns redan. Välj ett annat namn"},
            {"SaveProcess", "Spara bearbetning"},
            {"_Unknown Error", "Ett kommunikationsfel har upptäckts."},
            {"_UnknownStatus", "Ett kommunikationsfel har upptäckts."}, { "_TooManyApplications", "_TooManyApplications" },
            { "_ApplicationIDNotExist", "_ApplicationIDNotExist" }, { "_ApplicationStopFailed", "_ApplicationStopFailed" },
            { "_RequestMissingParameters", "_RequestMissingParameters" }, { "_TemplateNotExist", "_TemplateNotExist" },
            { "DataNotExist", "DataNotExist" }, { "_ScanJobNotExist", "_ScanJobNotExist" },
            { "_ScanJobInUse", "_ScanJobInUse" }, { "_ScanBoxInUse", "_ScanBoxInUse" },
            { "OutputColor", "OutputColor" }, {"ScanResolution", "ScanResolution"}, {"2SidedOriginal", "2SidedOriginal"},
        {"OldPasswords", "Gamla lösenord"}, {"NewPasswords", "Nya lösenord"},
                {"VerifyPasswords", "Bekräfta nya lösenord"},
    };

    /**
     * ListResourceBundle calls this when it first needs its lookup map, not on every getString.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array on every call. ListResourceBundle copies the pairs on its
        // first call, so an edit made to the array afterwards does not show up in a bundle that is
        // already loaded.
        return contents;
    }

}
