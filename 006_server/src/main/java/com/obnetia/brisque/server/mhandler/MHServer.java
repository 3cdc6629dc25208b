/*
 * Runs the message-handler server, which takes UDP datagrams, handles each by the decimal digit in
 * its first character, and keeps a bounded text log of handled messages. The constructor reads a
 * properties file, opens or rebuilds the log file, binds an RMI MessageLoader and records a clock
 * offset; any failure ends the process with exit code 2. Display messages are logged and forwarded
 * to listeners, answered at once, or held by a TimerBox until an admin reply or the timeout
 * arrives. Every log write goes through updateLogFile, which replaces the trailing epilog line.
 * The static raf, logFileArray and currentMsgAmount are shared by all writers and are only touched
 * while riproFileLock is held.
 */
package com.obnetia.brisque.server.mhandler;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.server.shared.Listener;
import com.obnetia.brisque.server.shared.UDPSocketConnectorServer;
import com.obnetia.brisque.server.shared.XMLRegistry;
import com.obnetia.brisque.server.shared.mhandler.Lock;
import com.obnetia.brisque.server.shared.mhandler.MHMessage;
import com.obnetia.brisque.server.shared.mhandler.MessageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.Socket;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Supplies its property keys to UDPSocketConnectorServer through the getters below and receives
 * each incoming packet in processDatagram.
 */
public class MHServer extends UDPSocketConnectorServer {
	/**
	 * Request codes are read from the first datagram character with Character.digit, so only 0 to
	 * 9 can arrive; codes with no case here are ignored.
	 */
	static final int MSG_REQUEST = 1; // client
	static final int MSG_DISPLAY = 2; // client
	static final int MSG_REPLY = 3; // Admin
	static final int MSG_LOG = 4; // client
	static final int MSG_TIMEOUT_EXPIRED = 5; // client
	static final int PROPERTY_CHANGE = 6; // Administration client

	/**
	 * Log file layout: a startLog line, then messages each running from msgStart to msgEnd, then
	 * the epilog immediately followed by the message count, e.g. "!END MESSAGES12".
	 */
	public static final String startLog = "!START MESSAGES1.0";
	public static final String msgStart = "!:: Start ::"; // Start of message
															// marker
	public static final String msgEnd = "!:: End ::"; // End of message marker
	public static final String eom = ":: eom ::";// End of message text
	public static final String epilog = "!END MESSAGES"; // End of log file
															// marker
	public static final String user = "[:-)"; // User Name marker

	/**
	 * configfile_property is a JVM system property naming the properties file; every other key
	 * below is looked up inside that file.
	 */
	public static final String configfile_property = "brisque.server.config.path";
	public static final String messages_property = "brisque.server.mh.messages.file";
	public static final String catalogs_property = "brisque.server.mh.catalog.directory";
	public static final String logfile_property = "brisque.server.mh.log.file";
	public static final String register_property = "brisque.server.mh.register.file";
	public static final String msgAmount_property = "brisque.server.mh.messages.file.maxSize";
	public static final String clip_property = "brisque.server.mh.messages.file.clippedSize";
	public static final String port_property = "brisque.server.mh.port";
	public static final String queryTimeout_prop = "brisque.server.mh.queryTimeout";
	public static final String threadPool_prop = "brisque.server.mh.threadPool";
	public static final String incomDataPool_prop = "brisque.server.mh.incomingDataPool";
	public static final String rmiRegistryPort_prop = "brisque.server.rmiregistry.port";
	public static final String mvFilterStorDir_prop = "brisque.server.mv.filter.storeDirectory";
	public static final String mhDebug_prop = "brisque.server.mh.debug";
	public static final String msgTimeout_prop = "brisque.server.mh.messages.timeout";

	private static final SimpleDateFormat formatter = new SimpleDateFormat(
			"d-MMMMM-yyyy H:mm:ss");

	private static String riproMsgFileName;
	/**
	 * A log file that fails to load is renamed to this path so a fresh empty one can be created.
	 */
	private static String riproMsgCorruptedBackUp = "/eltezo/version/logs/ripro_messages.currupted";
	private static String registerFile;
	private static String catalogsPath;
	/**
	 * Once the log holds maxMsgAmount messages, the oldest are dropped down to clippedAmount;
	 * setClippedAmount rejects clippedAmount >= maxMsgAmount.
	 */
	private static int maxMsgAmount;
	private static int clippedAmount;
	protected static String filterStorDirectoty;
	/**
	 * The whole log file is read into this buffer under the lock; it is sized at 1400 bytes per
	 * message of capacity.
	 */
	public static byte[] logFileArray;
	private static MessageLoader mloader;

