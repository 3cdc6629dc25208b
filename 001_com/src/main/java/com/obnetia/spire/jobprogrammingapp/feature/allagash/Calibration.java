package com.obnetia.spire.jobprogrammingapp.feature.allagash;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class Calibration extends SimpleGuiFeature {
    // ==========================================================================
    // members
    // ==========================================================================
    private SLabel calibrationSLabel = new SLabel();
    private SComboBox calibrationSComboBox = new SComboBox();
    private SLabel dateSLabel = new SLabel();
    private SLabel stockSLabel = new SLabel();
    private Hashtable m_calibrationWidgets = null;
    Hashtable m_mediaTypeWidgets = null;

    // ==========================================================================
    // methods for initialization
    // ==========================================================================

    public Calibration() {
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        setTitleText(m_resourceBundle.getString("Calibration_options"));
        calibrationSLabel.setText(m_resourceBundle.getString("Calibration_"));
        setConstraintLabelText(m_resourceBundle.getString("calibration_not_updated"));

        calibrationSLabel.setBounds(0, 28, 70, 20);
        calibrationSComboBox.setBounds(78, 28, 186, 20);
        dateSLabel.setBounds(78, 74, 180, 20);
        stockSLabel.setBounds(78, 54, 180, 20);
    }

    // ==========================================================================
    // methods for the feature
    // ==========================================================================

    /**
     * returns vector with the key names that the feature data based on.
     * 
     * @return key names vector.
     */
    public Vector getFeatureKeyNames() {
        // The dependent key is listed before the list it is chosen from.
        Vector resVector = new Vector();

        // ordered in reversed dependency order
        resVector.add("GrayBalanceLut");
        resVector.add("Calibrations");

        return resVector;
    }

    /**
     * returns vector of report items. Each item is in vector and hold values for printing. the item is grouped with the other items in the report according to the first element in the item (the title of the
     * group).
     * 
     * 'model' holds all data (optional values or selected values) 'data' holds the selected values of the current job.
     * 
     * @param model Job-ticket model data.
     * @param data current job session data.
     * @return vector of items of report (each item is vector of strings).
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();

        try {
            ReportData reportData = new ReportData(m_resourceBundle.getString("Calibration"), 3);

            ValueList valueList = model.getOptionalValues("Calibrations");
            // The selected LUT is looked up in the model's value list rather than the combo, so
            // this static method works without a GUI instance.
            String selectedValue = (String) data.getCurrentValue("GrayBalanceLut");
            if (valueList != null && selectedValue != null) {

                valueList.rewind();
                for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue()) {
                    CalibrationInfo item = (CalibrationInfo) value;

                    if (item.getGrayBalanceLut() != null && item.getGrayBalanceLut().equals(selectedValue)) {
                        reportData.setValue(item.toString());
                        break;
                    }
                }
            }

            // The report item is added even when no calibration matched, leaving it without a
            // value; an exception stops it from being added at all.
            resVector.addElement(reportData);
        } catch (Exception e) {
        }

        return (resVector);
    }

    /**
     * returns feature title for the features list.
     * 
     * @return calibration title.
     */
    public String getTitle() {
        return m_resourceBundle.getString("Calibration");
    }

    /**
     * sets the GUI items names used for testablity.
     */
    protected void setGuiTestablityNames() {
        calibrationSComboBox.setName(JobProgrammingIDsDefs.calibrationComboBox.getID());
        dateSLabel.setName(JobProgrammingIDsDefs.dateLabel.getID());
        stockSLabel.setName(JobProgrammingIDsDefs.stockLabel.getID());
    }

    /**
     * initialize the feature using job-ticket 'model' data. the feature assume that both 'model' and 'data' hold valid data. this method is called before the management-tool frame shown.
     * 
     * @param model job-ticket model data.
     */
    public void init(JTModel model) {
        // The widgets table must be read before setCalibrationValues, which reads it to sort the
        // calibrations into the fixed and custom groups.
        m_calibrationWidgets = model.getWidgetsValues("Calibration");

        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
        Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");

        // guiDependencies uses this table to turn a calibration's media type into the stock label
        // text.
        m_mediaTypeWidgets = setWidgetsValues(typeWidgets);

        ValueList valueList = model.getOptionalValues("Calibrations");
        setCalibrationValues(valueList, calibrationSComboBox);
    }

    /**
     * Maps each widget's value to its display text; a null collection gives an empty table, and a
     * repeated value keeps the last text.
     */
    protected Hashtable setWidgetsValues(Vector widgetInfoCollection) {
        Hashtable widgetsHash = new Hashtable();
        if (widgetInfoCollection != null) {
            for (int i = 0; i < widgetInfoCollection.size(); i++) {
                Object key = ((WidgetInfo) widgetInfoCollection.elementAt(i)).getValue();
                String value = ((WidgetInfo) widgetInfoCollection.elementAt(i)).toString();

                widgetsHash.put(key, value);
            }
        }

        return widgetsHash;
    }

    protected void setCalibrationValues(ValueList valueList, SComboBox combo) {
        // m_loaded stays false while the items are rebuilt so that calibrationItemSelected ignores
        // the selection events this causes and fires no property change.
        m_loaded = false; // avoid call the ItemState event which fire result change mode

        // save the selected item
        Object selectedItem = combo.getSelectedItem();

        String spireNormal = "";
        String spireSaturated = "";

        // A missing widgets table, key or value leaves the matching name as an empty string.
        if (m_calibrationWidgets != null) {
            if (m_calibrationWidgets.containsKey("CalibrationDefault")) {
                Object spireNormObj = m_calibrationWidgets.get("CalibrationDefault");
                if (spireNormObj != null) {
                    spireNormal = (String) spireNormObj;
                }
            }
            if (m_calibrationWidgets.containsKey("CalibrationDefaultSaturated")) {
                Object spireSatObj = m_calibrationWidgets.get("CalibrationDefaultSaturated");

                if (spireSatObj != null) {
                    spireSaturated = (String) spireSatObj;
                }
            }
        }

        String normal = "";
        String saturated = "";
        String none = "";

        if (m_calibrationWidgets != null) {
            if (m_calibrationWidgets.containsKey("CalibrationNormal")) {
                Object obj = m_calibrationWidgets.get("CalibrationNormal");
                if (obj != null) {
                    normal = (String) obj;
                }
            }
            if (m_calibrationWidgets.containsKey("CalibrationSaturated")) {
                Object obj = m_calibrationWidgets.get("CalibrationSaturated");
                if (obj != null) {
                    saturated = (String) obj;
                }
            }
            if (m_calibrationWidgets.containsKey("CalibrationDefaultID")) {
                Object obj = m_calibrationWidgets.get("CalibrationDefaultID");
                if (obj != null) {
                    none = (String) obj;
                }
            }
        }

        CalibrationInfo normalInfo = null;
        CalibrationInfo saturatedInfo = null;
        CalibrationInfo noneInfo = null;
        Vector customCalibrations = new Vector();

        try {
            if (valueList != null) {

                combo.removeAllItems(); // clear all values

                // traverse over the values
                valueList.rewind();

                for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue()) {
                    // Every value is cast to CalibrationInfo, so a non-CalibrationInfo value
                    // throws, the catch below swallows it, and the combo keeps only the items
                    // added so far. A null LUT is kept as a custom entry.
                    String lut = ((CalibrationInfo) value).getGrayBalanceLut();
                    if (normal.equals(lut)) {

                        normalInfo = (CalibrationInfo) value;
                    } else if (saturated.equals(lut)) {
                        saturatedInfo = (CalibrationInfo) value;
                    } else if (none.equals(lut)) {
                        noneInfo = (CalibrationInfo) value;
                    } else if (!spireNormal.equals(lut)
                            && !spireSaturated.equals(lut)) {

                        customCalibrations.addElement((CalibrationInfo) value);
                    }
                }
                // The combo order is always normal, saturated, none, then the custom entries,
                // whatever order the value list has.
                if (normalInfo != null) {
                    combo.addItem(normalInfo);
                }
                if (saturatedInfo != null) {
                    combo.addItem(saturatedInfo);
                }
                if (noneInfo != null) {
                    combo.addItem(noneInfo);
                }

                if (customCalibrations.size() > 0) {
                    for (int i = 0; i < customCalibrations.size(); i++) {
                        combo.addItem(customCalibrations.elementAt(i));
                    }
                }

                // Restoring relies on the old selection being equal to one of the new items; if it
                // isn't, the combo's own rules decide what ends up selected.
                if (selectedItem != null) {
                    // restore the selected item
                    combo.setSelectedItem(selectedItem);
                }
            }
        } catch (Exception e) {
        }
        // m_loaded is reset after the catch, so user selections are handled again even when
        // rebuilding failed partway.
        m_loaded = true;
    }

    /**
     * update the optional values of the feature.
     * 
     * @param optionalValues Hashtable with new values.
     */
    public void updateOptionalValues(Hashtable optionalValues) {
        if ((optionalValues != null) && (optionalValues.containsKey("Calibrations"))) {
            ValueList valueList = (ValueList) optionalValues.get("Calibrations");
            setCalibrationValues(valueList, calibrationSComboBox);
        }
    }

    /**
     * assign the feature selected values.
     * 
     * @param data current job data session.
     * @return the selected value of the feature.
     */
    public String setView(JobData data) {
        String res = "";
        m_loaded = false; // avoid call the ItemState event which fire result change mode

        try {
            if (data != null) {
                // The view is refreshed even when data is null, so the labels always follow the
                // current combo selection.
                String value = (String) data.getCurrentValue("GrayBalanceLut");
                res = setSelectedCalibration(value);
            }
            guiDependencies();
        } catch (Exception e) {
        }
        m_loaded = true;

        return res;
    }

    /**
     * assign the related selected values in the various selected values Hashtable.
     * 
     * @param currentValues Hashtable with new values.
     * @return the selected value of the feature.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false; // avoid call the ItemState event which fire result change mode
        try {
            if ((currentValues != null) && (currentValues.containsKey("GrayBalanceLut"))) {
                String value = (String) currentValues.get("GrayBalanceLut");
                res = setSelectedCalibration(value);
                // Unlike setView, the view is refreshed only when the table holds the key.
                guiDependencies();
            }
        } catch (Exception e) {
        }
        m_loaded = true;
        // returns the selected value or an empty string if there is failure
        return res;
    }

    /**
     * return the selected value of the feature using the data information.
     * 
     * @param data current job data session.
     */
    public String getValue(JobData data) {
        String res = "";

        try {
            if (data != null) {
                String value = (String) data.getCurrentValue("GrayBalanceLut");
                // check validity of data
                for (int i = 0; i < calibrationSComboBox.getItemCount(); i++) {
                    Object current = calibrationSComboBox.getItemAt(i);

                    // The placeholder is skipped by identity because it is a String and would fail
                    // the cast to CalibrationInfo.
                    if (current != m_selectSTR) {
                        CalibrationInfo item = (CalibrationInfo) current;
                        if (item.getGrayBalanceLut() != null && item.getGrayBalanceLut().equals(value)) {
                            res = item.toString();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return res;
    }

    // GUI Dependencies: all visual logic, such as enable /diable items.
    public void guiDependencies() {
        // The expired notice is shown only for a selected calibration whose expiry time is before
        // now; no selection or the placeholder hides it.
        boolean showExpired = false;

        // Both labels are cleared first so a calibration without a create time or media type does
        // not keep the previous calibration's text.
        stockSLabel.setText("");
        dateSLabel.setText("");

        try {
            Object current = calibrationSComboBox.getSelectedItem();
            if (current != null && current != m_selectSTR) {
                CalibrationInfo info = (CalibrationInfo) current;

                Calendar expiredCalendar = info.getExpiredTime();
                Calendar createCalendar;

                if (expiredCalendar != null) {
                    Date currentDate = new Date();
                    Date expiredDate = expiredCalendar.getTime();

                    if (expiredDate.before(currentDate)) {
                        showExpired = true;
                    }
                }

                createCalendar = info.getCreateTime();
                if (createCalendar != null) {
                    // Uses kk, so hours run 1 to 24 and midnight shows as 24.
                    SimpleDateFormat formatDate = new SimpleDateFormat("MMM dd, yyyy, kk:mm");
                    String value = formatDate.format(createCalendar.getTime());
                    dateSLabel.setText(value);
                }

                String mediaValue = info.getMediaType();
                if (mediaValue != null) {
                    // A media type with no entry in the media type table leaves the stock label
                    // empty.
                    String value = (String) m_mediaTypeWidgets.get(mediaValue);
                    if (value != null) {
                        stockSLabel.setText(value);
                    }
                }
            }
        } catch (Exception e) {
        }

        // Runs after the catch, so the constraint label is updated even if reading the calibration
        // failed.
        showConstraintLabelText(showExpired);
    }

    /**
     * clears the view of the feature; nothing to clear here.
     * 
     */
    public void clearView() {
    }

    /**
     * check whether the the current data hold valid values. if the job-ticket has new 'keyName' (optional values list) then the feature check if the selected value is valid value in the new list. if
     * so then the status of the feature is MATCH. if the selected value is null or not valid the the feature need to change it's mode based on the replaceable/reset flags.
     * 
     * @param data current job data session.
     * @param keyName job-ticket optional-values key.
     * @param missingValues Vector that return the invalid selected values.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        // 0 means the selected value is valid, 1 that it is missing from the list; only a
        // "Calibrations" key can give 1.
        int res = 0;

        try {
            if (("Calibrations".equals(keyName)) && (!isCalibrationExist(data, missingValues))) {
                res = 1;
            }
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * check whether the default value selected in the feature. if so then call the visual procedure that change the focus to the items that hold non default values.
     * 
     */
    public void setFocusNonValidItem() {
        if (m_selectSTR.equals(calibrationSComboBox.getSelectedItem()))
            calibrationSComboBox.requestFocus();
    }

    // ------------------------------------------------------------------------------------------------
    // ***************************** private or protected methods *************************************
    // ------------------------------------------------------------------------------------------------

    protected boolean isCalibrationExist(JobData data, Vector missingValues) {
        boolean exist = true;

        try {
            // A null data object throws here, and the catch leaves exist true.
            String value = (String) data.getCurrentValue("GrayBalanceLut");
            int index = findCalibration(value);

            // A value not found in the combo, including null, is added to missingValues when that
            // vector is given.
            if (index < 0) {
                if (missingValues != null)
                    missingValues.addElement(value);
                exist = false;
            }
        } catch (Exception e) {
        }

        return (exist);
    }

    // This is for internal sets selectedValue to proper gui representation.
    private String setSelectedCalibration(String calibration) {
        String value = "";

        calibrationSComboBox.removeItem(m_selectSTR);
        int index = findCalibration(calibration);

        if (index > -1) {
            calibrationSComboBox.setSelectedIndex(index);
            value = calibrationSComboBox.getSelectedItem().toString();
        } else {
            // The placeholder is removed and added again so the combo always holds exactly one
            // copy of it, at the end.
            calibrationSComboBox.removeItem(m_selectSTR);
            calibrationSComboBox.addItem(m_selectSTR);
            calibrationSComboBox.setSelectedItem(m_selectSTR);
            // Unlike the destination feature, this returns the placeholder text rather than an
            // empty string when nothing matches.
            value = m_selectSTR;
        }

        return (value);
    }

    private int findCalibration(String value) {
        int index = -1;
        for (int i = 0; i < calibrationSComboBox.getItemCount(); i++) {
            Object current = calibrationSComboBox.getItemAt(i);

            if (current != m_selectSTR) {
                CalibrationInfo item = (CalibrationInfo) current;

                if (item.getGrayBalanceLut() != null && item.getGrayBalanceLut().equals(value)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    // ==========================================================================
    // event listeners
    // ==========================================================================

    private void jbInit() throws Exception {

        calibrationSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                calibrationItemSelected(e);
            }
        });

        add(calibrationSLabel, null);
        add(calibrationSComboBox, null);
        add(dateSLabel, null);
        add(stockSLabel, null);
    }

    void calibrationItemSelected(ItemEvent e) {
        // update the change only when loading complete:
        if (m_loaded) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // need to cahnge selected -item
                // first remove the m_selectSTR item it is needed only
                // if user select any item from the -combo-box.
                calibrationSComboBox.removeItem(m_selectSTR);
                CalibrationInfo item = (CalibrationInfo) e.getItem();

                // fire prooperty change
                Hashtable valuesChanged = new Hashtable();

                // update new value:
                if (item.getGrayBalanceLut() != null) {
                    // A calibration with a null LUT still fires the event, but with an empty
                    // table.
                    valuesChanged.put("GrayBalanceLut", item.getGrayBalanceLut());
                }

                // call fire
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

}
