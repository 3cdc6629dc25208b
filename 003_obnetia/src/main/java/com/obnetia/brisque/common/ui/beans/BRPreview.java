package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Preview of an image on the plate: the plate, its margins (head, tail, left, right, in any one
 * unit) and punches, and the image drawn as an "R" (or the mode icon) turned by the rotation and
 * mirrored by the flip, dark on light when positive and light on dark when negative. In mode 0 one
 * image sits at the alignment point (column and row 0 to 2 from the top left); in the other modes
 * (auto arrange, step and repeat) the images fill the area inside the margins.
 */
public class BRPreview extends JComponent implements Serializable
{
    /**
     * 0 is the single image at the alignment point; any other value paints the 2 by 2 arrangement.
     */
    private int mode = 0;
    private int rotate = 0;
    private boolean flip = false;
    private boolean positive = true;
    private Point alignment = new Point(1, 1);
    private Point punch = new Point(0, 0);
    private double[] margins = { 0, 0, 0, 0 };
    private Color plateColor = Color.white;
    private Icon modeIcon = null;
    private Dimension imageSize = null;

    public BRPreview()
    {
        setOpaque(true);
        setPreferredSize(new Dimension(76, 76));
    }

    public void setMode(int mode)
    {
        this.mode = mode;
        repaint();
    }

    /**
     * 0, 90, 180 or 270 degrees.
     */
    public void setRotate(int rotate)
    {
        // Any angle is brought into 0..359: -90 gives 270, 450 gives 90.
        this.rotate = ((rotate % 360) + 360) % 360;
        repaint();
    }

    public void setFlip(boolean flip)
    {
        this.flip = flip;
        repaint();
    }

    public void setPositive(boolean positive)
    {
        this.positive = positive;
        repaint();
    }

    public void setAlignment(int column, int row)
    {
        setAlignment(new Point(column, row));
    }

    public void setAlignment(Point alignment)
    {
        // A copy, so the caller changing its Point later doesn't move the image without a repaint.
        this.alignment = new Point(alignment);
        repaint();
    }

    /**
     * The number of punches on the head edge.
     */
    public void setPunch(int headPunches)
    {
        setPunch(new Point(headPunches, 0));
    }

    /**
     * The numbers of punches on the head (x) and tail (y) edges.
     */
    public void setPunch(Point punch)
    {
        // x counts the punches on the head edge and y those on the tail edge; a count of 0 or less
        // draws none.
        this.punch = new Point(punch);
        repaint();
    }

    public void setMargin(double head, double tail, double left, double right)
    {
        margins = new double[] { head, tail, left, right };
        repaint();
    }

    public void setPlateColor(Color plateColor)
    {
        this.plateColor = plateColor;
        repaint();
    }

    /**
     * The icon drawn as the image instead of the "R".
     */
    public void SetModeIcon(Icon icon)
    {
        modeIcon = icon;
        repaint();
    }

    /**
     * The size of the drawn image; half the plate when not set.
     */
    public void SetSize(Dimension size)
    {
        // The size must not be null; it is clipped to the plate when used.
        imageSize = new Dimension(size);
        repaint();
    }

    /**
     * Whether the image at this alignment point stays inside the margins of the plate.
     */
    public boolean isImageOnPlate(Point alignment)
    {
        Rectangle area = getPrintArea();
        Rectangle image = getImageBounds(area, alignment);
        return area.contains(image);
    }

    private Rectangle getPlate()
    {
        // One pixel in from the top left and 3 less than the component, so the gray outline drawn
        // at x + width still fits; never below 1.
        return new Rectangle(1, 1, Math.max(getWidth() - 3, 1), Math.max(getHeight() - 3, 1));
    }

    /**
     * The plate less its margins, the margins scaled so that all four take at most half the plate.
     */
    private Rectangle getPrintArea()
    {
        Rectangle plate = getPlate();
        double vertical = margins[0] + margins[1];
        double horizontal = margins[2] + margins[3];
        double total = Math.max(vertical, horizontal);
        // The larger of the two margin sums takes half the shorter plate side. E.g. a 74 by 74
        // plate, margins 10, 10, 5, 5: scale 74 / 40 = 1.85, head and tail 19, left and right 9,
        // area 56 by 36 at (10, 20). Margins summing to 0 or less leave the whole plate.
        double scale = (total <= 0) ? 0 : Math.min(plate.width, plate.height) / (2 * total);
        int head = (int) Math.round(margins[0] * scale);
        int tail = (int) Math.round(margins[1] * scale);
        int left = (int) Math.round(margins[2] * scale);
        int right = (int) Math.round(margins[3] * scale);
        return new Rectangle(plate.x + left, plate.y + head, Math.max(plate.width - left - right, 1),
                Math.max(plate.height - head - tail, 1));
    }