	/**
	 * Recently issued message ids, used by generateMessageId to keep ids distinct within one
	 * millisecond.
	 */
	private Vector lastMessageIds = new Vector(10);
	public static volatile RandomAccessFile raf;
	private static volatile int currentMsgAmount;
	/**
	 * Pending TimerBox objects for messages awaiting an admin reply; every access synchronizes on
	 * the vector itself.
	 */
	protected Vector timerBoxes;
	private int msgTimeout = 10; // overridden by msgTimeout_prop from the
	// properties file
	public static Lock riproFileLock;
	/**
	 * Milliseconds between the time reported by the system date command and the JVM clock; if the
	 * command output fails to parse it is minus the current time.
	 */
	static long timeOffset;

	/**
	 * Implemented in the MHServer_JNIDLL library loaded by the constructor; processMessageRequest
	 * treats a result starting with "MH_EXCEPTION" as an error.
	 */
	private native String getMessageFromCatalog(String catalogsPath,
			int catalogId, int messageId);


	protected XMLRegistry createRegistry() {
		return new MHRegistry(this);
	}


	/**
	 * These getters hand the base class the keys under which it finds its own settings.
	 */
	protected String getConfigFilePathProperty() {
		return configfile_property;
	}


	protected String getDebugProperty() {
		return mhDebug_prop;
	}


	protected String getLogFilePathProperty() {
		return logfile_property;
	}


	protected String getRegistryPathProperty() {
		return register_property;
	}


	protected String getClientQueryTimeoutProperty() {
		return queryTimeout_prop;
	}


	protected String getPortNumberProperty() {
		return port_property;
	}


	protected String getThreadPoolProperty() {
		return threadPool_prop;
	}


	protected String getIncomminDataPoolProperty() {
		return incomDataPool_prop;
	}


	/**
	 * setMessageAmount must run before setClippedAmount, because the clip check compares against
	 * maxMsgAmount. Registrator request 0 calls this again, which re-reads only these three
	 * values.
	 */
	private Properties loadServerProperties() throws Exception {
		Properties props = new Properties();
		props.load(new FileInputStream(
				System.getProperty(getConfigFilePathProperty())));
		String prop = props.getProperty(msgAmount_property);
		setMessageAmount(prop);
		prop = props.getProperty(clip_property);
		setClippedAmount(prop);
		prop = props.getProperty(msgTimeout_prop);
		setMsgsTimeout(prop);
		return props;
	}

	/**
	 * Order matters: the native library loads first, the lock exists before
	 * setRiproMessagesLogFile locks it, and the log is ready before the RMI loader is bound.
	 */
	public MHServer() {
		try {
			System.loadLibrary("MHServer_JNIDLL");
			Properties props = loadServerProperties();
			riproFileLock = new Lock();
			String prop = props.getProperty(messages_property);
			try {
				setRiproMessagesLogFile(prop);
			} catch (Throwable t) {
				riproFileLock.unlock(); // don't leave the file locked
				log(t);
				File f = new File(riproMsgFileName);
				File cf = new File(riproMsgCorruptedBackUp);
				// Renaming the unreadable file away lets the second call below find no file, so it
				// writes a new header with a count of 0.
				f.renameTo(cf);
				log("Corrupted ripro_messages file dumped to "
						+ riproMsgCorruptedBackUp);
				setRiproMessagesLogFile(prop);
			}
			prop = props.getProperty(catalogs_property);
			setRiproMessagesCatalogs(prop);
			prop = props.getProperty(mvFilterStorDir_prop);
			setFilterStorDirectory(prop);
			prop = props.getProperty(rmiRegistryPort_prop);
			runRMIMesssageLoader(prop);
			timerBoxes = new Vector();
			// Example: if date reports 1000 ms later than the JVM clock, timeOffset is 1000.
			long time = execDateAndGetTime();
			long currentTimeInMilliseconds = System.currentTimeMillis();
			timeOffset = time - currentTimeInMilliseconds;
		} catch (Throwable t) {
			// A BindException reaching here is taken to mean another instance already holds the
			// port.
			if (t instanceof java.net.BindException)
			{
				JOptionPane.showMessageDialog(null,"One instance of Message Handler is already running.","Be Attentive !!! ", JOptionPane.ERROR_MESSAGE);
			}
			log(t);
			log("process terminated");
			System.exit(2);
		}
	}


