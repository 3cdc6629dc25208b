/*
 * Builds the client's main window: it signs a user in, connects to the configured back-end
 * services, and then hosts two switchable workspaces in one frame. Index 0 is the main workspace
 * and index 1 is the preview workspace. Most per-workspace state is kept in two-element arrays
 * that share this indexing, and brisqueMode chooses between them. setDesktopMode swaps the menu
 * bar, the toolbar, the status-bar and side components, and the visible desktop card. Service
 * updates arrive through next and onUpdate, are stored in the shared BCenter, and reach both
 * workspaces once desktopReady is set at the end of the constructor. Window-close, menu and Mac
 * quit requests all go through exit(boolean).
 */
package com.obnetia.brisque.javaFE.desktop;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.dnd.BDnD;
import com.obnetia.brisque.common.spi.ug.BUsersAdministrator;
import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BClockLabel;
import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BImageFilter;
import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BMenuBar;
import com.obnetia.brisque.common.ui.BStartWindow;
import com.obnetia.brisque.common.ui.BToolBar;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.VMenuItem;
import com.obnetia.brisque.common.ui.beans.BLoginWindow;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BHelp;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.FSUtilities;
import com.obnetia.brisque.common.util.macosx.MacApplicationInterface;
import com.obnetia.brisque.common.util.macosx.MacRegistrator;
import com.obnetia.brisque.javaFE.appclient.BAppClient;
import com.obnetia.brisque.javaFE.appclient.BAppClientListener;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BClientConstants;
import com.obnetia.brisque.javaFE.appclient.BRemoteFileEditorAdapter;
import com.obnetia.brisque.javaFE.appclient.Job;
import com.obnetia.brisque.javaFE.appclient.Jobs;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdUnixTime;
import com.obnetia.brisque.javaFE.basedesktop.BaseDesktop;
import com.obnetia.brisque.javaFE.filebrowser.FileBrowserPanel;
import com.obnetia.brisque.javaFE.puMsgManager.PUMsgManager;
import com.obnetia.brisque.javaFE.puMsgManager.PUMsgManagerListener;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;
import com.obnetia.brisque.javaFE.spi.ug.ExternalUser;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketConnectorFactory;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnector;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnectorListener;
import com.obnetia.brisque.server.shared.UpdateHolder;
import com.obnetia.brisque.server.shared.pindicator.PIFilter;
import com.obnetia.brisque.server.shared.pindicator.PIMessage;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

/**
 * Serves as the action listener for its own toolbar and status-bar buttons, as the
 * BAppClientListener for every service client created in initBAppClients, and as the UDP listener
 * for progress-indicator messages.
 */
public class BDesktop implements ActionListener, BClientConstants, BAppClientListener, UDPSocketConnectorListener
{
	/**
	 * Read once, at construction; the frame is later sized to this, or 22 pixels shorter on Mac.
	 */
	private final Dimension SCREEN_SIZE = new Dimension(Toolkit.getDefaultToolkit().getScreenSize()); //Get size of screen resolution
	/**
	 * Border insets for the status-bar button: 2 pixels top and bottom, 16 left and right.
	 */
	private static final Insets bbInsets = new Insets(2,16,2,16);

	private static final ImageIcon II_B5 = BAAUtils.loadImageIcon("images/BrisqueIcon16.gif");
	private static final ImageIcon II_LOGO = BAAUtils.loadImageIcon("images/creobar.gif");
	private static final ImageIcon II_PQ_BACK = BAAUtils.loadImageIcon("images/desktop/pqueue_back.gif");
	private static final ImageIcon II_PQ_UP = BAAUtils.loadImageIcon("images/desktop/pqueue_up.gif");
	private static final ImageIcon II_PQ_DOWN = BAAUtils.loadImageIcon("images/desktop/pqueue_down.gif");
	private static final ImageIcon II_OPEN_ON = BAAUtils.loadImageIcon("images/desktop/open_on.gif");
	private static final ImageIcon II_OPEN_OFF = BAAUtils.loadImageIcon("images/desktop/open_off.gif");
	private static final ImageIcon II_OPEN_BLINK = BAAUtils.loadImageIcon("images/desktop/open_blink.gif");
	private static final ImageIcon II_WAIT_ON = BAAUtils.loadImageIcon("images/desktop/waiting_on.gif");
	private static final ImageIcon II_WAIT_OFF = BAAUtils.loadImageIcon("images/desktop/waiting_off.gif");
	private static final ImageIcon II_WAIT_BLINK = BAAUtils.loadImageIcon("images/desktop/waiting_blink.gif");
	private static final ImageIcon II_HOLD_ON = BAAUtils.loadImageIcon("images/desktop/hold_on.gif");
	private static final ImageIcon II_HOLD_OFF = BAAUtils.loadImageIcon("images/desktop/hold_off.gif");
	private static final ImageIcon II_HOLD_BLINK = BAAUtils.loadImageIcon("images/desktop/hold_blink.gif");

	private static final ImageIcon II_TO_PREVIEW = BAAUtils.loadImageIcon("images/desktop/preview_up.gif");
	private static final ImageIcon II_TO_PREVIEW_P = BAAUtils.loadImageIcon("images/desktop/preview_down.gif");
	private static final ImageIcon II_TO_BRISQUE = BAAUtils.loadImageIcon("images/desktop/brisque_up.gif");
	private static final ImageIcon II_TO_BRISQUE_P = BAAUtils.loadImageIcon("images/desktop/brisque_down.gif");

	/**
	 * The three queue icon arrays are indexed by queue number, 0 open, 1 wait and 2 hold, as
	 * getPQStatusIcon uses them.
	 */
	private static final ImageIcon[] II_PQ_ON = { II_OPEN_ON, II_WAIT_ON, II_HOLD_ON }; //On (in the Preview Queue)
	private static final ImageIcon[] II_PQ_OFF = { II_OPEN_OFF, II_WAIT_OFF, II_HOLD_OFF }; //Off (in the Preview Queue)
	private static final ImageIcon[] II_PQ_BLINK = { II_OPEN_BLINK, II_WAIT_BLINK, II_HOLD_BLINK }; //Blink (in the Preview Queue)

	/**
	 * The first index is the current workspace and the second picks the normal (0) or pressed (1)
	 * image of the switch button; setDesktopMode reads row i for workspace i.
	 */
	private static final ImageIcon[][] II_SD = { { II_TO_PREVIEW, II_TO_PREVIEW_P }, { II_TO_BRISQUE, II_TO_BRISQUE_P }};
	/**
	 * Indexed by workspace for the frame title; index 0 is also the title of every error and quit
	 * dialog.
	 */
	private static final String[] TITLE = {"Brisque", "Preview"};

	private static final String HELP_CMD = "BRISQUE_HELP";
	private static final String ABOUT_CMD = "ABOUT_BRISQUE";
	private static final String ABOUT = "About Brisque";
	private static final String QUIT_SERVER = "Quit Brisque";
	private static final String QUIT_CLIENT = "Quit Brisque Client";
	private static final String T_QUIT_SERVER = "Quitting the Brisque application terminates all the client sessions.\n";
	private static final String T_QUIT = "Are you sure you want to quit?";

	private final int STATUS_BAR_HEIGHT = 17; //Status Bar Height
	private final int R_SPACE_STATUS_BAR = 60; //Space in Status Bar at right
	private final int BORD_SIZE = 8; //special Dimension of the border
	private final int PQ_SPACE = 11; //Space for Preview Queue panel
	/**
	 * Sum of the queue background width, the 11-pixel spacing and the logo width; initSpecPanels
	 * subtracts it from the usable pane width to get the x of each queue frame.
	 */
	private final int PQ_X = II_PQ_BACK.getIconWidth() + PQ_SPACE + II_LOGO.getIconWidth(); //from right edge

	private final Color C160 = BUI.getColor(160), C255 = BUI.getColor(255);

