/*
 * Compares the machine version that the server reports in its SERVER_INFO configuration group with
 * the one in the client configuration. On a mismatch it shows an error dialog whose only choice is
 * Exit, then asks the workspace to shut down. The constructor registers for group changes on the
 * CONFIGURATION doc bean and then runs one check at once, so the comparison happens at creation
 * and again whenever SERVER_INFO is later modified. Both paths read the MachineVersion parameter
 * on each side, and neither shows the message when the server value is 255.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

public class CheckMachineVerApplication implements DocManagerDefs
{
	/**
	 * Loaded once per class from the workspace utilities language bundle for the default locale;
	 * supplies the dialog title, text and Exit label.
	 */
	private static ResourceBundle res;
	private ConfigurationDocBean m_configurationDocBean = null;
	/**
	 * Host workspace that supplies preferences, parent frames and the shutdown call; when null,
	 * both the initial check and change handling do nothing.
	 */
	private ICheckMachineVersion m_SpireWorkSpace = null;	
	
    /// Locale is used to get this for multi-language support.
    static
    {
        //find locale for this language
        Locale LocalObj=Locale.getDefault();

        res= ResourceBundle.getBundle("com.obnetia.spire.javabase.workspaceutils.lang.WorkspaceutilsRes",LocalObj);
    }    

    public CheckMachineVerApplication(ICheckMachineVersion SpireWorkSpace)
	{
		// May be null, in which case no listener is added and verifyVersion returns -1.
		m_configurationDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
		if(m_configurationDocBean != null)
		{
			m_configurationDocBean.addGroupModifiedListener( new GroupModifiedListener() {
				public void dataGroup(GroupModifiedEvent e)
				{
					groupModified(e);
				}
			}) ;
		}
	    m_SpireWorkSpace = SpireWorkSpace;
	    if(m_SpireWorkSpace != null)
	    {
		    int iVerifyResult = verifyVersion();
		    // Only a result of 1 (mismatch) shows the message; 0 (equal values or 255) and -1
		    // (data missing) stay silent.
		    if(iVerifyResult > 0)
		    {
		    	this.showSpireMessage();
		    }
	    }	    
	}	
	
	private void groupModified(GroupModifiedEvent e) 
	{
		if(m_SpireWorkSpace == null)
			return;
		Preferences preferences = m_SpireWorkSpace.getPreferences();
		if(preferences == null)
			return;
		// An event may carry several modified groups; only one named SERVER_INFO is compared.
		Vector groupNameVector = e.GetModifiedGroups() ;
		Enumeration enumer = groupNameVector.elements() ;
		while (enumer.hasMoreElements())
		{
			IDataGroup serverInfoGroup = (IDataGroup)enumer.nextElement();
			if(serverInfoGroup != null)
			{
				String groupName = serverInfoGroup.getName();
				if(groupName.equals("SERVER_INFO"))
				{
					IDataGroup clientConfigGroup = preferences.GetClientConfig();
					IDataParam clientConfigParam = clientConfigGroup.GetParamByRelPath("MachineVersion");
					IDataParam configParam = serverInfoGroup.GetParamByRelPath("MachineVersion");
					if(configParam != null  && clientConfigParam != null)
					{
						int value = configParam.getIntValue();
						// Returning here leaves the whole method, so any groups after SERVER_INFO
						// in this event are not examined.
						if(value == 255)
						{
							return;
						}
						else
						{
							int clientConfigValue = clientConfigParam.getIntValue();
							// For example, a server value of 4 and a client value of 3 show the
							// message; 4 and 4 do nothing.
							if(value != clientConfigValue)
							{
								this.showSpireMessage();
							}
						}
					}
				}
			}
		}		
	}			
	
	/**
	 * Returns -1 when the doc bean, preferences, either group or either MachineVersion parameter
	 * is missing, 0 when the server reports 255 or both values match, and 1 when they differ.
	 * Expects m_SpireWorkSpace to be non-null, which the constructor checks before calling it.
	 */
	public int verifyVersion()
	{
		int result = -1;
		Preferences preferences = m_SpireWorkSpace.getPreferences();
		if(m_configurationDocBean != null && preferences != null)
		{
			IDataGroup configGroup = m_configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO");
			IDataGroup clientConfigGroup = preferences.GetClientConfig();
			
			if(configGroup != null && clientConfigGroup != null)
			{
				IDataParam configParam = configGroup.GetParamByRelPath("MachineVersion");
				IDataParam clientConfigParam = clientConfigGroup.GetParamByRelPath("MachineVersion");
				if(configParam != null  && clientConfigParam != null)
				{
					int value = configParam.getIntValue();
					//if server does not send the machine version dont display any message 
					if(value == 255)
						return 0;
					int clientConfigValue = clientConfigParam.getIntValue();
					
					if (value != clientConfigValue)
						result = 1;
					else
						result = 0;
				}
			}
		}
		return result;
	}
	
	public void showSpireMessage() 
	{
		// Depending on what machine is running, applications main
		// or login frame will be used as parent for dialog box.
		Component component = m_SpireWorkSpace.getMainFrame();

		// The main frame is preferred and the login frame is used only when there is no main
		// frame; with neither, no dialog is shown and no shutdown is requested.
		if (component == null) {
			component = m_SpireWorkSpace.getLoginFrame();
		}
		
		if (component != null) 
		{	
			Object options[] = {
				res.getString("Exit")};
			SOptionPane.showOptionDialog(
				component, 
				res.getString("spire_Message_Content"),
				res.getString("spire_Message"),
				JOptionPane.YES_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null,
				options,
				new Object());

			
			// Runs once the dialog returns, whatever the user chose, because Exit is the only
			// option offered.
			m_SpireWorkSpace.shutdownRequired("",false);
		}
	}
}
