package com.obnetia.brisque.server.feAgents;

import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.common.licensedlg.LicenseDialog;

import java.awt.GraphicsEnvironment;
import java.awt.Window;

import org.junit.Assume;
import org.junit.Test;

/**
 * The servers' launcher checks the licence first: without it (the licence stand-in always
 * refuses) it shows the licence dialog and starts no service.
 */
public class MainLicenseTest
{
    @Test
    public void stopsAtTheLicenceDialog() throws Exception
    {
        // The dialog needs a display, so the test is skipped when headless.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        Thread main = new Thread()
        {
            public void run()
            {
                Main.main(new String[0]);
            }
        };
        // As a daemon, the launcher blocked at the dialog does not keep the JVM alive after the
        // test.
        main.setDaemon(true);
        main.start();
        boolean shown = false;
        // Polls up to 200 × 100 ms = 20 s.
        for (int i = 0; i < 200 && !shown; i++)
        {
            Thread.sleep(100);
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++)
            {
                shown |= windows[j] instanceof LicenseDialog && windows[j].isShowing();
            }
        }
        assertTrue(shown);
        // The launcher must still be blocked at the dialog, not finished.
        assertTrue(main.isAlive());
    }
}
