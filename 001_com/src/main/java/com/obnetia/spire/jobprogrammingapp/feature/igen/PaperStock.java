/*
 * Shows a combo box of paper stocks for a job, sorted case-insensitively with the undefined entry
 * always appended last, and keeps it in step with the job's "Media_Name" value. init and
 * updateOptionalValues load the list from the "PaperSets" values, while setView and updateView
 * select the job's current stock and refresh the stock match area. A user's choice travels back
 * out through the item listener, which either fires a property change or calls setPaperStock. The
 * shared m_loaded flag is cleared while the code itself rewrites or reselects the combo box, so
 * those changes are not reported as user edits.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

public class PaperStock extends IGenGuiFeature {
    protected SComboBox stockSComboBox = new SComboBox();
    SLabel nameSLabel = new SLabel();
    StockMatchArea stockMatchArea = new StockMatchArea();

    /**
     * jbInit runs first so the listener and child components exist before initGui sets texts and
     * bounds; any exception is printed and the panel is left partly built.
     */
    public PaperStock() {
        try {
			jbInit();
            initGui();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        //Initialize Gui component fields
        setTitleText(m_resourceBundle.getString("Paper_stock_name"));
        stockSComboBox.setBounds(new Rectangle(60, 28, 200, 20));
        nameSLabel.setText(m_resourceBundle.getString("Name_"));
        nameSLabel.setBounds(new Rectangle(0, 28, 60, 20));
        setConstraintLabelText(m_resourceBundle.getString("Use_paper_stock_for_imposition"));
        // The 32-pixel constraint label strip sits just above the match area, which is pinned to
        // the bottom edge, both measured from the height at construction time; for a 300-high
        // panel and a 100-high match area the strip starts at y=168 and the match area at y=200.
        contraintLabelPanel.setBounds(new Rectangle(0, getHeight()-stockMatchArea.getHeight()-32, getWidth(), 32));
        stockMatchArea.setLocation(0, getHeight()-stockMatchArea.getHeight());
    }

    /**
     * Lists the job keys this feature reads from or writes to.
     */
    public Vector getFeatureKeyNames() 
	{
        Vector resVector = new Vector();
        resVector.add("Media_Name");
        resVector.add("PaperSets");
        resVector.add("ImpositionMethod");
        return resVector;
    }
	
	/**
	 * Builds at most one report row for the stock name; any exception, such as a null "Media_Name"
	 * reaching equals, is swallowed and leaves the vector empty.
	 */
	public static Vector getReportData(JTModel model ,JobData data){
        Vector resVector = new Vector();
        String undefinedValue = "undefined";
        String key =null;
        String value = null;
		try{
            Hashtable widgetsValues= model.getWidgetsValues("PaperStockAttributeValues");
            // The model may supply its own marker for an undefined stock; otherwise the literal
            // "undefined" is compared against.
            if (widgetsValues.containsKey("Undefined"))
                undefinedValue = (String)widgetsValues.get("Undefined");
            value = (String)data.getCurrentValue("Media_Name");
            key = m_resourceBundle.getString("Stock_name");
            ReportData reportData = new ReportData(key,3);
            // A matching marker is replaced by the localized Undefined text, so the report never
            // shows the raw marker.
            if (undefinedValue != null && value.equals(undefinedValue))
                reportData.setValue(m_resourceBundle.getString("Undefined"));
            else
                reportData.setValue(value);
            
            resVector.addElement(reportData); 
		}	
        catch(Exception e){
            
        }
        return resVector;
	}
	

    public String getTitle()
	{
        return m_resourceBundle.getString("Name");
    }
    
    protected void setGuiTestablityNames()
	{
        stockSComboBox.setName(JobProgrammingIDsDefs.stockComboBox.getID());
    }
	
	public void init(JTModel model) 
	{
		super.init(model);
		// The stock list has to be loaded before the match area is linked to this feature and its
		// view.
		ValueList valueList = model.getOptionalValues("PaperSets");
		setPaperStockValues(valueList);
        stockMatchArea.setFeatureAndOwner(this,m_view);
   	}
	
	protected void setPaperStockValues(ValueList valueList)
	{
		// Clearing m_loaded makes the listener ignore the item events caused by removeAllItems,
		// addItem and setSelectedItem below.
		m_loaded = false;
        // The current choice is captured before the list is cleared so it can be restored once the
        // refreshed list is in place.
        Object selectedItem = stockSComboBox.getSelectedItem();
        try 
        {
            // A null list leaves the existing items and selection unchanged.
            if (valueList != null) 
            {
                ArrayList stocks = new ArrayList();
                stockSComboBox.removeAllItems();
                valueList.rewind();
                for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue()) 
                {
                    stocks.add(value);
                }
                if (stocks.size() > 0) 
                {
                    // Only real stocks are sorted; the undefined entry is added afterwards and
                    // therefore always ends up last, even when the list is empty.
                    Collections.sort(stocks, new StockComparator());                    
                    for (int i = 0; i < stocks.size(); i++)
                    {
                        stockSComboBox.addItem(stocks.get(i));
                    }
                }
                stockSComboBox.addItem(m_undefinedSTR);
                if (selectedItem != null) 
                {
                    stockSComboBox.setSelectedItem(selectedItem);
                }
            }
        }
        catch (Exception eio) 
        {
        }
        
        // Reached even when loading throws, so the listener is always re-enabled.
        m_loaded=true;
	}
	
    /**
     * error and view methods 
     */
	
    public void updateOptionalValues(Hashtable optionalValues)
    {
        if (optionalValues != null) 
        {
            if (optionalValues.containsKey("PaperSets")) 
            {
                ValueList valueList = (ValueList) optionalValues.get("PaperSets");
                setPaperStockValues(valueList);
            }
        }
    }

    /**
     * Returns 1 only for the "PaperSets" key when the job's stock is not in the loaded list; every
     * other key, and any exception, gives 0.
     */
    public int getStatus(JobData data,String keyName,Vector missingValues)
    {
        int res = 0;
        try
        {
            if ("PaperSets".equals(keyName)) 
            {
                if (!isPaperSetResourceExist(data,missingValues))
                {
                    res = 1;
                }
            }
        }
        catch(Exception e)
        {
        }
        return res;
    }
    
    public void setFocusNonValidItem() {}
    
    protected boolean isPaperSetResourceExist(JobData data,Vector missingValues)
    {
        boolean exist = true;
        try 
        {
            String setName = (String) data.getCurrentValue("Media_Name");
            // An undefined stock never counts as missing.
            if (!m_undefinedValue.equals(setName)) 
            {
                int index = findSelectedPaperSet(setName);
                if (index < 0) 
                {
                    if(missingValues != null)   missingValues.addElement(setName);
                    exist = false;
                }
            }
        }
        catch (Exception e) 
        {
        }
        return exist;
    }
    
    protected void setConstraintLabel(Object methodValue)
    {
        // The constraint label stays hidden whatever imposition method is passed in.
        boolean showLabel = false;
        showConstraintLabelText(showLabel);

    }

    
	public String setView(JobData data)
	{
        super.setView(data);
		try 
		{
			if (data != null)
			{
                String stockName = (String)data.getCurrentValue("Media_Name");
                setSelectedPaperSet(stockName);
                Object methodValue = data.getCurrentValue("ImpositionMethod");
                setConstraintLabel(methodValue);
                // The match area is told whether the stock is undefined together with the selected
                // attributes.
                boolean isUndefinedStock = stockName.equals(m_undefinedValue);
                stockMatchArea.updateValues(m_selectedAttributes,isUndefinedStock);  
			}
		}
		catch (Exception e) 
		{
		}
		return "";
	}
	
	public String updateView(Hashtable currentValues)
    {
        String res = "";
        try
        {
            if(currentValues != null)
            {
                // The constraint label is refreshed only when the imposition method is part of
                // this change.
                Object methodValue = currentValues.get("ImpositionMethod");
                if(methodValue != null)
                {  
                    setConstraintLabel(methodValue); 
                }
                if (currentValues.containsKey("Media_Name")) 
                {
                    String stockName = (String)currentValues.get("Media_Name");
                    setSelectedPaperSet(stockName);  
                    updateSelectedAttributes(currentValues);
                    boolean isUndefinedStock = stockName.equals(m_undefinedValue);
                    stockMatchArea.updateValues(m_selectedAttributes,isUndefinedStock);              
                }  
            }
            // Returns the combo box's displayed text, even when no values were passed in; an empty
            // selection throws here and leaves the result as "".
            res = stockSComboBox.getSelectedItem().toString();
        }
        catch(Exception ne)
        {
        }
        return res;
    }

	
    public String getValue(JobData data) 
	{
		String res = "";
		try 
		{
			if (data != null)
            {
    			String paperStockName = (String)data.getCurrentValue("Media_Name");
                // Converts the undefined marker into the display string shown in the combo box;
                // other names are returned as stored.
                if (m_undefinedValue != null  &&  paperStockName.equals(m_undefinedValue))
                {
                    res = m_undefinedSTR;
                }
                else
                {
                    res = paperStockName;
                }
            }
		}
		catch(Exception e)
		{
		}
		return res;
	}
	
	/**
	 * Returns the combo box index whose stock media name equals the given name, or -1; for items
	 * [A, B, undefined], "B" gives 1 and an unknown name gives -1.
	 */
	protected int findSelectedPaperSet(String paperStockName)
	{
        int index = -1;
        for (int i=0; i<stockSComboBox.getItemCount(); i++)
        {
            Object current = stockSComboBox.getItemAt(i);
            // The undefined entry is recognized by identity and is not a UPS, so it has to be
            // checked before the cast.
            if(current != m_undefinedSTR)
            {
                UPS item = (UPS)current;
                String upsName = item.getMediaName();
                if (upsName!=null  &&  upsName.equals(paperStockName))
                {
                    index = i;
                    break;
                }
            }
            else
            {
                if (m_undefinedValue.equals(paperStockName)) 
                {
                    index = i;
                    break;
                }
            }
        }
        return index;
	}
    
	protected String setSelectedPaperSet(String paperStockName)
	{
        m_loaded = false;
        String value = "";
        try
        {
		// Names that are unknown or undefined both fall back to the undefined entry, so the box
		// always ends up with a selection.
		if(m_undefinedValue != null  &&  paperStockName.equals(m_undefinedValue))
		{
			stockSComboBox.setSelectedItem(m_undefinedSTR);
            value = m_undefinedSTR;
		}
		else
		{
            int index = findSelectedPaperSet(paperStockName);
            if (index > -1) 
	        {
                stockSComboBox.setSelectedIndex(index);
                value = stockSComboBox.getSelectedItem().toString();
            }
			else
			{
				stockSComboBox.setSelectedItem(m_undefinedSTR);
                value = m_undefinedSTR;
			}
		}
        }
        finally
        {
            // The finally block re-enables the listener even when the lookup throws.
            m_loaded = true;
        }
        return value;
	}
	
	public void clearView()
	{
	}

	protected void stockSComboBoxItemSelected(ItemEvent e) 
    {
        if (m_loaded) 
        {
            // Deselect events are skipped, so each user change is handled once, on the newly
            // selected item.
            if (e.getStateChange() == ItemEvent.SELECTED)
            {
                Hashtable valuesChanged = new Hashtable();
                // Choosing the undefined entry writes the undefined marker back to "Media_Name"
                // and does not go through setPaperStock.
                if(m_undefinedSTR.equals(e.getItem()))
                {
                    valuesChanged.put("Media_Name",m_undefinedValue);
                    fireFeaturePropertyChanged(valuesChanged);
                }
                else
                {
                    setPaperStock((UPS)e.getItem());
                }
            }
        }
    }

    private void jbInit() throws Exception {
       stockSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                stockSComboBoxItemSelected(e);
            }
        });
        add(stockSComboBox, null);
        add(nameSLabel, null);
        add(stockMatchArea, null);
    }
    /**
     * Orders stocks by their display text, ignoring case.
     */
    private class StockComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            String text_1 = ((UPS)o1).toString();
            String text_2 = ((UPS)o2).toString();
            int res = 0;
            res = text_1.compareToIgnoreCase(text_2);
            return res;

        }
}    
}
