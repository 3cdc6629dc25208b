/*
 * Supplies Norwegian display text for the printer monitor, such as status names, tray and finisher
 * states, toner levels, paper types and column headers. A single static table pairs each lookup
 * key with the string to show, and getContents returns that table. Returning the table is the only
 * behaviour the class adds to SpireResourceBundle; everything else is data. The _no_NO suffix
 * follows the java.util.ResourceBundle naming form for the Norwegian language in the Norway
 * country.
 */
package com.obnetia.spire.printermonitor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The class keeps no per-instance state; the table is static, so every instance gives the same
 * answers. Keys are compared as exact Java strings, so case, underscores and digits must match
 * letter for letter. For example, "TrayStatus2" and "TrayStatusAllagash2" are separate rows, even
 * though both map to "Tom". A key missing from the table gets no value from this class. Several
 * key families share one prefix and differ only in a trailing code, and each code that is meant to
 * be displayable needs its own row.
 */
public class PrinterMonitorRes_no_NO extends SpireResourceBundle
{
  static final Object[][] contents = new String[][] {
      {"PaperStock", "Papirtype"},
      {"Finisher", "Bearbeiding"},
      {"Toner", "Toner"},
      {"Consumables", "Forbruksmateriell"},
      {
          "Device_Monitor", "Skriveroverv\u00E5kning"},
      {"Ready", "Klar"},
      {
          "Power_Saver_Mode", "Str\u00F8msparingsmodus"},
      {"Printing", "Skriver ut"},
      {
          "ImageQuality", "Justering av bildekvalitet"},
      {
          "AttentionRequired", "Krever tilsyn"},
      {
          "NoCommunication", "Ingen kommunikasjon"},
      {"OutOfPaper", "Tom for papir"},
      {
          "TopFull", "Toppskuffen er full"},
      {
          "StackFull", "Stableskuffen er full"},
      {
          "HCSS_TopFull", "HCSS-toppskuffen er full"},
      {
          "HCSS_StackFull", "HCSS-stableskuffen er full"},
      {
          "CSS_TopFull", "CSS-toppskuffen er full"},
      {"CSS_StackFull", "CSS-stableskuffen er full"},
      {
          "HCS_StackFull", "HCS-stableskuffen er full"},
      {
          "HCS_TopFull", "HCS-toppskuffen er full"},
      {
          "OCT_Full", "Utmatingsskuff er full"},
      {"WarmingUp", "Varmer opp"},
      {
          "PaperJam", "Papirstopp"},
      {
          "DoorOpen", "Deksel \u00E5pent"},
      {
          "StackFullBoth", "Begge stableskuffene er fulle"},
      {
          "OutOfStaples", "Tom for stifter"},
      {
          "Stacker_Out_Of_Staples", "Stableren har g\u00E5tt tom for stifter"},
      {
          "Booklet_Out_Of_Staples", "Heftemakeren har g\u00E5tt tom for stifter"},
      {
          "HCSSOutOfStaples", "HCSS er tom for stifter"},
      {
          "CSSOutOfStaples", "CSS er tom for stifter"},
      {
          "minutes", " minutter"},
      {
          "CalibrationReminder", "Kalibrering m\u00E5 utf\u00F8res"},
      {
          "MediaSizeException", "Legg i %0!s! for \u00E5 fortsette utskriften"},
      {
          "Error", "Feil"},
      {"Stopped", "Stoppet"},
      {
          "Not_ready", "Ikke klar"},
      {
          "Ready_for_power_off", "Klar for str\u00F8mmen av"},
      {
          "Ready_for_power_off", "Klar for str\u00F8mmen av"},
      {
          "Please_Wait", "Vennligst vent"},
      {
          "Intrusive_Diagnostics", "Forstyrrende diagnostikk"},
      {
          "Not_Connected", "Ikke tilkoblet"},
      {
          "Job_Waiting_To_Print", "Jobb venter p\u00E5 utskrift"},
      {
          "TonerStatus100", "Klar"},
      {
          "TonerStatus50", "Nesten tom"},
      {
          "TonerStatus0", "Tom"},
      {"DispenserStatus100", "Klar"},
      {
          "DispenserStatus50", "Nesten \u00F8delagt"},
      {
          "DispenserStatus0", "\u00D8delagt"},
      {
          "BotteleStatus", "Flaske"},
      {
          "BotteleStatus100", "Klar"},
      {
          "BotteleStatus50", "Nesten full"},
      {
          "BotteleStatus0", "Full"},
      {
          "FuserOilStatus", "Fuserolje"},
      {
          "FuserOilStatus100", "Klar"},
      {
          "FuserOilStatus50", "Nesten tom"},
      {
          "FuserOilStatus0", "Tom"},
      {
          "HeatRollWebStatus", "Varmevalseweb"},
      {
          "HeatRollWebStatus100", "Klar"},
      {
          "HeatRollWebStatus50", "Nesten tom"},
      {
          "HeatRollWebStatus0", "Tom"},
      {
          "FinisherTrayStatus0", "Klar"},
      {
          "FinisherTrayStatus1", "Full"},
      {
          "FinisherTrayStatus2", "\u00D8delagt"},
      {
          "FinisherTrayStatus3", "Ute av stilling"},
      {
          "FinisherTrayStatus4", "Unload-knapp"},
      {
          "FinisherTrayStatus5", "Diagnose"},
      {
          "FinisherOffsetStatus0", "Klar"},
      {
          "FinisherOffsetStatus1", "\u00D8delagt"},
      {
          "FinisherStaplerStatus0", "Klar"},
      {
          "FinisherStaplerStatus1", "\u00D8delagt"},
      {
          "FinisherStaplesStatus0", "Klar"},
      {
          "FinisherStaplesStatus1", "Tom"},
      {
          "OCT_Status", "OCT"},
      {
          "HCS1_Status", "HCS1"},
      {
          "HCS2_Status", "HCS2"},
      {
          "EHCS1_Status", "EHCS1"},
      {
          "EHCS2_Status", "EHCS2"},
      {
          "HCSS_Status", "HCSS"},
      {
          "CSS_Status", "CSS"},
      {
          "DFA_Status", "DFA"},
      {
          "N_A", "I/T"},
      {
          "TrayStatus0", "Klar"},
      {
          "TrayStatus1", "\u00D8delagt"},
      {
          "TrayStatus2", "Tom"},
      {
          "TrayStatus3", "Ute av stilling"},
      {
          "TrayStatus4", "St\u00F8rrelsesfeil"},
      {
          "TrayStatus5", "Diagnose"},
      {
          "TrayTypeCoatedfalse", "Ubestr\u00F8ket"},
      {
          "TrayTypeCoatedtrue", "Bestr\u00F8ket"},
      {
          "TrayTypeTransparency", "Transparenter"},
      {
          "TrayCalibration0", "I/T"},
      {
          "TrayCalibration1", "Klar"},
      {
          "TrayCalibration2", "Gammel"},
      {
          "TrayCalibration3", "Utl\u00F8pt"},
      {
          "PaperSizeSEF", "SEF"},
      {
          "PaperSizeLEF", "LEF"},
      {
          "Cyan", "Cyan"},
      {
          "Magenta", "Magenta"},
      {
          "Yellow", "Yellow"},
      {
          "Black", "Black"},
      {
          "ItemHeader", "Element"},
      {
          "StatusHeader", "Status"},
      {
          "TopTrayHeader", "Toppskuff"},
      {
          "StackTrayHeader", "Stableskuff"},
      {
          "OffsetHeader", "Offset"},
      {
          "StaplerHeader", "Stifter"},
      {
          "StaplesHeader", "Stifter"},
      {
          "PaperSizeHeader", "Papirformat"},
      {
          "PaperTypeHeader", "Papirtype"},
      {
          "PaperWeightHeader", "Papirvekt"},
      {
          "CalibrationHeader", "Kalibrering"},
      {
          "TonerHeader", "Toner"},
      {
          "DispenserHeader", "Dispenser"},
      {
          "MediaTypeHeader", "Mediatype"},
      {
          "ImageQualityHeader", "Bildekvalitet"},
      {
          "ResourceHeader", "Ressurs"},
      {
          "TrayMediaTypeAllagash22", "Bond"},
      {
          "TrayMediaTypeAllagash1", "Vanlig"},
      {
          "TrayMediaTypeAllagash14", "Resirkulert"},
      {
          "TrayMediaTypeAllagash23", "Tilpasset 1"},
      {
          "TrayMediaTypeAllagash24", "Tilpasset 2"},
      {
          "TrayMediaTypeAllagash25", "Tilpasset 3"},
      {
          "TrayMediaTypeAllagash26", "Tilpasset 4"},
      {
          "TrayMediaTypeAllagash27", "Bond S"},
      {
          "TrayMediaTypeAllagash21", "Lett (55-63 g/m2)"},
      {
          "TrayMediaTypeAllagash34", "Tungt F (99-128 g/m2)"},
      {
          "TrayMediaTypeAllagash10", "Tungt 1 (99-169 g/m2)"},
      {
          "TrayMediaTypeAllagash45", "Tungt FA (127-128 g/m2)"},
      {
          "TrayMediaTypeAllagash36", "Tungt 1A (127-169 g/m2)"},
      {
          "TrayMediaTypeAllagash46", "Tungt FB (99-105 g/m2)"},
      {
          "TrayMediaTypeAllagash37", "Tungt 1B (99-105 g/m2)"},
      {
          "TrayMediaTypeAllagash47", "Tungt FC (106-126 g/m2)"},
      {
          "TrayMediaTypeAllagash38", "Tungt 1C (106-126 g/m2)"},
      {
          "TrayMediaTypeAllagash48", "Tungt FS (99-128 g/m2)"},
      {
          "TrayMediaTypeAllagash39", "Tungt 1S (99-169 g/m2)"},
      {
          "TrayMediaTypeAllagash11", "Tungt 1 (side 2) (99-169 g/m2)"},
      {
          "TrayMediaTypeAllagash35", "Bestr\u00F8ket F (120-128 g/m2)"},
      {
          "TrayMediaTypeAllagash8", "Bestr\u00F8ket 1 (120-169 g/m2)"},
      {
          "TrayMediaTypeAllagash32", "Bestr\u00F8ket 1 (side 2) (120-169 g/m2)"},
      {
          "TrayMediaTypeAllagash6", "Etiketter"},
      {
          "TrayMediaTypeAllagash2", "Transparenter"},
      {
          "TrayMediaTypeAllagash12", "Tungt 2 (170-220 g/m2)"},
      {
          "TrayMediaTypeAllagash40", "Tungt 2A (170-225 g/m2)"},
      {
          "TrayMediaTypeAllagash41", "Glanset 1C (106-126 g/m2)"},
      {
          "TrayMediaTypeAllagash42", "Glanset 1A (127-169 g/m2)"},
      {
          "TrayMediaTypeAllagash43", "Bestr\u00F8ket 1 glanset (120-169 g/m2)"},
      {
          "TrayMediaTypeAllagash44", "Tungt 2S (170-225 g/m2)"},
      {
          "TrayMediaTypeAllagash13", "Tungt 2 (side 2) (170-220 g/m2)"},
      {
          "TrayMediaTypeAllagash31", "Bestr\u00F8ket 2 (170-220 g/m2)"},
      {
          "TrayMediaTypeAllagash32", "Bestr\u00F8ket 2 (side 2) (170-220 g/m2)"},
      {
          "Low_power_mode", "Lavstr\u00F8msmodus"},
      {
          "Sleep_mode", "Sleep-modus"},
      {
          "Waiting_for_printer", "Venter p\u00E5 skriver"},
      {
          "Printer_Needs_Attention", "Skriveren trenger tilsyn!"},
      {
          "Startup", "Oppstart"},
      {
          "Connecting_", "Kobler til..."},
      {
          "Power_Cables", "Str\u00F8m- eller kabelproblem"},
      {
          "Turn_Off_On", "Sl\u00E5 skriveren av og p\u00E5"},
      {
          "Center_Full", "Senterskuffen er full"},
      {
          "Finisher_Full", "Bearbeidingsskuffen er full"},
      {
          "Copier_mode", "Kopieringsmodus"},
      {
          "Output_Full", "OCT er full"},
      {
          "Top_Full", "Toppskuffen er full"},
      {
          "Stack_Full", "Stableskuff er full"},
      {
          "Booklet_Full", "Heftemakerskuff er full"},
      {
          "TonerCartridgeCyanAllagash", "Tonerkassett"},
      {
          "TonerCartridgeMagentaAllagash", "Tonerkassett"},
      {
          "TonerCartridgeYellowAllagash", "Tonerkassett"},
      {
          "TonerCartridgeBlackAllagash", "Tonerkassett"},
      {
          "DrumCRUCyanAllagash", "Trommelkassett"},
      {
          "DrumCRUMagentaAllagash", "Trommelkassett"},
      {
          "DrumCRUYellowAllagash", "Trommelkassett"},
      {
          "DrumCRUBlackAllagash", "Trommelkassett"},
      {
          "FuserUnitStatusAllagash", "Fuser"},
      {
          "WasteBottleStatusAllagash", "Beholder for brukt toner"},
      {
          "WasteBottleStatusAllagash100", "Klar"},
      {
          "WasteBottleStatusAllagash50", "Nesten full"},
      {
          "WasteBottleStatusAllagash0", "Full"},
      {
          "WasteBottleStatusAllagash-2", "Mangler innstilling"},
      {
          "WasteBottleStatusAllagash-1", "Ikke klar"},
      {
          "FuserUnitStatusAllagash100", "Klar"},
      {
          "FuserUnitStatusAllagash50", "B\u00F8r skiftes ut snart"},
      {
          "FuserUnitStatusAllagash0", "Endre"},
      {
          "FuserUnitStatusAllagash-1", "Feiltilstand"},
      {
          "TonerStatusAllagash0", "0%"},
      {
          "TonerStatusAllagash25", "25%"},
      {
          "TonerStatusAllagash50", "50%"},
      {
          "TonerStatusAllagash75", "75%"},
      {
          "TonerStatusAllagash100", "100%"},
      {
          "TonerStatusAllagash255", "0%"},
      {
          "DrumStatusAllagash100", "Klar"},
      {
          "DrumStatusAllagash50", "B\u00F8r skiftes ut snart"},
      {
          "DrumStatusAllagash0", "Endre"},
      {
          "DrumStatusAllagash-1", "Ikke i stilling"},
      {
          "CenterTrayStatus", "Midtre skuff"},
      {
          "FinisherTrayStatus", "Bearbeidingsskuff"},
      {
          "FinisherTrayStatusAllagash0", "Klar"},
      {
          "FinisherTrayStatusAllagash1", "Klar"},
      {
          "FinisherTrayStatusAllagash2", "Full"},
      {
          "FinisherTrayStatusAllagash3", "\u00D8delagt"},
      {
          "FinisherStaplerStatusAllagash0", "Klar"},
      {
          "FinisherStaplerStatusAllagash1", "\u00D8delagt"},
      {
          "FinisherStaplesStatusAllagash0", "Klar"},
      {
          "FinisherStaplesStatusAllagash1", "Nesten tom"},
      {
          "FinisherStaplesStatusAllagash2", "Tom"},
      {
          "TrayStatusAllagash0", "Klar"},
      {
          "TrayStatusAllagash1", "\u00D8delagt"},
      {
          "TrayStatusAllagash2", "Tom"},
      {
          "TrayStatusAllagash3", "Ute av stilling"},
      {
          "TrayStatusAllagash4", "St\u00F8rrelsesfeil"},
      {
          "TrayStatusAllagash5", "Diagnose"},
      {
          "NetworkSettingsViaIOT_UI",
          "Angi nettverksinnstillinger i administrasjonsvinduet i Spire"},
      {
          "TrayStatusC2DReady", "Klar"},
      {
          "TrayStatusC2DBroken", "\u00D8delagt"},
      {
          "TrayStatusC2DEmpty", "Tom"},
      {
          "TrayStatusC2DOutOfPlace", "Ute av stilling"},
      {
          "TrayStatusC2D0", "Klar"},
      {
          "TrayStatusC2D1", "\u00D8delagt"},
      {
          "TrayStatusC2D3", "Tom"},
      {
          "TrayStatusC2D2", "Ute av stilling"},
      {
          "TrayStatusC2D4", "St\u00F8rrelsesfeil"},
      {
          "TrayStatusC2D5", "Diagnose"},
      {
          "SCT_Status", "SCT"},
      {
          "OCT_Status", "OCT"},
      {
          "TopTray_Status", "Toppskuff"},
      {
          "StackerTray_Status", "Stableskuff"},
      {
          "BookletMakerTray_Status", "Heftemakerskuff"},
      {"FinisherTrayStatusC2D0", "Tom"},
      {
          "FinisherTrayStatusC2D1", "Klar"},
      {
          "FinisherTrayStatusC2D2", "full"},
      {
          "FinisherTrayStatusC2D3", "\u00D8delagt"},
      {
          "FinisherStaplerStatusC2D0", "Klar "},
      {
          "FinisherStaplerStatusC2D1", "\u00D8delagt"},
      {
          "FinisherStaplesStatusC2D-1", "I/T"},
      {
          "FinisherStaplesStatusC2D0", "Klar"},
      {
          "FinisherStaplesStatusC2D1", "Nesten tom"},
      {
          "FinisherStaplesStatusC2D2", "Tom"},
      {
          "TonerCartridgeCyanC2D", "Tonerkassett"},
      {
          "TonerCartridgeMagentaC2D", "Tonerkassett"},
      {
          "TonerCartridgeYellowC2D", "Tonerkassett"},
      {
          "TonerCartridgeBlack_1_C2D", "Tonerkassett (K1)"},
      {
          "TonerCartridgeBlack_2_C2D", "Tonerkassett (K2)"},
      {
          "TonerStatusC2D0", "0%"},
      {
          "TonerStatusC2D25", "25%"},
      {
          "TonerStatusC2D50", "50%"},
      {
          "TonerStatusC2D75", "75%"},
      {
          "TonerStatusC2D100", "100%"},
      {
          "TonerStatusC2D255", "0%"},
      {
          "TonerStatusC2D3", "Ikke i stilling"},
      {
          "TonerStatusC2D4", "\u00D8delagt"},
      {
          "TonerStatusC2D5", "Ikke samsvar"},
      {
          "DrumCRUCyanC2D", "Trommelkassett (R2)"},
      {
          "DrumCRUMagentaC2D", "Trommelkassett (R3)"},
      {
          "DrumCRUYellowC2D", "Trommelkassett (R4)"},
      {
          "DrumCRUBlackC2D", "Trommelkassett (R1)"},
      {
          "DrumStatusC2D0", "Klar"},
      {
          "DrumStatusC2D1", "B\u00F8r skiftes ut snart"},
      {
          "DrumStatusC2D2", "Endre"},
      {
          "DrumStatusC2D3", "Ikke i stilling"},
      {
          "WasteBottleStatusC2D", "Beholder for brukt toner"},
      {
          "WasteBottleStatusC2D0", "Klar"},
      {
          "WasteBottleStatusC2D1", "Nesten full"},
      {
          "WasteBottleStatusC2D2", "Full"},
      {
          "WasteBottleStatusC2D3", "Ikke i stilling"},
      {
          "WasteBottleStatusC2D5", "Ikke klar"},
      {
          "TrayEmpty", "Tom"},
      {
          "FuserStatusShizafon", "Fuser"},
      {
          "FuserStatusShizafon0", "Klar"},
      {
          "FuserStatusShizafon1", "B\u00F8r skiftes ut snart"},
      {
          "FuserStatusShizafon2", "Endre"},
      {
          "FuserStatusShizafon3", "Ikke i stilling"},
      {
          "ChargeCorotronStatusShizafon", "Lad corotron"},
      {
          "ChargeCorotronStatusShizafon0", "Klar"},
      {
          "ChargeCorotronStatusShizafon1", "B\u00F8r skiftes ut snart"},
      {
          "ChargeCorotronStatusShizafon2", "Endre"},
      {
          "ChargeCorotronStatusShizafon3", "Ikke i stilling"},
      {
          "HolePunchContainerStatusShizafon", "Hullingsbeholder"},
      {
          "HolePunchContainerStatusShizafon0", "Klar"},
      {
          "HolePunchContainerStatusShizafon1", "Nesten full"},
      {
          "HolePunchContainerStatusShizafon2", "Full"},
      {
          "HolePunchContainerStatusShizafon3", "Ikke i stilling"},
      {
          "HolePunchContainerStatusShizafon5", "Ikke klar"},
      {
          "StaplesScrapContainerStatusShizafon", "Beholder for stifterester"},
      {
          "StaplesScrapContainerStatusShizafon0", "Klar"},
      {
          "StaplesScrapContainerStatusShizafon1", "Nesten full"},
      {
          "StaplesScrapContainerStatusShizafon2", "Full"},
      {
          "StaplesScrapContainerStatusShizafon3", "Ikke i stilling"},
      {
          "StaplesScrapContainerStatusShizafon5", "Ikke klar"},
      {
          "Printer_Ready", "Skriver er klar"},
      {
          "Calibration_Mode", "Kalibrering p\u00E5g\u00E5r"},
      {
          "Establishing_connection", "Etablerer tilkobling"},
      {
          "Waiting_For_Init", "Venter p\u00E5 intitialisering"},
      {
          "Priner_Down", "Skriver er nede"},
      {
          "Low_Power", "Lite str\u00F8m"},
      {
          "Scan_Copy_Mode", "Venter p\u00E5 skanne/kopiere"},
      {
          "Image_Stabilzing", "Bildestabilisering"},
      {
          "Main_Power_Off", "Hovedstr\u00F8m AV"},
      {
          "DoorIsOpen", "D\u00F8r en \u00E5pen"},
      {
          "Tray_Is_Open", "Skuff er \u00E5pen"},
      {
          "Deep_Sleep_Mode", "Sovemodus"},
      {
          "No_staples", "Ingen stifter"},
      {
          "No_Front_Staples", "Ingen frontstifter"},
      {
          "No_Back_Staples", "Ingen bakstifter"},
      {
          "No_Waste_Box", "Ingen papirkurv"},
      {
          "Waste_Paper_Box_Is_Full", "Papirkurven er full"},
      {
          "Main_Tray_Full", "Hovedskuffen er full"},
      {
          "Sub_Tray_Full", "Underskuffen er full"},
      {
          "Booklet_Tray_Full", "Hefteskuffen er full"},
      {
          "Trimmer_Full", "Trimmeren er full"},
      {
          "Check_Power_Cables", "Sjekk str\u00F8m og  ledninger"},
      {
          "No_Cyan_Toner", "Ingen cyan-toner"},
      {
          "No_Magenta_Toner", "Ingen magenta-toner"},
      {
          "No_Yellow_Toner", "Ingen yellow-toner"},
      {
          "No_Black_Toner", "Ingen black-toner"},
      {
          "Waste_toner_not_set", "Flaske for brukt toner ikke angitt"},
      {
          "Waste_toner_full", "Flakse for brukt toner full"},
      {
          "Cover_Open", "Deksel \u00E5pent"},
      {
          "Remove_Finisher_Paper", "Fjern papir fra bearbeideren"},
      {
          "Output_Tray", "Utmatingsskuff"},
      {
          "Post_sheet_inserter", "Postskilleark"},
      {
          "Booklet_finisher", "Heftebearbeider"},
      {
          "Stapler_finisher", "Stiftebearbeider"},
      {
          "Trimmer_Unit", "Timmerenhet"},
      {
          "Punch_Kit", "Hullesett"},
      {
          "Ok", "OK"},
      {
          "Output_tray_full", "Utmatingsskuffen er full"},
      {
          "Upper_tray_Empty", "\u00D8vre skuffen er tom"},
      {
          "Lower_tray_Empty", "Nedre skuffen er tom"},
      {
          "Upper_tray_full", "\u00D8vre skuffen er full"},
      {
          "Stack_tray_full", "Stableskuffen er full"},
      {
          "Fold_tray_full", "Stableskuffen er full"},
      {
          "No_staples", "Ingen stifter"},
      {
          "Rear_stapler_empty", "Bakre stifteren er tom"},
      {
          "Front_stapler_empty", "Fremste stifteren er tom"},
      {
          "No_wastebasket_box", "Ingen avfallsboks"},
      {
          "Wastepaper_full", "Papirkurven er full"},
      {
          "Holes2", "2 hull"},
      {
          "Holes3", "3 hull"},
      {
          "Holes4", "4 hull"},
      {
          "Broken", "\u00D8delagt"},
      { "IbexTonerStatus100",
          "OK"},
      {
          "IbexTonerStatus25", "Nesten tom"},
      {
          "IbexTonerStatus0", "Tom"},
      {
          "IbexWasteStatus100", "Tom"},
      {
          "IbexWasteStatus25", "Nesten full"},
      {
          "IbexWasteStatus0", "Full"},
      {
          "IbexWasteStatus-1", "Ikke angitt"},
      {
          "Power_Saver", "Str\u00F8msparing"},
      {
          "Off_Line", "Ikke tilkoblet"},
      {
          "Check_Consumables_Parts", "Sjekk forbruksdeler"},
      {
          "Call_Service_Technician", "Tilkall teknisk hjelp"},
      {
          "Stacker_Full", "Stableren full"},
      {
          "Stacker_Broken", "Stableren \u00F8delagt"},
      {
          "Stacker_Paper_Jam", "Papirstopp ved stableren"},
      {
          "Stapler_Empty", "Stableren tom"},
      {
          "Cover_Open", "Deksel \u00E5pent"},
      {
          "Booklet_Paper_Jam", "Papirstopp ved bearbeideren"},
      {
          "Toner_Empty", "Toner tom"},
      {
          "Trimmer_Full", "Trimmer full"},
      {
          "Trash_Box_Full", "Avfallsboks full"},
      {
          "Simple_Output_Tray", "Utmatingsskuff for enkel utskrift"},
      {
          "Post_Inserter", "Postskilleark"},
      {
          "Staple_Finisher", "Stiftebearbeider"},
      {
          "Staple_Fold_Finisher", "Bearbeider for stift & fals"},
      {
          "Trimmer_Unit", "Timmerenhet"},
      {
          "Punch_Kit", "Hullesett"},
      {
          "Standard_", "Standard"},
      {
          "HCS_", "HCS"},
      {
          "Booklet_Finisher_", "Heftebearbeider"},
      {
          "Trimmer_", "Trimmer"},
      {
          "Output_tray", "Utmatingsskuff"},
      {
          "PI_Upper", "PI-\u00D8vre"},
      {
          "PI_Lower", "PI-Nedre"},
      {
          "Sub_tray", "Underskuff"},
      {
          "Main_tray", "Hovedskuff"},
      {
          "Booklet_tray", "Hefteskuff"},
      {
          "Back_staples", "Bakre stifter"},
      { "Front_staples",
          "Frontstifter"},
      {
          "Waste_paper_box", "Papirkurv"},
      {
          "holes_2", "2 hull"},
      {
          "holes_3", "3 hull"},
      {
          "holes_4", "4 hull"},
      {
          "FinisherState0", " "},
      {
          "FinisherState1", "Full"},
      {
          "FinisherState-1", "Mangler"},
      {
          "FeedererState0", " "},
      {
          "FeedererState1", "Tom"},
      {
          "Punch0", " "},
      {
          "Punch1", "\u00D8delagt"},
      {
          "FinisherState2", "Papirstopp"},
      {
          "FinisherState3", "Stableren tom"},
      {
          "FinisherState4", "Deksel \u00E5pnet"},
      {
          "FinisherState5", "Avfallsboks full"},
      {
          "Toners", "Tonere"},
      {
          "Waste", "Brukt toner"},
      {
          "KimTonerStatus100", "OK"},
      {
          "KimTonerStatus25", "Lav"},
      {
          "KimTonerStatus0", "Tom"},
      {
          "KimWasteStatus100", "Tom"},
      {
          "KimWasteStatus25", "Nesten full "},
      {
          "KimWasteStatus0", "Full"},
      {
          "PfuTonerStatus0", "Tom"},
      {
          "PfuTonerStatus5", "5 %"},
      {
          "PfuTonerStatus10", "10 %"},
      {
          "PfuTonerStatus15", "15 %"},
      {
          "PfuTonerStatus20", "20 %"},
      {
          "PfuTonerStatus25", "25 %"},
      {
          "PfuTonerStatus30", "30 %"},
      {
          "PfuTonerStatus35", "35 %"},
      {
          "PfuTonerStatus40", "40 %"},
      {
          "PfuTonerStatus45", "45 %"},
      {
          "PfuTonerStatus50", "50 %"},
      {
          "PfuTonerStatus55", "55 %"},
      {
          "PfuTonerStatus60", "60 %"},
      {
          "PfuTonerStatus65", "65 %"},
      {
          "PfuTonerStatus70", "70 %"},
      {
          "PfuTonerStatus75", "75 %"},
      {
          "PfuTonerStatus80", "80 %"},
      {
          "PfuTonerStatus85", "85 %"},
      {
          "PfuTonerStatus90", "90 %"},
      {
          "PfuTonerStatus95", "95 %"},
      {
          "PfuTonerStatus100", "100 %"},
      {
          "PfuTonerChargerStatus0", "Klar"},
      {
          "PfuTonerChargerStatus1", "Nesten liv"},
      {
          "PfuTonerChargerStatus2", "M\u00E5 skifte"},
      {
          "CyanCharger", "Cyan-lader"},
      {
          "MagentaCharger", "Magenta-lader"},
      {
          "YellowCharger", "Yellow-lader"},
      {
          "BlackCharger", "Black-lader"},
      {
          "PfuWasteStatus0", "Klar"},
      {
          "PfuWasteStatus1", "Nesten full"},
      {
          "PfuWasteStatus2", "Full"},
      {
          "PfuWasteStatus3", "Skift"},
      {
          "Waste_Bottle", "Avfallsflaske"},
      {
          "PfuFuserStatus0", "Klar"},
      {
          "PfuFuserStatus1", "Nesten liv"},
      {
          "PfuFuserStatus2", "M\u00E5 skifte"},
      {
          "Fuser_cleaner", "Fuserrengj\u00F8rer"},
      {
          "ShizafonOutputTrayTriFold_Full", "Utmatingsskuffen for trifals er full"},
      {
          "ShizafonNeedAttention_Consumables", "Skriverens forbruksmateriell trenger tilsyn"},
      {
          "ShizafonFinisherStatusReady", "Klar"},
      {
          "ShizafonFinisherStatusBroken", "\u00D8delagt"},
      {
          "ShizafonFinisherStatusEmpty", "Tom"},
      {
          "ShizafonFinisherStatusFull", "Full"},
      {
          "ShizafonFinisherStatusUnavailable", "Utilgjengelig"},
      {
          "ShizafonFinisherStatusMisplaced", "Feilplassert"},
      {
          "ShizafonFinisherTriFoldTray", "Utmatingsskuff for trifals"},
      {
          "ShizafonFinisherBookletTray", "Heftemakerskuff"},
      {
          "ShizafonFinisherStackerTray", "Stableskuff"},
      {
          "ShizafonFinisherTopTray", "Toppskuff"},
      {
          "ShizafonFinisherOCT", "OCT"},
      {
          "ShizafonFinisherSCT", "SCT"},
      {
          "ShizafonFinisherStatusBrokenFront", "\u00D8delagt (front)"},
      {
          "ShizafonFinisherStatusEmptyFront", "Tom (front)"},
      {
          "ShizafonFinisherStatusBrokenRear", "\u00D8delagt (bak)"},
      {
          "ShizafonFinisherStatusEmptyRear", "Tom (bak)"}};

  /**
   * Takes no arguments and gives back the whole key/value table in one call. The annotation makes
   * compilation fail if SpireResourceBundle and its ancestors declare no getContents() with this
   * signature, so a rename or signature change there is caught here. The method reads only the
   * static field, so it returns the same result for every instance and on every call.
   */
  @Override
  public Object[][] getContents()
  {
    // The same array object is returned on each call, not a copy. The final modifier fixes only
    // the field's reference, not the rows inside the array. So if any caller changes a row, every
    // later call and every instance sees that change, because the field is static.
    return contents;
  }
}
