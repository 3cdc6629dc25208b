package com.obnetia.brisque.javaFE.appclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Properties;

import org.junit.Test;

/**
 * The desktop's queues as the queue server's messages change them (BCenter.updateData): a job's
 * state puts it in its queue, a queue keeps its jobs by priority (the done and failed queues by
 * time), a finished state takes the job out, a priority change moves it, and a device shows
 * active while it has a job in the running queue.
 */
public class QueueUpdateRulesTest
{
    /**
     * Reads the array as key, value, key, value. An odd length throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Properties message(String[] keysAndValues)
    {
        Properties p = new Properties();
        for (int i = 0; i < keysAndValues.length; i += 2)
        {
            p.setProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return p;
    }

    /**
     * Gives the job names of one queue in queue order, separated by spaces. An empty queue gives
     * "".
     */
    private static String names(Jobs jobs, int queue)
    {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < jobs.getJobCount(queue); i++)
        {
            sb.append(jobs.getJobQueue(queue).getJob(i).getName()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void statesMoveJobsBetweenQueuesInTheirOrder()
    {
        BCenter center = new BCenter(null);
        // Both times are above the int range (2147483647), so their order only holds if they are
        // read as long values.
        center.updateData("QueueServer", message(new String[] {"mt", "9", "d.count", "1", "d.1.name", "cpu", "d.1.up", "1",
            "j.count", "3", "j.1.filename", "/jobs/a", "j.1.state", "5", "j.1.priority", "20", "j.1.device", "cpu",
            "j.2.filename", "/jobs/b", "j.2.state", "5", "j.2.priority", "10", "j.2.device", "cpu",
            "j.3.filename", "/jobs/old", "j.3.state", "1", "j.3.time", "3900000000"}));
        Jobs jobs = center.getJobs();
        // A lower priority number goes first: b (10) comes before a (20).
        assertEquals("b a", names(jobs, 0));
        assertEquals("old", names(jobs, 4));
        // cpu has status 2 while its jobs are in queue 0, and drops to 1 once none of its jobs is
        // left there.
        assertEquals(2, center.getDevices().getStatus("cpu"));

        // a's state 3 moves it to queue 1, c comes new into queue 0 between the others' priorities,
        // b's state 10 takes it out; a done job earlier than old goes before it
        center.updateData("QueueServer", message(new String[] {"mt", "0", "j.count", "4",
            "j.1.filename", "/jobs/a", "j.1.state", "3",
            "j.2.filename", "/jobs/c", "j.2.state", "5", "j.2.priority", "15", "j.2.device", "other",
            "j.3.filename", "/jobs/b", "j.3.state", "10",
            "j.4.filename", "/jobs/new", "j.4.state", "13", "j.4.time", "3800000000"}));
        assertEquals("c", names(jobs, 0));
        assertEquals("a", names(jobs, 1));
        // new's time (3800000000) is earlier than old's (3900000000), so new comes first.
        assertEquals("new old", names(jobs, 4));
        assertNull(jobs.getJob("/jobs/b"));
        assertEquals("no job of cpu runs", 1, center.getDevices().getStatus("cpu"));

        center.updateData("QueueServer", message(new String[] {"mt", "0", "j.count", "1",
            "j.1.filename", "/jobs/d", "j.1.state", "5", "j.1.priority", "30"}));
        // This message carries only the new priority. d stays in queue 0 and moves to 5, which
        // puts it ahead of c's 15.
        center.updateData("QueueServer", message(new String[] {"mt", "1", "j.count", "1",
            "j.1.filename", "/jobs/d", "j.1.priority", "5"}));
        assertEquals("d c", names(jobs, 0));
    }
}
