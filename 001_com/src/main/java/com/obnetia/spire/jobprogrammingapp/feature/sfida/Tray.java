/*
 * Shows a combo box of tray choices taken from the model's "Trays" optional value list and keeps
 * it in step with the job's "Tray" value. init and updateOptionalValues refill the combo through
 * setComboboxValues. setView and updateView select the entry whose JT value equals the job's tray
 * string, or fall back to the m_selectSTR placeholder when nothing matches. A user selection goes
 * through the item listener, which drops the placeholder and fires a "Tray" change. The inherited
 * m_loaded flag is cleared during every programmatic update so the listener ignores the selection
 * events those updates cause.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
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

public class Tray
    extends SimpleGuiFeature
{
    /**
     * Holds TrayInfo items from the "Trays" list, plus at most one m_selectSTR placeholder
     * appended by setSelectedTray.
     */
    SComboBox valueSComboBox = new SComboBox();
    SLabel traySLabel = new SLabel();

    /**
     * jbInit runs first to build and register the widgets; initGui then sets the texts and
     * replaces the combo bounds jbInit set.
     */
    public Tray()
    {
        try {
            jbInit();
            initGui();
        }
        catch(Exception ex) {
        } 
    } 
 
    private void initGui()
    {
        setTitleText(m_resourceBundle.getString("Tray_options"));  
        traySLabel.setText(m_resourceBundle.getString("Tray_"));        
        traySLabel.setBounds(new Rectangle(0, 28, 60, 20));        
        valueSComboBox.setBounds(78, 28, 186, 20);
    }
    
    /**
     * "Tray" is the current-value key read by the view methods, and "Trays" is the optional-list
     * key used by init, updateOptionalValues and getStatus.
     */
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("Tray");
        resVector.add("Trays");
        return resVector;
    } 

    /**
     * Works from the model's list rather than the combo, so it can run without a built view; if no
     * TrayInfo matches, the ReportData is still added but with no value set.
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        
        try {
            ReportData reportData = new ReportData(m_resourceBundle.getString("Tray"), 3);
            ValueList valueList = model.getOptionalValues("Trays");
            String tray = (String) data.getCurrentValue("Tray");
            if (valueList!=null && tray!=null) {
                valueList.rewind();
                Object value = valueList.nextValue();
                while(value!=null) {
                    TrayInfo item = (TrayInfo)(value);
                    // The first entry whose JT value equals the job's tray string wins; an item
                    // with a null JT value is skipped.
                    if (item.getJTValue()!=null && item.getJTValue().equals(tray)) {
                        reportData.setValue(item.toString());
                        break;
                    }
                    value = valueList.nextValue();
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
        return m_resourceBundle.getString("Tray");
    } 
    
    protected void setGuiTestablityNames()
    {
        valueSComboBox.setName(JobProgrammingIDsDefs.valueComboBox_Tray.getID());
    }

    public void init(JTModel model)
    {
        ValueList valueList = model.getOptionalValues("Trays");
        setComboboxValues(valueList, valueSComboBox);
    } 

    /**
     * Rebuilds the combo from the list and then tries to restore the item that was selected
     * before; a null list leaves the combo unchanged.
     */
    protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
    {
        // Cleared so that removeAllItems, addItem and setSelectedItem do not reach the listener as
        // user choices.
        m_loaded = false;
        Object selectedItem = comboBox.getSelectedItem();
        
        try {
            if (valueList!=null) {
                comboBox.removeAllItems();
                valueList.rewind();
                Object value = valueList.nextValue();
                while(value!=null) {
                    comboBox.addItem(value);
                    value = valueList.nextValue();
                }
                if (selectedItem!=null) {
                    comboBox.setSelectedItem(selectedItem);
                }
            }    
        } 
        catch(Exception ex) {
        }
        m_loaded = true;
    }

    public void updateOptionalValues(Hashtable optionalValues)
    {
        if (optionalValues != null && optionalValues.containsKey("Trays")) {
            ValueList valueList = ( ValueList ) optionalValues.get( "Trays" ) ;
            setComboboxValues(valueList, valueSComboBox); 
        }
    } 
    
    /**
     * Only the "Trays" key is checked: it returns 1 when the job's tray is not among the combo
     * items, and 0 in every other case.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues )
    {
        int res = 0;
        try {
            if ("Trays".equals(keyName) ) {
                if (!isTrayResourceExist(data, missingValues)) {
                    res = 1;
                }
            } 
        }
        catch(Exception ex) {
            
        }  
        return res;     
    } 

    /**
     * The search runs over the combo's items, so the answer depends on the last list loaded. A
     * null current tray never matches, which means null is added to missingValues and false is
     * returned.
     */
    protected boolean isTrayResourceExist(JobData data, Vector missingValues)
    {
        boolean exist = true;
        try {
            String value = (String) data.getCurrentValue("Tray");
            int index = findSelectedTray(value);
            if (index<0) {
                if (missingValues!=null) {
                    missingValues.addElement(value);
                }  
                exist = false;  
            } 
        }
        catch(Exception ex) {
        }
        return exist;
    } 
    
    /**
     * Returns the text of the selection after syncing; with an empty combo getSelectedItem is
     * null, so the result stays "".
     */
    public String setView( JobData data )
    {
        String res = "";
        m_loaded = false;
        try {
            if (data!=null) {  
                String value = (String) data.getCurrentValue("Tray");
                if (value!=null) {
                    setSelectedTray(value);
                }
            } 
            res = valueSComboBox.getSelectedItem().toString();
        }
        catch(Exception ex) {
        }   
        m_loaded = true;
        return res;
    } 

    /**
     * Acts only when the table carries a "Tray" key; otherwise it just reports the current
     * selection.
     */
    public String updateView(Hashtable currentValues)
    {
        String res = "";
        m_loaded = false;
        try {
            if (currentValues!=null && currentValues.containsKey("Tray")) {
                String  value = (String)currentValues.get("Tray");
                if (value!=null) {
                    setSelectedTray(value); 
                } 
            } 
            res = valueSComboBox.getSelectedItem().toString();
        }
        catch(Exception ex) {
        } 
        m_loaded = true;
        return res;
    } 


    /**
     * Looks up the display text for the job's tray without changing the selection, and returns ""
     * when the tray is not loaded.
     */
    public String getValue(JobData data)
    {
        String res = "";
        try {
            if (data!=null) {
                String value = (String) data.getCurrentValue("Tray");
                int index = findSelectedTray(value);
                if (index>-1) {
                    Object selectedItem = valueSComboBox.getItemAt(index);
                    if (selectedItem!=null) {
                        res = selectedItem.toString();
                    }
                }
            }
        }
        catch(Exception ex) {
        } 
        return res;     
    } 

    /**
     * On a miss, the placeholder is removed before it is re-added, so exactly one copy sits at the
     * end of the list and becomes the selection; the return value is then "".
     */
    protected String setSelectedTray(String tray)
    {
        String value = "";
        int index = findSelectedTray(tray);
        if (index>-1) {
            valueSComboBox.setSelectedIndex(index);
            value = valueSComboBox.getSelectedItem().toString();
        } 
        else {
            valueSComboBox.removeItem(m_selectSTR);
            valueSComboBox.addItem(m_selectSTR);
            valueSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    } 

    /**
     * Linear scan for the first matching item. For example, with items A (JT value "1"), B (JT
     * value "2") and the placeholder, tray "2" gives index 1 and tray "3" gives -1.
     */
    protected int findSelectedTray(String tray)
    {
        int index = -1;
        for(int i=0; i<valueSComboBox.getItemCount(); i++) {
            Object current = valueSComboBox.getItemAt(i);
            // skip the "select" placeholder entry
            if (current!=m_selectSTR) {
                // Every entry other than the placeholder is cast to TrayInfo, so the combo must
                // hold only TrayInfo items and that placeholder.
                TrayInfo item = (TrayInfo) current;
                String itemJTValue = item.getJTValue();
                if (itemJTValue!=null && itemJTValue.equals(tray)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    } 

    
    public void clearView()
    {

    } 



    //--------------------------Widget event handling----------------------------
    void valueSComboBoxItemSelected(ItemEvent e)
    {
        // Acts only on user choices made while loaded; the SELECTED check ignores the DESELECTED
        // event that a combo also fires for the item it left.
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            // Once a real tray is chosen, the placeholder offered for an unknown tray is no longer
            // needed.
            valueSComboBox.removeItem(m_selectSTR);
            TrayInfo item = (TrayInfo)(e.getItem());
            
            Hashtable valuesChanged = new Hashtable();
            String itemJTValue = item.getJTValue();
            // If the chosen tray has a null JT value, an empty table is fired.
            if (itemJTValue!=null) {
                valuesChanged.put("Tray", itemJTValue);
            }
            fireFeaturePropertyChanged(valuesChanged);
        } 

    } 
    
    /**
     * The bounds set here are temporary, because initGui runs next and overwrites them.
     */
    private void jbInit() throws Exception
    {
        valueSComboBox.setBounds(new Rectangle(32, 31, 200, 20));
        valueSComboBox.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                valueSComboBoxItemSelected(e);
            } 
        });
        add(valueSComboBox, null);
        add(traySLabel, null);
    } 
    
}
