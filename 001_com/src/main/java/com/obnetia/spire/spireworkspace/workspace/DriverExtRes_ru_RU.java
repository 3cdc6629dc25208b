/*
 * Holds the Russian (Russia) text for the DriverExtRes keys, chosen by ResourceBundle for the
 * ru_RU locale, with the same twenty keys as the base table.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class DriverExtRes_ru_RU extends ListResourceBundle
{
	/**
	 * Values are written as backslash-u escapes, which the compiler turns into characters before
	 * parsing, so the source stays ASCII yet the bundle holds ordinary Unicode strings. An edit
	 * must keep each escape at exactly four hex digits.
	 */
	static final Object kContents[][] =
    {
		{"Server_Name", "\u0418\u043c\u044f \u0441\u0435\u0440\u0432\u0435\u0440\u0430"}, 
		{"Spire_Settings", "\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b Spire"}, 
		{"Printer_", "\u041f\u0440\u0438\u043d\u0442\u0435\u0440"}, 
		{"Postscript_Settings", "\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b Postscript"}, 
		{"About_", "\u041e \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435"}, 
		{"?_", "?"}, 
		{"Update_", "\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c"}, 
		{"Connect_", "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c"},
		{"OK_", "\u041e\u041a"},
		{"Cancel_", "\u041e\u0442\u043c\u0435\u043d\u0430"},
		{"Close_", "\u0417\u0430\u043a\u0440\u044b\u0442\u044c"},
		{"Status_", "\u0421\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435: "},
		{"online", "\u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d"},
		{"offline", "\u043e\u0442\u043a\u043b\u044e\u0447\u0435\u043d"},
		{"On_Line", "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d"},
		{"Off_Line", "\u041e\u0442\u043a\u043b\u044e\u0447\u0435\u043d"},
		{"Abort_", "\u041f\u0440\u0435\u0440\u0432\u0430\u0442\u044c"},
		{"Retrieving_resources", "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430..."},
		{"Printer_Status_", "\u0421\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u043f\u0440\u0438\u043d\u0442\u0435\u0440\u0430..."},
		{"Postscript_", "Postscript..."}
    };

    public Object[][] getContents()
    {
        return kContents;
    }
}
