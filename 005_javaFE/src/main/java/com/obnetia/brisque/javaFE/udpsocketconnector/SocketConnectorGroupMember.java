/*
 * Registers this client with a server over a short TCP connection, then receives that server's UDP
 * datagrams and passes them to listeners. activate sends code 2, the local UDP port and the
 * Filter, then starts run, which reads datagrams into pooled packets and queues them for the
 * worker threads the constructor started with this processor. processDatagram treats one-character
 * messages as control codes and parses longer ones into an UpdateHolder. deactivate sends code 5
 * with the port, closes the UDP socket and waits for run to signal its end. sendResponse replies
 * through a separate send-only socket.
 */
package com.obnetia.brisque.javaFE.udpsocketconnector;

import com.obnetia.brisque.server.shared.DatagramPool;
import com.obnetia.brisque.server.shared.DatagramProcessor;
import com.obnetia.brisque.server.shared.DatagramQueue;
import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.UpdateHolder;
import com.obnetia.brisque.server.shared.WorkerThread;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.Vector;

import javax.swing.SwingUtilities;

//--------------------------------------------------------------------

public class SocketConnectorGroupMember extends DatagramProcessor implements Runnable, SocketServerStub	{

	private String id;
	/**
	 * The pool holds 150 packets, and one worker thread is started to drain the queue.
	 */
	protected static final int DATAGRAM_POOL_SIZE = 150;
	protected static final int WORKER_THREADS_AMOUNT = 1;

//--------------------------------------------------------------------

	protected Vector listeners = new Vector();
	private InetAddress registratorIp; // ip of the server that responsible for
									   // registration of a new member

	private int registratorPort;	   // port of the server that responsible for
									   // registration of a new member

	private volatile boolean active = false;
	/**
	 * Written by activate, deactivate or processDatagram and read by the receive thread, hence
	 * volatile.
	 */
	private volatile boolean keepRunning = false;

	private DatagramSocket dgSocket; // socket that is used for receiving messages
									 // from the Server
	private DatagramSocket replySocket; // socket that is used for sending messages

	private DatagramPacket response; // packet that is used for sending messages

	/**
	 * Reply to the server's code 3, built once in activate; its address and port are set from each
	 * query.
	 */
	private DatagramPacket query_reply;

	private Thread thread;
	private Filter filter;
	private DatagramPool dgPool;	   // pool of reusable datagram packets
	private DatagramQueue dgQueue; // queue that used for holding datagram packets
								   // received by the server. Servicing of these packets
								   // is performed by the worker threads allocated
								   // in the ThreadPool.
//--------------------------------------------------------------------

	public SocketConnectorGroupMember(InetAddress regPoint, String id){
		try{
			replySocket = new DatagramSocket();	// this socket is used only for
												// sending datagram replies,
												// therefore it is connectionless
		}
		catch (Exception e) {
			// If the reply socket cannot be created, the error is only printed and replySocket
			// stays null.
			e.printStackTrace();
		}

		this.id = id;
		logName = id;
		this.registratorIp = regPoint;

		StringBuffer buff = new StringBuffer();
		buff.append(UDPSocketConnector.portPreffix).append(id);
		// The property name is the prefix plus id; for example, id jobs reads
		// UDPSocketConnector.port.jobs. A missing property throws, and a non-numeric value fails
		// in parseInt.
		String value = System.getProperty(buff.toString());
		if (value == null)
			throw new UDPSocketConnectorException(buff.append(" property isn't found into the System Properties").toString());

		registratorPort = Integer.parseInt(value);

		dgPool = new DatagramPool(DATAGRAM_POOL_SIZE);
		dgQueue = new DatagramQueue();

		ThreadGroup threadPool = new ThreadGroup(new StringBuffer().append(id).append(" Thread Pool").toString());
		for (int i = 0; i<WORKER_THREADS_AMOUNT; i++) {
			new WorkerThread(threadPool, i, this, dgQueue, dgPool).start();
		}
	}

//--------------------------------------------------------------------

	public void setServerHost(String host) throws Exception{

		registratorIp = InetAddress.getByName(host);

	}

//--------------------------------------------------------------------

	protected void processDatagram(DatagramPacket datagram)	throws Exception{

		String buff = new String(datagram.getData(), 0, datagram.getLength(), "latin1");

		if (buff.length() == 1) {
			// Integer.decode throws for a non-digit character, and the exception propagates to the
			// caller; codes other than 3 and 4 are ignored.
			int query = Integer.decode(buff).intValue();
			if (query == 3) { // server requests client to reply
				// query_reply is created only by activate, so this relies on activate having run.
				query_reply.setAddress(datagram.getAddress());
				query_reply.setPort(datagram.getPort());
				replySocket.send(query_reply);
			}
			else if (query == 4) { // deactivate has been initiated
				keepRunning = false;
				// Closing the socket makes the blocked receive in run throw, and with keepRunning
				// false the loop ends.
				dgSocket.close();
			}
			return;
		}

		UpdateHolder holder = UpdateHolder.getInstance(buff);

		if (holder == null) {
			return;
		}

		for (int i=0; i<listeners.size(); i++){
			// Listeners that want the event thread get the update through Updater and invokeLater;
			// the others are called here, in list order.
			if (((UDPSocketConnectorListener)listeners.get(i)).performInEventQueue()) {
				Updater updater = new Updater((UDPSocketConnectorListener)listeners.get(i), holder);
				SwingUtilities.invokeLater(updater);
			}
			else {
				((UDPSocketConnectorListener)listeners.get(i)).onUpdate(holder);
			}
		}
	}

//--------------------------------------------------------------------

