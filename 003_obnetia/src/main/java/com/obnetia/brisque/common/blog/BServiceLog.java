/*
 * Tracks whether services are ready by keeping marker files in STATUS_FILE_PATH, and reads service
 * settings from a cached properties file. setReady creates a file named after the service,
 * resetServices deletes those files, and getProblematicServices treats a service as down when its
 * file is missing and no process matching its id is found. launchService runs a service's
 * configured command while holding a ".launching" lock file. After the lock is created, it starts
 * a thread that appends a crash record and runs a check script. checkServices waits 30 seconds on
 * a background thread, then reports any down services in a dialog or on stderr.
 */
package com.obnetia.brisque.common.blog;

import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

public class BServiceLog
{
	/**
	 * Properties key for how many milliseconds launchService waits when another launch already
	 * holds the lock file.
	 */
	private static final String SLEEP_PROP_KEY = "delay";
	private static final String SHOW_MESSAGE_PROP_KEY = "brisque.showUserMessage";
	private static final boolean SHOW_MESSAGE_DEFAULT = false;
	/**
	 * The 7000 ms default is also used when the "delay" value fails to parse.
	 */
	private static final int SLEEP_DEFAULT = 7000;

	//system property for the folder holding the services properties file
	private static final String SYS_PROP_KEY = "brisque.servers.path";
	/**
	 * This name is joined to the brisque.servers.path folder, or used on its own when that
	 * property is unset.
	 */
	private static final String PROPERTIES_FILE = "Services.properties";
	private static final String CRASH_STATUS_FILE_PROP_KEY = "brisque.crash.log";
	private static final String CHECK_STATUS_FILE_PROP_KEY = "brisque.check";

	/**
	 * Name passed to BUtils.getListFromProperties to get the service keys; each key is combined
	 * with the postfixes below to look up its settings, for example key + ".cmd".
	 */
	public static final String SERVICE = "Service";
	public static final String OPTIONAL_LAUNCH_POSTFIX = ".launch";
	public static final String DISPLAY_NAME_POSTFIX = ".displayName";
	public static final String SERVICE_ID_POSTFIX = ".id";
	public static final String MAIN_METHOD_POSTFIX = ".main";
	public static final String MAIN_METHOD_ARGS_POSTFIX = ".args";
	public static final String COMMAND_POSTFIX = ".cmd";

	/**
	 * Postfix of the lock file that launchService creates next to the status files; while it
	 * exists, a second launchService call waits instead of launching.
	 */
	private static final String SERVICE_IS_LAUNCHED = ".launching";

	/**
	 * resolved once at class load: the SCI_TEMP environment value if it is set and not blank,
	 * else java.io.tmpdir; trimmed of surrounding whitespace
	 */
	public static String STATUS_FILE_PATH;
	static {
		String path = System.getProperty(SYS_PROP_KEY);
		if(path == null)
		{
			path = "";
		}
		// s_ServicesPath is declared without an initializer, so this value stays; an empty string
		// makes getServices load the bare file name.
		s_ServicesPath = path;

		STATUS_FILE_PATH = System.getenv("SCI_TEMP");
		if(STATUS_FILE_PATH==null || STATUS_FILE_PATH.trim().length() == 0) {
			STATUS_FILE_PATH  = System.getProperty("java.io.tmpdir");
		}
		STATUS_FILE_PATH = STATUS_FILE_PATH.trim();
	}

	//cached reference to services.properties
	private static Properties s_Services;
	private static String s_ServicesPath;

	private BServiceLog()
	{
	}

	/**
	 * Creates an empty file named serviceID in STATUS_FILE_PATH; a file that already exists is
	 * only reported. deleteOnExit removes the file when this JVM exits, so the ready mark does not
	 * outlive it.
	 */
	public static void setReady(String serviceID)
	{
		try
		{
			File f = new File(STATUS_FILE_PATH, serviceID);
			if(!f.createNewFile()) {
				System.err.println("Service " + serviceID + " status file " + f.getAbsolutePath() + " already exists!");
			}
			f.deleteOnExit();
		}
		catch(IOException ex)
		{
			ex.printStackTrace();
		}
	}

	public static void setFailed(String serviceID)
	{
	}

