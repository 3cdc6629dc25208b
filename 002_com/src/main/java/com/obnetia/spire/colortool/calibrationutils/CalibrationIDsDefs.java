/*
 * Gathers identifiers for the calibration controls as shared constants and reports them all
 * through getIDsCollection, which is how the class meets the GUICtrlInfoDefs contract. Each
 * constant is built once, at class initialization, from a control-kind constant of GUICtrlInfo,
 * the CMP_CALIBRATION component shared by every entry, and a name string. The fields fall into
 * groups by name prefix: the calibration dialog, the edit, add-entry, save-as and info dialogs,
 * the separation toggles, the wizard, and the print-chart, measure-chart and save-chart controls.
 * Callers can use a field directly or walk the full array.
 */
package com.obnetia.spire.colortool.calibrationutils;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

public class CalibrationIDsDefs implements GUICtrlInfoDefs {

    /**
     * Main dialog of the first group; this entry and the six after it form the calibration-dialog
     * group of one dialog, one list and five buttons.
     */
    public static final GUICtrlInfo calibrationDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrationDialog");

    /**
     * The only LIST_CTRL entry in the class.
     */
    public static final GUICtrlInfo calibrationList = new GUICtrlInfo(GUICtrlInfo.LIST_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrationList");

    /**
     * The field name and the name string need not match word for word; this one carries
     * CalibrateButton, while its neighbours carry a Calibration prefix.
     */
    public static final GUICtrlInfo calibrateButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrateButton");

    public static final GUICtrlInfo calibrationEditButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrationEditButton");

    public static final GUICtrlInfo calibrationInfoButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrationInfoButton");

    public static final GUICtrlInfo calibrationDeleteButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrationDeleteButton");

    public static final GUICtrlInfo calibrationCloseButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrationCloseButton");

    /**
     * Edit-dialog group: the dialog, two combo boxes, a table and five buttons, each name string
     * starting with EditDialog.
     */
    public static final GUICtrlInfo editDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_CALIBRATION, "EditDialog");