	public void run(){
		DatagramPacket received;

		// The receive thread runs one priority step above the priority it inherited.
		Thread.currentThread().setPriority(Thread.currentThread().getPriority() + 1);

		while (keepRunning) {
			received = null;
			try{
				received = dgPool.use();

				dgSocket.receive(received);

				dgQueue.enqueueDatagram(received);
			}
			catch (SocketException e) {
				// A SocketException, such as the one raised by closing dgSocket, returns the
				// unused packet to the pool.
				dgPool.release(received);
			}
			catch(Exception e){e.printStackTrace();}
		}

		synchronized (this) {
			// Wakes deactivate, which waits on this monitor.
			notify();
		}
	}

//--------------------------------------------------------------------

	public Filter getFilter() {
		return filter;
	}

//--------------------------------------------------------------------

	public boolean isActive(){
		return active;
	}

//--------------------------------------------------------------------

	public synchronized void activate(Filter filter) throws Exception {
		// The filter is checked and stored even when already active, but it is then not sent to
		// the server; changeFilter re-registers with it.
		if (filter.users == null) {
			throw new UDPSocketConnectorException("user(s) must be set in filter");
		}
		this.filter = filter;

		if (active) {
			return;
		}

		Socket socket = null;

		try {
			socket = new Socket(registratorIp, registratorPort);
		}
		catch (ConnectException e) {
			// Only a refused connection is converted; other I/O errors propagate unchanged.
			throw new UDPSocketConnectorException("Can't establish connection with UDPSocketConnector server on " +
				registratorIp + ":" + registratorPort);
		}

		byte[] bytes;

		if (query_reply == null) {	// QUERY REPLY
			query_reply = new DatagramPacket(Integer.toString(3).getBytes("latin1"),
				Integer.toString(3).getBytes("latin1").length, null, 0);
		}

		// Register client
		bytes = Integer.toString(2).getBytes("latin1");

		OutputStream out = socket.getOutputStream();

		out.write(bytes, 0, bytes.length);
		ObjectOutputStream objstream = new ObjectOutputStream(out);

		// Each activation opens a fresh UDP socket on a system-chosen port, and that port is what
		// the server is told.
		dgSocket = new DatagramSocket();

		// send datagram socket port
		objstream.writeObject(new Integer(dgSocket.getLocalPort()));

		objstream.writeObject(filter);
		objstream.close();
		socket.close();

		// The receive thread starts only after the registration has been written and the streams
		// closed.
		thread = new Thread(this);			// activate threading
		keepRunning = true;
		thread.start();

		active = true;
	}

//--------------------------------------------------------------------

	public synchronized void deactivate() throws Exception{

		// Calls while inactive do nothing.
		if (!active) {
			return;
		}

		// Deregistration sends code 5 and the UDP port; the loop is then stopped here without
		// waiting for the server's code 4.
		Socket socket = new Socket(registratorIp, registratorPort);

		byte[] bytes;

		// DeRegister client
		bytes = Integer.toString(5).getBytes("latin1");

		OutputStream out = socket.getOutputStream();
		out.write(bytes, 0, bytes.length);
		ObjectOutputStream objstream = new ObjectOutputStream(out);

		// send datagram socket port
		objstream.writeObject(new Integer(dgSocket.getLocalPort()));

		objstream.close();
		socket.close();

		active = false;

		// Closing the socket ends the receive loop even if the code 4 never arrives; blocks until
		// run calls notify.
		keepRunning = false;
		dgSocket.close();
		// wait releases this synchronized method's monitor so run can enter its synchronized block
		// and notify.
		this.wait();
	}

//--------------------------------------------------------------------

	public void changeFilter(Filter filter) throws Exception{
		// Deactivating first means the server receives the new filter through a full
		// re-registration.
		if (active) {
			deactivate();
		}
		activate(filter);
	}

//--------------------------------------------------------------------

	public void addListener(UDPSocketConnectorListener lstr){
		synchronized (this) {
			listeners.add(lstr);
		}
	}

//--------------------------------------------------------------------

	public void removeListener(UDPSocketConnectorListener lstr){
		synchronized (this) {
			listeners.remove(lstr);
		}
	}

//--------------------------------------------------------------------

	public synchronized void sendResponse(UpdateHolder holder) throws Exception{

		StringBuffer ip = new StringBuffer();
		int port = holder.getReplyTo(ip);
		// getReplyTo fills ip and returns the port; -1 means the holder needs no reply.
		if(port == -1) {
			return;
		}

		if (port == 0 || ip.length() == 0) {
			throw(new UDPSocketConnectorException("ip:port pair must be set into the UpdateHolder"));
		}

		InetAddress addr = InetAddress.getByName(ip.toString());

		byte[] buffer = holder.getBytes();

		// One packet is reused for every reply, and the synchronized method keeps concurrent calls
		// from overwriting it mid-send.
		if (response == null) {
			response = new DatagramPacket(buffer, buffer.length, addr, port);
		}
		else {
			response.setData(buffer);
			response.setLength(buffer.length);
			response.setAddress(addr);
			response.setPort(port);
		}

		replySocket.send(response);
    }
}
