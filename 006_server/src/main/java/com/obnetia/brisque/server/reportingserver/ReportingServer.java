/*
 * Starts a CORBA server process and supplies static helpers that turn local file paths into SMB or
 * NFS URLs and back again. main sets the ORB class properties and initialises the ORB, then builds
 * the server object, whose constructor binds a naming context, stamps DFE_ID and loads the NFS
 * mount table. It then creates, in this order, the persistent POA, the message sender and
 * receiver, the process and template servants and the registrar. Next it advertises the registrar
 * through a locator and blocks in orb.run. Shared state lives in static fields: the ORB, the root
 * naming context, the servants and two Hashtables mapping mount points to shares. The path helpers
 * read those tables and reload them from the mount command or the SMB configuration file when a
 * lookup misses.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.brisque.common.blog.BServiceLog;
import com.obnetia.brisque.common.jni.license.BrisqueLicense;
import com.obnetia.brisque.server.reportingserver.locator.LocatorServer;
import com.obnetia.brisque.server.reportingserver.locator.ServiceDescription;
import com.obnetia.brisque.server.shared.reportingserver.GuidGenerator;
import com.obnetia.synapse.DFEI.Receiver;
import com.obnetia.synapse.MSGS.MessageChannelManager;
import com.obnetia.synapse.MSGS.MessagingException;
import com.obnetia.synapse.MSGS.Receiver_impl;
import com.obnetia.synapse.MSGS.Sender_impl;
import com.obnetia.synapse.MSGS.Server;
import com.obnetia.synapse.MSGS.Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.Policy;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.LifespanPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.POAManager;
import org.omg.PortableServer.POAManagerPackage.AdapterInactive;
import org.omg.PortableServer.POAPackage.AdapterAlreadyExists;
import org.omg.PortableServer.POAPackage.InvalidPolicy;
import org.omg.PortableServer.POAPackage.ObjectAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * The main server implementation containing main() method
 * for DFEI server.
 */
public class ReportingServer
{
    // A reference to the ORB
    static ORB orb = null;

    // The POA that serves all our object references
    POA servantPOA = null;

    // The servant reference
    public static ProcessServer_impl processServer;

    // The servant reference
    public static ProcessTemplateServer_impl templateServer;

    /**
     * Set by createRegistrar; its object reference is bound in the naming service and stringified
     * by startAdvertising, so createRegistrar must run before startAdvertising.
     */
    static Registrar_impl    registrar;
    /**
     * Root naming context, resolved once by getNamingContext and shared by every instance; it
     * stays null if that lookup fails, and the rebind calls that use it then throw inside their
     * catch blocks.
     */
    static NamingContext ncObj = null;
    /**
     * One-element name "DFE_API", bound to the root context in the constructor and unbound in main
     * after orb.run returns.
     */
    NameComponent[] tantalusContext;

    static GuidGenerator guidGen;

    /**
     * Created by createMessageServer, so getNotifySender returns null before that call.
     */
    static Sender_impl sender = null;
    /**
     * Holds the CORBA reference obtained from the activated Receiver_impl, not the servant object
     * itself.
     */
    static Receiver receiver = null;

    static LocatorServer locatorServer;
    static BrisqueDFEListeners listeners;
    /**
     * Host name from getDFEName; used as the locator name and advertised as the DFE_Name
     * attribute.
     */
    static String DFEName;
    /**
     * Sixteen bytes with a fixed fill; the constructor copies ProcessTemplateServer_impl.ipbytes
     * over its leading bytes, and the result is printed and advertised in GUID string form.
     */
    static byte[] DFE_ID = {0x0f,0x0f,0x0f,0x0f, 0x0f,0x0f,0x0f,0x0f
        ,0x0f,0x0f,0x0f,0x0f, 0x0f,0x0f,0x0f,0x0f};
    static String localIP;
    static String localHostName;
    static{
       // Resolved once at class load; if the local host lookup throws, the exception is swallowed
       // and both fields stay null.
       try{
          localIP = InetAddress.getLocalHost().getHostAddress();
          localHostName = InetAddress.getLocalHost().getHostName();
       }catch(Exception e){}
    }
    /**
     * Parsed by setMountPoint_SMBSharingPairs to build the SMB mount table.
     */
    static final String SMB_CONF_PATH = "/usr/local/samba/lib/smb.conf";
    /**
     * Keys are mount paths ending in '/', values are share section names, e.g.
     * "/dataVolumes/AraxiVolume_00/" mapped to "VolumeZero".
     */
    private static Hashtable mountPointSMBSharePairs = new Hashtable();
    private static Hashtable mountPointNFSSharePairs = new Hashtable();
    public static String NFS_URL_PREFIX = "nfs://";
    public static String SMB_URL_PREFIX = "smb://";
    /**
     * Set by createTantalusSharedDirectory; once it is non-null, later calls return at once.
     */
    public static String tantalusDir;

