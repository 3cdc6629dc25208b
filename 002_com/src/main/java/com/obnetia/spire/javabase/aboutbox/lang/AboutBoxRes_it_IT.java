/*
 * Italian key/value table, used by getBundle when the default locale is Italian for Italy, and
 * returned as is by getContents.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in Italian
 */

public class AboutBoxRes_it_IT extends SpireResourceBundle
{

    /**
     * Has the same keys as the base table except DriverVersion_; the dialog uses About for its
     * title and n_a as the starting text of each value label.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "Informazioni su"},
            {"IGen_Version_", "Versione del software Spire: "},
            {"Version_", "Versione: "},
            {"Date_", "Data: "},
            {"Updates_", "Aggiornamenti: "},
            {"Licenses_", "Licenze: "},
            {"iGen_Configuration", "Configurazione del sistema iGen3: "},
            {"n_a", "N/A"},
            {"PrinterName_", "Stampante:"},
            {"PrinterVersion_", "Versione stampante:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_it_IT
