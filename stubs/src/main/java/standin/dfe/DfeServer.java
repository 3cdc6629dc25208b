/*
 * Stand-in for the DFE server, the host that the workspace and its tools talk to (not in the
 * repository; a server that commands printers is not rebuilt). A small program that listens where
 * the workspace's SoNET socket connector connects (localhost, the port that the connector's
 * configuration names), reads each request in the connector's own framing (SimpleDimeRecord's
 * UTF-16LE records) into the project's own DataDoc, and answers each FUNCTION from the state that
 * it keeps (DfeState: users, configuration, resources, queues and their jobs, job tickets, alerts,
 * logs), which later requests change.
 *
 * Each doc bean's FUNCTIONs ("Service.Function") are answered by a handler of its own
 * (DfeHandler), registered in DfeHandlers. Where the real server renders, analyses or simulates
 * (PDF and InSite export, PDL previews, PDF analysis, the printer simulator), the stand-in answers
 * in the form that the client reads, always with the same failure, one that the client handles
 * (NotRenderedHandler).
 *
 * Usage: java standin.dfe.DfeServer [-port N] [-data DIR]
 *   -port  the port to listen on; by default the one that the connector's configuration names
 *   -data  the folder of the state files (users.txt, configuration.xml, ...); default stubs/dfe
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DfeServer
{
    /** The connectors' configuration that the workspace's connector factory reads. */
    public static final String CONNECTORS_CONFIG = "Resources/MultiConnectorsManagerConfig.xml";

    private final DfeState state;
    private final Map<String, DfeHandler> handlers = new HashMap<String, DfeHandler>();
    private final List<DfeSession> sessions = new CopyOnWriteArrayList<DfeSession>();
    private ServerSocket serverSocket = null;

    public DfeServer(DfeState state)
    {
        this.state = state;
        DfeHandlers.registerAll(this);
    }

    public DfeState getState()
    {
        return state;
    }

    /** Registers the handler of one service: the part of FUNCTION before the dot. */
    public void register(DfeHandler handler)
    {
        handler.setServer(this);
        handlers.put(handler.getService(), handler);
    }

    public DfeHandler getHandler(String service)
    {
        return handlers.get(service);
    }

    /**
     * Listens on localhost; port 0 takes a free port. Returns the port listened on.
     */
    public int start(int port) throws IOException
    {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable()
        {
            public void run()
            {
                acceptLoop();
            }
        }, "DFE stand-in acceptor");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    private void acceptLoop()
    {
        while (serverSocket != null && !serverSocket.isClosed())
        {
            try
            {
                Socket socket = serverSocket.accept();
                socket.setTcpNoDelay(true);
                DfeSession session = new DfeSession(this, socket);
                sessions.add(session);
                log("client connected from " + socket.getRemoteSocketAddress());
                Thread t = new Thread(session, "DFE stand-in session " + socket.getPort());
                t.setDaemon(true);
                t.start();
            }
            catch (IOException ex)
            {
                if (serverSocket != null && !serverSocket.isClosed())
                {
                    log("accept failed: " + ex);
                }
            }
        }
    }

    /** Stops listening and ends every session. */
    public synchronized void stop()
    {
        try
        {
            if (serverSocket != null)
            {
                serverSocket.close();
            }
        }
        catch (IOException ex)
        {
        }
        for (DfeSession session : sessions)
        {
            session.close();
        }
        notifyAll();
    }

    /** Waits until the server is stopped (a shutdown without restart, see StartStopHandler). */
    public synchronized void waitForStop() throws InterruptedException
    {
        while (serverSocket != null && !serverSocket.isClosed())
        {
            wait();
        }
    }

    /** A session's connection ended: the job tickets that it read for change are free again. */
    void sessionClosed(DfeSession session)
    {
        sessions.remove(session);
        synchronized (state)
        {
            state.lockedTickets.values().removeAll(Collections.singleton(session));
        }
        log("client disconnected");
    }

    /**
     * Sends an update that no request waits for to every connected client: a RESPONSE whose
     * RESPONSEID is the GUID that the doc bean listens under ("QUEUE", "ALERTS", ...), with a copy
     * of data as its DATA group.
     */
    public void push(String guid, String function, IDataGroup data)
    {
        for (DfeSession session : sessions)
        {
            IDataDoc doc = DfeRequest.newResponseDoc(function, guid);
            IDataGroup response = doc.getBody().getIDataGroupByName("RESPONSE");
            IDataGroup copy = response.addByCopy(data);
            copy.setName("DATA");
            session.send(doc);
        }
    }

    /**
     * The port that the workspace's default connector connects to, read from the connectors'
     * configuration on the class path (CONFIG\CONNECTOR\SENDER\PORT of its connector file).
     */
    public static int configuredPort() throws Exception
    {
        IDataDoc config = DataDocUtils.loadFromClassPathNoEncription(CONNECTORS_CONFIG);
        IDataGroup connectors = config.getBody().getIDataGroupByName("CONNECTORS_CONFIG");
        connectors.rewind();
        String connectorFile = null;
        for (IDataGroup g = connectors.nextIDataGroup(); g != null; g = connectors.nextIDataGroup())
        {
            IDataParam isDefault = g.getIDataParamByName("Is_Default");
            if (connectorFile == null || (isDefault != null && isDefault.getBooleanValue()))
            {
                connectorFile = g.getIDataParamByName("ConnectorFilePathConfig").getStringValue();
            }
        }
        IDataDoc connector = DataDocUtils.loadFromClassPathNoEncription(connectorFile);
        return connector.getBody().GetParamByRelPath("CONFIG\\CONNECTOR\\SENDER\\PORT").getIntValue();
    }

    static void log(String text)
    {
        System.out.println("DFE stand-in: " + text);
    }

    public static void main(String[] args) throws Exception
    {
        int port = -1;
        String data = "stubs/dfe";
        for (int i = 0; i + 1 < args.length; i += 2)
        {
            if (args[i].equals("-port"))
            {
                port = Integer.parseInt(args[i + 1]);
            }
            else if (args[i].equals("-data"))
            {
                data = args[i + 1];
            }
        }
        if (port < 0)
        {
            port = configuredPort();
        }
        DfeServer server = new DfeServer(new DfeState(new File(data)));
        int listening = server.start(port);
        log("listening on localhost:" + listening + ", state from " + new File(data).getAbsolutePath());
        server.waitForStop();
        log("stopped");
    }
}
