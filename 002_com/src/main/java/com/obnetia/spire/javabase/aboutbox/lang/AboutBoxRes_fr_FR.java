/*
 * French strings for the about dialog, the class getBundle uses for a French France default
 * locale; getContents returns the table.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in French
 */

public class AboutBoxRes_fr_FR extends SpireResourceBundle
{

    /**
     * Labels keep a space before the colon; DriverVersion_ is absent, so that key resolves through
     * the parent chain to the base table.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "À propos"},
            {"IGen_Version_", "Version logicielle de Spire : "},
            {"Version_", "Version : "},
            {"Date_", "Date : "},
            {"Updates_", "MAJ : "},
            {"Licenses_", "Licences : "},
            {"iGen_Configuration", "Configuration du système iGen3 : "},
            {"n_a", "S/O"},
            {"PrinterName_", "Imprimante :"},
            {"PrinterVersion_", "Version de l'imprimante :"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_fr_FR
