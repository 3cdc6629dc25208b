/*
 * Maps fixed English keys for print settings to Danish display text: resolutions, sides, colour
 * modes, duplex modes, trays, custom paper profiles, paper weight ranges, media types, image
 * quality classes, media positions and page orientation. The whole class is one constant
 * two-column table plus an override that hands that table to SpireResourceBundle. Callers look a
 * key up through the bundle and get the Danish string back. The da_DK suffix on the class name is
 * the naming form java.util.ResourceBundle uses to tie a bundle to a language and country.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The class adds nothing but the getContents override. How keys are found, cached or fall back
 * when missing is left to SpireResourceBundle.
 */
public class WidgetsRes_da_DK extends SpireResourceBundle
{
	/**
	 * Each row is a pair of key and Danish value, so a new entry must have exactly two strings and
	 * a key not already in the table. Because the array is created as String[][], storing a
	 * non-String in it through the Object[][] type fails at run time with ArrayStoreException.
	 * Keys must match exactly: "1Sided " ends in a space, so a lookup of "1Sided" without it will
	 * not find this row. Weight keys spell their range with underscores, and the value turns it
	 * into readable text; for example "64_74_gsm" becomes "64-74 g/m2". Some values simply repeat
	 * the key, such as "200_dpi" and "HCF". Three different keys all give "Brug
	 * printerindstillinger". Values use å, æ and ø, so the file must be compiled with the encoding
	 * it was saved in, or those strings come out garbled.
	 */
	static final Object[][] contents = new String[][]
	{
		/* begin resource strings */
		{"200_dpi","200_dpi"},
		{"300_dpi","300_dpi"},
		{"400_dpi","400_dpi"},
		{"600_dpi","600_dpi"},
		{"1Sided ","1-sidet "},
		{"2SidedHTH","2SidetHTH"},
		{"2SidedHTT","2SidetHTT"},
		{"Color","Farve"},
		{"Grayscale","Gråtoneskala"},
		{"B_W","Sort-hvid"},
		{"Duplex_None","Simplex"},
		{"DuplexHeadToHead","Duplex (HTH)"},
		{"DuplexHeadToToe","Duplex (HTT)"},
		{"Tray1","Bakke 1"},
		{"Tray2","Bakke 2"},
		{"Tray3","Bakke 3"},
		{"Tray4","Bakke 4"},
		{"HCF","HCF"},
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
		{"64_74_gsm","64-74 g/m2"},
		{"75_105_gsm","75-105 g/m2"},
		{"106_135_gsm","106-135 g/m2"},
		{"136_150_gsm","136-150 g/m2"},
		{"151_220_gsm","151-220 g/m2"},
		{"221_300_gsm","221-300 g/m2"},
		{"64_80_gsm","64-80 g/m2"},
		{"81_105_gsm","81-105 g/m2"},
		{"221_280_gsm","221-280 g/m2"},
		{"60_80_gsm","60-80 g/m2"},
		{"136_186_gsm","136-186 g/m2"},
		{"187_220_gsm","187-220 g/m2"},
		{"75_80_gsm","75-80 g/m2"},
		{"106_162_gsm","106-162 g/m2"},
		{"163_209_gsm","163-209 g/m2"},
		{"210_256_gsm","210-256 g/m2"},
		{"WeightUndefined","Brug printerindstillinger"},
		{"MediaTypePlainPaper","Almindeligt papir"},
		{"MediaTypeHeavyPlainPaper","Kraftigt almindeligt papir"},
		{"MediaTypeThinCardStock","Tyndt karton"},
		{"MediaTypeThickCardStock","Tykt karton"},
		{"MediaTypeLetterhead","Brevpapir"},
		{"MediaTypePhotoPaper","Fotopapir"},
		{"MediaTypeUndefined","Brug printerindstillinger"},
		{"MediaTypeBond","Bond (81-98 g/m2)"},
		{"MediaTypeBond_S","Bond S (99-105 g/m2)"},
		{"MediaTypePlain","Almindeligt  (71-80 g/m2)"},
		{"MediaTypeRecycled","Genbrugspapir (71-80 g/m2)"},
		{"MediaTypeThin","Tyndt almindeligt (64-70 g/m2)"},
		{"MediaTypeHeavyweight1_A","Heavyweight 1A (127-169g/m2)"},
		{"MediaTypeHeavyweight_FA","Heavyweight FA (127-128g/m2)"},
		{"MediaTypeHeavyweight1_B","Heavyweight 1B (99-105g/m2)"},
		{"MediaTypeHeavyweight1_C","Heavyweight 1C (106-126g/m2)"},
		{"MediaTypeHeavyweight1_S","Heavyweight 1S (99-169g/m2)"},
		{"MediaTypeHeavyweight_FS","Heavyweight FS (99-128g/m2)"},
		{"MediaTypeCoated1","Belagt 1 (120-169g/m2)"},
		{"MediaTypeCoatedF","Belagt F (120-128g/m2)"},
		{"MediaTypeCoated_1G","Belagt 1 blankt (120-169g/m2)"},
		{"MediaTypeGloss_1A","Blankt 1A (127-169g/m2)"},
		{"MediaTypeGloss_1C","Blankt 1C (106-126g/m2)"},
		{"MediaTypeHeavyweight2_A","Heavyweight 2A (170-255g/m2)"},
		{"MediaTypeHeavyweight2_S","Heavyweight 2S (170-255g/m2)"},
		{"MediaTypeCoated2","Belagt 2 (170-220g/m2)"},
		{"MediaTypeTransparency","Transparent"},
		{"MediaTypeLabel","Etiketter"},
		{"MediaTypePostcard","Postkort"},
		{"MediaTypeEnvelope","Konvolut"},
		{"MediaTypeLightweight","Lightweight (55-63g/m2)"},
		{"MediaTypeIbexNormal","Normal"},
		{"MediaTypeIbexRecycled","Genbrugspapir"},
		{"MediaTypeIbexColor","Farve"},
		{"MediaTypeIbexFine","Fin"},
		{"MediaTypeIbexCoated","Belagt"},
		{"MediaTypeIbexColorSpecial","Specialfarve"},
		{"MediaTypeIbexTabPaper","Fanepapir"},
		{"MediaTypeC2DPlain","Almindelig (64-105 g/m2)"},
		{"MediaTypeC2DHeavyweight1_A","Heavyweight 1 (105-176 g/m2)"},
		{"MediaTypeC2DHeavyweight2_A","Heavyweight 2 (177-220 g/m2)"},
		{"MediaTypeC2DHeavyweight2_B","Heavyweight 2 (221-300 g/m2)"},
		{"MediaTypeC2DCoated_1","Belagt 1 (105-176 g/m2)"},
		{"MediaTypeC2DCoated_2A","Belagt 2 (177-220 g/m2)"},
		{"MediaTypeC2DCoated_2B","Belagt 2 (221-280 g/m2)"},
		{"MediaTypeC2DLabel_1","Etiketter 1 (105-176 g/m2)"},
		{"MediaTypeC2DLabel_2","Etiketter 2"},
		{"MediaTypeC2DTabbedStock1","Fanebladskarton 1 (105-176 g/m2)"},
		{"MediaTypeC2DTabbedStock2","Fanebladskarton 2 (177-280 g/m2)"},
		{"MediaTypeC2DPrePunched","Huludstanset"},
		{"MediaTypeC2DRecycled","Genbrugspapir (64-105 g/m2)"},
		{"MediaTypeC2DCustom_1","Brugerdefineret 1 (64-105 g/m2)"},
		{"MediaTypeC2DCustom_2","Brugerdefineret 2 (64-105 g/m2)"},
		{"MediaTypeC2DCustom_3","Brugerdefineret 3 (64-105 g/m2)"},
		{"MediaTypeC2DCustom_4","Brugerdefineret 4 (64-105 g/m2)"},
		{"MediaTypeC2DCustom_5","Brugerdefineret 5 (64-105 g/m2)"},
		{"MediaTypeCoatedWeight1","Belagt 64-78 g/m2"},
		{"MediaTypeCoatedWeight2","Belagt 79-104 g/m2"},
		{"MediaTypeCoatedWeight3","Belagt 105-128 g/m2"},
		{"MediaTypeCoatedWeight4","Belagt 129-157 g/m2"},
		{"MediaTypeCoatedWeight5","Belagt 158-280 g/m2"},
		{"MediaTypeUncoatedWeight1","Uden belægning 64-80 g/m2"},
		{"MediaTypeUncoatedWeight2","Uden belægning 81-104 g/m2"},
		{"MediaTypeUncoatedWeight3","Uden belægning 105-128 g/m2"},
		{"MediaTypeUncoatedWeight4","Uden belægning 129-200 g/m2"},
		{"MediaTypeUncoatedWeight5","Uden belægning 201-280 g/m2"},
		{"ImageQualityUndefined","Brug printerindstillinger"},
		{"ImageQualityPlainA","Almindeligt A (64-80 g/m2)"},
		{"ImageQualityPlainB","Almindelig B (81-105 g/m2)"},
		{"ImageQualityPlainC","Almindelig C"},
		{"ImageQualityPlainS1","Almindelig - Special 1"},
		{"ImageQualityPlainS2","Almindelig - Special 2"},
		{"ImageQualityRecycleA","Genbrugspapir A (64-80 g/m2)"},
		{"ImageQualityRecycleB","Genbrugspapir B (81-105 g/m2)"},
		{"ImageQualityHeavyWeight_1A","Heavyweight 1A (105-128 g/m2)"},
		{"ImageQualityHeavyWeight_1B","Heavyweight 1B (129-176 g/m2)"},
		{"ImageQualityHeavyWeight_1S1","Heavyweight 1 - Special 1"},
		{"ImageQualityHeavyWeight_1S2","Heavyweight 1 - Special 2"},
		{"ImageQualityHeavyWeight_2A","Heavyweight 2A (177-256 g/m2)"},
		{"ImageQualityHeavyWeight_2B","Heavyweight 2B (257-300 g/m2)"},
		{"ImageQualityHeavyWeight_2C","Heavyweight 2C"},
		{"ImageQualityHeavyWeight_2D","Heavyweight 2D"},
		{"ImageQualityHeavyWeight_2E","Heavyweight 2E - Konvolut"},
		{"ImageQualityHeavyWeight_2S1","Heavyweight 2 - Special 1"},
		{"ImageQualityHeavyWeight_2S2","Heavyweight 2 - Special 2"},
		{"ImageQualityCoated_1A","Belagt 1A (105-128 g/m2)"},
		{"ImageQualityCoated_1B","Belagt 1B (129-176 g/m2)"},
		{"MediaPosition1","Medieposition1"},
		{"MediaPosition2","Medieposition2"},
		{"MediaPosition3","Medieposition3"},
		{"MediaPosition4","Medieposition4"},
		{"MediaPosition5","Medieposition5"},
		{"MediaPosition6","Medieposition6"},
		{"MediaPosition7","Medieposition7"},
		{"MediaPosition8","Medieposition8"},
		{"MediaPosition9","Medieposition9"},
		{"MediaPosition10","Medieposition10"},
		{"MediaPosition11","Medieposition11"},
		{"MediaPosition12","Medieposition12"},
		{"DFAFunctionA","A"},
		{"DFAFunctionB","B"},
		{"DFAFunctionC","C"},
		{"DFAFunctionD","D"},
		{"Portrait","Stående"},
		{"Landscape","Liggende"},
		/* end resource strings */
	};

	/**
	 * Overrides the table source that SpireResourceBundle reads its key-value pairs from.
	 */
	@Override
	public Object [][] getContents() {
		// Returns the static array itself rather than a copy. Every caller shares the same rows,
		// and a change made through the returned reference alters what later lookups see.
		return contents;
	}
}
