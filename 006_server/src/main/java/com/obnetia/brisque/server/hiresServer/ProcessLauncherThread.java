/*
 * Launches a separate JVM for one port, replacing any child started earlier for the same port, and
 * echoes the child's stdout and stderr to this console. A static list shared by all launcher
 * threads holds the active launchers. `run` adds this launcher to the list and removes it when the
 * child ends or the launch fails. The `ready` flag is set when the child prints one exact line,
 * and `waitFor` polls until it is ready or down. A shutdown hook destroys the child if this JVM
 * exits first, and it is removed once the child has ended.
 */
package com.obnetia.brisque.server.hiresServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

public class ProcessLauncherThread extends Thread {

	/**
	 * Shutdown hook that destroys the child process when this JVM exits; `run` removes it after
	 * the child ends.
	 */
	public static class ProcessShutdown extends Thread {
		private Process process = null;
		private final ProcessLauncherThread launcher;
		
		public ProcessShutdown(ProcessLauncherThread launcher, Process process) {
			this.launcher = launcher;
			this.process = process;
		}
		
		public void run() {
			System.out.println("Destroy process");
			process.destroy();
		}
	}
	
	/**
	 * Reads the child's error stream on its own thread while `run` reads stdout, so neither pipe
	 * fills up and blocks the child.
	 */
	public static class ProcessErrorReader extends Thread {
		private BufferedReader err;
		private final ProcessLauncherThread launcher;
		
		public ProcessErrorReader(ProcessLauncherThread launcher, Process process) {
			this.launcher = launcher;
			err = new BufferedReader(new InputStreamReader(
					process.getErrorStream()));
		}
		
		public void run() {
			try {
				String s;
				while ((s = err.readLine()) != null) {
	
					System.out.println("Error stream = " + s);
				}
			} catch (Exception e) {
			}
		}
	}
	
	private int port = 0;
	private volatile boolean ready = false;
	private Process process = null;
	private volatile boolean down = false;
	/**
	 * Static registry shared by every launcher; `run` removes an earlier launcher on the same port
	 * before adding itself.
	 */
	private static Vector processes = new Vector();
	
	public ProcessLauncherThread(int port) {
		this.port = port;
	}
	
	public void run() {
		try {
			// Only the first earlier launcher on this port is replaced: its child is destroyed and
			// it leaves the registry.
			for (int i=0;i < processes.size();i++) {
				ProcessLauncherThread processThread = (ProcessLauncherThread)processes.elementAt(i);
				if (processThread.port == port)
				{
					processThread.process.destroy();
					processes.remove(processThread);
					break;
				}
			}
			processes.add(this);
			String cmd = 
				"java " + 
				"-Djava.library.path=/eltezo/version/shrlibs " +
				"-Djava.security.policy=/eltezo/version/config/BServer.policy " +
				"com.obnetia.brisque.server.hiresServer.LauncherSocketThread ";
			
			System.out.println("Run LauncherSocketThread on port - "  + port);
			
			// The port is appended as the only program argument.
			process = Runtime.getRuntime().exec(cmd + port);
		
			ProcessShutdown thread = new ProcessShutdown(this, process);
			Runtime.getRuntime().addShutdownHook(thread);
			
			BufferedReader in = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			
			new ProcessErrorReader(this, process).start();

	
			String s;
			// The loop ends only when the child closes stdout; the exact line "Ready for
			// HiresThread" sets `ready`.
			while ((s = in.readLine()) != null) {
				if (s.equals("Ready for HiresThread")) {
					ready = true;
				}
				System.out.println("Input stream = " + s);
			}
	
			process.waitFor();
			Runtime.getRuntime().removeShutdownHook(thread);
		} catch(Throwable t) {
			t.printStackTrace();
		}
		// Reached both on normal exit and after any Throwable, so callers of `waitFor` stop
		// waiting.
		down = true;
		processes.remove(this);
	}
	
	/**
	 * Returns at once if `ready` is set. Otherwise it polls every 100 ms until `ready` or `down`,
	 * then sleeps another 100 ms. A return does not mean the child is ready, so callers should
	 * check `isDown`.
	 */
	public void waitFor() {
		if (ready)
			return;
		
		try {
			while (!ready && !down) {
				Thread.currentThread().sleep(100);
			}
			Thread.currentThread().sleep(100);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isDown() {
		return down;
	}
	
	protected void finalize() throws Throwable {
		System.out.println("Destroy process");
		if (process != null)
			process.destroy();
	}

}
