/*
 * Starts the preview service: two listener threads and three RMI objects, with INT and TERM
 * trapped to exit. Readiness or failure is then reported to the service log under "HiResServer".
 */
package com.obnetia.brisque.server.hiresServer;

import com.obnetia.brisque.common.blog.BServiceLog;

import java.rmi.RemoteException;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public class HiresServer {
	public HiresServer() throws java.rmi.RemoteException {
		new LauncherSocketThread().start();

		new MarkersSocketThread().start();
		new PreviewRMI_impl();
		new PlateMarksRMI_impl();
		new PltConfigRMI_impl();
	}

	public static void main(String[] args) throws Exception {

		SignalHandler handler = new SignalHandler() {

			public void handle(Signal sig) {
				System.out.println(" shutdown signal intercepted! ");
				System.exit(0);
			}
		};

		// Both signals exit the JVM with status 0.
		Signal.handle(new Signal("INT"), handler);
		Signal.handle(new Signal("TERM"), handler);

		try {

			new HiresServer();
			BServiceLog.setReady("HiResServer");

		} catch (Exception e) {
			System.out.println("main");
			BServiceLog.setFailed("HiResServer");
			e.printStackTrace();
		}
	}

}
