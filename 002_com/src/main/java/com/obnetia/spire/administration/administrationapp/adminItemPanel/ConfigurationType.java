/*
 * Wizard page that asks whether this is a first-time configuration or a recovery, with explanatory
 * labels above two radio buttons. First-time is selected at start. The buttons are kept mutually
 * exclusive by their own listeners, and switching between them tells the owning
 * ConfigurationDialog to change its flow to "Configuration" or "Recovery".
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.ConfigurationDialog;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ConfigurationType  extends SimpleAdministrationItemPanel implements DocManagerDefs
{
	private SLabel m_SLabel1 = new SLabel();
	private SLabel m_SLabel2 = new SLabel();
	private SLabel m_SLabel3 = new SLabel();
	private SLabel m_SLabel4 = new SLabel();
	private SLabel m_SLabel5 = new SLabel();	
	private SRadioButton m_firstTimeConfugiration = new SRadioButton();
	private SRadioButton m_Recovery = new SRadioButton();
	
	private ConfigurationDialog m_Parent = null;
	
	/**
	 * The parent is cast to ConfigurationDialog, so any other Dialog type throws
	 * ClassCastException here.
	 */
	public ConfigurationType(Dialog parent)
	{
	    super( parent, m_resourceBundle.getString("ConfigurationTypeTitle") );
	    m_Parent = ( ConfigurationDialog )parent;
	    initConfigurationTypePanel();
	    setTestabilityIDs();
	}
	/**
	 * Nothing is reset, so the chosen radio button stays selected when the page is shown again.
	 */
	public void clearInfo(){
		
	}

	protected void resize()
	{
		initTitle( titleSLabel, bHorizontalSeparator1 );
	}
	
	private void initConfigurationTypePanel() {

		m_firstTimeConfugiration.setText(m_resourceBundle.getString( "Confuguration_Type4"));
		m_firstTimeConfugiration.setSelected(true);
		
		m_Recovery.setText(m_resourceBundle.getString( "Confuguration_Type5"));
		
		// Clicking first-time keeps it selected even when it already was. changeCurrentFlow runs
		// only when switching over from recovery, so repeated clicks do not change the flow again.
		m_firstTimeConfugiration.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e) {
				 m_firstTimeConfugiration.setSelected(true);
				 if(m_Recovery.isSelected()) {
					 m_Recovery.setSelected(false);
					 m_Parent.changeCurrentFlow( "Configuration" );
				 }
			      
			}
		} );
		
		// Same as first-time, but switching from first-time to recovery moves the wizard to the
		// "Recovery" flow.
		m_Recovery.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent e) {
				 m_Recovery.setSelected(true);
				 if(m_firstTimeConfugiration.isSelected()) {
					 m_firstTimeConfugiration.setSelected(false);
					 m_Parent.changeCurrentFlow( "Recovery" );
				 }
			     
			}
		} );
		
		m_SLabel1.setText(m_resourceBundle.getString( "Confuguration_Type1"));
		m_SLabel2.setText(m_resourceBundle.getString( "Confuguration_Type2"));
		m_SLabel3.setText(m_resourceBundle.getString( "Confuguration_Type2_"));
		m_SLabel4.setText(m_resourceBundle.getString( "Confuguration_Type3"));
		m_SLabel5.setText(m_resourceBundle.getString( "Confuguration_Type3_"));
	       
		m_SLabel1.setBounds( new Rectangle( 16, 48, 300, 20 ) );
		m_SLabel2.setBounds( new Rectangle( 16, 78, 300, 20 ) );
		m_SLabel3.setBounds( new Rectangle( 16, 98, 300, 20 ) );
		m_SLabel4.setBounds( new Rectangle( 16, 128, 300, 20 ) );
		m_SLabel5.setBounds( new Rectangle( 16, 148, 300, 20 ) );
		// The radio buttons sit just below the fifth label and are indented to x 32, under the
		// explanatory texts at x 16.
		m_firstTimeConfugiration.setBounds( new Rectangle( 32, 178 , 300, 20 ) );
		m_Recovery.setBounds( new Rectangle( 32, 198 , 300, 20 ) );
		
		add( m_SLabel1 );
		add( m_SLabel2 );
		add( m_SLabel3 );
		add( m_SLabel4 );
		add( m_SLabel5 );
		add( m_firstTimeConfugiration );
		add( m_Recovery );
		
	}
		
	private void setTestabilityIDs()
	{

		m_firstTimeConfugiration.setName(AdministrationIDsDefs.firstTimeConfugirationRadioButton.getID()); 
		m_Recovery.setName(AdministrationIDsDefs.recoveryRadioButton.getID());
	}
}
