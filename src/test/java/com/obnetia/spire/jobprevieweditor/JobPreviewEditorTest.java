package com.obnetia.spire.jobprevieweditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.jobprevieweditor.editor.JobThumbnailBean;
import com.obnetia.spire.jobprevieweditor.preview.util.ImageRotator;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import java.awt.Color;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The storage pop-up's Job Preview & Editor on a processed job, as the storage opens it
 * (JobPreviewEditorCreator, showJobsPreviewEditor with the job's names, type and id): the editor
 * reads the job's structure from the DFE server stand-in and shows a thumbnail a page; Remove on
 * every page keeps one. The stand-in renders no page images.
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
            // Remove with every page selected keeps one page: the job is not left empty
            final JobPreviewEditorApp app = (JobPreviewEditorApp) editor[0];
            SwingUtilities.invokeAndWait(() -> {
                ((JobThumbnailBean) app.m_mainJobThumbnailBean).getList().setSelectionInterval(0, 3);
                app.removeButton_actionPerformed(null);
            });
            assertEquals(1, app.m_jobEditorDoc.getMainJob().getJobStructureInfo().getTotalPagesNumber());
            SwingUtilities.invokeAndWait(() -> editor[0].dispose());
        }
        finally
        {
            server.stop();
        }
    }

    /** Rotate: a page turned by 90 or 270 degrees swaps its sides and keeps its corner pixels. */
    @Test
    public void aRotatedPageSwapsItsSides()
    {
        ImageRotator rotator = new ImageRotator();
        for (int[] size : new int[][] {{5, 2}, {2, 5}})
        {
            BufferedImage page = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
            page.setRGB(0, 0, Color.RED.getRGB());
            BufferedImage right = rotator.getRotatedImage(page, 90);
            assertEquals(size[1], right.getWidth());
            assertEquals(size[0], right.getHeight());
            assertEquals(Color.RED.getRGB(), right.getRGB(size[1] - 1, 0));
            BufferedImage left = rotator.getRotatedImage(page, 270);
            assertEquals(size[1], left.getWidth());
            assertEquals(size[0], left.getHeight());
            assertEquals(Color.RED.getRGB(), left.getRGB(0, size[0] - 1));
        }
    }

    /** Save As on a dialog made with no owner: show waits for OK and returns the name typed. */
    @Test
    public void saveAsReturnsTheNameTyped() throws Exception
    {
        SUI.setUI();
        final SaveJobDialog dialog = new SaveJobDialog();
        final String[] name = { "not returned" };
        Thread save = new Thread(() -> name[0] = dialog.show("Newsletter"));
        save.start();
        for (int i = 0; i < 100 && !dialog.isShowing(); i++)
        {
            Thread.sleep(50);
        }
        SwingUtilities.invokeAndWait(() -> {
            dialog.jobNameSTextField.setText("Newsletter 2");
            dialog.okButton_actionPerformed(null);
        });
        save.join(5000);
        assertEquals("Newsletter 2", name[0]);
        SwingUtilities.invokeAndWait(() -> dialog.dispose());
    }
}