	/**
	 * host is the server station used by every service connection. The client name and address
	 * identify this machine, and next matches them against incoming UDP launch requests.
	 */
	private String host, clientHostName, clientIPAddr;

	private PUMsgManager[] pumm;
	private PUMsgManagerListener pummListener;

	/**
	 * Parallel arrays filled by BrisqueDesktop.createMenuBar: the command at position i runs the
	 * exec string at the same position.
	 */
	private String[] aixCmd, aixExec;

	private BrisqueUser brisqueUser;
	private BCenter bCenter;
	private JPanel bPanel, toolBarPanel, statusBarPanel, desktopPanePanel;

	/**
	 * These three arrays are parallel and are sized by initBAppClients from the "BAppClient" list;
	 * next scans the service IDs to route each update.
	 */
	private BAppClient[] bAppClient;
	private String[] baClientServiceID;
	private boolean[] baClientUpdateData;
	private Properties baProperties;

	private JButton sdButton;
	private JButton pqButton;
	private JLabel openLabel, waitLabel, holdLabel;

	private BaseDesktop[] baseDesktop;
	private JDesktopPane[] desktopPane;
	private JMenuBar[] menuBar;
	private Component[] nComp, sComp, wComp, eComp;
	private JInternalFrame[] msgFrame, recentMsgFrame, pqFrame;

	private CardLayout cardLayout;

	private JFrame frame;
	private WA frameWA;

	private ExitAL exitListener;

	private PreviewQueue[] previewQueue;
	/**
	 * brisqueMode true selects index 0. desktopReady stays false until the constructor finishes
	 * and gates workspace updates, the Mac handlers and the quit dialogs.
	 */
	private boolean brisqueMode, desktopReady, loginOK, previewDesktopOnly;
	private BLoginWindow loginWindow;

	private ImageIcon[] disSDIcon;
	private BClockLabel clockLabel;
	private VMenuItem showHiddenFilesMenuItem;

	/**
	 * One list of filenames per queue (open, wait, hold), remembered when the user last looked;
	 * getPQStatusIcon compares against it.
	 */
	private String[][] oldPreviewJobNames;

	private BRemoteFileEditorAdapter remoteFileEditorAdapter;

	private static final String BRISQUE_AIX_SERVICES = "brisque.aix.services";
	/**
	 * Set by ExitAL only when the aix services property exists; exit reads it and then clears it.
	 */
	private boolean quitServer; 