	/**
	 * Runs the server as a Runnable on its own thread and blocks until that thread ends.
	 */
	public static void main(String[] args) {
		MHServer server = null;
		try {
			server = new MHServer();
			Thread t = new Thread(server);
			t.start();
			t.join();
		} catch (Throwable e) {
			server.log(e);
			System.exit(2);
		}

	}


	/**
	 * Installs an RMISecurityManager when none is set, then binds the loader under //<local
	 * IP>:<port>/MessageLoaderAgent; rebind replaces any earlier binding with that name.
	 */
	public void runRMIMesssageLoader(String port) throws Exception {
		if (port == null)
			throw new RuntimeException(logName + " the " + rmiRegistryPort_prop
					+ " property must be set(1119).");
		if (System.getSecurityManager() == null) {
			System.setSecurityManager(new RMISecurityManager());
		}
		mloader = new MessageLoader(this);
		StringBuffer buff = new StringBuffer();
		Naming.rebind(buff.append("//").append(
				InetAddress.getLocalHost().getHostAddress()).append(":").append(
				port).append("/MessageLoaderAgent").toString(), mloader);
		log("MessageLoader bound to " + buff.toString());
	}

	/**
	 * A missing value keeps the current msgTimeout, which is 10 only if no earlier load set it; a
	 * non-numeric value throws NumberFormatException.
	 */
	public void setMsgsTimeout(String value) throws Exception {
		if (value == null) {
			log("default messages timeout will be used (10 seconds)");
			return;
		}

		msgTimeout = Integer.parseInt(value);
		log("Messages timeout=" + msgTimeout + " seconds");
	}

	/**
	 * Every message gets the same timeout, in seconds; TimerBox multiplies it by 1000 for its
	 * delay.
	 */
	public int getMsgTimeout(MHMessage msg) {
		return msgTimeout;
	}


	protected String getCustomRegistrationString() {
		return " " + msgTimeout;
	}

	/**
	 * Required; this value also sets the log buffer size at maxMsgAmount * 1400 bytes.
	 */
	public void setMessageAmount(String value) throws Exception {
		if (value == null)
			throw new RuntimeException(logName + " the " + msgAmount_property
					+ " property must be set.");
		maxMsgAmount = Integer.parseInt(value);
		log("Max ripro_messages file capacity=" + maxMsgAmount + " messages");
	}

	/**
	 * Example: with max 500, a clip value of 400 is accepted and 500 is rejected.
	 */
	public void setClippedAmount(String value) throws Exception {
		if (value == null)
			throw new RuntimeException(logName + " the " + clip_property
					+ " property must be set.");
		clippedAmount = Integer.parseInt(value);
		if (clippedAmount >= maxMsgAmount)
			throw new IllegalArgumentException(logName + " the "
					+ clip_property + " has illegal value");
		log("Clipped ripro_messages size=" + clippedAmount + " messages");
	}

	public void setRegisterFile(String path) throws RuntimeException {
		if (path == null)
			throw new RuntimeException(logName + " the " + register_property
					+ " property must be set.");
		registerFile = path;
	}

	public void setFilterStorDirectory(String path) throws RuntimeException {
		if (path == null) {
			throw new RuntimeException(logName + " the " + mvFilterStorDir_prop
					+ " property must be set.");
		}

		filterStorDirectoty = path;
	}

