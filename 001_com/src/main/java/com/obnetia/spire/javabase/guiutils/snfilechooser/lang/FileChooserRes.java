/*
 * Holds the English text for the file chooser as a fixed table of key and value rows, which
 * getContents passes to the SpireResourceBundle base class. The keys cover labels, tool tips and
 * accessible names of the toolbar buttons, column headers, dialog buttons and titles, and the
 * messages and prompts for connecting to a network path. The localized tables in this package
 * repeat these keys verbatim and in the same order, so renaming or adding a key here means doing
 * the same in each of them.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The default FileChooser resources.
 */
public class FileChooserRes extends SpireResourceBundle 
{
    /**
     * Each inner array is one row, key first and text second. The array is really a String[][]
     * behind an Object[][] field, so storing a non-String into it throws ArrayStoreException. Keys
     * ending in an underscore map to text ending in a colon, and the value for "Items" starts with
     * a space that belongs to the text.
     */
    private static final Object[][] contents = new String[][] {
        {"lookInLabelText", "Look in:"},
        {"saveInLabelText", "Save in:"},
        {"fileNameLabelText", "File name:"},
        {"filesOfTypeLabelText", "Files of type:"},

        {"upFolderToolTipText", "Up One Level"},
        {"upFolderAccessibleName", "Up"},

        {"homeFolderToolTipText", "Home"},
        {"homeFolderAccessibleName", "Home"},

        {"newFolderToolTipText", "Create New Folder"},
        {"newFolderAccessibleName", "New Folder"},

        {"listViewButtonToolTipText", "List"},
        {"listViewButtonAccessibleName", "List"},

        {"detailsViewButtonToolTipText", "Details"},
        {"detailsViewButtonAccessibleName", "Details"},

        {"renameFileFolderToolTipText", "Rename"},

        {"fileNameHeaderText", "Name"},
        {"fileSizeHeaderText", "Size"},
        {"fileTypeHeaderText", "Type"},
        {"fileDateHeaderText", "Modified"},
        {"fileAttrHeaderText", "Attributes"},

        {"saveButtonText", "Save"},
        {"openButtonText", "Open"},
        {"saveDialogTitleText", "Save"},
        {"openDialogTitleText", "Open"},
        {"cancelButtonText", "Cancel"},
        {"updateButtonText", "Update"},
        {"helpButtonText", "Help"},
        {"directoryOpenButtonText", "Open"},

        {"saveButtonToolTipText", "Save selected file"},
        {"openButtonToolTipText", "Open selected file"},
        {"cancelButtonToolTipText", "Abort file chooser dialog"},
        {"updateButtonToolTipText", "Update directory listing"},
        {"helpButtonToolTipText", "FileChooser help"},

        {"acceptAllFileFilterText", "All Files"},
        {"Add", "Add"},
        {"Remove", "Remove"},
        {"Published_Printer_", "Published Printer:"},
        {"Items", " Items"},
        {"Virtual_Printer_", "Virtual printer:"},
        {"OK", "OK"},
        {"network_error", "Network error"},
        {"authentication_error", "Authentication error"},
        {"selected_path_is_not_legal", "Selected path is not legal folder name."},
        {"no_network_provider", "No network provider accepted the given network path."},
        {"illegal_user_name", "Illegal user name or/and password. Please, try again."},
        {"selected_folder_not_exists", "Selected folder doesn't exist or can't be accessed."},
        {"user_name_", "User name:"},
        {"password_", "Password:"},
        {"connect_to", "Connect to"},
        {"connecting_to", "Connecting to"},
        {"Select", "Select"}
    };

    /**
     * The annotation makes the compiler reject this method unless a supertype declares getContents
     * with the same signature.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so writing into the result changes
        // the text for every instance of this class.
        return contents;
    }
}