	public BDesktop()
	{
		super();

		// The help command is trimmed when present; a null value is passed on to BHelp unchanged.
		String s = BAAUtils.loadString("bhelp.properties");
		if (s != null)
			s = s.trim();
		BHelp.setHelpCommand(s); //Help viewer starting command line

		BUI.setUI(); //UI defaults

		if (System.getProperty("os.name").startsWith("Mac"))
			new BMacOSXAdapter(); //Apple Computer

		// If the lookup fails, both names become empty strings, and UDP launch requests can then
		// match only an empty host field.
		InetAddress inetAddress = null;
		try{ inetAddress = InetAddress.getLocalHost();
		}catch(Exception ex){}
		clientHostName = inetAddress != null ? inetAddress.getHostName() : "";
		clientIPAddr = inetAddress != null ? inetAddress.getHostAddress() : "";

		if (System.getProperty("os.name").startsWith("AIX"))
    {
			// On AIX, when the host name differs from the address, the domain part is dropped:
			// "alpha.beta" becomes "alpha". A name without a dot, or one starting with a dot, is
			// kept as it is.
			if (!clientHostName.equals(clientIPAddr))
      {
				int i = clientHostName.indexOf(".");
				if (i > 0)
					clientHostName = clientHostName.substring(0, i);
			}
		}

		s = System.getProperty("brisque.desktop"); //desktop mode
		previewDesktopOnly = s != null && s.equalsIgnoreCase("preview_only");

		// Three ways to sign in: a script property logs in the administrator, preview-only mode
		// takes credentials from system properties, and otherwise a login dialog is shown.
		String brisque_script = System.getProperty("brisque.script");
		if (brisque_script != null)
    {
			host = clientHostName.length() > 0 ? clientHostName : "localhost";
			// The administrator logs in on this machine's name, or on "localhost" if it has none;
			// a failure shows the message and ends the process with status 1 before any window
			// exists.
			brisqueUser = new BrisqueUser(BUsersAdministrator.getBrisqueAdministrator(), "PASSWORD_PLACEHOLDER", host);
			if (!brisqueUser.login())
      {
				BOptionPane.showMessageDialog(BAAUtils.getFrame(), brisqueUser.getMessage(), TITLE[0], JOptionPane.ERROR_MESSAGE);
				System.exit(1);
			}
		}
    else if (previewDesktopOnly)
    {
			host = System.getProperty("brisque.host.name");
			// The credentials come straight from system properties, and no login call is made
			// here.
			brisqueUser = new ExternalUser(System.getProperty("brisque.user.name"), System.getProperty("brisque.user.password"), host);
		}
    else
    {
			// A placeholder user that LoginAL replaces through login; frame is still null at this
			// point, so the dialog has no owner frame. showLoginDialog blocks until LoginAL
			// resumes it.
			brisqueUser = new BrisqueUser("Macuser", "", "localhost");
			loginWindow = new BLoginWindow(frame, new LoginAL(), new WA(this));
			loginWindow.setLabelForeground(Color.white);
			loginWindow.showLoginDialog(); //modal
			host = loginWindow.getStationName();
		}

		// BCenter is the shared hub; putting it into UIManager lets other components fetch it by
		// key.
		bCenter = new BCenter(host);
		bCenter.setBrisqueUser(brisqueUser);

		remoteFileEditorAdapter = new BRemoteFileEditorAdapter(host, bCenter.getFtpUser(), bCenter.
		getFtpPassword(), FSUtilities.getTempDirPath("BrisqueTempDir"));
		bCenter.setRemoteFileEditorAdapter(remoteFileEditorAdapter);

		UIManager.put("brisque.bcenter", bCenter);

		// The chosen host and user are published so that later code can read them as system
		// properties.
		System.setProperty("brisque.host.name", host);
		System.setProperty("brisque.user.name", brisqueUser.getUserName());

		baProperties = bCenter.getProperties();
		// Keys and values are paired by index, so the value list must have at least as many
		// entries as the key list.
		String[] as = BUtils.getListFromProperties(baProperties, "system.property.key");
		String[] bs = BUtils.getListFromProperties(baProperties, "system.property.value");
		for (int i = 0; i < as.length; i++)
			System.setProperty(as[i], bs[i]);

		// Must run after bCenter and baProperties exist, because the clients are built from those
		// properties and push data into bCenter.
		initBAppClients();

		try
    { //for Printing Indicator 
			// Subscribes this object to the "PI" stub for every user; any failure is printed and
			// the desktop starts without progress updates.
			UDPSocketConnector connector = SocketConnectorFactory.getUDPSocketConnector(host);

			connector.getSocketServerStub("PI").addListener(this);

			PIFilter filter = new PIFilter();
			filter.setUser("any");
			connector.activate(filter);
		}catch(Exception e){e.printStackTrace();}


		frame = new JFrame();
		// Closing does nothing by default, so a close request only acts through WA.windowClosing,
		// which asks exit for confirmation.
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		BAAUtils.setFrame(frame);
		frame.setIconImage(II_B5.getImage());
		frame.setResizable(false);

		frameWA = new WA(this);
		frame.addWindowListener(frameWA);
		exitListener = new ExitAL();

		// The toolbar and status bar must exist before setDesktopMode runs, because it reads
		// sdButton and swaps components inside these panels.
		toolBarPanel = createToolBarPanel();
		statusBarPanel = createStatusBarPanel();
		bPanel = new JPanel(new BorderLayout());
		bPanel.add(toolBarPanel, BorderLayout.NORTH);
		bPanel.add(statusBarPanel, BorderLayout.SOUTH);

		baseDesktop = new BaseDesktop[2];
		desktopPane = new JDesktopPane[2];
		menuBar = new JMenuBar[2];
		nComp = new Component[2];
		sComp = new Component[2];
		wComp = new Component[2];
		eComp = new Component[2];

		// Workspace 0 is always BrisqueDesktop; its createMenuBar also sets
		// showHiddenFilesMenuItem and the service command arrays.
		baseDesktop[0] = new BrisqueDesktop();
		baseDesktop[0].createDesktop(bCenter, bPanel, null);
		desktopPane[0] = baseDesktop[0].getDesktopPane();
		menuBar[0] = baseDesktop[0].createMenuBar();
		nComp[0] = baseDesktop[0].createNorthComponent();
		sComp[0] = baseDesktop[0].createSouthComponent();
		wComp[0] = baseDesktop[0].createWestComponent();
		eComp[0] = baseDesktop[0].createEastComponent();

		// The optional class is loaded by name and built with its no-argument constructor. Any
		// failure (class missing, wrong type, constructor error) logs the name and falls back to
		// TestDesktop with the name "test". On success the name comes from
		// ba.extention.desktop.name, which may be null.
		s = baProperties.getProperty("ba.extention.desktop.class");
		if (s != null)
    {
			try
      {
				Class c = Class.forName(s);
				baseDesktop[1] = (BaseDesktop) c.newInstance();
				s = baProperties.getProperty("ba.extention.desktop.name");
			}catch(Exception ex)
      {
				System.err.println("Class " + s + " not found");
				baseDesktop[1] = null;
			}
		}

		if (baseDesktop[1] == null)
    {
			baseDesktop[1] = new TestDesktop();
			s = "test";
		}
		baseDesktop[1].createDesktop(bCenter, bPanel, s);
		desktopPane[1] = baseDesktop[1].getDesktopPane();
		menuBar[1] = baseDesktop[1].createMenuBar();
		nComp[1] = baseDesktop[1].createNorthComponent();
		sComp[1] = baseDesktop[1].createSouthComponent();
		wComp[1] = baseDesktop[1].createWestComponent();
		eComp[1] = baseDesktop[1].createEastComponent();

		// The card names "0" and "1" equal the workspace index, so setDesktopMode can show a card
		// by number.
		cardLayout = new CardLayout();
		desktopPanePanel = new JPanel(cardLayout);
		desktopPanePanel.add(desktopPane[0], "0");
		desktopPanePanel.add(desktopPane[1], "1");
		bPanel.add(desktopPanePanel, BorderLayout.CENTER);

		// The login dialog stays open until both workspaces are built.
		if (loginWindow != null)
			loginWindow.close();

		bCenter.setDesktops(baseDesktop);

		// The first call happens after both desktops and the toolbar exist, because it reads
		// entries of both arrays.
		brisqueMode = true;
		setDesktopMode(); //Initial Brisque Workspace

		frame.getContentPane().add(bPanel); //Add to the frame
		frame.pack();

		frame.setLocation(0, 0);

		frame.setSize(SCREEN_SIZE.width, SCREEN_SIZE.height); //initial size of the frame
		// On Mac the frame starts 22 pixels lower and is 22 pixels shorter.
		if (System.getProperty("os.name").startsWith("Mac")) {
			frame.setLocation(0, 22);

			frame.setSize(SCREEN_SIZE.width, SCREEN_SIZE.height - 22); //initial size of the frame
		}

		// In preview-only mode the frame is made resizable but is not made visible here.
		if (previewDesktopOnly)
			frame.setResizable(true);
		else
			frame.setVisible(true); //display the frame

		// An empty marker file is written only when the aix services property is set.
		if (System.getProperty("brisque.aix.services") != null)
    {
			BUtils.stringToFile("", "/eltezo/version/temp/.brisque_client_status");
		}

		cardLayout.show(desktopPanePanel, "1");
		// Ends with card "0", the main workspace, in front.
		cardLayout.show(desktopPanePanel, "0"); //Show Brisque

		// Second-stage arrays; initSpecPanels fills the entry at index n of each.
		previewQueue = new PreviewQueue[2];
		pqFrame = new JInternalFrame[2];
		msgFrame = new JInternalFrame[2];
		recentMsgFrame = new JInternalFrame[2];
		pumm = new PUMsgManager[2];
		pummListener = new PUMsgManagerListener(bCenter);

		initSpecPanels(0); //Preview Queue, Message and Recent Message Windows

		initSpecPanels(1);

		// Three empty lists, one per queue, so that until the first save every current job counts
		// as new.
		oldPreviewJobNames = new String[3][];
		for (int i = 0; i < oldPreviewJobNames.length; i++)
			oldPreviewJobNames[i] = new String[0];

		// Sets the initial queue icons. With empty saved lists, a non-empty queue blinks whenever
		// getPQStatusIcon reaches the name comparison.
		setPreviewQueueStatusPanel();

		// Preview-only mode moves to workspace 1 and disables the switch button, so the main
		// workspace can't be reached.
		if (previewDesktopOnly)
    {
			brisqueMode = false; //Initial Desktop = Preview
			setDesktopMode();
			sdButton.setEnabled(false);
		}

		// On AIX the clock is seeded from the calendar and time that BCmdUnixTime supplies;
		// elsewhere the local clock is used.
		if (System.getProperty("os.name").startsWith("AIX"))
    {
				clockLabel.startTimer(BCmdUnixTime.getCalendar(), BCmdUnixTime.execDateAndGetTime());
		}else
    {
				clockLabel.startTimer();
		}

		desktopReady = true;
	}

	/**
	 *  get Queue Server data
	 */
	private Properties getQServerData(Object o)
	{
		// Skips a 4-byte header and parses the rest as a properties text; for a 24-byte array it
		// reads 20 bytes from offset 4. Parse errors are printed and the Properties read so far
		// are returned, so the result is never null.
		Properties p = new Properties();
		byte[] b = (byte[]) o;
		ByteArrayInputStream bais = new ByteArrayInputStream(b, 4, b.length - 4);
		try
    {
			p.load(bais);
		}catch(Exception e){e.printStackTrace();}

		return p;
	}

	/**
	 * Initialize BAppClients
	 */
	public void initBAppClients()
	{
		// Each list entry is split into a service ID and a flag, and "1" means the service's
		// updates are stored in bCenter. For example, "QSERVER 1" sets both fields.
		String[] list = BUtils.getListFromProperties(baProperties, "BAppClient");
		int n = list.length;
		bAppClient = new BAppClient[n];
		baClientServiceID = new String[n];
		baClientUpdateData = new boolean[n];

		// When host is null or the list is empty, no clients are created, but the arrays are still
		// allocated.
		if (host != null && n > 0)
    {
			for (int i = 0; i < n; i++)
      {
				String[] s = BUtils.stringToArray(list[i]);
				baClientServiceID[i] = s[0];
				baClientUpdateData[i] = s[1].equals("1"); //update Data
			}

			// A second pass connects every client once all IDs and flags are known, and prints
			// each connection ID.
			for (int i = 0; i < n; i++)
      {
				bAppClient[i] = new BAppClient(host, baClientServiceID[i], this);
				System.out.println(baClientServiceID[i] + ": " + bAppClient[i].getConnectionID());

				// The locked-resource service registers its connection ID, and its initial data is
				// read as a HashMap only when that ID is non-null.
				if (baClientServiceID[i].equalsIgnoreCase("B_LOCKED_RES"))
        {
					String connectionID = bAppClient[i].getConnectionID();
					bCenter.setResourceManagerConnectionID(connectionID);
					if (connectionID != null)
						bCenter.initBLockedResources((HashMap) bAppClient[i].getInitialData());
				}

				if (baClientUpdateData[i])
        {
					Properties p = null; //Queue Server, etc.-

					// The queue server's initial bytes become Properties. When there are none and
					// the host isn't localhost, an error dialog is shown and exit(false) is
					// called; with desktopReady still false, that skips the confirmation and ends
					// the process. On localhost, test properties are loaded instead.
					if (baClientServiceID[i].equalsIgnoreCase("QSERVER"))
          {
						Object o = bAppClient[i].getInitialData();
						if (o != null)
							p = getQServerData(o);
						else
            {
							if (!host.equalsIgnoreCase("localhost"))
              {
								ResourceBundle r = BUtils.getResourceBundle("MessageBundle_for_BUI");
								BOptionPane.showMessageDialog(BAAUtils.getFrame(), BUtils.getString(r,
								"brisque.server_connection_error"), TITLE[0], JOptionPane.ERROR_MESSAGE);
								exit(false);
							}
							p = BAAUtils.loadProperties("qm_test.properties");
						}
					}

					// For update services other than the queue server, p is still null here.
					bCenter.updateData(baClientServiceID[i], p);

				}
			}
		}
	}

