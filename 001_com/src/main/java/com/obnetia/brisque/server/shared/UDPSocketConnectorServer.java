/*
 * Abstract UDP relay server. Subclasses supply the configuration keys, the registration port, the
 * registry and processDatagram. The constructor loads a properties file and then builds the
 * registry, the packet pool, the queue, the worker threads that share them, and the receive and
 * send sockets. run() starts the Registrator and loops forever: take a free packet, receive into
 * it, queue it for the workers. Outgoing traffic shares one packet and one sender socket. The send
 * methods synchronize on the server, and those that walk the listener list also lock the
 * Registrator.
 */
package com.obnetia.brisque.server.shared;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Properties;
import java.util.Vector;

public abstract class UDPSocketConnectorServer extends DatagramProcessor implements Runnable
{
	public static final String enc            	= "latin1";
	/**
	 * Size of every pooled receive buffer, so a longer incoming datagram is cut to this length on
	 * receive.
	 */
	public static final int    MAX_MSG_SIZE		= 1400;

	protected DatagramSocket receiver;
	protected DatagramSocket sender;
	private DatagramPacket sendPacket;
    protected Registrator registrator;
	protected Vector       listeners = new Vector();
	protected int queryTimeout;
	protected int threadPoolQuantity;
	protected int incomingDataPoolCapacity;
	protected String logFilePath;
	protected String regFileName;
	protected int    regPort;
	public static final String separator        = System.getProperty("line.separator");
	protected XMLRegistry registry;
	public DatagramPool dgPool;
	private ThreadGroup threadPool;
	public DatagramQueue datagramQueue;
	protected abstract String getConfigFilePathProperty();
	protected abstract String getDebugProperty();
	protected abstract String getLogFilePathProperty();
	protected abstract String getRegistryPathProperty();
	protected abstract String getClientQueryTimeoutProperty();
	protected abstract String getPortNumberProperty();
	protected abstract String getThreadPoolProperty();
	protected abstract String getIncomminDataPoolProperty();
	protected abstract XMLRegistry createRegistry();

	private void setThreadPool(String val) throws Exception
	{
		if(val==null)
			throw new RuntimeException(logName + " the Thread Pool property must be set(1-50).");
		threadPoolQuantity = Integer.parseInt(val);
		log("Quantity of threads in the Thread Pool=" + threadPoolQuantity);
	}
	
	private void setIncomingDataPool(String val)
	{
		if(val==null)
			throw new RuntimeException(logName + " the Incoming Data Pool property must be set(1-50).");
		incomingDataPoolCapacity = Integer.parseInt(val);
		log("Incoming Data Pool capacity=" + incomingDataPoolCapacity);
	}

	private void setQueryTimeout(String val)
	{
		if(val == null)
			throw new RuntimeException(logName + " the Client Query Timeout property must be set(5990-6000).");
		queryTimeout   = Integer.parseInt(val);
		log("QueryTimer interval=" + queryTimeout + " msec");
	}
	
	private void setRegistratorPort(String val)
	{
		if(val==null)
			throw new RuntimeException(logName + " the Port property must be set(5990-6000).");
		regPort        = Integer.parseInt(val);
	}
	
	private void setDebugEnabled(String val)
	{
		if(val==null)
			throw new RuntimeException(logName + " the debug property must be set.");
		if(val.equalsIgnoreCase("ON"))
			DEBUG = true;
		else
			DEBUG = false;
	}

	private void setRegistryFileName(String val)
	{
		if(val==null)
			throw new RuntimeException(logName + " the Registry File Name property must be set.");
		regFileName    = val;
	}

	/**
	 * Opens the named file and truncates it; with a null path, log lines go to standard output
	 * through a wrapping PrintStream.
	 */
	private void setServerLogFile(String val) throws FileNotFoundException
	{
		if(val==null)
			logStream = new PrintStream(System.out);
		else
			logStream = new PrintStream(new FileOutputStream(val,false)); 
	}

	/**
	 * Reads the file named by the system property the subclass chooses. The log file is opened
	 * before the pool and timeout setters run, so their log lines go to it. Every property except
	 * the log path is required: a missing one fails at trim() or in its setter, and the
	 * constructor then logs the error and exits.
	 */
	private void loadProperties() throws Exception
	{
		Properties props = new Properties();
		String confFile = System.getProperty(getConfigFilePathProperty());		
		System.out.println("confFile="+confFile);
		props.load(new FileInputStream(confFile));
		setDebugEnabled(props.getProperty(getDebugProperty()).trim());
		if(props.getProperty(getLogFilePathProperty()) != null)
			setServerLogFile(props.getProperty(getLogFilePathProperty()).trim());
		setThreadPool(props.getProperty(getThreadPoolProperty()).trim());
		setIncomingDataPool(props.getProperty(getIncomminDataPoolProperty()).trim());
		setQueryTimeout(props.getProperty(getClientQueryTimeoutProperty()).trim());
		setRegistratorPort(props.getProperty(getPortNumberProperty()).trim());
		setRegistryFileName(props.getProperty(getRegistryPathProperty()).trim());
	}

