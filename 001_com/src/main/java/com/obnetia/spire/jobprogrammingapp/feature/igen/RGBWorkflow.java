/*
 * Adds an "apply CMYK emulation" checkbox bound to the EmulateRGBElements value on top of the base
 * RGB workflow panel. init caches the emulation-method and original-emulation widget tables and
 * the SourceCMYKEmulations list from the model, so it must run before setView or updateView. Those
 * view methods record the emulation method, the selected profile or CSA and the override flag,
 * then set the checkbox. guiDependencies then looks up the matching emulation entry and disables
 * the checkbox when that entry is the original one. m_loaded is cleared during view updates so
 * programmatic checkbox changes are not reported as user edits.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.javabase.datasource.DataDocObjects.SourceCMYKEmulationInfo;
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

public class RGBWorkflow extends com.obnetia.spire.jobprogrammingapp.feature.RGBWorkflow 
{
	/**
	 * Shows and edits EmulateRGBElements; its label also titles the report row.
	 */
	SCheckBox rgbElementsSCheckBox = new SCheckBox();
	
	Hashtable m_renderingWidgets = null;
	Hashtable m_emulationMethodsWidgets = null;
	Hashtable m_originalEmulationWidgets = null;

	ValueList m_rgbProfiles = null;
	ValueList m_cmykEmulations = null;

	/**
	 * True when CONFIG_EmulationMethod equals the DeviceLink widget value. It decides whether
	 * m_emulation comes from CMYKProfile or DefaultCMYKCSA, and which emulation entries can match.
	 */
	boolean m_isDeviceLink = true;
	/**
	 * Both stay null until a view update supplies them, and while either is null no emulation
	 * entry is selected.
	 */
	String m_emulation = null;
	Boolean m_overrideCMYKCSA = null;
	
	public static final int DEVICE_LINK_METHOD = 2;
	public static final int CSA_METHOD = 1;
	public static final int BOTH_METHODS = 3;
	
	
	
	/**
	 * Failures while wiring the checkbox are printed, not thrown, so the panel is still created.
	 */
	public RGBWorkflow()
	{
		try 
		{
			jbInit();
			rgbElementsSCheckBox.setText(m_resourceBundle.getString("ApplyCMYKEmulation"));
			rgbElementsSCheckBox.setBounds(new Rectangle(0, 100, 280, 20));
		} 
		catch(Exception e) 
		{
			e.printStackTrace();		
		}
	}

	/**
	 * Rewinds the list and scans it, considering only entries whose device-link flag equals
	 * m_isDeviceLink. It compares either the CMYK profile or the default CSA with m_emulation,
	 * plus the override flag, and returns the first match. It returns null when the list is null,
	 * nothing matches, or a cast fails.
	 */
	protected SourceCMYKEmulationInfo getSelectedEmulation()
	{
		SourceCMYKEmulationInfo selectedItem = null;
		if( (m_emulation == null) || (m_overrideCMYKCSA == null) )
		{
			return selectedItem;
		}
		try
		{
			if(m_cmykEmulations!= null)
			{
				m_cmykEmulations.rewind();
				Object val = m_cmykEmulations.nextValue();
				SourceCMYKEmulationInfo item = null; 
				while(val!=null)
				{
					item = (SourceCMYKEmulationInfo)val;

					if( m_isDeviceLink && item.getDLEmulationMethod() )
					{
						if ( item.getCMYKProfile().equals(m_emulation) && item.getOverrideCMYKCSA().equals(m_overrideCMYKCSA) )
						{
							selectedItem = item;
							break;
						}
					}
					else if(!m_isDeviceLink && !item.getDLEmulationMethod() )
					{
						if ( item.getDefaultCMYKCSA().equals(m_emulation) && item.getOverrideCMYKCSA().equals(m_overrideCMYKCSA) )
						{
							selectedItem = item;
							break;
						}
					}
					val = m_cmykEmulations.nextValue();
				}
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();		
		}
		return selectedItem;
	}
	
	/**
	 * Requires init to have filled m_originalEmulationWidgets. When no entry matches, or its
	 * IsOriginal is null, the checkbox stays enabled.
	 */
	private void guiDependencies()
	{
		boolean emulationOn = true;
		int original  = ((Integer)m_originalEmulationWidgets.get("IsOriginalYes")).intValue();
		
		// The checkbox is disabled when the selected emulation is the original one
		SourceCMYKEmulationInfo item = getSelectedEmulation();
		if ( (item != null) && (item.getIsOriginal() != null) && (item.getIsOriginal().intValue() == original) )
		{
			emulationOn = false;
		}
		rgbElementsSCheckBox.setEnabled(emulationOn);

	}
	
	/**
	 * Appends this panel's three keys to the base key list.
	 */
	public Vector getFeatureKeyNames() 
	{
		Vector resVector = super.getFeatureKeyNames();
		resVector.add("OverrideCMYKCSA");
		resVector.add("EmulateRGBElements");
		resVector.add("SourceCMYKEmulations");
		
		return resVector;
	}
	
	/**
	 * Adds one Yes/No row for EmulateRGBElements. If that value is missing or not a Boolean, the
	 * exception is printed and only the base rows are returned.
	 */
	public static Vector getReportData(JTModel model, JobData data)
	{
		 Vector resVector = com.obnetia.spire.jobprogrammingapp.feature.RGBWorkflow.getReportData(model, data);
		try
		{
			Boolean rgbElements = (Boolean)data.getCurrentValue("EmulateRGBElements");
			ReportData reportData = new ReportData(m_resourceBundle.getString("ApplyCMYKEmulation"), 0);
			if(rgbElements.booleanValue())
			{
				reportData.setValue(m_resourceBundle.getString("Yes"));
			}
			else
			{
				reportData.setValue(m_resourceBundle.getString("No"));
			}
			resVector.addElement(reportData);
		}
		catch(Exception e)
		{
			e.printStackTrace();		
		}
		return resVector;
	}
	protected void setGuiTestablityNames()
	{
		rgbElementsSCheckBox.setName(JobProgrammingIDsDefs.rgbElementsCheckBoxRGBWorkflow.getID());
	}
	public void init(JTModel model)
	{
		super.init(model);
		m_emulationMethodsWidgets = model.getWidgetsValues("EmulationMethod");
		m_originalEmulationWidgets = model.getWidgetsValues("OriginalEmulation");
		m_cmykEmulations = model.getOptionalValues("SourceCMYKEmulations");		
	}
	/**
	 * Replaces the cached emulation list only when the update carries SourceCMYKEmulations,
	 * otherwise the previous list is kept.
	 */
	public void updateOptionalValues(Hashtable optionalValues)
	{
		super.updateOptionalValues(optionalValues);
		if( (optionalValues!= null) && (optionalValues.containsKey("SourceCMYKEmulations")) )
		{
			m_cmykEmulations = (ValueList)optionalValues.get("SourceCMYKEmulations");
		}
	}
	public String setView(JobData data) 
	{
		String res = "";
		res = super.setView(data);
		// Cleared so the checkbox's setSelected below does not fire a feature change.
		m_loaded = false;
		try
		{
			if(data != null)
			{
				// For example, when this value equals the DeviceLink widget value, m_emulation is
				// read from CMYKProfile; otherwise it is read from DefaultCMYKCSA.
				int emulationMethod = ((Integer)data.getCurrentValue("CONFIG_EmulationMethod")).intValue();
				
				if(emulationMethod == ((Integer)m_emulationMethodsWidgets.get("DeviceLink")).intValue() )
				{
					m_isDeviceLink = true;
				}
				else
				{
					m_isDeviceLink = false;
				}
				m_overrideCMYKCSA = (Boolean)data.getCurrentValue("OverrideCMYKCSA");
				
				if(m_isDeviceLink)
				{
					m_emulation = (String)data.getCurrentValue("CMYKProfile"); 
				}
				else
				{
					m_emulation = (String)data.getCurrentValue("DefaultCMYKCSA"); 
				}
				Boolean rgbElements = (Boolean)data.getCurrentValue("EmulateRGBElements");
				rgbElementsSCheckBox.setSelected(rgbElements);
			}
		} 
		catch(Exception e) 
		{
			e.printStackTrace();	
		}
		// Runs even when data is null or reading failed, using whatever state was recorded before.
		guiDependencies();
		m_loaded = true;
		return res;
	}
	/**
	 * Applies only keys present in the update. The device-link mode is not re-read here, so it
	 * stays as the last setView left it.
	 */
	public String updateView(Hashtable currentValues) 
	{
		String res = "";
		res = super.updateView(currentValues);
		m_loaded = false;
		try
		{
			if(currentValues != null)
			{
				if(currentValues.containsKey("OverrideCMYKCSA") )
				{
					m_overrideCMYKCSA = (Boolean)currentValues.get("OverrideCMYKCSA");
				}
				if(m_isDeviceLink)
				{
					if(currentValues.containsKey("CMYKProfile"))
					{
						m_emulation = (String)currentValues.get("CMYKProfile"); 
					}
				}
				else
				{
					if(currentValues.containsKey("DefaultCMYKCSA"))
					{
						m_emulation = (String)currentValues.get("DefaultCMYKCSA"); 
					}
				}
				if(currentValues.containsKey("EmulateRGBElements"))
				{
					Boolean rgbElements = (Boolean)currentValues.get("EmulateRGBElements");
					rgbElementsSCheckBox.setSelected(rgbElements);
				}
			}
		} 
		catch(Exception e) 
		{
			e.printStackTrace();	
		}
		guiDependencies();
		m_loaded = true;
		return res;
	}
	
	private void jbInit() throws Exception 
	{
		rgbElementsSCheckBox.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					rgbElementsChanged(e);
				}		
			});
		this.add(rgbElementsSCheckBox, null);
	}
	/**
	 * Reports the new state only while m_loaded is true, that is, only for user clicks and not for
	 * view refreshes.
	 */
	void rgbElementsChanged(ItemEvent e)
	{
		if(m_loaded)
		{
			boolean selected = (e.getStateChange() == ItemEvent.SELECTED);
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("EmulateRGBElements", new Boolean(selected));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

}
