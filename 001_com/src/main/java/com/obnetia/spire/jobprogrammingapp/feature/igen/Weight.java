/*
 * Provides a panel for choosing the main stock weight from a combo box. The box is filled from the
 * model's "WeightList" plus a final undefined entry, and a StockMatchArea sits at the bottom. init
 * fills the box and links the match area. setView and updateView select the entry for a job's
 * "MainStockWeight" and refresh the match area from "Media_Name". Weights match on their integer
 * part after float parsing, so "80" finds "80.0". A user choice fires a change that sets the
 * weight and resets the stock name to undefined. m_loaded is cleared while the view is filled, so
 * selections made by code fire nothing.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PropertyDisplay;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class Weight extends IGenGuiFeature
{
    SLabel weightSLabel = new SLabel();
    SComboBox weightSComboBox = new SComboBox();
    /**
     * Placed against the bottom edge in initGui and given its feature and owner in init.
     */
    StockMatchArea stockMatchArea = new StockMatchArea();


    public Weight()
    {
        try
        {
            // jbInit adds the listener and components first; initGui then sets texts and bounds,
            // placing the match area from the panel's current height.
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
        setTitleText(getDisplayString("Weight_options"));

        weightSLabel.setText(getDisplayString("Weight_"));
        weightSLabel.setBounds(new Rectangle(0, 28, 70, 20));
        weightSComboBox.setBounds(new Rectangle(78, 28, 202, 20));

        // StockMatchArea
        stockMatchArea.setLocation(0, this.getHeight()-stockMatchArea.getHeight());
    }

    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        // "Media_Name" is listed too because choosing a weight also writes that key.
        resVector.add("MainStockWeight");
        resVector.add("Media_Name");

        return resVector;
    }

    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        try
        {
            // Used when the model's attribute values have no "Undefined" entry.
            String undefinedValue = "undefined";
            Hashtable widgetsValues = model.getWidgetsValues("PaperStockAttributeValues");
            if (widgetsValues.containsKey("Undefined"))
                undefinedValue = (String)widgetsValues.get("Undefined");

            ReportData reportData = new ReportData(m_resourceBundle.getString("Weight"), 3);

            String weight = (String)data.getCurrentValue("MainStockWeight");

            // A null weight throws here, so the catch returns an empty vector.
            if ((undefinedValue != null) && (weight.equals(undefinedValue)))
            {
                reportData.setValue(m_resourceBundle.getString("Undefined"));
            }
            else
            {
                String weightStr = "";

                ValueList valueList = model.getOptionalValues("WeightList");
                if (valueList != null)
                {
                    valueList.rewind();

                    Object value = valueList.nextValue();
                    while(value != null)
                    {
                        PropertyDisplay weightItem = (PropertyDisplay) value;

                        if (weightItem.getValue() != null)
                        {
                            String itemJTValue = weightItem.getValue();

                            // Compares integer parts: a list item "90.0" and a job weight "90"
                            // both give 90, and the item text "90.0" is reported; with no match
                            // the value stays "", and a non-numeric value throws and leaves the
                            // report empty.
                            int currentWeight = (int)Float.parseFloat(itemJTValue);
                            int weightInt = (int)Float.parseFloat(weight);
                            if (currentWeight == weightInt)
                            {
                                weightStr = itemJTValue;
                                break;
                            }
                        }

                        value = valueList.nextValue();
                    }
                }

                reportData.setValue(weightStr);
            }

            resVector.addElement(reportData);
        }
        catch (Exception e)
        {
        }

        return resVector;
    }

    public String getTitle()
    {
        return m_resourceBundle.getString("Weight");
    }

    protected void setGuiTestablityNames()
    {
        weightSComboBox.setName(JobProgrammingIDsDefs.valueComboBox_Weight.getID());
    }

    public void init(JTModel model)
    {
        super.init(model);

        ValueList valueList = model.getOptionalValues("WeightList");
        // A null list leaves the combo box as it was.
        setComboboxValues(valueList, weightSComboBox);

        // StockMatchArea
        stockMatchArea.setFeatureAndOwner(this, m_view);
    }

    protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
    {
        // Cleared while refilling, so item events raised by removing and adding entries are
        // ignored by weightSComboBoxItemSelected.
        m_loaded = false;

        // Captured before removeAllItems so the previous choice can be reselected after the
        // refill.
        Object selectedItem = comboBox.getSelectedItem();

        try
        {
            if (valueList != null)
            {
                comboBox.removeAllItems();
                valueList.rewind();

                Object value = valueList.nextValue();
                while(value != null)
                {
                    comboBox.addItem(value);
                    value = valueList.nextValue();
                }

                // add system undefined
                comboBox.addItem(m_undefinedSTR);

                if (selectedItem != null)
                    comboBox.setSelectedItem(selectedItem);
            }
        }
        catch (Exception e)
        {
        }

        m_loaded = true;
    }

    public int getStatus(JobData data, String keyName, Vector missingValues)
    {
        // Always 0, whatever the data or key.
        return 0;
    }

    public void setFocusNonValidItem()
    {
    }

    public String setView(JobData data)
    {
        String res = "";

        // The base result is discarded; res becomes the selected entry's text.
        super.setView(data);

        m_loaded = false;

        try
        {
            if (data != null)
            {
                String weight = (String)data.getCurrentValue("MainStockWeight");
                // Returns the matched entry's text, or m_undefinedSTR when the weight is undefined
                // or not in the list.
                res = setSelectedValue(weightSComboBox, weight);

                // stock match area
                String stockName = (String)data.getCurrentValue("Media_Name");
                boolean isUndefinedStock = false;
                // A null stock name throws, skipping the match area update; m_loaded is still set
                // back to true after the catch.
                if (stockName.equals(m_undefinedValue)) isUndefinedStock = true;
                stockMatchArea.updateValues(m_selectedAttributes, isUndefinedStock);
            }
        }
        catch (Exception e)
        {
        }

        m_loaded = true;

        return res;
    }

    public String updateView(Hashtable currentValues)
    {
        String res = "";

        m_loaded = false;

        try
        {
            if (currentValues != null)
            {
                if (currentValues.containsKey("MainStockWeight"))
                {
                    String weight = (String)currentValues.get("MainStockWeight");
                    setSelectedValue(weightSComboBox, weight);

                    // keep selected attributes
                    updateSelectedAttributes(m_attributeKeyWidgets.get("Weight"), weight);
                }

                if (currentValues.containsKey("Media_Name"))
                {
                    String stockName = (String)currentValues.get("Media_Name");

                    // keep selected attributes
                    updateSelectedAttributes(m_attributeKeyWidgets.get("MediaName"),
                                             stockName);

                    // stock match area
                    boolean isUndefinedStock = false;
                    if (stockName.equals(m_undefinedValue)) isUndefinedStock = true;
                    stockMatchArea.updateValues(m_selectedAttributes, isUndefinedStock);
                }
            }

            // Reports the current selection even when neither key was present; a null selection
            // throws and leaves res as "".
            res = weightSComboBox.getSelectedItem().toString();
        }
        catch (Exception e)
        {
        }

        m_loaded = true;

        return res;
    }

    public String getValue(JobData data)
    {
        String res = "";

        try
        {
            if (data != null)
            {
                String weight = (String)data.getCurrentValue("MainStockWeight");

                // Looks up without changing the selection; unlike setSelectedValue, no match gives
                // "" rather than the undefined text.
                int index = findSelectedValue(weightSComboBox, weight);
                if (index > -1)
                {
                    res = weightSComboBox.getItemAt(index).toString();
                }
            }
        }
        catch (Exception e)
        {
        }

        return res;
    }

    public void clearView()
    {
        // do not call super
    }

    protected int findSelectedValue(SComboBox comboBox, Object value)
    {
        int index = -1;

        for (int i = 0; i < comboBox.getItemCount(); i++)
        {
            Object current = comboBox.getItemAt(i);

            // If either the entry is the undefined text or the value is the undefined value, it
            // matches only when both hold. E.g. an undefined value skips every real entry and
            // stops at the final undefined one, while a value "120" skips the undefined entry and
            // matches a "120.5" item as 120.
            if (current.toString().equals(m_undefinedSTR) ||
                m_undefinedValue.equals(value))
            {
                if (current.toString().equals(m_undefinedSTR) &&
                    m_undefinedValue.equals(value))
                {
                    index = i;
                    break;
                }
            }
            else
            {
                // Every entry other than the undefined text is expected to be a PropertyDisplay.
                PropertyDisplay item = (PropertyDisplay)comboBox.getItemAt(i);

                if (item.getValue() != null)
                {
                    String itemJTValue = item.getValue();
                    int currentWeight = (int)Float.parseFloat(itemJTValue);
                    // A non-numeric value throws to the caller.
                    int weight = (int)Float.parseFloat((String)value);
                    if (currentWeight == weight)
                    {
                        index = i;
                        break;
                    }
                }
            }
        }

        return index;
    }

    protected String setSelectedValue(SComboBox comboBox, String value)
    {
        String selected = "";

        if ((m_undefinedValue != null) && (value.equals(m_undefinedValue)))
        {
            comboBox.setSelectedItem(m_undefinedSTR);
            selected = m_undefinedSTR;
        }
        else
        {
            int index = findSelectedValue(comboBox, value);

            if (index > -1)
            {
                comboBox.setSelectedIndex(index);
                selected = comboBox.getSelectedItem().toString();
            }
            else
            {
                // A weight missing from the list shows as undefined instead of keeping the old
                // selection.
                comboBox.setSelectedItem(m_undefinedSTR);
                selected = m_undefinedSTR;
            }
        }

        return selected;
    }

    void weightSComboBoxItemSelected(ItemEvent e)
    {
        // Only SELECTED events count, so deselecting the previous item does not fire a second
        // change.
        if (m_loaded && (e.getStateChange() == ItemEvent.SELECTED))
        {
            String itemJTValue = "";
            // The displayed undefined entry maps back to the job's undefined value.
            if (m_undefinedSTR.equals(e.getItem()))
            {
                itemJTValue = m_undefinedValue;
            }
            else
            {
                PropertyDisplay item = (PropertyDisplay)e.getItem();
                Hashtable widgetsValues = new Hashtable();
                itemJTValue = item.getValue();
            }

            Hashtable valuesChanged = new Hashtable();

            // A null value, from an item without a value or a null undefined value, sends no
            // change at all.
            if (itemJTValue != null)
            {
                // name is set to undefined
                valuesChanged.put("Media_Name", m_undefinedValue);
                valuesChanged.put("MainStockWeight", itemJTValue);

                // fire property change
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    private void jbInit() throws Exception
    {
        weightSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                weightSComboBoxItemSelected(e);
            }
        });
        add(weightSLabel, null);
        add(weightSComboBox, null);
        add(stockMatchArea, null);
    }

    void selectButton_actionPerformed(ActionEvent e)
    {
    }
}
