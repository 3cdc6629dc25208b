/*
 * Supplies Italian display text for printer-option keys: print resolutions, sides and duplex
 * modes, input trays, paper weight ranges, media types for several printer families, finisher
 * units and output trays, tray status codes and page orientation. The whole table sits in one
 * static two-column array. The first column holds the lookup key and the second holds the label
 * shown to the user. getContents returns that array to its caller, and the class has no other
 * state and needs no call order. The _it_IT suffix follows the java.util.ResourceBundle naming
 * pattern of base name, then language, then country.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Declares no constructor and no members beyond the table and its accessor, so this locale's
 * behaviour is decided entirely by the rows below. A key missing from the table gets no Italian
 * text from this class. Whatever a lookup does in that case is decided outside this class, so a
 * new option key needs a row here to show in Italian.
 */
public class WidgetsRes_it_IT extends SpireResourceBundle {

    /**
     * Each row must hold exactly two strings: the key first, then its Italian label. Keys match
     * exactly and by case, so "1Sided " keeps its trailing space and a caller must pass it with
     * that space. The runtime type is String[][], so storing a non-String into a row throws
     * ArrayStoreException despite the Object[][] declaration. Weight keys map by replacing
     * underscores with a hyphen and gsm with g/mq; for example "75_105_gsm" is shown as "75-105
     * g/mq". Keys repeated lower down carry the same text each time, so editing one label means
     * editing every copy.
     */
    static final Object[][] contents = new String[][] {

        {"200_dpi", "200_dpi"},
        {"300_dpi", "300_dpi"},
        {"400_dpi", "400_dpi"},
        {"600_dpi", "600_dpi"},
        {"1Sided ","Solo fronte "},
        {"2SidedHTH","Fronte/retro HTH"},
        {"2SidedHTT","Fronte/retro HTT"},
        {"Color","Colore"},
        {"Grayscale","Scala di grigi"},
        {"B_W","Bianco e nero"},

        {"Duplex_None","Fronte"},
        {"DuplexHeadToHead","Fronte-retro (HTH)"},
        {"DuplexHeadToToe","Fronte-retro (HTT)"},

        {"Tray1","Vassoio 1"},
        {"Tray2","Vassoio 2"},
        {"Tray3","Vassoio 3"},
        {"Tray4","Vassoio 4"},
        {"HCF","HCF"},

        {"CustomPaperProfileNone","Nessuno"},
        {"CustomPaperProfile1","Profilo personalizzato 1"},
        {"CustomPaperProfile2","Profilo personalizzato 2"},        
        {"CustomPaperProfile3","Profilo personalizzato 3"},
        {"CustomPaperProfile4","Profilo personalizzato 4"},
        {"CustomPaperProfile5","Profilo personalizzato 5"},
        {"CustomPaperProfile6","Profilo personalizzato 6"},
        {"CustomPaperProfile7","Profilo personalizzato 7"},
        {"CustomPaperProfile8","Profilo personalizzato 8"},
        {"CustomPaperProfile9","Profilo personalizzato 9"},
        {"CustomPaperProfile10","Profilo personalizzato 10"},


        //Weight
        {"64_74_gsm","64-74 g/mq"},
        {"75_105_gsm","75-105 g/mq"},
        {"106_135_gsm","106-135 g/mq"},
        {"136_150_gsm","136-150 g/mq"},
        {"151_220_gsm","151-220 g/mq"},
        {"221_300_gsm","221-300 g/mq"},
        {"64_80_gsm","64-80 g/mq"},
        {"81_105_gsm","81-105 g/mq"},
        {"221_280_gsm","221-280 g/mq"},
        {"60_80_gsm","60-80 g/mq"},
        {"136_186_gsm","136-186 g/mq"},
        {"187_220_gsm","187-220 g/mq"},
        {"75_80_gsm","75-80 g/mq"},
        {"106_162_gsm","106-162 g/mq"},
        {"163_209_gsm","163-209 g/mq"},
        {"210_256_gsm","210-256 g/mq"},
        {"WeightUndefined","Usa impostazioni stampante"},

        {"106_135_gsm","106-135 g/mq"},
        {"136_162_gsm","136-162 g/mq"},
        {"257_300_gsm","257-300 g/mq"},
        {"DFA","DFA"},
        {"HCSS","HCSS"},
        {"EHCS","EHCS"},
        {"OCT","OCT"},

        {"Paper", "Carta"},
        {"Transparency", "Lucido"},

        {"MediaTypePlainPaper","Carta comune"},
        {"MediaTypeHeavyPlainPaper","Carta comune pesante"},
        {"MediaTypeThinCardStock","Cartoncino sottile"},
        {"MediaTypeThickCardStock","Cartoncino spesso"},
        {"MediaTypeLetterhead","Carta intestata"},
        {"MediaTypePhotoPaper","Carta fotografica"},
        {"MediaTypeUndefined","Usa impostazioni stampante"},
        {"MediaTypeBond","Bond (81-98 g/mq)"},
        {"MediaTypeBond_S","Bond S (99-105 g/mq)"},
        {"MediaTypePlain","Comune (71-80 g/mq)"},
        {"MediaTypeRecycled","Riciclata (71-80 g/mq)"},
        {"MediaTypeThin","Comune sottile (64-70 g/mq)"},
        {"MediaTypeHeavyweight1_A","Pesante 1A (127-169 g/mq)"},
        {"MediaTypeHeavyweight_FA","Pesante FA (127-128 g/mq)"},
        {"MediaTypeHeavyweight1_B","Pesante 1B (99-105 g/mq)"},
        {"MediaTypeHeavyweight1_C","Pesante 1C (106-126 g/mq)"},
        {"MediaTypeHeavyweight1_S","Pesante 1S (99-169 g/mq)"},
        {"MediaTypeHeavyweight_FS","Pesante FS (99-128 g/mq)"},
        {"MediaTypeCoated1","Patinata 1 (120-169 g/mq)"},
        {"MediaTypeCoatedF","Patinata F (120-128 g/mq)"},
        {"MediaTypeCoated_1G","Patinata 1 lucida (120-169 g/mq)"},
        {"MediaTypeGloss_1A", "Lucida 1A (127-169 g/mq)"},
        {"MediaTypeGloss_1C", "Lucida 1C (106-126 g/mq)"},
        {"MediaTypeHeavyweight2_A","Pesante 2A (170-255 g/mq)"},
        {"MediaTypeHeavyweight2_S","Pesante 2S (170-255 g/mq)"},
        {"MediaTypeCoated2","Patinata 2 (170-220 g/mq)"},
        {"MediaTypeTransparency","Lucido"},
        {"MediaTypeLabel","Etichette"},
        {"MediaTypePostcard","Cartolina"},
        {"MediaTypeEnvelope","Busta"},
        {"MediaTypeLightweight","Leggera (55-63 g/mq)"},

        {"MediaTypeIbexNormal","Normale"},
        {"MediaTypeIbexRecycled","Riciclata"},
        {"MediaTypeIbexColor","Colore"},
        {"MediaTypeIbexFine","Fine"},
        {"MediaTypeIbexCoated","Patinata"},
        {"MediaTypeIbexColorSpecial","Colorata speciale"},
        {"MediaTypeIbexTabPaper","Carta per etichette"},
        {"FS-607","FS-607"},
        {"FS-515","FS-515"},
        {"SD-504","SD-504"},
        {"FD-502","FD-502"},
        {"LS-503","LS-503"},
        {"FD-502_and_FS-515","FD-502 e FS-515"},
        {"LS-503_and_FS-515","LS-503 e FS-515"},
        {"LS-503_and_SD-504","LS-503 e SD-504"},
        {"FD-502_and_LS-503","FD-502 e LS-503"},
        {"FD-502_and_SD-504","FD-502 e SD-504"},
        {"SCT","SCT"},
        {"Advanced","Stazione di finitura avanzata"},
        {"Professional","Stazione di finitura professionale"},
        {"LightProduction","Stazione di finitura per produzione leggera"},        
        {"Trust_Mark_Off","off"},
        {"Trust_Mark_Type_1","Tipo 1"},
        {"Trust_Mark_Type_2","Tipo 2"},
        {"Trust_Mark_Type_3","Tipo 3"},
        {"Trust_Mark_Type_4","Tipo 4"},
        {"Trust_Mark_Type_5","Tipo 5"},
        {"Finisher_Booklet_Sub_Tray","Vassoio secondario per opuscoli"},
        {"Finisher_Booklet_Main_Tray","Vassoio principale per opuscoli"},
        {"Finisher_Booklet_Fold_Tray","Vassoio piegatura opuscoli"},
        {"Finisher_Stapler_Sub_Tray","Vassoio secondario pinzatrice"},
        {"Finisher_Stapler_Main_Tray","Vassoio principale pinzatrice"},
        {"Finisher_Multi_Tri_Fold_In","Piegatura a 3 multipla"},
        {"Finisher_Saddle_Stich_Sub_Tray","Vassoio secondario cucitura a sella"},
        {"Finisher_Saddle_Stich_Main_Tray","Vassoio principale cucitura a sella"},
        {"Finisher_Multifold_Sub_Tray","Vassoio secondario piegatura multipla"},
        {"Finisher_Multifold_Main_Tray","Vassoio principale piegatura multipla"},
        {"Finisher_Stacker_Sub_Tray","Vassoio secondario impilatore"},
        {"Finisher_Stacker_Main_Tray","Vassoio principale impilatore"},
        {"Finisher_Paper_Exit_Tray","Vassoio uscita carta"},

        {"FinisherSCTTray","SCT"},
        {"FinisherOCTTray","OCT"},
        {"FinisherBookletTray","Vassoio per opuscoli"},
        {"FinisherTriFoldTray","Vassoio di uscita piegatura a 3"},
        {"FinisherStackerTray","Vassoio impilatore"},

        //Media Type (C2D)
        {"MediaTypeC2DPlain","Comune (64 - 105 g/mq)"},
        {"MediaTypeC2DHeavyweight1_A","Pesante 1 (105-176 g/mq)"},
        {"MediaTypeC2DHeavyweight2_A","Pesante 2 (177-220 g/mq)"},
        {"MediaTypeC2DHeavyweight2_B","Pesante 2 (221 - 300 g/mq)"},
        {"MediaTypeC2DCoated_1","Patinata 1 (105-176 g/mq)"},
        {"MediaTypeC2DCoated_2A","Patinata 2 (177-220 g/mq)"},
        {"MediaTypeC2DCoated_2B","Patinata 2 (221-280 g/mq)"},
        {"MediaTypeC2DLabel_1","Etichette 1 (105-176 g/mq)"},
        {"MediaTypeC2DLabel_2","Etichette 2"},
        {"MediaTypeC2DTabbedStock1","Cartoncino per etichette 1 (105 - 176 g/mq)"},
        {"MediaTypeC2DTabbedStock2","Cartoncino per etichette 2 (177 - 280 g/mq)"},
        {"MediaTypeC2DPrePunched","Punzonata con fori"},
        {"MediaTypeC2DRecycled","Riciclata (64 - 105 g/mq)"},
        {"MediaTypeC2DCustom_1","Personalizzata 1 (64 - 105 g/mq)"},
        {"MediaTypeC2DCustom_2","Personalizzata 2 (64 - 105 g/mq)"},
        {"MediaTypeC2DCustom_3","Personalizzata 3 (64 - 105 g/mq)"},
        {"MediaTypeC2DCustom_4","Personalizzata 4 (64 - 105 g/mq)"},
        {"MediaTypeC2DCustom_5","Personalizzata 5 (64 - 105 g/mq)"},
	{"MediaTypeCoatedWeight1","Patinata 64 - 78 g/mq"},
	{"MediaTypeCoatedWeight2","Patinata 79 - 104 g/mq"},
	{"MediaTypeCoatedWeight3","Patinata 105 - 128 g/mq"},
	{"MediaTypeCoatedWeight4","Patinata 129 - 157 g/mq"},
	{"MediaTypeCoatedWeight5","Patinata 158 - 280 g/mq"},
        {"MediaTypeUncoatedWeight1","Non patinata 64 - 80 g/mq"},
        {"MediaTypeUncoatedWeight2","Non patinata 81 - 104 g/mq"},
        {"MediaTypeUncoatedWeight3","Non patinata 105 - 128 g/mq"},
        {"MediaTypeUncoatedWeight4","Non patinata 129 - 200 g/mq"},
        {"MediaTypeUncoatedWeight5","Non patinata 201 - 280 g/mq"},

        //Image Quality (C2D)
        {"ImageQualityUndefined","Usa impostazioni stampante"},
        {"ImageQualityPlainA","Comune A (64-80 g/mq)"},
        {"ImageQualityPlainB","Comune B (81 - 105 g/mq)"},
        {"ImageQualityPlainC","Comune C"},
        {"ImageQualityPlainS1","Comune - Speciale 1"},
        {"ImageQualityPlainS2","Comune - Speciale 2"},
        {"ImageQualityRecycleA","Riciclata A (64 - 80 g/mq)"},
        {"ImageQualityRecycleB","Riciclata B (81 - 105 g/mq)"},
        {"ImageQualityHeavyWeight_1A","Pesante 1A (105-128 g/mq)"},
        {"ImageQualityHeavyWeight_1B","Pesante 1B (129-176 g/mq)"},
        {"ImageQualityHeavyWeight_1S1","Pesante 1 - Speciale 1"},
        {"ImageQualityHeavyWeight_1S2","Pesante 1 - Speciale 2"},
        {"ImageQualityHeavyWeight_2A","Pesante 2A (177-256 g/mq)"},
        {"ImageQualityHeavyWeight_2B","Pesante 2B (257 - 300 g/mq)"},
        {"ImageQualityHeavyWeight_2C","Pesante 2C"},
        {"ImageQualityHeavyWeight_2D","Pesante 2D"},
        {"ImageQualityHeavyWeight_2E","Pesante 2E - Busta"},
        {"ImageQualityHeavyWeight_2S1","Pesante 2 - Speciale 1"},
        {"ImageQualityHeavyWeight_2S2","Pesante 2 - Speciale 2"},
        {"ImageQualityCoated_1A","Patinata 1A (105-128 g/mq)"},
        {"ImageQualityCoated_1B","Patinata 1B (129-176 g/mq)"},

        {"MediaPosition1", "Posizione supporto1"},
        {"MediaPosition2", "Posizione supporto2"},
        {"MediaPosition3", "Posizione supporto3"},
        {"MediaPosition4", "Posizione supporto4"},
        {"MediaPosition5", "Posizione supporto5"},
        {"MediaPosition6", "Posizione supporto6"},
        {"MediaPosition7", "Posizione supporto7"},
        {"MediaPosition8", "Posizione supporto8"},
        {"MediaPosition9", "Posizione supporto9"},
        {"MediaPosition10", "Posizione supporto10"},
        {"MediaPosition11", "Posizione supporto11"},
        {"MediaPosition12", "Posizione supporto12"},

        {"MediaTypeNitaiUndefined", "Usa impostazioni stampante"},
        {"MediaTypeNitaiPlain", "Comune"},
        {"MediaTypeNitaiColorCopy", "Copia a colori"},
        {"MediaTypeNitaiColor", "Colorato"},
        {"MediaTypeNitaiFine", "Qualità elevata"},
        {"MediaTypeNitaiCoatedGL", "Patinata lucida per laser"},
        {"MediaTypeNitaiCoatedML", "Patinata opaca per laser"},
        {"MediaTypeNitaiCoatedGO", "Patinata lucida per offset"},
        {"MediaTypeNitaiCoatedMO", "Patinata opaca per offset"},
        {"MediaTypeNitaiTransparent", "Lucido"},

        {"DFAFunctionA","A"},
        {"DFAFunctionB","B"},
        {"DFAFunctionC","C"},
        {"DFAFunctionD","D"},
        {"Coated_", "Patinata"},
        {"Uncoated_", "Non patinata"},
        {"Ready_", "Pronto"},
        {"Broken_", "Guasto"},
        {"Empty_", "Vuota"},
        {"Out_Of_Place", "Fuori posto"},
        {"Size_Error", "Errore dimensioni"},
        {"Diagnostic_", "Diagnostica"},

        {"COATED", "Patinata"},
        {"UNCOATED", "Non patinata"},
        {"TrayStatus0", "Pronto"},
        {"TrayStatus1", "Guasto"},
        {"TrayStatus2", "Vuoto"},
        {"TrayStatus3", "Fuori posto"},
        {"TrayStatus4", "Errore dimensioni"},
        {"TrayStatus5", "Diagnostica"},

        {"Portrait","Verticale"},
        {"Landscape","Orizzontale"},
        {"COATED","Patinata"},
        {"UNCOATED","Non patinata"},
        {"TrayStatus0", "Pronto"},
        {"TrayStatus1", "Guasto"},
        {"TrayStatus2", "Vuoto"},
        {"TrayStatus3", "Fuori posto"},
        {"TrayStatus4", "Errore dimensioni"},
        {"TrayStatus5", "Diagnostica"},
        {"None_Punched_Paper","Carta forata assente"},
        {"Punched_Paper","Carta forata"},
        {"None_Colored_Paper","Carta colorata assente"},
        {"Colored_Paper","Carta colorata"},
        {"gsm","g/mq"},
        {"Side_2","Lato 2"}

    };



    /**
     * Returns the table itself rather than building rows per call. Being static, it is shared by
     * every instance of this class. That means all lookups through any instance see the same key
     * and label pairs in the order listed above.
     */
    @Override
    public Object[][] getContents() {
        // The final modifier only stops the field from being reassigned. The rows inside it can
        // still be replaced through the returned reference, and any such change would show up in
        // every later call and every instance.
        return contents;
    }


}
