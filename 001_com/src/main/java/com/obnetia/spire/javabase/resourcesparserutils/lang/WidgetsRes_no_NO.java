/*
 * Supplies Norwegian display text for printer settings as a fixed table of key and text pairs. The
 * settings covered are resolutions, colour and duplex modes, trays, custom paper profiles, paper
 * weight ranges, media types, finisher trays, image quality levels, tray states, orientation and
 * units. Each row is a two-element String array: the first element is the lookup key and the
 * second is the text to show. The class keeps no state beyond that static table, and the one
 * method it declares hands the table out unchanged.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Keys are matched as written, so spaces and case count. The one-sided print key "1Sided " ends in
 * a space, and a lookup without that space will not reach its row. Resolution keys, model-code
 * keys and some short codes map to themselves, so the shown text equals the key. A few keys occur
 * twice: 106_135_gsm, COATED, UNCOATED and TrayStatus0 to TrayStatus5. Each repeat carries the
 * same text as its first row, so whichever row a lookup keeps gives the same words, and editing
 * one of a pair means editing its twin. The table is built as String[][] but typed Object[][], so
 * storing a non-String into a row throws ArrayStoreException at run time.
 */
public class WidgetsRes_no_NO extends SpireResourceBundle
{

      //~ Contents string ------------------------------------------------
      
