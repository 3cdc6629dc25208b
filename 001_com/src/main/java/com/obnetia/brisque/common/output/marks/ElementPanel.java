/*
 * Builds the "Element" marks tab: a fixed-position layout that switches between user-defined marks
 * (a label checklist, a user label, crop marks with X/Y bleed, a grayscale strip, registration
 * marks with an optional exposure choice) and one predefined mark set picked from a combo box. The
 * constructors must create the combo box and the label list before jbInit lays out and wires the
 * controls. Checkbox and radio-button listeners then keep each group of dependent controls enabled
 * only while its owning box is checked. update copies every control to or from an
 * IGetSetAttrribute holder under the key constants declared below.
 */
package com.obnetia.brisque.common.output.marks;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.PropertyDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Panel for choosing per-element marks: either user defined marks
 * (labels, crop marks, grayscale strip, registration marks) or a predefined mark set.
 */

public class ElementPanel extends AbstractOutputTab {

    /**
     * Keys shared by ResourceManager.init and UpdateUtil.update; LABELS_LIST instead names the
     * resource list that supplies the label checklist entries.
     */
    public static final String ELEMENET_LABELS = "elementLab";
    public static final String ELEMENT_LABLE_CB = "elementLable";
    public static final String REGISTRATION_CB = "RegisterMark";
    public static final String GRAY_SCALE_CB = "Grayscale";
    public static final String CROP_MARK_CB = "CropMark";
    public static final String REGIS_POSITIVE = "registerMarks_positive";
    public static final String REGIS_NEGATIVE = "registerMarks_negative";
    public static final String CROP_BLEED_X_TF = "cropMark_bleedX";
    public static final String CROP_BLEED_Y_TF = "cropMark_bleedY";
    public static final String USER_LABLE_TF = "elementLab_userLab";
    public static final String PRE_DEFINED_SETS = "setUsingPerElement";
    public static final String USER_DEFINED_MARK = "markUsingPerElement";
    public static final String LABELS_LIST = "ElementLab.list";
    public static final String MARK_SET_NAME = "elementMarkSet";




    BCheckBox labelsCB = new BCheckBox();
    BHorizontalSeparator elemSeparator = new BHorizontalSeparator();
    JScrollPane labelScrollPane = new JScrollPane();
    JTable jTable1 = new JTable();

    BCheckBox cropMarkCB = new BCheckBox();
    BCheckBox registrationCB = new BCheckBox();
    BCheckBox grayScaleCB = new BCheckBox();
    BLabel cropBleedLB = new BLabel();
    BLabel cropXLB = new BLabel();
    BLabel cropYLB = new BLabel();
    BLabel elemMarkLab = new BLabel();
    BHorizontalSeparator elemMarkSeparator = new BHorizontalSeparator();
    /**
     * Both groups make their buttons mutually exclusive. For userANDmarkSet this matters: choosing
     * preDefinedRB deselects userDefinedRB, which fires that button's listener.
     */
    private ButtonGroup posANDneg = new ButtonGroup();

    private ButtonGroup userANDmarkSet = new ButtonGroup();


    /**
     * Created in jbInit rather than here, because each needs resource initialisation and the
     * dialog's current dimension unit.
     */
    BUnitTextField  bleedWUT;
    BUnitTextField  bleedHUT;
    private ResourceManager  resourceMng;

    /**
     * Replaced on each initLabelsList call; the enable helpers and getSelectedMarks dereference it
     * without a null check.
     */
    private CheckBoxList checkBoxList;
    private CheckBoxList elementSetList;

    BLabel userLableLB = new BLabel();
    BTextField userLableTF = new BTextField();
    BLabel exposureLB = new BLabel();
    BRadioButton positiveRB = new BRadioButton();
    BRadioButton negativeRB = new BRadioButton();
    BRadioButton userDefinedRB = new BRadioButton();
    BRadioButton preDefinedRB = new BRadioButton();
    /**
     * Not created at declaration; initComboBoxMarkSet must run before jbInit, which sets its
     * bounds.
     */
    BComboBox markSetCOB;

    /**
     * Controls both the visibility of the exposure controls and whether update copies the
     * positive/negative buttons.
     */
    boolean isHasExposure = false;

