/*
 * Holds the default English text for the file chooser and its printer, network and credential
 * prompts as a key-to-text table, which getContents passes to the SpireResourceBundle base. Its 49
 * keys include all 35 used by every locale-suffixed table shown. The 14 extra keys exist only
 * here: renameFileFolderToolTipText, plus Virtual_Printer_ through Select.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes extends SpireResourceBundle
{
  /**
   * Each row is a {key, text} pair. The array is really a String[][] held in an Object[][] field,
   * so storing a non-String into it throws ArrayStoreException. Some values keep a leading space,
   * as in Items, or a trailing colon, and those characters are part of the stored text.
   */
  private static final Object[][] contents = new String[][]
  {
      // string table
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
  
  @Override
  public Object[][] getContents()
  {
     // Returns the shared static array itself, not a copy, so a caller that writes into a row
     // changes the text for every later user of this table.
     return contents;
  }
  
}
