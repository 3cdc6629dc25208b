package com.obnetia.spire.administration.administrationapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.apploader.ApplicationLoader;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Window;
import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The first-time configuration wizard as the application loader starts it: it opens once the DFE
 * server stand-in's configuration is all ready, the server's administration settings reach it
 * while it is open, and its Cancel closes it and tells the loader.
 */
public class FirstTimeConfigAppTest
{
    @Test
    public void theOpenWizardGetsTheServersSettings() throws Exception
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
            FirstTimeConfigApp app = new FirstTimeConfigApp();
            app.setLoader(new ApplicationLoader(null, "FirstTimeConfigApp", port, port, 30)
            {
                public void canClose()
                {
                    closed[0] = true;
                }
            });
            app.initFirstTimeApplication();

            ConfigurationDialog dialog = null;
            for (int i = 0; i < 200 && dialog == null; i++)
            {
                Thread.sleep(50);
                for (Window w : Window.getWindows())
                {
                    if (w instanceof ConfigurationDialog && w.isShowing())
                        dialog = (ConfigurationDialog) w;
                }
            }
            assertNotNull(dialog);
            AdministrationDocBean administration = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
            for (int i = 0; i < 100 && !administration.isAllReady(); i++)
            {
                Thread.sleep(50);
            }
            assertTrue(administration.isAllReady());

            final ConfigurationDialog wizard = dialog;
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    wizard.cancelButton.doClick();
                }
            });
            for (int i = 0; i < 100 && !closed[0]; i++)
            {
                Thread.sleep(50);
            }
            assertTrue(closed[0]);
        }
        finally
        {
            server.stop();
        }
    }
}
