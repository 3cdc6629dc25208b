package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Margins Gui feature.  This feature displays the value of the Margins Options, Gutter
 * Size, Spine Trim Size to the User.
 *
 *
 */
public class ImpositionMargins extends ImpositionBaseGuiFeature {
    /**
     * The Margins SLabel
     **/
    SLabel marginsSLabel = new SLabel();
    /**
     * The Gutter SLabel
     **/
    SLabel gutterSLabel = new SLabel();
    /**
     * The Spine SLabel
     **/
    SLabel spineSLabel = new SLabel();
    /**
     * The Margins Unit SLabel
     **/
    SLabel marginsUnitsSLabel = new SLabel();
    /**
     * The Gutter Unit SLabel
     **/
    SLabel gutterUnitsSLabel = new SLabel();
    /**
     * The Spine Unit SLabel
     **/
    SLabel spineUnitsSLabel = new SLabel();
    /**
     * The Margins SSpinner
     **/
    SSpinner marginsJSpinner = new SSpinner();
    /**
     * The Gutter SSpinner
     **/
    SSpinner gutterJSpinner = new SSpinner();
    /**
     * The Spine SSpinner
     **/
    SSpinner spineJSpinner = new SSpinner();
    /**
     * The Margins SSpinnerNumberModel
     **/
    SSpinnerNumberModel marginsModel = new SSpinnerNumberModel(new Float(0), new Float(0), new Float(Float.MAX_VALUE), new Float(1));
    /**
     * The Gutter SSpinnerNumberModel
     **/
    SSpinnerNumberModel gutterModel = new SSpinnerNumberModel(new Float(0), new Float(0), new Float(Float.MAX_VALUE), new Float(1));
    /**
     * The Spine SSpinnerNumberModel
     **/
    SSpinnerNumberModel spineModel = new SSpinnerNumberModel(new Float(0), new Float(0), new Float(Float.MAX_VALUE), new Float(1));
    /**
     * The SLabel for the Images icon
     **/
    SLabel iconSLabel = new SLabel();
    /**
     * The first SLabel for the Margin Text
     **/
    SLabel margin1SLabel = new SLabel();
    /**
     * Second SLabel for the Margin Text
     **/
    SLabel margin2SLabel = new SLabel();
    /**
     * First SLabel for the Gutter Text
     **/
    SLabel gutter1SLabel = new SLabel();
    /**
     * Second SLabel for the Gutter Text
     **/
    SLabel gutter2SLabel = new SLabel();
    /**
     * SLabel for the Spine Text
     **/
    SLabel spine2SLabel = new SLabel();
    /**
     * Holds whether the current units display are milimeters or inches
     */
    protected boolean m_unitsMM = true;
    /**
     * Holds the values of ImpositionMethod (mapped to list values)
     **/
    protected Hashtable m_methodWidgetsValues = null;

    /**
     * The path of the margins image
     */
    public final static String IMAGE = "Images/JTParamsImages/ImpositionMargins/margin.gif";