    /**
     * The order matters: jbInit positions markSetCOB and calls labelsCB_itemStateChanged, which
     * uses checkBoxList, so both must already exist.
     */
    public ElementPanel(ResourceManager  resourceMng,String[] markSetList,boolean isHasExposure) {
        try {
            this.resourceMng=resourceMng;
            this.isHasExposure = isHasExposure;
            initComboBoxMarkSet(markSetList);
            initLabelsList(resourceMng.getList(LABELS_LIST));
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the panel on an empty resource source, with an empty labels list and the "None" mark
     * set.
     */
    public ElementPanel() {
        try {
            // An empty property source, so the resource lookups made in jbInit have nothing to
            // load.
            resourceMng = new ResourceManager(new PropertyDataSource(new String[0]));
            initComboBoxMarkSet(null);
            initLabelsList(null);
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws java.lang.Exception {
        setBackground(new Color(238, 238, 238));
        setLayout(null);

        // Both bleed fields show values in the dialog-wide dimension unit read here.
        int dlg_unit = AbstractOutputDlg.GetDimensionUnits();
        bleedWUT = new BUnitTextField();
        resourceMng.init(CROP_BLEED_X_TF,bleedWUT);
        bleedWUT.setUnit(dlg_unit);

        bleedHUT = new BUnitTextField();
        resourceMng.init(CROP_BLEED_X_TF,bleedHUT);
        bleedHUT.setUnit(dlg_unit);

        // Selected before its listener is attached, so this produces no callback; the enabled
        // states are instead synced at the end of jbInit.
        userDefinedRB.setText("User Defined Marks");
        userDefinedRB.setSelected(true);
        userDefinedRB.setBounds(new Rectangle(16, 0, 140, 24));
        // Only this radio button has a listener. Because the group deselects it when preDefinedRB
        // is chosen, the DESELECTED event covers the switch to predefined sets.
        userDefinedRB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                userDefinedRB_itemStateChanged(e);
            }
        });


        preDefinedRB.setText("Predefined Mark Sets:");
        preDefinedRB.setBounds(new Rectangle(260, 0, 140, 24));

        labelsCB.setText("Labels");
        labelsCB.setForeground(OutputDefinitions.TITLE_COLOR);
        labelsCB.setBounds(new Rectangle(32, 32, 60, 15));
        labelsCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                labelsCB_itemStateChanged();
            }
        });
        elemSeparator.setBounds(new Rectangle(93, 39, 132, 4));
        labelScrollPane.setBounds(new Rectangle(48, 56, 177, 95));
        labelScrollPane.getViewport().setBackground(Color.white);
        elemMarkLab.setText("Element Marks");
        elemMarkLab.setForeground(OutputDefinitions.TITLE_COLOR);
        elemMarkLab.setBounds(new Rectangle(32, 183, 70, 16));
        userLableLB.setToolTipText("");
        userLableLB.setText("User Label:");
        userLableLB.setBounds(new Rectangle(48, 157, 56, 16));
        userLableTF.setBounds(new Rectangle(112, 156, 113, 17));
        elemMarkSeparator.setBounds(new Rectangle(102, 189, 121, 6));
        bleedWUT.setBounds(new Rectangle(116, 224, 46, 19));
        cropMarkCB.setBounds(new Rectangle(48, 206, 77, 15));
        cropMarkCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                cropMarkCB_itemStateChanged();
            }
        });
        cropMarkCB.setText("Crop Marks");
        grayScaleCB.setBounds(new Rectangle(48, 246, 103, 15));
        grayScaleCB.setText("Grayscale Strip");
        cropBleedLB.setBounds(new Rectangle(64, 225, 34, 16));
        cropBleedLB.setText("Bleed:");
        bleedHUT.setBounds(new Rectangle(179, 224, 46, 19));
        cropXLB.setIcon(OutputDefinitions.II_HORIZONTAL);
        cropXLB.setBounds(new Rectangle(99, 225, 14, 16));
        cropYLB.setIcon(OutputDefinitions.II_VERTICAL);
        cropYLB.setBounds(new Rectangle(163, 225, 15, 16));
        registrationCB.setBounds(new Rectangle(48, 268, 113, 15));
        registrationCB.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                registrationCB_itemStateChanged(e);
            }
        });
        registrationCB.setText("Registration Marks");
        exposureLB.setText("Exposure:");
        exposureLB.setBounds(new Rectangle(64, 287, 49, 16));
        positiveRB.setText("Positive");
        positiveRB.setBounds(new Rectangle(116, 288, 67, 19));
        negativeRB.setText("Negative");
        negativeRB.setBounds(new Rectangle(116, 307, 67, 19));


        markSetCOB.setBounds(new Rectangle(295, 39, 134, 20));
        userANDmarkSet.add(userDefinedRB);
        userANDmarkSet.add(preDefinedRB);
        posANDneg.add(positiveRB);
        posANDneg.add(negativeRB);

        this.add(userDefinedRB, null);
        this.add(preDefinedRB, null);        
        this.add(labelScrollPane, null);
        this.add(labelsCB, null);
        this.add(elemSeparator, null);
        this.add(markSetCOB, null);
        this.add(userLableLB, null);
        this.add(userLableTF, null);
        this.add(cropMarkCB, null);
        this.add(elemMarkLab, null);
        this.add(elemMarkSeparator, null);
        this.add(bleedHUT, null);
        this.add(grayScaleCB, null);
        this.add(registrationCB, null);
        this.add(negativeRB, null);
        this.add(exposureLB, null);
        this.add(cropYLB, null);
        this.add(bleedWUT, null);
        this.add(cropXLB, null);
        this.add(cropBleedLB, null);
        this.add(positiveRB, null);
        

        // Listeners fire only on changes, so the initial checkbox states are pushed into the
        // dependent controls explicitly here.
        setVisibleExposure(isHasExposure);
        cropMarkCB_itemStateChanged();
        labelsCB_itemStateChanged();

    }

    /**
     * Copies the attribute values between the given holder and the UI controls.
     *
     * @param iGetSet  attribute holder
     * @param dataToUI true to fill the controls from the data, false to store the controls into the data
     */
    public void update(IGetSetAttrribute iGetSet,boolean dataToUI) {

        // Skipped while the label list is not built.
        if(checkBoxList !=null) {
            UpdateUtil.update(checkBoxList, iGetSet,ELEMENET_LABELS, dataToUI);
        }
        UpdateUtil.update(bleedWUT,    iGetSet, CROP_BLEED_X_TF, dataToUI);
        UpdateUtil.update(bleedHUT, iGetSet, CROP_BLEED_Y_TF, dataToUI);
        UpdateUtil.update(cropMarkCB, iGetSet, CROP_MARK_CB, dataToUI);
        UpdateUtil.update(registrationCB, iGetSet, REGISTRATION_CB, dataToUI);
        UpdateUtil.update(grayScaleCB, iGetSet, GRAY_SCALE_CB, dataToUI);
        UpdateUtil.update(userLableTF, iGetSet, USER_LABLE_TF, dataToUI);
        // Each mode radio button is stored under its own key, so the holder keeps one boolean per
        // mode.
        UpdateUtil.update(preDefinedRB, iGetSet, PRE_DEFINED_SETS, dataToUI);
        UpdateUtil.update(userDefinedRB, iGetSet, USER_DEFINED_MARK, dataToUI);
        UpdateUtil.update(markSetCOB, iGetSet, MARK_SET_NAME, dataToUI);
        // The exposure buttons are skipped entirely when the exposure controls are not shown,
        // which leaves those attributes untouched in either direction.
        if(isHasExposure){
            UpdateUtil.update(positiveRB, iGetSet, REGIS_POSITIVE, dataToUI);
            UpdateUtil.update(negativeRB, iGetSet, REGIS_NEGATIVE, dataToUI);

        }        
        UpdateUtil.update(labelsCB, iGetSet, ELEMENT_LABLE_CB, dataToUI);
        
        



    }



    /**
     * This tab supplies no summary panel; callers get null.
     */
    public JPanel getSummeryPanel() {
        return null;
    }

    /**
     * Each call builds a new list and adds it to the scroll pane's viewport. The default
     * constructor passes null here.
     */
    public void initLabelsList(Vector list) {
        checkBoxList = new CheckBoxList(list);
        labelScrollPane.getViewport().add(checkBoxList, null);

    }

    /**
     * Relies on initLabelsList having run, which both constructors do.
     */
    public String[] getSelectedMarks() {
        return checkBoxList.getSelectedList();
    }

    /**
     * A null or empty array falls back to a single "None" entry, so the combo box is never empty
     * after construction.
     */
    public void  initComboBoxMarkSet(String[] markSetList){
        if ((markSetList != null) && (markSetList.length != 0)) {
            markSetCOB = new BComboBox(markSetList);
        } else {
            markSetCOB = new BComboBox(new String[] { "None" });
        }

    }

    /**
     * Replaces the current items. markSetList must be non-null, since its length is read. Unlike
     * initComboBoxMarkSet, an empty array leaves the box with no items.
     */
    public void updateComboBoxMarkSet(String[] markSetList){

        markSetCOB.removeAllItems();
        for (int i = 0; i < markSetList.length; i++) {
                markSetCOB.addItem(markSetList[i]);
            }

    }

    /**
     * Toggles the whole user-defined group for the mode radio buttons. The grayscale strip has no
     * sub-controls, so it is only toggled directly.
     */
    private void setEnableUserDefined(boolean isEnable){
        labelsCB.setEnabled(isEnable);
        checkBoxList.setEnabled(isEnable);
        userLableLB.setEnabled(isEnable);
        userLableTF.setEnabled(isEnable);

        elemMarkLab.setEnabled(isEnable);
        elemMarkSeparator.setEnabled(isEnable);
        cropMarkCB.setEnabled(isEnable);
        registrationCB.setEnabled(isEnable);

        grayScaleCB.setEnabled(isEnable);
        // On enable, each sub-group follows its own checkbox, so for example the bleed fields stay
        // disabled while Crop Marks is unchecked.
        if(isEnable){
            checkBoxList.setEnabled(labelsCB.isSelected());
            setEnableCropMark(cropMarkCB.isSelected());
            setEnableRegisMark(registrationCB.isSelected());
        }else{

            checkBoxList.setEnabled(isEnable);
            setEnableCropMark(isEnable);
            setEnableRegisMark(isEnable);
        }
    }

    /**
     * The label checklist and the user label field both depend on the Labels checkbox.
     */
    private void setEnableElementLable(boolean isEnable){

        checkBoxList.setEnabled(isEnable);
        userLableLB.setEnabled(isEnable);
        userLableTF.setEnabled(isEnable);

    }
    private void setEnableCropMark(boolean isEnable){
        cropBleedLB.setEnabled(isEnable);
        cropXLB.setEnabled(isEnable);
        bleedWUT.setEnabled(isEnable);
        cropYLB.setEnabled(isEnable);
        bleedHUT.setEnabled(isEnable);

    }
    private void setEnableRegisMark(boolean isEnable){
        exposureLB.setEnabled(isEnable);
        positiveRB.setEnabled(isEnable);
        negativeRB.setEnabled(isEnable);

    }

    /**
     * Hides or shows the exposure row, then re-syncs its enabled state with the Registration Marks
     * checkbox.
     */
    public void setVisibleExposure(boolean isVisable){

        exposureLB.setVisible(isVisable);
        positiveRB.setVisible(isVisable);
        negativeRB.setVisible(isVisable);
        setEnableRegisMark(registrationCB.isSelected());

    }

    void labelsCB_itemStateChanged() {
        boolean isChecked = labelsCB.isSelected();

        setEnableElementLable(isChecked);

    }

    void cropMarkCB_itemStateChanged() {
        boolean isChecked = cropMarkCB.isSelected();
        setEnableCropMark(isChecked);
    }

    /**
     * Reads the state from the event rather than the checkbox; both give the same result after the
     * change.
     */
    void registrationCB_itemStateChanged(ItemEvent e) {
        boolean isChecked = e.getStateChange() == ItemEvent.SELECTED;
        setEnableRegisMark(isChecked);
    }

    /**
     * The combo box is always the opposite of the user-defined group. For example, a DESELECTED
     * event disables the user-defined group and enables markSetCOB.
     */
    void userDefinedRB_itemStateChanged(ItemEvent e) {
        boolean isChecked = e.getStateChange() == ItemEvent.SELECTED;
        setEnableUserDefined(isChecked);
        markSetCOB.setEnabled(!isChecked);

    }
}
