/*
 * Shows a combo box of weight choices taken from the WidgetsUtils "Weight" widget list and maps
 * the job's Integer "Weight" value to its display entry. init fills the combo once, caching the
 * list in m_weightWidgets, and selects the first entry. setView and updateView select the entry
 * whose integer matches. A user selection fires a "Weight" change together with an empty
 * "PaperSetName". The inherited m_loaded flag is cleared while the view is set from code so the
 * listener does not report those selections as user changes.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class Weight
    extends SimpleGuiFeature
{
    SComboBox valueSComboBox = new SComboBox();
    SLabel weightSLabel = new SLabel();
    /**
     * Once this is non-null, the combo has already been filled, so later init calls do not append
     * the items a second time.
     */
    Vector m_weightWidgets = null ;
    
    public Weight()
    {
        try {
            jbInit();
            initGui();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        } 
    } 
    
    private void initGui()
    {
        setTitleText(m_resourceBundle.getString("Weight_options"));  
        weightSLabel.setText(m_resourceBundle.getString("Weight_"));        
        weightSLabel.setBounds(new Rectangle(0, 28, 60, 20));        
        valueSComboBox.setBounds(78, 28, 186, 20);
    }
    
    /**
     * "PaperSetName" is listed because every weight selection also sends a value for that key.
     */
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("Weight");
        resVector.add("PaperSetName");
        return resVector;
    } 

    /**
     * Compares the widget's m_jtValue with the job's Integer through equals; when no widget
     * matches, the ReportData is added with no value set.
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        
        try {
            ReportData reportData = new ReportData(m_resourceBundle.getString("Weight"), 3);
            Integer value = (Integer)(data.getCurrentValue("Weight"));
            WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
            Vector widgets = widgetsUtils.getWidgetsInfo("Weight");
            for(int i=0; i<widgets.size(); i++) {
                if (((WidgetInfo)(widgets.elementAt(i))).m_jtValue.equals(value)) {
                    reportData.setValue(widgets.elementAt(i).toString());
                    break;
                }
            }
            resVector.addElement(reportData);    
        }
        catch(Exception ex) {
        }
        return resVector;
    } 
    
        
    public String getTitle()
    {
        return m_resourceBundle.getString("Weight");
    } 
    
    /**
     * A null weight makes setSelectedWeight fail when it unboxes the value, so the exception path
     * returns "" and leaves the selection unchanged.
     */
    public String setView( JobData data )
    {
        String res = "";
        m_loaded = false;
        try {
            if (data!=null) {  
                Integer weight = (Integer) (data.getCurrentValue("Weight"));
                res = setSelectedWeight(weight);
            }
        }
        catch(Exception ex) {
        }   
        m_loaded = true;
        return res;
    } 

    /**
     * Without a "Weight" key it returns the text of the current selection, or "" when the combo is
     * empty and the cast item is null.
     */
    public String updateView(Hashtable currentValues)
    {
        m_loaded = false;
        String res = "";
        try {
            if (currentValues!=null && currentValues.containsKey("Weight")) {
                Integer  weight = (Integer)(currentValues.get("Weight"));
                res = setSelectedWeight(weight); 
            }    
            else {
                WidgetInfo item = (WidgetInfo)valueSComboBox.getSelectedItem();
                res = item.toString(); 
            }
        }
        catch(Exception ex) {
        } 
        m_loaded = true;
        return res;
    } 

    /**
     * Reads the display text for the job's weight without changing the selection; it matches on
     * getValue() rather than m_jtValue and returns "" when nothing matches.
     */
    public String getValue(JobData data)
    {
        String res = "";
        try {
            if (data!=null) {
                Integer value = (Integer)(data.getCurrentValue("Weight"));
                for(int i=0; i<valueSComboBox.getItemCount(); i++) {
                    WidgetInfo item = (WidgetInfo)valueSComboBox.getItemAt(i);
                    Integer itemJTValue =(Integer)(item.getValue());
                    if (itemJTValue!=null && itemJTValue.equals(value)) {
                        res = item.toString();
                        break;
                    }
                }
            }
        }
        catch(Exception ex) {
        } 
        return res;     
    } 

    /**
     * Matches on int value, so distinct Integer objects still compare equal. With items whose
     * values are 5, 7 and 9, weight 7 selects index 1 and returns its text, while weight 8 leaves
     * the selection as it was and returns "".
     */
    protected String setSelectedWeight(Integer weight)
    {
        String res = "";
        for(int i=0; i<valueSComboBox.getItemCount(); i++) {
            WidgetInfo item = (WidgetInfo)valueSComboBox.getItemAt(i);
            if (((Integer)(item.m_jtValue)).intValue() == weight.intValue()) {
                valueSComboBox.setSelectedIndex(i);
                res = item.toString();
                break;
            }
        }
        return res;
    } 
    
    protected void setGuiTestablityNames()
    {
        valueSComboBox.setName(JobProgrammingIDsDefs.valueComboBox_Weight.getID());
    }

    /**
     * Every call resets the selection to the first entry, after the first call has filled the
     * combo; m_loaded is false meanwhile, so this reset fires no change.
     */
    public void init(JTModel model)
    {
        m_loaded = false;
        if (m_weightWidgets==null) {
            WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
            m_weightWidgets = widgetsUtils.getWidgetsInfo("Weight");
            setComboboxValues(m_weightWidgets, valueSComboBox);
        }
        if (valueSComboBox.getItemCount()>0) {
            valueSComboBox.setSelectedIndex(0);
        }  
        m_loaded = true;
    } 

    /**
     * Appends without clearing first, which is why init guards the call with the m_weightWidgets
     * cache.
     */
    protected void setComboboxValues(Vector widgetInfoCollection, SComboBox combobox)
    {
        if (widgetInfoCollection!=null) {
            for(int i=0; i<widgetInfoCollection.size(); i++) {
                combobox.addItem((WidgetInfo)(widgetInfoCollection.elementAt(i)));
            }
        }    
    } 

    public void updateOptionalValues(Hashtable optionalValues)
    {
    } 
    
    public void clearView()
    {

    } 
    
    //--------------------------Widget event handling----------------------------
    void weightItemSelected(ItemEvent e)
    {
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            WidgetInfo info = (WidgetInfo)(e.getItem());
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("Weight", info.getValue());
            valuesChanged.put("PaperSetName","");

            fireFeaturePropertyChanged(valuesChanged);
        } 

    } 
    
    /**
     * The listener is attached before any items exist; events from the later fill are ignored
     * because m_loaded is false at that point.
     */
    private void jbInit() throws Exception
    {
        valueSComboBox.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                weightItemSelected(e);
            } 
        });
        add(valueSComboBox, null);
        add(weightSLabel, null);
    } 
    
}
