/*
 * Supplies British English display text for dataset category names, column names, colours,
 * profiles, duplex modes, finishing templates, gradations, trays and paper sizes, as key/value
 * pairs for a Java resource bundle. The class name ends in _en_GB, so ResourceBundle.getBundle
 * picks this class when it resolves the en_GB locale for its base name. Keys not found here are
 * then looked up in the parent bundles. Each key is matched exactly, including case and
 * whitespace, so the key "223mmx297mm " with its trailing space only matches a lookup string that
 * also ends in a space. Paper-size keys give width*height in millimetres, and both orientations
 * are listed with the same name: "210.0*297.0" and "297.0*210.0" both give "A4".
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects.lang;

import java.util.ListResourceBundle;

/**
 * This is a ListResourceBundle that contains the translated display
 * strings for the DataDocObjects subsystem.
 * This is the en_GB version.
 *
 * Notes for translators:
 * 
 * This file prevents the translation of data set entries and was
 * duplicated from en_US.
 * 
 */
public class DataDocObjectsRes_en_GB extends ListResourceBundle
{
    /**
     * The key/object pairs for the translated [display] strings
     * contained in this resource bundle.
     */
    static final Object[][] contents = new String[][]
    {
        // Dataset category names.
        { "Calibration",         "Calibration" },
        { "Colors",              "Colours" },
        { "DestinationProfile",  "Destination Profile" },
        { "DFA_Profile",         "DFA Profile" },
        { "Gradations",          "Gradations" },
        { "Imposition Templates","Imposition Templates" },
        { "PaperSet",            "Paper Set" },
        { "PaperStock",          "Paper Stock" },
        { "PaperSize",           "Paper Size" },
        { "RGBProfile",          "RGB Profile" },
        { "Screening",           "Screening" },
        { "CMYKEmulation",       "CMYK Emulation" },
        { "TrimSize",            "Trim Size" },
        { "Tray",                "Tray" },

        // Dataset *column* names.
        { "CoatingList",         "Coating" },
        { "DrilledList",         "Drilled" },
        { "FinishList",          "Stock Finish" },
        { "GrainList",           "No" },
        { "MediaTypeList",       "No" },
        { "ModulusList",         "No" },
        { "WeightList",          "No" },
        { "XYDimensionList",     "No" },

        // Color names.
        { "Blue",                "Blue" },
        { "Buff",                "Buff" },
        { "Clear",               "Clear" },
        { "Goldenrod",           "Goldenrod" },
        { "Green",               "Green" },
        { "Pink",                "Pink" },
        { "Red",                 "Red" },
        { "White",               "White" },
        { "Yellow",              "Yellow" },

        // DFA Profile names.
        { "DFA_Profile_1",       "Profile 1" },
        { "DFA_Profile_2",       "Profile 2" },
        { "DFA_Profile_3",       "Profile 3" },
        { "DFA_Profile_4",       "Profile 4" },
        { "DFA_Profile_5",       "Profile 5" },

        // Duplex
        { "HTH",                 "HTH" },
        { "HTT",                 "HTT" },
        { "North South",         "North South" },
        { "SIM",                 "SIM" },
        { "SIM Rotated",         "SIM Rotated" },
        { "DUP",                 "DUP" },
        { "DUP Rotated",         "DUP Rotated" },
        { "DUP HTH",             "DUP HTH" },
        { "DUP HTH Rotated",     "DUP HTH Rotated" },
        { "DUP HTT",             "DUP HTT" },
        { "DUP HTT Rotated",     "DUP HTT Rotated" },

        // Finishing templates.  Keys MUST NOT be modified!
        { "Quatro", "Quarto" },
        { "Letter", "Letter" },
        { "SEF_Letter", "SEF Letter" },
        { "12.6x19.2", "12.6x19.2" },
        { "Legal_13", "Legal 13" },
        { "Legal", "Legal" },
        { "Tabloid", "Tabloid" },
        { "12x18", "12x18" },
        { "9x11_inch", "9x11 inch" },
        { "A3", "A3" },
        { "A4", "A4" },
        { "SEF_A4", "SEF A4" },
        { "B4(ISO)", "B4(ISO)" },
        { "Custom", "Custom" },
        { "SRA3", "SRA3" },
        { "A5", "A5" },
        { "A6", "A6" },
        { "8x10", "8x10" },
        { "8x10_SEF", "8x10 SEF" },
        { "Letter_8.5X11", "Letter 8.5X11" },
        { "Letter_8.5X11_SEF", "Letter 8.5X11 SEF" },
        { "Legal_8.5X13_SEF", "Legal 8.5X13 SEF" },
        { "Legal_8.5X13", "Legal 8.5X13" },
        { "Legal_8.5X14_SEF", "Legal 8.5X14 SEF" },
        { "Legal_8.5X14", "Legal 8.5X14" },
        { "11x17_SEF", "11x17 SEF" },
        { "11x17", "11x17" },
        { "12x18_SEF", "12x18 SEF" },
        { "12X19_SEF", "12X19 SEF" },
        { "12X19", "12X19" },
        { "5.5x8.5_SEF", "5.5x8.5 SEF" },
        { "5.5x8.5", "5.5x8.5" },
        { "A3_SEF", "A3 SEF" },
        { "A4_SEF", "A4 SEF" },
        { "A5_SEF", "A5 SEF" },
        { "A6_SEF", "A6 SEF" },
        { "B4_SEF", "B4 SEF" },
        { "B4", "B4" },
        { "B5_SEF", "B5 SEF" },
        { "B5", "B5" },
        { "B6_SEF", "B6 SEF" },
        { "B6", "B6" },
        { "Envelope_LEF", "Standard Envelope LEF" },
        { "Envelope", "Standard Envelope" },
        { "Postcard_SEF", "Official Postcard  SEF" },
        { "Postcard", "Official Postcard" },
        { "SRA3_SEF", "SRA3 SEF" },
        { "Statement", "Statement" },
        { "A7_Envelope", "A7 Envelope" },
        { "B4_JIS", "B4 JIS" },
        { "B5_JIS", "B5 JIS" },
        { "SEF_B5_JIS", "SEF B5 JIS" },
        { "B5_Envelope", "B5 Envelope" },
        { "ISO_B5", "ISO B5" },
        { "C4_Envelope", "C4 Envelope" },
        { "C5_Envelope", "C5 Envelope" },
        { "C6_Envelope", "C6 Envelope" },
        { "Com_envelope", "# 10 Com envelope" },
        { "DL_envelope", "DL envelope" },
        { "Executive", "Executive" },
        { "US_Folio", "US Folio" },
        { "US_Ledger", "US Ledger" },
        { "8.50x13.00", "8.50x13.00" },
        { "US_Legal", "US Legal" },
        { "8x10_inch", "8x10 inch" },
        { "US_Letter", "US Letter" },
        { "8.50x13.00in", "8.50\" x 13.00\"" },
        { "US_Oversized", "US Oversized" },
        { "223mmx297mm ", "223mm x 297mm" },
        { "9.00x11.00", "9.00\" x 11.00\"" },
        { "A3_European_Ledger", "A3 European Ledger" },
        { "A4_European_Letter", "A4 European Letter" },
        { "A5_148x210mm", "A5 148 x 210mm" },
        { "A6_105X148mm", "A6 105 x 148mm" },
        { "B3_European", "B3 European" },
        { "ISO_B4", "ISO B4" },
        { "JIS_B4", "JIS B4" },
        { "SRA3_European", "SRA3 European" },
        { "A4_R", "A4-R" },
        { "A4_Tab", "A4 Tab" },
        { "A5_R", "A5-R" },
        { "B5_R", "B5-R" },
        { "B6_R", "B6-R" },
        { "A6_R", "A6-R" },
        { "PostcardS", "Postcard" },
        { "8K", "8K" },
        { "16K", "16K" },
        { "16K_R", "16K-R" },
        { "13x19", "13x19" },
        { "Letter_R", "Letter R" },
        { "Letter_Tab", "Letter Tab" },
        { "8.5x5.5_R", "8.5x5.5-R" },
        { "8.5x5.5", "8.5x5.5" },
        { "F4_(8x13)", "F4 (8x13)" },
        { "Custom_R", "Custom-R" },
        { "SRA4", "SRA4" },
        { "SRA4_R", "SRA4-R" },
        { "Letter_(8.5x11)", "Letter (8.5x11)" },
        { "Letter_(8.5x11)_R", "Letter (8.5x11)-R" },
        { "Legal_(8.5x14)", "Legal (8.5x14)" },
        { "Tabloid_(11x17)", "Tabloid (11x17)" },
        { "Insert", "Insert" },

        // Exceptions used for Automatic coating/drilling fields
        { "Exception", "Exception" },
        { "Automatic", "Automatic" },

        // Gradation names
        { "Dot 150", "Dot 150" },
        { "Dot 200", "Dot 200" },
        { "Line 200", "Line 200" },
        { "Line 300", "Line 300" },
        { "Line 600", "Line 600" },

        { "Dot 300", "Dot 300" },
        { "Dot 600", "Dot 600" },
        { "Stochastic", "Stochastic" },
        { "FX Line 200", "FX Screen line 200" },

        { "175 AAT/AAR", "175 AAT/AAR" },

        { "150 lpi", "150 lpi" },
        { "175 lpi", "175 lpi" },
        { "200 lpi", "200 lpi" },

        // Other HP PJL settings
        { "Auto", "Auto" },
        { "Tray 1", "Tray 1" },
        { "Tray 2", "Tray 2" },
        { "Tray 3", "Tray 3" },
        { "Tray 4", "Tray 4" },
        { "Bypass", "Bypass" },

        { "Tray HCF", "Tray HCF" },
        { "SMH", "Tray 5 (Bypass)" },
        { "Tray1_MPT", "Tray1 (MPT)" },
        { "Tray 5", "Tray 5" },

        // PJL Coating/Drilling/Finishing
        { "Direct", "Direct" },
        
        { "UseSourceCSA", "Use Source CSA" },

        { "No",  "No" },
        { "Yes", "Yes" },

        // Paper sizes
        { "178.0*178.0",  "Minimum" },
        { "182.0*257.0",  "B5" },
        { "203.0*254.0",  "Quatro(British)" },
        { "210.0*297.0",  "A4" },
        { "215.0*315.0",  "Spanish" },
        { "215.9*279.4",  "US Letter" },
        { "215.9*330.2",  "Legal13" },
        { "215.9*355.6",  "US Legal" },
        { "225.0*320.0",  "SRA4" },
        { "228.6*279.4",  "9x11" },
        { "229.0*305.0",  "Full bleed(Letter)" },
        { "229.0*324.0",  "C4" },
        { "250.0*353.0",  "ISO B4" },
        { "254.0*203.0",  "Quatro(British)" },
        { "257.0*182.0",  "B5" },
        { "257.0*364.0",  "B4 JIS" },
        { "279.4*215.9",  "US Letter" },
        { "279.4*228.6",  "9x11" },
        { "279.4*431.8",  "US Ledger" },
        { "297.0*210.0",  "A4" },
        { "297.0*420.0",  "A3" },
        { "304.8*457.2",  "12x18 Oversized" },
        { "305.0*229.0",  "Full bleed(Letter)" },
        { "315.0*215.0",  "Spanish" },
        { "320.0*225.0",  "SRA4" },
        { "320.0*450.0",  "SRA3" },
        { "324.0*229.0",  "C4" },
        { "330.2*215.9",  "Legal13" },
        { "353.0*250.0",  "ISO B4" },
        { "353.0*500.0",  "ISO B3" },
        { "355.6*215.9",  "US Legal" },
        { "364.0*257.0",  "B4 JIS" },
        { "364.0*515.0",  "JIS B3" },
        { "364.0*521.0",  "Max" },
        { "420.0*297.0",  "A3" },
        { "431.8*279.4",  "US Ledger" },
        { "450.0*320.0",  "SRA3" },
        { "457.2*304.8",  "12x18 Oversized" },
        { "500.0*353.0",  "ISO B3" },
        { "515.0*364.0",  "JIS B3" },
        { "521.0*364.0",  "Max" },

        // Paper types
        { "Smooth",       "Smooth" },
        { "Regular",      "Regular" },
        { "Rough",        "Rough" },

        // Trim settings
        { "Short",        "Short" },
        { "Long",         "Long" },
        { "None",         "none" }
    };

    /**
     * Getter for contents of this resource bundle.
     * 
     * @return Object[][] contents.
     */
    @Override
    public Object[][] getContents()
    {
        // ListResourceBundle calls this method when it builds its key lookup table, and each inner
        // pair is read as key then value. A null key or value there makes that build throw. The
        // returned array is the shared static field itself and is not a copy, so a change made
        // through it reaches every instance of this bundle. It was created as String[][], so
        // putting a non-String element into it throws ArrayStoreException. Values come back from
        // getObject as Objects, and getString casts them to String, which holds for every entry
        // here.
        return contents;
    }
}
