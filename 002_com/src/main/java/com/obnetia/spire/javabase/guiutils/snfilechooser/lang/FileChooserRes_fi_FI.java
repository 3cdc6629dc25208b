/*
 * Supplies Finnish text for the file chooser keys, using the same {key, text} rows as the default
 * FileChooserRes table.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Covers 35 keys, the same set as the other locale tables shown. The 14 keys that only the default
 * table has, renameFileFolderToolTipText and Virtual_Printer_ through Select, get no Finnish text
 * here.
 */
public class FileChooserRes_fi_FI extends SpireResourceBundle
{
  /**
   * Non-ASCII letters are stored as unicode escapes, so the source stays plain ASCII. The array is
   * a String[][] behind an Object[][] reference, so only Strings can be stored in it.
   */
  private static final Object[][] contents = new String[][]
  {
      // string table
      {"lookInLabelText", "Kohde:"},
      {"saveInLabelText", "Tallenna:"},
      {"fileNameLabelText", "Tiedostonimi:"},
      {"filesOfTypeLabelText", "Tiedostojen tyyppi:"},
      {"upFolderToolTipText", "Yksi taso yl\u00F6sp\u00E4in"},
      {"upFolderAccessibleName", "Yl\u00F6s"},
      {"homeFolderToolTipText", "Koti"},
      {"homeFolderAccessibleName", "Koti"},
      {"newFolderToolTipText", "Luo uusi kansio"},
      {"newFolderAccessibleName", "Uusi kansio"},
      {"listViewButtonToolTipText", "Luettelo"},
      {"listViewButtonAccessibleName", "Luettelo"},
      {"detailsViewButtonToolTipText", "Tiedot"},
      {"detailsViewButtonAccessibleName", "Tiedot"},
      {"fileNameHeaderText", "Nimi"},
      {"fileSizeHeaderText", "Koko"},
      {"fileTypeHeaderText", "Tyyppi"},
      {"fileDateHeaderText", "Muokattu"},
      {"fileAttrHeaderText", "M\u00E4\u00E4ritteet"},
      {"saveButtonText", "Tallenna"},
      {"openButtonText", "Avaa"},
      {"cancelButtonText", "Peruuta"},
      {"updateButtonText", "P\u00E4ivit\u00E4"},
      {"helpButtonText", "Ohje"},
      {"directoryOpenButtonText", "Avaa"},
      {"saveButtonToolTipText", "Tallenna valittu tiedosto"},
      {"openButtonToolTipText", "Avaa valittu tiedosto"},
      {"cancelButtonToolTipText", "Sulje tiedostonvalintaikkuna"},
      {"updateButtonToolTipText", "P\u00E4ivit\u00E4 hakemistoluettelo"},
      {"helpButtonToolTipText", "FileChooser-ohje"},
      {"acceptAllFileFilterText", "Kaikki tiedostot"},
      {"Add", "Lis\u00E4\u00E4"},
      {"Remove", "Poista"},
      {"Published_Printer_", "Julkaistu tulostin:"},
      {"Items", " Kohteet"}
  };

  @Override
  public Object[][] getContents()
  {
     // Returns the shared array itself; no copy is made per call, so changes written into it
     // persist.
     return contents;
  }
  
}
