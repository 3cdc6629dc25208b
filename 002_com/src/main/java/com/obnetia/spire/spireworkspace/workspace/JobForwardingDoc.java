/*
 * Looks up print servers that offer job forwarding and sends print jobs on to them. findServer
 * starts a connection to the given host and reads its configuration. If the host lists a
 * JobForwarding operation with a version, findServer stores a ServerInfo for it in serverList and
 * then stops the connection. serverList is shared with callers through getServerList and holds at
 * most MAX_SERVERS_COUNT entries, oldest first. sendTo takes one of those ServerInfo items and
 * passes its host, product and version data to JobForwardingDocBean.forwardJobs, together with the
 * sendToPrint flag.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDocObjects.Operation;
import com.obnetia.spire.spireutils.docmanager.AppServerDocBean;
import com.obnetia.spire.spireutils.docmanager.DFEConfigurationResponse;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.JobForwardingDocBean;
import com.obnetia.spire.spireutils.docmanager.Response;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Window;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class JobForwardingDoc {

    /**
     * The upper bound on serverList size; findServer drops the oldest entry whenever an addition
     * goes past it.
     */
    public static int MAX_SERVERS_COUNT = 5;
    public static String OPERATION_NAME_JOB_FORWARDING = "JobForwarding";

    Window view;

    private JobForwardingDocBean jobForwardingDocBean = JobForwardingDocBean.getInstance();
    /**
     * Holds ServerInfo objects in the order they were found, oldest at index 0. The Vector
     * returned by getServerList is this same list, so callers see later changes to it.
     */
    private Vector serverList = new Vector();
    /**
     * Passed unchanged as the last argument of every forwardJobs call made by sendTo.
     */
    private boolean sendToPrint = false;

    public JobForwardingDoc(Window view) {
        this.view = view;
    }

    public Vector getServerList() {
        return serverList;
    }

    public boolean isSendToPrint() {
        return sendToPrint;
    }

    public void setSendToPrint(boolean sendToPrint) {
        this.sendToPrint = sendToPrint;
    }

    /**
     * Checks out selected server & if it has JobForwarding functionality
     * includes found server in the serverList Vector
     *
     */
    public boolean findServer(String hostName) {

        // Stays false on every early exit and on any exception, so callers get false unless a
        // matching server was found.
        boolean obtained = false;
        try {
            boolean printerStatus = false;

            AppServerDocBean appServerDocBean = null;
            Response res = null;

            ApplicationInfo applInfo = ApplicationInfo.getInstance();

            // A null or blank host leaves res null, so printerStatus stays false and the method
            // returns false without contacting anything.
            if (hostName == null || hostName.trim().equals("")) {
            } else {

                //create DocBean with MultiDFE
                appServerDocBean = (AppServerDocBean) DocManager.GetDocBean("APPSERVER");
                res = appServerDocBean.appStartMultiDFE(hostName, applInfo.getAppName(),
                        applInfo.getAppVersion(), applInfo.getProductName());
            }

            if (res != null) {

                Integer status = res.getStatusCode();
                // Only a non-null status code of 0 counts as a successful start. Any other code,
                // or none at all, skips the configuration lookup and also the stop call below.
                printerStatus = (status != null && status.intValue() == 0);
            }

            if (printerStatus) {

                // appServerDocBean is non-null here, because printerStatus can only be true after
                // appStartMultiDFE was called on it.
                DFEConfigurationResponse response = appServerDocBean.getDFEConfiguration(hostName);

                if (response != null) {

                    ProductVersionInfo serverPVI = null;

                    List operationsList = response.getRemoteOperationsList();
                    ListIterator listIterator = operationsList.listIterator();

                    // Stops at the first operation named exactly JobForwarding; any later ones are
                    // ignored. If that operation has no version, serverPVI stays null and the
                    // server is not recorded.
                    while (listIterator.hasNext()) {
                        Operation operation = (Operation) (listIterator.next());
                        String operationName = operation.getName();
                        if (operationName == null || !operationName.equals(OPERATION_NAME_JOB_FORWARDING)) {
                            continue;
                        }

                        String version = operation.getVersion();
                        if (version != null) {
                            // A version that is not a decimal integer throws here; the outer catch
                            // turns that into a false result.
                            int jfVersion = Integer.parseInt(version);
                            serverPVI = new ProductVersionInfo(response.getDFE_Brand(), response.getDFE_Version(), jfVersion);
                        }
                        break;
                    }

                    ServerInfo serverInfo = null;
                    if (serverPVI != null) {

                        serverInfo = new ServerInfo(hostName, serverPVI);
                        if (serverInfo != null && serverInfo.getHostName() != null &&
                                !serverInfo.getHostName().trim().equals("")) {

                            String newName = serverInfo.getHostName().trim();
                            serverInfo.setHostName(newName);
                            // Drops any existing entry whose string form equals the trimmed host
                            // name. Finding the same host again therefore moves it to the end of
                            // the list instead of listing it twice.
                            Iterator it = serverList.iterator();
                            while (it.hasNext()) {
                                Object element = it.next();
                                if (element.toString().equals(newName)) {
                                    it.remove();
                                }
                            }

                            // Only a job forwarding version above zero is stored. With a version
                            // of 0 the old entry has already been removed, yet obtained still
                            // becomes true.
                            if (serverInfo.getServerPVI() != null && serverInfo.getServerPVI().getJfVersion() > 0) {
                                serverInfo.setHostName(serverInfo.getHostName().trim());
                                serverList.add(serverInfo);

                                // With 5 entries, adding a sixth makes the size 6, so index 0 is
                                // removed and the five most recently found servers remain.
                                if (serverList.size() > MAX_SERVERS_COUNT) {
                                    serverList.removeElementAt(0);
                                }
                            }

                            obtained = true;
                        }
                    }
                }

                // Ends the connection opened by appStartMultiDFE; this runs whenever the start
                // succeeded, whether or not a server was added.
                appServerDocBean.appStopMultiDFE(applInfo.getAppName(), "", hostName);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return obtained;
    }

    public boolean sendTo(String queueName, int[] jobIDs, Object item) {

        String hostName;
        String productID;
        String version;
        int jfVersion;

        // Any item that is not a ServerInfo returns false without forwarding anything.
        if (item instanceof ServerInfo) {

            ServerInfo server = (ServerInfo) item;
            hostName = server.getHostName();
            ProductVersionInfo serverPVI = server.getServerPVI();
            productID = serverPVI.getProductID();
            version = serverPVI.getVersion();
            jfVersion = serverPVI.getJfVersion();
        } else {
            return false;
        }

        return jobForwardingDocBean.forwardJobs(queueName, jobIDs,
                hostName, productID, version, jfVersion, sendToPrint);
    }
}
