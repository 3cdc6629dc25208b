/*
 * Supplies the Finnish display text for printer option keys: resolutions, duplex and colour modes,
 * trays, custom paper profiles, paper weight ranges, media types, image quality classes, media
 * positions, DFA functions and page orientation. All of it sits in one static two-column array
 * pairing each key with its label. The class adds no behaviour of its own except handing that
 * array back from getContents. The class name ends in the fi_FI locale suffix, and its keys
 * largely match those of the fr_CA bundle beside it, which uses the same base name.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Extends SpireResourceBundle rather than ListResourceBundle directly, unlike the fr_CA bundle.
 * Every lookup, enumeration or fallback behaviour therefore comes from that parent. This subclass
 * contributes only the table returned by getContents.
 */
public class WidgetsRes_fi_FI extends SpireResourceBundle {
    /**
     * Each row is {key, Finnish text}, and keys match exactly, so "1Sided " with its trailing
     * space is a different key from "1Sided". The field is typed Object[][] but created as
     * String[][], so storing a non-String element into it at runtime throws ArrayStoreException.
     * Several keys share one value: WeightUndefined, MediaTypeUndefined and ImageQualityUndefined
     * all give "Käytä tulostimen asetuksia", and MediaTypeIbexColor gives the same "Väri" as
     * Color. The rows from MediaTypeC2DPlain through ImageQualityCoated_1B, and Portrait and
     * Landscape, have no counterpart in the fr_CA table. The dpi keys, HCF and DFAFunctionA to D
     * map to text equal to the key.
     */
    static final Object[][] contents = new String[][] {
            {"200_dpi", "200_dpi"},
            {"300_dpi", "300_dpi"},
            {"400_dpi", "400_dpi"},
            {"600_dpi", "600_dpi"},
            {"1Sided ", "1-puolinen "},
            {"2SidedHTH", "2-puolinen HTH"},
            {"2SidedHTT", "2-puolinen HTT"},
            {"Color", "Väri"},
            {"Grayscale", "Harmaasävy"},
            {"B_W", "Mustavalkoinen"},
            {"Duplex_None", "Yksipuolinen"},
            {"DuplexHeadToHead", "Kaksipuolinen (HTH)"},
            {"DuplexHeadToToe", "Kaksipuolinen (HTT)"},
            {"Tray1", "Lokero 1"},
            {"Tray2", "Lokero 2"},
            {"Tray3", "Lokero 3"},
            {"Tray4", "Lokero 4"},
            {"HCF", "HCF"},
            {"CustomPaperProfileNone", "Ei käytössä"},
            {"CustomPaperProfile1", "Mukautettu profiili 1"},
            {"CustomPaperProfile2", "Mukautettu profiili 2"},
            {"CustomPaperProfile3", "Mukautettu profiili 3"},
            {"CustomPaperProfile4", "Mukautettu profiili 4"},
            {"CustomPaperProfile5", "Mukautettu profiili 5"},
            {"CustomPaperProfile6", "Mukautettu profiili 6"},
            {"CustomPaperProfile7", "Mukautettu profiili 7"},
            {"CustomPaperProfile8", "Mukautettu profiili 8"},
            {"CustomPaperProfile9", "Mukautettu profiili 9"},
            {"CustomPaperProfile10", "Mukautettu profiili 10"},
            {"64_74_gsm", "64 - 74 g/m2"},
            {"75_105_gsm", "75 - 105 g/m2"},
            {"106_135_gsm", "106 - 135 g/m2"},
            {"136_150_gsm", "136 - 150 g/m2"},
            {"151_220_gsm", "151 - 220 g/m2"},
            {"221_300_gsm", "221 - 300 g/m2"},
            {"64_80_gsm", "64 - 80 g/m2"},
            {"81_105_gsm", "81 - 105 g/m2"},
            {"221_280_gsm", "221 - 280 g/m2"},
            {"60_80_gsm", "60 - 80 g/m2"},
            {"136_186_gsm", "136 - 186 g/m2"},
            {"187_220_gsm", "187 - 220 g/m2"},
            {"75_80_gsm", "75 - 80 g/m2"},
            {"106_162_gsm", "106 - 162 g/m2"},
            {"163_209_gsm", "163 - 209 g/m2"},
            {"210_256_gsm", "210 - 256 g/m2"},
            {"WeightUndefined", "Käytä tulostimen asetuksia"},
            {"MediaTypePlainPaper", "Yleinen paperi"},
            {"MediaTypeHeavyPlainPaper", "Painava yleinen paperi"},
            {"MediaTypeThinCardStock", "Ohut korttimateriaali"},
            {"MediaTypeThickCardStock", "Paksu korttimateriaali"},
            {"MediaTypeLetterhead", "Kirjelomake"},
            {"MediaTypePhotoPaper", "Valokuvapaperi"},
            {"MediaTypeUndefined", "Käytä tulostimen asetuksia"},
            {"MediaTypeBond", "Bond (81 - 98g/m2)"},
            {"MediaTypeBond_S", "Bond S (99 - 105g/m2)"},
            {"MediaTypePlain", "Yleinen (71 - 80g/m2)"},
            {"MediaTypeRecycled", "Kierrätetty (71 - 80g/m2)"},
            {"MediaTypeThin", "Ohut paperi (64 - 70g/m2)"},
            {"MediaTypeHeavyweight1_A", "Paksu 1A (127 - 169g/m2)"},
            {"MediaTypeHeavyweight_FA", "Paksu FA (127 - 128g/m2)"},
            {"MediaTypeHeavyweight1_B", "Paksu 1B (99 - 105g/m2)"},
            {"MediaTypeHeavyweight1_C", "Paksu 1C (106 - 126g/m2)"},
            {"MediaTypeHeavyweight1_S", "Paksu 1S (99 - 169g/m2)"},
            {"MediaTypeHeavyweight_FS", "Paksu FS (99 - 128g/m2)"},
            {"MediaTypeCoated1", "Päällystetty 1 (120 - 169g/m2)"},
            {"MediaTypeCoatedF", "Päällystetty F (120 - 128g/m2)"},
            {"MediaTypeCoated_1G", "Päällystetty 1 kiiltävä (120 - 169g/m2)"},
            {"MediaTypeGloss_1A", "Kiiltävä 1A (127 - 169g/m2)"},
            {"MediaTypeGloss_1C", "Kiiltävä 1C (106 - 126g/m2)"},
            {"MediaTypeHeavyweight2_A", "Paksu 2A (170 - 255g/m2)"},
            {"MediaTypeHeavyweight2_S", "Paksu 2S (170 - 255g/m2)"},
            {"MediaTypeCoated2", "Päällystetty 2 (170 - 220g/m2)"},
            {"MediaTypeTransparency", "Kalvo"},
            {"MediaTypeLabel", "Tarrat"},
            {"MediaTypePostcard", "Postikortti"},
            {"MediaTypeEnvelope", "Kirjekuori"},
            {"MediaTypeLightweight", "Ohut (55 - 63g/m2)"},
            {"MediaTypeIbexNormal", "Normaali"},
            {"MediaTypeIbexRecycled", "Kierrätetty"},
            {"MediaTypeIbexColor", "Väri"},
            {"MediaTypeIbexFine", "Hieno"},
            {"MediaTypeIbexCoated", "Päällystetty"},
            {"MediaTypeIbexColorSpecial", "Erikoisväri"},
            {"MediaTypeIbexTabPaper", "Välilehti"},
            {"MediaTypeC2DPlain", "Yleinen (64 - 105 g/m2)"},
            {"MediaTypeC2DHeavyweight1_A", "Paksu 1 (105 - 176 g/m2)"},
            {"MediaTypeC2DHeavyweight2_A", "Paksu 2 (177 - 220 g/m2)"},
            {"MediaTypeC2DHeavyweight2_B", "Paksu 2 (221 - 300 g/m2)"},
            {"MediaTypeC2DCoated_1", "Päällystetty 1 (105 - 176 g/m2)"},
            {"MediaTypeC2DCoated_2A", "Päällystetty 2 (177 - 220 g/m2)"},
            {"MediaTypeC2DCoated_2B", "Päällystetty 2 (221 - 280 g/m2)"},
            {"MediaTypeC2DLabel_1", "Tarrat 1 (105 - 176 g/m2)"},
            {"MediaTypeC2DLabel_2", "Tarrat 2"},
            {"MediaTypeC2DTabbedStock1", "Välilehtimateriaali 1 (105 - 176 g/m2)"},
            {"MediaTypeC2DTabbedStock2", "Välilehtimateriaali 2 (177 - 280 g/m2)"},
            {"MediaTypeC2DPrePunched", "Rei'itetty"},
            {"MediaTypeC2DRecycled", "Kierrätetty (64 - 105 g/m2)"},
            {"MediaTypeC2DCustom_1", "Mukautettu 1 (64 - 105 g/m2)"},
            {"MediaTypeC2DCustom_2", "Mukautettu 2 (64 - 105 g/m2)"},
            {"MediaTypeC2DCustom_3", "Mukautettu 3 (64 - 105 g/m2)"},
            {"MediaTypeC2DCustom_4", "Mukautettu 4 (64 - 105 g/m2)"},
            {"MediaTypeC2DCustom_5", "Mukautettu 5 (64 - 105 g/m2)"},
            {"MediaTypeCoatedWeight1", "Päällystetty 64 - 78 g/m2"},
            {"MediaTypeCoatedWeight2", "Päällystetty 79 - 104 g/m2"},
            {"MediaTypeCoatedWeight3", "Päällystetty 105 - 128 g/m2"},
            {"MediaTypeCoatedWeight4", "Päällystetty 129 - 157 g/m2"},
            {"MediaTypeCoatedWeight5", "Päällystetty 158 - 280 g/m2"},
            {"MediaTypeUncoatedWeight1", "Päällystämätön 64 - 80 g/m2"},
            {"MediaTypeUncoatedWeight2", "Päällystämätön 81 - 104 g/m2"},
            {"MediaTypeUncoatedWeight3", "Päällystämätön 105 - 128 g/m2"},
            {"MediaTypeUncoatedWeight4", "Päällystämätön 129 - 200 g/m2"},
            {"MediaTypeUncoatedWeight5", "Päällystämätön 201 - 280 g/m2"},
            {"ImageQualityUndefined", "Käytä tulostimen asetuksia"},
            {"ImageQualityPlainA", "Yleinen A (64 - 80 g/m2)"},
            {"ImageQualityPlainB", "Yleinen B (81 - 105 g/m2)"},
            {"ImageQualityPlainC", "Yleinen C"},
            {"ImageQualityPlainS1", "Yleinen - Erikoinen 1"},
            {"ImageQualityPlainS2", "Yleinen - Erikoinen 2"},
            {"ImageQualityRecycleA", "Kierrätetty A (64 - 80 g/m2)"},
            {"ImageQualityRecycleB", "Kierrätetty B (81 - 105 g/m2)"},
            {"ImageQualityHeavyWeight_1A", "Paksu 1A (105 - 128 g/m2)"},
            {"ImageQualityHeavyWeight_1B", "Paksu 1B (129 -176 g/m2)"},
            {"ImageQualityHeavyWeight_1S1", "Paksu 1 - Erikoinen 1"},
            {"ImageQualityHeavyWeight_1S2", "Paksu 1 - Erikoinen 2"},
            {"ImageQualityHeavyWeight_2A", "Paksu 2A (177 - 256 g/m2)"},
            {"ImageQualityHeavyWeight_2B", "Paksu 2B (257 - 300 g/m2)"},
            {"ImageQualityHeavyWeight_2C", "Paksu 2C"},
            {"ImageQualityHeavyWeight_2D", "Paksu 2D"},
            {"ImageQualityHeavyWeight_2E", "Paksu 2E - kirjekuori"},
            {"ImageQualityHeavyWeight_2S1", "Paksu 2 - Erikoinen 1"},
            {"ImageQualityHeavyWeight_2S2", "Paksu 2 - Erikoinen 2"},
            {"ImageQualityCoated_1A", "Päällystetty 1A (105 - 128 g/m2)"},
            {"ImageQualityCoated_1B", "Päällystetty 1B (129 - 176 g/m2)"},
            {"MediaPosition1", "Materiaalin sijainti1"},
            {"MediaPosition2", "Materiaalin sijainti2"},
            {"MediaPosition3", "Materiaalin sijainti3"},
            {"MediaPosition4", "Materiaalin sijainti4"},
            {"MediaPosition5", "Materiaalin sijainti5"},
            {"MediaPosition6", "Materiaalin sijainti6"},
            {"MediaPosition7", "Materiaalin sijainti7"},
            {"MediaPosition8", "Materiaalin sijainti8"},
            {"MediaPosition9", "Materiaalin sijainti9"},
            {"MediaPosition10", "Materiaalin sijainti10"},
            {"MediaPosition11", "Materiaalin sijainti11"},
            {"MediaPosition12", "Materiaalin sijainti12"},
            {"DFAFunctionA", "A"},
            {"DFAFunctionB", "B"},
            {"DFAFunctionC", "C"},
            {"DFAFunctionD", "D"},
            {"Portrait", "Pysty"},
            {"Landscape", "Vaaka"},
        };

    /**
     * Public no-argument constructor with an empty body, so the only setup is the implicit call to
     * the SpireResourceBundle constructor. This public, parameterless form is what
     * ResourceBundle's default loading needs to create a bundle class by name. Adding required
     * parameters would stop that mechanism from instantiating this class.
     */
    public WidgetsRes_fi_FI() {
    }

    /**
     * Overrides the parent's table hook by returning the static array itself, not a copy. Every
     * instance and every call therefore share the same rows. A write into the returned array by
     * any caller is seen by all later callers of getContents on any instance.
     */
    @Override
    public Object[][] getContents() {
        // Nothing in this class reassigns or edits contents, so each call returns the same rows in
        // the same order, and the result is never null.
        return contents;
    }
}
