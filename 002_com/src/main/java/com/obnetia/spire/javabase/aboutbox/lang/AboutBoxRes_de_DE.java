/*
 * German strings for the about dialog, picked by getBundle when the default locale is German for
 * Germany, stored as pairs that getContents returns as they stand.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in German
 */

public class AboutBoxRes_de_DE extends SpireResourceBundle
{

    /**
     * Keys match the English table except DriverVersion_, which is absent here; n_a fills any
     * value the dialog could not read.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "Info"},
            {"IGen_Version_", "Spire Software-Version: "},
            {"Version_", "Version: "},
            {"Date_", "Datum: "},
            {"Updates_", "Aktual.: "},
            {"Licenses_", "Lizenzen: "},
            {"iGen_Configuration", "iGen3 Systemkonfiguration: "},
            {"n_a", "Nicht zutr."},
            {"PrinterName_", "Drucker:"},
            {"PrinterVersion_", "Druckerversion:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_de_DE
