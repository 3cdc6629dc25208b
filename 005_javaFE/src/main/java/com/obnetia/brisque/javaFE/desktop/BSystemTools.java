package com.obnetia.brisque.javaFE.desktop;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.BrisquePreferences;
import com.obnetia.brisque.javaFE.appclient.AbstractBApplication;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
*   The "System Tools" application.  It extends abstract class AbstractBApplication in order to be
* shown in a BInternalFrame
*/

public class BSystemTools extends AbstractBApplication implements ActionListener {

	/** The application ID */
	private static final String APP_ID =                  "SYSTEM_TOOLS";

	/** The application title */
	private static final String APP_TITLE =               "System Tools";

	/** The application icon */
	private static final ImageIcon APP_ICON =             BAAUtils.loadImageIcon("images/applications/system_tools.gif");

	/** Brisque root directory */
	private static final String   BRISQUE_ROOT_DIR =      "/dataVolumes";

	/** UPD text */
	private static final String   UPD =                   "upd";

	/** Station Info list item */
	private static final String   ST_INFO =               "Station Info";

	/** Disk Info list item */
	private static final String   D_INFO =                "Disk Info";

	/** System Disk Info list item */
	private static final String   SYS_D_INFO =            "System Disk Info";

	/** Licensing list item */
	private static final String   LICENSE =               "Licensing";

	/** The list items */
	private static final String[] LIST_ITEMS = { ST_INFO, D_INFO, SYS_D_INFO, "Active Users", LICENSE };

	/** The list items for slave mode */
	private static final String[] SLAVE_LIST_ITEMS = { ST_INFO, D_INFO, SYS_D_INFO, LICENSE };

	/** The Active User panel class name */
	private static final String ACTIVE_USERS_CLASS =      "com.obnetia.brisque.javaFE.ug.ActiveUsersPanel";

	/** The licence panel classname */
	private static final String LICENSE_CLASS =           "com.obnetia.brisque.javaFE.remotelicensedlg.RemoteLicensePanel";

	/** Shell commands to get the info */
	private static final String[] CMD =  {
		"/eltezo/version/utils/license/station_types",
		"su sciroot -f -c /usr/sbin/bootinfo -r",
		"/usr/bin/lslpp -lac",
		"/usr/bin/df"
	};

	/** Various version-info names get from 'lslpp -lac' call */
	private static final String[] VERSION_INFO_NAMES =         { "Brisque Output", "Brisque Base", "Brisque Proof", "Brisque Expose" };

	/** Various version-info "search" names get from 'lslpp -lac' call */
	private static final String[] VERSION_INFO_SEARCH_NAMES =  { "RiproOutput", "RiproBase", "RiproProof", "RiproExpose" };

	/** Constant to set width of info panels */
	private static final int I_WIDTH = 426;

	/** The window dimension */
	private final Dimension DIM_WINDOW =    new Dimension(560, 472);

	/** The dimension for each of the info panels (Station, Version, Update) */
	private final Dimension DIM_INFO =      new Dimension(I_WIDTH, 114);

	/** The dimension for scroll pane of the Update info panel */
	private final Dimension DIM_SP_INFO =   new Dimension(I_WIDTH, 112);

	/** The dimension for Disk Info and System Disk Info tables */
	private final Dimension DIM_TABLE =     new Dimension(I_WIDTH, 371);

	/** Light grey color */
	private final Color C200 =              BUI.getColor("brisque.COLOR_200_200_200");

	/** The BInternalFrame */
	private BInternalFrame biFrame;

	/** The main panel added by initApp() */
	private JPanel panel;

	/** The card panel added by initApp() */
	private JPanel cardPanel;

	/** The card layout */
	private CardLayout cardLayout;

	/** The left-hand side list */
	private JList list;

	/** The output from the CMD calls */
	private String[] out;

	/** The font for Brisque "body-text" throughout the main window */
	private Font plainFont;

	/** General background color */
	private Color bgColor;

	/** General db background color */
	private Color dbgColor;

