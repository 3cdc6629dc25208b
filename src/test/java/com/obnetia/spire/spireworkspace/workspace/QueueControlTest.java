package com.obnetia.spire.spireworkspace.workspace;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static com.obnetia.spire.spireworkspace.workspace.WorkspaceLogin.ids;
import static com.obnetia.spire.spireworkspace.workspace.WorkspaceLogin.select;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main frame's jobs on the queues (SpireWorkSpace against the DFE server stand-in): a storage
 * job dragged to a queue goes only to the queue it runs in, is reordered by a drag and by Promote
 * and goes back with Move to Storage; Run Immediately puts a job at the top of its queue; Control's
 * suspend and resume reach the queue's buttons; Selection's Select All and Invert Selection.
 */
public class QueueControlTest
{
    /**
     * Shared by every test; set once in login, so any test that moves a job must move it back.
     */
    private static SpireWorkSpace workspace;
    private static Queue queue;
    private static Storage storage;

    @BeforeClass
    public static void login() throws Exception
    {
        // Returns only after the main frame shows three storage rows and one print-queue row, so
        // the tests start from that state.
        workspace = WorkspaceLogin.start();
        queue = workspace.queue;
        storage = workspace.storage;
    }

    @AfterClass
    public static void stopServer()
    {
        WorkspaceLogin.server.stop();
    }

    @Test
    public void aJobGoesToItsQueueIsReorderedAndGoesBackToStorage() throws Exception
    {
        final Component storageTable = storage.getStorageBean1().getSTable().getTable();
        final Component printTable = queue.getPrintBean1().getSTable().getTable();
        Component processTable = queue.getProcessBean1().getSTable().getTable();
        // Selects through the sorter, the table's view model, so the selected row indices match
        // the rows shown.
        select(storage.sorter, storage.getStModel().getSm(), "1");
        // job 1 is processed (RTP): it runs in the print queue only
        assertEquals(0, workspace.sTableToSTableAdapter.acceptDragAndDrop(storageTable, processTable, 0, 0));
        // The print table accepts the drop with 2, and the next line passes that same value as
        // dragAndDrop's last argument.
        assertEquals(2, workspace.sTableToSTableAdapter.acceptDragAndDrop(storageTable, printTable, 0, 0));
        onEventThread(() -> workspace.sTableToSTableAdapter.dragAndDrop(storageTable, printTable, 0, 0, 2));
        // Job 3 was already in the print queue, so the dropped job 1 lands after it.
        until(() -> ids(queue.getStModelPrint()).equals(Arrays.asList("3", "1")));

        select(queue.getStModelPrint(), queue.getStModelPrint().getSm(), "1");
        // Dropping job 1 at row 0 of its own table moves it above job 3.
        onEventThread(() -> workspace.sTableToSTableAdapter.dragAndDrop(printTable, printTable, 0, 0, 2));
        until(() -> ids(queue.getStModelPrint()).equals(Arrays.asList("1", "3")));
        select(queue.getStModelPrint(), queue.getStModelPrint().getSm(), "3");
        // Promote on job 3, now second, moves it back to the top.
        onEventThread(() -> queue.jMenuItemPromote_actionPerformed());
        until(() -> ids(queue.getStModelPrint()).equals(Arrays.asList("3", "1")));

        select(queue.getStModelPrint(), queue.getStModelPrint().getSm(), "1");
        onEventThread(() -> queue.jMenuItemMoveToStorage_actionPerformed());
        // Job 1 returns to storage, restoring its three rows for the other tests.
        until(() -> ids(queue.getStModelPrint()).equals(Arrays.asList("3")) && ids(storage.getStModel()).contains("1"));
    }

    @Test
    public void runImmediatelyPutsTheJobAtTheTopOfItsQueue() throws Exception
    {
        select(storage.sorter, storage.getStModel().getSm(), "4");
        onEventThread(() -> storage.jMenuItemSubmit_actionPerformed());
        until(() -> ids(queue.getStModelProcess()).equals(Arrays.asList("4")));
        select(storage.sorter, storage.getStModel().getSm(), "2");
        onEventThread(() -> storage.jMenuItemRunImmediately_actionPerformed());
        // Job 4 went in first, yet job 2 ends up above it because it was run immediately.
        until(() -> ids(queue.getStModelProcess()).equals(Arrays.asList("2", "4")));

        select(queue.getStModelProcess(), queue.getStModelProcess().getSm(), "2", "4");
        onEventThread(() -> queue.jMenuItemMoveToStorage_actionPerformed());
        // Moves both jobs back so the process queue is empty again.
        until(() -> queue.getStModelProcess().getRowCount() == 0 && ids(storage.getStModel()).containsAll(Arrays.asList("2", "4")));
    }

    @Test
    public void suspendAndResumeReachTheQueuesButtons() throws Exception
    {
        assertTrue(queue.getPrintBean1().isIsActive());
        onEventThread(() -> workspace.jMenuControlSuspendPrint_actionPerformed());
        // Only the print queue is suspended; the process queue stays active.
        until(() -> !queue.getPrintBean1().isIsActive() && !queue.isPrintResumed());
        assertTrue(queue.getProcessBean1().isIsActive());
        onEventThread(() -> workspace.jMenuControlResumePrint_actionPerformed());
        until(() -> queue.getPrintBean1().isIsActive() && queue.isPrintResumed());
    }

    @Test
    public void selectAllAndInvertSelection() throws Exception
    {
        // Waits until jobs moved back by earlier tests have reached storage.
        until(() -> storage.getStModel().getRowCount() == 3);
        select(queue.getStModelPrint(), queue.getStModelPrint().getSm());
        select(queue.getStModelProcess(), queue.getStModelProcess().getSm());
        // Selects the middle of the three rows. Select All then gives rows 0, 1 and 2, and
        // inverting a selection of row 1 gives rows 0 and 2.
        select(storage.sorter, storage.getStModel().getSm(), (String) storage.sorter.getValueAt(1, 0));
        onEventThread(() -> workspace.jMenuSelectionAll_actionPerformed());
        assertArrayEquals(new int[] {0, 1, 2}, storage.getSelectedRows());
        select(storage.sorter, storage.getStModel().getSm(), (String) storage.sorter.getValueAt(1, 0));
        onEventThread(() -> workspace.jMenuSelectionInvert_actionPerformed());
        assertArrayEquals(new int[] {0, 2}, storage.getSelectedRows());
    }

    private static void onEventThread(Runnable action) throws Exception
    {
        // Blocks until the action has run on the event thread, so the assertions that follow see
        // its effect.
        SwingUtilities.invokeAndWait(action);
    }
}
