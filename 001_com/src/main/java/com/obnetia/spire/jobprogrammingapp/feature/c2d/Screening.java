/*
 * Specializes the base screening feature for one device kind. init reads the "DeviceKind" widget
 * values, takes the "DeviceKindOTG" entry, and checks the first job's "CONFIG_DeviceKind" against
 * it to set isOffTheGlass, all before the base init. setComboboxValues rebuilds a combo from a
 * value list, drops the "Auto" and "Automatic" screening methods when isOffTheGlass is set, and
 * then restores the earlier selection.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScreeningInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class  Screening extends com.obnetia.spire.jobprogrammingapp.feature.Screening 
{
	
	protected Hashtable deviceKimdWidgets = null;
	protected String deviceKindOffTheGlass;
	protected boolean isOffTheGlass;
	
	public Vector getFeatureKeyNames()
	{
		Vector resVector = new Vector();
		resVector.add("CONFIG_DeviceKind");
		resVector.add("ScreeningMethod");
		resVector.add("Screenings");
		return resVector;
	}

	public void init(JTModel model)
	{
		deviceKimdWidgets = model.getWidgetsValues("DeviceKind");
		if (deviceKimdWidgets != null)
		{
			deviceKindOffTheGlass = (String) deviceKimdWidgets.get("DeviceKindOTG");
			// Falling back from null here gives the equals call below a non-null argument.
			if(deviceKindOffTheGlass==null) 
				deviceKindOffTheGlass = "";
			
			Enumeration e = model.getJobDataEnumeration();
			// Only the first job in the enumeration is checked. With no jobs, or no DeviceKind
			// map, isOffTheGlass keeps its previous value, false at first.
			if (e!=null && e.hasMoreElements())
	    {
				JobData data = (JobData)e.nextElement();
				String s = (String) data.getCurrentValue("CONFIG_DeviceKind");
				isOffTheGlass = (s != null && s.equals(deviceKindOffTheGlass));
	    }
		}
		super.init(model);
	}//init
	/**
	 * Prevent from adding Automatic and Auto screenings to Off the glass devices Screenings
	 */
	public void setComboboxValues(ValueList valueList, SComboBox comboBox)
	{
		m_loaded = false;
		// The selection is captured before the combo is cleared so that it can be set again after
		// refilling.
		Object selectedItem = comboBox.getSelectedItem();
		try
		{
			if (valueList != null)
			{
				comboBox.removeAllItems();
				valueList.rewind();
				for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue())
				{
					// Each value is cast to ScreeningInfo. When isOffTheGlass is false, every
					// value in the list is added.
					if (!isOffTheGlass||( !((ScreeningInfo) value).getScreeningMethod().equals("Auto") && !((ScreeningInfo) value).getScreeningMethod().equals("Automatic")))
						comboBox.addItem(value);
				}
				if (selectedItem != null)
					comboBox.setSelectedItem(selectedItem);
			}
		}
		catch (Exception e)
		{
			logInfo("setComboboxValues" + e.getMessage());
			e.printStackTrace();
		}
		// m_loaded is restored even when an exception is caught, because the catch only logs it.
		m_loaded = true;
	}
	
  public static Vector getReportData(JTModel model, JobData data)
  {
		 return com.obnetia.spire.jobprogrammingapp.feature.Screening.getReportData(model, data);
	}

}
