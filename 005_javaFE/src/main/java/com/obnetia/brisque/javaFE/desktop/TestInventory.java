/*
 * Hosts an inventory test application inside the desktop's BApplication framework. The host calls
 * initApp, which builds a sample tree table in a scroll pane, wraps it in an
 * InventorySubApplication and places that sub-application's closed panel in the component returned
 * by getAppComponent. The host must also pass in the internal frame through setAppInternalFrame
 * before any action event arrives, because actionPerformed starts the sub-application in that
 * frame. closeApp drops every held reference.
 */
package com.obnetia.brisque.javaFE.desktop;

import com.obnetia.brisque.common.ui.BTree2Table;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.appclient.InventorySubApplication;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TestInventory implements BApplication, ActionListener
{
	private static final String APP_ID = "TEST_INVENTORY";
	private static final String APP_TITLE = "Test";

    private static final ImageIcon APP_ICON  =
		BAAUtils.loadImageIcon("images/Q_Layout16.gif");

	private static final ImageIcon II_NODE =
	BAAUtils.loadImageIcon("images/jobstatus.gif");
	private static final ImageIcon II_LEAF =
	BAAUtils.loadImageIcon("images/Q_Layout16.gif");

    private BCenter           	 bCenter;
	private BInternalFrame 	   	 bif;
	private InventorySubApplication inventory;

	private JPanel panel;

	/**
	 * Keeps the center for the host, then builds the UI through the one-argument initApp, so both
	 * entry points produce the same panel.
	 */
	public void initApp(BCenter bCenter, Object[] args)
	{
	  this.bCenter = bCenter;

	  initApp(args);
	}

	public void initApp(Object[] args)
	{
		// The sub-application is created first because the panel below embeds its closed panel.
		inventory = new InventorySubApplication(this, createTree2TablePane());

		panel = new JPanel(new BorderLayout());
		panel.setBackground(BUI.getColor("brisque.COLOR_238_238_238") );

		// A transparent inner panel pads the closed panel with 30-pixel struts above and below, so
		// it sits inset against the outer background.
		JPanel p = new JPanel(new BorderLayout());
		p.setOpaque(false);
		p.add(Box.createVerticalStrut(30),     BorderLayout.NORTH);
		p.add(inventory.getInventoryClosedPanel(), BorderLayout.EAST);
		p.add(Box.createVerticalStrut(30),     BorderLayout.SOUTH );

		// An 81-pixel strut fills the west side, and the padded inner panel goes east.
		panel.add(Box.createHorizontalStrut(81)     , BorderLayout.WEST);
		panel.add(p, BorderLayout.EAST );
	}

	/**
	 * After this the object needs initApp and setAppInternalFrame again before it can be used.
	 */
	public void   closeApp()     { bCenter = null; bif = null; inventory = null; panel = null; }

	public String getAppID()    { return APP_ID;   }

	public JComponent getAppComponent()    { return panel;   }

	public String getAppTitle() { return APP_TITLE; }

	public String getAppIconifyTitle() { return APP_TITLE; }

	public Icon getAppIcon()	{ return APP_ICON;  }

	public boolean isAppClosable()      { return true;  }
	public boolean isAppIconifiable()   { return true;  }
	public boolean isAppMaximizable()   { return false; }
	public boolean isAppResizable()     { return false; }

	public void setAppInternalFrame(BInternalFrame f) { bif = f; }

	public Object[] getReturnValue(String appID)        { return null; }
	public void     modalAppClosed(Object[] args)       {  }
	public void     updateAppStatus(Object[] args)      {  }

	private JScrollPane createTree2TablePane()
	{
		// Ten sample rows. The names, level and icons arrays are read index by index, so they must
		// keep the same length.
		Object[][] names =
			{{"0.0", "0.1", "0.2"},
			 {"1.0", "1.1", "1.2"},
			 {"2.0", "2.1", "2.2"},
			 {"3.0", "3.1", "3.2"},
			 {"4.0", "4.1", "4.2"},
			 {"5.0", "5.1", "5.2"},
			 {"6.0", "6.1", "6.2"},
			 {"7.0", "7.1", "7.2"},
			 {"8.0", "8.1", "8.2"},
			 {"9.0", "9.1", "9.2"}};

		// Level 0 rows (0, 3 and 7) get II_NODE and every level 1 row gets II_LEAF in the parallel
		// icons array.
		int[]       level  = {0, 1, 1, 0, 1, 1, 1, 0, 1, 1 };
		ImageIcon[] icons  =
			{II_NODE, II_LEAF, II_LEAF, II_NODE, II_LEAF, II_LEAF, II_LEAF, II_NODE, II_LEAF, II_LEAF};
		String[]    columns = { "x.0", "x.1",  "x.2"};
		TableColumn tc;

		BTree2Table t2t = new BTree2Table(names, columns, level, icons);
		t2t.setShowGrid(false);
		t2t.setRowHeight(18);

		// Column 0 is given three times the preferred width of each other column (75 versus 25).
		TableColumnModel tcm = t2t.getColumnModel();
		tc = tcm.getColumn(0);  tc.setPreferredWidth(75);
		tc = tcm.getColumn(1);  tc.setPreferredWidth(25);
		tc = tcm.getColumn(2);  tc.setPreferredWidth(25);

		JScrollPane sp = new JScrollPane(t2t);
		sp.getViewport().setBackground(Color.white);

		return sp;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Starts the sub-application at offset 85, 54 only when the frame has no sub-application
		// frame open, so repeated actions do not open a second one.
		if (bif.getSubAppInternalFrame() == null)
			 bif.startSubApplication(inventory, 85, 54);
	}
}
