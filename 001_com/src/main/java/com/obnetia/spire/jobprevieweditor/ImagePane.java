/*
 * Swing panel that centers one image. setImage copies an ImageInfo's pixels into an RGB
 * BufferedImage, reusing it when the size matches, and paintComponent draws it. After
 * setBufferedImage, a scaled low-resolution image is drawn instead, and a marquee set by
 * setMarquee is drawn on top for one paint. Painting the full image records its position, which
 * getImageBounds, isInsideImage and the mouse-motion listener read. The listener shows a
 * non-default cursor only while the pointer is over the image. imageRectangle and p1 are set only
 * by a full-resolution paint, so calls that read them need one to have happened.
 */
package com.obnetia.spire.jobprevieweditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Panel holds image
 */

public class ImagePane extends JPanel {
    private BorderLayout borderLayout1 = new BorderLayout();

    /**
     * info decides whether anything is painted, while image is the pixel buffer built from it.
     * clear drops info but keeps image for reuse.
     */
    private ImageInfo info = null;
    private Image image = null;

    /**
     * Low-resolution image with its on-screen size before rotation and its rotation in degrees,
     * set together by setBufferedImage.
     */
    private BufferedImage lowResImage = null;
    private Dimension low_res_real_size = null;
    private int currentRotation = 0;

    private boolean new_image = true;
    private boolean rotated = false;

    private double degrees = 0;

    /**
     * Chooses the branch in paintImage: setImage sets it to false and setBufferedImage sets it to
     * true.
     */
    private boolean draw_low_res = false;

    /**
     * Top-left corner of the full-resolution image as last painted.
     */
    private Point p1 = new Point();
    private Point p2 = new Point();

    /**
     * The marquee is drawn only on the next paint after setMarquee, because paintComponent resets
     * marquee_drawing.
     */
    private Rectangle marquee_rect = null;
    private boolean marquee_drawing = false;

    // cursor handling

    private Rectangle imageRectangle;
    private Cursor defaultCursor;
    /**
     * Cursor requested through setCursor. The cursor actually shown may be the default one while
     * the pointer is outside the image.
     */
    private Cursor currentCursor;

