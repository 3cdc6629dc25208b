/*
 * Defines eight named control identifiers for the paper stock screens. Each pairs a control kind
 * with the same workspace component constant and a string name. PaperStockProperties reads them
 * through getID() to name its dialog and button, and getIDsCollection hands out all eight
 * together.
 */
package com.obnetia.spire.paperstock;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

public class PaperStockIDsDefs implements GUICtrlInfoDefs {
	
	/**
	 * The first six entries cover the main paper stock dialog: the dialog itself, its check box,
	 * combo box, table and OK and Cancel buttons.
	 */
	public static final GUICtrlInfo paperStockDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockDialog");
	public static final GUICtrlInfo paperStockCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockCheckBox");
	public static final GUICtrlInfo paperStockComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockComboBox");
	public static final GUICtrlInfo paperStockTable = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockTable");
	public static final GUICtrlInfo paperStockButtonOK = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockButtonOK");
	public static final GUICtrlInfo paperStockButtonCancel = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockButtonCancel");
	
	/**
	 * These two cover the properties dialog and its Close button.
	 */
	public static final GUICtrlInfo paperStockPropertiesDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockPropertiesDialog");
	public static final GUICtrlInfo paperStockPropertiesButtonClose = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_SPIRE_WORKSPACE, "PaperStockPropertiesButtonClose");


	/**
	 * Builds a new array on each call in declaration order, so a caller that changes it does not
	 * affect others.
	 */
	public GUICtrlInfo[] getIDsCollection() {
		return new GUICtrlInfo[] {
				paperStockDialog,
				paperStockCheckBox,
				paperStockComboBox,
				paperStockTable,
				paperStockButtonOK,
				paperStockButtonCancel,
				paperStockPropertiesDialog,
				paperStockPropertiesButtonClose
				};
	}
	
	

}