	/** Done button */
	private BRoundButton doneButton;

	/** Product Name e.g. Output Brisque */
	private String productName;

	/** Software Version see function getData() */
	private String softwareVersion;

	/** RAM - in megabytes */
	private String ram;

	/** Version Info */
	private String[] versionInfo;

	/** Update info */
	private String[][] updateInfo;

	/** Records of file-systems under BRISQUE_ROOT_DIR */
	private ArrayList diList;

	/** Records of "system" file-systems */
	private ArrayList sdiList;

	/** The Disk Info tables */
	private DiskInfoTable[] diTable;

	/** The Disk Info refresh buttons */
	private BButton[] refreshButton;

/*------------------*\
|* Public Functions *|
\*------------------*/

	/**
	* Initial entry-point function to further initialise/create the application.
	* @param args the application arguments (not used)
	* @see #closeApp
	*/
	public void initApp(Object[] args) {
		plainFont = BUI.getPlainFont();
		bgColor = BUI.getColor("brisque.COLOR_220_220_220");
		dbgColor = BUI.getColor("brisque.COLOR_238_238_238");

		// Must run before the tables and panels below are built, because they read diList, sdiList
		// and the station fields this call fills.
		getData();

		diTable = new DiskInfoTable[2];
		// Both tables take the same minimum, re-read for each table, so a change in preferences
		// between the calls is picked up.
		diTable[0] = new DiskInfoTable(getMinDiskSpace(), diList);
		diTable[1] = new DiskInfoTable(getMinDiskSpace(), sdiList);

		refreshButton = new BButton[2];

		// Both refresh buttons share the "REFRESH" command, so either one reloads both tables.
		for (int i=0; i<2; i++) {

			refreshButton[i] = new BButton("Refresh");
			refreshButton[i].setActionCommand("REFRESH");
			refreshButton[i].addActionListener(this);
		}

		cardLayout = new CardLayout();
		cardPanel = new JPanel(cardLayout);
		cardPanel.setOpaque(false);
		cardPanel.setBorder( BorderFactory.createEmptyBorder(0, 12, 0, 0) );

		// Cards are named "0", "1", "2" to match list indices 0 to 2, which are the same in both
		// list variants.
		cardPanel.add(createStationInfoPanel(), "0");

		cardPanel.add(createDiskInfoPanel(0), "1");

		cardPanel.add(createDiskInfoPanel(1), "2");

		// Slave mode has no Active Users item, so the licence card moves down to "3" to stay
		// aligned with SLAVE_LIST_ITEMS.
		if (bCenter.isSlaveMode()) {

			cardPanel.add(createPanel(LICENSE_CLASS), "3");

			list = new JList(SLAVE_LIST_ITEMS);
		} else {

			cardPanel.add(createPanel(ACTIVE_USERS_CLASS), "3");

			cardPanel.add(createPanel(LICENSE_CLASS), "4");

			list = new JList(LIST_ITEMS);
		}

		list.setBackground(dbgColor);
		list.setFont(plainFont);
		list.setBorder(BBorder.createListBorder());
		list.setCellRenderer( new BSysListCellRenderer() );
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.addListSelectionListener(new BSysListSL() );
		// Selecting index 0 after the listener is attached shows the Station Info card when the
		// app opens.
		list.setSelectedIndex(0);

		JPanel listPanel = new JPanel(new BorderLayout());
		listPanel.setOpaque(false);
		listPanel.setBorder( BorderFactory.createEmptyBorder(12, 12, 12, 12) );
		listPanel.add(list, BorderLayout.WEST);
		listPanel.add(cardPanel, BorderLayout.CENTER);

		doneButton = new BRoundButton("Done");
		doneButton.setActionCommand("DONE");
		doneButton.addActionListener(this);

		JPanel bPanel = new JPanel(new BorderLayout());
		bPanel.setBorder( BorderFactory.createEmptyBorder(10, 0, 10, 12) );
		bPanel.setOpaque(false);
		bPanel.add(doneButton, BorderLayout.EAST);

		JPanel southPanel = new JPanel(new BorderLayout());
		southPanel.setBackground(bgColor);
		southPanel.add( new BSeparator(), BorderLayout.NORTH);
		southPanel.add(bPanel, BorderLayout.EAST);

		panel = new JPanel(new BorderLayout());
		panel.setBackground(bgColor);
		panel.setPreferredSize(DIM_WINDOW);
		panel.add(listPanel, BorderLayout.CENTER);
		panel.add(southPanel, BorderLayout.SOUTH);
	}

