/*
 * Implements the registrar servant through which clients learn about this server, register, and
 * obtain references to the other servants. Most methods only read state held by ReportingServer or
 * DFERegistry. Register reuses a known DFEClient or creates a new one, and succeeds only when the
 * client has a channel id and SMB server setup does not throw. RenewLease, KeepAlive and
 * GetHistoryMessageCatalogLocations accept the call and change nothing.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.synapse.DFEI.ProcessServerHolder;
import com.obnetia.synapse.DFEI.ProcessTemplateServerHolder;
import com.obnetia.synapse.DFEI.ReceiverHolder;
import com.obnetia.synapse.DFEI.RegistrarPOA;
import com.obnetia.synapse.DFEI.idlDFECapability;
import com.obnetia.synapse.DFEI.idlDFECapabilitySeqHolder;
import com.obnetia.synapse.DFEI.idlFailure;
import com.obnetia.synapse.DFEI.idlGuidHolder;
import com.obnetia.synapse.DFEI.idlIPAddressHolder;
import com.obnetia.synapse.DFEI.idlListenerType;
import com.obnetia.synapse.DFEI.idlPathSeqHolder;
import com.obnetia.synapse.DFEI.idlVersionNumberSeqHolder;
import com.obnetia.synapse.DFEI.idlWStringHolder;
import com.obnetia.synapse.MSGS.Util;

import org.omg.CORBA.IntHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.PortableServer.POA;

public class Registrar_impl extends RegistrarPOA{

    /**
     * May be null, in which case _default_POA falls back to the inherited POA.
     */
    private POA poa_;
    NameComponent[] name;
    
    public Registrar_impl(POA poa_) {
        this.poa_ = poa_;
        // Builds the naming path DFE_API / DFEI_RegistrarServer, with both kinds empty.
        name = new NameComponent[2];
		name[0] = new NameComponent();
		name[0].id = "DFE_API";
		name[0].kind = "";
		name[1] = new NameComponent();
		name[1].id = "DFEI_RegistrarServer";
		name[1].kind = "";
	}
    
    public POA _default_POA()
    {
        if(poa_ != null)
        return poa_;
        else
        return super._default_POA();
    }

    public NameComponent[] getNameComponent(){
    	return name;
    }
    
    
    /**
     * Method used to obtain general information about ReportingServer
     */
	public void GetDFEInfo(idlWStringHolder dFEName, idlWStringHolder dFEProduct,
							IntHolder maxDFEs, IntHolder maxUIClients,
							idlGuidHolder dFEID, idlWStringHolder host_name,
							idlIPAddressHolder ip_address, idlDFECapabilitySeqHolder capability)
							throws idlFailure
	{
	    String host = ReportingServer.localHostName;
	    // Cuts the host name at its first dot, so "alpha.beta" becomes "alpha"; a name with no dot
	    // is kept whole.
	    int iPoint = host.indexOf('.');
	    host = host.substring(0, iPoint == -1 ? host.length() : iPoint);
	    
	    dFEName.value = Util.StringToIdlWString(host);
	    dFEProduct.value = Util.StringToIdlWString("Brisque");
	    maxDFEs.value = ReportingServer.getNumberOfDFEsInCluster();
		maxUIClients.value = ReportingServer.getMaxNumberOfDFEUIClients();
		// Both the IP holder and host_name are filled from localIP, one as characters and one as a
		// wide string.
		ip_address.value = ReportingServer.localIP.toCharArray();
		host_name.value = Util.StringToIdlWString(ReportingServer.localIP);
		// Reports a single capability value.
		capability.value = new idlDFECapability[]{idlDFECapability.DFECapability_NumberOfDFECapabilities};
		dFEID.value = ReportingServer.DFE_ID;
	}


    /**
     * 
     * Registers the client and connects it to the message sender of ReportingServer
     * 
     */
    	public void Register(byte[] clientId, short[] versions, 
            short dFEProtocolVersion, idlListenerType listenerType)
            throws idlFailure{
            // A repeated Register call with a known ID reuses that client and still goes through
            // the channel check and SMB setup below.
            DFEClient dfeClient = DFERegistry.getClient(clientId);
            
            if(dfeClient == null){
                dfeClient = new DFEClient(clientId, listenerType);
                System.out.println("DFEClient registered: "+
                        Util.idlGuidToString(clientId));
            }else{
                System.out.println("DFEClient renew registration: "+
                        Util.idlGuidToString(clientId));
            }
            
            	// A channel id of -1 is rejected with idlFailure. Any other value starts SMB
            	// server setup, and an exception from that setup is wrapped as idlFailure with its
            	// message.
            	if(dfeClient.getChannelId()!= -1){
                        System.out.println("ChannelId="+dfeClient.getChannelId());
                            try{
                               ReportingServer.configureAndStartSMBServer();
                            }catch(Exception e){
                                e.printStackTrace();
                                throw new idlFailure(0, new short[0][0], 
                                                     Util.StringToIdlWString(e.getMessage()));
                            }
                }else{
                    throw new idlFailure(0, new short[0][0], 
                                                     Util.StringToIdlWString("Can't Register to the NotifySender"));
                }
        }
    
    
    /**
     * Method used to obtain the reference to the process template server
     */
    public void GetProcessTemplateServer(ProcessTemplateServerHolder processTemplateServer)
        throws idlFailure{
       // ReportingServer.templateServer must already be set; _this() returns a CORBA reference to
       // that servant.
       processTemplateServer.value = ReportingServer.templateServer._this();
    }
    

    /**
     * Method used to obtain the reference to the process server of ReportingServer
     */
    public void GetProcessServer(ProcessServerHolder ps)
        throws idlFailure
    {
        // ReportingServer.processServer must already be set before clients call this.
        ps.value = ReportingServer.processServer._this();
    }
    
    
    /**
     * Method used to obtain the receiver of the NotifySender
     */
        public void GetMessageServer(ReceiverHolder msgServer)
                throws idlFailure{
            // Returns whatever receiver ReportingServer currently holds.
            msgServer.value = ReportingServer.getNotifyReceiver();
         }
    
    /**
     * Lease renewal; nothing is done here.
     */
    public void RenewLease(byte[] clientID,short reqExpirationTime)
        throws idlFailure
        {
            
        }
    
    
    /**
     * De-register the client. 
     */
    public void Deregister(byte[] clientID)
        throws idlFailure{
            
            // Unknown IDs are ignored, so deregistering the same client twice has no further
            // effect.
            DFEClient client = DFERegistry.getClient(clientID);
            if(client != null){
                DFERegistry.removeClient(client);
            }
        }
        
    
    /**
     * Brisque tells me "I'm alive".
     */
        public void KeepAlive() throws idlFailure {
        }
    
    
    /**
     * No history message catalog locations are provided; the holder is left unset.
     */
    public void GetHistoryMessageCatalogLocations(idlPathSeqHolder paths)
        throws idlFailure{
        
        }
    
    
     /**
     * Method used to obtain information about version of DFE interface supported by the server
     */
    public void GetVersionInfo(idlVersionNumberSeqHolder versions)
        throws idlFailure{
        // Reports exactly one supported version, 0xF.
        versions.value = new short[]{0xF};
        }
}
