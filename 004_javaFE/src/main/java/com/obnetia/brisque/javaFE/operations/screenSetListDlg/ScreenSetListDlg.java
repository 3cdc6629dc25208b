/*
 * Runs a standalone window that shows a ScreenSetListPanel, and also implements BApplication so
 * the same panel can be hosted as an application component. main finds a host name, the
 * constructor builds a BCenter on it, and initApp reads the device name and an optional file path
 * from the arguments to build the panel before the window is filled and shown. The panel field is
 * the only state: initApp sets it, and the constructor and getAppComponent read it, while most
 * other interface methods return empty, null or false or do nothing.
 */
package com.obnetia.brisque.javaFE.operations.screenSetListDlg;

import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;

public class ScreenSetListDlg extends JFrame implements BApplication {

	private static final String SCREEN_SET_LIST = "Screen Set List";
	ScreenSetListPanel screenPanel;

	/**
	 * initApp has to run first because it is what assigns screenPanel, and the null check skips
	 * adding a panel that was never built.
	 */
	public ScreenSetListDlg(String host, String[] args) {
		BCenter bcenter = new BCenter(host);
		initApp(bcenter, args);
		if(screenPanel != null) {
			this.getContentPane().add(screenPanel);
		}
		initUI();
	}

	private void initUI() {
		addWindowListener(new WindowAdapter() {
			// Closing this window ends the whole JVM, not just the frame.
			public void windowClosing(WindowEvent event) { System.exit(0); };
		});
		this.setTitle(SCREEN_SET_LIST);
		this.setSize(600, 420);		
		this.setVisible(true);
	}		

	@Override
	public void initApp(BCenter bCenter, Object[] args) {
		BConnector connector = bCenter.getConnector();
		// args[0] must hold the device name, and when a second argument is given it is taken as a
		// file path and selects the three-argument panel constructor.
		String deviceName = (String)args[0];
		if(args.length > 1) {
			String filePath = (String)args[1];
			screenPanel = new ScreenSetListPanel(connector, deviceName, filePath);
		}
		else {
			screenPanel = new ScreenSetListPanel(connector, deviceName);
		}		
	}

	@Override
	public void initApp(Object[] args) {
	}

	@Override
	public void closeApp() {
	}

	@Override
	public String getAppID() {
		return "";
	}

	@Override
	public JComponent getAppComponent() {
		return screenPanel;
	}

	@Override
	public String getAppTitle() {
		return SCREEN_SET_LIST;
	}

	@Override
	public String getAppIconifyTitle() {
		return "";
	}

	@Override
	public Icon getAppIcon() {
		return null;
	}

	@Override
	public boolean isAppClosable() {
		return false;
	}

	@Override
	public boolean isAppIconifiable() {
		return false;
	}

	@Override
	public boolean isAppMaximizable() {
		return false;
	}

	@Override
	public boolean isAppResizable() {
		return false;
	}

	@Override
	public void setAppInternalFrame(BInternalFrame f) {
	}

	@Override
	public Object[] getReturnValue(String appID) {
		return null;
	}

	@Override
	public void modalAppClosed(Object[] values) {
	}

	@Override
	public void updateAppStatus(Object[] values) {
	}

	/**
	 * The drag-and-drop hooks report no sources, targets or data and turn down every drag.
	 */
	public Vector getDnDSources() {
		return null;
	}

	public Vector getDnDTargets(BApplication srcApp) {
		return null;
	}

	public Object[] getDnDData() {
		return null;
	}

	public boolean startDragAndDrop(Component dnd_component, int x, int y) {
		return false;
	}

	public boolean acceptDragAndDrop(Component dnd_source, Component dnd_target) {
		return false;
	}

	public void dragAndDrop(Component dnd_source, Component dnd_target, int x, int y) {
	}

	public void dragAndDropEnd(Component dnd_source, boolean isDnDSuccess) {
	}
	
	public static void main(String[] args) {
		// If the local name lookup fails, host stays empty, the stack trace is printed and startup
		// goes on.
		String host = "";
		try 
		{
			InetAddress addr = InetAddress.getLocalHost();
			host = addr.getHostName();
		} 
		catch (UnknownHostException e) 
		{
		    e.printStackTrace();
		}  
		String osName = System.getProperty("os.name");
		// On any OS whose name starts with "Win", the looked-up name is replaced by a fixed host
		// name.
		if(osName.startsWith("Win")) {
			host = "screenhost.example";
		}
		new ScreenSetListDlg(host, args);
	}
}
