/*
 * Swedish key/value table, chosen by getBundle for a sv_SE default locale and returned unchanged
 * by getContents.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in Swedish
 */

public class AboutBoxRes_sv_SE extends SpireResourceBundle
{

    /**
     * DriverVersion_ is missing here, as in the other locale tables; About gives the dialog title
     * and Updates_ the label beside the update list.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "Om"},
            {"IGen_Version_", "Spire version: "},
            {"Version_", "Version: "},
            {"Date_", "Datum: "},
            {"Updates_", "Uppdateringar: "},
            {"Licenses_", "Licenser: "},
            {"iGen_Configuration", "iGen3 systemkonfiguration: "},
            {"n_a", "Inte tillämplig"},
            {"PrinterName_", "Skrivare:"},
            {"PrinterVersion_", "Skrivarversion:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_sv_SE
