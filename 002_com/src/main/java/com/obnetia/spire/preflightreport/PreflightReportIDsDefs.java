/*
 * Defines one GUICtrlInfo identifier for the preflight report dialog and for each named control in
 * it, and getIDsCollection returns all of them. Every identifier pairs a control kind with the
 * CMP_TOOLS group and a name built from the CMP_PREFLIGHT_REPORT prefix plus a fixed suffix, so
 * the names differ only by suffix. PreflightReportDlg applies the dialog, button and file chooser
 * identifiers through setName. The array in getIDsCollection is written out by hand, so a new
 * constant must be listed there as well.
 */
package com.obnetia.spire.preflightreport;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

public class PreflightReportIDsDefs implements GUICtrlInfoDefs
{
    /**
     * Identifier for the dialog window itself, applied in PreflightReportDlg.setTestabilityIds.
     */
    public static final GUICtrlInfo preflightReportDlg =
        new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_PreflightReportDialog");

     /**
      * This and the next two identifiers are applied to the Close, Print and Save buttons in
      * setTestabilityIds.
      */
     public static final GUICtrlInfo closeBtn =
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_CloseToolBtn");

     public static final GUICtrlInfo printBtn =
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_PrintContentBtn");

     public static final GUICtrlInfo saveBtn =
        new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_SaveContentBtn");

     /**
      * PreflightReportDlg does not reference this identifier or the others down to exceptTable;
      * their suffixes name a list, combo boxes, tables, scroll panes and a text area.
      */
     public static final GUICtrlInfo itemsList =
        new GUICtrlInfo(GUICtrlInfo.LIST_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_ItemsList");

     /**
      * Fonts, HiRes and Spots each get the same trio of control kinds: combo box, table and scroll
      * pane.
      */
     public static final GUICtrlInfo fontsComboBox =
        new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_FontsComboBox");

     public static final GUICtrlInfo fontsTable =
        new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_FontsTable");

     public static final GUICtrlInfo fontsScroll =
        new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_FontsScrollPane");

     public static final GUICtrlInfo hiResComboBox =
        new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_HiResComboBox");

     public static final GUICtrlInfo hiResTable =
        new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_HiResTable");

     public static final GUICtrlInfo hiResScroll =
        new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_HiResScrollPane");

     public static final GUICtrlInfo spotsComboBox =
        new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_SpotsComboBox");

     public static final GUICtrlInfo spotsTable =
        new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_SpotsTable");

     public static final GUICtrlInfo spotsScroll =
        new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_SpotsScrollPane");

     /**
      * The exceptions identifiers have no combo box; instead they are two scroll panes, a text
      * area and a table.
      */
     public static final GUICtrlInfo exceptTableScroll =
        new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_ExceptionsTableScrollPane");

     public static final GUICtrlInfo exceptStockScroll =
        new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_ExceptionsStockScrollPane");

     public static final GUICtrlInfo exceptStockListArea =
        new GUICtrlInfo(GUICtrlInfo.TEXT_AREA_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_ExceptionsStockTextArea");

     public static final GUICtrlInfo exceptTable =
        new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_ExceptionsTable");

     /**
      * Applied in btnSave_actionPerformed when the file chooser is first created.
      */
     public static final GUICtrlInfo fileChooserDlg =
        new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
                        GUICtrlInfo.CMP_TOOLS,
                        GUICtrlInfo.CMP_PREFLIGHT_REPORT + "_FileChooserDialog");


    /**
     * Builds a new array on each call, listing all 19 constants in declaration order, so a caller
     * that changes the array does not affect later calls.
     */
    public GUICtrlInfo[] getIDsCollection()
    {
        return new GUICtrlInfo[]
        {
            preflightReportDlg,
            closeBtn,
            printBtn,
            saveBtn,
            itemsList,
            fontsComboBox,
            fontsTable,
            fontsScroll,
            hiResComboBox,
            hiResTable,
            hiResScroll,
            spotsComboBox,
            spotsTable,
            spotsScroll,
            exceptTableScroll,
            exceptStockScroll,
            exceptStockListArea,
            exceptTable,
            fileChooserDlg
        };
    }
}
