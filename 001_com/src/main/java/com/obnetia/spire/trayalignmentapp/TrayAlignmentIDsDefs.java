/*
 * Declares the identifiers of the tray alignment dialog's controls as shared constants. Each
 * GUICtrlInfo combines a control kind (button, spinner, combo box or dialog), the CMP_TOOLS
 * component and a string key. getIDsCollection hands all of them over as one array through the
 * GUICtrlInfoDefs interface. The keys do not follow a single prefix, since some start with
 * "TrayAlignment_" and others with "TrayAlignmentBP_", so they have to be matched exactly as
 * written.
 */
package com.obnetia.spire.trayalignmentapp;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * This class defines IDs. <br> All the IDs are based on the GUICtrlInfo
 * class.
 */
public class TrayAlignmentIDsDefs implements GUICtrlInfoDefs {
  /**
   * A plain String, so it is not part of the array returned by getIDsCollection.
   */
  public static final String TRAY_ALIGNMENT = "TrayAlignment";
  public static final GUICtrlInfo backBtn = new GUICtrlInfo(
      GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS,"TrayAlignment_BP_Back");
  public static final GUICtrlInfo nextBtn = new GUICtrlInfo( 
      GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "TrayAlignmentBP_Next");
  public static final GUICtrlInfo cancelBtn = new GUICtrlInfo(
      GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "TrayAlignmentBP_Cancel");
  public static final GUICtrlInfo finishBtn = new GUICtrlInfo(
      GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "TrayAlignmentBP_Finish");
  /**
   * Four spinner controls follow, one for each combination of the SFU/SFD and Rear/Lead names; the
   * two after them add Rotate variants for SFU only.
   */
  public static final GUICtrlInfo SFURearSp = new GUICtrlInfo(
      GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_TOOLS, "TrayAlignment_SFURearSp");
  public static final GUICtrlInfo SFULeadSp = new GUICtrlInfo(
      GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_TOOLS, "TrayAlignment_SFULeadSp");
  public static final GUICtrlInfo SFDRearSp = new GUICtrlInfo(
      GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_TOOLS, "TrayAlignment_SFDRearSp");
  public static final GUICtrlInfo SFDLeadSp = new GUICtrlInfo(
      GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_TOOLS, "TrayAlignment_SFDLeadSp");
  public static final GUICtrlInfo SFURearRotateSp = new GUICtrlInfo(
      GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_TOOLS,"TrayAlignment_SFURearRotateSp");
  public static final GUICtrlInfo SFULeadRotateSp = new GUICtrlInfo(
      GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_TOOLS,"TrayAlignment_SFULeadRotateSp");
  /**
   * These three combo boxes are separate from the spinners and buttons, and each has its own key.
   */
  public static final GUICtrlInfo trayCB = new GUICtrlInfo(
      GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS,"TrayAlignment_TrayCB");
  public static final GUICtrlInfo pageOrientationCB = new GUICtrlInfo(
      GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS,"TrayAlignment_PageOrientationCB");
  public static final GUICtrlInfo printMethodCB = new GUICtrlInfo(
      GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_TOOLS,"TrayAlignment_PrintMethodCB");
  public static final GUICtrlInfo printBtn = new GUICtrlInfo(
      GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS,"TrayAlignmentBP_Print");
  public static final GUICtrlInfo trayAlignmentDlg = new GUICtrlInfo(
      GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_TOOLS,"TrayAlignment_TrayAlignmentDialog");

  /**
   * Getter for getIDsCollection method
   * 
   * @return GUICtrlInfo[]
   */
  public GUICtrlInfo[] getIDsCollection() {
    // Builds a new array on each call with fifteen entries: each GUICtrlInfo constant once, in
    // declaration order. A control added above is not reported unless it is also listed here.
    return new GUICtrlInfo[] { backBtn, nextBtn, cancelBtn, finishBtn, SFURearSp,
    		SFULeadSp, SFDRearSp, SFDLeadSp, 	SFURearRotateSp, SFULeadRotateSp, trayCB, pageOrientationCB, printMethodCB,printBtn,trayAlignmentDlg};
  }
}
