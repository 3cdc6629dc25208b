/*
 * Brazilian Portuguese strings for the about dialog, selected by getBundle for a pt_BR default
 * locale; getContents returns them.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in Portuguese
 */

public class AboutBoxRes_pt_BR extends SpireResourceBundle
{

    /**
     * getBundle matches the country as well as the language, so a pt_PT locale gets the other
     * Portuguese table instead; DriverVersion_ is absent here.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "Sobre"},
            {"IGen_Version_", "Versão SW Spire: "},
            {"Version_", "Versão: "},
            {"Date_", "Data: "},
            {"Updates_", "Atualizações: "},
            {"Licenses_", "Licenças: "},
            {"iGen_Configuration", "Configuração do sistema iGen3: "},
            {"n_a", "N/D"},
            {"PrinterName_", "Impressora:"},
            {"PrinterVersion_", "Versão da impressora:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_pt_BR
