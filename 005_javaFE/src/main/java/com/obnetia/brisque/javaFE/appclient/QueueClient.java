/*
 * Keeps a list of registered BApplication objects up to date with queue-server data. The
 * constructor opens a BAppClient session to the host that BCenter reports, and passes the initial
 * properties to BCenter under "QSERVER". When that data is non-empty, it also subscribes this
 * object to "PI" updates through a UDP connector. Later property pushes arrive in next(), which
 * refreshes BCenter and then each application; progress messages arrive in onUpdate(). finish()
 * detaches from both channels and clears the list.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketConnectorFactory;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnector;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnectorListener;
import com.obnetia.brisque.server.shared.UpdateHolder;
import com.obnetia.brisque.server.shared.pindicator.PIFilter;
import com.obnetia.brisque.server.shared.pindicator.PIMessage;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

/**
 * The QueueClient class is a utility class used to communicate with the
 * Queue Server and provide other classes with updated information about
 * the state of jobs and stations in the queue server through
 * BApplication objects.
 * 
 */
public class QueueClient implements BAppClientListener, UDPSocketConnectorListener {

    private BCenter bCenter;
    private BAppClient bAppClient;
    private UDPSocketConnector connector;
    /**
     * Registered BApplication objects; every change to and traversal of this list happens inside a
     * synchronized method.
     */
    private Vector applications;

    private boolean isConnected;
    /**
     * When true, diagnostics are printed and a local properties file replaces missing server data.
     */
    private boolean test;


    public QueueClient(BCenter bCenter) {
        this(bCenter, false);
    }

    public QueueClient(BCenter bCenter, boolean test) {
        this.bCenter = bCenter;
        this.test = test;

        applications = new Vector();
        String host = bCenter.getRemoteHostName();

        bAppClient = new BAppClient(host, "QSERVER", this);

        // A first guess at connectivity; it is replaced below by whether the initial data actually
        // holds any properties.
        isConnected = bAppClient.getConnectionID() != null;

        if (test) {
            System.out.println(bAppClient.getConnectionID());
        }

        // Test mode goes on even without a connection ID, so the fallback data below can still
        // reach BCenter.
        if (isConnected || test) {
            Properties p = getQServerData(bAppClient.getInitialData());

            isConnected = p.size() > 0;

            if (!isConnected && test) {
                // Used only in test mode when no server data arrived; isConnected stays false, so
                // no UDP subscription follows.
                p = BAAUtils.loadProperties("qm_test.properties");
            }

            printProperties(p);

            bCenter.updateData("QSERVER", p);

            if (isConnected) {
                // These JVM-wide system properties name the update class and port for the "PI"
                // channel and are set before the connector is requested.
                System.setProperty("UDPSocketConnector.updateHolder.PI", "com.obnetia.brisque.server.shared.pindicator.PIMessage");
                System.setProperty("UDPSocketConnector.port.PI", "5995");

                try {
                    connector = SocketConnectorFactory.getUDPSocketConnector(host);

                    connector.getSocketServerStub("PI").addListener(this);

                    PIFilter piFilter = new PIFilter();
                    piFilter.setUser("any");

                    // Any failure while subscribing marks the client as not connected, although
                    // BCenter has already received the initial data.
                    connector.activate(piFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                    isConnected = false;
                }
            }
        }
    } //end QueueClient

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Parses a raw byte[] payload as Properties text after skipping its first four bytes, the
     * header int that QueueServerAdapter writes before the text. A null payload yields empty
     * Properties, and a parse failure is printed rather than thrown.
     */
    public Properties getQServerData(Object obj) {
        Properties p = new Properties();

        if (obj != null) {
            byte[] b = (byte[]) obj;
            ByteArrayInputStream in = new ByteArrayInputStream(b, 4, b.length - 4);

            try {
                p.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return p;
    } //end getQServerData


    public void printProperties(Properties p) {
        if (!test) return;

        // Copies into a TreeMap so the printed output is sorted by key.
        TreeMap treemap = new TreeMap();
        Enumeration enumeration = p.propertyNames();

        while (enumeration.hasMoreElements()) {
            String key = (String) enumeration.nextElement();
            treemap.put(key, p.getProperty(key));
        }

        System.out.println(treemap.toString());
    } //end printProperties


    public synchronized void addBApplication(BApplication ba) {
        applications.addElement(ba);
    }

    public synchronized void removeBApplication(BApplication ba) {
        applications.removeElement(ba);
    }

    public synchronized void removeAllBApplications() {
        applications.removeAllElements();
    }

    /**
     * Ends both channels and reports not connected afterwards. Deactivation failures are ignored,
     * including the case where no connector was ever created.
     */
    public synchronized void finish() {
        applications.removeAllElements();

        if (bAppClient != null) {
            bAppClient.removeBAppClientListener(this);
            bAppClient.finish();
        }

        try {
			connector.deactivate();
		} catch (Exception e) {}

        isConnected = false;
    }

    public synchronized void next(String serviceID, Object obj) {
        Properties p = getQServerData(obj);

        printProperties(p);

        bCenter.updateData("QSERVER", p);

        Object[] args = new Object[]{p};

        // Iterates from the end, so an application that removes itself during its update does not
        // make the loop skip the others.
        for (int i = applications.size() - 1; i >= 0; i--) {
            ((BApplication) applications.elementAt(i)).updateAppStatus(args);
        }
    } //end next

    /**
     * Called when the service ends; clearing bAppClient makes finish() skip the session teardown.
     */
    public  synchronized  void end(String serviceID) {
        System.out.println(bAppClient.getConnectionID());
        bAppClient = null;
        System.out.println("Service finished : " + serviceID);
    }

    public boolean performInEventQueue() {
        return true;
    }

    /**
     * Handles only PIMessage updates. Applications receive a null argument rather than Properties,
     * and only when BCenter returns true for the new progress values.
     */
    public synchronized void onUpdate(UpdateHolder update) {
        if (update instanceof PIMessage) {
            PIMessage m = (PIMessage) update;

            if (bCenter.setJobProgressIndicator(m.getJobName(), m.getPosition(),
                                                m.getPerformName(), m.isUpdateTime())) {
                for (int i = applications.size() - 1; i >= 0; i--) {
                    ((BApplication) applications.elementAt(i)).updateAppStatus(null);
                }
            }
        }
    } //end onUpdate
}