	/**
	* Cleans up the app
	* @see #initApp
	*/
	public void closeApp() {
		super.closeApp();


		// Releases references for garbage collection. After this, the panel, list and cards can no
		// longer be used.
		plainFont = null;
		bgColor = null;
		dbgColor = null;
		out = null;

		list = null;
		cardLayout = null;
		cardPanel = null;
		panel = null;
		biFrame = null;
	}

	/**
	* @return the applications identifier
	*/
	public String getAppID() {
		return APP_ID;
	}

	/**
	* @return the main Swing Container of the app
	*/
	public JComponent getAppComponent() {
		return panel;
	}

	/**
	* @return the app's title
	*/
	public String getAppTitle() {
		return APP_TITLE;
	}

	/**
	* @return the app's iconify title
	*/
	public String getAppIconifyTitle() {
		return APP_TITLE;
	}

	/**
	* @return the app's icon
	*/
	public Icon getAppIcon() {
		return APP_ICON;
	}

	/**
	* Sets the app's BInternalFrame
	* @param f the BInternalFrame
	*/
	public void setAppInternalFrame(BInternalFrame f) {
		biFrame = f;
	}

/*-------------------*\
|* Private Functions *|
\*-------------------*/

	/**
	* @return the minimum disk space from the preferences, or 50 if no preferences are available
	*/
	private long getMinDiskSpace() {
		BrisquePreferences bp = bCenter.getBrisquePreferences();
		// Just in case ...
		if (bp == null) return 50;

		// Get values from BrisquePreferences ...
		long min = bp.getMinimumDiskSpace();

		// If none set get the default value ...
		if (min == -1) min = new Double(bp.getMinimumDiskSpaceMin()).longValue();

		return min;
	}

