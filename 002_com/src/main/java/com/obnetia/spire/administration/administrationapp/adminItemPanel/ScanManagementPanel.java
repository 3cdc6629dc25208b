/*
 * Swing administration panel that edits the "ScanManagement" group held by the administration
 * document bean: whether remote scan connections are enabled, whether scanning is open to
 * administrators only or to all users, and how many days (1 to 7) to keep scan jobs. initData
 * copies the group's current values into the controls, records the first values seen as a baseline
 * and clears the edit flags. leave writes the control values back, marks the params that differ
 * from the baseline, and sends a change request if any listener flagged an edit. The
 * remote-connections checkbox turns the scan-access label and radio buttons on and off, and the
 * delete-now button sends an immediate deletion request after confirmation.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ScanManagementPanel extends SimpleAdministrationItemPanel
	 implements ActionListener, DocManagerDefs
{
	 JLabel scanBoxLabel				= new JLabel();
	 SRadioButton adminOnlyRadioButton		= new SRadioButton();
	 SRadioButton allUsersRadioButton		= new SRadioButton();
	 ButtonGroup group							  = new ButtonGroup();
	 
	 SSpinner deleteScanJobsJSpinner	= new SSpinner();
	 /**
	  * Starts at 1 and allows 1 to 7 in steps of 1, so any days value the user picks is between 1
	  * and 7.
	  */
	 SSpinnerNumberModel model  = new SSpinnerNumberModel(new Integer(1), new Integer(1), new Integer(7), new Integer(1));
	 JLabel deleteScanJobsLabel			= new JLabel();
	 JLabel daysLabel						   = new JLabel();
	 BRoundButton deleteButton				= new BRoundButton();

	 SLabel remoteAccessSLabel 				= new SLabel();
	 SHorizontalSeparator bremoteAccessHorizontalSeparator1 
														 = new SHorizontalSeparator();
	 SCheckBox enableConnectionsCheckBox 	= new SCheckBox();

	 public static final int MIN_NUM						= 0;	 
	 public static final String SCAN_MANAGEMENT_GROUP	 = "ScanManagement";
	 public static final String ENABLE_REMOTE_SCAN_PARAM  = "EnableRemoteScanApplication";
	 public static final String USER_PARAM			 = "User";
	 public static final String DELETE_AFTER_DAYS_PARAM   = "DeleteAfterDays";
	 /**
	  * These are the values written to and read from USER_PARAM; on load, only 0 selects
	  * admin-only and any other integer selects all users.
	  */
	 public static final int ALL_USERS		= 1;
	 public static final int ADMINISTRATOR	= 0;
	 
	 /**
	  * Baselines that leave compares against, captured on the first initData after construction or
	  * clearInfo; null means nothing has been loaded yet.
	  */
	 private Integer m_userAccess						= null;
	 private Integer m_value							 = null;
	 private Boolean m_enableConnections				= null;

	 /**
	  * Set by the control listeners; if any is true when leave runs, a ScanManagementChanged
	  * request is sent.
	  */
	 private boolean m_changed				  = false;
	 private boolean m_DaysChanged			 = false;	 
	 private boolean m_enableConnectionsChanged  = false;

	 /**
	  * False only while initData is copying values into the controls.
	  */
	 private boolean m_loaded					= true;		
	 
	 public ScanManagementPanel(Dialog parent)
	 {
		 super(parent, getDisplayStr("DeletionPolicyKey"));
		 
		 
		 // jbInit must run first so the components are on the null-layout panel before initGui
		 // sets their bounds and listeners; an exception is only printed, so the panel can be left
		 // partly built.
		 try
		 {
			 jbInit();
			 setTestabilityIDs();
			 initGui();
		 }
		 catch(Exception e)
		 {
			 e.printStackTrace();
		 }
	 }
	 
	 private void initGui()
	 {
		 deleteScanJobsLabel.setText(m_resourceBundle.getString("DeleteScanJobsAfter_"));
		 deleteScanJobsLabel.setBounds(new Rectangle(16, 50, 250, 20));
		 
		 deleteScanJobsJSpinner.setBounds(new Rectangle(160, 50, 60, 21));	
		 deleteScanJobsJSpinner.setModel(model);
		 deleteScanJobsJSpinner.setToolTipText(m_resourceBundle.getString("Min_"));
		 
		 // Fires on any value change, including the programmatic one in initData, which is why
		 // initData clears this flag after loading.
		 deleteScanJobsJSpinner.addChangeListener(
			 new ChangeListener()
			 {
				 public void stateChanged(ChangeEvent e)
				 {
					 m_DaysChanged = true;
				 }
			 }
		 );
		 
		 daysLabel.setText(m_resourceBundle.getString("days"));
		 daysLabel.setBounds(new Rectangle(226, 50, 200, 20));
		 
		 deleteButton.setText(m_resourceBundle.getString("DeleteNow_"));
		 deleteButton.setLocation(16, 76);
		 deleteButton.setSize(100, 20);
		 deleteButton.addActionListener(
			 new ActionListener()
			 {
				 public void actionPerformed(ActionEvent e)
				 {
					 deleteButton_actionPerformed(e);
				 }
			 }
		 );
		 
		 remoteAccessSLabel.setText(m_resourceBundle.getString("RemoteAccess_"));
		 remoteAccessSLabel.setBounds(new Rectangle(0, 110, 500, 20));
		 bremoteAccessHorizontalSeparator1.setBounds(new Rectangle(20, 120, 20, 2));	 
		 initTitle(remoteAccessSLabel, bremoteAccessHorizontalSeparator1);
		 
		 
		 enableConnectionsCheckBox.setText(getDisplayStr("EnableConnections_"));
		 enableConnectionsCheckBox.setBounds(new Rectangle(16, 144, 400, 20));
		 enableConnectionsCheckBox.addActionListener(
			 new ActionListener()
			 {
				 public void actionPerformed(ActionEvent e)
				 {
					 m_enableConnectionsChanged = true;
				
					 // The flag is set on every click, so toggling the box off and back on still
					 // causes leave to send a change request even though the value is unchanged.
					 if(enableConnectionsCheckBox.isSelected() == false)
					 {
						 scanBoxLabel.setEnabled(false);
						 adminOnlyRadioButton.setEnabled(false);
						 allUsersRadioButton.setEnabled(false);
					 }
					 else
					 {
						 scanBoxLabel.setEnabled(true);
						 adminOnlyRadioButton.setEnabled(true);
						 allUsersRadioButton.setEnabled(true);
					 }
				 }
			 }
		 );
		 
		 scanBoxLabel.setText(m_resourceBundle.getString("ScanManagementText_"));
		 m_resourceBundle.getString("ScanManagementText_");
		 scanBoxLabel.setBounds(new Rectangle(46, 168, 380, 20));
		 
		 adminOnlyRadioButton.setText(m_resourceBundle.getString("AdminOnly_"));
		 adminOnlyRadioButton.setBounds(new Rectangle(66, 216, 250, 21));
		 adminOnlyRadioButton.addActionListener(this);
		 
		 allUsersRadioButton.setText(m_resourceBundle.getString("AllUsers_"));
		 // All users sits above admin-only on screen and is the default selection until initData
		 // loads a stored value.
		 allUsersRadioButton.setBounds(new Rectangle(66, 192, 250, 21));
		 allUsersRadioButton.setSelected(true);
		 allUsersRadioButton.addActionListener(this);

		 // The group keeps the two buttons exclusive; both report to this panel's actionPerformed,
		 // so any click, even on the already selected button, sets m_changed.
		 group.add(adminOnlyRadioButton);
		 group.add(allUsersRadioButton);
	 }
	 
	 /**
	  * Clearing the baselines to null makes the next initData capture fresh ones, so leave then
	  * compares against the newly loaded values.
	  */
	 public void clearInfo()
	 {
		 m_changed 		 					= false;
		 m_DaysChanged 						= false;
		 m_enableConnectionsChanged			= false;
		 m_userAccess	 					= null;
		 m_value							= null;
		 m_enableConnections				= null;
	 }
 
   /**
    * Reapplies initTitle to both title labels and their separators.
    */
   protected void resize() 
   {
    	initTitle(titleSLabel, bHorizontalSeparator1);
		 initTitle(remoteAccessSLabel, bremoteAccessHorizontalSeparator1);
	 }

	 /**
	  * Scan-access controls need both the panel enabled and remote connections checked; for
	  * example, with b true and the box unchecked, the radio buttons stay disabled.
	  */
	 public  void enableItems(boolean b)
	 {
		 deleteScanJobsJSpinner.setEnabled(b);
		 deleteScanJobsLabel.setEnabled(b);
		 daysLabel.setEnabled(b);
		 deleteButton.setEnabled(b);
		 remoteAccessSLabel.setEnabled(b);
		 scanBoxLabel.setEnabled(b && enableConnectionsCheckBox.isSelected());
		 adminOnlyRadioButton.setEnabled(b && enableConnectionsCheckBox.isSelected());
		 allUsersRadioButton.setEnabled(b && enableConnectionsCheckBox.isSelected());
		 bremoteAccessHorizontalSeparator1.setEnabled(b);
		 enableConnectionsCheckBox.setEnabled(b);
	 }
	 
	  private void jbInit() throws Exception
	 {
		 // With no layout manager, the bounds set in initGui alone decide where each component
		 // appears.
		 setLayout(null);

		 add( scanBoxLabel, null);
		 
		 add( adminOnlyRadioButton, null);
		 add( allUsersRadioButton, null);
		 
		 add( deleteScanJobsJSpinner, null);
		 add( deleteScanJobsLabel, null);
		 add( daysLabel, null);
		 add( deleteButton, null);
		 
		 add(remoteAccessSLabel, null);
		 add(bremoteAccessHorizontalSeparator1, null);

		
		 add( enableConnectionsCheckBox, null);			 
	 }
	 	  

	 /**
	  * Gives the main controls fixed names from AdministrationIDsDefs so they can be looked up by
	  * name.
	  */
	 private void setTestabilityIDs() 
	 {
		adminOnlyRadioButton.setName(AdministrationIDsDefs.scanManagementAdminOnlyRadioButton
			.getID());
		allUsersRadioButton.setName(AdministrationIDsDefs.scanManagementAllUsersRadioButton
			.getID());
		deleteScanJobsJSpinner.setName(AdministrationIDsDefs.deleteScanJobsSpinner
			.getID());
		deleteButton.setName(AdministrationIDsDefs.scanManagementDeleteButton.getID());
		enableConnectionsCheckBox.setName(AdministrationIDsDefs
			.enableConnectionsCheckBox.getID());	
	}

	
	public void actionPerformed(ActionEvent e)
	{
		m_changed = true;
	}

	/**
	 * Only the OK choice sends the ".DeleteScanJobsNow" request; Cancel or closing the dialog does
	 * nothing.
	 */
	public void deleteButton_actionPerformed(ActionEvent e)
	{
		int n = SOptionPane.showConfirmDialog(m_parent,
				getDisplayStr("DeleteNow_Msg"), 
				getDisplayStr("DeleteNow_"),
				SOptionPane.OK_CANCEL_OPTION);
        
        if (n == SOptionPane.OK_OPTION)
        {
			AdministrationDocBean bean = (AdministrationDocBean) DocManager
			.GetDocBean("ADMINISTRATION");
			bean.createRequest(".DeleteScanJobsNow", true);
		}
  }
	

	/**
	 * Each param is read in its own try block, so a missing or unreadable param leaves its control
	 * as it was and the other params still load; the parent argument is not used.
	 */
	public void initData( AdministrationPanel parent ) {

		m_loaded = false;

    AdministrationDocBean bean = 
     (AdministrationDocBean)DocManager.GetDocBean( "ADMINISTRATION" );
    IDataGroup infoGroup = bean.GetCurrentInfoForGroup( SCAN_MANAGEMENT_GROUP );

		if( infoGroup != null ) 
     {
       try 
         { 
          IDataParam param = infoGroup.getIDataParamByName( ENABLE_REMOTE_SCAN_PARAM );
          if( param != null ) 
           {
            enableConnectionsCheckBox.setSelected( param.getBooleanValue() );
            if (m_enableConnections==null)
              m_enableConnections = new Boolean( param.getBooleanValue() );
           }
         } 
			catch( Exception e ) 
         {}	
      try 
         { 
          IDataParam param = infoGroup.getIDataParamByName( USER_PARAM );
          if( param != null ) 
           {
            int access = param.getIntValue();
            // For example, a stored 0 selects admin-only, while 1 or any other value selects all
            // users.
            if( access == ADMINISTRATOR )
              adminOnlyRadioButton.setSelected( true );
            else
              allUsersRadioButton.setSelected( true );
            if (m_userAccess==null)
              m_userAccess = new Integer( param.getIntValue() ); 
           }
         } 
			catch( Exception e ) 
         {}	
       
      try 
         { 
          IDataParam param = infoGroup.getIDataParamByName( DELETE_AFTER_DAYS_PARAM );
          if( param != null ) 
           {
            model.setValue( new Integer( param.getIntValue() ) );            
            if (m_value==null)
              m_value = new Integer( param.getIntValue() );
           }
         } 
			catch( Exception e ) 
         {}	
		}
    
    // The scan-access controls follow the checkbox state just loaded, matching what the checkbox
    // listener does on user clicks, and stay disabled while the panel's items are.
    boolean enabled = enableConnectionsCheckBox.isEnabled() && enableConnectionsCheckBox.isSelected();
    scanBoxLabel.setEnabled( enabled );
    adminOnlyRadioButton.setEnabled( enabled );
    allUsersRadioButton.setEnabled( enabled );

		// Programmatic updates above may have fired the listeners, so the flags are reset to mean
		// "edited by the user since loading".
		m_changed 				  = false;
		m_DaysChanged 			 = false;
		m_enableConnectionsChanged  = false;

		m_loaded = true;
	  }
	

	/**
	 * All three params are written from the controls every time; the changed mark depends on the
	 * baseline, while the request depends on the edit flags.
	 */
	public void leave() 
	{
		AdministrationDocBean bean = (AdministrationDocBean) DocManager.GetDocBean(
			"ADMINISTRATION");
		IDataGroup infoGroup = bean.GetCurrentInfoForGroup(SCAN_MANAGEMENT_GROUP);

		if (infoGroup != null)
		{
			try
			{
				IDataParam param = infoGroup.getIDataParamByName(ENABLE_REMOTE_SCAN_PARAM);
				if (param != null)
				{
					boolean enabled = enableConnectionsCheckBox.isSelected();
					param.setValue(enabled);
					// A null baseline counts as changed, so the param is marked whenever nothing
					// was loaded for it.
					if ((m_enableConnections == null)
						|| (m_enableConnections.booleanValue() != enabled))
					{
						bean.setParamChanged(param);
					}
					else
					{
						bean.setParamNotChanged(param);
					}
				}
			}
			catch (Exception ex)
			{
			}
			try
			{
				IDataParam param = infoGroup.getIDataParamByName(USER_PARAM);
				if (param != null)
				{
					int access = ADMINISTRATOR;
					if (allUsersRadioButton.isSelected()) 	access = ALL_USERS;
					param.setValue(access);
					// Unlike the other two params, a null baseline leaves this param unmarked, and
					// nothing here marks it as not changed.
					if (m_userAccess != null && m_userAccess.intValue() != access )
					{
						bean.setParamChanged(param);
					}
				}
			}
			catch (Exception e)
			{
			}
			try
			{
				IDataParam param = infoGroup.getIDataParamByName(DELETE_AFTER_DAYS_PARAM);
				if (param != null)
				{
					Integer days = (Integer) model.getValue();
					param.setValue(days.intValue());
					// Integer.equals compares values, so 3 against a baseline of 3 is not marked,
					// and a null baseline always marks the param.
					if (days.equals(m_value) == false) 	bean.setParamChanged(param);
				}

				// Because this check sits inside the days try block, an exception while handling
				// days skips the request. Editing days from 3 to 4 and back to 3 still sends it,
				// since the flag stays set.
				if (m_changed || m_DaysChanged || m_enableConnectionsChanged) 
				{
					// The whole group is sent with the request, not only the params marked as
					// changed.
					bean.createRequest(".ScanManagementChanged",
											 	infoGroup,
												false);
				}
			}
			catch (Exception ex)
			{
			}
		}
	}
}