	public static Properties getServices()
	{
		// The file is loaded only on the first call; later calls reuse the cached Properties.
		if(s_Services == null)
		{
			String path = s_ServicesPath;
			String fullPath;
			if(path.length() == 0)
			{
				fullPath = PROPERTIES_FILE;
			}
			else
			{
				fullPath = path + File.separator + PROPERTIES_FILE;
			}
			s_Services = BAAUtils.loadProperties(fullPath);
		}

		// Callers get a clone, so changes to their copy do not alter the cache.
		return ((Properties)s_Services.clone());
	}

	public static boolean getShowUserMessage() {
		boolean rv = SHOW_MESSAGE_DEFAULT;

		try {
			// Boolean.valueOf is true only for "true" in any letter case; a load or lookup failure
			// leaves the default, false.
			String show = getServices().getProperty(SHOW_MESSAGE_PROP_KEY, Boolean.toString(SHOW_MESSAGE_DEFAULT));
			rv = Boolean.valueOf(show).booleanValue();
		}
		catch(Exception ex) {
		}

		return rv;
	}

	public static int getDelayTimeMiliseconds() {
		int delayTime = SLEEP_DEFAULT;

		try {
			String delay = getServices().getProperty(SLEEP_PROP_KEY, Integer.toString(SLEEP_DEFAULT));
			// A value such as "abc" throws NumberFormatException, which is caught, leaving 7000.
			delayTime = Integer.parseInt(delay);
		}
		catch(Exception ex) {
		}

		return delayTime;
	}

	public static void checkServices()
	{
		new ServiceChecker().start();
	}

	/**
	 * Returns true only if the ".cmd" command returned 0, or if an existing lock file was gone
	 * after the delay. The keys are sorted because binarySearch needs sorted input; a key not in
	 * the list returns false.
	 */
	public static synchronized boolean launchService(String serviceKey,String className, String errorTrace) {
		boolean rv = false;
		Properties srv = getServices();
		String[] s = BUtils.getListFromProperties(srv, SERVICE);
		Arrays.sort(s);
		if(Arrays.binarySearch(s, serviceKey) >= 0) {
			File launchFile = new File(STATUS_FILE_PATH, serviceKey+ SERVICE_IS_LAUNCHED);
			if(!launchFile.exists()) {
				try {
					// createNewFile is atomic, so only one caller can create the lock even if two
					// pass the exists check.
					if(launchFile.createNewFile()) {
						// A ".main" entry takes precedence over ".cmd" but is not invoked, so rv
						// stays false.
						String serviceProperty = srv.getProperty(serviceKey + MAIN_METHOD_POSTFIX);
						if (serviceProperty == null) {
							serviceProperty = srv.getProperty(serviceKey + COMMAND_POSTFIX);
							if (serviceProperty == null) {
								System.err.println("Can't Launch "+serviceKey);
							}
							else {
								System.out.println("Executing command "+serviceProperty);
								rv = 0 == BUtils.execAndWait(serviceProperty);
							}
						} else {
							System.out.println("can't invoke main method");
						}

						//launch the service that will undertake the job of brisque config check.
						launchFile.delete();
							//read the errortrace & Class Name and log it
							BrisqueCheckThread brisckeQCheckerThread = new BrisqueCheckThread(errorTrace,className,serviceKey);
							// Runs whenever the lock file was created, whether or not the command
							// succeeded, so a crash record is written for every such launch
							// attempt.
							brisckeQCheckerThread.start();

					}
					else {
						System.err.println("failed to create lock file "+launchFile.getPath());
					}
				} catch (IOException ioex) {
					ioex.printStackTrace();
					System.err.println("failed to create lock file "+launchFile.getPath());
				}
				// Removes the lock on the paths where creation failed or threw.
				if (launchFile != null && launchFile.exists()) {
					launchFile.delete();
				}
			}
			else {
				try {
					// Another launch holds the lock: waits getDelayTimeMiliseconds (7000 by
					// default), then reports success only if the lock file has gone.
					Thread.sleep(getDelayTimeMiliseconds());
				} catch(Exception ex) {
					ex.printStackTrace();
				}
				rv = !launchFile.exists();
			}
		} else {
			System.err.println("Failed to find service " + serviceKey + " in supported services list");
		}
		return rv;
	}

