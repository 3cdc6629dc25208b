package com.obnetia.brisque.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * The wait of the start window (BStartWindow.main): FSUtilities.waitForFileCreation is true once
 * the status file appears, false when it does not appear in time.
 */
public class StartWindowWaitTest
{
    @Test
    public void waitsForTheStatusFileOrGivesUp() throws Exception
    {
        // The nanoTime suffix gives each run its own file name, so the first wait cannot find a
        // file left over from an earlier run.
        final File status = new File(System.getProperty("java.io.tmpdir"), "bstart_status_" + System.nanoTime());
        // With no file, the wait gives up after 300 ms of 50 ms polls and returns false.
        assertFalse(FSUtilities.waitForFileCreation(status.getPath(), 300, 50));
        new Thread()
        {
            public void run()
            {
                try
                {
                    // The 200 ms delay makes the file appear while the wait is already polling, so
                    // true comes from a later poll and not from a file that was already there.
                    Thread.sleep(200);
                    status.createNewFile();
                }
                catch (Exception e)
                {
                }
            }
        }.start();
        assertTrue(FSUtilities.waitForFileCreation(status.getPath(), 5000, 50));
        status.delete();
    }
}
