/*
 * Listens on fixed port 5999. For each accepted connection it starts the BaseHiResServer that
 * BaseHiResServer.create returns, and does nothing when create returns null.
 */
package com.obnetia.brisque.server.hiresServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 *
 * Listens to the markers socket and opens a HiRes server thread per connection
 *
 */
public class MarkersSocketThread extends Thread
{
	Socket sMarkers = null;
	private final int markersPort = 5999;

	public void run()
	{
		ServerSocket sock;
		
		try
		{
			sock = new ServerSocket(markersPort);
			System.out.println("Open Socket for Markers");

			while (true)
			{
				try
				{
					// A failure on one connection is printed and the loop keeps accepting. Only a
					// failure to bind the port ends the thread.
					sMarkers = sock.accept();
					System.out.println("Markers Connected from: " + sMarkers.getInetAddress().getHostName());
					BaseHiResServer thread = BaseHiResServer.create(sMarkers);
					if (thread != null)
					{
						thread.start();
					}
				}
				catch (Throwable t)
				{
					System.out.println("MarkersSocketThread - run");
					t.printStackTrace();
				}
			}
		}
		catch (IOException e)
		{
			System.out.println(e);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}
}
