/*
 * Supplies Dutch display text for the administration screens as one fixed table of key and text
 * pairs, handed out through getContents. Each row of the static contents array pairs a lookup key
 * with its translated string. The rows are grouped under comments naming the screen or dialog that
 * uses them. The class defines no lookup of its own, so anything beyond handing over the table
 * happens in SpireResourceBundle. The table is built once, when the class is initialized, and
 * every instance and every call share it.
 */
package com.obnetia.spire.administration.administrationapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Holds no instance state, so every instance returns exactly the same table and creating more than
 * one adds nothing but the object itself.
 */
public class  AdministrationRes_nl_NL extends SpireResourceBundle
{
    /**
     * Every row must hold exactly two elements, the key first and the Dutch text second, and a
     * consumer reading pairs relies on that shape. The array is created as String[][] although the
     * field is typed Object[][], so its runtime type is still String[][]. Storing a non-String
     * through it, as in contents[0][1] = Integer.valueOf(1), throws ArrayStoreException. Leading
     * and trailing spaces are part of the returned text, as in " GB", " Max: " and "Beschikbare
     * ruimte: ". Escaped quotes and \n line breaks also reach the caller, so trimming or reflowing
     * an entry changes what is shown.
     */
    static final Object[][] contents = new String[][] {
       {"AdministrationKey", "Beheer"},
       {"ServerSetupKey", "Serverinstellingen"},
       {"NetworkSetupKey", "Netwerkinstellingen"},
       {"RemoteToolsSetupKey", "Instellingen hulpmiddelen op afstand"},
       {"SecurityKey", "Beveiliging"},
       {"SystemDisksKey", "Systeemschijven"},
	   {"RenamePPDKey", "PPD herbenoemen"},
       {"ConfigurationBackupKey", "Configuratieback-up"},
       {"CalibrationDeviceKey", "Kalibratieapparaat"},
       {"PreferencesKey", "Voorkeuren"},
       {"LocalizationKey", "Localisatie"},
       {"PreRIPPreviewKey", "Pre-RIP-voorbeeld"},
       {"GeneralDefaultsKey", "Algemene standaardwaarden"},
       {"PrintQueueManagerKey", "Afdrukwachtrijbeheer"},
       {"CalibrationDeviceKey", "Kalibratieapparaat"},
       {"ScanManagementKey", "Scan"},
       {"ColorKey", "Kleur"},
       {"MessagesKey", "Berichten"},
	   {"ViewConfigurationKey", "Configuratie bekijken"},
	   {"PaperstockMatchingRulesKey", "Papierstapelvoorkeuren"},
       {"ConfigurationTypeKey", "Configuratietype"},
       {"RecoveryKey", "Herstel"},
       {"ConfigurationCompletedKey", "Configuratie is voltooid"},

       {"JDFKey", "JDF/JMF"},
       {"PrintingModesKey", "Afdrukmodi"},

       // Option Pane General defaults tabPane strings

       {"DeletionPolicyKey", "Automatische jobverwijdering"},
       {"StorageManagementKey", "Opslagbeheer"},
       {"DeleteFromStorage_", "Jobs automatisch verwijderen uit opslagmap:"},
       {"After", "Na"},
       {"hours", "uren"},
       {"DeleteFrozenJobs_", "\"Bevroren\" jobs verwijderen na"},
       {"Hours_", "uren"},
       {"FrozenJobs_", "Bevroren jobs"},
       {"Auto_Tray_Switching",  "Automatisch overschakelen naar een andere lade"},
       {"E_Auto", "Autom. ladewisseling met:"},
       {"Tray", "Lade"},
       {"Paper_Tray_priority", "Prioriteit invoerlade:"},
       {"Changes_take_effect_after_application", "(Veranderingen worden van kracht na opnieuw starten)"},
       {"Printer_Color_Mode", "Kleurenmodus van de printer"},
       {"printing_mode", "Activeer de afdrukmodus \"Gemengde\" kleuren."},

       {"Job_Title_Recognition", "Jobtitelherkenning"},
       {"Use_Postscript_Internal_name", "Interne Postscript-naam gebruiken"},
       {"Use_files_name", "Bestandsnaam gebruiken (bij afdrukken via LPR)"},

       { "ServerInfo", "Serverinfo"},
       { "NetworkSetup", "Netwerkinstellingen"},
       {"ServerResources", "Serverbronnen"},
       {"ColorTables", "Kleurentabellen"},
       {"ImpositionTemplates", "Impositiesjablonen"},
	   {"PaperSets", "Papiersets"},

       {"JDF_Outputs", "JDF-uitvoer"},
       {"Create_JDF_Outputs", "JDF-uitvoer maken"},
       {"Create_JDF_Outputs_All_jobs", "Alle jobs"},
       {"Create_JDF_Outputs_Only_source_JDF_jobs", "Alleen bron-JDF-jobs"},
       {"Target_Path_","Doelpad:"}, 
       {"JDF_Report", "JDF-rapport"},
       {"Create_JDF_Report", "JDF-rapport maken"},

       {"JMF_signals_for_job_status", "JMF-signalen voor jobstatus"},
       {"Send_JMF_signals", "JMF-signalen verzenden"},
       {"HTTP_URL_", "HTTP URL:"}, 
	   {"DefaultPaperSize_MSG", "wijzigingen worden alleen op nieuwe geïmporteerde/gespoolde jobs toegepast"},
     

      //ConfigurationDialog.java
       {"ConfigurationDialogTitle","Configuratiewizard"},
       {"FinishButton","Voltooien"},
       {"BackButton","< Vorige"},
       {"NectButton","Volgende >"},
       {"ConfigurationTypeTitle","Configuratietype"},
       {"RecoveryTitle","Herstel"},

       /*DeclineRestoreDialog().java*/
       { "Settings", "Instellingen"},
       { "Save", "Opslaan"},
       { "Cancel", "Annuleren"  },

       /*CalibrationDeviceOptionPaneUI.java*/
       { "Auto_Adjusted", "Automatisch aangepast"},
       { "Automatically", "Kalibratie automatisch aangepast aan huidige printerstatus."},
       { "Percent_of_Printer", "Percentage max. printerinstellingen:"},
       { "Max_", " Max: "},
       { "Min__", "Min: "},
       //DeclineRestoreDialog
       
       {"Do_not_use_restore", "Gebruik de herstelbewerking niet als u van de eerdere versie 1.0 naar versie 3.0 bijwerkt."},
       {"restore_restart", "De wijzigingen worden pas van kracht nadat u de Spire-toepassing opnieuw hebt gestart."},
       {"OK", "OK"},

       {"Warning_", " Waarschuwing:"},
       
	   //HCScheduler
       {"Select_Restore", "Categorieën voor herstel selecteren"},
       {"Password", "Wachtwoord"},

       //Calibration_Device
      //main tab
       {"Set_calibration_reminder", "Herinnering voor kalibratie instellen op (uur): "},
       {"Calibration_Reminder", "Herinnering voor kalibratie"},
      //Method Tab
       {"Calibration_Method", "Kalibratiemethode"},
       {"Target", "Doel"},
       {"Auto_Adjusted", "Automatisch aangepast"},
       {"Advanced_", "Geavanceerd..."},
      //Auto Screening Tab
       {"Emulations", "Emulaties"},
       {"Device_Link", "Apparaatkoppeling"},
       {"CSA", "CSA"},
       {"Automatic_Screening", "Automatische rastering"},
	   {"LW_", "LW:"},
	   {"CT_", "CT:"},
       {"auto_screening_msg", "Veranderingen worden van kracht na opnieuw opstarten."},

       //ColorOptionPanel.java
       {"Color_conversion", "Kleurconversietabellen"},
       {"Current_conversion", "Huidige versie kleurentabellen"},
       {"Previous_conversion", "Vorige versie kleurentabellen"},
       {"Color_conversion_MEG", "De aangebrachte wijzigingen gelden alleen voor de nieuwe geïmporteerde jobs en pas nadat u opnieuw hebt opgestart."},
       {"suspend_process_queue", "Sluit de wachtrij In verwerking zodat de nieuwe kleurentabelinstellingen van kracht worden.\nStel de wachtrij In verwerking tijdelijk uit en controleer of geen Job wordt verwerkt."},
       {"color_table_from_current_to_prev", "Neem contact op met Xerox om rasters uit vorige versies te installeren voor Print Engine"},
       {"color_table_from_prev_to_current", "Neem contact op met Xerox om nieuwe rasters te installeren voor Print Engine"},
       
       //Configuration Backup Composite.java
       {"Configuration_Backup", "Configuratieback-up"},
       {"CNF_file_cnf_", "CNF-bestand (*.cnf)"},
       {"_updated_on", "(bijgewerkt op "},
       {"Backup_Failed_Please", "Back-up mislukt. Probeer het nogmaals."},
       {"Backup_Completed_", "Back-up voltooid."},

       //HistTable.java
       { "Configuration", "Configuratie" },

      

       //ReplaceRestoreDialog.java
       {"Some_of_the_restored", "Een aantal herstelde bestanden bestaan al in het systeem.\n Wilt u de bestaande bestanden overschrijven?"},
       {"Restore_Completed", "Herstel voltooid. Wijzigingen worden van kracht na opnieuw opstarten."},
       {"Restore_Aborted_", "Herstel afgebroken."},
       {"Restore_Failed_Try", "Herstel mislukt. Probeer een andere configuratie te herstellen."},
       
       //RollForwardRestoreDialog.java, DirectoryPathController.java
       {"To_", "Naar:"},
       {"Browse_", "Bladeren..."},
       {"Start_Backup", "Back-up starten"},
       {"Restore_Configuration", "Configuratie herstellen"},
       {"From_", "Van:"},
       {"Start_Restore", "Herstel starten"},

       //Tabbed Color Panel
       { "Default_Paper_Size", "Standaard nettoformaat" },
       { "Size_", "Formaat:"},
       
       { "OPI", "OPI" },
       { "Enable_OPI_Spire", "OPI Spire-ondersteuning inschakelen" },
       { "Support_Helios_Server", "Helios-server ondersteunen" },

       { "Disable_OPI_Spire", "OPI Spire-ondersteuning uitschakelen" },
       { "Default_Archive_Path",  "Standaard archiefpad"},
       {"Archiving_Path_", "Archiefpad:"},

       { "Custom_Paper_Function", "Aangepaste papierfunctie" },
       {"Cache_global_VI_elements", "Algemene VI-elementen in cache plaatsen"},
       {"Always_cache_global_VI_elements", "Algemene VI-elementen altijd in cache plaatsen"},
        { "On_", "Aan"},
        { "Off_", "Uit"},
       {"OCT_Offset_between_jobs", "OCT-offset tussen jobs"},
       {"Stacker_palette_offset_between_jobs", "Verschuiving van stapelmachinepalet tussen jobs"},

       {"Units", "Eenheden"},
       {"Millimeters", "Millimeters"},
       {"Inches", "Inches"},
       {"Language", "Taal"},
       {"You_must_shut_down", "De nieuwe instellingen worden pas van kracht nadat u de computer hebt afgesloten en opnieuw hebt opgestart"},
       {"Alert_Messages", "Foutberichten"},
       {"Launch_Alerts_window", "Venster Foutberichten automatisch weergeven bij nieuwe fout"},
       {"Launch_Alerts_window1", "Venster Foutberichten alleen weergeven na gebruikerselectie"},
       
       {"Accounting_Log_Setup", "Instellingen logbestand boekhouding"},
       {"Overwrite_messages", "Berichten overschrijven na:"},
       {"_Max_", "%, Max = "},
       {"Min_", "Min = "},
       { "days", "dagen"},
       { "Clear_Log_Now", "Logbestand nu leegmaken"},
       {"Message_Viewer_Log", "Instellingen logbestand berichtenviewer"},

       //ConfigurateNetworkPanel.java

       { "IPX_Printing", "IPX afdrukken"},
       { "Tree_", "Tree:"},
       { "Change_Settings_", "Instellingen wijzigen..."},
       { "Context_", "Context:"},
       { "Branch_", "Vertakking:"},
 
       { "TCP_IP", "TCP/IP"},
       { "IP_Address", "IP-adres:"}, 
       { "Subnet_Mask", "Subnetmasker:"}, 
       { "Default_Gateway", "Standaardgateway:"},
       { "Preferred_DNS_Server_", "Voorkeur DNS-server:"}, 
       { "Alternate_DNS_Server_", "Alternatieve DNS-server:"}, 

       { "Apple_Talk_Setup", "Apple Talk instellen"},
       { "The_System_will", "Het systeem verschijnt in zone:"},
      //PS Preview tabPane
       { "PS_Preview", "PS-voorbeeld"},
       { "When_closing_the", " Als u het voorbeeldvenster in Adobe Acrobat sluit"},
       { "Save_file_as_PDF", "Bestand opslaan als PDF"},
       { "Return_to_the", "Naar het originele PS-bestand terugkeren"}, 
	   {"VI_Job_Preview", "Voorbeeld VI Job"},
       {"Number_of_booklets", "Aantal katernen voor pre-RIP-voorbeeld:"},

       //RIP assist settings
       {"Job_Batching_Policy", "Beleid job-batchverwerking"},
       {"Enable_Job_Batching", "Job-batchverwerking inschakelen"},
       {"Disable_Job_Batching", "Job-batchverwerking uitschakelen"},
       {"Held_Jobs_Policy", "Beleid vastgehouden jobs"},
       {"Hold_jobs_with_missing_resources", "Jobs met ontbrekende bronnen vasthouden"},
       {"Bypass_held_jobs", "Vastgehouden jobs overslaan"},
       {"Don_t_bypass_held", "Vastgehouden jobs niet overslaan"},

       // remote tools setup
       {"Remote_Tools_Setup", " Instellingen externe hulpmiddelen"},
       {"Enable_RemoteAdmin", "RemoteAdmin-service inschakelen"},
       {"Enable_RemoteDesktopConnections", "Verbindingen met extern bureaublad inschakelen"},
       {"RemoteAdminWARNING", "WAARSCHUWING: Als u extern beheer gebruikt zonder een wachtwoord, levert dat een risico op voor de veiligheid. Er zijn geen binnenkomende verbindingen toegestaan in extern beheer totdat u een wachtwoord instelt."},

       {"Web_Connect_Setup", " Internetverbinding instellen"},
       {"Enable_Web_Viewer", "WebViewer inschakelen"},
       {"Remote_WorkspaceSetup", "Instellingen externe werkruimte"},
       {"Enable_Remote_Connection", "Externe verbinding inschakelen"},

       {"Connection_Status", "Verbindingsstatus:"},
       {"Clients_Are_Connected", "Clients zijn verbonden"},
       {"Logoff_Auto", "Automatisch afmelden na"},
       {"Hours", "uren"},
       {"Changes_take_effect_after_application_restart", "Veranderingen worden van kracht na opnieuw starten"},

       {"Remote_Connection_Viewer", "Viewer voor externe verbindingen..."},
       {"Password_is_incorrect", "Wachtwoord is onjuist"},
       {"Press_Apply_button", "Klik op Toepassen voordat u doorgaat"},

       {"Passwords", "Wachtwoorden"},
       {"Password_", "Wachtwoord:"}, 
       {"Auto_Log_On", "Automatisch aanmelden"},
       {"Administrator_", "Beheerder:"}, 

       {"Enter_Old_Password_", "Oud wachtwoord invoeren:"},
       {"Enter_New_Password_", "Nieuw wachtwoord invoeren:"},
       {"Verify_New_Password_", "Nieuw wachtwoord controleren:"},

       {"Apply", "Toepassen"},
       {"Operator_", "Operator:"},
       {"Disable_Guest", "Gastverbinding uitschakelen"},

       {"The_password_can", "Het wachtwoord kan maximaal 30 tekens bevatten"}, 
       {"Disk_Wipe", "Schijf schoonmaken"},
       {"Wipe_disk_on_system", "Schijf schoonmaken als het systeem wordt afgesloten"},

       {"Server_Name", "Servernaam"},
       {"Host_Name_", "Hostnaam:"},
       {"Change_", "Wijzigen..."},

       {"Date_Time", "Datum en tijd"},
       {"Date_", "Datum:"},
       {"Time_", "Tijd:"},

     //SystemDisksPanel.java
       { "System_Disks", "Systeemschijven"},
       { "Allow_minimum_free", "Minimum voor beschikbare schijfruimte:"},
       { "MB", "MB" },

     //TextFileFilter
       {"Text_file_txt_", "Tekstbestand (*.txt)"},

     //CAlibrationProgress.java
       {"Error", "Fout"}, 
       { "Can_t_write_to_file", "Kan niet naar bestand schrijven "},
      //grouping tables

	   
       {"Color_Tables", "Kleurentabellen"},
       {"CMYK_Emulation_Tables", "CMYK-emulatietabellen:"},
       {"RGB_Tables", "RGB-tabellen:"},
       {"Destination_Profiles", "Bestemmingsprofielen:"},
       {"Gradation_Tables_", "Gradatietabellen:"},

       { "Test_Page", "Testpagina"},
       {"Enable_Test_Page", "Inschakelen"},
       {"Calibration_Tables_", "Kalibratietabellen:"},

     //Impose templates
       { "Imposition_Templates_","Impositiesjablonen" },
       { "Step_Repeat_Cut_Stack", "Standaardwaarde Uitvoeren en herhalen/Snijden en stapelen:"},
       { "Saddle_Stitch_Perfect", "Standaardwaarde Garenloos gebonden/In de vouw gehecht:"},
       {"Step_Repeat_custom_", "Aangepaste waarde Uitvoeren en herhalen:"},
       {"MailServiceKey", "Mailservice"},
       {"Mail_Service_Setup", "Mailservice instellen"},
       {"Outgoing_Mail_Server_", "Server voor uitgaande mail:"},
       {"Attachment_Max_Size_", "Maximale grootte van bijlage:"},
       {"_KB_", "[KB]"},
       {"Administrator_Email_Address_", "E-mailadres beheerder:"},
       {"Authentication_Level_", "Verificatieniveau:"},
       {"Anonymous", "Anoniem"},
       {"Basic_", "Basis:"},
       {"User_ID_", "Gebruikers-id:"},
       {"Password_", "Wachtwoord:"},
       {"Min256", "(Min: 256 )"},
       {"Cut_Stack_custom_", "Aangepaste waarde Snijden en stapelen:"},
       {"Saddle_Stitch_custom_", "Aangepaste waarde In de vouw gehecht:"},
       {"Perfect_Bounds_custom", "Aangepaste waarde Garenloos gebonden:"},

     //DateTimePanel.java
       {"Date", "Datum"},
       {"EEEE_MMM_d_yy", "EEEE MMM d yy"},
       {"hh_mm_a", "hh:mm a"},
        
     //ServerInfoPanel.java
       {"Server_Info", "Serverinfo"},
       {"Station_Host_Name_", "Naam hoststation:"},
       {"Creo_Version_", "Creo-versie:"},
       {"Installation_Date_", "Installatiedatum:"},
       {"Language_", "Taal:"},
       {"Measurement_Units_", "Maateenheden:"},
       {"Station_Name_", "Stationsnaam:"},
       {"Disk_Threshold_Value_", "Drempelwaarde voor schijf:"},
       {"Default_Archive_Path_", "Standaard archiefpad:"},
       {"License_", "Licentie:"},
       {"Kit", "Pakket"},
       {"Server_HW", "Hardwareconfiguratie server"},

     
     //MemoryInfoPanel.java
       {"Total_Physical_Memory", "Totaal fysiek geheugen (KB):"},
       {"Total_Pagefile_Space", "Totale ruimte paginabestand (KB):"},
       {"VirtualMemory", "Virtueel geheugen"},
       {"Total_Virtual_Memory", "Totaal virtueel geheugen (KB):"},

     //DiskInfoPanel.java
       {"Disk_", "Schijfnummer"},

       {"GB", " GB"},
	   {"Free_size_", "Beschikbare ruimte: "},
       {"Printer_Disk_Total", "Printerschijf - totale grootte: "},
       {"User_Disk_Total_size_", "Gebruikerschijf - totale grootte: "},

     //SoftwareInfoPanel.java
       {"Revision_", "Revisie: "},
       {"CompLevel_", "Comp. niveau: "},

     //ConfigureNetworkPanel.java
       {"Network_Setup", "Netwerkinstellingen"},
       {"Network_Interface", "Netwerkinterfacekaart:"},
       { "Yes", "Ja"},
       {"Enable_DHCP_", "DHCP inschakelen:"}, 
       { "No", "Nee"},
       {"IP_Address_", "IP-adres:"}, 
       {"Subnet_Mask_", "Subnetmasker:"}, 
       {"Default_Gateway_", "Standaardgateway:"},
       {"Apple_Talk_Zone_", "Apple Talk-zone:"},
       {"IPX_Tree_Name_", "IPX Tree-naam:"},
       {"Context_Name_", "IPX Context-naam:"},

     //ServerResourcesPanel
       {"Server_Resources", "Serverbronnen"},
       {"Virtual_printers_", "Virtuele printers:"},
       {"published_", "Gepubliceerd: "},
       {"Downloaded_Fonts_", "Gedownloade lettertypen:"},
       {"Latin_Fonts_", "Latin-lettertypen:"},
       {"Kanji_Fonts_", "Kanji-lettertypen:"},

     //UI Explorer labels
       {"Parameter_", "Parameter"},
       {"Priority1_", "Prioriteit 1"},
       {"Priority2_", "Prioriteit 2"},
       {"DefaultSettings_", "Standaardinstellingen"},

       //Media explorer labels

       {"Media_Type_Name", "Type"},
       {"X_dimension*Y_dimension", "Formaat"},
       {"Color_Type_Name", "Kleur"},
       {"Weight", "Gewicht"},
       {"Front_side_coating*Back_side_coating", "Coating"},
       {"Finish", "Papierstapelafwerking"},
       {"Grain", "Korrelrichting"},
       {"Modulus", "Modulus"},  
       {"Drilled", "Geboord"},

       //ConfigurationList.java
 	   {"undefined", "niet-gedefinieerd"},

        //Calibration Device Configuration Pannel
       {"Calibration_Device", "Kalibratieapparaat"},
       {"Spectrophotometer", "Spectrofotometer"},
       {"Densitometer", "Densitometer"},
       {"externalCalibrationDevice", "Extern kalibratieapparaat gebruiken"},
       
       //Finishing tab
       {"printingPolicy", "Afdrukbeleid"},
       {"finishingOptionText", "Wanneer de geselecteerde afwerkoptie niet beschikbaar is:"},
       {"printJobToBest", "Druk job af met de best beschikbare afwerkoptie"},
       
	   //Scan Management option pane
       {"ScanManagementText_", "ScanBox Manager-toegangsbeheer toestaan voor:"},
       {"DeletionPolicyKey", "Automatische jobverwijdering"},
       {"AdminOnly_", "Alleen beheerders"},
       {"AllUsers_", "Alle gebruikers"},
       {"DeleteScanJobsAfter_", "Scanjobs verwijderen na"},
       {"DeleteNow_", "Nu verwijderen"},
       {"DeleteNow_Msg", "Alle huidige gescande jobs op de Spire-schijf worden verwijderd.\nKies OK om de jobs te verwijderen of Annuleren om te stoppen."},
       {"RemoteAccess_", "Externe toegang"},
       {"EnableConnections_", "Verbindingen met de toepassing Remote Scan inschakelen"},
       {"StorageManagementKey", "Opslagbeheer"},
       {"DeleteFromStorage_","Job automatisch verwijderen uit opslagmap na"},
       {"DeleteFrozenJobs_", "\"Bevroren\" jobs verwijderen na"},
       {"Hours_", "uren"},
       {"FrozenJobs_", "Bevroren jobs"},
       {"JDFKey", "JDF-uitvoer"},
       {"JDF_Outputs", "JDF-uitvoer"},
       {"Create_JDF_Outputs", "JDF-uitvoer maken"},
       {"Target_Path_","Doelpad:"},
	   {"DefaultPaperSize_MSG", "wijzigingen worden alleen op nieuwe geïmporteerde/gespoolde jobs toegepast"},
	   
	   //View_Configuration
	   {"View_Configuration", "Configuratie bekijken"},
       {"Export", "Exporteren"},
       {"Print", "Print"},
            
        };
        
    /**
     * Hands the rows over in source order, so a consumer that walks them meets repeated keys in
     * that order. JDFKey first maps to "JDF/JMF" and later to "JDF-uitvoer", and
     * DeleteFromStorage_ first ends in "opslagmap:" and later in "opslagmap na". Keys such as
     * CalibrationDeviceKey, Auto_Adjusted, Password_, DeletionPolicyKey, StorageManagementKey and
     * DefaultPaperSize_MSG also appear twice, with identical text. When one translation is edited,
     * every row carrying that key has to be checked.
     */
    public Object[][] getContents() {

        // Returns the static array itself rather than a copy, so every caller gets the same
        // object. The final modifier only fixes the reference, so a caller that reassigns an
        // element changes the text every other caller sees afterwards.
        return contents;
    }
}
