package com.obnetia.brisque.javaFE.remotelicensedlg;

import com.obnetia.brisque.common.licensedlg.LicensePanel;
import com.obnetia.brisque.common.licensedlg.shared.BCmdLicenseMediator;
import com.obnetia.brisque.javaFE.appclient.BCenter;

//=======================================================================================
//	Document : RemoteLicensePanel.java
//	Responsibility: Defining the RemoteLicensePanel (extends from LicensePanel)
//=======================================================================================

public class RemoteLicensePanel extends LicensePanel{
	
	
	//============================================
	// F I E L D S
	//============================================
	
	BCenter m_bcenter;

	// ===================================
	// C O N S T A N T S
	// ===================================
	static final String AGENT_KEY = "BAppServer";
	
	
	//============================================
	// C O N S T R U C T O R S
	//============================================
	
	public RemoteLicensePanel(BCenter bcenter){
		// initApp() runs after m_bcenter is set, so anything it triggers through executeCmd
		// already has a connector to use.
		super();
		m_bcenter = bcenter;
		initApp();
	}
	
	//====================================================================
	// O V E R R I D E    M E T H O D S    S E C T I O N 
	//====================================================================
	
	//Called by the base class to execute the command
	protected BCmdLicenseMediator executeCmd(BCmdLicenseMediator cmd, String sAgentKey ) {
		try {
			// The sAgentKey argument is ignored; every command is sent to the fixed AGENT_KEY.
			cmd = (BCmdLicenseMediator)m_bcenter.getConnector().execute(cmd, AGENT_KEY);
		} catch (Exception ex) {
			// On failure the exception is only printed and the command passed in is returned
			// unchanged, so callers cannot tell a failed call from a reply.
			ex.printStackTrace();
		}
		return cmd;
	}
}
