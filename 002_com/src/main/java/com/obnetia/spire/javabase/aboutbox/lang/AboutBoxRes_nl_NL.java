/*
 * Dutch strings for the about dialog, chosen by getBundle for a Dutch Netherlands default locale;
 * getContents returns the static table.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/** 
 * Resources (strings) for the (i)Gen About Box Dialog in Dutch 
 */

public class AboutBoxRes_nl_NL extends SpireResourceBundle
{

    /**
     * Has ten entries, leaving out the base key DriverVersion_; About becomes the dialog title and
     * Updates_ labels the update list.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "Info"}, 
            {"IGen_Version_", "Spire-softwareversie: "}, 
            {"Version_", "Versie: "}, 
            {"Date_", "Datum: "}, 
            {"Updates_", "Updates: "}, 
            {"Licenses_", "Licenties: "},   
            {"iGen_Configuration", "iGen3-systeemconfiguratie: "}, 
            {"n_a", "N.v.t."}, 
            {"PrinterName_", "Printer:"},
            {"PrinterVersion_", "Printerversie:"}
    }; 
   
    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_nl_NL
