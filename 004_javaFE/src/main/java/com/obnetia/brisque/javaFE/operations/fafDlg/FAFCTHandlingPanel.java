package com.obnetia.brisque.javaFE.operations.fafDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

/**  
 *   This panel represents the CT Handling tab of FAF
 *   The CT Handling panel contains following widgets
 *    1) CT to CT
 *    2) CT to LW
 *    3) Frame Towards CT
 *    4) Analyse CT According to:
 *    5) CT data
 *    6) Values of transparent separations
 *
 */
public class FAFCTHandlingPanel
    extends JPanel
    implements
        GUIConstraints,
        PropertyChangeListener,
        ActionListener {
    BLabelSeparator lCTHAndling;
    BCheckBox chbCTtoCT = new BCheckBox();
    BCheckBox chbCTtoLW = new BCheckBox();
    BCheckBox chbFrameTowardsCT = new BCheckBox();

    BLabelSeparator lAnalizeCTAccording; // Analyse CT According to: label
    BRadioButton rbCTData = new BRadioButton(); // CT Data
    BRadioButton rbValuesTranspSep = new BRadioButton(); // Values of transparent separations

    BLabel lValuesTranspSepC = new BLabel(); // C:
    BUnitTextField tfValuesTranspSepC = new BUnitTextField();

    BLabel lValuesTranspSepM = new BLabel(); // M:
    BUnitTextField tfValuesTranspSepM = new BUnitTextField();

    BLabel lValuesTranspSepY = new BLabel(); // Y:
    BUnitTextField tfValuesTranspSepY = new BUnitTextField();

    BLabel lValuesTranspSepK = new BLabel(); // K:
    BUnitTextField tfValuesTranspSepK = new BUnitTextField();

    BLabel lValuesTranspSepS = new BLabel(); // S:
    BUnitTextField tfValuesTranspSepS = new BUnitTextField();

    /**
     * Holds the two analyse radio buttons so that only one of them is selected at a time.
     */
    ButtonGroup group = new ButtonGroup();

    /**
     * The action commands for CT to CT and CT to LW check boxes.
     */
    private final static String ACTION_CT_TO_CT = "1";
    private final static String ACTION_CT_TO_LW = "2";

    /**
     * The constructor of the object 
     */
    public FAFCTHandlingPanel() {
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initialization of the GUI, invoked by the constructor.
     * @throws Exception
     */
    void jbInit() throws Exception {
        lCTHAndling = new BLabelSeparator("CT Handling", 447);
        lCTHAndling.setBounds(20, 20, 447, 20);
        // Absolute layout: each row is 20 pixels high, and the separator rows advance y by 24 (14
        // + 10).
        int x = 36;
        int y = 44;
        chbCTtoCT.setText("CT to CT");
        chbCTtoCT.setBounds(x, y, chbCTtoCT.getPreferredSize().width, 20);
        chbCTtoCT.addActionListener(this);
        chbCTtoCT.setActionCommand(ACTION_CT_TO_CT);
        y = y + 20;
        chbCTtoLW.setText("CT to LW");
        chbCTtoLW.setBounds(x, y, chbCTtoLW.getPreferredSize().width, 20);
        chbCTtoLW.addActionListener(this);
        chbCTtoLW.setActionCommand(ACTION_CT_TO_LW);
        y = y + 20;
        //Frame Towards CT is indented below CT to LW
        x = x + 16;
        chbFrameTowardsCT.setText("Frame Towards CT");
        chbFrameTowardsCT.setBounds(x, y, chbFrameTowardsCT.getPreferredSize().width, 20);

        //LINE
        y = y + 14 + 10;
        lAnalizeCTAccording = new BLabelSeparator("Analyze CT According to:", 447);
        lAnalizeCTAccording.setBounds(20, y, 447, 20);
        x = 36;
        y = y + 14 + 10;

        rbCTData.setText("CT Data");
        rbCTData.setBounds(x, y, rbCTData.getPreferredSize().width, 20);
        rbCTData.setActionCommand("CTData");

        y = y + 20;

        rbValuesTranspSep.setText("Values of Transparent Separations:");
        rbValuesTranspSep.setBounds(x, y, rbValuesTranspSep.getPreferredSize().width, 20);
        rbValuesTranspSep.setActionCommand("NotCTData");

        //creating a radio button group for the CT Handling panel
        group.add(rbCTData);
        group.add(rbValuesTranspSep);

        // Add the listeners to the group
        RadioListener analizeCTListener = new RadioListener();
        rbValuesTranspSep.addActionListener(analizeCTListener);
        rbCTData.addActionListener(analizeCTListener);

        // C: M: Y: K: S: edit boxes
        y = y + 14 + 10;
        x = x + 16;

        lValuesTranspSepC.setText("C:");
        // The C label's width is still 0 when read, so x evaluates to 52 + 0 + 4 = 56; every later
        // label or field starts 4 pixels after the previous one ends, with labels 13 and fields 35
        // wide.
        lValuesTranspSepC.setBounds(
            x + lValuesTranspSepC.getBounds().width + 4,
            y,
            13,
            20);
        tfValuesTranspSepC.setBounds(
            lValuesTranspSepC.getBounds().x
                + lValuesTranspSepC.getBounds().width
                + 4,
            y,
            35,
            20);
        // Each bound is computed from the previous widget's bounds, so reordering these calls
        // shifts the row.
        lValuesTranspSepM.setBounds(
            tfValuesTranspSepC.getBounds().x
                + tfValuesTranspSepC.getBounds().width
                + 4,
            y,
            13,
            20);
        lValuesTranspSepM.setText("M:");
        tfValuesTranspSepM.setBounds(
            lValuesTranspSepM.getBounds().x
                + lValuesTranspSepM.getBounds().width
                + 4,
            y,
            35,
            20);
        lValuesTranspSepY.setBounds(
            tfValuesTranspSepM.getBounds().x
                + tfValuesTranspSepM.getBounds().width
                + 4,
            y,
            13,
            20);
        lValuesTranspSepY.setText("Y:");
        tfValuesTranspSepY.setBounds(
            lValuesTranspSepY.getBounds().x
                + lValuesTranspSepY.getBounds().width
                + 4,
            y,
            35,
            20);
        lValuesTranspSepK.setBounds(
            tfValuesTranspSepY.getBounds().x
                + tfValuesTranspSepY.getBounds().width
                + 4,
            y,
            13,
            20);
        lValuesTranspSepK.setText("K:");
        tfValuesTranspSepK.setBounds(
            lValuesTranspSepK.getBounds().x
                + lValuesTranspSepK.getBounds().width
                + 4,
            y,
            35,
            20);
        lValuesTranspSepS.setBounds(
            tfValuesTranspSepK.getBounds().x
                + tfValuesTranspSepK.getBounds().width
                + 4,
            y,
            13,
            20);
        lValuesTranspSepS.setText("S:");
        tfValuesTranspSepS.setBounds(
            lValuesTranspSepS.getBounds().x
                + lValuesTranspSepS.getBounds().width
                + 4,
            y,
            35,
            20);
        //END  of C: M: Y: K: S: edit boxes

        this.setMinimumSize(new Dimension(487, 412));
        this.setMaximumSize(new Dimension(487, 412));
        this.setPreferredSize(new Dimension(487, 412));
        this.setBackground(PanelBackground);
        // A null layout means the setBounds calls above are the only positioning, so the
        // components keep their coordinates.
        this.setLayout(null);

        this.add(lCTHAndling, null);
        this.add(chbCTtoCT, null);
        this.add(chbCTtoLW, null);
        this.add(chbFrameTowardsCT, null);

        this.add(lAnalizeCTAccording, null);
        this.add(rbCTData, null);
        this.add(rbValuesTranspSep, null);

        this.add(lValuesTranspSepC, null);
        this.add(tfValuesTranspSepC, null);
        this.add(lValuesTranspSepM, null);
        this.add(tfValuesTranspSepM, null);
        this.add(lValuesTranspSepY, null);
        this.add(tfValuesTranspSepY, null);
        this.add(lValuesTranspSepK, null);
        this.add(tfValuesTranspSepK, null);
        this.add(lValuesTranspSepS, null);
        this.add(tfValuesTranspSepS, null);

    }

    /**
     * Implementation of the ActionListener interface method.
     * Invoked when one of the buttons was pressed
     */
    public void actionPerformed(ActionEvent e) {
        // Both checks run independently; only the two box commands match, and the checkbox state
        // is read after the click has already toggled it.
        if (e.getActionCommand().equals(ACTION_CT_TO_CT))
            changeCTtoCTstate(chbCTtoCT.isSelected());
        if (e.getActionCommand().equals(ACTION_CT_TO_LW))
            changeCTtoLWstate(chbCTtoLW.isSelected());

    }

    /**
     * Enable/Disable the controls in the panel upon a CT to CT action.
     *  
     * @param isCTtoCTselected - true if the CT to CT is selected, false otherwize           
     */
    private void changeCTtoCTstate(boolean isCTtoCTselected) {
        // Turning CT to CT on forces CT Data and locks the separation values; turning it off
        // leaves the radio choice as it was and lets changeAnalyzeCTstate set the enabled states.
        if (isCTtoCTselected == true) {
            rbValuesTranspSep.setSelected(false);
            rbCTData.setSelected(true);
            setEnableTextFields(false);
        }
        changeAnalyzeCTstate();
    }
    /**
     * Enable/Disable the controls in the panel upon a CT to LW action.
     *  
     * @param isCTtoLWselected - true if the CT to LW is selected, false otherwize           
     */
    private void changeCTtoLWstate(boolean isCTtoLWselected) {
        chbFrameTowardsCT.setEnabled(isCTtoLWselected);
        changeAnalyzeCTstate();
    }
    /**
     * Enable/Disable the controls in the panel upon a action.
     */
    private void changeAnalyzeCTstate() {
        // With neither CT option selected the analyse choice has no effect, so both radio buttons
        // and all five value fields are disabled whatever is selected.
        if (!chbCTtoCT.isSelected() && !chbCTtoLW.isSelected()) {
            rbValuesTranspSep.setEnabled(false);
            rbCTData.setEnabled(false);
            setEnableTextFields(false);
        } else { //CTtoCT or CTtoLW is selected
            rbValuesTranspSep.setEnabled(true);
            rbCTData.setEnabled(true);
            if (rbValuesTranspSep.isSelected() == true) {
                setEnableTextFields(true);
            } else {
                setEnableTextFields(false);
            }
        }
    }

    /**
     * Listener of the analyze CT radio buttons.
     * Enables the text fields unless CT Data was selected.
     */
    class RadioListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Compares references, not contents; this works only while the commands are the same
            // literal interned constants set in jbInit, so a command built at runtime would always
            // take the else branch and enable the fields.
            if (e.getActionCommand() == "CTData") {
                setEnableTextFields(false);
            } else {
                setEnableTextFields(true);
            }
        }
    }

    /**
     *  Initialize the widgets of the CT Handling panel
     *  @params FAFParams 
     */
    public void initWidgits(FAFParams params) {
        //Init check boxes 
        chbCTtoCT.setSelected(params.getCTtoCT());
        chbCTtoLW.setSelected(params.getCTtoLW());

        //Frame Towards CT enable disable as chbCTtoLW state
        if (chbCTtoLW.isSelected()) {
            chbFrameTowardsCT.setEnabled(true);
            rbValuesTranspSep.setSelected(true);
        } else {
            chbFrameTowardsCT.setEnabled(false);
            rbValuesTranspSep.setSelected(params.getValuesTranspSep());
        }

        chbFrameTowardsCT.setSelected(params.getFrameTowardsCT());

        //Init radio buttons
        rbCTData.setSelected(params.getCTData());
        if (rbValuesTranspSep.isSelected() == true) {
            setEnableTextFields(true);
        } else {
            setEnableTextFields(false);
        }

        // Runs after the radio state is final so the CT rules get the last say over the enabled
        // states, for example CT to CT forcing CT Data.
        changeCTtoCTstate(chbCTtoCT.isSelected());
        changeCTtoLWstate(chbCTtoLW.isSelected());

        //Init unit text fields
        //Set a constraint on the text fields. 
        params.setConstraints(tfValuesTranspSepC, FAFDefinitions.VALUE_TRANSP_SEP_CYAN);
        params.setConstraints(tfValuesTranspSepM, FAFDefinitions.VALUE_TRANSP_SEP_MAGENTA);
        params.setConstraints(tfValuesTranspSepY, FAFDefinitions.VALUE_TRANSP_SEP_YELLOW);
        params.setConstraints(tfValuesTranspSepK, FAFDefinitions.VALUE_TRANSP_SEP_BLACK);
        params.setConstraints(tfValuesTranspSepS, FAFDefinitions.VALUE_TRANSP_SEP_SPOT);

        //set the controls with the input data
        tfValuesTranspSepC.setText(Double.toString(params.getValuesTranspSepC()));
        tfValuesTranspSepC.setDefaultValue(Double.toString(params.getValuesTranspSepC()));

        tfValuesTranspSepM.setText(Double.toString(params.getValuesTranspSepM()));
        tfValuesTranspSepM.setDefaultValue(Double.toString(params.getValuesTranspSepM()));

        tfValuesTranspSepY.setText(Double.toString(params.getValuesTranspSepY()));
        tfValuesTranspSepY.setDefaultValue(Double.toString(params.getValuesTranspSepY()));

        tfValuesTranspSepK.setText(Double.toString(params.getValuesTranspSepK()));
        tfValuesTranspSepK.setDefaultValue(Double.toString(params.getValuesTranspSepK()));

        tfValuesTranspSepS.setText(Double.toString(params.getValuesTranspSepS()));
        tfValuesTranspSepS.setDefaultValue(Double.toString(params.getValuesTranspSepS()));
    }
    /**
     * Enable/diasble the text fields.
     */
    public void setEnableTextFields(boolean value) {
        tfValuesTranspSepC.setEnabled(value);
        tfValuesTranspSepM.setEnabled(value);
        tfValuesTranspSepY.setEnabled(value);
        tfValuesTranspSepK.setEnabled(value);
        tfValuesTranspSepS.setEnabled(value);
    }

    /**
     *  Transfer the values and selection from the Gui into the job ticket
     *  @params FAFParams 
     */
    public void getValuesFromUI(FAFParams params) {

        //Transfer check boxes
        params.setCTtoCT(chbCTtoCT.isSelected());
        params.setCTtoLW(chbCTtoLW.isSelected());
        params.setFrameTowardsCT(chbFrameTowardsCT.isSelected());

        //Transfer radio buttons
        params.setCTData(rbCTData.isSelected());
        params.setValuesTranspSep(rbValuesTranspSep.isSelected());

        //Transfer unit text fields
        params.setValuesTranspSepC(tfValuesTranspSepC.getValue());
        params.setValuesTranspSepM(tfValuesTranspSepM.getValue());
        params.setValuesTranspSepY(tfValuesTranspSepY.getValue());
        params.setValuesTranspSepK(tfValuesTranspSepK.getValue());
        params.setValuesTranspSepS(tfValuesTranspSepS.getValue());
    }

    /**
     * The property change listener for:
     * a. Enabling and disabling widgits according to FAF workflow action.
     * b. Every time a PROPERTY_CHANGE_FAF_WORKFLOW property is sent, 
     * setting and enabling the separations box according to the new values. 
     * @param evt
     * The property change event. 
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Reference comparison of property names; it matches only when the sender passes this same
        // interned constant, so a name string built at runtime is ignored.
        if (evt.getPropertyName() == FAFDefinitions.PROPERTY_CHANGE_FAF_WORKFLOW) {
            System.out.println("new Value: " + evt.getNewValue());
            System.out.println("old Value: " + evt.getOldValue());

            // Only a Boolean true new value disables the panel; any other non-null value
            // re-enables it, and a null new value throws here.
            boolean value = evt.getNewValue().equals(Boolean.valueOf(true));
            //When value is true - disable all components
            Component[] compArray = this.getComponents();
            for (int i = 0; i < compArray.length; i++) {
                compArray[i].setEnabled(!value);
            }

            // Re-enabling every component above also enables controls that the CT to CT and CT to
            // LW rules keep disabled, so those rules are applied again afterwards.
            if (value == false) {
                this.changeCTtoCTstate(chbCTtoCT.isSelected());
                this.changeCTtoLWstate(chbCTtoLW.isSelected());
            }

        }
    }

}
