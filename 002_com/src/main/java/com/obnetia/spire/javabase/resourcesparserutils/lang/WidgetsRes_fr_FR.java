package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * French (France) strings for the widget resource bundle, picked by the standard bundle lookup
 * from the _fr_FR name suffix. Lookups match keys exactly, including case and spaces, so a key
 * must stay identical to the one the calling code asks for. Only the value column is translated,
 * and a value may be left equal to its key where no French text is used.
 */
public class WidgetsRes_fr_FR extends SpireResourceBundle
{
	static final Object[][] contents = new String[][]
{
	{"200_dpi", "200_dpi"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"300_dpi", "300_dpi"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"400_dpi", "400_dpi"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"600_dpi", "600_dpi"}//$NON-NLS-1$//$NON-NLS-2$
	,            

	{"1Sided ", "1Sided "}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"2SidedHTH", "2SidedHTH"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"2SidedHTT", "2SidedHTT"}//$NON-NLS-1$//$NON-NLS-2$
	,

	{"Color", "Couleur"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"Grayscale", "Niveaux de gris"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"B_W", "En noir et blanc"}//$NON-NLS-1$//$NON-NLS-2$
	,
	
	// Duplex
	{"Duplex_None", "Recto"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"DuplexHeadToHead", "Recto-verso (HTH)"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"DuplexHeadToToe", "Recto-verso (HTT)"}//$NON-NLS-1$//$NON-NLS-2$
	,

	// Input Tray
	{"Tray1", "Bac 1"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"Tray2", "Bac 2"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"Tray3", "Bac 3"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"Tray4", "Bac 4"}//$NON-NLS-1$//$NON-NLS-2$
	,
	{"HCF", "HCF"}//$NON-NLS-1$//$NON-NLS-2$
	,