	/**
	* Assumes bcenter.getConnector() is correctly set
	*/
	private boolean getData() {

		// Make CMD Calls ...
		out = BCmdExec.execAndGetOutput( bCenter.getConnector(), CMD);

		// Every field is reset before parsing, so a refresh never keeps stale data and the panels
		// get "" rather than null when a command gives no output.
		productName = "";
		ram = "";
		softwareVersion = "";
		versionInfo = new String[VERSION_INFO_NAMES.length];
		// An empty array, not null, so createStationInfoPanel can loop over it when no update info
		// was read.
		updateInfo = new String[0][2];
		diList = new ArrayList();
		sdiList = new ArrayList();

		for (int i=0; i<VERSION_INFO_NAMES.length; i++) versionInfo[i] = "";

		if (out != null) {

			// Get Product Name e.g. Output Brisque ...
			if (out[0] != null) {
				String[] a = BUtils.stringToArray(out[0], "\n");
				for (int i=0; i<a.length; i++) {
					// The product name is the text after the first "+" on the first line that has
					// one, trimmed; if no line has a "+", it stays "".
					int n = a[i].indexOf("+");
					if (n >= 0) {
						productName = a[i].substring(n+1).trim();
						break;
					}
				}
			}

			// Get RAM (in MB but is in KBs) ...
			if (out[1] != null) {
				// The command output is taken as kilobytes and divided by 1024, so 524288 becomes
				// "512". Unparsable or non-positive output leaves ram as "".
				long n = BUtils.stringToLong( out[1].trim(), 0L) / 1024;
				if (n > 0) ram = "" + n;
			}

			// Get Version and Update Info ...
			if (out[2] != null) {
				int updCount = 0;
				String[] a = BUtils.stringToArray(out[2], "\n");

				for (int i=0; i<a.length; i++) {
					String[] s = BUtils.stringToArray(a[i], ":");
					// An update row is one whose second colon-separated field starts with "upd",
					// ignoring case; lines with fewer than three fields are never counted.
					if (s.length > 2 && s[1].toLowerCase().indexOf(UPD) == 0) updCount++;

					for (int j=0; j<VERSION_INFO_NAMES.length; j++) {
						// Only the first search name found in a line is used. A later line that
						// matches the same name overwrites the earlier value.
						int n = a[i].indexOf(VERSION_INFO_SEARCH_NAMES[j]);
						if (n >= 0) {
							versionInfo[j] = s[2];
							break;
						}
					}
				}

				// Second pass over the same lines: the first pass only counted the update rows so
				// the array could be sized exactly. Both passes must use the same test, or rows
				// are lost or the array overflows.
				updateInfo = new String[updCount][2];
				updCount = 0;
				for (int i=0; i<a.length; i++) {
					String[] s = BUtils.stringToArray(a[i], ":");
					if (s.length > 2 && s[1].toLowerCase().indexOf(UPD) == 0) {
						updateInfo[updCount][0] = s[1];
						updateInfo[updCount][1] = s[2];
						updCount++;
					}
				}
			}

			// Build SW version name from "Brisque Output"-side of the chart ...
			softwareVersion = "Version " + versionInfo[0];

			// Get Disk Info ...
			if (out[3] != null) {
				String[] a = BUtils.stringToArray(out[3], "\n");
				for (int i=0; i<a.length; i++) {
					String[] s = BUtils.stringToArray(a[i], " \t\n\f\r");

					// Only lines that split into exactly 7 whitespace-separated fields count as
					// file-system records; header or wrapped lines are skipped. Field 6 is the
					// mount point and decides which list gets the record.
					if (s.length == 7) {
						if ( s[6].startsWith(BRISQUE_ROOT_DIR) ) diList.add(s);
						else sdiList.add(s);
					}
				}
			}
		}

		// The return value is false only when the command call returned nothing at all. Callers
		// here ignore it.
		return out != null;
	}