	/**
	 * Holds riproFileLock for the whole reload and closes any earlier handle first. A non-empty
	 * file must end with an epilog line whose count is parsed; an empty file gets a header and a
	 * count of 0.
	 */
	public void setRiproMessagesLogFile(String path) throws Exception {
		if (path == null)
			throw new RuntimeException(logName + " the " + messages_property
					+ " property must be set.");
		riproFileLock.lock();
		riproMsgFileName = path;
		if (raf != null) {
			raf.close();
		}
		raf = new RandomAccessFile(riproMsgFileName, "rw");// read-write
		// access
		long length = raf.length();

		if (length >= 1) {
			// get existing messages amount
			raf.seek(length / 2);
			String tmp = null;
			while (raf.getFilePointer() < length) {
				tmp = raf.readLine();
				if (tmp.startsWith(epilog))
					break;
			}
			// If no epilog line is found, tmp is the last line read; a parse failure here reaches
			// the constructor, which moves the file aside and retries.
			currentMsgAmount = Integer.parseInt(tmp.substring(epilog.length())
					.trim());
			log(riproMsgFileName + " contains " + currentMsgAmount
					+ " messages");
			if (currentMsgAmount > maxMsgAmount) {
				// fill logFileArray with file contents
				logFileArray = new byte[currentMsgAmount * 1400];
				clipLogFile();

				log(riproMsgFileName + " clipped to " + currentMsgAmount
						+ " messages");
			} else {
				logFileArray = new byte[maxMsgAmount * 1400];
			}
		} else {
			// create file
			createRiproMessagesLogFile(raf);
			log("empty " + riproMsgFileName + " created");
			currentMsgAmount = 0;
			logFileArray = new byte[maxMsgAmount * 1400];
		}
		riproFileLock.unlock();
	}

	/**
	 * The path is prefixed directly to catalog names, so it normally ends with a separator; see
	 * isInCatalogsDirectory.
	 */
	public void setRiproMessagesCatalogs(String path)
			throws RuntimeException {
		if (path == null)
			throw new RuntimeException(logName + " the " + catalogs_property
					+ " property must be set.");
		catalogsPath = path;
	}


	protected String getRegisterFileName() {
		return registerFile;
	}


	public int getRegistrationPort() {
		return regPort;
	}


	/**
	 * The payload is decoded as latin1. An empty datagram makes charAt(0) throw, and that
	 * exception leaves this method.
	 */
	public void processDatagram(DatagramPacket received) throws Exception {
		// getting request payload
		InetAddress clientAddr = received.getAddress();
		int clientPort = received.getPort();
		String requestString = new String(received.getData(),0,received.getLength(),"latin1");
		StringBuffer requestBuffer = new StringBuffer(requestString);
		char type_ch = requestBuffer.charAt(0);
		if (!Character.isDigit(type_ch)) {
			log("Received Datagram is out of format.");
			return;
		}
		MHMessage msg;
		int requestType = Character.digit(type_ch, 10);
		switch (requestType) {
			case MSG_REQUEST :
				String reply = processMessageRequest(requestString);
				sendBuffer(reply.getBytes(), clientAddr, clientPort);
				return;
			// Each display message gets a fresh id, and the sender's address is stored in
			// #@appAddr so a later MSG_LOG reply can be routed back. Behaviors 0 and 8 are logged
			// and notified; 2 is answered now; 4 may wait on a timer; all others are dropped.
			case MSG_DISPLAY :
				// handle notification for presentation
				msg = new MHMessage(generateMessageId(), requestBuffer);
				msg.setValueFor("#@appAddr: ", clientAddr.getHostAddress()
						+ ":" + clientPort);
				switch (msg.getBehavior()) {
					case 0 :
					case 8 :
						updateLogFile(msg);
						sendNotificationToTantalusClientsOnly(msg);
						return;
					case 2 :
						// send reply to client and notification to admin
						break;
					case 4 :
						// If the sender waits for a reply or no listener matches, behavior 4 takes
						// the immediate-reply path used by behavior 2.
						if (isProcessWaitingForResponse(msg)
								|| !doesAnybodyListeningFor(msg))
							break;
						TimerBox timer = new TimerBox(this, msg, true);
						synchronized (timerBoxes) {
							timerBoxes.add(timer);
						}
						// The timer is added to timerBoxes before it starts, so an early reply can
						// find and stop it through removeTimer.
						timer.start();
						// Retagging as MSG_LOG with this server as reply-to makes the admin's
						// answer come back through the MSG_LOG case.
						msg.getBuffer().replace(0, 1, Integer.toString(MSG_LOG));
						msg
								.setReplyTo(getReceiverPort(), InetAddress
										.getLocalHost().getHostAddress());
						sendNotification(msg);
						return;
					default :
						// do not save such messages in log-file
						// do not send notification to anybody
						return;
				}
				// send reply to Client application
				sendBuffer(msg.getBytes(), clientAddr, clientPort);
				// and notification to Admin (if anybody listening)
				msg.getBuffer().replace(0, 1, Integer.toString(MSG_LOG));
				msg
						.setReplyTo(getReceiverPort(), InetAddress
								.getLocalHost().getHostAddress());
				// When nobody listens, the server answers for the admin: it presses the default
				// button and sends the message to its own receiver port, where the MSG_LOG case
				// logs it.
				if (doesAnybodyListeningFor(msg))
					sendNotification(msg);
				else {
					// message automatically replied by Server
					msg.getBuffer().replace(0, 1, Integer.toString(MSG_LOG));
					msg.setPressedButton(msg.getDefaultButton(),
							"Message Server");
					sendBuffer(msg.getBuffer().toString().getBytes("latin1"),
							InetAddress.getLocalHost(), getReceiverPort());
				}
				break;
			// Each reply is logged and notified. If the original sender waits, the raw datagram
			// goes to the address stored in #@appAddr; otherwise the message's timer is stopped.
			case MSG_LOG :
				// handle server forwarding message to client
				msg = new MHMessage(requestBuffer);
				sendNotification(msg);
				if (isProcessWaitingForResponse(msg))
				// get application address and port from msg
				{
					StringBuffer ip = new StringBuffer();
					clientPort = msg.getAppAddr(ip);
					clientAddr = InetAddress.getByName(ip.toString());
					// redirect message to application
					sendBuffer(requestString
							.getBytes("latin1"), clientAddr, clientPort);
				} else
					// if nobody waits for a reply, remove TimerBox
					removeTimer(msg.getMsgId());
				updateLogFile(msg);
				return;
			case MSG_TIMEOUT_EXPIRED :
				msg = new MHMessage(requestBuffer);
				sendNotification(msg);
				updateLogFile(msg);
				return;
			case PROPERTY_CHANGE :
			default :
				break;
		}
	}


