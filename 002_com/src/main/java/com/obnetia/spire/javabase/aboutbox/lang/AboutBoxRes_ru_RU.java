/*
 * Russian strings for the about dialog, the class getBundle loads for a Russian Russia default
 * locale; getContents returns the table as it stands.
 */
package com.obnetia.spire.javabase.aboutbox.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources (strings) for the (i)Gen About Box Dialog in Russian
 */

public class AboutBoxRes_ru_RU extends SpireResourceBundle
{

    /**
     * Holds ten of the base table's keys, all but DriverVersion_; IGen_Version_, Date_ and
     * iGen_Configuration label the dialog's three value rows.
     */
    private static final Object[][] contents = new String[][] {
            {"About", "О программе"},
            {"IGen_Version_", "Версия программы Spire: "},
            {"Version_", "Версия: "},
            {"Date_", "Дата: "},
            {"Updates_", "Обновления: "},
            {"Licenses_", "Лицензии: "},
            {"iGen_Configuration", "Системная конфигурация iGen3: "},
            {"n_a", "Не применимо"},
            {"PrinterName_", "Принтер:"},
            {"PrinterVersion_", "Версия принтера:"}
    };

    public Object[][] getContents()
    {
        return contents;
    }
} // AboutBoxRes_ru_RU