	/**
	 * Creates the tool bar panel.
	 */
	public JPanel createToolBarPanel() //Create Tool Bar Panel for Brisque Desktop
	{
		JLabel logo = new JLabel(II_LOGO);
		logo.setDisabledIcon(II_LOGO);

		// Greyed copies of each workspace's normal switch image; setDesktopMode picks one by
		// workspace index.
		disSDIcon = new ImageIcon[2]; //Disabled Preview/Brisque ImageICON

		disSDIcon[0] = new ImageIcon(BImageFilter.createBDisabledImage(II_SD[0][0].getImage()));
		disSDIcon[1] = new ImageIcon(BImageFilter.createBDisabledImage(II_SD[1][0].getImage()));

		sdButton = new JButton();
		BImageUtils.setImageButtonStyle(sdButton);
		sdButton.setToolTipText("View Preview/Brisque workspace");
		sdButton.setActionCommand("SWITCH_DESKTOP");
		sdButton.addActionListener(this);

		pqButton = new JButton(II_PQ_UP);
		pqButton.setPressedIcon(II_PQ_DOWN);
		pqButton.setDisabledIcon(new ImageIcon(BImageFilter.createBDisabledImage(II_PQ_UP.getImage())));
		BImageUtils.setImageButtonStyle(pqButton);

		pqButton.setToolTipText("Show/Hide Preview Queue");
		pqButton.setActionCommand("PREVIEW_QUEUE");
		pqButton.addActionListener(this);

		holdLabel = new JLabel(II_HOLD_OFF);
		waitLabel = new JLabel(II_WAIT_OFF);
		openLabel = new JLabel(II_OPEN_OFF);

		//Panel with background for the Preview Queue buttons
		JPanel pq = new BImagePanel(II_PQ_BACK.getImage(), 0, 2);
		pq.setOpaque(false);
		Dimension d = new Dimension(II_PQ_BACK.getIconWidth() + PQ_SPACE, 32);
		pq.setMaximumSize(d);
		pq.setMinimumSize(d);
		pq.setPreferredSize(d);

		// Absolute pixel bounds inside the queue background: the toggle button at x 5, the hold,
		// wait and open lights 21 pixels apart from x 114, and the switch button at x 214.
		pqButton.setBounds(5, 6, 20, 20);
		holdLabel.setBounds(114, 7, 17, 17);
		waitLabel.setBounds(135, 7, 17, 17);
		openLabel.setBounds(156, 7, 17, 17);
		sdButton.setBounds(214, 6, 91, 20);

		pq.add(pqButton); //add the button
		pq.add(holdLabel);
		pq.add(waitLabel);
		pq.add(openLabel);
		pq.add(sdButton);

		// The queue panel sits left of the logo, and the pair is right-aligned; setDesktopMode
		// adds each workspace's north component in the toolbar's WEST slot.
		JPanel p1 = new JPanel(new BorderLayout());
		p1.setOpaque(false);
		p1.add(pq, BorderLayout.WEST);
		p1.add(logo, BorderLayout.EAST);

		JPanel p = new JPanel(new BorderLayout());
		p.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		p.add(p1, BorderLayout.EAST);

		return p;
	}

	/**
	 * Creates the status bar panel.
	 */
	public JPanel createStatusBarPanel() //Create Status Bar Panel for Brisque Desktop
	{
		JButton b = new JButton("Recent Messages");
		b.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		b.setFont(BUI.getPlainFont());
		// The button keeps its preferred width, but its height is forced to the 17-pixel status
		// bar height.
		Dimension d = b.getPreferredSize();
		b.setPreferredSize(new
		Dimension(d.width, STATUS_BAR_HEIGHT));
		b.addActionListener(this);
		b.setActionCommand("RECENT_MSG");
		BBorder bb = new BBorder(1, C255, C160);
		bb.setBorderInsets(bbInsets);
		b.setBorder(bb);
		b.setFocusPainted(false);

		JPanel p1 = new JPanel(new BorderLayout());
		p1.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		p1.add(b, BorderLayout.WEST);

		clockLabel = new BClockLabel();
		// The clock gets the 60 pixels of R_SPACE_STATUS_BAR, which initSpecPanels also keeps
		// clear when it places the recent-messages frame.
		clockLabel.setPreferredSize(new Dimension(R_SPACE_STATUS_BAR, STATUS_BAR_HEIGHT));
		p1.add(clockLabel, BorderLayout.EAST);

		JPanel p = new JPanel(new BorderLayout());
		p.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
		p.add(p1, BorderLayout.EAST);

		return p;
	}

	/**
	 * Creates Preview Queue, Message and Recent Message Windows
	 */
	private void initSpecPanels(int n)
	{
		// The usable width excludes the west and east side components of this workspace. For a
		// 1280×900 pane with a 200-pixel west component and no east one, w is 1080 and h is 900.
		Rectangle r = baseDesktop[n].getDesktopPane().getBounds();
		int h = r.height;
		int w = r.width;
		if (wComp[n] != null)
			w -= wComp[n].getPreferredSize().width;
		if (eComp[n] != null)
			w -= eComp[n].getPreferredSize().width;

		pqFrame[n] = new JInternalFrame();
		BHelp.setHelpID(pqFrame[n], baProperties.getProperty("help.preview_queue"));
		// The queue frame is placed at the top edge, with its x equal to w minus PQ_X.
		previewQueue[n] = new PreviewQueue(pqFrame[n], bCenter); //JInternal Frame + DB
		baseDesktop[n].addIntFrame(pqFrame[n], previewQueue[n].getComponent(), w - PQ_X, 0);

		msgFrame[n] = new JInternalFrame(); //Messages window
		recentMsgFrame[n] = new JInternalFrame();
		BHelp.setHelpID(recentMsgFrame[n], baProperties.getProperty("help.recent_messages"));

		// Both workspaces share one listener, but each gets its own manager and message frames.
		pumm[n] = new PUMsgManager(pummListener, msgFrame[n], recentMsgFrame[n]);

		JPanel p = pumm[n].getMsgPanel();
		Dimension d = p.getPreferredSize();
		int x = 20;
		// The message frame sits near the bottom left. With a 100-pixel-high panel and h of 900, y
		// = 900 - 17 - 3 - 100 - 8 = 772.
		int y = h - STATUS_BAR_HEIGHT - 3 - d.height - BORD_SIZE;
		baseDesktop[n].addIntFrame(msgFrame[n], pumm[n].getMsgPanel(), x, y);

		p = pumm[n].getRecentMsgPanel();
		d = p.getPreferredSize();
		// The recent-messages frame is placed at the bottom right, left of the clock area. With w
		// of 1080 and a 300-pixel-wide panel, x = 1080 - 300 - 60 - 8 = 712.
		x = w - d.width - R_SPACE_STATUS_BAR - BORD_SIZE;
		y = h - d.height - BORD_SIZE;
		baseDesktop[n].addIntFrame(recentMsgFrame[n], pumm[n].getRecentMsgPanel(), x, y);

		// The manager is marked ready only after both of its frames have been added to the
		// desktop.
		pumm[n].setReady(true);
	}

