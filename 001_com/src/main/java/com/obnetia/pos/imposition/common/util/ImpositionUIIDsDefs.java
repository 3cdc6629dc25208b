/*
 * Declares the imposition module's GUI control descriptors as shared static constants and hands
 * them out as one array through the GUICtrlInfoDefs contract. Each descriptor pairs a control kind
 * with the CMP_IMPOSITION component and a name string. Block comments split the fields into the
 * template builder controls, the job-browse dialog, the simulation properties dialog and the
 * simulation view dialog. getIDsCollection builds a fresh array of all 54 constants in declaration
 * order, so a descriptor added here is absent from that array until it is also listed there.
 */
package com.obnetia.pos.imposition.common.util;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

public class ImpositionUIIDsDefs implements GUICtrlInfoDefs
{
    
    /**
     * Dialog-kind descriptor that opens the template builder controls and is the first element of
     * the array from getIDsCollection.
     */
    public static final GUICtrlInfo impositionTemplateBuilderDlg = new GUICtrlInfo(
            GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "ImpositionTemplateBuilderDialog");
    
    /**
     * Combo-box descriptor whose name string uses the word Chooser, like the table and scroll-pane
     * entries that follow it.
     */
    public static final GUICtrlInfo chooseImpositionMethodCmb = new GUICtrlInfo(
            GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "ImpositionTemplateChooserCombo");
    
    /**
     * Table descriptor paired with the scroll-pane entry below it; the two name strings differ
     * only by the Scroll suffix.
     */
    public static final GUICtrlInfo impositionTempalteChooseTable = new GUICtrlInfo(
            GUICtrlInfo.TABLE_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "ImpositionTemplateChooserTable");
    
    /**
     * Scroll-pane descriptor for the chooser table above, and listed right after it in
     * getIDsCollection.
     */
    public static final GUICtrlInfo impositionTempalteChooseTableScroll = new GUICtrlInfo(
            GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "ImpositionTemplateChooserTableScroll");
    /*********************************************************************************************************************************
     * 
     * Imposition Template Builder events
     */
    
