package com.obnetia.spire.tools.dbrecover;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.findButton;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obnetia.spire.spireutils.apploader.ApplicationLoader;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The database recovery as the application loader starts it from the server's request file
 * (stubs/dfe/runapplication/SpireDBRecover.xml, the DFE server stand-in on localhost:7099): the
 * check finds a corrupt database, so the window asks; its Recover repairs it and tells how many of
 * its jobs were resubmitted (stubs/dfe/databases.txt: two), and offers to start the workspace.
 * (Start and Cancel end the process.) Needs a display.
 */
public class SpireDBRecoverTest
{
    @Test
    public void recoverTellsTheResubmittedJobs() throws Exception
    {
        // A fixed port, not a free one, because the request file points the loader at
        // localhost:7099.
        DfeStandIn server = DfeStandIn.startOn(7099);
        try
        {
            ApplicationLoader.main(new String[] { "stubs/dfe/runapplication/SpireDBRecover.xml", "1033" });
            SpireDBRecover recover = showing(SpireDBRecover.class);
            assertNotNull(recover);
            ResourceBundle res = ResourceBundle.getBundle("com.obnetia.pos.tools.dbrecover.lang.DBRecoverResourceBundle");
            final AbstractButton button = findButton(recover, res.getString("RECOVER"));
            assertNotNull(button);
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    // Clicked on the event dispatch thread, as a user's click would be.
                    button.doClick();
                }
            });
            // The label turns to Start only after the click returns. This polls up to 200 × 50 ms
            // = 10 s; if it never turns, the assert below shows the label it has.
            for (int i = 0; i < 200 && !res.getString("START").equals(button.getText()); i++)
                Thread.sleep(50);
            assertEquals(res.getString("START"), button.getText());
            JTextPane information = find(recover, JTextPane.class);
            // The 2 is the number of resubmitted jobs that stubs/dfe/databases.txt gives.
            assertEquals("2 " + res.getString("Recover_SUCCESSFULLY"), information.getText());
        }
        finally
        {
            // In finally, so the port is free for the next test even when an assertion fails.
            server.stop();
        }
    }
}
