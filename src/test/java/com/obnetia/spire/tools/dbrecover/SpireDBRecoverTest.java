package com.obnetia.spire.tools.dbrecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.apploader.ApplicationLoader;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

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
        File logProperty = new File(getClass().getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        DfeServer server = new DfeServer(new DfeState(new File("stubs/dfe")));
        server.start(7099);
        try
        {
            ApplicationLoader.main(new String[] { "stubs/dfe/runapplication/SpireDBRecover.xml", "1033" });
            SpireDBRecover recover = null;
            for (int i = 0; i < 200 && recover == null; i++)
            {
                Thread.sleep(50);
                for (Frame f : Frame.getFrames())
                    if (f instanceof SpireDBRecover && f.isShowing())
                        recover = (SpireDBRecover) f;
            }
            assertNotNull(recover);
            ResourceBundle res = ResourceBundle.getBundle("com.obnetia.pos.tools.dbrecover.lang.DBRecoverResourceBundle");
            final AbstractButton button = (AbstractButton) find(recover, AbstractButton.class, res.getString("RECOVER"));
            assertNotNull(button);
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    button.doClick();
                }
            });
            for (int i = 0; i < 200 && !res.getString("START").equals(button.getText()); i++)
                Thread.sleep(50);
            assertEquals(res.getString("START"), button.getText());
            JTextPane information = (JTextPane) find(recover, JTextPane.class, null);
            assertEquals("2 " + res.getString("Recover_SUCCESSFULLY"), information.getText());
        }
        finally
        {
            server.stop();
        }
    }

    /** The first text pane, or button with the text, under c. */
    private static Component find(Container c, Class type, String text)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
                return child;
            Component found = (child instanceof Container) ? find((Container) child, type, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
