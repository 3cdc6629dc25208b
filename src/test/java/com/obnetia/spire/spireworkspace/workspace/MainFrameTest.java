/*
 * Checks the main frame against one login that every test shares: WorkspaceLogin.start runs once
 * before the tests and its server stops after them. Tests read the queue, storage, thumbnail and
 * alerts panels, drive the storage selection through WorkspaceLogin.select, and wait with until,
 * because the panels update after the change that triggers them. Thread checks attach a listener,
 * count calls made on and off the event dispatch thread, then detach it. Since the workspace is
 * shared, each test that turns the system alerts on turns them off again before it ends.
 */
package com.obnetia.spire.spireworkspace.workspace;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static com.obnetia.spire.spireworkspace.workspace.WorkspaceLogin.ids;
import static com.obnetia.spire.spireworkspace.workspace.WorkspaceLogin.select;
import static org.junit.Assert.assertEquals;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main frame after login (SpireWorkSpace as SpireMain starts it, against the DFE server
 * stand-in): the print and process queues and the storage list the server's jobs, the storage's
 * disk labels show the server's disk space, the thumbnail panel shows the selected job, and the
 * alerts panel shows the system alert only while its "Show system alerts" toggle is on; both panels
 * follow a new selection on the event thread.
 */
public class MainFrameTest
{
    private static SpireWorkSpace workspace;

    @BeforeClass
    public static void login() throws Exception
    {
        workspace = WorkspaceLogin.start();
    }

    @AfterClass
    public static void stopServer()
    {
        WorkspaceLogin.server.stop();
    }

    @Test
    public void theQueuesStorageAndDiskLabelsShowTheServersState() throws Exception
    {
        // ids gives the job ids of a table model's rows; the print queue holds only job 3.
        assertEquals(Arrays.asList("3"), ids(workspace.queue.getStModelPrint()));
        assertEquals(0, workspace.queue.getStModelProcess().getRowCount());
        // Compared as sets, so the storage rows' order does not matter.
        assertEquals(new HashSet<String>(Arrays.asList("1", "2", "4")), new HashSet<String>(ids(workspace.storage.getStModel())));
        // resources.xml: the printer disk 52428800 KB free, 31457280 KB used; the user disk 29360128 and 12582912
        StorageBean storage = workspace.storage.getStorageBean1();
        // Each expected size is the KB figure divided by 1024 twice, for example 52428800 /
        // 1048576 = 50.0 and 31457280 / 1048576 = 30.0.
        assertEquals(SpireWorkSpace.res.getString("Printer_Disk_Free_") + "50.0GB" + SpireWorkSpace.res.getString("Used_") + "30.0GB",
            storage.getBLabelPrinterDisk().getText());
        assertEquals(SpireWorkSpace.res.getString("User_Disk_Free_") + "28.0GB" + SpireWorkSpace.res.getString("Used_") + "12.0GB",
            storage.getBLabelUserDisk().getText());
    }

    @Test
    public void theThumbnailPanelShowsTheSelectedJob() throws Exception
    {
        select(workspace.storage.sorter, workspace.storage.getStModel().getSm(), "2");
        // The panel fills in after the selection, so the test waits for the title before reading
        // the copies.
        until(() -> "Flyer.ps".equals(workspace.thumbnail.thumbnailBean1.title.getText()));
        assertEquals("500", workspace.thumbnail.thumbnailBean1.copies.getText());
    }

    @Test
    public void theSystemAlertShowsWhileItsToggleIsOn() throws Exception
    {
        final Alerts alerts = workspace.alerts;
        // With the toggle off, the system alert is not in the table.
        assertEquals(0, alerts.stModel.getRowCount());
        toggle(alerts, true);
        until(() -> alerts.stModel.getRowCount() == 1);
        // Column 0 holds a String array whose element 1 is the alert's text.
        String[] alert = (String[]) alerts.stModel.getValueAt(0, 0);
        assertEquals("Calibration is required", alert[1]);
        // Turning the toggle off leaves the shared alerts panel as the other tests expect it.
        toggle(alerts, false);
        until(() -> alerts.stModel.getRowCount() == 0);
    }

    @Test
    public void theThumbnailPanelFollowsTheSelectionOnTheEventThread() throws Exception
    {
        final AtomicInteger offTheEventThread = new AtomicInteger();
        // Counts each title text change made off the event thread; the test passes only if there
        // is none.
        PropertyChangeListener listener = e -> {
            if (!SwingUtilities.isEventDispatchThread())
                offTheEventThread.incrementAndGet();
        };
        ThumbnailBean bean = workspace.thumbnail.thumbnailBean1;
        bean.title.addPropertyChangeListener("text", listener);
        select(workspace.storage.sorter, workspace.storage.getStModel().getSm(), "4");
        until(() -> "Catalog.pdf".equals(bean.title.getText()));
        select(workspace.storage.sorter, workspace.storage.getStModel().getSm(), "1");
        until(() -> "Newsletter.pdf".equals(bean.title.getText()));
        bean.title.removePropertyChangeListener("text", listener);
        assertEquals(0, offTheEventThread.get());
    }

    @Test
    public void theAlertsFollowTheSelectionOnTheEventThread() throws Exception
    {
        final Alerts alerts = workspace.alerts;
        toggle(alerts, true);
        until(() -> alerts.stModel.getRowCount() == 1);
        final AtomicInteger onTheEventThread = new AtomicInteger();
        final AtomicInteger offTheEventThread = new AtomicInteger();
        // Each table event raises one of the two counters, depending on the thread that fired it.
        TableModelListener listener = e -> (SwingUtilities.isEventDispatchThread() ? onTheEventThread : offTheEventThread).incrementAndGet();
        alerts.stModel.addTableModelListener(listener);
        // the alerts thread rebuilds the table for the new selection: the system alert is removed and added again
        select(workspace.storage.sorter, workspace.storage.getStModel().getSm(), "4");
        // Waits for both the removal and the re-adding before checking that neither came off the
        // event thread.
        until(() -> onTheEventThread.get() + offTheEventThread.get() >= 2);
        alerts.stModel.removeTableModelListener(listener);
        toggle(alerts, false);
        until(() -> alerts.stModel.getRowCount() == 0);
        assertEquals(0, offTheEventThread.get());
    }

    @Test
    public void aViewSwitchPutsTheNewPanelsInOnTheEventThread() throws Exception
    {
        final JPanel parent = (JPanel) workspace.desktop.getParent();
        // Gets "true" or "false" for each component added; the expected "true" means exactly one
        // was added, on the event thread.
        final StringBuffer added = new StringBuffer();
        ContainerListener listener = new ContainerAdapter()
        {
            public void componentAdded(ContainerEvent e)
            {
                added.append(SwingUtilities.isEventDispatchThread());
            }
        };
        parent.addContainerListener(listener);
        // View > Spire Classic View: the view that shows, built again
        SwingUtilities.invokeAndWait(() -> workspace.jMenuViewCurrentClassic_actionPerformed(null));
        // The frame is enabled again once the view has been rebuilt, so the listener is removed
        // only after that.
        until(() -> workspace.mainFrame.isEnabled());
        parent.removeContainerListener(listener);
        assertEquals("true", added.toString());
    }

    private static void toggle(final Alerts alerts, final boolean on) throws Exception
    {
        // invokeAndWait changes the button model, and runs its listeners, on the event thread, and
        // returns only after they finish.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                alerts.systemAlertsButtonModel.setSelected(on);
            }
        });
    }
}