    public static final String DATA_VOLUMES = "/dataVolumes/";

    public ReportingServer (ORB o)
    {
        // The ORB must be stored before getNamingContext runs, because that method reads the
        // static field.
        orb = o;
        this.getNamingContext();
        tantalusContext = new NameComponent[1];
        tantalusContext[0] = new NameComponent();
        tantalusContext[0].id = "DFE_API";
        tantalusContext[0].kind = "";
        try {
            // Binds the root context to itself under "DFE_API"; rebind replaces an existing
            // binding, so a restart does not fail on a name already bound. If it throws, DFEName
            // is not set and stays null.
            ncObj.rebind_context(tantalusContext, ncObj);
            DFEName = getDFEName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        guidGen = new GuidGenerator("brisque", null);
        // Copies the whole ipbytes array over the start of DFE_ID; arraycopy throws if ipbytes is
        // longer than sixteen bytes.
        System.arraycopy(ProcessTemplateServer_impl.ipbytes,0, DFE_ID,0, (ProcessTemplateServer_impl.ipbytes).length );
        System.out.println("DFE's GUID: "+ com.obnetia.synapse.MSGS.Util.idlGuidToString(DFE_ID)   );
        try{
        	// Loaded here so the first NFS conversion finds a populated table; a failure is
        	// printed and startup continues.
        	ReportingServer.setMountPoint_NFSSharingPairs();
        }catch(Exception e){
        	e.printStackTrace();
        }
    }

    protected static String getDFEName() throws Exception {
        // Same value as localHostName but looked up again, so a lookup failure reaches the caller
        // instead of being swallowed.
        return InetAddress.getLocalHost().getHostName();
    }

    /**
     * Probes port 139 on localIP with a non-blocking connect. If finishConnect reports the
     * connection complete, something is already listening and nothing is started. If the connect
     * is still pending, is refused or raises any IOException, the start script runs.
     */
    public static void configureAndStartSMBServer(){
        try {
            SocketChannel sch = ReportingServer.createSocketChannel(
                    ReportingServer.localIP, 139);
            if (sch.finishConnect()) {
                sch.socket().close();
                return;
            }
        } catch (IOException ie) {
            // ClosedChannelException is not printed; every IOException, printed or not, falls
            // through to the start script.
            if (!(ie instanceof ClosedChannelException))
                ie.printStackTrace();
        }
        String[] cmdarray = { "/eltezo/version/scripts/startsmb" };
        try {
            // exec returns as soon as the process is launched, so the message means the script was
            // started, not that the server is up.
            Runtime.getRuntime().exec(cmdarray, null, null);
            System.out.println("SMB Server - started");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Picks this host's data volume. It lists the /dataVolumes entries accepted by a
     * HostNameFilter built from the short host name, i.e. the text before the first dot, so
     * "node1.lan" gives "node1". It sorts them, takes the first, creates "AraxiVolume_Tantalus"
     * under it if absent and stores that path in tantalusDir. Throws RuntimeException when the
     * listing is null or empty.
     */
    private static void createTantalusSharedDirectory(){
        if(tantalusDir != null)
            return;
        int firstDot = localHostName.indexOf('.');
        if(firstDot == -1)
            firstDot = localHostName.length();
        HostNameFilter filter = new HostNameFilter(localHostName.substring(0, firstDot));
        File dataVolumes[] = (new File(DATA_VOLUMES)).listFiles(filter);
        File defaultDir = null;
        // Only the first entry is taken here, which just marks that the listing is not empty; the
        // real choice is made after sorting.
        for(int i = 0; dataVolumes != null && i < dataVolumes.length; i++){
	        if(i == 0){
	            defaultDir = dataVolumes[i];
	            continue;
	        }
        }
        if(defaultDir != null){
            // File compares by path name, so the lexicographically smallest matching volume wins
            // whatever order listFiles returned.
            Arrays.sort(dataVolumes);
            defaultDir = dataVolumes[0];
            String defaultDFEDataVolume = 
                defaultDir.getAbsolutePath() + '/';
            tantalusDir = defaultDFEDataVolume + "AraxiVolume_Tantalus";
            defaultDir = new File(tantalusDir);
            if(!defaultDir.exists()){
	           defaultDir.mkdir();
	           System.out.println(defaultDir.getAbsolutePath() + " created");
            }else
               System.out.println(defaultDir.getAbsolutePath() + " exists");
        }else
            throw new RuntimeException("can't find default dataVolume");
    }

    /**
     * Opens a channel in non-blocking mode and starts the connect, so it usually returns with the
     * connection still pending and the caller must use finishConnect. A ConnectException from the
     * immediate attempt is swallowed and the channel is returned anyway.
     */
    public static SocketChannel createSocketChannel(String serverName,
                                                    int port)
	    throws IOException {

	SocketChannel sch = null;
	sch = SocketChannel.open();
	sch.configureBlocking(false);
	try {
	    sch.connect(new InetSocketAddress(serverName, port));
	} catch (ConnectException ce) {
	}
	return sch;
    }

    // Retrieve the naming context i.e. "/NameService"
    protected NamingContext getNamingContext() {
	// Resolves and caches the root context in the static ncObj. Each failure (unknown initial
	// reference, nil reference, wrong type) is printed to stderr and returns null without caching,
	// so a later call tries again.
	if (ncObj == null) {
	    org.omg.CORBA.Object obj = null;

	    try {
	        obj = orb.resolve_initial_references("NameService");
	    } catch (InvalidName e) {
	        System.err.println("Cannot resolve \"NameService\"");
	        return null;
	    }

	    // Did we find the object?
	    if (obj == null) {
	        System.err.println("\"NameService\" is a nil object reference");
	        return null;
	    }

	    try {
	        ncObj = NamingContextHelper.narrow(obj);
	    } catch (BAD_PARAM e) {
	        System.err.println("\"NameService\" is not a NamingContext " +
			           "object reference");
	        return null;
	    }
	}
	return ncObj;
    }

    public static GuidGenerator getGUIDgenerator(){
        return guidGen;
    }

    public static Sender_impl getNotifySender()
    {
        return sender;
    }

    public static Receiver getNotifyReceiver()
    {
        return receiver;
    }

    // Create and configure the POA that will server all
    // our object
    protected void createPOA() {
	POA rootPOA = null;

	try {
	    rootPOA = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
	} catch (InvalidName e) {
            e.printStackTrace();
	}

	POAManager manager = rootPOA.the_POAManager();

	try {
	    Policy policies[] = new Policy[2];
	    policies[0] =
		rootPOA.create_lifespan_policy(LifespanPolicyValue.PERSISTENT);
	    policies[1] = rootPOA.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID);

	    servantPOA = rootPOA.create_POA("DFEI_Server", manager, policies);

	    manager.activate();
	} catch (AdapterAlreadyExists e) {
            e.printStackTrace();
	    // Each checked POA exception becomes an unchecked one, which main catches and reports as a
	    // startup failure with exit code 1.
	    throw new RuntimeException();
	} catch (InvalidPolicy e) {
            e.printStackTrace();
	    throw new RuntimeException();
	} catch (AdapterInactive e) {
            e.printStackTrace();
	    throw new RuntimeException();
	}
    }

    // Create a servant and activate it as <name> using our POA
    // to handle the request
    protected void createProcessServer() {
	// Published through the static processServer field. With USER_ID policy the id
	// "DFEI_ProcessServer" can be active only once in this POA, so a second call ends in
	// ObjectAlreadyActive.
	processServer = new ProcessServer_impl(servantPOA);
	byte procPOA_id[] = "DFEI_ProcessServer".getBytes();
	try {
            servantPOA.activate_object_with_id(procPOA_id, processServer);
	} catch (WrongPolicy e) {
            e.printStackTrace();
	    throw new RuntimeException();
	} catch (ObjectAlreadyActive e) {
            e.printStackTrace();
	    throw new RuntimeException();
	} catch (ServantAlreadyActive e) {
            e.printStackTrace();
	    throw new RuntimeException();
	}
    }

    public void createProcessTemplateServer()
    {
	// Same activation pattern under the id "DFEI_ProcessTemplateServer", with the servant kept in
	// the static templateServer field.
	templateServer = new ProcessTemplateServer_impl(servantPOA);
	byte templatePOA_id[] = "DFEI_ProcessTemplateServer".getBytes();
	try {
            servantPOA.activate_object_with_id(templatePOA_id, templateServer);
	} catch (WrongPolicy e) {
            e.printStackTrace();
	    throw new RuntimeException();
	} catch (ObjectAlreadyActive e) {
            e.printStackTrace();
	    throw new RuntimeException();
	} catch (ServantAlreadyActive e) {
            e.printStackTrace();
	    throw new RuntimeException();
	}
    }

    public void createRegistrar()
    {
        // Activated under "DFEI_RegistrarServer" before binding, because _this() below needs an
        // active servant to yield a reference.
        registrar = new Registrar_impl(servantPOA);
        byte[] r_id = "DFEI_RegistrarServer".getBytes();
        try {
            servantPOA.activate_object_with_id(r_id, registrar);
        } catch (WrongPolicy e) {
            e.printStackTrace();
            throw new RuntimeException();
        } catch (ObjectAlreadyActive e) {
            e.printStackTrace();
            throw new RuntimeException();
        } catch (ServantAlreadyActive e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
        try{
            // Binds the registrar under the name it supplies, replacing any earlier binding; a
            // failure is only printed, so startup continues without the binding.
            ncObj.rebind(registrar.getNameComponent(), registrar._this());
            System.out.println("Bind the Registrar name to the Naming Service");
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void createMessageServer(String[] args)
	throws MessagingException {
        MessageChannelManager mcm = null;
        // Hands the ORB to the messaging Server class before the channel manager is built from the
        // same command-line arguments.
        Server.m_orb = ReportingServer.orb;
        // create communication channel
        try{
            mcm = new com.obnetia.synapse.MSGS.MessageChannelManager(args);
        }catch(com.obnetia.synapse.MSGS.MessagingException me){
            // Rewrapped with a fixed message, keeping the original exception as its cause.
            throw new MessagingException(
            	"Cannot create Message Channel Manager", me);
        }

        // Create a sender and a receiver and activate it
        sender = new Sender_impl(servantPOA, mcm);
        byte sdr_id[] = "Sender".getBytes();
        // Sender and receiver share one channel manager.
        Receiver_impl rcvr = new Receiver_impl(servantPOA, mcm);
        byte rcv_id[] = "Receiver".getBytes();
        try {
            servantPOA.activate_object_with_id(sdr_id, sender);
            servantPOA.activate_object_with_id(rcv_id, rcvr);
        } catch (WrongPolicy e) {
            e.printStackTrace();
            throw new RuntimeException();
        } catch (ObjectAlreadyActive e) {
            e.printStackTrace();
            throw new RuntimeException();
        } catch (ServantAlreadyActive e) {
            e.printStackTrace();
            throw new RuntimeException();
        }

        // Create a reference to the receiver
        receiver = rcvr._this();
    }

    /**
     * Order matters: createPOA precedes all servant creation, and createRegistrar precedes
     * startAdvertising. orb.run blocks until the ORB shuts down, and only then are the registrar
     * and DFE_API bindings removed. Any exception marks the service failed and sets exit code 1.
     * The ORB is destroyed on both paths before System.exit.
     */
    public static void main(String[] args) {
        Properties props = System.getProperties();
        // ORB.init reads these properties to pick the ORB implementation, so they must be set
        // before init.
        props.put("org.omg.CORBA.ORBClass","com.ooc.CORBA.ORB");
        props.put("org.omg.CORBA.ORBSingletonClass","com.ooc.CORBA.ORBSingleton");
        
        // setup pindicator interface adapters
        System.setProperty("UDPSocketConnector.updateHolder.PI",
                           "com.obnetia.brisque.server.shared.pindicator.PIMessage");
        System.setProperty("UDPSocketConnector.port.PI", "5995"); // pindicator port
        // setup mherror interface adapters
        System.setProperty("UDPSocketConnector.updateHolder.MH", "com.obnetia.brisque.server.shared.mhandler.MHMessage");
        System.setProperty("UDPSocketConnector.port.MH", "5990"); // mherror port

        int exitCode = 0;
        ORB orb = null;
        try {
            // initialize the ORB
            orb = ORB.init(args, props);

        	// Stored in a static field before any servant is created.
        	listeners = new BrisqueDFEListeners();
        	
            // create servant and register it with the ORB
            ReportingServer server = new ReportingServer(orb);
            server.createPOA();
            
            System.out.println("Create MessageServer");
            server.createMessageServer(args);

            System.out.println("Create ProcessServer");
            server.createProcessServer();

            System.out.println("Create TemplateServer");
            server.createProcessTemplateServer();
            
            System.out.println("Create Registrar");
            server.createRegistrar();
            
            // Reads the locator file named by -ORBconfig; a missing file throws here, so ready is
            // never reported and the process exits with code 1.
            server.startAdvertising(args);
            
            System.out.println();
            System.out.println("ReportingServer - ready");
            BServiceLog.setReady("ReportingServer");
            
            // wait for invocations from clients

            orb.run();
            
            //clean up the objects binding
            ncObj.unbind(registrar.getNameComponent());
            ncObj.unbind(server.tantalusContext);
        } catch(Exception e) {
            e.printStackTrace();
            exitCode = 1;
            BServiceLog.setFailed("ReportingServer");
        }

        // Cleanup
        if (orb != null) {
            try {
                orb.destroy();
            } catch (Exception e) {
                e.printStackTrace();
                exitCode = 1;
            }
        }
        System.exit(exitCode);
    }
        
    /**
     * Builds a LocatorServer named after the host and copies each property whose name starts with
     * "creo.locator." into it, trimming name and value. It then advertises a ServiceDescription
     * whose id is "creo.brisque.reportingserver.advertisedId" and whose payload is the stringified
     * registrar reference, tagged with DFE_ID and DFE_Name.
     */
    public void startAdvertising(String[] args) throws Exception
    {
        locatorServer = new LocatorServer(DFEName);
        
        // Load locator configuration properties
        String filename = getPropertiesFileName(args);
        Properties locatorProps = new Properties();
        // The file passed to the ORB by -ORBconfig is also read as plain properties; without the
        // flag the name is empty and the open throws FileNotFoundException.
        FileInputStream fistream = new FileInputStream(filename);
        locatorProps.load(fistream);
        fistream.close();
        for (Enumeration propertyNames = locatorProps.propertyNames();
             propertyNames.hasMoreElements(); ) {
            String name = (String) propertyNames.nextElement();
            if (name.startsWith("creo.locator.")) {
                locatorServer.setCoreConfigOption(name.trim(), 
                                                  locatorProps.getProperty(name).trim());
            }
        }
        
    
        // Create the service description and add it to locator
        ServiceDescription servDesc = new ServiceDescription(
        	locatorProps.getProperty("creo.brisque.reportingserver.advertisedId"), 
        	orb.object_to_string(registrar._this()));
        servDesc.setAttribute("DFE_ID", Util.idlGuidToString(DFE_ID) );
        servDesc.setAttribute("DFE_Name", DFEName);
        locatorServer.startAdvertisingService(servDesc);
    }

    private String getPropertiesFileName ( String[] args )
    {
        // Returns the argument after the first "-ORBconfig", so {"-ORBconfig", "/cfg/orb.cfg"}
        // gives "/cfg/orb.cfg"; null args or no flag give an empty string.
        String retValue = new String();
        if ( args != null )
        {
            for(int i = 0 ;i<args.length; i++)
            {
                if (args[i].equals("-ORBconfig"))
                {
                    retValue = args[i+1];
                    break;
                }
            }
        }
        return retValue;
    }
    
    final static Any createAny()
    {
        // Valid only after the constructor has stored the static orb.
        return ReportingServer.orb.create_any();
    }

    public final static String convertLocal2Url(String existingLocalPath) throws RuntimeException{
        String path;
        // Prefers an SMB URL; any RuntimeException from the SMB path, including no matching share,
        // falls back to NFS, which throws in turn when no NFS mount matches.
        try{
           path = convertLocal2UNC(existingLocalPath).toString();
        }catch(RuntimeException re){
           path = convertLocal2NFS(existingLocalPath);
        }
        return path;
    }

    public final static String convertLocal2NFS(String existingLocalPath) throws RuntimeException{
    String nfsMountPoint;

	// Takes the first mount point, in Hashtable iteration order, that prefixes the path; this
	// lookup never reloads the table.
	Enumeration enu = mountPointNFSSharePairs.keys();
	while (enu.hasMoreElements()) {
		String knfs = (String) enu.nextElement();
		nfsMountPoint = (String) mountPointNFSSharePairs.get(knfs);
		if (existingLocalPath.startsWith(nfsMountPoint)) {
			return convertLocal2NFS(existingLocalPath,  knfs, nfsMountPoint);
		}
	}
	throw new RuntimeException(existingLocalPath + " doesn't belongs to any of NFS mounted volumes.");
    }

    public final static String convertLocal2NFS(String localPath, String NFSUrl , String NFSMountPoint) throws RuntimeException{
    	return NFSUrl + localPath.substring(NFSMountPoint.length() );

    }

    public final static StringBuffer convertLocal2UNC(String existingLocalPath) throws RuntimeException{
        StringBuffer uncBuf = null;

        // isUnderSMBSharing may reload the table, so the loop below sees a fresh copy if the first
        // lookup missed.
        if(ReportingServer.isUnderSMBSharing(existingLocalPath) ){
	        String smbMountPoint = null;
	        Enumeration enu = mountPointSMBSharePairs.keys();
	        while(enu.hasMoreElements()){
	            // Table keys are mount paths and values share names, so the local shareVolume
	            // holds a mount path and smbMountPoint a share name; passed in this order they
	            // fill the overload's shareVolume and mountPoint parameters correctly.
	            String shareVolume = (String)enu.nextElement();
	            smbMountPoint = (String)mountPointSMBSharePairs.get(shareVolume);
	            if(existingLocalPath.startsWith(shareVolume)){
	               uncBuf = convertLocal2UNC(existingLocalPath,  smbMountPoint, shareVolume, uncBuf);
	               break;
	            }
	           // Reset so that a loop ending without a match leaves it null and the check below
	           // throws.
	           smbMountPoint = null;
	        }
	        if(uncBuf == null || smbMountPoint == null){
	            throw new RuntimeException(existingLocalPath + " doesn't belongs to any SMB share.");
	        }
        }else{
            throw new RuntimeException(existingLocalPath + " doesn't belongs to any SMB share.");
        }
        return uncBuf;
    }

    /**
     * Looks for a mount path key that prefixes localPath; on a miss it reloads from the SMB
     * configuration file once and checks again. Reloading only adds or replaces entries, never
     * removes them, and a malformed file raises RuntimeException.
     */
    public static final boolean isUnderSMBSharing(String localPath) throws RuntimeException{
    boolean isUnderSMBSharing = false;
        Enumeration e = ReportingServer.mountPointSMBSharePairs.keys();
        while(e.hasMoreElements()){
            String shareVolume = (String)e.nextElement();
            if(localPath.startsWith(shareVolume)){
               isUnderSMBSharing = true;
               break;
            }
        }
        if(!isUnderSMBSharing){
           //refresh mountPointsSMB list
           ReportingServer.setMountPoint_SMBSharingPairs();
           e = ReportingServer.mountPointSMBSharePairs.keys();
           while(e.hasMoreElements()){
               String shareVolume = (String)e.nextElement();
               if(localPath.startsWith(shareVolume)){
                  isUnderSMBSharing = true;
                  break;
               }
           }
        }
        return isUnderSMBSharing;
    }

    public final static StringBuffer convertLocal2UNC(String localPath, String shareVolume) throws Exception{
        StringBuffer sb = new StringBuffer();
        // Throws RuntimeException when the share is unknown even after a reload.
        String mountpath = ReportingServer.getMountPointForSMBVolume( shareVolume );
        return ReportingServer.convertLocal2UNC(localPath, shareVolume, mountpath, sb);
    }

    public static final synchronized void setMountPoint_NFSSharingPairs(){
        try{
	        // Runs /etc/mount and, for each output line containing "nfs", resolves the first token
	        // as a host to an IP and appends the second token to build the key, with the third
	        // token as the local mount point. It shares the class lock with the SMB loader. Any
	        // error, including a line with too few tokens, ends the scan and is only printed,
	        // keeping entries already added.
	        Process p = Runtime.getRuntime().exec("/etc/mount");
	        InputStream in = p.getInputStream();
	        BufferedReader inputStreamReader = new BufferedReader(new InputStreamReader(in));
	        String readLine = null;
	        while((readLine = inputStreamReader.readLine()) != null ){
	            if(readLine.indexOf("nfs") != -1){
	        		StringTokenizer st = new StringTokenizer(readLine);
	            	ReportingServer.mountPointNFSSharePairs.put(
	            	NFS_URL_PREFIX + InetAddress.getByName(st.nextToken()).getHostAddress() + st.nextToken(),st.nextToken());
                	}
            	}
            inputStreamReader.close();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    // e.g.
    //  [VolumeZero]
    //  path = /dataVolumes/AraxiVolume_00
    //  available = yes
    //  writable = yes

    public static final synchronized void setMountPoint_SMBSharingPairs()throws RuntimeException{
        // Parses the SMB configuration. Each bracketed section header other than [global] names a
        // share, and the next line starting with "path" gives its directory. With the example
        // above, the table gains "/dataVolumes/AraxiVolume_00/" mapped to "VolumeZero". A section
        // with no later path line throws RuntimeException.
        try{
            BufferedReader inputStreamReader = new BufferedReader(new FileReader(SMB_CONF_PATH));
            String line = null;
            String firstDelimiter = "[";
            String lastDelimiter = "]";
            while((line = inputStreamReader.readLine()) != null){
                line = line.trim();
                if(line.equals("[global]"))
                    continue;
                if(!(line.startsWith(firstDelimiter) && line.endsWith(lastDelimiter)))
                    continue;
                String shareVolume = line.substring(firstDelimiter.length(),line.length()-lastDelimiter.length());
                while((line=inputStreamReader.readLine()) != null && !line.trim().startsWith("path"));
                if(line == null){
                    inputStreamReader.close();
                    throw new RuntimeException("smb.config file out of format");
                }else{
                    // Keeps the text after the first '=', so "path = /a/b" gives "/a/b"; a
                    // trailing '/' is then added so prefix tests stop at a directory boundary.
                    line = line.substring(line.indexOf('=')+1).trim();
                    String mountPath = line.endsWith("/") ? line : line + '/';
                    ReportingServer.mountPointSMBSharePairs.put(mountPath, shareVolume);
                    System.out.println("mountP=" + line + " share=" + shareVolume);
                }

            }
            inputStreamReader.close();
        }catch(Exception e){
            // RuntimeExceptions, including the format error above, reach the caller; checked
            // exceptions such as a missing file are only printed.
            if(e instanceof RuntimeException)
                throw (RuntimeException)e;
            e.printStackTrace();
        }
    }

    public static final String getMountPointForSMBVolume(String shareVolume)
    	throws Exception{
    String key = null;

        // Reloads when no entry has this share name as value.
        if(!ReportingServer.mountPointSMBSharePairs.containsValue(shareVolume)){
           //something wrong with brisque mounted volumes, refresh them
           ReportingServer.setMountPoint_SMBSharingPairs();
        }
        Iterator it = ReportingServer.mountPointSMBSharePairs.entrySet().iterator();
        // Scans every entry, so if several mount paths map to the same share, the last one met in
        // iteration order wins.
        while(it.hasNext()){
            Map.Entry entry = (Map.Entry)it.next();
            if( entry.getValue().equals(shareVolume))
                key = (String) entry.getKey();
        }
        if(key == null)
            throw new RuntimeException("No such SMB share found: " + shareVolume);
        return key;
    }

    public static final String getMountPointForNFSVolume(String url) throws Exception{
    // e.g. url = nfs://host/mountpoint/path/filename,
    //	NFS_URL_PREFIX = nfs://
    //  mountpoint = /dataVolumes/AraxiVolume_02
    // url -> host/mountpoint/path/filename	
        String nfsURL;
        
        // Returns the mount point of the first key that prefixes url; on a miss it reloads from
        // the mount command, retries once, then throws.
        Enumeration enu = mountPointNFSSharePairs.keys();
        while (enu.hasMoreElements()) {
        	   nfsURL = (String) enu.nextElement();
        	   if (url.startsWith(nfsURL)) {
    		       return (String) mountPointNFSSharePairs.get(nfsURL);
        	   }
        }
        //something wrong with brisque mounted volumes, refresh them
        ReportingServer.setMountPoint_NFSSharingPairs();
        enu = mountPointNFSSharePairs.keys();
        while (enu.hasMoreElements()) {
        	   nfsURL = (String) enu.nextElement();
        	   if (url.startsWith(nfsURL)) {
    		       return (String) mountPointNFSSharePairs.get(nfsURL);
        	   }
        }
		throw new RuntimeException("No such NFS Volume mounted : "+ url );
    }

    public static final String convert2LocalPath(String url) throws Exception{
        // Dispatches on the scheme prefix; null and any other scheme throw RuntimeException.
        if(url == null)
            throw new RuntimeException("the url is out of format: " + url);
        if(url.startsWith(SMB_URL_PREFIX))
           return ReportingServer.convert2LocalPathFromSMB(url);
        else if (url.startsWith(NFS_URL_PREFIX))
        	return ReportingServer.convert2LocalPathFromNFS(url);
        else
           throw new RuntimeException("doesn't supported url: " + url);
    }

    public final static String convert2LocalPathFromSMB(String remoteUrl) throws Exception{
        // remoteUrl without prefix: <ip>/<share>/<path>
        String postfix = remoteUrl.substring(SMB_URL_PREFIX.length());
        // Accepts only URLs addressed to this host's localIP.
        if(!postfix.startsWith( localIP ))
            throw new RuntimeException(postfix + " contains incorrect IP. \n "  +
                                       "This file probably resides on a brisque " +
                                       "other than " + InetAddress.getLocalHost().getHostName());

        String sharedVolume = postfix.substring(localIP.length() + 1, postfix.indexOf('/', localIP.length() + 1));
        String mountPoint = ReportingServer.getMountPointForSMBVolume(sharedVolume);
	// The mount point already ends in '/', so skipping the share name and the '/' after it joins
	// without a double separator.
	return mountPoint + postfix.substring(postfix.indexOf(sharedVolume)+sharedVolume.length() + 1);
    }

    public final static String convert2LocalPathFromNFS(String remoteUrl) throws Exception{
        String mountPoint = ReportingServer.getMountPointForNFSVolume(remoteUrl);
        String nfs_url = getSharedNFSThisPathBelongs(mountPoint);
        String localPath = mountPoint +
                           remoteUrl.substring(remoteUrl.indexOf(nfs_url)+nfs_url.length());
        return localPath;
    }

	public final static String getSharedNFSThisPathBelongs(String localpath) throws Exception {
		String nfsUrl;
		String v;
		// Returns the first key, in Hashtable order, whose mount point prefixes localpath; it
		// never reloads and throws on a miss.
		Enumeration en = ReportingServer.mountPointNFSSharePairs.keys();

		while (en.hasMoreElements()) {
			nfsUrl = (String) en.nextElement();
			v = (String) ReportingServer.mountPointNFSSharePairs.get(nfsUrl);
			if(v!= null && localpath.startsWith(v) ){
				return nfsUrl;
			}
		}
		throw new RuntimeException(localpath + " doesn't belongs to any of nfs mounted volumes. \n " 
									+ "This file probably mounted to the brisque other than " 
									+ InetAddress.getLocalHost().getHostName());
	}

    public final static StringBuffer convertLocal2UNC(String localPath,
                                                      String shareVolume,
                                                      String mountPoint,
                                                      StringBuffer sb){
        if(sb == null)
            sb = new StringBuffer();
        sb.delete(0, sb.length());
        sb.append(SMB_URL_PREFIX).append(ReportingServer.localIP).append('/');
            sb.append(shareVolume).append('/');
            int startIdx = localPath.indexOf(mountPoint);
            int endIdx = startIdx  + (mountPoint.endsWith("/") ?
                                      mountPoint.length() :
                                      mountPoint.length() + 1 );
          sb.append(localPath.substring(endIdx));
        return sb;
    }

    public static final int getNumberOfDFEsInCluster(){
        // Fixed at one; no cluster lookup is made.
        return 1;
    }

    public static final int getMaxNumberOfDFEUIClients(){
        BrisqueLicense bl = new BrisqueLicense();
        int maxNumOfClients = bl.getMaxNumOfClients(bl.getCurrentPlatformName());
        // The allowed count is the smaller of the license's maximum for the current platform and
        // its total client count.
        maxNumOfClients = Math.min(maxNumOfClients, bl.getTotalNumOfClients());
        return maxNumOfClients;
    }
}
