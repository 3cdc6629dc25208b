package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Properties;
import java.util.Vector;

/** A client which connects to a server side listener */
public class BAppClient extends Thread
{

  /** Service name of the store service */
  public static final String STORE_SERVICE = "STORE_SERVICE";
	
	private   String              host, service, connectionID;
	private   Socket              socket;
	private   DataInputStream     in;
	private   DataOutputStream    out;
	private   Vector              listeners;
	private   Object              initialData;
	/**
	 * bFormat true hands frames to listeners as raw byte arrays; false deserializes each frame
	 * into an object first.
	 */
	private   boolean             finish, bFormat, qServer_1;

  /** Creates a new BAppClient 
   *  @param host to connect
   *  @param serviceID a listener id
   *  @param l a BAppClientListener
   *  @param port the port to connect to */
  public    BAppClient(String host, String serviceID, BAppClientListener l, int port)
	{
		super("BAppClient_" + host + "_" + serviceID);
		this.host = host;

		qServer_1  = serviceID.equalsIgnoreCase("QSERVER:1");

		// "QSERVER:1" in any case shares the QSERVER.* properties with plain "QSERVER"; qServer_1
		// keeps the variant for the handshake below.
		service = qServer_1?"QSERVER":serviceID;
		Properties p = BAAUtils.loadProperties("BAppServer.properties");

		// A port of -1 means the port is taken from the "<service>.port" property.
		int sPort = (port == -1) ? BUtils.stringToInt(p.getProperty(service + ".port")) : port;

		String protocol = p.getProperty(service + ".protocol", "INT");
		String format = p.getProperty(service + ".format", "");
		// Only ByteArray and JavaObject are accepted. Otherwise the protocol decides: INT (the
		// default) or TCP gives JavaObject, any other protocol gives ByteArray.
		if (!format.equalsIgnoreCase("ByteArray") && !format.equalsIgnoreCase("JavaObject"))
			format = (!protocol.equalsIgnoreCase("INT") && !protocol.equalsIgnoreCase("TCP"))?"ByteArray":"JavaObject";
		bFormat = format.equalsIgnoreCase("ByteArray");
		// STORE_SERVICE always uses byte arrays, whatever the properties say.
		if (service.equalsIgnoreCase(STORE_SERVICE))
			bFormat = true; // override

		finish = false;
		listeners = new Vector();

		connectionID = null;
		try
		{
			socket = new Socket(host, sPort);
			connectionID = socket.toString();
		}
		catch(Exception e)       { e.printStackTrace(); }
		// connectionID is non-null only once the socket is open, and from here on it marks whether
		// setup still succeeds.
		if (connectionID!= null)
		{
			if (service.equalsIgnoreCase(STORE_SERVICE))
			{
				initialData = socket.toString().getBytes();
				out = null;
				try
				{
					out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream(), 4096));
					String s = "mt=InitClient\n";
					byte[] b = s.getBytes();
					// The length counts the following int plus the payload. "mt=InitClient\n" is
					// 14 bytes, so n is 18.
					int n = b.length + 4;

					out.writeInt(n);
					out.writeInt(0); // array stream
					out.write(b);
					out.flush();
				}
		 		catch(Exception e) { e.printStackTrace(); }
			}
 			if (service.equalsIgnoreCase("QSERVER"))
			{
	    	out = null;
				try
				{
					out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream(), 4096));
					// "mt=1\n" and "mt=0\n" are 5 bytes each, so n is 9.
					String s = qServer_1?"mt=1\n":"mt=0\n";
					byte[] b = s.getBytes();
					int n = b.length + 4;
					out.writeInt(n);
					out.writeInt(0); // array stream
					out.write(b);
					out.flush();
				}
				catch(Exception e)   { e.printStackTrace(); }
			}
			in = null;
			try    { in  = new DataInputStream(new BufferedInputStream(socket.getInputStream(),  4096)); }
			catch(Exception e)     { 
				e.printStackTrace();
				if (in != null)
					try { in.close();      } catch(IOException ioe) {}
				try { socket.close();  } catch(IOException ioe) {}
				connectionID = null;
			}

     // STORE_SERVICE passes the raw input stream to the listener instead of reading a handshake,
     // so l must be non-null for this service.
     if(service.equalsIgnoreCase(STORE_SERVICE))
       l.next(STORE_SERVICE, in);
     else if(!qServer_1)
			  initialData = readData(true);
			else
			  initialData = new byte[] {0, 0, 0, 0, 'm', 't', '=', '9', '\n'};  // hardcoded qserver protocol version
			// A null here means the handshake read failed, and the connection is closed.
			if (initialData == null)
			{
				try { in.close();      } catch(IOException ioe) {}
				try { socket.close();  } catch(IOException ioe) {}
				connectionID = null;
			}
			else
			{
				// For services other than QSERVER, the handshake bytes replace socket.toString()
				// as the connection id.
				if (!service.equalsIgnoreCase("QSERVER"))
					connectionID  = new String((byte[])initialData);
				// B_LOCKED_RES sends a second frame, read in the configured format, which replaces
				// the handshake as initialData.
				if (service.equalsIgnoreCase("B_LOCKED_RES"))
					initialData = readData(bFormat);
			}
			// The reader thread starts only with a listener from the constructor. Listeners added
			// later never start it.
			if (connectionID != null && l != null)
			{
				listeners.addElement(l);
				start();
			}
		}
	}

  /** Creates a new BAppClient 
   *  @param host to connect
   *  @param serviceID a listener id
   *  @param l a BAppClientListener */
  public    BAppClient(String host, String serviceID, BAppClientListener l) { this(host, serviceID, l, -1); }

  /** Creates a new BAppClient 
   *  @param host to connect
   *  @param serviceID a listener id */
  public    BAppClient(String host, String serviceID)     { this(host, serviceID, null); }

  /** Finishing the connection */
  public    void        finish()                            { finish = true; }

  /** Reads the data stream <br>
   *  @param bFormat the format of the data
   *  @return the data */
	public    Object      readData(boolean bFormat)
	{
		Object  data;
		try
		{
			int n = in.readInt();
			if(n<0 ) // a negative length is read as empty data
				n=0;
			byte[] b = new byte[n];
			if (n>0)
				in.readFully(b);
			// Any failure, whether end of stream, I/O or deserialization, returns null, and run()
			// treats that as the end of the connection.
			data = bFormat?(Object)b:BUtils.readObjectFromByteArray(b);
		}
		catch(Exception e)       { e.printStackTrace(); data = null; }
		return data;
	}

  /** Returns the connection id <br>
   *  @return the connection id */
	public    String      getConnectionID()                   { return connectionID; }

  /** Returns the initial data if there is any specified on server side <br>
   *  @return the initial data */
	public    Object      getInitialData()                    { return initialData; }

  /** Adds a BAppClientListener <br>
   *  @param l a BAppClientListener */
	public    void        addBAppClientListener(BAppClientListener l)    { listeners.addElement(l); }

  /** Removes the BAppClientListener <br>
   *  @param l a BAppClientListener */
	public    void        removeBAppClientListener(BAppClientListener l) { listeners.removeElement(l); }

	public    void        run()
	{
	    // finish is checked only between frames, so a blocked read keeps the thread alive until
	    // data arrives or the socket closes.
	    while (!finish)
		{
			Object data = readData(bFormat);
			if (data != null)
			{
				// Iterating backwards lets a listener remove itself inside next() without another
				// listener being skipped.
				for (int i = listeners.size()-1; i >= 0; i--)
					((BAppClientListener)listeners.elementAt(i)).next(service, data);
			}
			else
				finish = true;
		}
		// Shutdown order: close the streams, clear connectionID, tell every listener end(), then
		// empty the list.
		try { in.close();     } catch(IOException ioe) {}
		try { socket.close(); } catch(IOException ioe) {}
		connectionID=null;
		for (int i = listeners.size()-1; i >= 0; i--)
			((BAppClientListener)listeners.elementAt(i)).end(service);
		listeners.removeAllElements();
	}

}
