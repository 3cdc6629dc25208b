/*
 * Shows one check box for the job value "TrayAlignmentFlow", loads it from job data or from change
 * tables, and reports it as localized Yes or No text. A click on the box is published through
 * fireFeaturePropertyChanged, but only while the inherited m_loaded flag is set. Clearing the box
 * also resets the four image shift values, turns off "ImagePosSameSides" and moves both sides to
 * the centered image position. The centered position comes from the widget values that init
 * stores, so init must run before the user can clear the box.
 */
package com.obnetia.spire.jobprogrammingapp.feature.allagash;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Hashtable;
import java.util.Vector;

public class TrayAlignment extends SimpleGuiFeature {
    /**
     * Mirrors "TrayAlignmentFlow"; the action listener added in jbInit is the path that turns user
     * clicks into change events.
     */
    SCheckBox useTrayAlignmentCheckBox = new SCheckBox();

    /**
     * Widget values read from the JT model under "ImagePos"; null until init runs, and the
     * unchecking branch reads "ImagePosCenter" from it.
     */
    protected Hashtable m_imagePosWidgets = null;

    /**
     * jbInit builds and wires the box first, then initGui replaces its text with localized
     * strings; an exception is printed and the feature stays as far as it was built.
     */
    public TrayAlignment() {
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        setTitleText(m_resourceBundle.getString("Tray_alignment_options"));
        useTrayAlignmentCheckBox.setText(m_resourceBundle.getString("Use_tray_alignment_settings"));
        useTrayAlignmentCheckBox.setBounds(new Rectangle(0, 28, 290, 20));
    }

    protected void setGuiTestablityNames() {
        useTrayAlignmentCheckBox.setName(JobProgrammingIDsDefs.useTrayAlignmentCheckBox.getID());
    }

    public void init(JTModel model) {
        // Get the image position values from the JT model
        m_imagePosWidgets = model.getWidgetsValues("ImagePos");
    }

    /**
     * The single job key this feature reads and writes.
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("TrayAlignmentFlow");
        return resVector;
    }

    /**
     * Builds one report row labeled with the localized tray alignment text, set to Yes or No; a
     * missing or non-Boolean value throws inside the try and an empty vector is returned.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            boolean value = ((Boolean) data.getCurrentValue("TrayAlignmentFlow")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Tray_alignment"), 3);
            if (value) {
                reportData.setValue(m_resourceBundle.getString("Yes"));
            } else {
                reportData.setValue(m_resourceBundle.getString("No"));
            }
            resVector.addElement(reportData);
        } catch (Exception e) {
        }
        return resVector;
    }

    public String getTitle() {
        return m_resourceBundle.getString("Tray_alignment");
    }

    /**
     * Always returns an empty string; a missing value causes an exception that is swallowed,
     * leaving the box unchanged.
     */
    public String setView(JobData data) {
        String res = "";
        try {
            if (data != null) {
                Boolean trayAlignment = (Boolean) data.getCurrentValue("TrayAlignmentFlow");
                useTrayAlignmentCheckBox.setSelected(trayAlignment.booleanValue());
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Acts only when the change table holds the key, so partial tables about other values leave
     * the box as it is.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        try {
            if (currentValues != null) {
                if (currentValues.containsKey("TrayAlignmentFlow")) {
                    Boolean trayAlignment;
                    trayAlignment = (Boolean) currentValues.get("TrayAlignmentFlow");
                    useTrayAlignmentCheckBox.setSelected(trayAlignment.booleanValue());
                }
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Returns Yes or No text, or an empty string when data is null or the value is missing.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                //Tray alignment flow
                if (((Boolean) data.getCurrentValue("TrayAlignmentFlow")).booleanValue()) {
                    res = m_resourceBundle.getString("Yes");
                } else {
                    res = m_resourceBundle.getString("No");
                }
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Not registered in jbInit; only the action listener is wired.
     */
    void useTrayAlignmentCheckBoxChanged(ItemEvent e) {
        if (m_loaded) {
            boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("TrayAlignmentFlow", new Boolean(selected));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Checking the box fires a table with one entry; clearing it fires eight entries: the flag,
     * four shifts of 0.0, SameSides false, and both sides set to the same "ImagePosCenter" value.
     */
    void useTrayAlignmentCheckBox_actionPerformed(ActionEvent e) {
        if (m_loaded) {
            boolean selected = useTrayAlignmentCheckBox.isSelected();
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("TrayAlignmentFlow", new Boolean(selected));
            if (!selected) {
                // When tray alignment is turned off, the image shift
                // values are reset to 0
                valuesChanged.put("ImageShiftX1", new Float(0.0));
                valuesChanged.put("ImageShiftY1", new Float(0.0));
                valuesChanged.put("ImageShiftX2", new Float(0.0));
                valuesChanged.put("ImageShiftY2", new Float(0.0));

                // When tray alignment is turned off, always turn off
                // the "Same as side 1" to be False
                valuesChanged.put("ImagePosSameSides", new Boolean(false));

                // Both sides go back to the centered image position
                valuesChanged.put("ImagePosSide1", (Integer) m_imagePosWidgets.get("ImagePosCenter"));
                valuesChanged.put("ImagePosSide2", (Integer) m_imagePosWidgets.get("ImagePosCenter"));
            }
            fireFeaturePropertyChanged(valuesChanged);
        }
    }


    private void jbInit() throws Exception {
        useTrayAlignmentCheckBox.setText(
                "bCheckBox1bCheckBox2bCheckBox3bCheckBox4bCheckBox5");
        useTrayAlignmentCheckBox.setBounds(new Rectangle(0, 28, 290, 20));
        // Changes are picked up through action events, so only this handler publishes user clicks.
        useTrayAlignmentCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                useTrayAlignmentCheckBox_actionPerformed(e);
            }
        });
        add(useTrayAlignmentCheckBox, null);

    }
}
