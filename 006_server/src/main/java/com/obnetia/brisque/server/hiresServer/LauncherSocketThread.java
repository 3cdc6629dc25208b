/*
 * Accepts launcher connections on one TCP port and runs in one of two modes chosen by the
 * constructor. In the main mode it keeps one ProcessLauncherThread as the current preview server
 * and passes each connection to a HiresThread along with that server's port. In subprocess mode,
 * started through main with a port, it builds a BaseHiResServer for each connection on its own
 * thread.
 */
package com.obnetia.brisque.server.hiresServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 *
 * Listens to socket from JTLauncher and opens a HiresThread per connection
 *
 */
public class LauncherSocketThread extends Thread
{

	/**
	 * Server ports run from BASE_PORT to BASE_PORT + MAX_SERVERS - 1, that is 5333 to 5335.
	 */
	private final int HIRES_SERVER_PORT = 5998,
					  BASE_PORT = 5333,
					  MAX_SERVERS = 3,  // max number of servers working on same time
					  MAX_PREVIEWS = 100; // max number of previews created by each server
	
	public static final String READY = "Ready for HiresThread";

	private LoaderRequest request = new LoaderRequest();
	
	private int port = HIRES_SERVER_PORT;
	
	/**
	 * numServers is the slot for the next server, not a count: it wraps to 0 after MAX_SERVERS.
	 * newPort holds the port of the current server and is what each HiresThread receives.
	 */
	private int numServers = 0,   // index of the next server port
				numPreviews = 0, // number of previews created by active server
				newPort = 0;
	
	private ProcessLauncherThread prvServer = null;
	
	private boolean isSubProcess = false;
	
	public LauncherSocketThread()
	{
		super();
	}
	
	public LauncherSocketThread(int port)
	{
		super();
		this.port = port;
		isSubProcess = true;
	}
	
	public void run()
	{
		ServerSocket sock;
		Socket sJTLauncher;
		try
		{
			sock = new ServerSocket(port);
			System.out.println("Open Socket for JTLauncher on port " + port);
			// The readiness line is printed only after the port is bound, so nothing is printed if
			// binding fails.
			if (isSubProcess)
			{
				System.out.println(READY);
			}
			else
			{
				startNewPrvServer();
			}

			while (true)
			{
				try
				{
					sJTLauncher = sock.accept();
					System.out.println("HiresThread Connected from: " + sJTLauncher.getInetAddress().getHostAddress() + ":" + sJTLauncher.getPort());

					if (isSubProcess)
					{
						new HiResServerCreatorThread(this, sJTLauncher).start();
						// Subprocess mode returns after the 100th connection, which ends the
						// accept loop.
						if (++numPreviews == MAX_PREVIEWS)
						{
							return;
						}
					}
					else
					{
						// A new server is started before the hand-off when the current one reports
						// it is down, and again after the 100th connection. The 100th connection
						// still goes to the old server.
						if (prvServer.isDown())
						{
							startNewPrvServer();
						}
						new HiresThread(sJTLauncher, newPort, prvServer).start();
						if (++numPreviews == MAX_PREVIEWS)
						{
							startNewPrvServer();
						}
					}
				}
				catch (Throwable t)
				{
					t.printStackTrace();
				}
			}
		}
		catch (IOException e)
		{
			System.out.println("LauncherSocketThread - run");
			e.printStackTrace();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Open new PrvServer process
	 */
	private void startNewPrvServer()
	{
		// Example: slots 0, 1 and 2 give ports 5333, 5334 and 5335. The slot then wraps to 0, so
		// 5333 is reused. numPreviews restarts at 0 for each new server.
		newPort = BASE_PORT + numServers;
		numServers = (numServers + 1) % MAX_SERVERS;
		numPreviews = 0;
		prvServer = new ProcessLauncherThread(newPort);
		prvServer.start();
	}

	private static class HiResServerCreatorThread extends Thread
	{
		private final LauncherSocketThread launcher;
		Socket sJTLauncher;

		public HiResServerCreatorThread(LauncherSocketThread launcher, Socket socket)
		{
			this.launcher = launcher;
			sJTLauncher = socket;
		}

		public void run()
		{
			BaseHiResServer thread = BaseHiResServer.create(sJTLauncher);
			if (thread != null)
			{
				thread.start();
			}
		}
	}

	/**
	 * Run new PrvServer process
	 */
	public static void main(String args[]) throws Exception
	{
		try
		{
			// Long.decode also accepts hex (0x...) and leading-zero octal. A missing or unparsable
			// argument is caught and printed, and no thread starts.
			int port = Long.decode(args[0]).intValue();

			new LauncherSocketThread(port).start();
		}
		catch (Exception e)
		{
			System.out.println("LauncherSocketThread main");
			e.printStackTrace();
		}
	}

}
