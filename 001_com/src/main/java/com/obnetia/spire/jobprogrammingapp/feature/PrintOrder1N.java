/*
 * A panel of two radio buttons choosing whether pages print from first to last or from last to
 * first, backed by the single Boolean job key GuiRevertPrintOrder: true means N to 1 and false
 * means 1 to N. setView and updateView select the matching button and return its label, and
 * getValue returns that label without touching the buttons. Clicking a button sends the matching
 * Boolean back through fireFeaturePropertyChanged. No init step is needed, since labels come
 * straight from the resource bundle, and a hidden dummy button lets clearView deselect both
 * choices.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class PrintOrder1N extends SimpleGuiFeature {

    SRadioButton nTOneSRadioButton = new SRadioButton();
    SRadioButton oneTNSRadioButton = new SRadioButton();

    SLabel        nTOneIconSLabel = new SLabel();
    SLabel        oneTNIconSLabel = new SLabel();

    ButtonGroup group = new ButtonGroup();

    SRadioButton dummySRadioButton = new SRadioButton();

    public static final String IMAGE_1TN = "Images/JTParamsImages/PrintOrder/Print order 1-N.gif";
    public static final String IMAGE_NT1 = "Images/JTParamsImages/PrintOrder/Print order N-1.gif";

    public PrintOrder1N() {
        try {
            jbInit();
            // jbInit must run first because it sets the button labels that setView and getValue
            // return; a failure is printed and leaves the panel partly built.
            setTitleText(m_resourceBundle.getString("Print_order_options"));
            loadIcons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void loadIcons() {
        loadIcon(IMAGE_1TN, oneTNIconSLabel);
        loadIcon(IMAGE_NT1, nTOneIconSLabel);
    }

    @Override
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("GuiRevertPrintOrder");
        return resVector;
    }

    @Override
    protected void setGuiTestablityNames() {
        nTOneSRadioButton.setName(JobProgrammingIDsDefs.nTOneRadioButton.getID());
        oneTNSRadioButton.setName(JobProgrammingIDsDefs.oneTNRadioButton.getID());
    }

    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            // A missing or non-Boolean value makes the cast or booleanValue throw, and the catch
            // then returns an empty vector with no row at all.
            Boolean value = (Boolean) data.getCurrentValue("GuiRevertPrintOrder");
            ReportData reportData = new ReportData( m_resourceBundle.getString("Print_order"), 3);
            // if the value is true from N to 1 , else from 1 to N
            if (value.booleanValue())
                reportData.setValue(m_resourceBundle.getString("From_N_to_1"));
            else
                reportData.setValue(m_resourceBundle.getString("From_1_to_N"));
            resVector.addElement(reportData);
        } catch (Exception ex) {
            // empty
        }
        return resVector;
    }

    @Override
    public String getTitle() {
        return m_resourceBundle.getString("Print_order");
    }

    public String setView(JobData data) {
        String res = "";
        try {
            if (data != null) {
                Boolean value = (Boolean) data.getCurrentValue("GuiRevertPrintOrder");
                // A null value throws here, and the swallowed exception leaves the selection
                // unchanged and returns "".
                if (value.booleanValue()) {
                    group.setSelected(nTOneSRadioButton.getModel(), true);
                    res = nTOneSRadioButton.getText();
                }
                else {
                    group.setSelected(oneTNSRadioButton.getModel(), true);
                    res = oneTNSRadioButton.getText();
                }
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * When the change set lacks the key, the label of the visible button already selected is
     * returned; after clearView, with the dummy selected, that falls through to the 1-to-N label.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        try {
            if (currentValues != null &&
                currentValues.containsKey("GuiRevertPrintOrder")) {
                Boolean value = (Boolean) currentValues.get("GuiRevertPrintOrder");
                if (value.booleanValue()) {
                    group.setSelected(nTOneSRadioButton.getModel(), true);
                    res = nTOneSRadioButton.getText();
                }
                else {
                    group.setSelected(oneTNSRadioButton.getModel(), true);
                    res = oneTNSRadioButton.getText();
                }

            }
            else if (group.isSelected(nTOneSRadioButton.getModel()))
                res = nTOneSRadioButton.getText();
            else
                res = oneTNSRadioButton.getText();
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Reads the same key as setView and returns the same label, but only reads.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                Boolean value = (Boolean) data.getCurrentValue("GuiRevertPrintOrder");
                if (value.booleanValue())
                    res = nTOneSRadioButton.getText();
                else
                    res = oneTNSRadioButton.getText();
            }
        } catch (Exception e) {
        }
        return res;
    }

    public void clearView() {
        // Selecting the invisible dummy clears both visible choices without firing their handlers.
        group.setSelected(dummySRadioButton.getModel(), true);
    }

    void nTOneSRadioButton_actionPerformed(ActionEvent e) {
        // Fires only when the button ends up selected; N to 1 is sent as true.
        if (nTOneSRadioButton.isSelected()) {
            Hashtable valuesChanged =  new Hashtable();
            valuesChanged.put("GuiRevertPrintOrder",new Boolean(true));
            fireFeaturePropertyChanged(valuesChanged);
        }

    }

    void oneTNSRadioButton_actionPerformed(ActionEvent e) {
        // 1 to N is sent as false.
        if (oneTNSRadioButton.isSelected()) {
            Hashtable valuesChanged =  new Hashtable();
            valuesChanged.put("GuiRevertPrintOrder",new Boolean(false));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    private void jbInit() throws Exception {
        // A null layout makes the setBounds calls decide every position.
        this.setLayout(null);
        nTOneSRadioButton.setText(m_resourceBundle.getString("From_N_to_1"));
        nTOneSRadioButton.setBounds(new Rectangle(32, 65, 150, 20));
        nTOneSRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                nTOneSRadioButton_actionPerformed(e);
            }
        });
        oneTNSRadioButton.setText(m_resourceBundle.getString("From_1_to_N"));
        // 1 to N takes the top row (y=31) and N to 1 the second (y=65), each with its 26x26 icon
        // at x=0 three pixels higher.
        oneTNSRadioButton.setBounds(new Rectangle(32, 31, 150, 20));
        oneTNSRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                oneTNSRadioButton_actionPerformed(e);
            }
        });
        nTOneIconSLabel.setText("");
        nTOneIconSLabel.setBounds(new Rectangle(0, 62, 26, 26));
        oneTNIconSLabel.setText("");
        oneTNIconSLabel.setBounds(new Rectangle(0, 28, 26, 26));

        dummySRadioButton.setText("bRadioButton1");
        dummySRadioButton.setBounds(new Rectangle(52, 161, 94, 24));
        // The dummy is placed below the visible rows and hidden; it joins the group first so
        // clearView can select it.
        dummySRadioButton.setVisible(false);
        group.add(dummySRadioButton);
        group.add(nTOneSRadioButton);
        group.add(oneTNSRadioButton);
        add(nTOneSRadioButton, null);
        add(oneTNSRadioButton, null);
        add(nTOneIconSLabel, null);
        add(oneTNIconSLabel, null);
        add(dummySRadioButton, null);
    }
}
