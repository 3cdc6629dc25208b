/*
 * Holds the British English display text for a set of fixed keys as a ListResourceBundle, so
 * ResourceBundle.getBundle can choose this class by its _en_GB suffix when asked for that locale.
 * The base class calls getContents to build its lookup table and then answers getString or
 * getObject by exact key match. Some entries translate (getString("Color") gives "Colour",
 * "Duplex_None" gives "Simplex"), while many simply return the key itself, such as "200_dpi". A
 * key found in neither this table nor a parent bundle makes getString throw
 * MissingResourceException.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import java.util.ListResourceBundle;

/**
 * Contains localized English strings for Widgets.
 *
 *
 */

public class WidgetsRes_en_GB extends ListResourceBundle {
	/**
	 * Each row is a {key, text} pair, and keys must match exactly, including case and whitespace,
	 * so the "1Sided " entry is found only with its trailing space. The array's runtime type is
	 * String[][], so storing a non-String element into it throws ArrayStoreException even though
	 * the field is typed as Object[][]. Several different keys share the same text, such as
	 * "WeightUndefined" and "MediaTypeUndefined", which both give "Use Printer Settings", and
	 * "Color" and "MediaTypeIbexColor", which both give "Colour". The gsm and g/m2 ranges are part
	 * of the displayed text only; nothing here parses them.
	 */
	static final Object[][] contents = new String[][] {
	{ "200_dpi", "200_dpi" },
	{ "300_dpi", "300_dpi" },
	{ "400_dpi", "400_dpi" },
	{ "600_dpi", "600_dpi" },
	{ "1Sided ", "1Sided " },
	{ "2SidedHTH", "2SidedHTH" },
	{ "2SidedHTT", "2SidedHTT" },
	{ "Color", "Colour" },
	{ "Grayscale", "Greyscale" },
	{ "B_W", "Black and White" },
	{ "Duplex_None", "Simplex" },
	{ "DuplexHeadToHead", "Duplex (HTH)" },
	{ "DuplexHeadToToe", "Duplex (HTT)" },
	{ "Tray1", "Tray 1" },
	{ "Tray2", "Tray 2" },
	{ "Tray3", "Tray 3" },
	{ "Tray4", "Tray 4" },
	{ "HCF", "HCF" },
	{ "CustomPaperProfileNone", "None" },
	{ "CustomPaperProfile1", "Custom Profile 1" },
	{ "CustomPaperProfile2", "Custom Profile 2" },
	{ "CustomPaperProfile3", "Custom Profile 3" },
	{ "CustomPaperProfile4", "Custom Profile 4" },
	{ "CustomPaperProfile5", "Custom Profile 5" },
	{ "CustomPaperProfile6", "Custom Profile 6" },
	{ "CustomPaperProfile7", "Custom Profile 7" },
	{ "CustomPaperProfile8", "Custom Profile 8" },
	{ "CustomPaperProfile9", "Custom Profile 9" },
	{ "CustomPaperProfile10", "Custom Profile 10" },
	{ "64_74_gsm", "64-74 gsm" },
	{ "75_105_gsm", "75-105 gsm" },
	{ "106_135_gsm", "106-135 gsm" },
	{ "136_150_gsm", "136-150 gsm" },
	{ "151_220_gsm", "151-220 gsm" },
	{ "221_300_gsm", "221-300 gsm" },
	{ "64_80_gsm", "64-80 gsm" },
	{ "81_105_gsm", "81-105 gsm" },
	{ "221_280_gsm", "221-280 gsm" },
	{ "60_80_gsm", "60-80 gsm" },
	{ "136_186_gsm", "136-186 gsm" },
	{ "187_220_gsm", "187-220 gsm" },
	{ "75_80_gsm", "75-80 gsm" },
	{ "106_162_gsm", "106-162 gsm" },
	{ "163_209_gsm", "163-209 gsm" },
	{ "210_256_gsm", "210-256 gsm" },
	{ "WeightUndefined", "Use Printer Settings" },
	{ "MediaTypePlainPaper", "Plain Paper" },
	{ "MediaTypeHeavyPlainPaper", "Heavy Plain Paper" },
	{ "MediaTypeThinCardStock", "Thin Card Stock" },
	{ "MediaTypeThickCardStock", "Thick Card Stock" },
	{ "MediaTypeLetterhead", "Letterhead" },
	{ "MediaTypePhotoPaper", "Photo Paper" },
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
	{ "MediaTypeIbexNormal", "Normal" },
	{ "MediaTypeIbexRecycled", "Recycled" },
	{ "MediaTypeIbexColor", "Colour" },
	{ "MediaTypeIbexFine", "Fine" },
	{ "MediaTypeIbexCoated", "Coated" },
	{ "MediaTypeIbexColorSpecial", "Colour Special" },
	{ "MediaTypeIbexTabPaper", "Tab Paper" },
	{ "MediaPosition1", "Media Position1" },
	{ "MediaPosition2", "Media Position2" },
	{ "MediaPosition3", "Media Position3" },
	{ "MediaPosition4", "Media Position4" },
	{ "MediaPosition5", "Media Position5" },
	{ "MediaPosition6", "Media Position6" },
	{ "MediaPosition7", "Media Position7" },
	{ "MediaPosition8", "Media Position8" },
	{ "MediaPosition9", "Media Position9" },
	{ "MediaPosition10", "Media Position10" },
	{ "MediaPosition11", "Media Position11" },
	{ "MediaPosition12", "Media Position12" },
	{ "DFAFunctionA", "A" },
	{ "DFAFunctionB", "B" },
	{ "DFAFunctionC", "C" },
	{ "DFAFunctionD", "D" },
	};

	/**
	 * ListResourceBundle calls this to get the pairs it loads into its lookup map, so the order of
	 * rows does not affect lookups.
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so any change made through
		// the result alters this table for every caller.
		return contents;
	}
}
