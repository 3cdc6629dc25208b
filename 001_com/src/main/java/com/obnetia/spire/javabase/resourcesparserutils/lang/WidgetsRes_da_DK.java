package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * A resource bundle that has all the da_DK strings
 */
public class WidgetsRes_da_DK extends SpireResourceBundle {

  //****************************************************************************
  // Public Methods
  //****************************************************************************

  /**
   * Overrides getContents.
   *
   * @return Object[][] All the key/value pairs for this ResourceBundle.
   */
  @Override
  public Object[][] getContents() { return contents; }

    /**
   * This string array has the resource string entries for this ResourceBundle.
   */
  static final Object[][] contents = new String[][]
  {
  {"200_dpi", "200_dpi"},
  {"300_dpi", "300_dpi"},
  {"400_dpi", "400_dpi"},
  {"600_dpi", "600_dpi"},
  {"1Sided ", "1-sidet "},
  {"2SidedHTH", "2-SidetHTH"},
  {"2SidedHTT", "2-SidetHTT"},

// Color
  {"Color", "Farve"},
  {"Grayscale", "Gråtoneskala"},
  {"B_W", "Sort-hvid"},

  {"Duplex_None", "Simplex"},
  {"DuplexHeadToHead", "Duplex (HTH)"},
  {"DuplexHeadToToe", "Duplex (HTT)"},

  {"Tray1", "Bakke 1"},
  {"Tray2", "Bakke 2"},
  {"Tray3", "Bakke 3"},
  {"Tray4", "Bakke 4"},
  {"HCF", "HCF"},

  {"CustomPaperProfileNone","Ingen"},
  {"CustomPaperProfile1","Brugerdefineret profil 1"},
  {"CustomPaperProfile2","Brugerdefineret profil 2"},
  {"CustomPaperProfile3","Brugerdefineret profil 3"},
  {"CustomPaperProfile4","Brugerdefineret profil 4"},
  {"CustomPaperProfile5","Brugerdefineret profil 5"},
  {"CustomPaperProfile6","Brugerdefineret profil 6"},
  {"CustomPaperProfile7","Brugerdefineret profil 7"},
  {"CustomPaperProfile8","Brugerdefineret profil 8"},
  {"CustomPaperProfile9","Brugerdefineret profil 9"},
  {"CustomPaperProfile10","Brugerdefineret profil 10"},

//Weight

  {"64_74_gsm", "64-74 g/m2"},
  {"75_105_gsm", "75-105 g/m2"},
  {"106_135_gsm", "106-135 g/m2"},
  {"136_150_gsm", "136-150 g/m2"},
  {"151_220_gsm", "151-220 g/m2"},
  {"221_300_gsm", "221-300 g/m2"},

// Weight_C2D
  {"64_80_gsm", "64-80 g/m2"},
  {"81_105_gsm", "81-105 g/m2"},
  {"221_280_gsm", "221-280 g/m2"},

  {"60_80_gsm", "60-80 g/m2"},
  {"136_186_gsm", "136-186 g/m2"},
  {"187_220_gsm", "187-220 g/m2"},

  {"75_80_gsm", "75-80 g/m2"},
  {"106_162_gsm", "106-162 g/m2"},
  {"163_209_gsm", "163-209 g/m2"},
  {"210_256_gsm", "210-256 g/m2"},
// Weight Undefined
  {"WeightUndefined", "Brug printerindstillinger"},
  {"106_135_gsm", "106-135 g/m2"},
  {"136_162_gsm", "136-162 g/m2"},
  {"257_300_gsm", "257-300 g/m2"},

 {"DFA", "DFA"},
 {"HCSS", "HCSS"},
 {"EHCS", "EHCS"},
 {"OCT", "OCT"},

//Media Type
 {"Paper", "Papir"},
 {"Transparency", "Transparent"},

// Media Type Names
 {"MediaTypePlainPaper","Almindeligt papir"},
 {"MediaTypeHeavyPlainPaper","Kraftigt almindeligt papir"},
 {"MediaTypeThinCardStock","Tyndt karton"},
 {"MediaTypeThickCardStock","Tykt karton"},
 {"MediaTypeLetterhead","Brevpapir"},
 {"MediaTypePhotoPaper","Fotopapir"},

// Media Types Names
 {"MediaTypeUndefined","Brug printerindstillinger"},
 {"MediaTypeBond","Bond (81-98 g/m2)"},
 {"MediaTypeBond_S" ,"Bond S (99-105 g/m2)"},
 {"MediaTypePlain" ,"Almindeligt (71-80 g/m2)"},
 {"MediaTypeRecycled" ,"Genbrugspapir (71-80 g/m2)"},
 {"MediaTypeThin" ,"Tyndt almindeligt (64-70 g/m2)"},
 {"MediaTypeHeavyweight1_A" ,"Heavyweight 1A (127-169 g/m2)"},
 {"MediaTypeHeavyweight_FA" ,"Heavyweight FA (127-128 g/m2)"},
 {"MediaTypeHeavyweight1_B" ,"Heavyweight 1B (99-105 g/m2)"},
 {"MediaTypeHeavyweight1_C" ,"Heavyweight 1C (106-126 g/m2)"},
 {"MediaTypeHeavyweight1_S" ,"Heavyweight 1S (99-169 g/m2)"},
 {"MediaTypeHeavyweight_FS" ,"Heavyweight FS (99-128 g/m2)"},
 {"MediaTypeCoated1" ,"Belagt 1 (120-169 g/m2)"},
 {"MediaTypeCoatedF" ,"Belagt F (120-128 g/m2)"},
 {"MediaTypeCoated_1G" ,"Belagt 1 blankt (120-169 g/m2)"},
 {"MediaTypeGloss_1A" ,"Blankt 1A (127-169 g/m2)"},
 {"MediaTypeGloss_1C" ,"Blankt 1C (106-126 g/m2)"},
 {"MediaTypeHeavyweight2_A" ,"Heavyweight 2A (170-255 g/m2)"},
 {"MediaTypeHeavyweight2_S" ,"Heavyweight 2S (170-255 g/m2)"},
 {"MediaTypeCoated2" ,"Belagt 2 (170-220 g/m2)"},
 {"MediaTypeTransparency","Transparent"},
 {"MediaTypeLabel", "Etiketter"},
 {"MediaTypePostcard", "Postkort"},
 {"MediaTypeEnvelope", "Konvolut"},
 {"MediaTypeLightweight" ,"Lightweight (55-63 g/m2)"},

// Ibex Media Types
 {"MediaTypeIbexNormal" , "Normal"},
 {"MediaTypeIbexRecycled" , "Genbrugspapir"},
 {"MediaTypeIbexColor" , "Farve"},
 {"MediaTypeIbexFine" , "Fin"},
 {"MediaTypeIbexCoated" , "Belagt"},
 {"MediaTypeIbexColorSpecial" , "Specialfarve"},
 {"MediaTypeIbexTabPaper" , "Fanepapir"},

// Finisher Types
 {"FS-607", "FS-607"},
 {"FS-515", "FS-515"},
 {"SD-504", "SD-504"},
 {"FD-502", "FD-502"},
 {"LS-503", "LS-503"},
 {"FD-502_and_FS-515", "FD-502 og FS-515"},
 {"LS-503_and_FS-515", "LS-503 og FS-515"},
 {"LS-503_and_SD-504", "LS-503 og SD-504"},
 {"FD-502_and_LS-503", "FD-502 og LS-503"},
 {"FD-502_and_SD-504", "FD-502 og SD-504"},


//Finisher Types

 {"SCT", "SCT"},
 {"Advanced", "Avanceret efterbehandler"},
 {"Professional", "Professionel efterbehandler"},
 {"LightProduction", "Efterbehandler af let produktion"},


//Trust Mark
 {"Trust_Mark_Off", "Fra"},
 {"Trust_Mark_Type_1", "Type 1"},
 {"Trust_Mark_Type_2", "Type 2"},
 {"Trust_Mark_Type_3", "Type 3"},
 {"Trust_Mark_Type_4", "Type 4"},
 {"Trust_Mark_Type_5", "Type 5"},


 {"Finisher_Booklet_Sub_Tray", "Underbakke til hæfte"},
 {"Finisher_Booklet_Main_Tray", "Hovedbakke til hæfte"},

 {"Finisher_Booklet_Fold_Tray", "Foldebakke til hæfte"},

 {"Finisher_Stapler_Sub_Tray", "Underbakke til hæftemaskine"},
 {"Finisher_Stapler_Main_Tray","Hovedbakke til hæftemaskine"},

 {"Finisher_Multi_Tri_Fold_In" , "Multi Tri-Fold-in"},

 {"Finisher_Saddle_Stich_Sub_Tray", "Underbakke til midterhæftning"},
 {"Finisher_Saddle_Stich_Main_Tray", "Hovedbakke til midterhæftning"},


 {"Finisher_Multifold_Sub_Tray", "Underbakke til multifold"},
 {"Finisher_Multifold_Main_Tray", "Hovedbakke til multifold"},

 {"Finisher_Stacker_Sub_Tray", "Stabelunderbakke"},
 {"Finisher_Stacker_Main_Tray", "Stabelhovedbakke"},
 {"Finisher_Paper_Exit_Tray", "Papirudgangsbakke"},


// Finisher Tray Names
  {"FinisherSCTTray", "SCT"},
  {"FinisherOCTTray", "OCT"},
  {"FinisherBookletTray", "Hæftefremstillerbakke"},
  {"FinisherTriFoldTray", "Tre-fløjet outputbakke"},
  {"FinisherStackerTray", "Stabelbakke"},
  
// C2D Media Types
{"MediaTypeC2DPlain", "Almindelig (64-105 g/m2)"},
{"MediaTypeC2DHeavyweight1_A", "Heavyweight 1 (105-176 g/m2)"},
{"MediaTypeC2DHeavyweight2_A", "Heavyweight 2 (177-220 g/m2)"},
{"MediaTypeC2DHeavyweight2_B", "Heavyweight 2 (221-300 g/m2)" },
{"MediaTypeC2DCoated_1", "Belagt 1 (105-176 g/m2)"},
{"MediaTypeC2DCoated_2A", "Belagt 2 (177-220 g/m2)"},
{"MediaTypeC2DCoated_2B", "Belagt 2 (221-280 g/m2)"},
{"MediaTypeC2DLabel_1", "Etiketter 1 (105-176 g/m2)" },
{"MediaTypeC2DLabel_2", "Etiketter 2"},
{"MediaTypeC2DTabbedStock1", "Fanebladskarton 1 (105-176 g/m2)"},
{"MediaTypeC2DTabbedStock2", "Fanebladskarton 2 (177-280 g/m2)"},
{"MediaTypeC2DPrePunched", "Huludstanset"},
{"MediaTypeC2DRecycled", "Genbrugspapir (64-105 g/m2)" },
{"MediaTypeC2DCustom_1", "Brugerdefineret 1 (64-105 g/m2)" },
{"MediaTypeC2DCustom_2", "Brugerdefineret 2 (64-105 g/m2)" },
{"MediaTypeC2DCustom_3", "Brugerdefineret 3 (64-105 g/m2)" },
{"MediaTypeC2DCustom_4", "Brugerdefineret 4 (64-105 g/m2)" },
{"MediaTypeC2DCustom_5", "Brugerdefineret 5 (64-105 g/m2)" },

//Coated and uncoated Media Types by weight
 {"MediaTypeCoatedWeight1", "Belagt 64-78 g/m2"},
 {"MediaTypeCoatedWeight2", "Belagt 79-104 g/m2" },
 {"MediaTypeCoatedWeight3", "Belagt 105-128 g/m2" },
 {"MediaTypeCoatedWeight4", "Belagt 129-157 g/m2" },
 {"MediaTypeCoatedWeight5", "Belagt 158-280 g/m2" },
 {"MediaTypeUncoatedWeight1", "Uden belægning 64-80 g/m2"},
 {"MediaTypeUncoatedWeight2", "Uden belægning 81-104 g/m2" },
 {"MediaTypeUncoatedWeight3", "Uden belægning 105-128 g/m2"},
 {"MediaTypeUncoatedWeight4", "Uden belægning 129-200 g/m2" },
 {"MediaTypeUncoatedWeight5", "Uden belægning 201-280 g/m2"},


//Image quality Media Types
 {"ImageQualityUndefined", "Brug printerindstillinger"},
 {"ImageQualityPlainA", "Almindeligt A (64-80 g/m2)"},
 {"ImageQualityPlainB", "Almindelig B (81-105 g/m2)"},
 {"ImageQualityPlainC", "Almindelig C"},
 {"ImageQualityPlainS1", "Almindelig - Special 1"},
 {"ImageQualityPlainS2", "Almindelig - Special 2"},
 {"ImageQualityRecycleA", "Genbrugspapir A (64-80 g/m2)"},
 {"ImageQualityRecycleB", "Genbrugspapir B (81-105 g/m2)"},
 {"ImageQualityHeavyWeight_1A", "Heavyweight 1A (105-128 g/m2)" },
 {"ImageQualityHeavyWeight_1B", "Heavyweight 1B (129-176 g/m2)"},
 {"ImageQualityHeavyWeight_1S1", "Heavyweight 1 - Special 1"},
 {"ImageQualityHeavyWeight_1S2", "Heavyweight 1 - Special 2"},
 {"ImageQualityHeavyWeight_2A", "Heavyweight 2A (177-256 g/m2)"},
 {"ImageQualityHeavyWeight_2B", "Heavyweight 2B (257-300 g/m2)"},
 {"ImageQualityHeavyWeight_2C", "Heavyweight 2C"},
 {"ImageQualityHeavyWeight_2D", "Heavyweight 2D"},
 {"ImageQualityHeavyWeight_2E", "Heavyweight 2E - Konvolut" },
 {"ImageQualityHeavyWeight_2S1", "Heavyweight 2 - Special 1"},
 {"ImageQualityHeavyWeight_2S2", "Heavyweight 2 - Special 2"},
 {"ImageQualityCoated_1A", "Belagt 1A (105-128 g/m2)"},
 {"ImageQualityCoated_1B", "Belagt 1B (129-176 g/m2)"},

//Media positions
 {"MediaPosition1", "Medieposition1"},
 {"MediaPosition2", "Medieposition2"},
 {"MediaPosition3", "Medieposition3"},
 {"MediaPosition4", "Medieposition4"},
 {"MediaPosition5", "Medieposition5"},
 {"MediaPosition6", "Medieposition6"},
 {"MediaPosition7", "Medieposition7"},
 {"MediaPosition8", "Medieposition8"},
 {"MediaPosition9", "Medieposition9"},
 {"MediaPosition10", "Medieposition10" },
 {"MediaPosition11", "Medieposition11"},
 {"MediaPosition12", "Medieposition12"},

//Media Types  Supported by Nitai
 {"MediaTypeNitaiUndefined", "Brug printerindstillinger"},
 {"MediaTypeNitaiPlain", "Almindelig"},
 {"MediaTypeNitaiColorCopy", "Farvekopi"},
 {"MediaTypeNitaiColor", "Farvet"},
 {"MediaTypeNitaiFine", "Høj kvalitet"},
 {"MediaTypeNitaiCoatedGL", "Belagt blankt til laser"},
 {"MediaTypeNitaiCoatedML", "Belagt mat til laser"},
 {"MediaTypeNitaiCoatedGO", "Belagt blankt til offset"},
 {"MediaTypeNitaiCoatedMO", "Belagt mat til offset"},
 {"MediaTypeNitaiTransparent", "Transparent"},


// DFA Functions
{"DFAFunctionA", "A" },
{"DFAFunctionB", "B" },
{"DFAFunctionC", "C" },
{"DFAFunctionD", "D" },


//Paper coated states and tray states
 {"Coated_", "Belagt"},
 {"Uncoated_", "Uden belægning"},
 {"Ready_", "Klar"},
 {"Broken_", "Itu"},
 {"Empty_", "Tom"},
 {"Out_Of_Place", "Fejlplaceret"},
 {"Size_Error", "Formatfejl"},
 {"Diagnostic_", "Fejlfinding"},

 {"COATED", "Belagt"},
 {"UNCOATED", "Uden belægning"},
 {"TrayStatus0", "Klar"},
 {"TrayStatus1", "Itu"},
 {"TrayStatus2", "Tom"},
 {"TrayStatus3", "Fejlplaceret"},
 {"TrayStatus4", "Formatfejl"},
 {"TrayStatus5", "Fejlfinding"},


//Orientation Options
 {"Portrait", "Stående"},
 {"Landscape", "Liggende"},

// Paper Coated States
 {"COATED", "Belagt"},
 {"UNCOATED", "Uden belægning"},

// Paper States
 {"TrayStatus0", "Klar"},
 {"TrayStatus1", "Itu"},
 {"TrayStatus2", "Tom"},
 {"TrayStatus3", "Fejlplaceret"},
 {"TrayStatus4", "Formatfejl"},
 {"TrayStatus5", "Fejlfinding"},


//Paper Supply Options
 {"None_Punched_Paper", "Papir uden udstansning"},
 {"Punched_Paper", "Udstanset papir"},
 {"None_Colored_Paper", "Papir uden farve"},
 {"Colored_Paper", "Farvet papir"},
 {"gsm", "gsm"},
 {"Side_2", "Side 2"},

};
}
