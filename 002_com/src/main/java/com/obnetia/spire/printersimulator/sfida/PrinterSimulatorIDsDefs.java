/*
 * Declares identifiers for the printer simulator dialog's controls: each public constant is a
 * GUICtrlInfo built from a control kind, the CMP_TOOLS group and a name string, and
 * getIDsCollection hands all 23 of them back as one array to fulfil GUICtrlInfoDefs. The constants
 * are built once at class initialization and shared by every caller, so each reference to a
 * constant sees the same instance.
 */
package com.obnetia.spire.printersimulator.sfida;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * Holds only static constants and one instance method, so an instance is needed just to call
 * getIDsCollection through the interface.
 */
public class PrinterSimulatorIDsDefs implements GUICtrlInfoDefs
{
    /**
     * The dialog itself is registered as DIALOG_CTRL; all other entries are combo boxes or
     * buttons.
     */
    public static final GUICtrlInfo PrinterSimulator_Dlg = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg");
    /**
     * Field name and name string match here, including the spelling PrinterSatus.
     */
    public static final GUICtrlInfo PrinterSimulator_Dlg_PrinterSatus_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_PrinterSatus_ComboB");
    /**
     * Two finisher selectors, numbered 1 and 2, both registered as COMBOBOX_CTRL.
     */
    public static final GUICtrlInfo PrinterSimulator_Dlg_Finisher1_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Finisher1_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Finisher2_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Finisher2_ComboB");
    /**
     * Trays 1 to 4 each get four combo boxes in the same order (Size, Weigth, Media, Status), so
     * adding a tray means adding four constants here and four entries in getIDsCollection.
     */
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray1_Size_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray1_Size_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray1_Weigth_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray1_Weight_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray1_Media_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray1_Media_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray1_Status_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray1_Status_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray2_Size_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray2_Size_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray2_Weigth_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray2_Weight_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray2_Media_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray2_Media_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray2_Status_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray2_Status_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray3_Size_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray3_Size_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray3_Weigth_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray3_Weight_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray3_Media_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray3_Media_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray3_Status_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray3_Status_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray4_Size_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray4_Size_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray4_Weigth_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray4_Weight_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray4_Media_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray4_Media_ComboB");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Tray4_Status_ComboB = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Tray4_Status_ComboB");
    /**
     * The three buttons, ApplyAll, OK and Cancel, are registered as BUTTON_CTRL.
     */
    public static final GUICtrlInfo PrinterSimulator_Dlg_ApplyAll_Btn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_ApplyAll_Btn");
    public static final GUICtrlInfo PrinterSimulator_Dlg_OK_Btn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_OK_Btn");
    public static final GUICtrlInfo PrinterSimulator_Dlg_Cancel_Btn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "PrinterSimulator_Dlg_Cancel_Btn");


    /**
     * Builds a new array on each call, so a caller that changes the array affects no other caller,
     * while the GUICtrlInfo elements are the shared constants.
     */
    public GUICtrlInfo[] getIDsCollection()
    {
        // Lists one entry per constant, 23 in all, sorted by field name rather than declaration
        // order (for example Tray1_Media before Tray1_Size); a new constant is returned only once
        // it is listed here too.
        return new GUICtrlInfo[]{
        PrinterSimulator_Dlg,
        PrinterSimulator_Dlg_ApplyAll_Btn,
        PrinterSimulator_Dlg_Cancel_Btn,
        PrinterSimulator_Dlg_Finisher1_ComboB,
        PrinterSimulator_Dlg_Finisher2_ComboB,
        PrinterSimulator_Dlg_OK_Btn,
        PrinterSimulator_Dlg_PrinterSatus_ComboB,
        PrinterSimulator_Dlg_Tray1_Media_ComboB,
        PrinterSimulator_Dlg_Tray1_Size_ComboB,
        PrinterSimulator_Dlg_Tray1_Status_ComboB,
        PrinterSimulator_Dlg_Tray1_Weigth_ComboB,
        PrinterSimulator_Dlg_Tray2_Media_ComboB,
        PrinterSimulator_Dlg_Tray2_Size_ComboB,
        PrinterSimulator_Dlg_Tray2_Status_ComboB,
        PrinterSimulator_Dlg_Tray2_Weigth_ComboB,
        PrinterSimulator_Dlg_Tray3_Media_ComboB,
        PrinterSimulator_Dlg_Tray3_Size_ComboB,
        PrinterSimulator_Dlg_Tray3_Status_ComboB,
        PrinterSimulator_Dlg_Tray3_Weigth_ComboB,
        PrinterSimulator_Dlg_Tray4_Media_ComboB,
        PrinterSimulator_Dlg_Tray4_Size_ComboB,
        PrinterSimulator_Dlg_Tray4_Status_ComboB,
        PrinterSimulator_Dlg_Tray4_Weigth_ComboB
        };
    }
}
