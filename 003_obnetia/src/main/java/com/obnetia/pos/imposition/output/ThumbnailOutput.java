package com.obnetia.pos.imposition.output;

import com.obnetia.pos.imposition.Flat;
import com.obnetia.pos.imposition.ImpositionStatus;
import com.obnetia.pos.imposition.Layout;
import com.obnetia.pos.imposition.OrientationType;
import com.obnetia.pos.imposition.Page;
import com.obnetia.pos.imposition.Signature;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Draws the flats of the first signature side by side, each in half the thumbnail width.
 */
public class ThumbnailOutput implements ImpositionOutputWriter
{
    static final int FLAT_FIX_MARGIN = 10;

    /**
     * Creates a PNG thumbnail image of the flats of the first signature of the given layout
     * and saves it to the layout's output path.
     */
    public ImpositionStatus fillImpOutput(Layout l)
    {
        try
        {
            //fit in two flats into the screen
            boolean overLimit = false;
            int thumbnailWidth = l.getThumbnailDim().width;
            int thumbnailHeight = l.getThumbnailDim().height;

            BufferedImage thumnailBufferImage = new BufferedImage(thumbnailWidth, thumbnailHeight, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2D = thumnailBufferImage.createGraphics();
            g2D.setColor(Color.white);
            g2D.fillRect(0, 0, thumbnailWidth, thumbnailHeight); //fill the whole thumbnail image

            //fill out the Paper
            double flatWidthScale = ((double) thumbnailWidth * 0.5 - FLAT_FIX_MARGIN * 2) / Math.max(l.getPaperSize()[0], l.getRequiredPaperSize()[0]);
            // Integer arithmetic happens before the division, but the divisor is a double so the
            // result stays fractional.
            double flatHeightScale = (thumbnailHeight - FLAT_FIX_MARGIN * 2) / Math.max(l.getPaperSize()[1], l.getRequiredPaperSize()[1]);
            //takes the minimum scaling factor, we want every flat to be displayed properly
            double flatScale = StrictMath.min(flatWidthScale, flatHeightScale);
            double scaledPaperSizeWidth = l.getPaperSize()[0] * flatScale;
            double scaledPaperSizeHeight = l.getPaperSize()[1] * flatScale;
            //to suit every flat, becomes a scaling factor only for the imposition Display
            double maxScaledPaperSizeWidth = StrictMath.max(l.getPaperSize()[0], l.getRequiredPaperSize()[0]) * flatScale;

            //for now assume we have only 1 signature
            //step one: paint multiple flats one by one
            Signature signatures = l.getSignatures()[0];
            //for each flat.
            for (int flatSide = 0; flatSide < signatures.getFlats().length; flatSide++)
            {
                Flat flat = signatures.getFlats()[flatSide];

                // Flats are stepped by the widest scaled paper plus two margins, so flat 1 starts
                // at 10 + w + 20.
                double flatOffsetX =  FLAT_FIX_MARGIN +  flatSide * (maxScaledPaperSizeWidth + FLAT_FIX_MARGIN * 2);
                double flatOffsetY = FLAT_FIX_MARGIN; //for now assume no Y-offset, so all flats on the same level

                //highlight the paper if it is smaller than the required paper size
                if ((l.getPaperSize()[0] < l.getRequiredPaperSize()[0] && StrictMath.abs(l.getRequiredPaperSize()[0]-l.getPaperSize()[0])>0.0014) ||
                    (l.getPaperSize()[1] < l.getRequiredPaperSize()[1] && StrictMath.abs(l.getRequiredPaperSize()[1]-l.getPaperSize()[1])>0.0014))
                {
                    g2D.setColor(Color.yellow);
                    g2D.fill(new Rectangle2D.Double(flatOffsetX, FLAT_FIX_MARGIN, scaledPaperSizeWidth, scaledPaperSizeHeight));
                    // Once set, overLimit stays true, so every later flat also gets the green
                    // border.
                    overLimit = true;
                }

                //fill out the Pages
                Page[][] pages = flat.getPages();
                //the trim size of the first page is used for every page of the flat
                double scaledPageWidth = pages[0][0].getTrim()[0] * flatScale;
                double scaledPageHeight = pages[0][0].getTrim()[1] * flatScale;

                //for each page.
                for (int row = 0; row < pages.length; row++)
                {
                    for (int col = 0; col < pages[row].length; col++)
                    {
                        Page page = pages[row][col];

                        //calculate the scaled page offsets
                        //scaled page offset = global flat offset + page offset.  note that page offset is relative to the flat's top left corner
                        double scaledPageOffsetX = flatOffsetX + page.getPgOffset()[0] * flatScale;
                        // Vertical offset uses the fixed margin because all flats share one row.
                        double scaledPageOffsetY = FLAT_FIX_MARGIN + page.getPgOffset()[1] * flatScale;

                        //draw the page box
                        g2D.setColor(Color.black);
                        g2D.draw(new Rectangle2D.Double(scaledPageOffsetX, scaledPageOffsetY, scaledPageWidth, scaledPageHeight));

                        //draw the page number
                        float RUnitNumOffsetX = (float) (scaledPageOffsetX + scaledPageWidth / 2);
                        float RUnitNumOffsetY = (float) (scaledPageOffsetY + scaledPageHeight / 2);

                        //scale the font size by the screen resolution relative to 72 dpi
                        int screenRes = Toolkit.getDefaultToolkit().getScreenResolution();
                        //set the font so that it is at one third of the minimum length of the g2D
                        double minLength = StrictMath.min(scaledPageWidth, scaledPageHeight);
                        // Font is a third of the shorter page side, scaled by screen dpi over 72;
                        // a 60-unit side at 96 dpi gives 27.
                        int fontSize = (int)StrictMath.round((minLength / (double) 3) * (double) screenRes / 72.0);
                        Font font = new Font("Ariel", Font.PLAIN, fontSize);
                        String strRUnitNum = String.valueOf(page.getPageNum());
                        g2D.setFont(font);

                        //draw the page number so that it is horizontally centered on the page
                        //need to get the string width in order to accomplish this
                        int RUnitXPosition = (int)(RUnitNumOffsetX - g2D.getFontMetrics().stringWidth(strRUnitNum) / 2);
                        g2D.drawString(strRUnitNum, RUnitXPosition, RUnitNumOffsetY);

                        //draw the head direction icon
                        HeadDirectionIcon headDirection = null;
                        OrientationType pageOrientation = page.getOrientation();
                        if (pageOrientation == OrientationType.UP)
                            headDirection = HeadDirectionIcon.UP;
                        else if (pageOrientation == OrientationType.DOWN)
                            headDirection = HeadDirectionIcon.DOWN;
                        else if (pageOrientation == OrientationType.LEFT)
                            headDirection = HeadDirectionIcon.LEFT;
                        else if (pageOrientation == OrientationType.RIGHT)
                            headDirection = HeadDirectionIcon.RIGHT;
                        else
                            throw new IllegalArgumentException();

                        //calculate size of the icon to be drawn
                        double headDirectionIconSize = StrictMath.min(scaledPageWidth / (double) 3 - 2, scaledPageHeight / (double) 3 - 2);
                        double headDirectionOffsetX = scaledPageOffsetX + scaledPageWidth / (double) 2 - headDirectionIconSize / (double) 2;
                        double headDirectionOffsetY = scaledPageOffsetY + scaledPageHeight - headDirectionIconSize - 2;

                        //draw the icon to the g2D
                        Image image = ((ImageIcon) headDirection.getHeadDirectionIcon()).getImage();
                        g2D.drawImage(image, (int) headDirectionOffsetX, (int) headDirectionOffsetY, (int) headDirectionIconSize, (int) headDirectionIconSize, null);
                    }
                }

                if (overLimit)
                {
                    g2D.setColor(Color.green);
                }
                else
                {
                    g2D.setColor(Color.black);
                }
                //using double to get the true values of the flat size
                g2D.draw(new Rectangle2D.Double(flatOffsetX, FLAT_FIX_MARGIN, scaledPaperSizeWidth, scaledPaperSizeHeight));
            }

            // Disposed before saving; the image itself keeps what was drawn.
            g2D.dispose();
            saveAsPNG(l.getOutputPath(), thumnailBufferImage);
            return ImpositionStatus.STATUS_OK;
        }
        catch (Throwable ex)
        {
            ex.printStackTrace();
            return ImpositionStatus.STATUS_ERROR;
        }
    }

    private void print(String str)
    {
        try
        {
            String fileName = "C:\\WritingLogToFile.out";

            PrintWriter out = new PrintWriter (new FileWriter(fileName), true);
            out.println(str);
            out.close();
        }
        catch (java.io.IOException e)
        {
            System.out.println("IOException:");
            e.printStackTrace();
        }

    }

    /**
     * The file name is used as given; no ".png" extension is added.
     */
    protected static void saveAsPNG(String filename, BufferedImage bufferedImage)
    throws IOException
    {
        File file = new File(filename);
        ImageIO.write(bufferedImage, "png", file);
    }

    protected static void saveAsJPG(String filename, BufferedImage bufferedImage)
    throws IOException
    {
        File file = new File(filename);
        ImageIO.write(bufferedImage, "jpg", file);
    }
}
