package com.obnetia.spire.papersets;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * Defines the IDs of all of the GUI controls in the paper sets GUI
 */

public class PaperSetsIDsDefs implements GUICtrlInfoDefs
{
	/** Paper sets window ID */
	public static final GUICtrlInfo paperSetsDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetsDialog");
	
	/** The Select button located in the paper sets window */
	public static final GUICtrlInfo paperSetsDialogSelectButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetsDialogSelectButton");
	
	/** The Close button located in the paper sets window */
	public static final GUICtrlInfo paperSetsDialogCloseButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetsDialogCloseButton");
	
	/** The paper set table in the Paper Sets GUI bean  */
	public static final GUICtrlInfo paperSetsTable = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetsTable");
	
	/** The paper set properties dialog ID */
	public static final GUICtrlInfo pspDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialog");
	
	/** Paper set properties dialog name text field */
	public static final GUICtrlInfo pspDialogNameTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogNameTextField");
	
	/** Paper set properties dialog Size combo box */
	public static final GUICtrlInfo pspDialogSizeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogSizeComboBox");
	
	/** Paper set properties dialog Size H text field */
	public static final GUICtrlInfo pspDialogSizeHTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogSizeHTextField");
	
	/** Paper set properties dialog Size W text field */
	public static final GUICtrlInfo pspDialogSizeWTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogSizeWTextField");
	
	/** Paper set properties dialog LEF RadioButton */
	public static final GUICtrlInfo pspDialogLEFRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogLEFRadioButton");
	
	/** Paper set properties dialog SEF RadioButton */
	public static final GUICtrlInfo pspDialogSEFRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogSEFRadioButton");
	
	/** Paper set properties dialog Color combo box */
	public static final GUICtrlInfo pspDialogColorComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogColorComboBox");
	
	/** Paper set properties dialog Weight combo box */
	public static final GUICtrlInfo pspDialogWeightComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogWeightComboBox");
	
	/** Paper set properties dialog Coat combo box */
	public static final GUICtrlInfo pspDialogCoatComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogCoatComboBox");

	/** Paper set properties dialog Type combo box */
	public static final GUICtrlInfo pspDialogTypeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogTypeComboBox");

	/** Paper set properties dialog Profile combo box */
	public static final GUICtrlInfo pspDialogProfileComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, 
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogProfileComboBox");

	/** The OK button located in the paper set properties dialog */
	public static final GUICtrlInfo pspDialogOKButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogOKButton");

	/** The Cancel button located in the paper set properties dialog */
	public static final GUICtrlInfo pspDialogCancelButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
			GUICtrlInfo.CMP_PAPER_SETS, "PaperSetPropertiesDialogCancelButton");


	/**
	 * Returns the collection of the IDs of all of the GUI controls in the paper sets GUI
	 * @return - The collection of the IDs of all of the GUI controls in the paper sets GUI
	 */
	public GUICtrlInfo[] getIDsCollection()
	{			
		// A new array is built on each call, so callers may change it without affecting the shared
		// constants. Every control ID defined above must appear here; one left out is missing from
		// the collection that GUICtrlInfoDefs users iterate over. All entries share the
		// CMP_PAPER_SETS component and are told apart by their control type and their string name,
		// so two entries with the same name could not be distinguished. The order follows the
		// field order, with the paper sets dialog and table first and then the paper set
		// properties dialog controls.
		return new GUICtrlInfo[]
		{
			paperSetsDialog,
			paperSetsDialogSelectButton,
			paperSetsDialogCloseButton,
			paperSetsTable,
			pspDialog,
			pspDialogNameTextField,
			pspDialogSizeComboBox,
			pspDialogSizeHTextField,
			pspDialogSizeWTextField,
			pspDialogLEFRadioButton,
			pspDialogSEFRadioButton,
			pspDialogColorComboBox,
			pspDialogWeightComboBox,
			pspDialogCoatComboBox,
			pspDialogTypeComboBox,
			pspDialogProfileComboBox,
			pspDialogOKButton,
			pspDialogCancelButton
		};
	}
}
