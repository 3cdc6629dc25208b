/*
 * Lets the user pick a job's calibration, keyed by its gray balance LUT name, in a combo box, and
 * shows that calibration's creation date, paper weight and coating, and an expiry warning. init
 * must run first: it loads the named calibration entries from the model's "Calibration" widget
 * values, builds a weight-to-label table, and fills the combo from the "Calibrations" list.
 * setView and updateView then select the entry whose LUT matches the job's "GrayBalanceLut", or
 * show the inherited m_selectSTR placeholder when none matches. They clear m_loaded while they
 * work, so the item listener reports only user picks, as a "GrayBalanceLut" change.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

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
import com.obnetia.spire.jobprogrammingapp.feature.ColorGuiFeature;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class Calibration extends ColorGuiFeature {
//Private variables
    private SLabel        calibrationSLabel         = new SLabel();
    private SComboBox     calibrationSComboBox      = new SComboBox();
    private SLabel        dateSLabel                = new SLabel();
    private SLabel        stockSLabel               = new SLabel();
    /**
     * Maps widget names such as "CalibrationNormal" or "CalibrationDefault" to LUT names;
     * setCalibrationValues reads it to order and filter the combo, so it must be loaded before
     * that call.
     */
    private Hashtable     m_calibrationWidgets      = null;
    /**
     * Maps each weight widget's value to its display text; getWeightDisplay looks weights up here.
     */
    Hashtable             m_weightWidgets           = null;

