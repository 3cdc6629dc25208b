/*
 * Base panel for device configuration info. From a ConfigInfoLogic it builds a
 * DevicePropertiesModel and a DevicePropertyPanel and fills itself with that panel, after giving
 * subclasses one call to initInfoTabs.
 */
package com.obnetia.brisque.javaFE.configinfo;

import com.obnetia.brisque.common.output.data.config.ConfigInfoLogic;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public abstract class AbstarctConfigInfoComponent extends JPanel {

	protected String m_DeviceLogicalName = null;

	protected ConfigInfoLogic m_ConfigInfoLogic = null;

	public AbstarctConfigInfoComponent( ConfigInfoLogic logic ) 
	{
		try 
		{
			jbInit();
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		m_ConfigInfoLogic = logic;

		String devType = m_ConfigInfoLogic.getGeneralData().getDeviceType();
		DevicePropertiesModel tabModel = new DevicePropertiesModel( m_ConfigInfoLogic );
		DevicePropertyPanel tabPanel = new DevicePropertyPanel( tabModel );
		// Called from the constructor, before any subclass field initializers have run.
		initInfoTabs();
		setLayout( new BorderLayout() );

		add( tabPanel );
	}

	void jbInit() throws Exception 
	{

	}

	protected abstract void initInfoTabs();

}
