/*
 * Defines the identifiers for the dialog's buttons and firmware-file controls, each a GUICtrlInfo
 * built from a control kind, a component group and a name string.
 * ConfigurationDialog.setTestabilityIDs copies the back, cancel, finish, next and upgrade IDs onto
 * its buttons as Swing component names. getIDsCollection returns all seven entries together.
 */
package com.obnetia.spire.dfdu.ui.common;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

public class DFDUIDsDefs implements GUICtrlInfoDefs {

	/** DFDU back button */ 
	public static final GUICtrlInfo backBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "DFDU_BackButton"); 
	
	/** DFDU finish button */ 
	public static final GUICtrlInfo finishBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "DFDU_FinishButton"); 
	 
	/** DFDU cancel button */ 
	public static final GUICtrlInfo cancelBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "DFDU_CancelButton"); 
	
	/** DFDU next button */ 
	public static final GUICtrlInfo nextBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "DFDU_NextButton"); 
	
	/** DFDU upgrade button */ 
	public static final GUICtrlInfo upgradeBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_TOOLS, "DFDU_UpgradeButton"); 
	
	/** DFDU select firmware file text field */ 
	public static final GUICtrlInfo firmwareFileTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_TOOLS, 
																			"DFDU_SelectFirmwareFileTextField");
	 
	/** DFDU select firmware file button */ 
	public static final GUICtrlInfo selectFirmwareFileBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, 
																			GUICtrlInfo.CMP_TOOLS, "DFDU_SelectFirmwareFileButton"); 
	
	/**
	 * Builds a new array on each call, so callers can change it without touching the static
	 * fields. It lists the seven entries in the order they are declared.
	 */
	public GUICtrlInfo[] getIDsCollection()
	{ 
		return new GUICtrlInfo[] {
				
				backBtn,
				finishBtn,
				cancelBtn,
				nextBtn,
				upgradeBtn,
				firmwareFileTextField,
				selectFirmwareFileBtn};
		}

}