/******************************************************************
********************* Create Instance *****************************
******************************************************************/
    public Calibration() {
        // Exceptions from building the panel are printed but not rethrown, so the object is still
        // created.
        try {
            jbInit();
            initGui();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

/**************************************************************************
********************** Private functions **********************************
**************************************************************************/
    private void initGui ()
    {
        setTitleText(m_resourceBundle.getString("Calibration_options"));
        calibrationSLabel.setText(m_resourceBundle.getString("Calibration_"));
        setConstraintLabelText(m_resourceBundle.getString("calibration_not_updated"));

        // Absolute layout: the stock label (y 54) sits above the date label (y 74), both under the
        // combo.
        calibrationSLabel.setBounds(0,28,70,20);
        calibrationSComboBox.setBounds(78,28,186,20);
        dateSLabel.setBounds(78,74,180,20);
        stockSLabel.setBounds(78,54,180,20);
    }

    /**************************************************************************
    ********************** Overridden Methods **********************************
    **************************************************************************/
     public Vector getFeatureKeyNames()
     {
         // These are the keys this feature reads: the selected LUT and the list of available
         // calibrations.
         Vector resVector = new Vector();
         resVector.add("GrayBalanceLut");
         resVector.add("Calibrations");

         return resVector;
    }

    /**
     * Static, so it reads the model's list rather than the combo. If there is no list, no selected
     * LUT or no match, the report row is added with no value set. An exception drops the row and
     * returns an empty vector.
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        try {
            ReportData    reportData = new ReportData(m_resourceBundle.getString("Calibration"), 3);
            ValueList     valueList = model.getOptionalValues("Calibrations");
            String        selectedValue = (String)data.getCurrentValue("GrayBalanceLut");

            if ((valueList != null) && (selectedValue != null)) {
                valueList.rewind();
                for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue()) {
                    CalibrationInfo item = (CalibrationInfo)value;
                    // The first entry whose LUT equals the job's value wins; its toString() is the
                    // report text.
                    if ((item.getGrayBalanceLut() != null) && (item.getGrayBalanceLut().equals(selectedValue))) {
                        reportData.setValue(item.toString());
                        break;
                    }
                }
            }

            resVector.addElement(reportData);
        }
        catch (Exception e) {
        }
        return resVector;
    }

    public String getTitle()
    {
        return m_resourceBundle.getString("Calibration");
    }

    protected void setGuiTestablityNames() {
        calibrationSComboBox.setName(JobProgrammingIDsDefs.calibrationComboBox.getID());
        dateSLabel.setName(JobProgrammingIDsDefs.dateLabel.getID());
        stockSLabel.setName(JobProgrammingIDsDefs.stockLabel.getID());
    }

    public void init(JTModel model)
    {
        super.init(model);
        // Must come before setCalibrationValues below, which reads this table.
        m_calibrationWidgets = model.getWidgetsValues("Calibration");

        WidgetsUtils	widgetsUtils = WidgetsUtils.getInstance();
        Vector	weightWidgets = widgetsUtils.getWidgetsInfo("Weight");
        m_weightWidgets = setWidgetsValues(weightWidgets);

        ValueList valueList = model.getOptionalValues("Calibrations");
        setCalibrationValues(valueList, calibrationSComboBox);
    }

    /**
     * Keys each entry by getValue() and stores its toString() as the label. A later entry with an
     * equal key overwrites an earlier one, and a null collection yields an empty table.
     */
    protected Hashtable setWidgetsValues(Vector	widgetInfoCollection)
    {
        Hashtable widgetsHash = new Hashtable();

        if (widgetInfoCollection != null) {
            for (int i = 0; i < widgetInfoCollection.size(); i++) {
                Object key = ((WidgetInfo)widgetInfoCollection.elementAt(i)).getValue();
                String value = ((WidgetInfo)widgetInfoCollection.elementAt(i)).toString();
                widgetsHash.put(key, value);
            }
        }

        return widgetsHash;
    }

    public void setCalibrationValues(ValueList valueList, SComboBox comboBox)
    {
        // Holding m_loaded false keeps the item events from removeAllItems and insertItemAt from
        // being reported as user choices.
        m_loaded = false;

        // Kept so the selection can be put back after the list is rebuilt.
        Object	selectedItem = comboBox.getSelectedItem();

        String	spireNormal = "";
        String	spireSaturated = "";
        Object spireNormObj = null;
        Object	spireSatObj = null;
        if (m_calibrationWidgets != null) {
            if (m_calibrationWidgets.containsKey("CalibrationDefault")) {
                spireNormObj = m_calibrationWidgets.get("CalibrationDefault");
                if (spireNormObj != null) spireNormal = (String)spireNormObj;
            }
            if (m_calibrationWidgets.containsKey("CalibrationDefaultSaturated")) {
                spireSatObj = m_calibrationWidgets.get("CalibrationDefaultSaturated");
                if (spireSatObj != null) spireSaturated = (String)spireSatObj;
            }
        }

        String	normal = "";
        String	saturated = "";
        String	none = "";
        if (m_calibrationWidgets != null) {
            if (m_calibrationWidgets.containsKey("CalibrationNormal")) {
                Object	obj = m_calibrationWidgets.get("CalibrationNormal");
                if (obj != null) normal = (String)obj;
            }
            if (m_calibrationWidgets.containsKey("CalibrationSaturated")) {
                Object	obj = m_calibrationWidgets.get("CalibrationSaturated");
                if (obj != null) saturated = (String)obj;
            }
            if (m_calibrationWidgets.containsKey("CalibrationDefaultID")) {
                Object	obj = m_calibrationWidgets.get("CalibrationDefaultID");
                if (obj != null) none = (String)obj;
            }
        }

        // Entries named as normal, saturated or default-ID are held aside, then put at the top.
        // For example, with entries A (normal), B, C (default ID), D (saturated), only B is added
        // in the loop. The inserts at index 0 give [C, B], then [D, C, B], then [A, D, C, B].
        CalibrationInfo normalInfo = null;
        CalibrationInfo saturatedInfo = null;
        CalibrationInfo noneInfo = null;
        try {
            if ( valueList != null ) {
                // The combo is cleared only when a new list exists; a null list leaves the current
                // items in place.
                comboBox.removeAllItems();
                valueList.rewind();
                for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue()) {
                    // Every comparison is made on the non-null widget names, so an entry whose
                    // getGrayBalanceLut() is null matches none of them and is appended.
                    if ( normal.equals( ((CalibrationInfo)value).getGrayBalanceLut() ) )
                        normalInfo = (CalibrationInfo)value;
                    else if( saturated.equals( ((CalibrationInfo)value).getGrayBalanceLut() ) )
                        saturatedInfo = (CalibrationInfo)value;
                    else if( none.equals( ((CalibrationInfo)value).getGrayBalanceLut() ) )
                        noneInfo = (CalibrationInfo)value;
                    else {
                        // Entries matching the CalibrationDefault or CalibrationDefaultSaturated
                        // names are left out of the combo; all other entries are appended in list
                        // order.
                        if( spireNormal.equals( ((CalibrationInfo)value).getGrayBalanceLut() ) ||
                            spireSaturated.equals( ((CalibrationInfo)value).getGrayBalanceLut() ) );
                        else
                            comboBox.addItem(value);
                    }
                }
                // The inserts run in reverse of the wanted order, because each one goes to index
                // 0.
                if (noneInfo != null)
                    comboBox.insertItemAt( noneInfo, 0 );
                if( saturatedInfo != null )
                    comboBox.insertItemAt( saturatedInfo, 0 );
                if( normalInfo != null )
                    comboBox.insertItemAt( normalInfo, 0 );

                if ( selectedItem != null ) {
                    // Restores the earlier pick; exceptions in rebuilding are swallowed, and
                    // m_loaded is still set true after.
                    comboBox.setSelectedItem( selectedItem );
                }
            }
        }
        catch(Exception ex) {}

        m_loaded = true;
    }

     /**
      * Only a table holding "Calibrations" triggers a rebuild; other keys are ignored.
      */
     public void updateOptionalValues(Hashtable optionalValues)
     {
         if ((optionalValues != null) && (optionalValues.containsKey("Calibrations"))) {
             ValueList valueList = (ValueList)optionalValues.get("Calibrations");
             setCalibrationValues(valueList, calibrationSComboBox);
         }
    }

    /**
     * The job's LUT picks the combo entry, then the info labels are refreshed. The returned text
     * is the selected entry's toString(), or the placeholder when no entry matches.
     */
    public String setView(JobData data)
    {
        String res = "";
        m_loaded = false;

        try {
            if (data != null) {
                String value = (String)data.getCurrentValue("GrayBalanceLut");
                res = setSelectedCalibration(value);
            }
            guiDependencies();
        }
        catch(Exception e) {
        }

        m_loaded = true;
        return res;
    }

      /**
       * Unlike setView, nothing changes, not even the labels, unless the table holds
       * "GrayBalanceLut".
       */
      public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false;

        try  {
            if ((currentValues != null) && (currentValues.containsKey("GrayBalanceLut"))) {
                String       value = (String)currentValues.get("GrayBalanceLut");
                res = setSelectedCalibration(value);
                guiDependencies();
            }
        }
        catch(Exception e) {
        }

        m_loaded = true;

        return res;
    }

     /**
      * Works from the combo's current items, so it only finds entries that setCalibrationValues
      * kept.
      */
     public String getValue(JobData data)
     {
         String res = "";
         try {
             if (data != null) {
                 String value = (String)data.getCurrentValue("GrayBalanceLut");
                 for (int i = 0; i < calibrationSComboBox.getItemCount(); i++) {
                     Object current = calibrationSComboBox.getItemAt(i);
                     // The placeholder is checked by identity and skipped before the cast, since
                     // it is not a CalibrationInfo.
                     if (current != m_selectSTR) {
                         CalibrationInfo item = (CalibrationInfo)current;
                         if ((item.getGrayBalanceLut() != null) && (item.getGrayBalanceLut().equals(value))) {
                             res = item.toString();
                             return res;
                         }
                     }
                 }
             }
        }
        catch(Exception e) {
        }
        return res;
    }

    /**
     * Labels are cleared first, so a missing date, weight or coating leaves its label blank. Any
     * exception leaves the expired warning hidden, since showExpired stays false.
     */
    protected void guiDependencies()  {
        boolean showExpired = false;
        stockSLabel.setText("");
        dateSLabel.setText("");
        try {
            Object current = calibrationSComboBox.getSelectedItem();
            if ((current != null) && (current != m_selectSTR)) {
    //Update expired status
                CalibrationInfo info = (CalibrationInfo)current;
                Calendar        expiredCalendar = info.getExpiredTime();
                if (expiredCalendar != null) {
                    Date    currentDate = new Date();
                    Date    expiredDate = expiredCalendar.getTime();
                    // The warning shows only when the expiry time is strictly before now.
                    if (expiredDate.before(currentDate))
                        showExpired = true;
                }
    //Update date/time
                Calendar createCalendar = info.getCreateTime();
                if (createCalendar != null) {
                    // "kk" prints hours 1–24, so a midnight time shows as 24:mm.
                    SimpleDateFormat formatDate = new SimpleDateFormat("MMM dd, yyyy, kk:mm");
                    String value = formatDate.format(createCalendar.getTime());
                    dateSLabel.setText(value);
                }
    //Update weight and coating status
                Integer weightValue = info.getWeight();
                Boolean coatingValue = info.getCoating();
                // The stock label is set only when both weight and coating are known.
                if ((weightValue != null) && (coatingValue != null)) {
                    String weightStr = getWeightDisplay(weightValue);

                    String coatingStr = m_resourceBundle.getString("Uncoated");
                    if (coatingValue.booleanValue())
                        coatingStr = m_resourceBundle.getString("Coated");

                    stockSLabel.setText(weightStr + ", " + coatingStr);
                }
            }
        }
        catch(Exception e) {
        }
        showConstraintLabelText(showExpired);

      }

    /**
     * Finds the weight's label by Integer equality with the table's keys. A null weight, a missing
     * key or a failure gives "".
     */
    protected String getWeightDisplay(Integer weight) {
        String res = "";
        try {
            if (weight != null)
                res = (String)m_weightWidgets.get(weight);
            if (res == null)
                res = "";
        }
        catch (Exception e) {
        }
        return res;
    }

     public void clearView()
    {
    }


     /**
      * Returns 1 only for the "Calibrations" key when the job's LUT is not in the combo; every
      * other case, including an exception, returns 0.
      */
     public int getStatus(JobData data, String keyName, Vector missingValues)
     {
         int res = 0;

         try {
             if ("Calibrations".equals(keyName) && !isCalibrationExist(data, missingValues)) {
                 res = 1;
             }
         }
         catch (Exception e) {
         }

         return res;
    }

    /**
     * Moves focus to the combo only while the placeholder is selected.
     */
    public void setFocusNonValidItem() {
        if (m_selectSTR.equals(calibrationSComboBox.getSelectedItem()))
            calibrationSComboBox.requestFocus();
    }

    /**
     * A missing LUT value, which may be null, is appended to missingValues. An exception leaves
     * the result true.
     */
    protected boolean isCalibrationExist(JobData data, Vector missingValues)
    {
        boolean exist = true;

        try {
            String value = (String)data.getCurrentValue("GrayBalanceLut");
            int index = findCalibration(value);
            if (index < 0) {
                if (missingValues != null)
                    missingValues.addElement(value);
                exist = false;
            }
        }
        catch (Exception e) {
        }

        return exist;
    }

    /**
     * The placeholder is always added with addItem, so it sits at the end. Removing it therefore
     * does not shift the index findCalibration returned. When no entry matches, it is removed
     * first, then re-added, so it appears only once.
     */
    private String setSelectedCalibration(String calibration)
    {
        String value = "";
        int index = findCalibration(calibration);
        if (index > -1) {
            calibrationSComboBox.removeItem(m_selectSTR);
            calibrationSComboBox.setSelectedIndex(index);
            value = calibrationSComboBox.getSelectedItem().toString();
            return value;
        }
        calibrationSComboBox.removeItem(m_selectSTR);
        calibrationSComboBox.addItem(m_selectSTR);
        calibrationSComboBox.setSelectedItem(m_selectSTR);
        value = m_selectSTR;

        return value;
    }

    /**
     * Returns the index of the first entry whose LUT equals the value, or -1. A null value never
     * matches, because equals is called on the entry's non-null LUT.
     */
    private int findCalibration(String value)
    {
        int index = -1;
        for (int i = 0; i < calibrationSComboBox.getItemCount(); i++) {
            Object current = calibrationSComboBox.getItemAt(i);
            if (current != m_selectSTR) {
                CalibrationInfo item = (CalibrationInfo)current;
                if ((item.getGrayBalanceLut() != null) && (item.getGrayBalanceLut().equals(value))) {
                    index = i;
                    return index;
                }
            }
        }
        return index;
    }

/**************************************************************************
********************** GUI Related Methods ********************************
**************************************************************************/
    private void jbInit() throws Exception {
        calibrationSComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                calibrationItemSelected(e);
            }
        });
        add(calibrationSLabel, null);
        add(calibrationSComboBox, null);
        add(dateSLabel, null);
        add(stockSLabel, null);
    }

    /**
     * Only a user selection with m_loaded set is reported. The placeholder is dropped once a real
     * calibration is picked. An entry with a null LUT fires an empty change table.
     */
    void calibrationItemSelected(ItemEvent e) {
        if ((m_loaded) && (e.getStateChange() == ItemEvent.SELECTED)) {
            calibrationSComboBox.removeItem(m_selectSTR);
            CalibrationInfo item = (CalibrationInfo)e.getItem();
            Hashtable      valuesChanged = new Hashtable();
            if (item.getGrayBalanceLut() != null)
                valuesChanged.put("GrayBalanceLut", item.getGrayBalanceLut());
            fireColorFeaturePropertyChanged(valuesChanged);
        }
    }
}
