/*
 * Accepts TCP connections on the registration port, one at a time, and maintains the server's
 * listener list and registry. Each connection starts with one command byte: 1 returns the UDP
 * receiver port and a fresh session id, 2 adds a listener from a serialized port and Filter, and 5
 * removes one after sending it a goodbye datagram. Any other value goes to the server's
 * processRegistratorRequest. run() also starts the QueryTimer. The server's multicast methods lock
 * this object while walking the list.
 */
package com.obnetia.brisque.server.shared;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.swing.JOptionPane;

public class Registrator extends Thread
{
	public static int BUFF_SIZE = 65512;
	public static final String enc            = UDPSocketConnectorServer.enc;
    // Protocol commands
	public static final byte REGISTRATE_PROCESS = 1;
	public static final byte REGISTRATE_MEMBER  = 2;
	public static final byte QUERY_MEMBER       = 3;
	public static final byte MEMBER_GOODBY		= 4;
	public static final byte DROP_MEMBER        = 5;
	public static final byte UPDATE_SERVER_PROPERTIES        = 0;

	public static int QUERY_TIMEOUT;


    private UDPSocketConnectorServer server;
	private byte[] buffer = new byte[BUFF_SIZE * 10];
    private byte[] header = new byte[1];
	/**
	 * Recent session ids, checked by generateSessionId so that calls in the same millisecond get
	 * distinct ids.
	 */
	private Vector lastSessionIds = new Vector(10);
    private ServerSocket serv_socket;
	private Socket socket;
	private InputStream in;
    private QueryTimer qt;
	private String received;
	int amount;
    /**
     * Constructor
     * 
     */
    public Registrator(UDPSocketConnectorServer server)
	{
		this.server = server;
		// A BindException means the port is taken; the process then shows a dialog and exits with
		// status 2. Other failures are only logged.
		try	 {serv_socket = new ServerSocket(server.getRegistrationPort());}
		catch(Exception e)
		{
			server.log(e);
			if(e instanceof BindException)
			{
				JOptionPane.showMessageDialog(null,
											  "One instance of "+server.getClass().getName() + " is already running.",
											  "Start Error",
											  JOptionPane.ERROR_MESSAGE);
				System.exit(2);
			}
		}

		// Has the registry fill the server's listener list before run() accepts any connection.
		server.registry.fillElementsVector(server.getListeners());		
    }// end ctor

        
	
	public void run()
	{
		setPriority(Thread.MAX_PRIORITY);
		// The QueryTimer is created here rather than in the constructor, so liveness queries begin
		// only once this thread runs.
		qt = new QueryTimer(server);
		qt.start();
		Object o = null;
		
    	server.log("Registrator started on port=" + serv_socket.getLocalPort() );
		
		while(true)
		{
			try
			{
				socket = serv_socket.accept();	
				// The query timeout also serves as the read timeout, so a client that stalls
				// mid-request ends in an exception after that many milliseconds.
				socket.setSoTimeout(server.getQueryTimeout());
				
				in = socket.getInputStream();
				in.read(header,0,1);
				// Read and extract the command first
				int request = Integer.decode(new String(header,0,1,enc));
				
				switch(request)
				{
				case REGISTRATE_PROCESS:
					acceptNewProcess();
					break;
				case REGISTRATE_MEMBER :
					registrateListener();
					break;
				case DROP_MEMBER:
					unregistrListener();
					break;
				default:
                  server.processRegistratorRequest(request, socket);
                  break;
				}
				// The handlers may already have closed the socket; closing it again has no effect.
				socket.close();	
			}// end try
			catch(Exception e)
			{
				try{socket.close();}catch(Exception ex){}
				server.log(e);
			}
		}// end while
	}// end run method


    /**
     * Reply text is "<receiverPort> <sessionId><custom>" followed by a NUL byte, e.g. "6001
     * 123456789" plus NUL when the custom string is empty. It is encoded with enc.
     */
    private void acceptNewProcess() throws IOException
	{
		// The command header is already read by the caller;
		// reply with the receiver port and a new session id
		OutputStream outstream = socket.getOutputStream();

		StringBuffer buff = new StringBuffer();
		buff.append(Integer.toString(server.getReceiverPort()))
			.append(" ").append(this.generateSessionId())
            .append(server.getCustomRegistrationString())
			.append("\0");
		
		byte[] bytes = buff.toString().getBytes(enc);
		outstream.write(bytes,0,bytes.length);
		outstream.flush();
		socket.close();		
    }


