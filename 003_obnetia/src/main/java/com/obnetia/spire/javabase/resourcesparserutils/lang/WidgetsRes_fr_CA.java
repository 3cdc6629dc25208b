/*
 * Supplies the Canadian French display text for the printer option keys, as a plain
 * java.util.ListResourceBundle whose getContents returns one static two-column table of key and
 * label. ListResourceBundle reads that array to answer key lookups and key enumeration, so looking
 * up "Tray2" gives "Bac 2". The table has no C2D, coated or uncoated weight, image quality,
 * Portrait or Landscape keys. Through ResourceBundle.getString those keys resolve only if a parent
 * bundle holds them; otherwise a MissingResourceException is thrown.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import java.util.ListResourceBundle;

/**
 * Subclasses ListResourceBundle directly, so lookup, key enumeration and parent fallback are the
 * standard library's own. ListResourceBundle treats each row's first element as a String key and
 * fails with a NullPointerException if a key or value is null when it loads the table.
 */
public class WidgetsRes_fr_CA extends ListResourceBundle {
    /**
     * Rows are {key, French text}. Many values keep trailing spaces, for example "Profil
     * personnalisé 5   " with three, and they are returned exactly as written, so any label built
     * from them includes those spaces. The keys 1Sided, 2SidedHTH and 2SidedHTT map to text equal
     * to the key, as do the dpi keys and DFAFunctionA to D. WeightUndefined and MediaTypeUndefined
     * share the value "Param. imprimante ". The last row has no trailing comma, so appending a row
     * needs one added first. The array is created as String[][], so a non-String element cannot be
     * stored.
     */
    static final Object[][] contents = new String[][] {
                {"200_dpi", "200_dpi"},
                {"300_dpi", "300_dpi"},
                {"400_dpi", "400_dpi"},
                {"600_dpi", "600_dpi"},
                {"1Sided ", "1Sided "},
                {"2SidedHTH", "2SidedHTH"},
                {"2SidedHTT", "2SidedHTT"},
                {"Color", "Couleur"},
                {"Grayscale", "Niveaux de gris"},
                {"B_W", "Noir et blanc"},
                {"Duplex_None", "Recto"},
                {"DuplexHeadToHead", "Recto-verso (HTH)"},
                {"DuplexHeadToToe", "Recto-verso (HTT)"},
                {"Tray1", "Bac 1"},
                {"Tray2", "Bac 2"},
                {"Tray3", "Bac 3"},
                {"Tray4", "Bac 4"},
                {"HCF", "HCF"},
                {"CustomPaperProfileNone", "Aucun"},
                {"CustomPaperProfile1", "Profil personnalisé 1 "},
                {"CustomPaperProfile2", "Profil personnalisé 2 "},
                {"CustomPaperProfile3", "Profil personnalisé 3 "},
                {"CustomPaperProfile4", "Profil personnalisé 4 "},
                {"CustomPaperProfile5", "Profil personnalisé 5   "},
                {"CustomPaperProfile6", "Profil personnalisé 6   "},
                {"CustomPaperProfile7", "Profil personnalisé 7  "},
                {"CustomPaperProfile8", "Profil personnalisé 8 "},
                {"CustomPaperProfile9", "Profil personnalisé 9 "},
                {"CustomPaperProfile10", "Profil personnalisé 10 "},
                {"64_74_gsm", "64-74 g/m²"},
                {"75_105_gsm", "74-105 g/m²"},
                {"106_135_gsm", "106-135 g/m²"},
                {"136_150_gsm", "136-150 g/m²"},
                {"151_220_gsm", "151-220 g/m²"},
                {"221_300_gsm", "221-300 g/m²"},
                {"64_80_gsm", "64-80 g/m²"},
                {"81_105_gsm", "81-105 g/m²"},
                {"221_280_gsm", "221-280 g/m²"},
                {"60_80_gsm", "60-80 g/m² "},
                {"136_186_gsm", "136-186 g/m² "},
                {"187_220_gsm", "187-220 g/m² "},
                {"75_80_gsm", "75-80 g/m²"},
                {"106_162_gsm", "106-162 g/m²"},
                {"163_209_gsm", "163-209 g/m²"},
                {"210_256_gsm", "210-256 g/m²"},
                {"WeightUndefined", "Param. imprimante "},
                {"MediaTypePlainPaper", "Papier ordinaire"},
                {"MediaTypeHeavyPlainPaper", "Papier lourd ordinaire"},
                {"MediaTypeThinCardStock", "Support de carte fin"},
                {"MediaTypeThickCardStock", "Support de carte épais"},
                {"MediaTypeLetterhead", "En-tête"},
                {"MediaTypePhotoPaper", "Papier photo"},
                {"MediaTypeUndefined", "Param. imprimante "},
                {"MediaTypeBond", "Bond (81-98 g/m²)"},
                {"MediaTypeBond_S", "Bond S (99-105 g/m²)"},
                {"MediaTypePlain", "Ordinaire (71-80 g/m²)"},
                {"MediaTypeRecycled", "Recyclé (71-80 g/m²)"},
                {"MediaTypeThin", "Ordinaire fin (64-70 g/m²)"},
                {"MediaTypeHeavyweight1_A", "Papier lourd 1A (127-169 g/m²)"},
                {"MediaTypeHeavyweight_FA", "Papier lourd FA (127-128 g/m²)"},
                {"MediaTypeHeavyweight1_B", "Papier lourd 1B (99-105 g/m²)"},
                {"MediaTypeHeavyweight1_C", "Papier lourd 1C (106-126 g/m²)"},
                {"MediaTypeHeavyweight1_S", "Papier lourd 1S (99-169 g/m²)"},
                {"MediaTypeHeavyweight_FS", "Papier lourd FS (99-128 g/m²)"},
                {"MediaTypeCoated1", "Couché 1 (120-169 g/m²)"},
                {"MediaTypeCoatedF", "Couché F (120-128 g/m²)"},
                {"MediaTypeCoated_1G", "Couché 1 brillant (120-169 g/m²) "},
                {"MediaTypeGloss_1A", "Brillant 1A (127-169 g/m²)"},
                {"MediaTypeGloss_1C", "Brillant 1C (106-126 g/m²)"},
                {"MediaTypeHeavyweight2_A", "Papier lourd 2A (170-255 g/m2)"},
                {"MediaTypeHeavyweight2_S", "Papier lourd 2S (170-255 g/m²)"},
                {"MediaTypeCoated2", "Couché 2 (170-220 g/m²)"},
                {"MediaTypeTransparency", "Transparent"},
                {"MediaTypeLabel", "Étiquettes"},
                {"MediaTypePostcard", "Carte postale"},
                {"MediaTypeEnvelope", "Enveloppe "},
                {"MediaTypeLightweight", "Papier léger (55-63 g/m²)"},
                {"MediaTypeIbexNormal", "Normal"},
                {"MediaTypeIbexRecycled", "Recyclé"},
                {"MediaTypeIbexColor", "Couleur"},
                {"MediaTypeIbexFine", "Fin"},
                {"MediaTypeIbexCoated", "Couché"},
                {"MediaTypeIbexColorSpecial", "Couleur spéciale"},
                {"MediaTypeIbexTabPaper", "Papier à onglet"},
                {"MediaPosition1", "Support - Position 1"},
                {"MediaPosition2", "Support - Position 2"},
                {"MediaPosition3", "Support - Position 3"},
                {"MediaPosition4", "Support - Position 4"},
                {"MediaPosition5", "Support - Position 5"},
                {"MediaPosition6", "Support - Position 6"},
                {"MediaPosition7", "Support - Position 7"},
                {"MediaPosition8", "Support - Position 8"},
                {"MediaPosition9", "Support - Position 9"},
                {"MediaPosition10", "Support - Position 10"},
                {"MediaPosition11", "Support - Position 11"},
                {"MediaPosition12", "Support - Position 12"},
                {"DFAFunctionA", "A"},
                {"DFAFunctionB", "B"},
                {"DFAFunctionC", "C"},
                {"DFAFunctionD", "D"}
            };

    /**
     * Empty public no-argument constructor, the form ResourceBundle's default loading needs to
     * instantiate a bundle class by name; the implicit super() call does all initialisation.
     */
    public WidgetsRes_fr_CA() {
    }

    /**
     * ListResourceBundle calls this to obtain its key and value pairs. It returns the shared
     * static array rather than a copy, so all instances hand out the same object.
     */
    @Override
    public Object[][] getContents() {
        // The field is never reassigned, so the same non-null table comes back on every call.
        return contents;
    }
}
