package com.obnetia.brisque.server.pindicator;

import com.obnetia.brisque.server.shared.UDPSocketConnectorServer;
import com.obnetia.brisque.server.shared.XMLRegistry;
import com.obnetia.brisque.server.shared.pindicator.PIMessage;

import java.io.FileInputStream;
import java.net.DatagramPacket;
import java.util.Properties;

/**
 * Server task of the PrinterIndicator Server.
 */
public class PIServer extends UDPSocketConnectorServer
{
	public static final String configfile_property	= "brisque.server.config.path";
	public static final String logfile_property 		= "brisque.server.pi.log.file";
	public static final String register_property 		= "brisque.server.pi.register.file";
	public static final String port_property				= "brisque.server.pi.port";
	public static final String queryTimeout_prop 		= "brisque.server.pi.queryTimeout";
	public static final String threadPool_prop    		= "brisque.server.pi.threadPool";
	public static final String incomDataPool_prop 		= "brisque.server.pi.incomingDataPool";
	public static final String piDebug_prop           = "brisque.server.pi.debug";

	/**
	 * Static, so the path is shared by every instance in the JVM.
	 */
	private static String registerFile;  

	protected XMLRegistry createRegistry()
	{
		return new PIRegistry(this);
	}

	protected String getConfigFilePathProperty()
	{
		return configfile_property;
	}

	protected String getDebugProperty()
	{
		return piDebug_prop;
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


	public PIServer()
	{
		Properties props = new Properties();
		try
		{
			// The loaded properties are discarded once the constructor returns. Any failure here,
			// including an unset path system property, ends the process with exit code 2.
			props.load(new FileInputStream(System.getProperty(getConfigFilePathProperty())));
		}
		catch (Exception e)
		{
			log(e);
			System.exit(2);
		}	
	}

	/**
	 * main-method of the PrinterIndicator server.
	 *
	 * @param args parameters of the command line.
	 */
	public static void main(String[] args)
	{
		PIServer server = null;
		try
		{
			server = new PIServer();
			Thread th = new Thread(server);
			th.start();
			// Joining keeps main alive until the server thread finishes.
			th.join();
		}
		catch (Throwable e)
		{
			// If the constructor itself throws, server is still null and this call throws a
			// NullPointerException instead of logging.
			server.log(e);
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
		// Rejecting null here makes a missing register property fail at startup instead of later,
		// when the file is used.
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
	 * Creates an PIMessage object from the message of a datagram, 
	 * contained in a specified DatagramPacket object and sends it to the listeners.
	 */
	public void processDatagram(DatagramPacket received) 
	throws Exception	
	{
		// Latin-1 maps every byte to one character, so any datagram decodes without loss or error.
		// Only the first getLength() bytes hold this packet's data.
		String str    = new String(received.getData(), 0, received.getLength(), "latin1");
		StringBuffer buff = new StringBuffer(str);	

		PIMessage msg = new PIMessage(buff);

		sendNotification(msg);
	}

}
