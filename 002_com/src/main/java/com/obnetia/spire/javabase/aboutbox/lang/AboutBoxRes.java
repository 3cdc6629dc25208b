/*
 * English table that the dialog's getBundle call falls back to when no locale-specific class
 * matches; getContents hands the key/value pairs to SpireResourceBundle.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in English
 */

public class AboutBoxRes extends SpireResourceBundle
{

    /**
     * Only this table has DriverVersion_; the dialog reads About, IGen_Version_, Date_,
     * iGen_Configuration, Updates_ and n_a.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "About"},
            {"IGen_Version_", "Spire SW Version: "},
            {"Version_", "Version: "},
            {"Date_", "Date: "},
            {"Updates_", "Updates: "},
            {"Licenses_", "Licenses: "},
            {"iGen_Configuration", "iGen3 System Configuration: "},
            {"n_a", "N/A"}, // "Not available" string
            {"PrinterName_", "Printer:"},
            {"PrinterVersion_", "Printer version:"},
            {"DriverVersion_", "Driver version:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes
