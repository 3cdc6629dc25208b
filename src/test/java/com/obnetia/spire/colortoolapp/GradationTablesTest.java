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

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The gradation tool's tables through GradationTablesDocBean: a table saved is added, read back
 * with its points, listed, and deleted; each answer is the EventModify that the tool's panel
 * (GradiationTableBasePanel) reads (against the DFE server stand-in).
 */
public class GradationTablesTest
{
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClassAsOperator();

    private static final BlockingQueue<IDataGroup> events = new LinkedBlockingQueue<IDataGroup>();

    /** The first group of the next EventModify, as the panel reads it. */
    private static IDataGroup next() throws InterruptedException
    {
        // Null after 10 seconds fails the test instead of blocking it.
        IDataGroup event = events.poll(10, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals("EventModify", event.getName());
        // Rewound so nextIDataGroup gives the first group.
        event.rewind();
        return event.nextIDataGroup();
    }

    @Test
    public void aTableIsSavedReadListedAndDeleted() throws Exception
    {
        GradationTablesDocBean bean = GradationTablesDocBean.getInstance();
        // Registered before any send, so no answer is missed.
        bean.addGroupAddedListener(new GroupAddedListener()
        {
            public void DataGroup(GroupAddedEvent e)
            {
                // Only the first added group is queued; each answer is read as one EventModify.
                events.add((IDataGroup) e.GetAddedGroups().get(0));
            }
        });
        GradationInfo table = new GradationInfo("Warm");
        GradationData data = new GradationData();
        GradationData.SeparationPoints cyan = new GradationData.SeparationPoints("Cyan");
        ArrayList points = new ArrayList();
        // Three points, (0, 0), (50, 40) and (100, 100), all of which must come back when the
        // table is read.
        points.add(new GradationData.PointUsr(0, 0));
        points.add(new GradationData.PointUsr(50, 40));
        points.add(new GradationData.PointUsr(100, 100));
        cyan.setOriginalPoints(points);
        data.setCyanSeparation(cyan);
        table.setData(data);

        // Each send is answered by exactly one event, read in order by next().
        bean.SendSaveGradationTable(table);
        IDataGroup added = next();
        assertEquals("GradationTablesAdded", added.getName());
        assertEquals("Warm", added.getStringParamValue("GradationTableName", null));

        bean.SendGetGradationTable("Warm");
        IDataGroup read = next();
        assertEquals("GradationTableData", read.getName());
        GradationInfo info = new GradationInfo(read.getIDataGroupByName("GradationTableInfo"));
        assertTrue(info.isExists());
        assertEquals(3, info.getData().getCyanSeparation().getOriginalPoints().size());

        bean.SendGetAllGradationTables();
        assertEquals("Warm", next().getStringParamValue("GradationTableName", null));

        bean.SendDeleteGradationTable("Warm");
        assertEquals("GradationTablesRemoved", next().getName());
        bean.SendGetGradationTable("Warm");
        // After the delete, a get is still answered, with a table info that no longer exists.
        assertFalse(new GradationInfo(next().getIDataGroupByName("GradationTableInfo")).isExists());
    }
}
