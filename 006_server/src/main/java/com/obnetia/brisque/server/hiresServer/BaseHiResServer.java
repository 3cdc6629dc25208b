/*
 * Serves high-resolution preview sessions. A static factory reads the first line from an incoming
 * socket, or main reads it from arguments, fills a LoaderRequest with input files, job ticket data
 * and client streams, and then picks the imposition or non-imposition subclass. Each server runs
 * processFirstRequest. processRequests then reads newline-terminated commands from the client
 * stream and queues them for a RequestThread worker, which handles them in arrival order through
 * handleRequest. Clear, layout-switch and exit commands are acted on directly in the reading loop
 * instead of being queued. Replies use big-endian integer headers and latin1 text, and exit status
 * text goes back on the calling socket.
 */
package com.obnetia.brisque.server.hiresServer;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.jobAnalyzerJNI.JobAnalyzerJNI;
import com.obnetia.brisque.common.jni.raster2Buffer.BufferProperties;
import com.obnetia.brisque.common.preview.previewData.RectangleD;
import com.obnetia.brisque.server.jpegLoader.JPEGLoaderThread;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.SocketException;
import java.util.LinkedList;

/**
 * Subclasses supply processFirstRequest and cleanup, and loaderRequest must be non-null before
 * run, because run and processRequests read its sockets and streams.
 */
public abstract class BaseHiResServer extends Thread {

	/**
	 * The router is always reached on this fixed port; only its host varies.
	 */
	private static final int PRV_ROUTER_PORT = 5996;

	private static final String PRV_ROUTER_HOST = "PRV_ROUTER_HOST";

	/**
	 * Field tags that split launcher and marker lines; each tag's text, trailing space included,
	 * is skipped before its value is read.
	 */
	private static final String jtNameField = "#@jtName: ";

	private static final String instanceField = "#@instance: ";

	private static final String markerField = "marker: ";

	private static final String userIDField = "#@userId: ";

	private static final String prvHostField = "#@prvHost: ";

	private static final String prvPortField = "#@prvPort: ";

	private static final int JT_FAILED = 0;

	private static final int JT_OK = 1;

	private static final int JT_HOLD = 2;

	private static final int JT_ABORT = 4;

	/**
	 * Blocks for one byte from the calling stream. If that read fails, for example because the
	 * caller closed its socket, it closes the client socket, so the client read in processRequests
	 * fails and the session loop ends. A byte received normally just ends the listener.
	 */
	public class CallingStreamListener extends java.lang.Thread {
		private Socket clientSocket;

		private DataInputStream callingStream;

		public CallingStreamListener(Socket clientSocket, DataInputStream callingStream) {
			this.clientSocket = clientSocket;
			this.callingStream = callingStream;
		}

		public void run() {
			try {
				callingStream.readByte();
				System.out.println("CallingStreamListener received byte");
			} catch (Exception e) {
				System.out.println("Socket from HiresThread closed!");
				try {
					clientSocket.close();
				} catch (Exception e1) {
				}
			}
		}
	}

	/**
	 * Worker that handles queued request lines one at a time and polls every sleepTime
	 * milliseconds when idle.
	 */
	public class RequestThread extends java.lang.Thread {
		BaseHiResServer hiresServer;

		int sleepTime;

		LinkedList funcQueue;

		/**
		 * These flags are set by other threads through finish and clear and read in the loop, so
		 * they are volatile to make changes visible without locking.
		 */
		volatile boolean finish;

		volatile boolean clearingQueue;

		/**
		 * Starts true, so waitFor returns at once if nothing was ever queued.
		 */
		volatile boolean sleeping;

		public RequestThread(BaseHiResServer inHiresServer, int inSleepTime) {
			funcQueue = new LinkedList();
			finish = false;
			clearingQueue = false;
			sleeping = true;

			hiresServer = inHiresServer;
			sleepTime = inSleepTime;
		}

