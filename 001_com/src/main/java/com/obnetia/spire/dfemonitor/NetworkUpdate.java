/*
 * Reads network settings and the server name from the CONFIGURATION bean into public fields,
 * rereads them whenever that bean reports a change, and then notifies an INetworkUpdate callback.
 * The host domain comes from the USERDOMAIN environment variable through ReadEnv. It is read only
 * once, after the first config read and the listener registration.
 */
package com.obnetia.spire.dfemonitor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.util.Properties;

public class NetworkUpdate implements DocManagerDefs {

    /**
     * Shared by all instances; when the configuration bean is null, the fields keep their initial
     * values and no listener is added.
     */
    private static ConfigurationDocBean configurationDocBean = (ConfigurationDocBean)DocManager.GetDocBean( "CONFIGURATION" );

    private static ResourceDocBean resourceDocBean = (ResourceDocBean)DocManager.GetDocBean( "RESOURCES" );

    public boolean m_dhcpEnabled = false;
    public String m_ipAddress="";
    public String m_IPXPrinting_TreeName="";
    public String m_IPXPrinting_ContextName="";
    public String m_AppleTalk_Zone="";
    public String m_ServerName = "";
    public String m_hostDomain = "";
    private INetworkUpdate m_inu = null;

    public NetworkUpdate(INetworkUpdate inu) {
        m_inu = inu;
        init();
        addConfigurationListener();
        Properties properties = null;
        // Any Throwable from reading the environment is only printed, leaving m_hostDomain empty;
        // later config changes do not refresh the domain.
        try {
	    properties = ReadEnv.getEnvVars();    
        } catch (Throwable e) {
	    e.printStackTrace();
        }
        if (properties != null && properties.getProperty("USERDOMAIN") != null)
	    m_hostDomain = properties.getProperty("USERDOMAIN");
    }

    private void init() {
	if (configurationDocBean != null) {
	    IDataParam enableDHCPParam;
	    IDataGroup networkSetup;   
   	    String netType;
	    IDataGroup onNetwork = configurationDocBean.GetCurrentInfoForGroup("Network");
            // Walks child groups by calling nextIDataGroup until it returns null; each group not
            // marked Internal overwrites the fields, so the last such group wins.
            networkSetup = onNetwork.nextIDataGroup();
            while (networkSetup != null) {
		netType = networkSetup.getAttribute("NetType");
                if (netType == null || !netType.equals("Internal")) {
                    enableDHCPParam = networkSetup.GetParamByRelPath("TCPIP\\EnableDHCP");
                    if (enableDHCPParam != null) {
                        // When the EnableDHCP param is absent the previous value is kept,
                        // including across rereads.
                        m_dhcpEnabled = enableDHCPParam.getBooleanValue();
                    }
                    m_ipAddress = networkSetup.GetParamByRelPath("TCPIP\\IPAddress").getStringValue();
	            m_IPXPrinting_TreeName = networkSetup.GetParamByRelPath("IPXPrinting\\TreeName")
			                .getStringValue();
	            m_IPXPrinting_ContextName = networkSetup.GetParamByRelPath("IPXPrinting\\ContextName")
			                    .getStringValue();
                    m_AppleTalk_Zone = networkSetup.GetParamByRelPath("AppleTalk\\Zone").getStringValue();
	        }
		networkSetup = onNetwork.nextIDataGroup();
	    }

	    // The server name is read only when the SERVER_INFO group exists.
	    IDataGroup serverInfo = configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO");
	    if (serverInfo != null)
		m_ServerName = serverInfo.GetParamByRelPath("ServerName").getStringValue();
	}
    }
    
    /**
     * Does nothing when the configuration bean is null. Fields are reread on
     * any group change, not just Network.
     */
    private void addConfigurationListener() {
	if (configurationDocBean == null)
	    return;
	configurationDocBean.addGroupModifiedListener(new GroupModifiedListener() {
            public void dataGroup(GroupModifiedEvent e) {
		// The callback runs after every group change event, whether or not any field changed.
		init();
                if (m_inu != null)
                    m_inu.networkStatusChanged();
            }
        });
    }
}