	/**
	 * Sets Brisque or Preview Workspace
	 */
	public synchronized void setDesktopMode()
	{
		// i is the workspace to show and k the one to hide; for brisqueMode false, i is 1 and k is
		// 0.
		int i = brisqueMode ? 0 : 1; //current index
		int k = i == 0 ? 1 : 0; //old index

		bCenter.setDesktop(baseDesktop[i]);

		// Produces a title such as "Preview - host (user)".
		frame.setTitle(TITLE[i] + " - " + host + " (" + bCenter.getUserName() + ")");

		// A workspace with no menu bar keeps the bar that is already installed.
		if (menuBar[i] != null)
			frame.setJMenuBar(menuBar[i]);

		sdButton.setIcon(II_SD[i][0]);
		sdButton.setPressedIcon(II_SD[i][1]);
		sdButton.setDisabledIcon(disSDIcon[i]);

		//change toolbar, statusbar
		if (nComp[k] != null)
			toolBarPanel.remove(nComp[k]);
		if (nComp[i] != null)
			toolBarPanel.add(nComp[i], BorderLayout.WEST);

		if (sComp[k] != null)
			statusBarPanel.remove(sComp[k]);
		if (sComp[i] != null)
			statusBarPanel.add(sComp[i], BorderLayout.WEST);

		if (wComp[k] != null) //left
			bPanel.remove(wComp[k]);
		if (wComp[i] != null) //left
			bPanel.add(wComp[i], BorderLayout.WEST);

		if (eComp[k] != null) //right
			bPanel.remove(eComp[k]);
		if (eComp[i] != null) //right
			bPanel.add(eComp[i], BorderLayout.EAST);

		cardLayout.show(desktopPanePanel, "" + i);

		// Needed because children change while the frame is already on screen.
		bPanel.revalidate();
		bPanel.repaint();
	}

	/**
	 * Save job names in Preview Queue
	 */
	private void savePreviewJobNames(boolean open)
	{
		Jobs jobs = bCenter.getJobs();
		String username = bCenter.getUserName();
		// With open true only the open queue's (index 0) names are saved; with false all three
		// queues are. Each list is replaced, not merged.
		int k = open ? 1 : 3;
		for (int i = 0; i < k; i++)
		{
			Job[] previewJobs = jobs.getJobQueue(i).getPreviewJobs(username);
			int n = previewJobs.length;
			oldPreviewJobNames[i] = new String[n];
			for (int j = 0; j < n; j++)
			{
				oldPreviewJobNames[i][j] = previewJobs[j].getFilename();
			}
		}
	}

	/**
	 * Return Preview Queue Status Icon for Open (0), Wait (1) and Hold (2) Queue
	 */
	private Icon getPQStatusIcon(int q)
	{
		Job[] previewJobs = bCenter.getJobs().getJobQueue(q).getPreviewJobs(bCenter.getUserName());

		// An empty queue always shows the off icon.
		if (previewJobs.length == 0)
			return II_PQ_OFF[q];

		// The open queue can blink only in the main workspace, and wait and hold can blink in
		// both. In every case the current workspace's queue frame must be hidden.
		boolean b = brisqueMode || q != 0; //Open Queue does not blink in Preview

		if (b)
			b = !pqFrame[brisqueMode ? 0 : 1].isVisible();

		if (b) //window is invisible
		{
			// Counts the current jobs whose filename appears in the saved list; any unmatched job
			// means something new. Saved {a, b} and current {a, c} give n = 1 of 2, so the icon
			// blinks.
			int n = 0;
			for (int i = 0; i < previewJobs.length; i++)
			{
				b = false;
				String s = previewJobs[i].getFilename(); //new job name
				for (int j = 0; j < oldPreviewJobNames[q].length; j++)
				{
					if (s.equals(oldPreviewJobNames[q][j]))
					{
						b = true;
						break;
					}
				}
				if (b)
					n++; //job name was in old list
			}
			b = (n != previewJobs.length); //job name(s) is/are new
		}

		return b ? II_PQ_BLINK[q] : II_PQ_ON[q];
	}

	/**
	 * Set Hold, Wait and Open Status
	 */
	private void setPreviewQueueStatusPanel()
	{
		// The disabled icon is set to the same image, so a disabled label shows the same state.
		Icon icon = getPQStatusIcon(1); //Wait
		waitLabel.setIcon(icon);
		waitLabel.setDisabledIcon(icon);

		icon = getPQStatusIcon(2); //Hold
		holdLabel.setIcon(icon);
		holdLabel.setDisabledIcon(icon);

		icon = getPQStatusIcon(0); //Open
		openLabel.setIcon(icon);
		openLabel.setDisabledIcon(icon);
	}

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(ActionEvent e)
	{
		String s = e.getActionCommand();

		if (s.equals("SWITCH_DESKTOP")) //Switch Brisque\Preview Desktop 
		{
			// Entering the preview workspace saves the open queue's names, which resets that
			// queue's baseline for blinking.
			brisqueMode = !brisqueMode;
			setDesktopMode();
			if (!brisqueMode)
			{
				savePreviewJobNames(true);
				setPreviewQueueStatusPanel();
			}
		}
		else if (s.equals("PREVIEW_QUEUE")) //Show/Hide Preview Queue 
		{
			// Toggles the current workspace's queue frame and then saves all three queues, so
			// every job visible now counts as seen.
			if (brisqueMode)
				pqFrame[0].setVisible(!pqFrame[0].isVisible());
			else
				pqFrame[1].setVisible(!pqFrame[1].isVisible());

			savePreviewJobNames(false);
			setPreviewQueueStatusPanel();
		}
		else if (s.equals("RECENT_MSG")) //Recent Message 
		{
			if (brisqueMode)
				recentMsgFrame[0].setVisible(!recentMsgFrame[0].isVisible());
			else
				recentMsgFrame[1].setVisible(!recentMsgFrame[1].isVisible());
		}
		else if (s.equals("SHOW_HIDDEN_FILES"))
    {
			// Flips the menu item's checked state and passes the new value to bCenter.
			showHiddenFilesMenuItem.setV(!showHiddenFilesMenuItem.isV());
			bCenter.setShowsHiddenFiles(showHiddenFilesMenuItem.isV());
		}
	}

