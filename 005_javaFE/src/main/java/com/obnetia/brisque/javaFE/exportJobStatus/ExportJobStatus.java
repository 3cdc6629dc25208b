package com.obnetia.brisque.javaFE.exportJobStatus;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * export job status application (instance of BApplication)
 */
public class ExportJobStatus implements BApplication {

    private EJSLogic ejsLogic;
    protected EJSPanel ejsPanel;

    public final static String APP_ID = "EXPORT_JOB_STATUS";
    public final static String APP_TITLE = "Export Job Status";
    /**
     * Loaded once when the class initializes and shared by every instance.
     */
    public final static Icon APP_ICON = BAAUtils.loadImageIcon("images/applications/queue.gif");

    /**
     * Must run before getAppComponent or setAppInternalFrame. Until then ejsPanel is null, so
     * setAppInternalFrame would throw a NullPointerException.
     */
    public void initApp(BCenter bCenter, Object[] args) {
        ejsLogic = new EJSLogic(this, bCenter);
        // The panel takes the logic object, so the logic has to be created first.
        ejsPanel = new EJSPanel(ejsLogic);
    }

    /**
     * nothing to be done for closing the application
     */
    public void closeApp() {
    }

    /**
     * get the application id
     *
     * @return application id
     */
    public String getAppID() {
        return APP_ID;
    }

    /**
     * get the application main component
     *
     * @return the main component
     */
    public JComponent getAppComponent() {
        return ejsPanel;
    }

    /**
     * get the application title
     *
     * @return title
     */
    public String getAppTitle() {
        return APP_TITLE;
    }

    /**
     * get the application title for iconifying
     *
     * @return title for iconifying
     */
    public String getAppIconifyTitle() {
        return APP_TITLE;
    }

    /**
     * get the application icon
     *
     * @return icon
     */
    public Icon getAppIcon() {
        return APP_ICON;
    }

    /**
     * query if can be closed
     *
     * @return true if closable
     */
    public boolean isAppClosable() {
        return true;
    }

    /**
     * query if can be iconified
     *
     * @return true if iconifiable
     */
    public boolean isAppIconifiable() {
        return true;
    }

    /**
     * query if can be resized to maximal size
     *
     * @return true if maximizable
     */
    public boolean isAppMaximizable() {
        // The frame keeps a fixed size, since it can neither be maximized nor resized.
        return false;
    }

    /**
     * query if can change size
     *
     * @return true if resizable
     */
    public boolean isAppResizable() {
        return false;
    }

    /**
     * @see com.obnetia.brisque.javaFE.appclient.BApplication#setAppInternalFrame(BInternalFrame)
     */
    public void setAppInternalFrame(BInternalFrame f) {
        // The frame is forwarded to the panel. This needs initApp(BCenter, Object[]) to have run
        // first.
        ejsPanel.setAppInternalFrame(f);
    }

    /**
     * get value for key; this application has none
     *
     * @param key key to look for
     * @return always null
     */
    public Object[] getReturnValue(String key) {
        return null;
    }

    /**
     * nothing to be handled here
     */
    public void modalAppClosed(Object[] args) {
        /* nothing */
    }

    /**
     * nothing to be handled here
     */
    public void updateAppStatus(Object[] args) {
        /* nothing */
    }

    /**
     * not supported by this application
     *
     * @param args arguments
     */
    public void initApp(Object[] args) {
        // Only the two-argument initApp is supported, because this one has no BCenter to build the
        // logic from.
        throw new UnsupportedOperationException("Method initApp() not yet implemented.");
    }
}