	/**
	 * Reads an Integer port and then a Filter, in that order. The listener's address is the
	 * connection's peer address, not a value sent by the client. The log line reads the filter's
	 * first user.
	 */
	private void registrateListener() throws Exception
	{
		ObjectInputStream instream = openRegistrationStream();
		Integer port = (Integer)instream.readObject();
		Filter filter = (Filter)instream.readObject();
		
		Listener lstr = new Listener(server,socket.getInetAddress(),port.intValue(),filter);
		server.registry.updateRecord(socket.getInetAddress().getHostAddress(),port.toString(),filter);
		server.getListeners().add(lstr);

		socket.close();
		
		server.log("registred " + filter.users.get(0)+ 
			"\t" + socket.getInetAddress().getHostAddress() + 
				":" + port.toString());		
	}
			
	
	/**
	 * Builds a filterless Listener only so that Listener.equals can match it by address and port.
	 * The goodbye datagram goes out before the listener is removed.
	 */
	private void unregistrListener() throws Exception
	{
		ObjectInputStream instream = openRegistrationStream();
		Integer port = (Integer)instream.readObject();
		Listener lstr = new Listener(socket.getInetAddress(),port.intValue());// without any filter, just for "equals()"
		sayGoodBye(socket.getInetAddress(),port);
		server.getListeners().remove(lstr);
		server.registry.deleteListenerRecord(lstr);
		socket.close();	
		
		server.log("unregistred:\t" + socket.getInetAddress().getHostAddress()+
			       ":" + port.toString());		
	}
	

	private ObjectInputStream openRegistrationStream() throws IOException
	{
		// Deserialization accepts only Integer, Number, String, Vector, Object arrays and Filter
		// subclasses, and rejects any other class name with InvalidClassException. Number is
		// listed because reading an Integer also resolves its superclass.
		return new ObjectInputStream(in)
		{
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
			{
				String name = desc.getName();
				if(name.equals("java.lang.Integer") || name.equals("java.lang.Number") ||
				   name.equals("java.lang.String") || name.equals("java.util.Vector") ||
				   name.equals("[Ljava.lang.Object;"))
					return super.resolveClass(desc);
				// Loads without initializing, only to test whether the class extends Filter.
				Class<?> cl = Class.forName(name, false, Filter.class.getClassLoader());
				if(Filter.class.isAssignableFrom(cl))
					return super.resolveClass(desc);
				throw new InvalidClassException(name, "unexpected class in registration request");
			}
		};
	}


	private void sayGoodBye(InetAddress addr,int port) throws UnsupportedEncodingException,IOException
	{ 
		// The body is MEMBER_GOODBY as decimal text, "4". It is sent once over a new UDP socket,
		// and no reply is awaited.
		DatagramPacket goodbay_packet = new DatagramPacket(Integer.toString(Registrator.MEMBER_GOODBY).getBytes(enc),
			 					Integer.toString(Registrator.MEMBER_GOODBY).getBytes(enc).length,null,0);
		goodbay_packet.setAddress(addr);
		goodbay_packet.setPort(port);			
		DatagramSocket socket = new DatagramSocket();
		socket.send(goodbay_packet);
	}// end sayGoodBye()	



	/**
     * Generates and returns a unique session 
     */
    public long generateSessionId()
    {
    	long sys_time = System.currentTimeMillis();
    	int length = lastSessionIds.size();
		
    	for( int i = 0; i < length; i++)
			if( ((Long)lastSessionIds.get(i)).longValue() == sys_time )
			{
				i = 0;
				sys_time++;
			}
		lastSessionIds.add(length, new Long(sys_time));
		if(length > 10)
			lastSessionIds.remove(0);
    	return sys_time;
    }// end generateSessionId()

}// end Registrator class
