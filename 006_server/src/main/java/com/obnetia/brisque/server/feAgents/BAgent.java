/*
 * Exports a remote object and binds it in the RMI registry on local port 1199 under the given name
 * plus "Agent". Its load, save and execute methods call the matching method on the object the
 * client passes in, then return that object. Failures are logged and turned into RemoteException.
 * On construction it also works out, once per JVM, whether this host is a cluster slave from the
 * cluster config file, and publishes the answer as the system property brisque.slave. main creates
 * one agent per argument and reports each one to BServiceLog as ready or failed.
 */
package com.obnetia.brisque.server.feAgents;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.blog.BServiceLog;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.shared.ConnectorDialogRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ConnectorExecuteRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.ConnectException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class BAgent extends UnicastRemoteObject implements ConnectorDialogRmiInterface, ConnectorExecuteRmiInterface
{
	private String agentRegName;
	protected final BLog log;
    private static boolean s_IsClusterSlave = false;
    private static boolean s_IsClusterFlagInitialized = false;
    private static final String CLUSTER_CFG_FILE = "/eltezo/version/config/cluster.cfg";

	public BAgent( String agentName) throws RemoteException
	{
		super();
		// A security manager the process has already installed is kept; one is added only when
		// none exists.
		if(System.getSecurityManager() == null)
			System.setSecurityManager(new RMISecurityManager());
		// The registry URL has no host, so it names the local registry: for example, agent name
		// "BAppServer" gives "//:1199/BAppServerAgent".
		StringBuffer sb = new StringBuffer("//");
		sb.append(":").append(1199).append('/');
		sb.append(agentName).append("Agent");
		agentRegName = sb.toString();
		log = new BLog(getClass().getName() + " - " + agentRegName);
		sb = null;
		try
		{
			// rebind replaces any existing binding under the same name, so binding an agent again
			// does not fail on an old entry.
			Naming.rebind(agentRegName,this);
		}
		catch(ConnectException cex)
		{
			log.fatal("Failed to locate rmiregistry on port " + 1199);
			throw new RemoteException("Failed to locate rmiregistry on port " + 1199,cex);
		}
		catch(Exception ex)
		{
			log.fatal("Failed to bind agent ");
			throw new RemoteException("Failed to bind agent " + agentRegName,ex);
		}
        // The slave property is set only after a successful bind, since a bind failure throws
        // before this line.
        setSlaveFlagProperty();
	}

    public static final void setSlaveFlagProperty()
    {
        System.setProperty("brisque.slave", isClusterSlave().toString());
    }
    
    /**
     * returns true if the server is running in the cluster slave machine
     */
    public static final Boolean isClusterSlave()
    {
        // Starts from the cached value, which stays false until a lookup succeeds.
        Boolean rv = new Boolean(s_IsClusterSlave);
        
        if (s_IsClusterFlagInitialized)
            return rv;        /* already initialized */
        
        BJobTicket bjt = null;

        try
        {
            // create the jobticket object
            bjt = new BJobTicket();
            
            // first set the index to -1
            int listIndex = -1;
            
            // The flag is set before parsing, so after a parse or lookup failure later calls
            // return the cached false without trying again.
            s_IsClusterFlagInitialized = true;
            if (!bjt.parse(CLUSTER_CFG_FILE))
            {
                // parse error
                System.err.println("Failed to parse " + CLUSTER_CFG_FILE);
                return rv;
            }
            // Selects the MemberName entry that matches the short host name, so on host
            // "node1.lab" the entry "node1" is used.
            if (!bjt.setToChild("MemberName", getShortHostName(), false))
            {
                System.err.println("MemberName in " + CLUSTER_CFG_FILE + " Error!");                                
                // failed.
                return rv;
            }
            JTAttrHandler handler = bjt.getAttrHandler();
            if (handler == null)
            {
                System.err.println("null AttrHandler Error!");
                return rv;
            }
            // A member whose IsMaster attribute is missing or false counts as a slave.
            s_IsClusterSlave = !handler.getBoolean("IsMaster", false);
            rv = new Boolean(s_IsClusterSlave);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            // Closing in finally releases the job ticket on every path, including the early
            // returns above.
            if (bjt != null)
                bjt.closeJT();
        }            
        return rv;
    }

    private static String getShortHostName()
    {
        String host = null;
        try
        {
            host = java.net.InetAddress.getLocalHost().getHostName();
        }
        catch (UnknownHostException ex)
        {
            ex.printStackTrace();
        }
        if (host == null)
            host = "";
        // Keeps the text before the first dot, so "node1.lab" becomes "node1"; if the host lookup
        // fails, the result is an empty string.
        int point = host.indexOf('.');
        if (point >= 0)
            host = host.substring(0, point);
        return host;
    }

    
	public ParamsInterface load(ParamsInterface params) throws RemoteException
	{
		try
		{
			log.debug("load " + params.getClass().getName());
			params.load();
			return params;
		}
		catch(Exception ex)
		{
			log.error("Exception: " + ex.getMessage());
			// A RemoteException raised by params.load passes through unchanged. Other exceptions
			// are wrapped together with their cause, and an Error becomes a RemoteException that
			// carries only its message.
			if(ex instanceof RemoteException)
					throw (RemoteException) ex;
			throw new RemoteException(ex.getMessage(),ex);
		}
		catch(Error err)
		{
			log.error("Error: " + err.getMessage());
			throw new RemoteException(err.getMessage());
		}
	}
	
	public ParamsInterface save(ParamsInterface params) throws RemoteException
	{
		try
		{
			log.debug("save " + params.getClass().getName());
			params.save();
			return params;
		}
		catch(Exception ex)
		{
			log.error("Exception: " + ex.getMessage());
			if(ex instanceof RemoteException)
					throw (RemoteException) ex;
			throw new RemoteException(ex.getMessage(),ex);
		}
		catch(Error err)
		{
			log.error("Error: " + err.getMessage());
			throw new RemoteException(err.getMessage());
		}
	}

	/**
	* Executes a task.
	* @param execution the task to run
	* @return the executed task
	* @throws java.rmi.RemoteException
	*/
	public ExecutionInterface execute(ExecutionInterface execution) throws RemoteException
	{
		try
		{
			log.debug("execute " + execution.getClass().getName());
			execution.execute();
			return execution;
		}
        catch(Exception ex)
        {
            log.error("Exception: " + ex.getMessage());
            if(ex instanceof RemoteException)
                throw (RemoteException)ex;
            // Unlike load and save, the wrapped exception is not attached as the cause here, so
            // the client sees only its message.
            throw new RemoteException(ex.getMessage());
        }
        catch(Error err)
        {
            log.fatal(err.getClass().getName() + ": " + err.getMessage());
            throw new RemoteException(err.getMessage());
        }
    }

	protected void close()
	{
		// Unbinding errors are ignored, for example when the name is no longer bound.
		try{Naming.unbind(agentRegName);}catch(Exception ex){}
		log.debug("Agent is closing");
	}

	protected void finalize() throws Throwable
	{
		try{Naming.unbind(agentRegName);}catch(Exception ex){}
		super.finalize();
	}

	public static void main(String args[])
	{
		// Without any argument the program exits with status -1. Each agent is created on its own,
		// so one failure is logged and marked failed while the others still start.
		if(args.length < 1)
		{
			System.out.println("usage: BAgent 'Agent-key' ... ");
			System.exit(-1);
		}
		int length = args.length;
		BAgent[] agents = new BAgent[length];
		for(int i = 0; i < length; i++)
		{
			try
			{
				System.out.println("Creating Agent " + args[i]);
				agents[i] = new BAgent(args[i]);
				System.out.println("Agent " + args[i] +" is ready!");
				BServiceLog.setReady(args[i]);
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				BServiceLog.setFailed(args[i]);
			}
		}
	}
}
