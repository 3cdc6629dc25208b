/*
 * Danish key/value table, chosen by getBundle for a Danish Denmark default locale and returned
 * unchanged by getContents.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in Danish
 */

public class AboutBoxRes_da_DK extends SpireResourceBundle
{

    /**
     * Has no DriverVersion_ entry; that key exists only in the base AboutBoxRes bundle at the end
     * of getBundle's parent chain.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "Om"},
            {"IGen_Version_", "Spire SW-version: "},
            {"Version_", "Version: "},
            {"Date_", "Dato: "},
            {"Updates_", "Opdateringer: "},
            {"Licenses_", "Licenser: "},
            {"iGen_Configuration", "iGen3-systemkonfiguration: "},
            {"n_a", "Ikke relevant"},
            {"PrinterName_", "Printer:"},
            {"PrinterVersion_", "Printerversion:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_da_DK