	/**
	* @return JPanel with Station info details e.g. Station Info, Version Info, Update Info
	*/
	private JPanel createStationInfoPanel() {

		// Station info panel ...
		BLabel t1 = new BLabel("  " + ST_INFO);

		InfoPanel ip1 = new InfoPanel(this);
		ip1.addRow("Product Name", productName);
		ip1.addRow("Station Name", bCenter.getRemoteHostName());
		ip1.addRow("Software Version", softwareVersion);
		ip1.addRow("Ram (MB)", ram);
		ip1.addRow("Operating System", bCenter.getRemoteOSName() + ' ' + bCenter.getRemoteOSVersion() );

		JPanel p11 = new JPanel(new BorderLayout());
		p11.setBorder( BBorder.createListBorder() );
		p11.setBackground(dbgColor);
		// Preferred, maximum and minimum are all set to DIM_INFO, so each info box keeps a fixed
		// size in every layout.
		p11.setPreferredSize(DIM_INFO);
		p11.setMaximumSize(DIM_INFO);
		p11.setMinimumSize(DIM_INFO);
		p11.add(ip1, BorderLayout.NORTH);

		JPanel p1 = new JPanel(new BorderLayout());
		p1.setOpaque(false);
		p1.add(t1, BorderLayout.NORTH);
		p1.add(p11, BorderLayout.CENTER);
		p1.add(Box.createVerticalStrut(8), BorderLayout.SOUTH);

		// Version info panel ...
		BLabel t2 = new BLabel("  " + "Version Info");

		InfoPanel ip2 = new InfoPanel(this);
		for (int i=0; i<VERSION_INFO_NAMES.length; i++) ip2.addRow( VERSION_INFO_NAMES[i], versionInfo[i]);

		JPanel p22 = new JPanel(new BorderLayout());
		p22.setBorder( BBorder.createListBorder() );
		p22.setBackground(dbgColor);
		p22.setPreferredSize(DIM_INFO);
		p22.setMaximumSize(DIM_INFO);
		p22.setMinimumSize(DIM_INFO);
		p22.add(ip2, BorderLayout.NORTH);

		JPanel p2 = new JPanel(new BorderLayout());
		p2.setOpaque(false);
		p2.add(t2, BorderLayout.NORTH);
		p2.add(p22, BorderLayout.CENTER);
		p2.add(Box.createVerticalStrut(8), BorderLayout.SOUTH);

		// Update info panel ...
		BLabel t3 = new BLabel("  " + "Update Info");

		InfoPanel ip3 = new InfoPanel(this);
		for (int i=0; i<updateInfo.length; i++) ip3.addRow( updateInfo[i][0], updateInfo[i][1]);

		// The update rows can outnumber the fixed panel height, so they go in a scroll pane sized
		// 2 pixels shorter than the outer panel, leaving room for its border.
		JPanel p333 = new JPanel(new BorderLayout());
		p333.setBackground(dbgColor);
		p333.add(ip3, BorderLayout.NORTH);

		JScrollPane sp = new JScrollPane(p333);
		sp.setPreferredSize(DIM_SP_INFO);
		sp.setBorder(null);
		sp.setViewportBorder(null);

		JPanel p33 = new JPanel(new BorderLayout());
		p33.setBorder( BBorder.createListBorder() );
		p33.setBackground(dbgColor);
		p33.setPreferredSize(DIM_INFO);
		p33.setMaximumSize(DIM_INFO);
		p33.setMinimumSize(DIM_INFO);
		p33.add(sp, BorderLayout.NORTH);

		JPanel p3 = new JPanel(new BorderLayout());
		p3.setOpaque(false);
		p3.add(t3, BorderLayout.NORTH);
		p3.add(p33, BorderLayout.CENTER);

		// Main Panel ...
		JPanel p = new JPanel(new BorderLayout());
		p.setOpaque(false);
		p.add(p1, BorderLayout.NORTH);
		p.add(p2, BorderLayout.CENTER);
		p.add(p3, BorderLayout.SOUTH);

		return p;
	}

	/**
	* @return JPanel with Disk Info details
	*/
	private JPanel createDiskInfoPanel(int index) {

		// index 0 is the table of file systems under BRISQUE_ROOT_DIR; index 1 is the table of all
		// other file systems. Each shares its index with its refresh button.
		JScrollPane sp = BUI.createScrollPaneAndSetBStyle(diTable[index]);
		sp.setPreferredSize(DIM_TABLE);

		JPanel bPanel = new JPanel(new BorderLayout());
		bPanel.setBorder( BorderFactory.createEmptyBorder(12, 0, 0, 0) );
		bPanel.setOpaque(false);
		bPanel.add(refreshButton[index], BorderLayout.EAST);

		JPanel p = new JPanel(new BorderLayout());
		p.setOpaque(false);
		p.add(sp, BorderLayout.CENTER);
		p.add(bPanel, BorderLayout.SOUTH);

		return p;
	}

	/**
	* @return JPanel created from given classname
	*/
	private JPanel createPanel(String className) {
		// The panel class is loaded by name with bCenter as its only constructor argument.
		// Anything other than a JPanel is replaced by an empty transparent panel, so the card
		// count and naming stay intact.
		Object obj = BUtils.newInstance(className, new Object[] { bCenter });

		JPanel p = null;
		if (obj instanceof JPanel) p = (JPanel)obj;
		else {
			p = new JPanel(new BorderLayout());
			p.setOpaque(false);
		}
		return p;
	}

/*---------------------*\
|* ActionListener-Impl *|
\*---------------------*/

