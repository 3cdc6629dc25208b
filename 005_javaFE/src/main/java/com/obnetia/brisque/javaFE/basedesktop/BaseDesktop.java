/*
 * Hosts the application frames of a Swing desktop pane and manages how they start, close, minimise
 * and block one another. createDesktop reads the properties, picks a background, parses the
 * BAppClient notification entries, auto-starts applications and then calls the initDesktop and
 * initHelp hooks. startApp creates application classes by reflection and records each instance in
 * the parallel lists baList/bifList and in the htBApp map; closeApp reverses this. A start with a
 * parent is modal: the menu bar and panel are disabled after their enabled states are pushed on a
 * stack, and closing restores them and hands the return value back. Minimised frames become
 * stacked buttons, and updateAppStatus forwards events to the registered application lists.
 */
package com.obnetia.brisque.javaFE.basedesktop;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BHelp;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDesktopInterface;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.appclient.BSubApplication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public class BaseDesktop implements BDesktopInterface
{
	private final Dimension			SCREEN_SIZE				= new Dimension(Toolkit.getDefaultToolkit().getScreenSize());
	/**
	 * Vertical spacing in pixels between stacked iconify buttons; addIconifyIntFrame places the
	 * n-th button at height-42-n*24, and deiconify moves the higher ones down by this step.
	 */
	private final int				Y_IIF_STEP				= 24;
	/**
	 * Iconify frames in creation order; an element's index decides its vertical slot.
	 */
	private Vector					iifVector;
	private Properties				baProperties;
	private String[]				bAppID;
	/**
	 * Maps an application ID to an ArrayList of its running BApplication instances; closeApp
	 * removes the key once that list is empty.
	 */
	private Hashtable				htBApp;
	private BDesktopDnD				bDesktopDnD;
	/**
	 * baList and bifList are parallel: the same index holds an application and its frame, and both
	 * are added in startApp and removed in closeApp. parentAppList and dlgListenerList hold the
	 * modal chain with the newest entry at index 0.
	 */
	private ArrayList				baList, bifList, parentAppList, dlgListenerList;
	private BApplication			modalApp, parentApp, copyMonitorApp, helpApp;
	private JInternalFrame			copyMonitorFrame;
	private BDialogListener			dlgListener;
	/**
	 * subAppCount counts open sub-application frames; subAppLayer is raised twice per startSubApp;
	 * curModalLayer is the layer for the next modal frame and starts at MODAL_LAYER.
	 */
	private int						subAppCount, subAppLayer, curModalLayer;
	/**
	 * Both are set just above PALETTE_LAYER, with iconify buttons at +50 one layer above the
	 * untitled frames at +49.
	 */
	private Integer					iconifyLayer, nonTitledIntFrameLayer;

	private JPanel					bPanel;
	private BibListener				bibListener;
	/**
	 * layersMap turns the ".layer" property name into a layer; enMap holds the enabled states
	 * saved before a modal start disabled the components.
	 */
	private HashMap					layersMap, enMap;
	/**
	 * One saved enMap per nested modal application, popped as they close.
	 */
	private Stack					enMapStack;
	/**
	 * fromToolbarOrMenu is true only while startApp(String) runs; it stops an already running
	 * SINGLE application from being re-initialised with new arguments.
	 */
	private boolean					modalMode, fromToolbarOrMenu;

	/**
	 * The next four arrays run parallel, one slot per BAppClient entry: service ID matched against
	 * the event kind, update flag, comma-wrapped application ID list, and running applications to
	 * notify.
	 */
	private String[]				baClientServiceID;
	private boolean[] 				baClientUpdateData;
	private String[]				baClientAppID;
	private Vector[]				baClientList;

	private String					desktopPrefix;
	protected JDesktopPane			desktopPane;
	public BCenter					bCenter;

	/**
	 * Must run before any other method, since it creates every collection and the desktop pane
	 * that the rest of the class uses.
	 */
	public final void createDesktop(BCenter bCenter, JPanel bPanel, String desktopPrefix)
	{
		this.bCenter = bCenter;
		this.bPanel = bPanel;
		// A prefix such as "main" becomes "main.", so keys read as "main.appID"; null means no
		// prefix.
		this.desktopPrefix = desktopPrefix == null ? "" : desktopPrefix + '.';

		layersMap = new HashMap();
		layersMap.put("CONTENT", JLayeredPane.FRAME_CONTENT_LAYER);
		layersMap.put("DEFAULT", JLayeredPane.DEFAULT_LAYER);
		layersMap.put("PALETTE", JLayeredPane.PALETTE_LAYER);
		iconifyLayer = new Integer(JLayeredPane.PALETTE_LAYER.intValue() + 50);
		nonTitledIntFrameLayer = new Integer(JLayeredPane.PALETTE_LAYER.intValue() + 49);
		subAppLayer = JLayeredPane.DEFAULT_LAYER.intValue();
		curModalLayer = JLayeredPane.MODAL_LAYER.intValue();

		baProperties = bCenter.getProperties();
		iifVector = new Vector();
		htBApp = new Hashtable();
		baList = new ArrayList();
		bifList = new ArrayList();
		parentAppList = new ArrayList();
		dlgListenerList = new ArrayList();
		enMapStack = new Stack();

		// The screen aspect ratio picks the image: 1920x1080 gives 1.78 and uses
		// background.wide.image, while 1280x1024 gives 1.25 and uses background.image.
		String key = (1.0 * SCREEN_SIZE.width) / SCREEN_SIZE.height < 1.5 ? "background.image"
						: "background.wide.image";
		ImageIcon imgIcon = BAAUtils.loadImageIcon(baProperties.getProperty(this.desktopPrefix + key,
						""));
		// An icon width of zero or less means no image was loaded, so a plain desktop pane is
		// used.
		if (imgIcon.getIconWidth() <= 0)
			desktopPane = new JDesktopPane();
		else
		{
			// The image is only ever scaled up to the screen width; a height of -1 keeps its
			// aspect ratio.
			if (SCREEN_SIZE.width > imgIcon.getIconWidth())
				imgIcon = new ImageIcon(imgIcon.getImage().getScaledInstance(SCREEN_SIZE.width, -1,
								Image.SCALE_DEFAULT));
			desktopPane = new BImageDesktopPane(imgIcon.getImage());
		}
		desktopPane.setBackground(new Color(130, 136, 142));

		bibListener = new BibListener();

		// Create List of browser application to be informed on update event
		String remoteHostName = bCenter.getRemoteHostName();
		// Each entry splits into service ID, a "1" update flag and application IDs. For fields
		// SVC,1,A,B the ID list becomes ",A,B,", so searching for ",A," matches A but not an ID
		// such as AB. The slots are filled only when a remote host name is known and entries
		// exist; otherwise they stay null.
		String[] s = BUtils.getListFromProperties(baProperties, "BAppClient");
		int n = s.length;
		baClientServiceID = new String[n];
		baClientAppID = new String[n];
		baClientUpdateData = new boolean[n];
		baClientList = new Vector[n];
		if (remoteHostName != null && n > 0)
		{
			for (int k = 0; k < n; k++)
			{
				String[] p = BUtils.stringToArray(s[k]);
				baClientServiceID[k] = p[0];
				baClientUpdateData[k] = p[1].equals("1");
				baClientAppID[k] = ",";
				for (int j = 2; j < p.length; j++)
					baClientAppID[k] += p[j] + ",";
				baClientList[k] = new Vector();
			}
		}

		// Start Desktop
		bDesktopDnD = new BDesktopDnD(bCenter, baList);
		bAppID = BUtils.getListFromProperties(baProperties, this.desktopPrefix + "appID");
		// bAppID must be set before this loop, because startApp checks requested IDs against it;
		// AUTOMATIC applications start before the initDesktop hook runs.
		for (int k = 0; k < bAppID.length; k++)
		{
			key = baProperties.getProperty(bAppID[k] + ".StartupType", "MANUAL");
			if (key.equalsIgnoreCase("AUTOMATIC"))
				startApp(bAppID[k], new Object[0], null, null);
		}
		this.initDesktop();

		// Each frame present after initialisation is selected, is hidden if its StartupStatus is
		// HIDE, and is read through its "BAPP" property to find the copy monitor and help viewer
		// used by updateAppStatus and getHelpApp.
		JInternalFrame[] bif = desktopPane.getAllFrames();
		for (int k = 0; k < bif.length; k++)
		{
			try
			{
				bif[k].setSelected(true);
			} catch (PropertyVetoException ex)
			{
			}
			BApplication bApp = (BApplication) bif[k].getClientProperty("BAPP");
			key = baProperties.getProperty(bApp.getAppID() + ".StartupStatus", "SHOW");
			if (key.equalsIgnoreCase("HIDE")) bif[k].setVisible(false);
			if (bApp.getAppID().equalsIgnoreCase("COPY_MONITOR"))
			{
				copyMonitorApp = bApp;
				copyMonitorFrame = bif[k];
			}
			if (bApp.getAppID().equalsIgnoreCase("HELP_VIEWER")) helpApp = bApp;
		}
		// Runs last, so a subclass sees helpApp already set.
		this.initHelp();
	}

	public final Properties getAppProperties()
	{
		return baProperties;
	}

	public final JDesktopPane getDesktopPane()
	{
		return desktopPane;
	}

	public final BApplication getHelpApp()
	{
		return helpApp;
	}

	/**
	 * Hook for subclasses, called by createDesktop after the automatic applications have started.
	 */
	public void initDesktop()
	{
	}

	public void initHelp()
	{
	}

	/**
	 * These create methods return null by default and are overridden by subclasses that supply
	 * bars or border components.
	 */
	public JMenuBar createMenuBar()
	{
		return null;
	}

	public Component createNorthComponent()
	{
		return null;
	}

	public Component createSouthComponent()
	{
		return null;
	}

	public Component createWestComponent()
	{
		return null;
	}

	public Component createEastComponent()
	{
		return null;
	}

	public void closeDesktop()
	{
	}

	/**
	 * Wraps a component in a fixed, undecorated palette frame at the untitled-frame layer; a null
	 * frame gets a new one. pack runs before setLocation so the size comes from the content.
	 */
	public final JInternalFrame addIntFrame(JInternalFrame jif, JComponent component, int x, int y)
	{
		if (jif == null)
			jif = new JInternalFrame();
		jif.putClientProperty("JInternalFrame.isPalette", Boolean.TRUE);
		jif.setClosable(false);
		jif.setMaximizable(false);
		jif.setIconifiable(false);
		jif.setResizable(false);
		jif.setBorder(BBorder.createInternalFrameBorder());
		jif.setContentPane(component);
		jif.pack();
		jif.setLocation(x, y);
		desktopPane.add(jif, nonTitledIntFrameLayer);
		return jif;
	}

	/**
	 * Builds a transparent frame holding one button that stands for the minimised frame. With a
	 * pane height of 800 and two icons already shown, y = 800-42-2*24 = 710; x right-aligns the
	 * button's preferred width against the pane width plus one.
	 */
	public final JInternalFrame addIconifyIntFrame(JInternalFrame jif)
	{
		JInternalFrame jifIcon = new JInternalFrame();
		jifIcon.putClientProperty("JInternalFrame.isPalette", Boolean.TRUE);

		int iifCount = iifVector.size();
		Rectangle r = desktopPane.getBounds();
		int y = r.height - 42 - iifCount * Y_IIF_STEP;
		String title = jif.getTitle();
		// A frame that carries an application takes that application's iconify title instead of
		// its own.
		BApplication bApp = (BApplication) jif.getClientProperty("BAPP");
		if (bApp != null)
			title = bApp.getAppIconifyTitle();
		BIconifyButton button = new BIconifyButton(jifIcon, title + "  ", jif.getFrameIcon(), r.width + 1,
						bibListener);
		button.setForeground(Color.white);
		button.setFont(BUI.getBoldFont());
		button.setMargin(new Insets(0, 12, 0, 0));
		// Cross-links through client properties let the listener and deiconify reach both frames
		// from the button alone.
		button.putClientProperty("IF", jif);
		button.putClientProperty("IIF", jifIcon);
		jifIcon.putClientProperty("IBUTTON", button);
		jifIcon.putClientProperty("IF", jif);
		iifVector.addElement(jifIcon);
		jifIcon.setOpaque(false);
		jifIcon.setBorder(null);
		jifIcon.setBackground(new Color(0, 0, 0, 0));
		jifIcon.getContentPane().setLayout(new BorderLayout());
		jifIcon.setClosable(false);
		jifIcon.setMaximizable(false);
		jifIcon.setIconifiable(false);
		jifIcon.setResizable(false);
		jifIcon.getContentPane().add(button, BorderLayout.CENTER);
		jifIcon.pack();
		Dimension ifSize = jifIcon.getPreferredSize();
		jifIcon.setLocation((r.width + 1 - ifSize.width), y);
		jifIcon.show();
		desktopPane.add(jifIcon, iconifyLayer);
		return jifIcon;
	}

	/**
	 * Clicking an iconify button restores the frame it stands for.
	 */
	private class BibListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			JButton b = (JButton) e.getSource();
			JInternalFrame jifIcon = (JInternalFrame) b.getClientProperty("IIF");
			deiconify(jifIcon);
		}
	}

	/**
	 * Restores the frame, re-maximises it if it was maximised before minimising, and shows its
	 * sub-application frame. If the icon is not in iifVector it returns after the restore;
	 * otherwise it unlinks and disposes the button frame and repacks the column.
	 */
	private void deiconify(JInternalFrame jifIcon)
	{
		BInternalFrame jif = (BInternalFrame) jifIcon.getClientProperty("IF");
		try
		{
			jif.setIcon(false);
		} catch (PropertyVetoException ex)
		{
		}
		if (jif.isMaximumBeforeMinimize() == true)
		{
			try
			{
				jif.setMaximum(true);
			} catch (PropertyVetoException ex)
			{
			}
		}
		jif.setVisible(true);
		JInternalFrame subFrame = jif.getSubAppInternalFrame();
		if (subFrame != null) subFrame.setVisible(true);

		// Remove Iconify Button
		int index = -1;
		// Compared by identity, since the same icon frame object is stored in the vector.
		for (int k = 0; k < iifVector.size(); k++)
		{
			if (jifIcon == (JInternalFrame) iifVector.elementAt(k))
			{
				index = k;				// Index to be removed
				break;
			}
		}
		if (index == -1) return;
		BIconifyButton button = (BIconifyButton) jifIcon.getClientProperty("IBUTTON");
		button.removeListener();
		button.putClientProperty("IF", null);
		button.putClientProperty("IIF", null);
		try
		{
			jifIcon.setClosed(true);
		} catch (PropertyVetoException ex)
		{
		}
		jifIcon.dispose();
		jifIcon.getContentPane().removeAll();
		jifIcon.putClientProperty("IBUTTON", null);
		jifIcon.putClientProperty("IF", null);
		// Each later icon moves down one step before removeElementAt, while k still points at it.
		// Removing index 0 of three moves icons 1 and 2 down 24 pixels into slots 0 and 1.
		for (int k = index + 1; k < iifVector.size(); k++)
		{
			JInternalFrame higherIcView = (JInternalFrame) iifVector.elementAt(k);
			Point p = higherIcView.getLocation();
			higherIcView.setLocation(p.x, p.y + Y_IIF_STEP);
		}
		iifVector.removeElementAt(index);
		desktopPane.repaint();
	}

	/**
	 * Raises the parent to the next layer and adds the sub-application frame one layer above it;
	 * from DEFAULT_LAYER 0 the parent goes to 1 and the sub frame to 2. The frame is placed at an
	 * offset from the parent's location.
	 */
	public final JInternalFrame startSubApp(BInternalFrame parent, BSubApplication subApp, int subAppX, int subAppY)
	{
		desktopPane.setLayer(parent, ++subAppLayer);

		Point p = parent.getLocation();
		// initSubApp runs before getSubAppComponent supplies the content pane.
		subApp.initSubApp(parent);

		JInternalFrame jif = new JInternalFrame();
		jif.putClientProperty("JInternalFrame.isPalette", Boolean.TRUE);
		jif.setBorder(null);
		jif.setContentPane(subApp.getSubAppComponent());
		jif.pack();
		jif.setLocation(p.x + subAppX, p.y + subAppY);
		desktopPane.add(jif, new Integer(++subAppLayer));
		subAppCount++;
		jif.setVisible(true);
		return jif;
	}

	/**
	 * Reverses startSubApp: once the last sub frame closes the layer counter returns to
	 * DEFAULT_LAYER; the parent drops to FRAME_CONTENT_LAYER and is selected and activated again.
	 */
	public final void closeSubApp(BInternalFrame parent, JInternalFrame jif)
	{
		jif.setVisible(false);
		try
		{
			jif.setClosed(true);
		} catch (PropertyVetoException ex)
		{
		}
		jif.dispose();
		subAppCount--;
		if (subAppCount == 0) subAppLayer = JLayeredPane.DEFAULT_LAYER.intValue();
		desktopPane.setLayer(parent, JLayeredPane.FRAME_CONTENT_LAYER.intValue());
		try
		{
			parent.setSelected(true);
		} catch (PropertyVetoException ex)
		{
		}
		desktopPane.getDesktopManager().activateFrame(parent);
	}

	/**
	 * Records the enabled state of a component and all its descendants in enMap. A JMenu's items
	 * are reached through getMenuComponent because they sit in its popup, not among its children.
	 * The excepted component's subtree is skipped, and enabled is only passed down.
	 */
	private void saveToEnMap(Component component, boolean enabled, Component exception)
	{
		if (component == exception) return;
		enMap.put(component, component.isEnabled() ? Boolean.TRUE : Boolean.FALSE);
		if (component instanceof JMenu)
		{
			JMenu menu = (JMenu) component;
			int n = menu.getMenuComponentCount();
			for (int i = 0; i < n; i++)
				saveToEnMap(menu.getMenuComponent(i), enabled, exception);
			return;
		}
		if (component instanceof Container)
		{
			Container container = (Container) component;
			int n = container.getComponentCount();
			for (int i = 0; i < n; i++)
				saveToEnMap(container.getComponent(i), enabled, exception);
			return;
		}
	}

	/**
	 * With false, the whole tree except the excepted subtree is disabled. With true, each
	 * component gets its state back from enMap, and any component not recorded there is enabled.
	 */
	private void setComponentEnabled(Component component, boolean enabled, Component exception)
	{
		if (component == exception) return;
		if (enabled == false)
			component.setEnabled(enabled);
		else
		{
			Boolean en = (Boolean) enMap.get(component);
			component.setEnabled(en != null ? en.booleanValue() : enabled);
		}
		if (component instanceof JMenu)
		{
			JMenu menu = (JMenu) component;
			int n = menu.getMenuComponentCount();
			for (int i = 0; i < n; i++)
				setComponentEnabled(menu.getMenuComponent(i), enabled, exception);
			return;
		}
		if (component instanceof Container)
		{
			Container container = (Container) component;
			int n = container.getComponentCount();
			for (int i = 0; i < n; i++)
				setComponentEnabled(container.getComponent(i), enabled, exception);
			return;
		}
	}

	/**
	 * Returns null if the ID is not in the appID list, has no ".class" property, or the class
	 * cannot be created. A running SINGLE application is reused: it is deiconified, re-shown if
	 * its CloseOperation is HIDE, otherwise re-initialised with args unless the start came from
	 * the toolbar or menu.
	 */
	public final synchronized BApplication startApp(String appID, Object[] args, BApplication parent,
					BDialogListener dialogListener)
	{
		BApplication bApp = null;
		boolean found = false;
		for (int k = 0; k < bAppID.length; k++)
		{
			if (bAppID[k].equals(appID))
			{
				found = true;
				break;
			}
		}
		if (!found)
		{
			System.err.println("Application ID = " + appID + " not found (see BApplication.properties).");
			return bApp;
		}

		// Search if the application already exists
		String s = baProperties.getProperty(appID + ".ApplicationType", "SINGLE");
		if (htBApp.containsKey(appID) && s.equalsIgnoreCase("SINGLE"))
		{
			// Deiconify the app if it is iconified
			for (int kk = 0; kk < iifVector.size(); kk++)
			{
				JInternalFrame jifIcon = (JInternalFrame) iifVector.elementAt(kk);
				JInternalFrame jif = (JInternalFrame) jifIcon.getClientProperty("IF");
				bApp = (BApplication) jif.getClientProperty("BAPP");
				if (appID.equals(bApp.getAppID()))
				{
					deiconify(jifIcon);
					break;
				}
			}

			// The first registered instance is the one reused.
			ArrayList list = (ArrayList) htBApp.get(appID);
			bApp = (BApplication) list.get(0);
			JInternalFrame jif = null;
			for (int k = 0; k < baList.size(); k++)
			{
				if (bApp == (BApplication) baList.get(k))
				{
					jif = (JInternalFrame) bifList.get(k);
					break;
				}
			}
			if (jif != null)
			{
				// Exist a frame for this application
				String closeOperation = baProperties
								.getProperty(appID + ".CloseOperation", "DISPOSE");
				if (closeOperation.equalsIgnoreCase("HIDE"))
				{
					jif.setVisible(true);
					try
					{
						jif.setSelected(true);
					} catch (PropertyVetoException ex)
					{
					}
					return bApp;
				}
				if (!fromToolbarOrMenu)
				{
					list = (ArrayList) htBApp.get(appID);
					bApp = (BApplication) list.get(0);
					bApp.initApp(bCenter, args);
				}
				try
				{
					jif.setSelected(true);
				} catch (PropertyVetoException ex)
				{
				}
				return bApp;
			}
		}
		// The flag is cleared here so the creation path always runs with it false.
		fromToolbarOrMenu = false;

		// Get application properties
		String className = baProperties.getProperty(appID + ".class");
		if (className == null)
		{
			System.err.println("Application ID ??? " + appID + ".class=... not found (see BApplication.properties).");
			return null;
		}
		BAAUtils.getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Defaults place the frame at x = screen width - 244 and y = 20 on the CONTENT layer; a
		// layer name missing from layersMap yields null.
		int x = BUtils.stringToInt(baProperties.getProperty(appID + ".x", "" + (SCREEN_SIZE.width - 244)));
		int y = BUtils.stringToInt(baProperties.getProperty(appID + ".y", "20"));
		String layerName = baProperties.getProperty(appID + ".layer", "CONTENT").toUpperCase();
		Integer layer = (Integer) layersMap.get(layerName);

		// Create BAPP
		try
		{
			// Uses the public no-argument constructor; any failure is logged and leaves bApp null,
			// so nothing is registered.
			Class bAppClass = Class.forName(className);
			bApp = (BApplication) bAppClass.newInstance();
		} catch (Exception ex)
		{
			System.err.println("Class " + className + " not found");
			ex.printStackTrace();
			bApp = null;
		}
		if (bApp != null)
		{
			// Prepare and add to desktop
			bApp.initApp(bCenter, args);
			BInternalFrame jif = new BInternalFrame(this, bCenter, bApp, x, y);
			jif.putClientProperty("BAPP", bApp);
			BHelp.setHelpID(jif, baProperties, appID);
			bApp.setAppInternalFrame(jif);
			baList.add(bApp);
			bifList.add(jif);
			// A parent makes the start modal: the frame goes to curModalLayer, which then
			// increases so nested modal frames stack higher. The enabled states are saved and
			// pushed before the menu bar and panel are disabled, leaving the new frame out.
			modalMode = parent != null ? true : false;
			if (parent == null)
				desktopPane.add(jif, layer);
			else
			{
				modalApp = bApp;
				parentApp = parent;
				dlgListener = dialogListener;
				parentAppList.add(0, parentApp);
				dlgListenerList.add(0, dlgListener);
				desktopPane.add(jif, new Integer(curModalLayer++));
				enMap = new HashMap();
				saveToEnMap(((JFrame) BAAUtils.getFrame()).getJMenuBar(), false, jif);
				saveToEnMap(bPanel, false, jif);
				enMapStack.push(enMap);
				setComponentEnabled(((JFrame) BAAUtils.getFrame()).getJMenuBar(), false, jif);
				setComponentEnabled(bPanel, false, jif);
			}
			try
			{
				jif.setSelected(true);
			} catch (PropertyVetoException ex)
			{
			}

			// Instances are registered under the application's own getAppID.
			String baID = bApp.getAppID();
			ArrayList list;
			if (htBApp.containsKey(baID))
			{
				list = (ArrayList) htBApp.get(baID);
			} else
			{
				list = new ArrayList();
				htBApp.put(baID, list);
			}
			list.add(bApp);

			// Restart Drag and Drop
			bDesktopDnD.restart(baList);

			// Monitor if the application exists in the baClientAppID list.
			for (int k = 0; k < baClientAppID.length; k++)
			{
				if (baClientAppID[k] != null && baClientAppID[k].indexOf("," + baID + ",") >= 0)
					baClientList[k].addElement(bApp);
			}
		}
		BAAUtils.getFrame().setCursor(Cursor.getDefaultCursor());
		return bApp;
	}

	/**
	 * Start from the toolbar or menu, with no arguments, parent or listener.
	 */
	public final void startApp(String appID)
	{
		fromToolbarOrMenu = true;
		this.startApp(appID, new Object[] {}, null, null);
		fromToolbarOrMenu = false;
	}

	/**
	 * While a modal application is open, its return value for the parent is fetched before
	 * modalApp is cleared; at a single modal level the saved states are popped and the panel and
	 * menu bar are re-enabled. DISPOSE unregisters the application everywhere, while HIDE only
	 * hides the frame; both call closeApp on the application.
	 */
	public final synchronized void closeApp(BInternalFrame jif)
	{
		BApplication bApp = (BApplication) jif.getClientProperty("BAPP");
		Object[] obj = null;
		if (modalApp != null)
		{
			obj = modalApp.getReturnValue(parentApp.getAppID());
			modalApp = null;
			if (parentAppList.size() == 1)
			{
				parentAppList.remove(0);
				dlgListenerList.remove(0);
				JInternalFrame jifParent = null;
				for (int k = 0; k < baList.size(); k++)
				{
					if (modalApp == (BApplication) baList.get(k))
					{
						jifParent = (JInternalFrame) bifList.get(k);
						break;
					}
				}
				enMap = (HashMap) enMapStack.pop();
				setComponentEnabled(bPanel, true, jifParent);
				setComponentEnabled(((JFrame) BAAUtils.getFrame()).getJMenuBar(), true, jifParent);
			}
		}
		String closeOperation = baProperties
						.getProperty(bApp.getAppID() + ".CloseOperation", "DISPOSE");
		if (closeOperation.equalsIgnoreCase("DISPOSE"))
		{
			// Remove the on_line browser application to be informed.
			for (int k = 0; k < baClientAppID.length; k++)
			{
				if (baClientAppID[k] != null && baClientAppID[k].indexOf("," + bApp.getAppID() + ",") >= 0)
					baClientList[k].removeElement(bApp);
			}
			// Finalize and remove the on_line application from list
			ArrayList list = (ArrayList) htBApp.get(bApp.getAppID());
			if (list != null)
			{
				list.remove(bApp);
				if (list.size() == 0)
					htBApp.remove(bApp.getAppID());
			}

			bApp.closeApp();
			baList.remove(bApp);
			bifList.remove(jif);
			jif.putClientProperty("COMP", null);
			jif.putClientProperty("BAPP", null);
			if (jif.getClientProperty("B_HELP_ID") != null)
			{
				jif.putClientProperty("B_HELP_ID", null);
			}
			bDesktopDnD.restart(baList);
		} else if (closeOperation.equalsIgnoreCase("HIDE"))
		{
			jif.setVisible(false);
			bApp.closeApp();
		}
		// A non-null return value goes to the dialog listener if one was given, otherwise to the
		// parent's modalAppClosed.
		if (modalMode == true)
		{
			if (obj != null)
			{
				if (dlgListener != null)
					dlgListener.dialogClosed(parentApp.getAppID(), obj);
				else
					parentApp.modalAppClosed(obj);
			}

			parentApp = null;
			// With nested modal levels, the index 0 entries are dropped and the next entries
			// become the current parent and listener; one saved state is popped, the modal layer
			// is lowered, and the chosen frame is re-enabled and selected.
			if (parentAppList.size() > 1)
			{
				modalApp = (BApplication) parentAppList.get(0);
				parentAppList.remove(0);
				dlgListenerList.remove(0);
				parentApp = (BApplication) parentAppList.get(0);
				dlgListener = (BDialogListener) dlgListenerList.get(0);
				JInternalFrame jifParent = null;
				for (int k = 0; k < baList.size(); k++)
				{
					if (modalApp == (BApplication) baList.get(k))
					{
						jifParent = (JInternalFrame) bifList.get(k);
						break;
					}
				}
				enMap = (HashMap) enMapStack.pop();
				curModalLayer--;
				if (jifParent != null)
				{
					setComponentEnabled(jifParent, true, null);
					try
					{
						jifParent.setSelected(true);
					} catch (PropertyVetoException ex)
					{
					}
				}
			}
			// Once no saved states remain, modal mode ends and the next modal frame starts again
			// at MODAL_LAYER.
			if (enMapStack.empty() == true)
			{
				modalMode = false;
				curModalLayer = JLayeredPane.MODAL_LAYER.intValue();
			}
		}
	}

	/**
	 * Re-arms drag and drop for the current application list.
	 */
	public final synchronized void updateDnD()
	{
		bDesktopDnD.restart(baList);
	}

	/**
	 * COPY_MONITOR events go only to the copy monitor application. Other kinds are matched
	 * case-insensitively against the BAppClient service IDs, and each application in a matching
	 * list is notified, from the last registered to the first.
	 */
	public final synchronized void updateAppStatus(String eventKind, Object[] value)
	{
		if (!eventKind.equals("COPY_MONITOR"))
		{
 			for (int k = 0; k < baClientServiceID.length; k++)
			{
				if (baClientServiceID[k].equalsIgnoreCase(eventKind))
				{
					for (int i = baClientList[k].size() - 1; i >= 0; i--)
						((BApplication) baClientList[k].elementAt(i)).updateAppStatus(value);
				}
			}
		} else
		{
			if (copyMonitorApp != null) copyMonitorApp.updateAppStatus(value);
		}
	}
}
