/*
 * Norwegian key/value table, picked by getBundle for the no_NO locale and returned unchanged by
 * getContents.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in Norwegian
 */

public class AboutBoxRes_no_NO extends SpireResourceBundle
{

    /**
     * DriverVersion_ has no entry here; n_a gives the text shown for version, date and
     * configuration until a configuration read replaces it.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "Om"},
            {"IGen_Version_", "Spire SW-versjon: "},
            {"Version_", "Versjon: "},
            {"Date_", "Dato: "},
            {"Updates_", "Oppdateringer: "},
            {"Licenses_", "Lisenser: "},
            {"iGen_Configuration", "iGen3 Systemkonfigurasjon: "},
            {"n_a", "I/T"},
            {"PrinterName_", "Skriver:"},
            {"PrinterVersion_", "Skriverversjon:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_no_NO
