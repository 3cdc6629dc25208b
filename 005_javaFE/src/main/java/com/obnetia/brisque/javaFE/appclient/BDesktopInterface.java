package com.obnetia.brisque.javaFE.appclient;

import java.util.Properties;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

//-------------------------------------------------------------------------------------
// BDesktopInterface
//-------------------------------------------------------------------------------------
public interface BDesktopInterface
{
	/**
	 * adds the frame for an iconified application to the desktop.
	 */
	public JInternalFrame addIconifyIntFrame (JInternalFrame newFrame);

	/**
	 * starts an BApplication on the desktop.
     * @param previous This is the application which is under the showed dialog
	 */
	public BApplication startApp (String appID, Object[] parameters,
	                                          BApplication previous,
	                                          BDialogListener listener);

	/**
	 * closes the application in BInternalFrame
	 */
	public void closeApp (BInternalFrame bif);

	/**
	 * updates the status of the application
	 */
	public void updateAppStatus (String appID, Object[] parameters);

	/**
	 * get Desktop properties to provide them to all apps
	 */
	public Properties getAppProperties ();

	/**
	 * update the drag and drop state
	 */
	public void updateDnD ();

	/**
	 * the real desktop component
	 */
	public JDesktopPane getDesktopPane ();

	/**
	 * starts a sub application (connected to the corresponding BInternalFrame)
	 */
	public JInternalFrame startSubApp (BInternalFrame parent, BSubApplication subApp, int x, int y);

	/**
	 * closes the sub application (connected to the corresponding BInternalFrame)
	 */
	public void closeSubApp (BInternalFrame parent, JInternalFrame closeFrame);
}
