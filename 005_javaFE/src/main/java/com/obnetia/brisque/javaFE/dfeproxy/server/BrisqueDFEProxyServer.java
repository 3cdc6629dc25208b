/*
 * Runs a local helper process that logs one user into a DFE host and then opens Brisque desktop
 * tools when a proxy client asks for them over a loopback socket. main builds the server. Its
 * constructor resolves the host, binds the socket and blocks in initialize until the first
 * connection delivers the user name and password; start then runs run, which serves one request
 * per connection. Each request names a handler that initialize registered in m_MethodTable, and
 * handleRequest invokes it by reflection and answers OK or FAIL. Single-instance tool windows live
 * in m_Frames and m_Apps by app code, and window adapters clear those slots on close.
 */
package com.obnetia.brisque.javaFE.dfeproxy.server;

import com.obnetia.brisque.common.dnd.BDnD;
import com.obnetia.brisque.common.jni.general.GeneralUtils;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.BResourceControl;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.javaFE.appclient.AbstractBApplication;
import com.obnetia.brisque.javaFE.appclient.BAppClient;
import com.obnetia.brisque.javaFE.appclient.BAppClientListener;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.QueueClient;
import com.obnetia.brisque.javaFE.desktop.BDesktop;
import com.obnetia.brisque.javaFE.desktop.BSystemTools;
import com.obnetia.brisque.javaFE.jobTicketEditor.JobTicketEditor;
import com.obnetia.brisque.javaFE.mviewer.MessageViewer;
import com.obnetia.brisque.javaFE.operations.impoReportDlg.ImpoReportDlg;
import com.obnetia.brisque.javaFE.operations.pfcDlg.PFCResultsDlg;
import com.obnetia.brisque.javaFE.qm.QueueManager;
import com.obnetia.brisque.javaFE.resourceCenter.ResourceCenter;
import com.obnetia.brisque.javaFE.spi.ug.ExternalUser;
import com.obnetia.brisque.javaFE.wfp.shared.WfpUpdateProperties;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceControl;
import com.obnetia.brisque.javaFE.workflow.BWorkflowResourceManager;
import com.obnetia.brisque.server.shared.reportingserver.GuidGenerator;
import com.obnetia.brisque.server.shared.reportingserver.ReportingServerProxy;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * BrisqueDFEProxy Server code.
 */
public final class BrisqueDFEProxyServer extends Thread implements BrisqueProxyInterface {

    /**
     * Credentials read by readLoginData from the first connection; initialize passes them to
     * ExternalUser and copies them into system properties.
     */
    private String m_UserName;
    private String m_UserPassword;
    /**
     * Host given on the command line; initializeIP replaces it with the host name of the resolved
     * address, and disconnect sets it to null.
     */
    private String m_DFELocator;

    private BCenter m_BCenter;
    /**
     * Textual IP of the DFE, plus the string form of its address bytes made by
     * GuidGenerator.idlGuidToString; validateGUID(byte[]) requires every GUID string to start with
     * m_IP_GUID.
     */
    private String m_DFELocatorIP;
    private String m_IP_GUID;

    /**
     * Single-shot watchdog created by startIsAliveTimer; it stays null until the first setAlive
     * call, so before that the process never exits on its own.
     */
    private javax.swing.Timer m_isAliveTimer;
    private QueueClient m_QueueClient;

    /**
     * Indices into m_Frames and m_Apps for the four tools that have at most one window each.
     */
    private static final int QM = 0;
    private static final int MV = 1;
    private static final int RC = 2;
    private static final int ST = 3;
    private static final int GENERIC_TOOLS_COUNT = 4;

    /**
     * Popup codes for createBApplication. They are at or beyond GENERIC_TOOLS_COUNT, so they must
     * only reach showMultipleGenericApp; showGenericApp would index past the end of the arrays.
     */
    private static final int PU_1 = 4;
    private static final int PU_2 = 5;

    /**
     * Per-code slots: a null frame makes showGenericApp build one, and isValidFrame resets a slot
     * whose frame has been disposed.
     */
    private final JFrame[] m_Frames = new JFrame[GENERIC_TOOLS_COUNT];
    private final BApplication[] m_Apps = new BApplication[GENERIC_TOOLS_COUNT];

    // preview app part:
    private ReportingServerProxy m_RSProxy;

    /**
     * Bound to the loopback address only; the first accepted connection is the login and every
     * later one is a request.
     */
    private ServerSocket m_ServerSocket;

    /**
     * Maps the request name sent by the client to its handler Method; every handler takes a single
     * Object[] parameter. disconnect clears the table and sets it to null just before the process
     * exits.
     */
    Hashtable m_MethodTable = new Hashtable(5);

    /**
     * Set by initializationByDemand once the reporting server proxy is obtained; it stays false,
     * and is retried on each call, while that fails.
     */
    private boolean m_IsInitialized = false;

    /**
     * Created by the first Preview request and afterwards only shown or hidden, never rebuilt;
     * validateGUID also uses its frame as the dialog parent.
     */
    private com.obnetia.brisque.javaFE.desktop.BDesktop previewDesktop;

    private static final boolean HIDE_PREVIEW_ON_START = true; 
     
    /**
     * What the proxy writes on this port: the user name and password of its login, and then for
     * each call the method name and its arguments (none, an empty array, a GUID's bytes and for a
     * rename the new name, or a popup's Properties). Any other class fails before it is built.
     */
    private static final ObjectInputFilter LOGIN_FILTER = ObjectInputFilter.Config.createFilter(
            "java.lang.String;!*");
    /**
     * readObject throws on a rejected class; the catch blocks in readLoginData and handleRequest
     * log it, and no reply is written.
     */
    private static final ObjectInputFilter REQUEST_FILTER = ObjectInputFilter.Config.createFilter(
            "java.lang.String;java.lang.Object;java.lang.Class;java.util.Properties;java.util.Hashtable;"
            + "java.util.Map$Entry;!*");