	/**
	 * Invoked when the an update of the data occurs.
	 */
	public synchronized void next(String serviceID, Object o)
	{
		// A UDP launch request. The length read from the packet must be at least 9 and at most
		// b.length - 8; n - 4 bytes are then copied from offset 8. For a 100-byte packet with a
		// length of 50, 46 bytes from offset 8 are parsed.
		if (serviceID.equals("UDP") && o instanceof byte[])
    {
			byte[] b = (byte[]) o;
			int n = BUtils.bytesToInt(b);
			if (n < 9 || n > b.length - 8)
				return; //error
			n -= 4;
			byte[] b1 = new byte[n];
			System.arraycopy(b, 8, b1, 0, n);
			Properties p = BUtils.bytesToProperties(b1);

			String appID = p.getProperty("APP_ID");
			String hostName = p.getProperty("HOST_NAME");
			String userName = p.getProperty("USER_NAME");
			// The request is ignored unless all three properties are present, the user matches the
			// current user without regard to case, and the host matches this machine's name
			// without regard to case or its address exactly.
			if (appID != null && hostName != null && userName != null)
      {
				if (userName.equalsIgnoreCase(bCenter.getUserName()))
        {
					if (hostName.equalsIgnoreCase(clientHostName) ||
					hostName.equals(clientIPAddr))
          {
						BApplication bApp = null;
						try
            {
							// Workspace 0 tries to start the application first. If that throws or
							// returns null, bCenter starts it with APP_TITLE (empty by default)
							// and an icon loaded from APP_ICON when one is given.
							bApp = baseDesktop[0].startApp(appID, new Object[] {p}, null, null);
						}catch(Exception ex){} //no parent - Brisque Desktop
						if (bApp == null)
            {
							String title = p.getProperty("APP_TITLE", "");
							String icon = p.getProperty("APP_ICON");
							ImageIcon ii = icon != null ? BAAUtils.loadImageIcon(icon) : null;
							try
              {
								bCenter.startApp(appID, new Object[] {p}, title, ii, false, false, false,
								false);
							}catch(Exception ex){} //no parent - Brisque Desktop
						}
					}
				}
			}
			// UDP payloads never reach the service loop below.
			return;
		}

		Properties p = null;
		// Locked-resource events without an EVENT_TYPE count as test events and are dropped.
		if (serviceID.equals("B_LOCKED_RES"))
    {
			if (o instanceof Properties)
      {
				p = (Properties) o;
				String type = p.getProperty("EVENT_TYPE", "TEST_EVENT");
				if (type.equals("TEST_EVENT"))
					return; //TEST
			}
    }

		// The one-element wrapper handed to the queue panels and to both workspaces.
		Object[] od = new Object[]
    {
			o
    };

		// Service IDs are matched without regard to case, and every matching entry is processed.
		for (int k = 0; k < baClientServiceID.length; k++)
    {
			if (baClientServiceID[k].equalsIgnoreCase(serviceID))
      {
				if (baClientUpdateData[k])
        {
					if (serviceID.equalsIgnoreCase("QSERVER"))
          {
						p = getQServerData(o);
						// Message type "4" opens a dialog whose Quit button ends the process with
						// status 2; the update is still processed after the dialog is shown.
						if (p.getProperty("mt", "").equals("4"))
            { //Server down
							BRoundButton b = new BRoundButton("Quit");
							b.addActionListener(new ActionListener()
              {
								public void actionPerformed(ActionEvent e)
                {
									System.exit(2);
								}
							});
							ResourceBundle r = BUtils.getResourceBundle("MessageBundle_for_BUI");
							bCenter.startApp(BComponents.createMessageDialogPanel
							(BUtils.getString(r, "brisque.server_down"), BComponents.ERROR_ICON, new
							JButton[] {b}), null, TITLE[0], II_B5, false, false, false, false);
						}
						// The workspaces and queue panels receive the parsed Properties in place
						// of the raw bytes.
						od[0] = p;
					}

					// p is null here for update services other than the queue server and the
					// locked-resource service.
					bCenter.updateData(serviceID, p);

					// Queue indicators and panels are refreshed only after the constructor has
					// built them.
					if (desktopReady)
          {
						if (serviceID.equalsIgnoreCase("QSERVER"))
            {
							setPreviewQueueStatusPanel();
							previewQueue[0].updateStatus(od); //new added status
							previewQueue[1].updateStatus(od); //new added status
						}
					}
				}

				// Every matching service, including one without the update flag, is forwarded to
				// both workspaces once ready.
				if (desktopReady)
        {
					baseDesktop[0].updateAppStatus(serviceID, od); //Brisque Workspace
					baseDesktop[1].updateAppStatus(serviceID, od); //Preview Workspace
				}
			}
		}
	}

	/**
	 * Invoked when the an update has finished.
	 */
	public synchronized void end(String serviceID)
	{
		System.out.println("Service finished : " + serviceID);
	}

  public synchronized void onUpdate(UpdateHolder update)
  {
    if(update instanceof PIMessage)
    {
      PIMessage message = (PIMessage)update;
      // The main workspace is refreshed, under the queue server's ID with null data, only when
      // bCenter reports that the indicator changed.
      if(bCenter.setJobProgressIndicator(message.getJobName(),
          message.getPosition(),
          message.getPerformName(),
          message.isUpdateTime()))
      {
        if(desktopReady)
        {
          baseDesktop[0].updateAppStatus("QSERVER",null); //Brisque Workspace
        }
      }
    }
  }

	/**
	 * Updates are delivered in the event queue
	 */
	public boolean performInEventQueue()
	{
		return true;
	}

	/**
	 * Invoked before any destruction.
	 * User is asked to terminate all the user's brisque threads
	 * if return true, everything will be destroyed and exit the application
	 */
	public boolean exit(boolean isquit)
	{
		// The script command applies only when isquit is true, so exit(false) never runs it.
		String s = isquit ? System.getProperty("brisque.script") : null;
		// Before the desktop is ready, no confirmation is asked and teardown runs at once.
		if (desktopReady)
    {
			//stop threads and other objects
			ResourceBundle r = BUtils.getResourceBundle("MessageBundle_for_BUI");
			// If any remotely edited file can't be saved, a warning is shown and the quit is
			// abandoned.
			if (!remoteFileEditorAdapter.save())
      {
				BOptionPane.showMessageDialog(frame, BUtils.getString(r, "brisque.close_file"),
				TITLE[0], JOptionPane.WARNING_MESSAGE);
				return false;
			}
			String t_quit = BUtils.getString(r, "brisque.quit");
			String t_quit_server = BUtils.getString(r, "brisque.quit.server");
			if (System.getProperty("brisque.aix.services") == null)
      {
				// "Quit" is option index 1; Cancel, or closing the dialog (which returns -1),
				// aborts.
				int choice = BOptionPane.showOptionDialog(frame, (s != null ? t_quit_server + t_quit : t_quit),
				TITLE[0], JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, new
				String[] {"Cancel", "Quit"}, null);
				if (choice != 1) //"Quit"
					return false;
			}
			else
      {
				// In AIX-services mode the quitServer flag picks the message and whether the
				// script runs. It is cleared before the choice is checked, so the next attempt
				// starts fresh.
				int choice = BOptionPane.showOptionDialog(frame, (quitServer ? t_quit_server + t_quit : t_quit),
				TITLE[0], JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, new
				String[] {"Cancel", "Quit"}, null);
				if (!quitServer)
					s = null; //quit client only
				quitServer = false;
				if (choice != 1) //"Quit"
					return false;
			}
		}

		BHelp.destroyHelpProcess();

		// Teardown closes both workspaces, releases bCenter's locks and logs the user out, then
		// runs the script command if one was chosen.
		if (baseDesktop != null)
    {
			if (baseDesktop[0] != null)
				baseDesktop[0].closeDesktop();
			if (baseDesktop[1] != null)
				baseDesktop[1].closeDesktop();
		}
		if (bCenter != null)
			bCenter.unlockAll();

		if (brisqueUser.isUserLoggedIn())
			brisqueUser.logout();

		if (s != null)
			BUtils.exec(s);

		if (System.getProperty("brisque.aix.services") != null)
    {
			BUtils.stringToFile("", "/eltezo/version/temp/.quit_brisque_client");
		}

		// System.exit does not return normally, so callers never actually receive true.
		System.exit(0);
		return true;
	}

	/**
	 * Invoked before any destruction.
	 * User is asked to terminate all the user's brisque threads.
	 * if return true, everything will be destroyed and exit the application
	 */
	public boolean exit()
	{
		// Behaves as a server quit request, so the script command runs when the script property is
		// set.
		return exit(true);
	}

	/**
	 * Returns the JFrame
	 */
	public JFrame getFrame()
	{
		return frame;
	}

	/**
	 * Removes Frame's WindowListener 
	 */
	public void removeFrameWindowListener()
	{
		// Once the listener is removed, closing the frame does nothing, because the close
		// operation is DO_NOTHING_ON_CLOSE.
		frame.removeWindowListener(frameWA);
	}

	/**
	 * About Brisque, a JPanel with the background image
	 */
	private static class About extends BImagePanel
	{
		private final BDesktop desktop;

