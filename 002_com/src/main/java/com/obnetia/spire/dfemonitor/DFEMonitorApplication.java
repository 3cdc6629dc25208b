/*
 * Shows a fixed-size dialog with three tabs: disk usage, network and virtual printers. The tab
 * titles come from a default-locale resource bundle loaded once in the static block. The
 * constructor builds the tabs, sets component names for testing and adds a resize listener that
 * restores the fixed size. Closing only hides the dialog, and showDFEMonitor reopens it on the
 * disk-usage tab each time. main sets the look and feel and opens the monitor through
 * DFEMonitorCreator, with an unshown frame as owner.
 */
package com.obnetia.spire.dfemonitor;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class DFEMonitorApplication extends JDialog implements IDFEMonitor 
{
    public static final Color BASE_BACKGROUND = new Color(238, 238, 238);
    public static final Dimension DFE_MONITOR_FRAME_SIZE = new Dimension(463, 312);
    /**
     * Same values as DFE_MONITOR_FRAME_SIZE, used by dialog_resized to undo any resize.
     */
    public static final int HEIGHT = 312;
    public static final int WIDTH = 463;
    private static ResourceBundle res;
    private static String DFEMONITOR_TITLE;
    private static String DISK_USAGE_TITLE;
    private static String NETWORK_TITLE;
    private static String VIRTUAL_PRINTERS_TITLE;
    private BTabbedPane m_TabbedPane = new BTabbedPane();
    private JPanel m_DiskUsagePanel = new DiskUsagePanel();
    private JPanel m_NetworkPanel = new NetworkPanel();
    private JPanel m_VirtualPrintersPanel = new VirtualPrintersPanel();

    static {
        // Runs once when the class loads; a missing bundle or key makes class initialisation fail.
        Locale locale = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);
        DFEMONITOR_TITLE = res.getString("DFE_Monitor");
        DISK_USAGE_TITLE = res.getString("Disk_Usage");
        NETWORK_TITLE = res.getString("Network_");
        VIRTUAL_PRINTERS_TITLE = res.getString("Virtual_Printers");

    }

    public DFEMonitorApplication(JFrame parent) {
        super(parent);
        this.setTitle(DFEMONITOR_TITLE);
        this.setSize(DFE_MONITOR_FRAME_SIZE);
        this.getContentPane().setLayout(new BorderLayout());
        init();

        setTestabilityIds();

        addComponentListener(new ComponentAdapter() {

                public void componentResized(ComponentEvent e) {
                    dialog_resized(e);
                }
            });
    }
    private void setTestabilityIds() {
        setName(DFEMonitorIDsDefs.dfeMonitorDialog.getID());
        m_TabbedPane.setName(DFEMonitorIDsDefs.dfeMonitorTabbedPane.getID());
    }
    /**
     * Any user resize is undone. The setSize here fires no further resize event once the size
     * already matches, so it does not loop.
     */
    void dialog_resized(ComponentEvent e) {
        e.getComponent().setSize(WIDTH, HEIGHT);
        
    }

  private void init()
  {
    m_TabbedPane.addTab(DISK_USAGE_TITLE, m_DiskUsagePanel);
    m_TabbedPane.addTab(NETWORK_TITLE, m_NetworkPanel);
    m_TabbedPane.addTab(VIRTUAL_PRINTERS_TITLE, m_VirtualPrintersPanel);
    getContentPane().add(m_TabbedPane, BorderLayout.CENTER);
  }

  public void showDFEMonitor()
  {
    this.setVisible(true);
    // Selected after showing, so every call starts on the disk-usage tab whichever tab was open
    // before.
    m_TabbedPane.setSelectedComponent(m_DiskUsagePanel);
  }

  public void hideDFEMonitor() {
    this.setVisible(false);
  }

  /**
   * Without a call to super, registered WindowListeners get no window events. Closing hides the
   * dialog rather than disposing it, so showDFEMonitor can open it again.
   */
  protected void processWindowEvent(WindowEvent e)
  {
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
      this.setVisible(false);
  }

    public static void main(String[] args) {
        try {
            SUI.setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApplicationLoader  loader = new ApplicationLoader();
        loader.isShow();
        // Never shown; it only serves as owner for the dialog.
        JFrame jFrame = new JFrame();
        IDFEMonitor application = DFEMonitorCreator.createInstance(jFrame);
        application.showDFEMonitor();                  

    }

}
