/*
 * Relays one request from a launcher connection to a preview server on the same host. run reads
 * one text line from the accepted socket and waits on the ProcessLauncherThread. It then connects
 * to port at the launcher socket's local address, forwards the line and copies one read of the
 * reply back. A JTLauncherListener thread closes the outgoing socket when a read on the launcher
 * socket fails.
 */
package com.obnetia.brisque.server.hiresServer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.PrintWriter;
import java.net.Socket;

public class HiresThread extends Thread{

	private Socket sJTLauncher = null;
	private int port = 0;
	private ProcessLauncherThread prvServer;
	
	public HiresThread() {
		super();
	}
	
	public HiresThread(Socket sock)
	{
		this.sJTLauncher = sock;
	}
	
	public HiresThread(Socket sock, int port, ProcessLauncherThread prvServer)
	{
		this.sJTLauncher = sock;
		this.port = port;
		this.prvServer = prvServer;
	}
	
	public void run()
	{       
		String line = BaseHiResServer.getSocketLine(sJTLauncher);
		System.out.println("line = " + line);
		
		// Only the three-argument constructor sets prvServer, so run needs it; the connection
		// below is opened only after waitFor returns.
		prvServer.waitFor();
		
		Socket outSocket;
		try {
			outSocket = new Socket(sJTLauncher.getLocalAddress().getHostAddress(), port);
			
			PrintWriter out = new PrintWriter(outSocket.getOutputStream(), true);
			DataInputStream in = new DataInputStream(outSocket.getInputStream());
		        
			DataOutputStream JTout = new DataOutputStream(sJTLauncher.getOutputStream());
			//send line from JTLauncher to preview server
			out.println(line);
			out.flush();
			//open thread to listen to JTLauncher's socket
			JTLauncherListener temp = new JTLauncherListener(this, sJTLauncher, outSocket);
			temp.start();
			
			// the first response
			byte[] response = new byte[100];
			// This is one read of at most 100 bytes, so reply data that arrives later is not
			// relayed.
			int n = in.read(response);
			if (n > 0)
				JTout.write(response, 0, n);
			JTout.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			 System.out.println("Closing sJTLauncher...");
			 // Closing here makes the listener's blocked readByte throw, which in turn closes
			 // outSocket.
			 sJTLauncher.close();
		}catch(Exception e) {}
	}
	
	public static class JTLauncherListener extends Thread{

		private final HiresThread owner;
		private Socket sJTLauncher;
		private Socket outSocket;
		
		public JTLauncherListener(HiresThread owner, Socket sJTLauncher, 
				Socket outSocket)
		{
			this.owner = owner;
			this.sJTLauncher = sJTLauncher;
			this.outSocket = outSocket;
		}
		
		public void run()
		{
			try {
				DataInputStream JTin  = new DataInputStream  ( sJTLauncher.getInputStream  () );
				
				// A received byte ends the listener without closing outSocket.
				JTin.readByte();
				System.out.println("Received byte from JTLauncher");
			}catch(Exception e)
			{
				//reaching this line means that JTLauncher's socket closed!
				System.out.println("Socket from JTLauncher closed!");
				try {
					outSocket.close();
				}catch(Exception e1){}
			}
		}
	}
}