	/**
	 * Returns display names of services whose status file is missing and whose process is not
	 * found. A ".launch" value other than "true" skips the service, while a missing ".launch"
	 * entry means it is checked.
	 */
	private static synchronized String[] getProblematicServices()
	{
		Properties srv = getServices();
		String[] s = BUtils.getListFromProperties(srv, SERVICE);
		Vector services = new Vector();
		for(int i = 0; i < s.length; i++)
		{
			boolean toCheck = true;
			String optionalLaunch = srv.getProperty(s[i] + OPTIONAL_LAUNCH_POSTFIX);
			if(optionalLaunch != null)
			{
				toCheck = Boolean.valueOf(optionalLaunch).booleanValue();
			}
			if(toCheck)
			{
				File status = new File(STATUS_FILE_PATH, s[i]);
				System.out.println("Checking " + status.getAbsolutePath());
				if(!status.exists())
				{
					System.out.println(status.getAbsolutePath() + " not found.");
					String id = srv.getProperty(s[i] + SERVICE_ID_POSTFIX);
					boolean processRunning = false;
					if(id != null)
					{
						// Without an ".id" entry no process check runs, so the service counts as
						// down.
						processRunning = isProcessRunning("/usr/bin/ps -ef | /usr/bin/grep " + id + " | /usr/bin/grep -v grep");
					}
					if(!processRunning)
					{
						// The added name is null when no ".displayName" is configured.
						services.add(srv.getProperty(s[i] + DISPLAY_NAME_POSTFIX));
					}
				}
			}
			else
			{
				System.out.println("Skipped Checking " + s[i] + " Service.");
			}
		}
		String[] rv = new String[services.size()];
		rv = (String[])services.toArray(rv);
		return rv;
	}

	public static boolean areAllServicesReady() {
		boolean rv = false;
		String[] psList = BServiceLog.getProblematicServices();
		if(psList == null || psList.length == 0)
		{
			// Also true when no services are configured at all.
			rv = true;
		}
		return rv;
	}

	public static void resetServices()
	{
		// Deleting every status file makes later checks see each service as down until setReady
		// runs again.
		Properties srv = getServices();
		String[] s = BUtils.getListFromProperties(srv, SERVICE);
		for(int i = 0; i < s.length; i++)
		{
			File status = new File(STATUS_FILE_PATH, s[i]);
			if(status.exists() && !status.delete())
			{
				System.err.println("Failed to delete " + s[i]);
			}
		}
	}

	/**
	 * runs a '|' separated pipeline of commands and reports whether it
	 * finished successfully with some output
	 */
	private static boolean isProcessRunning(String command)
	{
		// n stays -1 if starting or reading the processes throws, which makes the result false.
		int n = -1;
		StringBuffer out = new StringBuffer();
		try
		{
			String[] cmds = BUtils.stringToArray(command, "|", false);
			int length = cmds.length;
			Process[] p = new Process[length];
			// Runtime.exec does not interpret '|', so each stage is started on its own and a
			// ProcessStreamer copies the output of stage i-1 into the input of stage i.
			p[0] = Runtime.getRuntime().exec(cmds[0].trim());
			for(int i = 1; i < length; i++)
			{
				p[i] = Runtime.getRuntime().exec(cmds[i].trim());
				new ProcessStreamer(p[i-1], p[i]).start();
			}
			try
			{
				Process last = p[length-1];
				InputStream is = last.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				String s;
				while((s = br.readLine()) != null)
				{
					out.append(s + BUtils.LINE_SEPARATOR);
				}
				// Only the exit status of the last stage counts.
				n = last.waitFor();
				br.close();
				isr.close();
				is.close();
				last.destroy();
			}
			catch(Exception e)
			{
				// Ignore
			}
		}
		catch(Exception ex)
		{
			// ignore
		}

		boolean result = false;
		if(n == 0)
		{
			// Needs exit 0 and some output; for example, a last stage that exits 0 and prints one
			// line gives true.
			result = out.length() > 0;
		}

		return result;
	}

