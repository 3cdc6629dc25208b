/*
 * Declares the identifying entries for the controls of the Resource Center dialog and its pages
 * and sub-dialogs, each as a shared constant. Every entry is built from three parts: a control
 * kind, the same component constant, and a string name. The fields are grouped by the page or
 * dialog named in the comment above each group. getIDsCollection gathers every one of these
 * constants into a single array, so a new field must also be listed there to be part of that
 * array.
 */
package com.obnetia.spire.resourcecenter.application;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

import static com.obnetia.pos.guijavabeans.GUICtrlInfo.*;

/**
 * This class contains GUI controls identification properties for the
 * Resource Center module. 
 */
public class ResourceCenterIDsDefs implements GUICtrlInfoDefs
{
  /**
   * Resource Center Dialog
   */
  public static final GUICtrlInfo resourceCenterDialog = new GUICtrlInfo(DIALOG_CTRL, CMP_RESOURCE_CENTER, "ResourceCenterDialog");
  /**
   * Built like the dialog entry above, but with the combo-box kind; the string name, not the Java
   * field name, is the third constructor argument.
   */
  public static final GUICtrlInfo resourceCenterComboBox = new GUICtrlInfo(COMBOBOX_CTRL, CMP_RESOURCE_CENTER, "ResourceCenterComboBox");
  /**
   * Closes the group of top-level dialog entries; the groups that follow keep the same component
   * constant and change only the kind and name.
   */
  public static final GUICtrlInfo resourceCenterCloseButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ResourceCenterCloseButton");
  /**
   * Fonts Page
   */
  public static final GUICtrlInfo fontsLatinRadioButton = new GUICtrlInfo(RADIO_BUTTON_CTRL, CMP_RESOURCE_CENTER, "FontsLatinRadioButton");
  /**
   * The Latin and Kanji radio buttons share the radio-button kind and differ only by their name
   * strings, so those strings must stay distinct.
   */
  public static final GUICtrlInfo fontsKanjiRadioButton = new GUICtrlInfo(RADIO_BUTTON_CTRL, CMP_RESOURCE_CENTER, "FontsKanjiRadioButton");
  /**
   * The table entry uses the table kind, unlike the buttons around it.
   */
  public static final GUICtrlInfo fontsTable = new GUICtrlInfo(TABLE_CTRL, CMP_RESOURCE_CENTER, "FontsTable");
  public static final GUICtrlInfo fontsSetDefaultButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "FontsSetDefaultButton");
  /**
   * Last entry of the fonts group; the array in getIDsCollection lists these five in this same
   * order.
   */
  public static final GUICtrlInfo fontsDeleteButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "FontsDeleteButton");
  /**
   * Virtual Printers Page
   */
  public static final GUICtrlInfo vpTable = new GUICtrlInfo(TABLE_CTRL, CMP_RESOURCE_CENTER, "VirtualPrintersTable");
  /**
   * The vp prefix in the field names is short, while the name strings spell out "VirtualPrinters",
   * so searches by name text will not find these field names.
   */
  public static final GUICtrlInfo vpAddButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "VirtualPrintersAddButton");
  public static final GUICtrlInfo vpRemoveButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "VirtualPrintersRemoveButton");
  /**
   * Add, remove and edit entries are all button kind; only the name string tells them apart.
   */
  public static final GUICtrlInfo vpEditButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "VirtualPrintersEditButton");
  /**
   * Virtual Printer Properties Dialog
   */
  public static final GUICtrlInfo vpDialog = new GUICtrlInfo(DIALOG_CTRL, CMP_RESOURCE_CENTER, "VirtualPrinterDialog");
  /**
   * The name strings in this group begin with "VirtualPrinterDialog" (singular), unlike the
   * "VirtualPrinters" strings of the page group above.
   */
  public static final GUICtrlInfo vpDialogNameTextField = new GUICtrlInfo(TEXT_FIELD_CTRL, CMP_RESOURCE_CENTER, "VirtualPrinterDialogNameTextField");
  public static final GUICtrlInfo vpDialogBasedOnComboBox = new GUICtrlInfo(COMBOBOX_CTRL, CMP_RESOURCE_CENTER, "VirtualPrinterDialogBasedOnComboBox");
  /**
   * The three check boxes here use the check-box kind and differ only by their name strings.
   */
  public static final GUICtrlInfo vpDialogPublishCheckBox = new GUICtrlInfo(CHECKBOX_CTRL, CMP_RESOURCE_CENTER, "VirtualPrinterDialogPublishCheckBox");
  public static final GUICtrlInfo vpDialogOverridePPDCheckBox = new GUICtrlInfo(CHECKBOX_CTRL, CMP_RESOURCE_CENTER, "VirtualPrinterDialogOverridePPDCheckBox");
  public static final GUICtrlInfo vpDialogSupportCheckBox = new GUICtrlInfo(CHECKBOX_CTRL, CMP_RESOURCE_CENTER, "VirtualPrinterDialogSupportCheckBox");
  /**
   * Uses the text-area kind, distinct from the text-field kind on the name entry.
   */
  public static final GUICtrlInfo vpDialogCommentsTextArea = new GUICtrlInfo(TEXT_AREA_CTRL, CMP_RESOURCE_CENTER, "VirtualPrinterDialogCommentsTextArea");
  /**
   * Its name string differs from vpEditButton's string ("VirtualPrinterDialogEditButton" versus
   * "VirtualPrintersEditButton") by the added "Dialog".
   */
  public static final GUICtrlInfo vpDialogEditButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "VirtualPrinterDialogEditButton");
  public static final GUICtrlInfo vpDialogOKButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "VirtualPrinterDialogOKButton");
  /**
   * Final entry of the properties dialog group; together with the page group it accounts for
   * fourteen consecutive entries in the array.
   */
  public static final GUICtrlInfo vpDialogCancelButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "VirtualPrinterDialogCancelButton");
  /**
   * Profile Manager Page
   */
  public static final GUICtrlInfo pmTabbedPane = new GUICtrlInfo(TABBED_PANE_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerTabbedPane");
  /**
   * The source and destination tables both use the table kind and are told apart only by their
   * name strings.
   */
  public static final GUICtrlInfo pmSourceTable = new GUICtrlInfo(TABLE_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerSourceTable");
  public static final GUICtrlInfo pmDestinationTable = new GUICtrlInfo(TABLE_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerDestinationTable");
  public static final GUICtrlInfo pmImportButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerImportButton");
  /**
   * The import and remove buttons close the Profile Manager page group; the make-default button is
   * declared separately further down.
   */
  public static final GUICtrlInfo pmRemoveButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerRemoveButton");
  /**
   * Profile Manager - Import Dialog
   */
  public static final GUICtrlInfo pmImportDialog = new GUICtrlInfo(DIALOG_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerImportDialog");
  /**
   * The import dialog's fields carry the longest name prefix, "ProfileManagerImportDialog", which
   * keeps them distinct from the page-level import button.
   */
  public static final GUICtrlInfo pmImportDialogProfileTextField = new GUICtrlInfo(TEXT_FIELD_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerImportDialogProfileTextField");
  public static final GUICtrlInfo pmImportDialogNameTextField = new GUICtrlInfo(TEXT_FIELD_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerImportDialogNameTextField");
  /**
   * Button kind, like the import and cancel entries below it.
   */
  public static final GUICtrlInfo pmImportDialogOpenFileChooserButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerImportDialogOpenFileChooserButton");
  public static final GUICtrlInfo pmImportDialogImportButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerImportDialogImportButton");
  /**
   * In getIDsCollection this entry is followed directly by pmMakeDefaultButton, matching the
   * declaration order here.
   */
  public static final GUICtrlInfo pmImportDialogCancelButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerImportDialogCancelButton");

  /**
   * Declared outside any group heading, after the import dialog entries; it still uses the same
   * component constant as all the others.
   */
  public static final GUICtrlInfo pmMakeDefaultButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerMakeDefaultButton");
  
  /**
   * Profile Manager - Color Mapping Dialog
   */
  public static final GUICtrlInfo pmColorMappingButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerColorMappingButton");
  /**
   * The color-mapping button above is a button kind and this entry is a dialog kind, though both
   * sit under the same heading.
   */
  public static final GUICtrlInfo pmColorMappingDialog = new GUICtrlInfo(DIALOG_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerColorMappingDialog");
  public static final GUICtrlInfo pmColorMappingTable = new GUICtrlInfo(TABLE_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerColorMappingTable");
  /**
   * Uses the combo-box kind, the same kind as resourceCenterComboBox, but with its own name
   * string.
   */
  public static final GUICtrlInfo pmColorMappingComboBox = new GUICtrlInfo(COMBOBOX_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerColorMappingComboBox");
  public static final GUICtrlInfo pmColorMappingImportButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerColorMappingImportButton");
  public static final GUICtrlInfo pmColorMappingRemoveButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerColorMappingRemoveButton");
  /**
   * Last entry of the color-mapping group; the array lists the button, dialog, table, combo box
   * and three buttons in this order.
   */
  public static final GUICtrlInfo pmColorMappingCloseButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerColorMappingCloseButton");
  /**
   * Profile Manager - Add Color Dialog
   */
  public static final GUICtrlInfo pmAddColorDialog = new GUICtrlInfo(DIALOG_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerAddColorDialog");
  /**
   * The add-color dialog's entries use the shorter "ProfileManagerAddColor" prefix without
   * "Dialog" in the field names, except pmAddColorDialog itself.
   */
  public static final GUICtrlInfo pmAddColorTextField = new GUICtrlInfo(TEXT_FIELD_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerAddColorTextField");
  public static final GUICtrlInfo pmAddColorOKButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerAddColorOKButton");
  /**
   * Closes the add-color group of one dialog, one text field and two buttons.
   */
  public static final GUICtrlInfo pmAddColorCancelButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "ProfileManagerAddColorCancelButton");
  /**
   * VI Elements Page
   */
  public static final GUICtrlInfo viTabbedPane = new GUICtrlInfo(TABBED_PANE_CTRL, CMP_RESOURCE_CENTER, "VIElementsTabbedPane");
  /**
   * The three tree entries use the tree kind and are distinguished only by their name strings.
   */
  public static final GUICtrlInfo viVPSTree = new GUICtrlInfo(TREE_CTRL, CMP_RESOURCE_CENTER, "VIElementsVPSTree");
  public static final GUICtrlInfo viVIPPTree = new GUICtrlInfo(TREE_CTRL, CMP_RESOURCE_CENTER, "VIElementsVIPPTree");
  public static final GUICtrlInfo viPPMLTree = new GUICtrlInfo(TREE_CTRL, CMP_RESOURCE_CENTER, "VIElementsPPMLTree");
  /**
   * The only table entry of the VI Elements group.
   */
  public static final GUICtrlInfo viTable = new GUICtrlInfo(TABLE_CTRL, CMP_RESOURCE_CENTER, "VIElementsTable");
  /**
   * The only panel-kind entry in the class.
   */
  public static final GUICtrlInfo viViewButtonsPanel = new GUICtrlInfo(PANEL_CTRL, CMP_RESOURCE_CENTER, "VIElementsViewButtonsPanel");
  public static final GUICtrlInfo viDeleteButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "VIElementsDeleteButton");
  /**
   * Last entry of the VI Elements group; the delete and archive buttons both use the button kind.
   */
  public static final GUICtrlInfo viArchiveButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "VIElementsArchiveButton");
  /**
   * Substrates Page
   */
  public static final GUICtrlInfo substratesListDialog = new GUICtrlInfo(DIALOG_CTRL, CMP_RESOURCE_CENTER, "SubstratesListDialog");
  /**
   * The substrates page list is declared with a dialog-kind entry, not a page-level pane entry.
   */
  public static final GUICtrlInfo substratesListTable = new GUICtrlInfo(TABLE_CTRL, CMP_RESOURCE_CENTER, "SubstratesListTable");
  public static final GUICtrlInfo substratesListAddButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "SubstratesListAddButton");
  public static final GUICtrlInfo substratesListRemoveButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "SubstratesListRemoveButton");
  /**
   * The add, remove and edit buttons repeat the pattern used by the virtual-printer page buttons.
   */
  public static final GUICtrlInfo substratesListEditButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "SubstratesListEditButton");
  /**
   * Substrates Page - Substrate Data Dialog
   */
  public static final GUICtrlInfo substrateDataDialog = new GUICtrlInfo(DIALOG_CTRL, CMP_RESOURCE_CENTER, "SubstrateDataDialog");
  /**
   * The Substrate Data dialog entries share the "SubstrateDataDialog" prefix in both field and
   * string names.
   */
  public static final GUICtrlInfo substrateDataDialogNameTextField = new GUICtrlInfo(TEXT_FIELD_CTRL, CMP_RESOURCE_CENTER, "SubstrateDataDialogNameTextField");
  public static final GUICtrlInfo substrateDataDialogSizeComboBox = new GUICtrlInfo(COMBOBOX_CTRL, CMP_RESOURCE_CENTER, "SubstrateDataDialogSizeComboBox");
  /**
   * The height and width fields use the same text-field kind and differ only in their H and W name
   * strings.
   */
  public static final GUICtrlInfo substrateDataDialogSizeHTextField = new GUICtrlInfo(TEXT_FIELD_CTRL, CMP_RESOURCE_CENTER, "SubstrateDataDialogSizeHTextField");
  public static final GUICtrlInfo substrateDataDialogSizeWTextField = new GUICtrlInfo(TEXT_FIELD_CTRL, CMP_RESOURCE_CENTER, "SubstrateDataDialogSizeWTextField");
  /**
   * The orientation and media-type combo boxes follow the size combo box.
   */
  public static final GUICtrlInfo substrateDataDialogOrientationComboBox = new GUICtrlInfo(COMBOBOX_CTRL, CMP_RESOURCE_CENTER, "SubstrateDataDialogOrientationComboBox");
  public static final GUICtrlInfo substrateDataDialogMediaTypeComboBox = new GUICtrlInfo(COMBOBOX_CTRL, CMP_RESOURCE_CENTER, "SubstrateDataDialogMediaTypeComboBox");
  public static final GUICtrlInfo substrateDataDialogSaveButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "SubstrateDataDialogSaveButton");
  /**
   * Last constant in the class and also the last element of the array built by getIDsCollection.
   */
  public static final GUICtrlInfo substrateDataDialogCancelButton = new GUICtrlInfo(BUTTON_CTRL, CMP_RESOURCE_CENTER, "SubstrateDataDialogCancelButton");
  
  /**
   * Returns collection of all IDs
   * @return Collection of all IDs.
   */
  public GUICtrlInfo[] getIDsCollection()
  {
    // A new array is built on each call, so changing a slot in the returned array does not affect
    // other callers. The elements themselves are the same shared static instances. The order
    // follows the declaration order of the fields above. The method is an instance method even
    // though it reads only static fields, so a caller needs an object to use it.
    return new GUICtrlInfo[]
    {
      resourceCenterDialog,
      resourceCenterComboBox,
      resourceCenterCloseButton,
      fontsLatinRadioButton,
      fontsKanjiRadioButton,
      fontsTable,
      fontsSetDefaultButton,
      fontsDeleteButton,
      vpTable,
      vpAddButton,
      vpRemoveButton,
      vpEditButton,
      vpDialog,
      vpDialogNameTextField,
      vpDialogBasedOnComboBox,
      vpDialogPublishCheckBox,
      vpDialogOverridePPDCheckBox,
      vpDialogSupportCheckBox,
      vpDialogCommentsTextArea,
      vpDialogEditButton,
      vpDialogOKButton,
      vpDialogCancelButton,
      pmTabbedPane,
      pmSourceTable,
      pmDestinationTable,
      pmImportButton,
      pmRemoveButton,
      pmImportDialog, 
      pmImportDialogProfileTextField, 
      pmImportDialogNameTextField, 
      pmImportDialogOpenFileChooserButton, 
      pmImportDialogImportButton, 
      pmImportDialogCancelButton,
      pmMakeDefaultButton,
      pmColorMappingButton, 
      pmColorMappingDialog,
      pmColorMappingTable,
      pmColorMappingComboBox,
      pmColorMappingImportButton,
      pmColorMappingRemoveButton,
      pmColorMappingCloseButton,
      pmAddColorDialog,
      pmAddColorTextField,
      pmAddColorOKButton,
      pmAddColorCancelButton,
      viTabbedPane,
      viVPSTree,
      viVIPPTree,
      viPPMLTree,
      viTable,
      viViewButtonsPanel,
      viDeleteButton,
      viArchiveButton,
      substratesListDialog,
      substratesListTable,
      substratesListAddButton,
      substratesListRemoveButton,
      substratesListEditButton,
      substrateDataDialog,
      substrateDataDialogNameTextField,
      substrateDataDialogSizeComboBox,
      substrateDataDialogSizeHTextField,
      substrateDataDialogSizeWTextField,
      substrateDataDialogOrientationComboBox,
      substrateDataDialogMediaTypeComboBox,
      substrateDataDialogSaveButton,
      substrateDataDialogCancelButton
    };
  }
}
