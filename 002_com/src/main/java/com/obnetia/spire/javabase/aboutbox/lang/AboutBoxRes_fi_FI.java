/*
 * Finnish key/value strings, selected by getBundle for a Finnish Finland default locale and handed
 * out by getContents.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in Finnish
 */

public class AboutBoxRes_fi_FI extends SpireResourceBundle
{

    /**
     * Each label value keeps the trailing space of the base table; DriverVersion_ has no Finnish
     * entry, so its lookup goes up the parent chain.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "Tietoja"},
            {"IGen_Version_", "Spire SW versio: "},
            {"Version_", "Versio: "},
            {"Date_", "Päiväys: "},
            {"Updates_", "Päivitykset: "},
            {"Licenses_", "Käyttöoikeudet: "},
            {"iGen_Configuration", "iGen3-järjestelmäkokoonpano: "},
            {"n_a", "Ei käytössä"},
            {"PrinterName_", "Tulostin:"},
            {"PrinterVersion_", "Tulostinversio:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_fi_FI
