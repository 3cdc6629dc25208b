/*
 * Maps fixed English keys for printer and finishing options to the Dutch text shown in the user
 * interface. The options covered are resolutions, simplex and duplex modes, input trays, paper
 * weights, media types, output stackers and finisher trays, trust marks, tray status, orientation
 * and punched or coloured paper. All entries live in one static two-column table that is built
 * once when the class initialises and never changes afterwards. getContents, an override of the
 * SpireResourceBundle method, is the only way the table leaves the class, so no call order or
 * setup is needed beyond loading the class.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Vertaling GUI-componenten
 */
public class WidgetsRes_nl_NL extends SpireResourceBundle {

    /**
     * Each row is a {key, text} pair, and a lookup must use the key exactly as written: "1Sided "
     * ends with a space, so "1Sided" without it does not match that row. The array is created as
     * String[][] even though its type is Object[][], so storing anything other than a String in a
     * row would fail with ArrayStoreException. The keys "106_135_gsm", "COATED", "UNCOATED" and
     * "TrayStatus0" through "TrayStatus5" each appear twice with the same text, so either row
     * gives the same result. Some rows return their key unchanged, such as "300_dpi", "FS-607" and
     * "HCF". Weight keys become ranges, for example "64_74_gsm" becomes "64-74 gr/m2".
     */
    static final Object[][] contents = new String[][] {
            {"200_dpi", "200_dpi"},
            {"300_dpi", "300_dpi"},
            {"400_dpi", "400_dpi"},
            {"600_dpi", "600_dpi"},
            
            {"1Sided ", "1Sided "},                  // not translated
            {"2SidedHTH", "2SidedHTH"},              // not translated
            {"2SidedHTT", "2SidedHTT"},              // not translated
            
            {"Color", "Kleur"},
            {"Grayscale", "Grijswaarden"},
            {"B_W", "Zwart-wit"},
            
            // Duplex
            {"Duplex_None", "Simplex"},
            {"DuplexHeadToHead", "Duplex (HTH)"},
            {"DuplexHeadToToe", "Duplex (HTT)"},
            
            // Media Pickup
            {"Tray1", "Lade 1"},
            {"Tray2", "Lade 2"},
            {"Tray3", "Lade 3"},
            {"Tray4", "Lade 4"},
            {"HCF", "HCF"},
            
            // Custom Paper Profile
            {"CustomPaperProfileNone", "Geen"},
            {"CustomPaperProfile1", "Aangepast profiel 1"},
            {"CustomPaperProfile2", "Aangepast profiel 2"},
            {"CustomPaperProfile3", "Aangepast profiel 3"},
            {"CustomPaperProfile4", "Aangepast profiel 4"},
            {"CustomPaperProfile5", "Aangepast profiel 5"},
            {"CustomPaperProfile6", "Aangepast profiel 6"},
            {"CustomPaperProfile7", "Aangepast profiel 7"},
            {"CustomPaperProfile8", "Aangepast profiel 8"},
            {"CustomPaperProfile9", "Aangepast profiel 9"},
            {"CustomPaperProfile10", "Aangepast profiel 10"},

            // Gewichten
            {"64_74_gsm", "64-74 gr/m2"},
            {"75_105_gsm", "75-105 gr/m2"},
            {"106_135_gsm", "106-135 gr/m2"},
            {"136_150_gsm", "136-150 gr/m2"},
            {"151_220_gsm", "151-220 gr/m2"},
            {"221_300_gsm", "221-300 gr/m2"},

            {"64_80_gsm", "64-80 gr/m2"},
            {"81_105_gsm", "81-105 gr/m2"},
            {"221_280_gsm", "221-280 gr/m2"},
            {"60_80_gsm", "60-80 gr/m2"},
            {"136_186_gsm", "136-186 gr/m2"},
            {"187_220_gsm", "187-220 gr/m2"},

            {"75_80_gsm", "75-80 gr/m2"},
            {"106_162_gsm", "106-162 gr/m2"},
            {"163_209_gsm", "163-209 gr/m2"},
            {"210_256_gsm", "210-256 gr/m2"},

            {"WeightUndefined", "Printerinstellingen gebruiken"},
            {"106_135_gsm", "106-135 gr/m2"},
            {"136_162_gsm", "136-162 gr/m2"},
            {"257_300_gsm", "257-300 gr/m2"},

            // media functions
            {"DFA", "DFA"},
            {"HCSS", "HCSS"},
            {"EHCS", "EHCS"},
            {"OCT", "OCT"},
            {"Paper", "Papier"},
            {"Transparency", "Transparanten"},

            // pipeline - media types
            {"MediaTypePlainPaper", "Normaal papier"},
            {"MediaTypeHeavyPlainPaper", "Zwaar normaal papier"},
            {"MediaTypeThinCardStock", "Dunne kaarten"},
            {"MediaTypeThickCardStock", "Dikke kaarten"},     
            {"MediaTypeLetterhead", "Briefpapier"},
            {"MediaTypePhotoPaper", "Fotopapier"},

            {"MediaTypeUndefined", "Printerinstellingen gebruiken"},
            {"MediaTypeBond", "Bond (81-98g/m2)"},
            {"MediaTypeBond_S", "Bond S (99-105g/m2)"},
            {"MediaTypePlain", "Normaal (71-80g/m2)"},
            {"MediaTypeRecycled", "Gerecycled (71-80g/m2)"},
            {"MediaTypeThin", "Normaal dun (64-70gr/m2)"},
            
            {"MediaTypeHeavyweight1_A", "Heavyweight 1A (127-169g/m2)"},
            {"MediaTypeHeavyweight_FA", "Heavyweight FA (127-128g/m2)"},
            {"MediaTypeHeavyweight1_B", "Heavyweight 1B (99-105g/m2)"},
            {"MediaTypeHeavyweight1_C", "Heavyweight 1C (106-126g/m2)"},
            {"MediaTypeHeavyweight1_S", "Heavyweight 1S (99-169g/m2)"},
            {"MediaTypeHeavyweight_FS", "Heavyweight FS (99-128g/m2)"},
            
            {"MediaTypeCoated1", "Gecoat 1 (120-169g/m2)"},
            
            {"MediaTypeCoatedF", "Gecoat F (120-128g/m2)"},
            {"MediaTypeCoated_1G", "Gecoat 1 Glanzend (120-169g/m2)"},
            {"MediaTypeGloss_1A", "Glanzend 1A (127-169g/m²)"},
            {"MediaTypeGloss_1C", "Glanzend 1C (106-126g/m2)"},

            {"MediaTypeHeavyweight2_A", "Heavyweight 2A (170-255g/m2)"},
            {"MediaTypeHeavyweight2_S", "Heavyweight 2S(170-255g/m2)"},
            {"MediaTypeCoated2", "Gecoat 2 (170-220g/m2)"},
            {"MediaTypeTransparency", "Transparanten"},
            {"MediaTypeLabel", "Etiketten"},
            {"MediaTypePostcard", "Briefkaart"},
            {"MediaTypeEnvelope", "Enveloppe"},
            {"MediaTypeLightweight", "Lightweight (55-63g/m2)"},

            // Ibex paper types
            {"MediaTypeIbexNormal", "Normaal"},
            {"MediaTypeIbexRecycled", "Gerecycled"},
            {"MediaTypeIbexColor", "Kleur"},
            {"MediaTypeIbexFine", "Fijn"},
            {"MediaTypeIbexCoated", "Gecoat"},
            {"MediaTypeIbexColorSpecial", "Kleuren speciaal"},
            {"MediaTypeIbexTabPaper", "Tabbladen"},

            // outstacker
            {"FS-607", "FS-607"},
            {"FS-515", "FS-515"},
            {"SD-504", "SD-504"},
            {"FD-502", "FD-502"},
            {"LS-503", "LS-503"},
            {"FD-502_and_FS-515", "FD-502 en FS-515"},
            {"LS-503_and_FS-515", "LS-503 en FS-515"},
            {"LS-503_and_SD-504", "LS-503 en SD-504"}, 
            {"FD-502_and_LS-503", "FD-502 en LS-503"},
            {"FD-502_and_SD-504", "FD-502 en SD-504"},
             
            // stacker
            {"SCT", "SCT"},

            // finisher families 
            {"Advanced", "Geavanceerde finisher"},
            {"Professional", "Professionele finisher"},
            {"LightProduction", "Lichte productiefinisher"},
            
            // trustmark positions 
            {"Trust_Mark_Off", "uit"},
            {"Trust_Mark_Type_1", "Type 1"},
            {"Trust_Mark_Type_2", "Type 2"},
            {"Trust_Mark_Type_3", "Type 3"},
            {"Trust_Mark_Type_4", "Type 4"},
            {"Trust_Mark_Type_5", "Type 5"},

            
            // FINISHER Trays (target names)

            {"Finisher_Booklet_Sub_Tray", "Sublade katern"},
            {"Finisher_Booklet_Main_Tray", "Hoofdlade katern"},
            {"Finisher_Booklet_Fold_Tray", "Vouwlade katernKaternvouwlade"},
            {"Finisher_Stapler_Sub_Tray", "Sublade nietmachine"},
            {"Finisher_Stapler_Main_Tray", "Hoofdlade nietmachine"},
            {"Finisher_Multi_Tri_Fold_In", "Multi Tri-Fold-in"},
            {"Finisher_Saddle_Stich_Sub_Tray", "Sublade in de vouw gehecht"},
            {"Finisher_Saddle_Stich_Main_Tray", "Hoofdlade in de vouw gehecht"},
            {"Finisher_Multifold_Sub_Tray", "Multi-fold sublade"},
            {"Finisher_Multifold_Main_Tray", "Multi-fold hoofdlade"},
            {"Finisher_Stacker_Sub_Tray", "Sublade stapelmachine"},
            {"Finisher_Stacker_Main_Tray", "Hoofdlade stapelmachine"},
            {"Finisher_Paper_Exit_Tray", "Papieruitvoerlade"},
            
            // ABSTRACT FINISHER Trays
            {"FinisherSCTTray", "SCT"},
            {"FinisherOCTTray", "OCT"},
            {"FinisherBookletTray", "Katernmakerlade"},
            {"FinisherTriFoldTray", "Tri-Fold uitvoerlade"},
            {"FinisherStackerTray", "Stapelbak"},
           
            // imposition  MediaTypes C2D
            {"MediaTypeC2DPlain", "Normaal (64 - 105 gr/m2)"},
            {"MediaTypeC2DHeavyweight1_A", "Heavyweight 1 (105 - 176 gr/m2)"},
            {"MediaTypeC2DHeavyweight2_A", "Heavyweight 2 (177 - 220 gr/m2)"},
            {"MediaTypeC2DHeavyweight2_B", "Heavyweight 2 (221 - 300 gr/m2)"},
            {"MediaTypeC2DCoated_1", "Gecoat 1 (105 - 176 gr/m2)"},
            {"MediaTypeC2DCoated_2A", "Gecoat 2 (177 - 220 gr/m2)"},
            {"MediaTypeC2DCoated_2B", "Gecoat 2 (221 - 280 gr/m2)"},
            {"MediaTypeC2DLabel_1", "Etiketten 1 (105 - 176 gr/m2)"},
            {"MediaTypeC2DLabel_2", "Etiketten 2"},
            {"MediaTypeC2DTabbedStock1", "Tabpapier 1 (105 - 176 gr/m2)"},
            {"MediaTypeC2DTabbedStock2", "Tabpapier 2 (177 - 280 gr/m2)"},
            {"MediaTypeC2DPrePunched", "Gat geponst"},
            {"MediaTypeC2DRecycled", "Gerecycled (64 - 105 gr/m2)"},
            {"MediaTypeC2DCustom_1", "Aangepast 1 (64 - 105 gr/m2)"},
            {"MediaTypeC2DCustom_2", "Aangepast 2 (64 - 105 gr/m2)"},
            {"MediaTypeC2DCustom_3", "Aangepast 3 (64 - 105 gr/m2)"},
            {"MediaTypeC2DCustom_4", "Aangepast 4 (64 - 105 gr/m2)"},
            {"MediaTypeC2DCustom_5", "Aangepast 5 (64 - 105 gr/m2)"},

            // imposition GC4 MediaTypes Coated
            {"MediaTypeCoatedWeight1", "Gecoat 64 - 78 gr/m2"},
            {"MediaTypeCoatedWeight2", "Gecoat 79 - 104 gr/m2"},
            {"MediaTypeCoatedWeight3", "Gecoat 105 - 128 gr/m2"},
            {"MediaTypeCoatedWeight4", "Gecoat 129 - 157 gr/m2"},
            {"MediaTypeCoatedWeight5", "Gecoat 158 - 280 gr/m2"},

            // imposition GC4 MediaTypes Uncoated
            {"MediaTypeUncoatedWeight1", "Ongecoat 64 - 80 gr/m2"},
            {"MediaTypeUncoatedWeight2", "Ongecoat 81 - 104 gr/m2"},
            {"MediaTypeUncoatedWeight3", "Ongecoat 105 - 128 gr/m2"},
            {"MediaTypeUncoatedWeight4", "Ongecoat 129 - 2000 gr/m2"},
            {"MediaTypeUncoatedWeight5", "Ongecoat 201 - 280 gr/m2"},

            // imposition GC4 Image Quality  
            {"ImageQualityUndefined", "Printerinstellingen gebruiken"},
            {"ImageQualityPlainA", "Normaal A (64 - 80 gr/m2)"},
            {"ImageQualityPlainB", "Normaal B (81 - 105 gr/m2)"},
            {"ImageQualityPlainC", "Normaal C"},
            {"ImageQualityPlainS1", "Normaal - Speciaal 1"},
            {"ImageQualityPlainS2", "Normaal - Speciaal 2"},
            {"ImageQualityRecycleA", "Gerecycled A (64 - 80 gr/m2)"},
            {"ImageQualityRecycleB", "Gerecycled B (81 - 105 gr/m2)"},
            {"ImageQualityHeavyWeight_1A", "Heavyweight 1A (105 - 128 gr/m2)"},
            {"ImageQualityHeavyWeight_1B", "Heavyweight 1B (129 - 176 gr/m2)"},
            {"ImageQualityHeavyWeight_1S1", "Heavyweight 1 - Speciaal 1"},
            {"ImageQualityHeavyWeight_1S2", "Heavyweight 1 - Speciaal 2"},
            {"ImageQualityHeavyWeight_2A", "Heavyweight 2A (177 - 256 gr/m2)"},
            {"ImageQualityHeavyWeight_2B", "Heavyweight 2B (257 - 300 gr/m2)"},
            {"ImageQualityHeavyWeight_2C", "Heavyweight 2C"},
            {"ImageQualityHeavyWeight_2D", "Heavyweight 2D"},
            {"ImageQualityHeavyWeight_2E", "Heavyweight 2E - Enveloppe"},
            {"ImageQualityHeavyWeight_2S1", "Heavyweight 2 - Speciaal 1"},
            {"ImageQualityHeavyWeight_2S2", "Heavyweight 2 - Speciaal 2"},
            {"ImageQualityCoated_1A", "Gecoat 1A (105 - 128 gr/m2)"},
            {"ImageQualityCoated_1B", "Gecoat 1B (129 - 176 gr/m2)"},

            // MediaPosition
            {"MediaPosition1", "Materiaalpositie1"},
            {"MediaPosition2", "Materiaalpositie2"},
            {"MediaPosition3", "Materiaalpositie3"},
            {"MediaPosition4", "Materiaalpositie4"},
            {"MediaPosition5", "Materiaalpositie5"},
            {"MediaPosition6", "Materiaalpositie6"},
            {"MediaPosition7", "Materiaalpositie7"},
            {"MediaPosition8", "Materiaalpositie8"},
            {"MediaPosition9", "Materiaalpositie9"},
            {"MediaPosition10", "Materiaalpositie10"},
            {"MediaPosition11", "Materiaalpositie11"},
            {"MediaPosition12", "Materiaalpositie12"},

            // imposition GC4 Media Type Nitai
            {"MediaTypeNitaiUndefined", "Printerinstellingen gebruiken"},
            {"MediaTypeNitaiPlain", "Normaal"},
            {"MediaTypeNitaiColorCopy", "Kleurenkopie"},
            {"MediaTypeNitaiColor", "Gekleurd"},
            {"MediaTypeNitaiFine", "Hoge kwaliteit"},
            {"MediaTypeNitaiCoatedGL", "Gecoat glanzend voor laser"},
            {"MediaTypeNitaiCoatedML", "Gecoat mat voor laser"},
            {"MediaTypeNitaiCoatedGO", "Gecoat glanzend voor offset"},
            {"MediaTypeNitaiCoatedMO", "Gecoat mat voor offset"},
            {"MediaTypeNitaiTransparent", "Transparanten"},
            
            
            // DFA Functions
            {"DFAFunctionA", "A"},
            {"DFAFunctionB", "B"},
            {"DFAFunctionC", "C"},
            {"DFAFunctionD", "D"},
            
            // Media Groups Sift

            {"Coated_", "Gecoat"},
            {"Uncoated_", "Ongecoat"}, 
            {"Ready_", "Gereed"},
            {"Broken_", "Defect"},
            {"Empty_", "Leeg"},
            {"Out_Of_Place", "Ontbreekt"},
            {"Size_Error", "Formaatfout"},
            {"Diagnostic_", "Diagnostiek"},

            // Media Groups GC4
            {"COATED", "Gecoat"},       
            {"UNCOATED", "Ongecoat"},       
            {"TrayStatus0", "Gereed"},        
            {"TrayStatus1", "Defect"},        
            {"TrayStatus2", "Leeg"},        
            {"TrayStatus3", "Ontbreekt"},        
            {"TrayStatus4", "Formaatfout"},        
            {"TrayStatus5", "Diagnostiek"},
            
            // Media Groups DMT
            {"Portrait", "Staand"},
            {"Landscape", "Liggend"},
            
            {"COATED", "Gecoat"},
            {"UNCOATED", "Ongecoat"},
            
            {"TrayStatus0", "Gereed"},
            {"TrayStatus1", "Defect"},
            {"TrayStatus2", "Leeg"},
            {"TrayStatus3", "Ontbreekt"},
            {"TrayStatus4", "Formaatfout"},
            {"TrayStatus5", "Diagnostiek"}, 
            
            {"None_Punched_Paper", "Niet-geponst papier"},
            {"Punched_Paper", "Geponst papier"},
            {"None_Colored_Paper", "Niet-gekleurd papier"},
            {"Colored_Paper", "Gekleurd papier"},
       
            {"gsm", "gr/m2"},
            
            {"Side_2", "Kant 2"},
    };

    /**
     * Supplies the complete translation table as an array of {key, text} pairs. It does no
     * filtering, sorting or merging, so every row in contents is handed over exactly as written,
     * including repeated keys and rows whose text equals the key. Adding a translation therefore
     * only takes a new {key, text} row in contents; this method needs no change.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every call returns the same
        // instance. A caller that writes into a row changes the text that every later caller sees,
        // for as long as this class stays loaded.
        return contents;
    }
}
