/*
 * Supplies British English text for the preflight report as a fixed table of key/value string
 * pairs that getContents hands back. The class-name suffix follows the language_COUNTRY pattern
 * used by Java resource bundle lookup. Only the values differ from the other locale tables; the
 * keys are shared with them.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Keys ending in an underscore, such as Found_, carry the labelled form with a colon or ellipsis,
 * and the bare key, such as Found, carries the plain word. Preflight_was ends in a space and
 * booklets_ starts with one, so joining them around a count such as 3 gives Preflight was
 * performed on the first 3 booklets.
 */
public class PreflightReportRes_en_GB extends SpireResourceBundle
{
  /**
   * Keys keep US spelling, as in Spot_Colors, even though the value reads Colours, so a key
   * renamed here alone would not match the other tables. The array is created as String[][], so
   * storing a non-String through this Object[][] reference throws ArrayStoreException.
   */
  static final Object[][] contents = new String[][] { { "Virtual_Printer", "Virtual Printer" }, { "Mapped_Paper_Stock_", "Mapped Paper Stock:" }, { "Range", "Range" }, { "Commands", "Commands" }, { "Note_", "Note:" }, { "booklets_", " booklets." }, { "Preflight_was", "Preflight was performed on the first " }, { "Page", "Page " }, { "Booklet", "Booklet " }, { "All", "All" }, { "Missing_only", "Missing Only" }, { "Found_only", "Found Only" }, { "Font_Report", "Font report" }, { "Found_", "Found:" }, { "Missing_", "Missing:" }, { "Show_", "Show:" }, { "Status", "Status" }, { "Font", "Font" }, { "Source", "Source" }, { "Missing", "Missing" }, { "Found", "Found" }, { "Preflight_Report", "Preflight Report" }, { "Fonts", "Fonts" }, { "Spot_Colors", "Spot Colours" }, { "HiRes", "HiRes" }, { "Exceptions", "Exceptions" }, { "Preflight_Report1", "Preflight report created:" }, { "Close", "Close" }, { "Save_As_", "Save..." }, { "Print_report_", "Print..." }, { "Not_Found", "Not Found" }, { "Embedded", "Embedded" }, { "Library", "Library" }, { "Custom", "Custom" }, { "System", "System" }, { "_True_Insert_", "(True Insert)" }, { "fonts_not_selected", "Fonts was not selected from the Preflight options." }, { "hires_not_selected", "Hi Res was not selected from the Preflight options." }, { "spot_colors_not_selected", "Spot Colours was not selected from the Preflight options." }, { "exceptions_not_selected", "Exceptions was not selected from the Preflight options." }, { "spot_colors_undef_msg1", "Spot Colours check was not selected from the Preflight options." }, { "fonts_undef_msg1", "Fonts check was not selected from the Preflight options." }, { "hi_res_undef_msg1", "HiRes check was not selected from the Preflight options." }, { "exceptions_undef_msg1", "Exceptions check was not selected from the Preflight options." }, { "spot_colors_undef_msg2", "If you want to check the Spot Colours status, select Spot Colours in the Preflight parameter options and run the Preflight parameter check again." }, { "fonts_undef_msg2", "If you want to check the Fonts status, select Fonts in the Preflight parameter options and run the Preflight parameter check again." }, { "hi_res_undef_msg2", "If you want to check the HiRes status, select HiRes in the Preflight parameter options and run the Preflight parameter check again." }, { "exceptions_undef_msg2", "If you want to check the Exceptions status, select Exceptions in the Preflight parameter options and run the Preflight parameter check again." }, { "HiRes_Report", "Hi-res report" }, { "HiRes_File_Name", "Hi-Res File Name" }, { "Path", "Path" }, { "Spot_Colors_Report", "Spot colours report" }, { "Spot_Color_Name", "Spot Colour Name" }, { "Dictionary", "Dictionary" }, { "_C", "%C" }, { "_M", "%M" }, { "_Y", "%Y" }, { "_K", "%K" }
  };

  /**
   * Returns the shared static array itself rather than a copy, so any write into it by a caller
   * changes the text seen by every later lookup.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
