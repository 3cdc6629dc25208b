package com.obnetia.spire.jobprevieweditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.jobprevieweditor.editor.JobThumbnailBean;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import javax.swing.JFrame;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The storage pop-up's Job Preview & Editor on a processed job, as the storage opens it
 * (JobPreviewEditorCreator, showJobsPreviewEditor with the job's names, type and id): the editor
 * reads the job's structure from the DFE server stand-in and shows a thumbnail a page. The stand-in
 * renders no page images.
 */
public class JobPreviewEditorTest
{
    @Test
    public void theEditorShowsThePagesOfTheJob() throws Exception
    {
        SUI.setUI();
        DfeStandIn server = DfeStandIn.start();
        try
        {
            DfeStandIn.loginAsOperator();
            final JFrame frame = new JFrame();
            frame.setSize(1000, 800);
            final JobPreviewEditor[] editor = new JobPreviewEditor[1];
            SwingUtilities.invokeAndWait(() -> editor[0] = JobPreviewEditorCreator.getEditor(frame));
            // jobs.xml: job 1, Newsletter.pdf, a processed job (JobDataType 16) of 4 pages
            SwingUtilities.invokeLater(() -> editor[0].showJobsPreviewEditor("Newsletter", 1, "Newsletter.pdf", "Newsletter.pdf", 1, 1));

            ListModel pages = ((JobThumbnailBean) editor[0].m_mainJobThumbnailBean).getList().getModel();
            for (int i = 0; i < 200 && !(editor[0].isShowing() && pages.getSize() > 0); i++)
            {
                Thread.sleep(50);
            }
            assertTrue(editor[0].getTitle().endsWith("Newsletter.pdf"));
            assertEquals(4, pages.getSize());
            SwingUtilities.invokeAndWait(() -> editor[0].dispose());
        }
        finally
        {
            server.stop();
        }
    }
}
