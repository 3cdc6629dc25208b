/*
 * Supplies the administration application's user-interface text in Norwegian as one fixed table of
 * string pairs, each row holding a lookup key followed by its translated label, and exposes that
 * table through the overridden getContents. The table is built once, when the class is
 * initialized, and nothing in the class changes it afterwards. Rows are grouped by administration
 * panel, and several keys appear in more than one row. Most repeats carry the same text, but
 * JDFKey maps first to "JDF/JMF" and later to "JDF-utmatinger", and DeleteFromStorage_ first ends
 * with a colon and later with "etter". Keys are case-sensitive, so "hours", "Hours" and "Hours_"
 * are three separate entries. Some values keep deliberate leading or trailing spaces, embedded
 * line breaks or escaped quotes, and these are part of the displayed text.
 */
package com.obnetia.spire.administration.administrationapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This Class provides labels with language code "no"
 * and country code "NO".
 */
public class AdministrationRes_no_NO extends SpireResourceBundle {


    /**
     * <code>contents</code> includes all resource labels as key/label pairs.
     */
    static final Object[][] contents = new String[][]{
            {"AdministrationKey", "Administrasjon"}, {"ServerSetupKey", "Serveroppsett"},
            {"NetworkSetupKey", "Nettverksoppsett"}, {"RemoteToolsSetupKey", "Oppsett av fjernverktøy"},
            {"SecurityKey", "Sikkerhet"}, {"SystemDisksKey", "Systemdisker"}, {"RenamePPDKey", "Gi PPD nytt navn"},
            {"ConfigurationBackupKey", "Sikkerhetskopiering av konfigurasjon"},
            {"CalibrationDeviceKey", "Kalibreringsenhet"}, {"PreferencesKey", "Preferanser"},
            {"LocalizationKey", "Lokalisering"}, {"PreRIPPreviewKey", "Forhåndsvisning før RIP"},
            {"GeneralDefaultsKey", "Generelle standarder"}, {"PrintQueueManagerKey", "Utskriftskøbehandler"},
            {"CalibrationDeviceKey", "Kalibreringsenhet"}, {"ScanManagementKey", "Skann"},
            // Color Preferences tab
            {"ColorKey", "Farge"},
            {"MessagesKey", "Meldinger"}, {"ViewConfigurationKey", "Vis konfigurasjon"},
            {"PaperstockMatchingRulesKey", "Regler for samsvarende papirtyper"},
            {"ConfigurationTypeKey", "Konfigurasjonstype"}, {"RecoveryKey", "Gjenoppretting"},
            {"ConfigurationCompletedKey", "Konfigurasjon fullført"},
            {"JDFKey", "JDF/JMF"},
            {"PrintingModesKey", "Utskriftsmoduser"},
            // Automatic Job Deletion Panel
            {"DeletionPolicyKey", "Automatisk jobbsletting"}, {"StorageManagementKey", "Lagringsbehandling"},
            {"DeleteFromStorage_", "Slett jobb automatisk fra lagringsmappe:"}, {"After", "Etter"},
            {"hours", "timer"}, {"DeleteFrozenJobs_", "Slett \"frosne\" jobber etter"}, {"Hours_", "timer"},
            {"FrozenJobs_", "Frosne jobber"},

            // Auto tray switching
            {"Auto_Tray_Switching", "Automatisk bytte av skuff"}, {"E_Auto", "Aktiver automatisk skuffbytte med:"},
            {"Tray", "Skuff"}, {"Paper_Tray_priority", "Papirskuffprioritet:"},
            {"Changes_take_effect_after_application",
                    "(Endringene gjøres gjeldende når applikasjonen startes på nytt.)"},
            {"Printer_Color_Mode", "Fargemodus for skriver"},
            {"printing_mode", "Aktiver skriverens utskriftsmodus \"Mixed Color\"."},
            {"Job_Title_Recognition", "Gjenkjennelse av jobbtittel"},
            {"Use_Postscript_Internal_name", "Bruk internt Postscript-navn"},
            {"Use_files_name", "Bruk filnavn (bruk ved utskrift via LPR)"}, {"ServerInfo", "Server-info"},
            {"NetworkSetup", "Nettverksoppsett"}, {"ServerResources", "Serverressurser"},
            {"ColorTables", "Fargetabeller"}, {"ImpositionTemplates", "Utskytningsmaler"},
            {"PaperSets", "Papirsett"},
            // JDF outputs
            {"JDF_Outputs", "JDF-utmatinger"}, {"Create_JDF_Outputs", "Lag JDF-utmatinger"},
            {"Create_JDF_Outputs_All_jobs", "Alle jobber"},
            {"Create_JDF_Outputs_Only_source_JDF_jobs", "Kun kilde-JDP-jobber"}, {"Target_Path_", "Målbane:"},

            // JDF Report
            {"JDF_Report", "JDP-rapport"}, {"Create_JDF_Report", "Opprett JDF-rapport"},

            // JMF Status
            {"JMF_signals_for_job_status", "JMF-signaler for jobbstatus"}, {"Send_JMF_signals", "Send JMP-signaler"},
            {"HTTP_URL_", "HTTP URL:"},

            // Default paper size
            {"DefaultPaperSize_MSG",
                    "endringer gjøres bare gjeldende for nylig importerte jobber og jobber i kø"},

            {"ConfigurationDialogTitle", "Konfigurasjonsveiviser"}, {"FinishButton", "Fullfør"},
            {"BackButton", "< Tilbake"}, {"NectButton", "Neste >"},
            {"ConfigurationTypeTitle", "Konfigurasjonstype"}, {"RecoveryTitle", "Gjenoppretting"},
            {"Settings", "Innstillinger"}, {"Save", "Lagre"}, {"Cancel", "Avbryt"},

            {"Auto_Adjusted", "Automatisk justert"},
            {"Automatically", "Automatisk justert kalibrering til skriverens gjeldende status."},
            {"Percent_of_Printer", "Prosent av skriverens maksimale oppsett:"}, {"Max_", " Maks: "},
            {"Min__", "Min: "},

            {"Do_not_use_restore",
                    "Ikke bruk gjenoppretting når du oppgraderer fra tidligere versjon 1.0 til versjon 3.0."},
            {"restore_restart",
                    "Endringer vil ikke gjøres gjeldende før Spire-applikasjonen startes på nytt."},
            {"OK", "OK"}, {"Warning_", " Advarsel:"}, {"Select_Restore", "Velg gjenopprettingskategorier"},

            {"Password", "Passord"}, {"Set_calibration_reminder", "Sett kalibreringspåminnelse hver (time): "},
            {"Calibration_Reminder", "Kalibreringspåminnelse"}, {"Calibration_Method", "Kalibreringsmetode"},
            {"Target", "Mål"}, {"Auto_Adjusted", "Automatisk justert"}, {"Advanced_", "Avansert..."},
            {"Emulations", "Emuleringer"}, {"Device_Link", "Enhetskobling"}, {"CSA", "CSA"},
            {"Automatic_Screening", "Automatisk rastrering"}, {"LW_", "LW:"}, {"CT_", "CT:"},
            {"auto_screening_msg", "Endringer trer i kraft etter omstart."},
            {"Color_conversion", "Fargekonverteringstabeller"},
            {"Current_conversion", "Fargetabeller i gjeldende versjon"},
            {"Previous_conversion", "Fargetabeller i forrige versjon"},
            {"Color_conversion_MEG",
                    "Endringene du gjør her, vil først gjøres gjeldende etter omstart, og vil bare gjelde for nye, importerte jobber."},
            {"suspend_process_queue",
                    "Før nye fargeinnstillingstabeller kan tre i kraft, må prosesskøen være lukket.\nStopp behandlingskøen midlertidig og kontroller at ingen jobb behandles i øyeblikket."},
            {"color_table_from_current_to_prev",
                    "Ta kontakt med en servicerepresentant for Xerox for å installere eldre skjermer på utskriftsmotoren"},
            {"color_table_from_prev_to_current",
                    "Ta kontakt med en servicerepresentant for Xerox for å installere nye skjermer på utskriftsmotoren"},

            {"Configuration_Backup", "Sikkerhetskopiering av konfigurasjon"},
            {"CNF_file_cnf_", "CNF-fil (*.cnf)"}, {"_updated_on", "(oppdatert den "},
            {"Backup_Failed_Please", "Sikkerhetskopieringen var ikke vellykket. Vennligst prøv igjen."},
            {"Backup_Completed_", "Sikkerhetskopieringen er fullført."},

            {"Configuration", "Konfigurasjon"},
            {"Some_of_the_restored",
                    "Noen av de gjenopprettede filene finnes allerede i systemet.\n Vil du overskrive de eksisterende filene?"},
            {"Restore_Completed",
                    "Gjenopprettingen er fullført. Endringene gjøres gjeldende når datamaskinen startes på nytt."},
            {"Restore_Aborted_", "Gjenoppretting avbrutt."},
            {"Restore_Failed_Try",
                    "Gjenopprettingen var ikke vellykket. Prøv å gjenopprette en annen konfigurasjon."},
            {"To_", "Til:"}, {"Browse_", "Bla gjennom..."}, {"Start_Backup", "Start sikkerhetskopiering"},
            {"Restore_Configuration", "Gjenopprett konfigurasjon"}, {"From_", "Fra:"},
            {"Start_Restore", "Start gjenoppretting"},

            {"Default_Paper_Size", "Standard beskjæringsstørrelse"}, {"Size_", "Størrelse:"},
            {"OPI", "OPI"}, {"Enable_OPI_Spire", "Aktiver støtte for OPI Spire"},
            {"Support_Helios_Server", "Støtte for Helios Server"},
            {"Disable_OPI_Spire", "Deaktiver støtte for OPI Spire"},

            {"Default_Archive_Path", "Standard arkivbane"}, {"Archiving_Path_", "Arkiveringsbane:"},

            {"Custom_Paper_Function", "Funksjon for tilpasset"},
            {"Cache_global_VI_elements", "Globale VI-elementer i mellomlager"},
            {"Always_cache_global_VI_elements", "Legg alltid globale VI-elementer i mellomlager"}, {"On_", "På"},
            {"Off_", "Av"}, {"OCT_Offset_between_jobs", "OCT-forskyvning mellom jobber"},
            {"Stacker_palette_offset_between_jobs", "Stablerpalett forskjøvet mellom jobber"},

            {"Units", "Enheter"},
            {"Millimeters", "Millimeter"}, {"Inches", "Tommer"},

            {"Language", "Språk"},
            {"You_must_shut_down",
                    "Du må slå av datamaskinen og starte den på nytt for at de nye innstillingene skal gjøres gjeldende"},

            // Alerts
            {"Alert_Messages", "Varselmeldinger"},
            {"Launch_Alerts_window", "Åpne varselvindu automatisk ved nye feil"},
            {"Launch_Alerts_window1", "Åpne varselvindu i bare i samsvar med brukervalg"},
            {"Accounting_Log_Setup", "Oppsett av revisjonslogg"},
            {"Overwrite_messages", "Overskriv meldinger etter:"}, {"_Max_", "% , Maks = "}, {"Min_", "Min = "},
            {"days", "dager"}, {"Clear_Log_Now", "Tøm loggen nå"},
            {"Message_Viewer_Log", "Oppsett av meldingsviserlogg"},
            // Network Tabs
            {"IPX_Printing", "IPX-utskrift"}, {"Tree_", "Tre:"}, {"Change_Settings_", "Endre innstillinger..."},
            {"Context_", "Kontekst:"}, {"Branch_", "Gren:"},

            {"TCP_IP", "TCP/IP"}, {"IP_Address", "IP-adresse:"}, {"Subnet_Mask", "Nettverksmaske:"},
            {"Default_Gateway", "Standard gateway:"}, {"Preferred_DNS_Server_", "Foretrukket DNS-server:"},
            {"Alternate_DNS_Server_", "Alternativ DNS-server:"},

            {"Apple_Talk_Setup", "Oppsett av Apple Talk"}, {"The_System_will", "Systemet vil vises i sone:"},

            {"PS_Preview", "PS-forhåndsvisning"},
            {"When_closing_the", " Når forhåndsvisningsvinduet i Adobe Acrobat lukkes"},
            {"Save_file_as_PDF", "Lagre fil som PDF"}, {"Return_to_the", "Tilbake til opprinnelig PS-fil"},

            {"VI_Job_Preview", "Forhåndsvis VI-jobb"},
            {"Number_of_booklets", "Antall hefter for forhåndsvisning før RIP:"},

            // Job batching
            {"Job_Batching_Policy", "Regler for satsvise jobber"}, {"Enable_Job_Batching", "Aktiver satsvise jobber"},
            {"Disable_Job_Batching", "Deaktiver satsvise jobber"},
            // Held jobs
            {"Held_Jobs_Policy", "Regler for utsatte jobber"},
            {"Hold_jobs_with_missing_resources", "Hold tilbake jobber med manglende ressurser"},
            {"Bypass_held_jobs", "Gå forbi utsatte jobber"},
            {"Don_t_bypass_held", "Ikke gå forbi utsatte jobber"},

            {"Remote_Tools_Setup", " Oppsett av fjernverktøy"},
            {"Enable_RemoteAdmin", "Aktiver tjenesten RemoteAdmin"},
            {"Enable_RemoteDesktopConnections", "Aktiver eksterne skrivebordsforbindelser"},
            {"RemoteAdminWARNING",
                    "ADVARSEL: Bruk av fjernadministrasjon uten passord utgjør en alvorlig sikkerhetsrisiko! Remote Administration (Fjernadministrasjon) vil ikke tillate innkommende tilkoblinger før et passord er angitt."},

            {"Web_Connect_Setup", " Oppsett med Web-tilkobling"}, {"Enable_Web_Viewer", "Aktiver WebViewer"},

            {"Remote_WorkspaceSetup", "Oppsett av eksternt arbeidsområde"},
            {"Enable_Remote_Connection", "Aktiver ekstern tilkobling"}, {"Connection_Status", "Tilkoblingsstatus:"},
            {"Clients_Are_Connected", "Klienter er tilkoblet"}, {"Logoff_Auto", "Logg av automatisk etter"},
            {"Hours", "timer"},
            {"Changes_take_effect_after_application_restart",
                    "Endringene gjøres gjeldende når applikasjonen startes på nytt"},
            {"Remote_Connection_Viewer", "Ekstern visning av tilkoblinger..."},
            {"Password_is_incorrect", "Passordet er ikke riktig"},
            {"Press_Apply_button", "Du må trykke på knappen Bruk før du fortsetter"},

            {"Passwords", "Passord"}, {"Password_", "Passord:"}, {"Auto_Log_On", "Automatisk pålogging"},
            {"Administrator_", "Administrator:"}, {"Enter_Old_Password_", "Skriv inn gammelt passord:"},
            {"Enter_New_Password_", "Skriv inn nytt passord:"}, {"Verify_New_Password_", "Bekreft nytt passord:"},
            {"Apply", "Bruk"},

            {"Operator_", "Operatør:"}, {"Disable_Guest", "Deaktiver gjestetilkobling"},
            {"The_password_can", "Passordet kan inneholde inntil 30 tegn"},

            {"Disk_Wipe", "Disksletting"}, {"Wipe_disk_on_system", "Slett disk når systemet slås av"},

            {"Server_Name", "Servernavn"}, {"Host_Name_", "Vertsnavn:"}, {"Change_", "Endre..."},

            {"Date_Time", "Dato & Tid"}, {"Date_", "Dato:"}, {"Time_", "Tid:"},

            {"System_Disks", "Systemdisker"},
            {"Allow_minimum_free", "Tillat minimum ledig plass på disk:"},
            {"MB", "MB"},
            {"Text_file_txt_", "Tekstfil (*.txt)"}, {"Error", "Feil"},
            {"Can_t_write_to_file", "Kan ikke skrive til fil "},

            {"Color_Tables", "Fargetabeller"}, {"CMYK_Emulation_Tables", "CMYK-emuleringstabeller:"},
            {"RGB_Tables", "RGB-tabeller:"}, {"Destination_Profiles", "Målprofiler:"},
            {"Gradation_Tables_", "Graderingstabeller:"},
            /* for test page */
            {"Test_Page", "Testside"}, {"Enable_Test_Page", "Aktiver"},
            {"Calibration_Tables_", "Kalibreringstabeller:"}, {"Imposition_Templates_", "Utskytningsmaler"},
            {"Step_Repeat_Cut_Stack", "Standard trinn & gjenta/klipp ut & stable:"},
            {"Saddle_Stitch_Perfect", "Standard ryggstift / Perfect Bound:"},
            {"Step_Repeat_custom_", "Tilpasset trinn & gjenta:"},

            // Mail service panel
            {"MailServiceKey", "Posttjeneste"}, {"Mail_Service_Setup", "Oppsett av posttjeneste"},
            {"Outgoing_Mail_Server_", "Server for utgående post:"},
            {"Attachment_Max_Size_", "Maks. vedleggsstørrelse:"}, {"_KB_", "[KB]"},
            {"Administrator_Email_Address_", "E-postadresse til administrator:"},
            {"Authentication_Level_", "Godkjenningsnivå:"}, {"Anonymous", "Anonym"}, {"Basic_", "Grunnleggende:"},
            {"User_ID_", "Buker-ID:"}, {"Password_", "Passord:"}, {"Min256", "( Min: 256 )"},

            {"Cut_Stack_custom_", "Tilpasset klipp ut & stable:"},
            {"Saddle_Stitch_custom_", "Tilpasset ryggstift:"},
            {"Perfect_Bounds_custom", "Tilpasset Perfect Bound:"}, {"Date", "Dato"},
            {"EEEE_MMM_d_yy", "EEEE MMM d yy"}, {"hh_mm_a", "hh:mm a"},

            {"Server_Info", "Server-info"},

            {"Station_Host_Name_", "Stasjonens vertsnavn:"}, {"Creo_Version_", "Creo-versjon:"},
            {"Installation_Date_", "Installeringsdato:"}, {"Language_", "Språk:"},
            {"Measurement_Units_", "Målenheter:"}, {"Station_Name_", "Stasjonens navn:"},
            {"Disk_Threshold_Value_", "Grenseverdi for disk:"}, {"Default_Archive_Path_", "Standard arkivbane:"},
            {"License_", "Lisens:"},

            {"Kit", "Kit"},

            /* Server HW Panel */
            {"Server_HW", "Serverens maskinvarekonfigurasjon"},

            {"Total_Physical_Memory", "Totalt fysisk minne (K):"},
            {"Total_Pagefile_Space", "Total størrelse for sideveksling (K):"},
            {"VirtualMemory", "Virtuelt minne"},
            {"Total_Virtual_Memory", "Totalt virtuelt minne (K):"}, {"Disk_", "Disk nr."}, {"GB", " GB"},
            {"Free_size_", "Ledig plass: "}, {"Printer_Disk_Total", "Skriverdisk - Total størrelse: "},
            {"User_Disk_Total_size_", "Brukerdisk - Total størrelse: "}, {"Revision_", "Revisjon: "},
            {"CompLevel_", "Kompresjonsnivå: "},
            {"Network_Setup", "Nettverksoppsett"}, {"Network_Interface", "Nettverkskort:"}, {"Yes", "Ja"},
            {"Enable_DHCP_", "Aktiver DHCP:"}, {"No", "Nei"}, {"IP_Address_", "IP-adresse:"},
            {"Subnet_Mask_", "Nettverksmaske:"}, {"Default_Gateway_", "Standard gateway:"},
            {"Apple_Talk_Zone_", "Apple Talk-sone:"}, {"IPX_Tree_Name_", "IPX trenavn:"},
            {"Context_Name_", "IPX kontekstnavn:"}, {"Server_Resources", "Serverressurser"},
            {"Virtual_printers_", "Virtuelle skrivere:"}, {"published_", "Publisert: "},
            {"Downloaded_Fonts_", "Nedlastede fonter:"}, {"Latin_Fonts_", "Latin-fonter:"},

            /* configuration type and recovery panels */
            {"Confuguration_Type1", "Velg hvordan du vil konfigurere systemet:"},
            {"Confuguration_Type2", "Velg Første gangs konfigurering for å angi lokale"},
            {"Confuguration_Type2_", "systemparametere for første gang."},
            {"Confuguration_Type3", "Velg DFE konfigurasjonsgjenoppretting hvis du vil prøve å gjenopprette"},
            {"Confuguration_Type3_", "systemets konfigurasjon fra en sikkerhetskopi."},
            {"Confuguration_Type4", "Førstegangskonfigurering"}, {"Confuguration_Type5", "DFE konfigurasjonsgjenoppretting"},
            {"Recovery_Message", "Velg banen til sikkerhetskopien."},
            {"Recovery_Panel1",
                    "Velg Backup (Sikkerhetskopi) for å gjenopprette systemets konfigurasjon fra standard "},
            {"Recovery_Panel2", "bane for sikkerhetskopier i DFE, eller bla til en annen bane for sikkerhetskopier,"},
            {"RecoveryPanel", "Standard bane til sikkerhetskopi mangler."},
            {"Recovery_Panel3", "Og velg deretter Backup (Sikkerhetskopi)."},
            {"Recovery_Panel4", "Standard konfigurasjon (Oppdater den"}, {"Recovery_Panel15", "Standard konfigurasjon "},
            {"Recovery_Panel5", "Velg konfigurasjon"}, {"Recovery_Panel7", "Start gjenoppretting"},

            {"Kanji_Fonts_", "Kanji-fonter:"},

            {"Parameter_", "Parameter"}, {"Priority1_", "Prioritet 1"}, {"Priority2_", "Prioritet 2"},
            {"DefaultSettings_", "Standardinnstillinger"}, {"Media_Type_Name", "Type"},
            {"X_dimension*Y_dimension", "Størrelse"}, {"Color_Type_Name", "Farge"}, {"Weight", "Vekt"},
            {"Front_side_coating*Back_side_coating", "Bestrykning"}, {"Finish", "Typens bearbeiding"},
            {"Grain", "Fiberretning"}, {"Modulus", "Modulus"}, {"Drilled", "Drillet"}, {"undefined", "udefinert"},

            {"Calibration_Device", "Kalibreringsenhet"}, {"Spectrophotometer", "Spektrofotometer"},
            {"Densitometer", "Densitometer"}, {"externalCalibrationDevice", "Bruk ekstern kalibreringsenhet"},
            {"printingPolicy", "Utskriftspolicy"},
            {"finishingOptionText", "Når valgt bearbeidingsvalg ikke er tilgjengelig:"},
            {"printJobToBest", "Skriv ut jobb til beste tilgjengelige bearbeidingsalternativ"},
            { "ScanManagementText_", "Gi ScanBox Manager tilgangskontroll for:"},
            { "DeletionPolicyKey", "Automatisk jobbsletting"},
            { "AdminOnly_", "Kun administrator"},
            { "AllUsers_", "Alle brukere"},
            { "DeleteScanJobsAfter_", "Slette skannejobber etter"},
            { "DeleteNow_", "Slett nå"},
            { "DeleteNow_Msg", "Alle gjeldende skannede jobber på Spire-disken vil slettes.\nVelg OK for slette jobber eller Avbryt for avbryte."},
            { "RemoteAccess_", "Ekstern tilgang"},
            { "EnableConnections_", "Aktiver forbindelser med ekstern skanneapplikasjon"},
            { "StorageManagementKey", "Lagringsbehandling"},
            { "DeleteFromStorage_", "Slett jobb automatisk fra lagringsmappe etter"},
            { "DeleteFrozenJobs_", "Slett \"frosne\" jobber etter"},
            { "Hours_", "timer"},
            { "FrozenJobs_", "Frosne jobber"},
            { "JDFKey", "JDF-utmatinger"},
            { "JDF_Outputs", "JDF-utmatinger"},
            { "Create_JDF_Outputs", "Lag JDF-utmatinger"},
            { "Target_Path_", "Målbane:"},
            { "DefaultPaperSize_MSG", "endringer gjøres bare gjeldende for nylig importerte jobber og jobber i kø"},
            // View configuration buttons
            { "View_Configuration", "Vis konfigurasjon"},
            { "Export", "Eksporter"},
            { "Print", "Skriv ut"},

    };

    /**
     * Returns the whole static table as this bundle's content, in declaration order, so the first
     * row is {"AdministrationKey", "Administrasjon"} and every row has exactly two elements, the
     * key first and the label second.
     */
    @Override
    public Object[][] getContents() {
        // The static array itself is returned without a copy, so every caller receives the same
        // object, and a change made through one reference is seen by all later callers. Because
        // the array was created as String[][], each row is a String[] at runtime, and storing a
        // value that is not a String into a row throws ArrayStoreException even though the
        // declared type is Object[][]. Whichever code reads this array decides which of two rows
        // with the same key, such as the two JDFKey rows, takes effect.
        return contents;
    }

}
