package com.obnetia.spire.javabase.utils.ui;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * Base class for all definitions of the unique ids of the GUI components
 *
 */
public class BaseUIComponentsIDsDefs implements GUICtrlInfoDefs
{
  /**
   * ID of the FileChooser custom dialog
   */
  public static final GUICtrlInfo fileChooserDlg = 
                 new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserDialog");

  /**
   * ID of the FileChooser Directories combo box (Path combo)
   */
  public static final GUICtrlInfo fileChooserPathCmb = 
                 new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserDirectoryCombo");

  /**
   * ID of the FileChooser "move up one folder" button
   */
  public static final GUICtrlInfo fileChooserUpFolderBtn = 
                 new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserUpOneLevelBtn");

  /**
   * ID of the FileChooser "create new (directory) folder" button
   */
  public static final GUICtrlInfo fileChooserNewFolderBtn = 
                 new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserNewFolderBtn");

  /**
   * ID of the FileChooser "rename folder/file" button
   */
  public static final GUICtrlInfo fileChooserRenameBtn = 
                 new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserRenameBtn");

  /**
   * ID of the FileChooser content table
   */
  public static final GUICtrlInfo fileChooserContentTable = 
                 new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserContentTable");

  /**
   * ID of the FileChooser content table scroll (panel)
   */
  public static final GUICtrlInfo fileChooserContentTableScroll = 
                 new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserContentTableScroll");

  /**
   * ID of the FileChooser File Name text box
   */
  public static final GUICtrlInfo fileChooserFileName = 
                 new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserFileNameTxt");

  /**
   * ID of the FileChooser File Filter combo box
   */
  public static final GUICtrlInfo fileChooserFileFilterCmb = 
                 new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserFileFilterCombo");

  /**
   * ID of the FileChooser "open" button
   */
  public static final GUICtrlInfo fileChooserOpenBtn = 
                 new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserOpenButton");

  /**
   * ID of the FileChooser "approve" button
   */
  public static final GUICtrlInfo fileChooserApproveBtn = 
                 new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserApproveButton");

  /**
   * ID of the FileChooser "cancel" button
   */
  public static final GUICtrlInfo fileChooserCancelBtn = 
                 new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserCancelButton");

  /**
   * ID of the FileChooser "add file to selection" button
   */
  public static final GUICtrlInfo fileChooserAddFileToListBtn = 
                 new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserAddFileToListButton");

  /**
   * ID of the FileChooser "remove selection of files" button
   */
  public static final GUICtrlInfo fileChooserRemoveFileFromListBtn = 
                 new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserRemoveFileFromListButton");

  /**
   * ID of the FileChooser selected files list table
   */
  public static final GUICtrlInfo fileChooserSelectionTable = 
                 new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserSelectionTable");

  /**
   * ID of the FileChooser selected files list table scroll (panel)
   */
  public static final GUICtrlInfo fileChooserSelectionTableScroll = 
                 new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserSelectionTableScroll");

  /**
   * ID of the FileChooser Selected Printer List Combo
   */
  public static final GUICtrlInfo fileChooserPrintersList = 
                 new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserPrintersListCombo");

  /**
   * ID of the FileChooser button which rereads the files of the current directory
   */
  public static final GUICtrlInfo fileChooserRefreshButton = 
                 new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                 GUICtrlInfo.CMP_JAVA_BASE,
                                 "FILECHOOSER_fileChooserRefresh");

  /**
   * Returns a fresh array on each call, so callers may modify it without affecting the shared
   * constants.
   */
  public GUICtrlInfo[] getIDsCollection()
  {
    // The refresh button (fileChooserRefreshButton) is not in this list, so anything that walks
    // this collection never sees it.
    return new GUICtrlInfo[] { fileChooserDlg, fileChooserPathCmb,
                               fileChooserUpFolderBtn, fileChooserNewFolderBtn,
                               fileChooserRenameBtn, fileChooserContentTable,
                               fileChooserContentTableScroll,
                               fileChooserFileName, fileChooserFileFilterCmb,
                               fileChooserOpenBtn, fileChooserApproveBtn,
                               fileChooserCancelBtn, fileChooserAddFileToListBtn,
                               fileChooserRemoveFileFromListBtn,
                               fileChooserSelectionTable,
                               fileChooserSelectionTableScroll,
                               fileChooserPrintersList };
  }
}