    /**
     * Constructor
     */
    public ImpositionMargins() {
        try {
            // Listeners are added in jbInit before initGui calls setModel. Swapping the model
            // fires change events, but m_loaded is expected to be false at that point, so no
            // change is reported.
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will init the GUI items on this ImpostionMargins UI panel.
     */
    private void initGui() {
        setTitleText(m_resourceBundle.getString("Margins_options"));
        setConstraintLabelText(m_resourceBundle.getString("Imposition_inactive"));

        loadIcons();
        marginsSLabel.setText(m_resourceBundle.getString("Margins_size_"));
        marginsSLabel.setBounds(new Rectangle(0, 28, 170, 20));

        gutterSLabel.setText(m_resourceBundle.getString("Gutter_size_"));
        gutterSLabel.setBounds(new Rectangle(0, 54, 170, 20));

        spineSLabel.setText(m_resourceBundle.getString("Spine_trim_size_"));
        spineSLabel.setBounds(new Rectangle(0, 80, 170, 20));

        marginsUnitsSLabel.setText(m_resourceBundle.getString("mm"));
        marginsUnitsSLabel.setBounds(new Rectangle(245, 28, 60, 20));

        gutterUnitsSLabel.setText(m_resourceBundle.getString("mm"));
        gutterUnitsSLabel.setBounds(new Rectangle(245, 54, 60, 20));

        spineUnitsSLabel.setText(m_resourceBundle.getString("mm"));
        spineUnitsSLabel.setBounds(new Rectangle(245, 80, 60, 20));

        marginsJSpinner.setBounds(new Rectangle(180, 28, 60, 20));

        gutterJSpinner.setBounds(new Rectangle(180, 54, 60, 20));

        spineJSpinner.setBounds(new Rectangle(180, 80, 60, 20));

        // Each model allows 0 up to Float.MAX_VALUE, so negative sizes cannot be entered. The
        // initial step of 1 suits the mm default of m_unitsMM.
        marginsJSpinner.setModel(marginsModel);
        gutterJSpinner.setModel(gutterModel);
        spineJSpinner.setModel(spineModel);

        // The bounds of the icon and the caption labels below are laid out to sit around the
        // margin image; moving one usually means moving the others.
        iconSLabel.setBounds(new Rectangle(55, 130, 147, 112));

        margin1SLabel.setText(m_resourceBundle.getString("Margin"));
        margin1SLabel.setBounds(new Rectangle(0, 112, 88, 20));
        margin1SLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        margin1SLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));

        gutter1SLabel.setText(m_resourceBundle.getString("Gutter"));
        gutter1SLabel.setBounds(new Rectangle(118, 112, 100, 20));
        gutter1SLabel.setHorizontalAlignment(SwingConstants.LEFT);
        gutter1SLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));

        margin2SLabel.setText(m_resourceBundle.getString("Margin"));
        margin2SLabel.setBounds(new Rectangle(203, 138, 80, 20));
        margin2SLabel.setHorizontalAlignment(SwingConstants.LEFT);
        margin2SLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));

        gutter2SLabel.setText(m_resourceBundle.getString("Gutter"));
        gutter2SLabel.setBounds(new Rectangle(0, 175, 52, 20));
        gutter2SLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        gutter2SLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));

        spine2SLabel.setText(m_resourceBundle.getString("Spine_trim_size"));
        spine2SLabel.setBounds(new Rectangle(0, 238, 255, 20));
        spine2SLabel.setHorizontalAlignment(SwingConstants.CENTER);
        spine2SLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
    }

    /**
     * This method loads the margins image into the icon label of the ImpositionMargins UI
     */
    protected void loadIcons() {
        loadIcon(IMAGE, iconSLabel);
    }

    /**
     * This method is used to get the Gui feature keys that listen to value changes from the server.
     *
     * @return Vector the list of keys names that this feature displays to user.
     */

    public Vector getFeatureKeyNames() {
        // These keys must match the ones read in setView, updateView and getValue. CONFIG_IsMM and
        // ImpositionMethod are listed so that a change in units or method also refreshes this
        // view.
        Vector resVector = new Vector();

        resVector.add("ImpositionMarginSize");
        resVector.add("ImpositionGutterSize");
        resVector.add("ImpositionSpineTrimSize");
        resVector.add("CONFIG_IsMM");
        resVector.add("ImpositionMethod");

        return resVector;
    }

    /**
     * This method return a Vector of ReportData that are gathered by data currently in the
     * JobData.
     *
     * @param model this instance holds all the current possible value for the jobtracker parameters
     * @param data  the JobData that holds the current values of the parameters.  You should look there
     *              for the description of these values.
     * @return Vector of ReportData that are gathered by data currently in the JobData. This vector can be
     *         null if no report data is available.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        // Stays null when the ImpositionMethod value equals the "ImpositionMethodNone" entry, so
        // callers must handle a null result for the inactive case.
        Vector resVector = null;

        try {
            boolean impOn = true;
            Hashtable methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");

            Object methodValue = data.getCurrentValue("ImpositionMethod");

            // With no method value or no widget value table, imposition counts as on and the
            // report is still produced.
            if (methodValue != null && methodWidgetsValues != null)
                impOn = !methodValue.equals(methodWidgetsValues.get("ImpositionMethodNone"));

            if (impOn)  {
                resVector = new Vector();

                // Header row for the group. The count 3 matches the three size rows added below.
                ReportData reportData = new ReportData(m_resourceBundle.getString("Margins"), 3);
                resVector.addElement(reportData);

                // No null check here: a missing size throws NullPointerException at floatValue or
                // toString, and the empty catch then returns the partly filled vector, possibly
                // holding only the header entry.
                Float marginsValue = ((Float) data.getCurrentValue("ImpositionMarginSize"));
                Float gutterValue = ((Float) data.getCurrentValue("ImpositionGutterSize"));
                Float spineValue = ((Float) data.getCurrentValue("ImpositionSpineTrimSize"));

                boolean unitsMM = true;
                if (data.getCurrentValue("CONFIG_IsMM") != null) {
                    Boolean mmValue = ((Boolean) data.getCurrentValue("CONFIG_IsMM"));
                    if (mmValue != null)
                        unitsMM = mmValue.booleanValue();
                }

                // Report values are converted to inches at 4 digits when CONFIG_IsMM is false.
                // Values are stored in mm, so 25.4 mm is reported as 1.0.
                if (!unitsMM) {
                    double value = Utils.mmToInches(marginsValue.floatValue(), 4);
                    marginsValue = new Float(value);
                    value = Utils.mmToInches(gutterValue.floatValue(),4);
                    gutterValue = new Float(value);
                    value = Utils.mmToInches(spineValue.floatValue(), 4);
                    spineValue = new Float(value);
                }

                reportData = new ReportData(m_resourceBundle.getString("Margins_size"), marginsValue.toString(), 0);
                resVector.addElement(reportData);
                reportData = new ReportData(m_resourceBundle.getString("Gutter_size"), gutterValue.toString(), 0);
                resVector.addElement(reportData);
                reportData = new ReportData(m_resourceBundle.getString("Spine_trim_size"), spineValue.toString(), 0);
                resVector.addElement(reportData);
            }
        } catch (Exception e) {

        }

        return resVector;
    }


    /**
     * This method is used to initialize all the values needed from the model
     *
     * @param model is an instance of JTModel that will be the data object passed between methods through
     *              the Views.
     */
    public void init(JTModel model) {
        super.init(model);
        // Loaded only once. Later init calls keep the first table even if a different model is
        // passed.
        if (m_methodWidgetsValues == null) {
            m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
        }
    }

    /**
     * This method returns the feature title should be used by the feature when displays it.
     *
     * @return the feature title should be used by the feature when displays it.
     */
    public String getTitle() {
        return m_resourceBundle.getString("Margins");
    }

    /**
     * This method is used to refresh the view from current values that were loaded from the
     * server.
     *
     * @param data hold the current values for all the parameters in the format <key,value>
     * @return a String holding the display value for this view
     */
    public String setView(JobData data) {
        super.setView(data);
        // Cleared before any model write so that the spinner change listeners ignore the
        // programmatic setValue calls below; it is set back to true after the try block even if an
        // exception cut loading short.
        m_loaded = false;

        try {
            if (data != null) {
                Object methodValue = data.getCurrentValue("ImpositionMethod");
                setConstraintLabel(methodValue);

                Boolean mmValue;
                // A missing CONFIG_IsMM falls back to millimetres. A value that is not a Boolean
                // throws ClassCastException, which the empty catch swallows, leaving the fields as
                // they were.
                mmValue = ((Boolean) data.getCurrentValue("CONFIG_IsMM"));

                if (mmValue != null)
                    m_unitsMM = mmValue.booleanValue();
                else
                    m_unitsMM = true;

                Float marginsValue = ((Float) data.getCurrentValue("ImpositionMarginSize"));
                Float gutterValue = ((Float) data.getCurrentValue("ImpositionGutterSize"));
                Float spineValue = ((Float) data.getCurrentValue("ImpositionSpineTrimSize"));

                if (m_unitsMM) {
                    marginsUnitsSLabel.setText(m_resourceBundle.getString("mm"));
                    gutterUnitsSLabel.setText(m_resourceBundle.getString("mm"));
                    spineUnitsSLabel.setText(m_resourceBundle.getString("mm"));

                    marginsModel.setStepSize(new Float(1));
                    gutterModel.setStepSize(new Float(1));
                    spineModel.setStepSize(new Float(1));

                    if (marginsValue != null)
                        marginsModel.setValue(marginsValue);
                    if (gutterValue != null)
                        gutterModel.setValue(gutterValue);
                    if (spineValue != null)
                        spineModel.setValue(spineValue);
                } else {
                    marginsUnitsSLabel.setText(m_resourceBundle.getString("in"));
                    gutterUnitsSLabel.setText(m_resourceBundle.getString("in"));
                    spineUnitsSLabel.setText(m_resourceBundle.getString("in"));

                    // Inches use a step of 0.1 against 1 in mm, so one click in either unit moves
                    // by a comparable physical amount (0.1 in is 2.54 mm).
                    marginsModel.setStepSize(new Float(.1));
                    gutterModel.setStepSize(new Float(.1));
                    spineModel.setStepSize(new Float(.1));

                    // Each null value leaves its spinner at whatever it showed before, so a
                    // partial JobData updates only the keys it holds.
                    if (marginsValue != null) {
                        double inVal = Utils.mmToInches(marginsValue.floatValue(), 4);
                        marginsModel.setValue(new Float(inVal));
                    }

                    if (gutterValue != null) {
                        double inVal = Utils.mmToInches(gutterValue.floatValue(), 4);
                        gutterModel.setValue(new Float(inVal));
                    }

                    if (spineValue != null) {
                        double inVal = Utils.mmToInches(spineValue.floatValue(), 4);
                        spineModel.setValue(new Float(inVal));
                    }
                }

            }

        } catch (Exception e) {}

        m_loaded = true;

        // Built from the spinner models rather than from data, so the text shows the display unit
        // (inches when m_unitsMM is false) and also shows stale values for keys that were null.
        return getDisplayValue((Float) marginsModel.getValue(), (Float) gutterModel.getValue(), (Float) spineModel.getValue());
    }

    /**
     * This method sets the constraint label showing of this property view according to the
     * ImpositionMethod value.
     *
     * @param methodValue the current ImpositionMethod value.
     */
    protected void setConstraintLabel(Object methodValue) {
        boolean showLabel = false;

        // The label stays hidden when either the method value or the widget value table is
        // unknown. It is shown only when the method equals the "ImpositionMethodNone" entry.
        if (methodValue != null && m_methodWidgetsValues != null) {
            if (methodValue.equals(m_methodWidgetsValues.get("ImpositionMethodNone")))
                showLabel = true;
            else
                showLabel = false;
        }

        showConstraintLabelText(showLabel);
    }

    /**
     * This method returns the display value for current view
     *
     * @param marginsValue   Current Margins size
     * @param gutterValue    Current Gutter size
     * @param spineValue     Current Spine Trim size
     * @return String holding the display value
     */
    protected static String getDisplayValue(Float marginsValue, Float gutterValue, Float spineValue) {
        // Null values render as "null" through string concatenation rather than throwing an
        // exception.
        return marginsValue + ", " + gutterValue + ", " + spineValue;
    }

    /**
     * This method is used to refresh the view from the current values from the server. It is
     * also used to save the current values that were changed by the user and ready for saving into the
     * server.
     *
     * @param currentValues hold the current values for all the parameters for save purposes in the
     *                      format <key,value>
     * @return a String holding the display value for this view
     */
    public String updateView(Hashtable currentValues) {
        // Cleared for the same reason as in setView: the setValue calls below must not be reported
        // as user changes through fireFeaturePropertyChanged.
        m_loaded = false;

        try {
            if (currentValues != null) {
                Float marginsValue = ((Float) currentValues.get("ImpositionMarginSize"));
                Float gutterValue = ((Float) currentValues.get("ImpositionGutterSize"));
                Float spineValue = ((Float) currentValues.get("ImpositionSpineTrimSize"));

                // Uses the unit flag left by the last setView call, since currentValues carries no
                // CONFIG_IsMM entry that is read here. The incoming values are in mm and are
                // converted only for display.
                if (m_unitsMM) {
                    if (marginsValue != null)
                        marginsModel.setValue(marginsValue);
                    if (gutterValue != null)
                        gutterModel.setValue(gutterValue);
                    if (spineValue != null)
                        spineModel.setValue(spineValue);

                } else {
                    if (marginsValue != null) {
                        double inVal = Utils.mmToInches(marginsValue.floatValue(), 4);
                        marginsModel.setValue(new Float(inVal));
                    }

                    if (gutterValue != null) {
                        double inVal = Utils.mmToInches(gutterValue.floatValue(), 4);
                        gutterModel.setValue(new Float(inVal));
                    }

                    if (spineValue != null) {
                        double inVal = Utils.mmToInches(spineValue.floatValue(), 4);
                        spineModel.setValue(new Float(inVal));
                    }
                }

                Object methodValue = currentValues.get("ImpositionMethod");

                // A null method value leaves the constraint label as it was, unlike setView, which
                // passes null on and so hides the label.
                if (methodValue != null)
                    setConstraintLabel(methodValue);
            }
        } catch (Exception e) {}

        m_loaded = true;

        // Called after m_loaded is restored, so the base class sees the view in its loaded state.
        super.updateView(currentValues);

        return getDisplayValue((Float) marginsModel.getValue(), (Float) gutterModel.getValue(), (Float) spineModel.getValue());
    }

    /**
     * This method returns the value of this feature item to be displayed in the GUI
     *
     * @param data is a JobData instance that displays current information.
     * @return String holding the display value.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                boolean unitsMM = true;
                Boolean mmValue;
                // Defaults to millimetres when CONFIG_IsMM is absent, matching setView and
                // getReportData.
                mmValue = ((Boolean) data.getCurrentValue("CONFIG_IsMM"));
                if (mmValue != null) {
                    unitsMM = mmValue.booleanValue();
                }

                Float marginsValue = ((Float) data.getCurrentValue("ImpositionMarginSize"));
                Float gutterValue = ((Float) data.getCurrentValue("ImpositionGutterSize"));
                Float spineValue = ((Float) data.getCurrentValue("ImpositionSpineTrimSize"));

                // All three sizes must be present, otherwise the result is the empty string and
                // not a partial list.
                if ((marginsValue != null) && (gutterValue != null) && (spineValue != null)) {
                    if (!unitsMM) {
                        double inVal = Utils.mmToInches(marginsValue.floatValue(), 4);
                        marginsValue = new Float(inVal);

                        inVal = Utils.mmToInches(gutterValue.floatValue(), 4);
                        gutterValue = new Float(inVal);

                        inVal = Utils.mmToInches(spineValue.floatValue(), 4);
                        spineValue = new Float(inVal);
                    }

                    res = getDisplayValue(marginsValue, gutterValue, spineValue);
                }
            }
        } catch (Exception e) {}

        return res;
    }

    /**
     * This method handles any changes that were made to the marginsModel
     *
     * @param e a ChangeEvent that is fired by any change to the spinner component
     */
    void marginsJSpinner_stateChanged(ChangeEvent e) {
        // Skips events raised while setView or updateView write the models, so loading values from
        // the server never echoes them back as user edits. Those methods clear m_loaded before
        // writing and set it again after.
        if (m_loaded) {
            Hashtable valuesChanged = new Hashtable();

            Float marginsValue = (Float) marginsJSpinner.getValue();
            if (!m_unitsMM) {
                // The server always stores sizes in millimetres, so a value typed in inches is
                // converted back before it is reported. The inch to mm to inch round trip at 4
                // digits can shift the last digit slightly.
                double inVal = Utils.inchesToMm(marginsValue.floatValue(), 4);
                valuesChanged.put("ImpositionMarginSize", new Float(inVal));
            } else {
                valuesChanged.put("ImpositionMarginSize", marginsValue);
            }

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * This method handles any changes that were made to the gutterModel
     *
     * @param e a ChangeEvent that is fired by any change made to the spinner component
     */
    void gutterJSpinner_stateChanged(ChangeEvent e) {
        if (m_loaded) {
            Hashtable valuesChanged = new Hashtable();

            Float gutterValue = (Float) gutterJSpinner.getValue();
            if (!m_unitsMM) {
                // Converted back to millimetres because the server keeps this size in mm whatever
                // the display unit is.
                double inVal = Utils.inchesToMm(gutterValue.floatValue(), 4);
                valuesChanged.put("ImpositionGutterSize", new Float(inVal));
            } else {
                valuesChanged.put("ImpositionGutterSize", gutterValue);
            }

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * This method handles any changes that were made to the spineModel
     *
     * @param e a ChangeEvent that is fired by any change made to the spinner component
     */
    void spineJSpinner_stateChanged(ChangeEvent e) {
        if (m_loaded) {
            Hashtable valuesChanged = new Hashtable();

            Float spineValue = (Float) spineJSpinner.getValue();
            if (!m_unitsMM) {
                // Converted back to millimetres because the server keeps this size in mm whatever
                // the display unit is.
                double inVal = Utils.inchesToMm(spineValue.floatValue(), 4);
                valuesChanged.put("ImpositionSpineTrimSize", new Float(inVal));
            } else {
                valuesChanged.put("ImpositionSpineTrimSize", spineValue);
            }

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * This method sets IDs to the GUI components that may relevant in functional testing scripts.
     */
    protected void setGuiTestablityNames() {
        marginsJSpinner.setName(JobProgrammingIDsDefs.marginsSpinner.getID());
        gutterJSpinner.setName(JobProgrammingIDsDefs.gutterSpinner.getID());
        spineJSpinner.setName(JobProgrammingIDsDefs.spineSpinner.getID());
    }

    /**
     * This method registers the spinner listeners and adds the components to the panel
     */
    private void jbInit() throws Exception {
        marginsJSpinner.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                marginsJSpinner_stateChanged(e);
            }
        });

        gutterJSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                gutterJSpinner_stateChanged(e);
            }
        });

        
        spineJSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                spineJSpinner_stateChanged(e);
            }
        });

        add(marginsSLabel, null);
        add(gutterSLabel, null);
        add(spineSLabel, null);
        add(marginsUnitsSLabel, null);
        add(gutterUnitsSLabel, null);
        add(spineUnitsSLabel, null);
        add(marginsJSpinner, null);
        add(gutterJSpinner, null);
        add(spineJSpinner, null);
        add(iconSLabel, null);
        add(margin1SLabel, null);
        add(margin2SLabel, null);
        add(gutter1SLabel, null);
        add(gutter2SLabel, null);
        add(spine2SLabel, null);
    }
}
