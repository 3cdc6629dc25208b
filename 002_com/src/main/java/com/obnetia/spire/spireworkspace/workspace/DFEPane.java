/*
 * Shows a status icon that switches between idle and working images on job-state events for the
 * "Process" queue, with rollover variants while the pointer is over it. On hover it sets a tooltip
 * with the server name from the configuration document. On click it opens a monitor window,
 * subject to the workspace permission table. No separate state field exists: handlers compare the
 * label's current icon by identity against the four loaded icons to choose the next one. The
 * monitor is created on the first permitted click and reused afterwards.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.dfemonitor.DFEMonitorCreator;
import com.obnetia.spire.dfemonitor.IDFEMonitor;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DFEPane extends JPanel implements DocManagerDefs {
    static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");

    /**
     * The four icons below are compared by reference, so handlers must set exactly these instances
     * for the identity checks to keep working.
     */
    ImageIcon imageDFE = null;

    ImageIcon imageDFE_rollover = null;

    ImageIcon imageDFE_working = null;

    ImageIcon imageDFE_working_rollover = null;

    JLabel jLabeDFE = new JLabel();

    SpireWorkSpace workSpace = null;

    ConfigurationDocBean configurationDocBean = null;

    /**
     * Created lazily by jLabeDFE_mouseClicked and reused for later clicks.
     */
    IDFEMonitor dfeMonitorApplication = null;

    /**
     * If setup throws, the exception is printed and the pane stays partly built.
     */
    public DFEPane(SpireWorkSpace workSpace) {
        this.workSpace = workSpace;
        try {
            jbInit();
            setTestabilityIDs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        imageDFE = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/DFE/DFE1.gif");
        imageDFE_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/DFE/DFE1_rollover.gif");
        imageDFE_working = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/DFE/dfe1_working.gif");
        imageDFE_working_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/DFE/dfe1_working_rollover.gif");
        jLabeDFE.setIcon(imageDFE);
        setOpaque(false);
        // Width comes from the idle icon and height is fixed at 48. Placing the label SOUTH keeps
        // the icon at the bottom of that height.
        setPreferredSize(new Dimension(imageDFE.getIconWidth(), 48));
        setLayout(new BorderLayout());
        add(jLabeDFE, BorderLayout.SOUTH);
        configurationDocBean = workSpace.getConfigurationDocBean();
        jLabeDFE.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                jLabeDFE_mouseEntered(e);
                try {
                    // The tooltip is rebuilt on every hover from ServerName in the SERVER_INFO
                    // group. Any failure here leaves the previous tooltip.
                    IDataGroup ig = configurationDocBean.GetCurrentInfoForGroup("SERVER_INFO");
                    String serverName = ig.GetParamByRelPath("ServerName").getStringValue();
                    jLabeDFE.setToolTipText(res.getString("Server_Name") + " :" + serverName);
                } catch (Exception exc) {
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                jLabeDFE_mouseExited(e);
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                jLabeDFE_mouseClicked();
            }
        });
        workSpace.addChangeJobStateListener(new ChangeJobStateListener() {
            public void dataChanged(ChangeJobStateEvent e) {
                workSpaceChangeJobState_dataChanged(e);
            }
        });
    }

    public void jLabeDFE_mouseEntered(MouseEvent e) {
        // Only an exact match on the idle icon picks the idle rollover. Every other icon,
        // including either rollover icon, picks the working rollover.
        if (jLabeDFE.getIcon() == imageDFE)
            jLabeDFE.setIcon(imageDFE_rollover);
        else
            jLabeDFE.setIcon(imageDFE_working_rollover);
    }

    /**
     * The idle icon and its rollover return to idle; any other icon returns to working.
     */
    public void jLabeDFE_mouseExited(MouseEvent e) {
        // If a job event sets the working icon while the pointer is over the label, leaving it
        // keeps the working icon.
        if (jLabeDFE.getIcon() == imageDFE_rollover || jLabeDFE.getIcon() == imageDFE)
            jLabeDFE.setIcon(imageDFE);
        else jLabeDFE.setIcon(imageDFE_working);
    }

    public void jLabeDFE_mouseClicked() {
        // The monitor opens only when a permission table exists and does not deny it
        Hashtable tablePermitions = workSpace.getTablePermitions();
        if (tablePermitions == null) {
            return;
        }
        Object value = tablePermitions.get("DFEMonitor");
        // A missing entry counts as allowed. Only an explicit false blocks the monitor.
        if (value != null && !((Boolean) value).booleanValue()) {
            return;
        }
        // If the creator returns null, nothing is shown, and creation is tried again on the next
        // click.
        if (dfeMonitorApplication == null)
            dfeMonitorApplication = DFEMonitorCreator.createInstance(workSpace.getMainFrame());
        if (dfeMonitorApplication != null) dfeMonitorApplication.showDFEMonitor();
    }

    public void workSpaceChangeJobState_dataChanged(ChangeJobStateEvent e) {
        // The else belongs to the inner isJobRunning check. Example: a running event for "Process"
        // shows the working icon, and any event for another queue changes nothing.
        if (e.getQueueId().equals("Process")) if (e.isJobRunning()) {
            startDFE();
        } else {
            stopDFE();
        }
    }

    void startDFE() {
        jLabeDFE.setIcon(imageDFE_working);
    }

    void stopDFE() {
        jLabeDFE.setIcon(imageDFE);
    }

    private void setTestabilityIDs() {
        jLabeDFE.setName(SpireWorkspaceIDsDefs.labelDFE.getID());
    }
}
