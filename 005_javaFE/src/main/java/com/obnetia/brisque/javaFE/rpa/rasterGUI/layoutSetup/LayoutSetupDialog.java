/*
 * Wraps a LayoutSetupPanel in the BApplication lifecycle. initApp builds the panel from a
 * four-element params array. getAppComponent, setAppInternalFrame and getReturnValue all forward
 * to that panel, so initApp must run before any of them. The window can be closed and iconified,
 * but not resized or maximized.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup;

import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class LayoutSetupDialog implements BApplication {

    protected LayoutSetupPanel layoutSetupPanel;

    public static final String APP_ID = "LAYOUT_SETUP";
    private static final String APP_TITLE = "Layout Setup";
    private static final ImageIcon APP_ICON = BAAUtils.loadImageIcon("images/monitor.gif");

    public LayoutSetupDialog() {
    }

    /**
     * The applicationCenter argument is not used; the panel gets its BCenter from params[0]
     * instead.
     */
    public void initApp(BCenter applicationCenter, Object[] params) {
        initApp(params);
    }

    /**
     * We create the LayoutSetupPanel here rather than in the constructor
     */
    public void initApp(Object[] params) {
        // params must hold, in order, a BCenter, a JobData, a String and an Integer. A shorter
        // array or a wrongly typed element throws here.
        layoutSetupPanel = new LayoutSetupPanel((BCenter) params[0], (JobData) params[1], (String) params[2], (Integer) params[3]);
    }

    public void closeApp() {
    }

    public String getAppID() {
        return APP_ID;
    }

    public javax.swing.JComponent getAppComponent() {
        return layoutSetupPanel;
    }

    public String getAppTitle() {
        return APP_TITLE;
    }

    public String getAppIconifyTitle() {
        return APP_TITLE;
    }

    public Icon getAppIcon() {
        return null;
    }

    public boolean isAppClosable() {
        return true;
    }

    public boolean isAppIconifiable() {
        return true;
    }

    public boolean isAppMaximizable() {
        return false;
    }

    public boolean isAppResizable() {
        return false;
    }

    public void setAppInternalFrame(BInternalFrame bif) {
        layoutSetupPanel.setAppInternalFrame(bif);
    }

    public Object[] getReturnValue(String appID) {
        Object[] ret = new Object[1];
        // Returns the panel's closeStatus as the only element, whatever appID is passed.
        ret[0] = layoutSetupPanel.closeStatus;
        return ret;
    }

    public void modalAppClosed(Object[] parameters) {
    }

    public void updateAppStatus(Object[] updateStatusParams) {
    }

}