		public About(BDesktop d)
		{
			super();

			desktop = d;

			// The image and size are applied only when the image has a positive width, that is,
			// when it loaded.
			ImageIcon ii = BAAUtils.loadImageIcon("images/splash_loading.jpg");

			int w = ii.getIconWidth();
			int h = ii.getIconHeight();

			if (w > 0)
			{
				Image im = ii.getImage();

				setImage(im);

				setPreferredSize(new Dimension(w, h));

				JLabel v = BStartWindow.getVersionLabel();
				if (v != null)
					add(v);
			}
		}
	}

	/**
	 * Start main
	 */
	public static void main(String[] args)
	{
		try
		{
			// Failures here are ignored and startup goes on with the default look and feel.
			BLog.redirectStreamsToBLog();
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		}catch(Exception e){}

		// Mac gets its own drag-and-drop class by default; a dnd.class entry in server.properties
		// overrides it on any platform.
		if (System.getProperty("os.name").startsWith("Mac"))
		{
			BDnD.bDnDClass = "BDnD14OSX";
		}

		String c = BAAUtils.loadProperties("server.properties").getProperty("dnd.class");
		if (c != null)
			BDnD.bDnDClass = c;

		new BDesktop();
	}

	private class LoginAL implements ActionListener
{
	public void actionPerformed(ActionEvent e)
	{
		// A cancelled or failed dialog ends the process with status 1.
		if (!loginWindow.isOk())
			System.exit(1); //abnormal
		String station = loginWindow.getStationName();
		String username = loginWindow.getUserName();
		String password = loginWindow.getPassword();

		// A "localhost" station is accepted without checking credentials, and the placeholder user
		// stays in place. Otherwise a failed login shows its message and asks for input again.
		if (station.equalsIgnoreCase("localhost"))
			loginWindow.resume();
		else if (brisqueUser.login(username, password, station))
			loginWindow.resume();
		else
    {
			loginWindow.setMessage(brisqueUser.getMessage());
			loginWindow.input();
		}
	}
}

private static class WA extends WindowAdapter
{
	private final BDesktop desktop;

	private WA(BDesktop d)
	{
		desktop = d;
	}

	public void windowClosing(WindowEvent e)
	{
		// When exit refuses, the frame is kept from closing so the session goes on.
		if (!desktop.exit()) //failed to close everything
			desktop.getFrame().setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
	}
}

private class ExitAL implements ActionListener
{
	public void actionPerformed(ActionEvent e)
	{
		// Records whether the chosen item's action command equals the quit-server label, but only
		// in AIX-services mode.
		if (System.getProperty("brisque.aix.services") != null)
			quitServer = e.getActionCommand().equals(QUIT_SERVER); //quit server

		exit();
	}
}

/**
 * The main workspace. Its menu and toolbar send commands to its own actionPerformed, except hidden
 * files and recent messages, which go to the outer listener.
 */
private class BrisqueDesktop extends BaseDesktop implements ActionListener
{
	public JMenuBar createMenuBar()
	{
		String brisque_script = System.getProperty("brisque.script");
		BMenuBar menuBar = new BMenuBar(true);

		JMenu file = menuBar.addMenu("File", 'F');
		menuBar.addMenuItem(file, "New File Browser", (char) 0, this, "APP_FB", 'B');

		// Assigned here and read by the outer actionPerformed; this menu is built inside the
		// constructor, so the item exists before any click.
		showHiddenFilesMenuItem = new VMenuItem("Show Hidden Files and Folders");
		showHiddenFilesMenuItem.setActionCommand("SHOW_HIDDEN_FILES");
		showHiddenFilesMenuItem.addActionListener(BDesktop.this);
		file.add(showHiddenFilesMenuItem);
		file.addSeparator();
		// This command carries the prefix that actionPerformed recognises, and the whole string is
		// passed to the file browser.
		menuBar.addMenuItem(file, "Mount", (char) 0, this, " ///// FB ///// MOUNT", null);
		file.addSeparator();
		// Without AIX services there is one quit item, labelled for a server quit when the script
		// property is set; with AIX services both items are added.
		if (System.getProperty("brisque.aix.services") == null)
			menuBar.addMenuItem(file, brisque_script != null ? QUIT_SERVER : QUIT_CLIENT, (char) 0, //Quit Brisque Server or Brisque
			exitListener, null, null);
		else
    {
			menuBar.addMenuItem(file, QUIT_SERVER, (char) 0, exitListener, null, null);
			file.addSeparator();
			menuBar.addMenuItem(file, QUIT_CLIENT, (char) 0, exitListener, null, null);
		}

		JMenu edit = menuBar.addMenu("Edit", 'E');
		menuBar.addMenuItem(edit, "Cut", (char) 0, this, "CUT", 'X');
		menuBar.addMenuItem(edit, "Copy", (char) 0, this, "COPY", 'C');
		menuBar.addMenuItem(edit, "Paste", (char) 0, this, "PASTE", 'V');
		edit.addSeparator();
		menuBar.addMenuItem(edit, "Select All", (char) 0, this, "SELECT_ALL", 'A');
		edit.addSeparator();
		menuBar.addMenuItem(edit, "Preferences", (char) 0, this, "APP_Preferences", null);

		JMenu view = menuBar.addMenu("View", 'V');
		menuBar.addMenuItem(view, "Workflow Palette", (char) 0, this, "APP_WFP", null);
		menuBar.addMenuItem(view, "Monitor Palette", (char) 0, this, "APP_MONITOR", null);
		view.addSeparator();
		menuBar.addMenuItem(view, "Refresh", (char) 0, this, "REFRESH", "F5");

		JMenu tools = menuBar.addMenu("Tools", 'T');
		menuBar.addMenuItem(tools, "New Template", (char) 0, this, "APP_JTE", 'T'); //JTE
		menuBar.addMenuItem(tools, "Hot Folder Setup", (char) 0, this, "APP_HFSetupDialog", null); //HF setup
		tools.addSeparator();
		menuBar.addMenuItem(tools, "Queue Manager", (char) 0, this, "APP_QM", 'U');
		menuBar.addMenuItem(tools, "Plate Remake", (char) 0, this, "APP_PLATE_REMAKE", null);
		menuBar.addMenuItem(tools, "Message Viewer", (char) 0, this, "APP_MESSAGE_VIEWER", 'M');
		menuBar.addMenuItem(tools, "Recent Messages", (char) 0, BDesktop.this, "RECENT_MSG", 'R');
		tools.addSeparator();
		menuBar.addMenuItem(tools, "Resource Center", (char) 0, this, "APP_RESOURCE_CENTER", null);
		tools.addSeparator();
		menuBar.addMenuItem(tools, "System Tools", (char) 0, this, "APP_SYSTEM_TOOLS", null);

		// The service menu appears only for script mode or support users. Commands, labels and
		// exec strings are matched by index, and "-" adds a separator; the menu title comes from
		// the menu.aix key, with "Service" as the default.
		if (brisque_script != null || brisqueUser.isSupport())
    {
			Properties p = getAppProperties();
			aixCmd = BUtils.getListFromProperties(p, "menu.aix");
			aixExec = BUtils.getListFromProperties(p, "menu.aix.exec");
			String[] aixText = BUtils.getListFromProperties(p, "menu.aix.text");
			if (aixCmd.length > 0)
      {
				JMenu aix = menuBar.add(new JMenu(p.getProperty("menu.aix", "Service")));
				aix.setMnemonic(aix.getText().charAt(0));
				for (int i = 0; i < aixCmd.length; i++)
        {
					if (aixCmd[i].equals("-"))
						aix.addSeparator();
					else
						menuBar.addMenuItem(aix, aixText[i], (char) 0, this, aixCmd[i], null);
				}
			}
		}

		JMenu help = menuBar.addMenu("Help", 'H');
		menuBar.addMenuItem(help, "Brisque Help", (char) 0, this, HELP_CMD, "F1");
		help.addSeparator();
		menuBar.addMenuItem(help, ABOUT, (char) 0, this, ABOUT_CMD, null);

		return menuBar;
	}

