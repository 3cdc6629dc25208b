package com.obnetia.spire.pdfanalyzer;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.clickLater;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.findButton;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.showing;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.texts;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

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
        DfeStandIn server = DfeStandIn.start();
        try
        {
            QueueDocBean queues = (QueueDocBean) DocManager.GetDocBean("QUEUE");
            IDataGroup job = null;
            // getJobInfo stays null until the queue doc bean holds the job; after up to 100 polls
            // of 50 ms, assertNotNull below reports a job that never came.
            for (int i = 0; i < 100 && (job = queues.getJobInfo("Storage", 1)) == null; i++)
                Thread.sleep(50);
            assertNotNull(job);
            // JobDisplayName and JTName are read as strings from the job group, and its Cookie
            // group is passed on as it is.
            final PDFanalyzer analyzer = new PDFanalyzer(new JFrame(), job.GetParamByRelPath("JobDisplayName").getStringValue(),
                job.GetParamByRelPath("JTName").getStringValue(), 1, job.getIDataGroupByName("Cookie"));
            // show is posted to the event thread, and the test thread then polls isShowing up to
            // 100 times at 50 ms.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    analyzer.show();
                }
            });
            for (int i = 0; i < 100 && !analyzer.isShowing(); i++)
                Thread.sleep(50);
            // The button is found by its resource text, so the lookup follows the Run string in
            // the analyzer's resources.
            clickLater(findButton(analyzer, PDFanalyzer.res.getString("Run")));

            SModalDialog message = showing(SModalDialog.class);
            assertNotNull(message);
            String text = texts(message);
            // The collected text is the assertion's message, so a failure shows what the dialog
            // said.
            assertTrue(text, text.contains(PDFanalyzer.res.getString("_report_cannot_be_generated_corrupt").replaceAll("\\s+", " ")));
            clickLater(findButton(message, SOptionPane.DEFAULT_TEXT[0]));
            // isDisplayable turns false once the analyzer is disposed, which is how the close
            // after the message is seen.
            until(() -> !analyzer.isDisplayable());
        }
        finally
        {
            server.stop();
        }
    }
}
