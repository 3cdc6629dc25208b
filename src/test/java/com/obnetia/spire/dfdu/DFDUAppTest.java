package com.obnetia.spire.dfdu;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.clickLater;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.showing;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.dfdu.ui.common.ConfigurationDialog;
import com.obnetia.spire.dfdu.ui.panels.WelcomePanel;
import com.obnetia.spire.javabase.guiutils.SModalDialog;

import java.util.ResourceBundle;

import javax.swing.AbstractButton;

import org.junit.Test;

/**
 * DFDUApp, the printer's firmware upgrade utility: it opens its wizard (without its steps, whose
 * list is a hidden sheet); the work of its first step (WelcomePanel in that wizard) asks the
 * firmware library for the printer's versions through the wizard's engine, and with no printer
 * attached (the library's stand-in) it tells so and does not go on. Needs a display.
 */
public class DFDUAppTest
{
    @Test
    public void withNoPrinterTheWelcomeStepStops() throws Exception
    {
        // main runs on its own thread so that the test thread stays free to look for the wizard
        // that main opens.
        Thread start = new Thread()
        {
            public void run()
            {
                DFDUApp.main(new String[0]);
            }
        };
        // A daemon thread, so a main still running after the test cannot keep the JVM alive.
        start.setDaemon(true);
        start.start();
        final ConfigurationDialog wizard = showing(ConfigurationDialog.class);
        assertNotNull(wizard);
        final ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.dfdu.lang.DFDURes");
        assertTrue(wizard.getTitle().equals(res.getString("DeviceFirmwareDownload_")));

        // A fresh WelcomePanel over the wizard that is showing, so canLeave runs that step's work
        // directly.
        final WelcomePanel welcome = new WelcomePanel(wizard);
        // Holds canLeave's result, or the exception it threw. It is a one-element array because
        // the anonymous thread can only write through a final local.
        final Object[] left = new Object[1];
        // canLeave is called off the test thread because the test has to stay free to find and
        // dismiss the message the step shows.
        Thread next = new Thread()
        {
            public void run()
            {
                try
                {
                    left[0] = welcome.canLeave(true);
                }
                catch (Exception refused)
                {
                    left[0] = refused;
                }
            }
        };
        next.start();
        SModalDialog message = showing(SModalDialog.class);
        assertNotNull(message);
        String text = texts(message);
        // the library's "can't access the printer's firmware information" code, in either of the
        // forms that the step reads it
        assertTrue(text, text.contains(res.getString("DFDU_E2_").replaceAll("\\s+", " "))
            || text.contains(res.getString("SPD_E1_")));
        clickLater(find(message, AbstractButton.class));
        // The wait is bounded at 10 s so that a canLeave that never returns cannot hang the test.
        // In that case left[0] stays null and the assert below fails.
        next.join(10000);
        // This passes for false or for an exception. The not-null check rules out a canLeave that
        // is still running.
        assertFalse(Boolean.TRUE.equals(left[0]));
        assertNotNull(left[0]);
    }
}
