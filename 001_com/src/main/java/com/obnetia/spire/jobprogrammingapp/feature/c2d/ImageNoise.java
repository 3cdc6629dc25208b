package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A class to represent the "imageNoise" GUI - responsible for indicating whether
 * image noise should be applied or not.
 * When this GUI is used to define this property, no other parameters are relevant
 * or have to be set for a valid data.
 */
public class ImageNoise extends SimpleGuiFeature {

    //components:

    /** check box for setting image noise on/off.
     */
    SCheckBox useImageNoiseCheckBox = new SCheckBox();

    /**
     * the image position ui values.
     */
    protected Hashtable m_imagePosWidgets = null;

    /**
     * Constructor
     */
    public ImageNoise() {
        try {
            jbInit();
            initGui();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Initialize all the GUI components.
     */
    private void initGui() {
        setTitleText(m_resourceBundle.getString("Image_noise_options"));
        useImageNoiseCheckBox.setText(m_resourceBundle.getString("Apply_image_noise"));
        useImageNoiseCheckBox.setBounds(new Rectangle(0, 28, 290, 20));
    }

    /**
     * This method initialize the feature from the model; this feature needs
     * nothing from it.
     * @param jtm The current JT model.
     */
    public void init(JTModel jtm) {
    }

    /**
     * This method return a vector of the key names this feature handles.
     * @return a vector of key names for the JobData object.
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("AddNoiseToCT");
        return resVector;
    }

    /**
     * This method return vector containing ReportData items containing the data
     * necessary to generate a job report related to this feature.
     * @param model represents the JT model.
     * @param data represents the JobData object that hold this
     *             feature data.
     * @return a vector with the correct data related to this feature.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            // AddNoiseToCT, YESNO, Image Noise present (YES) or absent (NO),
            int value = ((Integer)data.getCurrentValue("AddNoiseToCT")).intValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Image_noise"), 3);
            if (value == 0) { //No
                reportData.setValue(m_resourceBundle.getString("No"));
            }
            else { //Yes
                reportData.setValue(m_resourceBundle.getString("Yes"));
            }
            resVector.addElement(reportData);
        }
        catch (Exception e) {
        }
        return resVector;
    }

    /**
     * Return the feature GUI title
     * @return the feature title
     */
    public String getTitle() {
        return m_resourceBundle.getString("Image_noise");
    }

    /**
     * Setting the GUI to reflect the current JobData data for this feature.
     * @param data the JobData object holding data for the feature related to this
     *        GUI component.
     * @return empty string.
     */
    public String setView(JobData data) {
        String res = "";
        try {
            if (data != null) {
                // Any non-zero level shows as checked. The level is not kept, so unchecking and
                // checking again writes 10.
                int noiseLevel = ((Integer)data.getCurrentValue("AddNoiseToCT")).intValue();
                useImageNoiseCheckBox.setSelected(noiseLevel != 0);
            }
        }
        catch (Exception e) {
        }
        return res;
    }

    /**
     * Updating the GUI to reflect changes in the current values for this feature.
     * @param currentValues represents the current values to set in the GUI.
     *             This hashtable has key equivalent to the key name used in the {@link #getFeatureKeyNames} method,
     *             with the correct corresponding values.
     * @return empty string.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        try {
            // The value is applied only when the key is present; other changes are ignored.
            if ((currentValues != null) && (currentValues.containsKey("AddNoiseToCT"))) {
                int noiseLevel = ((Integer)currentValues.get("AddNoiseToCT")).intValue();
                useImageNoiseCheckBox.setSelected(noiseLevel != 0);
            }
        }
        catch (Exception e) {
        }
        return res;
    }

    /**
     * This method return the current GUI value for the property according to current
     * data. It is used to get the value for table display of this property.
     * @param data the JobData object holding data for the feature related to this
     *        GUI component.
     * @return the value related to the property of this GUI component.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                if (((Integer)data.getCurrentValue("AddNoiseToCT")).intValue() !=0) {
                    res = m_resourceBundle.getString("Yes");
                }
                else {
                    res = m_resourceBundle.getString("No");
                }
            }
        }
        catch (Exception e) {
        }
        return res;
    }

    /** Update feature model data after a user changed the checkBox state.
     * @param e ItemEvent to check its state to see if checkBox is checked/unchecked.
     */
    void useImageNoiseCheckBoxChanged(ItemEvent e) {
        if (m_loaded) {
            boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
            Hashtable valuesChanged = new Hashtable();
            if (selected) {
                // The checked state always writes 10, and the unchecked state writes 0.
                valuesChanged.put("AddNoiseToCT", new Integer(10));
            }
            else {
                valuesChanged.put("AddNoiseToCT", new Integer(0));
            }

            // let the container Job handle the changes
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /** Update feature model data after a user clicked the checkBox.
     * @param e ActionEvent.
     */
    void useImageNoiseCheckBox_actionPerformed(ActionEvent e) {
        // m_loaded is never set in this class, so whether changes are fired depends on the
        // superclass.
        if (m_loaded) {
            boolean selected = (useImageNoiseCheckBox.isSelected());
            Hashtable valuesChanged = new Hashtable();
            if (selected) {
                valuesChanged.put("AddNoiseToCT", new Integer(10));
            }
            else {
                valuesChanged.put("AddNoiseToCT", new Integer(0));
            }

            // let the container Job handle the changes
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /** Component initialization.
     * @throws java.lang.Exception Exception
     */
    private void jbInit() throws Exception  {
        // This placeholder text is replaced by the resource text in initGui, which runs after
        // jbInit.
        useImageNoiseCheckBox.setText("bCheckBox1bCheckBox2bCheckBox3bCheckBox4bCheckBox5");
        useImageNoiseCheckBox.setBounds(new Rectangle(0, 28, 290, 20));
        useImageNoiseCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                useImageNoiseCheckBox_actionPerformed(e);
            }
        });
        add(useImageNoiseCheckBox, null);
    }
}
