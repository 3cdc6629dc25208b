/*
 * Declares the accounting window's controls as shared constants. Each constant pairs a control
 * kind with the accounting component and a string identifier. getIDsCollection, the
 * GUICtrlInfoDefs method, returns all nine of them together.
 */
package com.obnetia.spire.simpleaccountapp;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

public class AccountingIDsDefs implements GUICtrlInfoDefs {

    public static final GUICtrlInfo showAllRbtn = new GUICtrlInfo(
			GUICtrlInfo.RADIO_BUTTON_CTRL, 
			GUICtrlInfo.CMP_ACCOUNTING, 
			"ShowAllAccounts");

    public static final GUICtrlInfo showRangeRbtn = new GUICtrlInfo(
				GUICtrlInfo.RADIO_BUTTON_CTRL, 
				GUICtrlInfo.CMP_ACCOUNTING, 
				"ShowRangeOfAccounts");

    public static final GUICtrlInfo closeBtn = new GUICtrlInfo(
				GUICtrlInfo.BUTTON_CTRL, 
				GUICtrlInfo.CMP_ACCOUNTING, 
				"CloseAccountingWindow");

    public static final GUICtrlInfo exportBtn = new GUICtrlInfo(
				GUICtrlInfo.BUTTON_CTRL, 
				GUICtrlInfo.CMP_ACCOUNTING, 
				"ExportAccounts");
  
    public static final GUICtrlInfo printBtn = new GUICtrlInfo(
				GUICtrlInfo.BUTTON_CTRL, 
				GUICtrlInfo.CMP_ACCOUNTING, 
				"PrintAccounts");

    public static final GUICtrlInfo clearBtn = new GUICtrlInfo(
				GUICtrlInfo.BUTTON_CTRL, 
				GUICtrlInfo.CMP_ACCOUNTING, 
				"ClearAllAccounts");

    public static final GUICtrlInfo scrollPane = new GUICtrlInfo(
				GUICtrlInfo.SCROLL_PANE_CTRL, 
				GUICtrlInfo.CMP_ACCOUNTING, 
				"ScrollAccountingTable");

    public static final GUICtrlInfo accountingViewerDialog = new GUICtrlInfo(
				GUICtrlInfo.DIALOG_CTRL, 
				GUICtrlInfo.CMP_ACCOUNTING, 
				"AccountingDialog");
    
    public static final GUICtrlInfo table = new GUICtrlInfo(
				GUICtrlInfo.TABLE_CTRL, 
				GUICtrlInfo.CMP_ACCOUNTING, 
				"AccountingTable");
				

  
	 
     /**
      * Builds a new array on each call, so a caller that changes it leaves the constants
      * untouched. A constant added above is left out of the collection unless it is also listed
      * here.
      */
     public GUICtrlInfo [] getIDsCollection()
    {
        return new GUICtrlInfo[]{showAllRbtn,showRangeRbtn,
                                closeBtn,exportBtn,printBtn,clearBtn,scrollPane,
                                accountingViewerDialog,table};
    }
  
}
