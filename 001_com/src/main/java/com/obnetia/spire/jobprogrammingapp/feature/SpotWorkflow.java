/*
 * Builds the job-programming panel for spot color options: one checkbox that switches spot color
 * mapping between the spot dictionary and a map file, plus RGB, gray and CMYK protection
 * checkboxes that are shown only when the defeature document enables them. init builds the panel
 * and then loads the Integer codes of the "MapSpotColorsUsing" widgets into
 * m_mapSpotWidgetsValues. setView, updateView and getValue compare job values against those codes,
 * so init must run before them. User changes go out through fireColorFeaturePropertyChanged as a
 * Hashtable from job key to new value, and are not sent while m_loaded is false. The static
 * getReportData reads the model and job data directly to build report lines.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class SpotWorkflow extends ColorGuiFeature implements ActionListener {
    /**
     * Resource bundle keys used both for the checkbox labels and for the titles of the report
     * lines.
     */
    private static final String USE_SPIRE_SPOT_COLOR_DICTIONARY = "Use_Spire_spot_color";
    private static final String PROTECT_RGB_COLORS = "Protect_RGB_colors";
    private static final String PROTECT_GRAY_COLORS = "Protect_Gray_colors";
    private static final String PROTECT_CMYK_COLORS = "Protect_CMYK_colors";

    /**
     * A selected dictionary checkbox stands for the "MapSpotDictionary" code and a cleared one
     * stands for "MapFile". The three protect checkboxes are created even when they are never
     * added to the panel, so setView and updateView still set their state.
     */
    SCheckBox useDictionarySCheckBox = new SCheckBox();
    SCheckBox rgbCheckBox = new SCheckBox();
    SCheckBox grayCheckBox = new SCheckBox();
    SCheckBox cmykCheckBox = new SCheckBox();

    /**
     * Maps the widget names of "MapSpotColorsUsing" (e.g. "MapSpotDictionary", "MapFile") to
     * their Integer values.
     */
    private Hashtable m_mapSpotWidgetsValues = null;

    /** Default constructor */
    public SpotWorkflow() {
        super();
    }

    public void init(JTModel model) {
        try {
            // A failure while building widgets is printed, and init goes on to load the widget
            // codes anyway.
            jbInit(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Suppress change events while loading
        m_loaded = false;
        // The three view methods depend on this map. If it is null, their lookups throw, the
        // exception is caught and printed, and the remaining checkboxes are left unchanged.
        m_mapSpotWidgetsValues = model.getWidgetsValues("MapSpotColorsUsing");
        m_loaded = true;
    }

    /**
     * Returns the Widget keys.
     * 
     * @return Returns a Vector object.
     */
    public Vector getFeatureKeyNames() {
        // IgnoreSpotDict is listed because useDictionaryChanged writes it, although no method here
        // reads it back.
        Vector resVector = new Vector();
        resVector.add("IgnoreSpotDict");
        resVector.add("MapSpotColorsUsing");
        resVector.add("SupportRGBSpotColors");
        resVector.add("SupportGraySpotColors");
        resVector.add("SupportCMYKSpotColors");

        return resVector;
    }

    /**
     * Adds a Yes/No report line for a boolean job value.
     */
    protected static void fillBooleanReportData(JobData data, String jtKey, String resKey,
            Vector v) {
        // The value is cast and unboxed without a null check, so a missing key throws. Inside
        // getReportData that stops the remaining lines, and the lines already added are still
        // returned.
        boolean b = ((Boolean)data.getCurrentValue(jtKey)).booleanValue();
        ReportData reportData = new ReportData(getDisplayString(resKey), 0);
        reportData.setValue(getDisplayString(b ? "Yes" : "No"));
        v.addElement(reportData);
    }

    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            ReportData reportData = new ReportData(m_resourceBundle.getString("Spot_workflow"),
                    3);
            resVector.addElement(reportData);
            // The default of false means a missing mapping code, or one that matches neither
            // widget, is reported as Use_Dictionary.
            boolean value = false;

            Hashtable widgetsValues = model.getWidgetsValues("MapSpotColorsUsing");
            Object mapSpotUsing = data.getCurrentValue("MapSpotColorsUsing");

            if (mapSpotUsing != null && widgetsValues != null) {
                // Unlike setView, this compares the boxed objects with equals. For example, a job
                // holding the "MapFile" code sets value to true, and the line reads
                // Ignore_Dictionary.
                if (mapSpotUsing.equals(widgetsValues.get("MapSpotDictionary")))
                    value = false;
                else if (mapSpotUsing.equals(widgetsValues.get("MapFile")))
                    value = true;
            }

            reportData = new ReportData(getDisplayString("Spot_workflow"), 0);
            if (value) {
                reportData.setValue(getDisplayString("Ignore_Dictionary"));
            } else {
                reportData.setValue(getDisplayString("Use_Dictionary"));
            }

            resVector.addElement(reportData);
            // The protect lines are added even when their checkboxes are hidden in the panel.
            fillBooleanReportData(data, "SupportRGBSpotColors", PROTECT_RGB_COLORS, resVector);
            fillBooleanReportData(data, "SupportGraySpotColors", PROTECT_GRAY_COLORS, resVector);
            fillBooleanReportData(data, "SupportCMYKSpotColors", PROTECT_CMYK_COLORS, resVector);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resVector;
    }

    public String getTitle() {
        return getDisplayString("Spot_workflow");
    }

    /**
     * A mapping code that matches neither "MapFile" nor "MapSpotDictionary" leaves the dictionary
     * checkbox as it was. A missing protect flag clears its checkbox. The method always returns an
     * empty string.
     */
    public String setView(JobData data) {
        String res = "";
        try {
            if (data != null) {
                // A value that is not an Integer throws ClassCastException, which is caught below
                // before any checkbox is touched.
                Integer mapSpotUsing = (Integer)data.getCurrentValue("MapSpotColorsUsing");
                if (mapSpotUsing != null) {
                    if (mapSpotUsing.intValue() == ((Integer)m_mapSpotWidgetsValues.get("MapFile"))
                            .intValue()) {
                        useDictionarySCheckBox.setSelected(false);
                    } else if (mapSpotUsing.intValue()
                            == ((Integer)m_mapSpotWidgetsValues.get("MapSpotDictionary"))
                            .intValue()) {
                        useDictionarySCheckBox.setSelected(true);
                    }
                }
                Boolean b = (Boolean)data.getCurrentValue("SupportRGBSpotColors");
                rgbCheckBox.setSelected(b != null && b.booleanValue());
                b = (Boolean)data.getCurrentValue("SupportGraySpotColors");
                grayCheckBox.setSelected(b != null && b.booleanValue());
                b = (Boolean)data.getCurrentValue("SupportCMYKSpotColors");
                cmykCheckBox.setSelected(b != null && b.booleanValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Only the keys present in currentValues are applied, so a partial map updates only those
     * checkboxes and leaves the others as they are.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        try {
            if (currentValues != null) {
                if (currentValues.containsKey("MapSpotColorsUsing")) {
                    Integer mapSpotUsing = (Integer)currentValues.get("MapSpotColorsUsing");
                    if (mapSpotUsing != null) {
                        if (mapSpotUsing.intValue() == ((Integer)m_mapSpotWidgetsValues.get("MapFile"))
                                .intValue()) {
                            useDictionarySCheckBox.setSelected(false);
                        } else if (mapSpotUsing.intValue()
                                == ((Integer)m_mapSpotWidgetsValues.get("MapSpotDictionary"))
                                .intValue()) {
                            useDictionarySCheckBox.setSelected(true);
                        }
                    }
                }
                if (currentValues.containsKey("SupportRGBSpotColors")) {
                    Boolean b = (Boolean)currentValues.get("SupportRGBSpotColors");
                    rgbCheckBox.setSelected(b != null && b.booleanValue());
                }
                if (currentValues.containsKey("SupportGraySpotColors")) {
                    Boolean b = (Boolean)currentValues.get("SupportGraySpotColors");
                    grayCheckBox.setSelected(b != null && b.booleanValue());
                }
                if (currentValues.containsKey("SupportCMYKSpotColors")) {
                    Boolean b = (Boolean)currentValues.get("SupportCMYKSpotColors");
                    cmykCheckBox.setSelected(b != null && b.booleanValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * The summary is taken from the job data, not from the checkboxes. It is "Off" only when the
     * dictionary is not selected and all three protect flags are false or missing. For example,
     * the "MapFile" code with SupportRGBSpotColors true gives "On". This includes flags whose
     * checkboxes are hidden.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                Boolean b = new Boolean(false);
                boolean selected = false;
                Integer mapSpotUsing = (Integer)data.getCurrentValue("MapSpotColorsUsing");
                if (mapSpotUsing != null) {
                    if (mapSpotUsing.intValue() == ((Integer)m_mapSpotWidgetsValues.get("MapFile"))
                            .intValue()) {
                        selected = false;
                    } else if (mapSpotUsing.intValue()
                            == ((Integer)m_mapSpotWidgetsValues.get("MapSpotDictionary"))
                            .intValue()) {
                        selected = true;
                    }
                }
                boolean useDict = selected;
                b = (Boolean)data.getCurrentValue("SupportRGBSpotColors");
                boolean rgb = b != null && b.booleanValue();
                b = (Boolean)data.getCurrentValue("SupportGraySpotColors");
                boolean gray = b != null && b.booleanValue();
                b = (Boolean)data.getCurrentValue("SupportCMYKSpotColors");
                boolean cmyk = b != null && b.booleanValue();
                res =
                        !useDict && !rgb && !gray && !cmyk ? getDisplayString("Off") : getDisplayString("On");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Both keys are sent together in one change map, and IgnoreSpotDict is always the inverse of
     * the selection. For example, clearing the box sends IgnoreSpotDict=true together with the
     * "MapFile" code.
     */
    void useDictionaryChanged(ItemEvent e) {
        if (m_loaded) {
            boolean selected = e.getStateChange() == ItemEvent.SELECTED;
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("IgnoreSpotDict", new Boolean(!selected));
            if (!selected) {
                valuesChanged.put("MapSpotColorsUsing", m_mapSpotWidgetsValues.get("MapFile"));
            } else {
                valuesChanged.put("MapSpotColorsUsing",
                        m_mapSpotWidgetsValues.get("MapSpotDictionary"));
            }
            fireColorFeaturePropertyChanged(valuesChanged);
        }
    }

    public void actionPerformed(ActionEvent e) {
        if (m_loaded) {
            Hashtable valuesChanged = new Hashtable();
            // Each protect checkbox's action command is set in jbInit to its job key, so one
            // handler serves all three and the key sent is the job key itself.
            valuesChanged.put(e.getActionCommand(), new Boolean(((SCheckBox)e.getSource())
                    .isSelected()));
            fireColorFeaturePropertyChanged(valuesChanged);
        }
    }

    protected void setGuiTestablityNames() {
        // Gives each checkbox a fixed component name taken from JobProgrammingIDsDefs, so the
        // widgets can be found by name.
        useDictionarySCheckBox.setName(JobProgrammingIDsDefs.useDictionaryCheckBox.getID());
        rgbCheckBox.setName(JobProgrammingIDsDefs.rgbCheckBox.getID());
        grayCheckBox.setName(JobProgrammingIDsDefs.grayCheckBox.getID());
        cmykCheckBox.setName(JobProgrammingIDsDefs.cmykCheckBox.getID());
    }

    private void jbInit(JTModel model) throws Exception {
        // Uses absolute placement at x 0, 20 pixels high and at the preferred width. The
        // dictionary checkbox sits at y 28, and each protect checkbox that is enabled moves down
        // another 28. For example, if only Protect_CMYK is enabled, the CMYK box lands at y 56
        // with no gap.
        setTitleText(getDisplayString("Spot_workflow_options"));
        int y =
                28;
        // Fixed layout: each shown checkbox is placed one step below the previous one
        int ystep =
                28;
        useDictionarySCheckBox.setText(getDisplayString(USE_SPIRE_SPOT_COLOR_DICTIONARY));
        useDictionarySCheckBox.setLocation(0, y);
        useDictionarySCheckBox.setSize(useDictionarySCheckBox.getPreferredSize().width, 20);
        // The dictionary checkbox uses an ItemListener and not the shared actionPerformed, because
        // it writes two keys, neither of which is a Boolean of its own state.
        useDictionarySCheckBox.addItemListener(new ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        useDictionaryChanged(e);
                    }
                });
        this.add(useDictionarySCheckBox, null);
        DefeatureDocBean docBean = model.getDefeatureDocBean();

        // When this parameter is false, the RGB checkbox is never labeled, placed, wired or added,
        // and y is not advanced for it.
        if (docBean.getParameter("Protect_RGB")) {
            y += ystep;
            rgbCheckBox.setText(getDisplayString(PROTECT_RGB_COLORS));
            rgbCheckBox.setLocation(0, y);
            rgbCheckBox.setSize(rgbCheckBox.getPreferredSize().width, 20);
            rgbCheckBox.setActionCommand("SupportRGBSpotColors");
            rgbCheckBox.addActionListener(this);
            this.add(rgbCheckBox, null);
        }

        if (docBean.getParameter("Protect_Grays")) {
            y += ystep;
            grayCheckBox.setText(getDisplayString(PROTECT_GRAY_COLORS));
            grayCheckBox.setLocation(0, y);
            grayCheckBox.setSize(grayCheckBox.getPreferredSize().width, 20);
            grayCheckBox.setActionCommand("SupportGraySpotColors");
            grayCheckBox.addActionListener(this);
            this.add(grayCheckBox, null);
        }

        if (docBean.getParameter("Protect_CMYK")) {
            y += ystep;
            cmykCheckBox.setText(getDisplayString(PROTECT_CMYK_COLORS));
            cmykCheckBox.setLocation(0, y);
            cmykCheckBox.setSize(cmykCheckBox.getPreferredSize().width, 20);
            cmykCheckBox.setActionCommand("SupportCMYKSpotColors");
            cmykCheckBox.addActionListener(this);
            this.add(cmykCheckBox, null);
        }
    }
}