	/**
	* Handles clicks on the buttons
	*/
	public void actionPerformed(ActionEvent e) {
		final String s = e.getActionCommand();

		if ( s.equals("DONE") ) {

			// Inside an internal frame, the frame handles closing. Otherwise the app is in its own
			// top-level frame, which is hidden, disposed and cleaned up here.
			if (biFrame != null) biFrame.closeBInternalFrame();
			else {
				Frame f = JOptionPane.getFrameForComponent(panel);
				f.hide();
				f.dispose();

				// Runs after the frame is disposed, because closeApp nulls panel, which was needed
				// to find the frame.
				closeApp();
			}
		} else if ( s.equals("REFRESH") ) {

			// A refresh re-runs all the commands but only pushes new data into the disk tables.
			// The Station Info card keeps the values it was built with.
			getData();
			diTable[0].setData( getMinDiskSpace(), diList);
			diTable[1].setData( getMinDiskSpace(), sdiList);
		}
	}

/*-----------------------*\
|* List Cell Renderer    *|
\*-----------------------*/

	private class BSysListCellRenderer extends DefaultListCellRenderer {
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			setBorder( BorderFactory.createEmptyBorder(2, 5, 3, 4) );

			return this;
		}
	}

/*---------------------------*\
|* ListSelectionListener-Impl *|
\*---------------------------*/

	private class BSysListSL implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e) {

			// Acts only on the final selection event, so the card switches once per change.
			if ( !e.getValueIsAdjusting() ) {
				int n = list.getSelectedIndex();

				// The bounds check skips the -1 given when nothing is selected.
				if (n >= 0 && n < list.getModel().getSize() ) {
					// Card names are the list indices as strings, so the order of the cards added
					// in initApp must match the order of LIST_ITEMS or SLAVE_LIST_ITEMS; with 4
					// items in slave mode the licence card is "3", and in full mode it is "4".
					cardLayout.show(cardPanel, "" + n);
				}
			}
		}
	}

/*---------------------------------*\
|* Inner Class InfoPanel           *|
|* Used to float-left the prompts  *|
\*---------------------------------*/

	private static class InfoPanel extends JPanel {

		private ArrayList prompts;
		private Color color;

		private final BSystemTools app;

		public InfoPanel(BSystemTools app) {
			this.app = app;

			setLayout( new BoxLayout(this, BoxLayout.Y_AXIS) );
			setBorder( BorderFactory.createEmptyBorder(6,0,6,0) );
			setOpaque(false);

			prompts = new ArrayList();
			color = Color.black;
		}

		public void addRow(String name, String value) {
			JPanel p = new JPanel(new BorderLayout());
			p.setBorder( BorderFactory.createEmptyBorder(2,12,2,12) );
			p.setOpaque(false);
			JLabel nLabel = new JLabel(name + ":   ", SwingConstants.LEFT);
			nLabel.setForeground(color);
			// The font is read from the owning app when the row is added, so initApp must set
			// plainFont before any InfoPanel rows are built.
			nLabel.setFont(app.plainFont);
			p.add(nLabel, BorderLayout.WEST);
			prompts.add(nLabel);

			// Get the max widths ...
			Dimension d = null;
			int w;
			int maxw = 0;
			int imaxw = -1;
			// After each new row, every prompt label is given the preferred size of the widest
			// one, so all the values start in the same column.
			for (int i=0; i<prompts.size(); i++) {
				nLabel = (JLabel)prompts.get(i);
				w = nLabel.getPreferredSize().width;

				if (w > maxw) {
					maxw = w;
					imaxw = i;
					d = new Dimension( nLabel.getPreferredSize() );
				}
			}

			// Re-set the widths ...
			if (imaxw >= 0) {
				for (int i=0; i<prompts.size(); i++) {
					nLabel = (JLabel)prompts.get(i);
					nLabel.setPreferredSize(d);
				}
			}

			JLabel vLabel = new JLabel(value);
			vLabel.setForeground(color);
			vLabel.setFont(app.plainFont);
			p.add(vLabel, BorderLayout.CENTER);

			add(p);
		}
	}
}
