package com.obnetia.brisque.javaFE.rpa.rasterGUI.gridPanel;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.rpa.raster.ImpoRasterPreview;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Desktop application wrapper that hosts a GridPanel for an ImpoRasterPreview. It builds the panel
 * in initApp and hands it to the frame through getAppComponent.
 */
public class GridDialog implements BApplication{


	protected GridPanel gridPanel = null;


	/**
	 * Application's unique string ID
	 */
	public static final String APP_ID = "PREVIEW_GRID";


	/**
	 * Application's not localized title string
	 */
	private static final String APP_TITLE = "Preview Grid";

	/**
	 * Application's icon
	 */
	private static final ImageIcon APP_ICON = BAAUtils.loadImageIcon("images/monitor.gif");


	/**
	 * Application's initialization method
	 * @param bCenter a central connection to the server
	 * @param parameters array of application's parameters
	 */
	public void initApp(BCenter bCenter, Object[] parameters) {

		// The bCenter argument is not used on its own. parameters[0] must already hold the
		// BCenter, because the other overload reads it from there.
		initApp(parameters);
	}


	/**
	 * Application's initialization method
	 * @param parameters parameters[0] is the BCenter, parameters[1] the ImpoRasterPreview
	 */
	public void initApp(Object[] parameters) {
		// parameters needs at least two elements, in the order BCenter then ImpoRasterPreview, or
		// the casts fail. parameters[1] may be null, and the panel then skips all preview updates.
		gridPanel= new GridPanel((BCenter)parameters[0],(ImpoRasterPreview)parameters[1]);
	}


	/**
	 * Closes application
	 */
	public void closeApp() {
	}


	/**
	 * Returns unique application ID
	 */
	public String getAppID() {
		return APP_ID;
	}


	/**
	 * Returns component associated with this app
	 */
	public JComponent getAppComponent() {
		// This is null until initApp has run.
		return gridPanel;
	}


	/**
	 * Returns app title
	 */
	public String getAppTitle() {
		return APP_TITLE;
	}


	/**
	 * Returns app's iconified (i.e. displyed in taskbar) title
	 */
	public String getAppIconifyTitle() {
		return APP_TITLE;
	}


	/**
	 * Returns app icon; this app has none
	 */
	public Icon getAppIcon() {
		return null;
	}


	/**
	 * Is it allowed to close this component
	 */
	public boolean isAppClosable() {
		return true;
	}


	/**
	 * Is it allowed to iconify this component (i.e. display as taskbar icon)
	 */
	public boolean isAppIconifiable() {
		return true;
	}


	/**
	 * Is it allowed to maximize this component
	 */
	public boolean isAppMaximizable() {
		return false;
	}


	/**
	 * Is it allowed to resize this component
	 */
	public boolean isAppResizable() {
		return false;
	}


	/**
	 * Passes the holding internal frame on to the grid panel.
	 * @param appInternalFrame an internal frame to interact with
	 */
	public void setAppInternalFrame(BInternalFrame appInternalFrame) {
		// This must be called after initApp, since gridPanel is created there.
		gridPanel.setAppInternalFrame(appInternalFrame);
	}



	/**
	 * Returns an array holding a single null element.
	 */
	public Object[] getReturnValue(String taskName) {
		// The result always has length 1, so callers can index [0] safely.
		return new Object[]{null};
	}



	/**
	 * Invoked when a modal app is closed; nothing to do here.
	 * @param appParameters an array of objects that was provided on
	 * the app's call
	 */
	public void modalAppClosed(Object[] appParameters) {
	}


	/**
	 * Status updates are ignored by this app.
	 * @param statusParameters status parameters
	 */
	public void updateAppStatus(Object[] statusParameters) {
	}


}
