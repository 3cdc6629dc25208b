/*
 * Hosts the preview-preferences panel as a BApplication so the application frame can open it.
 * initApp builds a PreviewPreferencesPanel from the BCenter in params[0], and setAppInternalFrame
 * then passes the hosting frame to that panel so its OK and Cancel buttons can close it. The
 * window can be closed and iconified but not resized or maximized, matching the panel's fixed
 * size.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.previewPreferences;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 *
 * This class describes the Dialog for Preview Preferences
 *
 */
public class PreviewPreferencesDialog implements BApplication 
{
    protected PreviewPreferencesPanel preferencesPanel = null;

    public static final String APP_ID = "PREVIEW_PREFERENCES";
    private static final String APP_TITLE = "Preview Preferences";
    private static final ImageIcon APP_ICON = BAAUtils.loadImageIcon ("images/monitor.gif");

    public void initApp(BCenter center, Object[] params)
    {
        // The center argument is ignored; the panel takes its BCenter from params[0] instead.
        initApp(params);
    }

    public void initApp(Object[] params)
    {
        // params must be non-empty with a BCenter first; otherwise this throws
        // ArrayIndexOutOfBoundsException or ClassCastException.
        preferencesPanel = new PreviewPreferencesPanel((BCenter) params[0]);
    }

    public void closeApp()
    {
    }

    public String getAppID() 
    {
        return APP_ID;
    }

    public JComponent getAppComponent()
    {
        return (JComponent) preferencesPanel;
    }

    public String getAppTitle() 
    {
        return APP_TITLE;
    }

    public String getAppIconifyTitle() 
    {
        return APP_TITLE;
    }

    public Icon getAppIcon() 
    { 
        return null;
    }

    public boolean isAppClosable() 
    {
        return true;
    }

    public boolean isAppIconifiable()
    {
        return true;
    }

    public boolean isAppMaximizable() 
    { 
        return false; 
    }

    public boolean isAppResizable() 
    { 
        return false; 
    }

    public void setAppInternalFrame(BInternalFrame iFrame)
    {
        // initApp must run first; before that preferencesPanel is null and this throws
        // NullPointerException.
        preferencesPanel.setAppInternalFrame(iFrame);
    }

    public Object[] getReturnValue(String procedure)
    {
        // Always a one-element array holding null, whatever procedure is named.
        Object[] retVal = new Object[1];
        retVal[0] = null;
        return retVal;
    }

    public void modalAppClosed(Object[] params)
    {
    }

    public void updateAppStatus(Object[] params)
    {
    }
}
