/*
 * Turkish strings for the about dialog; because the class name has no country suffix, getBundle
 * matches it for a Turkish default locale in any country.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in Turkish
 */

public class AboutBoxRes_tr extends SpireResourceBundle
{

    /**
     * Holds the same ten keys as the other locale tables, without DriverVersion_; getContents
     * below returns this array on each call.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "Hakkında"},
            {"IGen_Version_", "Spire Yazılım Sürümü: "},
            {"Version_", "Versiyon: "},
            {"Date_", "Tarih: "},
            {"Updates_", "Güncellemeler: "},
            {"Licenses_", "Lisanslar: "},
            {"iGen_Configuration", "iGen3 Sistem Yapılandırması: "},
            {"n_a", "Geçerli değil"},
            {"PrinterName_", "Yazıcı:"},
            {"PrinterVersion_", "Yazıcı versiyonu:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_tr