    /**
     * Constructor. Loads the configuration, creates the registry, the datagram pool,
     * the worker threads and the sockets; exits the process on any failure.
     */
    public UDPSocketConnectorServer()
    {
		try
		{
			String name = getClass().getName();
			// Uses the simple class name, e.g. "a.b.MyServer" gives "MyServer". It is set first so
			// that even configuration errors carry it.
			logName = name.substring(name.lastIndexOf(".")+1,name.length());
			loadProperties();
			
			registry = createRegistry();
			registry.setRegistryFile(regFileName);
			// The capacity bounds how many received datagrams can be queued or being processed at
			// once. When all are out, run() blocks in use().
			dgPool = new DatagramPool(incomingDataPoolCapacity);
			datagramQueue = new DatagramQueue();

			threadPool = new ThreadGroup(this.getClass().getName() + " POOL");
			for(int i = 0; i < threadPoolQuantity; i++)
				new WorkerThread(threadPool,i,this,datagramQueue,dgPool).start();

			receiver = new DatagramSocket();
			receiver.setReceiveBufferSize(7000);
			sender = new DatagramSocket();
			sender.setSendBufferSize(7000);
			// Placeholder with no address. Each send path replaces its data and length, and
			// sendBuffer or Listener sets the destination.
			sendPacket = new DatagramPacket(new byte[1],1,null,0);
		}
		catch(Throwable e)
		{
			log(e);
			System.exit(2);
		}
    }
    
    
	public void run()
	{
		// registrator is assigned only here, so the methods that lock it may be called only after
		// run() has started.
		registrator = new Registrator(this);
		registrator.start();
		Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

		while(true)
		{
			try 
			{
				DatagramPacket datagram = dgPool.use();
				receiver.receive(datagram);
		    	datagramQueue.enqueueDatagram(datagram);
			}
			catch(Exception e) {log(e);}
		}
	}// end run()


	public final int getReceiverPort()
	{
		return receiver.getLocalPort();
	}


	public final Vector getListeners()
	{
		return listeners;
	}

	            
    public int getQueryTimeout()
    {
    	return queryTimeout;
    }
    
    
    /**
     * Reuses the shared packet for one unicast send. Synchronization keeps concurrent callers from
     * interleaving the setting of data and destination.
     */
    public final synchronized void sendBuffer(byte[] buff, InetAddress addr, int port) throws Exception
    {
    	if(sendPacket == null)
			sendPacket = new DatagramPacket(buff,buff.length,addr,port);
    	else
    	{
    		sendPacket.setData(buff);
			sendPacket.setLength(buff.length);
		    sendPacket.setAddress(addr);
			sendPacket.setPort(port);	
		}
		sender.send(sendPacket);    	
    }

    
    /**
     * Uses the caller's array as it is. Each listener's send overwrites the shared packet's
     * destination.
     */
    public final synchronized void multicastBuffer(byte[] buffer)
    {
    	sendPacket.setData(buffer);
    	sendPacket.setLength(buffer.length);

        synchronized(registrator)
        {
			for(int i = 0; i < listeners.size(); i++)
				((Listener)listeners.get(i)).send(sendPacket,sender);
        }// end synchronized
    }// end multicastBuffer(byte[] buffer)
	

    /**
     * The caller's packet is retargeted to each listener in turn, so on return its address is that
     * of the last listener.
     */
    public final synchronized void multicastPacket(DatagramPacket dp)
    {
        synchronized(registrator)
        {
			for(int i = 0; i < listeners.size(); i++)
				((Listener)listeners.get(i)).send(dp,sender);
        }// end synchronized
    }// end multicastPacket(DatagramPacket dp)
	
			
	/**
	 * Listeners without a filter receive every update; the others receive only updates their
	 * Filter satisfies.
	 */
	public final synchronized void sendNotification(UpdateHolder uh)
	{
		sendPacket.setData(uh.getBytes());
		sendPacket.setLength(uh.getBytes().length);

        synchronized(registrator)
        {
			for(int i = 0; i < listeners.size(); i++)
				((Listener)listeners.get(i)).filterAndSend(uh,sendPacket,sender);
        }// end synchronized
	}// sendNotification(UpdateHolder uh)


	/**
	 * Sends only to listeners whose filter's client kind equals DIRECTOR_DFE_CLIENT. Every
	 * listener must have a non-null filter here.
	 */
	public final synchronized void sendNotificationToTantalusClientsOnly(UpdateHolder uh)
	{
		sendPacket.setData(uh.getBytes());
		sendPacket.setLength(uh.getBytes().length);

        synchronized(registrator)
        {
			for(int i = 0; i < listeners.size(); i++)
				if(((Listener)listeners.get(i)).getFilter().dfeClient.equals(Filter.DIRECTOR_DFE_CLIENT))
					((Listener)listeners.get(i)).send(sendPacket,sender);
        } // end synchronized

	}// end sendNotificationToTantalusClientsOnly(UpdateHolder uh)
	
    
	/**
	 * Hook for command bytes that Registrator does not handle itself. By default it does nothing,
	 * and Registrator then closes the socket.
	 */
	protected void processRegistratorRequest(int request, Socket s) throws Exception
	{

	}
	
	protected abstract int getRegistrationPort();
	
	protected abstract String getRegisterFileName();
	
	/**
	 * Appended directly after the session id in the registration reply, before the NUL byte. It is
	 * empty by default.
	 */
	protected String getCustomRegistrationString()
	{
		return "";
	}
}// end UDPSocketConnectorServer
