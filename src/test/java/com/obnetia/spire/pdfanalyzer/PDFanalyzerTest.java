package com.obnetia.spire.pdfanalyzer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The storage pop-up's PDF Analyzer on a storage job, as StorageBase opens it: its Run asks the
 * server for the report, and the server's answer (the DFE server stand-in analyses nothing: the
 * report cannot be generated) reaches the window as the analyzer's own message, after which the
 * analyzer closes. Needs a display.
 */
public class PDFanalyzerTest
{
    @Test
    public void theServersAnswerReachesTheWindow() throws Exception
    {
        SUI.setUI();
        File logProperty = new File(getClass().getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        DfeServer server = new DfeServer(new DfeState(new File("stubs/dfe")));
        String port = String.valueOf(server.start(0));
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
        try
        {
            QueueDocBean queues = (QueueDocBean) DocManager.GetDocBean("QUEUE");
            IDataGroup job = null;
            for (int i = 0; i < 100 && (job = queues.getJobInfo("Storage", 1)) == null; i++)
                Thread.sleep(50);
            assertNotNull(job);
            final PDFanalyzer analyzer = new PDFanalyzer(new JFrame(), job.GetParamByRelPath("JobDisplayName").getStringValue(),
                job.GetParamByRelPath("JTName").getStringValue(), 1, job.getIDataGroupByName("Cookie"));
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    analyzer.show();
                }
            });
            for (int i = 0; i < 100 && !analyzer.isShowing(); i++)
                Thread.sleep(50);
            click(analyzer, PDFanalyzer.res.getString("Run"));

            SModalDialog message = null;
            for (int i = 0; i < 200 && message == null; i++)
            {
                Thread.sleep(50);
                for (Window w : Window.getWindows())
                    if (w instanceof SModalDialog && w.isShowing())
                        message = (SModalDialog) w;
            }
            assertNotNull(message);
            String text = texts(message);
            assertTrue(text, text.contains(PDFanalyzer.res.getString("_report_cannot_be_generated_corrupt").replaceAll("\\s+", " ")));
            click(message, SOptionPane.DEFAULT_TEXT[0]);
            for (int i = 0; i < 100 && analyzer.isDisplayable(); i++)
                Thread.sleep(50);
            assertFalse(analyzer.isDisplayable());
        }
        finally
        {
            server.stop();
        }
    }

    private static void click(Container c, String text)
    {
        final AbstractButton button = find(c, text);
        assertNotNull(text, button);
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                button.doClick();
            }
        });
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

    /** The texts of the labels under c, a line (the message panel wraps long text) a space. */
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
        return texts.replaceAll("\\s+", " ");
    }
}