    public ImagePane() {
        defaultCursor = Cursor.getDefaultCursor();
        currentCursor = defaultCursor;
        try {
            // A default cursor has already been applied by setCursor, so nothing is done. Any
            // other cursor is shown while the pointer is inside imageRectangle, and the default
            // cursor is shown outside it.
            this.addMouseMotionListener(new MouseMotionAdapter() {
                public void mouseMoved(MouseEvent ev) {
                    if (currentCursor == defaultCursor) {
                        return;
                    }

                    Point p = ev.getPoint();
                    if (imageRectangle.contains(p)) {
                        setUnconditionalCursor(currentCursor);
                    } else {
                        setUnconditionalCursor(defaultCursor);
                    }
                }
            });

            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A default cursor is applied at once. Any other cursor is only stored, and it appears after
     * the next mouse movement over the image.
     */
    public void setCursor(Cursor cursor) {
        currentCursor = cursor;
        // other cursors are applied by the mouse motion listener while inside the image:

        if (cursor == defaultCursor) {
            super.setCursor(cursor);
        }
    }

    /**
     * Bypasses the override so the listener can apply a cursor directly.
     */
    private void setUnconditionalCursor(Cursor cursor) {
        super.setCursor(cursor);
    }

    public Cursor getUserCursor() {
        return currentCursor;
    }

    // end of cursor handling

    public void doRotation(double degrees) {
        this.degrees = degrees;
        rotated = true;
        revalidate();
        repaint();
    }

    /**
     * Painting stops until the next setImage, which can reuse the kept buffer.
     */
    public void clear() {
        info = null;
        repaint();
    }

    public void undoRotation() {
        rotated = false;
        revalidate();
        repaint();
    }

    public ImageInfo getImage() {
        return info;
    }

    /**
     * info must be non-null because createImage reads its size at once; the call also returns the
     * display to full resolution.
     */
    public void setImage(ImageInfo info) {
        this.info = info;
        draw_low_res = false;
        createImage();
        repaint();
    }

    public void setMarquee(Rectangle mr) {
        marquee_rect = mr;
        marquee_drawing = true;
        repaint();
    }

    /**
     * Reuses the buffer when its size equals the ImageInfo's and allocates a new one otherwise.
     * For example, an 800x600 buffer fed 800x600 data is overwritten in place, while 640x480 data
     * gets a new buffer. Only BufferedImages are ever assigned to image, so the casts hold.
     */
    private void createImage() {
        int info_width = info.getWidth();
        int info_height = info.getHeight();

        if (image != null) {
            int tmp_width = image.getWidth(this);
            int tmp_height = image.getHeight(this);

            if (tmp_width == info_width && tmp_height == info_height) {
                ((BufferedImage) image).setRGB(0, 0, info_width, info_height, info.getData(), 0, info_width);
            } else {
                image = new BufferedImage(info_width, info_height, BufferedImage.TYPE_INT_RGB);
                ((BufferedImage) image).setRGB(0, 0, info_width, info_height, info.getData(), 0, info_width);
            }
        } else {
            image = new BufferedImage(info_width, info_height, BufferedImage.TYPE_INT_RGB);
            ((BufferedImage) image).setRGB(0, 0, info_width, info_height, info.getData(), 0, info_width);
        }
    }

    /**
     * The marquee is painted after the image so it lies on top. The flag is then cleared, so a
     * later repaint omits it unless setMarquee is called again.
     */
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintImage(g);
        if (marquee_drawing) {
            paintMarquee(g);
            marquee_drawing = false;
        }
    }

    public boolean isInsideImage(Point p) {
        return imageRectangle.contains(p);
    }

    /**
     * Returns the full-resolution buffer, or null before the first setImage.
     */
    public BufferedImage getBufferedImage() {
        return (BufferedImage) image;
    }

    /**
     * The low-resolution image is shown only while info is non-null, so setImage must have been
     * called before.
     */
    public void setBufferedImage(BufferedImage low_res_image, Dimension real_size, int rotation) {
        draw_low_res = true;
        lowResImage = low_res_image;
        low_res_real_size = real_size;
        currentRotation = rotation;
        repaint();
    }

    /**
     * Fills the caller's points with the corners of the full image as last painted. For example, a
     * 600x400 image in a 1000x800 panel gives (200,200) and (800,600). Low-resolution painting
     * does not update these corners.
     */
    public void getImageBounds(Point point_1, Point point_2) {
        point_1.x = p1.x;
        point_1.y = p1.y;

        point_2.x = point_1.x + image.getWidth(this);
        point_2.y = point_1.y + image.getHeight(this);
    }

    private void paintMarquee(Graphics g) {
        if (marquee_rect != null) {
            g.setColor(Color.black);
            ((Graphics2D) g).draw(marquee_rect);
        }
    }

    private void paintImage(Graphics g) {
        if (info == null) {
            return;
        }

        if (draw_low_res) {
            if (lowResImage != null) {
                int x, y;
                // Any rotation other than 0 or 180 swaps width and height. For example, a real
                // size of 300x200 at 90 degrees in a 500x500 panel is drawn 200 wide and 300 tall
                // at (150,100).
                if (currentRotation != 0 && currentRotation != 180) {
                    x = (int) Math.round((getWidth() - low_res_real_size.getHeight()) / 2.0);
                    y = (int) Math.round((getHeight() - low_res_real_size.getWidth()) / 2.0);
                    g.drawImage(lowResImage, x, y, (int) Math.round(low_res_real_size.getHeight()),
                            (int) Math.round(low_res_real_size.getWidth()), this);
                } else {
                    x = (int) Math.round((getWidth() - low_res_real_size.getWidth()) / 2.0);
                    y = (int) Math.round((getHeight() - low_res_real_size.getHeight()) / 2.0);
                    g.drawImage(lowResImage, x, y, (int) Math.round(low_res_real_size.getWidth()),
                            (int) Math.round(low_res_real_size.getHeight()), this);
                }
            }
        } else { // draw original image

            int image_width = image.getWidth(this);
            int image_height = image.getHeight(this);

            // Integer halving centers the image. When the image is larger than the panel the
            // offset is negative, so equal parts extend past both edges.
            int x = (getWidth() - image_width) / 2;
            int y = (getHeight() - image_height) / 2;

            p1.x = x;
            p1.y = y;

            imageRectangle = new Rectangle(x, y, image_width, image_height);

            g.drawImage(image, x, y, this);
        }

    }

    /**
     * Called once from the constructor and has no body.
     */
    void jbInit() throws Exception {}
}
