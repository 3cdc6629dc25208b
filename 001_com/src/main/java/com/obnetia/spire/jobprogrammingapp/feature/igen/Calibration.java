package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.CalibrationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <p>Title: Calibration </p>
 * <p>Description: Feature allow single select of Calibration</p>
 */

public class Calibration extends SimpleGuiFeature
{
	/** Calibration static title and label */
	private SLabel calibrationSLabel = new SLabel();
	/* Calibration combo box */
	private SComboBox calibrationSComboBox = new SComboBox();

	/* Calibrations widgets values */
	private Hashtable m_calibrationWidgets = null;
	/* Linked combo box item string */
	private static String m_linkedStr = m_resourceBundle.getString("CalibrationLinked");
	private String m_screeningValue = null;

	/**
	 * Constructor 
	 */
	public Calibration()
	{
		try
		{
			// jbInit must run first so that the label and combo are added before initGui places
			// them; if it fails, the rest of setup is skipped.
			jbInit();
			initGui();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Creates gui components attributes
	 */
	private void initGui()
	{
			// set feature title
			setTitleText(m_resourceBundle.getString("Calibration_options"));
			// set label text
			calibrationSLabel.setText(m_resourceBundle.getString("Calibration_"));
			setConstraintLabelText(m_resourceBundle.getString(
														"calibration_screening_constraintLabel"));

			// set gui components location
			calibrationSLabel.setBounds(0, 28, 70, 20);
			calibrationSComboBox.setBounds(78, 28, 186, 20);
	}

	/**
	 * This method returns all keys of job data  which 
	 * are relevant for this feature and should be stored
	 * @return Vector - feature's keys names
	 */
	public Vector getFeatureKeyNames()
	{
		Vector resVector = new Vector();
		resVector.add("GrayBalanceLut");
		resVector.add("Calibrations");		
		return resVector;
	}

	/**
	* prepare selected values for report
	* @return Vector ReportData object: relavant job data value to display on the report
	*/

	public static Vector getReportData(JTModel model, JobData data)
	{
		Vector resVector = new Vector();
		try
		{
			ReportData reportData =
				new ReportData(m_resourceBundle.getString("Calibration"),
									 3);
			Hashtable calibrationWidgets = model.getWidgetsValues("Calibration");
			String selectedValue = (String)data.getCurrentValue(
																									"GrayBalanceLut");

			if ( (selectedValue != null) && (calibrationWidgets != null))
			{
				// Linked is matched by comparing the job value with the widget's CalibrationLinked
				// value, not by its display text.
				if (selectedValue.equals(calibrationWidgets.get("CalibrationLinked")))
				{
					reportData.setValue(m_resourceBundle.getString("CalibrationLinked"));
				}
				else
				{
					ValueList valueList = model.getOptionalValues(
																						"Calibrations");
					if (valueList != null)
					{
						Object value = null;
						CalibrationInfo item = null;

						// moving global to the first object
						valueList.rewind();
						// iterate over Structure and check if this item exist
						value = valueList.nextValue();
						while (value != null)
						{
							item = (CalibrationInfo)value;
							if ( (item.getGrayBalanceLut() != null) &&
								(item.getGrayBalanceLut().equals(selectedValue)))
							{
								// The report takes the display text from the model's value list
								// rather than from the combo, so this static method does not
								// depend on any GUI instance.
								reportData.setValue(item.toString());
								break;
							}
							value = valueList.nextValue();
						}
					}
				}
			}
			// The report entry is added even when no match is found, so it keeps its title with no
			// value set; any exception returns an empty vector.
			resVector.addElement(reportData);
		}
		catch (Exception e)
		{}
	return resVector;
	}

	/**
	 * This method gets unique name of feature
	 * @return String feature name
	 */
	public String getTitle()
	{
		return m_resourceBundle.getString("Calibration");
	}

	/**
	 * Set GUI testablity names
	 */
	protected void setGuiTestablityNames()
	{
		calibrationSComboBox.setName(JobProgrammingIDsDefs.calibrationComboBox.
																 getID());
	}

	/**
	 * Init 
	 * @param model - model that contains lookup tables and lookups
	 */
	public void init(JTModel model)
	{
		// get the Calibrations widgets values
		m_calibrationWidgets = model.getWidgetsValues("Calibration");

		// get the calibrations values info
		ValueList valueList = model.getOptionalValues("Calibrations");

		// set to combo box
		setCalibrationValues(valueList, calibrationSComboBox);

		// The job's screening is reset on each init, so the label stays hidden until setView or
		// updateView brings in a screening value.
		m_screeningValue = null;
	}

	/**
	 * Copy info objects from value list to combo
	 */
	public void setCalibrationValues(ValueList valueList, SComboBox comboBox)
	{
		Object value = null;
		// An empty string stays the marker when a widget key is missing or null, so a LUT equal to
		// "" would match that slot.
		String spireNormal = "";
		String spireSaturated = "";
		String normal = "";
		String saturated = "";
		String none = "";
		CalibrationInfo normalInfo = null;
		CalibrationInfo saturatedInfo = null;
		CalibrationInfo noneInfo = null;

		// m_loaded is false while the combo is rebuilt, so the item events fired by
		// removeAllItems, addItem and setSelectedItem do not reach calibrationItemSelected and
		// cause a property change.
		m_loaded = false;
		// save selected item
		Object selectedItem = comboBox.getSelectedItem();
		// remove all Calibrations
		comboBox.removeAllItems();
		//add item "Linked" to list of combo box
		comboBox.addItem(m_linkedStr);

		// find the spire normal and sat names
		if (m_calibrationWidgets != null)
		{
			if (m_calibrationWidgets.containsKey("CalibrationDefault"))
			{
				value = m_calibrationWidgets.get("CalibrationDefault");
				if (value != null)
				{
					spireNormal = (String)value;
				}
			}
			if (m_calibrationWidgets.containsKey("CalibrationDefaultSaturated"))
			{
				value = m_calibrationWidgets.get("CalibrationDefaultSaturated");
				if (value != null)
				{
					spireSaturated = (String)value;
				}
			}
		}

		// find the normal, sat and None names
		if (m_calibrationWidgets != null)
		{
			if (m_calibrationWidgets.containsKey("CalibrationNormal"))
			{
				value = m_calibrationWidgets.get("CalibrationNormal");
				if (value != null)
				{
					normal = (String)value;
				}
			}
			if (m_calibrationWidgets.containsKey("CalibrationSaturated"))
			{
				value = m_calibrationWidgets.get("CalibrationSaturated");
				if (value != null)
				{
					saturated = (String)value;
				}
			}
			if (m_calibrationWidgets.containsKey("CalibrationDefaultID"))
			{
				value = m_calibrationWidgets.get("CalibrationDefaultID");
				if (value != null)
				{
					none = (String)value;
				}
			}

		}

		try
		{
			if (valueList != null)
			{
				value = null;
				// moving global to the first object
				valueList.rewind();
				// iterate over Structure and check if this item exist
				value = valueList.nextValue();
				while (value != null)
				{
					// Entries without a LUT are skipped, so the rest of the list is still filled.
					// The checks are exclusive, so an entry matching normal is never also dropped
					// as the spire normal.
					if ( ( (CalibrationInfo)value).getGrayBalanceLut() == null)
					{
						// skip items without a gray balance LUT
					}
					else if ( ( (CalibrationInfo)value).getGrayBalanceLut().equals(normal))
					{
						normalInfo = (CalibrationInfo)value;
					}
					else if ( ( (CalibrationInfo)value).getGrayBalanceLut().equals(
						saturated))
					{
						saturatedInfo = (CalibrationInfo)value;
					}
					else if ( ( (CalibrationInfo)value).getGrayBalanceLut().equals(none))
					{
						noneInfo = (CalibrationInfo)value;
					}
					// add all items, except spire normal and sat
					else if ( !( ( (CalibrationInfo)value).getGrayBalanceLut().equals(
						spireNormal)) &&
									 !( ( (CalibrationInfo)value).getGrayBalanceLut().equals(
						spireSaturated)))
					{
						comboBox.addItem(value);
					}
					value = valueList.nextValue();
				}

				// add Normal, Saturated and None entries to begin of list
				if (noneInfo != null)
				{
					// The order is needed: None goes in at index 1 first, and Saturated and Normal
					// then each go in at index 1 ahead of it, which gives Linked, Normal,
					// Saturated, None, then the rest.
					comboBox.insertItemAt(noneInfo, 1);
				}
				if (saturatedInfo != null)
				{
					comboBox.insertItemAt(saturatedInfo, 1);
				}
				if (normalInfo != null)
				{
					comboBox.insertItemAt(normalInfo, 1);
				}

				// restore selected item
				if (selectedItem != null)
				{
					// The selection is restored by equals() against the new items, so a stale info
					// object only stays selected if CalibrationInfo equality matches it.
					comboBox.setSelectedItem(selectedItem);
				}
			}

		}
		catch (Exception e)
		{}
		// This is reached even after an exception, so the listener is always turned back on.
		m_loaded = true;
	}

	/**
	 * Update Calibrations values
	 * @param optionalValues - new values for optional values
	 */
	public void updateOptionalValues(Hashtable optionalValues)
	{
		ValueList valueList = null;

		if ( (optionalValues != null) &&
			(optionalValues.containsKey("Calibrations")))
		{
			valueList = (ValueList)optionalValues.get("Calibrations");

			setCalibrationValues(valueList, calibrationSComboBox);
		}
	}

	/**
	 * Shows data in JobData
	 * @param data - JobData to show
	 * @return the selected calibration name 
	 */
	public String setView(JobData data)
	{
		String res = "";
		m_loaded = false;
		String value = "";
		try
		{
			if (data != null)
			{
				//Get the current value of Calibration
				value = (String)data.getCurrentValue("GrayBalanceLut");
				// set the selected calibration
				res = setSelectedCalibration(value);

				m_screeningValue =(String)data.getCurrentValue("ScreeningMethod");
			}
		}
		catch (Exception e)
		{}
		m_loaded = true;
		
		checkConstraintLabel();
		
		return res;
	}

	/**
	 * Update view after data changed
	 * @param currentValues - current data values 
	 * @return the selected calibration name  
	 */
	public String updateView(Hashtable currentValues)
	{
		String res = "";
		m_loaded = false;
		String value = "";

		try
		{
			if (currentValues != null)
			{
				if (currentValues.containsKey("GrayBalanceLut"))
				{
					value = (String)currentValues.get("GrayBalanceLut");
					// set the selected calibration
					res = setSelectedCalibration(value);
				}

				// check if screening changed
				if (currentValues.containsKey("ScreeningMethod"))
				{
					m_screeningValue = (String)currentValues.get("ScreeningMethod");
				}
			}
		}
		catch (Exception e)
		{}
		m_loaded = true;
		
		checkConstraintLabel();
		
		return res;
	}
	
	/**
	 * method checks if need to show constraint label text
	 *
	 */
	protected void checkConstraintLabel()
	{
		boolean showConstraintLabel = false;
		Object selected = null;
		CalibrationInfo info = null;

		try
		{
			if(m_screeningValue != null)
			{
				// check if screening value equal to screening value from calibration object
				selected = calibrationSComboBox.getSelectedItem();
				if( (selected != null) && (selected instanceof CalibrationInfo))
				{
					info = (CalibrationInfo)selected;
					if((info.getScreeningMethod() != null) && (info.getScreeningMethod().length() > 0))
					{
						// The constraint label is shown only when the selected calibration names a
						// non-empty screening method that differs from the job's method; Linked
						// and the placeholder never show it.
						showConstraintLabel = !(m_screeningValue.equals(info.getScreeningMethod()));
					}
				}
			}
		}
		catch(Exception e){}
		
		showConstraintLabelText(showConstraintLabel);
	}


	/**
	 * Get selected value of feature
	 * @param data - JobData with current data
	 * @return selected value
	 */
	public String getValue(JobData data)
	{
		String res = "";
		String value = "";
		CalibrationInfo item = null;
		try
		{
			if (data != null)
			{
				//Get the current value of Calibration
				value = (String)data.getCurrentValue("GrayBalanceLut");

				// if calibration is '<Linked> '
				if (value.equals(m_calibrationWidgets.get("CalibrationLinked")))
				{
					res = m_linkedStr;
				}
				// if not , set the selected calibration
				else
				{
					Object current = null;
					for (int i = 0; i < calibrationSComboBox.getItemCount(); i++)
					{
						current = calibrationSComboBox.getItemAt(i);
						if (current instanceof CalibrationInfo)
						{
							item = (CalibrationInfo)current;
							if ( (item.getGrayBalanceLut() != null) &&
								(item.getGrayBalanceLut().equals(value)))
							{
								res = item.toString();
								break;
							}
						}
					}
				}
			}
		}
		catch (Exception e)
		{}

		return res;
	}

	/**
	 * Clear all data from the view
	 */
	public void clearView()
	{
		// does nothing
	}

	/**
	 * checks if there are incompatible calibration Lut
	 * @param data - JobData with current data
	 * @param keyName - key to check for
	 * @param missingValues - will contain missing values
	 * @return int - 0 if ok, 1 if the calibration is missing
	 */
	public int getStatus(JobData data, String keyName, Vector missingValues)
	{
		int res = 0;
		try
		{
			if ("Calibrations".equals(keyName))
			{
				if (!isCalibrationExist(data, missingValues))
				{
					res = 1;
				}
			}
		}
		catch (Exception e)
		{}
		return res;
	}

	/**
	 * called from view manager to set the focus when there are non valid values
	 * Set focus must be done (if needed) only on one component even if there are
	 * several non valid items
	 */
	public void setFocusNonValidItem()
	{
		// m_selectSTR is selected only when the job value was not found, which is the invalid
		// state that takes focus.
		if (m_selectSTR.equals(calibrationSComboBox.getSelectedItem()))
		{
			calibrationSComboBox.requestFocus();
		}
	}

	/**
	 * check if incompatible value is in model
	 * @param data - data to check with
	 * @param missingValues - will contain the missing values
	 * @return boolean if true all is ok
	 */
	protected boolean isCalibrationExist(JobData data, Vector missingValues)
	{
		boolean exist = true;
		String value = "";
		try
		{
			value = (String)data.getCurrentValue("GrayBalanceLut");
			// A LUT is counted as missing when it is not among the combo items, so this check
			// depends on setCalibrationValues having run. Entries left out of the list, such as
			// the spire defaults, are reported as missing too.
			int index = findCalibration(value);
			if (index < 0)
			{
				if (missingValues != null)
				{
					missingValues.addElement(value);
				}
				exist = false;
			}
		}
		catch (Exception e)
		{}
		return exist;
	}

	/**
	 * method sets the Calibration value to combo
	 * @param calibration - calibration to set
	 * @return String the selected calibration
	 */
	private String setSelectedCalibration(String calibration)
	{
		String value = "";
		calibrationSComboBox.removeItem(m_selectSTR);
		// find the index of Calibration
		int index = findCalibration(calibration);
		// if found
		if (index > -1)
		{
			calibrationSComboBox.setSelectedIndex(index);
			value = calibrationSComboBox.getSelectedItem().toString();
		}
		// if not found
		else
		{
			// Removing before adding keeps m_selectSTR in the list at most once, and always last,
			// when several unknown values are shown in turn.
			calibrationSComboBox.removeItem(m_selectSTR);
			calibrationSComboBox.addItem(m_selectSTR);
			calibrationSComboBox.setSelectedItem(m_selectSTR);
			value = m_selectSTR;
		}
		return value;
	}

	/**
	 * Find given Calibration in the combo box
	 * @param value - Calibration to find
	 * @return int the index of the Calibration ,otherwise -1
	 */
	private int findCalibration(String value)
	{
		int index = -1;

		// if need to set linked
		if ( (value != null) &&
			(value.equals(m_calibrationWidgets.get("CalibrationLinked"))))
		{
			// Linked is always the first item, index 0, because setCalibrationValues adds
			// m_linkedStr before everything else.
			index = 0;
		}
		// if not , set the selected calibration
		else
		{
			Object current = null;
			CalibrationInfo item = null;

			for (int i = 0; i < calibrationSComboBox.getItemCount(); i++)
			{
				current = calibrationSComboBox.getItemAt(i);
				if (current instanceof CalibrationInfo)
				{
					item = (CalibrationInfo)current;
					// skip items without a gray balance LUT
					if ( (item.getGrayBalanceLut() != null) &&
						(item.getGrayBalanceLut().equals(value)))
					{
						index = i;
						break;
					}
				}
			}
		}
		return index;
	}

	/* Layout settings and add components to the container */
	private void jbInit() throws Exception
	{		
		calibrationSComboBox.addItemListener(new ItemListener()
		{
			public void itemStateChanged(ItemEvent e)
			{
				calibrationItemSelected(e);
			}
		});
		add(calibrationSLabel, null);
		add(calibrationSComboBox, null);
	}

	/*
	 * Listener to the item state changed - if a new calibration was selected
	 * update the data.
	 */
	void calibrationItemSelected(ItemEvent e)
	{
		Object selected = null;
		Hashtable valuesChanged = null;

		// The event is ignored while a view or list update is running, so that changes made by the
		// program are not reported back as user edits.
		if (m_loaded)
		{
			try
			{
				if (e.getStateChange() == ItemEvent.SELECTED)
				{
					// Once the user picks a real entry, the placeholder m_selectSTR is taken out
					// again.
					calibrationSComboBox.removeItem(m_selectSTR);
					selected = e.getItem();
					valuesChanged = new Hashtable();
					// if <Linked>
					if (selected == m_linkedStr)
					{
						valuesChanged.put("GrayBalanceLut",
															m_calibrationWidgets.get("CalibrationLinked"));
					}
					// if not
					else
					{
						// Any item that is not Linked is cast to CalibrationInfo; if the selected
						// item is m_selectSTR, the cast fails and the empty catch drops the event.
						valuesChanged.put("GrayBalanceLut",
															( (CalibrationInfo)selected).getGrayBalanceLut());
					}
					fireFeaturePropertyChanged(valuesChanged);
				}
			}
			catch (Exception ex)
			{}
		}
	}
}