    public static final GUICtrlInfo editDialogScreenComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "EditDialogScreenComboBox");

    public static final GUICtrlInfo editDialogSeparationComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "EditDialogSeparationComboBox");

    /**
     * The only TABLE_CTRL entry in the class.
     */
    public static final GUICtrlInfo editDialogTable = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL, GUICtrlInfo.CMP_CALIBRATION, "EditDialogTable");

    public static final GUICtrlInfo editDialogAddEntryButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "EditDialogAddEntryButton");

    public static final GUICtrlInfo editDialogDeleteEntryButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "EditDialogDeleteEntryButton");

    public static final GUICtrlInfo editDialogSaveAsButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "EditDialogSaveAsButton");

    public static final GUICtrlInfo editDialogSaveButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "EditDialogSaveButton");

    public static final GUICtrlInfo editDialogCloseButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "EditDialogCloseButton");

    /**
     * Add-entry group: one dialog, two combo boxes and two buttons, each name string starting with
     * AddEntryDialog.
     */
    public static final GUICtrlInfo addEntryDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_CALIBRATION, "AddEntryDialog");

    public static final GUICtrlInfo addEntryDialogFileComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "AddEntryDialogFileComboBox");

    public static final GUICtrlInfo addEntryDialogPrinterComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "AddEntryDialogPrinterComboBox");

    public static final GUICtrlInfo addEntryDialogOKButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "AddEntryDialogOKButton");

    public static final GUICtrlInfo addEntryDialogCancelButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "AddEntryDialogCancelButton");

    /**
     * Save-as group: the dialog, one COMBOBOX_CTRL entry and two buttons, each name string
     * starting with SaveAsDialog.
     */
    public static final GUICtrlInfo saveAsDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_CALIBRATION, "SaveAsDialog");

    public static final GUICtrlInfo saveAsDialogFileNameTextField = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "SaveAsDialogFileNameTextField");

    public static final GUICtrlInfo saveAsDialogOKButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "SaveAsDialogOKButton");

    public static final GUICtrlInfo saveAsDialogCancelButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "SaveAsDialogCancelButton");

    /**
     * Five TOGGLE_BUTTON_CTRL entries, one per separation choice: all, cyan, magenta, yellow and
     * black.
     */
    public static final GUICtrlInfo allSeparationsToggleButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "allSeparationsToggleButton");

    public static final GUICtrlInfo cyanSeparationsToggleButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "cyanSeparationsToggleButton");

    public static final GUICtrlInfo magentaSeparationsToggleButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "magentaSeparationsToggleButton");

    public static final GUICtrlInfo yellowSeparationsToggleButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "yellowSeparationsToggleButton");

    public static final GUICtrlInfo blackSeparationsToggleButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "blackSeparationsToggleButton");

    /**
     * A lone DIALOG_CTRL entry; no other field here carries its InfoDialog prefix.
     */
    public static final GUICtrlInfo infoDialog = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_CALIBRATION, "InfoDialog");

    /**
     * The field is named wizard but its name string is CalibrationWizard, the prefix its three
     * buttons below also use.
     */
    public static final GUICtrlInfo wizard = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrationWizard");

    public static final GUICtrlInfo wizardBackButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrationWizardBackButton");

    public static final GUICtrlInfo wizardNextButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrationWizardNextButton");

    public static final GUICtrlInfo wizardCancelButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "CalibrationWizardCancelButton");

    /**
     * First of seven print-chart COMBOBOX_CTRL entries in a row, for tray, screening, paper
     * weight, coating, media type, image quality and gloss enhancement.
     */
    public static final GUICtrlInfo printChartTrayComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartTrayComboBox");

    public static final GUICtrlInfo printChartScreeningComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartScreeningComboBox");

    public static final GUICtrlInfo printChartPaperWeightComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartPaperWeightComboBox");

    public static final GUICtrlInfo printChartPaperCoatingComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartPaperCoatingComboBox");

    public static final GUICtrlInfo printChartMediaTypeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartMediaTypeComboBox");

    public static final GUICtrlInfo printChartImageQualityComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartImageQualityComboBox");

    public static final GUICtrlInfo printChartGlossEnhancedComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartGlossEnhancedComboBox");

    /**
     * The only CHECKBOX_CTRL entry in the class, sitting between the print-chart combo boxes and
     * the paper-size group.
     */
    public static final GUICtrlInfo printChartGlossModeCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartGlossModeCheckBox");

    /**
     * Paper-size group: one combo box, two TEXT_FIELD_CTRL entries for H and W, and two
     * TOGGLE_BUTTON_CTRL entries for LEF and SEF.
     */
    public static final GUICtrlInfo printChartPaperSizeComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartPaperSizeComboBox");

    public static final GUICtrlInfo printChartPaperSizeHTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartPaperSizeHTextField");

    public static final GUICtrlInfo printChartPaperSizeWTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartPaperSizeWTextField");

    public static final GUICtrlInfo printChartPaperSizeLEFButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartPaperSizeLEFButton");

    public static final GUICtrlInfo printChartPaperSizeSEFButton = new GUICtrlInfo(GUICtrlInfo.TOGGLE_BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartPaperSizeSEFButton");

    /**
     * The only LABEL_CTRL entry in the class.
     */
    public static final GUICtrlInfo printChartMovieLabel = new GUICtrlInfo(GUICtrlInfo.LABEL_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartMovieLabel");

    /**
     * The copies spinner is a single SPINNER_CTRL entry, while its text field and its up and down
     * buttons each get an entry of their own.
     */
    public static final GUICtrlInfo printChartNumberOfCopiesSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartNumberOfCopiesSpinner");

    public static final GUICtrlInfo printChartNumberOfCopiesSpinnerTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartNumberOfCopiesSpinnerTextField");

    public static final GUICtrlInfo printChartNumberOfCopiesSpinnerUpButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartNumberOfCopiesSpinnerUpButton");

    public static final GUICtrlInfo printChartNumberOfCopiesSpinnerDownButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartNumberOfCopiesSpinnerDownButton");

    /**
     * Last entry of the print-chart controls.
     */
    public static final GUICtrlInfo printChartPrintButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "PrintChartPrintButton");

    /**
     * The only measure-chart entry, a plain button.
     */
    public static final GUICtrlInfo measureChartDTPResetButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "MeasureChartDTPResetButton");

    /**
     * Save-chart choices: two RADIO_BUTTON_CTRL entries with a combo box declared between them.
     */
    public static final GUICtrlInfo saveChartSaveAsRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "SaveChartSaveAsRadioButton");

    public static final GUICtrlInfo saveChartSaveAsComboBox = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_CALIBRATION, "SaveChartSaveAsComboBox");

    public static final GUICtrlInfo saveChartSaveDefaultRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_CALIBRATION, "SaveChartSaveDefaultRadioButton");

    /**
     * Builds a fresh array on every call, so a caller that changes array slots leaves the fields
     * and later results untouched, though the elements are the same static instances. A constant
     * declared above but left out here is missing from the collection.
     */
    @Override
    public GUICtrlInfo[] getIDsCollection() {
        // Order mirrors the field order, from calibrationDialog at index 0 to
        // saveChartSaveDefaultRadioButton at index 57. Of the 58 entries, 21 are BUTTON_CTRL, 14
        // COMBOBOX_CTRL, 7 TOGGLE_BUTTON_CTRL, 6 DIALOG_CTRL, 3 TEXT_FIELD_CTRL and 2
        // RADIO_BUTTON_CTRL, with one each of list, table, check box, label and spinner. Keep this
        // list in step with the fields when adding or removing a control.
        return new GUICtrlInfo[]{
                    calibrationDialog,
                    calibrationList,
                    calibrateButton,
                    calibrationEditButton,
                    calibrationInfoButton,
                    calibrationDeleteButton,
                    calibrationCloseButton,
                    editDialog,
                    editDialogScreenComboBox,
                    editDialogSeparationComboBox,
                    editDialogTable,
                    editDialogAddEntryButton,
                    editDialogDeleteEntryButton,
                    editDialogSaveAsButton,
                    editDialogSaveButton,
                    editDialogCloseButton,
                    addEntryDialog,
                    addEntryDialogFileComboBox,
                    addEntryDialogPrinterComboBox,
                    addEntryDialogOKButton,
                    addEntryDialogCancelButton,
                    saveAsDialog,
                    saveAsDialogFileNameTextField,
                    saveAsDialogOKButton,
                    saveAsDialogCancelButton,
                    allSeparationsToggleButton,
                    cyanSeparationsToggleButton,
                    magentaSeparationsToggleButton,
                    yellowSeparationsToggleButton,
                    blackSeparationsToggleButton,
                    infoDialog,
                    wizard,
                    wizardBackButton,
                    wizardNextButton,
                    wizardCancelButton,
                    printChartTrayComboBox,
                    printChartScreeningComboBox,
                    printChartPaperWeightComboBox,
                    printChartPaperCoatingComboBox,
                    printChartMediaTypeComboBox,
                    printChartImageQualityComboBox,
                    printChartGlossEnhancedComboBox,
                    printChartGlossModeCheckBox,
                    printChartPaperSizeComboBox,
                    printChartPaperSizeHTextField,
                    printChartPaperSizeWTextField,
                    printChartPaperSizeLEFButton,
                    printChartPaperSizeSEFButton,
                    printChartMovieLabel,
                    printChartNumberOfCopiesSpinner,
                    printChartNumberOfCopiesSpinnerTextField,
                    printChartNumberOfCopiesSpinnerUpButton,
                    printChartNumberOfCopiesSpinnerDownButton,
                    printChartPrintButton,
                    measureChartDTPResetButton,
                    saveChartSaveAsRadioButton,
                    saveChartSaveAsComboBox,
                    saveChartSaveDefaultRadioButton
                };
    }
}
