/*
 * Supplies the Danish texts for the administration application's tree nodes, panes, dialogs,
 * wizard pages and tool bar as one fixed table of key and text pairs. The table sits in the static
 * contents array, and getContents hands it to the SpireResourceBundle machinery, which looks texts
 * up by key. The _da_DK suffix is the java.util.ResourceBundle naming form for Danish as used in
 * Denmark. Values are kept exactly as written, including leading and trailing spaces, colons,
 * ellipses and escaped quotes, and any edit here changes what the screens display.
 */
package com.obnetia.spire.administration.administrationapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Provides the localized resources (Danish) for the Administration frame project
 */

public class AdministrationRes_da_DK extends SpireResourceBundle {

    /**
     * Each inner array is one pair: the key the code asks for, then the Danish text returned for
     * it. Comment headers group the pairs by the class that uses them. The array is created as
     * String[][] but typed Object[][], so Java array covariance makes storing a non-String element
     * throw ArrayStoreException. Several keys occur more than once, such as DeleteFromStorage_ and
     * JDFKey, sometimes with different texts. Under the java.util.ListResourceBundle lookup a
     * later pair replaces an earlier one, so the last occurrence is the text that shows. Values
     * such as "EEEE MMM d yy" and "hh:mm a" keep their date and time pattern letters unchanged.
     */
    static final Object[][] contents = new String[][] {

        // --- AdminDialog.java ---
        { "AdministrationKey",                      "Administration" },                     // Top node in admin tree
        { "ServerSetupKey",                         "Serverkonfiguration" },                           // Server Setup node
        { "NetworkSetupKey",                        "Netværkskonfiguration" },                         // Network Setup node
        { "RemoteToolsSetupKey",                    "Konfiguration af fjernværktøjer" },               // Remote Tools Setup node
        { "SecurityKey",                            "Sikkerhed" },                        // Security node
        { "SystemDisksKey",                         "Systemdiske" },                       // System Disks node
        { "RenamePPDKey",                           "Omdøb PPD" },                          // Rename PPD node
        { "ConfigurationBackupKey",                 "Sikkerhedskopi af konfiguration" },                    // Configuration Backup node
        { "CalibrationDeviceKey",                   "Kalibreringsenhed" },                     // Calibration Device node
        { "PreferencesKey",                         "Indstillinger" },                           // Preferences node
        { "LocalizationKey",                        "Lokalisering" },                          // Localization node
        { "PreRIPPreviewKey",                       "Præ-RIP-prøvevisning" },                          // PreRIP Preview node
        { "GeneralDefaultsKey",                     "Generelle standardindstillinger" },                        // General Defaults node
        { "PrintQueueManagerKey",                   "Styring af udskriftskø" },                          // Print Queue Manager node
        { "CalibrationDeviceKey",                   "Kalibreringsenhed" },                     // Calibration Device node
        { "ScanManagementKey",                      "Scanne" },                        // Scan Management node
        { "ColorKey",                               "Farve" },                                  // Color node
        { "MessagesKey",                            "Meddelelser" },                               // Messages node
        { "ViewConfigurationKey",                   "Vis konfiguration" },            // View Configuration node

        // --- ColorToolsPane.java ---
        { "PaperstockMatchingRulesKey",             "Regler for overensstemmende papirlagre:" },           // label for paperstock matching rules combo box
        { "ConfigurationTypeKey",                   "Konfigurationstype" },            // right title for Wizard
        { "RecoveryKey",                            "Genoprettelse" },            // right title for Wizard
        { "ConfigurationCompletedKey",              "Konfiguration udført" },            // right title for Wizard
        { "JDFKey",                                 "JDF/JMF" },                           // JDF outputs node
        { "PrintingModesKey",                       "Udskrivningstilstande" },                           // Printing Modes node
        { "DeletionPolicyKey",                      "Automatisk sletning af job" },                 // Deletion Policy node
        { "StorageManagementKey",                   "Lagerstyring" }, 
        { "DeleteFromStorage_",                     "Slet automatisk job fra lagringsmappe:" }, 
        { "After",                                  "Efter" }, 
        { "hours",                                  "timer" }, 
        { "DeleteFrozenJobs_",                      "Slet \"frosne\" job efter" }, 
        { "Hours_",                                 "timer" }, 
        { "FrozenJobs_",                            "Frosne job" }, 

        // --- PrintingModesPane ---
        { "Auto_Tray_Switching",                    "Skift mellem automatisk valg af bakke" }, 
        { "E_Auto",                                 "Aktiver automatisk valg af bakke ved brug af:" }, 
        { "Tray",                                   "Bakke" }, 
        { "Paper_Tray_priority",                    "Papirbakkeprioritet:" }, 
        { "Changes_take_effect_after_application",  "(Ændringer træder først i kraft, når programmet er genstartet)"}, 
        { "Printer_Color_Mode",                     "Printerfarvetilstand" }, 
        { "printing_mode",                          "Aktiver printerens \"Blandet farve\"-udskrivningstilstand." }, 
        { "Job_Title_Recognition",                  "Genkendelse af jobtitel" }, 
        { "Use_Postscript_Internal_name",           "Brug internt Postscript-navn" }, 
        { "Use_files_name",                         "Brug filnavn (brug ved udskrivning via LPR)" }, 

        // --- General Info Node components ---
        { "ServerInfo",                             "Serveroplysninger" }, 
        { "NetworkSetup",                           "Netværkskonfiguration" }, 
        { "ServerResources",                        "Serverressourcer" }, 

        // --- ServerSetupPane components ---
        { "ColorTables",                            "Farvetabeller" }, 
        { "ImpositionTemplates",                    "Sideorganiseringsskabeloner" }, 
        { "PaperSets",                              "Papirindstillinger" }, 

        // --- JDFPane.java ---
        { "JDF_Outputs",                            "JDF-output" }, 
        { "Create_JDF_Outputs",                     "Opret JDF-output" }, 
        { "Create_JDF_Outputs_All_jobs",            "Alle job" },
        { "Create_JDF_Outputs_Only_source_JDF_jobs","Kun kilde JDF-job" },              
        { "Target_Path_",                           "Destinationssti:" }, 
        { "JDF_Report",                             "JDF-rapport" }, 
        { "Create_JDF_Report",                      "Opret JDF-rapport" }, 
        { "JMF_signals_for_job_status",             "JMF-signaler for jobstatus" }, 
        { "Send_JMF_signals",                       "Send JMF-signaler" }, 
        { "HTTP_URL_",                              "HTTP URL-adresse:" }, 
        { "DefaultPaperSize_MSG",                   "ændringer vil kun blive anvendt på nye importerede job/job fra køen" }, 

        // --- ConfigurationDialog ---
        { "ConfigurationDialogTitle",               "Konfigurationsguide" }, 
        { "FinishButton",                           "Afslut" }, 
        { "BackButton",                             "< Tilbage" }, 
        { "NectButton",                             "Næste >" }, 
        { "ConfigurationTypeTitle",                 "Konfigurationstype" }, 
        { "RecoveryTitle",                          "Genoprettelse" }, 
        { "Settings",                               "Indstillinger" }, 
        { "Save",                                   "Gem" }, 
        { "Cancel",                                 "Annuller" }, 

        // --- CalibrationDevicesPanel ---
        { "Auto_Adjusted",                       "Automatisk justeret" }, 
        { "Automatically",                       "Automatisk justeret kalibrering til printerens aktuelle tilstand." }, 
        { "Percent_of_Printer",                  "Konfiguration af procentsats af printermaks.:" }, 
        { "Max_",                                " Maks.: " }, 
        { "Min__",                               "Min.: " }, 
        { "Do_not_use_restore",                  "Brug ikke gendannelseshandling ved opgradering fra tidligere version 1.0 til version 3.0." }, 
        { "restore_restart",                     "Ændringer træder først i kraft, når Spire-programmet er genstartet." }, 
        { "OK",                                  "OK" }, 
        { "Warning_",                            " Advarsel!" }, 
        { "Select_Restore",                      "Vælg gendannelseskategorier" }, 
        { "Password",                            "Adgangskode" }, 
        { "Set_calibration_reminder",            "Indstil kalibreringspåmindelse til hver (timer): " }, 
        { "Calibration_Reminder",                "Kalibreringspåmindelse" }, 

        // --- ColorConfigurePane.java ---
        { "Calibration_Method",                     "Kalibreringsmetode" }, 
        { "Target",                                 "Destination" }, 
        { "Auto_Adjusted",                          "Automatisk justeret" }, 
        { "Advanced_",                              "Avanceret..." }, 
        { "Emulations",                             "Emuleringer" }, 
        { "Device_Link",                            "Enhedskæde" }, 
        { "CSA",                                    "CSA" }, 
        { "Automatic_Screening",                    "Automatisk screening" }, 
        { "LW_",                                    "LW:" }, 
        { "CT_",                                    "CT:" }, 
        { "auto_screening_msg",                     "Ændringer træder i kraft efter genstart." }, 
        { "Color_conversion",                       "Farvekonverteringstabeller" }, 
        { "Current_conversion",                     "Aktuel version af farvetabeller" }, 
        { "Previous_conversion",                    "Tidligere version af farvetabeller" },  

        // --- DefaultColorTableSelector.java ---
        { "Color_conversion_MEG",                   "De ændringer, du har foretaget, træder først i kraft efter genstart og kun for nye importerede job." }, 
        { "suspend_process_queue",                  "Behandlingskøen skal lukkes før de nye farveindstillingstabeller kan træde i kraft. Udsæt behandlingskøen, og kontroller, at der aktuelt ikke behandles noget job."  }, 
        { "color_table_from_current_to_prev",       "Kontakt Xerox service for at installere de ældre skærmbilleder på printeren" }, // when 'Changeing back to previous version'
        { "color_table_from_prev_to_current",       "Kontakt Xerox service for at installere de nye skærmbilleder på printeren" }, 

        // --- ConfigurationBackupPane ---
        { "Configuration_Backup",                   "Sikkerhedskopi af konfiguration" }, 
        { "CNF_file_cnf_",                          "CNF-fil (*.cnf)" }, 
        { "_updated_on",                            "(opdateret  " }, 
        { "Backup_Failed_Please",                   "Sikkerhedskopiering mislykkedes. Forsøg igen." }, 
        { "Backup_Completed_",                      "Sikkerhedskopiering fuldført." }, 
        { "Configuration",                          "Konfiguration" }, 
        { "Some_of_the_restored",                   "Nogle af de gendannede filer findes allerede i systemet. Vil du overskrive de eksisterende filer?" }, 
        { "Restore_Completed",                      "Gendannelse fuldført. Ændringer træder først i kraft, når computeren er genstartet." }, 
        { "Restore_Aborted_",                       "Gendannelse annulleret." }, 
        { "Restore_Failed_Try",                     "Gendannelse mislykkedes. Forsøg at gendanne en anden konfiguration." }, 
        { "To_",                                    "Til:" }, 
        { "Browse_",                                "Gennemse..." }, 
        { "Start_Backup",                           "Start sikkerhedskopiering" }, 
        { "Restore_Configuration",                  "Gendan konfiguration" }, 
        { "From_",                                  "Fra:" }, 
        { "Start_Restore",                          "Start gendannelse" }, 

        //  --- ConfigureRecoveryModePanel.java ---
        { "Default_Paper_Size",                     "Standardafskæringsformat" }, 
        { "Size_",                                  "Størrelse:" }, 
        { "OPI",                                    "OPI" }, 
        { "Enable_OPI_Spire",                       "Aktiver OPI Spire-understøttelse" }, 
        { "Support_Helios_Server",                  "Understøt Helios-server" }, 
        { "Disable_OPI_Spire",                      "Deaktiver OPI Spire-understøttelse" }, 
        { "Default_Archive_Path",                   "Standardarkiveringssti" }, 
        { "Archiving_Path_",                        "Arkiveringssti:" }, 
        { "Custom_Paper_Function",                  "Brugerdefineret papirfunktion" }, 
        { "Cache_global_VI_elements",               "Cache global VI-elementer" }, 
        { "Always_cache_global_VI_elements",        "Altid cache global VI-elementer" }, 
        { "On_",                                    "Til" }, 
        { "Off_",                                   "Fra" }, 
        { "OCT_Offset_between_jobs",                "OCT-forskydning mellem job" }, 
        { "Stacker_palette_offset_between_jobs",    "Stabelpaletforskydning mellem job" }, 
        { "Units",                                  "Enheder" }, 
        { "Millimeters",                            "Millimeter" }, 
        { "Inches",                                 "Tommer" }, 
        { "Language",                               "Sprog" }, 
        { "You_must_shut_down",                     "Du skal lukke ned og genstarte computeren, før de nye indstillinger træder i kraft" }, 

        // --- MessagesPaneBase ---
        { "Alert_Messages",                         "Alarmmeddelelser" }, 
        { "Launch_Alerts_window",                   "Start vinduet Alarmer automatisk ved ny fejl" }, 
        { "Launch_Alerts_window1",                  "Start kun vinduet Alarmer, når det vælges af en bruger" }, 
        { "Accounting_Log_Setup",                   "Konfiguration af regnskabslogfil" }, 
        { "Overwrite_messages",                     "Overskriv meddelelser efter:" }, 
        { "_Max_",                                  "%, Maks. = " }, 
        { "Min_",                                   "Min. = " }, 
        { "days",                                   "dage" }, 
        { "Clear_Log_Now",                          "Ryd logfil nu" }, 
        { "Message_Viewer_Log",                     "Konfiguration af logfil for meddelelsesfremviser" }, 
        

        // --- LANPane ---
        { "IPX_Printing",                           "IPX-udskrivning" }, 
        { "Tree_",                                  "Træ:" }, 
        { "Change_Settings_",                       "Rediger indstillinger..." }, 
        { "Context_",                               "Kontekst:" }, 
        { "Branch_",                                "Gren:" }, 
        { "TCP_IP",                                 "TCP/IP" }, 
        { "IP_Address",                            "IP-adresse:" }, 
        { "Subnet_Mask",                           "Undernetmaske:" }, 
        { "Default_Gateway",                       "Standardgateway:" }, 
        { "Preferred_DNS_Server_",                 "Foretrukket DNS-server:" }, 
        { "Alternate_DNS_Server_",                 "Alternativ DNS-server:" }, 
        { "Apple_Talk_Setup",                      "Konfiguration af Apple Talk" }, 
        { "The_System_will",                       "Systemet vises i zone:" }, 

        // --- PreRIPPreviewPanel components ---
        { "PS_Preview",                            "PS-prøvevisning" }, 
        { "When_closing_the",                      " Ved lukning af Adobe Acrobat-prøvevisningsvindue" }, 
        { "Save_file_as_PDF",                      "Gem fil som PDF" }, 
        { "Return_to_the",                         "Vend tilbage til oprindelig PS-fil" }, 
        { "VI_Job_Preview",                        "Prøvevisning af VI-job" }, 
        { "Number_of_booklets",                    "Antal hæfter til præ-RIP-prøvevisning:" }, 

        // ConfigureRecoverModePanel.java ---
        { "Job_Batching_Policy",                   "Politik for jobbatchbehandling" }, 
        { "Enable_Job_Batching",                   "Aktiver jobbatchbehandling" }, 
        { "Disable_Job_Batching",                  "Deaktiver jobbatchbehandling" }, 
        { "Held_Jobs_Policy",                      "Politik for ventende job" }, 
        { "Hold_jobs_with_missing_resources",      "Tilbagehold job med manglende ressourcer" }, 
        { "Bypass_held_jobs",                      "Spring over ventende job" }, 
        { "Don_t_bypass_held",                     "Spring ikke over ventende job" }, 

        // RemoteToolsPane.java : remote admin and remote WS
        { "Remote_Tools_Setup",                     " Konfiguration af fjernværktøjer" }, 
        { "Enable_RemoteAdmin",                     "Aktiver fjernadministrationsservice" }, 
        { "Enable_RemoteDesktopConnections",        "Aktiver Remote Desktop Connection" }, 
        { "RemoteAdminWARNING",                     "ADVARSEL! Kørsel af fjernadministration uden angivelse af en adgangskode skaber en farlig sikkerhedsrisiko. Fjernadministration tillader ikke indgående forbindelser, før du angiver en adgangskode." }, 
        { "Web_Connect_Setup",                      " Konfiguration af webtilslutning" }, 
        { "Enable_Web_Viewer",                      "Aktiver webfremviser" },
        { "Remote_WorkspaceSetup",                  "Konfiguration af fjernarbejdsområde" },
        { "Enable_Remote_Connection",               "Aktiver Remote Connection" },
        { "Connection_Status",                      "Forbindelsesstatus:" },
        { "Clients_Are_Connected",                  "Klienter er tilsluttet" },
        { "Logoff_Auto",                            "Log automatisk af efter" },
        { "Hours",                                  "timer" },
        { "Changes_take_effect_after_application_restart", "Ændringer træder først i kraft, når programmet er genstartet" },
        { "Remote_Connection_Viewer",         "Remote Connections Viewer..."},

        // Security Panel
        { "Password_is_incorrect",     "Adgangskoden er forkert" },
        { "Press_Apply_button",  "Du skal trykke på knappen Anvend, før du fortsætter" },
        { "Passwords",          "Adgangskoder" },
        { "Password_",          "Adgangskode:" },
        { "Auto_Log_On",        "Automatisk login" },
        { "Administrator_",     "Administrator:" },
        { "Enter_Old_Password_",        "Indtast gammel adgangskode:" },
        { "Enter_New_Password_",        "Indtast ny adgangskode:" },
        { "Verify_New_Password_",       "Bekræft ny adgangskode:" },
        { "Apply",            "Anvend" },
        { "Operator_",        "Operatør:"  },
        { "Disable_Guest",    "Deaktiver gæstforbindelsen" },
        { "The_password_can", "Adgangskoden kan være på op til 30 tegn" },

        //  Disk Wipe
        { "Disk_Wipe",                              "Udvisk disk" }, 
        { "Wipe_disk_on_system",                    "Udvisk disk ved systemnedlukning" }, 
        
        //  ServerNamePane
        { "Server_Name",          "Servernavn" }, 
        { "Host_Name_",           "Værtsnavn:" }, 
        { "Change_",              "Skift..." }, 
        
        //  DateTimePane
        { "Date_Time",            "Dato og klokkeslæt" }, 
        { "Date_",                "Dato:" }, 
        { "Time_",                "Klokkeslæt:" }, 

        //  System Disks
        { "System_Disks",       "Systemdiske" },
        { "Allow_minimum_free", "Mindste tilladte ledige diskplads:" },
        { "MB",                 "MB" },

        //  Text edit panel
        { "Text_file_txt_",           "Tekstfil (*.txt)" }, 
        { "Error",                    "Fejl" }, 
        { "Can_t_write_to_file",      "Der kan ikke skrives til fil " }, 

        // ColorToolsPane
        { "Color_Tables",               "Farvetabeller"},
        { "CMYK_Emulation_Tables",      "CMYK-emuleringstabeller:"},
        { "RGB_Tables",                 "RGB-tabeller:"},
        { "Destination_Profiles",       "Destinationsprofiler:"},
        { "Gradation_Tables_",          "Overgangstabeller:"},
        { "Test_Page",                  "Testside"},
        { "Enable_Test_Page",           "Aktiver"},
        { "Calibration_Tables_",        "Kalibreringstabeller:"},
        { "Imposition_Templates_",      "Sideorganiseringsskabeloner"},
        { "Step_Repeat_Cut_Stack",      "Standardindstillinger for Step & Repeat/Klip og stabl"},
        { "Saddle_Stitch_Perfect",      "Standardindstillinger for midterhæftning/klæbebundet indbinding:"},
        { "Step_Repeat_custom_",        "Step & Repeat - brugerdefineret:"},
    
        // Mail service panel
        { "MailServiceKey",                             "Mailservice" }, 
        { "Mail_Service_Setup",                         "Konfiguration af mailservice" }, 
        { "Outgoing_Mail_Server_",                      "Udgående mailserver:" }, 
        { "Attachment_Max_Size_",                       "Maksimal størrelse på vedhæftet fil:" }, 
        { "_KB_",                                       "[KB]" }, 

        { "Administrator_Email_Address_",               "Administrators e-mail-adresse:" }, 
        { "Authentication_Level_",                      "Godkendelsesniveau:" }, 
        { "Anonymous",                                  "Anonym" }, 
        { "Basic_",                                     "Basis:" }, 
        { "User_ID_",                                   "Bruger-id:" }, 
        { "Password_",                                  "Adgangskode:" }, 

        { "Min256",                                     "( Min.: 256 )" }, 
        
        // ColorToolsPane
        { "Cut_Stack_custom_",                  "Klip og stabl - brugerdefineret:"},
        { "Saddle_Stitch_custom_",              "Midterhæftning - brugerdefineret"},
        { "Perfect_Bounds_custom",              "Klæbebundet indbinding - brugerdefineret:"},
        
        // --- Tool bar
        { "Date",               "Dato"}, 
        { "EEEE_MMM_d_yy",      "EEEE MMM d yy"}, 
        { "hh_mm_a",            "hh:mm a" }, 
        { "Server_Info",        "Serveroplysninger"}, 
        { "Station_Host_Name_",         "Stationsværtsnavn:"}, 
        { "Creo_Version_",              "Creo-version:"}, 
        { "Installation_Date_",         "Installationsdato:"}, 
        { "Language_",                  "Sprog:"}, 
        { "Measurement_Units_",         "Måleenheder:"}, 
        { "Station_Name_",              "Stationsnavn:"}, 
        { "Disk_Threshold_Value_",      "Disktærskelværdi:"}, 
        { "Default_Archive_Path_",      "Standardarkiveringssti:"}, 
        { "License_",                   "Licens:"}, 
        { "Kit",                        "Sæt"}, 
        
        // --- Server Hw panel
        { "Server_HW",                          "Konfiguration af serverhardware" }, 
        { "Total_Physical_Memory",              "Fysisk hukommelse i alt (K):" }, 
        { "Total_Pagefile_Space",               "Plads til sidefil i alt (K):" }, 
        { "VirtualMemory",                      "Virtuel hukommelse" }, 
        { "Total_Virtual_Memory",               "Virtuel hukommelse i alt (K):" }, 
        { "Disk_",                              "Disk #" }, 
        { "GB",                                 " GB" }, 
        { "Free_size_",                         "Ledig størrelse: " }, 
        { "Printer_Disk_Total",                 "Printerdisk - størrelse i alt: " }, 
        { "User_Disk_Total_size_",              "Brugerdisk - størrelse i alt: " }, 
        { "Revision_",                          "Revision: " }, 
        { "CompLevel_",                         "Komp.niveau: " }, 

        // --- NetworkSetupPane components
        { "Network_Setup",                      "Netværkskonfiguration" }, 
        { "Network_Interface",          "Netværkskort:"}, 
        { "Yes",                        "Ja"}, 
        { "Enable_DHCP_",               "Aktiver DHCP:"}, 
        { "No",                         "Nej"}, 
        { "IP_Address_",                "IP-adresse:"}, 
        { "Subnet_Mask_",               "Undernetmaske:"}, 
        { "Default_Gateway_",           "Standardgateway:"}, 
        { "Apple_Talk_Zone_",           "Apple Talk-zone:"}, 
        { "IPX_Tree_Name_",             "IPX-trænavn:"}, 
        { "Context_Name_",              "IPX-kontekstnavn:"}, 
        
        // --- ServerResourcesPane components 
        { "Server_Resources",                   "Serverressourcer"}, 
        { "Virtual_printers_",                  "Virtuelle printere:"}, 
        { "published_",                         "Publiceret: "}, 
        { "Downloaded_Fonts_",                  "Hentede skrifttyper:"}, 
        { "Latin_Fonts_",                       "Latin-skrifttyper:"}, 

        // --- ConfigurationWizardPanel components 
        { "Confuguration_Type1",              "Vælg den måde, systemet skal konfigureres på:"}, 
        { "Confuguration_Type2",              "Vælg Førstegangskonfiguration for at konfigurere lokale system-"}, 
        { "Confuguration_Type2_",             "parametre for første gang."}, 
        { "Confuguration_Type3",              "Vælg DFE-konfigurationsgenoprettelse for at forsøge at genoprette"}, 
        { "Confuguration_Type3_",             "systemkonfiguration fra sikkerhedskopi."}, 
        { "Confuguration_Type4",              "Førstegangskonfiguration"}, 
        { "Confuguration_Type5",              "DFE-konfigurationsgenoprettelse"}, 
        { "Recovery_Message",                 "Vælg sti til sikkerhedskopier."}, 
        
        //RecoveryWizardPanel
        { "Recovery_Panel1",              "Vælg Sikkerhedskopier for at gendanne systemkonfiguration fra standardstien "}, 
        { "Recovery_Panel2",              "til sikkerhedskopier på DFE, eller søg efter en anden sti til sikkerhedskopier,"}, 
        { "RecoveryPanel",               "Standardsti til sikkerhedskopier mangler."}, 
        { "Recovery_Panel3",              "og vælg derefter Sikkerhedskopier."}, 
        { "Recovery_Panel4",              "Standardkonfiguration (Opdater"}, 
        { "Recovery_Panel15",             "Standardkonfiguration "}, 
        { "Recovery_Panel5",              "Vælg konfiguration"}, 
        { "Recovery_Panel7",              "Start genoprettelse"}, 

        //LocalizePane
        { "Kanji_Fonts_",             "Kanji-skrifttyper:"}, 
        { "Parameter_",               "Parameter"}, 
        { "Priority1_",               "Prioritet 1"}, 
        { "Priority2_",               "Prioritet 2"}, 
        { "DefaultSettings_",         "Standardindstillinger"}, 

        //JobSetupData / PaperOptionsData : layouts
        { "Media_Type_Name",             "Type"}, 
        { "X_dimension*Y_dimension",     "Størrelse"}, 
        { "Color_Type_Name",             "Farve"}, 
        { "Weight",                      "Vægt"}, 
        { "Front_side_coating*Back_side_coating",  "Belægning"}, 
        { "Finish",                      "Kartonefterbehandling"}, 
        { "Grain",                       "Kornretning"}, 
        { "Modulus",                     "Modulus"}, 
        { "Drilled",                     "Rillet"}, 
        { "undefined",                   "udefineret" }, 

        // CalibrationDeviceDialog
        { "Calibration_Device",                 "Kalibreringsenhed" }, 
        { "Spectrophotometer",                  "Spektrofotometer" }, 
        { "Densitometer",                       "Densitometer" }, 
        { "externalCalibrationDevice",          "Brug ekstern kalibreringsenhed" }, 
        { "printingPolicy",                     "Udskrivningspolitik" }, 
        { "finishingOptionText",                "Når valgt efterbehandlingsindstilling ikke er tilgængelig:" }, 
        { "printJobToBest",                     "Udskriv job med bedst tilgængelige efterbehandlingsindstilling" }, 
        // ScanBoxPanel
        { "ScanManagementText_",                    "Tillad ScanBox Manager adgangskontrol til:" }, 
        { "DeletionPolicyKey",                      "Automatisk sletning af job" }, 
        { "AdminOnly_",                             "Kun administrator" }, 
        { "AllUsers_",                              "Alle brugere" }, 
        { "DeleteScanJobsAfter_",                   "Slet scanningsjob efter" }, 
        { "DeleteNow_",                             "Slet nu" }, 
        { "DeleteNow_Msg",                          "Alle aktuelt scannede job på Spire-disk vil blive slettet. LVælg OK for at slette job eller Annuller for at afbryde." },
        { "RemoteAccess_",                          "Fjernadgang" },
        { "EnableConnections_",                     "Aktiver forbindelser til fjernscanningsprogram" },

        //CloningPlateAndResourcePanel.java
        { "StorageManagementKey",                   "Lagerstyring" }, 
        { "DeleteFromStorage_",                     "Slet automatisk job fra lagringsmappe efter" }, 
        { "DeleteFrozenJobs_",                      "Slet \"frosne\" job efter" }, 
        { "Hours_",                                 "timer" }, 
        { "FrozenJobs_",                            "Frosne job" }, 

       //JDFOutputsPanel : 
        { "JDFKey",                              "JDF-output" }, 
        { "JDF_Outputs",                         "JDF-output" }, 
        { "Create_JDF_Outputs",                  "Opret JDF-output" }, 
        { "Target_Path_",                        "Destinationssti:" }, 
        { "DefaultPaperSize_MSG",                   "ændringer vil kun blive anvendt på nye importerede job/job fra køen" }, 

        //MainFrame
        { "View_Configuration",                     "Vis konfiguration" }, 
        { "Export",                                 "Eksporter" },
        { "Print",                                  "Udskriv" }
    };

    /**
     * Overrides the superclass hook that supplies the key and text pairs to the lookup, returning
     * the table above unchanged.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy. Every call and every caller
        // therefore receives the same shared table, and an element changed through the returned
        // reference is seen by all later calls.
        return contents;
    }
}