		public void run() {
			while (!finish) {
				if (!isQueueEmpty() && !clearingQueue) {
					try {
						// Cleared before popping and set again only after handleRequest returns,
						// so waitFor treats a request that is still running as busy.
						sleeping = false;
						String line = pop();
						if (line != null) {
							String msgType = getRequestType(line);
							hiresServer.handleRequest(msgType, line);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						sleeping = true;
						sleep(sleepTime);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		/**
		 * push adds at the head and pop removes from the tail, so lines are handled first in,
		 * first out: pushing A then B pops A first.
		 */
		public synchronized void push(String request) {
			funcQueue.addFirst(request);
		}

		private synchronized boolean isQueueEmpty() {
			return funcQueue.isEmpty();
		}

		private synchronized String pop() {
			if (funcQueue.isEmpty()) {
				return null;
			}
			return (String) funcQueue.removeLast();
		}

		private synchronized void clear() {
			clearingQueue = true;
			funcQueue.clear();
			clearingQueue = false;
		}

		public void finish() {
			finish = true;
		}

		/**
		 * Returns only once the queue is empty and the worker is back in its idle sleep, polling
		 * at the same interval as the worker.
		 */
		public void waitFor() {
			while (!isQueueEmpty() || !sleeping) {
				try {
					Thread.currentThread().sleep(sleepTime);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private int progInd = 0;

	/**
	 * Makes processRequests set the progress indicator once, on the first line received.
	 */
	private boolean firstTime = true;

	protected LoaderRequest loaderRequest = null;

	/**
	 * Set from main's second argument; it is the router host when the system property is unset and
	 * there is no launcher socket.
	 */
	protected static String localHostAddress;

	protected RequestThread requestThread = null;

	/**
	 * Set when a CLEAR_REQUESTS line arrives and never reset in this class.
	 */
	protected boolean clearRequests = false;

	/**
	 * Returns null only when a launcher line fails to parse. Any other exception is printed and
	 * the server is still built. A null or empty first line leaves no input file, which selects
	 * ImpoHiResServer.
	 */
	public static BaseHiResServer create(Socket socket) {

		DataInputStream dis = null;
		LoaderRequest ldrRequest = new LoaderRequest();

		String line = new String();
		try {
			dis = new DataInputStream(socket.getInputStream());
			// Reads without buffering so that no bytes past the first line are consumed, because
			// the same stream is stored below for later reads.
			line = readUnbufferedLine(dis);
		} catch (Exception e) {
			if (!(e instanceof SocketException))
				e.printStackTrace();
			line = null;
		}

		try {
			if (line != null && line.indexOf("Create New Imposition") != -1) {
				////// Create new imposition ////////
				ldrRequest.jtlSocket = socket;
				ldrRequest.fromCallingSocketStream = dis;
				ldrRequest.toCallingSocketStream = new DataOutputStream(socket.getOutputStream());
				int pos1 = line.indexOf(':');
				int pos2 = line.lastIndexOf(':');
				String user = line.substring(pos1 + 1, (pos2 - 1));
				String ip = line.substring(pos2 + 1);

				getPreviewClient(user, ldrRequest, ip);
			}

			else if (line != null && line.length() > 0) {
				System.out.println(line);
				int pos1 = line.indexOf(markerField);
				// A marker line carries one file path after the tag. Calling and client streams
				// are the same socket here, so run starts no listener.
				if (pos1 != -1) // marker file exits
				{
					String[] inputFiles = new String[1];

					inputFiles[0] = line.substring(pos1 + markerField.length());
					System.out.println("Set input file : " + inputFiles[0]);

					ldrRequest.setInputFile(inputFiles);

					ldrRequest.cltSocket = socket;

					ldrRequest.setMarkerFlag(true);

					ldrRequest.fromCallingSocketStream = dis;
					ldrRequest.toCallingSocketStream = new DataOutputStream(socket.getOutputStream());
					ldrRequest.toClientStream = ldrRequest.toCallingSocketStream;
					ldrRequest.fromClientStream = ldrRequest.fromCallingSocketStream;

				} else // no marker file
				{
					// A launcher line keeps the launcher socket for exit replies.
					// getLauncherArguments may then replace the client streams with a connection
					// to the preview client.
					ldrRequest.jtlSocket = socket;
					ldrRequest.fromCallingSocketStream = dis;
					ldrRequest.toCallingSocketStream = new DataOutputStream(socket.getOutputStream());
					ldrRequest.toClientStream = ldrRequest.toCallingSocketStream;
					ldrRequest.fromClientStream = ldrRequest.fromCallingSocketStream;

					if (getLauncherArguments(line, ldrRequest) == false) {
						return null;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (isImpoJobToPreview(ldrRequest)) {
			System.out.println("create ImpoHiResServer");
			return new ImpoHiResServer(ldrRequest);
		} else {
			System.out.println("create SciJobHiResServer");
			return new SciJobHiResServer(ldrRequest);
		}
	}

	/**
	 * Reads bytes up to '\n' and drops one trailing '\r'. It returns null only when the stream
	 * ends before any byte, and returns a partial last line otherwise. Bytes become characters by
	 * the platform default charset.
	 */
	private static String readUnbufferedLine(DataInputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1 && b != '\n')
			buf.write(b);
		if (b == -1 && buf.size() == 0)
			return null;
		byte[] bytes = buf.toByteArray();
		int len = bytes.length;
		if (len > 0 && bytes[len - 1] == '\r')
			len--;
		return new String(bytes, 0, len);
	}

	/**
	 * Reads one line through a fresh buffered reader; it returns null at end of stream or on any
	 * error, and prints errors other than SocketException.
	 */
	public static String getSocketLine(Socket socket) {
		DataInputStream dis = null;
		String line = null;
		try {
			dis = new DataInputStream(socket.getInputStream());
			BufferedReader buffReader = new BufferedReader(new InputStreamReader(dis));
			line = buffReader.readLine();

		} catch (Exception e) {
			if (!(e instanceof SocketException))
				e.printStackTrace();
			line = null;
		}

		return line;
	}

	protected static boolean getLauncherArguments(String line, LoaderRequest ldrReq) {
		int instance = 0, pos2;
		int pos1 = line.indexOf(jtNameField);

		if (pos1 == -1) {
			System.out.println("pos1 failed");
			return false;
		} else {
			pos1 += jtNameField.length();
			pos2 = line.indexOf(instanceField, pos1);

			if (pos2 == -1) {
				System.out.println("pos2 failed");
				return false;
			} else {
				String jtName = line.substring(pos1, pos2);
				instance = Integer.parseInt(line.substring(pos2 + instanceField.length()));

				BJobTicket bjt = new BJobTicket();
				bjt.parse(jtName);

				int numTries = 0;
				String[] list;

				list = bjt.getStepParams("preview", instance);
				// Re-parses a fresh ticket up to two more times when the preview step has no
				// parameters: numTries 0 and 1 retry, and 2 stops, for three attempts in all.
				while ((list == null || list.length == 0) && numTries++ < 2) {
					System.out.println("------------ Parse of jt failed trying again -------------");
					bjt.closeJT();

					bjt = new BJobTicket();
					bjt.parse(jtName);
					list = bjt.getStepParams("preview", instance);
				}

				if (list == null || list.length == 0) {
					System.out.println("------------No StepParams in jt-------------");
					return false;
				}

				for (int i = 0; i < list.length; i++) {
					System.out.println("Set input file : " + list[i]);
				}

				ldrReq.setInputFile(list);
				ldrReq.setJtName(jtName);
				ldrReq.setJtInstance(instance);

				// This value is the next step after preview, which sendRPAOpeningLine compares
				// with "" to pick LAST_STEP or MIDDLE_STEP.
				ldrReq.setNextStep(bjt.getNextStepName("preview", instance));

				// get user name from jt
				bjt.setToStep("JobTicketDescriptionAppl", 0);
				bjt.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
				String user = bjt.getAttrHandler().getText("UserName", false);
				String ip = bjt.getAttrHandler().getText("IPAddress", false);
				String path = bjt.getAttrHandler().getText("JobTicketDataFilePath", false);

				// Only the first file is checked. If it has no '/', every input file name is
				// prefixed with the ticket's data file path, giving path + "/" + name.
				if (list[0].indexOf('/') == -1) {
					String[] files = ldrReq.getInputFile();
					for (int i = 0; i < files.length; i++) {
						files[i] = path + "/" + files[i];
					}
				}
				bjt.closeJT();

				getPreviewClient(user, ldrReq, ip);
				return true;
			}
		}
	}

	/**
	 * The router host is the PRV_ROUTER_HOST system property, or else the local address of the
	 * launcher socket, or else localHostAddress. IO errors are printed, and the client streams are
	 * then left as they were.
	 */
	protected static void getPreviewClient(String user, LoaderRequest ldrReq, String ip) {
		// open socket to PRV_ROUTER, send a request and read the port number
		// from its reply, then set up the connection to the preview client

		String prvRouterHostName = System.getProperty(PRV_ROUTER_HOST);
		if (prvRouterHostName == null) {
			if (ldrReq.jtlSocket != null)
				prvRouterHostName = ldrReq.jtlSocket.getLocalAddress().getHostAddress();
			else
				prvRouterHostName = localHostAddress;
		}

		try {
			System.out.println(prvRouterHostName);
			Socket s = new Socket(prvRouterHostName, PRV_ROUTER_PORT);

			// open stream on socket for writing

			DataOutputStream dos = new DataOutputStream(s.getOutputStream());

			String buffer = "1";

			byte[] bytes = buffer.toString().getBytes("latin1");

			dos.write(bytes, 0, bytes.length);
			dos.flush();

			DataInputStream in = new DataInputStream(s.getInputStream());
			byte[] readBytes = new byte[200];
			in.read(readBytes);
			String line = new String(readBytes);
			int pos1 = line.indexOf(' ');
			// The reply must begin with a number followed by a space. A reply of "5000 ..." gives
			// routerPort 5000.
			int routerPort = (new Integer(line.substring(0, pos1))).intValue();

			getDataFromPRVRouter(routerPort, prvRouterHostName, user, ldrReq, ip);

		} catch (IOException e) {
			System.out.println("getPreviewClient");
			e.printStackTrace();
		}
	}

	protected static void getDataFromPRVRouter(int routerPort, String prvRouterHostName, String user,
			LoaderRequest ldrReq, String ip) {

		try {
			// The client socket and both client streams are replaced by a connection to the user's
			// remote preview at the given ip.
			ldrReq.cltSocket = JPEGLoaderThread.setUpConnectionToRemotePreview(user, ip);
			ldrReq.toClientStream = new DataOutputStream(ldrReq.cltSocket.getOutputStream());
			ldrReq.fromClientStream = new DataInputStream(ldrReq.cltSocket.getInputStream());

		} catch (Exception e) {
			System.out.println("getDataFromPRVRouter");
			e.printStackTrace();

		}
	}

	/**
	 * Marker requests are never impositions. A request with no input files always is. Otherwise
	 * the first file's type from the JNI analyzer decides.
	 */
	public static boolean isImpoJobToPreview(LoaderRequest ldrReq) {
		if (ldrReq.getMarkerFlag()) {
			return false;
		}

		if (ldrReq.getInputFile() == null) {
			return true;
		}

		try {
			JobAnalyzerJNI jni = new JobAnalyzerJNI();
			String[] inputFiles = ldrReq.getInputFile();

			System.out.println("inputFiles size = " + inputFiles.length);

			System.out.println("isImpoJobToPreview - input File = " + inputFiles[0]);

			int fileType = jni.getFileType(inputFiles[0]);
			// file types 0 and 2 are previewed as impositions
			if (fileType == 0 || fileType == 2) {
				return true;
			}

		} catch (Throwable e) {
			System.out.println("isImpoJobToPreview");
			e.printStackTrace();

		}
		return false;
	}

	protected abstract void cleanup();

	/**
	 * Runs a full session. If the first request fails, the calling side is sent FAIL_ON_EXIT.
	 * Otherwise requests are served until the client stream ends, then the launcher socket is
	 * closed, cleanup runs, and the worker is told to stop.
	 */
	public void run() {
		try {
			if (processFirstRequest()) {
				// The streams differ only when a separate calling socket exists, so that socket is
				// watched for closure.
				if (loaderRequest.fromCallingSocketStream != loaderRequest.fromClientStream)
					new CallingStreamListener(loaderRequest.cltSocket, loaderRequest.fromCallingSocketStream).start();
				processRequests();

				if (loaderRequest.jtlSocket != null)
					loaderRequest.jtlSocket.close();
				cleanup();
				requestThread.finish();
				requestThread = null;
			} else {
				handleExitRequest("FAIL_ON_EXIT");
			}
		} catch (Throwable e) {
			System.out.println("run - processRequests");
			e.printStackTrace();
		}
	}

	/**
	 * Serves requests on streams already set up, as after a layout switch. Unlike run, it does not
	 * close the launcher socket.
	 */
	public void startProcessRequests() {
		try {
			processRequests();

			cleanup();
			requestThread.finish();
			requestThread = null;
		} catch (Throwable e) {
			System.out.println("run - startProcessRequests");
			e.printStackTrace();
		}
	}

	/**
	 * Sends a two-line header such as "1 RASTER_PREVIEW LAST_STEP u=mm w=<width> h=<height>
	 * pgsAmnt=3 page=0", then "<jobPath>%@%<jtName>", both in latin1. Errors are printed, not
	 * thrown.
	 */
	public void sendRPAOpeningLine(String jobPath, RectangleD pageDim, int numberOfPages) {
		try {

			StringBuffer buffer = new StringBuffer();
			buffer.append("1 RASTER_PREVIEW ");

			if (loaderRequest.getNextStep().equals(""))
				buffer.append("LAST_STEP");
			else
				buffer.append("MIDDLE_STEP");

			buffer.append(" u=").append("mm");
			buffer.append(" w=").append(pageDim.getWidth());
			buffer.append(" h=").append(pageDim.getHeight());
			buffer.append(" pgsAmnt=").append(numberOfPages);
			buffer.append(" page=").append(0).append("\n");

			String jt = loaderRequest.getJtName();
			buffer.append(jobPath + "%@%" + jt);
			buffer.append("\n");

			System.out.println(buffer);
			byte[] bytes;
			bytes = buffer.toString().getBytes("latin1");

			loaderRequest.toClientStream.write(bytes, 0, bytes.length);
			loaderRequest.toClientStream.flush();

		} catch (Exception e) {
			System.out.println("sendRPAOpeningLine");
			e.printStackTrace();

		}
	}

	protected abstract boolean processFirstRequest() throws Exception;

	/**
	 * Starts a worker that polls every 30 ms, then reads lines until end of stream, a read error,
	 * an exit or layout switch, or an unexpected exception.
	 */
	public void processRequests() {

		requestThread = new RequestThread(this, 30);
		requestThread.start();

		String line = new String();
		BufferedReader buffReader = new BufferedReader(new InputStreamReader(loaderRequest.fromClientStream));

		while (true) {
			try {
				line = buffReader.readLine();
			} catch (Exception e) {
				if (!(e instanceof SocketException))
					e.printStackTrace();
				line = null;
			}

			if (line == null) {
				break;
			}

			// Synchronized so that only the first line sets the progress indicator, even if this
			// object is used from another thread.
			synchronized (this) {
				if (firstTime == true) {
					JobAnalyzerJNI.setProgressIndicator("preview", loaderRequest.getJtName());

					firstTime = false;
				}
			}

			try {
				System.out.println(line);

				if (line.length() > 0) {
					System.out.println("String from server: " + line);
					String msgType = getRequestType(line);

					// Empties the queue and sets the flag. The line itself is never queued.
					if (msgType.equals("CLEAR_REQUESTS")) {
						requestThread.clear();
						clearRequests = true;
					}

					// Hands the session to a new imposition server on the same request. It first
					// waits for queued work to finish, stops this worker, and writes the 4-byte
					// value 10 (00 00 00 0A) to the client, then lets the new server read the
					// remaining lines.
					if (msgType.equals("SWITCH_TO_LAYOUT")) {

						ImpoHiResServer hiresServer = new ImpoHiResServer(loaderRequest);

						requestThread.waitFor();

						requestThread.finish();
						loaderRequest.toClientStream.write(getIntInBytes(10));
						loaderRequest.toClientStream.flush();
						hiresServer.startProcessRequests();
						break;

					}

					else if (msgType.equals("CONTINUE_ON_EXIT") || msgType.equals("HOLD_ON_EXIT")
							|| msgType.equals("ABORT_ON_EXIT")) {
						handleRequest(msgType, line);
						break;
					}

					if (!msgType.equals("CLEAR_REQUESTS")) {
						requestThread.push(line);
					}
				}

			} catch (Throwable ex) {
				System.out.println("exception");
				ex.printStackTrace();
				break;
			}
		}
	}

	/**
	 * The base class only handles the three exit commands; any other type does nothing here.
	 */
	protected void handleRequest(String msgType, String request) {
		if (msgType.equals("CONTINUE_ON_EXIT") || msgType.equals("HOLD_ON_EXIT") || msgType.equals("ABORT_ON_EXIT"))
			handleExitRequest(msgType);
	}

	/**
	 * Writes the exit text to the caller only when a launcher socket exists, then always closes
	 * the client socket.
	 */
	protected void handleExitRequest(String msgType) {
		try {
			if (loaderRequest.jtlSocket != null)
			{

				byte[] buff = msgType.getBytes("latin1");
				System.out.println("Write toCallingSocketStream - " + buff.length);

				loaderRequest.toCallingSocketStream.write(buff);
				loaderRequest.toCallingSocketStream.flush();
			}
			loaderRequest.cltSocket.close();
		} catch (IOException e) {
			System.out.println("handleExitRequest");
			e.printStackTrace();
		}
	}

	/**
	 * The type is the text before the first space: "CLEAR_REQUESTS x" gives "CLEAR_REQUESTS", and
	 * a line with no space is returned whole.
	 */
	private String getRequestType(String line) {
		int spacePosition = line.indexOf(" ");
		if (spacePosition >= 0)
			return line.substring(0, spacePosition).trim();
		else
			return line;
	}

	/**
	 * Fields must appear in the order w, h, crop_horiz, crop_vert, crop_width, crop_height,
	 * rotate_angle, color_mode, display_mode, and an optional selected_seps last. The corners
	 * become (x, y) and (x+width, y+height), and colorMode is shifted into the top byte, so 1
	 * becomes 16777216. It returns null on any parse error.
	 */
	protected BufferProperties getCropParams(String request) {
		try {
			int pos1 = request.indexOf(" w=") + " w=".length();
			int pos2 = request.indexOf(" h=", pos1);
			Integer w = new Integer(request.substring(pos1, pos2).trim());

			pos1 = pos2 + " h=".length();
			pos2 = request.indexOf(" crop_horiz=", pos1);
			Integer h = new Integer(request.substring(pos1, pos2).trim());

			pos1 = pos2 + " crop_horiz=".length();
			pos2 = request.indexOf(" crop_vert=", pos1);
			Double topLeftX = new Double(request.substring(pos1, pos2).trim());

			pos1 = pos2 + " crop_vert=".length();
			pos2 = request.indexOf(" crop_width=", pos1);
			Double topLeftY = new Double(request.substring(pos1, pos2).trim());

			pos1 = pos2 + " crop_width=".length();
			pos2 = request.indexOf(" crop_height=", pos1);
			Double cropWidth = new Double(request.substring(pos1, pos2).trim());

			pos1 = pos2 + " crop_height=".length();
			pos2 = request.indexOf(" rotate_angle=", pos1);
			Double cropHeight = new Double(request.substring(pos1, pos2).trim());

			pos1 = pos2 + " rotate_angle=".length();
			pos2 = request.indexOf(" color_mode=", pos1);
			Double rotateAngle = new Double(request.substring(pos1, pos2).trim());

			pos1 = pos2 + " color_mode=".length();
			pos2 = request.indexOf(" display_mode=", pos1);
			int colorMode = new Integer(request.substring(pos1, pos2).trim()).intValue();

			pos1 = pos2 + " display_mode=".length();
			pos2 = request.indexOf(" selected_seps=", pos1);
			if (pos2 == -1) {
				pos2 = request.length();
			}
			int displayMode = new Integer(request.substring(pos1, pos2).trim()).intValue();

			String selectedSeps = "";
			// When the tag is absent, indexOf gives -1, so pos1 equals the tag length (15), the
			// test fails, and selectedSeps stays "".
			pos1 = request.indexOf(" selected_seps=") + " selected_seps=".length();
			if (pos1 > " selected_seps=".length()) {
				pos2 = request.length();
				selectedSeps = request.substring(pos1, pos2).trim();
			}

			BufferProperties buffProps = new BufferProperties(topLeftX, topLeftY, (topLeftX + cropWidth), (topLeftY
					+ cropHeight), w.doubleValue(), h.doubleValue(), rotateAngle, (colorMode << 24), displayMode,
					selectedSeps);
			return buffProps;
		} catch (Exception e) {
			System.out.println("getCropParams");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Big-endian encoding: 10 becomes 00 00 00 0A.
	 */
	byte[] getIntInBytes(int myInt) {
		byte[] bytes = new byte[4];
		bytes[0] = (byte) (myInt >> 24); // msb
		bytes[1] = (byte) (myInt >> 16);
		bytes[2] = (byte) (myInt >> 8);
		bytes[3] = (byte) (myInt); // lsb
		return bytes;
	}

	/**
	 * Big-endian encoding of a long, eight bytes from most to least significant.
	 */
	byte[] getLongInBytes(long myLong) {
		byte[] bytes = new byte[8];
		bytes[0] = (byte) (myLong >> 56); // msb
		bytes[1] = (byte) (myLong >> 48);
		bytes[2] = (byte) (myLong >> 40);
		bytes[3] = (byte) (myLong >> 32);
		bytes[4] = (byte) (myLong >> 24);
		bytes[5] = (byte) (myLong >> 16);
		bytes[6] = (byte) (myLong >> 8);
		bytes[7] = (byte) (myLong); // lsb
		return bytes;
	}

	/**
	 * A header value of 0 marks a request as finished.
	 */
	protected byte[] requestCompletedHeader() {
		return getIntInBytes(0); // finished
	}

	protected void sendEndData() {
		try {
			loaderRequest.toClientStream.write(requestCompletedHeader());
		} catch (Exception e) {
			System.out.println("sendEndData");
			e.printStackTrace();
		}
	}

	/**
	 * Runs one session from the command line. The arguments are the request line with '^' standing
	 * for spaces, the local host address, and a start time in milliseconds. The session runs on
	 * the calling thread.
	 */
	public static void main(String[] args) throws Exception {
		String line = args[0];
		localHostAddress = args[1];

		line = line.replace('^', ' ');

		System.out.println("line = " + line);

		// Long.decode also accepts hex such as "0x1F"; the time difference printed is the launch
		// delay.
		long time = Long.decode(args[2]).longValue();
		System.out.println("diff time = " + (System.currentTimeMillis() - time));

		LoaderRequest ldrRequest = new LoaderRequest();

		if (line != null && line.length() > 0) {
			int pos1 = line.indexOf(markerField);
			if (pos1 != -1) // marker file exits
			{
				String[] inputFiles = new String[1];

				inputFiles[0] = line.substring(pos1 + markerField.length());
				System.out.println("Set input file : " + inputFiles[0]);

				ldrRequest.setInputFile(inputFiles);

				ldrRequest.setMarkerFlag(true);

			} else // no marker file
			{
				if (getLauncherArguments(line, ldrRequest) == false) {
					System.out.println("getLauncherArguments failed");
					return;
				}
			}
		}

		BaseHiResServer hiResServer;

		if (isImpoJobToPreview(ldrRequest)) {
			System.out.println("create ImpoHiResServer");
			hiResServer = new ImpoHiResServer(ldrRequest);

		} else {
			System.out.println("create SciJobHiResServer");
			hiResServer = new SciJobHiResServer(ldrRequest);

		}

		hiResServer.run();
	}
}