    static final Object[][] contents = new String[][]
    {
       //~ Resolution
        {"200_dpi", "200_dpi"},
        {"300_dpi", "300_dpi"},
        {"400_dpi", "400_dpi"},
        {"600_dpi", "600_dpi"},

       //~ PrintSidePerUsedschemeChoice
        {"1Sided ", "1Sided "},
        {"2SidedHTH", "2SidedHTH"},
        {"2SidedHTT", "2SidedHTT"},


        {"Color", "Farge"},
        {"Grayscale", "Gråtone"},
        {"B_W", "Svart og hvit"},
        
        {"Duplex_None", "Simplex"},
        {"DuplexHeadToHead", "Dupleks (HTH)"},
        {"DuplexHeadToToe", "Dupleks (HTT)"},

        {"Tray1", "Skuff 1"},
        {"Tray2", "Skuff 2"},
        {"Tray3", "Skuff 3"},
        {"Tray4", "Skuff 4"},
        {"HCF", "HCF"},


        {"CustomPaperProfileNone", "Ingen"},
        {"CustomPaperProfile1", "Tilpasset profil 1"},
        {"CustomPaperProfile2", "Tilpasset profil 2"},
        {"CustomPaperProfile3", "Tilpasset profil 3"},
        {"CustomPaperProfile4", "Tilpasset profil 4"},
        {"CustomPaperProfile5", "Tilpasset profil 5"},
        {"CustomPaperProfile6", "Tilpasset profil 6"},
        {"CustomPaperProfile7", "Tilpasset profil 7"},
        {"CustomPaperProfile8", "Tilpasset profil 8"},
        {"CustomPaperProfile9", "Tilpasset profil 9"},
        {"CustomPaperProfile10", "Tilpasset profil 10"},


        {"64_74_gsm", "64-74 g/m2"},
        {"75_105_gsm", "75-105 g/m2"},
        {"106_135_gsm", "106-135 g/m2"},
        {"136_150_gsm", "136-150 g/m2"},
        {"151_220_gsm", "151-220 g/m2"},
        {"221_300_gsm", "221-300 g/m2"},

        {"64_80_gsm", "64-80 g/m2"},        
        {"81_105_gsm", "81-105 g/m2"},   
        {"221_280_gsm", "221-280 g/m2"},   

        {"60_80_gsm", "60-80 g/m2" },
        {"136_186_gsm", "136-186 g/m2" },
        {"187_220_gsm", "187-220 g/m2" },
        {"75_80_gsm", "75-80 g/m2" },
        {"106_162_gsm", "106-162 g/m2" },
        {"163_209_gsm", "163-209 g/m2" },
        {"210_256_gsm", "210-256 g/m2" },
        {"WeightUndefined", "Bruk skriverinnstillinger"},

        {"106_135_gsm", "106-135 g/m2" },        
        {"136_162_gsm", "136-162 g/m2" },   
        {"257_300_gsm", "257-300 g/m2" },   

        {"DFA", "DFA"},

        
        {"HCSS", "HCSS"},
        {"EHCS", "EHCS"},
        {"OCT", "OCT"},


       {"Paper", "Papir"},
       {"Transparency", "Transparenter"},
        {"MediaTypePlainPaper", "Vanlig papir"},
        {"MediaTypeHeavyPlainPaper", "Tungt vanlig papir"},
        {"MediaTypeThinCardStock", "Tynn kartong"},
        {"MediaTypeThickCardStock", "Tykk kartong"},
        {"MediaTypeLetterhead", "Brevhode"},
        {"MediaTypePhotoPaper", "Fotopapir"},
        {"MediaTypeUndefined", "Bruk skriverinnstillinger"},
        {"MediaTypeBond", "Bond (81-98g/m2)"},
        {"MediaTypeBond_S", "Bond S (99-105g/m2)"},
        {"MediaTypePlain", "Vanlig (71-80g/m2)"},
        {"MediaTypeRecycled", "Resirkulert (71-80g/m2)"},
        {"MediaTypeThin", "Tynt vanlig (64-70g/m2)"},
        {"MediaTypeHeavyweight1_A", "Tungt 1A (127-169g/m2)"},
        {"MediaTypeHeavyweight_FA", "Tungt FA (127-128 g/m2)"},
        {"MediaTypeHeavyweight1_B", "Tungt 1B (99-105g/m2)"},
        {"MediaTypeHeavyweight1_C", "Tungt 1C (106-126 g/m2)"},
        {"MediaTypeHeavyweight1_S", "Tungt 1S (99-169 g/m2)"},
        {"MediaTypeHeavyweight_FS", "Tungt FS (99-128 g/m2)"},
        {"MediaTypeCoated1", "Bestrøket 1 (120-169g/m2)"},
        {"MediaTypeCoatedF", "Bestrøket F (120-128 g/m2)"},
        {"MediaTypeCoated_1G", "Bestrøket 1 glanset (120-169 g/m2)"},
        {"MediaTypeGloss_1A", "Glanset 1A (127-169 g/m2)"},
        {"MediaTypeGloss_1C", "Glanset 1C (106-126 g/m2)"},
        {"MediaTypeHeavyweight2_A", "Tungt 2A (170-255g/m2)"},
        {"MediaTypeHeavyweight2_S", "Tungt 2S (170-255g/m2)"},
        {"MediaTypeCoated2", "Bestrøket 2 (170-220 g/m2)"},
        {"MediaTypeTransparency", "Transparenter"},
        {"MediaTypeLabel", "Etiketter"},
        {"MediaTypePostcard", "Postkort"},
        {"MediaTypeEnvelope", "Konvolutt"},
        {"MediaTypeLightweight", "Lett (55-63 g/m2)"},
        {"MediaTypeIbexNormal", "Normal"},
        {"MediaTypeIbexRecycled", "Resirkulert"},
        {"MediaTypeIbexColor", "Farge"},
        {"MediaTypeIbexFine", "Fin"},
        {"MediaTypeIbexCoated", "Bestrøket"},
        {"MediaTypeIbexColorSpecial", "Farge spesial"},
        {"MediaTypeIbexTabPaper", "Skilleark"},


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


        {"SCT", "SCT"},

        {"Advanced", "Avansert bearbeiding"},
        {"Professional", "Profesjonell bearbeiding"},
        {"LightProduction", "Bearbeiding av lysproduksjon"},

        {"Trust_Mark_Off", "av"},
        {"Trust_Mark_Type_1", "Type 1"},
        {"Trust_Mark_Type_2", "Type 2"},
        {"Trust_Mark_Type_3", "Type 3"},
        {"Trust_Mark_Type_4", "Type 4"},
        {"Trust_Mark_Type_5", "Type 5"},

        {"Finisher_Booklet_Sub_Tray", "Underskuff for hefte"},
        {"Finisher_Booklet_Main_Tray", "Hovedskuff for hefte"},
        {"Finisher_Booklet_Fold_Tray", "Foldskuff for hefte"},
        {"Finisher_Stapler_Sub_Tray", "Underskuff for stifting"},
        {"Finisher_Stapler_Main_Tray", "Hovedskuff for stifting"},
        {"Finisher_Multi_Tri_Fold_In", "Multi trifold-inn"},
        {"Finisher_Saddle_Stich_Sub_Tray", "Underskuff for ryggstifting"},
        {"Finisher_Saddle_Stich_Main_Tray", "Hovedskuff for ryggstifting"},
        {"Finisher_Multifold_Sub_Tray", "Underskuff for multifold"},
        {"Finisher_Multifold_Main_Tray", "Hovedskuff for multifold"},
        {"Finisher_Stacker_Sub_Tray", "Underskuff for stabling"},
        {"Finisher_Stacker_Main_Tray", "Hovedskuff for stabling"},
        {"Finisher_Paper_Exit_Tray", "Papirutmatingsskuff"},

        {"FinisherSCTTray", "SCT"},
        {"FinisherOCTTray", "OCT"},
        {"FinisherBookletTray", "Heftemakerskuff"},
        {"FinisherTriFoldTray", "Utmatingsskuff for trifold"},
        {"FinisherStackerTray", "Stableskuff"},

        {"MediaTypeC2DPlain", "Vanlig (64-105 g/m2)"},
        {"MediaTypeC2DHeavyweight1_A", "Tungt 1 (105-176 g/m2)"},
        {"MediaTypeC2DHeavyweight2_A", "Tungt 2 (177-220 g/m2)"},
        {"MediaTypeC2DHeavyweight2_B", "Tungt 2 (221-300 g/m2)"},
        {"MediaTypeC2DCoated_1", "Bestrøket 1 (105-176 g/m2)"},
        {"MediaTypeC2DCoated_2A", "Bestrøket 2 (177-176 g/m2)"},
        {"MediaTypeC2DCoated_2B", "Bestrøket 2 (221-280 g/m2)"},
        {"MediaTypeC2DLabel_1", "Etiketter 1 (105-176 g/m2)"},
        {"MediaTypeC2DLabel_2", "Etiketter 2"},
        {"MediaTypeC2DTabbedStock1", "Skillearktype 1 (105-176 g/m2)"},
        {"MediaTypeC2DTabbedStock2", "Skillearktype 2 (177-280 g/m2)"},
        {"MediaTypeC2DPrePunched", "Hullet"},
        {"MediaTypeC2DRecycled", "Resirkulert (64-105 g/m2)"},
        {"MediaTypeC2DCustom_1", "Tilpasset 1 (64-105 g/m2)"},
        {"MediaTypeC2DCustom_2", "Tilpasset 2 (64-105 g/m2)"},
        {"MediaTypeC2DCustom_3", "Tilpasset 3 (64-105 g/m2)"},
        {"MediaTypeC2DCustom_4", "Tilpasset 4 (64-105 g/m2)"},
        {"MediaTypeC2DCustom_5", "Tilpasset 5 (64-105 g/m2)"},


        {"MediaTypeCoatedWeight1", "Bestrøket 64-78 g/m2"},
        {"MediaTypeCoatedWeight2", "Bestrøket 79-104 g/m2"},
        {"MediaTypeCoatedWeight3", "Bestrøket 105-128 g/m2"},
        {"MediaTypeCoatedWeight4", "Bestrøket 129-157 g/m2"},
        {"MediaTypeCoatedWeight5", "Bestrøket 158-280 g/m2"},
        {"MediaTypeUncoatedWeight1", "Ubestrøket 64-80 g/m2"},
        {"MediaTypeUncoatedWeight2", "Ubestrøket 81-104 g/m2"},
        {"MediaTypeUncoatedWeight3", "Ubestrøket 105-128 g/m2"},
        {"MediaTypeUncoatedWeight4", "Ubestrøket 129-200 g/m2"},
        {"MediaTypeUncoatedWeight5", "Ubestrøket 201-280 g/m2"},


        {"ImageQualityUndefined",   "Bruk skriverinnstillinger"},
        {"ImageQualityPlainA",      "Vanlig A (64-80 g/m2)"},
        {"ImageQualityPlainB",      "Vanlig B (81-105 g/m2)"},
        {"ImageQualityPlainC",      "Vanlig C"},
        {"ImageQualityPlainS1",     "Vanlig - spesial 1"},
        {"ImageQualityPlainS2",     "Vanlig - spesial 2"},
        {"ImageQualityRecycleA",    "Resirkulert A (64-80 g/m2)"},
        {"ImageQualityRecycleB",    "Resirkulert B (81-105 g/m2)"},
        {"ImageQualityHeavyWeight_1A",      "Tungt 1A (105-128 g/m2)"},
        {"ImageQualityHeavyWeight_1B",      "Tungt 1B (129-176 g/m2)"},
        {"ImageQualityHeavyWeight_1S1",     "Tungt 1 - Spesial 1"},
        {"ImageQualityHeavyWeight_1S2",     "Tungt 1 - Spesial 2"},
        {"ImageQualityHeavyWeight_2A",      "Tungt 2A (177-256 g/m2)"},
        {"ImageQualityHeavyWeight_2B",      "Tungt 2B (257-300 g/m2)"},
        {"ImageQualityHeavyWeight_2C",      "Tungt 2C"},
        {"ImageQualityHeavyWeight_2D",      "Tungt 2D"},
        {"ImageQualityHeavyWeight_2E",      "Tungt 2E - Konvolutt"},
        {"ImageQualityHeavyWeight_2S1",     "Tungt 2 - Spesial 1"},
        {"ImageQualityHeavyWeight_2S2",     "Tungt 2 - Spesial 2"},
        {"ImageQualityCoated_1A",           "Bestrøket 1A (105-128 g/m2)"},
        {"ImageQualityCoated_1B",           "Bestrøket 1B (129-176 g/m2)"},
    
    //for Nita Special
        {"MediaPosition1", "Medieposisjon1"},
        {"MediaPosition2", "Medieposisjon2"},
        {"MediaPosition3", "Medieposisjon3"},
        {"MediaPosition4", "Medieposisjon4"},
        {"MediaPosition5", "Medieposisjon5"},
        {"MediaPosition6", "Medieposisjon6"},
        {"MediaPosition7", "Medieposisjon7"},
        {"MediaPosition8", "Medieposisjon8"},
        {"MediaPosition9", "Medieposisjon9"},
        {"MediaPosition10", "Medieposisjon10"},
        {"MediaPosition11", "Medieposisjon11"},
        {"MediaPosition12", "Medieposisjon12"},
        {"MediaTypeNitaiUndefined", "Bruk skriverinnstillinger"},
        {"MediaTypeNitaiPlain", "Vanlig"},
        {"MediaTypeNitaiColorCopy", "Fargekopi"},
        {"MediaTypeNitaiColor", "Farget"},
        {"MediaTypeNitaiFine", "Høy kvalitet"},
        {"MediaTypeNitaiCoatedGL", "Bestrøket, glanset for laser"},
        {"MediaTypeNitaiCoatedML", "Bestrøket, matt for laser"},
        {"MediaTypeNitaiCoatedGO", "Bestrøket, glanset for offset"},
        {"MediaTypeNitaiCoatedMO", "Bestrøket, matt for offset"},
        {"MediaTypeNitaiTransparent", "Transparenter"},

        //for Inserter
        {"DFAFunctionA",    "A"},
        {"DFAFunctionB",    "B"},
        {"DFAFunctionC",    "C"},
        {"DFAFunctionD",    "D"},
        
        //for Trim
        {"Coated_","Bestrøket"},
        {"Uncoated_","Ubestrøket" },
        {"Ready_","Klar" },
        {"Broken_","Ødelagt" },
        {"Empty_","Tom" },
        {"Out_Of_Place","Ute av stilling" },
         {"Size_Error","Størrelsesfeil" },
        {"Diagnostic_","Diagnose" },
        
        {"COATED","Bestrøket"},
        {"UNCOATED","Ubestrøket" },
        {"TrayStatus0","Klar" },
        {"TrayStatus1","Ødelagt" },
        {"TrayStatus2","Tom" },
        {"TrayStatus3","Ute av stilling" },
        {"TrayStatus4","Størrelsesfeil" },
        {"TrayStatus5","Diagnose" },
        
        {"Portrait","Stående"},
        {"Landscape","Liggende" },
        {"COATED","Bestrøket"},
        {"UNCOATED","Ubestrøket" },
        {"TrayStatus0","Klar" },
        {"TrayStatus1","Ødelagt" },
        {"TrayStatus2","Tom" },
        {"TrayStatus3","Ute av stilling" },
        {"TrayStatus4","Størrelsesfeil" },
        {"TrayStatus5","Diagnose" },
      //for Hole Punch
       {"None_Punched_Paper","Papir uten hull" },
       {"Punched_Paper","Hullet papir" },
    //for Color
       {"None_Colored_Paper","Papir uten farge" },
       {"Colored_Paper","Farget papir" },
       
      //unit
      {"gsm","g/m2"},
      {"Side_2","Side 2"},
     };
    
    /**
     * Returns the whole table for the base class to read. Several families follow patterns that
     * matter when adding rows. Weight keys write the range with underscores and the text uses a
     * hyphen, so "64_74_gsm" shows "64-74 g/m2". TrayStatus0 to TrayStatus5 carry the same texts
     * as Ready_, Broken_, Empty_, Out_Of_Place, Size_Error and Diagnostic_, in that order; for
     * example, TrayStatus3 and Out_Of_Place both read "Ute av stilling". Many media-type texts
     * embed their gram range, as in "Tungt 2A (177-256 g/m2)", so changing a range means editing
     * the text itself.
     */
    @Override
    public Object[][] getContents()
  {
      // The static array itself comes back on every call, not a copy. Changing a row through the
      // returned reference therefore changes the text for every later user of this class. Rows
      // come back in the order they are written above, including both copies of each repeated key.
      return contents;
  }
}
