package com.obnetia.brisque.javaFE.rpa.raster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.findButton;

import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.operations.psPreviewDlg.PSPreviewPropertiesPanel;
import com.obnetia.brisque.javaFE.rpa.PreviewImagePanel;
import com.obnetia.brisque.javaFE.rpa.PreviewPlugIn;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import org.junit.Test;

/**
 * The raster preview's colour pick measures the screen: every dot's nearest neighbour gives the
 * average screen distance, the pair nearest that average gives the angle, and the bar shows the
 * mesh along it. Four dots of 5 x 3 pixels (a pixel a millimetre): a diagonal pair 7.07 apart, a
 * dot 10 right of the second and the last dot found 20 right of that one. Counted, the last dot
 * lifts the average so that the pair 10 apart is measured (90 degrees, along the row), and the
 * mesh along the row is 25.4 / ((10 + 10 + 20) / 3).
 */
public class ScreenMeshRulesTest
{
    @Test
    public void theLastDotCountsInTheScreenMesh()
    {
        PreviewPlugIn.bCenter = new BCenter(null);
        PreviewPlugIn.bCenter.updateData("Preferences", null);
        BufferedImage image = new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 60, 30);
        g.setColor(Color.black);
        int[][] centres = {{10, 10}, {15, 15}, {25, 15}, {45, 15}};
        for (int i = 0; i < centres.length; i++)
        {
            g.fillRect(centres[i][0] - 2, centres[i][1] - 1, 5, 3);
        }
        RasterPreview_impl preview = new RasterPreview_impl()
        {
            {
                initialRect = new Rectangle2D.Double(0, 0, 60, 30);
            }
        };
        preview.setImagePanel(new PreviewImagePanel(image, null));
        preview.colorPickRec = new Rectangle(0, 0, 60, 30);
        preview.measurementsBar = new RasterMeasurementsBar();
        preview.measurementsBar.setBarMode(RasterMeasurementsBar.COLOR_MODE, 0);

        // a light tint (above 165): the dots are the inked pixels
        new SciJobRasterPreview(preview).findMeshAndAngle(200);

        assertEquals(90.0, shown(preview.measurementsBar, RasterMeasurementsBar.ValuePanel.ANGLE), 1e-4);
        assertEquals(25.4 / ((10 + 10 + 20) / 3.0),
                shown(preview.measurementsBar, RasterMeasurementsBar.ValuePanel.MESH), 1e-4);
    }

    /** The PS preview palette's HiRes Handling, confirmed before the preview sent its parameters. */
    @Test(timeout = 30000)
    public void hiResHandlingConfirmedBeforeTheParametersCameThrowsNothing() throws Exception
    {
        PreviewPlugIn.bCenter = new BCenter(null);
        final AbstractButton hiRes = findButton(new PSPreviewPropertiesPanel(), "HiRes Handling...");
        final Throwable[] thrown = new Throwable[1];
        Thread click = new Thread()
        {
            public void run()
            {
                try
                {
                    hiRes.doClick();
                }
                catch (Throwable t)
                {
                    thrown[0] = t;
                }
            }
        };
        click.start();
        AbstractButton ok = null;
        while (ok == null)
        {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof JDialog && "HiRes Handling".equals(((JDialog)w).getTitle()))
                    ok = findButton((JDialog)w, "OK");
        }
        ok.doClick();
        click.join();
        assertNull(thrown[0]);
    }

    /** A mesh below a thousandth is shown in plain digits, cut after the fifth decimal. */
    @Test
    public void aSmallMeshIsShownInPlainDigits()
    {
        RasterMeasurementsBar bar = new RasterMeasurementsBar();
        bar.setBarMode(RasterMeasurementsBar.COLOR_MODE, 0);
        bar.setMesh(0.000123456789);

        assertEquals(0.00012, shown(bar, RasterMeasurementsBar.ValuePanel.MESH), 1e-12);
    }

    /**
     * Save As on a new job whose file chooser the user cancels saves nothing, and says so: closing
     * the preview with Save then keeps it open with its changes.
     */
    @Test
    public void cancelledSaveAsOfANewJobSavesNothing()
    {
        PreviewPlugIn.bCenter = new BCenter(null);
        RasterPreview_impl preview = new RasterPreview_impl()
        {
            {
                fc = new BFileChooser()
                {
                    public int showSaveDialog(Component parent)
                    {
                        return JFileChooser.CANCEL_OPTION;
                    }
                };
            }
        };
        preview.jobData = new JobData();
        preview.jobData.setFileName("");
        preview.jobData.addLayout(new LayoutData());

        assertFalse("nothing saved", preview.onFileSaveAs());
        assertEquals("", preview.jobData.getFileName());
    }

    /** The value that the bar shows for the panel of that type (its tooltip is "Name = value"). */
    private static double shown(RasterMeasurementsBar bar, int type)
    {
        Component[] c = bar.getComponents();
        for (int i = 0; i < c.length; i++)
        {
            if (c[i] instanceof RasterMeasurementsBar.ValuePanel
                    && ((RasterMeasurementsBar.ValuePanel) c[i]).type == type)
            {
                String text = ((RasterMeasurementsBar.ValuePanel) c[i]).getToolTipText(null);
                return Double.parseDouble(text.substring(text.indexOf('=') + 1));
            }
        }
        return Double.NaN;
    }
}