    /**
     * BrisqueDFEProxyServer Constructor.
     *
     * @param DFELocator host of the DFE
     * @param port local port to listen on (9090 if not a number)
     * @throws Exception if the host can't be resolved or the socket can't be opened
     */
    public BrisqueDFEProxyServer(String DFELocator, String port) throws Exception {
        m_DFELocator = DFELocator;
        // Resolving the host first means m_DFELocator already holds the resolved name when
        // initialize builds BCenter and the login.
        initializeIP();

        int serverPort = 9090;

        // A parse failure is logged, not thrown; a number outside the valid port range still makes
        // the ServerSocket constructor throw.
        try {
            serverPort = Integer.parseInt(port);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Backlog 50; getByName(null) yields the loopback address, so only local clients can
        // connect. initialize then blocks until the login connection arrives, so the constructor
        // does not return before that.
        m_ServerSocket = new ServerSocket(serverPort, 50, InetAddress.getByName(null));
        initialize();
    }

    /**
     * Accepts exactly one connection, reads two Strings (user name, then password) and answers
     * "OK". Any failure is only logged; the credentials stay null and initialize carries on.
     */
    private synchronized void readLoginData() {

        try {
            Socket s = m_ServerSocket.accept();

            ObjectInputStream ois = new ObjectInputStream(s.getInputStream());
            ois.setObjectInputFilter(LOGIN_FILTER);

            m_UserName = (String) ois.readObject();
            m_UserPassword = (String) ois.readObject();

            ObjectOutputStream oos = new ObjectOutputStream(s.getOutputStream());
            oos.writeObject("OK");
            oos.flush();


            oos.close();
            ois.close();
            s.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets up the look and feel and drag-and-drop, reads the login, logs the user in, publishes
     * host and user as system properties, connects the queue and locked-resource services, and
     * then fills m_MethodTable. readLoginData must run before ExternalUser and the properties that
     * use the credentials.
     */
    private void initialize() {
        // to avoid setting ui by object client:
        com.obnetia.brisque.common.ui.BUI.setUI();

        try {
            // A failure to set the cross-platform look and feel is ignored, and the previous look
            // and feel stays in effect.
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());

            } catch (Exception e) {
        }

        // On macOS the DnD class defaults to BDnD14OSX. A dnd.class entry in server.properties,
        // checked next, overrides it on any platform.
        if (System.getProperty("os.name").startsWith("Mac")) {
            BDnD.bDnDClass =
                    "BDnD14OSX";
        }

        Properties p = BAAUtils.loadProperties("server.properties");
        String c = p.getProperty("dnd.class");
        if (c != null) {
            BDnD.bDnDClass =
                    c;
        }

        m_BCenter = new BCenter(m_DFELocator);

        readLoginData();

        ExternalUser user = new ExternalUser(m_UserName, m_UserPassword,
                m_DFELocator);

        // A failed login is only reported; the user is still set on BCenter and setup continues.
        if (!user.login()) {
            System.err.println("Unexpected Error: Failure to authenticate user " +
                    m_UserName);
        }

        m_BCenter.setBrisqueUser(user);
        System.setProperty("brisque.desktop",
                "preview_only"); // to ignore preview desktop association
        System.setProperty("brisque.host.name", m_DFELocator);
        System.setProperty("brisque.user.name", m_UserName);
        System.setProperty("brisque.user.password", m_UserPassword);

        System.setProperty("UDPSocketConnector.updateHolder.PI",
                "com.obnetia.brisque.server.shared.pindicator.PIMessage");
        System.setProperty("UDPSocketConnector.port.PI", "5995");
        System.setProperty("UDPSocketConnector.port.MH", "5990");

        // The QueueClient is created after the user is set on BCenter. showGenericApp registers
        // the Queue Manager with it, and disconnect finishes it.
        m_QueueClient = new QueueClient(m_BCenter);

        // force to get preferences
        m_BCenter.updateData("Preferences", null);

        // force to get locked resources:
        ResourcesListener rcl = new ResourcesListener("B_LOCKED_RES");
        // The locked-resource listener's connection ID is handed to BCenter. Its initial snapshot,
        // when present, seeds BCenter's locked-resource set, and later changes arrive through
        // ResourcesListener.next.
        m_BCenter.setResourceManagerConnectionID(rcl.getConnectionID());
        HashMap initialData = (HashMap) rcl.getInitialData();
        if (initialData != null) {
            //noinspection unchecked
            m_BCenter.initBLockedResources(initialData);
        }

        try {
            // Handlers are looked up with getDeclaredMethod and the Object[] parameter type, so
            // private and package-private methods are found. If one lookup throws, the entries
            // after it are never registered.
            Class thisOne = getClass();

            Class[] arrArgs = new Class[1];

            // The Class for Object[] is looked up once and cached in a static field.
            if (objectArrayClass == null) {
                objectArrayClass = classForName("[Ljava.lang.Object;");
            }

            arrArgs[0] = objectArrayClass;

            m_MethodTable.put("Message Viewer",
                    thisOne.getDeclaredMethod("handleMVAction", arrArgs));
            m_MethodTable.put("Queue Manager",
                    thisOne.getDeclaredMethod("handleQMAction", arrArgs));
            m_MethodTable.put("Resource Center",
                    thisOne.getDeclaredMethod("handleRCAction", arrArgs));
            m_MethodTable.put("System Tools",
                    thisOne.getDeclaredMethod("handleSTAction", arrArgs));
            m_MethodTable.put("Preview",
                    thisOne.getDeclaredMethod("handlePVAction", arrArgs));

            m_MethodTable.put("Popup",
                    thisOne.getDeclaredMethod("handlePUAction", arrArgs));

            // "Test" is the keep-alive request: setAlive starts or restarts the watchdog.
            m_MethodTable.put("Test",
                    thisOne.getDeclaredMethod("setAlive", arrArgs));

            m_MethodTable.put("editProcessRequest",
                    thisOne.getDeclaredMethod("editProcessRequest", arrArgs));
            m_MethodTable.put("editProcessTemplate",
                    thisOne.getDeclaredMethod("editProcessTemplate", arrArgs));
            m_MethodTable.put("newProcessTemplate",
                    thisOne.getDeclaredMethod("newProcessTemplate", arrArgs));

            m_MethodTable.put("deleteProcessTemplate",
                    thisOne.getDeclaredMethod("deleteProcessTemplate", arrArgs));
            m_MethodTable.put("renameProcessTemplate",
                    thisOne.getDeclaredMethod("renameProcessTemplate", arrArgs));

            // handleRequest also special-cases "disconnect" and exits the process after this
            // handler runs.
            m_MethodTable.put("disconnect",
                    thisOne.getDeclaredMethod("disconnect", arrArgs));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the job ticket editor for a new template.
     */
    public void newProcessTemplate(Object[] args) {
        // An empty argument array opens the editor with no operation or template loaded. The frame
        // is not resizable, and CloseWindowAdapter closes the editor when the window closes.
        JobTicketEditor jte = new JobTicketEditor();

        // no default operation
        jte.initApp(m_BCenter, new Object[0]);
        JFrame parentframe = new JFrame(createTitle(jte, this.m_DFELocator));
        parentframe.setResizable(false);
        jte.setAppWindow(parentframe);
        parentframe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        parentframe.setIconImage((((ImageIcon) jte.getAppIcon()).getImage()));
        parentframe.getContentPane().add(jte.getAppComponent());
        parentframe.addWindowListener(new CloseWindowAdapter(this, jte));
        showWindowInFront(parentframe);

    }

    /**
     * Deletes the template identified by the GUID in args[0].
     * @throws Exception 
     */
    public void deleteProcessTemplate(Object[] args) throws Exception {

        // args[0] must be a byte[] GUID; a wrong type throws ClassCastException, which
        // handleRequest turns into FAIL. validateGUID runs the operation, lock and hot-folder
        // checks and shows any refusal itself.
        byte[] processTemplate = (byte[]) args[0];
        String path = validateGUID(null, processTemplate, true, false, true);

        // A null path means the action was refused or the lookup failed. The method then returns
        // normally, so handleRequest still answers OK.
        if (path != null) {
            if (path.endsWith(".ans")) {
                throw new Exception("Can't delete Operation!");
            }

            WfpUpdateProperties wup;
            wup = new WfpUpdateProperties();
            wup.setUserName(m_UserName);
            // A delete is sent as a Templates update with a null new name, and
            // renameProcessTemplate sends the same request carrying the new name. BAppServer
            // returns the outcome as a WfpUpdateProperties.
            wup.setUpdateData("Templates", "Template", -1, -1, path, null);
            wup = (WfpUpdateProperties) m_BCenter.getConnector().execute(wup,
                    "BAppServer");
            if (!wup.isOperationSuccess()) {
                throw new Exception("Failed to delete template");
            }
        }
    }

    /**
     * Renames the template identified by the GUID in args[0] to args[1].
     * @throws Exception 
     */
    public void renameProcessTemplate(Object[] args) throws Exception {

        // args[0] is the GUID bytes and args[1] the new name; if either cast fails, the request
        // answers FAIL.
        byte[] processTemplate = (byte[]) args[0];
        String jttName = (String) args[1];
        String path = validateGUID(null, processTemplate, false, true, true);

        if (path != null) {
            if (path.endsWith(".ans")) {
                throw new Exception("Can't rename Operation!");
            }

            WfpUpdateProperties wup;
            wup = new WfpUpdateProperties();
            wup.setUserName(m_UserName);
            wup.setUpdateData("Templates", "Template", -1, -1, path, jttName);
            wup = (WfpUpdateProperties) m_BCenter.getConnector().execute(wup,
                    "BAppServer");
            if (!wup.isOperationSuccess()) {
                throw new Exception("Failed to rename template");
            }
        }
    }

    /**
     * Opens the template or operation named by a GUID in the job ticket editor, after
     * validateGUID's edit checks (both flags false). A refused or unresolved GUID does nothing and
     * returns normally.
     */
    void editProcessTemplate(Object[] args) throws Exception {
        byte[] processTemplate = (byte[]) args[0];

        String path = validateGUID(null, processTemplate, false, false,
                true);

        if (path != null) {
            editTemplate(m_BCenter, path, m_DFELocator);
        }
    }

    /**
     * Opens the job ticket of a process request. Only the GUID's host prefix is checked, with no
     * lock or hot-folder check. Without a reporting server connection it throws, so the client
     * gets FAIL.
     */
    void editProcessRequest(Object[] args) throws Exception {

        byte[] processRequest = (byte[]) args[0];

        validateGUID(processRequest);

        if (initializationByDemand()) {
            String path = m_RSProxy.getJobTicketLocalPath(processRequest);
            editTemplate(m_BCenter, path, m_DFELocator);
        } else {
            throw new Exception("Failed to connect Reporting Server");
        }
    }

    /**
     * disconnect, release resources etc..
     */
    public void disconnect(Object[] args) {

        System.out.println("disconnecting...");

        // Finishes the queue client, closes each single-instance tool, disposes its frame and then
        // drops the references. Popup and editor frames are not tracked, so they are not closed
        // here; the process exit that follows in handleRequest ends them.
        if (m_QueueClient != null) {
            m_QueueClient.finish();
        }

        m_QueueClient = null;
        m_BCenter = null;

        for (int i = 0; i < m_Apps.length; i++) {
            if (m_Apps[i] != null) {
                m_Apps[i].closeApp();
            }
            if (m_Frames[i] != null) {
                m_Frames[i].removeAll();
                m_Frames[i].dispose();
            }
            m_Apps[i] = null;
            m_Frames[i] = null;
        }

        previewDesktop = null; 

        m_UserName = null;
        m_DFELocator = null;

        m_RSProxy = null;

        // From here on the table is null; handleRequest exits right after a disconnect request, so
        // no further lookup takes place.
        m_MethodTable.clear();
        m_MethodTable = null;

    }
/**
 * UI stuff
 */

    public static final void showInformationMessage(Window parent, String message,
            String title) {
        JOptionPane.showMessageDialog(parent, message, title,
                JOptionPane.INFORMATION_MESSAGE);
    }

    public static final void showResourcesErrorMessage(Window parent, boolean isDelete,
            boolean isTemplate) {
        // Example: isDelete false and isTemplate true give "Cannot rename locked Template.".
        String message = "Cannot " + (isDelete ? "delete" : "rename") + " locked ";
        message += (isTemplate ? "Template." : "Operation.");
        JOptionPane.showMessageDialog(parent, message, "Error",
                JOptionPane.ERROR_MESSAGE);
    }

    public static final void showOperationsErrorMessage(Window parent, boolean isDelete) {
        // Example: isDelete true gives "Brisque Operations cannot be deleted.".
        String message = "Brisque Operations cannot be " +
                (isDelete ? "deleted." : "renamed.");
        JOptionPane.showMessageDialog(parent, message, "Brisque Operation Error",
                JOptionPane.ERROR_MESSAGE);
    }

    public final void showResourceLockedMessage(Window parent,
            BWorkflowResourceControl bwrc, String resource, String key) {
        // Builds e.g. "Template is locked by User <name> from this machine." when the owner's host
        // equals BCenter's client host name, and otherwise "... from Host <host>". If the owner
        // properties are missing, only "<key> is locked" is shown. If reading them throws, the
        // text appended before the exception is kept.
        BResourceControl rc = m_BCenter.getResourceControl();
        String id = bwrc.getLockTypeGroupID();
        Properties p = rc.getOwnerProperties(id, resource);
        String message = key + " is locked";

        if (p != null) {
            try {
                String host = rc.getHostName(p);
                message += (" by User " + rc.getUserName(p));

                if ((host != null) &&
                        (host.equals(m_BCenter.getClientHostName()))) {
                    message += " from this machine.";
                } else {
                    message += (" from Host " + host);
                }
            } catch (Exception ex) {
            }
        }

        JOptionPane.showMessageDialog(parent, message, "Locked " + key,
                JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * if return is null, then it means that the operation isn't allowed...
     */
    private String validateGUID(Window parent, byte[] guid, boolean isDelete,
            boolean isRename, boolean showUIFeedBack) throws Exception {

        // The host-prefix check runs outside the try, so a GUID from another host throws to the
        // caller instead of returning null.
        validateGUID(guid);
        String rv = null;

        // Without a parent, dialogs use the preview frame if it exists, and otherwise Swing's
        // shared owner frame from getFrameForComponent(null).
        if (parent == null) {
            // XXX: strange and !very-stable part to get the proper parent frame:
            if (previewDesktop != null) {
                parent = previewDesktop.getFrame();
            } else {
                parent = JOptionPane.getFrameForComponent(null);
            }
        }

        try {
            // The reporting server maps the GUID to a local path; a null path returns null with no
            // message.
            if (initializationByDemand()) {

                String path = m_RSProxy.getTemplateLocalPath(guid);

                if (path != null) {
                    // The kind is judged by extension only: .ans is an operation and .jtt a
                    // template. When resource control exists, any other path is returned without
                    // checks.
                    boolean isOperation = path.endsWith(".ans"); 
                    boolean isTemplate = path.endsWith(".jtt");

                    // we aint allowing to rename/delete Operations
                    if ((isDelete || isRename) && isOperation) {
                        // Operations may be edited but never renamed or deleted.
                        if (showUIFeedBack) {
                            showOperationsErrorMessage(parent, isDelete);
                        }
                    } else {

                        BResourceControl rc = m_BCenter.getResourceControl();

                        // Without resource control nothing is returned, even for paths that are
                        // neither operation nor template.
                        if (rc != null) {
                            BWorkflowResourceControl bwrc = null;

                            if (isOperation) {
                                // The Operations and Templates controls were first requested with
                                // BCenter in initializationByDemand; a null control leaves rv
                                // null.
                                bwrc = BWorkflowResourceManager.getWorkflowRC(
                                        "Operations");
                            } else if (isTemplate) {
                                bwrc = BWorkflowResourceManager.getWorkflowRC(
                                        "Templates");
                            } else {
                                // not template not operation, let edit it
                                rv = path;
                            }

                            if (bwrc != null) {
                                String resource = null;

                                // Templates are locked by full path and operations by the name
                                // BFileUtils.extractFileName returns. If that throws, resource
                                // stays null and the action is refused without a message.
                                if (isTemplate) { 
                                    resource = path;
                                } else {
                                    try {
                                        resource = BFileUtils.extractFileName(
                                                path, false);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                   }
                                if (resource != null) {
                               
                              // A locked resource is refused. An unlocked template is also refused
                              // when BServices reports it as a hot folder template; operations
                              // skip that check.
                              boolean showLockedMessage = bwrc.isLocked(resource);
                                    boolean showInformationMessage = false;
                                    String infoMessage = "";
                                    String infoTitle = "";

                                    if (!showLockedMessage &&isTemplate)
                                     { 

                                        showInformationMessage = BServices.isHotFolderTemplate(m_BCenter, path);

                                        if (showInformationMessage) {
                                            StringBuffer sb = new StringBuffer("Template cannot be ");

                                            if (isRename) {
                                                sb.append("renamed");
                                            } else if (isDelete) {
                                                sb.append("deleted");
                                            } else {
                                                sb.append("edited");
                                            }

                                            sb.append(" since it is associated with a Brisque Hot Folder.");
                                            infoMessage = sb.toString();
                                            infoTitle = "Hot Folder Template";
                                        } else {
                                            System.err.println("no ownership check was performed");
                                        }
                                    }

                                    // Messages appear only when showUIFeedBack is set. Delete or
                                    // rename of a locked resource gets the generic error, while an
                                    // edit gets the owner details.
                                    if (showUIFeedBack) {
                                        if (showLockedMessage) {
                                            if (isDelete || isRename) {
                                                showResourcesErrorMessage(parent,
                                                        isDelete, isTemplate);
                                            } else {
                                                showResourceLockedMessage(parent,
                                                        bwrc, resource,
                                                        isTemplate ? "Template"
                                                        : "Operation");
                                            }
                                        } else if (showInformationMessage) {
                                            showInformationMessage(parent,
                                                    infoMessage, infoTitle);
                                        }
                                    }

                                    // Example: an unlocked template not tied to a hot folder
                                    // returns its path, while a locked or hot-folder template
                                    // returns null.
                                    if (!showLockedMessage &&
                                            !showInformationMessage) {
                                        rv = path;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached when no reporting server proxy could be obtained; null is returned after
                // the dialog.
                JOptionPane.showMessageDialog(parent,
                        "Failed to validate Resource!", "Validation Failure",
                        JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception ex) {
            // Any other exception is logged and null is returned, which callers treat as refused.
            ex.printStackTrace();
        }

        return rv;
    }

    /**
     * The GUID's string form must begin with the string form of the DFE's address bytes, so only
     * GUIDs issued for this host pass.
     */
    private void validateGUID(byte[] guid) throws Exception {

        // Resolves the host if that has not succeeded yet; after the first success it returns at
        // once.
        initializeIP();

        String guidStr = com.obnetia.brisque.server.shared.reportingserver.GuidGenerator.
                idlGuidToString(guid);

        if (!guidStr.startsWith(m_IP_GUID)) {
            throw new Exception("Invalid GUID for host " + m_DFELocator + " (" +
                    m_DFELocatorIP + ").");
        }
    }

    /**
     * Builds the JobTicketEditor arguments: an operation path gives {"Operation", file name}, and
     * any other path gives {"Template", path, its operations as String[], 0}. Any exception yields
     * an empty array, which opens the editor with nothing loaded.
     */
    private static Object[] createJTEArguments(BCenter bCenter, String path) {
        try {
            if (path.endsWith(".ans")) {
                String logicName = null;
                try {
                    logicName = BFileUtils.extractFileName(path, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Object[0];
                }

                return new Object[] { "Operation", logicName };

            } else { // no checks
                // The operation list for this path is fetched from the DFE through BCenter's
                // connector.
                Vector opers = BServices.getOpeartionsList(bCenter.getConnector(), path);

                return new Object[] { 
                    "Template", path, opers.toArray(new String[opers.size()]),
                    0 
                };
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return new Object[0];
    }

    /**
     * Opens a new editor window on every call. Editors are not tracked in m_Apps; closing a window
     * closes its editor through CloseWindowAdapter.
     */
    void editTemplate(BCenter bCenter, String path, String host) {

        JobTicketEditor jte = new JobTicketEditor();

        jte.initApp(bCenter, createJTEArguments(bCenter, path));

        JFrame parentframe = new JFrame(createTitle(jte, host));
        parentframe.setIconImage((((ImageIcon) jte.getAppIcon()).getImage()));
        parentframe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        jte.setAppWindow(parentframe);
        parentframe.getContentPane().add(jte.getAppComponent(), BorderLayout.CENTER);
        parentframe.addWindowListener(new CloseWindowAdapter(this, jte));
        parentframe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        parentframe.setResizable(false);
        showWindowInFront(parentframe);
    }

    private void showWindowInFront(Window window) {
        showWindowInFront(window, true);
    }

    /**
     * Packs unless told not to, restores an iconified frame, shows the window and asks
     * GeneralUtils.forceToFront to raise it by title (null for a plain Window). Exceptions and
     * Errors are logged, not thrown, so a window that can't be raised does not make the request
     * FAIL.
     */
    private void showWindowInFront(Window window, boolean toPack) {
        try {
            if (toPack) {
                window.pack();
            }

            window.requestFocus();
            window.toFront();

            String title = null;
            if (window instanceof Frame) {
                Frame frame = (Frame) window;

                if (frame.getState() == Frame.ICONIFIED) {
                    frame.setState(Frame.NORMAL);
                }

                frame.show();
                frame.toFront();
                title = frame.getTitle();
                GeneralUtils.forceToFront(title);
            } else {
                if (window instanceof Dialog) {
                    title = ((Dialog) window).getTitle();
                }

                GeneralUtils.forceToFront(title);
                window.show();
            }
        } catch (Exception ex) {
            System.err.println("Exception: " + ex.getMessage());
        } catch (Error err) {
            System.err.println("Error: " + err.getMessage());
            err.printStackTrace();
        }
    }

    /**
     * Looks up the host only while m_DFELocatorIP is null. A resolution failure throws and leaves
     * the fields null, so the next call tries again.
     */
    private void initializeIP() throws Exception {
        if (m_DFELocatorIP == null) {
            InetAddress hostAddr = InetAddress.getByName(m_DFELocator);
            m_DFELocatorIP = hostAddr.getHostAddress();
            byte[] guidPrefix = hostAddr.getAddress();
            m_IP_GUID = com.obnetia.brisque.server.shared.reportingserver.GuidGenerator.
                    idlGuidToString(guidPrefix);
            // From here on, window titles, BCenter and the login use this host name instead of the
            // string passed on the command line.
            m_DFELocator = hostAddr.getHostName();
        }
    }

    /**
     * On first success it gets the reporting server proxy, then requests the Templates and
     * Operations workflow controls with BCenter. Once true it stays true; while the proxy can't be
     * obtained, each call retries and returns false.
     */
    private boolean initializationByDemand() throws Exception {

        if (!m_IsInitialized) {
            
            try { // optional step
                if (m_RSProxy == null) {
                    initializeIP();
                    m_RSProxy = ReportingServerProxy.getProxy(m_DFELocatorIP);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                }

            if (m_RSProxy != null) { // optional step
                BWorkflowResourceManager.getWorkflowRC(
                        m_BCenter,
                        "Templates");
                BWorkflowResourceManager.getWorkflowRC(m_BCenter,
                        "Operations");
                m_IsInitialized = true;
            }
        }

        return m_IsInitialized;
    }

    /**
     * A 10-second, non-repeating timer. If it fires, no request has finished in that time and the
     * process exits with status 2. handleRequest stops it while a request runs and restarts it
     * afterwards.
     */
    private void startIsAliveTimer() {
        int timeout = 10 * 1000;
        m_isAliveTimer = new javax.swing.Timer(timeout, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        System.err.println(
                                "Main process crash assumed, exiting...");
                        System.exit(2);
                    }
                });

        m_isAliveTimer.setRepeats(false);
        m_isAliveTimer.start();
    }

    /**
     * code that will be executed in the thread:
     * accepts and handles requests forever.
     */
    public void run() {

        // Requests are served one at a time on this thread. A failing accept or request is logged
        // and the loop continues; the loop only ends through System.exit.
        while (true) {
            try {
                Socket s = m_ServerSocket.accept();
                handleRequest(s);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Each connection carries the request name, then its argument object, and gets back the String
     * "OK" or "FAIL". OK means a registered handler returned without throwing.
     */
    void handleRequest(Socket s) throws Exception {

        if (m_isAliveTimer != null) {
            m_isAliveTimer.stop();
        }

        Object o = null;
        boolean success = false;

        try {
            ObjectInputStream ois = new ObjectInputStream(s.getInputStream());
            ois.setObjectInputFilter(REQUEST_FILTER);

            o = ois.readObject();

            // An unknown name gives a null Method and a FAIL reply; the argument object is still
            // read before the reply.
            Method m = (Method) m_MethodTable.get(o);

            Object args = ois.readObject();

            ObjectOutputStream oos = new ObjectOutputStream(s.getOutputStream());

            try {
                if (m != null) {
                    // The argument is passed as the single parameter. If it is neither an Object[]
                    // nor null, invoke throws and the reply is FAIL, as it is when the handler
                    // itself throws.
                    m.invoke(this, new Object[] { args });
                    success = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (success) {
                oos.writeObject("OK");
            } else {
                oos.writeObject("FAIL");
            }

            oos.flush();
            s.close();
            oos.close();
            ois.close();

        } catch (Exception exo) {
            exo.printStackTrace();
        }

        // After a disconnect request the listening socket is closed and the process exits with 0
        // if the handler succeeded, otherwise -1.
        if ("disconnect".equals(o)) {
            m_ServerSocket.close();
            m_ServerSocket = null;
            System.exit((success) ? 0 : -1);
        }

        // to restart timer:
        if (m_isAliveTimer != null) {
            // Restarting here starts the countdown from the end of this request, so time spent
            // inside a handler never triggers the watchdog.
            m_isAliveTimer.restart();
        }
    }

    /**
     * The first call creates the watchdog; later calls restart its 10-second countdown.
     */
    void setAlive(Object[] args) {

        if (m_isAliveTimer != null) {
            m_isAliveTimer.restart();
        } else {
            startIsAliveTimer();
        }
    }

    void handleMVAction(Object[] args) {
        showGenericApp(MV, null);
    }

    void handleRCAction(Object[] args) {
        showGenericApp(RC, null);
    }

    void handleSTAction(Object[] args) {
        showGenericApp(ST, null);
    }

    void handlePVAction(Object[] args) {

        // The first call builds the preview desktop; later calls only bring its frame forward
        // without packing, which keeps the size set here. The frame ignores the close button so
        // that PreviewWindowAdapter can ask before hiding it.
        if (previewDesktop == null) {
            previewDesktop = new com.obnetia.brisque.javaFE.desktop.BDesktop();

            previewDesktop.removeFrameWindowListener(); 

            JFrame f = previewDesktop.getFrame();
            f.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            f.setResizable(true);

            // Fills the usable screen: e.g. a 1920x1080 screen with a 40-pixel bottom inset gives
            // 1920x1040.
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            Insets i = Toolkit.getDefaultToolkit().getScreenInsets(
                    f.getGraphicsConfiguration());
            dim.height -= (i.top + i.bottom);
            dim.width -= (i.left + i.right);
            f.setSize(dim);
            f.validate();
            f.repaint();

            // Opening the preview also arms the watchdog, as a Test request would.
            setAlive(null);
            f.addWindowListener(new PreviewWindowAdapter(this));
        } else {
            showWindowInFront(previewDesktop.getFrame(), false);
        }
    }

    /**
     * Expects a single Properties in args. An APP_ID equal to PFCResultsDlg's class name opens a
     * PU_1 window and "IMPO_REPORT" opens a PU_2 window; anything else is ignored, and the request
     * still answers OK.
     */
    void handlePUAction(Object[] args) {

        // that's what I'm expecting:
        if ((args != null) && (args.length == 1) && (args[0] instanceof Properties)) {
            Properties p = (Properties) args[0];
            String s = p.getProperty("APP_ID");
            if (s != null) {
                // maybe nicer using a hashtable and the strategy pattern..
                if (s.equals(((pfcResultsDlgClass == null) ? (pfcResultsDlgClass =
                        classForName("com.obnetia.brisque.javaFE.operations.pfcDlg.PFCResultsDlg")) : pfcResultsDlgClass).getName())) {
                    showMultipleGenericApp(PU_1, args);
                } else if (s.equals("IMPO_REPORT")) 
                showMultipleGenericApp(PU_2, args);
            }
        }
    }

    /**
     * Example: app title "Editor" and host "dfe1" give "Editor@Brisque dfe1".
     */
    static String createTitle(String appTitle, String host) {
        return appTitle + "@Brisque " + host;
    }

    static String createTitle(BApplication app, String host) {
        return createTitle(app.getAppTitle(), host);
    }

    /**
     * Returns a fresh instance for the code; PU_1 wraps a PFCResultsDlg in BApplicationAdapter.
     * Any other code logs a line and returns null.
     */
    private BApplication createBApplication(int appCode) {
        BApplication rv = null;

        switch (appCode) {
            case QM:
                rv = new QueueManager();

                break;

            case RC:
                rv = new ResourceCenter();

                break;

            case MV:
                rv = new MessageViewer();

                break;

            case ST:
                rv = new BSystemTools();

                break;

            case PU_1:
                rv = new BApplicationAdapter();

                break;

            case PU_2:
                rv = new ImpoReportDlg();

                break;

            default:
                System.out.println("Default is to create nothing.. sorry.");
        }

        return rv;
    }

    void handleQMAction(Object[] args) {
        showGenericApp(QM, null);
    }

    /**
     * Frames dispose themselves on close, which lets isValidFrame recognise them later through
     * isDisplayable.
     */
    private void initGenericFrame(JFrame f, BApplication bApp) {
        f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        if (bApp.getAppIcon() instanceof ImageIcon) { // just to be sure
            f.setIconImage(((ImageIcon) bApp.getAppIcon()).getImage());
        }

        f.getContentPane().add(bApp.getAppComponent(), BorderLayout.CENTER);
    }

    /**
     * Keeps at most one window per tool code: a live frame is only raised, and a disposed one is
     * cleaned up and replaced. The app is created and initialized only when its slot is empty, and
     * a new Queue Manager is also registered with the queue client. appCode must be QM, MV, RC or
     * ST.
     */
    private void showGenericApp(int appCode, Object[] args) {
        if (args == null) {
            args = new Object[0];
        }

        if (!isValidFrame(m_Frames[appCode], m_Apps[appCode], appCode)) {
            m_Frames[appCode] = null;
            m_Apps[appCode] = null;
        }

        if (m_Frames[appCode] == null) {
            if (m_Apps[appCode] == null) {
                m_Apps[appCode] = createBApplication(appCode);
                m_Apps[appCode].initApp(m_BCenter, args);

                if (appCode == QM) {
                    m_QueueClient.addBApplication(m_Apps[appCode]);
                }
            }

            BApplication bApp = m_Apps[appCode];

            if (bApp != null) {
                m_Frames[appCode] = new JFrame(createTitle(bApp, m_DFELocator));

                initGenericFrame(m_Frames[appCode], bApp);

                m_Frames[appCode].addWindowListener(createWindowAdapter(appCode));
                m_Frames[appCode].pack();
            }
        }

        showWindowInFront(m_Frames[appCode]);
    }

    /**
     * Every call makes a new app and frame that are not stored, so several popups can be open at
     * once. CloseWindowAdapter closes the app when its window closes.
     */
    private void showMultipleGenericApp(int appCode, Object[] args) {
        if (args == null) {
            args = new Object[0];
        }

        BApplication bApp = createBApplication(appCode);

        if (bApp != null) {

            bApp.initApp(m_BCenter, args);

            JFrame frame = new JFrame(createTitle(bApp, m_DFELocator));

            initGenericFrame(frame, bApp);
            frame.setResizable(false);

            frame.addWindowListener(new CloseWindowAdapter(this, bApp));

            frame.pack();

            showWindowInFront(frame);
        }
    }

    /**
     * A frame that is no longer displayable has been disposed. Its CloseWindowAdapter listeners
     * are removed, a Queue Manager is detached from the queue client and the app is closed, and
     * false tells showGenericApp to clear the slot. A null frame counts as valid.
     */
    private boolean isValidFrame(JFrame frame, BApplication bapp, int appCode) {
        boolean rv = true;

        if ((frame != null) && !frame.isDisplayable()) {
            try {
                EventListener[] listeners = frame.getListeners((closeWindowAdapterClass == null) ? (closeWindowAdapterClass =
                        classForName("com.obnetia.brisque.javaFE.dfeproxy.server.BrisqueDFEProxyServer$CloseWindowAdapter")) : closeWindowAdapterClass);

                for (int i = 0; i < listeners.length; i++) {
                    frame.removeWindowListener((WindowListener) listeners[i]);
                }

                if (bapp != null) {
                    if ((appCode == QM) && (m_QueueClient != null)) {
                        m_QueueClient.removeBApplication(bapp);
                    }

                    bapp.closeApp();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            rv = false;
        }

        return rv;
    }

    WindowAdapter createWindowAdapter(int appCode) {
        return new CloseWindowAdapter(this, appCode);
    }

    /**
     * BrisqueDFEProxyServer entry point.
     *
     */
    public static void main(String[] args) {
        // args[0] is the DFE host and args[1] the local port. Missing arguments or a failed start
        // print the usage line and exit with -1. The server thread starts only after the
        // constructor has completed the login.
        try {
            BrisqueDFEProxyServer server =
                    new BrisqueDFEProxyServer(args[0], args[1]);
            server.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            System.err.println("usage: RemoteProxyServer host localport");
            System.exit(-1);
        }
    }

    /**
     * Built with an app code, it closes that singleton tool and clears and disposes its slot.
     * Built with an app, it only closes that app and leaves the frame to its DISPOSE_ON_CLOSE
     * behaviour. m_AppCode stays -1 in the second case, which selects the branch.
     */
    private static class CloseWindowAdapter extends WindowAdapter {

        private int m_AppCode = -1;
        private BApplication m_App = null;
        private final BrisqueDFEProxyServer server;

        public CloseWindowAdapter(BrisqueDFEProxyServer server, int appCode) {
            this.server = server;
            m_AppCode = appCode;
        }

        public CloseWindowAdapter(BrisqueDFEProxyServer server, BApplication bApp) {
            this.server = server;
            m_App = bApp;
        }

        public void windowClosing(WindowEvent e) {
            if (m_AppCode >= 0) {
                if (server.m_Apps[m_AppCode] != null) {
                    if ((m_AppCode == QM) && (server.m_QueueClient != null)) {
                        server.m_QueueClient.removeBApplication(server.m_Apps[m_AppCode]);
                    }

                    server.m_Apps[m_AppCode].closeApp();
                }

                server.m_Apps[m_AppCode] = null;

                if (server.m_Frames[m_AppCode] != null) {
                    server.m_Frames[m_AppCode].removeAll();
                    server.m_Frames[m_AppCode].dispose();
                }

                server.m_Frames[m_AppCode] = null;
            } else if (m_App != null) {
                m_App.closeApp();
                m_App = null;
            }
            }

    }

    // asks before hiding the preview frame
    private static class PreviewWindowAdapter extends WindowAdapter {

        private final BrisqueDFEProxyServer server;

        private PreviewWindowAdapter(BrisqueDFEProxyServer server) {
            this.server = server;
        }

        /**
         * The frame's close operation does nothing, so only a Yes hides it. The desktop object
         * stays alive, and handlePVAction shows it again.
         */
        public void windowClosing(WindowEvent e) {
            Frame f = 
                    ((server.previewDesktop != null) ? server.previewDesktop.getFrame() :
                            null);

            if (f != null) {
                int rv = JOptionPane.showConfirmDialog(f,
                        "Closing Preview will not close Preview jobs. Are you sure?",
                        "Preview Question",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE);
                if (rv == JOptionPane.YES_OPTION) {
                    f.hide();
                }
            }
        }
    }

    /**
     * Wraps a PFCResultsDlg as a BApplication.
     *
     */
    private class BApplicationAdapter extends AbstractBApplication {

        /**
         * initApp resets these fields and closeApp clears them; after closeApp, getAppTitle
         * returns null.
         */
        Properties m_Props;
        JComponent m_Comp;
        String m_AppTitle;
        Icon m_AppIcon;

        public JComponent getAppComponent() {
            return m_Comp;
        }

        public String getAppID() {
            return ""; 
        }

        /**
         * init the application with some args...
         */
        public void initApp(Object[] args) {
            // Every field is reset first, so malformed arguments leave a null component, an empty
            // title and no icon.
            m_Props = null; 
            m_Comp = null;
            m_AppTitle = "";
            m_AppIcon = null;

            if ((args != null) && (args.length == 1) && (args[0] instanceof Properties)) {
                m_Props = (Properties) args[0];
            }

            if (m_Props != null) {
                // APP_TITLE defaults to an empty title. APP_ICON is a path loaded through
                // BAAUtils; without it there is no icon, and initGenericFrame then sets none.
                m_AppTitle = m_Props.getProperty("APP_TITLE", ""); 

                String path = m_Props.getProperty("APP_ICON");
                m_AppIcon = (path != null) ? BAAUtils.loadImageIcon(path) :
                                null; 

                m_Comp = new PFCResultsDlg(m_Props);

                // The dialog can reach this adapter and the server's BCenter through these client
                // properties; closeApp removes them.
                m_Comp.putClientProperty(
                        "B_APPLICATION", this); 

                m_Comp.putClientProperty(
                        "B_CENTER", BrisqueDFEProxyServer.this.m_BCenter);
            }
            }

        public String getAppTitle() {
            return m_AppTitle; 
        }

        public Icon getAppIcon() {
            return m_AppIcon;
        }

        public void close() {
        }

        public void pack() {}

        public void closeApp() {
            m_Props = null;

            m_AppTitle = null;
            m_AppIcon = null;

            // Client properties are cleared before the component is dropped, and the base class
            // then does its own closing.
            if (m_Comp != null) {
                m_Comp.putClientProperty("B_APPLICATION", null);
                m_Comp.putClientProperty("B_CENTER", null);
            }
            m_Comp = null;
            super.closeApp();
        }

    }

    /**
     * Subscribes to a BAppClient service on the DFE host. initialize reads its initial data and
     * connection ID once, and next forwards later events to BCenter.
     */
    private class ResourcesListener implements BAppClientListener {

        BAppClient m_Client;

        public ResourcesListener(String serviceID) {
            try {
                // If the client can't be created, the error is only logged and m_Client stays
                // null.
                m_Client = new BAppClient(m_DFELocator, serviceID, this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            }

        public Object getInitialData() {
            return m_Client.getInitialData();
        }

        public String getConnectionID() {
            return m_Client.getConnectionID();
        }

        public void next(String serviceID, Object obj) {
            if (obj instanceof Properties) {
                Properties p = (Properties) obj;

                // An event without EVENT_TYPE counts as TEST_EVENT and, like an explicit
                // TEST_EVENT, is dropped.
                String s = p.getProperty("EVENT_TYPE", "TEST_EVENT");

                if (s.equals("TEST_EVENT")) { 
                    return;
                }

                // Any other Properties event updates BCenter under the service ID; objects that
                // are not Properties are ignored.
                m_BCenter.updateData(serviceID, p);
            }
        }

        public void end(String serviceID) {
            m_Client = null;
        }

    }

    // cached class lookups:
    static Class objectArrayClass;
    /**
     * Each of these is filled by the first lookup that needs the class and reused afterwards.
     */
    static Class pfcResultsDlgClass;
    static Class closeWindowAdapterClass; 

    /**
     * Turns a missing class into NoClassDefFoundError, an Error that the callers' catch(Exception)
     * blocks do not catch.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