    public static final GUICtrlInfo newTemplateButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "CreateNewImpositionTemplate");
    
    /**
     * One of six BUTTON_CTRL entries (new, import, export, duplicate, rename, delete) whose name
     * strings end in ImpositionTemplate.
     */
    public static final GUICtrlInfo importTemplateButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "ImportImpositionTemplate");

    /**
     * Listed beside importTemplateButton in getIDsCollection, and named with the same
     * verb-plus-ImpositionTemplate pattern.
     */
    public static final GUICtrlInfo exportTemplateButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "ExportImpositionTemplate");
    
    public static final GUICtrlInfo duplicateTemplateButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "DuplicateImpositionTemplate");
    
    public static final GUICtrlInfo renameTemplateButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "RenameImpositionTemplate");
    
    /**
     * Last of the six template-action buttons, followed in the array by the three view buttons.
     */
    public static final GUICtrlInfo deleteTemplateButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "DeleteImpositionTemplate");
    
    /**
     * First of three view buttons whose name strings all start with SetImpositionViewTo; each is a
     * plain BUTTON_CTRL, not a radio button.
     */
    public static final GUICtrlInfo templateFrontViewButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "SetImpositionViewToFront");
    
    /**
     * Second of the three view buttons, listed between the front and both-sides entries in
     * getIDsCollection.
     */
    public static final GUICtrlInfo templateBackViewButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "SetImpositionViewToBask");
    
    public static final GUICtrlInfo templateTwoSidesViewButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "SetImpositionViewToBothSides");
    
    
    /**
     * The only CHECKBOX_CTRL among the template builder entries; the other three checkboxes belong
     * to the simulation properties group.
     */
    public static final GUICtrlInfo applyChangesTwoBothSidesCheckBox = new GUICtrlInfo(
            GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "ApplyChangesTwoBothSides");
    
    /**
     * One of three TEXT_FIELD_CTRL entries in the template builder group, with the column and row
     * count fields.
     */
    public static final GUICtrlInfo changePageNumberTextFld = new GUICtrlInfo(
            GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "ChangePageNumber");
    
    /**
     * Button descriptor separate from the rotate90chb checkbox in the simulation properties group,
     * which has its own name string.
     */
    public static final GUICtrlInfo tempaltePageRotateButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "RotatePage");
    
    /**
     * Paired with rowsNumsTextFld; both name strings share the SetTemplate prefix and end in
     * ColumnsCount and RowsCount.
     */
    public static final GUICtrlInfo columnsNumsTextFld = new GUICtrlInfo(
            GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "SetTemplateColumnsCount");
    
    public static final GUICtrlInfo rowsNumsTextFld = new GUICtrlInfo(
            GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "SetTemplateRowsCount");
    
    /**
     * One of the four RADIO_BUTTON_CTRL entries in this class, all in the template builder group;
     * it pairs with templateTypeDuplexButton.
     */
    public static final GUICtrlInfo templateTypeSimplexButton = new GUICtrlInfo(
            GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "SetTemplateTypeToSimplex");
    
    public static final GUICtrlInfo templateTypeDuplexButton = new GUICtrlInfo(
            GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "SetTemplateTypeToDuplex");
    
    /**
     * Radio-button descriptor paired with templateOrientationPortraitButton; both name strings
     * start with SetTemplateOrientationTo.
     */
    public static final GUICtrlInfo templateOrientationLandscapeButton = new GUICtrlInfo(
            GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "SetTemplateOrientationToLandscape");
    
    public static final GUICtrlInfo templateOrientationPortraitButton = new GUICtrlInfo(
            GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "SetTemplateOrientationToPortrait");
 
    /**
     * The second COMBOBOX_CTRL in the template builder group, after chooseImpositionMethodCmb.
     */
    public static final GUICtrlInfo templateBindingTypeCombo = new GUICtrlInfo(
            GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "ChangeTemplateBindingTypeCombo");
    
    /**
     * Last template builder entry; in getIDsCollection it sits just before the job-browse entries.
     */
    public static final GUICtrlInfo simulateTemplateButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "SimulateTemplateButton");
    
    /*********************************************************************************************************************************
     * 
     * Simulation Browse dialog events
     */
    
    public static final GUICtrlInfo browseJobsButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "BrowseJobsButton");
    
    /**
     * Declared after browseJobsButton, whereas each of the other three dialog descriptors is the
     * first entry of its group.
     */
    public static final GUICtrlInfo browseJobsDlg = new GUICtrlInfo(
            GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "BrowseJobsDialog");
    
    /**
     * Paired with jobsTableScrollPane, the same table-plus-scroll-pane pattern as the template
     * chooser entries.
     */
    public static final GUICtrlInfo jobsTable = new GUICtrlInfo(
            GUICtrlInfo.TABLE_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "JobsTable");
    
    
    public static final GUICtrlInfo jobsTableScrollPane = new GUICtrlInfo(
            GUICtrlInfo.SCROLL_PANE_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "JobsTableScrollPane");
    
    /**
     * From here on every name string starts with a lowercase letter, unlike the entries declared
     * above.
     */
    public static final GUICtrlInfo selectJobButton= new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "selectJobForSimulationButton");
    
    /**
     * Paired with selectJobButton; both name strings end in JobForSimulationButton.
     */
    public static final GUICtrlInfo cancelJobButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "cancelJobForSimulationButton");
    /************************************************************************************************************************
     * 
     * Simulatin Properties Dialog
     * 
     */
    public static final GUICtrlInfo simulateImpositionJobDlg = new GUICtrlInfo(
            GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "simulateImpositionJobDialog");
    
    /**
     * First of two size combos; the sheet entries here and the trim entries below share one layout
     * of size combo, width, height and orientation combo.
     */
    public static final GUICtrlInfo sheetSizesCombo = new GUICtrlInfo(
            GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "selectSheetSizeCmb");
    
    /**
     * Declared with TEXT_AREA_CTRL as its control kind, as is trimWidthTextFld.
     */
    public static final GUICtrlInfo sheetWidthTextFld = new GUICtrlInfo(
            GUICtrlInfo.TEXT_AREA_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "setSheetWidthTxt");
    
    /**
     * This field has its own name string, distinct from the sheet width field above.
     */
    public static final GUICtrlInfo sheetHeightTextFld = new GUICtrlInfo(
            GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "setSheetHeightTxt");
    
    /**
     * Sheet orientation combo; its name string starts with set, while the size combo's starts with
     * select.
     */
    public static final GUICtrlInfo sheetOrientationCombo = new GUICtrlInfo(
            GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "setSheetOrientationCmb");
    
    public static final GUICtrlInfo trimSizesCombo = new GUICtrlInfo(
            GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "selectTrimSizeCmb");
    
    /**
     * Same TEXT_AREA_CTRL kind as sheetWidthTextFld.
     */
    public static final GUICtrlInfo trimWidthTextFld = new GUICtrlInfo(
            GUICtrlInfo.TEXT_AREA_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "setTrimWidthTxt");
    /**
     * This field has its own name string, distinct from the trim width field above.
     */
    public static final GUICtrlInfo trimHeightTextFld = new GUICtrlInfo(
            GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "setTrimHeightTxt");
    public static final GUICtrlInfo trimOrientationCombo = new GUICtrlInfo(
            GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "setTrimOrientationCmb");
    
    /**
     * With the two size combos and the two orientation combos it makes five COMBOBOX_CTRL entries
     * in the simulation properties group.
     */
    public static final GUICtrlInfo setsPerSheetCombo = new GUICtrlInfo(
            GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "setSetsPerSheetCmb");
    /**
     * Third TEXT_FIELD_CTRL entry of this group, after the sheet and trim height fields.
     */
    public static final GUICtrlInfo bleedSizeTextFld = new GUICtrlInfo(
            GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "setBleedSizeTxt");
    
    /**
     * First of three CHECKBOX_CTRL entries that close the simulation properties group, ahead of
     * its two buttons.
     */
    public static final GUICtrlInfo rotate90chb = new GUICtrlInfo(
            GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "rotate90chkBx");
    
    
    public static final GUICtrlInfo cropMarks = new GUICtrlInfo(
            GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "cropMarkschkBx");
    
    public static final GUICtrlInfo foldMarks = new GUICtrlInfo(
            GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "foldMarkschkBx");
    
    /**
     * Paired with cancelViewSimulateButton; their name strings differ only by the cancel prefix.
     */
    public static final GUICtrlInfo viewSimulateJobButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "viewSimulationBtn");
    public static final GUICtrlInfo cancelViewSimulateButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "cancelViewSimulationBtn");

    
   /****************************************************************************************************************************
    * 
    * Simulatin View Dialog
    *
    */
    public static final GUICtrlInfo simulateImpositionViewDlg = new GUICtrlInfo(
            GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "simulateImpositionViewDialog");
    /**
     * First of four navigation buttons, listed in getIDsCollection as first, last, next, previous,
     * matching declaration order.
     */
    public static final GUICtrlInfo firstPageNavigation = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "firstPageBtn");
    public static final GUICtrlInfo lastPageNavigation = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "lastPageBtn");
    public static final GUICtrlInfo nextPageNavigation = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "nextPageBtn");
    public static final GUICtrlInfo previousPageNavigation = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "previousPageBtn");
    /**
     * Paired with simulateBackButton; both name strings start with simulate and end in Btn.
     */
    public static final GUICtrlInfo simulateFrontButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "simulateFrontBtn");
    public static final GUICtrlInfo simulateBackButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "simulateBackBtn");
    /**
     * Last declared descriptor and last element of the array from getIDsCollection.
     */
    public static final GUICtrlInfo closeSimulationButton = new GUICtrlInfo(
            GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_IMPOSITION,
            "closeSimulationBtn");
    
    /* (non-Javadoc)
     * @see com.obnetia.pos.guijavabeans.GUICtrlInfoDefs#getIDsCollection()
     */
    public GUICtrlInfo[] getIDsCollection()
    {
        // A new array is built on each call, so a caller can reorder or overwrite its slots
        // without affecting the static fields. The descriptor objects it holds are still the
        // shared constants.
        GUICtrlInfo[] ids = new GUICtrlInfo[]
                {
                impositionTemplateBuilderDlg,
                chooseImpositionMethodCmb,                    
                impositionTempalteChooseTable,
                impositionTempalteChooseTableScroll,
                newTemplateButton, importTemplateButton,
                exportTemplateButton, duplicateTemplateButton,
                renameTemplateButton, deleteTemplateButton,
                templateFrontViewButton, templateBackViewButton,
                templateTwoSidesViewButton, applyChangesTwoBothSidesCheckBox,
                changePageNumberTextFld, tempaltePageRotateButton,
                columnsNumsTextFld, rowsNumsTextFld,
                templateTypeSimplexButton, templateTypeDuplexButton,
                templateOrientationLandscapeButton,
                templateOrientationPortraitButton,
                templateBindingTypeCombo,
                simulateTemplateButton,
                browseJobsButton, browseJobsDlg,
                jobsTable,jobsTableScrollPane,
                selectJobButton,cancelJobButton,simulateImpositionJobDlg,
                sheetSizesCombo,sheetWidthTextFld,sheetHeightTextFld,
                sheetOrientationCombo,trimSizesCombo,trimWidthTextFld,
                trimHeightTextFld,trimOrientationCombo,setsPerSheetCombo,
                bleedSizeTextFld, rotate90chb,cropMarks,foldMarks,
                viewSimulateJobButton, cancelViewSimulateButton, simulateImpositionViewDlg,
                firstPageNavigation, lastPageNavigation,nextPageNavigation, previousPageNavigation,
                simulateFrontButton, simulateBackButton,closeSimulationButton
                };
        return ids;
    }
    
}
