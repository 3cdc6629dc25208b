package com.obnetia.spire.colortoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationData;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.docmanager.GradationTablesDocBean;
import com.obnetia.spire.spireutils.docmanager.GroupAddedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The gradation tool's tables through GradationTablesDocBean: a table saved is added, read back
 * with its points, listed, and deleted; each answer is the EventModify that the tool's panel
 * (GradiationTableBasePanel) reads (against the DFE server stand-in). The panel lists a table
 * that the server adds, changing its combo box on the event thread. Needs a display.
 */
public class GradationTablesTest
{
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClassAsOperator();

    /**
     * Static, so the listener added in the first test and next() share it; next() is its only
     * reader.
     */
    private static final BlockingQueue<IDataGroup> events = new LinkedBlockingQueue<IDataGroup>();

    /** The first group of the next EventModify, as the panel reads it. */
    private static IDataGroup next() throws InterruptedException
    {
        // Waits at most 10 seconds; a timeout gives null and fails assertNotNull instead of
        // blocking the test.
        IDataGroup event = events.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals("EventModify", event.getName());
        // Resets the group's read position so that nextIDataGroup returns its first child even if
        // the group was read before.
        event.rewind();
        return event.nextIDataGroup();
    }

    @Test
    public void aTableIsSavedReadListedAndDeleted() throws Exception
    {
        GradationTablesDocBean bean = GradationTablesDocBean.getInstance();
        // Registered on the singleton and never removed, so it keeps queueing for every later
        // event.
        bean.addGroupAddedListener(new GroupAddedListener()
        {
            public void DataGroup(GroupAddedEvent e)
            {
                // Queues only the first added group of each event.
                events.add((IDataGroup) e.GetAddedGroups().get(0));
            }
        });
        GradationInfo table = new GradationInfo("Warm");
        GradationData data = new GradationData();
        GradationData.SeparationPoints cyan = new GradationData.SeparationPoints("Cyan");
        ArrayList points = new ArrayList();
        points.add(new GradationData.PointUsr(0, 0));
        points.add(new GradationData.PointUsr(50, 40));
        points.add(new GradationData.PointUsr(100, 100));
        cyan.setOriginalPoints(points);
        data.setCyanSeparation(cyan);
        table.setData(data);

        // Answered by a GradationTablesAdded group naming "Warm".
        bean.SendSaveGradationTable(table);
        IDataGroup added = next();
        assertEquals("GradationTablesAdded", added.getName());
        assertEquals("Warm", added.getStringParamValue("GradationTableName", null));

        bean.SendGetGradationTable("Warm");
        IDataGroup read = next();
        assertEquals("GradationTableData", read.getName());
        // Builds the table from the answer's "GradationTableInfo" child; isExists tells a found
        // table from a missing one.
        GradationInfo info = new GradationInfo(read.getIDataGroupByName("GradationTableInfo"));
        assertTrue(info.isExists());
        assertEquals(3, info.getData().getCyanSeparation().getOriginalPoints().size());

        bean.SendGetAllGradationTables();
        assertEquals("Warm", next().getStringParamValue("GradationTableName", null));

        bean.SendDeleteGradationTable("Warm");
        assertEquals("GradationTablesRemoved", next().getName());
        bean.SendGetGradationTable("Warm");
        // Read after the delete, the answer describes a table that does not exist.
        assertFalse(new GradationInfo(next().getIDataGroupByName("GradationTableInfo")).isExists());
    }

    /** The wait message hidden just after it shows, as an answer read at once hides it: it does not stay up. */
    @Test
    public void aWaitMessageHiddenAtOnceDoesNotStayUp() throws Exception
    {
        // Arrays let the lambdas assign values that the test thread then reads.
        final SpireColorToolDialog[] dialog = new SpireColorToolDialog[1];
        SwingUtilities.invokeAndWait(() -> dialog[0] = new SpireColorToolDialog(new JFrame()));
        // Show and hide are both called from the test thread, one right after the other.
        dialog[0].showWaitMessage("Loading data");
        dialog[0].hideWaitMessage();
        // Leaves one second for any show still pending to happen before the check.
        Thread.sleep(1000);
        final boolean[] showing = new boolean[1];
        // isShowing is read on the event thread.
        SwingUtilities.invokeAndWait(() -> showing[0] = ((Window) dialog[0].plane_msg).isShowing());
        assertFalse(showing[0]);
        SwingUtilities.invokeAndWait(() -> dialog[0].dispose());
    }

    @Test
    public void theTableListShowsAnAddedTableFromTheEventThread() throws Exception
    {
        final GradiationCard[] card = new GradiationCard[1];
        final JComboBox[] tables = new JComboBox[1];
        // Synchronized because the listener adds from whichever thread changes the model while the
        // test thread reads it.
        final List<Boolean> addedOnEdt = Collections.synchronizedList(new ArrayList<Boolean>());
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                card[0] = new GradiationCard();
                card[0].init();
                // Found by component name equal to the tablesCombo ID; null if no such combo box
                // exists, and the next line then throws.
                tables[0] = find(card[0], JComboBox.class, ColorToolIDsDefs.tablesCombo.getID());
                tables[0].getModel().addListDataListener(new ListDataListener()
                {
                    public void intervalAdded(ListDataEvent e)
                    {
                        // Records, for each item added, whether the add ran on the event thread.
                        addedOnEdt.add(Boolean.valueOf(SwingUtilities.isEventDispatchThread()));
                    }

                    public void intervalRemoved(ListDataEvent e)
                    {
                    }

                    public void contentsChanged(ListDataEvent e)
                    {
                    }
                });
            }
        });
        GradationTablesDocBean bean = GradationTablesDocBean.getInstance();
        bean.SendSaveGradationTable(new GradationInfo("Cool"));
        try
        {
            // Polls up to 200 × 50 ms, 10 seconds, until a second item appears; item 0 is whatever
            // the list held before.
            for (int i = 0; i < 200 && tables[0].getItemCount() < 2; i++)
                Thread.sleep(50);
            assertEquals("Cool", tables[0].getItemAt(1));
            // Exactly one add event, and it ran on the event thread.
            assertEquals("[true]", addedOnEdt.toString());
        }
        finally
        {
            bean.SendDeleteGradationTable("Cool");
            // Waits until the list is back to one item before closing the card.
            for (int i = 0; i < 200 && tables[0].getItemCount() > 1; i++)
                Thread.sleep(50);
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    card[0].close();
                }
            });
        }
    }

    /** The first component of the type under c with the name. */
    private static <T> T find(Container c, Class<T> type, String name)
    {
        // Depth first in component order: a child is checked before its own descendants.
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child) && name.equals(child.getName()))
                return type.cast(child);
            T found = (child instanceof Container) ? find((Container) child, type, name) : null;
            if (found != null)
                return found;
        }
        // Null when nothing under c matches.
        return null;
    }
}
