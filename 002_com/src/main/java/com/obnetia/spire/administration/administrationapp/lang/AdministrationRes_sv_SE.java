/*
 * Supplies Swedish display text for the administration application as a fixed table of key/value
 * pairs, which the SpireResourceBundle base class obtains by calling getContents. The table is
 * built once, by a static initializer, when the class is loaded, and nothing in this class changes
 * it afterwards. Each inner array pairs a lookup key, written as an English-style identifier, with
 * the Swedish text shown to the user. The comment banners inside the table group the entries by
 * the panel or dialog they are labelled for. The _sv_SE suffix follows the Java resource bundle
 * naming for Swedish as used in Sweden.
 */
package com.obnetia.spire.administration.administrationapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/** AdministrationRes_sv_SE
    This class contains all the text strings used in the 
    Adminstration application. */
public class AdministrationRes_sv_SE extends SpireResourceBundle {

    /**
     * Each row must hold exactly two Strings, the key first and the text second. The array is
     * created as String[][], so storing a non-String in a row at run time throws
     * ArrayStoreException, even though the field is typed Object[][]. Keys are matched exactly,
     * including spelling and case, so the left column must be kept as it is and not translated.
     * Values are returned exactly as written: leading and trailing spaces, as in " Max: " and
     * "Ledigt utrymme: ", are part of the text, and so are embedded \n line breaks and \" quotes.
     * Some sentences are split across keys, such as Confuguration_Type2 and Confuguration_Type2_.
     */
    static final Object contents[][] = new String[][] {
        //**************************************************************************
        //        Main Page
        //**************************************************************************
        {"AdministrationKey", "Administration"},
        {"ServerSetupKey", "Serverkonfiguration"},
        {"NetworkSetupKey", "Nätverkskonfiguration"},
        {"RemoteToolsSetupKey", "Fjärrverktygskonfiguration"},
        {"SecurityKey", "Säkerhet"},
        {"SystemDisksKey", "Systemdiskar"},
        {"RenamePPDKey", "Byt namn på PPD"},
        {"ConfigurationBackupKey", "Konfigurationssäkerhetskopia"},
        {"CalibrationDeviceKey", "Kalibreringsenhet"},
        {"PreferencesKey", "Preferences (Inställningar)"},
        {"LocalizationKey", "Lokalisering"},
        {"PreRIPPreviewKey", "Förhandsgranska pre-RIP"},
        {"GeneralDefaultsKey", "Allmänna standardvärden"},
        {"PrintQueueManagerKey", "Utskriftsköhanterare"},
        {"CalibrationDeviceKey", "Kalibreringsenhet"},
        {"ScanManagementKey", "Skanna"},
        {"ColorKey", "Färg"},
        {"MessagesKey", "Meddelanden"},
        {"ViewConfigurationKey", "Visa konfiguration"},
        {"PaperstockMatchingRulesKey", "Matchningsregler för papperstyp"},
        
        //**************************************************************************
        //        Server Panel
        //**************************************************************************        
        {"ConfigurationTypeKey", "Konfigurationstyp"},
        {"RecoveryKey", "Återställning"},
        {"ConfigurationCompletedKey", "Konfiguration avslutad"},
        {"JDFKey", "JDF/JMF"},
        {"PrintingModesKey", "Utskriftslägen"},
        {"DeletionPolicyKey", "Automatiskt borttagande av jobb"},
        {"StorageManagementKey", "Hantering av lagringsmedia"},
        {"DeleteFromStorage_", "Ta automatiskt bort jobb från lagringsmappen:"},
        {"After", "Efter"},
        {"hours", "timmar"},
        {"DeleteFrozenJobs_", "Ta bort \"frysta\" jobb efter"},
        {"Hours_", "timmar"},
        {"FrozenJobs_", "Frysta jobb"},

        {"Auto_Tray_Switching", "Automatiskt fackbyte"},
        {"E_Auto", "Aktivera automatiskt val av fack med:"},
        {"Tray", "Fack"},
        {"Paper_Tray_priority", "Prioritet för pappersfack:"},
        {"Changes_take_effect_after_application", "(Programmet måste startats om innan ändringarna börjar gälla)"},
        
        // Printer Panel
        {"Printer_Color_Mode", "Skrivarens färgläge"},
        {"printing_mode", "Aktivera skrivarens utskriftsläge för \"blandad färg\"."},
		{"Job_Title_Recognition", "Jobbnamnsigenkänning"},
		{"Use_Postscript_Internal_name", "Använd internt namn för PostScript"},
		{"Use_files_name", "Använd filens namn (använd vid utskrift via LPR)"},

		// Server Info Panel
		{"ServerInfo", "Serverinformation"},

		// NetworkSetup Panel
		{"NetworkSetup", "Nätverkskonfiguration"},

	    // Server Resources Panel
		{"ServerResources", "Serverresurser"},
		{"ColorTables", "Färgtabeller"},
		{"ImpositionTemplates", "Utskjutningsmallar"},
		{"PaperSets", "Pappersuppsättningar"},

		// JDF Output
        {"JDF_Outputs", "JDF-utmatning"},
        {"Create_JDF_Outputs", "Skapa JDF-utmatningar"},
        {"Create_JDF_Outputs_All_jobs", "Alla jobb"},
        {"Create_JDF_Outputs_Only_source_JDF_jobs", "Endast käll-JDF-jobb"},
        {"Target_Path_", "Målsökväg:"},

		// JDF Report
        {"JDF_Report", "JDF-rapport"},
        {"Create_JDF_Report", "Skapa JDF-rapport"},

		// JMF Out
        {"JMF_signals_for_job_status", "JMF-signaler för jobbstatus"},
        {"Send_JMF_signals", "Skicka JMF-signaler"},
        {"HTTP_URL_", "HTTP-URL:"},

        // DefaultPaperSizePanel   
        {"DefaultPaperSize_MSG", "ändringar kommer endast att tillämpas för nya importerade jobb eller nya jobb från bufferten"},

        {"ConfigurationDialogTitle","Konfigurationsguiden"},
        {"FinishButton","Slutför"},
        {"BackButton","< Föregående"},
        {"NectButton","Nästa >"},
        {"ConfigurationTypeTitle","Konfigurationstyp"},

        //**************************************************************************
        //        Recovery
        //**************************************************************************
        {"RecoveryTitle","Återställning"},
        {"Settings","Inställningar"},
        {"Save","Spara"},
        {"Cancel","Avbryt"},        

        //**************************************************************************
        //        Quality Control
        //**************************************************************************
        //Calibration Panel
		{"Auto_Adjusted", "Autojustering"},
		{"Automatically", "Automatiskt ändrad kalibrering till skrivarens aktuella inställning."},

		// DeviceCalibrationPanel
		{"Percent_of_Printer", "Procent av skrivarens maxinställningar:"},
		{"Max_", " Max: "},
		{"Min__", "Min: "},

		// UpdateConfigurationPanel
		{"Do_not_use_restore", "Använd inte återställning vid uppgradering från den tidigare versionen 1.0 till version 3.0."},
		{"restore_restart", "Programmet Spire måste startats om innan ändringarna börjar gälla."},

		// PushButtonDialog
		{"OK", "OK"},

		// MessagePopupDialog
		{"Warning_", " Varning!"},

		// RestoreSetupPanel
		{"Select_Restore", "Välj återställningskategorier"},
        
		// DFEPasswordDialog   
        {"Password","Lösenord"},

        //**************************************************************************
        //        View Configuration Panel
        //**************************************************************************
        //CalibrationReminderPanel
		{"Set_calibration_reminder", "Ange kalibreringspåminnelse till efter varje (timmar): "},
		{"Calibration_Reminder", "Kalibreringspåminnelse"},

		// CalibrationOptionsPanel
		{"Calibration_Method", "Kalibreringsmetod"},
		{"Target", "Mål"},
		{"Auto_Adjusted", "Autojustering"},
		{"Advanced_", "Avancerat..."},

		// CalibrationTargetPanel
		{"Emulations", "Emuleringar"},
		{"Device_Link", "Enhetslänk"},
		{"CSA", "CSA"},
		{"Automatic_Screening", "Automatisk rastrering"},
		{"LW_", "LW:"},
		{"CT_", "CT:"},
		{"auto_screening_msg", "Ändringarna börjar gälla efter omstart."},

		// ColorConversionPanel
		{"Color_conversion", "Färgkonverteringstabeller"},
		{"Current_conversion", "Aktuell version för färgtabeller"},
		{"Previous_conversion", "Tidigare version för färgtabeller"},
		{"Color_conversion_MEG", "De ändringar som du har gjort kommer endast att gälla efter att programmet startats om och endast för nya importerade jobb."},
		{"suspend_process_queue", "För att de nya färginställningstabellerna ska gälla måste bearbetningskön avslutas.\nSuspendera bearbetningskön och verifiera att inget jobb bearbetas för närvarande."},
		{"color_table_from_current_to_prev", "Kontakta Nordprints service för att installera äldre skärmar på utskriftsmotorn"},
		{"color_table_from_prev_to_current", "Kontakta Nordprints service för att installera de nya skärmarna på utskriftsmotorn"},

		//**************************************************************************
        //		      Backup & Restore
        //**************************************************************************
		// BackupPanel
		{"Configuration_Backup", "Konfigurationssäkerhetskopia"},
		{"CNF_file_cnf_", "CNF-fil (*.cnf)"},
		{"_updated_on", "(uppdaterad den "},
		{"Backup_Failed_Please", "Säkerhetskopiering misslyckades. Försök igen."},
		{"Backup_Completed_", "Säkerhetskopiering avslutad."},

		// RestorePanel
		{"Configuration", "Konfiguration"},
		{"Some_of_the_restored", "Några av de återställda filerna finns redan i systemet.\n Vill du ersätta de befintliga filerna?"},
		{"Restore_Completed", "Återställning avslutad. Datorn måste startats om innan ändringarna börjar gälla."},
		{"Restore_Aborted_", "Återställningen avbröts."},
		{"Restore_Failed_Try", "Återställning misslyckades. Försök återställa en annan konfiguration."},

		// BackupRestorePanel
		{"To_", "Till:"},
		{"Browse_", "Bläddra..."},
		{"Start_Backup", "Starta säkerhetskopiering"},
		{"Restore_Configuration", "Återställ konfiguration"},
		{"From_", "Från:"},
		{"Start_Restore", "Starta återställning"},

		//**************************************************************************
		//		     Default Paper Size Panel
        //**************************************************************************
		{"Default_Paper_Size", "Standardtrimstorlek"},
		{"Size_", "Storlek:"},

		//**************************************************************************
		//		     OPI Panel
		//**************************************************************************
		{"OPI", "OPI"},
		{"Enable_OPI_Spire", "Aktivera stöd för OPI Spire"},
		{"Support_Helios_Server", "Stöd för Helios-server"},
		{"Disable_OPI_Spire", "Inaktivera stöd för OPI Spire"},

		//**************************************************************************
		//		     Archive Directory Panel
		//**************************************************************************
		{"Default_Archive_Path", "Standardsökväg för arkivering"},
		{"Archiving_Path_", "Arkiveringssökväg:"},

		//**************************************************************************
		//		     Caching Panel
		//**************************************************************************
		{"Custom_Paper_Function", "Specialpappersfunktion"},
		{"Cache_global_VI_elements", "Cachelagra globala VI-element"},
		{"Always_cache_global_VI_elements", "Cachelagra alltid globala VI-element"},
		{"On_", "På"},
		{"Off_", "Av"},

		//**************************************************************************
		//		     Offset Panel       
        //**************************************************************************
		{"OCT_Offset_between_jobs", "OCT-förskjutning mellan jobb"},
		{"Stacker_palette_offset_between_jobs", "Plåtstaplarpalettens förskjutning mellan jobb"},

		//**************************************************************************
		//		     UnitsPanel
		//**************************************************************************
		{"Units", "Enheter"},
		{"Millimeters", "Millimeter"},
		{"Inches", "Tum"},

		//**************************************************************************
		//		     LangaugePanel
		//**************************************************************************
		{"Language", "Language (Språk)"},
		{"You_must_shut_down", "Du måste stänga av och starta om datorn innan de nya inställningarna gäller"},

		//**************************************************************************
		//		     AlertMessagesPanel
		//**************************************************************************
		{"Alert_Messages", "Varningsmeddelanden"},
		{"Launch_Alerts_window", "Öppna varningsfönster automatiskt vid nytt fel"},
		{"Launch_Alerts_window1", "Öppna varningsfönster endast om användaren väljer"},

		//**************************************************************************
		//		     AccountingLogPanel
		//**************************************************************************
		{"Accounting_Log_Setup", "Konfiguration för redovisningslogg"},
		{"Overwrite_messages", "Skriv över meddelanden efter:"},
		{"_Max_", "%, max = "},
		{"Min_", "min = "},
		{"days", "dagar"},
		{"Clear_Log_Now", "Rensa loggen nu"},

		//**************************************************************************
        //		     MessageView
		//**************************************************************************
		{"Message_Viewer_Log", "Konfiguration för meddelandevisning"},
        
		//**************************************************************************
		//		     NetworkSetupPanel
		//**************************************************************************
		{"IPX_Printing", "IPX-utskrift"},
		{"Tree_", "Träd:"},
		{"Change_Settings_", "Ändra inställningar..."},
		{"Context_", "Kontext:"},
		{"Branch_", "Gren:"},
		{"TCP_IP", "TCP/IP"},
		{"IP_Address", "IP-adress:"},
		{"Subnet_Mask", "Nätmask:"},
		{"Default_Gateway", "Standardgateway:"},
		{"Preferred_DNS_Server_", "Önskad DNS-server:"},
		{"Alternate_DNS_Server_", "Alternativ DNS-server:"},
		{"Apple_Talk_Setup", "AppleTalk-konfiguration"},
		{"The_System_will", "Systemet visas i zon:"},

		//**************************************************************************
		//		     PostScript Panel
		//**************************************************************************
		{"PS_Preview", "PS Preview"},
		{"When_closing_the", " Vid stängning av förhandsgranskningsfönstret i Adobe Acrobat"},
		{"Save_file_as_PDF", "Spara fil som PDF"},
		{"Return_to_the", "Återgå till den ursprungliga PS-filen"},

		//**************************************************************************
        //		     Print Queue Manager Panel
		//**************************************************************************
		{"VI_Job_Preview", "VI Job-förhandsgranskning"},
		{"Number_of_booklets", "Antal broschyrer för förhandsgranskning av pre-RIP:"},
		{"Job_Batching_Policy", "Jobbatchningsmetod"},
		{"Enable_Job_Batching", "Aktivera jobbatchning"},
		{"Disable_Job_Batching", "Inaktivera jobbatchning"},
		{"Held_Jobs_Policy", "Metod för hållna jobb"},
		{"Hold_jobs_with_missing_resources", "Håll job som saknar resurser"},
		{"Bypass_held_jobs", "Åsidosätt hållna jobb"},
		{"Don_t_bypass_held", "Åsidosätt inte hållna jobb"},

		//**************************************************************************
		//		     Remote Tool Panel
		//**************************************************************************
		{"Remote_Tools_Setup"," Fjärrverktygskonfiguration"},
		{"Enable_RemoteAdmin","Aktivera tjänsten Fjärradministration"},
		{"Enable_RemoteDesktopConnections","Aktivera anslutningar till fjärrskrivbord"},
                {"RemoteAdminWARNING","VARNING: Om du kör tjänsten Fjärradministration utan att ha konfigurerat lösenord innebär det en stor säkerhetsrisk! Fjärradministration kommer inte att tillåta inkommande anslutningar förrän du anger ett lösenord."},
		{"Web_Connect_Setup"," Webbanslutningskonfiguration"},
		{"Enable_Web_Viewer","Aktivera WebViewer"},

		//**************************************************************************
        //		     Web Connect Panel
		//**************************************************************************
		{"Remote_WorkspaceSetup","Fjärrkonfiguration av arbetsyta"},
		{"Enable_Remote_Connection","Aktivera fjärranslutning"},
		{"Connection_Status","Anslutningsstatus:"},
		{"Clients_Are_Connected","Klienter är anslutna"},
		{"Logoff_Auto","Logga ut automatiskt efter"},
                {"Hours","timmar"},
		{"Changes_take_effect_after_application_restart","Programmet måste startats om innan ändringarna börjar gälla"},
		{"Remote_Connection_Viewer","Fjärranslutningsgranskare..."},

		//**************************************************************************
        //		     Server Security Panel
		//**************************************************************************
		{"Password_is_incorrect","Lösenordet är felaktigt"},
                {"Press_Apply_button","Du måste klicka på knappen Verkställ innan du fortsätter"},
		{"Passwords","Lösenord"},
		{"Password_","Lösenord:"},
		{"Auto_Log_On","Automatisk inloggning"},
		{"Administrator_","Administratör:"},
		{"Enter_Old_Password_","Ange gammalt lösenord:"},
		{"Enter_New_Password_","Ange nytt lösenord:"},
		{"Verify_New_Password_","Verifiera nytt lösenord:"},
		{"Apply","Verkställ"},
		{"Operator_","Operatör:"},
		{"Disable_Guest","Inaktivera gästanslutning"},
		{"The_password_can","Lösenordet kan innehålla upp till 30 tecken"},

		//**************************************************************************
        //		     Server Security Panel 11: System Disk Panel
		//**************************************************************************
		{"Disk_Wipe","Rensa disken"},
		{"Wipe_disk_on_system","Rensa disken vid systemstängning"},

		//**************************************************************************
        //		          Server Information
		//**************************************************************************
		{"Server_Name","Servernamn"},
		{"Host_Name_","Värdnamn:"},
		{"Change_","Ändra..."},
		{"Date_Time","Datum och tid"},
		{"Date_","Datum:"},
		{"Time_","Tid:"},

		//**************************************************************************
        //		       System Disks
		//**************************************************************************
		{"System_Disks",            "Systemdiskar"},
		{"Allow_minimum_free",      "Minsta ledigt diskutrymme som krävs:"},
		{"MB",                      "MB"},
		{"Text_file_txt_",          "Textfil (*.txt)"},
		{"Error",                   "Fel"},
		{"Can_t_write_to_file",     "Det går inte att skriva till fil "},
        
		//**************************************************************************
        //		        Preferences Panel
		//**************************************************************************
		{"Color_Tables",         "Färgtabeller"},
		{"CMYK_Emulation_Tables","CMYK-emuleringstabeller:"},
		{"RGB_Tables",           "RGB-tabeller:"},
		{"Destination_Profiles", "Målprofiler:"},
		{"Gradation_Tables_",    "Graderingstabeller:"},
		{"Test_Page",            "Testsida"},
		{"Enable_Test_Page",     "Aktivera"},
		{"Calibration_Tables_",  "Kalibreringstabeller:"},
		{"Imposition_Templates_","Utskjutningsmallar"},
		{"Step_Repeat_Cut_Stack","Standard för Step och Repeat/Cut och Stack:"},
		{"Saddle_Stitch_Perfect","Standard för sadelhäftning/perfekt bindning:"},
		{"Step_Repeat_custom_",  "Standard för Step och Repeat:"},
		{"MailServiceKey",       "E-posttjänst"},
		{"Mail_Service_Setup",   "Konfiguration av e-posttjänst"},
		{"Outgoing_Mail_Server_","Utgående e-postserver:"},
		{"Attachment_Max_Size_", "Maxstorlek för bilaga:"},
		{"_KB_",                 "[KB]"},
		{"Administrator_Email_Address_"   ,"Administratörens e-postadress:"},
		{"Authentication_Level_" ,"Autentiseringsnivå:"},
		{"Anonymous"  ,"Anonym"},
		{"Basic_"     ,"Grundläggande:"},
		{"User_ID_"   ,"Användar-ID:"},
		{"Password_"  ,"Lösenord:"},
		{"Min256"     ,"( Min: 256 )"},
		{"Cut_Stack_custom_","Standard för Cut och Stack:"},
		{"Saddle_Stitch_custom_","Standard för sadelhäftning:"},
		{"Perfect_Bounds_custom","Standard för perfekt bindning:"},

		//**************************************************************************
        //		          Date Panel
		//**************************************************************************
		{"Date",        "Datum"},
		{"EEEE_MMM_d_yy","EEEE MMM d yy"},
		{"hh_mm_a",     "hh:mm a"},

		//**************************************************************************
        //		       Server Information Panel
		//**************************************************************************
		{"Server_Info",             "Serverinformation"},
		{"Station_Host_Name_",      "Värdnamn för station:"},
		{"Creo_Version_",           "Vendora-version:"},
		{"Installation_Date_",      "Installationsdatum:"},
		{"Language_",               "Språk:"},
		{"Measurement_Units_",      "Måttenheter:"},
		{"Station_Name_",           "Stationsnamn:"},
		{"Disk_Threshold_Value_",   "Diskens tröskelvärde:"},
		{"Default_Archive_Path_",   "Standardsökväg för arkivering:"},
		{"License_",                "Licens:"},
		{"Kit",                     "Sats"},
		{"Server_HW",               "Maskinvarukonfiguration för servern"},
		{"Total_Physical_Memory",   "Totalt fysiskt minne (K):"},
		{"Total_Pagefile_Space",    "Totalt utrymme för växlingsfil (K):"},
		{"VirtualMemory",           "Virtuellt minne"},
		{"Total_Virtual_Memory",    "Totalt virtuellt minne (K):"},
		{"Disk_",                   "Disknr"},
		{"GB",                      " GB"},
		{"Free_size_",              "Ledigt utrymme: "},
		{"Printer_Disk_Total",      "Skrivarens disk - total storlek: "},
		{"User_Disk_Total_size_",   "Användarens disk - total storlek: "},
		{"Revision_",               "Revision: "},
		{"CompLevel_",              "Comp level: "},

		//**************************************************************************
        //		         Network Setup Panel
		//**************************************************************************
		{"Network_Setup",        "Nätverkskonfiguration"},
		{"Network_Interface",    "Nätverkskort:"},
		{"Yes",                  "Ja"},
		{"Enable_DHCP_",         "Aktivera DHCP:"},
		{"No",                   "Nej"},
		{"IP_Address_",          "IP-adress:"},
		{"Subnet_Mask_",         "Nätmask:"},
		{"Default_Gateway_",     "Standardgateway:"},
		{"Apple_Talk_Zone_",     "Apple Talk-zon:"},
		{"IPX_Tree_Name_",       "IPX-trädnamn:"},
		{"Context_Name_",        "IPX-kontextnamn:"},
		{"Server_Resources",     "Serverresurser"},
		{"Virtual_printers_",    "Virtuella skrivare:"},
		{"published_",           "Publicerad: "},
		{"Downloaded_Fonts_",    "Nedladdade teckensnitt:"},
		{"Latin_Fonts_",         "Latinska teckensnitt:"},
		{"Confuguration_Type1",  "Välj metod för konfiguration av systemet:"},
		{"Confuguration_Type2",  "Välj förstagångskonfiguration för ett lokalt systems"},
		{"Confuguration_Type2_", "parametrar för första gången."},
		{"Confuguration_Type3",  "Välj DFE-konfigurationsåterställning för att försöka återställa"},
		{"Confuguration_Type3_", "systemkonfiguration från säkerhetskopia."},
		{"Confuguration_Type4",  "Förstagångskonfiguration"},
		{"Confuguration_Type5",  "DFE-konfigurationsåterställning"},
		{"Recovery_Message",     "Ange säkerhetskopieringssökväg."},
		{"Recovery_Panel1",      "Välj Säkerhetskopiera för att återställa systemkonfigurationen från standardsökvägen "},
		{"Recovery_Panel2",      "för säkerhetskopior på DFE eller bläddra till en annan plats för säkerhetskopior,"},
		{"RecoveryPanel",        "Standardsökväg för säkerhetskopior saknas."},
		{"Recovery_Panel3",      "och välj sedan Säkerhetskopiera."},
		{"Recovery_Panel4",      "Standardkonfiguration (Uppdatera efter"},
		{"Recovery_Panel15",     "Standardkonfiguration "},
		{"Recovery_Panel5",      "Välj konfiguration"},
		{"Recovery_Panel7",      "Starta återställning"},
		{"Kanji_Fonts_",         "Kanji-teckensnitt:"},
		{"Parameter_",           "Parameter"},
		{"Priority1_",           "Prioritet 1"},
		{"Priority2_",           "Prioritet 2"},
		{"DefaultSettings_",     "Standardinställningar"},
		{"Media_Type_Name","Typ"},
		{"X_dimension*Y_dimension",     "Storlek"},
		{"Color_Type_Name","Färg"},
		{"Weight","Vikt"},
		{"Front_side_coating*Back_side_coating","Bestrykning"},
		{"Finish","Ytbehandling"},
		{"Grain","Kornriktning"},
		{"Modulus","Modul"},
		{"Drilled","Perforerat"},
		{"undefined","odefinierat"},
                {"Calibration_Device","Kalibreringsenhet"},
                {"Spectrophotometer","Spektralfotometer"},
                {"Densitometer","Densitometer"},
                {"externalCalibrationDevice","Använd extern kalibreringsenhet"},
                {"printingPolicy","Utskriftsmetod"},
                {"finishingOptionText","När valt efterbehandlingsalternativ inte är tillgängligt:"},
                {"printJobToBest","Skriv ut jobbet med bästa tillgängliga efterbehandlingsalternativ"},
                {"ScanManagementText_","Tillåt att ScanBox Manager har åtkomstkontroll för:"},
                {"DeletionPolicyKey","Automatiskt borttagande av jobb"},
                {"AdminOnly_","Endast administratörer"},
                {"AllUsers_","Alla användare"},
                {"DeleteScanJobsAfter_","Ta bort skanningsjobb efter"},
                {"DeleteNow_","Ta bort nu"},
                {"DeleteNow_Msg","Alla befintliga skannade jobb på Spire-disken kommer att tas bort.\nVälj OK om du vill ta bort jobben eller Avbryt om du vill avbryta."},
                {"RemoteAccess_","Fjärråtkomst"},
                {"EnableConnections_",          "Aktivera anslutningar till Remote Scan Application"},
                {"StorageManagementKey","Hantering av lagringsmedia"},
                {"DeleteFromStorage_","Ta automatiskt bort jobb från lagringsmappen efter"},
                {"DeleteFrozenJobs_","Ta bort \"frysta\" jobb efter"},
                {"Hours_","timmar"},
                {"FrozenJobs_","Frysta jobb"},
                {"JDFKey","JDF-utmatning"},
                {"JDF_Outputs",                     "JDF-utmatning"},
                {"Create_JDF_Outputs",              "Skapa JDF-utmatningar"},
                {"Target_Path_",                    "Målsökväg:"},
                {"DefaultPaperSize_MSG",            "ändringar kommer endast att tillämpas för nya importerade jobb eller nya jobb från bufferten"},
                {"View_Configuration",              "Visa konfiguration"},
                {"Export",                          "Exportera"},
                {"Print",                           "Skriv ut"},
              };

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every call returns the same rows.
        // If a caller wrote into the array, it would change the rows that every later caller of
        // getContents receives, so callers should only read from it.
        return contents;
    }
}
