/*
 * Holds the English display text for widget option keys: resolutions, sides, color modes, trays,
 * paper profiles, weight ranges, finishers, media types, image qualities, tray statuses and
 * orientations. Each row pairs a lookup key with its shown text. The bundle supplies this table
 * through getContents, so adding a label is done by adding one row. Several keys, such as
 * "106_135_gsm", "COATED", "UNCOATED" and "TrayStatus0" to "TrayStatus5", appear twice with
 * identical text. A change to one of these rows has to be made to both copies so the label doesn't
 * depend on which row is read. Key "1Sided " ends in a space, and lookups must include it.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The table is declared as String[][] but held as Object[][], so storing a non-String into any row
 * at runtime throws ArrayStoreException. Because of that, every value must stay a String. The key
 * "Side_2" has the same name as the key read when the second-side suffix is added to a media-type
 * label.
 */
public class WidgetsRes extends SpireResourceBundle {
    /**
     * Set of name - value pairs
     */
    static final Object[][] contents = new String[][] {
            { "200_dpi", "200_dpi"},
            { "300_dpi", "300_dpi"},
            { "400_dpi", "400_dpi"},
            { "600_dpi", "600_dpi"},
            
            { "1Sided ", "1Sided "},
            { "2SidedHTH", "2SidedHTH"},
            { "2SidedHTT", "2SidedHTT"},
            
            { "Color", "Color"},
            { "Grayscale", "Grayscale"},
            { "B_W", "Black and White"},
            
            { "Duplex_None", "Simplex"},
            { "DuplexHeadToHead", "Duplex (HTH)"},
            { "DuplexHeadToToe", "Duplex (HTT)"},
            { "Tray1", "Tray 1"},
            { "Tray2", "Tray 2"},
            { "Tray3", "Tray 3"},
            { "Tray4", "Tray 4"},
            { "HCF", "HCF"},
            
            { "CustomPaperProfileNone", "None"},
            { "CustomPaperProfile1", "Custom Profile 1"},
            { "CustomPaperProfile2", "Custom Profile 2"},
            { "CustomPaperProfile3", "Custom Profile 3"},
            { "CustomPaperProfile4", "Custom Profile 4"},
            { "CustomPaperProfile5", "Custom Profile 5"},
            { "CustomPaperProfile6", "Custom Profile 6"},
            { "CustomPaperProfile7", "Custom Profile 7"},
            { "CustomPaperProfile8", "Custom Profile 8"},
            { "CustomPaperProfile9", "Custom Profile 9"},
            { "CustomPaperProfile10", "Custom Profile 10"},
            
            { "64_74_gsm", "64-74 gsm"},
            { "75_105_gsm", "75-105 gsm"},
            { "106_135_gsm", "106-135 gsm"},
            { "136_150_gsm", "136-150 gsm"},
            { "151_220_gsm", "151-220 gsm"},
            { "221_300_gsm", "221-300 gsm"},
            { "64_80_gsm", "64-80 gsm"},
            { "81_105_gsm", "81-105 gsm"},            
            { "221_280_gsm", "221-280 gsm"},
            
            { "60_80_gsm","60-80 gsm"},
            { "136_186_gsm","136-186 gsm"},
            { "187_220_gsm","187-220 gsm"},
            
            { "75_80_gsm","75-80 gsm"},           
            { "106_162_gsm","106-162 gsm"},
            { "163_209_gsm","163-209 gsm"},
            { "210_256_gsm","210-256 gsm"},
            
            //Weight            
            { "WeightUndefined", "Use Printer Settings"},
            { "106_135_gsm", "106-135 gsm"},
            { "136_162_gsm", "136-162 gsm" },
            { "257_300_gsm", "257-300 gsm" },
            
            //Finisher
            { "DFA", "DFA"},
            { "HCSS", "HCSS" },
            { "EHCS", "EHCS" },
            { "OCT", "OCT" },
            
            //Coating
            { "Paper", "Paper" },
            { "Transparency", "Transparency" },
            
            //Media Type
            { "MediaTypePlainPaper", "Plain Paper" },
            { "MediaTypeHeavyPlainPaper", "Heavy Plain Paper" },
            { "MediaTypeThinCardStock", "Thin Card Stock" },
            { "MediaTypeThickCardStock", "Thick Card Stock" },
            { "MediaTypeLetterhead", "Letterhead" },
            { "MediaTypePhotoPaper", "Photo Paper" },
            
            //PS MediaTypes
            { "MediaTypeUndefined", "Use Printer Settings" },                                                                      
            { "MediaTypeBond", "Bond (81-98g/m2)" }, 
            { "MediaTypeBond_S", "Bond S (99-105g/m2)" }, 
            { "MediaTypePlain", "Plain (71-80g/m2)" }, 
            { "MediaTypeRecycled", "Recycled (71-80g/m2)" }, 
            { "MediaTypeThin", "Thin Plain (64-70g/m2)" }, 
            { "MediaTypeHeavyweight1_A", "Heavyweight 1A (127-169g/m2)" }, 
            { "MediaTypeHeavyweight_FA", "Heavyweight FA (127-128g/m2)" }, 
            { "MediaTypeHeavyweight1_B", "Heavyweight 1B (99-105g/m2)" }, 
            { "MediaTypeHeavyweight1_C", "Heavyweight 1C (106-126g/m2)" }, 
            { "MediaTypeHeavyweight1_S", "Heavyweight 1S (99-169g/m2)" }, 
            { "MediaTypeHeavyweight_FS", "Heavyweight FS (99-128g/m2)" }, 
            { "MediaTypeCoated1", "Coated 1 (120-169g/m2)" }, 
            { "MediaTypeCoatedF", "Coated F (120-128g/m2)" }, 
            { "MediaTypeCoated_1G", "Coated 1 Gloss (120-169g/m2)" }, 
            { "MediaTypeGloss_1A", "Gloss 1A (127-169g/m2)" },             
            { "MediaTypeGloss_1C", "Gloss 1C (106-126g/m2)" }, 
            { "MediaTypeHeavyweight2_A", "Heavyweight 2A (170-255g/m2)" }, 
            { "MediaTypeHeavyweight2_S", "Heavyweight 2S (170-255g/m2)" }, 
            { "MediaTypeCoated2", "Coated 2 (170-220g/m2)" }, 
            { "MediaTypeTransparency", "Transparency" }, 
            { "MediaTypeLabel", "Labels" }, 
            { "MediaTypePostcard", "Postcard" }, 
            { "MediaTypeEnvelope", "Envelope" }, 
            { "MediaTypeLightweight", "Lightweight (55-63g/m2)" },
            
            //IBEX            
            { "MediaTypeIbexNormal", "Normal" },
            { "MediaTypeIbexRecycled", "Recycled" },
            { "MediaTypeIbexColor", "Color" },
            { "MediaTypeIbexFine", "Fine" },
            { "MediaTypeIbexCoated", "Coated"},
            { "MediaTypeIbexColorSpecial", "Color Special" },
            { "MediaTypeIbexTabPaper", "Tab Paper" },
            
            //Finishers
            { "FS-607", "FS-607" },
            { "FS-515", "FS-515" },
            { "SD-504", "SD-504" },
            { "FD-502", "FD-502" },
            { "LS-503", "LS-503" },
            { "FD-502_and_FS-515", "FD-502 and FS-515" },
            { "LS-503_and_FS-515", "LS-503 and FS-515" },
            { "LS-503_and_SD-504", "LS-503 and SD-504" },
            { "FD-502_and_LS-503", "FD-502 and LS-503" },
            { "FD-502_and_SD-504", "FD-502 and SD-504" },
            { "SCT", "SCT" },
            { "Advanced", "Advanced Finisher" },
            { "Professional", "Professional Finisher" },
            { "LightProduction", "Light Production Finisher" },
            
            //Trust Mark
            { "Trust_Mark_Off", "off" },
            { "Trust_Mark_Type_1", "Type 1" },
            { "Trust_Mark_Type_2", "Type 2" },
            { "Trust_Mark_Type_3", "Type 3" },
            { "Trust_Mark_Type_4", "Type 4" },
            { "Trust_Mark_Type_5", "Type 5" },
            //Finisher Trays
            { "Finisher_Booklet_Sub_Tray", "Booklet Sub tray" },
            { "Finisher_Booklet_Main_Tray", "Booklet Main tray" },
            { "Finisher_Booklet_Fold_Tray", "Booklet Fold Tray" },
            { "Finisher_Stapler_Sub_Tray", "Stapler Sub tray" },
            { "Finisher_Stapler_Main_Tray", "Stapler Main tray" },
            { "Finisher_Multi_Tri_Fold_In", "Multi Tri-Fold-in" },
            { "Finisher_Saddle_Stich_Sub_Tray", "Saddle stitch Sub tray" },
            { "Finisher_Saddle_Stich_Main_Tray", "Saddle stitch Main tray" },
            { "Finisher_Multifold_Sub_Tray", "Multi fold Sub tray" },
            { "Finisher_Multifold_Main_Tray", "Multi Fold Main tray" },
            { "Finisher_Stacker_Sub_Tray", "Stacker Sub tray" },
            { "Finisher_Stacker_Main_Tray", "Stacker Main tray" },
            { "Finisher_Paper_Exit_Tray", "Paper Exit Tray" },
            { "FinisherSCTTray", "SCT" },
    		{ "FinisherOCTTray", "OCT" },
    		{ "FinisherBookletTray", "Booklet Maker Tray" },
      		{ "FinisherTriFoldTray","Tri-Fold Output Tray" },
    		{ "FinisherStackerTray","Stacker Tray" },    
            
            //C2D Media Types
    		{ "MediaTypeC2DPlain", "Plain (64-105gsm)" },
            { "MediaTypeC2DHeavyweight1_A", "Heavyweight 1 (105-176gsm)" },
            { "MediaTypeC2DHeavyweight2_A", "Heavyweight 2 (177-220gsm)" },
            { "MediaTypeC2DHeavyweight2_B", "Heavyweight 2 (221-300gsm)" },
            { "MediaTypeC2DCoated_1", "Coated 1 (105 -176gsm)" },
            { "MediaTypeC2DCoated_2A", "Coated 2 (177-220gsm)" },
            { "MediaTypeC2DCoated_2B", "Coated 2 (221-280gsm)" },
            { "MediaTypeC2DLabel_1", "Labels 1 (105-176gsm)" },
            { "MediaTypeC2DLabel_2", "Labels 2" },
            { "MediaTypeC2DTabbedStock1", "Tab Stock 1 (105-176gsm)" },
            { "MediaTypeC2DTabbedStock2", "Tab Stock 2 (177-280gsm)" },
            { "MediaTypeC2DPrePunched", "Hole Punched" },
            { "MediaTypeC2DRecycled", "Recycled (64-105gsm)" },
            { "MediaTypeC2DCustom_1", "Custom 1 (64-105gsm)" },
            { "MediaTypeC2DCustom_2", "Custom 2 (64-105gsm)" },
            { "MediaTypeC2DCustom_3", "Custom 3 (64-105gsm)" },
            { "MediaTypeC2DCustom_4", "Custom 4 (64-105gsm)" },
            { "MediaTypeC2DCustom_5", "Custom 5 (64-105gsm)" },
            
            { "MediaTypeCoatedWeight1", "Coated 64 – 78gsm"},
            { "MediaTypeCoatedWeight2", "Coated 79 – 104gsm"},
            { "MediaTypeCoatedWeight3", "Coated 105 - 128gsm"},
            { "MediaTypeCoatedWeight4", "Coated 129 – 157gsm"},
            { "MediaTypeCoatedWeight5", "Coated 158 - 280gsm"},
            { "MediaTypeUncoatedWeight1", "Uncoated 64 – 80gsm"},
            { "MediaTypeUncoatedWeight2", "Uncoated 81– 104gsm"},
            { "MediaTypeUncoatedWeight3", "Uncoated 105 – 128gsm"},
            { "MediaTypeUncoatedWeight4", "Uncoated 129 – 200gsm"},
            { "MediaTypeUncoatedWeight5", "Uncoated 201 - 280gsm"},
            
            //C2D Image quality
            { "ImageQualityUndefined", "Use Printer Settings" },
            { "ImageQualityPlainA", "Plain A (64-80gsm)" },
            { "ImageQualityPlainB", "Plain B (81-105gsm)" },
            { "ImageQualityPlainC", "Plain C" },
            { "ImageQualityPlainS1", "Plain - Special 1" },
            { "ImageQualityPlainS2", "Plain - Special 2" },
            { "ImageQualityRecycleA", "Recycled A (64-80gsm)" },
            { "ImageQualityRecycleB", "Recycled B (81-105gsm)" },
            
            { "ImageQualityHeavyWeight_1A", "Heavyweight 1A (105-128gsm)" },
            { "ImageQualityHeavyWeight_1B", "Heavyweight 1B (129-176gsm)" },
            { "ImageQualityHeavyWeight_1S1", "Heavyweight 1 - Special 1" },
            { "ImageQualityHeavyWeight_1S2", "Heavyweight 1 - Special 2" },
            { "ImageQualityHeavyWeight_2A", "Heavyweight 2A (177-256gsm)" },
            { "ImageQualityHeavyWeight_2B", "Heavyweight 2B (257-300gsm)" },
            { "ImageQualityHeavyWeight_2C", "Heavyweight 2C" },
            { "ImageQualityHeavyWeight_2D", "Heavyweight 2D" },
            { "ImageQualityHeavyWeight_2E", "Heavyweight 2E - Envelope" },
            { "ImageQualityHeavyWeight_2S1", "Heavyweight 2 - Special 1" },
            { "ImageQualityHeavyWeight_2S2", "Heavyweight 2 - Special 2" },

            { "ImageQualityCoated_1A", "Coated 1A (105-128gsm)" },
            { "ImageQualityCoated_1B", "Coated 1B (129-176gsm)" },
            
            { "MediaPosition1","Media Position1" },
            { "MediaPosition2","Media Position2" },
            { "MediaPosition3","Media Position3" },
            { "MediaPosition4","Media Position4" },
            { "MediaPosition5","Media Position5" },
            { "MediaPosition6","Media Position6" },
            { "MediaPosition7","Media Position7" },
            { "MediaPosition8","Media Position8" },
            { "MediaPosition9","Media Position9" },
            { "MediaPosition10","Media Position10" },
            { "MediaPosition11","Media Position11" },
            { "MediaPosition12","Media Position12" },            
            
            { "MediaTypeNitaiUndefined", "Use Printer Settings" },
            { "MediaTypeNitaiPlain", "Plain"},
            { "MediaTypeNitaiColorCopy", "Color Copy"},
            { "MediaTypeNitaiColor", "Colored"},
            { "MediaTypeNitaiFine", "High Quality"},
            { "MediaTypeNitaiCoatedGL", "Coated Glossy for laser"}, 
            { "MediaTypeNitaiCoatedML", "Coated Matte for laser"}, 
            { "MediaTypeNitaiCoatedGO", "Coated Glossy for Offset"}, 
            { "MediaTypeNitaiCoatedMO", "Coated Matte for Offset"},
            { "MediaTypeNitaiTransparent", "Transparency"},
            
            { "DFAFunctionA","A" },
            { "DFAFunctionB","B" },
            { "DFAFunctionC","C" },
            { "DFAFunctionD","D" },
            { "Coated_","Coated" },
            { "Uncoated_","Uncoated" },
            { "Ready_","Ready" },
            { "Broken_","Broken" },
            { "Empty_","Empty" },
            { "Out_Of_Place","Out Of Place" },
            { "Size_Error","Size Error" },
            { "Diagnostic_","Diagnostic" },
            
            { "COATED","Coated" },
            { "UNCOATED","Uncoated" },
            
            { "TrayStatus0","Ready" },
            { "TrayStatus1","Broken" },
            { "TrayStatus2","Empty" },
            { "TrayStatus3","Out Of Place" },
            { "TrayStatus4","Size Error" },
            { "TrayStatus5","Diagnostic" },
            
            { "Portrait","Portrait" },
            { "Landscape","Landscape" },
            
            { "COATED","Coated" },
            { "UNCOATED","Uncoated" },
            { "TrayStatus0","Ready" },
            { "TrayStatus1","Broken" },
            { "TrayStatus2","Empty" },
            { "TrayStatus3","Out Of Place" },
            { "TrayStatus4","Size Error" },
            { "TrayStatus5","Diagnostic" },
            
            { "None_Punched_Paper","None Punched Paper" },
            { "Punched_Paper","Punched Paper" },
            { "None_Colored_Paper","None Colored Paper" },
            { "Colored_Paper","Colored Paper" }, 
            { "gsm","gsm" },

            { "Side_2","Side 2" },
        };
    
    /**
     * Returns the one shared static array itself, not a copy, so any caller that changes a row
     * changes it for every later reader of this bundle.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

}
