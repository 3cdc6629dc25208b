/*
 * Last page of the ConfigurationDialog wizard, showing a fixed "Configuration Completed." label.
 * While visible it shows the dialog's Finish button, and it disables Next from initData until
 * leave re-enables it. The constructor casts its parent to ConfigurationDialog, so any other
 * Dialog type throws ClassCastException.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.ConfigurationDialog;
import com.obnetia.spire.common.ui.beans.SLabel;

import java.awt.Dialog;
import java.awt.FlowLayout;

public class ConfigurationCompleted extends SimpleAdministrationItemPanel
{
	private ConfigurationDialog m_Parent = null;

	public ConfigurationCompleted( Dialog parent)
	{
		super( parent, "" );
		m_Parent = ( ConfigurationDialog )parent;
		try
		{
			jbInit();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * The Finish button follows this page's visibility, so hiding the page hides Finish too.
	 */
	public void setVisible( boolean b)
	{
		m_Parent.setFinishButtonVisible( b );
		super.setVisible( b );
	}
	
	public void initData( AdministrationPanel parent)
	{
		m_Parent.setNextButtonEnable( false );
	}
	
	public void leave()
	{
		m_Parent.setNextButtonEnable( true );
	}

	private void jbInit() throws Exception
	{
		bHorizontalSeparator1.setVisible( false );
		this.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 20 ) );
		SLabel label = new SLabel();
		label.setText( "Configuration Completed." );
		this.add( label );
		m_Parent.setFinishButtonVisible( true );
	}
}
