/*
 * Tab panel base whose activate runs init once, on the first activation, keeping the device family
 * and ConfigInfoLogic it was created with.
 */
package com.obnetia.brisque.javaFE.configinfo;

import com.obnetia.brisque.common.output.data.config.ConfigInfoLogic;

import javax.swing.JPanel;

public class AbstractTab extends JPanel {

	String m_devFamily = null;

	protected ConfigInfoLogic m_Logic = null;

	/**
	 * True once activate has run init; never reset.
	 */
	protected boolean bFirst = false;
	
	public AbstractTab( String devFamily, ConfigInfoLogic logic  )
	{
		m_devFamily = devFamily;
		m_Logic = logic;
	}

	public AbstractTab()
	{
	}

	// runs init() on the first activation only
	public void activate() 
	{
		if( !isOnceActivated() )
		{
			bFirst = true;
			init();
		}
	}
	
	protected void init()
	{
	}
	
	protected boolean isOnceActivated()
	{
		return bFirst;
	}
}