	//CPP
	{"CustomPaperProfileNone", "Aucun"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"CustomPaperProfile1", "Profil personnalis" + "\u00e9" + " 1"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"CustomPaperProfile2", "Profil personnalis" + "\u00e9" + " 2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"CustomPaperProfile3", "Profil personnalis" + "\u00e9" + " 3"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"CustomPaperProfile4", "Profil personnalis" + "\u00e9" + " 4"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"CustomPaperProfile5", "Profil personnalis" + "\u00e9" + " 5"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"CustomPaperProfile6", "Profil personnalis" + "\u00e9" + " 6"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"CustomPaperProfile7", "Profil personnalis" + "\u00e9" + " 7"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"CustomPaperProfile8", "Profil personnalis" + "\u00e9" + " 8"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"CustomPaperProfile9", "Profil personnalis" + "\u00e9" + " 9"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"CustomPaperProfile10", "Profil personnalis" + "\u00e9" + " 10"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	
	//Paper Weights
	{"64_74_gsm", "64-74 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"75_105_gsm", "75-105 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"106_135_gsm", "106-135 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"136_150_gsm", "136-150 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"151_220_gsm", "151-220 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"221_300_gsm", "221-300 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"64_80_gsm", "64-80 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"81_105_gsm", "81-105 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"221_280_gsm", "221-280 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"60_80_gsm", "60-80 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"136_186_gsm", "136-186 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"187_220_gsm", "187-220 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"75_80_gsm", "75-80 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"106_162_gsm", "106-162 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"163_209_gsm", "163-209 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"210_256_gsm", "210-256 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"WeightUndefined", "Utiliser les param" + "\u00e8" +"tres de l'imprimante :"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"106_135_gsm", "106-135 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"136_162_gsm", "136-162 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"257_300_gsm", "257-300 g/m" + "\u00b2"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,

	{"DFA", "DFA"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"HCSS", "HCSS"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"EHCS", "EHCS"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"OCT", "OCT"} //$NON-NLS-1$ //$NON-NLS-2$
	,

	{"Paper", "Papier"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Transparency", "Transparence"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,

	{"MediaTypePlainPaper", "Papier ordinaire"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeHeavyPlainPaper", "Papier lourd ordinaire"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeThinCardStock", "Support de carte fin"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeThickCardStock", "Support de carte " + "\u00e9" + "pais"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeLetterhead", "En-t"+"\u00ea"+"te"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypePhotoPaper", "Papier photo"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeUndefined", "Utiliser les param" + "\u00e8" + "tres de l'imprimante"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,

	// -- FDI media options
	// Native
	{"MediaTypeBond", "Bond (81-98 gr/m" + "\u00b2" + ")"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeBond_S", "Bond S (99-105 gr/m" + "\u00b2" + ")"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypePlain", "Ordinaire (71-80 gr/m" + "\u00b2" + ")"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeRecycled", "Recycl" + "\u00e9" + " (71-80 gr/m" + "\u00b2):"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeThin", "Ordinaire fin (64-70 gr/m" + "\u00b2" + ")"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeHeavyweight1_A", "Heavyweight 1A (127-169 g/m\u00b2)"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeHeavyweight_FA", "Heavyweight FA (127-128 gr/m" + "\u00b2" + ")"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeHeavyweight1_B", "Heavyweight 1B (99-105 g/m\u00b2)"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeHeavyweight1_C", "Heavyweight 1C (106-126 g/m\u00b2)"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeHeavyweight1_S", "Heavyweight 1S (99-169 g/m\u00b2)"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeHeavyweight_FS", "Heavyweight FS (99-128 g/m" + "\u00b2" + ")" } //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeCoated1", "Couch" + "\u00e9" + " 1 (120-169 g/m" + "\u00b2" + ")" } //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeCoatedF", "Couch" + "\u00e9" +" F (120-128 g/m" + "\u00b2" + ")"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeCoated_1G", "Couch" + "\u00e9" +" 1 brillant (120-169 g/m" + "\u00b2" + ") :" } //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeGloss_1A", "Brillant 1A (127-169 g/m\u00b2)"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeGloss_1C", "Brillant 1C (106-126 g/m\u00b2)"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeHeavyweight2_A", "Heavyweight 2A (170-255 g/m\u00b2)"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeHeavyweight2_S", "Heavyweight 2S (170-255 g/m\u00b2)" } //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeCoated2", "Couch" + "\u00e9" + " 2 (170-220 g/m" + "\u00b2" + ")"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeTransparency", "Transparence"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,

	// FDI special
	{"MediaTypeLabel", "Etiquettes"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypePostcard", "Carte postale"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeEnvelope", "Enveloppe"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeLightweight", "Lightweight (55-63 g/m" + "\u00b2" + ")"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,

	// IBEX
	{"MediaTypeIbexNormal", "Normal"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeIbexRecycled", "Recycl" +"\u00e9"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeIbexColor", "Couleur"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeIbexFine", "Fin"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeIbexCoated", "Couch" +"\u00e9"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeIbexColorSpecial", "Couleur sp" + "\u00e9" + "ciale"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeIbexTabPaper", "Papier " + "\u00e0" + " onglet"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$	

	// DFA list of finisher names

		,
	{"FS-607", "FS-607"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"FS-515", "FS-515"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"SD-504", "SD-504"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"FD-502", "FD-502"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"LS-503", "LS-503"} //$NON-NLS-1$ //$NON-NLS-2$
	,	
	{"FD-502_and_FS-515", "FD-502 et FS-515"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"LS-503_and_FS-515", "LS-503 et FS-515"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"LS-503_and_SD-504", "LS-503 et SD-504"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"FD-502_and_LS-503", "FD-502 et LS-503"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"FD-502_and_SD-504", "FD-502 et SD-504"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	
		// Retoucher levels: Advanced, Professional, and Light Production
	,
	{"SCT", "SCT"} //$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Advanced", "Retoucheur avanc" + "\u00e9"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Professional", "Retoucheur professionnel"} //$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,		
	{"LightProduction", "Retoucheur de production claire"} //$NON-NLS-1$ //$NON-NLS-2$  //$CHANGED$	
	,
	//Trust Marks
	{"Trust_Mark_Off", "d" + "\u00e9" + "sactiv" + "\u00e9" + "e"}//$NON-NLS-1$ //$CHANGED$ //$NON-NLS-2$
	,
	{"Trust_Mark_Type_1", "Type 1"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Trust_Mark_Type_2", "Type 2"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Trust_Mark_Type_3", "Type 3"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Trust_Mark_Type_4", "Type 4"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Trust_Mark_Type_5", "Type 5"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Finisher_Booklet_Sub_Tray", "Bac auxiliaires des livrets"}//$NON-NLS-1$ //$CHANGED$ //$NON-NLS-2$
	,
	{"Finisher_Booklet_Main_Tray", "Bac principal des livrets"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Finisher_Booklet_Fold_Tray", "Bac de pliage des livrets"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Finisher_Stapler_Sub_Tray", "Bac auxiliaire d'agrafeuse"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Finisher_Stapler_Main_Tray", "Bac principal d'agrafeuse"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Finisher_Multi_Tri_Fold_In", "Pliage triple multiple"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Finisher_Saddle_Stich_Sub_Tray", "Bac auxiliaire d'encartage"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Finisher_Saddle_Stich_Main_Tray", "Bac principal d'encartage"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Finisher_Multifold_Sub_Tray", "Bac auxiliaire de pliage multiple"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Finisher_Multifold_Main_Tray", "Bac principal de pliage multiple"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Finisher_Stacker_Sub_Tray", "Bac auxiliaire de l'empileuse"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Finisher_Stacker_Main_Tray", "Bac principal de l'empileur"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Finisher_Paper_Exit_Tray", "Bac de sortie papier"}//$NON-NLS-1$ //$NON-NLS-2$	 
	,
	{"FinisherSCTTray", "SCT"}//$NON-NLS-1$ //$NON-NLS-2$ 
	,
	{"FinisherOCTTray", "OCT"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"FinisherBookletTray", "Bac du cr" + "\u00e9" + "ateur de livrets"}//$NON-NLS-1$ //$NON-NLS-2$	 //$CHANGED$
	,
	{"FinisherTriFoldTray", "Bac de sortie de pliage triple"}//$NON-NLS-1$ //$NON-NLS-2$	 //$CHANGED$
	,
	{"FinisherStackerTray", "Bac de l'empileur"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeC2DPlain", "Ordinaire (64-105 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DHeavyweight1_A", "Heavyweight 1 (105-176 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DHeavyweight2_A", "Heavyweight 2 (177-220 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DHeavyweight2_B", "Heavyweight 2 (221-300 g/m" + "2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DCoated_1", "Couch"+ "\u00e9"  + " 1 (105-176 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DCoated_2A", "Couch"+ "\u00e9"  + " 2 (177-220 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DCoated_2B", "Couch"+ "\u00e9"  + " 2 (221-280 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DLabel_1", "\u00c9" + "tiquettes 1 (105-176 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DLabel_2", "\u00c9" + "tiquettes 2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DTabbedStock1", "Stock d'intercalaires "+ "\u00e0" + " onglet 1 (105-176 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DTabbedStock2", "Stock d'intercalaires "+ "\u00e0" + " onglet 2 (177-280 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DPrePunched", "Trou perfor" +"\u00e9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DRecycled", "Recycl"+ "\u00e9"+ " (64-105 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DCustom_1", "Personnalis"+ "\u00e9"+ " 1 (64-105 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DCustom_2", "Personnalis"+ "\u00e9"+ " 2 (64-105 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DCustom_3", "Personnalis"+ "\u00e9"+ " 3 (64-105 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DCustom_4", "Personnalis"+ "\u00e9"+ " 4 (64-105 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeC2DCustom_5", "Personnalis"+ "\u00e9"+ " 5 (64-105 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeCoatedWeight1", "Couch" + "\u00e9" + " 64 - 78 g/m" + "\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeCoatedWeight2", "Couch" + "\u00e9" + " 79 - 104 g/m" + "\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeCoatedWeight3", "Couch" + "\u00e9" + " 105 - 128 g/m" + "\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeCoatedWeight4", "Couch" + "\u00e9" + " 129 - 157 g/m" + "\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeCoatedWeight5", "Couch" + "\u00e9" + " 158 - 280 g/m" + "\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeUncoatedWeight1", "Non couch"+ "\u00e9" + " 64 - 80 g/m" + "\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeUncoatedWeight2", "Non couch"+ "\u00e9" + " 81- 104 g/m" + "\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeUncoatedWeight3", "Non couch"+ "\u00e9" + " 105 - 128 g/m" + "\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeUncoatedWeight4", "Non couch"+ "\u00e9" + " 129 - 200 g/m" + "\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeUncoatedWeight5", "Non couch"+ "\u00e9" + " 201 - 280 g/m" + "\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityUndefined", "Utiliser les param" + "\u00E8" + "tres de l'imprimante"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityPlainA", "Ordinaire A (64-80 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityPlainB", "Ordinaire B (81-105 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityPlainC", "Ordinaire C"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityPlainS1", "Ordinaire - Sp" + "\u00e9" + "cial 1"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityPlainS2", "Ordinaire - Sp" + "\u00e9" + "cial 2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityRecycleA", "Recycl"+ "\u00e9"+ " A (64-80 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityRecycleB", "Recycl"+ "\u00e9"+ " B (81-105 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_1A", "Heavyweight 1A (105-128 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_1B", "Heavyweight 1B (129-176 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_1S1", "Heavyweight 1 - Sp" + "\u00e9" + "cial 1"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_1S2", "Heavyweight 1 - Sp" + "\u00e9" + "cial 2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_2A", "Heavyweight 2A (177-256 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_2B", "Heavyweight 2B (257-300 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_2C", "Heavyweight 2C"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_2D", "Heavyweight 2D"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_2E", "Heavyweight 2E - Enveloppe"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_2S1", "Heavyweight 2 - Sp" + "\u00e9" + "cial 1"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityHeavyWeight_2S2", "Heavyweight 2 - Sp" + "\u00e9" + "cial 2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityCoated_1A", "Couch"+ "\u00e9"+ " 1A (105-128 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"ImageQualityCoated_1B", "Couch"+ "\u00e9"+ " 1B (129-176 g/m" + "\u00b2" + ")"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaPosition1", "Support - Position 1"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition2", "Support - Position 2"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition3", "Support - Position 3"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition4", "Support - Position 4"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition5", "Support - Position 5"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition6", "Support - Position 6"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition7", "Support - Position 7"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition8", "Support - Position 8"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition9", "Support - Position 9"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition10", "Support - Position 10"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition11", "Support - Position 11"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaPosition12", "Support - Position 12"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeNitaiUndefined", "Utiliser les param" + "\u00E8" + "tres de l'imprimante"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeNitaiPlain", "Plain"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeNitaiColorCopy", "Copie couleur"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"MediaTypeNitaiColor", "Color" + "\u00E9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeNitaiFine", "Haute qualit" + "\u00E9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeNitaiCoatedGL", "Couch" + "\u00E9" + " brillant pour laser"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeNitaiCoatedML", "Couch" + "\u00E9" + " mat pour laser"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeNitaiCoatedGO", "Couch" + "\u00E9" + " brillant pour Offset"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeNitaiCoatedMO", "Couch" + "\u00E9" + " mat pour Offset"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"MediaTypeNitaiTransparent", "Transparent"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"DFAFunctionA", "A"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"DFAFunctionB", "B"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"DFAFunctionC", "C"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"DFAFunctionD", "D"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Coated_", "Couch" + "\u00e9"}//$NON-NLS-1$ //$CHANGED$ //$NON-NLS-2$
	,
	{"Uncoated_", "Non couch" + "\u00e9"}//$NON-NLS-1$ //$CHANGED$ //$NON-NLS-2$
	,
	{"Ready_", "Pr" + "\u00ea" + "t"}//$CHANGED$ //$NON-NLS-2$ //$NON-NLS-1$
	,
	{"Broken_", "D" + "\u00e9" + "connect" + "\u00e9"}//$CHANGED$ $CHANGED$ //$NON-NLS-2$ //$NON-NLS-1$
	,
	{"Empty_", "Vide"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,

	{"Out_Of_Place", "Pas en place"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Size_Error", "Erreur de taille"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Diagnostic_", "Diagnostic"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"COATED", "Couch" +"\u00e9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"UNCOATED", "Non couch" +"\u00e9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"TrayStatus0", "Pr" +"\u00ea" + "t"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"TrayStatus1", "D" + "\u00e9" +"connect" + "\u00e9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"TrayStatus2", "Vide"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"TrayStatus3", "Pas en place"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"TrayStatus4", "Erreur de taille"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"TrayStatus5", "Diagnostic"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Portrait", "Portrait"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"Landscape", "Paysage"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"COATED", "Couch" +"\u00e9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"UNCOATED", "Non couch" +"\u00e9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"TrayStatus0", "Pr" +"\u00ea" + "t"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"TrayStatus1", "D" + "\u00e9" +"connect" + "\u00e9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"TrayStatus2", "Vide"}//$NON-NLS-1$ //$NON-NLS-2$
	,
	{"TrayStatus3", "Pas en place"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"TrayStatus4", "Erreur de taille"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"TrayStatus5", "Diagnostic"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"None_Punched_Paper", "Aucun papier perfor" +"\u00e9"}//$NON-NLS-1$ //$CHANGED$ //$NON-NLS-2$
	,
	{"Punched_Paper", "Papier perfor" +"\u00e9"}//$NON-NLS-1$ //$CHANGED$ //$NON-NLS-2$
	,
	{"None_Colored_Paper", "Aucun papier color" +"\u00e9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Colored_Paper", "Papier Color" +"\u00e9"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"gsm", "g/m" +"\u00b2"}//$NON-NLS-1$ //$NON-NLS-2$ //$CHANGED$
	,
	{"Side_2", "C" +"\u00f4" + "t" + "\u00e9"  + " 2"}//$NON-NLS-1$ //$CHANGED$ //$NON-NLS-2$
};

/* (non-Javadoc)
 * @see java.util.ListResourceBundle#getContents()
 */
@Override
public Object[][] getContents()
{
	// This returns the shared static array itself, not a copy. Changing any row through this
	// reference would change the text seen by every later lookup that reads these contents.
	return contents;
}
}
