/*
 * A tabbed settings dialog for a virtual printer, built on a DexSpireWorkSpace that supplies the
 * PostScript, status, printer monitor and About panels. jbInit builds the fixed layout once. init
 * then fills the tabs from a job ticket, or only reinitializes the workspace when no ticket is
 * given. setOnlineStatus switches the status label, the Update/Connect caption, the web center
 * link and the secured printing button. OK, Cancel and the window close box all end in
 * fireCloseApplication with the workspace's result document. On OK, any password captured by the
 * secure printing dialog is attached under "Password".
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.guiutils.OkSecurePrintingEvent;
import com.obnetia.spire.javabase.guiutils.OkSecurePrintingListener;
import com.obnetia.spire.javabase.guiutils.SecurePrintingDlg;
import com.obnetia.spire.javabase.utils.BrowserControl;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.dex.DexJobTicketViewer;
import com.obnetia.spire.spireutils.appmanager.application.BaseDexApplication;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.eltezo.ApplicationLoader.ApplicationLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DexApplication extends BaseDexApplication implements DocManagerDefs {
	/// ResourceBundle is used to get text for multi-language support.
	static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.DriverExtRes");
	static ResourceBundle helpRes = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.HelpRes");
	static String webCenterURL = "http://localhost/WebCenter/Index.shtml";

	private Color bg = IGuiGuidelines.BODY_BACKGROUND_COLOR;
	private JPanel contentPane;
	private BTabbedPane tabbedPane = new BTabbedPane(0);
	private JPanel tabPage1 = new JPanel(new BorderLayout());
	private JPanel tabPage2 = new JPanel(new BorderLayout());
	private JPanel linkPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 10, 80)); /// Contains web center hyper link.
	private JLabel linkLabel = new JLabel(); /// Web center hyperlink.
	private JPanel tabPage3 = new JPanel(new BorderLayout());
	private JPanel tabPage4 = new JPanel(new FlowLayout(FlowLayout.CENTER));

	/**
	 * Index 0 is Help, 1 is a flat button used only as the online/offline status label, and 2 is
	 * Update or Connect.
	 */
	private JButton[] buttonsLeft = new JButton[3];
	/**
	 * Index 0 opens secure printing, 1 is OK, 2 is Cancel.
	 */
	private JButton[] buttonsRight = new JButton[3];

	private JPanel buttonPanel = new JPanel(new BorderLayout());
	private JPanel buttonPanelLeft = null;
	private JPanel buttonPanelRight = null;

	private DexSpireWorkSpace spireWorkSpace = null;
	SecurePrintingDlg securePrintingDlg = null;
	/**
	 * Set by the secure printing dialog and cleared by each init, so a password from an earlier
	 * job is not sent again.
	 */
	byte[] password = null;

	public DexApplication() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Component initialization.
	 */
	private void jbInit() throws Exception {
		contentPane = (JPanel) getContentPane();
		contentPane.setLayout(new BorderLayout());

		String server = null;
		// adding hyperlink to web center
		linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		linkLabel.setForeground(Color.BLUE);
		linkLabel.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				linkLabel_mouseClicked(((JLabel) e.getSource()).getText());
			}
		});
		linkPanel.add(linkLabel);
		linkPanel.setOpaque(false);

		tabPage1.setBackground(bg);
		tabPage2.setBackground(bg);
		tabPage3.setBackground(bg);
		tabPage4.setBackground(bg);

		tabbedPane.addTab(res.getString("Spire_Settings"), tabPage1);
		tabbedPane.addTab(res.getString("Printer_"), tabPage2);
		// The PostScript tab is left out on Mac, though its panel is still placed in tabPage3
		// below.
		if (!System.getProperty("os.name", "").startsWith("Mac"))
			tabbedPane.addTab(res.getString("Postscript_Settings"), tabPage3);
		tabbedPane.addTab(res.getString("About_"), tabPage4);

		contentPane.add(tabbedPane, BorderLayout.CENTER);

		// Create buttons for the Dialog bottom panel
		buttonsLeft[0] = new BButton(res.getString("?_"));
		buttonsLeft[0].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jMenuHelpTopics_actionPerformed();
			}
		});

		buttonsLeft[1] = new BButton();
		// Content area and border are turned off so this button reads as a plain status label.
		buttonsLeft[1].setContentAreaFilled(false);
		buttonsLeft[1].setBorderPainted(false);
		buttonsLeft[1].setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);

		buttonsLeft[2] = new BRoundButton(res.getString("Update_"));
		buttonsLeft[2].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateButtonPressed();
			}
		});

		ImageIcon securedIcon = BAAUtils.loadImageIcon("Images/lock.gif");
		buttonsRight[0] = new BRoundButton("...", securedIcon);
		buttonsRight[0].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SecuredButton_actionPerformed();
			}
		});

		buttonsRight[1] = new BRoundButton(res.getString("OK_"));
		buttonsRight[1].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A password from the secure printing dialog is passed in a parameter map; without
				// one, the two-argument close is used.
				if (password != null) {
					Map jobParam = new Hashtable();
					jobParam.put("Password", password);
					fireCloseApplication(true, spireWorkSpace.getResultDataDoc(true), jobParam);
				} else
					fireCloseApplication(true, spireWorkSpace.getResultDataDoc(true));
			}
		});

		buttonsRight[2] = new BRoundButton(res.getString("Cancel_"));
		buttonsRight[2].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireCloseApplication(false, spireWorkSpace.getResultDataDoc(false));
			}
		});
		// The close box is Cancel.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// The close box closes the same way as Cancel, with a non-accepted result
				// document.
				fireCloseApplication(false, spireWorkSpace.getResultDataDoc(false));
			}
		});

		buttonPanelLeft = BComponents.createButtonPanel(buttonsLeft, 2);
		buttonPanelLeft.setOpaque(false);
		buttonPanelRight = BComponents.createButtonPanel(buttonsRight);
		buttonPanelRight.setOpaque(false);

		buttonPanel.add(buttonPanelLeft, BorderLayout.WEST);
		buttonPanel.add(buttonPanelRight, BorderLayout.CENTER);
		buttonPanel.setOpaque(true);
		buttonPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);

		contentPane.add(buttonPanel, BorderLayout.SOUTH);

		// Created after the buttons, so any of their handlers that use spireWorkSpace fail if
		// jbInit stopped before this line.
		spireWorkSpace = new DexSpireWorkSpace();
		tabPage3.add(spireWorkSpace.getPostScriptPanel());
	}

	public void setOnlineStatus(boolean isOnline) {
		// adding online/offline status
		String status = res.getString("Status_");
		String mode = "";
		DefeatureDocBean defeatureDocBean = null;

		// if online
		if (isOnline) {
			String server = mAppInformation.getServer();
			// When online but the server name is empty, the link text and visibility stay as they
			// were and the default DefeatureDocBean is used below.
			if (server != null && !server.equals("")) {
				String pageURL = webCenterURL.replaceFirst("localhost", server);
				linkLabel.setText(pageURL);
				linkLabel.setVisible(true);
				defeatureDocBean = DefeatureDocBean.getInstance(server);
			}

			mode = res.getString("online");
			// HTML label showing the localized status prefix followed by the mode in bold green.
			buttonsLeft[1].setText("<html>" + status + "<font color=#008000 size=3><B>" + mode + "</B></font>");// green
			buttonsLeft[2].setText(res.getString("Update_"));
		} else {
			linkLabel.setVisible(false);
			mode = res.getString("offline");
			buttonsLeft[1].setText("<html>" + status + "<font color=#ff0000 size=3><B>" + mode + "</B></font>");// red
			buttonsLeft[2].setText(res.getString("Connect_"));
		}
		if (defeatureDocBean == null)
			defeatureDocBean = DefeatureDocBean.getInstance();
		// Secured printing is offered only when the chosen DefeatureDocBean enables the
		// Secured_Printing parameter, whether online or offline.
		buttonsRight[0].setVisible(defeatureDocBean.getParameter("Secured_Printing"));
	}

	/**
	 * Start the default browser.
	 * @param pageURL URL to the web center site.
	 */
	public void linkLabel_mouseClicked(String pageURL) {
		if (pageURL != null) {
			try {
				BrowserControl.displayURL(pageURL);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Menu Help topics.
	 */
	public void jMenuHelpTopics_actionPerformed() {
		try {
			String path = ReadEnv.getSpireExePrefix();
			Properties p = ReadEnv.getEnvVars();
			String clientPath = p.getProperty("CLIENT_PATH");
			// When CLIENT_PATH is not set, string concatenation yields a path that begins with
			// "null/Help".
			String helpPath = clientPath + "/Help";

			Properties helpProperties = Utils.loadProperties("Resources/HelpProperties.txt");
			// helpRes provides a key, and that key's value in HelpProperties.txt is the PDF file
			// name appended to the help folder.
			String filePDF = helpPath + helpProperties.getProperty(helpRes.getString("help_file_pdf"));

			// Other exceptions are ignored silently, while errors and other Throwables are
			// printed.
			ApplicationLoader.show("AcrobatSpireRunner", path, new Object[]{filePDF});
		} catch (Exception exc) {

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void init(IDataDoc aLaunchParameters, DexJobTicketViewer aJobTicket) {

		password = null;
		String server = mAppInformation.getServer();
		// Update is enabled only for a non-blank server name; the link text uses the trimmed name,
		// and its visibility is left to setOnlineStatus.
		boolean b = ((server != null) && !(server.trim().equals("")));
		buttonsLeft[2].setEnabled(b);
		if (b) {
			String pageURL = webCenterURL.replaceFirst("localhost", server.trim());
			linkLabel.setText(pageURL);
			buttonsLeft[2].setEnabled(true);
		}
		spireWorkSpace.setDataDoc(aLaunchParameters);
		spireWorkSpace.setResourceDocBean(mResDocBean);
		spireWorkSpace.setConfigurationDocBean(mCfgDocBean);

		// mAppInformation, mResDocBean, mCfgDocBean and mDfeServerName are inherited; the title
		// reads like "Printer1 [srv01]".
		String appTitle = (String) mAppInformation.getValue("VirtualPrinterName") + " [" + mDfeServerName + "]";
		setTitle(appTitle);
		// A job ticket means a full build of tabs 1, 2 and 4; without one, as from
		// reinitializeApplication, only the workspace is reinitialized and the existing tabs stay.
		if (aJobTicket != null) {
			spireWorkSpace.init();
			// Each tab is rebuilt in its own try block, so a failure in one still lets the others
			// fill.
			try {
				tabPage1.removeAll();
				tabPage1.add(aJobTicket.getJTView(), BorderLayout.CENTER);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				tabPage2.removeAll();
				tabPage2.add(spireWorkSpace.getStatusPanel(), BorderLayout.NORTH);
				tabPage2.add(spireWorkSpace.getPrinterMonitorPanel(), BorderLayout.CENTER);
				tabPage2.add(linkPanel, BorderLayout.SOUTH);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				tabPage4.removeAll();
				tabPage4.add(spireWorkSpace.getAboutPanel());
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else
			spireWorkSpace.reinitialize();
	}

	public void initializeApplication(IDataDoc aLaunchParameters, DexJobTicketViewer aJobTicket) {
		init(aLaunchParameters, aJobTicket);
	}

	public void reinitializeApplication(IDataDoc aLaunchParameters) {
		init(aLaunchParameters, null);
	}

	public void onDocBeanUpdateReceived() {
		// The new resource bean must be handed over before reinitialize so the workspace rebuilds
		// from it.
		spireWorkSpace.setResourceDocBean(mResDocBean);
		spireWorkSpace.reinitialize();
	}

	public void setConnectionSate(boolean aConnectionState) {
		setOnlineStatus(aConnectionState);
	}

	public void SecuredButton_actionPerformed() {
		// A new dialog with no parent is made on every click; its listener stores the password and
		// disposes the dialog.
		securePrintingDlg = new SecurePrintingDlg(null);
		try {
			securePrintingDlg.addOkSecurePrintingListener(new OkSecurePrintingListener() {
				public void dataChanged(OkSecurePrintingEvent e) {
					password = e.getPassword();
					securePrintingDlg.dispose();
				}
			});
			securePrintingDlg.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
