/*
 * Acts as the client-side hub through which a desktop session reaches one Brisque server. The
 * constructor loads local properties, opens a BConnector to the host, chooses a remote or local
 * file-system adapter and reads the remote clock offset. Queue-server messages come in through
 * updateData, which builds the operations, stations, devices and jobs models on the full-load
 * message and patches them on later messages. Job commands go back as key=value text over a new
 * socket. Applications and dialogs start by packing argument arrays for the current desktop's
 * startApp. Resource locks are requested through BConnector commands and mirrored in a local
 * BLockedResources cache, which the inner BRC exposes as BResourceControl.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.dnd.BDnD;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.util.ActionTypes;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BLockedResources;
import com.obnetia.brisque.common.util.BResourceControl;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.BrisquePreferences;
import com.obnetia.brisque.common.util.FileSystemAdapter;
import com.obnetia.brisque.common.util.FileSystemInterface;
import com.obnetia.brisque.common.util.FileTypes;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdLockedRes;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdUnixTime;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetPreferences;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;

import java.awt.Component;
import java.awt.Image;
import java.awt.Point;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.swing.Icon;
import javax.swing.JComponent;

public class BCenter implements BClientConstants {

    // Brisque Application Identifier for the Help Viewer
    public static final String HELP_APP_ID = "HELP_VIEWER";

    public static final String BCENTER = "brisque.bcenter";
    
    // Application ID used for the copy monitor application
    public static final String COPY_MONITOR_APP_ID = "COPY_MONITOR";
    
    // Application ID used for the file browser
    public static final String FILE_BROWSER_APP_ID = "FB";

    // Key and value of the map sent to the file browsers to request a refresh
    public static final String FILE_BROWSER_OPERATION = "FB_OPERATION";
    public static final String FILE_BROWSER_REFRESH = "FB_REFRESH";
    
    // Key to set the name of brisque help application for the Help Viewer
    public static final String BRISQUE_HELP_APPLICATION = "brisque.help.app";

    // Key to set the name of brisque preview help application for the Help Viewer
    public static final String PREVIEW_HELP_APPLICATION = "brisque.preview.help.app";
    
    // Identifier of simple application
    // Application params for BCenter.startApp are:
    // [0] - simple application id: SIMPLE_BAPP (type: String)
    // [1] - component class name (type: String) or component (type: JComponent)
    // [2] - parameter(s) of component creation (type: Object[] or null)
    // [3] - application title (type: String or null)
    // [4] - application icon (type: javax.swing.Icon or null)
    // [5] - internal frame resizable flag (type: Boolean)
    // [6] - internal frame closable flag (type: Boolean)
    // [7] - internal frame maximizable flag (type: Boolean)
    // [8] - internal frame iconifiable flag (type: Boolean)
    private static final String SIMPLE_BAPP = "SIMPLE_BAPP";
    
    /**
     * Property key in the full-load queue message whose value becomes brisqueDemoModeTitle; when
     * it is absent the title becomes null, which turns demo mode off.
     */
    private static final String BRISQUE_QUEUE_SERVER_DATA = "brisque.queue_server.data";
    /**
     * Property key read from the full-load message into cluster; isCluster reports true only when
     * its value equals BRISQUE_CLUSTER_VALUE exactly.
     */
    private static final String BRISQUE_CLUSTER = "cluster";
    private static final String BRISQUE_CLUSTER_VALUE = "1";
    
    /**
     * System property read by isSlaveMode; matching is case-insensitive, so "TRUE" also counts,
     * and a missing property reads as "" and yields false.
     */
    private static final String BRISQUE_SLAVE = "brisque.slave";
    private static final String BRISQUE_SLAVE_VALUE = "true";
    
    private BDesktopInterface bDesktop;             // desktop where this BCenter runs in
    private String host;                        // remote host name (server name)
    private String ftpUser;                     // FTP user name
    private String ftpPassword;                 // FTP password
    private String rOSName;                     // System.getProperty("os.name") of the remote host
    private String rOSVersion;                  // System.getProperty("os.version") of the remote host
    private BConnector connector;               // connection to the remote host
	private Operations operations;
	private Stations stations;
	private Devices devices;
	private Jobs jobs;
	private HashMap clipboardData;              // data to copy/cope&paste (may be set to null to clear it)
	private Object fbDnDData;                   // data for DnD within file browser (may be set to null)
	private ActionTypes actionTypes;
    private BrisqueUser brisqueUser;                        // Brisque user
	private Properties properties;              // local properties
    private Properties remoteProperties;        // remote properties (remote Brisque server)
    private FileTypes fileTypes;
    private BrisquePreferences brisquePreferences;
    private FileSystemInterface localFS;           // local file system
    private FileSystemInterface remoteFS;          // adapter for remote file system
	/**
	 * Shared drag-and-drop source application, set and cleared by callers through setActiveAppDnD.
	 */
	private BApplication abadnd;				// active BApplication for drag & drop
	private String resConnID;                   // ID in the resource manager { null, [exist]}
	private String clientHostName;              // client host name
    private String clientIPAddr;                // client IP address
    private String brisqueDemoModeTitle;        // not null if brisque is in demo mode
	/**
	 * Stays null until updateData handles a full-load message, so isCluster returns false before
	 * then.
	 */
	private String cluster;						// flag that connected server is a cluster {null | 1}
	private BLockedResources bLockedResources;	// locked resources known to this client
	private BResourceControl bResourceControl;	// interface implementation to deal with locked resources on the server
    private TimeZone rTimeZone;                 // remote host time zone
    private TimeZone gmtTimeZone;               // java TimeZone.getTimeZone("GMT")
	/**
	 * Index 0 is compared against bDesktop by isBrisqueDesktop and index 1 by isPreviewDesktop;
	 * every entry receives updateAppStatus broadcasts.
	 */
	private BDesktopInterface[] desktops;
    private BRemoteFileEditorAdapter rfeAdapter;// connects BCenter with BRemoteFileEditor
	private boolean showsHiddenFiles;           // flag for hidden files visibility on file system views
    private long startTime;                     // time when this BCenter instance is created
    /**
     * Milliseconds added to a GMT calendar so that its fields read as the remote wall clock; it is
     * read at construction and again on each refreshFileBrowsers.
     */
    private long rTimeZoneOffset;

    /**
     * Construction order matters: properties must be loaded before anything reads them, and the
     * connector must exist before the remote file-system adapter and the clock offset query use
     * it. A null host or a BConnector failure leaves connector null; the later steps still run.
     */
    public BCenter(String remoteHostName, String propertiesFileName, BDesktopInterface d) {
        bDesktop = d;

        // load properties
        properties = BAAUtils.loadProperties(propertiesFileName);

        // load extension properties if exist
        String s = properties.getProperty("ba.extention.properties.filename");
        if (s != null) {
            // Extension properties are merged into the same Properties object, so a key present in
            // both files takes the value from the extension file.
            BAAUtils.loadProperties(s, properties);
        }

        fileTypes = new FileTypes();

        // host name
        host = remoteHostName;

        if (host != null) {
            // initialize this BCenter
            try {
                connector = new BConnector(host);
            }
            catch(Exception e) {
                e.printStackTrace();

                connector = null;
            }
        }

        // get information about client host
        InetAddress inetAddress = null;
        try {
            // If local host lookup fails, both client host name and IP fall back to "".
            inetAddress = InetAddress.getLocalHost();
        }
        catch(Exception e) {}
        clientHostName = inetAddress != null ? inetAddress.getHostName(): "";
        clientIPAddr = inetAddress != null ? inetAddress.getHostAddress(): "";

        // On AIX, the domain is cut only when the host name resolved to something other than the
        // bare IP, so that an IP address is never truncated at its first dot; for example
        // "ws7.lab" becomes "ws7".
        if (System.getProperty("os.name").startsWith("AIX") && !clientHostName.equals(clientIPAddr)) {
            // strip domain name if needed
            int i = clientHostName.indexOf(".");
            if (i > 0) {
                clientHostName = clientHostName.substring(0, i);
            }
        }

        rTimeZone = TimeZone.getDefault();

        localFS = new FileSystemAdapter(fileTypes);
        remoteFS = new BFileSystemAdapter(connector);
		// A null result means the remote system could not be queried. From then on, remote file
		// operations use the local adapter, the remote OS name and version are "", and rTimeZone
		// keeps the local default.
		remoteProperties = remoteFS.getSystemProperties();
		if (remoteProperties == null) {
			remoteFS = localFS;
			rOSName = "";
			rOSVersion = "";
		}
		else {
			rOSName = remoteProperties.getProperty("os.name", "");
			rOSVersion = remoteProperties.getProperty("os.version", "");
            // get time zone
            s = remoteProperties.getProperty("user.timezone");
            if (s != null) {
                // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unusual
                // "user.timezone" value silently yields GMT.
                rTimeZone = TimeZone.getTimeZone(s);
            }
		}
        gmtTimeZone = TimeZone.getTimeZone("GMT");
        rTimeZoneOffset = BCmdUnixTime.getOffset(connector);

		// The FTP credentials start with fixed defaults; setFtpUser and setFtpPassword replace
		// them for later getters.
		ftpUser = "root";
		ftpPassword = "<ftp-password>";
                
        actionTypes = new ActionTypes();
        
		bLockedResources = new BLockedResources();
		// The BRC instance routes every BResourceControl call back into this object's synchronized
		// lock methods.
		bResourceControl = new BRC();

        startTime = System.currentTimeMillis();
	}
	
    public BCenter(BDesktopInterface d, String remoteHostName) {
        this(remoteHostName, "BApplication.properties", d);
    }
	
	public BCenter(String remoteHostName, String propertiesFileName) {
		this(remoteHostName, propertiesFileName, null);
	}

	public BCenter(String remoteHostName) {
		this(remoteHostName, "BApplication.properties", null);
	}
	
	public boolean isCluster() {
		// Cluster mode is on only when the server sent the cluster value "1"; null or any other
		// value means a single server.
		return cluster != null && cluster.equals(BRISQUE_CLUSTER_VALUE);
	}
    
    // true on clients running on slaves
    public boolean isSlaveMode() {
        return System.getProperty(BRISQUE_SLAVE, "").equalsIgnoreCase(BRISQUE_SLAVE_VALUE);
    }	
    
    public long getStartTime() {
        return startTime;
    }

    public boolean isBrisqueDemoMode() {
        // Demo mode follows brisqueDemoModeTitle, which each full-load message overwrites,
        // including with null.
        return brisqueDemoModeTitle != null;
    }

    public String getBrisqueDemoModeTitle() {
        return brisqueDemoModeTitle;
    }

	public Properties getProperties() {
		return properties;
	}

	public Properties getRemoteProperties() {
		return remoteProperties;
	}

	public String getRemoteOSName() {
		return rOSName;
	}

	public String getRemoteOSVersion() {
		return rOSVersion;
	}

    public TimeZone getRemoteTimeZone() {
        return rTimeZone;
    }

    public void setDesktop(BDesktopInterface d) {
        bDesktop = d;
    }

    public String getRemoteHostName() {
        return host;
    }

    public FileTypes getFileTypes() {
        return fileTypes;
    }

    public FileSystemInterface getLocalFileSystemAdapter() {
        return localFS;
    }

	public FileSystemInterface getRemoteFileSystemAdapter() {
		return remoteFS;
	}

	public BrisqueUser getBrisqueUser() {
		return brisqueUser;
	}

    public void setBrisqueUser(BrisqueUser obj) {
        brisqueUser = obj;
	}

    /**
     * Returns null until setBrisqueUser supplies a user. Lock requests, executeCommand and the job
     * permission checks depend on this value.
     */
    public String getUserName() {
        return brisqueUser != null ? brisqueUser.getUserName(): null;
    }

	public String getFtpUser() {
		return ftpUser;
	}

	public void setFtpUser(String s) {
		ftpUser = s;
	}

	public String getFtpPassword() {
		return ftpPassword;
	}

	public void setFtpPassword(String s) {
		ftpPassword = s;
	}
    
    public BRemoteFileEditorAdapter getRemoteFileEditorAdapter() {
        return rfeAdapter;
    }

    public void setRemoteFileEditorAdapter(BRemoteFileEditorAdapter a) {
        rfeAdapter = a;
    }

    public long getRemoteTime() {
        // Each call is a server round trip through the connector, unlike getRemoteTimeZoneOffset,
        // which returns the cached offset.
        return BCmdUnixTime.getTime(connector);
    }

    public long getRemoteTimeZoneOffset() {
        return rTimeZoneOffset;
    }

    public long getRemoteCurrentTimeMillis() {
        return BCmdUnixTime.currentTimeMillis(connector);
    }

    /**
     * The calendar uses GMT and the offset is added to the instant, so its fields show remote
     * local time; for example, with an offset of 7200000 a value of 0 gives HOUR_OF_DAY 2.
     */
    public Calendar getRemoteCalendar(long milliseconds) {
        Calendar c = Calendar.getInstance(gmtTimeZone);
        c.setTimeInMillis(milliseconds + rTimeZoneOffset);
        return c;
    }

    public Calendar getRemoteCalendar() {
        Calendar c = Calendar.getInstance(gmtTimeZone);
        // The value from getRemoteTime is used without adding rTimeZoneOffset, unlike the overload
        // that takes milliseconds.
        c.setTimeInMillis(getRemoteTime());
        return c;
    }
    
    public String remoteTimeToString(long milliseconds) {
        // Negative times mean "no time" and format as an empty string.
        if (milliseconds < 0) {
            return "";
        }

        Calendar c = Calendar.getInstance(gmtTimeZone);
        // The fields are shifted the same way as in getRemoteCalendar, then zero-padded into
        // "dd/MM/yyyy  HH:mm" with two spaces before the hour. Calendar.MONTH is zero-based, so a
        // day of 5 and a month field of 2 give "05/03".
        c.setTimeInMillis(milliseconds + rTimeZoneOffset);

        int n = c.get(Calendar.DATE);
        String day = n < 10 ? "0" + n: "" + n;
        n = c.get(Calendar.MONTH) + 1;
        String month = n < 10 ? "0" + n: "" + n;
        String year = "" + c.get(Calendar.YEAR);
        n = c.get(Calendar.HOUR_OF_DAY);
        String hour = n < 10 ? "0" + n: "" + n;
        n = c.get(Calendar.MINUTE);
        String minute = n < 10 ? "0" + n: "" + n;

        return new StringBuffer()
                        .append(day).append("/")
                        .append(month).append("/")
                        .append(year).append("  ")
                        .append(hour).append(":")
                        .append(minute)
                        .toString();
    }
	
	public BrisquePreferences getBrisquePreferences() {
		return brisquePreferences;
	}

    /**
     * Called when the server announces a "Preferences" update.
     */
    private void setBrisquePreferences() {
		Properties p = new Properties();

		// get user's Brisque preferences from the server
		BCmdGetSetPreferences cmd = new BCmdGetSetPreferences(getUserName());
        try {
            cmd = (BCmdGetSetPreferences)connector.execute(cmd, "BAppServer");
            // If the call fails, p stays an empty Properties, so the preferences are built or
            // reset from no values rather than left unchanged.
            p = cmd.getBrisquePreferences();
        }
        catch(Exception e) {
        	e.printStackTrace();
        }

        if (brisquePreferences == null) {
            // The first load builds the preferences object with the operation names, or with null
            // if operations have not been loaded yet. Later loads only replace its properties, so
            // holders of the object see the new values.
            brisquePreferences = new BrisquePreferences(p, operations != null ? operations.getNamesAndSep(): null);
        }
        else {
            brisquePreferences.setBrisqueProperties(p);
        }
	}

    public String getClientHostName() {
        return clientHostName;
    }
	
    public String getClientIPAddress() {
        return clientIPAddr;
    }
	
	public String getResourceManagerConnectionID() {
		return resConnID;
	}

	public void setResourceManagerConnectionID(String s) {
		// Null is stored as "", but the field stays null until this setter is first called; lock
		// commands send whatever value it holds.
		resConnID = s != null ? s: "";
	}

	public void initBLockedResources(HashMap initData) {
		bLockedResources.importAll(initData);
	}
	
	public BResourceControl getResourceControl() {
		return bResourceControl;
	}

	public BConnector getConnector() {
		return connector;
	}

	public ActionTypes getActionTypes() {
		return actionTypes;
	}

	public void initOperations(Properties p) {
		operations = new Operations(p, "o");
	}

	public Operations getOperations() {
		return operations;
	}

	public void initStations(Properties p) {
		stations = new Stations(p, "s");
	}

	public Stations getStations() {
		return stations;
	}

	public void initDevices(Properties p) {
		devices = new Devices(p, "d");
	}

	public Devices getDevices() {
		return devices;
	}

	public void initJobs(Properties p) {
		jobs = new Jobs(p, "j");
	}

	public Jobs getJobs() {
		return jobs;
	}

	public void setDeviceActive() {
		// Precondition: devices and jobs must already exist, which happens on the full-load
		// message in updateData. Each device's active state is recomputed from its job count in
		// job queue 0.
		int n = devices.getCount();

		for (int i = 0; i < n; i++) {
			Device d = devices.getDevice(i);
			d.setActive(jobs.getJobCount(0, d.getName()));
		}
	}

	public String stringPlusStationName(String s, String h) {
		// A station is appended only when both strings are non-empty and the station differs from
		// the connected host; for example, s "Job1", h "st2" and host "srv" give "Job1 (st2)".
		return s.length() > 0 && h.length() > 0 && !h.equals(host) ? s + " (" + h + ")": s;
	}

	public void setToolTipTextWithStationName(JComponent c, String s, String h) {
		// The tooltip is set only in cluster mode and only when a station suffix was added; in
		// every other case the component's existing tooltip is kept.
		if (isCluster()) {
			String t = stringPlusStationName(s, h);
			if (!t.equals(s)) {
				c.setToolTipText(t);
			}
		}
	}

    /**
     * Synchronized, so a message is applied in full before another update or job progress change
     * can touch the models.
     */
    public synchronized void updateData(String serviceID, Properties p) {
        if (serviceID.equalsIgnoreCase("Preferences")) {
            // p is ignored here; the preferences are fetched again from the server.
            setBrisquePreferences();
            return;
        }
		else if (serviceID.equalsIgnoreCase("B_LOCKED_RES")) {
			if (p == null) {
				return;
			}
			String t = p.getProperty("EVENT_TYPE");
			String g = p.getProperty("GROUP_NAME");
			String r = p.getProperty("RESOURCE_NAME");
			String id = p.getProperty("OWNER_ID");
			if (t.equals("LOCK_EVENT")) {
				// Lock events store the whole event properties as owner data. Unlock events pass
				// only the owner ID, so the cache can check who is releasing the resource.
				bLockedResources.lock(g, r, p);
			}
			if (t.equals("UNLOCK_EVENT")) {
				bLockedResources.unlock(g, r, id);
			}
			return;
		}
        
        // The raw message type comes from "mt", defaulting to -1, and is then mapped by
        // QueueServerAdapter to the command numbers handled below.
        int cmd = BUtils.stringToInt(p.getProperty("mt"), -1);
		
		// map the server specific message type to a command
		cmd = QueueServerAdapter.getCommand(cmd);

        switch (cmd) {
            // Full load: all four models are rebuilt from the same properties, then device
            // activity is derived. The later cases patch models that this case creates, so they
            // assume it came first.
            case 0: {
                brisqueDemoModeTitle = p.getProperty(BRISQUE_QUEUE_SERVER_DATA);
				cluster = p.getProperty(BRISQUE_CLUSTER);
				initOperations(p);
				initStations(p);
				initDevices(p);
				initJobs(p);
				setDeviceActive();
				break;
			}
            case 1: {
                operations.updateData(p);
                break;
            }
            case 2: {
                devices.updateData(p);
                // Device and job changes can alter per-device job counts, so device activity is
                // recomputed after each of them.
                setDeviceActive();
                break;
            }
            case 3: {
                jobs.updateData(p);
                setDeviceActive();
                break;
            }
            case 4: {
                jobs.changeJobPriority(p);
                break;
            }
            case 7: {
                stations.updateData(p);
                break;
            }	
            // Command numbers with no case here, including an unmapped -1, are ignored.
            default: {
                // Nothing
            }
        }
	}

	/**
	 * Only jobs in queue 0 are searched; the method returns false when filename is null or the
	 * file is not queued there, and true after the indicator is set.
	 */
	public synchronized boolean setJobProgressIndicator(String filename, int pi, String text, boolean waiting) {
		if (filename == null) {
			return false;
		}
		Job j = jobs.getJobQueue(0).getJob(filename);
		if (j == null) {
			return false;
		}
		j.setProgressIndicator(pi, text, waiting);
		
		return true;
	}

    /**
     * The caller's Properties object is changed: "user" and "userip" are added whenever a user is
     * known. A null p sends nothing.
     */
    public synchronized void executeCommand(Properties p) {
        byte[] b = null;
        if (p != null) {
            // add user name and IP address
            String s = getUserName();
            if (s != null) {
                p.setProperty("user", s);
                p.setProperty("userip", getClientIPAddress());
            }

            StringBuffer sb = new StringBuffer("");
            for (Enumeration enumeration = p.propertyNames(); enumeration.hasMoreElements();) {
                s = (String)enumeration.nextElement();
                // Each property becomes one "key=value\n" line. Properties enumeration order is
                // not defined, so the receiver must not depend on line order.
                s = s + "=" + p.getProperty(s) + "\n";
                sb.append(s);
            }
            s = sb.toString();
            b = s.getBytes();
        }

        if (b != null) {
            Socket socket = null;
            DataOutputStream out = null;
            // The port comes from "qserver.port", default 5070. A new socket is opened and closed
            // for every command.
            int port = BUtils.stringToInt(properties.getProperty("qserver.port", "5070"));
            try {
                socket = new Socket(host, port);

                out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream(), 4096));

                // The frame is a length int, a zero int, then the payload, and the length counts
                // the zero int plus the payload; a 20-byte payload is sent as 24, 0, then the 20
                // bytes.
                int n = b.length + 4;
                out.writeInt(n);
                out.writeInt(0);
                out.write(b);

                out.flush();
            }
            catch(Exception e) {
                e.printStackTrace();
            }

            // Stream and socket are closed whether or not the send failed; errors are only
            // printed, so callers get no failure signal.
            try {if (out != null) out.close();} catch (Exception e) {}
            try {if (socket != null) socket.close();} catch (Exception e) {}
        }
    }

    public synchronized void changeJobStatus(int cmd, Job[] jobs) {
        Properties p = new Properties();
        // Job filenames are keyed from 1; two jobs give j.count=2, j.1.filename and j.2.filename.
        p.setProperty("mt", "" + cmd);
        p.setProperty("j.count", "" + jobs.length);
        for (int i = 0; i < jobs.length; i++) {
            p.setProperty("j." + (i + 1) + ".filename", jobs[i].getFilename());
        }

        executeCommand(p);
    }

    public synchronized void changeJobPriority(Job[] jobs, String after) {
        Properties p = new Properties();
        p.setProperty("mt", "4");
        // after must not be null, because Properties.setProperty rejects null values. The message
        // uses type 4 and the same 1-based job keys as changeJobStatus.
        p.setProperty("after", after);
        p.setProperty("j.count", "" + jobs.length);
        for (int i = 0; i < jobs.length; i++) {
            p.setProperty("j." + (i + 1) + ".filename", jobs[i].getFilename());
        }

        executeCommand(p);
    }

    public boolean allowRemoveJobOperation(Job[] jobs) {
        // brisqueUser must already be set. Administrators are allowed even for a null or empty job
        // array.
        if (brisqueUser.isAdministrator()) {
            return true;
        }
        if (jobs == null || jobs.length == 0) {
            return false;
        }
        
        // allow normal user for remove operation if the user is owner of all selected jobs
        String u = getUserName();
        // A normal user needs a known name and must own every job; owner names are compared
        // without regard to case.
        boolean b = u != null;
        if (b) {
            for (int i = 0; i < jobs.length; i++) {
                if (!u.equalsIgnoreCase(jobs[i].getOwner())) {
                    b = false;
                    break;
                }
            }
        }
        
        return b;
    }

    public boolean confirmJobOperation(Job[] jobs) {
        if (brisqueUser.isAdministrator()) {
            return true;
        }
        String u = getUserName();
        // With no jobs or no known user, the method refuses without showing a dialog.
        if (jobs == null || jobs.length == 0 || u == null) {
            return false;
        }

        boolean b = true;
        for (int i = 0; i < jobs.length; i++) {
            if (!u.equalsIgnoreCase(jobs[i].getOwner())) {
                b = false;
                break;
            }
        }
        
        // ask for confirmation if the user doesn't own all the jobs
        if (!b) {
            ResourceBundle r = BUtils.getResourceBundle("MessageBundle_for_BUI");
            int n = BOptionPane.showConfirmDialog(
                        null, 
                        BUtils.getString(r, "brisque.queue.job_operation.ownership"), 
                        BUtils.getString(r, "brisque.queue.confirm_job_operation.title"), 
                        BOptionPane.OK_CANCEL_OPTION);
            b = n == BOptionPane.OK_OPTION;
        }
        
        return b;
    }

    public String getBrisqueEnvVar(String varname) {
        // Runs "printenv <name>" on the server. The trimmed output is returned, or null if the command
        // gave none.
        String s = BCmdExec.execAndGetOutput(connector, "printenv " + varname);
        if (s != null) {
            s = s.trim();
        }

        return s;
    }

    public Object invokeMethod(String className, String methodName, Object[] args) {
        // The name can be redirected through the "<className>.class" property and otherwise stays
        // as given. args is wrapped in a one-element array, so the target method receives the
        // whole array as a single parameter.
        String s = properties.getProperty(className + ".class", className);

        return BUtils.invokeMethod(s, methodName, new Object[] {args});
    }

	public BApplication startApp(String appID) {
		// Every startApp overload returns null and starts nothing when no desktop is attached.
		return bDesktop != null ? bDesktop.startApp(appID, new Object[0], null, null): null;
	}

	public BApplication startApp(String appID, Object[] args) {
		return bDesktop != null ? bDesktop.startApp(appID, args, null, null): null;
	}

	public BApplication startApp(String appID, Object[] args, BApplication parentApp) {
		return bDesktop != null ? bDesktop.startApp(appID, args, parentApp, null): null;
	}

	public BApplication startApp(String appID, Object[] args, BApplication parentApp, BDialogListener dlgListener) {
		return bDesktop != null ? bDesktop.startApp(appID, args, parentApp, dlgListener): null;
	}

    public BApplication startApp(String className, Object[] args, String title, Icon icon, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
        // The array follows the SIMPLE_BAPP layout: id, component class name, creation args,
        // title, icon, then the resizable, closable, maximizable and iconifiable flags.
        Object[] appArgs = new Object[] {SIMPLE_BAPP, className, args, title, icon,new Boolean(resizable),new Boolean(closable),new Boolean(maximizable),new Boolean(iconifiable)};
		
		return bDesktop != null ? bDesktop.startApp(SIMPLE_BAPP, appArgs, null, null): null;
    }

    public BApplication startApp(String className, Object[] args, String title, Icon icon, boolean iconifiable) {
        // This short form fixes the frame as not resizable, closable and not maximizable; only the
        // iconifiable flag is taken from the caller.
        Object[] appArgs = new Object[] {SIMPLE_BAPP, className, args, title, icon, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, new Boolean(iconifiable)};
		
		return bDesktop != null ? bDesktop.startApp(SIMPLE_BAPP, appArgs, null, null): null;
    }

    public BApplication startApp(JComponent component, Object[] args, String title, Icon icon, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
        Object[] appArgs = new Object[] {SIMPLE_BAPP, component, args, title, icon, new Boolean(resizable), new Boolean(closable), new Boolean(maximizable), new Boolean(iconifiable)};
		
		return bDesktop != null ? bDesktop.startApp(SIMPLE_BAPP, appArgs, null, null): null;
    }

    public BApplication startApp(JComponent component, Object[] args, String title, Icon icon, boolean iconifiable) {
        Object[] appArgs = new Object[] {SIMPLE_BAPP, component, args, title, icon, Boolean.FALSE, Boolean.TRUE, Boolean.FALSE, new Boolean(iconifiable)};
		
		return bDesktop != null ? bDesktop.startApp(SIMPLE_BAPP, appArgs, null, null): null;
    }
	
	public void setDesktops(BDesktopInterface[] d) {
		desktops = d;
	}
	
	public boolean isBrisqueDesktop() {
		// Desktops are matched by identity with the entry at index 0, and isPreviewDesktop does
		// the same at index 1; before setDesktops, both return false.
		return desktops != null && desktops.length > 0 && desktops[0] == bDesktop;
	}
	
	public boolean isPreviewDesktop() {
		return desktops != null && desktops.length > 1 && desktops[1] == bDesktop;
	}

    // BApplication.update(serviceID, data)
    //
    // serviceID for file browser
	// data[0] - Map,
	// key =   FILE_BROWSER_OPERATION,
	// value = FILE_BROWSER_REFRESH
	public void updateAppStatus(String serviceID, Object[] args) {
		// Every registered desktop receives the same serviceID and args; nothing is sent while
		// desktops is null.
		if (desktops != null) {
			for (int i = 0; i < desktops.length; i++) {
				desktops[i].updateAppStatus(serviceID, args);
			}
		}
	}

    public void refreshFileBrowsers() {
        // The clock offset is read again before the refresh, so file browsers reformat times using
        // the server's current offset.
        rTimeZoneOffset = BCmdUnixTime.getOffset(connector);
        HashMap map = new HashMap<String, String>();
        map.put(FILE_BROWSER_OPERATION, FILE_BROWSER_REFRESH);
        updateAppStatus(FILE_BROWSER_APP_ID, new Object[] {map});
    }

    public boolean getShowsHiddenFiles() {
        return showsHiddenFiles;
    }

    public void setShowsHiddenFiles(boolean b) {
        showsHiddenFiles = b;
        // Changing the flag refreshes every file browser at once, even if the value did not
        // change.
        refreshFileBrowsers();
    }
    
    public BApplication showHelp() {
        return bDesktop != null ? bDesktop.startApp(HELP_APP_ID, new Object[0], null, null) : null;
    }

    public void setDnDCursors(int normalCursor, int altCursor) {
        // An index outside DND_CURSORS falls back to entry 0; for example, -1 selects the first
        // cursor. The cursors are static BDnD fields, so the change affects all drag-and-drop in
        // the JVM, not just this BCenter.
        int i = normalCursor >= 0 && normalCursor < BDnDApplication.DND_CURSORS.length ? normalCursor : 0;
        BDnD.normalCursor = BDnDApplication.DND_CURSORS[i];

        i = altCursor >= 0 && altCursor < BDnDApplication.DND_CURSORS.length ? altCursor : 0;
        BDnD.altCursor = BDnDApplication.DND_CURSORS[i];
    }

    public void setDragImage(Image dragImage, Point imageOffset) {
        BDnD.dragImage = dragImage;
        BDnD.dragOffset = imageOffset;
    }

    public void setDragImage(Image dragImage) {
        // Only the image changes; the previously set drag offset stays in effect.
        BDnD.dragImage = dragImage;
    }
    
    public void updateDnD() {
        if (bDesktop != null) {
            bDesktop.updateDnD();
        }
    }

	public HashMap getBClipboardData() {
		return clipboardData;
	}

	public void setBClipboardData(HashMap data) {
		clipboardData = data;
	}

	public Object getFBDnDData() {
		return fbDnDData;
	}

	public void setFBDnDData(Object data) {
		fbDnDData = data;
	}

    public BApplication getActiveAppDnD() {
        return abadnd;
    }

    public void setActiveAppDnD(BApplication ba) {
        abadnd = ba;
    }

	public BApplication showConfirmDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String title, int optionType, Icon icon) {
		// Dialog arguments are sent to the "BDIALOGS" application. The leading Integer is 1 for
		// confirm dialogs, 2 for input, 0 for message and 3 for a custom component, followed by
		// parent, appData, message or component, title and icon.
		Object[] args = new Object[] {
							new Integer(1),
							parentApp, appData, message, title, icon, new Integer(optionType)
						};
		return startApp("BDIALOGS", args, parentApp, dlgListener);
	}

	public BApplication showConfirmDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String title, int optionType) {
		return showConfirmDialog(parentApp, dlgListener, appData, message, title, optionType, BDialogs.QUESTION_ICON);
	}

	public BApplication showConfirmDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, int optionType) {
		return showConfirmDialog(parentApp, dlgListener, appData, message, null, optionType, BDialogs.QUESTION_ICON);
	}

	public BApplication showConfirmDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String title, String[] options, Icon icon) {
		// This variant puts a String[] of option labels where the other confirm variant puts an
		// Integer option type.
		Object[] args = new Object[] {
							new Integer(1),
							parentApp, appData, message, title, icon, options
						};
		return startApp("BDIALOGS", args, parentApp, dlgListener);
	}

	public BApplication showConfirmDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String title, String[] options) {
		return showConfirmDialog(parentApp, dlgListener, appData, message, title, options, BDialogs.QUESTION_ICON);
	}

	public BApplication showConfirmDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String[] options) {
		return showConfirmDialog(parentApp, dlgListener, appData, message, null, options, BDialogs.QUESTION_ICON);
	}

	public BApplication showInputDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String title, Icon icon, String initialValue, BTextFieldFilter filter) {
		Object[] args = new Object[] {
							new Integer(2),
							parentApp, appData, message, title, icon, new Integer(2), initialValue, filter
						};
		return startApp("BDIALOGS", args, parentApp, dlgListener);
	}

	public BApplication showInputDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String title, Icon icon, String initialValue) {
		return showInputDialog(parentApp, dlgListener, appData, message, title, icon, initialValue, null);
	}

	public BApplication showInputDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String title, Icon icon) {
		return showInputDialog(parentApp, dlgListener, appData, message, title, icon, null, null);
	}

	public BApplication showInputDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String title) {
		return showInputDialog(parentApp, dlgListener, appData, message, title, BDialogs.QUESTION_ICON, null, null);
	}

	public BApplication showInputDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message) {
		return showInputDialog(parentApp, dlgListener, appData, message, null, BDialogs.QUESTION_ICON, null, null);
	}

	public BApplication showMessageDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String title, Icon icon) {
		Object[] args = new Object[] {
							new Integer(0),
							parentApp, appData, message, title, icon, new Integer(-1)
						};
		return startApp("BDIALOGS", args, parentApp, dlgListener);
	}

	public BApplication showMessageDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message, String title) {
		return showMessageDialog(parentApp, dlgListener, appData, message, title, BDialogs.INFORMATION_ICON);
	}

	public BApplication showMessageDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Object message) {
		return showMessageDialog(parentApp, dlgListener, appData, message, null, BDialogs.INFORMATION_ICON);
	}

	public BApplication showDialog(BApplication parentApp, BDialogListener dlgListener, Object appData, Component comp, String title, Icon icon) {
		Object[] args = new Object[] {
							new Integer(3),
							parentApp, appData, comp, title, icon
						};
		return startApp("BDIALOGS", args, parentApp, dlgListener);
	}

	/**
	 * Synchronized on this BCenter, so cache reads cannot interleave with lock and unlock events
	 * applied in updateData.
	 */
	private synchronized HashMap getLockedResources(String group) {
		return bLockedResources != null ? bLockedResources.getResourceGroup(group): null;
	}
	
	private synchronized boolean isLocked(String group, String resource) {
		return bLockedResources != null ? bLockedResources.isLocked(group, resource): false;
	}

	private synchronized Properties getOwnerProperties(String group, String resource) {
		return bLockedResources != null ? bLockedResources.getOwnerProperties(group, resource): null;
	}

	// return true if parameters are valid
	private boolean testLockParams(String group, String resource, String[] resources) {
		// The group must be non-blank, and there must be either a non-blank single resource or a
		// non-empty array whose entries are all non-blank; for example, group "g" with resources
		// {"a", " "} fails.
		boolean result = group != null && group.trim().length() > 0;
		if (result) {
			result = (resource != null && resource.trim().length() > 0) ||
						(resources != null && resources.length > 0);
		}
		if (result && resources != null) {
			for (int i = 0; i < resources.length; i++) {
				result = result && resources[i].trim().length() > 0;
			}
		}
		return result;
	}
	
	/**
	 * Returns null on success, the current owner's properties when the server reports an owner,
	 * and otherwise an error event (SERVICE_ID B_LOCKED_RES, EVENT_TYPE ERROR). The error event is
	 * also returned when there is no connector or the parameters fail testLockParams.
	 */
	private Properties lock(int operationType, String group, String resource, String[] resources) {
		if (connector != null && testLockParams(group, resource, resources)) {
			BCmdLockedRes cmd = new BCmdLockedRes(operationType,
													group, resource, resources,
													resConnID, clientHostName, getUserName());
			try {
				cmd = (BCmdLockedRes)connector.execute(cmd, "BAppServer");
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			if (cmd.result) {
				return null;
			}
			else if (cmd.ownerProperties != null) {
				return cmd.ownerProperties;
			}
		}

		Properties p = new Properties();
		p.put("SERVICE_ID", "B_LOCKED_RES");
		p.put("EVENT_TYPE", "ERROR");
		return p;
	}

	// single resource access
	private synchronized Properties lock(String group, String resource) {
		// Operation code 0 locks one resource; code 2 locks several.
		return lock(0, group, resource, null);
	}

	// multiple resource access
	private synchronized Properties lock(String group, String[] resources) {
		return lock(2, group, null, resources);
	}

	private boolean unlock(int operationType, String group, String resource, String[] resources) {
		if (connector != null && testLockParams(group, resource, resources)) {
			BCmdLockedRes cmd = new BCmdLockedRes(operationType,
													group, resource, resources, resConnID,
													null, null);
			try {
				cmd = (BCmdLockedRes)connector.execute(cmd, "BAppServer");
			}
			catch(Exception e) {
				e.printStackTrace();
			}

			return cmd.result;
		}
		
		return false;
	}

	// single resource release
	private synchronized boolean unlock(String group, String resource) {
		return unlock(1, group, resource, null);
	}

	// multiple resource release
	private synchronized boolean unlock(String group, String[] resources) {
		return unlock(3, group, null, resources);
	}

	// releases all resources locked through this resource manager connection
	public synchronized void unlockAll() {
		if (connector == null) {
			return;
		}
		// Code 4 with no group or resource asks the server to release everything held under this
		// resConnID; the server's result is not checked.
		BCmdLockedRes cmd = new BCmdLockedRes(4,
												null, null, null, resConnID,
												null, null);
		try {
			cmd = (BCmdLockedRes)connector.execute(cmd, "BAppServer");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Lock queries and requests delegate to BCenter's synchronized methods. The event helpers read
	 * the same property keys that updateData reads from lock events.
	 */
	private class BRC implements BResourceControl {
		public HashMap getLockedResources(String group) {
			return BCenter.this.getLockedResources(group);
		}
		public boolean isLocked(String group, String resource) {
			return BCenter.this.isLocked(group, resource);
		}
		public Properties getOwnerProperties(String group, String resource) {
			return BCenter.this.getOwnerProperties(group, resource);
		}
		public Properties lock(String group, String resource) {
			return BCenter.this.lock(group, resource);
		}
		public Properties lock(String group, String[] resources) {
			return BCenter.this.lock(group, resources);
		}
		public boolean unlock(String group, String resource) {
			return BCenter.this.unlock(group, resource);
		}
		public boolean unlock(String group, String[] resources) {
			return BCenter.this.unlock(group, resources);
		}
		public boolean isResourceControlEvent(Properties p) {
			return p.getProperty("SERVICE_ID", "").equals("B_LOCKED_RES");
		}
		public boolean isLockEvent(Properties p) {
			return p.getProperty("EVENT_TYPE", "").equals("LOCK_EVENT");
		}
		public boolean isUnLockEvent(Properties p) {
			return p.getProperty("EVENT_TYPE", "").equals("UNLOCK_EVENT");
		}
		public String getGroupName(Properties p) {
			return p.getProperty("GROUP_NAME");
		}
		public String getResourceName(Properties p) {
			return p.getProperty("RESOURCE_NAME");
		}
		/**
		 * Reads "USER_NAME" from an event's properties, which is unrelated to BCenter.getUserName,
		 * the logged-in user.
		 */
		public String getUserName(Properties p) {
			return p.getProperty("USER_NAME");
		}
		public String getHostName(Properties p) {
			return p.getProperty("HOST_NAME");
		}
	}
}
