package com.obnetia.spire.administration.administrationapp;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.clickLater;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.showing;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static org.junit.Assert.assertNotNull;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.spireutils.apploader.ApplicationLoader;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import org.junit.Test;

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
        // The look and feel is set before the wizard is built.
        SUI.setUI();
        DfeStandIn server = DfeStandIn.start();
        try
        {
            final boolean[] closed = { false };
            FirstTimeConfigApp app = new FirstTimeConfigApp();
            app.setLoader(new ApplicationLoader(null, "FirstTimeConfigApp", server.port, server.port, 30)
            {
                public void canClose()
                {
                    closed[0] = true;
                }
            });
            app.initFirstTimeApplication();

            ConfigurationDialog wizard = showing(ConfigurationDialog.class);
            assertNotNull(wizard);
            AdministrationDocBean administration = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
            // The server's settings must reach the bean while the wizard is still open.
            until(() -> administration.isAllReady());

            // Clicked later so the test thread is free to wait for the close.
            clickLater(wizard.cancelButton);
            until(() -> closed[0]);
        }
        finally
        {
            server.stop();
        }
    }
}
