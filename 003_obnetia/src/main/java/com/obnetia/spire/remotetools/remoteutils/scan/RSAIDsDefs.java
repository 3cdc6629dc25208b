/*
 * Declares the GUI control descriptors of the remote scan application as shared static constants.
 * Each descriptor is built from a control kind, the CMP_REMOTE_TOOLS component and an id string
 * that begins with "RemoteScan_". getIDsCollection gathers the constants into a new array for code
 * that works through the GUICtrlInfoDefs interface. The array lists buttons first, then the
 * application frame, the dialogs and the remaining controls.
 */
package com.obnetia.spire.remotetools.remoteutils.scan;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * GUI controls IDs for Remote Scan Application.
 */
public class RSAIDsDefs
	implements GUICtrlInfoDefs
{
	/**
	 * Each id below writes out its prefix as literal text rather than building it from this
	 * constant, so changing this value renames no control.
	 */
	public static final String REMOTE_SCAN = "RemoteScan";

	// Application controls.

	public static final GUICtrlInfo connectBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ConnectBtn" );

	/**
	 * Button descriptors share the BUTTON_CTRL kind and the component, so only the id string tells
	 * them apart.
	 */
	public static final GUICtrlInfo scanBoxManagerBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ScanBoxMngBtn" );

	public static final GUICtrlInfo refreshBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_Refresh" );

	public static final GUICtrlInfo deleteJobBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_DeleteScanJobBtn" );

	public static final GUICtrlInfo sendBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SendBtn" );

	public static final GUICtrlInfo saveAsBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SaveAsBtn" );

	public static final GUICtrlInfo addScanBoxBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_AddScanBosBtn" );

	public static final GUICtrlInfo editScanBoxBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_EditScanBoxBtn" );

	public static final GUICtrlInfo deleteScanBoxBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_DeleteScanBoxBtn" );

	public static final GUICtrlInfo closeScanBoxMngBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_CloseScanBoxMngBtn" );

	public static final GUICtrlInfo browseBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_BrowseBtn" );

	public static final GUICtrlInfo applayBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ApplayBtn" );

	public static final GUICtrlInfo saveScanBoxBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SaveScanBoxBtn" );
	
	/**
	 * Last button; descriptors declared from here on are the ones listed after the buttons in
	 * getIDsCollection.
	 */
	public static final GUICtrlInfo cancelBtn =
		new GUICtrlInfo( GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_Cancel" );
	
	// Start of GUI tree controls.

	public static final GUICtrlInfo rsaApp =
		new GUICtrlInfo( GUICtrlInfo.FRAME_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_RSAApplicationDialog" );
	
	/**
	 * Dialogs use DIALOG_CTRL, while the application window declared just above uses FRAME_CTRL.
	 */
	public static final GUICtrlInfo sendDlg =
		new GUICtrlInfo( GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SendDialog" );
	
	public static final GUICtrlInfo scanBoxMngDlg =
		new GUICtrlInfo( GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ScanBoxManagerDialog" );

	public static final GUICtrlInfo scanBoxDlg =
		new GUICtrlInfo( GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ScanBoxDialog" );
	
	/**
	 * The only TABLE_CTRL descriptor in this class.
	 */
	public static final GUICtrlInfo scanJobsTable =
		new GUICtrlInfo( GUICtrlInfo.TABLE_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ScanJobsTable" );
	
	/**
	 * Combo box descriptors; each one uses COMBOBOX_CTRL and differs only in its id.
	 */
	public static final GUICtrlInfo connectionCb =
		new GUICtrlInfo( GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ConnectionCb" );

	public static final GUICtrlInfo scanBoxesCb =
		new GUICtrlInfo( GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ScanBoxesCb" );

	public static final GUICtrlInfo sendFromCb =
		new GUICtrlInfo( GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SendFromCb" );

	public static final GUICtrlInfo sendToCb =
		new GUICtrlInfo( GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SendToCb" );

	public static final GUICtrlInfo fileTypeCb =
		new GUICtrlInfo( GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_FileTypeCb" );

	/**
	 * Check box descriptors use CHECKBOX_CTRL.
	 */
	public static final GUICtrlInfo autoCopyChb =
		new GUICtrlInfo( GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_AutomaticCopyChb" );

	public static final GUICtrlInfo secureScanBoxChb =
		new GUICtrlInfo( GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SecureScanBoxChb" );

	public static final GUICtrlInfo send2EmailChb =
		new GUICtrlInfo( GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_Send2EmailChb" );

	/**
	 * The old, new and verify password fields are three separate TEXT_FIELD_CTRL controls with
	 * distinct ids.
	 */
	public static final GUICtrlInfo oldPswTf =
		new GUICtrlInfo( GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_OldPswTf" );

	public static final GUICtrlInfo newPswTf =
		new GUICtrlInfo( GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_NewPswTf" );

	public static final GUICtrlInfo verifyPswTf =
		new GUICtrlInfo( GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_VerifyPswTf" );

	public static final GUICtrlInfo subjectTf =
		new GUICtrlInfo( GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SubjectTf" );

	public static final GUICtrlInfo scanBoxNameTf =
		new GUICtrlInfo( GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ScanBoxNameTf" );

	/**
	 * Uses TEXT_AREA_CTRL rather than TEXT_FIELD_CTRL, making it the only text area in this class.
	 */
	public static final GUICtrlInfo textContent =
		new GUICtrlInfo( GUICtrlInfo.TEXT_AREA_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_TextContent" );

	/**
	 * Radio button descriptors; this class declares only the controls and says nothing about how
	 * they are grouped.
	 */
	public static final GUICtrlInfo sendAsLinkRb =
		new GUICtrlInfo( GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SendAsLinkRb" );
	
	public static final GUICtrlInfo sendAsAttachmentRb =
		new GUICtrlInfo( GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SendAsAttachmentRb" );
	
	/**
	 * The only PANEL_CTRL descriptor.
	 */
	public static final GUICtrlInfo scanBoxPanel =
		new GUICtrlInfo( GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ScanBoxPnl" );
	
	/**
	 * The three list descriptors that follow all use LIST_CTRL.
	 */
	public static final GUICtrlInfo scanBoxesList =
		new GUICtrlInfo( GUICtrlInfo.LIST_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ScanBoxesList" );
	
	public static final GUICtrlInfo scanBoxPropertyList =
		new GUICtrlInfo( GUICtrlInfo.LIST_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_ScanBoxPropertyList" );

	public static final GUICtrlInfo sendPropertyList =
		new GUICtrlInfo( GUICtrlInfo.LIST_CTRL, GUICtrlInfo.CMP_REMOTE_TOOLS, "RemoteScan_SendPropertyList" );

	/**
	 * Gets controls IDs collection.
	 * @return array of particular component controls IDs.
	 */
	public GUICtrlInfo[] getIDsCollection()
	{
		// Builds a new array on each call, so a caller can reorder or replace its elements without
		// touching the constants, though the GUICtrlInfo objects inside are the shared static
		// ones. A constant added to this class is left out of the collection unless it is also
		// listed here.
		return new GUICtrlInfo[] {
			connectBtn, scanBoxManagerBtn, refreshBtn, deleteJobBtn, sendBtn, saveAsBtn, 
			addScanBoxBtn, editScanBoxBtn, deleteScanBoxBtn, closeScanBoxMngBtn, 
			browseBtn, browseBtn, applayBtn, saveScanBoxBtn, cancelBtn,
			rsaApp, sendDlg, scanBoxMngDlg, scanBoxDlg, scanJobsTable, connectionCb, scanBoxesCb, 
			sendFromCb, sendToCb, fileTypeCb, autoCopyChb, secureScanBoxChb, send2EmailChb,
			oldPswTf, newPswTf, verifyPswTf, subjectTf, scanBoxNameTf, textContent, 
			sendAsLinkRb, sendAsAttachmentRb, scanBoxPanel, scanBoxesList, scanBoxPropertyList, sendPropertyList
		};
	}
};
