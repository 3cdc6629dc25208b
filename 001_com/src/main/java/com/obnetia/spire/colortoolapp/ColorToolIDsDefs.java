/*
 * Declares one GUICtrlInfo descriptor for each color tool control and hands them all out as one
 * array from getIDsCollection. Each descriptor pairs a control kind with the CMP_COLOR_TOOL
 * component group and a fixed string id. The descriptors are static and shared, and only the array
 * is built again on each call. Static fields are set in textual order when the class is
 * initialized, which happens before any instance method can run, so the array never holds null.
 */
package com.obnetia.spire.colortoolapp;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * <p>
 * Class ColorToolIDsDefs
 * 
 */
public class ColorToolIDsDefs implements GUICtrlInfoDefs {
	
	/**
	 * Constructor arguments are the control kind, the component group (the same for every
	 * descriptor here) and the control's string id.
	 */
	public static final GUICtrlInfo okBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_OkMainBtn");
	public static final GUICtrlInfo closeBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_CloseMainBtn");
	public static final GUICtrlInfo cancelBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_CancelMainBtn");
	
	/**
	 * The only COMBOBOX_CTRL descriptor in this set.
	 */
	public static final GUICtrlInfo tablesCombo = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_GradTablesCombobox");
	
	public static final GUICtrlInfo saveGradTableBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_SaveGradTableBtn");
	public static final GUICtrlInfo deleteGradTableBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_DeleteGradTableBtn");
	public static final GUICtrlInfo revertGradTableBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_RevertGradTableBtn");
	
	/**
	 * These five are the only TOGGLE_BUTTON_CTRL descriptors; every other button here uses
	 * BUTTON_CTRL.
	 */
	public static final GUICtrlInfo allColorsBtn = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_AllColorsToggleBtn");
	public static final GUICtrlInfo cyanBtn = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_CyanToggleBtn");
	public static final GUICtrlInfo magentaBtn = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_MagentaToggleBtn");
	public static final GUICtrlInfo yellowBtn = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_YellowToggleBtn");
	public static final GUICtrlInfo blackBtn = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_BlackToggleBtn");

	/**
	 * Two more plain button descriptors, listed in the collection right after the five toggle
	 * buttons.
	 */
	public static final GUICtrlInfo resetGraphBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_ResetGraphBtn");
	public static final GUICtrlInfo undoGraphBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_UndoGraphBtn");
	
	/**
	 * The input and output values each get both a spinner and a text field descriptor, four in
	 * all.
	 */
	public static final GUICtrlInfo removePointBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_RemovePointBtn");
	public static final GUICtrlInfo addPointBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_AddPointBtn");
	public static final GUICtrlInfo inputSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_InputSpinner");
	public static final GUICtrlInfo outputSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_OutputSpinner");
	public static final GUICtrlInfo inputTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_InputTextField");
	public static final GUICtrlInfo outputTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_OutputTextField");
	/**
	 * Brightness, contrast and contrast centre each pair a SLIDER_CTRL with a SPINNER_CTRL
	 * descriptor, six descriptors in all.
	 */
	public static final GUICtrlInfo brightnessSlider = new GUICtrlInfo(GUICtrlInfo.SLIDER_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_BrightnessSlider");
	public static final GUICtrlInfo brightnessSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_BrightnessSpinner");
	public static final GUICtrlInfo contrastSlider = new GUICtrlInfo(GUICtrlInfo.SLIDER_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_ContrastSlider");
	public static final GUICtrlInfo contrastSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_ContrastSpinner");
	public static final GUICtrlInfo contrastCenterSlider = new GUICtrlInfo(GUICtrlInfo.SLIDER_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_ContrastCenterSlider");
	public static final GUICtrlInfo contrastCenterSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_ContrastCenterSpinner");
	
	/**
	 * The only PANEL_CTRL descriptor.
	 */
	public static final GUICtrlInfo gridPanel = new GUICtrlInfo(GUICtrlInfo.PANEL_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_GridPanel");
	
	/**
	 * A text field and a button descriptor, placed together in the collection.
	 */
	public static final GUICtrlInfo jobNameField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_JobNameTextField");
	public static final GUICtrlInfo browseJobBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_BrowseJobBtn");
	
	/**
	 * One of the two DIALOG_CTRL descriptors; the other is saveGradTableDialog.
	 */
	public static final GUICtrlInfo rtpJobsDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_RTPJobsListDialog");
	public static final GUICtrlInfo openRTPJobBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_OpenRtpJobsDialogBtn");
	public static final GUICtrlInfo cancelRTPJobBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_CancelRtpJobsDialogBtn");
	
	/**
	 * The only TABLE_CTRL and SCROLL_PANE_CTRL descriptors.
	 */
	public static final GUICtrlInfo tableRTPJobs = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_RTPJobsTable");
	public static final GUICtrlInfo scrollPaneRTPJobs = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_RTPJobsScrollPane");
	
	/**
	 * The second DIALOG_CTRL descriptor, followed by the last three descriptors in the collection.
	 */
	public static final GUICtrlInfo saveGradTableDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_SaveGradTableDialog");
	public static final GUICtrlInfo gradTableNameField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_GradTableNameField");
	public static final GUICtrlInfo okSaveGradTableBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_OkSaveGradTableBtn");
	public static final GUICtrlInfo cancelSaveGradTableBtn = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_COLOR_TOOL, "Gradations_CancelSaveGradTableBtn");

	/**
	 * Returns a GUICtrlInfo[] object.
	 * 
	 * @return GUICtrlInfo[]
	 */
	public GUICtrlInfo[] getIDsCollection(){
		// Lists all 38 static descriptors in declaration order, so a descriptor added above
		// appears in the collection only if it is also added here. The array initializer builds a
		// new array on each call, so a caller that changes slots does not affect later calls,
		// though the descriptors inside are the shared static objects.
		GUICtrlInfo[] guiCtrlBundle = { okBtn, closeBtn, cancelBtn, tablesCombo,
								saveGradTableBtn, deleteGradTableBtn, revertGradTableBtn,
								allColorsBtn, cyanBtn, magentaBtn, yellowBtn, blackBtn,
								resetGraphBtn, undoGraphBtn,
								removePointBtn, addPointBtn,
								inputSpinner, outputSpinner,
								inputTextField, outputTextField,
								brightnessSlider, brightnessSpinner,
								contrastSlider, contrastSpinner,
								contrastCenterSlider, contrastCenterSpinner,
								gridPanel, jobNameField, browseJobBtn,
								rtpJobsDialog, openRTPJobBtn, cancelRTPJobBtn,
								tableRTPJobs, scrollPaneRTPJobs,
								saveGradTableDialog, gradTableNameField, okSaveGradTableBtn, cancelSaveGradTableBtn};
		return guiCtrlBundle;
	}


}
