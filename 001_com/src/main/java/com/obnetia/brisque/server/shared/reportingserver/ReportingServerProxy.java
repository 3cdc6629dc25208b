package com.obnetia.brisque.server.shared.reportingserver;

import com.obnetia.synapse.DFEI.ProcessTemplateServerHolder;
import com.obnetia.synapse.DFEI.Registrar;
import com.obnetia.synapse.DFEI.idlFailure;

import java.util.HashMap;
import java.util.Properties;

import org.omg.CORBA.ORB;

public class ReportingServerProxy {

	String target; //The Brisque server address (IP or hostname)
	Registrar	registrar; //The DFEI_RegistrarServer proxy
	BrisqueProcessTemplateServer btemplateServer; //The process template server proxy
	
	static HashMap map = new HashMap();
	static ORB orb = null;
	
	// Initialize the ORB.
	static {
		try {
			Properties props=System.getProperties();
			props.put("org.omg.CORBA.ORBClass","com.ooc.CORBA.ORB");
			props.put("org.omg.CORBA.ORBSingletonClass","com.ooc.CORBA.ORBSingleton");

			// Properties are set before init so the ORB class chosen here is the one created; if
			// init throws, orb stays null and getProxy refuses every call.
			orb = org.omg.CORBA.ORB.init(new String[0],props);
			
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	
	
	/**
	 * 
	 * Constructs a new proxy interface to the specified Brisque server.
	 * 
	 * @param target ip or hostname of Brisque server
	 * @throws Exception
	 */
	private ReportingServerProxy(String target) throws Exception {
		this.target = target;
		
		StringBuffer corbaloc = new StringBuffer("corbaloc::");
		// The naming service is reached on port 5000 of the target, e.g.
		// "corbaloc::host1:5000/NameService".
		corbaloc.append(target).append(":5000/NameService");
		org.omg.CORBA.Object obj = orb.string_to_object(corbaloc.toString());
		if (obj == null) {
			// Fails early with NotFound rather than a later null pointer on narrow.
			throw new org.omg.CosNaming.NamingContextPackage.NotFound();
		}
		org.omg.CosNaming.NamingContext initRoot = org.omg.CosNaming.NamingContextHelper.narrow(obj);
		org.omg.CosNaming.NameComponent pathComp[] = null;
		
		//Retrieve a proxy to Registrar
		pathComp = new org.omg.CosNaming.NameComponent[2];
		pathComp[0] = new org.omg.CosNaming.NameComponent();
		pathComp[0].id = "DFE_API";
		pathComp[0].kind = "";
		pathComp[1] = new org.omg.CosNaming.NameComponent();
		pathComp[1].id = "DFEI_RegistrarServer";
		pathComp[1].kind = "";
		registrar = com.obnetia.synapse.DFEI.RegistrarHelper.narrow(initRoot.resolve(pathComp));
		
		
		//Retrieve a proxy to BrisqueProcessTemplateServer
		ProcessTemplateServerHolder templateServer = new ProcessTemplateServerHolder();
		// The registrar fills the holder; narrow then needs the Brisque-specific interface.
		registrar.GetProcessTemplateServer(templateServer);
		btemplateServer =  BrisqueProcessTemplateServerHelper.narrow(templateServer.value);
		
	}
	
	
	/**
	 * Retrieves a proxy to the Brisque server.
	 * @param target ip or hostname of Brisque server
	 * @return ReportingServerProxy the proxy interface to the Brisque server
	 * @throws Exception
	 */
	public static ReportingServerProxy getProxy(String target) throws Exception {
		if(orb == null)
			throw new Exception("ORB was not initialized");
		
		//If already retrieved, return from a map
		if (map.containsKey(target)) {
			return (ReportingServerProxy) map.get(target);
		}
		
		//else build a new proxy and add to map
		ReportingServerProxy proxy = new ReportingServerProxy(target);
		map.put(target, proxy);
		return proxy;
	}	
	
	/**
	 * 
	 * Asks the Brisque server to convert a server path to a template into a local path.
	 * 
	 * @param pathName the server path to the template
	 * @return the template's local path
	 * @throws idlFailure an idlFailure exception
	 */
	public String getTemplateLocalPath(byte[] pathName) throws idlFailure {
		return btemplateServer.getTemplateLocalPath(pathName);		
	}
	
	/**
	 * 
	 * Asks the Brisque server to convert a server path to a job ticket into a local path.
	 * 
	 * @param pathName the server path to the jobticket
	 * @return the jobticket's local path
	 * @throws idlFailure an idlFailure exception
	 */
	public String getJobTicketLocalPath(byte[] pathName) throws idlFailure {
		return btemplateServer.getJobTicketLocalPath(pathName);
	}
	
}
