package com.obnetia.spire.SoNET.Connector.DexConnector;

import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.MultiConnectorsManager;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;
import com.obnetia.spire.spireutils.utils.StartupManager;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * Singleton server that binds the first free port in START_PORT..END_PORT-1 and hands each
 * accepted client to a new DexConnector on a background thread.
 */
public class DexApplicationServer implements Runnable{
	/**
	 * Ports are tried upward from here; END_PORT itself is never tried, so 7500 to 7999 gives 500
	 * candidates.
	 */
	public static final int START_PORT = 7500;
	public static final int END_PORT   = 8000;
	

    /** Holds value of property port. */
    protected int port = -1;
    
    /** Holds value of property server. */
    protected String server = "localhost";
    
    /** Socket implementation. */
    protected ServerSocket socket = null;
    
    /** Operating thread. */ 
    protected Thread t = null;
    
	// Trace logger instance
	protected static TraceLogger logger = new TraceLogger();
    
    private static DexApplicationServer dexServer = null;

    /*
     * This is the method to which the server is in listening more or act as a server.
     */
    public void run() {
    	try {
    		// The loop has no exit of its own; any exception from accept() ends it and the thread
    		// stops listening.
    		while(true) {                          				
				Socket client = socket.accept();				
				if(client.isConnected()){
					try{
						PrintTrace("New client is connected: " + client.getInetAddress().getHostName());
				    	new DexConnector(client);
				    	// A 100 ms pause after each connection caps how fast new clients are taken
				    	// on.
				    	Thread.sleep(100);            				
					}
					catch(Exception ex) {
						// A failure while setting up one client is logged and the loop keeps
						// accepting others.
						LogException(ex);
					}
				}
    		}
        }catch(Exception ex){
            LogException(ex);
        }
    }    
    
    public void PrintTrace(String trace){
    	logger.printTrace(trace);
    }    

    /*
     * Constructor for DexApplictionServer
     */
    private DexApplicationServer() {
   		// The listening thread starts inside the constructor, so a successful GetInstance()
   		// returns with the server already running.
   		Initialize();
    }
    
    /*
     * printing the exception in the print writer. This is the wrapper class for the logger.
     * This method will be used by all other classes in this package in order to print the
     * exception.
     */
    public void LogException(Exception e){ 
	    // The full stack trace is rendered to a string so it goes through the same timestamped
	    // trace output as other messages.
	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw);
	    e.printStackTrace(pw);
	    logger.printTrace(sw.toString());
    }
    
	public static void setPrintStream(PrintStream out) {
		 logger.setPrintStream(out);
	}    
    
    /* Method to initialize the server socket inorder to start the server. 
     * This method should get the port, package the port number along with 
     * the product name and create the server socket.
     * If any one of the scenario fails from the above process, then return false.
     * This method will return true only if the server socket is created to listen
     * in the specified set of available ports.
     * 
     * This method will also start the thread for listening the port once the server 
     * socket is created and if everything is right.
     */    
	private boolean Initialize() {
		boolean bRet = false;
		// Start operating from port 7500
		for(int i = START_PORT; i < END_PORT; i++) {
			// A port that fails to bind throws, and the catch below moves on to the next one.
			logger.printTrace("Trying port: " + i);
			try {
				socket = new ServerSocket(i);
				// port and bRet are set before the later steps, so an exception after binding
				// still leaves bRet true, and the loop then tries the next port.
				port = i;
				bRet = true;
				logger.printTrace("ServerSocket create success. CurrentPort : " + port);

				// create the port file string here
	            String productName = ApplicationInfo.getInstance().getAppVersion();
	            // The instance key is name plus version joined by three underscores.
	            ApplicationInfo info = ApplicationInfo.getInstance();
	            String instance = info.getAppName()+ "___" + info.getAppVersion();
	
	            //check if the instance is already running. If yes, exit it
	            if (StartupManager.IsInstancePresent(instance)){
	            	// A second copy of the same name and version stops the whole process with
	            	// status 1 after a 2 second pause.
	            	System.out.println("Application server for product name: " + info.getAppVersion()+" already running !!!");
	            	Thread.sleep(2000);
	            	System.exit(1);
	            }
	            

		        //Start the multi connectors. Singleton that will seperate into threads.
				MultiConnectorsManager.getInstance();
				
	            //save the port number.
	            StartupManager.SavePortNumber(productName,port);
	            // Only the first port that succeeds is kept.
	            break;
			}catch(Exception e){
			// If the port is not free to listen, then move on to another port.
				LogException(e);
			}
		}
		
		// The thread starts only if some port was bound; if all 500 fail, nothing listens and port
		// stays -1.
		if(bRet){
			t = new Thread(this);
			t.start(); // starting the listening thread from here.
		}
		return bRet;
	} 
	

	/* Static method to create this class and constructor should be called
	 * from within this method.
	 */ 
	public static DexApplicationServer GetInstance(){
		// This check is not synchronized, so concurrent first calls could each build a server.
		if(dexServer == null) {
			dexServer = new DexApplicationServer();
		}		
		return dexServer;
	}
	
	/* Finalize method for closing everything which should be used in a graceful manner
	 */ 
	public boolean Finalize() {
		// The result is always true, whatever happens below.
		boolean bRet = true;
		try {
			// Calling a second time, or when no thread was started, gives a NullPointerException,
			// which is logged.
			// Closing the socket makes accept() throw, which ends the listening loop.
			socket.close();
			t.interrupt();
			t = null;
		}catch(NullPointerException ex){
			LogException(ex);
		}
		catch(Exception ex) {
			LogException(ex);
		}
		return bRet;
	}
	
	
	public static void main(String args[]){
		GetInstance();
		
	}
	
	
	/**
	* Performs trace logging. If the print stream is set, it writes 
	* the traces into the stream; otherwise the traces are discarded.
	*/
	static class TraceLogger {
		
		/**
		 * While this is null, traces are built and then dropped.
		 */
		private PrintStream traceStream = null;
		
		/**
		 * Constructor.
		 */
		public TraceLogger() {
		}
		
		public void setPrintStream(PrintStream out) {
			traceStream = out;
		}
		
		public void printTrace(String trace) {
			String time = getCurrentTime();
			String output = time + ": " + trace;
			if (traceStream != null) {
				traceStream.println(output);
			} 
		}
	
	}
	
	protected static String getCurrentTime(){
		long time = System.currentTimeMillis();
		GregorianCalendar c = new GregorianCalendar();
		c.setTimeInMillis(time);
		// Gives hour-minute-second plus milliseconds in brackets, e.g. "14-05-09 (37)  ".
		SimpleDateFormat format = new SimpleDateFormat("HH-mm-ss (S)  ");
		return format.format(c.getTime());
	}
}
