/*
 * Connects a front end to one DFE host: it logs a user in, starts a local helper process and then
 * forwards tool and template commands to that process over short-lived loopback socket
 * connections. Each command writes a method name and an argument array as serialized objects and
 * reads back one reply object, limited to strings, booleans and numeric wrappers. A background
 * thread first sends the credentials to the helper, then keeps sending "Test" every three seconds.
 * If a connection is refused, the proxy drops its process state but keeps the login, and offers a
 * Reconnect tool instead of the normal tools. Observers are notified whenever the offered tool set
 * may have changed.
 */
package com.obnetia.brisque.javaFE.dfeproxy;

import com.obnetia.araxi.UDFE.UDFE_DFEProxy;
import com.obnetia.brisque.common.ui.BSplashWindow;
import com.obnetia.brisque.common.ui.beans.BLoginWindow;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BAppClient;
import com.obnetia.brisque.javaFE.appclient.BAppClientListener;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.QueueClient;
import com.obnetia.brisque.javaFE.dfeproxy.server.BrisqueDFEProxyServer;
import com.obnetia.brisque.javaFE.dfeproxy.server.BrisqueProxyInterface;
import com.obnetia.brisque.javaFE.puMsgManager.PUMsgManager;
import com.obnetia.brisque.javaFE.puMsgManager.PUMsgManagerListener;
import com.obnetia.brisque.javaFE.qm.BMonitor;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;
import com.obnetia.brisque.javaFE.spi.ug.ExternalUser;
import com.obnetia.brisque.server.shared.reportingserver.GuidGenerator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.NamingException;
import javax.naming.spi.NamingManager;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class BrisqueDFEProxy extends UDFE_DFEProxy implements BrisqueProxyInterface {
  static final boolean LAUNCH_PREVIEW = true;
  // constructor parameters
  private String m_UserName;
  /**
   * Host name or address of the DFE; used for the login, the BCenter, the application clients and
   * the helper process.
   */
  private String m_DFELocator;
  private String m_Password;
  private String m_ProxyDescFile;
  // common DFE objects
  private Action[] m_ToolsActions; 
  private BCenter m_BCenter;
  private BrisqueUser m_BUser = null;
  private QueueClient m_QueueClient = null;
  private UDPListener m_UDPListener = null; 
  private LoginThread m_LoginThread;
  private BLoginWindow m_LoginWindow;
  private BSplashWindow m_SplashWindow;
  private PUMsgManager m_pumm;
  // controlled creation objects
  private static final Hashtable s_MsgManagerTable = new Hashtable();
  /**
   * Set only when a remote call is refused, so that disconnect() keeps the login and session
   * objects and offers Reconnect. disconnect() clears it again when it finishes.
   */
  private boolean m_IsInternalDisconnect = false;
  private String m_DFELocatorIP;
  /**
   * Set before the helper process is launched, so createJavaProcess starts at most one process
   * until this is cleared again.
   */
  private boolean isProcessCreated = false;
  /**
   * True only after the credentials handshake with the helper succeeded; remote calls are sent
   * only when both flags are set.
   */
  private boolean isProcessInitialized = false;
  // process communication includes
  private Class[] m_EmptyArgs = new Class[0];
  private Process m_Process;
  private static final String GROUP_SEPARATOR = "/";
  private final static String OPERATIONS_GROUP = "Operations";
  private final static String TEMPLATES_GROUP = "Templates";
  /**
   * Loopback port where the helper process accepts commands; picked once in the constructor and
   * also used to offset each proxy's popup frame.
   */
  private int m_ServerPort = 0;
  
  static {
    try {
      // The builder can be installed only once per JVM, and a second attempt would throw, so it is
      // installed only if none exists yet.
      if (!NamingManager.hasInitialContextFactoryBuilder()) {
        NamingManager.setInitialContextFactoryBuilder(new BrisqueInitialContextFactoryBuilder());
      }
    } catch (NamingException ex) {
      ex.printStackTrace();
    }
  }

  //
  // Constructor & Invoker
  //
  BrisqueDFEProxy(String DFELocator, String userName, String password, String proxyDescFile) {
    m_DFELocator = DFELocator;
    m_UserName = userName;
    m_Password = password;
    m_ProxyDescFile = proxyDescFile;
    
    // The port must be known before connect(), because a successful login goes on to launch the
    // helper process on this port.
    m_ServerPort = PlatformHelper.getPlatformHelper().getNextAvailablePort();
    connect();
  }

  /**
   * Class-wide lock, so the shared PlatformHelper version path and the proxy built from it are set
   * up by one caller at a time. Any construction failure is printed and yields null rather than an
   * exception.
   */
  public synchronized static UDFE_DFEProxy create(String DFELocator, String proxyDescFile, String userName, String passWord) {
    try {
      PlatformHelper.getPlatformHelper().setVersionFilePath(proxyDescFile);
      return new BrisqueDFEProxy(DFELocator, userName, passWord, proxyDescFile);
    } catch (Exception ex) {
      ex.printStackTrace();
    return null;
    }
  }

  //
  // Management Functionality
  //
  public boolean isAuthenticated() {
    if (m_BUser != null) {
      return m_BUser.isUserLoggedIn();
    }
    return false;
  }

  /**
   * Maps the login return code to a result string. A successful login yields one string once the
   * helper is ready and another before that. Codes 48 and 49 share one result, as do 11 and 100 to
   * 102. An unknown code or a missing user falls back to the same string as the not-ready case.
   */
  public String getAuthenticationStatus() {
    if (m_BUser != null) {
      switch (m_BUser.getReturnCode()) {
        case 0:// success login
          if (isJavaProcessReady()) {
            return "1094012";
          } else {
            return "1094007";
          }
        case 48:// password incorrect
        case 49:// username and password incorrect
          return "1094010";
        case 103:// incorrect DFE name
          return "1094008";
        case 111:// password required
          return "1094005";
        case 110:// user name required
          return "1094011";
        case 11: // connection problem
        case 100:
        case 101:
        case 102:
          return "1094009";
        default:
      }
    }
    return "1094007";
  }

  public void newProcessTemplate(Window parent, String processTemplatePath) {
    try {
      // The parent window and the path are not sent; the helper receives a null argument array.
      invokeRemote("newProcessTemplate", null, false);
    } catch(Throwable t) {
      t.printStackTrace();
    }
  }

  public boolean deleteProcessTemplate(Window parent, byte[] processTemplate, String processTemplatePath) {
    // Deletion is refused, with an error shown, when the path lies under the Operations group; the
    // remote call counts as success only if it answers "OK".
    if (validateGroup(parent, processTemplatePath, true, false, true)) {
      return invokeRemote("deleteProcessTemplate", processTemplate);
    }
    return false;
  }

  public boolean renameProcessTemplate(Window parent, byte[] processTemplate, String processTemplatePath) {
    String title = "Rename ";
    if (validateGroup(parent, processTemplatePath, false, true, true)) {
      return (renameTemplate(parent, title, processTemplate));
    }
    return false;
  }

  /**
   * Asks for a bare name, appends ".jtt", sends the template bytes with the resulting path to the
   * helper, and returns true unless the user cancels, the name is empty, the overwrite is declined
   * or the helper replies "FAIL".
   */
  private boolean renameTemplate(Window parent, String title, byte[] processTemplate) {
    boolean nameValid = false;
    String jttName = JOptionPane.showInputDialog(parent, "Please enter new name (No Extension):", title, JOptionPane.WARNING_MESSAGE);
    if (jttName != null) {
      jttName = jttName + ".jtt";
      // the name must have more than just the extension
      if (jttName.trim().length() > ".jtt".length()) {
        int op = JOptionPane.OK_OPTION;
        // An existing hot-folder template with the same name needs explicit confirmation before
        // the rename may overwrite it.
        if (BServices.isHotFolderTemplate(m_BCenter, "/eltezo/version/templates/" + jttName)) {      
          op =  JOptionPane.showConfirmDialog(parent, "Are you sure you want to overwrite Hot Folder's template?","Rename",JOptionPane.OK_CANCEL_OPTION);
        }
        if (op == JOptionPane.OK_OPTION) {
          try {
            Object rv = invokeRemote("renameProcessTemplate",new Object[] { processTemplate,"/eltezo/version/templates/" + jttName },false);
            nameValid = !"FAIL".equals(rv);
          } catch(Throwable t) {
            t.printStackTrace();
          }
        }
      }
    }
    return nameValid;
  }

  public void editProcessTemplate(Window parent, byte[] processTemplate, String processTemplatePath) {
    if (validateGroup(parent, processTemplatePath, false, false, true)) {
      // Passes the template bytes as the only argument and ignores the reply; any failure is only
      // printed.
      invokeModal(parent, "editProcessTemplate", processTemplate);
    }
  }

  public void editProcessRequest(Window parent, byte[] processRequest) {
    invokeModal(parent, "editProcessRequest", processRequest);
  }

  public String getUserName() {
    return m_UserName;
  }

  /**
   * Disconnect and cleanup proxy objects
   */
  public void disconnect() {
    try {
      // The helper is told to disconnect only while a process exists. When this runs from a
      // refused remote call, the flag is already cleared, so no second connection is attempted.
      if (isProcessCreated) {
        invokeRemote("disconnect", new Object[0], false);
      }
      isProcessCreated = false;
      isProcessInitialized = false;
    } catch (Throwable t) {
      t.printStackTrace();
      isProcessCreated = false;
    }

    if (m_LoginThread != null) {
      m_LoginThread.interrupt();
    }
    m_LoginThread = null;
    if (m_LoginWindow != null) {
      m_LoginWindow.close();
    }
    m_LoginWindow = null;
    if (m_SplashWindow != null) {
      m_SplashWindow.finish();
    }
    m_SplashWindow = null;
    m_Process = null;

    if (!m_IsInternalDisconnect) {
      if (m_UserName != null) {
        // The per-user listener stays in the shared table for other proxies of the same user; only
        // this proxy's message manager is detached from it.
        PUMsgManagerListener pummListener = (PUMsgManagerListener)s_MsgManagerTable.get(m_UserName);
        if (pummListener != null) {
          if (m_pumm != null) {
            pummListener.removePUMsgManager(m_pumm);
          }
        }
      }
      if (m_pumm != null) {
        m_pumm.setReady(false);
      }
      m_pumm = null;
      if (m_BUser != null && m_BUser.isUserLoggedIn()) {
        m_BUser.logout();
      }
      m_BCenter = null;
      m_ToolsActions = null;
      m_BUser = null;
      m_ToolsActions = null;
      m_UserName = null;
      m_DFELocator = null;
      m_EmptyArgs = null;
      if (m_QueueClient != null) {
        m_QueueClient.finish();
      }
      m_QueueClient = null;
      if (m_UDPListener != null) {
        m_UDPListener.finish();
      }
      m_UDPListener = null;
    } else {
      // The process flags are already cleared here, so populateTools installs the single Reconnect
      // tool.
      populateTools();
    }
    m_IsInternalDisconnect = false;
  }

  public String getVersion() {
    return PlatformHelper.getPlatformHelper().getVersion();
  }

  /**
   * Before authentication a fresh Login action is returned on each call; afterwards the list built
   * by populateTools is returned.
   */
  public Action[] getTools() {
    if (isAuthenticated()) {
      return m_ToolsActions;
    } else {
      return new Action[] {new LoginAction(this)};
    }
  }

  public JComponent getProcessInfoComponentFor(Window parent, byte[] processId) {
    // Needs a connected queue client. The process id bytes become a GUID string for a monitor
    // bound to the parent window, and the window listener registers that monitor with the queue
    // client until the window closes.
    if (m_QueueClient != null && m_QueueClient.isConnected()) {
      String guidStr = GuidGenerator.idlGuidToString(processId);
      BMonitor m = new BMonitor(m_BCenter, guidStr);
      m.setWindow(parent);
      parent.addWindowListener(new ProcessInfoWindowListener(this, m));
      return m.getProcessInfoComponent();
    }
    return null;
  }

  protected void finalize() throws Throwable {
    disconnect();
    super.finalize();
  }

  //
  // Initialization
  //
  private void initializationForBrisque() {
    if (!isAuthenticated()) {
      return;
    }

    m_BCenter = new BCenter(m_DFELocator);
    m_BCenter.setBrisqueUser(m_BUser);
    if (m_LoginThread != null) {
      m_LoginThread = null;
    }
    if (m_LoginWindow != null) {
      m_LoginWindow.close();
      m_LoginWindow = null;
    }
    m_QueueClient = new QueueClient(m_BCenter);
    if (!m_QueueClient.isConnected()) {
      System.err.println("Queue Client failed to connect " + m_DFELocator);
    }
    createProxy();
    initializePopups();
    // Subscribes to the locked-resources service; its connection id is handed to the BCenter, and
    // its initial snapshot, when present, seeds the BCenter's locked resources.
    ResourcesListener rcl = new ResourcesListener("B_LOCKED_RES");
    m_BCenter.setResourceManagerConnectionID(rcl.getConnectionID());
    HashMap initialData = (HashMap)rcl.getInitialData();
    if (initialData != null) {
      m_BCenter.initBLockedResources(initialData);
    }
  }

  private void initializeIP() throws Exception {
    if(m_DFELocatorIP == null) {
      InetAddress hostAddr = InetAddress.getByName(m_DFELocator);
      m_DFELocatorIP = hostAddr.getHostAddress();
    }
  }

  /**
   * Starts the UDP popup listener and builds the message frame for this proxy. The popup manager
   * listener is shared by all proxies of the same user name through the static table, and the
   * first proxy for a user creates it.
   */
  private void initializePopups() {
    m_UDPListener = new UDPListener();
    PUMsgManagerListener pummListener = (PUMsgManagerListener)s_MsgManagerTable.get(m_BCenter.getUserName());
    if (pummListener == null) {
      pummListener = new PUMsgManagerListener(m_BCenter);
      s_MsgManagerTable.put(m_BCenter.getUserName(), pummListener);
    }

    JFrame msgFrame = new JFrame(m_DFELocator);
    msgFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    // Reuses the icon of the shared owner frame when it has one; otherwise the bundled icon is
    // loaded.
    Frame f=JOptionPane.getFrameForComponent(null);
    if(f != null && f.getIconImage() != null){
      msgFrame.setIconImage(f.getIconImage());
    } else {
      msgFrame.setIconImage((BAAUtils.loadImageIcon("images/BrisqueIcon16.gif").getImage()));
    }

    msgFrame.setResizable(false);
    m_pumm = new PUMsgManager(pummListener, msgFrame, new JFrame());
    JPanel p = m_pumm.getMsgPanel();

    Dimension d = p.getPreferredSize();
    Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
    // cascade message frames of several proxies by their server port
    int cascade = (m_ServerPort - 9090)*20;
    int x = 20;
    int y = Math.max(s.height - 60 - d.height - cascade*2, 20);

    msgFrame.getContentPane().add(p, BorderLayout.CENTER);
    msgFrame.setLocation(x,y);
    msgFrame.pack();
    msgFrame.addWindowListener(new PopupWindowListener(this));

    m_pumm.setReady(true);
  }

  /**
   * This method will validate if the operation on the group is allowed.
   *
   * Groups below the operations group cannot be deleted nor renamed, others can.
   *
   * @param parent the parent window
   * @param groupID group ID to be validated
   * @param isDelete true when the action is delete group
   * @param isRename true when the action is rename group
   * @param showUIFeedBack true when the ui feedback is wanted
   * @return boolean indicating if the requested combination is allowed.
   */
  private static boolean validateGroup(Window parent, String groupID, boolean isDelete, boolean isRename, boolean showUIFeedBack){
    boolean rv = true;
    if(groupID != null){
      boolean isTemplate = false;
      boolean isOperation = false;

      String [] pathArr = BUtils.stringToArray(groupID, GROUP_SEPARATOR);
      if(pathArr != null && pathArr.length > 1 && pathArr[1] != null){
        if(pathArr[1].equals(TEMPLATES_GROUP)){
          isTemplate = true;
        } else if(pathArr[1].equals(OPERATIONS_GROUP)){
          isOperation = true;
        }

        if(isDelete || isRename){
          if(isOperation){
            if(showUIFeedBack){
              BrisqueDFEProxyServer.showOperationsErrorMessage(parent,isDelete);
            }
            rv = false;
          }
        }
      }
    }
    return rv;
  }

  /**
   * Chooses one of three tool sets: the full tools once the helper is ready, a single Reconnect
   * tool after a refused connection, or a disabled placeholder otherwise. Observers are then told
   * to fetch the tools again.
   */
  private void populateTools() {
    if (isJavaProcessReady()) {
      m_ToolsActions = new Action[] {
          new QManagerAction(this),
          new MessageViewerAction(this),
          new ResourceCenterAction(this),
          new SystemToolsAction(this),
          new JTAction(this),
          new PreviewAction(this),
      };
      
      // The Preview desktop is opened as soon as the helper is ready, and the splash shown during
      // login or reconnect is closed at the same time.
      genericInvokeRemote("Preview");
      if (m_SplashWindow != null) {
        m_SplashWindow.finish();
      }
      m_SplashWindow = null;
    } else if (m_IsInternalDisconnect) {
      m_ToolsActions = new Action[] {new ReconnectTool(this)};
    } else {
      m_ToolsActions = new Action[] {new EmptyTool(this)};
    }
    setChanged();
    notifyObservers();
  }

  /**
   * Runs on the initialization thread, since the helper may need time to open its port. It tries
   * up to five connections with a five second pause after each failure, so it waits at most about
   * 25 seconds. It then sends the user name and the password and reads one reply. The tools are
   * rebuilt whatever the outcome.
   */
  private void initServerProcess() {
    try {
      Socket s = null;
      for (int i = 0; i < 5; i++) {
        try {
          s = new Socket(InetAddress.getLocalHost(), m_ServerPort);
          break;
        } catch (Exception ex) {
          ex.printStackTrace();
          try {Thread.sleep(1000*5);} catch (InterruptedException iex) {}
        }
      }
      if (s != null) {
        s.setKeepAlive(false);
        s.setSoTimeout(1000*30);
        ObjectOutputStream oos = new ObjectOutputStream(s.getOutputStream());
        oos.writeObject(m_UserName);
        oos.writeObject(m_Password);
        oos.flush();
        ObjectInputStream ois = createReplyStream(s.getInputStream());
        // The reply's content is not checked; any readable reply marks the helper as initialized.
        ois.readObject(); //TODO validation of return value
        ois.close();
        oos.close();
        s.close();
        isProcessInitialized = true;
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    populateTools();
  }

  /**
   * Reply stream that resolves only String, Boolean and the numeric wrapper classes; any other
   * class in a reply raises InvalidClassException. Number is listed because the serialized
   * descriptor of each numeric wrapper includes its superclass.
   */
  private static ObjectInputStream createReplyStream(InputStream in) throws IOException {
    return new ObjectInputStream(in) {
      protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        if (name.equals("java.lang.String") || name.equals("java.lang.Boolean")
            || name.equals("java.lang.Number") || name.equals("java.lang.Integer")
            || name.equals("java.lang.Long") || name.equals("java.lang.Short")
            || name.equals("java.lang.Byte") || name.equals("java.lang.Float")
            || name.equals("java.lang.Double")) {
          return super.resolveClass(desc);
        }
        throw new InvalidClassException(name, "Unexpected reply type");
      }
    };
  }

  private void initStreamReader() {
    new StreamReader(this).start();
  }

  /**
   * Copies the helper process's stdout and stderr to this JVM's console, polling both once a
   * second. It stops only when reading fails.
   */
  private static class StreamReader extends Thread {
    byte[] buff;
    private final BrisqueDFEProxy proxy;

    private StreamReader(BrisqueDFEProxy proxy) {
      this.proxy = proxy;
      buff = new byte[1024];
    }
    public void StreamReader() {}
    public void run() {
      try {
          if (proxy.m_Process != null) {
            BufferedInputStream bes = new BufferedInputStream(proxy.m_Process.getErrorStream());
            BufferedInputStream bis = new BufferedInputStream(proxy.m_Process.getInputStream());
            int available, bytesRead;
            try {
              while (true) {
                available = bis.available();
                if (available > 0) {
                  // Reads everything available when that is less than the buffer size; otherwise
                  // it reads 1023 bytes, for example 1023 of 5000 available, and leaves the rest
                  // for later passes.
                  bytesRead = (available < buff.length) ? available : buff.length - 1;
                  bis.read(buff, 0, bytesRead);
                  System.out.println(new String(buff, 0, bytesRead));
                }
                available = bes.available();
                if (available > 0) {
                  bytesRead = (available < buff.length) ? available : buff.length - 1;
                  bes.read(buff, 0, bytesRead);
                  System.err.println(new String(buff, 0, bytesRead));
                }
                try {
                  Thread.sleep(1000);
                } catch (InterruptedException ex) {}
              }
            } catch (IOException ioex) {
              ioex.printStackTrace();
            }
          }
      } catch (Exception ex) {
        ex.printStackTrace();
        System.err.println("Stream Reader ended on error");
      }
    }
  }

  /**
   * Synchronized, so that commands, the "Test" pings and the UDP popup forwarding each take the
   * loopback connection one at a time. The result is null when the helper is not ready, "FAIL" on
   * any error, and otherwise the helper's reply.
   */
  private synchronized Object invokeRemote(String methodName, Object[] args, boolean isModal) throws Throwable {
    Object rv = null;
    try {
      if (isJavaProcessReady()) {
        Socket s = new Socket(InetAddress.getLocalHost(), m_ServerPort);
        // Modal calls get no read timeout, so they can wait as long as the helper keeps its window
        // open; other calls fail after 30 seconds.
        s.setReceiveBufferSize(100);
        s.setKeepAlive(false);
        if (!isModal) {
          s.setSoTimeout(1000*30);
        }
        ObjectOutputStream oos = new ObjectOutputStream(s.getOutputStream());
        oos.writeObject(methodName);
        oos.writeObject(args);
        oos.flush();
        ObjectInputStream ois = createReplyStream(s.getInputStream());
        rv = ois.readObject();
        ois.close();
        oos.close();
        s.close();
      } else {
        System.err.println("Illegal Proxy State");
        populateTools();
      }
    } catch (ConnectException cex) {
      System.err.println("Failed to connect, finish Proxy");
      isProcessCreated = false;
      m_IsInternalDisconnect = true;
      disconnect();
      rv = "FAIL";
      setChanged();
      notifyObservers();
    } catch(Exception ex) {
      ex.printStackTrace();
      rv = "FAIL";
    }
    return rv;
  }

  /**
   * Sends a command with an empty argument array. Callers receive "FAIL" or null on failure, and
   * "FAIL" is also logged.
   */
  private Object genericInvokeRemote(String actionCmd) {
    Object rv = null;
    try {
      rv = invokeRemote(actionCmd, m_EmptyArgs, false);
    } catch(Throwable t) {
      t.printStackTrace();
    }
    if ("FAIL".equals(rv)) {
      System.err.println("Failed to execute command!");
    }
    return rv;
  }

  /**
   * Sends the bytes as the only argument; true only when the helper answers exactly "OK", so null,
   * "FAIL" or any other reply gives false.
   */
  private boolean invokeRemote(String methodName, byte[] guid) {
    Object returnValue = null;
    try {
      returnValue = invokeRemote(methodName, new Object[] {guid}, false);
    } catch(Throwable t) {
      t.printStackTrace();
    }
    return ((returnValue != null) && returnValue.equals("OK"));
  }

  private void invokeModal(Window parent, String methodName, byte[] guid) {
    try {
      invokeRemote(methodName, new Object[] {guid}, false);
    } catch(Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Both the launch and the credentials handshake must have happened; the initialization thread's
   * ping loop also stops as soon as this becomes false.
   */
  private boolean isJavaProcessReady() {
    return isProcessCreated && isProcessInitialized;
  }

  /**
   * Returns null when the user is not authenticated or a process was already created. The flag is
   * set before the launch call, so a second call cannot start another process.
   */
  private Process createJavaProcess() {
    if (isAuthenticated()) {
      if (!isProcessCreated) {
        isProcessCreated = true;
        return (PlatformHelper.getPlatformHelper().createProxyHelperProcess(m_DFELocator,m_ServerPort));
      }
    }
    return null;
  }

  /**
   * populateTools runs before the helper is initialized, so it offers only the placeholder or
   * Reconnect tool at first. The initialization thread replaces it with the full tools after the
   * handshake.
   */
  private void createProxy() {

    m_Process = createJavaProcess();
    initStreamReader();
    populateTools();

    new InitializationThread(this).start();
  }

  //
  // A bit of framework stuff for standalone clients
  //
  private void connect() {
    try {
      m_BUser = new ExternalUser(m_UserName, m_Password, m_DFELocator);
      m_BUser.login();
    } catch (Exception ex) {
      ex.printStackTrace();
      return;
    }
    initializationForBrisque();
  }

  //
  // Static class definitions
  //
  private static class LoginAction extends AbstractAction {
    private final BrisqueDFEProxy proxy;

    public LoginAction(BrisqueDFEProxy proxy) {
      super("Login...");
      this.proxy = proxy;
      putValue(Action.SHORT_DESCRIPTION, "Login to Brisque");
    }

    /**
     * Reuses one login thread while it runs or while its login window is open. Otherwise a new
     * thread is created and started, since a finished Thread cannot be started again.
     */
    public void actionPerformed(ActionEvent e) {
      // A splash left from an earlier attempt is closed before a new login dialog is shown.
      if (proxy.m_SplashWindow != null) {
        proxy.m_SplashWindow.finish();
      }
      proxy.m_SplashWindow = null;
      if (proxy.m_LoginThread == null || (!proxy.m_LoginThread.isAlive() && proxy.m_LoginWindow == null)) {
        proxy.m_LoginThread = new LoginThread(proxy);
      }
      if (proxy.m_LoginThread.isAlive() || proxy.m_LoginWindow != null) {
        return;
      } else {
        proxy.m_LoginThread.start();
      }
    }
  }

  /**
   * Handles the login dialog's button. On OK it retries the login with the entered credentials,
   * then either resumes the dialog with a splash or asks for input again. It always runs the
   * Brisque initialization, which does nothing unless the user is logged in. On cancel it clears
   * the thread and window so the next Login action starts over.
   */
  private static class LoginWindowAction extends AbstractAction {
            private final BrisqueDFEProxy proxy;

    private LoginWindowAction(BrisqueDFEProxy proxy) {
                        this.proxy = proxy;
                }

    public void actionPerformed(ActionEvent e) {
      if(proxy.m_LoginWindow.isOk()) {
        proxy.m_UserName = proxy.m_LoginWindow.getUserName();
        proxy.m_Password = proxy.m_LoginWindow.getPassword();
        try {
          if (!proxy.m_BUser.login(proxy.m_UserName, proxy.m_Password, proxy.m_DFELocator)) {
            System.err.println("failed to login " + proxy.m_UserName + " to " + proxy.m_DFELocator);
            proxy.m_LoginWindow.setMessage(proxy.m_BUser.getMessage());
          } else {
            proxy.setChanged();
            proxy.notifyObservers();
          }
        } catch (Exception ex) {
          ex.printStackTrace();
          System.err.println("exception while trying to login " + proxy.m_UserName + " to " + proxy.m_DFELocator);
          proxy.m_LoginWindow.close();
        }
        if (proxy.m_BUser.isUserLoggedIn()) {
          proxy.m_LoginWindow.resume();
          proxy.m_SplashWindow = new BSplashWindow(JOptionPane.getFrameForComponent(null));
        } else {
          proxy.m_LoginWindow.input();
        }
        // Runs on every OK press; without a successful login it returns at once, so retries do not
        // create a second BCenter.
        proxy.initializationForBrisque();
      } else {
        proxy.m_LoginWindow.close();
        proxy.m_LoginThread = null;
        proxy.m_LoginWindow = null;
      }
    }
  }

  private static class QManagerAction extends AbstractAction {
            private final BrisqueDFEProxy proxy;

    public QManagerAction(BrisqueDFEProxy proxy) {
      super("Queue Manager");
                        this.proxy = proxy;
      putValue(Action.SHORT_DESCRIPTION, "Shows the Brisque Queue Manager");
    }

    public void actionPerformed(ActionEvent e) {
      proxy.genericInvokeRemote("Queue Manager");
    }
  }

  private static class MessageViewerAction extends AbstractAction {
            private final BrisqueDFEProxy proxy;

    public MessageViewerAction(BrisqueDFEProxy proxy) {
      super("Message Viewer");
                        this.proxy = proxy;
      putValue(Action.SHORT_DESCRIPTION, "Displayes the Message Viewer for the DFE connected");
    }
    public void actionPerformed(ActionEvent e) {
      proxy.genericInvokeRemote("Message Viewer");
    }
  }

  private static class PreviewAction extends AbstractAction {
            private final BrisqueDFEProxy proxy;

    public PreviewAction(BrisqueDFEProxy proxy) {
      super("Preview");
                        this.proxy = proxy;
      putValue(Action.SHORT_DESCRIPTION, "Displayes the Preview Desktop");
    }
    public void actionPerformed(ActionEvent e) {
      proxy.genericInvokeRemote("Preview");
    }
  }

  private static class ResourceCenterAction extends AbstractAction {
            private final BrisqueDFEProxy proxy;

    public ResourceCenterAction(BrisqueDFEProxy proxy) {
      super("Resource Center");
                        this.proxy = proxy;
      putValue(Action.SHORT_DESCRIPTION, "Displayes the Resource Center for the DFE connected");
    }
    public void actionPerformed(ActionEvent e) {
      proxy.genericInvokeRemote("Resource Center");
    }
  }

  private static class SystemToolsAction extends AbstractAction {
            private final BrisqueDFEProxy proxy;

    public SystemToolsAction(BrisqueDFEProxy proxy) {
      super("System Tools");
                        this.proxy = proxy;
      putValue(Action.SHORT_DESCRIPTION, "Displayes the System Tools for the DFE connected");
    }
    public void actionPerformed(ActionEvent e) {
      proxy.genericInvokeRemote("System Tools");
    }
  }

  private static class JTAction extends AbstractAction {
            private final BrisqueDFEProxy proxy;

    public JTAction(BrisqueDFEProxy proxy) {
      super("Job Ticket Editor");
                        this.proxy = proxy;
      putValue(Action.SHORT_DESCRIPTION, "Creates a new Job Ticket Template");
    }
    public void actionPerformed(ActionEvent e) {
      proxy.genericInvokeRemote("newProcessTemplate");
    }
  }

  /**
   * Placeholder shown when no helper process is ready; it reports itself disabled and does
   * nothing.
   */
  private static class EmptyTool extends AbstractAction {
            private final BrisqueDFEProxy proxy;

    public EmptyTool(BrisqueDFEProxy proxy) {
      super("No Tools Available");
                        this.proxy = proxy;
    }
    public boolean isEnabled() {
      return false;
    }
    public void actionPerformed(ActionEvent e) {
    }
  }

  private static class ReconnectTool extends AbstractAction {
            private final BrisqueDFEProxy proxy;

    public ReconnectTool(BrisqueDFEProxy proxy) {
      super("Reconnect");
                        this.proxy = proxy;
    }
    /**
     * Refused connections clear isProcessCreated, so createProxy launches a new helper process and
     * starts a new initialization thread.
     */
    public void actionPerformed(ActionEvent e) {
      // TODO What if process is already being created?
      proxy.m_SplashWindow = new BSplashWindow(JOptionPane.getFrameForComponent(null));
      proxy.createProxy();
      proxy.populateTools();
    }
  }

  /**
   * Receives locked-resource events and forwards them to the BCenter. Non-Properties objects are
   * ignored, as are events whose EVENT_TYPE is missing or "TEST_EVENT", because a missing type
   * defaults to "TEST_EVENT".
   */
  private class ResourcesListener implements BAppClientListener {
    BAppClient m_Client;

    public ResourcesListener(String serviceID) {
      try {
        m_Client = new BAppClient(m_DFELocator, serviceID, this);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    public Object getInitialData() {
      return (m_Client != null) ? m_Client.getInitialData() : null;
    }
    public String getConnectionID() {
      return (m_Client != null) ? m_Client.getConnectionID() : null;
    }
    public void next(String serviceID, Object obj) {
      if (obj instanceof Properties) {
        Properties p = (Properties)obj;
        String s = p.getProperty("EVENT_TYPE", "TEST_EVENT");
        if (s.equals("TEST_EVENT")) {
          return;
        }
        m_BCenter.updateData(serviceID,p);
      }
    }
    public void end(String serviceID) {
      m_Client = null;
    }
  }

  /**
   * Listens on the UDP service and forwards each accepted message to the helper as a "Popup"
   * command with the decoded Properties.
   */
  private class UDPListener implements BAppClientListener {
    BAppClient m_Client;

    public UDPListener() {
      try {
        m_Client = new BAppClient(m_DFELocator, "UDP", this);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    public void next(String serviceID, Object obj) {
      if (obj instanceof byte[]) {
        byte[] data = (byte[])obj;
        int size = BUtils.bytesToInt(data);
        // The size read from the packet must be at least 9 and fit within the bytes after the
        // first 8. For example, a 100-byte packet declaring size 50 passes, and 46 bytes are
        // copied from offset 8 as the body.
        if (size < 9 || size > (data.length - 8)) {
          //Loose UDP packet with wrong size
          return;
        } else {
          size = size - 4;
          byte[] body = new byte[size];
          System.arraycopy(data, 8, body, 0, size);
          Properties p = BUtils.bytesToProperties(body);
          if (accept(p)) {
            try {
              invokeRemote("Popup", new Object[] {p}, false);
            } catch(Throwable t) {
              t.printStackTrace();
            }
          }
        }
      }
    }

    /**
     * Requires APP_ID, HOST_NAME and USER_NAME to be present. The user must match this proxy's
     * user name, ignoring case. The host must match the client host name, ignoring case, or
     * exactly match its IP address.
     */
    private boolean accept(Properties p) {
      boolean rv;
      String s = p.getProperty("APP_ID");
      String h = p.getProperty("HOST_NAME");
      String u = p.getProperty("USER_NAME");


      rv = ((s != null) && (h != null) && (u != null));
      if (rv) {
        rv = u.equalsIgnoreCase(m_UserName);
        rv &=  h.equalsIgnoreCase(m_BCenter.getClientHostName()) || h.equals(m_BCenter.getClientIPAddress());
      }
      return rv;
    }

    /**
     * Stops the client first, then drops the reference through end().
     */
    public void finish() {
      if (m_Client != null) {
        m_Client.finish();
      }
      end(null);
    }

    public void end(String serviceID) {
      m_Client = null;
    }
  }

  private static class LoginWindowListener extends WindowAdapter {
            private final BrisqueDFEProxy proxy;

    private LoginWindowListener(BrisqueDFEProxy proxy) {
                        this.proxy = proxy;
                }

    /**
     * Closing the login window clears both references, so the next Login action creates a new
     * thread and dialog.
     */
    public void windowClosed(WindowEvent e) {
      //TODO maybe disconnect here?
      proxy.m_LoginThread = null;
      proxy.m_LoginWindow = null;
    }
  }

  private static class PopupWindowListener extends WindowAdapter {
            private final BrisqueDFEProxy proxy;

    private PopupWindowListener(BrisqueDFEProxy proxy) {
                        this.proxy = proxy;
                }

    /**
     * Minimizing hides the popup frame instead and restores its normal state, so it reappears
     * unminimized when shown again. Failures are ignored.
     */
    public void windowIconified(WindowEvent e) {
      try {
        Frame f = (Frame)e.getWindow();
        f.setVisible(false);
        f.setState(Frame.NORMAL);
      } catch (Exception ex) {

      }
    }
  }

  /**
   * Keeps a process-info monitor registered with the queue client from construction until its
   * window closes, and stops using the monitor after that.
   */
  private static class ProcessInfoWindowListener extends WindowAdapter {
    private BApplication m_InfoApp;
            private final BrisqueDFEProxy proxy;

    public ProcessInfoWindowListener(BrisqueDFEProxy proxy, BApplication app) {
                        this.proxy = proxy;
      m_InfoApp = app;
      if (m_InfoApp != null && proxy.m_QueueClient != null) {
        proxy.m_QueueClient.addBApplication(m_InfoApp);
      }
    }

    public void windowClosed(WindowEvent e) {
      if (m_InfoApp != null && proxy.m_QueueClient != null) {
        proxy.m_QueueClient.removeBApplication(m_InfoApp);
      }
      m_InfoApp = null;
    }
  }

  private static class LoginThread extends Thread {
            private final BrisqueDFEProxy proxy;

    private LoginThread(BrisqueDFEProxy proxy) {
                        this.proxy = proxy;
                }

    /**
     * Builds the login dialog with the button action and close listener, then prefills the host,
     * user and password. The dialog is shown with the second argument of showLoginDialog set to
     * false.
     */
    public void run() {
      try {
        proxy.m_LoginWindow = new BLoginWindow(null, new LoginWindowAction(proxy), new LoginWindowListener(proxy));
        proxy.m_LoginWindow.setStationName(proxy.m_DFELocator);
        proxy.m_LoginWindow.setUserName(proxy.m_UserName);
        proxy.m_LoginWindow.setPassword(proxy.m_Password);
        proxy.m_LoginWindow.showLoginDialog("Brisque Login (" + proxy.m_DFELocator + ")", false);
      } catch (Exception ex) {
        ex.printStackTrace();
        System.err.println("failed to login " + proxy.m_UserName + " to " + proxy.m_DFELocator);
      }
    }
  }

  // Invokes a remote method while the parent window stays disabled
  // until the call returns.
  private static class ModalInvocationThread extends Thread {
    Window m_Parent;
    String m_Method;
    byte[] m_GUID;
            private final BrisqueDFEProxy proxy;

    public ModalInvocationThread(BrisqueDFEProxy proxy, Window parent, String method, byte[] guid) {
      super("Modal Invocation Thread - " + guid);
                        this.proxy = proxy;
      m_Parent = parent;
      m_Method = method;
      m_GUID = guid;
      if (m_Parent != null) {
        m_Parent.setEnabled(false);
      }
    }

    public void run() {
      try {
        proxy.invokeRemote(m_Method, new Object[] {m_GUID}, true);
      } catch(Throwable t) {
        t.printStackTrace();
      }
      if (m_Parent != null) {
        m_Parent.setEnabled(true);
        m_Parent.toFront();
        m_Parent.requestFocus();
      }
      m_Parent = null;
      m_Method = null;
      m_GUID = null;
    }
  }

  private static class InitializationThread extends Thread {
          private final BrisqueDFEProxy proxy;

    public InitializationThread(BrisqueDFEProxy proxy) {
      super("InitializationThread - " + proxy.m_DFELocator);
          this.proxy = proxy;
    }

    /**
     * The handshake runs first. The pings then continue while the helper is ready, and a refused
     * "Test" connection clears the process flags, which ends the loop.
     */
    public void run() {
      proxy.initServerProcess();
      while (proxy.isJavaProcessReady()) {
        try {
          Thread.sleep(3000);
        } catch(InterruptedException iex) {}
        proxy.genericInvokeRemote("Test");
      }
    }
  }
  
}
