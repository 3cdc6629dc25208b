/*
 * Supplies the default English text for the driver-extension labels as key-value pairs. It is also
 * the fallback bundle that the locale-specific DriverExtRes_ classes defer to for any key they
 * lack.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class DriverExtRes extends ListResourceBundle
{
    /**
     * Keys are case-sensitive, so online and On_Line are separate entries, and the Status_ value
     * keeps its trailing colon and space.
     */
    static final Object kContents[][] =
    {
        {"Server_Name", "Server Name"},
        {"Spire_Settings", "Spire Settings"},
        {"Printer_", "Printer"},
        {"Postscript_Settings", "Postscript Settings"},
        {"About_", "About"},
        {"?_", "?"},
        {"Update_", "Update"},
        {"Connect_", "Connect"},
        {"OK_", "OK"},
        {"Cancel_", "Cancel"},
        {"Close_", "Close"},
        {"Status_", "Status: "},
        {"online", "online"},
        {"offline", "offline"},
        {"On_Line", "On Line"},
        {"Off_Line", "Off Line"},
        {"Abort_", "Abort"},
        {"Retrieving_resources", "Loading..."},
        {"Printer_Status_", "Printer Status..."},
        {"Postscript_", "Postscript..."}
    };

    public Object[][] getContents()
    {
        return kContents;
    }
}
