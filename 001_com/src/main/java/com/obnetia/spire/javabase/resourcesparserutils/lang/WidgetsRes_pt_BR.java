/*
 * Supplies Brazilian Portuguese display text for printer option keys, such as resolutions, duplex
 * modes, input trays, paper weights, media types, finisher trays and tray states, as one static
 * table of key/value pairs. The table is built once, when the class is initialised. getContents
 * hands that same array to the SpireResourceBundle superclass, which is where lookups by key take
 * place. Nothing is computed or cached here, so adding or changing a translation means editing a
 * pair in the table.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Holds no instance state and declares no constructor, so it is created through the default
 * no-argument constructor. Its only behaviour is to expose the static table through getContents.
 */
public class WidgetsRes_pt_BR extends SpireResourceBundle
{
    static final Object[][] contents = new String[][]
    {
		{
			"200_dpi", "200_dpi"
		},
        {
			"300_dpi", "300_dpi"
		}, 
		{
			"400_dpi", "400_dpi"
		}, 
		{
			"600_dpi", "600_dpi"
		},
		{
			"1Sided ", "1 lado "
		},
		{
			"2SidedHTH", "2 lados HTH"
		},
		{
			"2SidedHTT", "2 lados HTT"
		},
		{
			"Color", "Cor"
		},
		{
			"Grayscale", "Escala de tons"
		},
        {"B_W", "Preto-e-branco"},
		{
			"Duplex_None", "Simplex"
		},
		{
			"DuplexHeadToHead", "Duplex (HTH)"
		},
		{
			"DuplexHeadToToe", "Duplex (HTT)"
		},
		{
			"Tray1", "Bandeja 1"
		},
		{
			"Tray2", "Bandeja 2"
		},
		{
			"Tray3", "Bandeja 3"
		},
		{
			"Tray4", "Bandeja 4"
		},
		{
			"HCF", "HCF"
		},
		{
			"CustomPaperProfileNone", "Nenhum"
		},
		{
			"CustomPaperProfile1", "Perfil personalizado 1"
		},
		{
			"CustomPaperProfile2", "Perfil personalizado 2"
		},
		{
			"CustomPaperProfile3", "Perfil personalizado 3"
		},
		{
			"CustomPaperProfile4", "Perfil personalizado 4"
		},
		{
			"CustomPaperProfile5", "Perfil personalizado 5"
		},
		{
			"CustomPaperProfile6", "Perfil personalizado 6"
		},
		{
			"CustomPaperProfile7", "Perfil personalizado 7"
		},
		{
			"CustomPaperProfile8", "Perfil personalizado 8"
		},
		{
			"CustomPaperProfile9", "Perfil personalizado 9"
		},
		{
			"CustomPaperProfile10", "Perfil personalizado 10"
		},
		{
			"64_74_gsm", "64-74 g/m\u00b2"
		},
		{
			"75_105_gsm", "75-105 g/m\u00b2"
		},
		{
			"106_135_gsm", "106-135 g/m\u00b2"
		},
		{
			"136_150_gsm", "136-150 g/m\u00b2"
		},
		{
			"151_220_gsm", "151-220 g/m\u00b2"
		},
		{
			"221_300_gsm", "221-300 g/m\u00b2"
		},
		{
			"64_80_gsm", "64-80 g/m\u00b2"
		},
		{
			"81_105_gsm", "81-105 g/m\u00b2"
		},
		{
			"221_280_gsm", "221-280 g/m\u00b2"
		},
		{
			"60_80_gsm", "60-80 g/m\u00b2"
		},
		{
			"136_186_gsm", "136-186 g/m\u00b2"
		},
		{
			"187_220_gsm", "187-220 g/m\u00b2"
		},
		{
			"75_80_gsm", "75-80 g/m\u00b2"
		},
		{
			"106_162_gsm", "106-162 g/m\u00b2"
		},
		{
			"163_209_gsm", "163-209 g/m\u00b2"
		},
		{
			"210_256_gsm", "210-256 g/m\u00b2"
		},
		{
			"WeightUndefined", "Usar configura\u00e7\u00f5es da impressora"
		},
		{
			"106_135_gsm", "106-135 g/m\u00b2"
		},
		{
			"136_162_gsm", "136-162 g/m\u00b2"
		},
		{
			"257_300_gsm", "257-300 g/m\u00b2"
		},
		{
			"DFA", "DFA"
		},
		{
			"HCSS", "HCSS"
		},
		{
			"EHCS", "EHCS"
		},
		{
			"OCT", "OCT"
		},
		{
			"Paper", "Papel"
		},
		{
			"Transparency", "Transpar\u00eancia"
		},
		{
			"MediaTypePlainPaper", "Papel comum"
		},
		{
			"MediaTypeHeavyPlainPaper", "Papel comum pesado"
		},
		{
			"MediaTypeThinCardStock", "Cart\u00e3o fino"
		},
		{
			"MediaTypeThickCardStock", "Cart\u00e3o grosso"
		},
		{
			"MediaTypeLetterhead", "Timbrado"
		},
		{
			"MediaTypePhotoPaper", "Papel fotogr\u00e1fico"
		},
		{
			"MediaTypeUndefined", "Usar configura\u00e7\u00f5es da impressora"
		},
		{
			"MediaTypeBond", "Bond (81-98g/m2)"
		},
		{
			"MediaTypeBond_S", "Bond S (99-105g/m2)"
		},
		{
			"MediaTypePlain", "Comum (71-80g/m2)"
		},
		{
			"MediaTypeRecycled", "Reciclado (71-80g/m\u00b2):"
		},
		{
			"MediaTypeThin", "Comum fino (64-70g/m\u00b2):"
		},
		{
			"MediaTypeHeavyweight1_A", "Pesado 1A (127 a 169 g/m2)"
		},
		{
			"MediaTypeHeavyweight_FA", "Pesado FA (127 a 128 g/m2)"
		},
		{
			"MediaTypeHeavyweight1_B", "Pesado 1B (99 a 105 g/m2)"
		},
		{
			"MediaTypeHeavyweight1_C", "Pesado 1C (106 a 126 g/m2)"
		},
		{
			"MediaTypeHeavyweight1_S", "Pesado 1S (99 a 169 g/m2)"
		},
		{
			"MediaTypeHeavyweight_FS", "Pesado FS (99 a 128 g/m2)"
		},
		{
			"MediaTypeCoated1", "Revestido 1 (120 a 169 g/m2)"
		},
		{
			"MediaTypeCoatedF", "Revestido F (120 a 128 g/m2)"
		},
		{
			"MediaTypeCoated_1G", "Revestido 1 brilhante (120 a 169 g/m2)"
		},
		{
			"MediaTypeGloss_1A", "Brilhante 1A (127 a 169 g/m2)"
		},
		{
			"MediaTypeGloss_1C", "Brilhante 1C (106 a 126 g/m2)"
		},
		{
			"MediaTypeHeavyweight2_A", "Pesado 2A (170 a 255 g/m2)"
		},
		{
			"MediaTypeHeavyweight2_S", "Pesado 2S (170 a 255 g/m2)"
		},
		{
			"MediaTypeCoated2", "Revestido 2 (170 a 220 g/m2)"
		},
		{
			"MediaTypeTransparency", "Transpar\u00eancia"
		},
		{
			"MediaTypeLabel", "Etiquetas"
		},
		{
			"MediaTypePostcard", "Cart\u00e3o postal"
		},
		{
			"MediaTypeEnvelope", "Envelope"
		},
		{
			"MediaTypeLightweight", "Leve (55-63g/m2)"
		},
		{
			"MediaTypeIbexNormal", "Normal"
		},
		{
			"MediaTypeIbexRecycled", "Reciclado"
		},
		{
			"MediaTypeIbexColor", "Cor"
		},
		{
			"MediaTypeIbexFine", "Fino"
		},
		{
			"MediaTypeIbexCoated", "Revestido"
		},
		{
			"MediaTypeIbexColorSpecial", "Cor especial"
		},
		{
			"MediaTypeIbexTabPaper", "Papel Tab"
		},
		{
			"FS-607", "FS-607"
		},
		{
			"FS-515", "FS-515"
		},
		{
			"SD-504", "SD-504"
		},
		{
			"FD-502", "FD-502"
		},
		{
			"LS-503", "LS-503"
		},
		{
			"FD-502_and_FS-515", "FD-502 e FS-515"
		},
		{
			"LS-503_and_FS-515", "LS-503 e FS-515"
		},
		{
			"LS-503_and_SD-504", "LS-503 e SD-504"
		},
		{
			"FD-502_and_LS-503", "FD-502 e LS-503"
		},
		{
			"FD-502_and_SD-504", "FD-502 e SD-504"
		},
		{
			"SCT", "SCT"
		},
		{
			"Advanced", "Retocador avan\u00e7ado"
		},
		{
			"Professional", "Retocador profissional"
		},
		{
			"LightProduction", "Retocador de produ\u00e7\u00e3o leve"
		},
		{
			"Trust_Mark_Off", "desligado"
		},
		{
			"Trust_Mark_Type_1", "Tipo 1"
		},
		{
			"Trust_Mark_Type_2", "Tipo 2"
		},
		{
			"Trust_Mark_Type_3", "Tipo 3"
		},
		{
			"Trust_Mark_Type_4", "Tipo 4"
		},
		{
			"Trust_Mark_Type_5", "Tipo 5"
		},
		{
			"Finisher_Booklet_Sub_Tray", "Sub-bandeja de livreto"
		},
		{
			"Finisher_Booklet_Main_Tray", "Bandeja principal de livreto"
		},
		{
			"Finisher_Booklet_Fold_Tray", "Bandeja de dobra de livreto"
		},
		{
			"Finisher_Stapler_Sub_Tray", "Sub-bandeja de grampeador"
		},
		{
			"Finisher_Stapler_Main_Tray", "Bandeja principal do grampeador"
		},
		{
			"Finisher_Multi_Tri_Fold_In", "3 dobras multi de entrada"
		},
		{
			"Finisher_Saddle_Stich_Sub_Tray", "Sub-bandeja Saddle stitch"
		},
		{
			"Finisher_Saddle_Stich_Main_Tray", "Bandeja principal Saddle stitch"
		},
		{
			"Finisher_Multifold_Sub_Tray", "Sub-bandeja de dobra multi"
		},
		{
			"Finisher_Multifold_Main_Tray", "Bandeja principal de dobra multi"
		},
		{
			"Finisher_Stacker_Sub_Tray", "Sub-bandeja de grampeador"
		},
		{
			"Finisher_Stacker_Main_Tray", "Bandeja principal do empilhador"
		},
		{
			"Finisher_Paper_Exit_Tray", "Bandeja de sa\u00edda de papel"
		},
		{
			"FinisherSCTTray", "SCT"
		},
		{
			"FinisherOCTTray", "OCT"
		},
		{
			"FinisherBookletTray", "Band. montador livretos"
		},
		{
			"FinisherTriFoldTray", "Bandeja de sa\u00edda para tr\u00eas dobras"
		},
		{
			"FinisherStackerTray", "Band. empilhador"
		},
		{
			"MediaTypeC2DPlain", "Comum (64 a 105 g/m2)"
		},
		{
			"MediaTypeC2DHeavyweight1_A", "Pesado 1 (105 a 176 g/m2)"
		},
		{
			"MediaTypeC2DHeavyweight2_A", "Pesado 2 (177 a 220 g/m2)"
		},
		{
			"MediaTypeC2DHeavyweight2_B", "Pesado 2 (221 a 300 g/m2)"
		},
		{
			"MediaTypeC2DCoated_1", "Revestido 1 (105 a 176 g/m2)"
		},
		{
			"MediaTypeC2DCoated_2A", "Revestido 2 (177 a 220 g/m2)"
		},
		{
			"MediaTypeC2DCoated_2B", "Revestido 2 (221 a 280 g/m2)"
		},
		{
			"MediaTypeC2DLabel_1", "Etiquetas 1 (105 a 176 g/m2)"
		},
		{
			"MediaTypeC2DLabel_2", "Etiquetas 2"
		},
		{
			"MediaTypeC2DTabbedStock1", "Estoque Tab 1 (105 a 176 g/m2)"
		},
		{
			"MediaTypeC2DTabbedStock2", "Estoque Tab 2 (177 a 280 g/m2)"
		},
		{
			"MediaTypeC2DPrePunched", "Perfurado"
		},
		{
			"MediaTypeC2DRecycled", "Reciclado (64 a 105 g/m2)"
		},
		{
			"MediaTypeC2DCustom_1", "Personalizado 1 (64 a 105 g/m2)"
		},
		{
			"MediaTypeC2DCustom_2", "Personalizado 2 (64 a 105 g/m2)"
		},
		{
			"MediaTypeC2DCustom_3", "Personalizado 3 (64 a 105 g/m2)"
		},
		{
			"MediaTypeC2DCustom_4", "Personalizado 4 (64 a 105 g/m2)"
		},
		{
			"MediaTypeC2DCustom_5", "Personalizado 5 (64 a 105 g/m2)"
		},
		{
			"MediaTypeCoatedWeight1", "Revestido 64 a 78 g/m2"
		},
		{
			"MediaTypeCoatedWeight2", "Revestido 79 a 104 g/m2"
		},
		{
			"MediaTypeCoatedWeight3", "Revestido 105 a 128 g/m2"
		},
		{
			"MediaTypeCoatedWeight4", "Revestido 129 a 157 g/m2"
		},
		{
			"MediaTypeCoatedWeight5", "Revestido 158 a 280 g/m2"
		},
		{
			"MediaTypeUncoatedWeight1", "N\u00e3o Revestido  64 a 80 g/m2"
		},
		{
			"MediaTypeUncoatedWeight2", "N\u00e3o Revestido 81 a 104 g/m2"
		},
		{
			"MediaTypeUncoatedWeight3", "N\u00e3o Revestido 105 a 128 g/m2"
		},
		{
			"MediaTypeUncoatedWeight4", "N\u00e3o Revestido 129 a 200 g/m2"
		},
		{
			"MediaTypeUncoatedWeight5", "N\u00e3o Revestido 201 a 280 g/m2"
		},
		{
			"ImageQualityUndefined", "Usar configura\u00e7\u00f5es da impressora"
		},
		{
			"ImageQualityPlainA", "Comum A (64 a 80 g/m2)"
		},
		{
			"ImageQualityPlainB", "Comum B (81 a 105 g/m2)"
		},
		{
			"ImageQualityPlainC", "Comum C"
		},
		{
			"ImageQualityPlainS1", "Comum - Especial 1"
		},
		{
			"ImageQualityPlainS2", "Comum - Especial 2"
		},
		{
			"ImageQualityRecycleA", "Reciclado A (64 a 80 g/m2)"
		},
		{
			"ImageQualityRecycleB", "Reciclado B (81 a 105 g/m2)"
		},
		{
			"ImageQualityHeavyWeight_1A", "Pesado 1A (105 a 128 g/m2)"
		},
		{
			"ImageQualityHeavyWeight_1B", "Pesado 1B (129 a 176 g/m2)"
		},
		{
			"ImageQualityHeavyWeight_1S1", "Pesado 1 - Especial 1"
		},
		{
			"ImageQualityHeavyWeight_1S2", "Pesado 1 - Especial 2"
		},
		{
			"ImageQualityHeavyWeight_2A", "Pesado 2A (177 a 256 g/m2)"
		},
		{
			"ImageQualityHeavyWeight_2B", "Pesado 2B (257 a 300 g/m2)"
		},
		{
			"ImageQualityHeavyWeight_2C", "Pesado 2C"
		},
		{
			"ImageQualityHeavyWeight_2D", "Pesado 2D"
		},
		{
			"ImageQualityHeavyWeight_2E", "Pesado 2E - Envelope"
		},
		{
			"ImageQualityHeavyWeight_2S1", "Pesado 2 - Especial 1"
		},
		{
			"ImageQualityHeavyWeight_2S2", "Pesado 2 - Especial 2"
		},
		{
			"ImageQualityCoated_1A", "Revestido 1A (105 a 128 g/m2)"
		},
		{
			"ImageQualityCoated_1B", "Revestido 1B (129 a 176 g/m2)"
		},
		{
			"MediaPosition1", "Posi\u00e7\u00e3o de m\u00eddia 1"
		},
		{
			"MediaPosition2", "Posi\u00e7\u00e3o de m\u00eddia 2"
		},
		{
			"MediaPosition3", "Posi\u00e7\u00e3o de m\u00eddia 3"
		},
		{
			"MediaPosition4", "Posi\u00e7\u00e3o de m\u00eddia 4"
		},
		{
			"MediaPosition5", "Posi\u00e7\u00e3o de m\u00eddia 5"
		},
		{
			"MediaPosition6", "Posi\u00e7\u00e3o de m\u00eddia 6"
		},
		{
			"MediaPosition7", "Posi\u00e7\u00e3o de m\u00eddia 7"
		},
		{
			"MediaPosition8", "Posi\u00e7\u00e3o de m\u00eddia 8"
		},
		{
			"MediaPosition9", "Posi\u00e7\u00e3o de m\u00eddia 9"
		},
		{
			"MediaPosition10", "Posi\u00e7\u00e3o de m\u00eddia 10"
		},
		{
			"MediaPosition11", "Posi\u00e7\u00e3o de m\u00eddia 11"
		},
		{
			"MediaPosition12", "Posi\u00e7\u00e3o de m\u00eddia 12"
		},
		{
			"MediaTypeNitaiUndefined", "Usar configura\u00e7\u00f5es da impressora"
		},
		{
			"MediaTypeNitaiPlain", "Comum"
		},
		{
			"MediaTypeNitaiColorCopy", "C\u00f3pia colorida"
		},
		{
			"MediaTypeNitaiColor", "Colorido"
		},
		{
			"MediaTypeNitaiFine", "Alta qualidade"
		},
		{
			"MediaTypeNitaiCoatedGL", "Revestido brilhante para laser"
		},
		{
			"MediaTypeNitaiCoatedML", "Revestido fosco para laser"
		},
		{
			"MediaTypeNitaiCoatedGO", "Revestido brilhante para offset"
		},
		{
			"MediaTypeNitaiCoatedMO", "Revestido fosco para offset"
		},
		{
			"MediaTypeNitaiTransparent", "Transpar\u00eancia"
		},
		{
			"DFAFunctionA", "A"
		},
		{
			"DFAFunctionB", "B"
		},
		{
			"DFAFunctionC", "C"
		},
		{
			"DFAFunctionD", "D"
		},
		{
			"Coated_", "Revestido"
		},
		{
			"Uncoated_", "N\u00e3o revestido"
		},
		{
			"Ready_", "Pronto"
		},
		{
			"Broken_", "Quebrado"
		},
		{
			"Empty_", "Vazio"
		},
		{
			"Out_Of_Place", "Fora de lugar"
		},
		{
			"Size_Error", "Erro de tamanho"
		},
		{
			"Diagnostic_", "Diagn\u00f3stico"
		},
		{
			"COATED", "Revestido"
		},
		{
			"UNCOATED", "N\u00e3o revestido"
		},
		{
			"TrayStatus0", "Pronto"
		},
		{
			"TrayStatus1", "Quebrado"
		},
		{
			"TrayStatus2", "Vazio"
		},
		{
			"TrayStatus3", "Fora de lugar"
		},
		{
			"TrayStatus4", "Erro de tamanho"
		},
		{
			"TrayStatus5", "Diagn\u00f3stico"
		},
		{
			"Portrait", "Vertical"
		},
		{
			"Landscape", "Horizontal"
		},
		{
			"COATED", "Revestido"
		},
		{
			"UNCOATED", "N\u00e3o revestido"
		},
		{
			"TrayStatus0", "Pronto"
		},
		{
			"TrayStatus1", "Quebrado"
		},
		{
			"TrayStatus2", "Vazio"
		},
		{
			"TrayStatus3", "Fora de lugar"
		},
		{
			"TrayStatus4", "Erro de tamanho"
		},
		{
			"TrayStatus5", "Diagn\u00f3stico"
		},
		{
			"None_Punched_Paper", "Nenhum papel perfurado"
		},
		{
			"Punched_Paper", "Papel perfurado"
		},
		{
			"None_Colored_Paper", "Nenhum papel colorido"
		},
		{
			"Colored_Paper", "Papel colorido"
		},
		{
			"gsm", "g/m\u00b2"
		},
		{
           "Side_2", "Lado 2"
		},
    };

    /**
     * Returns the table itself rather than a copy, so every call yields the same array object. The
     * field is final, which fixes only the reference. The rows stay writable, and a caller that
     * writes into them changes the text that every later lookup through this bundle sees.
     */
    @Override
    public Object[][] getContents()
    {
        // Callers see the array as Object[][], but its runtime type is String[][] because of how
        // the field is initialised. Through Java array covariance, storing a non-String value into
        // any row throws ArrayStoreException, so every entry stays a String.
        return contents;
    }
}