    private Dimension getImageSize(Rectangle area)
    {
        if (imageSize != null)
        {
            // Clipped to the plate, not to the print area, so isImageOnPlate can be false for a
            // set size.
            return new Dimension(Math.min(imageSize.width, getPlate().width), Math.min(imageSize.height, getPlate().height));
        }
        // Without a set size, half the print area.
        return new Dimension(Math.max(area.width / 2, 1), Math.max(area.height / 2, 1));
    }

    private Rectangle getImageBounds(Rectangle area, Point alignment)
    {
        Dimension d = getImageSize(area);
        // Column and row 0, 1, 2 put the image at the start, centre or end of the free space: area
        // 56 wide, image 28, column 2 gives area.x + 28, flush right. Values outside 0..2 put it
        // outside the area, which isImageOnPlate reports.
        int x = area.x + alignment.x * (area.width - d.width) / 2;
        int y = area.y + alignment.y * (area.height - d.height) / 2;
        return new Rectangle(x, y, d.width, d.height);
    }

    protected void paintComponent(Graphics g)
    {
        if (isOpaque())
        {
            g.setColor(getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }
        Rectangle plate = getPlate();
        g.setColor(plateColor);
        g.fillRect(plate.x, plate.y, plate.width, plate.height);
        g.setColor(Color.gray);
        g.drawRect(plate.x, plate.y, plate.width, plate.height);

        Rectangle area = getPrintArea();
        if (mode == 0)
        {
            paintImage(g, getImageBounds(area, alignment));
        }
        else
        {
            // The other modes always show four tiles of half the area, ignoring the set image
            // size; each is drawn 1 pixel smaller so neighbours stay apart.
            Dimension d = new Dimension(Math.max(area.width / 2, 1), Math.max(area.height / 2, 1));
            for (int row = 0; row < 2; row++)
            {
                for (int col = 0; col < 2; col++)
                {
                    paintImage(g, new Rectangle(area.x + col * d.width, area.y + row * d.height, d.width - 1, d.height - 1));
                }
            }
        }
        paintPunches(g, plate, punch.x, plate.y + 2);
        // 5 above the bottom edge: the 4-pixel dot plus one pixel.
        paintPunches(g, plate, punch.y, plate.y + plate.height - 5);
    }

    private void paintPunches(Graphics g, Rectangle plate, int count, int y)
    {
        g.setColor(Color.darkGray);
        for (int i = 1; i <= count; i++)
        {
            // count + 1 equal gaps across the plate; 3 punches on a 74-wide plate centre at 18, 37
            // and 55 from its left edge.
            int x = plate.x + i * plate.width / (count + 1) - 2;
            g.fillOval(x, y, 4, 4);
        }
    }

    private void paintImage(Graphics g, Rectangle r)
    {
        Color ink = positive ? Color.black : Color.white;
        g.setColor(positive ? Color.lightGray : Color.darkGray);
        g.fillRect(r.x, r.y, r.width, r.height);
        // A copy, so the clip, translation, rotation and mirror stay off the caller's Graphics; it
        // is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        // The clip is one pixel wider and taller than the fill.
        g2.clipRect(r.x, r.y, r.width + 1, r.height + 1);
        // Rotation and mirror turn about the centre of the image rectangle.
        g2.translate(r.x + r.width / 2.0, r.y + r.height / 2.0);
        g2.rotate(Math.toRadians(rotate));
        if (flip)
        {
            // Applied after rotate in the transform, so the glyph is mirrored first and then
            // turned.
            g2.scale(-1, 1);
        }
        if (modeIcon != null)
        {
            modeIcon.paintIcon(this, g2, -modeIcon.getIconWidth() / 2, -modeIcon.getIconHeight() / 2);
        }
        else
        {
            // Three quarters of the shorter side, at least 6 points: a 28 by 18 tile gives 13.
            int size = Math.max(Math.min(r.width, r.height) * 3 / 4, 6);
            g2.setFont(BUI.getBoldFont().deriveFont(Font.BOLD, size));
            FontMetrics fm = g2.getFontMetrics();
            g2.setColor(ink);
            // A baseline at (ascent - descent) / 2 puts the glyph about the centre vertically.
            g2.drawString("R", -fm.stringWidth("R") / 2, (fm.getAscent() - fm.getDescent()) / 2);
        }
        g2.dispose();
    }
}
