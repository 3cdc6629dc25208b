package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ColorInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class PaperColor extends IGenGuiFeature
{
    /**
     * One color combo box filled from the model's "Colors" list, plus the undefined entry.
     */
    SLabel colorSLabel = new SLabel();
    SComboBox colorSComboBox = new SComboBox();

    StockMatchArea stockMatchArea = new StockMatchArea();
    public PaperColor()
    {
        try
            {
                jbInit();
                initGui();
            }
        catch(Exception e)
            {
                e.printStackTrace();
            }
     }
    private void initGui()
    {
        setTitleText(getDisplayString("Color_options"));
        colorSLabel.setText(getDisplayString("Color_"));
        colorSLabel.setBounds(new Rectangle(0, 28, 70, 20));
        colorSComboBox.setBounds(new Rectangle(78, 28, 202, 20));

        // Depends on the panel height at construction time, as in the coat panel.
        stockMatchArea.setLocation(0,getHeight()-stockMatchArea.getHeight());
    }
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        // Job ticket keys watched by this feature; updateView handles both of them.
        resVector.add("Color_Type_Name");
        resVector.add("Media_Name");
        return resVector;
    }
    /**
     * returns the report data of the from the model and the jobData
     * @param model model data object
     * @param jobData data describing the job
     * @return Vector report data vector
     */

    public static Vector getReportData(JTModel model,JobData jobData)
    {
        Vector resVector = new Vector();
        try
            {
                // Default used when the model's PaperStockAttributeValues table has no "Undefined"
                // entry.
                String undefinedValue = "undefined";
                Hashtable widgetsValues = model.getWidgetsValues("PaperStockAttributeValues");
                if(widgetsValues.containsKey("Undefined"))
                    {
                        undefinedValue = (String)widgetsValues.get("Undefined");
                    }
                // Unlike the coat report, this is a single row of type 3 that carries the value
                // itself, with no separate header row.
                ReportData reportData = new ReportData(m_resourceBundle.getString("Color"),3);
                String color = (String)jobData.getCurrentValue("Color_Type_Name");
                // A null color throws here, and the catch returns an empty vector.
                if(undefinedValue!=null&&color.equals(undefinedValue))
                    {
                        reportData.setValue(m_resourceBundle.getString("Undefined"));
                        resVector.addElement(reportData);
                    }
                else
                    {
                        String colorStr = "";
                        ValueList valueList = model.getOptionalValues("Colors");
                        if(valueList != null)
                            {
                                valueList.rewind();
                                Object value = valueList.nextValue();
                                while(value!=null)
                                    {
                                        ColorInfo colorItem = (ColorInfo)value;
                                        //if we found the color take its display name
                                        if(colorItem.getValue().equals(color))
                                            {
                                                colorStr = colorItem.toString();
                                                break;
                                            }
                                        value = valueList.nextValue();
                                    }
                            }
                    
                        reportData.setValue(colorStr);
                        resVector.addElement(reportData);
                    }
            }
        catch(Exception ex)
            {
            }
        return resVector;
    }
    /**
     * Returns the title of this popup window
     *
     * @return String dialog title
     */
    public String getTitle()
    {
        return m_resourceBundle.getString("PaperColor");
    }
    /**
     * set the testability names for the components of this feature
     */
    protected void setGuiTestablityNames()
    {
        colorSComboBox.setName(JobProgrammingIDsDefs.colorComboBox.getID());
    }

    /**
     * Initializes the activeDoc and the value lists of color
     *
     * @param model hold the doc and translator needed by the panel
     */

    public void init(JTModel model)
    {
        super.init(model);
        //set the values from the model
        ValueList valueList = model.getOptionalValues("Colors");
        // A null list leaves the combo box unchanged.
        setComboboxValues(valueList,colorSComboBox);
        stockMatchArea.setFeatureAndOwner(this,m_view);
    }
    /**
     * Set the values of the combobox according to the parameters
     * @param valueList which needed to be set into the combobox
     * @param comboBox which contains the color info
     */

    protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
    {
        // Events are suppressed during the refill so that rebuilding the list does not report a
        // user change.
        m_loaded = false;
        Object selectedItem = comboBox.getSelectedItem();
        try
            {
                if(valueList!=null)
                    {
                        comboBox.removeAllItems();
                        valueList.rewind();
                        Object value = valueList.nextValue();
                        while(value!=null)
                            {
                                comboBox.addItem(value);
                                value = valueList.nextValue();
                            }
                        // The undefined entry is always appended last.
                        comboBox.addItem(m_undefinedSTR);
                        if(selectedItem != null)
                            comboBox.setSelectedItem(selectedItem);
                    }
            }
        catch(Exception ex)
            {
            }
        // Re-enabled even if the fill threw.
        m_loaded = true;
    }
    /**
     * Return the status of the color
     * @param jobData ignored
     * @param keyName doesnt matter for color
     * @param missingValues ignored
     * @return int status
     */

    public int getStatus(JobData jobData,String keyName, Vector missingValues)
    {
        // Color never reports an error status.
        return 0;
    }
    /**
     * set the focus on the faulty item
        */

    public void setFocusNonValidItem()
    {
        
    }

    /**
     * Update the view parts according to the JobData object
     * @param jobData JobData object contains the stock values
     * @return string
     */

    public String setView(JobData jobData)
    {
        String res = "";
        super.setView(jobData);
        // The programmatic selection below must not fire change notifications.
        m_loaded = false;
        try
            {
                if(jobData != null)
                    {

                        String color = (String)jobData.getCurrentValue("Color_Type_Name");
                        res = setSelectedValue(colorSComboBox,color);
                        //update stock match if necessary
                        String stockName = (String)jobData.getCurrentValue("Media_Name");
                        // A null Media_Name throws here, and the stock-match update is skipped.
                        boolean isUndefinedStock = stockName.equals(m_undefinedValue);
                        stockMatchArea.updateValues(m_selectedAttributes,isUndefinedStock);
                    }
            }
        catch(Exception ex)
            {
            }
        m_loaded = true;
        return res;
    }
    /**
     *  Update the view parts of the popup
        * @param currentValues Hashtable of the changed values
        * @return String
        */

    public String updateView(Hashtable currentValues)
    {
        String res = "";
        m_loaded = false;
        try
            {
                if(currentValues!=null)
                    {
                        String targetKey = "Color_Type_Name";
                        if((currentValues.containsKey(targetKey)))
                            {
                                String color =(String) currentValues.get(targetKey);
                                // A null value for the key is ignored, and the current selection
                                // is kept.
                                if(color!=null)
                                    {
                                        setSelectedValue(colorSComboBox,color);
                                        // The attribute widget key is ColorTypeName, which differs
                                        // from the job ticket key Color_Type_Name.
                                        updateSelectedAttributes(m_attributeKeyWidgets.get("ColorTypeName"),color);
                                    }
                            }
                        if(currentValues.containsKey("Media_Name"))
                            {
                                String stockName = (String)currentValues.get("Media_Name");
                                updateSelectedAttributes(m_attributeKeyWidgets.get("MediaName"),stockName);
                                boolean isUndefinedStock = stockName.equals(m_undefinedValue);
                                stockMatchArea.updateValues(m_selectedAttributes,isUndefinedStock);
                            }
                    }
                // Unlike PaperCoat, this returns the current selection text even when no color key
                // was present.
                res = colorSComboBox.getSelectedItem().toString();
            }
        catch(Exception ex)
            {
            }
        // Reset on every path so user events work again.
        m_loaded = true;
        return res;
    }
    /**
     * Returns the color value of the given job data
     *
     * @param jobData which contains stock info of the job
     * @return string color name
     */

    public String getValue(JobData jobData)
    {
        String res = "";
        try
            {
                if(jobData!=null)
                    {
                        String weight = (String)jobData.getCurrentValue("Color_Type_Name");
                        // Returns "" when the value is in neither the list nor the undefined
                        // entry.
                        int index = findSelectedValue(colorSComboBox,weight);
                        if(index>-1)
                            res = colorSComboBox.getItemAt(index).toString();
                    }
            }
        catch(Exception e)
            {
            }
        return res;
    }


    public void clearView()
    {
    }

    /**
     * Find the index of the selected value in the comboBox
     *
     * @param comboBox which contains the color info
     * @param value which we looking for
     * @return The index of the found color
     */

    protected int findSelectedValue(SComboBox comboBox, Object value)
    {
        int index = -1;
        for (int i = 0; i < comboBox.getItemCount(); i++)
            {
                Object current = comboBox.getItemAt(i);
                // The undefined entry is detected by reference identity with m_undefinedSTR; every
                // other item is cast to ColorInfo.
                if(current !=m_undefinedSTR)
                    {
                        ColorInfo item = (ColorInfo)comboBox.getItemAt(i);
                        Object itemJTValue = item.getValue();
                        if (itemJTValue!=null&&itemJTValue.equals(value))
                            {
                                index = i;
                                return index;
                            }
                    }
                else
                    {
                        // Compared with the job ticket undefined value m_undefinedValue; the
                        // PaperCoat version compares with the display string m_undefinedSTR
                        // instead.
                        if(m_undefinedValue.equals(value))
                            {
                                index = i;
                                return index;
                            }
                    }
            }
        return index;
    }
    /**
     * set the selected item of the combobox to the given value
     * @param comboBox which contains the value
     * @param value which we are looking for
     * @return String
        */

    protected String setSelectedValue(SComboBox comboBox, String value)
    {
        String selected = "";
        // An undefined value selects the undefined entry without searching the list.
        if((m_undefinedValue!=null)&&(value.equals(m_undefinedValue)))
            {
                comboBox.setSelectedItem(m_undefinedSTR);
                selected = m_undefinedSTR;
            }
        else
            {
                int index = findSelectedValue(comboBox,value);
                if(index>-1)
                    {
                        comboBox.setSelectedIndex(index);
                        selected = comboBox.getSelectedItem().toString();
                    }
                else
                    {
                        // An unknown color falls back to the undefined entry instead of keeping a
                        // stale selection.
                        comboBox.setSelectedItem(m_undefinedSTR);
                        selected = m_undefinedSTR;
                    }
            }
        return selected;
     }


    /**
     * handles a selection in the color combobox
        * @param e item event
        */

    void colorSComboBoxItemSelected(ItemEvent e)
    {
        //check state change
        if(m_loaded&&e.getStateChange()==ItemEvent.SELECTED)
            {
                String itemJTValue ="";
                if(m_undefinedSTR.equals(e.getItem()))
                    {
                        itemJTValue = m_undefinedValue;
                    }
                else
                    {
                        ColorInfo item = (ColorInfo)e.getItem();
                        Hashtable valuesChanged = new Hashtable();
                        itemJTValue = item.getValue();
                    }
                //collect notification data 
                Hashtable valuesChanged = new Hashtable();
                // A null value, for example from an item with no job value, fires nothing.
                if(itemJTValue!=null)
                    {
                        // A manual color change clears the stock name, because the stock may no
                        // longer match.
                        valuesChanged.put("Media_Name",m_undefinedValue);
                        valuesChanged.put("Color_Type_Name",itemJTValue);
                        fireFeaturePropertyChanged(valuesChanged);
                    }
            }
    }

     /**
      * Initialize the color panel
      */

    private void jbInit() throws Exception
    {
        colorSComboBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    colorSComboBoxItemSelected(e);
                }
            });
        // Components use absolute bounds set in initGui.
        add(colorSLabel, null);
        add(colorSComboBox, null);
        add(stockMatchArea, null);
    }

}
