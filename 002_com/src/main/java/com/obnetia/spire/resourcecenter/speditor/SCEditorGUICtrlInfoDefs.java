/*
 * Declares the named control identifiers of the spot color editor's main dialog and its
 * add-new-color dialogs. Each is a GUICtrlInfo built from a control kind constant, the shared
 * CMP_SPOT_COLOR_EDITOR component constant and a name string. The identifiers are static
 * constants, so they are created once when the class is first initialized and shared by every
 * user. A subset is gathered into GUI_TESTABILITY_IDS, and getIDsCollection hands that array out
 * through the GUICtrlInfoDefs interface. A new control reaches that collection only when it is
 * both declared here and added to the array.
 */
package com.obnetia.spire.resourcecenter.speditor;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * GUI Identifiers declaration, specific for the Spot Color Editor
 */
public class SCEditorGUICtrlInfoDefs implements GUICtrlInfoDefs
{
	/**
	 * Main editor dialog; every entry in this class uses the same component constant, so only the
	 * kind and the name string differ between entries.
	 */
	public static final GUICtrlInfo DLG_SPOT_COLOR_EDITOR         	= new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"SCEMainDialog" );
	/**
	 * One panel per editor page: plain CMYK, protected gray, protected RGB, protected CMYK and
	 * CMYKOV; these five are not listed in GUI_TESTABILITY_IDS.
	 */
	public static final GUICtrlInfo PNL_CMYK_SPOT_COLOR_EDITOR    	= new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"CMYKSpotPage");
	public static final GUICtrlInfo PNL_PGRAY_SPOT_COLOR_EDITOR   	= new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"ProtectedGraySpotPage");
	public static final GUICtrlInfo PNL_PRGB_SPOT_COLOR_EDITOR    	= new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"ProtectedRGBSpotPage");
	public static final GUICtrlInfo PNL_PCMYK_SPOT_COLOR_EDITOR   	= new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"ProtectedCMYKSpotPage");
	public static final GUICtrlInfo PNL_CMYKOV_SPOT_COLOR_EDITOR  	= new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"CMYKOVSpotPage");
	public static final GUICtrlInfo TABS_SCEDITOR_PAGE_TABS       	= new GUICtrlInfo(GUICtrlInfo.TABBED_PANE_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"SCEPageTabs");
	/**
	 * The two chooser entries share the CHECKBOX_CTRL kind, so only their name strings tell the
	 * dictionary chooser from the predefined-color chooser.
	 */
	public static final GUICtrlInfo CMBX_DICTIONARY_CHOOSER       	= new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"ColorDictionaryChooser");
	public static final GUICtrlInfo CMBX_PREDEFINED_DICTIONARY    	= new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"PredefinedColorChooser");
	/**
	 * Finder field, list and scroll pane of the dictionary area; the field and the list are listed
	 * in GUI_TESTABILITY_IDS, the scroll pane is not.
	 */
	public static final GUICtrlInfo TXFD_COLOR_FINDER             	= new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"SpotColorFinder");
	public static final GUICtrlInfo LIST_COLOR_DICTIONARY         	= new GUICtrlInfo(GUICtrlInfo.LIST_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"SpotColorDictionary");
	public static final GUICtrlInfo SCRLP_DICTIONARY_SCROLLER     	= new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"SpotColorDictionaryScrollPane");
	/**
	 * Add and remove buttons for dictionary colors.
	 */
	public static final GUICtrlInfo BTN_ADD_NEW_COLOR             	= new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"AddNewColor");
	public static final GUICtrlInfo BTN_REMOVE_COLOR              	= new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"RemoveColor");
	/**
	 * Six spinners that each edit one colorant of the selected color, in the order C, M, Y, K, O,
	 * V, with name strings following the same letters.
	 */
	public static final GUICtrlInfo SPNR_TARGET_C_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"EditCColorantOfSelectedColor");
	public static final GUICtrlInfo SPNR_TARGET_M_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"EditMColorantOfSelectedColor");
	public static final GUICtrlInfo SPNR_TARGET_Y_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"EditYColorantOfSelectedColor");
	public static final GUICtrlInfo SPNR_TARGET_K_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"EditKColorantOfSelectedColor");
	public static final GUICtrlInfo SPNR_TARGET_O_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"EditOColorantOfSelectedColor");
	public static final GUICtrlInfo SPNR_TARGET_V_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"EditVColorantOfSelectedColor");
	/**
	 * Reset, apply and close buttons of the main dialog, all three listed for the testability
	 * check.
	 */
	public static final GUICtrlInfo BTN_RESET_COLOR_INFO          	= new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"ResetSelectedColorChanges");
	public static final GUICtrlInfo BTN_APPLY_COLOR_INFO          	= new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"ApplySelectedColorChanges");
	public static final GUICtrlInfo BTN_CLOSE_SCEDITOR            	= new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"CloseSpotColorEditor");
	/**
	 * One add-new dialog per editor page kind, in the same order as the five panels above.
	 */
	public static final GUICtrlInfo DLG_ADD_NEW_CMYK_SPOT_COLOR   	= new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"AddNewSpotColorDialog");
	public static final GUICtrlInfo DLG_ADD_NEW_PGRAY_SPOT_COLOR  	= new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"AddNewProtectedGrayColorDialog");
	public static final GUICtrlInfo DLG_ADD_NEW_PRGB_SPOT_COLOR   	= new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"AddNewProtectedRGBColorDialog");
	public static final GUICtrlInfo DLG_ADD_NEW_PCMYK_SPOT_COLOR  	= new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"AddNewProtectedCMYKColorDialog");
	public static final GUICtrlInfo DLG_ADD_NEW_CMYKOV_SPOT_COLOR 	= new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"AddNewCMYKOVColorDialog");
	/**
	 * Name field of the add-new dialogs; it is declared but not listed in GUI_TESTABILITY_IDS.
	 */
	public static final GUICtrlInfo TXFD_NEW_COLOR_NAME           	= new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"NewSpotColorName");
	/**
	 * Target colorant spinners of a new color, using the same C, M, Y, K, O, V letters as the edit
	 * spinners but Define names, so the two sets stay distinct.
	 */
	public static final GUICtrlInfo SPNR_NEW_TARGET_C_SPINNER     	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineTargetCColorant");
	public static final GUICtrlInfo SPNR_NEW_TARGET_M_SPINNER     	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineTargetMColorant");
	public static final GUICtrlInfo SPNR_NEW_TARGET_Y_SPINNER     	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineTargetYColorant");
	public static final GUICtrlInfo SPNR_NEW_TARGET_K_SPINNER     	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineTargetKColorant");
	public static final GUICtrlInfo SPNR_NEW_TARGET_O_SPINNER     	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineTargetOColorant");
	public static final GUICtrlInfo SPNR_NEW_TARGET_V_SPINNER     	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineTargetVColorant");
	/**
	 * Source-value spinners of a new color: one gray, then R, G, B, then C, M, Y, K, matching the
	 * protected gray, RGB and CMYK pages.
	 */
	public static final GUICtrlInfo SPNR_SOURCE_Gr_SPINNER        	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineSourceGrayColorant");
	public static final GUICtrlInfo SPNR_SOURCE_R_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineSourceRColorant");
	public static final GUICtrlInfo SPNR_SOURCE_G_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineSourceGColorant");
	public static final GUICtrlInfo SPNR_SOURCE_B_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineSourceBColorant");
	public static final GUICtrlInfo SPNR_SOURCE_C_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineSourceCColorant");
	public static final GUICtrlInfo SPNR_SOURCE_M_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineSourceMColorant");
	public static final GUICtrlInfo SPNR_SOURCE_Y_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineSourceYColorant");
	public static final GUICtrlInfo SPNR_SOURCE_K_SPINNER         	= new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DefineSourceKColorant");
	/**
	 * Confirm and discard buttons of the add-new dialogs.
	 */
	public static final GUICtrlInfo BTN_OK_CREATE_NEW_COLOR       	= new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"CreateNewColor");
	public static final GUICtrlInfo BTN_CANCEL_NEW_COLOR          = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,GUICtrlInfo.CMP_SPOT_COLOR_EDITOR,"DiscardNewColor");
	/**
	 * Identifiers that take part in the GUI testability verification.
	 */
	protected static final GUICtrlInfo[] GUI_TESTABILITY_IDS = {
		DLG_SPOT_COLOR_EDITOR, TABS_SCEDITOR_PAGE_TABS, CMBX_DICTIONARY_CHOOSER, CMBX_PREDEFINED_DICTIONARY, TXFD_COLOR_FINDER, LIST_COLOR_DICTIONARY,
		BTN_ADD_NEW_COLOR, BTN_REMOVE_COLOR, SPNR_TARGET_C_SPINNER,SPNR_TARGET_M_SPINNER,SPNR_TARGET_Y_SPINNER,SPNR_TARGET_K_SPINNER,SPNR_TARGET_O_SPINNER,SPNR_TARGET_V_SPINNER,
		BTN_RESET_COLOR_INFO, BTN_APPLY_COLOR_INFO,BTN_CLOSE_SCEDITOR,

		DLG_ADD_NEW_CMYK_SPOT_COLOR, DLG_ADD_NEW_PGRAY_SPOT_COLOR, DLG_ADD_NEW_PRGB_SPOT_COLOR, DLG_ADD_NEW_PCMYK_SPOT_COLOR, DLG_ADD_NEW_CMYKOV_SPOT_COLOR,
		SPNR_NEW_TARGET_C_SPINNER, SPNR_NEW_TARGET_M_SPINNER, SPNR_NEW_TARGET_Y_SPINNER, SPNR_NEW_TARGET_K_SPINNER, SPNR_NEW_TARGET_O_SPINNER, SPNR_NEW_TARGET_V_SPINNER,
		SPNR_SOURCE_Gr_SPINNER, SPNR_SOURCE_R_SPINNER, SPNR_SOURCE_G_SPINNER, SPNR_SOURCE_B_SPINNER, SPNR_SOURCE_C_SPINNER,SPNR_SOURCE_M_SPINNER,SPNR_SOURCE_Y_SPINNER,SPNR_SOURCE_K_SPINNER,
		BTN_OK_CREATE_NEW_COLOR, BTN_CANCEL_NEW_COLOR,

	};

	/**
	 * Returns the static array itself rather than a copy, so an element a caller overwrites is
	 * seen by every later caller. The array holds 38 of the 45 identifiers above. It is built
	 * after the fields it names because static initializers run in textual order; moving it above
	 * them would fill it with nulls.
	 */
	public GUICtrlInfo[] getIDsCollection()
	{
		return GUI_TESTABILITY_IDS;
	}
}
