/*
 * Serves JPEG page thumbnails of a job to a remote preview client, over a TCP connection set up
 * through a local router. run first calls processFirstRequest. That method resolves the job and
 * its first page, opens the connection, reads page size and units from an .assg file, and sends a
 * text header followed by the first thumbnail. processPageRequest then repeats: it reads a page
 * number and sends that thumbnail, until a read fails or the job has at most one page. jobName,
 * pagesAmount, currentPage, nameTemplate and the streams are shared state, filled in that order.
 */
package com.obnetia.brisque.server.jpegLoader;

import com.obnetia.brisque.server.shared.jpegLoader.JPEGRequest;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class JPEGLoaderThread extends Thread {

    byte[] buff = new byte[4096];
	JPEGRequest request;
	Socket outSock;
	
	DataOutputStream dos;
	DataInputStream dis;
	
	String jobName;
	
	int pagesAmount;
	int currentPage;
	
	String nameTemplate;
	
	/**
	 * Static filters shared by all threads; they keep no state.
	 */
	static PageNameFilter pgFilter = new PageNameFilter();
	static AssgFileFilter assgFilter = new AssgFileFilter(); 

	final static String latin1 = "latin1";

	final static String dimensionTag = "FileDimension: [";
	final static String unitsTag = "FileUnits: ";

    /**
     * Also the exclusive upper bound of the port scan in setUpConnectionToRemotePreview, so ports
     * 5970 to 5989 are tried.
     */
    static final int MH_SERVER_PORT = 5990;
    
    private static final int PRV_ROUTER_PORT = 5996;

	double pageW, pageH;
	int units;
	
    static String localIp;
    
	static {
		try {
			// Resolved once at class load; it stays null if the lookup fails.
			localIp = InetAddress.getLocalHost().getHostAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public JPEGLoaderThread (JPEGRequest request) {
		super();
		this.request = request;
	}
	

	public void run() {
		try {
			processFirstRequest(request);
		} catch (Throwable e) {
			// Runtime exceptions from setup, such as "This Job is empty." or "No free ports for
			// preview", reach the user through sendMessage; other throwables are only printed, and
			// no page loop starts.
			if (e instanceof RuntimeException) {
				sendMessage(e.getMessage(), request);
			} else {
				e.printStackTrace();
			}
			return;
		}
		while(processPageRequest());
	}



	protected void sendMessage(String text, JPEGRequest request) {
        try {
        	DatagramSocket msgSocket = new DatagramSocket();
        	StringBuffer msg = new StringBuffer();
            msg.append("2").append(' ');
            msg.append("#@classId: " + "MH");
            msg.append("#@appName: " + "JPEGPreview");
            msg.append("#@userName: ").append(request.userName);
			msg.append("#@msgText: ").append(text);
			/** Set up the button, default key, severity and view of the message */
            msg.append("#@key0: Yes#@DefKey: 0#@SevKey: W#@ViewKey: T3");

            DatagramPacket sendPacket = new DatagramPacket(msg.toString().getBytes(latin1), msg.toString().getBytes(latin1).length);
			sendPacket.setAddress(InetAddress.getLocalHost());
            
            Socket	sock = new Socket (InetAddress.getLocalHost(), MH_SERVER_PORT);
            String tmp = "1";
		    OutputStream os = sock.getOutputStream();
		    os.write(tmp.getBytes(latin1));
		    os.flush();
		    InputStream is = sock.getInputStream(); 
		    byte[] buff = new byte[100];
		    int count = is.read(buff, 0, buff.length);
		    // Drops the reply's last byte, and the port is the text before the first space; for
		    // example, "6001 ok\n" gives 6001.
		    tmp = new String(buff, 0, count-1);
		    int port = Integer.parseInt(tmp.substring(0, tmp.indexOf(' ')).trim());
		    sendPacket.setPort(port);
		    msgSocket.send(sendPacket);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * Send to client general information about job - selected page dimension,
	 * page quantity, current page
	 * @param request request to server
	 * @throws Exception if errors occur
	 */
	protected void processFirstRequest(JPEGRequest request) throws Exception {
		File page = null;
		// A ".job" path is a job directory whose ".p" entries are the pages; the first listed
		// entry is shown, and File.listFiles guarantees no order. Any other path is the page
		// itself, with its parent as the job.
		if (request.path.endsWith(".job")) {
			jobName = request.path;
			File[] pages = countPages();
			pagesAmount = pages.length;
			if (pagesAmount == 0) {
				throw new RuntimeException("This Job is empty.");
			}
			page = pages[0];
		} else {
			page = new File(request.path);
			jobName = page.getParent();
			pagesAmount = 1;
		}
		
	    // The connection opens only after the page is resolved, so an empty job fails before any
	    // port is bound.
	    outSock = setUpConnectionToRemotePreview(request.userName, request.previewHost);
	    dos = new DataOutputStream(outSock.getOutputStream());

		// Sets currentPage as a side effect, which the header below needs.
		nameTemplate = createPageThumbnailsRegExp(page, jobName);
		// The page entry is listed as a directory; the first .assg file inside it supplies the
		// dimensions.
		File[] assgFiles = page.listFiles(assgFilter);
		setPageDimensionFromAssg(assgFiles[0]);

		StringBuffer str = new StringBuffer();

		// With units 2, pageW 210.0, pageH 297.0, 3 pages and page 1 this gives "1 JPEG_PREVIEW
		// LAST_STEP u=mm w=210.0 h=297.0 pgsAmnt=3 page=1"; any other units value gives "inch".
		str.append("1 ").append("JPEG_PREVIEW").append(" LAST_STEP u=")
			.append((units == 2) ? "mm" : "inch")
			.append(" w=").append(pageW)
			.append(" h=").append(pageH)
			.append(" pgsAmnt=").append(pagesAmount);
		str.append(" page=").append(currentPage).append('\n');

		str.append(request.path).append('\n');
		
	    byte[] bytes = str.toString().getBytes(latin1);
	    dos.write(bytes, 0, bytes.length);
	    dos.flush();

        // The first thumbnail follows the header without waiting for a client request.
        sendCurrentPageToStream();
	}





	/**
	 * Binds the first free port from 5970, then asks the router at localIp:5996 for its UDP port
	 * by sending "1". It announces the user, the client IP and this host and port in a datagram,
	 * then blocks until the preview side connects back. The accepted socket is returned; the
	 * helper sockets are closed.
	 */
	public static Socket setUpConnectionToRemotePreview(String userName, String previewIp) throws Exception {
		ServerSocket ss = null; int port = 5970;
		while (port < MH_SERVER_PORT) {
			try{
				ss = new ServerSocket(port);
				break;
			}catch (IOException ioex) {
			}
			port++;
		}
		if (ss == null) {
			throw new RuntimeException("No free ports for preview");
		}


	    Socket s = new Socket(localIp, PRV_ROUTER_PORT);

	    DataOutputStream dos = new DataOutputStream(s.getOutputStream());
	    String buffer = "1";
	    byte[] bytes = buffer.toString().getBytes(latin1);
	    dos.write(bytes, 0, bytes.length);
	    dos.flush();
	    
	    DataInputStream in = new DataInputStream(s.getInputStream());	 
	    byte[] readBytes = new byte[200];   
	    // One read into a 200-byte buffer; the unread tail stays zero bytes, and only the text
	    // before the first space is parsed.
	    in.read(readBytes);
	   
	    String line = new String(readBytes);
	    int pos1 = line.indexOf(' ');
	    int routerPort = new Integer(line.substring(0, pos1));
	    
	    buffer = new StringBuffer()
        .append("#@classId: ").append("PRVRouter")
        .append("#@userName: ").append(userName)
        .append("#@userIp: ").append(previewIp)
        .append("#@prvDataSenderHost: ").append(localIp)
        .append("#@prvDataSenderPort: ").append(port).toString();
	    
	    bytes = buffer.toString().getBytes(latin1);
	    DatagramSocket dgSocket = new DatagramSocket();
	    DatagramPacket sendDGPacket = new DatagramPacket(
        	bytes, bytes.length, InetAddress.getLocalHost(), routerPort);
	    dgSocket.send(sendDGPacket);
	    // accept has no timeout, so the thread waits here until the preview side connects.
	    Socket sock = ss.accept();
	    dgSocket.close();
	    ss.close();
	    s.close();
	    return sock;
	}





	/**
	 * Looks for the first line containing "FileDimension: [", where the first number is the height
	 * and the second the width: "FileDimension: [297.0,210.0]" gives pageH 297.0 and pageW 210.0.
	 * It then reads the integer from the next "FileUnits: " line. Both substrings start at the
	 * tag's length, so each tag must begin its line.
	 */
	private void setPageDimensionFromAssg(File assg) throws Exception {
		BufferedReader rd =
			new BufferedReader(
				new InputStreamReader(
				new FileInputStream(assg)));
		String line = null;
		int pos, pos1;
		do {
			line = rd.readLine();
		} while(line.indexOf(dimensionTag) == -1);
		pos = line.indexOf(",", dimensionTag.length());
		pos1 = line.indexOf("]", pos);
		pageH = Double.parseDouble(line.substring(dimensionTag.length(), pos));
		pageW = Double.parseDouble(line.substring(pos+1, pos1));
		do {
			line = rd.readLine();
		} while(line.indexOf(unitsTag) == -1);
		units = Integer.parseInt(line.substring(unitsTag.length()).trim());
		rd.close();
	}

	private File[] countPages() {
        File job = new File(jobName);
        System.out.println("jobName: "+jobName);
        return job.listFiles(pgFilter);
	}
	
    /** sending JPEG data of the current page
     * 
     * @throws Exception
     */
    private void sendCurrentPageToStream() throws Exception {
		// Replaces every "*" with currentPage; with template "job/.thumbnail/JOB-P*.p.jpg" and
		// page 3 the file is "job/.thumbnail/JOB-P3.p.jpg".
		StringBuffer jpegName = new StringBuffer(nameTemplate);
		int indexOf;
		while ((indexOf =
				jpegName.toString().indexOf("*")) != -1) {
			jpegName.replace(indexOf, indexOf + 1, Integer.toString(currentPage));
		}

    	FileInputStream fis = new FileInputStream(jpegName.toString());

        StringBuffer header = new StringBuffer();
        // The header is "SIZE=<n>$" with n from available(), for example "SIZE=5120$", followed by
        // the raw JPEG bytes in chunks of up to 4096.
        header.append("SIZE=").append(fis.available()).append("$");
        byte[] bytes = header.toString().getBytes(latin1);
        dos.write(bytes, 0, bytes.length);
        dos.flush();

        int readed;
        do{
            readed = fis.read(buff, 0, buff.length);
            if (readed != -1) {
                dos.write(buff, 0, readed);
            }
        }while(readed != -1);

        dos.flush();
        fis.close();
    }
	
	/**
	 * Takes the page number between the last "-P" and the last ".p": "JOB-P12.p" gives currentPage
	 * 12 and the template "jobName/.thumbnail/JOB-P*.p.jpg".
	 */
	private String createPageThumbnailsRegExp(File pg, String jobName) {
		String name = pg.getName();
		// page number lies between the last "-P" and ".p"
		currentPage = Integer.parseInt(
				name.substring(
						name.lastIndexOf("-P") + 2,
						name.lastIndexOf(".p")));
		StringBuffer buff = new StringBuffer();
		buff.append(jobName).append(File.separatorChar).append(".thumbnail").append(File.separatorChar).
		append(name.substring(0, name.lastIndexOf("-P") + 2)).append("*.p.jpg"); 
		return buff.toString();
	}


	/**
	 * Returning false stops run's loop. A job of one page closes the socket at once, and any
	 * exception, including end of stream, ends the loop too.
	 */
	private boolean processPageRequest() {
		try {
			if (pagesAmount <= 1) {
				outSock.close();
				return false;
			}
        	System.out.println("ready to process request");
			// The input stream is created on the first request and reused after that.
			if (dis == null) {
				dis = new DataInputStream(outSock.getInputStream());
			}
			// Reads a 4-byte big-endian int, which becomes the number put into the thumbnail name.
			currentPage = dis.readInt();
    		sendCurrentPageToStream();
		} catch (Exception e) {
            e.printStackTrace();
            return false;
		}
		return true;
	}

}
