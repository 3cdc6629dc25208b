/*
 * Receives request datagrams and forwards each one unchanged to a registered listener whose
 * PrvFilter names the requesting user. PrvRegistry supplies the filters, each holding one user
 * name. processDatagram parses the packet into a PrvRequestMessage, then first looks for a
 * listener that matches both the user and the sender's host address. If none matches, it falls
 * back to the most recently listed listener for that user alone. main runs the server on a thread
 * and waits for it to finish, and a failure during construction ends the process with status 2.
 */
package com.obnetia.brisque.server.prvregistry;

import com.obnetia.brisque.server.shared.Listener;
import com.obnetia.brisque.server.shared.UDPSocketConnectorServer;
import com.obnetia.brisque.server.shared.XMLRegistry;
import com.obnetia.brisque.server.shared.prvregistry.PrvFilter;
import com.obnetia.brisque.server.shared.prvregistry.PrvRequestMessage;

import java.io.FileInputStream;
import java.net.DatagramPacket;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * Server task of the RemotePreview registry server.
 */
public class PrvRegistrator extends UDPSocketConnectorServer
{
	/**
	 * These keys are handed out by the property getters below. Only their values differ from the
	 * PrintIndicator server's keys.
	 */
	public static final String configfile_property	= "brisque.server.config.path";
	public static final String logfile_property 		= "brisque.server.prvregistry.log.file";
	public static final String register_property 		= "brisque.server.prvregistry.register.file";
	public static final String port_property				= "brisque.server.prvregistry.port";
	public static final String queryTimeout_prop 		= "brisque.server.prvregistry.queryTimeout";
	public static final String threadPool_prop    		= "brisque.server.prvregistry.threadPool";
	public static final String incomDataPool_prop 		= "brisque.server.prvregistry.incomingDataPool";
	public static final String debug_prop           = "brisque.server.prvregistry.debug";
	
	/**
	 * The field is static, so every instance shares the last path that was set.
	 */
	private static String registerFile;  

	/**
	 * The lookups below cast every listener filter to PrvFilter, so they rely on this registry
	 * type.
	 */
	protected XMLRegistry createRegistry()
	{
		return new PrvRegistry(this);
	}

	protected String getConfigFilePathProperty()
	{
		return configfile_property;
	}

	protected String getDebugProperty()
	{
		return debug_prop;
	}

	protected String getLogFilePathProperty()
	{
		return logfile_property;
	}

	protected String getRegistryPathProperty()
	{
		return register_property;
	}

	protected String getClientQueryTimeoutProperty()
	{
		return queryTimeout_prop;
	}

	protected String getPortNumberProperty()
	{
		return port_property;
	}

	protected String getThreadPoolProperty()
	{
		return threadPool_prop;
	}

	protected String getIncomminDataPoolProperty()
	{
		return incomDataPool_prop;
	}


	public PrvRegistrator()
	{
		Properties props = new Properties();
		try
		{
			// If the system property is unset, a null path reaches FileInputStream and throws. The
			// catch block logs the error and exits with status 2.
			props.load(new FileInputStream(System.getProperty(getConfigFilePathProperty())));
		}
		catch (Exception e)
		{
			log(e);
			System.exit(2);
		}	
	}


	public static void main(String[] args)
	{
		PrvRegistrator mapper = null;
		try
		{
			mapper = new PrvRegistrator();
			Thread th = new Thread(mapper);
			th.start();
			th.join();
		}
		catch (Throwable e)
		{
			mapper.log(e);
			System.exit(2);
		}
	}

	/**
	 * Sets the registry path.
	 *
	 * @param path the registry path.
	 * @throws RuntimeException if the path is null.
	 */	
	public void setRegisterFile(String path)
		throws RuntimeException
	{
		// A null path is rejected with a message that names the missing property key.
		if (path == null)
			throw new RuntimeException(logName + " the " + register_property + " property must be set.");
		registerFile = path;
	}

	/**
	 * Reads the registry path.
	 * 
	 * @return the registry path.
	 */
	protected String getRegisterFileName()
	{
		return registerFile;
	}

	/**
	 * reads the port number for registration.
	 * 
	 * @return the port number.
	 */
	public int getRegistrationPort()
	{
		return regPort;
	}


	/**
	 * Transfers a DatagramPacket to the RemotePreview listener
	 * registered for the requesting user.
	 */
	public void processDatagram(DatagramPacket received)
		throws Exception
	{
		// Latin-1 maps each byte to exactly one char (0 to 255). Only getLength bytes are decoded,
		// because the data buffer can be longer than the datagram.
		String str    = new String(received.getData(), 0, received.getLength(), "latin1");
		StringBuffer buff = new StringBuffer(str);

		PrvRequestMessage msg = new PrvRequestMessage(buff);

// Only a missing registration is caught here: it is logged and the packet is dropped. Any other
// exception propagates to the caller.
try
{
		//	if an RPA of the user on the requesting host is found -> send to it
		Listener lstr = findRPAforUserIp(msg.getUserIp(), msg.getUserName());
		//	else send via userName
		if (lstr == null) 
				lstr = findRPAforUserId(msg.getUserName());
		// The raw received packet is forwarded, not the parsed message.
		lstr.send(received, sender);			
}
catch (NoSuchElementException ex)
{
	log(ex);

}
	}


	/**
	 * The scan runs from the end of the list backward, so the later of two registrations for the
	 * same user and host wins. With three listeners it checks indices 2, 1 and 0. It returns null,
	 * after logging, when nothing matches.
	 */
	private Listener findRPAforUserIp(String ip, String id)
	{
		Listener lstr = null;
		for (int i=listeners.size(); i >0; i--)
		{
			lstr = (Listener)listeners.get(i-1);
			// Both the user name and the host address must match exactly and case-sensitively.
			if ( ((PrvFilter)lstr.getFilter()).getUser().equals(id) &&		lstr.getHostAddress().equals(ip) )
					return lstr;
		}

		log("no hostIP found for user "+id);
		return null;
	}

	/**
	 * The forward scan keeps overwriting its result, so the last match wins. For example, entries
	 * for the user at indices 0 and 2 return index 2.
	 */
	private Listener findRPAforUserId(String id) throws NoSuchElementException
	{
		PrvFilter prvFilter = null;
		Listener lastRegistered = null;
		for (int i=0; i<listeners.size(); i++)
			{
				prvFilter = (PrvFilter)((Listener)listeners.get(i)).getFilter();
				if(prvFilter.getUser().equals(id))
					lastRegistered = (Listener) listeners.get(i);
			}
		// When no listener matches, the NoSuchElementException is caught by processDatagram.
		if(lastRegistered==null)
			{
				throw new NoSuchElementException("No registered RemotePreview"
								+" for user: "+id);
			}
		return lastRegistered;
	}
}
