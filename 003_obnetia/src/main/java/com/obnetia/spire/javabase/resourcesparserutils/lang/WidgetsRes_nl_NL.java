/*
 * Maps widget option keys to Dutch (Netherlands) display text, as the nl_NL suffix of the class
 * name marks. The keys cover colour modes, duplex modes, trays, custom paper profiles, paper
 * weight ranges, media types, image quality levels, media positions and DFA functions. All the
 * data sits in one static table of key/text pairs, and the class holds no other state and runs no
 * logic of its own. The table reaches callers only through getContents, which overrides a method
 * inherited via SpireResourceBundle. Adding or changing a translation therefore means editing a
 * row of that table and nothing else.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This resource bundle contains the values needed to localize the Widgets.
 * The following values are not localizable, but they are needed for the 
 * output port :
 * <ontr 1=5>
 * HCF
 * 200_dpi
 * 300_dpi
 * 400_dpi
 * 600_dpi
 * 1Sided 
 * 2SidedHTH
 * 2SidedHTT
 * <ntr>
 */

public class WidgetsRes_nl_NL extends SpireResourceBundle
{
  /**
   * Each row is {key, text}, and the key must match exactly, spaces included, so "1Sided " with
   * its trailing space is a different key from "1Sided". Rows whose text equals the key, such as
   * the dpi and sided entries and HCF, give back the same token unchanged. Several keys share one
   * text, so a text cannot be traced back to a single key: WeightUndefined and MediaTypeUndefined
   * both give "Printerinst. gebruik.", ImageQualityUndefined gives "Printerinst. gebruiken", and
   * Color and MediaTypeIbexColor both give "Kleur". Spacing inside values, as in "75 - 80 gr/m2"
   * beside "64-80 gr/m2", is kept as written.
   */
  static final Object[][] contents = new String[][] {
      {"200_dpi",               "200_dpi"},
      {"300_dpi",               "300_dpi"},
      {"400_dpi",               "400_dpi"},
      {"600_dpi",               "600_dpi"},
      {"1Sided ",               "1Sided "},
      {"2SidedHTH",             "2SidedHTH"},
      {"2SidedHTT",             "2SidedHTT"},
      {"Color",                 "Kleur"},
      {"Grayscale",             "Grijswaarden"},
      {"B_W",                   "Zwart-wit"},
      {"Duplex_None",           "Simplex"},
      {"DuplexHeadToHead",      "Duplex (HTH)"},
      {"DuplexHeadToToe",       "Duplex (HTT)"},
      {"Tray1",                 "Lade 1"},
      {"Tray2",                 "Lade 2"},
      {"Tray3",                 "Lade 3"},
      {"Tray4",                 "Lade 4"},
      {"HCF",                   "HCF"},
      {"CustomPaperProfileNone","Geen"},
      {"CustomPaperProfile1",   "Aangepast profiel 1"},
      {"CustomPaperProfile2",   "Aangepast profiel 2"},
      {"CustomPaperProfile3",   "Aangepast profiel 3"},
      {"CustomPaperProfile4",   "Aangepast profiel 4"},
      {"CustomPaperProfile5",   "Aangepast profiel 5"},
      {"CustomPaperProfile6",   "Aangepast profiel 6"},
      {"CustomPaperProfile7",   "Aangepast profiel 7"},
      {"CustomPaperProfile8",   "Aangepast profiel 8"},
      {"CustomPaperProfile9",   "Aangepast profiel 9"},
      {"CustomPaperProfile10",  "Aangepast profiel 10"},
      {"64_74_gsm",             "64-74 gr/m2"},
      {"75_105_gsm",            "75-105 gr/m2"},
      {"106_135_gsm",           "106-135 gr/m2"},
      {"136_150_gsm",           "136-150 gr/m2"},
      {"151_220_gsm",           "151-220 gr/m2"},
      {"221_300_gsm",           "221-300 gr/m2"},
      {"64_80_gsm",             "64-80 gr/m2"},
      {"81_105_gsm",            "81-105 gr/m2"},
      {"221_280_gsm",           "221-280 gr/m2"},
      {"60_80_gsm",             "60-80 gr/m2"},
      {"136_186_gsm",           "136-186 gr/m2"},
      {"187_220_gsm",           "187-220 gr/m2"},
      {"75_80_gsm",             "75 - 80 gr/m2"},
      {"106_162_gsm",           "106 -162 gr/m2"},
      {"163_209_gsm",           "163 - 209 gr/m2"},
      {"210_256_gsm",           "210 - 256 gr/m2"},
      {"WeightUndefined",       "Printerinst. gebruik."},
      {"MediaTypePlainPaper",   "Normaal papier"},
      {"MediaTypeHeavyPlainPaper",     "Zwaar normaal papier"},
      {"MediaTypeThinCardStock",       "Dunne kaarten"},
      {"MediaTypeThickCardStock",      "Dikke kaarten"},
      {"MediaTypeLetterhead",          "Briefpapier"},
      {"MediaTypePhotoPaper",          "Fotopapier"},
      {"MediaTypeUndefined",           "Printerinst. gebruik."},
      {"MediaTypeBond",                "Bond (81-98gr/m2)"},
      {"MediaTypeBond_S",              "Bond S (99-105gr/m2)"},
      {"MediaTypePlain",               "Normaal (71-80gr/m2)"},
      {"MediaTypeRecycled",            "Gerecycled (71-80gr/m2)"},
      {"MediaTypeThin",                "Normaal dun (64-70gr/m2)"},
      {"MediaTypeHeavyweight1_A",      "Heavyweight 1A (127-169gr/m2)"},
      {"MediaTypeHeavyweight_FA",      "Heavyweight FA (127-128gr/m2)"},
      {"MediaTypeHeavyweight1_B",      "Heavyweight 1B (99-105gr/m2)"},
      {"MediaTypeHeavyweight1_C",      "Heavyweight 1C (106-126gr/m2)"},
      {"MediaTypeHeavyweight1_S",      "Heavyweight 1S (99-169gr/m2)"},
      {"MediaTypeHeavyweight_FS",      "Heavyweight FS (99-128gr/m2)"},
      {"MediaTypeCoated1",             "Gecoat 1 (120-169gr/m2)"},
      {"MediaTypeCoatedF",             "Gecoat F (120-128gr/m2)"},
      {"MediaTypeCoated_1G",           "Gecoat 1 Gloss (120-169gr/m2)"},
      {"MediaTypeGloss_1A",            "Glanzend 1A (127-169gr/m2)"},
      {"MediaTypeGloss_1C",            "Glanzend 1C (106-126gr/m2)"},
      {"MediaTypeHeavyweight2_A",      "Heavyweight 2A (170-220gr/m2)"},
      {"MediaTypeHeavyweight2_S",      "Heavyweight 2S (170-220gr/m2)"},
      {"MediaTypeCoated2",             "Gecoat 2 (170-220gr/m2)"},
      {"MediaTypeTransparency",        "Transparanten"},
      {"MediaTypeLabel",               "Etiketten"},
      {"MediaTypePostcard",            "Briefkaart"},
      {"MediaTypeEnvelope",            "Envelop"},
      {"MediaTypeLightweight",         "Lightweight (55-63gr/m2)"},
      {"MediaTypeIbexNormal",          "Normaal"},
      {"MediaTypeIbexRecycled",        "Recycled"},
      {"MediaTypeIbexColor",           "Kleur"},
      {"MediaTypeIbexFine",            "Fijn"},
      {"MediaTypeIbexCoated",          "Gecoat"},
      {"MediaTypeIbexColorSpecial",    "Kleuren speciaal"},
      {"MediaTypeIbexTabPaper",        "Tabpapier"},
      {"MediaTypeC2DPlain",            "Normaak (64-105 gr/m2)"},
      {"MediaTypeC2DHeavyweight1_A",   "Heavyweight 1 (105-176 gr/m2)"},
      {"MediaTypeC2DHeavyweight2_A",   "Heavyweight 2 (177-220 gr/m2)"},
      {"MediaTypeC2DHeavyweight2_B",   "Heavyweight 2 (221-300 gr/m2)"},
      {"MediaTypeC2DCoated_1",         "Gecoat 1 (105 -176 gr/m2)"},
      {"MediaTypeC2DCoated_2A",        "Gecoat 2 (177-220 gr/m2)"},
      {"MediaTypeC2DCoated_2B",        "Gecoat 2 (221-280 gr/m2)"},
      {"MediaTypeC2DLabel_1",          "Etiketten 1 (105-176 gr/m2)"},
      {"MediaTypeC2DLabel_2",          "Etiketten 2"},
      {"MediaTypeC2DTabbedStock1",     "Tabbladen 1 (105-176 gr/m2)"},
      {"MediaTypeC2DTabbedStock2",     "Tabbladen 2 (177-280 gr/m2)"},
      {"MediaTypeC2DPrePunched",       "Gat geponst"},
      {"MediaTypeC2DRecycled",         "Recycled (64-105 gr/m2)"},
      {"MediaTypeC2DCustom_1",         "Aangepast 1 (64-105 gr/m2)"},
      {"MediaTypeC2DCustom_2",         "Aangepast 2 (64-105 gr/m2)"},
      {"MediaTypeC2DCustom_3",         "Aangepast 3 (64-105 gr/m2)"},
      {"MediaTypeC2DCustom_4",         "Aangepast 4 (64-105 gr/m2)"},
      {"MediaTypeC2DCustom_5",         "Aangepast 5 (64-105 gr/m2)"},
      {"MediaTypeCoatedWeight1",       "Gecoat 64  78 gr/m2"},
      {"MediaTypeCoatedWeight2",       "Gecoat 79  104 gr/m2"},
      {"MediaTypeCoatedWeight3",       "Gecoat 105 - 128 gr/m2"},
      {"MediaTypeCoatedWeight4",       "Gecoat 129  157 gr/m2"},
      {"MediaTypeCoatedWeight5",       "Gecoat 158 - 280 gr/m2"},
      {"MediaTypeUncoatedWeight1",     "Zonder coating 64  80 gr/m2"},
      {"MediaTypeUncoatedWeight2",     "Zonder coating 81 104 gr/m2"},
      {"MediaTypeUncoatedWeight3",     "Zonder coating 105  128 gr/m2"},
      {"MediaTypeUncoatedWeight4",     "Zonder coating 129  200 gr/m2"},
      {"MediaTypeUncoatedWeight5",     "Zonder coating 201 - 280 gr/m2"},
      {"ImageQualityUndefined",        "Printerinst. gebruiken"},
      {"ImageQualityPlainA",           "Normaal A (64-80 gr/m2)"},
      {"ImageQualityPlainB",           "Normaal B (81-105 gr/m2)"},
      {"ImageQualityPlainC",           "Normaal C"},
      {"ImageQualityPlainS1",          "Normaal - speciaal 1"},
      {"ImageQualityPlainS2",          "Normaal - speciaal 2"},
      {"ImageQualityRecycleA",         "Recycled A (64-80 gr/m2)"},
      {"ImageQualityRecycleB",         "Recycled B (81-105 gr/m2)"},
      {"ImageQualityHeavyWeight_1A",   "Heavyweight 1A (105-128 gr/m2)"},
      {"ImageQualityHeavyWeight_1B",   "Heavyweight  1B (129-176 gr/m2)"},
      {"ImageQualityHeavyWeight_1S1",  "Heavyweight 1 - speciaal 1"},
      {"ImageQualityHeavyWeight_1S2",  "Heavyweight  1 - speciaal 2"},
      {"ImageQualityHeavyWeight_2A",   "Heavyweight 2A (177-256 gr/m2)"},
      {"ImageQualityHeavyWeight_2B",   "Heavyweight 2B (257-300 gr/m2)"},
      {"ImageQualityHeavyWeight_2C",   "Heavyweight 2C"},
      {"ImageQualityHeavyWeight_2D",   "Heavyweight 2D"},
      {"ImageQualityHeavyWeight_2E",   "Heavyweight 2E - envelop"},
      {"ImageQualityHeavyWeight_2S1",  "Heavyweight 2 - speciaal 1"},
      {"ImageQualityHeavyWeight_2S2",  "Heavyweight 2 - speciaal 2"},
      {"ImageQualityCoated_1A",        "Gecoat 1A (105-128 gr/m2)"},
      {"ImageQualityCoated_1B",        "Gecoat 1B (129-176 gr/m2)"},
      {"MediaPosition1",  "Materiaalpositie1"},
      {"MediaPosition2",  "Materiaalpositie2"},
      {"MediaPosition3",  "Materiaalpositie3"},
      {"MediaPosition4",  "Materiaalpositie4"},
      {"MediaPosition5",  "Materiaalpositie5"},
      {"MediaPosition6",  "Materiaalpositie6"},
      {"MediaPosition7",  "Materiaalpositie7"},
      {"MediaPosition8",  "Materiaalpositie8"},
      {"MediaPosition9",  "Materiaalpositie9"},
      {"MediaPosition10", "Materiaalpositie10"},
      {"MediaPosition11", "Materiaalpositie11"},
      {"MediaPosition12", "Materiaalpositie12"},
      {"DFAFunctionA",          "A"},
      {"DFAFunctionB",          "B"},
      {"DFAFunctionC",          "C"},
      {"DFAFunctionD",          "D"},
    };

    /**
     * Each call returns the same static table, so every instance of this class and every caller
     * see one shared set of rows, and nothing is built or copied per call. A key is paired only
     * with the text beside it in its own row. For example, row {"Tray2", "Lade 2"} pairs Tray2
     * with Lade 2, and row {"DFAFunctionA", "A"} pairs DFAFunctionA with A. Because the field is
     * final, the reference itself cannot be swapped for another table, but the rows it holds stay
     * writable.
     */
    @Override
    public Object[][] getContents() {
	// The array is handed out by reference, so a caller that writes into a returned row changes
	// the text for all later callers too. Its runtime type is String[][], so storing anything
	// other than a String into a row through this Object[][] reference throws ArrayStoreException
	// instead of taking effect.
	return contents;
    }
} // End class WidgetsRes_nl_NL
