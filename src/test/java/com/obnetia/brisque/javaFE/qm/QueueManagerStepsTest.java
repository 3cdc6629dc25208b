/*
 * Checks the queue manager against a queue server running in a process of its own. A job ticket is
 * copied into the server's jobs folder, and the desktop side reads the server's initial properties
 * into a center before building the queue manager on it. Selecting the first waiting row must then
 * show two visible step labels next to the ticket's name and enable the Edit... button. The
 * recursive find helper reaches the table, the label and the button inside the Swing tree, and the
 * finally block stops the server whatever the outcome.
 */
package com.obnetia.brisque.javaFE.qm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.javaFE.appclient.BAppClient;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;
import com.obnetia.brisque.server.ServerProcess;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * The queue manager shows the job that the queue server (its stand-in, started as README.md
 * does, with a job ticket in its jobs folder) reports: selecting the waiting job fills the step
 * strip with the ticket's steps and enables the job ticket editor's "Edit..." button.
 */
public class QueueManagerStepsTest
{
    @Test
    public void selectedJobShowsTheStepsOfItsTicket() throws Exception
    {
        File dir = new File("target/test-servers/qserver");
        File jobs = new File(dir, "jobs");
        jobs.mkdirs();
        // REPLACE_EXISTING lets a rerun overwrite the ticket that an earlier run left in the same
        // jobs folder.
        Files.copy(new File("src/test/resources/jte/compress_hold.jt").toPath(), new File(jobs, "compress_hold.jt").toPath(),
            StandardCopyOption.REPLACE_EXISTING);
        // The process runs in dir, logs to QueueServer.log there, and gets the properties file and
        // the jobs folder as its two arguments.
        Process server = ServerProcess.start(dir, new String[0], "standin.qserver.QueueServer",
            new File("stubs/qserver/queue.properties").getAbsolutePath(), jobs.getAbsolutePath());
        try
        {
            // Polls every 200 ms; after 30 seconds waitForPort rethrows the last connection error,
            // so a server that never comes up fails the test.
            ServerProcess.waitForPort(5070, 30000);
            BCenter center = new BCenter(null);
            center.setBrisqueUser(new BrisqueUser("Macuser", "", "localhost"));
            byte[] b = (byte[])new BAppClient("localhost", "QSERVER", null).getInitialData();
            Properties p = new Properties();
            // The properties text starts after the first four bytes of the initial data, so those
            // bytes are skipped.
            p.load(new ByteArrayInputStream(b, 4, b.length - 4));
            center.updateData("QSERVER", p);

            QueueManager qm = new QueueManager();
            qm.initApp(center, new Object[0]);
            JobQueueTable waiting = (JobQueueTable)find(qm.getAppComponent(), JobQueueTable.class, null);
            assertNotNull("the waiting job", waiting);
            // The waiting table is reported as focused before its row 0, the copied ticket's job,
            // is selected.
            qm.focusGained(new FocusEvent(waiting, FocusEvent.FOCUS_GAINED));
            waiting.setRowSelectionInterval(0, 0);

            JLabel name = (JLabel)find(qm.getAppComponent(), JLabel.class, "compress_hold.jt:");
            int steps = 0;
            // The siblings of the name label form the step strip.
            Component[] strip = name.getParent().getComponents();
            for (int i = 0; i < strip.length; i++)
            {
                // The name label and hidden labels are left out, so only the shown steps are
                // counted.
                if (strip[i] instanceof JLabel && strip[i] != name && strip[i].isVisible())
                    steps++;
            }
            assertEquals("Compress and Hold", 2, steps);
            assertTrue(((AbstractButton)find(qm.getAppComponent(), AbstractButton.class, "Edit...")).isEnabled());
        }
        finally
        {
            // Runs even when an assertion fails, so no server process outlives the test.
            server.destroy();
        }
    }

    /** The first component of the class (with the text, when given) that holds a row or text. */
    private static Component find(Container c, Class cls, String text)
    {
        Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            // With no text, the match is a JobQueueTable with at least one row. With text, it is a
            // label or button whose text is exactly equal.
            if (cls.isInstance(comps[i]) && (text == null ? ((JobQueueTable)comps[i]).getRowCount() > 0
                : text.equals(comps[i] instanceof JLabel ? ((JLabel)comps[i]).getText() : ((AbstractButton)comps[i]).getText())))
                return comps[i];
            if (comps[i] instanceof Container)
            {
                // Depth first: a match inside a child container is returned before later siblings
                // are looked at.
                Component f = find((Container)comps[i], cls, text);
                if (f != null)
                    return f;
            }
        }
        return null;
    }
}
