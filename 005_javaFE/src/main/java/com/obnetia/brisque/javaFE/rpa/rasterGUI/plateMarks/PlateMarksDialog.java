package com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import java.awt.geom.Point2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Application wrapper for the plate marks panel
 */
public class PlateMarksDialog implements BApplication {

  protected PlateMarksPanel plateMarksPanel = null;

  /**
   * The Application ID as it is static constant defined in the class.
   */
  public static final String APP_ID = "PLATE_MARKS";

  /**
   * The default Application Title as it is defined in the class.
   */
  private static final String APP_TITLE = "Plate Marks";

  /**
   * The default Application Icon as it is defined in the class.
   */
  private static final ImageIcon APP_ICON =
      BAAUtils.loadImageIcon("images/monitor.gif");

  /**
   * The BCenter is ignored; setup depends only on args.
   */
  public void initApp(BCenter bCenter, Object[] args) {
    initApp( args);
  }

  /**
   * args must hold host (String), layout size (Point2D.Double) and units (Integer), in that order.
   */
  public void initApp(Object[] args) {
    plateMarksPanel = new PlateMarksPanel( (String)args[0],
        (Point2D.Double) args[1], ((Integer)args[2]).intValue() );
  }

  /**
   * Closing only notifies listeners, with isClosed() true during the callback; the frame itself is
   * closed by the caller.
   */
  public void closeApp() {
    plateMarksPanel.sendCloseToParent();
  }

  public String getAppID() {
    return APP_ID;
  }

    public JComponent getAppComponent() {
        return plateMarksPanel;
    }

    public void updateAppStatus(Object[] info) {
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

    public String getAppTitle() {
        return APP_TITLE;
    }

    public String getAppIconifyTitle() {
       return APP_TITLE;
    }

    public Icon getAppIcon() {
       return null;
    }

    public void setAppInternalFrame(BInternalFrame bInternalFrame) {
      plateMarksPanel.setAppInternalFrame( bInternalFrame);
    }

    public void modalAppClosed(Object[] info) {
    }

    /**
     * Always returns a one-slot array holding null.
     */
    public Object[] getReturnValue(String obj) {
      return new Object[1];
    }
  }