	/**
	 * Returns true at the first listener whose filter the message satisfies; with no listeners it
	 * returns false.
	 */
	protected boolean doesAnybodyListeningFor(MHMessage msg) {
		for (int i = 0; i < listeners.size(); i++) {
			if (msg.isSatisfied(((Listener) listeners.get(i)).getFilter()))
				return true;
		}
		return false;
	}


	/**
	 * Stops and removes only the first timer with this id. A missing id does nothing, so TimerBox
	 * and a late reply can both call it.
	 */
	protected void removeTimer(long id) {
		synchronized (timerBoxes) {
			Iterator it = timerBoxes.iterator();
			TimerBox tb = null;
			while (it.hasNext()) {
				tb = (TimerBox) it.next();
				if (tb.getId() == id) {
					tb.stop();
					it.remove();
					break;
				}
			}
		}
	}

	/**
	 * Expects whitespace-separated tokens: request type, catalog name, catalog id, message id,
	 * e.g. "1 errors.cat 3 17". Missing tokens or non-numeric ids throw out of processDatagram.
	 */
	private String processMessageRequest(String request)
			throws UnsupportedEncodingException {
		StringTokenizer st = new StringTokenizer(request);
		st.nextToken();
		String cat_name = st.nextToken();
		int cat_id = Integer.parseInt(st.nextToken());
		int msg_id = Integer.parseInt(st.nextToken());

		StringBuffer msg = new StringBuffer();
		String catalogFile = catalogsPath + cat_name;
		String retn;
		if (isInCatalogsDirectory(catalogFile))
			retn = getMessageFromCatalog(catalogFile, cat_id, msg_id);
		else
			retn = "MH_EXCEPTION: invalid catalog name";
		if (retn.startsWith("MH_EXCEPTION"))
			log(retn);
		else
			msg.append("#@msgText: ");
		msg.append(retn);
		// replace the catalog's timeout with the configured one
		String timeoutPattern = "#@ViewKey: T";
		int pos = msg.toString().indexOf(timeoutPattern);
		if (pos != -1)
			msg.replace(pos, msg.length(), timeoutPattern + msgTimeout);
		return msg.toString();
	}

