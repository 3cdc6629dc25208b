package com.obnetia.spire.javabase.shutdownsa;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.clickLater;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.findButton;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.showing;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.texts;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.apploader.ApplicationLoader;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import java.util.ResourceBundle;

import org.junit.Test;

/**
 * The shutdown tool as the application loader starts it (set up, given the request's
 * AdditionalParameters, shown), here in Restart mode: it asks the server what a shutdown would stop
 * and asks the user accordingly (the DFE server stand-in's process and print queues hold jobs);
 * Yes sends the shutdown, and the server's answer lets the loader close, well before the tool's
 * own time-out. The stand-in is the test's own: a shutdown without restart stops it. Started
 * without parameters (Exit mode), it waits for the server's answer too, and No lets it exit.
 */
public class ShutdownServerTest
{
    @Test
    public void restartAsksAboutTheRunningJobsAndYesShutsDown() throws Exception
    {
        SUI.setUI();
        DfeStandIn server = DfeStandIn.start();
        try
        {
            ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.javabase.shutdownsa.lang.ShutdownServerRes");
            // started without parameters, as its main starts it: it waits for the server's answer
            final boolean[] exited = { false };
            ShutdownServer plain = new ShutdownServer();
            // This loader records canClose instead of acting on it, so the test can wait for the
            // moment the tool lets it close.
            plain.setLoader(new ApplicationLoader(null, "ShutdownServer", server.port, server.port, 30)
            {
                public void canClose()
                {
                    exited[0] = true;
                }
            });
            // The loader's order: the loader and any parameters are set first, then the beans are
            // initialized, then the tool is shown.
            plain.initializeRequiredBeans();
            plain.setVisible(0, 0);
            SModalDialog asked = showing(SModalDialog.class);
            assertNotNull(asked);
            assertTrue(texts(asked), texts(asked).contains(res.getString("running_jobs_exit").replaceAll("\\s+", " ")));
            // YES_NO_TEXT[1] is No and [0] is Yes. In Exit mode No still has to end in canClose.
            clickLater(findButton(asked, SOptionPane.YES_NO_TEXT[1]));
            // The Exit-mode run must finish first, so that the next showing() finds the Restart
            // question and not this dialog.
            until(() -> exited[0]);

            final boolean[] closed = { false };
            ShutdownServer shutdown = new ShutdownServer();
            shutdown.setLoader(new ApplicationLoader(null, "ShutdownServer", server.port, server.port, 30)
            {
                public void canClose()
                {
                    closed[0] = true;
                }
            });
            IDataGroup parameters = DataDocUtils.createIDataGroup("AdditionalParameters", "");
            parameters.addIDataParam("Mode", "Restart");
            // The tool's own time-out. closed must come from the server's answer to the shutdown,
            // well within these 20000, not from this time running out.
            parameters.addIDataParam("ActionLimitationTimeout", 20000);
            // Parameters go in before initializeRequiredBeans, as the loader gives them.
            shutdown.setParameters(parameters);
            shutdown.initializeRequiredBeans();
            shutdown.setVisible(0, 0);

            SModalDialog question = showing(SModalDialog.class);
            assertNotNull(question);
            String text = texts(question);
            assertTrue(text, text.contains(res.getString("running_jobs_restart").replaceAll("\\s+", " ")));
            clickLater(findButton(question, SOptionPane.YES_NO_TEXT[0]));
            until(() -> closed[0]);
        }
        finally
        {
            // Stopped in finally so that a failed assert does not leave the server running into
            // later tests.
            server.stop();
        }
    }
}
