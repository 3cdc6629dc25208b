/*
 * Spanish table for the about dialog, matched by getBundle to a Spain Spanish default locale;
 * getContents returns the same static array on each call.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in Spanish
 */

public class AboutBoxRes_es_ES extends SpireResourceBundle
{

    /**
     * Holds ten of the base table's eleven keys, with DriverVersion_ missing; n_a is the text the
     * dialog shows for any unread value.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "Acerca de"},
            {"IGen_Version_", "Versión de software de Spire: "},
            {"Version_", "Versión: "},
            {"Date_", "Fecha: "},
            {"Updates_", "Actualización: "},
            {"Licenses_", "Licencias: "},
            {"iGen_Configuration", "Configuración del sistema iGen3: "},
            {"n_a", "N/D"},
            {"PrinterName_", "Impresora:"},
            {"PrinterVersion_", "Versión de la impresora:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_es_ES
