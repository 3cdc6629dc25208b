/*
 * Adapts the guide editor to the BApplication contract so a host can show it in an internal frame.
 * initApp builds the GuidePanel from a parameter array, and getAppComponent hands that panel to
 * the host. setAppInternalFrame passes the host's frame down so the panel can close itself. The
 * window is closable and iconifiable but fixed in size, and it returns no meaningful value to its
 * caller.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.guidePanel;

import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.rpa.raster.ImpoRasterPreview;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * <p>Title: GuideDialog</p>
 *
 * <p>Description: An instance of this class is what passed to MDIFrame. A top-level
 * call for guide panel (BInternalFrame)</p>
 *
 */
public class GuideDialog implements BApplication {

    /**
     * Stays null until initApp runs, so getAppComponent returns null before then and
     * setAppInternalFrame needs initApp to have run first.
     */
    protected GuidePanel guidePanel = null;
    public static final String APP_ID = "PREVIEW_GUIDE";
    private static final String APP_TITLE = "Preview Guide";
    private static final ImageIcon APP_ICON = BAAUtils.loadImageIcon("images/monitor.gif");

    public GuideDialog() {
    }

    @Override
    public void initApp(BCenter center, Object[] param) {
        // The center argument is not used; both entry points build the panel the same way.
        initApp(param);
    }

    @Override
    public void initApp(Object[] param) {
            // Expects param[0] to be the JobData whose guides are edited and param[1] the raster
            // preview, which may be null; a shorter array or other types make the index or the
            // cast fail.
            guidePanel = new GuidePanel((JobData) param[0], (ImpoRasterPreview) param[1]);
    }

    @Override
    public void closeApp() {
    }

    @Override
    public String getAppID() {
        return APP_ID;
    }

    @Override
    public JComponent getAppComponent() {
        return guidePanel;
    }

    @Override
    public String getAppTitle() {
        return APP_TITLE;
    }

    @Override
    public String getAppIconifyTitle() {
        return APP_TITLE;
    }

    @Override
    public Icon getAppIcon() {
        return null;
    }

    @Override
    public boolean isAppClosable() {
        return true;
    }

    @Override
    public boolean isAppIconifiable() {
        return true;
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
    public void setAppInternalFrame(BInternalFrame bIFrame) {
        guidePanel.setAppInternalFrame(bIFrame);
    }

    @Override
    public Object[] getReturnValue(String callerAppId) {
        // Always a one-element array holding null, whatever the caller id.
        return new Object[] {null};
    }

    @Override
    public void modalAppClosed(Object[] returnValue) {
    }

    /**
     * update the status of the application
     * @param status the new status
     */
    @Override
    public void updateAppStatus(Object[] status) {
    }
}