	public Component createNorthComponent()
	{
		BToolBar tb = new BToolBar(this, "images/toolbar/desktop");
		tb.addButton("APP_FB", "File Browser", "file_browser"); //File Browser
		tb.addSeparator();
		tb.addButton("APP_JTE", "Job Ticket Editor", "job_ticket_editor"); //Job Ticket Editor
		tb.addButton("APP_HFSetupDialog", "Hot Folder Setup", "hot_folder_setup"); //HF Setup
		tb.addSeparator();
		tb.addButton("APP_QM", "Queue Manager", "monitor_big"); //QM
		tb.addButton("APP_PLATE_REMAKE", "Plate Remake", "plate_remake"); //Plate Remake
		tb.addButton("APP_MESSAGE_VIEWER", "Message Viewer", "message_viewer"); //Message Viewer
		tb.addSeparator();
		tb.addButton("APP_RESOURCE_CENTER", "Resource Center", "resource_center"); //Resource Center
		tb.addSeparator();
		tb.addButton("APP_WFP", "Workflow Palette", "workflow_palette"); //Workflow Palette
		tb.addButton("APP_MONITOR", "Monitor Palette", "monitor_palette"); //Monitor Palette
		tb.addSeparator();
		tb.addButton(HELP_CMD, "Brisque Help", "help"); //Brisque Help

		return tb;
	}

	public void actionPerformed(ActionEvent e)
	{
		String s = e.getActionCommand();

		// Strips the "APP_" prefix to get the application ID: "APP_QM" starts "QM".
		if (s.startsWith("APP_"))
			startApp(s.substring(4));
		else if (s.startsWith(" ///// FB ///// "))
			startApp("FB", new Object[] {s}, null, null);
		else if (s.startsWith("AIX_"))
    {
			for (int i = 0; i < aixCmd.length; i++)
      {
				if (s.equals(aixCmd[i]))
        {
					String brisque_script = System.getProperty("brisque.script");
					// In script mode the matching exec string runs locally. Otherwise it runs on
					// the server through the connector, with the client address followed by ":0.0"
					// as the script's first argument.
					if (brisque_script != null)
						BUtils.exec(aixExec[i]);
					else
          {
						BCmdExec.exec(bCenter.getConnector(), new String[] {
						"/eltezo/version/scripts/remote_support.tcsh",
								(bCenter.getClientIPAddress() + ":0.0")
								,aixExec[i]
						});
					}
					break;
				}
			}
		}
    else if (s.equals("CUT") || s.equals("COPY") ||
		s.equals("PASTE") || s.equals("SELECT_ALL") ||
		s.equals("REFRESH"))
    {
			// Edit commands act on the selected internal frame; its "BAPP" client property tells
			// whether it holds a file browser.
			JInternalFrame f = getDesktopPane().getSelectedFrame();
			Object obj = (f != null ? f.getClientProperty("BAPP") : null);
			FileBrowserPanel fb = (obj instanceof FileBrowserPanel ? (FileBrowserPanel) obj : null);
			if (s.equals("REFRESH"))
      {
				// Refresh resyncs the clock on AIX and reloads every file browser without looking
				// at focus.
				if (System.getProperty("os.name").startsWith("AIX"))
        { //unix time
					clockLabel.setTime(BCmdUnixTime.execDateAndGetTime());
				}
				bCenter.refreshFileBrowsers();
				return;
			}
			// A focused text component takes priority, then a file browser frame. A focused table
			// only supports select-all, and any edit command on a table selects all rows.
			Component c = SwingUtilities.findFocusOwner(f);
			if (c instanceof JTextComponent)
      {
				JTextComponent t = (JTextComponent) c;
				// The commands are told apart by length: CUT has 3 letters, COPY 4 and PASTE 5,
				// and only SELECT_ALL is left.
				if (s.length() == 3) //"CUT".length())
					t.cut();
				else if (s.length() == 4) //"COPY".length())
					t.copy();
				else if (s.length() == 5) //"PASTE".length())
					t.paste();
				else
					t.selectAll();
			}
      else if (fb instanceof FileBrowserPanel)
      {
				fb.fbCommand(s);
			}
      else if (c instanceof JTable)
      { //Job Ticket Editor
				JTable t = (JTable) c;
				t.selectAll();
			}
		}
    else if (s.equals(HELP_CMD))
			BHelp.openHelp(getDesktopPane());
		else if (s.equals(ABOUT_CMD))
    {
			// Opens the About panel without buttons, not modal, titled with ABOUT and using the
			// small window icon.
			startApp(ABOUT_CMD,
			new Object[]
      {
				ABOUT_CMD, //ID
				new About(BDesktop.this), //component
				null
				/*"buttons"*/,
				ABOUT, //title
				II_B5, //icon
				Boolean.FALSE
				/*modal*/
			}, null, null);
		}
	}
}

/**
 * The fallback second workspace, used when no extension desktop class loads; it opens the test
 * inventory application when initialised.
 */
private class TestDesktop extends BaseDesktop implements ActionListener
{
	public void initDesktop()
	{
		startApp("TEST_INVENTORY", new Object[] {}, null, null);
	}

	public JMenuBar createMenuBar()
	{
		BMenuBar menuBar = new BMenuBar();

		//Creates File Menu
		JMenu file = menuBar.add(new JMenu("File"));
		file.setMnemonic('F');
		menuBar.addMenuItem(file, "New File Browser", (char) 0, this, "APP_FB", 'B');

		file.addSeparator();
		menuBar.addLookAndFeel(file); //look & feel
		file.addSeparator();
		menuBar.addExit(file, exitListener); //exit

		return menuBar;
	}

	public Component createNorthComponent()
	{
		BToolBar tb = new BToolBar(this, "images/toolbar/desktop");
		tb.addButton("APP_FB", "File Browser", "file_browser"); //File Browser
		tb.addButton("APP_TEST_INVENTORY", "Test inventory", "job_ticket_editor"); //Test Inventory
		tb.addButton("APP_TEST", "Test", "monitor_palette"); //Test
		tb.addButton("TEST_SIMPLE_APP", "Test Simple Application", "resource_center"); //Simple Application

		return tb;
	}

	public Component createSouthComponent()
	{
		JLabel t = new JLabel("  Test...");
		t.setFont(BUI.getPlainFont());
		t.setForeground(Color.black);
		return t;
	}

	public void actionPerformed(ActionEvent e)
	{
		String s = e.getActionCommand();
		if (s.startsWith("APP_"))
			startApp(s.substring(4));
		else if (s.equals("TEST_SIMPLE_APP"))
    {
			// Starts a TestSimpleApplication directly through bCenter under that name, with no
			// icon.
			bCenter.startApp(new TestSimpleApplication(), null, "TestSimpleApplication", null, true);
		}
	}
}

private class BMacOSXAdapter implements MacApplicationInterface
{
	public BMacOSXAdapter()
	{
		// Registered in the constructor before the window exists, which is why the about and
		// preferences handlers check desktopReady first.
		MacRegistrator.register(this);
	}

	public void about()
	{
		if (desktopReady)
    {
			frame.toFront();
			bCenter.startApp(ABOUT_CMD,
			new Object[]
      {
				ABOUT_CMD, //ID
				new About(BDesktop.this), null
				/*buttons*/,
				ABOUT, //title
				II_B5, //icon
				Boolean.FALSE
				/*modal*/
			}, null, null);
		}
	}

	public void preferences()
	{
		if (desktopReady)
    {
			frame.toFront();
			bCenter.startApp("Preferences");
		}
	}

	public void quit()
	{
		if (desktopReady)
			frame.toFront();
		// Quit always calls exit; before the desktop is ready, that skips confirmation and ends
		// the process.
		exit(); //ask if should quit
	}

	public boolean isPreferencesEnabled()
	{
		return true;
	}
}

}