	private static final class ServiceChecker extends Thread
	{
		public void run()
		{
			try
			{
				// The 30-second wait gives services time to call setReady; an interrupt just ends
				// the wait early.
				Thread.sleep(30000L);
			}
			catch(InterruptedException ex)
			{
				// ignore
			}
			String[] probServs = getProblematicServices();
			if(probServs != null && probServs.length > 0)
			{
				// The brisque.showUserMessage property chooses between a dialog and one stderr
				// line per service.
				if(BServiceLog.getShowUserMessage())
				{
					BOptionPane.showMessageDialog(null, probServs, "Startup Failure", BOptionPane.ERROR_MESSAGE);
				}
				else
				{
					for(int i = 0; i < probServs.length; i++)
					{
						System.err.println(probServs[i] + " is down!");
					}
				}
			}
		}
	}

	/**
	 * pipes the output of one process into the input of another
	 */
	private static final class ProcessStreamer extends Thread
	{
		private Process m_Source;

		private Process m_Target;

		public ProcessStreamer(Process source, Process target)
		{
			super("ProcessStreamer: source " + source + " target " + target);
			m_Source = source;
			m_Target = target;
		}

		public void run()
		{
			try
			{
				InputStream is = m_Source.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);
				OutputStream os = m_Target.getOutputStream();
				OutputStreamWriter osr = new OutputStreamWriter(os);
				BufferedWriter bw = new BufferedWriter(osr);
				String s;
				while((s = br.readLine()) != null)
				{
					bw.write(s + BUtils.LINE_SEPARATOR);
				}
				br.close();
				isr.close();
				is.close();
				// The source is destroyed once its output ends; closing the target's input
				// afterwards lets the next stage see end of input and finish.
				m_Source.destroy();
				bw.flush();
				bw.close();
				osr.close();
				os.close();
			}
			catch(Exception ex)
			{
				// ignore
			}
		}
	}

		/**
		 * Holds the caller's stack trace, class name and service key for logCause; run clears them
		 * when done.
		 */
		private static final class BrisqueCheckThread extends Thread {
			private String m_StackTrace;
			private String m_Key;
			private String m_ClassName;
			public BrisqueCheckThread(String stackTrace,String className, String key )
			{
				super("Brisque Check Thread");
				m_StackTrace = stackTrace;
				m_Key = key;
				m_ClassName = className;
			}

			public void run()
			{
				// logCause runs first, so the crash record is written before the check script
				// starts.
				logCause();
				launchCheck();
				m_StackTrace = null;
				m_Key = null;
				m_ClassName = null;
			}

			public void launchCheck()
			{
				Process p = null;
				boolean result = false;
				try
				{
					// The script path comes from brisque.check, with a built-in default; result is
					// true only if the script exits 0, and an interrupt during waitFor leaves it
					// false.
					String scriptPath = getServices().getProperty(CHECK_STATUS_FILE_PROP_KEY, "/eltezo/version/scripts/brisque_check.sh");
					if (scriptPath != null)
					{
						scriptPath = scriptPath.trim();
						p  = Runtime.getRuntime().exec(scriptPath);
					}
				}
				catch(Throwable t)
				{
					t.printStackTrace();
				}
				if(p != null)
				{
					try
					{
						result = (p.waitFor() == 0);
					}
					catch(InterruptedException ex)
					{
						// ignore
					}

				}
				System.out.println("Brisque status check completed OK? " + result);
			}

			public void logCause() {
				try {
					String newLine = System.getProperty("line.separator");
					String crashLog = getServices().getProperty(CRASH_STATUS_FILE_PROP_KEY, "/eltezo/version/logs/brisque.crash.log");
					// The second FileWriter argument, true, appends to the log instead of
					// overwriting it.
					FileWriter fw = new FileWriter(crashLog, true);
					fw.write(m_Key + " Crash Detection: " + (new Date()).toString() + newLine);
					// A null class name is logged as the agent being down, a non-null one as a
					// crash, followed by the class name.
					fw.write("Status : " + ((m_ClassName == null)?"Agent WAS DOWN!":"Agent CRASHED!") + newLine);
					if(m_ClassName != null) {
						fw.write("Class executed at time of the crash:" + newLine);
						fw.write(m_ClassName);
						fw.write(newLine);
					}
					if(m_StackTrace != null ) {
						fw.write("Client stack trace at the time of the crash:" + newLine);
						fw.write(m_StackTrace);
						fw.write(newLine);
					}
					fw.flush();
					fw.close();
				}
				catch(Throwable t) {
					System.err.println("Crash Log Error");
				}
			}
	}




}
