/*
 * Builds the General tab of the properties dialog and moves its values to and from the shared
 * PropertiesParams. The tab holds priority radio buttons, a job ticket status combo, three option
 * checkboxes and, in cluster mode only, a station combo. The constructor lays out components with
 * fixed pixel bounds in jbInit and then fills them from the params in setUIValues. getValuesFromUI
 * copies the user's choices back into the same params object. The enabled state of the PPD and
 * pipeline checkboxes comes from the JTEUtils state, and the pipeline checkbox is handed to
 * JTEUtils once that state is set.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.Stations;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GeneralPanel extends JPanel {

    /**
     * Same PropertiesParams instance held by the PropertiesLogic; setUIValues reads it and
     * getValuesFromUI writes it, so edits only reach it when getValuesFromUI runs.
     */
    private PropertiesParams propertiesParams;
    private PropertiesLogic propertiesLogic;
    /**
     * Ordered so that array index + 1 equals the stored priority number 1..5; it is only built at
     * the end of jbInit, so setUIValues cannot run before jbInit.
     */
    private JRadioButton[] priorityButtons;
    
    BLabel bLabel1 = new BLabel();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    BRadioButton bRadioButton1 = new BRadioButton();
    BRadioButton bRadioButton2 = new BRadioButton();
    BRadioButton bRadioButton3 = new BRadioButton();
    BRadioButton bRadioButton4 = new BRadioButton();
    BRadioButton bRadioButton5 = new BRadioButton();
    BLabel bLabel3 = new BLabel();
    JPanel jPanel1 = new JPanel();
    BTextField bTextField1 = new BTextField();
    /**
     * The widgets in jPanel1 (this combo, both text fields and the two labels) form a scheduling
     * row that is hidden unless the "Exactly" button is selected.
     */
    BComboBox bComboBox1 = new BComboBox(new String[]{"Days", "Hours"});
    BLabel bLabel4 = new BLabel();
    BTextField bTextField2 = new BTextField();
    TitledBorder titledBorder1;
    BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();
    BCheckBox bCheckBox7 = new BCheckBox();
    BCheckBox bCheckBox8 = new BCheckBox();
    BCheckBox bCheckBox9 = new BCheckBox();
    BHorizontalSeparator bHorizontalSeparator4 = new BHorizontalSeparator();
    BLabel bLabel7 = new BLabel();
    BLabel bLabel8 = new BLabel();
    /**
     * Starts with "none"; setUIValues appends the job ticket statuses after it, so "none" stays
     * the first entry.
     */
    BComboBox bComboBox3 = new BComboBox(new String[]{"none"});
    BHorizontalSeparator bHorizontalSeparator5 = new BHorizontalSeparator();
    BLabel bLabel9 = new BLabel();
    /**
     * Starts with "Pool"; in cluster mode the filtered station names are appended after it.
     */
    BComboBox bComboBox4 = new BComboBox(new String[]{"Pool"});

    /**
     * Fields are assigned before jbInit and setUIValues because setUIValues reads both params and
     * logic; any exception is only printed, which can leave the panel partly built.
     */
    public GeneralPanel(PropertiesLogic properties_Logic) {
        propertiesParams = properties_Logic.propertiesParams;
        propertiesLogic = properties_Logic;
        try
        {
            // Must come first: it creates priorityButtons, which setUIValues indexes.
            jbInit();
            setUIValues();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"                     ");

        bLabel1.setText("Priority");
        bLabel1.setBounds(new Rectangle(20, 20, 43, 20));
        bLabel1.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
        this.setBackground(new Color(238, 238, 238));
        this.setAlignmentX((float) 0.0);
        this.setMaximumSize(new Dimension(487, 380));
        this.setMinimumSize(new Dimension(487, 380));
        this.setPreferredSize(new Dimension(487, 380));
        // Null layout means every child is placed only by its setBounds call; the panel is pinned
        // to 487 x 380 by equal minimum, preferred and maximum sizes.
        this.setLayout(null);
        bHorizontalSeparator1.setBounds(new Rectangle(67, 30, 401, 7));
        bRadioButton1.setOpaque(false);
        bRadioButton1.setPreferredSize(new Dimension(50, 50));
        bRadioButton1.setMinimumSize(new Dimension(50, 50));
        bRadioButton1.setVerticalTextPosition(SwingConstants.TOP);
        bRadioButton1.setText(" Low");
        bRadioButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        bRadioButton1.setHorizontalAlignment(SwingConstants.CENTER);
        bRadioButton1.setMaximumSize(new Dimension(50, 50));
        bRadioButton1.setBounds(new Rectangle(26, 40, 48, 34));
        bRadioButton2.setOpaque(false);
        bRadioButton2.setPreferredSize(new Dimension(50, 50));
        bRadioButton2.setMinimumSize(new Dimension(50, 50));
        bRadioButton2.setVerticalTextPosition(SwingConstants.TOP);
        bRadioButton2.setText(" Normal");
        bRadioButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        bRadioButton2.setHorizontalAlignment(SwingConstants.CENTER);
        bRadioButton2.setMaximumSize(new Dimension(50, 50));
        bRadioButton2.setBounds(new Rectangle(71, 40, 48, 34));
        bRadioButton3.setOpaque(false);
        bRadioButton3.setPreferredSize(new Dimension(50, 50));
        bRadioButton3.setMinimumSize(new Dimension(50, 50));
        bRadioButton3.setVerticalTextPosition(SwingConstants.TOP);
        bRadioButton3.setText(" High");
        bRadioButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        bRadioButton3.setHorizontalAlignment(SwingConstants.CENTER);
        bRadioButton3.setMaximumSize(new Dimension(50, 50));
        bRadioButton3.setBounds(new Rectangle(123, 40, 48, 34));
        bRadioButton4.setOpaque(false);
        bRadioButton4.setPreferredSize(new Dimension(50, 50));
        bRadioButton4.setMinimumSize(new Dimension(50, 50));
        bRadioButton4.setVerticalTextPosition(SwingConstants.TOP);
        bRadioButton4.setText(" Urgent");
        bRadioButton4.setHorizontalTextPosition(SwingConstants.CENTER);
        bRadioButton4.setHorizontalAlignment(SwingConstants.CENTER);
        bRadioButton4.setMaximumSize(new Dimension(50, 50));
        bRadioButton4.setBounds(new Rectangle(171, 40, 48, 34));
        bRadioButton5.setOpaque(false);
        bRadioButton5.setPreferredSize(new Dimension(50, 50));
        bRadioButton5.setMinimumSize(new Dimension(50, 50));
        bRadioButton5.setVerticalTextPosition(SwingConstants.TOP);
        bRadioButton5.setText(" Exactly");
        bRadioButton5.setHorizontalTextPosition(SwingConstants.CENTER);
        bRadioButton5.setHorizontalAlignment(SwingConstants.CENTER);
        bRadioButton5.setMaximumSize(new Dimension(50, 50));
        bRadioButton5.setBounds(new Rectangle(219, 40, 48, 34));
        // Every state change of the "Exactly" button re-runs the visibility toggle for the
        // scheduling row.
        bRadioButton5.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                bRadioButton5_stateChanged(e);
            }
        });
        // The scheduling row widgets start both disabled and hidden; bRadioButton5_stateChanged
        // changes only their visibility.
        bLabel3.setEnabled(false);
        bLabel3.setVisible(false);
        bLabel3.setText("After:");
        bLabel3.setBounds(new Rectangle(0, 7, 32, 15));
        jPanel1.setOpaque(false);
        // jPanel1 also has a null layout, so the bounds of its children are relative to jPanel1,
        // not to this panel.
        jPanel1.setBounds(new Rectangle(268, 52, 199, 28));
        jPanel1.setLayout(null);
        bTextField1.setEnabled(false);
        bTextField1.setVisible(false);
        bTextField1.setText("2");
        bTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
        bTextField1.setBounds(new Rectangle(29, 4, 25, 20));
        bComboBox1.setEnabled(false);
        bComboBox1.setVisible(false);
        bComboBox1.setBounds(new Rectangle(57, 4, 61, 20));
        bLabel4.setEnabled(false);
        bLabel4.setVisible(false);
        bLabel4.setAlignmentX((float) 0.5);
        bLabel4.setText("At:");
        bLabel4.setBounds(new Rectangle(119, 7, 18, 15));
        bTextField2.setEnabled(false);
        bTextField2.setVisible(false);
        bTextField2.setText("11:00 PM");
        bTextField2.setBounds(new Rectangle(134, 4, 52, 20));
        bHorizontalSeparator3.setBounds(new Rectangle(20, 142, 447, 15));
        bCheckBox7.setText("Use PPD Parameters");
        bCheckBox7.setBounds(new Rectangle(34, 170, 150, 18));
        bCheckBox8.setText("Use Pipeline Mode");
        bCheckBox8.setBounds(new Rectangle(34, 190, 118, 18));
        bCheckBox9.setText("Search Resource Center When Information Is Missing");
        bCheckBox9.setBounds(new Rectangle(34, 150, 480, 18));        
        bHorizontalSeparator4.setBounds(new Rectangle(67, 91, 399, 4));
        bLabel7.setForeground(BUI.getColor("brisque.COLOR_55_114_164"));
        bLabel7.setBounds(new Rectangle(20, 80, 61, 20));
        bLabel7.setText("Status");
        bLabel8.setText("Job Ticket Status : ");
        bLabel8.setBounds(new Rectangle(36, 106, 115, 20));
        bComboBox3.setBounds(new Rectangle(130, 107, 115, 20));
        bHorizontalSeparator5.setBounds(new Rectangle(20, 216, 447, 15));
        bLabel9.setBounds(new Rectangle(23, 232, 268, 20));
        bLabel9.setText("Brisque Station for cluster mode processes : ");
        bComboBox4.setBounds(new Rectangle(245, 233, 115, 20));
        this.add(bLabel1, null);
        this.add(bHorizontalSeparator1, null);
        this.add(jPanel1, null);
        jPanel1.add(bLabel3, null);
        jPanel1.add(bLabel4, null);
        jPanel1.add(bTextField1, null);
        jPanel1.add(bComboBox1, null);
        jPanel1.add(bTextField2, null);
        this.add(bRadioButton2, null);
        this.add(bRadioButton1, null);
        this.add(bRadioButton3, null);
        this.add(bRadioButton4, null);
        this.add(bRadioButton5, null);
        this.add(bCheckBox9, null);
        this.add(bCheckBox8, null);
        this.add(bCheckBox7, null);
        this.add(bComboBox3, null);
        this.add(bHorizontalSeparator3, null);
        this.add(bLabel7, null);
        this.add(bHorizontalSeparator4, null);
        this.add(bLabel8, null);
        this.add(bHorizontalSeparator5, null);
        this.add(bLabel9, null);
        this.add(bComboBox4, null);

        // Putting the five priority buttons in one ButtonGroup lets at most one be selected at a
        // time.
        buttonGroup1.add(bRadioButton1);
        buttonGroup1.add(bRadioButton2);
        buttonGroup1.add(bRadioButton3);
        buttonGroup1.add(bRadioButton4);
        buttonGroup1.add(bRadioButton5);
        priorityButtons = new JRadioButton[] {bRadioButton1, bRadioButton2, bRadioButton3, bRadioButton4, bRadioButton5};
    }

    protected void setUIValues() {

        int priority = propertiesParams.getPriority();
        // Maps the stored number to a button, e.g. priority 3 selects index 2 ("High"); any value
        // outside 1..5 leaves the buttons as they are.
        if (priority > 0 && priority <= 5) {
            priorityButtons[priority-1].setSelected(true);
        }
        bCheckBox9.setSelected(propertiesParams.getUseRCdata());
        bCheckBox7.setSelected(propertiesParams.getUsePPD());
        bCheckBox8.setSelected(propertiesParams.getPipeLineMode());
        // A null or empty list adds nothing, leaving only "none" in the combo.
        String[] jtStatusList = propertiesLogic.jteUtils.getJobTicketStatusList();
        String jts;
        if (jtStatusList !=null && jtStatusList.length > 0) {
            for (int i = 0; i<jtStatusList.length; i++) {
                jts = jtStatusList[i];
                bComboBox3.addItem(jts);
            }
        }

        String selectedStatus = propertiesParams.getSelectedJTStatus();
        // A null stored status keeps the combo's current selection.
        if (selectedStatus != null) {
            bComboBox3.setSelectedItem(selectedStatus);
        }

        // PPD option stays editable only in states 0 and 2; in state 3 pipeline mode also depends on validity
        int jteState = propertiesLogic.jteUtils.getJTEState();
        switch (jteState) {
            case 0 :
            case 2 :
                break;
            case 3 :
                bCheckBox7.setEnabled(false);
                if (!propertiesLogic.jteUtils.isValidForPipeline()) {
                    bCheckBox8.setEnabled(false);
                }
                break;
            // Any state other than 0, 2 or 3 disables only the PPD option and leaves pipeline mode
            // editable.
            default :
                bCheckBox7.setEnabled(false);
                break;
        }

        // Called after the switch, so the checkbox is passed along with its enabled state already
        // set for the current JTE state.
        propertiesLogic.jteUtils.setPipeLineCB(bCheckBox8);

        if (propertiesParams.isCluster()) {
            System.out.println("Properties Dialog : Cluster Mode ");
            Stations stations = propertiesLogic.jteUtils.getStations();
            String[] names = stations.getNames();
            System.out.println("names = " + BUtils.arrayToString(names));
            // Collects only station names whose type passes the filter; for example names A (type
            // 1), B (type 2) and C (type 0) give the list A, C.
            Vector filtered = new Vector();
            for (int i=0; i < names.length; i++) {
                int type = stations.getType(names[i]);
                System.out.println("type = " + type);
                // only station types 1 and 0 can run cluster mode processes
                if (type == 1 || type == 0) {
                    filtered.addElement(names[i]);
                }
            }

            System.out.println("filtered = " + filtered);
            // Appended after the initial "Pool" entry, keeping the filtered order.
            for (int i=0; i < filtered.size(); i++) {
                bComboBox4.addItem(filtered.elementAt(i));
            }

            String selClustStation = propertiesParams.getSelectedClusterStation();
            // A null stored station keeps the current combo selection, which is "Pool" on first
            // fill.
            if (selClustStation != null) {
                bComboBox4.setSelectedItem(selClustStation);
            }

        } else {
            // Outside cluster mode the station label, combo and separator are hidden;
            // getValuesFromUI also skips the station in this case.
            System.out.println("Properties Dialog : NOT Cluster Mode ");
            bHorizontalSeparator5.setVisible(false);
            bComboBox4.setVisible(false);
            bLabel9.setVisible(false);
        }
    }

    /**
     * Copies every control back into PropertiesParams; PropertiesPanel.getValuesFromUI calls this
     * before the params are saved.
     */
    public void getValuesFromUI() {
        int i ;
        // Stops at the first selected button, so i is its index.
        for (i=0; i<priorityButtons.length; i++) {
            if (priorityButtons[i].isSelected()) {
                break;
            }
        }

        // Reverses the mapping in setUIValues: "Urgent" at index 3 is stored as priority 4.
        propertiesParams.setPriority(i + 1);
        propertiesParams.setUseRCdata(bCheckBox9.isSelected());
        propertiesParams.setUsePPD(bCheckBox7.isSelected());
        propertiesParams.setPipeLineMode(bCheckBox8.isSelected());
        // Stores the text of the selected entry, which can be the initial "none".
        propertiesParams.setSelectedJTStatus(bComboBox3.getSelectedItem().toString());

        if (propertiesParams.isCluster()) {
            // Only in cluster mode; the stored value may be the initial "Pool" entry.
            propertiesParams.setSelectedClusterStation(bComboBox4.getSelectedItem().toString());
        }
    }

    /**
     * Visibility is recomputed from isSelected on every change event, so repeated events for the
     * same button state leave the row unchanged.
     */
    void bRadioButton5_stateChanged(ChangeEvent e) {
        boolean visible = bRadioButton5.isSelected()==true;
        bLabel3.setVisible( visible);
        bTextField1.setVisible(visible);
        bComboBox1.setVisible(visible);
        bLabel4.setVisible(visible);
        bTextField2.setVisible(visible);
    }
}
