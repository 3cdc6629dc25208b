package com.obnetia.spire.javabase.shutdownsa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.apploader.ApplicationLoader;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The shutdown tool as the application loader starts it (set up, given the request's
 * AdditionalParameters, shown), here in Restart mode: it asks the server what a shutdown would stop
 * and asks the user accordingly (the DFE server stand-in's process and print queues hold jobs);
 * Yes sends the shutdown, and the server's answer lets the loader close, well before the tool's
 * own time-out. The stand-in is the test's own: a shutdown without restart stops it.
 */
public class ShutdownServerTest
{
    @Test
    public void restartAsksAboutTheRunningJobsAndYesShutsDown() throws Exception
    {
        SUI.setUI();
        File logProperty = new File(getClass().getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        DfeServer server = new DfeServer(new DfeState(new File("stubs/dfe")));
        int port = server.start(0);
        ApplicationInfo.getInstance().setValue("SENDER_PORT", String.valueOf(port));
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", String.valueOf(port));
        try
        {
            final boolean[] closed = { false };
            ShutdownServer shutdown = new ShutdownServer();
            shutdown.setLoader(new ApplicationLoader(null, "ShutdownServer", port, port, 30)
            {
                public void canClose()
                {
                    closed[0] = true;
                }
            });
            IDataGroup parameters = DataDocUtils.createIDataGroup("AdditionalParameters", "");
            parameters.addIDataParam("Mode", "Restart");
            parameters.addIDataParam("ActionLimitationTimeout", 20000);
            shutdown.setParameters(parameters);
            shutdown.initializeRequiredBeans();
            shutdown.setVisible(0, 0);

            SModalDialog question = null;
            for (int i = 0; i < 200 && question == null; i++)
            {
                Thread.sleep(50);
                for (Window w : Window.getWindows())
                    if (w instanceof SModalDialog && w.isShowing())
                        question = (SModalDialog) w;
            }
            assertNotNull(question);
            ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.javabase.shutdownsa.lang.ShutdownServerRes");
            String text = texts(question).replaceAll("\\s+", " ");
            assertTrue(text, text.contains(res.getString("running_jobs_restart").replaceAll("\\s+", " ")));
            final AbstractButton yes = find(question, SOptionPane.YES_NO_TEXT[0]);
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    yes.doClick();
                }
            });
            for (int i = 0; i < 200 && !closed[0]; i++)
                Thread.sleep(50);
            assertTrue(closed[0]);
        }
        finally
        {
            server.stop();
        }
    }

    private static String texts(Container c)
    {
        String texts = "";
        for (Component child : c.getComponents())
        {
            if (child instanceof JLabel)
                texts += ((JLabel) child).getText() + " ";
            if (child instanceof Container)
                texts += texts((Container) child);
        }
        return texts;
    }

    private static AbstractButton find(Container c, String text)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            AbstractButton found = (child instanceof Container) ? find((Container) child, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
