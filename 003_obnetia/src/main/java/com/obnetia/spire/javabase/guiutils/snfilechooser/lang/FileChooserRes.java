/*
 * Holds the English texts of a file chooser dialog as a fixed table of key and text pairs. The
 * pairs cover field labels, toolbar tooltips and accessible names, column headers, button captions
 * and tooltips, the all-files filter name and some extra captions. The table is initialized once
 * with the class, and getContents is its only way out.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes extends SpireResourceBundle
{
    /**
     * Each row is {key, text}, and the language tables beside this one use the same keys. The
     * array is really a String[][], so storing a non-String into a row through this Object[][]
     * field throws ArrayStoreException. The Items text starts with a space, so a count placed
     * right before it, such as "3", yields "3 Items".
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",                 "Look in:"},
        {"saveInLabelText",                 "Save in:"},
        {"fileNameLabelText",               "File name:"},
        {"filesOfTypeLabelText",            "Files of type:"},
        {"upFolderToolTipText",             "Up One Level"},
        {"upFolderAccessibleName",          "Up"},
        {"homeFolderToolTipText",           "Home"},
        {"homeFolderAccessibleName",        "Home"},
        {"newFolderToolTipText",            "Create New Folder"},
        {"newFolderAccessibleName",         "New Folder"},
        {"listViewButtonToolTipText",       "List"},
        {"listViewButtonAccessibleName",    "List"},
        {"detailsViewButtonToolTipText",    "Details"},
        {"detailsViewButtonAccessibleName", "Details"},
        {"fileNameHeaderText",              "Name"},
        {"fileSizeHeaderText",              "Size"},
        {"fileTypeHeaderText",              "Type"},
        {"fileDateHeaderText",              "Modified"},
        {"fileAttrHeaderText",              "Attributes"},
        {"saveButtonText",                  "Save"},
        {"openButtonText",                  "Open"},
        {"cancelButtonText",                "Cancel"},
        {"updateButtonText",                "Update"},
        {"helpButtonText",                  "Help"},
        {"directoryOpenButtonText",         "Open"},
        {"saveButtonToolTipText",           "Save selected file"},
        {"openButtonToolTipText",           "Open selected file"},
        {"cancelButtonToolTipText",         "Abort file chooser dialog"},
        {"updateButtonToolTipText",         "Update directory listing"},
        {"helpButtonToolTipText",           "FileChooser help"},
        {"acceptAllFileFilterText",         "All Files"},
        {"Add",                             "Add"},
        {"Remove",                          "Remove"},
        {"Published_Printer_",              "Published Printer:"},
        {"Items",                           " Items"}
    };

    /**
     * Returns the static array itself rather than a copy, so any element a caller overwrites stays
     * changed for all later calls.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
