/*
 * Supplies Norwegian (no_NO) display text for the remote scan tool as a ListResourceBundle. A
 * static initializer builds a fixed table of key/value string pairs once, and getContents hands
 * that table to the ListResourceBundle machinery, which turns it into a lookup map the first time
 * a key is requested. ResourceBundle.getBundle picks this class by its _no_NO name suffix, and any
 * key not found here is looked up in whatever parent bundle getBundle attaches.
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import java.util.ListResourceBundle;

public class RSARes_no_NO extends ListResourceBundle
{

    /**
     * Shared by every instance and filled once by the static block below. Each row is {key, value}
     * with both as Strings; the type is Object[][] because getContents must return that type.
     */
    private static final Object[][] contents;

    /**
     * Kept public and argument-free because ResourceBundle.getBundle instantiates bundle classes
     * reflectively through a public no-argument constructor, and there is no per-instance state to
     * set up.
     */
    public RSARes_no_NO()
    {
    }

    /**
     * ListResourceBundle reads these rows in order when building its map. FileType appears twice,
     * so the later row replaces the earlier one, which changes nothing because both rows carry the
     * same text.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so every instance exposes the same rows.
        return contents;
    }

    /**
     * Runs once at class initialization, before any constructor or getContents call, which is what
     * allows the final field to be assigned here.
     */
    static
    {
        // Values come back exactly as written: ScanDate keeps its leading space,
        // The_folder_already keeps its embedded line break, and the <> marker stays literal
        // because this class does no substitution. The key _Unknown Error contains a space, so
        // lookups must match that spelling. Entries such as _TooManyApplications map a key to
        // identical text, so getString returns the key string itself.
        String as[][] = {
            {
                "Confirm_file_replace", "Bekreft filerstatning"
            }, {
                "The_folder_already", "Mappen inneholder allerede en fil med navn <>. \n Vil du erstatte den eksisterende filen?"
            }, {
                "_EnterAdministrationPsw", "Oppgi administrasjonspassord"
            }, {
                "_ScanBoxManagerLogin", "P\u00E5logging til ScanBox Manager"
            }, {
                "Remote_Scan_Application", "Ekstern skanneapplikasjon"
            }, {
                "Save", "Lagre"
            }, {
                "View", "Vis"
            }, {
                "_Abort", "Annuller"
            }, {
                "Connect", "Tilkoble"
            }, {
                "Cancel", "Avbryt"
            }, {
                "Browse", "Bla gjennom..."
            }, {
                "Server_name", "Servernavn eller IP:"
            }, {
                "ScanBox", "ScanBox:"
            }, {
                "_NewScanBox", "Nytt ScanBox"
            }, {
                "_EditScanBox", "Rediger ScanBox"
            }, {
                "Ibex_RSA", "Ibex RSA"
            }, {
                "Scan_Manager", "ScanBox Manager"
            }, {
                "Refresh", "Oppdater"
            }, {
                "_Select", "Velg"
            }, {
                "Delete", "Slett"
            }, {
                "JobName", "Jobbnavn"
            }, {
                "ScanDate", " Skannedato"
            }, {
                "Pages", "Sider"
            }, {
                "FileType", "Filtype:"
            }, {
                "FileSize", "Filst\u00F8rrelse"
            }, {
                "PageSize", "Sidest\u00F8rrelse"
            }, {
                "Close", "Lukk"
            }, {
                "Add", "Legg til"
            }, {
                "Edit", "Rediger"
            }, {
                "Server", "Server:"
            }, {
                "General", "Generelt"
            }, {
                "ScanParameters", "Skanneparametere"
            }, {
                "Security", "Sikkerhet"
            }, {
                "ScanBoxName", "Navn p\u00E5 ScanBox:"
            }, {
                "AutomaticCopy", "Automatisk kopiering"
            }, {
                "NetworkPath", "Nettverksbane:"
            }, {
                "FileType", "Filtype:"
            }, {
                "Passwords", "Passord"
            }, {
                "_Completed", "Fullf\u00F8rt"
            }, {
                "SecureScanBox", "Sikker ScanBox"
            }, {
                "Apply", "Bruk"
            }, {
                "_ApplicationDisabled", "Tilkobling til <> er i \u00F8yeblikket deaktivert."
            }, {
                "_ApplicationNotSupported", "Skannealternativet st\u00F8ttes ikke av <>. Tilkoblingen er mislykket."
            }, {
                "_ApplicationVersionNotSupported", "Klientversjonen st\u00F8ttes ikke lenger av serveren. Installer en nyere versjon av <> "
            }, {
                "_IncorrectPSW", "Feilaktig passord. Oppgi passord p\u00E5 nytt"
            }, {
                "_ComunicationError", "Tilkobling til <> mislyktes."
            }, {
                "_ScanBoxBameAlreadyExist", "ScanBox <> finnes allerede. Velg et annet navn."
            }, {
                "_ScanBoxNotExist", "ScanBox ble slettet av en annen bruker"
            }, {
                "_EnterScanBoxPsw", "Oppgi ScanBox-passord"
            }, {
                "_ScanBoxLogin", "ScanBox-p\u00E5logging"
            }, {
                "_DeleteScanJob", "Er du sikker p\u00E5 at du vil slette <>?"
            }, {
                "__DeleteScanBox", "Er du sikker p\u00E5 at du vil slette ScanBox <>"
            }, {
                "_ScanBoxAlreadyExists", "ScanBox <> finnes allerede. Velg et annet navn."
            }, {
                "SaveProcess", "Lagre prosess"
            }, {
                "_Unknown Error", "Kommunikasjonsfeil er oppdaget"
            }, {
                "_UnknownStatus", "Kommunikasjonsfeil er oppdaget"
            }, {
                "_TooManyApplications", "_TooManyApplications"
            }, {
                "_ApplicationIDNotExist", "_ApplicationIDNotExist"
            }, {
                "_ApplicationStopFailed", "_ApplicationStopFailed"
            }, {
                "_RequestMissingParameters", "_RequestMissingParameters"
            }, {
                "_TemplateNotExist", "_TemplateNotExist"
            }, {
                "DataNotExist", "DataNotExist"
            }, {
                "_ScanJobNotExist", "_ScanJobNotExist"
            }, {
                "_ScanJobInUse", "_ScanJobInUse"
            }, {
                "_ScanBoxInUse", "_ScanBoxInUse"
            }, {
                "OutputColor", "Utdatafarge"
            }, {
                "ScanResolution", "Skanneoppl\u00F8sning"
            }, {
                "2SidedOriginal", "2-sidig original"
            }, {
                "OldPasswords", "Gamle passord"
            }, {
                "NewPasswords", "Nye passord"
            }, {
                "VerifyPasswords", "Bekreft nye passord"
            }
        };
        // Assigned only after the whole table is built. A key absent from these rows makes
        // getString throw MissingResourceException unless a parent bundle defines it.
        contents = as;
    }
}