	/**
	 * The base is the parent of catalogsPath + "x": "/data/cat/" gives /data/cat, but "/data/cat"
	 * gives /data. Canonical paths resolve "..", so a name like "../other" resolves outside the
	 * base and yields false.
	 */
	private static boolean isInCatalogsDirectory(String path) {
		try {
			File base = new File(catalogsPath + "x").getAbsoluteFile()
					.getParentFile();
			String basePath = base.getCanonicalPath();
			if (!basePath.endsWith(File.separator))
				basePath = basePath + File.separator;
			return new File(path).getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Formats outside the lock, then reads the whole file under it. A full log is rebuilt by
	 * cleanAndWrite; otherwise the old epilog is overwritten with the new message plus an epilog
	 * carrying the incremented count. Errors are logged, not rethrown.
	 */
	public void updateLogFile(MHMessage msg) {
		// format message
		String pattern = null;
		try {
			StringBuffer buff = formatMessageForLogFile(msg);
			riproFileLock.lock();
			raf.seek(0);
			raf.readFully(logFileArray, 0, (int) raf.length());
			if (currentMsgAmount == maxMsgAmount) {
				cleanAndWrite(buff);
				riproFileLock.unlock();
				return;
			}
			// fast implementation
			pattern = epilog + currentMsgAmount;
			// The search starts 6 bytes before where the epilog would begin if it ended the file,
			// allowing for trailing bytes such as the separator or the zero byte cleanAndWrite
			// adds.
			int pos = arrayIndexOf(logFileArray, pattern.getBytes("latin1"),
					(int) raf.length() - pattern.length() - 6);
			raf.seek(pos);
			buff.append(epilog).append(++currentMsgAmount).append(separator);
			raf.write(buff.toString().getBytes("latin1"));

		}
		catch (IOException rex) {
			log(rex.getMessage());
			log("File contents:" + new String(logFileArray) + ". can't find:"
					+ pattern + ".");
		}
		catch (Exception e) {
			log(e);
		}
		riproFileLock.unlock();
	}

	/**
	 * Example: with max 500 and clip 400, the 100 oldest messages are skipped, the remaining 400
	 * plus the new one are rewritten, and the count becomes 401.
	 */
	private void cleanAndWrite(StringBuffer buff) throws Exception {
		String str = new String(logFileArray,"latin1");
		// determine first message
		int cutPos = 0;
		// findBytePattern returns the index just past each msgEnd, so each pass continues after
		// the previous marker.
		for (int i = 0; i < maxMsgAmount - clippedAmount; i++)
			cutPos = findBytePattern(logFileArray, msgEnd.getBytes("latin1"),
					cutPos) + 1;
		// Moves cutPos past the separator that follows the last skipped msgEnd, to the start of
		// the first kept message.
		cutPos = cutPos + separator.length() - 1;
		// determine last message
		String pattern = epilog + currentMsgAmount;
		// The match end minus the pattern length gives where the old epilog starts, which is where
		// the kept text ends.
		int endPos = findBytePattern(logFileArray, pattern.getBytes("latin1"),
				cutPos)
				- pattern.length();
		currentMsgAmount = clippedAmount + 1;

		raf.seek(0);
		raf.write(startLog.getBytes("latin1"));
		raf.write(separator.getBytes("latin1"));
		raf.write(logFileArray, cutPos, endPos - cutPos);
		raf.write(buff.toString().getBytes("latin1"));
		raf.write((epilog + currentMsgAmount).getBytes("latin1"));
		raf.write(0);
		raf.setLength(raf.getFilePointer());
	}

	/**
	 * Returns the index one past the first match at or after start, or -1 if none is found.
	 */
	private int findBytePattern(byte[] buff, byte[] prn, int start) {
		for (int i = start; i < buff.length; i++) {
			for (int j = i, k = 0;; j++, k++) {
				if (prn[k] == buff[j]) {
					if (k == prn.length - 1)
						return j + 1;
				} else
					break;
			}
		}
		return -1;
	}

	/**
	 * Used at startup when the stored count already exceeds max. It keeps the newest clippedAmount
	 * messages, so the count becomes exactly clippedAmount, with no new message added.
	 */
	private static void clipLogFile() throws Exception {
		raf.seek(0);
		raf.readFully(logFileArray, 0, (int) raf.length());
		// determine first message
		String str = new String(logFileArray,"latin1");
		int cutPos = 0;
		for (int i = 0; i < currentMsgAmount - clippedAmount; i++)
			cutPos = str.indexOf(msgEnd, cutPos) + 1;

		// indexOf gives the start of msgEnd, not its end, so the marker and separator lengths are
		// added to reach the next message.
		cutPos = cutPos + msgEnd.length() + separator.length() - 1;
		// determine last message
		String pattern = epilog + currentMsgAmount;
		int endPos = str.indexOf(pattern);
		currentMsgAmount = clippedAmount;
		raf.seek(0);
		raf.write(startLog.getBytes("latin1"));
		raf.write(separator.getBytes("latin1"));
		raf.write(str.substring(cutPos, endPos).getBytes("latin1"));
		raf.write((epilog + currentMsgAmount).getBytes("latin1"));
		raf.setLength(raf.getFilePointer());
	}

	/**
	 * Unlike findBytePattern, returns the index where the match starts, or -1.
	 */
	private int arrayIndexOf(byte[] arr1, byte[] arr2, int offset) {
		for (int i = offset; i < arr1.length; i++) {
			for (int j = i, k = 0; arr1[j] == arr2[k]; j++) {
				k++;
				if (k == arr2.length)
					return i;
			}
		}
		return -1;
	}

	/**
	 * Builds one log entry: msgStart, then "!"-prefixed lines for app name, time and job name
	 * ("ripro_messages" if empty, with the user marker and name appended), one line per text
	 * token, eom, type, the pressed or default button, then msgEnd.
	 */
	private static StringBuffer formatMessageForLogFile(MHMessage msg)
			throws Exception {
		StringBuffer buff = new StringBuffer();
		buff.append(msgStart).append(separator);
		buff.append("!").append(msg.getAppName()).append(separator);
		buff.append("!").append(msg.getFormatedTime(formatter,0L)).append(separator);
		buff.append("!").append(
				msg.getJobName().length()==0?"ripro_messages":msg.getJobName());
		if(msg.getUserName()!=null) buff.append(user).append(msg.getUserName());
		// Each character of separator is a delimiter, so blank text lines disappear and every
		// token is trimmed.
		StringTokenizer st = new StringTokenizer(msg.getMsgText(), separator);
		while (st.hasMoreTokens()) {
			buff.append(separator).append("!").append(st.nextToken().trim());
		}
		buff.append(eom).append(separator);
		buff.append("!").append(msg.getMsgType()).append(separator);
		// if timeout is expired, pressed button is automatically set to default
		// button
		buff.append("!").append(
				msg.getPressedButton() == null ? msg.getDefaultButton() : msg
						.getPressedButton()).append(separator);
		buff.append(msgEnd).append(separator);
		return buff;
	}

	/**
	 * Writes the header and "!END MESSAGES0", using the platform default charset.
	 */
	private static void createRiproMessagesLogFile(RandomAccessFile raf)
			throws IOException {
		StringBuffer buff = new StringBuffer();
		buff.append(startLog).append(separator);
		buff.append(epilog).append(0).append(separator); // 0 messages file
		raf.write(buff.toString().getBytes());
	}


	/**
	 * Example: type 'I', behavior 0 and one button gives false; type 'Q', or two buttons, gives
	 * true.
	 */
	public static boolean isProcessWaitingForResponse(MHMessage msg) {
		return (msg.getMsgType() != 'I' && msg.getMsgType() != 'W')
				|| msg.getBehavior() == 2
				|| msg.getButtonLabels().size() != 1;
	}

	/**
	 * Uses the current millisecond and raises it by one when it equals a recently stored id, so
	 * two messages in the same millisecond get different ids.
	 */
	private long generateMessageId() {
		long sys_time = System.currentTimeMillis();
		int length = lastMessageIds.size();
		for (int i = 0; i < length; i++)
			if (((Long) lastMessageIds.get(i)).longValue() == sys_time) {
				i = 0;
				++sys_time;
			}
		lastMessageIds.add(length, new Long(sys_time));
		if (length > 10)
			lastMessageIds.remove(0);
		return sys_time;
	}


	/**
	 * Request 0 reloads the size and timeout values from the properties file; other codes are
	 * ignored.
	 */
	protected void processRegistratorRequest(int request, Socket s)
			throws Exception {
		switch (request) {
			case 0 :
				loadServerProperties();
				break;
		}
	}

	/**
	 * Parses the output of the system date command with the pattern "E MMM d HH:mm:ss z yyyy"; if
	 * parsing fails, it returns 0.
	 */
	public static long execDateAndGetTime()
	{
		String s = com.obnetia.brisque.common.util.BUtils.execAndGetOutput("date");
		SimpleDateFormat sdf = new SimpleDateFormat("E MMM d HH:mm:ss z yyyy");
		Date d = null;
		try{
					d = sdf.parse(s);
		}catch(java.text.ParseException e){}
		return d!=null?d.getTime():0;
	}
}
