/*
 * Holds the default, untranslated strings of a file chooser dialog: labels, tool tips, accessible
 * names, column headers and button captions. It also holds add/remove and item-count text and
 * messages for network and login failures. One static table of 46 key/value rows is returned
 * unchanged by getContents. The four locale tables in this package repeat the first 35 keys and
 * leave out the 11 from "OK" onward.
 */
package com.obnetia.dfl.ui.filechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This class is used to store file chooser UI strings in resource bundle.
 *
 * @see SpireResourceBundle
 */
public class FileChooserRes extends SpireResourceBundle {

  /**
   * Each row is {key, value}. The array is created as String[][], so although its declared type is
   * Object[][], storing a non-String into it throws ArrayStoreException. Keys match exactly and by
   * case. The value of "Items" keeps its leading space. The final trailing comma adds no empty
   * row.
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
      {"fileNameHeaderText", "Name"},
      {"fileSizeHeaderText", "Size"},
      {"fileTypeHeaderText", "Type"},
      {"fileDateHeaderText", "Modified"},
      {"fileAttrHeaderText", "Attributes"},
      {"saveButtonText", "Save"},
      {"openButtonText", "Open"},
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
      {"Published_Printer_", "Virtual Printer:"},
      {"Items", " Items"},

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

  };


  /**
   * Hands back the shared static array itself, not a copy, so a change to a returned row is seen
   * by every instance of this bundle.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

}
